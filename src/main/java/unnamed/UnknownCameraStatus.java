/*
 * A CameraStatus variant exposed through a shared INSTANCE, whose toString returns its class name.
 */
package unnamed;

public final class UnknownCameraStatus extends CameraStatus {

    public static final UnknownCameraStatus INSTANCE = new UnknownCameraStatus();

    @Override
    public final String toString() {
        return "UnknownCameraStatus";
    }
}
