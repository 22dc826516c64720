package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The user-script list's delete dialog's dismiss button (UserScriptComponents.ScriptPage): clears the
 * picked script. Moved from SettingsItemsContent (case 13; that merged file stays out of the build),
 * with its names renamed in place (MutableState2 = MutableState, Composer2 = Composer, Buttons.iconButton
 * with the content in the tenth slot = UserScriptCalls.textButton, StyleKeys.buttonContent =
 * UserScriptContents.cancelLabel, Unit.a = Unit.INSTANCE).
 */
public final class ScriptDialogDismiss implements Function2<Object, Object, Object> {
    public final MutableState state;

    public ScriptDialogDismiss(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer212 = p53.wrap(obj);
        int intValue12 = (Integer) obj2;
        if (composer212.shouldExecute(intValue12 & 1, (intValue12 & 3) != 2)) {
            Object remembered8 = composer212.rememberedValue();
            Object composerEmpty8 = ComposerCompanion.empty;
            if (remembered8 == composerEmpty8) {
                remembered8 = new StateChangeAction(this.state, (byte) 15);
                composer212.updateRememberedValue(remembered8);
            }
            UserScriptCalls.textButton((Function0) remembered8, null, false, null, null, null, UserScriptContents.cancelLabel, composer212, 805306374, 510);
        } else {
            composer212.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
