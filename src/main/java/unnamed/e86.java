/*
 * Runs X.call() on the current thread and turns any Exception into a null result. It then posts an
 * a53 carrying Y and that result to handler Z.
 */
package unnamed;

import android.os.Handler;

public final class e86 implements Runnable {
    public vz2 X;
    public ke2 Y;
    public Handler Z;

    @Override
    public final void run() {
        Object result;
        try {
            result = this.X.call();
        } catch (Exception e) {
            result = null;
        }
        ke2 consumer = this.Y;
        this.Z.post(new a53(consumer, result, (byte) 7));
    }
}
