/*
 * Exposes the shared Constants instance to implementers as a constant.
 */
package unnamed;

public interface Defaults {
   public static final Constants defaultValue = Constants.INSTANCE;
}
