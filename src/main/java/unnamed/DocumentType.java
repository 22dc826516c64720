package unnamed;

import java.util.List;

/** The document kinds the document viewer shows, with their MIME types and file extensions. */
public enum DocumentType {
    PDF(List.of("application/pdf"), List.of("pdf"), null),
    TEXT(List.of("text/plain", "text/csv", "text/markdown", "application/json", "application/xml", "text/xml"),
            List.of("txt", "text", "log", "csv", "md", "json", "xml"), null),
    ZIP(List.of("application/zip", "application/x-zip-compressed"), List.of("zip"), ArchiveFormat.ZIP),
    RAR(List.of("application/vnd.rar", "application/x-rar-compressed", "application/x-rar"), List.of("rar"), ArchiveFormat.RAR);

    public final List<String> mimeTypes;
    public final List<String> extensions;
    // The archive reader of an archive kind, null for the others.
    public final ArchiveFormat archiveFormat;

    DocumentType(List<String> mimeTypes, List<String> extensions, ArchiveFormat archiveFormat) {
        this.mimeTypes = mimeTypes;
        this.extensions = extensions;
        this.archiveFormat = archiveFormat;
    }
}
