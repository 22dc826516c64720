package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zenveria.app.space.RestartActivity;
import com.zenveria.app.space.WarmUpService;

/**
 * The rest of a space switch, run on RestartActivity's background thread (case 5).
 *
 * Binding WarmUpService starts the app's main process again, where BrowserApp sets itself up for the
 * space being switched to. Once the service is connected the browser is opened with the switching
 * extras, and this ":restart" process ends itself.
 */
public final class RestartRunnable implements Runnable, ConnectionCallback {
    public final RestartActivity activity;
    public final String leaving;
    public final int pid;
    public final byte kind;

    public RestartRunnable(RestartActivity activity, String leaving, int pid, byte kind) {
        this.activity = activity;
        this.leaving = leaving;
        this.pid = pid;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                Log.i("RestartRunnable", "Leaving space " + leaving);
                BoundServiceListener connection = new BoundServiceListener(this);
                activity.serviceConnection = connection;
                activity.bindService(new Intent(activity, WarmUpService.class), connection, Context.BIND_AUTO_CREATE);
                break;
            }
        }
    }

    @Override
    public final void call() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launch != null) {
            Intent request = activity.getIntent();
            launch.putExtra("switching_to", request.getStringExtra("switching_to"));
            launch.putExtra("switching_color", request.getIntExtra("switching_color", 0));
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(launch);
        }
        activity.finish();
        // The new task is started before this process goes away
        new Handler(Looper.getMainLooper()).postDelayed(new KillProcessRunnable(pid), 500);
    }
}
