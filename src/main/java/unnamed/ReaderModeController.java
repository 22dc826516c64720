package unnamed;

/**
 * Built on the reader-mode model by ServiceProvider case 0 (the first commit names it
 * ExportRequest there, a name that stands for several unrelated classes).
 */
public final class ReaderModeController {
    public final ReaderModeModel model;

    public ReaderModeController(ReaderModeModel model) {
        this.model = model;
    }
}
