/*
 * Callback that receives one float value together with a float array.
 */
package unnamed;

public interface FloatArrayListener {
    void onValues(float value, float[] values);
}
