/*
 * Holds the arguments of a RenderSectionList call and replays it when invoked with a Composer2 and
 * an Integer, returning Unit. Every replay passes the same stored values; only the flags are
 * recomputed.
 */
package unnamed;

import java.util.List;

public final class ProcessorInvoker implements Function2 {
    public final String tag;
    public final List items;
    public final ActionDispatcher2 sink;
    public final String label;
    public final Function2 onStart;
    public final Function2 onEnd;
    public final int flags;
    public final byte mode;

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // The lowest bit is set on the stored flags before ColorUtils.updateChangedFlags converts
        // them.
        int f0 = ColorUtils.updateChangedFlags(flags | 1);
        RecoveryBackupHelper.RenderSectionList(
                tag,
                items,
                sink,
                label,
                onStart,
                onEnd,
                (Composer2) composer,
                f0,
                mode
        );
        return Unit.INSTANCE;
    }

    public ProcessorInvoker(
            String tag,
            List items,
            ActionDispatcher2 dispatcher,
            String label,
            Function2 onStart,
            Function2 onEnd,
            int flags,
            int mode
    ) {
        this.tag = tag;
        this.items = items;
        this.sink = dispatcher;
        this.label = label;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.flags = flags;
        // Narrowed to a byte, so values outside -128..127 wrap: 200 becomes -56.
        this.mode = (byte) mode;
    }
}
