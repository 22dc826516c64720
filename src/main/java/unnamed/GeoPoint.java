package unnamed;

import kotlinx.serialization.MissingFieldException;

/**
 * A place a workspace's fingerprint reports as its geolocation (com.zenveria.app.workspace.fingerprint.GeoPoint,
 * stored by GeoPointSerializer): latitude and longitude are required, accuracy (metres) defaults to 30.
 */
public final class GeoPoint {
    public final double latitude;
    public final double longitude;
    public final double accuracy;

    /** The serializer's constructor: seen has bit 1, 2 and 4 for the elements read. */
    public GeoPoint(int seen, double latitude, double longitude, double accuracy) {
        if ((seen & 3) != 3) {
            throw new MissingFieldException((seen & 1) == 0 ? "latitude" : "longitude", "com.zenveria.app.workspace.fingerprint.GeoPoint");
        }
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = (seen & 4) != 0 ? accuracy : 30.0d;
    }
}
