package unnamed;

/**
 * The update download's progress as the progress bar reads it (kind 1), and a library item's
 * watched share of its duration (kind 16).
 */
public final class ProgressLambda implements s33 {
    public final Float progress;
    public final Long position;
    public final MediaItem item;

    public ProgressLambda(Float progress, byte kind) {
        this.progress = progress;
        this.position = null;
        this.item = null;
    }

    public ProgressLambda(Long position, MediaItem item, byte kind) {
        this.progress = null;
        this.position = position;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        if (item != null) {
            return item.duration == 0 ? 0.0F : Math.max(0.0F, Math.min(1.0F, (float) position / item.duration));
        }
        return progress;
    }
}
