/*
 * Reports the wrapped clock's elapsed time, passing the cached flag fixed at construction on every
 * read.
 */
package unnamed;

public final class ElapsedTimeSource implements TimeSource {

    public final DurationProvider clock;
    public final boolean cached;

    public ElapsedTimeSource(DurationProvider clock, boolean cached) {
        this.clock = clock;
        this.cached = cached;
    }

    @Override
    public final long getValue() {
        return this.clock.elapsedTime(this.cached);
    }
}
