package unnamed;

// Compile placeholder for helper A's WebViewFlags (drop at merge).
public final class WebViewFlags {
    public static boolean enabled;
}
