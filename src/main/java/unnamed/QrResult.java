package unnamed;

/**
 * A decoded QR code: its text.
 */
public final class QrResult {
    public final String text;

    public QrResult(String text) {
        this.text = text;
    }
}
