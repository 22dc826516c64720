package unnamed;

import java.io.IOException;

/** An archive that can't be read, or an entry that can't be extracted. */
public class ArchiveException extends IOException {
    public ArchiveException(String message, Throwable cause) {
        super(message, cause);
    }
}
