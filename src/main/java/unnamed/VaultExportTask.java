package unnamed;

import com.zenveria.app.vault.VaultItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jdk7.AutoCloseableKt;

/**
 * Case 22 of the merged task BackgroundTask2 (exportVaultItem; the rest stays out of the build): a
 * vault file's plain bytes into a stream, which VaultOpenTask runs on the repository's IO dispatcher.
 * Moved unchanged but for renames: VaultStorage = ProfileRepository, its key() = the store it makes
 * (createStore, which DecryptingInputStream reads with), fileFor(item.id) = the item's path,
 * AutoCloseables.closeFinally = Kotlin's closeFinally.
 */
public final class VaultExportTask {
    private VaultExportTask() {
    }

	/**
	 * Decrypts the item from offset 0 into the caller's stream. Only the input is closed here; the
	 * caller owns the output.
	 */
	public static Object export(ProfileRepository receiver, VaultItem firstArg, FileOutputStream secondArg) throws IOException {
		ProfileRepository storage = receiver;
		EncryptedFileStore key = storage.createStore();
		File file = new File(firstArg.getPath());
		OutputStream output = (FileOutputStream) secondArg;
		DecryptingInputStream input = new DecryptingInputStream(key, file, 0L);
		try {
			// 64 KiB chunks are written until read returns a negative count.
			byte[] buffer = new byte[65536];
			while (true) {
				int read = input.read(buffer, 0, 65536);
				if (read < 0) {
					break;
				}
				output.write(buffer, 0, read);
			}
		} catch (Throwable e) {
			AutoCloseableKt.closeFinally(input, e);
			throw e;
		}
		AutoCloseableKt.closeFinally(input, null);
		return Unit.INSTANCE;
	}
}
