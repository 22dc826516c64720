/*
 * Launches the app the way its manifest would and reports what it shows. The activity's class name
 * is looked up in the manifest to find its process, which is stored in ProcessShadow, and the
 * requested files are copied into the data directory. Both must happen before
 * RuntimeEnvironment.getApplication(), because the application is created lazily at that call and
 * reads them as it starts. The activity is then built with an intent made from system properties
 * and the main looper is idled. The texts of the window and of any showing dialogs are printed,
 * and the decor view is drawn into target/screenshot-NAME.png.
 */
package com.zenveria.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): launches the manifest's Application and one activity with an
 * intent given by system properties, in the process the manifest names for that activity, prints
 * what the window shows and saves a screenshot.
 *
 *   -Dstart.activity=CLASS (empty: the application alone)  -Dstart.action=ACTION  -Dstart.data=URI
 *   -Dstart.extra.NAME=VALUE (a string; int:N, long:N or bool:B for other types)
 *   -Dstart.files=DIR (copied into the app's data directory before it starts)
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Sends android.util.Log output to stdout, so the app's logging is interleaved with this
        // method's prints.
        ShadowLog.stream = System.out;
        // The device's keystore, as the platform registers it (stand-in in stubs/)
        unnamed.AndroidKeyStoreStandIn.install();
        // An empty value is a valid choice: the application is still created and reported, and the
        // run returns before any intent is built.
        String name = System.getProperty("start.activity", "com.zenveria.app.DefaultBrowserActivity");
        String manifest = Files.readString(Path.of("src/main/AndroidManifest.xml"));
        // Assumes the manifest carries a package attribute; group(1) below is read from the first
        // match.
        Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        pkg.find();
        // Pattern.quote keeps the dots in the class name literal. The match needs android:name to
        // come right after "<activity", and [^>]*? keeps the search for android:process inside
        // that same tag.
        Matcher process = Pattern.compile("<activity android:name=\"" + Pattern.quote(name)
                + "\"[^>]*?android:process=\"([^\"]+)\"").matcher(manifest);
        // With package P and android:process=":web" this gives "P:web". If there is no process
        // attribute, null makes ProcessShadow fall back to the bound application's own process
        // name.
        ProcessShadow.name = process.find() ? pkg.group(1) + process.group(1) : null;

        // Files to find in the app's data directory from its start (the directory Robolectric gives it)
        String files = System.getProperty("start.files");
        // The directory is named after the package and must exist before the copy; it is the path
        // Robolectric uses as the app's data directory.
        Path dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists(pkg.group(1) + "-dataDir");
        // Copied before the application exists, so onCreate already sees these files.
        if (files != null) copyTree(Path.of(files), dataDir);

        // The lazy application is created here, so its onCreate runs now, with the process name
        // and files above already in place.
        Application app = RuntimeEnvironment.getApplication();
        // If Robolectric chose a different data directory, the copied files would not be where the
        // app looks, so the run stops here.
        if (!dataDir.equals(app.getDataDir().toPath())) {
            throw new IllegalStateException("the data directory is " + app.getDataDir());
        }
        System.out.println("Application " + app.getClass().getName() + " created in process "
                + Application.getProcessName());
        if (app instanceof BrowserApp) {
            BrowserApp browser = (BrowserApp) app;
            // A null startupCoordinator is read as onCreate having returned early in this process.
            // Otherwise the line prints processSuffix and whether the default ProxySelector is the
            // same instance proxyManager holds.
            System.out.println(browser.startupCoordinator == null
                    ? "BrowserApp skipped its setup in this process"
                    : "BrowserApp.onCreate ran to its end: component graph built, workspace "
                    + browser.processSuffix + ", proxy selector installed: "
                    + (java.net.ProxySelector.getDefault() == browser.proxyManager.proxySelector));
        }
        if (name.isEmpty()) return;

        Intent intent = new Intent(app, Class.forName(name));
        if (System.getProperty("start.action") != null) intent.setAction(System.getProperty("start.action"));
        if (System.getProperty("start.data") != null) intent.setData(Uri.parse(System.getProperty("start.data")));
        // Each start.extra.NAME property becomes extra NAME. For example, "int:0x10" gives the int
        // 16, because Long.decode accepts hex and intValue keeps the low 32 bits, and "bool:yes"
        // gives false, since parseBoolean accepts only "true" in any case.
        for (Map.Entry<Object, Object> e : System.getProperties().entrySet()) {
            String key = e.getKey().toString();
            if (!key.startsWith("start.extra.")) continue;
            String extra = key.substring("start.extra.".length());
            String value = e.getValue().toString();
            if (value.startsWith("int:")) intent.putExtra(extra, Long.decode(value.substring(4)).intValue());
            else if (value.startsWith("long:")) intent.putExtra(extra, Long.decode(value.substring(5)));
            else if (value.startsWith("bool:")) intent.putExtra(extra, Boolean.parseBoolean(value.substring(5)));
            else intent.putExtra(extra, value);
        }
        System.out.println("Starting " + intent);

        // setup() takes the activity through create, start, postCreate, resume and visible before
        // the window is read.
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent)
                .setup().get();
        // Let background work and posted messages run
        for (int i = 0; i < 10; i++) {
            // The real sleep lets background threads move forward, while idleFor advances the
            // looper clock 100 ms and runs what has come due. Ten rounds give about one second of
            // each.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("--- window texts ---");
        printTexts(root);
        // Views and Compose content are printed separately: printTexts walks TextViews, and
        // ComposeTree.texts reads the Compose-rendered texts under the same root.
        for (String text : ComposeTree.texts(root)) System.out.println(text);
        System.out.println("---");
        // Dialogs are windows of their own (AlertDialog, Compose Dialog)
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // Only dialogs still on screen are printed.
            if (!dialog.isShowing()) continue;
            System.out.println("--- dialog texts ---");
            printTexts(dialog.getWindow().getDecorView());
            for (String text : ComposeTree.texts(dialog.getWindow().getDecorView())) System.out.println(text);
            System.out.println("---");
        }
        // Exact 1080x1920 specs plus the layout call give the decor view the same size as the
        // bitmap before it draws. Otherwise it could keep a size that does not match the canvas.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshot-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Files.walk visits a directory before its entries, so createDirectories has always run before
     * a file is copied into it. The start directory relativizes to an empty path and maps to the
     * destination itself.
     */
    private static void copyTree(Path from, Path to) throws java.io.IOException {
        try (java.util.stream.Stream<Path> paths = Files.walk(from)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                // The relative path is resolved as a string, so the source and target can be on
                // different file systems; existing files are overwritten.
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(target);
                else Files.copy(p, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * An invisible or gone view hides its whole subtree, so nothing below it is printed. Empty
     * TextViews print nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Robolectric's WebView draws nothing: say what the app asked the shown one to load
        if (view instanceof android.webkit.WebView) {
            System.out.println("[WebView loaded " + shadowOf((android.webkit.WebView) view).getLastLoadedUrl() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
