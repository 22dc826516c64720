// Adapter: kotlin.io.FilesKt (File.deleteRecursively / File.readText / File.writeText) under the name the code uses.
package unnamed;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }

    // UTF-8, Kotlin's default charset for readText.
    public static String readText(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    // UTF-8, Kotlin's default charset for writeText.
    public static void writeText(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
