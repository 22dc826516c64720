package unnamed;

import java.util.Locale;

/** Which document kind, if any, a file is: by its MIME type, else by its name's extension. */
public final class DocumentFormats {
    private DocumentFormats() {
    }

    public static DocumentType find(String name, String mimeType) {
        if (mimeType != null) {
            String mime = mimeType.toLowerCase(Locale.ROOT);
            for (DocumentType type : DocumentType.values()) {
                if (type.mimeTypes.contains(mime)) return type;
            }
        }
        if (name != null) {
            int dot = name.lastIndexOf('.');
            String extension = dot >= 0 ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
            for (DocumentType type : DocumentType.values()) {
                if (type.extensions.contains(extension)) return type;
            }
        }
        return null;
    }
}
