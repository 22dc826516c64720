/*
 * A StoreBase whose entries map keeps keys in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedStore extends StoreBase {
    public final LinkedHashMap entries = new LinkedHashMap();
}
