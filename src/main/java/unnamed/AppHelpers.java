package unnamed;

import android.security.keystore.KeyProperties;
import android.security.keystore.KeyProtection;

import java.io.File;
import java.security.KeyStore;

import javax.crypto.spec.SecretKeySpec;

/**
 * A restored vault's key (its key.rec, unwrapped by the restore) goes back into the device
 * keystore under the vault store's alias (EncryptedFileStore's bb_private_space).
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    public static void saveVaultKey(File vaultDir, byte[] key) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        keyStore.setEntry("bb_private_space", new KeyStore.SecretKeyEntry(new SecretKeySpec(key, "AES")),
                new KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build());
    }
}
