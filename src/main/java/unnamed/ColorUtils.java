package unnamed;

/**
 * active is set while a workspace switch is running; browser windows skip their workspace setup
 * then.
 */
public final class ColorUtils {
    public static volatile boolean active;

    private ColorUtils() {
    }
}
