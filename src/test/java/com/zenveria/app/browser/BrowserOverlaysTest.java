package com.zenveria.app.browser;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.global.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/** What the browser window lays over its page: the switching cover and the space lock. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserOverlaysTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void consented() {
        app.getSharedPreferences("privacy_consent", 0).edit().putInt("version", 1).putBoolean("agreed", true).commit();
        app.getSharedPreferences("prompts", 0).edit().putBoolean("onboarding_done", true).commit();
    }

    @Test
    public void switchingCoverTakesTheSwitchingColour() throws Exception {
        int colour = 0xFF00AA55;
        Intent intent = new Intent(app, DefaultBrowserActivity.class)
                .putExtra("switching_to", "Work").putExtra("switching_color", colour);
        // Frames only come as the test moves the clock, so the cover is seen before it fades out.
        ShadowChoreographer.setPaused(true);
        DefaultBrowserActivity activity = Robolectric.buildActivity(DefaultBrowserActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        String label = activity.getString(R.string.space_switching, "Work");
        assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains(label)));
        assertTrue("the spinner is not drawn in the space's colour", BrowserRun.idleUntil(() -> pixels(root, colour) > 20));
    }

    /** How many pixels of the window's picture have exactly the colour. */
    private static int pixels(View root, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        int[] all = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(all, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int count = 0;
        for (int pixel : all) {
            if (pixel == colour) count++;
        }
        return count;
    }
}
