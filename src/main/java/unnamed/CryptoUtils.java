package unnamed;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES-GCM over byte arrays as the vault's keys are stored: the IV the cipher picks, then the
 * ciphertext with its tag (VaultKeys.saveWrappedMasterKey writes the same layout, and decrypt reads
 * it back).
 */
public final class CryptoUtils {
    public static final SecureRandom secureRandom = new SecureRandom();

    private CryptoUtils() {
    }

    public static byte[] encrypt(Key key, byte[] plain) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] iv = cipher.getIV();
        byte[] encrypted = cipher.doFinal(plain);
        byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return out;
    }

    /** Throws when the key is another one or the data was changed (the GCM tag does not match). */
    public static byte[] decrypt(Key key, byte[] data) throws GeneralSecurityException {
        if (data.length < 12 + 16) {
            throw new GeneralSecurityException("Too short for AES-GCM");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, 12));
        return cipher.doFinal(data, 12, data.length - 12);
    }
}
