/*
 * Holds two shared constants: the ow made by l20.u(0) and ai1.OPTIONAL.
 */
package unnamed;

public abstract class Defaults3 {
   public static final ow zeroValue = l20.u(0);
   public static final ai1 optionalMode = ai1.OPTIONAL;
}
