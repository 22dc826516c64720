/*
 * Three-constant enum of color format kinds, with no fields or behavior beyond the constants.
 */
package unnamed;

public enum ColorFormat {
    UNKNOWN,
    DEFAULT,
    YUV;

    ColorFormat() {
    }
}
