/*
 * Wraps another stream and shifts its times by offsetUs. When g returns -4, the offset is added to
 * buffer.l0, and m receives j minus the offset. With offset 1000, m(5000) becomes source.m(4000).
 * Other calls pass through unchanged.
 */
package unnamed;

public final class OffsetSampleStream implements uc6 {
    public final uc6 source;
    public final long offsetUs;

    public OffsetSampleStream(uc6 stream, long j) {
        this.source = stream;
        this.offsetUs = j;
    }

    @Override
    public final boolean a() {
        return this.source.a();
    }

    @Override
    public final int b() {
        return this.source.b();
    }

    @Override
    public final int g(BookmarkMessenger bookmarkMessenger, fs1 buffer, int i) {
        int g = this.source.g(bookmarkMessenger, buffer, i);
        if (g == -4) {
            buffer.l0 += this.offsetUs;
        }
        return g;
    }

    @Override
    public final void l() {
        this.source.l();
    }

    @Override
    public final int m(long j) {
        return this.source.m(j - this.offsetUs);
    }
}
