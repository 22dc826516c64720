// Stand-in: the device camera's info (CameraX's CameraInfo as the code reads it): whether it has a flash unit.
package unnamed;

public final class CameraDetails {
    public static final class FlashUnit {
        private final boolean available;

        FlashUnit(boolean available) {
            this.available = available;
        }

        public boolean isAvailable() {
            return available;
        }
    }

    public final FlashUnit flashUnit;

    public CameraDetails(boolean hasFlash) {
        this.flashUnit = new FlashUnit(hasFlash);
    }
}
