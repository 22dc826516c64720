package com.zenveria.app.vault;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zenveria.app.BrowserApp;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.ComponentAccess;
import unnamed.DecryptingInputStream;
import unnamed.EncryptedFileStore;
import unnamed.ProfileRepository;

/** The vault's encrypted store (EncryptedFileStore) as its repository creates it, keyed by the device keystore. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VaultStoreTest {

    private ProfileRepository repository;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
        repository = (ProfileRepository) ComponentAccess.applicationComponent(app).cacheProvider.get();
    }

    @Test
    public void storesFilesEncryptedAndReadsThemBack() throws Exception {
        byte[] plain = new byte[100_000];
        // The fixed seed 7 gives the same plaintext on every run, so a failure repeats.
        new Random(7).nextBytes(plain);
        // The test's fresh app folder may lack this directory; it must exist before the store
        // writes into it.
        repository.directory().mkdirs();
        File stored = new File(repository.directory(), "item");
        repository.createStore().encryptTo(stored, new ByteArrayInputStream(plain));

        byte[] onDisk = Files.readAllBytes(stored.toPath());
        // The stored file is exactly 20 bytes longer than the plaintext, here 100 020 for 100 000,
        // and its first 4 bytes must equal the store's header.
        assertEquals(plain.length + 20, onDisk.length);
        assertArrayEquals(EncryptedFileStore.HEADER, Arrays.copyOf(onDisk, 4));
        // Skipping those 20 bytes lines the body up with the plaintext, so equal bytes would mean
        // the data was written as is.
        assertFalse(Arrays.equals(plain, Arrays.copyOfRange(onDisk, 20, onDisk.length)));

        // A new store finds the same key in the keystore; reading from the middle of a block works too.
        EncryptedFileStore again = repository.createStore();
        assertArrayEquals(plain, again.readAll(stored));
        // Starting at offset 1234 must yield the remaining 98 766 bytes, exactly the plaintext's
        // tail.
        try (DecryptingInputStream in = new DecryptingInputStream(again, stored, 1234)) {
            assertArrayEquals(Arrays.copyOfRange(plain, 1234, plain.length), in.readAllBytes());
        }
        // The same bytes stored twice differ on disk (a fresh IV each time).
        File second = new File(repository.directory(), "item2");
        again.encryptTo(second, new ByteArrayInputStream(plain));
        assertFalse(Arrays.equals(onDisk, Files.readAllBytes(second.toPath())));
    }
}
