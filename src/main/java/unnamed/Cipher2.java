package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The saved-password store's cipher (PasswordRepository.cipher): a password is kept in passwords.json
 * as Base64 of AES-GCM (IV first, CryptoUtils) under the device keystore's "bb_passwords" key.
 * decrypt answers null for a value it cannot open, which leaves that entry out of a lookup.
 */
public final class Cipher2 {
    static final String ALIAS = "bb_passwords";

    static SecretKey key() throws java.io.IOException, GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        Key key = ks.getKey(ALIAS, null);
        if (key instanceof SecretKey) {
            return (SecretKey) key;
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 is encrypt plus decrypt.
        generator.init(new KeyGenParameterSpec.Builder(ALIAS, 3).setBlockModes(new String[] {"GCM"}).setEncryptionPaddings(new String[] {"NoPadding"}).setKeySize(256).build());
        return generator.generateKey();
    }

    /** null when the keystore cannot give the key. */
    public static String encrypt(String password) {
        try {
            return Base64.encodeToString(CryptoUtils.encrypt(key(), password.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (java.io.IOException | GeneralSecurityException e) {
            return null;
        }
    }

    public static String decrypt(String encrypted) {
        try {
            return new String(CryptoUtils.decrypt(key(), Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (java.io.IOException | GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
