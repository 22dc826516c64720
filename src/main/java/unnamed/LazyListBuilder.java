/*
 * Collects lazy-list entries into the Call held in items, which b returns to the base layout
 * class. The constructor creates the Call before running the given callback on this builder, so
 * items added in that callback land in a ready list.
 */
package unnamed;

public final class LazyListBuilder extends androidx.compose.foundation.lazy.layout.b {
    public final Call items;

    public LazyListBuilder(Callback2 callback2) {
        this.items = new Call();
        callback2.invoke(this);
    }

    public static void item$default(LazyListBuilder lazyListBuilder, String str, ComposeLambdaWrapper2 composeLambdaWrapper2, int i10) {
        // Bit 0 of the mask means no key was supplied, so the key becomes null.
        if ((i10 & 1) != 0) {
            str = null;
        }
        // A key, if given, is wrapped in SwitchContinuation, and the entry counts as exactly one
        // item.
        lazyListBuilder.items.add(1, new LazyItemEntry(str != null ? new SwitchContinuation(str, (byte) 25) : null, new HeaderPadding((byte) 28), new ComposeLambdaWrapper2(-857469575, true, new ItemContent(composeLambdaWrapper2, (byte) 2))));
    }

    @Override
    public final Call b() {
        return this.items;
    }

    public final void items(int i10, Callback2 callback2, Callback2 callback22, ComposeLambdaWrapper2 composeLambdaWrapper2) {
        this.items.add(i10, new LazyItemEntry(callback2, callback22, composeLambdaWrapper2));
    }
}
