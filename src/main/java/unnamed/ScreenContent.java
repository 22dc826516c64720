/*
 * Supplies many small composable bodies, and a few pass-through callbacks, from one Function2
 * class whose byte id picks the body. Ids 2, 3 and 21 draw an icon with a label through fk3.c. Ids
 * 15 to 23, except 21, draw one string through Texts.text, and id 24 draws nothing. Ids 25 to 28
 * hand both arguments to Compose node setters. Every other id, including 0, 1, 4 to 14 and any
 * negative byte, reaches the default, which adds a coroutine context element.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Each instance draws one fixed piece of content chosen by classId. Any id above 28 falls into the
 * default branch.
 * Library names renamed in place: i43 = Function2 (n = invoke), Unit.INSTANCE = Unit.INSTANCE, fx2.G/M =
 * ActivityExtensions.painter/string, ko7.b = Texts.text. Ids 25 to 28 are Compose's node setters
 * (ComposeUiNode's SetModifier, SetResolvedCompositionLocals, SetMeasurePolicy, SetCompositeKeyHash)
 * and the default is kotlin's CoroutineContext.plus of one element: they hand on to the libraries.
 */
public final class ScreenContent implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction. Any byte is accepted, and a value with no matching case goes to the
     * default branch.
     */
    public final byte classId;

    public ScreenContent(byte b) {
        this.classId = b;
    }

    /**
     * For ids 0 to 24, obj is the composer and obj2 an int flags value. Ids 25 to 28 and the
     * default read the two arguments as other types, so callers must pass the pair that fits the
     * id. Every branch except the default returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each drawing case first calls N with bit 0 of the flags and whether bits 0–1 differ from
        // 2. Flags 3 gives N(1, true), and flags 2 gives N(0, false); a false answer leads only to
        // Q.
        switch (this.classId) {
            // Cases 0, 9 and 14 moved to IconContent
            // Case 1 moved to VaultFixedTexts.
            case 2: {
                p53 composer4 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer4.N(intValue & 1, (intValue & 3) != 2)) {
                    // fk3.c gets the painter and the title string, then null and 0L for the next
                    // two arguments, then 8 and 12 as trailing ints. Id 3 passes the same pair.
                    fk3.c(ActivityExtensions.painter(R.drawable.ic_restore, 0, composer4), ActivityExtensions.string(R.string.recovery_title, composer4), null, 0L, composer4, 8, 12);
                } else {
                    composer4.Q();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                p53 composer5 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer5.N(intValue & 1, (intValue & 3) != 2)) {
                    fk3.c(ActivityExtensions.painter(R.drawable.more, 0, composer5), ActivityExtensions.string(R.string.vault_title, composer5), null, 0L, composer5, 8, 12);
                } else {
                    composer5.Q();
                }
                return Unit.INSTANCE;
            }
            // Cases 4, 5, 6, 7, 8 moved to VaultFixedTexts.
            // Cases 10, 11 moved to VaultFixedTexts.
            // Cases 12, 13 moved to IconContent.
            case 15: {
                p53 composer17 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer17.N(intValue & 1, (intValue & 3) != 2)) {
                    // Unlike id 16, this passes field a of the ec1 read through
                    // composer17.j(gc1.a) as the third argument. Its last mask is 262138 instead
                    // of 262142, so the two differ only in bit 2, which is 4.
                    Texts.text(ActivityExtensions.string(R.string.space_group_new, composer17), null, ((ec1) composer17.j(gc1.a)).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262138);
                } else {
                    composer17.Q();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                p53 composer18 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer18.N(intValue & 1, (intValue & 3) != 2)) {
                    // Ids 16 to 20, 22 and 23 make this same call with 0L as the third argument
                    // and 262142 as the last mask. They differ only in the string resource.
                    Texts.text(ActivityExtensions.string(R.string.space_group_new, composer18), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.Q();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                p53 composer19 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer19.N(intValue & 1, (intValue & 3) != 2)) {
                    Texts.text(ActivityExtensions.string(R.string.space_proxy_custom, composer19), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.Q();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                p53 composer20 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer20.N(intValue & 1, (intValue & 3) != 2)) {
                    Texts.text(ActivityExtensions.string(R.string.space_proxy_added, composer20), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.Q();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                p53 composer21 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer21.N(intValue & 1, (intValue & 3) != 2)) {
                    Texts.text(ActivityExtensions.string(R.string.space_latitude, composer21), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.Q();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                p53 composer22 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer22.N(intValue & 1, (intValue & 3) != 2)) {
                    Texts.text(ActivityExtensions.string(R.string.space_longitude, composer22), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.Q();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                p53 composer23 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer23.N(intValue & 1, (intValue & 3) != 2)) {
                    // Compared with ids 2 and 3, the fourth argument is field a of the ec1 from
                    // composer23.j(gc1.a) instead of 0L. The last int is 4 instead of 12, which
                    // drops bit 3 (8).
                    fk3.c(ActivityExtensions.painter(R.drawable.ic_shuffle, 0, composer23), ActivityExtensions.string(R.string.fingerprint_regenerate, composer23), null, ((ec1) composer23.j(gc1.a)).a, composer23, 8, 4);
                } else {
                    composer23.Q();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                p53 composer24 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer24.N(intValue & 1, (intValue & 3) != 2)) {
                    Texts.text(ActivityExtensions.string(R.string.space_cookie_hint, composer24), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.Q();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                p53 composer25 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer25.N(intValue & 1, (intValue & 3) != 2)) {
                    Texts.text(ActivityExtensions.string(R.string.space_tabs_hint, composer25), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                } else {
                    composer25.Q();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                p53 composer26 = (p53) obj;
                int intValue = (Integer) obj2;
                // Id 24 emits no content and only calls Q when N returns false.
                if (!composer26.N(intValue & 1, (intValue & 3) != 2)) {
                    composer26.Q();
                }
                return Unit.INSTANCE;
            }
            case 25:
                // Cases 25 to 28 cast the setter to Function2, pass both arguments on unchanged
                // and return its result.
                return ((Function2) ComposeUiNode.Companion.getSetModifier()).invoke(obj, obj2);
            case 26:
                return ((Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals()).invoke(obj, obj2);
            case 27:
                return ((Function2) ComposeUiNode.Companion.getSetMeasurePolicy()).invoke(obj, obj2);
            case 28:
                return ((Function2) ComposeUiNode.Companion.getSetCompositeKeyHash()).invoke(obj, obj2);
            default:
                // obj must be a CoroutineContext and obj2 an Element, or the casts throw
                // ClassCastException. The result here is the combined context.
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
        }
    }
}
