// Adapter: the display-derived bitmap sizes that the API 29 session bitmap loader avoids (DisplaySize(limits, count)).
package unnamed;

public final class DisplaySize {
    public final int[] sizes;

    public DisplaySize(int[] limits, int count) {
        this.sizes = java.util.Arrays.copyOf(limits, count);
    }
}
