/*
 * A callback whose kind chooses one of several actions, each applying the stored long position to
 * the argument it receives. The actions are drawing a circle, resuming a frame waiter, setting
 * cursor handle info, returning the position itself, or saving the position to preferences.
 */
package unnamed;

import java.util.Locale;

public final class TimedActionCommand implements Callback2 {
    public final byte kind;
    public final long position;

    public TimedActionCommand(long position, byte kind) {
        this.kind = kind;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o) {
        byte kind = this.kind;
        NoResult unit = NoResult.INSTANCE;
        long position = this.position;
        switch (kind) {
            case 0: {
                CacheDrawContext drawContext = (CacheDrawContext) o;
                // The upper 32 bits of the packed size hold the width
                float floatValue = Float.intBitsToFloat((int) (drawContext.params.size() >> 32)) / 2.0F;
                // floatValue is half the width and serves as the radius, so an area 48 px wide
                // gives 24.
                PathShape outline = DrawHelpers.outlineFor(drawContext, floatValue);
                IndexedLongAction callback = new IndexedLongAction(5, position);
                return drawContext.onDraw(new CircleDrawer(floatValue, outline, callback));
            }
            case 1: {
                FrameWaiter waiter = (FrameWaiter) o;
                Callback2 callback = waiter.onFrame;
                // Nothing happens unless both onFrame and the continuation are set. onFrame
                // receives the position, and anything it throws reaches the continuation as a
                // FailureResult instead of escaping.
                if (callback != null) {
                    PendingResult continuation = waiter.continuation;
                    if (continuation != null) {
                        Object obj;
                        try {
                            obj = callback.invoke(Long.valueOf(position));
                        } catch (Throwable th) {
                            obj = new FailureResult(th);
                        }
                        continuation.resumeWith(obj);
                    }
                }
                return unit;
            }
            // Case 2, the cast seek, moved to CastSeek.
            case 3: {
                PropertyReceiver receiver = (PropertyReceiver) o;
                PropertyKey key = SelectionKeys.HANDLE_INFO;
                HandleAnchor anchor = HandleAnchor.Middle;
                HandleKind handle = HandleKind.Cursor;
                // Stores a cursor-kind handle at position, with a middle anchor, under
                // HANDLE_INFO.
                receiver.set(key, new HandleInfo(handle, position, anchor, true));
                return unit;
            }
            case 4:
                return Long.valueOf(position);
            default: {
                // Every kind other than 0, 1, 3 and 4 lands here and saves the position under
                // SAVED_POSITION.
                PreferencesMap preferences = (PreferencesMap) o;
                preferences.set(PreferenceKeys.SAVED_POSITION, Long.valueOf(position));
                return unit;
            }
        }
    }
}
