// Adapter: Compose's Int.sp (a packed TextUnit in sp, as TextUnits.sp makes it) under the name UnitsHelper.
package unnamed;

public final class UnitsHelper {
    private UnitsHelper() {
    }

    public static long sp(int value) {
        return TextUnits.sp(value);
    }
}
