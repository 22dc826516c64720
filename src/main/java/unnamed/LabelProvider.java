package unnamed;

/**
 * Name and label are separate accessors; nothing here ties one to the other.
 */
public abstract class LabelProvider {
    public abstract String getName();

    public abstract String getLabel();
}
