/*
 * Forwards media load and DRM events raised by one child of a CompositeSource to the owner's
 * listeners, as if the owner had raised them. Each callback first calls maybeUpdateMediaPeriodId.
 * That call maps the child's window index and period id into the owner's terms, drops the event
 * when the period cannot be mapped, and swaps in new dispatchers when the mapping has changed.
 * Load events also have their start and end times translated by adjustEventTimes before dispatch.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventForwarder implements MediaEventListener, DrmEventListener {
    public final CompositeSource owner;
    /**
     * Both dispatchers share the owner's listener lists and differ only in window index and period
     * id, so they are replaced, not changed in place, when those differ.
     */
    public SourceEventDispatcher eventDispatcher;
    public DrmDispatcher drmDispatcher;
    public final Object windowId;

    public EventForwarder(CompositeSource owner, Object windowId) {
        this.owner = owner;
        SourceEventDispatcher events = owner.eventDispatcher;
        // Starts at window index 0 with no period; the first event with a different mapping
        // replaces it.
        this.eventDispatcher = new SourceEventDispatcher((CopyOnWriteArrayList) events.listeners, 0, null);
        DrmDispatcher drm = owner.drmDispatcher;
        this.drmDispatcher = new DrmDispatcher(drm.listeners, 0, null);
        this.windowId = windowId;
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, PeriodId periodId) {
        if (maybeUpdateMediaPeriodId(windowIndex, periodId)) {
            this.drmDispatcher.sessionReleased();
        }
    }

    @Override
    public final void onLoadStarted(int windowIndex, PeriodId periodId, LoadEventDetails details, LoadData data, int startReason) {
        if (maybeUpdateMediaPeriodId(windowIndex, periodId)) {
            SourceEventDispatcher dispatcher = this.eventDispatcher;
            LoadData adjusted = adjustEventTimes(data, periodId);
            dispatcher.dispatch(new LoadStartedCall(dispatcher, details, adjusted, startReason));
        }
    }

    // Maps the child's window index and period id to this source's and refreshes the dispatchers when they change
    public final boolean maybeUpdateMediaPeriodId(int windowIndex, PeriodId periodId) {
        // A null periodId marks a window-level event, which is kept and dispatched with no period.
        // A non-null id that the owner cannot map returns false, and the caller drops the event.
        Object id = this.windowId;
        CompositeSource source = this.owner;
        PeriodId childPeriodId;
        if (periodId != null) {
            childPeriodId = source.periodIdForChild(id, periodId);
            if (childPeriodId == null) {
                return false;
            }
        } else {
            childPeriodId = null;
        }
        int index = source.windowIndexForChild(windowIndex, id);
        SourceEventDispatcher events = this.eventDispatcher;
        // Objects.equals lets a null period match a null period, so window-level events reuse the
        // dispatcher.
        if (events.windowIndex != index || !Objects.equals((PeriodId) events.periodId, childPeriodId)) {
            this.eventDispatcher = new SourceEventDispatcher((CopyOnWriteArrayList) source.eventDispatcher.listeners, index, childPeriodId);
        }
        DrmDispatcher drm = this.drmDispatcher;
        if (drm.windowIndex != index || !Objects.equals(drm.periodId, childPeriodId)) {
            this.drmDispatcher = new DrmDispatcher(source.drmDispatcher.listeners, index, childPeriodId);
        }
        return true;
    }

    /**
     * Translates both media times with timeForChild. When neither time changes, the same LoadData
     * is returned; otherwise a copy is returned with only the two times replaced. periodId is not
     * used.
     */
    public final LoadData adjustEventTimes(LoadData data, PeriodId periodId) {
        long startTime = data.startTimeMs;
        long start = this.owner.timeForChild(startTime, this.windowId);
        long endTime = data.endTimeMs;
        long end = this.owner.timeForChild(endTime, this.windowId);
        if (start == startTime && end == endTime) {
            return data;
        }
        return new LoadData(data.dataType, data.trackType, data.format, data.selectionReason, data.selectionData, start, end);
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, PeriodId periodId, DrmKeyInfo info) {
        if (maybeUpdateMediaPeriodId(windowIndex, periodId)) {
            this.drmDispatcher.keysLoaded(info);
        }
    }

    @Override
    public final void onDrmSessionError(int windowIndex, PeriodId periodId, Exception exc) {
        if (maybeUpdateMediaPeriodId(windowIndex, periodId)) {
            this.drmDispatcher.sessionError(exc);
        }
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, LoadData data) {
        if (maybeUpdateMediaPeriodId(windowIndex, periodId)) {
            SourceEventDispatcher dispatcher = this.eventDispatcher;
            LoadData adjusted = adjustEventTimes(data, periodId);
            dispatcher.dispatch(new PairArgAction(dispatcher, adjusted, (byte) 26));
        }
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, PeriodId periodId, LoadData data) {
        if (maybeUpdateMediaPeriodId(windowIndex, periodId)) {
            SourceEventDispatcher dispatcher = this.eventDispatcher;
            LoadData adjusted = adjustEventTimes(data, periodId);
            PeriodId currentPeriodId = (PeriodId) dispatcher.periodId;
            // An upstream discard needs a period: this throws NullPointerException when the
            // dispatcher holds none.
            Objects.requireNonNull(currentPeriodId);
            dispatcher.dispatch(new TripleArgAction(dispatcher, currentPeriodId, adjusted, (byte) 4));
        }
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, PeriodId periodId, int state) {
        if (maybeUpdateMediaPeriodId(windowIndex, periodId)) {
            this.drmDispatcher.sessionAcquired(state);
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, PeriodId periodId, LoadEventDetails details, LoadData data) {
        if (maybeUpdateMediaPeriodId(windowIndex, periodId)) {
            SourceEventDispatcher dispatcher = this.eventDispatcher;
            LoadData adjusted = adjustEventTimes(data, periodId);
            // The same LoadFinishedCall serves both completion and cancellation; the last argument
            // is 1 here and 0 in onLoadCanceled.
            dispatcher.dispatch(new LoadFinishedCall(dispatcher, details, adjusted, (byte) 1));
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, PeriodId periodId, LoadEventDetails details, LoadData data) {
        if (maybeUpdateMediaPeriodId(windowIndex, periodId)) {
            SourceEventDispatcher dispatcher = this.eventDispatcher;
            LoadData adjusted = adjustEventTimes(data, periodId);
            dispatcher.dispatch(new LoadFinishedCall(dispatcher, details, adjusted, (byte) 0));
        }
    }

    @Override
    public final void onLoadError(int windowIndex, PeriodId periodId, LoadEventDetails details, LoadData data, IOException iOException, boolean wasCanceled) {
        if (maybeUpdateMediaPeriodId(windowIndex, periodId)) {
            SourceEventDispatcher dispatcher = this.eventDispatcher;
            LoadData adjusted = adjustEventTimes(data, periodId);
            dispatcher.dispatch(new LoadErrorCall(dispatcher, details, adjusted, iOException, wasCanceled));
        }
    }

    @Override
    public final void onDrmKeysRemoved(int windowIndex, PeriodId periodId) {
        if (maybeUpdateMediaPeriodId(windowIndex, periodId)) {
            this.drmDispatcher.keysRemoved();
        }
    }
}
