/*
 * Exposes the shared BrowserConfig.DEFAULT instance under a second class name.
 */
package unnamed;

public abstract class BrowserDefaults {
    public static final BrowserConfig DEFAULT = BrowserConfig.DEFAULT;
}
