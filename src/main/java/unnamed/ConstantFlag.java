/*
 * A FlagBase that is always valid and never empty, normalizes to itself, and prints as FlagBase
 * prints.
 */
package unnamed;

public final class ConstantFlag extends FlagBase implements FlagContract {
    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final ConstantFlag normalize() {
        return this;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
