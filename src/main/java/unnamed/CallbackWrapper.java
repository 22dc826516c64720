/*
 * Holds one u33 callback, fixed at construction, as a SourceOwner.
 */
package unnamed;

public final class CallbackWrapper implements SourceOwner {
    public final u33 callback;

    public CallbackWrapper(u33 callback) {
        this.callback = callback;
    }
}
