/*
 * Runs RestartActivity as if in the app's restart process. It draws a switching screen from its
 * intent extras and kills the app's other processes. It then binds WarmUpService from a background
 * thread, opens the browser once bound, finishes, and later kills its own process. The process
 * name has to be set before the Application exists, and the bind has to be wired to the service's
 * binder. The second test covers night colours, a missing colour and an intent with no target.
 */
package com.zenveria.app.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenveria.app.ProcessShadow;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowProcess;

import static org.robolectric.Shadows.shadowOf;

/**
 * With lazy loading the Application is only created at the first getApplication call, which lets
 * the process name be set first.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RestartActivityTest {

    /**
     * The screen shows the target's name, tints with the given ARGB colour and records the space
     * id being left.
     */
    private static Intent switchIntent(Context context) {
        return new Intent(context, RestartActivity.class)
                .putExtra("switching_to", "Work")
                .putExtra("switching_color", 0xFF00AA55)
                .putExtra("leaving", "home");
    }

    /**
     * The order matters: the name is set before getApplication creates the Application for that
     * process.
     */
    private static Application startRestartProcess() {
        ProcessShadow.name = "com.zenveria.app.global:restart";
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void showsSwitchingScreenAndRestartsIntoTheBrowser() throws Exception {
        Application app = startRestartProcess();
        // Another process of the app that the switch must end
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(
                "com.zenveria.app.global", 4242, null);
        // The fake process shares this test's uid, so it counts as another process of the app.
        other.uid = Process.myUid();
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(other));
        // Robolectric starts no service on a bind: the bind gets the binder WarmUpService itself returns.
        Intent bind = new Intent(app, WarmUpService.class);
        // The bind for this component name is answered with the binder from a created
        // WarmUpService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WarmUpService.class),
                Robolectric.buildService(WarmUpService.class, bind).create().get().onBind(bind));

        ActivityController<RestartActivity> controller =
                Robolectric.buildActivity(RestartActivity.class, switchIntent(app)).setup();
        RestartActivity activity = controller.get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        LinearLayout root = (LinearLayout) content.getChildAt(0);
        // Without the night qualifier the background is opaque white.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) root.getBackground()).getColor());
        assertTrue(root.getChildAt(0) instanceof ProgressBar);
        // The progress bar's tint is the switching colour from the intent.
        assertEquals(0xFF00AA55, ((ProgressBar) root.getChildAt(0)).getIndeterminateTintList().getDefaultColor());
        assertEquals("Switching to Work…", ((TextView) root.getChildAt(1)).getText().toString());
        // By the end of setup() the other process, with pid 4242, has been killed.
        assertTrue(ShadowProcess.wasKilled(4242));

        // The background thread binds WarmUpService; once connected the browser opens
        for (int i = 0; i < 100 && activity.serviceConnection == null; i++) Thread.sleep(20);
        // The loop above polls for up to 100 × 20 ms = 2 s for the background thread's bind;
        // idling the main looper then runs the callbacks posted to it.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.serviceConnection);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("Work", opened.getStringExtra("switching_to"));
        assertEquals(0xFF00AA55, opened.getIntExtra("switching_color", 0));
        assertTrue(activity.isFinishing());
        // The own process is not killed at once; only after the main looper advances a second does
        // the kill run.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // Destroying the activity ends its lifecycle before the next test.
        controller.destroy();
    }

    @Test
    @Config(qualifiers = "night")
    public void darkScreenWithoutColorAndNoScreenWithoutTarget() throws Exception {
        Application app = startRestartProcess();
        RestartActivity dark = Robolectric.buildActivity(RestartActivity.class,
                new Intent(app, RestartActivity.class).putExtra("switching_to", "Work")).setup().get();
        LinearLayout root = (LinearLayout) ((ViewGroup) dark.findViewById(android.R.id.content)).getChildAt(0);
        // Under the night qualifier the background and the text colour change to the dark values.
        assertEquals(0xFF121212, ((ColorDrawable) root.getBackground()).getColor());
        assertEquals(0xFFE6E6E6, ((TextView) root.getChildAt(1)).getCurrentTextColor());
        // Without a switching colour the progress bar keeps no tint.
        assertNull(((ProgressBar) root.getChildAt(0)).getIndeterminateTintList());

        // Without a target there is nothing to show, but the restart still goes on
        RestartActivity bare = Robolectric.buildActivity(RestartActivity.class,
                new Intent(app, RestartActivity.class)).setup().get();
        // With no switching target no layout is added to the content view.
        assertEquals(0, ((ViewGroup) bare.findViewById(android.R.id.content)).getChildCount());
        for (int i = 0; i < 100 && bare.serviceConnection == null; i++) Thread.sleep(20);
        // The bind still happens, so the restart goes on without a screen.
        assertNotNull(bare.serviceConnection);
    }
}
