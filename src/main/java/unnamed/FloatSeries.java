/*
 * Base for an indexed float store; unless overridden it reports one value, and its empty form is a
 * SingleValueSeries holding 0.
 */
package unnamed;

public abstract class FloatSeries {
    public abstract void reset();
    public abstract float getValue(int index);
    public abstract void setValue(int index, float value);

    public int getSize() {
        return 1;
    }

    public FloatSeries createEmpty() {
        return new SingleValueSeries(0.0f);
    }
}
