/*
 * Gives a preview a camera surface once it exists at the requested size, by tracking a
 * SurfaceHolder's lifecycle. surfaceChanged records the real size and tries to attach.
 * tryAttachSurface gives the surface to the current SurfaceSession only when the session exists,
 * it is not yet attached and the sizes match. surfaceDestroyed either signals or releases the
 * session, keeps it as pendingSession and clears all per-surface state. surfaceCreated then
 * finishes that pending session.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Objects;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final SurfaceViewPreview owner;
    /**
     * True from a successful attach until the surface is destroyed, so a session is given the
     * surface at most once.
     */
    public boolean attached;
    public Size surfaceSize;
    public Size requestedSize;
    public SurfaceSession surfaceSession;
    public SurfaceCompleter completer;
    /**
     * Set by surfaceDestroyed and cleared only when surfaceCreated completes the pending session.
     */
    public boolean destroyedPending = false;
    public SurfaceSession pendingSession;

    public SurfaceCallback(SurfaceViewPreview preview) {
        this.owner = preview;
        this.attached = false;
    }

    public final void releaseSession() {
        SurfaceSession session = this.surfaceSession;
        if (session != null) {
            AppUtils.logDebug("SurfaceViewImpl");
            // The completer is cancelled only when release() reports it released the session.
            if (!session.release()) {
                return;
            }
            SurfaceCompleter completer = this.completer;
            if (completer != null) {
                completer.cancel();
            }
        }
    }

    public final boolean tryAttachSurface() {
        SurfaceViewPreview preview = this.owner;
        Surface surface = preview.surfaceView.getHolder().getSurface();
        // Objects.equals treats two null sizes as equal, so the session check is what blocks an
        // attach before any size is known. For example, with 1920x1080 requested, a surfaceChanged
        // of 1280x720 does not attach, but a later 1920x1080 does.
        if (this.attached || this.surfaceSession == null || !Objects.equals(this.requestedSize, this.surfaceSize)) {
            return false;
        }
        AppUtils.logDebug("SurfaceViewImpl");
        // Surface-use results are delivered on the main thread of the surface view's context and
        // passed to the current completer.
        this.surfaceSession.provide(surface, ContextExecutors.mainExecutor(preview.surfaceView.getContext()), new CompleterCallback(this.completer, (byte) 4));
        this.attached = true;
        // The preview's flag is set before onSurfaceAttached so the preview already sees itself as
        // attached when notified.
        preview.surfaceAttached = true;
        preview.onSurfaceAttached();
        return true;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        AppUtils.logDebug("SurfaceViewImpl");
        // Records the real size first so tryAttachSurface compares against it.
        this.surfaceSize = new Size(width, height);
        tryAttachSurface();
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        AppUtils.logDebug("SurfaceViewImpl");
        // Only a surface recreated after a destroy that left a session behind has work to do.
        if (!this.destroyedPending || this.pendingSession == null) {
            return;
        }
        SurfaceSession session = this.pendingSession;
        session.release();
        // Completes the old session's completion with null once it is released, then clears the
        // pending state.
        session.completion.set(null);
        this.pendingSession = null;
        this.destroyedPending = false;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        AppUtils.logDebug("SurfaceViewImpl");
        // An attached session is told its surface is no longer valid instead of being released,
        // because it already holds the surface. A session never attached is released outright.
        if (this.attached) {
            SurfaceSession session = this.surfaceSession;
            if (session != null) {
                AppUtils.logDebug("SurfaceViewImpl");
                session.invalidation.signal();
            }
        } else {
            releaseSession();
        }
        this.destroyedPending = true;
        SurfaceSession lastSession = this.surfaceSession;
        if (lastSession != null) {
            // A null current session leaves any earlier pendingSession in place.
            this.pendingSession = lastSession;
        }
        this.attached = false;
        // Clears every per-surface field so a later surfaceChanged cannot attach until a new
        // session and size are supplied.
        this.surfaceSession = null;
        this.completer = null;
        this.surfaceSize = null;
        this.requestedSize = null;
    }
}
