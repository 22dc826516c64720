/*
 * A table of small one-argument functions, where the mode fixed at construction chooses which one
 * invoke runs. The groups are: expanding link styles for annotated ranges, setting semantics
 * markers and config flags, testing lines against userscript header markers, formatting hex bytes
 * and header lines, and converting in both directions between Compose values (floats, ints, Dp,
 * Offset, Size) and animation vectors. Each case casts its argument to the type it expects, so a
 * mismatched argument throws ClassCastException. Any mode without its own case, including 7 to 9,
 * negatives and values above 28, runs the default Size conversion.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.unit.Dp;

import com.zenveria.app.vault.VaultItem;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Single class holding many small functions; mode chooses one. Modes 0, 1, 2, 3, 6 and 18 only
 * cast their argument and return Unit.
 * Library names renamed in place (Compose's own lambdas: link styles, vector converters):
 * FocusHandle = FocusProperties, InputSource = InteractionSource, SpanRange = AnnotatedString.Range,
 * StyledLink = LinkAnnotation, LinkStyles = TextLinkStyles, TextStyleSpec = SpanStyle, Lists.of =
 * CollectionsKt.listOf, PropertyReceiver = SemanticsPropertyReceiver, LayoutEvent = LayoutCoordinates,
 * ValuePair = Pair, VaultFile = VaultItem, Canvas2 = DrawScope, FloatVector = AnimationVector1D, FloatVector2 =
 * AnimationVector2D, FloatEquality = Dp, PackedOffset = Offset, PackedSize = Size (boxed through
 * ComposeCalls).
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

                FocusProperties fc = (FocusProperties) o0;

                return Unit.INSTANCE;

            }
            case 1: {

                List list = (List) o0;

                return Unit.INSTANCE;

            }
            case 2: {

                FocusProperties fc = (FocusProperties) o0;

                return Unit.INSTANCE;

            }
            case 3: {

                InteractionSource interactionSource = (InteractionSource) o0;

                return Unit.INSTANCE;

            }
            case 4: {

                AnnotatedString.Range it = (AnnotatedString.Range) o0;
                Object item = it.getItem();
                // If the range's item is a LinkAnnotation with at least one non-null style among
                // default, focused, hovered and pressed, the result is the original range plus a
                // new range over the same start and end. That new range uses the link's default
                // style, or ComposeCalls.spanStyle() when the default style is null, for example
                // when only a hovered style is set.
                if (item instanceof LinkAnnotation) {
                    TextLinkStyles styles = ((LinkAnnotation) item).getStyles();
                    if (styles != null && (styles.getStyle() != null || styles.getFocusedStyle() != null || styles.getHoveredStyle() != null || styles.getPressedStyle() != null)) {
                        TextLinkStyles linkStyles = ((LinkAnnotation) it.getItem()).getStyles();
                        SpanStyle style;
                        if (linkStyles == null || (style = linkStyles.getStyle()) == null) {
                            style = ComposeCalls.spanStyle();
                        }
                        AnnotatedString.Range[] ranges = new AnnotatedString.Range[2];
                        int start = it.getStart();
                        int end = it.getEnd();
                        ranges[0] = it;
                        ranges[1] = new AnnotatedString.Range(style, start, end);
                        return CollectionsKt.listOf(ranges);
                    }
                }

                // Covers non-link items and links without any style: a one-element list holding
                // the original range.
                return CollectionsKt.listOf(new AnnotatedString.Range[]{it});

            }
            case 5: {

                SemanticsPropertyReceiver fc = (SemanticsPropertyReceiver) o0;
                // Marks the receiver by setting markerKey to Unit.
                fc.set(PropertyKeys.markerKey, Unit.INSTANCE);
                return Unit.INSTANCE;

            }
            case 6: {

                LayoutCoordinates it = (LayoutCoordinates) o0;

                return Unit.INSTANCE;

            }
            // Cases 7, 8 moved to TransferItemKey.
            // Case 9 moved to GlobPatternStep
            case 10: {

                NamedValue it = (NamedValue) o0;

                return it.name;

            }
            case 11: {

                Object[] args = new Object[]{(Byte) o0};
                // Formats the byte as two lowercase hex digits; (byte) 10 gives "0a", and (byte)
                // -1 gives "ff" because Formatter treats a negative Byte as unsigned.
                return String.format("%02x", Arrays.copyOf(args, 1));

            }
            case 12: {

                String line = (String) o0;
                // False only when the line both starts with "//" and contains "==UserScript==";
                // "// ==UserScript==" gives false and "var x" gives true.
                return !StringPredicates.startsWith(line, "//", false) || !ScriptTemplates.contains(line, "==UserScript==", false);

            }
            case 13: {

                String line = (String) o0;

                // The same test, but for the closing "==/UserScript==" marker line.
                return !StringPredicates.startsWith(line, "//", false) || !ScriptTemplates.contains(line, "==/UserScript==", false);

            }
            case 14: {

                int it = (Integer) o0;

                // Increments by one; Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                return it + 1;

            }
            case 15: {

                ConfigFlags fc = (ConfigFlags) o0;
                // Mode 15 sets both enabled and locked, while modes 16 and 19 set only enabled.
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

                Pair pair = (Pair) o0;
                return ((String) pair.getFirst()) + ": " + ((String) pair.getSecond()) + "\r\n";

            }
            case 18: {

                DrawScope canvas = (DrawScope) o0;

                return Unit.INSTANCE;

            }
            case 19: {

                ConfigFlags fc = (ConfigFlags) o0;
                fc.enabled = true;
                return Unit.INSTANCE;

            }
            case 20: {

                VaultItem it = (VaultItem) o0;

                return it.getName();

            }
            case 21: {

                float f = (Float) o0;
                return new AnimationVector1D(f);

            }
            case 22: {

                int it = (Integer) o0;
                return new AnimationVector1D((float)it);

            }
            case 23: {

                AnimationVector1D v = (AnimationVector1D) o0;

                // The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
                return (int)v.getValue();

            }
            case 24: {

                Dp fe = (Dp) o0;

                return new AnimationVector1D(fe.getValue());

            }
            case 25: {

                AnimationVector1D v = (AnimationVector1D) o0;

                return ComposeCalls.boxDp(v.getValue());

            }
            case 26: {

                Offset offset = (Offset) o0;
                // Offset packs x's raw float bits in the high 32 bits and y's in the low 32;
                // Offset(1f, 2f) holds 0x3F800000_40000000, which unpacks back to 1 and 2.
                float x = Float.intBitsToFloat((int)(offset.getPackedValue() >> 32));
                float y =  Float.intBitsToFloat((int)(offset.getPackedValue() & 4294967295L));
                return new AnimationVector2D(x, y);

            }
            case 27: {

                AnimationVector2D vector = (AnimationVector2D) o0;
                float x = vector.getV1();
                float y = vector.getV2();
                // The mask keeps a negative y's sign-extended bits from overwriting x; -1f as y is
                // 0xBF800000 and must stay within the low half.
                return ComposeCalls.boxOffset((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L);

            }
            case 28: {

                Size size = (Size) o0;
                // Size uses the same packing, with width in the high half and height in the low
                // half.
                float x = Float.intBitsToFloat((int)(size.getPackedValue() >> 32));
                float y = Float.intBitsToFloat((int)(size.getPackedValue() & 4294967295L));
                return new AnimationVector2D(x, y);

            }
            default: {

                // Rebuilds a packed Size from the vector's two components, using the same masking
                // as mode 27.
                AnimationVector2D vector = (AnimationVector2D) o0;
                float x = vector.getV1();
                float y = vector.getV2();
                return ComposeCalls.boxSize((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L);

            }
        }
    }
}
