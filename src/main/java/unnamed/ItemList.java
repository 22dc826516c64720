/*
 * Indexed source of items supporting lookup by position, reverse index lookup, optional keys and
 * composer binding.
 */
package unnamed;

public interface ItemList {
    Object getItem(int i);

    int getSize();

    default Object getKey(int i) {
        return null;
    }

    int indexOfItem(Object obj);

    void bindItem(int i, Object obj, Composer2 composer2, int i2);
}
