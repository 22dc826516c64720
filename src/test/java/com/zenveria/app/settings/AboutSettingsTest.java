/*
 * Opens the settings screen directly on its about page by naming that page in the intent's screen
 * extra. It checks the rows shown, then taps each legal row and checks which document the started
 * activity is asked to show.
 */
package com.zenveria.app.settings;

import static com.zenveria.app.ComposeTree.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.zenveria.app.ComposeTree;
import com.zenveria.app.legal.LegalDocumentActivity;
import com.zenveria.app.settings.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The about page as SettingsActivity runs it: the installed version, and its user agreement and privacy policy rows open those documents. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class AboutSettingsTest {

    @Test
    public void showsTheVersionAndOpensEachLegalDocument() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SettingsActivity.class).putExtra("screen", "ABOUT");
        View root = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get().getWindow().getDecorView();
        // The version row's summary, and the proxy core's licence under its row
        assertTrue(ComposeTree.texts(root).toString(), shows(root, "Version", "1.2.9", "Xray-core", "Mozilla Public License 2.0"));

        assertTrue(ComposeTree.click(root, "User agreement"));
        // The start happens only after the click is processed, so the test polls.
        // getNextStartedActivity then consumes it, so the later peek waits for the privacy
        // policy's own start.
        assertTrue(ComposeTree.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent agreement = shadowOf(app).getNextStartedActivity();
        assertEquals(LegalDocumentActivity.class.getName(), agreement.getComponent().getClassName());
        // A default of -1 makes a missing extra fail; the agreement is document 1 and the privacy
        // policy, below, is document 0.
        assertEquals(1, agreement.getIntExtra("document", -1));
        assertTrue(ComposeTree.click(root, "Privacy policy"));
        assertTrue(ComposeTree.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals(0, shadowOf(app).getNextStartedActivity().getIntExtra("document", -1));
    }
}
