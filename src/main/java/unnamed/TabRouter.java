package unnamed;

/**
 * Module-provided routing table handed to OkHttpFactory (tabRouter).
 */
public final class TabRouter {
    public TabRouter() {
    }
}
