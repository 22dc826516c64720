/*
 * Drives ImageViewerActivity under Robolectric through paging between two images, the share,
 * open-with and save actions, finishing without a URI, and the secure window flag. image() writes
 * placeholder files and returns their file URIs. open() builds and sets up the activity after
 * clearing FileProvider's cache. showSecond() walks the view tree to the Compose root and then its
 * semantics tree to turn the pager without a swipe. Texts are read and buttons clicked through
 * ComposeTree on the window's decor view.
 */
package com.zenveria.app.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;


import com.zenveria.app.ComposeTree;
import com.zenveria.app.viewer.image.ImageViewerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.DocumentLinkAction;
import unnamed.ImageViewerAction;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class ImageViewerActivityTest {

    /**
     * Each file's bytes include the colour's int value, so different colours give different
     * contents; reusing a name overwrites the file.
     */
    static Uri image(String name, int color) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "images");
        dir.mkdirs();
        File file = new File(dir, name);
        // Bytes that no decoder reads: the viewer's jobs here copy and hand on the file, and an image
        // that Coil draws was seen to stall the Compose frames of later tests under Robolectric.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("image " + color).getBytes());
        }
        return Uri.fromFile(file);
    }

    /**
     * The same steps as DocumentViewerActivityTest.open, aimed at ImageViewerActivity.
     */
    static ActivityController<ImageViewerActivity> open(Intent intent) throws Exception {
        // FileProvider keeps its folders per authority across tests; each test has new app folders.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        intent.setClass(RuntimeEnvironment.getApplication(), ImageViewerActivity.class);
        return Robolectric.buildActivity(ImageViewerActivity.class, intent).setup();
    }

    /** Turns the pager to the second image at once, as a finished swipe leaves it (its semantics' scroll to index). */
    static boolean showSecond(View view) {
        // A Compose root carries its own semantics tree, searched from the unmerged root so that
        // nodes merged into their parents are still reached.
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) {
            return showSecond(((androidx.compose.ui.platform.ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
        }
        if (view instanceof android.view.ViewGroup) {
            // Depth-first over the children; the first success ends the search.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (showSecond(((android.view.ViewGroup) view).getChildAt(i))) return true;
            }
        }
        // A view with neither a Compose root nor children yields false.
        return false;
    }

    static boolean showSecond(androidx.compose.ui.semantics.SemanticsNode node) {
        androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function1<Integer, Boolean>> action =
                androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(node.getConfig(), androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getScrollToIndex());
        // Index 1 is the second page, since the index is zero-based; the search ends at the first
        // node that has the action and returns whatever it reports, false included.
        if (action != null) return action.getAction().invoke(1);
        // Nodes without the action pass the search on to their children in order.
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            if (showSecond(child)) return true;
        }
        return false;
    }

    @Test
    public void twoImagesTurnFromTheFirstToTheSecond() throws Exception {
        Uri first = image("red.png", Color.RED);
        Uri second = image("blue.png", Color.BLUE);
        // The images extra gives the pager its pages; the data URI is also first in that list and
        // is the page shown at start.
        ArrayList<Uri> images = new ArrayList<>(List.of(first, second));
        ActivityController<ImageViewerActivity> viewer = open(new Intent(Intent.ACTION_VIEW, first).putParcelableArrayListExtra("images", images));
        View root = viewer.get().getWindow().getDecorView();
        // The bar over the pager: the shown image's name and its position
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.texts(root).contains("red.png") && ComposeTree.texts(root).contains("1 / 2")));
        // Only the current page's name is in the bar.
        assertFalse(ComposeTree.texts(root).contains("blue.png"));

        assertTrue(showSecond(root));
        // The first name must also be gone, so the bar has switched pages rather than adding a
        // second label.
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.texts(root).contains("blue.png") && !ComposeTree.texts(root).contains("red.png")
                && ComposeTree.texts(root).contains("2 / 2")));

        // The bar's share button shares the image now shown
        assertTrue(ComposeTree.click(root, "Share"));
        Intent send = shadowOf(viewer.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared content URI keeps the file name as its last segment.
        assertEquals("blue.png", send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class).getLastPathSegment());
    }

    @Test
    public void shareOpenWithAndSaveHandOnTheImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = image("green.png", Color.GREEN);
        ActivityController<ImageViewerActivity> viewer = open(new Intent(Intent.ACTION_VIEW, uri));
        ImageViewerActivity activity = viewer.get();

        // The bar's references, as the viewer's content builds them
        new DocumentLinkAction(1, activity, ImageViewerActivity.class, "share", "share(Landroid/net/Uri;)V", 0, (byte) 13).invoke(uri);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The type is image/png even though the bytes are not a decodable image.
        assertEquals("image/png", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", shared.getScheme());
        byte[] original;
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            original = in.readAllBytes();
        }
        try (InputStream in = app.getContentResolver().openInputStream(shared)) {
            // Only lengths are compared: the shared copy has as many bytes as the source file.
            assertEquals(original.length, in.readAllBytes().length);
        }

        new DocumentLinkAction(1, activity, ImageViewerActivity.class, "openWith", "openWith(Landroid/net/Uri;)V", 0, (byte) 14).invoke(uri);
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Open with reuses the content URI that Share produced.
        assertEquals(shared, view.getData());
        assertEquals("image/png", view.getType());

        // The save step runs directly, and the toast is read without idling.
        new ImageViewerAction(activity, (byte) 0).invoke();
        assertEquals("Saved to Downloads as green.png", ShadowToast.getTextOfLatestToast());
        // The first row in MediaStore's Downloads collection is the saved copy; appending its id
        // to the collection URI opens its bytes.
        try (Cursor row = app.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns._ID}, null, null, null)) {
            assertTrue(row.moveToFirst());
            Uri saved = Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, row.getString(0));
            try (InputStream in = app.getContentResolver().openInputStream(saved)) {
                assertEquals(original.length, in.readAllBytes().length);
            }
        }
    }

    @Test
    public void withoutADataUriTheViewerFinishesAndTheSecureExtraHidesTheWindow() throws Exception {
        // With no data URI, the activity is already finishing once setup returns.
        assertTrue(open(new Intent(Intent.ACTION_VIEW)).get().isFinishing());

        Uri uri = image("red.png", Color.RED);
        ActivityController<ImageViewerActivity> viewer = open(new Intent(Intent.ACTION_VIEW, uri).putExtra("com.zenveria.app.extra.SECURE", true));
        assertFalse(viewer.get().isFinishing());
        // Comparing against the flag itself checks that this bit is set.
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, viewer.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }
}
