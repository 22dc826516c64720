package unnamed;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/** The device's address on the local network, where a renderer can reach the cast proxy. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * The IPv4 address of the Wi-Fi interface (wlan*), or null when the device is not on Wi-Fi. The
     * setting cast.address (e.g. 127.0.0.1) gives the address to use instead.
     */
    public static String wifiAddress() {
        String configured = System.getProperty("cast.address");
        if (configured != null) return configured;
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!network.isUp() || !network.getName().startsWith("wlan")) continue;
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) return address.getHostAddress();
                }
            }
        } catch (SocketException e) {
            // no interfaces to read
        }
        return null;
    }
}
