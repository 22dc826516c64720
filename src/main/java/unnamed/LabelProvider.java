package unnamed;

/**
 * The address (url) and the shown text (label) are separate accessors; nothing here ties one to the other.
 */
public abstract class LabelProvider {
    public abstract String url();

    public abstract String label();
}
