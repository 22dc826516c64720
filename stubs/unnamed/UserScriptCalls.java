// Adapter: the Compose names of the user-script pages (UserScriptComponents) handed on to Compose and material3 (through UserScriptCompose).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class UserScriptCalls {
    private UserScriptCalls() {
    }

    /** MaterialTheme.typography, read as TypeScale. */
    public static final LocalKey typeScale = new LocalKey(TypographyKt.getLocalTypography(), typography -> new TypeScale((Typography) typography));
    /** MaterialTheme.colorScheme, read as Colors. */
    public static final LocalKey colors = new LocalKey(ColorSchemeKt.getLocalColorScheme(), scheme -> new Colors((ColorScheme) scheme));

    public static final class TypeScale {
        public final TextStyle headlineStyle;
        public final TextStyle titleStyle;
        public final TextStyle bodyStyle;
        public final TextStyle smallStyle;

        TypeScale(Typography typography) {
            headlineStyle = typography.getHeadlineSmall();
            titleStyle = typography.getTitleSmall();
            bodyStyle = typography.getBodyMedium();
            smallStyle = typography.getBodySmall();
        }
    }

    /** The scheme's onSurface, onSurfaceVariant, errorContainer/onErrorContainer (the warning), outline and surface. */
    public static final class Colors {
        public final long content;
        public final long mutedContent;
        public final long warningContainer;
        public final long onWarningContainer;
        public final long outline;
        public final long surface;

        Colors(ColorScheme scheme) {
            content = UserScriptCompose.onSurface(scheme);
            mutedContent = ComposeCalls.onSurfaceVariant(scheme);
            warningContainer = UserScriptCompose.errorContainer(scheme);
            onWarningContainer = UserScriptCompose.onErrorContainer(scheme);
            outline = UserScriptCompose.outline(scheme);
            surface = UserScriptCompose.surface(scheme);
        }
    }

    public static Modifier fillMaxSize(Modifier modifier) {
        return UserScriptCompose.fillMaxSize(modifier);
    }

    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return UserScriptCompose.paddingSymmetric(modifier, horizontal, vertical);
    }

    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        return UserScriptCompose.spacedBy(space);
    }

    /** Modifier.verticalScroll(rememberScrollState()). */
    public static Modifier verticalScroll(Modifier modifier, androidx.compose.runtime.Composer composer) {
        return UserScriptCompose.verticalScroll(modifier, p53.unwrap(composer), 0);
    }

    /** HorizontalDivider(modifier, thickness, color); a set defaults bit takes the default modifier or thickness. */
    public static void divider(Modifier modifier, float thickness, long color, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        UserScriptCompose.divider(modifier == null ? Modifier.Companion : modifier, color, p53.unwrap(composer), 0);
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content); the styling stays at its defaults. */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object padding, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        UserScriptCompose.button(onClick, modifier == null ? Modifier.Companion : modifier, (defaults & 4) != 0 || enabled, (Function3) content, p53.unwrap(composer), 0);
    }

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, content); the styling stays at its defaults. */
    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        UserScriptCompose.outlinedButton(onClick, modifier == null ? Modifier.Companion : modifier, (defaults & 4) != 0 || enabled, (Function3) content, p53.unwrap(composer), 0);
    }

    public static Function3 label(String text) {
        return UserScriptCompose.label(text);
    }

    public static androidx.compose.foundation.ScrollState rememberScroll(androidx.compose.runtime.Composer composer) {
        return UserScriptCompose.rememberScroll(p53.unwrap(composer), 0);
    }

    /** BasicTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox); the unset ones at their defaults. */
    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, androidx.compose.foundation.text.KeyboardOptions keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object visualTransformation, Object onTextLayout, Object interactionSource, long cursorColor, Object decorationBox,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        UserScriptCompose.textField(value, onValueChange, modifier, textStyle, keyboardOptions, cursorColor, p53.unwrap(composer), 0);
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, ..., content): the label in the tenth slot, the styling at its defaults. */
    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        UserScriptCompose.textButtonOf(onClick, (kotlin.jvm.functions.Function2) content, p53.unwrap(composer), 0);
    }

    /** OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, ..., keyboardOptions, keyboardActions, singleLine, ...); the unset ones at their defaults. */
    public static void outlinedTextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Object label, Object placeholder,
            Object leadingIcon, Object trailingIcon, Object prefix, Object suffix, boolean isError, Object visualTransformation, androidx.compose.foundation.text.KeyboardOptions keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        UserScriptCompose.outlinedTextField(value, onValueChange, (kotlin.jvm.functions.Function2) placeholder, keyboardOptions, singleLine, p53.unwrap(composer), 0);
    }
}
