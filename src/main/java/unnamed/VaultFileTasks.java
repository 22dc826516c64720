package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Cases 22 and 20 of the merged task BackgroundTask (the rest stays out of the build): the vault
 * index's write, which ProfileRepository.save runs, and the picked document's delete once the vault
 * holds its copy (ProfileRepository.add); and BackgroundTask2 case 20 (copyPickedFile), the picked
 * document's copy into a file that add encrypts. Moved unchanged but for renames: the repository's
 * serializer.encode(format, list) = its Json encoding of the VaultItem list, TextCharsets.charset =
 * UTF-8, the owner VaultActivity = the app's context (its content resolver), StreamUtils.copy =
 * Kotlin's copyTo, Failures.failWithValue = an IllegalStateException with the value; the task's own
 * suspension is the caller's thread.
 */
public final class VaultFileTasks {
    private VaultFileTasks() {
    }

    public static boolean write(ProfileRepository owner, List input) throws Exception {
                    ProfileRepository cloudRepository = (ProfileRepository) owner;
                    // The directory must exist before the encrypted temp file is written. The
                    // rename then swaps in index.bin as a whole, and false means the old index
                    // remains.
                    cloudRepository.directory().mkdirs();
                    File directory = cloudRepository.directory();
                    File temp = new File(directory, "index.bin.tmp");
                    EncryptedFileStore secureStorage = cloudRepository.createStore();
                    String raw5 = cloudRepository.encode((List) input);
                    byte[] bytes2 = raw5.getBytes(StandardCharsets.UTF_8);
                    bytes2.getClass();
                    InputStream inputStream3 = new ByteArrayInputStream(bytes2);
                    secureStorage.encryptTo(temp, inputStream3);
                    File directory2 = cloudRepository.directory();
                    File index = new File(directory2, "index.bin");
                    return temp.renameTo(index);
    }

    public static boolean deletePicked(Context owner, Uri input) {
                    ContentResolver context3 = owner.getContentResolver();
                    Uri uri4 = (Uri) input;
                    boolean success = false;
                    try {
                        // Any exception from the provider counts as failure, so the caller only
                        // ever sees true or false.
                        success = DocumentsContract.deleteDocument(context3, uri4);
                    } catch (Exception unused2) {
                    }
                    return Boolean.valueOf(success);
    }

	/**
	 * Returns the number of bytes copied as a Long. If the resolver gives no stream, the call
	 * fails through Failures.failWithValue.
	 */
	public static Object copyPicked(Context receiver, Uri firstArg, File secondArg) throws IOException {
		ContentResolver contentResolver = receiver.getContentResolver();
		Uri uri = (Uri) firstArg;
		InputStream input = contentResolver.openInputStream(uri);
		if (input != null) {
			File target = (File) secondArg;
			long copied;
			// Both streams are closed on success and on failure, the output first.
			try {
				FileOutputStream output = new FileOutputStream(target);
				try {
					copied = kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
				} catch (Throwable e) {
					Closeables.closeFinally(output, e);
					throw e;
				}
				output.close();
			} catch (Throwable e) {
				Closeables.closeFinally(input, e);
				throw e;
			}
			input.close();
			return copied;
		}
		throw new IllegalStateException("Unable to read " + uri);
	}
}
