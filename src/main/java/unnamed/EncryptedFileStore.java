package unnamed;

import android.security.keystore.KeyGenParameterSpec;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Stores files encrypted with AES in counter mode under a key held in the Android keystore. Each
 * file starts with HEADER, then a random 16-byte IV, then the ciphertext.
 */
public final class EncryptedFileStore {
    public final File directory;
    public final StoreCallback listener;
    public final Codec keyHolder;
    public static final byte[] HEADER = new byte[] {66, 66, 86, 49}; // file magic, written before the IV
    public static final SecureRandom RANDOM = new SecureRandom();

    public EncryptedFileStore(File file, StoreListener listener, int mask) {
        // Bit 4 of mask drops the listener, leaving it null.
        if ((mask & 4) != 0) {
            listener = null;
        }
        this.directory = file;
        this.listener = listener;
        // createCipher casts the value held here to SecretKey, so it must yield one.
        this.keyHolder = new Codec(new SwitchSupplier(this, (byte)6));
    }

    /**
     * Counter mode without padding adds nothing, so the file is 20 bytes longer than the input: 4
     * header bytes plus 16 IV bytes.
     */
    public final void encryptTo(File file, InputStream inputStream) throws IOException, BadPaddingException, IllegalBlockSizeException {
        byte[] iv = new byte[16];
        // A fresh IV for every file keeps the keystream from repeating under the same key.
        RANDOM.nextBytes(iv);
        // Mode 1 is Cipher.ENCRYPT_MODE; offset 0 starts the counter at the IV itself.
        Cipher cipher = createCipher(1, iv, 0L);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 65536);
        try {
            bufferedOutputStream.write(HEADER);
            bufferedOutputStream.write(iv);
            byte[] buffer = new byte[65536];
            while (true) {
                int read = inputStream.read(buffer);
                if (read < 0) {
                    break;
                }
                byte[] output = cipher.update(buffer, 0, read);
                bufferedOutputStream.write(output);
            }
            bufferedOutputStream.write(cipher.doFinal());
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Closeables.closeFinally(bufferedOutputStream, th);
            }
        }
        bufferedOutputStream.close();
    }

    /**
     * Positions the cipher blockOffset 16-byte blocks into the stream, so reading can begin
     * mid-file. For example, a nonce ending in 0xFE plus offset 3 ends in 0x01 and carries one
     * into the byte before.
     */
    public final Cipher createCipher(int mode, byte[] nonce, long blockOffset) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            SecretKey keyObject = (SecretKey)this.keyHolder.getValue();
            // counter block = (nonce + blockOffset) mod 2^128, right-aligned in 16 bytes
            BigInteger bigIntegerAdd = new BigInteger(1, nonce).add(BigInteger.valueOf(blockOffset)).mod(BigInteger.ONE.shiftLeft(128));
            // toByteArray is minimal: it can be shorter than 16 bytes or have a 17th sign byte.
            // Copying the low bytes right-aligned always gives exactly 16, zero-filled on the
            // left.
            byte[] iv = bigIntegerAdd.toByteArray();
            byte[] block = new byte[16];
            int count = Math.min(iv.length, 16);
            System.arraycopy(iv, iv.length - count, block, 16 - count, count);
            AlgorithmParameterSpec params = new IvParameterSpec(block);
            cipher.init(mode, keyObject, params);
            return cipher;
        } catch (Throwable th) {
            // Any failure, checked or not, propagates unchanged without being declared.
            throw sneakyThrow(th);
        }
    }

    /**
     * Decrypts the whole file into memory, starting at offset 0.
     */
    public final byte[] readAll(File file) {
        DecryptingInputStream input = new DecryptingInputStream(this, file, 0L);
        byte[] output;
        try {
            ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
            byte[] buffer = new byte[65536];
            while (true) {
                int read = input.read(buffer, 0, buffer.length);
                if (read < 0) {
                    break;
                }
                bytesOut.write(buffer, 0, read);
            }
            output = bytesOut.toByteArray();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Closeables.closeFinally(input, th);
            }
        }
        Closeables.closeFinally(input, null);
        return output;
    }

    /**
     * Moves every regular file directly inside directory into a new unreadable-<millis>
     * subdirectory. Subdirectories stay where they are, and so does any file renameTo cannot move.
     */
    public final void quarantineUnreadableFiles() {
        File unreadableDir = new File(this.directory, FormatUtils.join("unreadable-", System.currentTimeMillis()));
        unreadableDir.mkdirs();
        // listFiles returns null if the directory cannot be listed; then nothing moves.
        File[] entries = this.directory.listFiles();
        if (entries != null) {
            ArrayList<File> found = new ArrayList<>();
            for (File file : entries) {
                if (file.isFile()) {
                    found.add(file);
                }
            }
            ArrayList<File> files = found;
            Iterator files_iterator = files.iterator();
            while (files_iterator.hasNext()) {
                File fileElem = (File)files_iterator.next();
                String name = fileElem.getName();
                fileElem.renameTo(new File(unreadableDir, name));
            }
        }
    }

    /**
     * Returns the key stored under the alias, generating a 256-bit AES key there on first use.
     */
    public static final SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        Key key = ks.getKey("bb_private_space", null);
        // An entry of another type under the alias counts as absent.
        SecretKey secretKey = (key instanceof SecretKey ? (SecretKey)key : null);
        if (secretKey != null) {
            return secretKey;
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 is encrypt plus decrypt.
        generator.init(new KeyGenParameterSpec.Builder("bb_private_space", 3).setBlockModes(new String[] {"GCM"}).setEncryptionPaddings(new String[] {"NoPadding"}).setKeySize(256).build());
        SecretKey key2 = generator.generateKey();
        key2.getClass();
        return key2;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
