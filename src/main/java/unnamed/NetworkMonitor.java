package unnamed;

import android.net.ConnectivityManager;

import kotlinx.coroutines.CoroutineScope;

/**
 * Watches whether the network is metered (searchEngineProvider); the download engine holds
 * Wi-Fi-only downloads while it is. Only constructed in the build.
 */
public final class NetworkMonitor {
    public final CoroutineScope scope;
    public final ConnectivityManager connectivityManager;
    public final SettingsStore settings;

    public NetworkMonitor(CoroutineScope scope, ConnectivityManager connectivityManager, SettingsStore settings) {
        this.scope = scope;
        this.connectivityManager = connectivityManager;
        this.settings = settings;
    }
}
