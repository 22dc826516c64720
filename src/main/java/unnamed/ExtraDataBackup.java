package unnamed;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

/**
 * The vault's part of a recovery backup (VaultKeys.createBackup): the vault's keystore key
 * (EncryptedFileStore's bb_private_space) wrapped under the recovery key as vault/main/key.rec in
 * the backup folder, which the restore unwraps and puts back (AppHelpers.saveVaultKey), so the
 * vault's files open again after a reinstall.
 */
public final class ExtraDataBackup {
    public static final ExtraDataBackup INSTANCE = new ExtraDataBackup();

    private ExtraDataBackup() {
    }

    public static void export(Context ctx, SecretKeySpec key, List spaces) throws Exception {
        byte[] vaultKey = EncryptedFileStore.getOrCreateKey().getEncoded();
        File directory = new File(VaultKeys.getBackupDirectory(), "vault/main");
        directory.mkdirs();
        Files.write(new File(directory, "key.rec").toPath(), CryptoUtils.encrypt(key, vaultKey));
    }
}
