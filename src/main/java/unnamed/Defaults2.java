/*
 * Holds one shared DefaultLambdas constant, built from the byte 15.
 */
package unnamed;

public interface Defaults2 {
    DefaultLambdas defaultValue = new DefaultLambdas((byte) 15);
}
