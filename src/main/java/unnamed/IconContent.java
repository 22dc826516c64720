package unnamed;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The constant icon contents of icon buttons: cases 0 and 14 the back arrow with its label, 9 the
 * plus sign. Moved from the merged class ScreenContent (not built yet), with its constructor.
 */
public final class IconContent implements Function2<Object, Object, Object> {
    public final byte classId;

    public IconContent(byte b) {
        this.classId = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                p53 composer2 = (p53) obj;
                int intValue = (Integer) obj2;
                // N gets bit 0 of the flags and whether the low two bits differ from 2; for flags
                // 2 the second argument is false. When N returns false, Q is called and nothing is
                // drawn.
                if (composer2.N(intValue & 1, (intValue & 3) != 2)) {
                    // Case 14 draws the same icon and label, so keep the two in step if one
                    // changes.
                    fk3.c(ActivityExtensions.painter(R.drawable.ic_action_back, 0, composer2), ActivityExtensions.string(R.string.action_back, composer2), null, 0L, composer2, 8, 12);
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                p53 composer11 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer11.N(intValue & 1, (intValue & 3) != 2)) {
                    // This is the only case that passes null where the label goes elsewhere, and
                    // its second-to-last argument is 56 instead of 8.
                    fk3.c(ActivityExtensions.painter(R.drawable.ic_action_plus, 0, composer11), null, null, 0L, composer11, 56, 12);
                } else {
                    composer11.Q();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                p53 composer16 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer16.N(intValue & 1, (intValue & 3) != 2)) {
                    fk3.c(ActivityExtensions.painter(R.drawable.ic_action_back, 0, composer16), ActivityExtensions.string(R.string.action_back, composer16), null, 0L, composer16, 8, 12);
                } else {
                    composer16.Q();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("IconContent case " + this.classId);
        }
    }
}
