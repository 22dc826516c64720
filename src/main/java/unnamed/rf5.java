/*
 * Exposes four float values, two of which depend on a b14 direction argument.
 */
package unnamed;

public interface rf5 {
    float a();

    float b(b14 direction);

    float c(b14 direction);

    float d();
}
