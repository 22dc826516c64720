/*
 * Pairs an ItemScope with its own mutable list of items, which starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class ListHolder {
    public final ItemScope source;
    public final ArrayList items;

    public ListHolder(ItemScope itemScope) {
        this.source = itemScope;
        this.items = new ArrayList<>();
    }
}
