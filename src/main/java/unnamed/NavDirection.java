/*
 * The two ways a history move can go.
 */
package unnamed;

public enum NavDirection {
    BACK,
    FORWARD
}
