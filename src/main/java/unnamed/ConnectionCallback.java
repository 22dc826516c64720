package unnamed;

/**
 * Called by {@link BoundServiceListener} each time its service connects.
 */
public interface ConnectionCallback {
    void call();
}
