/*
 * A byte-tagged object that acts as a response, codec and state factory, plus static helpers that
 * only throw. createState ignores the tag, create moves one handle of a text selection, and
 * createCodecs picks its codec by the tag. throwIo and throwIoJoined raise a checked IOException
 * from methods that declare none by routing it through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.util.NoSuchElementException;

public final class Kinds implements ResponseFactory2, CodecFactory, StateFactory {
    public static final Kinds KIND_8 = new Kinds((byte) 8);
    public static final Kinds KIND_9 = new Kinds((byte) 9);
    public static final Kinds KIND_10 = new Kinds((byte) 10);
    public static final Kinds KIND_11 = new Kinds((byte) 11);
    public static final Kinds KIND_12 = new Kinds((byte) 12);
    public final byte kind;

    public Kinds(byte b) {
        this.kind = b;
    }

    public Kinds(KindMarker marker) {
        this.kind = 16;
    }

    /**
     * The message comes first, so throwIo(5, "bad: ") fails with "bad: 5".
     */
    public static void throwIo(Object value, String message) {
        try {
            // The catch receives the IOException just built and rethrows it unchanged.
            throw new IOException(new StringBuilder(message).append(value).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalArgumentJoined(String message, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwIoJoined(String message, Object first, Object second, Object third) {
        try {
            String text = new StringBuilder(message).append(first).append(second).append(third).toString();
            throw new IOException(text);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgument(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text.toString());
    }

    // throwNoSuchElement moved to StateChecks.java.

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    @Override
    public FactoryState createState(StateContext context) {
        return new FactoryState(context, BaseValues.DEFAULT);
    }

    @Override
    public Selection create(SelectionLayout layout) {
        Selection previous = (Selection) layout.previousSelection;
        SelectableInfo info = (SelectableInfo) layout.selectable;
        // With no earlier selection, a fresh one is made from the layout.
        if (previous == null) {
            return TimeoutKt.selectionFor(layout, PolicyKind.TOP_POLICY);
        }
        // Anchor of the handle being moved, compared against its adjusted position below.
        SelectionAnchor movedAnchor = previous.end;
        SelectionAnchor startAnchor = previous.start;
        SelectionAnchor adjusted;
        SelectionAnchor endAnchor;
        // Only the anchor of the handle being dragged is adjusted; the other is kept from the
        // earlier selection.
        if (layout.startHandle) {
            adjusted = TimeoutKt.adjustAnchor(layout, info, startAnchor);
            endAnchor = movedAnchor;
            movedAnchor = startAnchor;
            startAnchor = adjusted;
        } else {
            adjusted = TimeoutKt.adjustAnchor(layout, info, movedAnchor);
            endAnchor = adjusted;
        }
        // A handle that did not move returns the same earlier Selection object.
        if (Equality.areEqual(adjusted, movedAnchor)) {
            return previous;
        }
        // The selection is crossed when the layout says so, or when it is collapsed with start
        // past end, for example start offset 7 and end offset 3.
        boolean crossed = layout.crossStatus() == CrossStatus.CROSSED
                || layout.crossStatus() == CrossStatus.COLLAPSED && startAnchor.offset > endAnchor.offset;
        return TimeoutKt.finish(new Selection(startAnchor, endAnchor, crossed), layout);
    }

    @Override
    public CodecPlugin[] createCodecs() {
        switch (this.kind) {
            // Only tag 13 gets the configured codec; every other tag, including all five constants
            // and the marker constructor's 16, gets a pass-through codec.
            case 13:
                DurationValue duration = new DurationValue(0L);
                ConstantList emptyList = ListConstants.EMPTY;
                IndexSequence sequence = IndexSequence.EMPTY;
                IndexSpec indexSpec = new IndexSpec(0, sequence);
                ParserHolder parserHolder = ParserDefaults.DEFAULT;
                return new CodecPlugin[]{new ConfiguredCodec(1, 1, parserHolder, duration, indexSpec)};
            default:
                return new CodecPlugin[]{new PassthroughCodec()};
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does no runtime check and the original exception propagates as
        // is.
        throw (T) thrown;
    }
}
