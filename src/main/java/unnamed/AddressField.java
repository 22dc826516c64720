package unnamed;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The user-script list's add-by-address dialog's field (UserScriptComponents.ScriptTabs): one line,
 * an address keyboard, edits written back into the dialog's text state. Moved from
 * SettingsItemsContent (case 14; that merged file stays out of the build), with its names renamed in
 * place (MutableState2 = MutableState, Composer2 = Composer, Callback2 = Function1, KeyboardOptions =
 * UserScriptCompose.keyboardOptions, PasswordTextField.field = UserScriptCalls.outlinedTextField
 * (PasswordTextField is the player's setting here), StyleKeys.fieldLabel = UserScriptContents.fieldLabel,
 * Unit.a = Unit.INSTANCE).
 */
public final class AddressField implements Function2<Object, Object, Object> {
    public final MutableState state;

    public AddressField(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer213 = p53.wrap(obj);
        int intValue13 = (Integer) obj2;
        if (composer213.shouldExecute(intValue13 & 1, (intValue13 & 3) != 2)) {
            String str = (String) this.state.getValue();
            KeyboardOptions keyboardOptions = UserScriptCompose.keyboardOptions(5, 0, 123);
            MutableState mutableState3 = this.state;
            // Unlike most branches, this one keys the setter on the state, so a new state
            // instance gets a new setter.
            boolean changed = composer213.changed(mutableState3);
            Object remembered9 = composer213.rememberedValue();
            if (changed || remembered9 == ComposerCompanion.empty) {
                // The field writes edits back into the same state it reads its value from.
                remembered9 = new StateSetter(mutableState3, (byte) 1);
                composer213.updateRememberedValue(remembered9);
            }
            UserScriptCalls.outlinedTextField(str, (Function1) remembered9, null, false, false, null, null, UserScriptContents.fieldLabel, null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, null, composer213, 12582912, 12779520, 8224636);
        } else {
            composer213.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
