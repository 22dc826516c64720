/*
 * Kills the process whose id was given at construction when run; built with the current pid, it
 * ends the app's own process.
 */
package unnamed;

import com.zenveria.app.space.RestartActivity;

public final class KillProcessRunnable implements Runnable {
    public final int pid;
    @Override
    public final void run() {
        int i = RestartActivity.STABILITY_FLAGS;
        android.os.Process.killProcess(pid);
    }
    public KillProcessRunnable(int pid) {
        this.pid = pid;
    }
}
