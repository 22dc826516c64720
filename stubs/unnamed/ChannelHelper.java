// Adapter: the API guard (a no-op on API 26+) that precedes NotificationChannel use, under the name ChannelHelper.
package unnamed;

public final class ChannelHelper {
    private ChannelHelper() {
    }

    public static void ensureCreated() {
    }
}
