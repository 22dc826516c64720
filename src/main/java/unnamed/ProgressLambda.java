package unnamed;

/**
 * The update download's progress as the progress bar reads it (kind 1).
 */
public final class ProgressLambda implements s33 {
    public final Float progress;

    public ProgressLambda(Float progress, byte kind) {
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        return progress;
    }
}
