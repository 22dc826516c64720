package unnamed;

/**
 * An action on the downloads list (DownloadOptions: the options of one recorded download). Nothing
 * in the tree creates or takes one yet.
 */
public interface DownloadAction {
}
