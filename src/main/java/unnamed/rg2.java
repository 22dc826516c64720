/*
 * Checks a CharSequence range from start to end against an x08 match and returns a boolean. It
 * also exposes f.
 */
package unnamed;

public interface rg2 {
    Object f();

    boolean l(CharSequence text, int start, int end, x08 match);
}
