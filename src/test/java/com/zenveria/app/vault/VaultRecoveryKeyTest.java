package com.zenveria.app.vault;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.nio.file.Files;
import java.security.GeneralSecurityException;

import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.CryptoUtils;
import unnamed.PolicyKind;
import unnamed.VaultCancelledException;
import unnamed.VaultKeys;

/** The recovery key (VaultKeys, moved from RecoveryBackupHelper): recovery.json, the keystore-wrapped copy, the earlier backup. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VaultRecoveryKeyTest {

    private Context app;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void recoveryJsonHoldsTheWrappedKeyAndAnEarlierBackupIsFound() throws Exception {
        SecretKeySpec key = VaultKeys.createRecoveryKey(app, "horse battery".toCharArray());

        // recovery.json: the key under PBKDF2 (210 000 rounds) of the password; the right password opens it.
        File json = new File(VaultKeys.getBackupDirectory(), "recovery.json");
        JSONObject recovery = new JSONObject(new String(Files.readAllBytes(json.toPath()), "UTF-8"));
        assertEquals(210000, recovery.getInt("iterations"));
        byte[] salt = Base64.decode(recovery.getString("salt"), 2);
        byte[] wrapped = Base64.decode(recovery.getString("key"), 2);
        SecretKeySpec fromPassword = new SecretKeySpec(PolicyKind.deriveKeyPbkdf2("horse battery".toCharArray(), salt, 210000), "AES");
        assertArrayEquals(key.getEncoded(), CryptoUtils.decrypt(fromPassword, wrapped));
        SecretKeySpec wrong = new SecretKeySpec(PolicyKind.deriveKeyPbkdf2("horse batterz".toCharArray(), salt, 210000), "AES");
        assertThrows(GeneralSecurityException.class, () -> CryptoUtils.decrypt(wrong, wrapped));

        // The copy wrapped by the device keystore opens without the password; no earlier backup is offered then.
        assertArrayEquals(key.getEncoded(), VaultKeys.loadMasterKeySpec(app).getEncoded());
        assertTrue(app.getSharedPreferences("recovery", 0).contains("password_hash"));
        assertFalse(VaultKeys.hasRecoveryBackup(app));

        // After a reinstall (no wrapped key stored) the backup in Documents is the earlier one, and setup is refused.
        app.getSharedPreferences("recovery", 0).edit().clear().commit();
        assertTrue(VaultKeys.hasRecoveryBackup(app));
        assertThrows(VaultCancelledException.class, () -> VaultKeys.createRecoveryKey(app, "other".toCharArray()));
    }
}
