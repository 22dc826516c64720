/*
 * Value wrapper around one HistoryOptionsDialog whose equality, hash code and text all come from
 * that dialog.
 */
package unnamed;

public final class HistoryOptionsState implements up0 {

    public final HistoryOptionsDialog historyOptionsDialog;

    public HistoryOptionsState(HistoryOptionsDialog historyOptionsDialog) {

        this.historyOptionsDialog = historyOptionsDialog;
    }

    /**
     * Two states are equal when they are the same object or when their dialogs are equal; a null
     * dialog here throws NullPointerException.
     */
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof HistoryOptionsState) {
                HistoryOptionsState historyOptionsState = (HistoryOptionsState) object;
                if (this.historyOptionsDialog.equals(historyOptionsState.historyOptionsDialog)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.historyOptionsDialog.hashCode();
    }

    public final String toString() {
        return "HistoryOptions(historyOptionsDialog=" + this.historyOptionsDialog + ")";
    }
}
