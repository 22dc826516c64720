/*
 * Groups a file name by the text after its last dot: of lowercases that extension and scans each
 * constant's list in declaration order, falling back to OTHER, whose list is empty.
 */
package unnamed;

import java.util.Locale;

/** The kind of a downloaded file by its name: the row's icon label and the list's group. */
public enum FileType {
    VIDEO("VID", "mp4", "mkv", "webm", "mov", "avi", "ts", "m3u8", "3gp"),
    AUDIO("AUD", "mp3", "m4a", "aac", "wav", "ogg", "flac", "opus"),
    IMAGE("IMG", "jpg", "jpeg", "png", "gif", "webp", "bmp", "svg"),
    DOCUMENT("DOC", "pdf", "txt", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "epub", "html", "htm", "md", "csv"),
    ARCHIVE("ZIP", "zip", "rar", "7z", "tar", "gz"),
    APP("APK", "apk"),
    OTHER("FILE");

    public final String label;
    private final String[] extensions;

    FileType(String label, String... extensions) {
        this.label = label;
        this.extensions = extensions;
    }

    public static FileType of(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // No dot, or a trailing dot, gives an empty extension and so OTHER; 'a.tar.gz' gives 'gz'
        // (ARCHIVE) and 'Clip.MP4' gives 'mp4' (VIDEO).
        String extension = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (FileType type : values()) {
            for (String known : type.extensions) {
                if (known.equals(extension)) {
                    return type;
                }
            }
        }
        return OTHER;
    }
}
