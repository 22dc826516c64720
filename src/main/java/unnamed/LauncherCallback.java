/*
 * Forwards a result to the f6 held in launcher.a. The field is read on each call, so the delegate
 * can be set after this callback is built. While it is still null, kr1.n gets the message instead.
 */
package unnamed;

public final class LauncherCallback extends z5 {
    public final a6 launcher;

    public LauncherCallback(a6 a6Var) {
        this.launcher = a6Var;
    }

    @Override
    public final void a(Object obj) {
        f6 delegate = this.launcher.a;
        if (delegate != null) {
            delegate.a(obj);
        } else {
            kr1.n("Launcher has not been initialized");
        }
    }
}
