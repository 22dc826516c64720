package unnamed;

import android.app.Application;
import android.os.Build;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * The process's default uncaught-exception handler: writes a crash record, then hands the
 * exception on to the handler that was installed before (which ends the process).
 * The record is "key: value" lines in the crash format CrashReportParser reads (Crash type,
 * Crash time, foreground, tname, java stacktrace), one file per crash under Lerp.crashDir.
 */
public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;

    public UncaughtHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            record(thread, throwable);
        } catch (Throwable ignored) {
            // recording must never hide the original crash
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }

    private static void record(Thread thread, Throwable throwable) throws Exception {
        File dir = Lerp.crashDir;
        if (dir == null) return;
        dir.mkdirs();
        long now = System.currentTimeMillis();
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        String processName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : "";
        String text = "Crash type: java\n"
                + "Crash time: " + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date(now)) + "\n"
                + "process: " + processName + "\n"
                + "foreground: " + (LifecycleCallbacks.isForeground() ? "yes" : "no") + "\n"
                + "tname: " + thread.getName() + "\n"
                + "java stacktrace:\n" + trace;
        FilesKt.writeText(new File(dir, "crash_" + now + ".txt"), text, Charsets.UTF_8);
    }
}
