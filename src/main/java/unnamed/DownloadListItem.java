package unnamed;

import java.io.File;

/**
 * One row of the downloads list (DownloadsActivity, DownloadsScreen, the row ComposeLambda case 4),
 * made by DownloadsModel from a system DownloadManager row, an item of the app's download engine or
 * a row of the `download` table.
 */
public final class DownloadListItem {
    /**
     * The system DownloadManager's id (a Long), the app's engine's id (a String, DownloadManager2),
     * or null for a row of the `download` table.
     */
    public final Object taskId;
    public final Info info;
    public final Request request;
    public final DownloadStatus status;
    public final boolean waitingForWifi;
    public final boolean fileExists;
    public final long totalBytes;
    public final long downloadedBytes;
    public final long speed;

    public DownloadListItem(Object taskId, Info info, Request request, DownloadStatus status, boolean waitingForWifi, long totalBytes, long downloadedBytes, long speed) {
        this.taskId = taskId;
        this.info = info;
        this.request = request;
        this.status = status;
        this.waitingForWifi = waitingForWifi;
        this.fileExists = info.localUri != null && new File(info.localUri.replaceFirst("^file://", "")).isFile();
        this.totalBytes = totalBytes;
        this.downloadedBytes = downloadedBytes;
        this.speed = speed;
    }

    /** The share done, 0..1, or null while the size is unknown. */
    public Float progress() {
        return totalBytes > 0L ? Math.min(1.0F, downloadedBytes / (float) totalBytes) : null;
    }

    public FileType fileType() {
        return FileType.of(request.fileName);
    }

    /** Where the file is: its URL, title and local file URI (file://...). */
    public static final class Info {
        public final String url;
        public final String title;
        public final String localUri;

        public Info(String url, String title, String localUri) {
            this.url = url;
            this.title = title;
            this.localUri = localUri;
        }
    }

    /** What was asked for: the file name and the size as the request gave it. */
    public static final class Request {
        public final String fileName;
        public final String sizeLabel;

        public Request(String fileName, String sizeLabel) {
            this.fileName = fileName;
            this.sizeLabel = sizeLabel;
        }
    }
}
