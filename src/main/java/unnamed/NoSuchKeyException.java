/*
 * Unchecked NoSuchElementException subtype that only forwards its message to the superclass.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class NoSuchKeyException extends NoSuchElementException {
    public NoSuchKeyException(String message) {
        super(message);
    }
}
