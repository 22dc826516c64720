/*
 * Decrypts from a chosen plain-text position. The constructor checks the header, reads the IV,
 * skips whole ciphertext blocks and builds the cipher at that block's counter, remembering how
 * many bytes of the first block to drop. Each read then decrypts a chunk and discards those
 * leading bytes once. I/O errors are rethrown as the original checked exception without being
 * declared.
 */
package unnamed;

import com.google.common.io.ByteStreams;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.crypto.Cipher;

/**
 * Reads an EncryptedFileStore file (header, 16-byte IV, AES-CTR ciphertext) as plain bytes,
 * starting at the plain-text offset it is given: the counter starts at offset / 16 blocks past the
 * IV (EncryptedFileStore.createCipher) and the rest of the first block is skipped.
 */
public final class DecryptingInputStream extends InputStream {
    private final InputStream input;
    private final Cipher cipher;
    private int skip;

    public DecryptingInputStream(EncryptedFileStore store, File file, long offset) {
        try {
            input = new BufferedInputStream(new FileInputStream(file), 65536);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        try {
            // A file shorter than the header yields fewer bytes, which also fails this comparison.
            byte[] header = ByteStreams.toByteArray(ByteStreams.limit(input, EncryptedFileStore.HEADER.length));
            if (!Arrays.equals(header, EncryptedFileStore.HEADER)) {
                throw new IOException("Not an encrypted file: " + file.getName());
            }
            byte[] iv = ByteStreams.toByteArray(ByteStreams.limit(input, 16));
            if (iv.length != 16) {
                throw new IOException("Truncated file: " + file.getName());
            }
            // Offset 37 gives block 2: 32 ciphertext bytes are skipped, the counter starts at
            // block 2, and skip becomes 5.
            long block = offset / 16;
            ByteStreams.skipFully(input, block * 16);
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher = store.createCipher(2, iv, block);
            skip = (int) (offset % 16);
        } catch (IOException | RuntimeException e) {
            // Closes the file before rethrowing, since no caller ever gets a stream it could
            // close.
            close();
            throw sneakyThrow(e);
        }
    }

    @Override
    public int read() {
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        // Masks the byte so that 0xFF returns 255 rather than -1, which would read as end of
        // stream.
        return n < 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer, int off, int len) {
        if (len == 0) {
            return 0;
        }
        while (true) try {
            // Asks for len + skip bytes so that, after the skipped ones are dropped, up to len
            // plain bytes remain; the loop repeats when every decrypted byte was dropped.
            byte[] encrypted = new byte[len + skip];
            int read = input.read(encrypted, 0, encrypted.length);
            if (read < 0) {
                return -1;
            }
            byte[] plain = cipher.update(encrypted, 0, read);
            int from = Math.min(skip, plain.length);
            skip -= from;
            int count = plain.length - from;
            if (count > 0) {
                System.arraycopy(plain, from, buffer, off, count);
                return count;
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void close() {
        try {
            input.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it, as the store's own methods do.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
