/*
 * Builds two shared StyleValue constants once at class load, each from its own StyleFactory and
 * both with byte argument 0.
 */
package unnamed;

public abstract class StyleHolder {
    public static final StyleValue primary;
    public static final StyleValue secondary;

    static {
        StyleFactory primaryFactory = new StyleFactory((byte) 19);
        primary = new StyleValue(primaryFactory, (byte) 0);
        StyleFactory secondaryFactory = new StyleFactory((byte) 20);
        secondary = new StyleValue(secondaryFactory, (byte) 0);
    }
}
