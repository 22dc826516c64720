/*
 * A value wrapper that holds one DownloadEntry as a DownloadAction; equals, hashCode and toString
 * all come from that entry alone, so two wrappers over equal entries are interchangeable, and a
 * null entry makes equals and hashCode throw.
 */
package unnamed;

public final class DownloadOptions implements DownloadAction {
    public final DownloadEntry downloadOptionsDialog;

    public DownloadOptions(DownloadEntry downloadOptionsDialog) {
        this.downloadOptionsDialog = downloadOptionsDialog;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadOptions)) {
            return false;
        }
        return this.downloadOptionsDialog.equals(((DownloadOptions) obj).downloadOptionsDialog);
    }

    @Override
    public final int hashCode() {
        return this.downloadOptionsDialog.hashCode();
    }

    @Override
    public final String toString() {
        return "DownloadOptions(downloadOptionsDialog=" + this.downloadOptionsDialog + ")";
    }
}
