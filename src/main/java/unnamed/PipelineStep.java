package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Single class holding many small functions; mode chooses one. Modes 0, 1, 2, 3, 6 and 18 only
 * cast their argument and return Unit.
 */
public final class PipelineStep implements Callback2 {
    public final byte mode;

    public PipelineStep(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o0) {
        switch (this.mode) {
            case 0: {

                FocusHandle fc = (FocusHandle) o0;

                return Unit.INSTANCE;

            }
            case 1: {

                List list = (List) o0;

                return Unit.INSTANCE;

            }
            case 2: {

                FocusHandle fc = (FocusHandle) o0;

                return Unit.INSTANCE;

            }
            case 3: {

                InputSource interactionSource = (InputSource) o0;

                return Unit.INSTANCE;

            }
            case 4: {

                // A link with any style set yields the original range plus a second range over the
                // same span carrying the style.
                SpanRange it = (SpanRange) o0;
                Object item = it.item;
                if (item instanceof StyledLink) {
                    LinkStyles styles = ((StyledLink) item).styles();
                    if (styles != null && (styles.style != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null)) {
                        LinkStyles linkStyles = ((StyledLink) it.item).styles();
                        TextStyleSpec style;
                        // A missing base style while another style is set falls back to a default
                        // TextStyleSpec.
                        if (linkStyles == null || (style = linkStyles.style) == null) {
                            style = new TextStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                    65535);
                        }
                        SpanRange[] ranges = new SpanRange[2];
                        int start = it.start;
                        int end = it.end;
                        ranges[0] = it;
                        ranges[1] = new SpanRange(start, end, style);
                        return Lists.of(ranges);
                    }
                }

                // Anything else is returned unchanged in a one-element list.
                return Lists.of(new SpanRange[]{it});

            }
            case 5: {

                PropertyReceiver fc = (PropertyReceiver) o0;
                fc.set(PropertyKeys.markerKey, Unit.INSTANCE);
                return Unit.INSTANCE;

            }
            case 6: {

                LayoutEvent it = (LayoutEvent) o0;

                return Unit.INSTANCE;

            }
            case 7: {

                TransferItem it = (TransferItem) o0;
                // Example: id "42" gives "offered-42"; the receive case gives "received-42".
                return "offered-".concat(it.id);

            }
            case 8: {

                TransferItem it = (TransferItem) o0;
                return "received-".concat(it.id);

            }
            // Case 9 moved to GlobPatternStep
            case 10: {

                NamedValue it = (NamedValue) o0;

                return it.name;

            }
            case 11: {

                Object[] args = new Object[]{(Byte) o0};
                // Two lowercase hex digits; a negative Byte has 256 added, so -1 gives "ff".
                return String.format("%02x", Arrays.copyOf(args, 1));

            }
            case 12: {

                String line = (String) o0;
                // False only for a "//" line containing the opening marker; every other line gives
                // true.
                return !StringPredicates.startsWith(line, "//", false) || !ScriptTemplates.contains(line, "==UserScript==", false);

            }
            case 13: {

                String line = (String) o0;

                // Same test for the closing marker.
                return !StringPredicates.startsWith(line, "//", false) || !ScriptTemplates.contains(line, "==/UserScript==", false);

            }
            case 14: {

                int it = (Integer) o0;

                // Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                return it + 1;

            }
            case 15: {

                ConfigFlags fc = (ConfigFlags) o0;
                // Mode 15 sets both flags; modes 16 and 19 set enabled only.
                fc.enabled = true;
                fc.locked = true;
                return Unit.INSTANCE;

            }
            case 16: {

                ConfigFlags fc = (ConfigFlags) o0;
                fc.enabled = true;
                return Unit.INSTANCE;

            }
            case 17: {

                ValuePair pair = (ValuePair) o0;
                // Formats "name: value" ending in CRLF; both parts must be Strings or the cast
                // throws.
                return ((String) pair.first) + ": " + ((String) pair.second) + "\r\n";

            }
            case 18: {

                Canvas2 canvas = (Canvas2) o0;

                return Unit.INSTANCE;

            }
            case 19: {

                ConfigFlags fc = (ConfigFlags) o0;
                fc.enabled = true;
                return Unit.INSTANCE;

            }
            case 20: {

                VaultFile it = (VaultFile) o0;

                return it.name;

            }
            case 21: {

                float f = (Float) o0;
                return new FloatVector(f);

            }
            case 22: {

                int it = (Integer) o0;
                return new FloatVector((float)it);

            }
            case 23: {

                FloatVector v = (FloatVector) o0;

                // Truncates toward zero: 2.7 becomes 2, -2.7 becomes -2.
                return (int)v.value;

            }
            case 24: {

                FloatEquality fe = (FloatEquality) o0;

                return new FloatVector(fe.value);

            }
            case 25: {

                FloatVector v = (FloatVector) o0;

                return new FloatEquality(v.value);

            }
            case 26: {

                PackedOffset offset = (PackedOffset) o0;
                // x sits in the high 32 bits and y in the low 32, as float bit patterns.
                float x = Float.intBitsToFloat((int)(offset.packed >> 32));
                float y =  Float.intBitsToFloat((int)(offset.packed & 4294967295L));
                return new FloatVector2(x, y);

            }
            case 27: {

                FloatVector2 vector = (FloatVector2) o0;
                float x = vector.x;
                float y = vector.y;
                // The low-half mask stops a negative y's sign extension from overwriting x; raw
                // bits keep NaN patterns intact.
                return new PackedOffset((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L);

            }
            case 28: {

                PackedSize size = (PackedSize) o0;
                float x = Float.intBitsToFloat((int)(size.packed >> 32));
                float y = Float.intBitsToFloat((int)(size.packed & 4294967295L));
                return new FloatVector2(x, y);

            }
            default: {

                FloatVector2 vector = (FloatVector2) o0;
                float x = vector.x;
                float y = vector.y;
                // Same packing as the offset case, producing a PackedSize.
                return new PackedSize((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L);

            }
        }
    }
}
