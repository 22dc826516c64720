/*
 * Event with no fields: all SwitchSpace instances are equal, share hash 0 and print the same text.
 */
package unnamed;

public final class SwitchSpace implements SpaceEvent {
    public SwitchSpace() {
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof SwitchSpace;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "SwitchSpace(id=null)";
    }
}
