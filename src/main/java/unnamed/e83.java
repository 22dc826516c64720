/*
 * A q05 subclass whose w always throws, pointing callers to Snapshot.advanceGlobalSnapshot. c runs
 * o while holding the ew6.c lock, and m calls ew6.c(). u and C wrap their observers in kb2 with
 * mode 3 and pass it to ew6.b. k and l call ac0.J and then throw null, so neither returns
 * normally.
 */
package unnamed;

public final class e83 extends q05 {
    public e83(long id, cw6 invalid, u33 readObserver, u33 writeObserver) {
        super(id, invalid, readObserver, writeObserver);
    }

    @Override
    public final pw2 w() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    @Override
    public final void c() {
        synchronized (ew6.c) {
            o();
        }
    }

    @Override
    public final void m() {
        ew6.c();
    }

    @Override
    public final yv6 u(u33 readObserver) {
        d83 factory = new d83(readObserver, (byte) 0);
        // Casts the ew6.b result to s26, so a result of any other type throws ClassCastException.
        return (s26) (yv6) ew6.b(new kb2(factory, (byte) 3));
    }

    @Override
    public final q05 C(u33 readObserver, u33 writeObserver) {
        ij observers = new ij(readObserver, writeObserver, (byte) 9);
        return (q05) (yv6) ew6.b(new kb2(observers, (byte) 3));
    }

    @Override
    public final void k() {
        ac0.J();
        throw null;
    }

    @Override
    public final void l() {
        ac0.J();
        throw null;
    }
}
