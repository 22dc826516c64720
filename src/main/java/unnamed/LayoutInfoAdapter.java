/*
 * Adapts a j34 state to the v44 interface: each method reads or drives that shared owner, and f
 * always reports the range -1 to -1.
 */
package unnamed;

public final class LayoutInfoAdapter implements v44 {
    public final j34 owner;

    public LayoutInfoAdapter(j34 owner) {
        this.owner = owner;
    }

    @Override
    public final Object e(int itemIndex, oz1 continuation) {
        StateKey stateKey = j34.w;
        j34 state = this.owner;
        state.getClass();
        Object rIntersect = state.c(Dispatcher.Default, new ScrollToItemAction(state, itemIndex, null), continuation);
        // Passes the suspension marker through when the action suspends; otherwise returns q28.a.
        return rIntersect == gn1.COROUTINE_SUSPENDED ? rIntersect : q28.a;
    }

    @Override
    public final int a() {
        j34 scrollState = this.owner;
        // i() packs two ints into one long; Vertical orientation takes the low 32 bits, and any
        // other orientation takes the high 32.
        return scrollState.g().r == pd5.Vertical ? (int) (scrollState.g().i() & 0xffffffffL) : (int) (scrollState.g().i() >> 32);
    }

    @Override
    public final float d() {
        j34 scrollState = this.owner;
        // Example: b.r() of 2 and c.r() of 30 give 1030, or 1130 when d() is true.
        float linearPosition = (scrollState.d.b.r() * 500) + scrollState.d.c.r();
        return scrollState.d() ? linearPosition + 100.0f : linearPosition;
    }

    @Override
    public final float b() {
        j34 scrollState = this.owner;
        return (scrollState.d.b.r() * 500) + scrollState.d.c.r();
    }

    @Override
    public final int c() {
        j34 scrollState = this.owner;
        return (-scrollState.g().o) + scrollState.g().s;
    }

    @Override
    public final InitialRange f() {
        return new InitialRange(-1, -1);
    }
}
