/*
 * Lets subclasses build a RecordBase with null passed for all ten constructor arguments.
 */
package unnamed;

public abstract class PlaceholderBase extends RecordBase {
    protected PlaceholderBase() {
        super(null, null, null, null, null, null, null, null, null, null);
    }
}
