/*
 * Wraps another BufferedLoader. Each call forwards to delegate and returns its answer unchanged,
 * so buffering, loading, sample reads, position and seeks behave exactly like the wrapped loader.
 * The list given at construction is stored as items through ImmutableList.copyOf.
 */
package unnamed;

import java.util.List;

public final class WrappedMediaSource implements BufferedLoader {
    public final BufferedLoader delegate;
    public final ImmutableList items;

    public WrappedMediaSource(BufferedLoader loader, List list) {
        this.delegate = loader;
        this.items = ImmutableList.copyOf(list);
    }

    @Override
    public final long getBufferedPositionUs() {
        return this.delegate.getBufferedPositionUs();
    }

    @Override
    public final boolean isLoading() {
        return this.delegate.isLoading();
    }

    @Override
    public final boolean readSample(LoadRequest request) {
        return this.delegate.readSample(request);
    }

    @Override
    public final long getPositionUs() {
        return this.delegate.getPositionUs();
    }

    @Override
    public final void seekTo(long j) {
        this.delegate.seekTo(j);
    }
}
