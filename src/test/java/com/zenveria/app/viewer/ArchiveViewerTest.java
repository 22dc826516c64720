/*
 * Checks that the document viewer lists a ZIP or RAR 4 archive and opens a chosen entry in a
 * second viewer reached through a content URI. It also covers the password dialog shown for an
 * encrypted entry. Archives are built in memory: ZIPs with ZipOutputStream, and RAR 4 files with
 * rar(), which writes each header through block() and, given a password, encrypts each entry's
 * data with encrypt(). Each test writes its archive with write() and opens it with open(), then
 * waits with idleUntil for the listing. It then clicks an entry name and follows the started
 * intent with entryViewer().
 */
package com.zenveria.app.viewer;

import static com.zenveria.app.ComposeTree.idleUntil;
import static com.zenveria.app.viewer.DocumentViewerActivityTest.open;
import static com.zenveria.app.viewer.DocumentViewerActivityTest.root;
import static com.zenveria.app.viewer.DocumentViewerActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenveria.app.ComposeTree;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h1400dp")
public class ArchiveViewerTest {

    /** Lists the archive, opens entry in a viewer of its own and returns that viewer's window. */
    private static View openEntry(File archive, String entry) throws Exception {
        // open() sets the activity class on the intent and runs it through setup(), so the listing
        // window exists on return.
        ActivityController<DocumentViewerActivity> viewer = open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(archive)));
        View list = root(viewer);
        // idleUntil polls until the entry's name is among the texts of the window's Compose tree,
        // so a listing that never appears fails here rather than at the click.
        assertTrue(idleUntil(() -> ComposeTree.texts(list).contains(entry)));
        assertTrue(ComposeTree.click(list, entry));
        // The click leaves this window as it is; the entry opens in a new activity, which
        // entryViewer picks up.
        return entryViewer(viewer.get());
    }

    /** The viewer that viewer started for an entry. */
    private static View entryViewer(DocumentViewerActivity viewer) throws Exception {
        // The start may only come after further idling, so this polls; peek leaves the intent
        // queued for getNextStartedActivity to take on the next line.
        assertTrue(idleUntil(() -> shadowOf(viewer).peekNextStartedActivity() != null));
        Intent next = shadowOf(viewer).getNextStartedActivity();
        assertEquals(DocumentViewerActivity.class.getName(), next.getComponent().getClassName());
        // The entry is handed over as a content URI, not as a file URI or a path inside the
        // archive.
        assertEquals("content", next.getData().getScheme());
        // A second DocumentViewerActivity is built from that intent, so the entry is shown by the
        // same viewer code as any document.
        return root(open(next));
    }

    @Test
    public void aZipListsItsEntriesAndOpensOne() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // putNextEntry closes the entry before it, so each write goes to the entry just named;
            // "docs/" ends in a slash, which makes it a directory entry with no data.
            zip.putNextEntry(new ZipEntry("docs/"));
            zip.putNextEntry(new ZipEntry("docs/readme.txt"));
            zip.write("Text inside the zip".getBytes(StandardCharsets.UTF_8));
            // The name climbs out of the folder with "..", and it carries data, so only the name
            // decides whether it is listed.
            zip.putNextEntry(new ZipEntry("../escape.txt"));
            zip.write("dropped".getBytes(StandardCharsets.UTF_8));
        }
        // The try block has closed the ZIP stream before toByteArray, so the central directory is
        // already in the bytes.
        File archive = write("bundle.zip", bytes.toByteArray());
        ActivityController<DocumentViewerActivity> viewer = open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(archive)));
        View list = root(viewer);
        assertTrue(idleUntil(() -> ComposeTree.texts(list).contains("docs/readme.txt")));
        // The directory entry is listed too, under its name with the trailing slash.
        assertTrue(ComposeTree.texts(list).contains("docs/"));
        // An entry that would leave the archive's folder is not listed
        assertTrue(ComposeTree.texts(list).stream().noneMatch(t -> t.contains("escape")));
        assertTrue(ComposeTree.click(list, "docs/readme.txt"));
        View entry = entryViewer(viewer.get());
        assertTrue(idleUntil(() -> ComposeTree.texts(entry).contains("Text inside the zip")));
        // The entry viewer's title is the entry's last name segment, not its path within the
        // archive.
        assertTrue(ComposeTree.texts(entry).contains("readme.txt"));
    }

    @Test
    public void aRar4ArchiveListsAndOpensAnEntry() throws Exception {
        // Two unencrypted entries; to list and open the second, the reader has to step over the
        // first entry's header and data to reach the next header.
        File archive = write("stored.rar", rar(null, "notes/first.txt", "First entry of the RAR", "second.txt", "Second entry"));
        View entry = openEntry(archive, "second.txt");
        assertTrue(idleUntil(() -> ComposeTree.texts(entry).contains("Second entry")));
    }

    @Test
    public void anEncryptedEntryAsksForThePasswordRefusesAWrongOneAndOpensWithTheRightOne() throws Exception {
        // With a password, rar() sets the encryption and salt flags and stores AES output instead
        // of the text.
        File archive = write("locked.rar", rar("secret", "locked.txt", "Behind the password"));
        ActivityController<DocumentViewerActivity> viewer = open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(archive)));
        View list = root(viewer);
        assertTrue(idleUntil(() -> ComposeTree.texts(list).contains("locked.txt")));
        // No password yet: the archive reports 22 and the dialog asks for one
        assertTrue(ComposeTree.click(list, "locked.txt"));
        // dialog() returns an empty view while no dialog is showing, so this wait keeps polling
        // instead of failing on a null window.
        assertTrue(idleUntil(() -> ComposeTree.texts(dialog()).contains("Password required")));
        assertTrue(ComposeTree.type(dialog(), "guess"));
        assertTrue(ComposeTree.click(dialog(), "Open"));
        // A wrong one is refused (24) and asked again
        assertTrue(idleUntil(() -> ComposeTree.texts(dialog()).contains("Wrong password")));
        // Nothing has been started after the wrong password, so the entry viewer only opens with
        // the right one.
        assertNull(shadowOf(viewer.get()).peekNextStartedActivity());
        assertTrue(ComposeTree.type(dialog(), "secret"));
        assertTrue(ComposeTree.click(dialog(), "Open"));
        View entry = entryViewer(viewer.get());
        assertTrue(idleUntil(() -> ComposeTree.texts(entry).contains("Behind the password")));
        // Once the right password opens the entry, the last dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The window of the dialog shown last (Compose's AlertDialog is a dialog window of its own). */
    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A new view has no Compose content, so texts() on it finds nothing and click or type
        // fail; a dialog that was dismissed counts as absent as well.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : new View(RuntimeEnvironment.getApplication());
    }

    // A RAR 4 archive: marker, main header, one stored file header with its data per entry, end block.
    static byte[] rar(String password, String... namesAndTexts) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A fixed seven-byte signature, written raw before any block and with no CRC of its own.
        out.write(new byte[]{0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x00});
        // Main header: type 0x73, no flags and six zero field bytes, so its declared header size
        // is 13.
        block(out, 0x73, 0, new byte[6], new byte[0]);
        // Arguments come in pairs of name then text; an odd count throws at namesAndTexts[i + 1].
        for (int i = 0; i < namesAndTexts.length; i += 2) {
            // Names are ASCII bytes, so any character outside ASCII is written as a replacement
            // byte.
            byte[] name = namesAndTexts[i].getBytes(StandardCharsets.US_ASCII);
            byte[] text = namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8);
            CRC32 crc = new CRC32();
            // The CRC is taken over the plain text, also when the stored data is encrypted.
            crc.update(text);
            byte[] salt = "saltsalt".getBytes(StandardCharsets.US_ASCII);
            // Encryption pads to whole 16-byte blocks, so data.length can exceed text.length: the
            // 19 bytes of "Behind the password" become 32 bytes of data.
            byte[] data = password == null ? text : encrypt(password, salt, text);
            // Five ints, three single bytes and a short make 25 fixed bytes, then the name and, if
            // encrypted, the 8-byte salt; for an unencrypted "second.txt" that is 35 field bytes
            // and a header size of 42.
            ByteBuffer fields = ByteBuffer.allocate(25 + name.length + (password == null ? 0 : 8)).order(ByteOrder.LITTLE_ENDIAN);
            // In order: packed size (data.length), unpacked size (text.length), a zero byte, the
            // text's CRC, two fixed values taken as they stand, the name length, a fixed int and
            // the name.
            fields.putInt(data.length).putInt(text.length).put((byte) 0).putInt((int) crc.getValue())
                    .putInt(0x5A210000).put((byte) 29).put((byte) 0x30).putShort((short) name.length).putInt(0x20).put(name);
            if (password != null) fields.put(salt);
            // 0x8000: data follows; 0x04: encrypted, 0x400: with a salt
            block(out, 0x74, 0x8000 | (password == null ? 0 : 0x404), fields.array(), data);
        }
        // The end block closes the archive after the last entry: type 0x7B, flag 0x4000, no fields
        // and no data.
        block(out, 0x7B, 0x4000, new byte[0], new byte[0]);
        return out.toByteArray();
    }

    /**
     * Writes one block: a 2-byte CRC, the type byte, 2-byte flags, a 2-byte size counting these 7
     * bytes plus the fields, the fields themselves, and then the data, which that size does not
     * count.
     */
    private static void block(ByteArrayOutputStream out, int type, int flags, byte[] fields, byte[] data) {
        ByteBuffer header = ByteBuffer.allocate(7 + fields.length).order(ByteOrder.LITTLE_ENDIAN);
        // The CRC slot is written as zero first and filled once the rest of the header is in
        // place.
        header.putShort((short) 0).put((byte) type).putShort((short) flags).putShort((short) (7 + fields.length)).put(fields);
        CRC32 crc = new CRC32();
        // The CRC covers everything after its own two bytes; the short cast on the next line keeps
        // only its low 16 bits.
        crc.update(header.array(), 2, header.capacity() - 2);
        header.putShort(0, (short) crc.getValue());
        // The buffer was allocated to exactly 7 plus the field length, so its capacity is the
        // number of bytes put.
        out.write(header.array(), 0, header.capacity());
        out.write(data, 0, data.length);
    }

    // RAR 3 encryption: AES-128-CBC with key and IV from 2^18 SHA-1 rounds over password and salt.
    private static byte[] encrypt(String password, byte[] salt, byte[] text) throws Exception {
        // The UTF-16LE password bytes followed by the salt form the seed hashed in every round;
        // "secret" gives 12 bytes, so the seed is 20.
        byte[] passwordBytes = password.getBytes(StandardCharsets.UTF_16LE);
        byte[] seed = new byte[passwordBytes.length + salt.length];
        System.arraycopy(passwordBytes, 0, seed, 0, passwordBytes.length);
        System.arraycopy(salt, 0, seed, passwordBytes.length, salt.length);
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        byte[] iv = new byte[16];
        // 0x40000 is 262144 rounds, and one IV byte is taken every 16384 rounds, which gives
        // exactly 16 IV bytes.
        int rounds = 0x40000;
        for (int i = 0; i < rounds; i++) {
            sha1.update(seed);
            // The round counter follows the seed as three little-endian bytes.
            sha1.update(new byte[]{(byte) i, (byte) (i >> 8), (byte) (i >> 16)});
            // Taken at i = 0, 16384, …, 245760, each after that round's update; digest() runs on a
            // clone so the running hash goes on unreset.
            if (i % (rounds / 16) == 0) {
                // Byte 19 is the last of SHA-1's 20 output bytes.
                iv[i / (rounds / 16)] = ((MessageDigest) sha1.clone()).digest()[19];
            }
        }
        byte[] digest = sha1.digest();
        byte[] key = new byte[16];
        for (int i = 0; i < 4; i++) {
            // The key is the first 16 digest bytes with each 4-byte group reversed: digest bytes
            // 0, 1, 2, 3 become key bytes 3, 2, 1, 0.
            for (int j = 0; j < 4; j++) key[i * 4 + j] = digest[i * 4 + 3 - j];
        }
        // Zero padding up to a multiple of 16, as NoPadding CBC needs: 19 bytes round up to 32,
        // and an empty text gives no data.
        byte[] padded = new byte[(text.length + 15) / 16 * 16];
        System.arraycopy(text, 0, padded, 0, text.length);
        Cipher aes = Cipher.getInstance("AES/CBC/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return aes.doFinal(padded);
    }
}
