package com.zenveria.app;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidUiDispatcher;

import java.lang.reflect.Field;
import java.time.Duration;

import kotlin.Lazy;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs again what Compose's main-thread dispatcher posted and Robolectric dropped. That dispatcher
 * (AndroidUiDispatcher.Main: the window recomposers and Compose's snapshot notifier run on it) is made once per
 * JVM and runs its queue from one message to the main looper and one frame callback, each marked pending until
 * it runs. Robolectric clears the main looper between tests: a test that ends with one of them pending (a late
 * animation or coroutine, seen under load) leaves it lost but marked, and the next test's screens compose once
 * and never again (a click's change never shows). Lost means marked while the main looper holds nothing.
 */
final class ComposeDispatcherReset {

    private ComposeDispatcherReset() {
    }

    static void resumeLostDispatch() {
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        if (!looper.isIdle() || !Duration.ZERO.equals(looper.getNextScheduledTaskTime())) return;
        try {
            Lazy<?> main = (Lazy<?>) field("Main$delegate").get(null);
            if (!main.isInitialized()) return;
            Object dispatcher = ((CoroutineContext) main.getValue()).get(ContinuationInterceptor.Key);
            Object callback = field("dispatchCallback").get(dispatcher);
            boolean trampoline;
            boolean frame;
            synchronized (field("lock").get(dispatcher)) {
                trampoline = field("scheduledTrampolineDispatch").getBoolean(dispatcher);
                frame = field("scheduledFrameDispatch").getBoolean(dispatcher);
            }
            if (frame) {
                ((Choreographer.FrameCallback) callback).doFrame(SystemClock.uptimeNanos());
            } else if (trampoline) {
                ((Runnable) callback).run();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = AndroidUiDispatcher.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
