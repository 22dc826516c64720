package unnamed;

import androidx.compose.ui.Modifier;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The constant icon contents of icon buttons: cases 0 and 14 the back arrow with its label, 9 the
 * plus sign, 12 and 13 a web app's bar (refresh, its menu). Moved from the merged class ScreenContent (not built yet), with its constructor.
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
                    fk3.c(ActivityExtensions.painter(R.drawable.ic_action_plus, 0, composer11), ActivityExtensions.string(R.string.workspace_new, composer11), null, 0L, composer11, 8, 12);
                } else {
                    composer11.Q();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                p53 composer14 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer14.N(intValue & 1, (intValue & 3) != 2)) {
                    // Cases 12 and 13 size the icon at 20.0f through ct6.k. With the modifier
                    // given, the last two arguments become 392 and 8 instead of 8 and 12.
                    Modifier modifier = Sizes.size(Modifier.Companion, 20.0f);
                    fk3.c(ActivityExtensions.painter(R.drawable.ic_action_refresh, 0, composer14), ActivityExtensions.string(R.string.action_refresh, composer14), modifier, 0L, composer14, 392, 8);
                } else {
                    composer14.Q();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                p53 composer15 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer15.N(intValue & 1, (intValue & 3) != 2)) {
                    Modifier modifier = Sizes.size(Modifier.Companion, 20.0f);
                    fk3.c(ActivityExtensions.painter(R.drawable.more, 0, composer15), ActivityExtensions.string(R.string.web_app_menu, composer15), modifier, 0L, composer15, 392, 8);
                } else {
                    composer15.Q();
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
