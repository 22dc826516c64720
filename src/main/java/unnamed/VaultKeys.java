package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;

import org.json.JSONObject;

/**
 * The vault's keys: the master key wrapped by the device keystore (prefs "recovery",
 * master_wrapped), the password verifier and recovery.json in the backup folder. Moved unchanged
 * from RecoveryBackupHelper, a merged file that stays out of the build.
 */
public final class VaultKeys {
    private VaultKeys() {
    }

    /**
     * Null until the keystore is first asked. It is volatile so the cached answer is seen across
     * threads.
     */
    public static volatile Boolean keyStoreHasKeyCache;

    /**
     * Returns null when no wrapped key is stored, or when it cannot be decoded or unwrapped. An
     * IOException from loading the keystore is not caught here and escapes unchecked.
     */
    public static SecretKeySpec loadMasterKeySpec(Context ctx) {
        String wrapped = ctx.getSharedPreferences("recovery", Context.MODE_PRIVATE).getString("master_wrapped", null);
        if (wrapped == null) {
            return null;
        }
        try {
            SecureRandom secureRandom = CryptoUtils.secureRandom;
            // If the alias is gone, a new key is generated here, unwrapping with it fails, and the
            // result is null.
            SecretKey masterKey = getOrCreateMasterKey();
            byte[] decoded = Base64.decode(wrapped, 2);
            decoded.getClass();
            return new SecretKeySpec(CryptoUtils.decrypt(masterKey, decoded), "AES");
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Encrypts masterKey with the keystore key under AES-GCM. Mode 1 is Cipher.ENCRYPT_MODE, and
     * the provider picks a fresh IV. The IV and ciphertext both go to su.y0, and its result is
     * what CryptoUtils.decrypt must accept in loadMasterKeySpec.
     */
    public static void saveWrappedMasterKey(Context ctx, SecretKeySpec masterKey)
            throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(1, getOrCreateMasterKey());
        byte[] iv = cipher.getIV();
        iv.getClass();
        byte[] encrypted = cipher.doFinal(masterKey.getEncoded());
        encrypted.getClass();
        byte[] wrapped = ArraysKt.plus(iv, encrypted);
        SharedPreferences prefs = ctx.getSharedPreferences("recovery", Context.MODE_PRIVATE);
        prefs.getClass();
        SharedPreferences.Editor edit = prefs.edit();
        edit.getClass();
        // Flag 2 is Base64.NO_WRAP, matching the decode in loadMasterKeySpec.
        edit.putString("master_wrapped", Base64.encodeToString(wrapped, 2));
        // commit writes synchronously, so the wrapped key is stored before createRecoveryKey moves
        // on.
        edit.commit();
    }

    /**
     * Stores a PBKDF2 hash of password with a 16-byte random salt and 120000 iterations. A later
     * check must reuse the stored salt and this count, which differs from the 210000 used in
     * recovery.json.
     */
    public static void savePasswordVerifier(Context ctx, char[] password) {
        byte[] salt = new byte[16];
        CryptoUtils.secureRandom.nextBytes(salt);
        SharedPreferences prefs = ctx.getSharedPreferences("recovery", Context.MODE_PRIVATE);
        prefs.getClass();
        SharedPreferences.Editor edit = prefs.edit();
        edit.getClass();
        edit.putString("password_salt", Base64.encodeToString(salt, 2));
        edit.putString("password_hash", Base64.encodeToString(PolicyKind.deriveKeyPbkdf2(password, salt, 120000), 2));
        edit.commit();
    }

    /**
     * A plain rename is tried first. If it fails, the target is deleted and the rename retried. If
     * the retry also fails, the source is deleted too and an IllegalStateException is thrown.
     */
    public static void renameOrReplace(File from, File to) {
        if (from.renameTo(to)) {
            return;
        }
        to.delete();
        if (!from.renameTo(to)) {
            from.delete();
            UserNotifier.reportError(StringConcatKt.concat("Can't write ", to.getName()));
        }
    }

    /**
     * Shared Documents storage lies outside the app's own data, so the backup can outlive a
     * reinstall.
     */
    public static File getBackupDirectory() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "B浏览器/恢复");
    }

    /**
     * Encrypts masterKey under a key derived from password by PBKDF2, using a 16-byte random salt
     * and 210000 iterations. The result goes into recovery.json in the backup directory, together
     * with what is needed to derive the key again.
     */
    public static void writeRecoveryKeyFile(SecretKeySpec masterKey, char[] password) {
        try {
            byte[] salt = new byte[16];
            CryptoUtils.secureRandom.nextBytes(salt);
            SecretKeySpec secretKeySpec = new SecretKeySpec(PolicyKind.deriveKeyPbkdf2(password, salt, 210000), "AES");
            byte[] encoded = masterKey.getEncoded();
            encoded.getClass();
            byte[] encrypted = CryptoUtils.encrypt(secretKeySpec, encoded);
            // The iterations field must equal the count passed to deriveKeyPbkdf2 above, or the
            // stored key cannot be decrypted later.
            JSONObject object = new JSONObject()
                .put("version", 1)
                .put("kdf", "PBKDF2WithHmacSHA256")
                .put("iterations", 210000)
                .put("salt", Base64.encodeToString(salt, 2))
                .put("key", Base64.encodeToString(encrypted, 2));
            getBackupDirectory().mkdirs();
            File backupFile = new File(getBackupDirectory(), "recovery.json");
            File tmpFile = new File(getBackupDirectory(), "recovery.json.tmp");
            String jsonString = object.toString();
            jsonString.getClass();
            // The JSON is written to a temp file and then renamed, so a crash mid-write leaves the
            // previous recovery.json whole.
            FileUtils.writeText(tmpFile, jsonString);
            renameOrReplace(tmpFile, backupFile);
        } catch (Exception e) {
            // Any failure, checked or not, is rethrown unchecked.
            throw sneakyThrow(e);
        }
    }

    /**
     * Loads the AES-256 GCM key under alias bb_recovery, generating it when absent. Purpose 3
     * combines encrypt and decrypt. An entry under the alias that is not a SecretKey counts as
     * absent and is replaced by the generated key.
     */
    public static SecretKey getOrCreateMasterKey()
            throws InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        try {
            // This is set before the keystore is touched, so after any call here
            // hasMasterKeyInKeystore answers true from the cache, even if the call throws.
            keyStoreHasKeyCache = Boolean.TRUE;
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Key key = keyStore.getKey("bb_recovery", null);
            SecretKey secretKey = key instanceof SecretKey ? (SecretKey) key : null;
            if (secretKey != null) {
                return secretKey;
            }
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            KeyGenParameterSpec build = new KeyGenParameterSpec.Builder("bb_recovery", 3)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .setKeySize(256)
                .build();
            keyGenerator.init(build);
            SecretKey generateKey = keyGenerator.generateKey();
            generateKey.getClass();
            return generateKey;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The order is fixed: recovery.json is written first, then the keystore-wrapped copy, then the
     * password verifier, then the README. A failure part way leaves the earlier steps in place for
     * the caller to roll back.
     */
    public static SecretKeySpec createRecoveryKey(Context context, char[] password)
            throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, VaultCancelledException {
        if (hasRecoveryBackup(context)) {
            throw new VaultCancelledException();
        }
        // 32 random bytes make an AES-256 key.
        byte[] keyBytes = new byte[32];
        CryptoUtils.secureRandom.nextBytes(keyBytes);
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        writeRecoveryKeyFile(secretKeySpec, password);
        saveWrappedMasterKey(context, secretKeySpec);
        savePasswordVerifier(context, password);
        FileUtils.writeText(new File(getBackupDirectory(), "说明 README.txt"), "这是 B浏览器 的加密备份（隐私空间和指纹空间），重装 B浏览器 后可以用恢复密码还原。请不要删除或修改。\nThis is B Browser's encrypted backup (private space and fingerprint spaces). After reinstalling, restore it with your recovery password. Don't delete or change it.\n");
        return secretKeySpec;
    }

    /**
     * True only on API 30+ when hasMasterKeyInKeystore is false and recovery.json exists in the
     * backup directory. A SecurityException from either check counts as false.
     */
    public static boolean hasRecoveryBackup(Context ctx) {
        try {
            if (Build.VERSION.SDK_INT >= 30 && !hasMasterKeyInKeystore(ctx)) {
                return new File(getBackupDirectory(), "recovery.json").exists();
            }
        } catch (SecurityException ignored) {
        }
        return false;
    }

    /**
     * True only on API 30+ when a wrapped key is stored and the alias exists. The first keystore
     * answer, true or false, is cached for the process. Any keystore error counts as false.
     */
    public static boolean hasMasterKeyInKeystore(Context ctx) {
        if (Build.VERSION.SDK_INT >= 30 && ctx.getSharedPreferences("recovery", Context.MODE_PRIVATE).contains("master_wrapped")) {
            Boolean cached = keyStoreHasKeyCache;
            if (cached != null) {
                return cached.booleanValue();
            }
            boolean hasKey = false;
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                hasKey = keyStore.containsAlias("bb_recovery");
            } catch (Exception ignored) {
            }
            keyStoreHasKeyCache = hasKey;
            if (hasKey) {
                return true;
            }
        }
        return false;
    }

    /**
     * apply writes asynchronously, unlike the commit calls used for the key material.
     */
    public static void saveBackupTimestamp(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("recovery", Context.MODE_PRIVATE);
        prefs.getClass();
        SharedPreferences.Editor edit = prefs.edit();
        edit.getClass();
        edit.putLong("last_backup", System.currentTimeMillis());
        edit.apply();
    }

    /**
     * Keeps only letters, digits and '-'. For example "a/b c-1" becomes space-abc-1.rec, and names
     * differing only in dropped characters map to the same file.
     */
    public static File keyFile(String name) {
        name.getClass();
        File backupDirectory = VaultKeys.getBackupDirectory();
        StringBuilder sb = new StringBuilder();
        int length = name.length();
        for (int i = 0; i < length; i++) {
            char charAt = name.charAt(i);
            if (Character.isLetterOrDigit(charAt) || charAt == '-') {
                sb.append(charAt);
            }
        }
        String fileName = "space-" + sb.toString() + ".rec";
        return new File(backupDirectory, fileName);
    }

    /**
     * The restore puts the backup's master key back: wrapped by the device keystore into prefs
     * "recovery", as createRecoveryKey stores it.
     */
    public static void restoreMasterKey(Context context, SecretKeySpec key) {
        try {
            saveWrappedMasterKey(context, key);
        } catch (GeneralSecurityException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Refuses to run when hasRecoveryBackup is true. The current password salt and hash, wrapped
     * key and recovery.json are read first because createRecoveryKey overwrites them, and a failure
     * has to put them back.
     */
    public static void createBackup(Context ctx, char[] password, List spaces) {
        ctx.getClass();
        spaces.getClass();
        if (VaultKeys.hasRecoveryBackup(ctx)) {
            throw sneakyThrow(new VaultCancelledException());
        }
        SharedPreferences prefs = ctx.getSharedPreferences("recovery", Context.MODE_PRIVATE);
        Pair<String, String> savedState = new Pair<>(
                prefs.getString("password_salt", null),
                prefs.getString("password_hash", null));
        String savedWrapped = prefs.getString("master_wrapped", null);
        File recoveryFile = new File(VaultKeys.getBackupDirectory(), "recovery.json");
        String savedRecovery = savedWrapped != null && recoveryFile.isFile() ? FileUtils.readText(recoveryFile) : null;
        SecretKeySpec recoveryKey;
        try {
            recoveryKey = VaultKeys.createRecoveryKey(ctx, password);
        } catch (Exception e) {
            rollbackRecoverySetup(ctx, spaces, savedState, savedWrapped, savedRecovery);
            throw sneakyThrow(e instanceof IOException ? e : new IOException(e.getMessage(), e));
        } finally {
            // The caller's password array is overwritten with spaces whether or not key creation
            // succeeded, so it holds nothing usable after this call.
            Arrays.fill(password, 0, password.length, ' ');
        }
        // From here on, a failure also rolls back the key file, wrapped key and verifier written
        // by createRecoveryKey.
        try {
            SpaceBackups.exportSpaces(ctx, recoveryKey, spaces);
        } catch (Exception e) {
            rollbackRecoverySetup(ctx, spaces, savedState, savedWrapped, savedRecovery);
            throw sneakyThrow(new IOException(e.getMessage(), e));
        }
        try {
            ExtraDataBackup instance = ExtraDataBackup.INSTANCE;
            ExtraDataBackup.export(ctx, recoveryKey, spaces);
        } catch (Exception e) {
            // A failure here keeps the backup that was already written.
        }
    }

    /**
     * Undoes createRecoveryBackup. Without an earlier backup, space backups are deleted with errors
     * ignored, then the wrapped key, the timestamp, recovery.json and the README go. An earlier
     * backup gets its wrapped key and recovery.json back and keeps the rest, which its key reads.
     * The keystore alias is left in place.
     */
    public static void rollbackRecoverySetup(Context ctx, List spaces, Pair<String, String> savedState, String savedWrapped, String savedRecovery) {
        if (savedWrapped == null) {
            try {
                SpaceBackups.deleteBackups(ctx, spaces);
            } catch (Exception ignored) {
            }
        }
        SharedPreferences prefs = ctx.getSharedPreferences("recovery", Context.MODE_PRIVATE);
        prefs.getClass();
        SharedPreferences.Editor edit = prefs.edit();
        edit.getClass();
        if (savedWrapped != null) {
            edit.putString("master_wrapped", savedWrapped);
        } else {
            edit.remove("master_wrapped").remove("last_backup");
        }
        String salt = savedState.getFirst();
        String hash = savedState.getSecond();
        // The old verifier returns only when both salt and hash were saved. Otherwise both are
        // removed, so the pair never disagrees.
        if (salt != null && hash != null) {
            edit.putString("password_salt", salt).putString("password_hash", hash);
        } else {
            edit.remove("password_salt").remove("password_hash");
        }
        // commit rather than apply, so the rollback is on disk before the exception leaves
        // createRecoveryBackup.
        edit.commit();
        if (savedRecovery != null) {
            FileUtils.writeText(new File(VaultKeys.getBackupDirectory(), "recovery.json"), savedRecovery);
        } else {
            new File(VaultKeys.getBackupDirectory(), "recovery.json").delete();
        }
        if (savedWrapped == null) {
            new File(VaultKeys.getBackupDirectory(), "说明 README.txt").delete();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
