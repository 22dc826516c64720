package unnamed;

/**
 * A DLNA media renderer found by discovery: its UDN, friendly name and the resolved control URLs of
 * its AVTransport service and, when it has one, its RenderingControl service (null otherwise).
 */
public final class CastDevice {
    public final String udn;
    public final String name;
    public final String avTransportUrl;
    public final String renderingControlUrl;

    public CastDevice(String udn, String name, String avTransportUrl, String renderingControlUrl) {
        this.udn = udn;
        this.name = name;
        this.avTransportUrl = avTransportUrl;
        this.renderingControlUrl = renderingControlUrl;
    }
}
