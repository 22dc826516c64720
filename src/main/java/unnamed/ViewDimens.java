/*
 * Holds defaultSize, copied from ac0.k once when the class is initialized.
 */
package unnamed;

public abstract class ViewDimens {

    public static final float defaultSize;

    static {
        defaultSize = ac0.k;
    }
}
