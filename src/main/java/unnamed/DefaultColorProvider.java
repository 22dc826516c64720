/*
 * Holds one shared LocalKey built from the DefaultsHolder instance.
 */
package unnamed;

public abstract class DefaultColorProvider {
    public static final LocalKey defaultColors;

    static {
        DefaultsHolder holder = DefaultsHolder.instance;
        defaultColors = new LocalKey(holder, ((byte)0));
    }
}
