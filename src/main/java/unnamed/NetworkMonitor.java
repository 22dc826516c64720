package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Watches whether the network is metered (searchEngineProvider); the download engine holds
 * Wi-Fi-only downloads while it is.
 */
public final class NetworkMonitor {
    public final CoroutineScope scope;
    public final ConnectivityManager connectivityManager;
    public final SettingsStore settings;
    /**
     * True while the default network is metered (or while there is none: no network is no Wi-Fi).
     */
    public final MutableStateFlow<Boolean> isMetered;
    /**
     * True while the default network reaches the internet; tabs' WebViews follow it
     * (WebView.setNetworkAvailable).
     */
    public final MutableStateFlow<Boolean> isAvailable;

    public NetworkMonitor(CoroutineScope scope, ConnectivityManager connectivityManager, SettingsStore settings) {
        this.scope = scope;
        this.connectivityManager = connectivityManager;
        this.settings = settings;
        this.isMetered = StateFlowKt.MutableStateFlow(connectivityManager.isActiveNetworkMetered());
        this.isAvailable = StateFlowKt.MutableStateFlow(hasInternet(connectivityManager));
        // The monitor is an app-wide singleton, so the callback stays registered for the process.
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                isMetered.setValue(!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED));
                isAvailable.setValue(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
            }

            @Override
            public void onLost(Network network) {
                isMetered.setValue(NetworkMonitor.this.connectivityManager.isActiveNetworkMetered());
                isAvailable.setValue(hasInternet(NetworkMonitor.this.connectivityManager));
            }
        });
    }

    private static boolean hasInternet(ConnectivityManager manager) {
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
