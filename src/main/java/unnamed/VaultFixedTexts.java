/*
 * Each instance renders one fixed string resource, picked by the byte given at construction.
 * invoke casts its first argument to p53 and reads its second as an int of flags. N gets two
 * values taken from those flags. When it returns true the string is looked up and passed to
 * Texts.text; otherwise Q is called instead. Every handled case returns Unit, and any unhandled id
 * throws only when invoke runs.
 */
package unnamed;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The vault screen's fixed texts: 1 the delete question, 4 to 6 the top bar menu's items (biometric
 * unlock, a separate PIN, the recovery password), 7 and 10 the PIN notice's title and text, 8 the
 * add button's label, 11 the grid menu's move out. Moved from the merged class ScreenContent (not
 * built yet), with its constructor.
 */
public final class VaultFixedTexts implements Function2<Object, Object, Object> {
    /**
     * Set once in the constructor and final, so one instance always takes the same branch. An
     * unhandled value such as 2, 3 or 9 is accepted here and fails only later, in invoke.
     */
    public final byte classId;

    public VaultFixedTexts(byte b) {
        this.classId = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case has the same shape and differs only in the resource id. A null or non-Integer
        // obj2 fails on unboxing or the cast before N is reached.
        switch (this.classId) {
            case 1: {
                p53 composer3 = (p53) obj;
                int intValue = (Integer) obj2;
                // N gets the low bit and whether the low two bits differ from 2. Worked values:
                // flags 0 gives N(0, true), flags 2 gives N(0, false), and flags 3 gives N(1,
                // true). The string is looked up only when N answers true.
                if (composer3.N(intValue & 1, (intValue & 3) != 2)) {
                    // Text cases pass only the string. Every other argument keeps its default, and
                    // the final argument is 262142.
                    Texts.text(ActivityExtensions.string(R.string.vault_delete_message, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    // On this branch nothing is drawn, but the method still returns Unit like the
                    // other branch.
                    composer3.Q();
                }
                // Unit.INSTANCE is returned because Function2 needs an Object result; callers get
                // the same value whether the text was drawn or skipped.
                return Unit.INSTANCE;
            }
            case 4: {
                p53 composer6 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer6.N(intValue & 1, (intValue & 3) != 2)) {
                    Texts.text(ActivityExtensions.string(R.string.vault_use_biometric, composer6), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.Q();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                p53 composer7 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer7.N(intValue & 1, (intValue & 3) != 2)) {
                    Texts.text(ActivityExtensions.string(R.string.vault_separate_pin, composer7), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.Q();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                p53 composer8 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer8.N(intValue & 1, (intValue & 3) != 2)) {
                    Texts.text(ActivityExtensions.string(R.string.vault_use_recovery_password, composer8), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.Q();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                p53 composer9 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer9.N(intValue & 1, (intValue & 3) != 2)) {
                    Texts.text(ActivityExtensions.string(R.string.vault_pin_warning_title, composer9), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.Q();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                p53 composer10 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer10.N(intValue & 1, (intValue & 3) != 2)) {
                    Texts.text(ActivityExtensions.string(R.string.vault_add_files, composer10), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.Q();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                p53 composer12 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer12.N(intValue & 1, (intValue & 3) != 2)) {
                    Texts.text(ActivityExtensions.string(R.string.vault_pin_warning, composer12), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                } else {
                    composer12.Q();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                p53 composer13 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer13.N(intValue & 1, (intValue & 3) != 2)) {
                    Texts.text(ActivityExtensions.string(R.string.vault_move_out, composer13), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.Q();
                }
                return Unit.INSTANCE;
            }
            default:
                // The message carries the raw id, so a wrong value passed to the constructor can
                // be traced from the exception.
                throw new IllegalArgumentException("VaultFixedTexts case " + this.classId);
        }
    }
}
