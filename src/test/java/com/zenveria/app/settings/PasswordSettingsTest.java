package com.zenveria.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ComponentAccess;
import unnamed.JoinedResult;
import unnamed.PairedAction;
import unnamed.PasswordRepository;
import unnamed.PasswordSettingsBuilder;
import unnamed.SettingsItem;
import unnamed.SwitchItem;

/** The passwords page: the saved sign-ins of passwords.json are listed, one is removed, and the offer-to-save switch is stored. */
@RunWith(RobolectricTestRunner.class)
public class PasswordSettingsTest {

    @SuppressWarnings("unchecked")
    private static Object block(Object block, Object... args) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> args.length == 0
                    ? ((Function1<Object, Object>) block).invoke(c)
                    : ((kotlin.jvm.functions.Function2<Object, Object, Object>) block).invoke(args[0], c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Object> rows(PasswordSettingsBuilder page) throws InterruptedException {
        return (List<Object>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> page.buildItems((kotlin.coroutines.Continuation) c));
    }

    @Test
    public void savedPasswordsAreListedAndOneIsRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "passwords.json");
        Files.write(file.toPath(), ("{\"entries\":[{\"id\":\"1\",\"origin\":\"https://a.example\",\"username\":\"ann\",\"password\":\"x1\"},"
                + "{\"id\":\"2\",\"origin\":\"https://b.example\",\"username\":\"bob\",\"password\":\"x2\"}]}").getBytes(StandardCharsets.UTF_8));
        PasswordSettingsBuilder page = new PasswordSettingsBuilder(ComponentAccess.applicationComponent(app).createResources(),
                new PasswordRepository(app));

        List<Object> rows = rows(page);
        assertEquals(3, rows.size());
        SwitchItem offer = (SwitchItem) rows.get(0);
        assertEquals("Offer to save passwords", offer.getTitle());
        assertEquals(true, block(offer.getChecked()));
        SettingsItem first = (SettingsItem) rows.get(1);
        assertEquals("https://a.example", first.getTitle());
        assertEquals("ann", block(first.getContent()));

        JoinedResult removed = (JoinedResult) block(((PairedAction) first.getAction()).getSecond());
        assertEquals("Password removed", removed.getMessage());
        rows = rows(page);
        assertEquals(2, rows.size());
        assertEquals("https://b.example", ((SettingsItem) rows.get(1)).getTitle());
        block(offer.getOnChange(), false);
        String stored = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(stored, stored.contains("\"offerToSave\":false") && stored.contains("bob") && !stored.contains("ann"));
        assertFalse(new File(app.getFilesDir(), "passwords.json.tmp").exists());

        // Removing the last one leaves the page's empty line
        block(((PairedAction) ((SettingsItem) rows.get(1)).getAction()).getSecond());
        rows = rows(page);
        assertEquals("No saved passwords", ((SettingsItem) rows.get(1)).getTitle());
    }
}
