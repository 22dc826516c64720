/*
 * Interface of 24 methods, most named by single letters, plus getInputSurface and release. The
 * signatures of l and o declare the checked SinkException, and k and r each take a listener.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

public interface rd8 {
    void a();

    void b();

    void c(float value);

    boolean d();

    boolean e(long time, FrameHandler handler);

    void f();

    void g();

    Surface getInputSurface();

    void h(long time);

    void i(int value);

    void j();

    void k(SinkListener listener);

    boolean l(TrackFormat format) throws SinkException;

    void m(boolean flag);

    void n(List items);

    void o(long position, long elapsed) throws SinkException;

    void p(boolean flag);

    boolean q(boolean flag);

    void r(FrameMetadataListener listener);

    void release();

    void s(Surface surface, SurfaceSize size);

    boolean t();

    void u(int type, long time, TrackFormat format, List items);

    void v();
}
