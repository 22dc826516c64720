/*
 * Callback given a c07 node, an active flag and a float value.
 */
package unnamed;

public interface FloatTripleListener {
    void onChanged(c07 node, boolean active, float value);
}
