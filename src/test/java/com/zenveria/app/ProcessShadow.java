package com.zenveria.app;

import android.app.ActivityThread;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivityThread;
import org.robolectric.util.ReflectionHelpers;

/**
 * Lets a test (or the start command) run the app in one of the processes its manifest names:
 * Application.getProcessName() reads {@link #name} when it is set. Set it before the application
 * is created (tests with a lazily created application).
 */
@Implements(value = ActivityThread.class, isInAndroidSdk = false)
public class ProcessShadow extends ShadowActivityThread {

    public static String name;

    @Implementation
    protected static String currentProcessName() {
        if (name != null) {
            return name;
        }
        Object data = ReflectionHelpers.getField(currentActivityThread(), "mBoundApplication");
        return data == null ? null : ReflectionHelpers.getField(data, "processName");
    }

    @Resetter
    public static void reset() {
        name = null;
        ShadowActivityThread.reset();
    }
}
