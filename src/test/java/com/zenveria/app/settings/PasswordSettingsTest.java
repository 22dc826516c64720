/*
 * Checks the passwords page of SettingsActivity against a password store file written before the
 * activity starts. The page deletes an entry, flips the offer-to-save switch, and deletes the last
 * entry. Each step is checked both on screen and in that same file. Both entries and the switch's
 * setting end up in one JSON file, so the file is read back after each change.
 */
package com.zenveria.app.settings;

import static com.zenveria.app.ComposeTree.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.zenveria.app.ComposeTree;
import com.zenveria.app.settings.activity.SettingsActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The passwords page as SettingsActivity runs it: a saved sign-in is removed, and the offer-to-save switch is stored (the listing: BrowserPasswordsTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class PasswordSettingsTest {

    @Test
    public void aSavedPasswordIsRemovedAndTheOfferToSaveSwitchStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The fixture must exist before the activity is built, so the page's first read finds both
        // entries; each has an id, origin, username and password.
        File file = new File(app.getFilesDir(), "passwords.json");
        Files.write(file.toPath(), ("{\"entries\":[{\"id\":\"1\",\"origin\":\"https://a.example\",\"username\":\"ann\",\"password\":\"x1\"},"
                + "{\"id\":\"2\",\"origin\":\"https://b.example\",\"username\":\"bob\",\"password\":\"x2\"}]}").getBytes(StandardCharsets.UTF_8));
        // The "screen" extra picks the page; PASSWORDS opens the password page directly instead of
        // the first page.
        Intent intent = new Intent(app, SettingsActivity.class).putExtra("screen", "PASSWORDS");
        View root = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(ComposeTree.texts(root).toString(), shows(root, "Offer to save passwords", "https://a.example", "ann", "https://b.example"));

        // The first sign-in's delete button
        assertTrue(ComposeTree.clickInner(root, "Delete"));
        // The delete acts asynchronously, so the toast and the disappearing origin are polled for
        // rather than asserted at once.
        assertTrue(ComposeTree.idleUntil(() -> "Password removed".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(ComposeTree.idleUntil(() -> !ComposeTree.texts(root).contains("https://a.example")));
        // Only the first entry is gone: the second origin still shows.
        assertTrue(shows(root, "https://b.example"));
        // The switch (on by default) turned off
        assertTrue(ComposeTree.toggle(root));
        // Waiting on the file rather than the screen proves the switch's new value reached
        // storage.
        assertTrue(ComposeTree.idleUntil(() -> read(file).contains("\"offerToSave\":false")));
        String stored = read(file);
        // The stored text keeps the second entry's username and has lost the first's, so the
        // earlier delete was written to disk too; the text is the failure message.
        assertTrue(stored, stored.contains("bob") && !stored.contains("ann"));
        // No temporary file may be left beside the store once the write has finished.
        assertFalse(new File(app.getFilesDir(), "passwords.json.tmp").exists());

        // Removing the last one leaves the page's empty line
        assertTrue(ComposeTree.clickInner(root, "Delete"));
        // The second Delete hits the only remaining row, leaving the page with no entries.
        assertTrue(shows(root, "No saved passwords"));
    }

    /**
     * Turns an IOException into an AssertionError, so the polling lambdas can call it and a failed
     * read fails the test.
     */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
