package com.zenveria.app.space;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenveria.app.global.R;

import unnamed.RestartRunnable;
import unnamed.BoundServiceListener;

/**
 * Activity shown while the app switches spaces.
 *
 * When a target space is given it shows a progress screen, then it kills the app's other
 * processes and hands the rest of the restart to a background thread.
 */
public final class RestartActivity extends Activity {

	/**
	 * Set from outside this class; onDestroy unbinds it only when non-null.
	 */
	public BoundServiceListener serviceConnection;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Show a progress screen, but only when switching to another space
		String switchingTo = getIntent().getStringExtra("switching_to");
		// Without "switching_to" no content view is set, but the other processes are still killed
		// and the background thread still starts.
		if (switchingTo != null) {
			// 0 means no color was passed, and the spinner then keeps its default tint.
			var switchingColor = getIntent().getIntExtra("switching_color", 0);
			var isDark = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
					== Configuration.UI_MODE_NIGHT_YES;
			var density = getResources().getDisplayMetrics().density;

			LinearLayout layout = new LinearLayout(this);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setGravity(Gravity.CENTER);
			layout.setBackgroundColor(isDark ? 0xFF121212 : 0xFFFFFFFF);

			ProgressBar spinner = new ProgressBar(this);
			if (switchingColor != 0) {
				spinner.setIndeterminateTintList(ColorStateList.valueOf(switchingColor));
			}
			layout.addView(spinner);

			TextView label = new TextView(this);
			label.setText(getString(R.string.space_switching, switchingTo));
			label.setTextSize(16f);
			label.setTextColor(isDark ? 0xFFE6E6E6 : 0xFF202124);
			label.setGravity(Gravity.CENTER);
			// 16dp above the label, in pixels. At density 2.0 this is 32px.
			label.setPadding(0, (int) (16 * density), 0, 0);
			layout.addView(label);

			setContentView(layout);
		}

		// Kill the app's other processes
		var myPid = Process.myPid();
		var manager = getSystemService(ActivityManager.class);
		if(manager != null) {
			var processes = manager.getRunningAppProcesses();
			// getRunningAppProcesses may return null, which is read as no processes. Only
			// processes with this uid are killed, and myPid is skipped so this process survives.
			var ourProcesses = (processes != null ? processes : java.util.Collections.<ActivityManager.RunningAppProcessInfo>emptyList()).stream()
				.filter($ -> $.uid == Process.myUid() && $.pid != myPid)
				.toList();

			for (var proc : ourProcesses) {
				Process.killProcess(proc.pid);
			}
		}

		// Continue on a background thread with the space being left
		var leaving = getIntent().getStringExtra("leaving");
		// Without a "leaving" extra the runnable gets "main".
		var targetSpaceLabel = leaving != null ? leaving : "main";
		new Thread(new RestartRunnable(this, targetSpaceLabel, myPid, (byte) 5)).start();
	}

	@Override
	public final void onDestroy() {
		if (serviceConnection != null) {
			// unbindService throws when the connection is not bound. Ignoring that lets
			// super.onDestroy always run.
			try {
				unbindService(serviceConnection);
			} catch (Exception ignored) {}
		}
		super.onDestroy();
	}

	public static final int RESERVED = 0;

	public static final int STABILITY_FLAGS = 0;
}
