package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The user-script editor's field (UserScriptComponents.ScriptSwitch's content): the script's text in
 * a monospace field over the page, above the keyboard. Moved from ToolbarContent (case 0; that merged
 * file stays out of the build), with its names renamed in place (Composer2 = Composer, MutableState2
 * = MutableState, DimensionProvider = PaddingValues, BrowserAction.fillBox(ColorPalette.DEFAULT, p) =
 * PaddingKt.padding(Modifier, p), AppUtils.current(composer).contentPadding = the IME insets and
 * ComposeDefaults.padding = windowInsetsPadding (the inlined read of their view cache, AppUtilsCache,
 * is Compose's own), SizeModifiers.FILL_MAX = fillMaxSize, ChannelKt.background/currentBorder = the
 * scroll and its remembered state, BrowserAction.padding = Paddings.paddingAll, TextStyles.inputStyle =
 * the body style, StyleReader.KEY = StyleReader.local, accentColor/cursorColor = accent,
 * TextStyle.copy, FontFamilies.MONOSPACE, KeyboardOptions and TextFieldKt.TextField = UserScriptCompose's
 * and Compose's).
 */
public final class ScriptEditorField implements Function3<Object, Object, Object, Object> {
    public final MutableState state;

    public ScriptEditorField(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // This is OR'd into the flags when the receiver has changed; 2 is used when it has not.
        int flagsFull = 4;
        MutableState state = this.state;
        PaddingValues dimensionProvider = (PaddingValues) receiver;
        Composer composer = p53.wrap(composerArg);
        int intValue = ((Integer) changedArg).intValue();
        // Calling getClass() throws NullPointerException here if the receiver is null,
        // before anything is composed.
        dimensionProvider.getClass();
        // The caller passes bits 2 and 4 for the receiver when it already knows whether it
        // changed. The composer is asked only when both bits are clear.
        if ((intValue & 6) == 0) {
            intValue |= !composer.changed(dimensionProvider) ? 2 : flagsFull;
        }
        // Bits 1 and 2 are set and bit 16 clear for a value of 18. Example: an incoming 16
        // with an unchanged receiver becomes 18, and 18 & 19 = 18 gives false. A changed
        // receiver gives 20, and 20 & 19 = 16 gives true.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            Modifier filled = PaddingKt.padding(Modifier.Companion, dimensionProvider);
            Modifier fieldModifier = Paddings.paddingAll(UserScriptCompose.scroll(WindowInsetsPaddingKt.windowInsetsPadding(filled, WindowInsetsHolder.Companion.current(composer, 0).getIme()).then(SizeModifiers.FILL_MAX_SIZE), UserScriptCalls.rememberScroll(composer), false), 12.0f);
            String value = (String) state.getValue();
            TextStyle baseStyle = ((UserScriptCalls.TypeScale) composer.consume(UserScriptCalls.typeScale)).bodyStyle;
            LocalKey styleKey = StyleReader.local;
            TextStyle textStyle = UserScriptCompose.copy(baseStyle, ((StyleState) composer.consume(styleKey)).accent, 0L, null, FontFamily.Companion.getMonospace(), 0L, 0, 0L, null, 16777182);
            long cursorColor = ((StyleState) composer.consume(styleKey)).accent;
            KeyboardOptions keyboardOptions = UserScriptCompose.keyboardOptions(1, 0, 120);
            boolean changed = composer.changed(state);
            Object rememberedValue = composer.rememberedValue();
            // The setter is rebuilt only when the state object differs or nothing is
            // stored yet. Otherwise the same callback instance is handed to TextField on
            // every recomposition.
            if (changed || rememberedValue == ComposerCompanion.empty) {
                rememberedValue = new StateSetter(state, (byte) 0);
                composer.updateRememberedValue(rememberedValue);
            }
            UserScriptCalls.textField(value, (Function1) rememberedValue, fieldModifier, false, false, textStyle, keyboardOptions, null, false, 0, 0, null, null, null, cursorColor, null, composer, 1572864, 0, 49048);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
