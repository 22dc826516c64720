// Adapter: the downloads screen's FilterChip (k71.b), filterChipColors (ac0.n), title Surface (z87.b), PaddingValues (tf5), LazyColumn (bx2.h), progress bars and icon buttons as the code calls them; hands on to DownloadsComposeCalls. Also the download dialog's OutlinedTextField, ExposedDropdownMenuBox and toggleable row.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DownloadsCompose {
    /** The progress bar's stop indicator as the row hands it on: the bar's default one. */
    public static final Object STOP_INDICATOR = Unit.INSTANCE;

    private DownloadsCompose() {
    }

    public static Shape chipShape() {
        return DownloadsComposeCalls.chipShape();
    }

    public static PaddingValues paddingValues(float start, float top, float end, float bottom) {
        return DownloadsComposeCalls.paddingValues(start, top, end, bottom);
    }

    public static SelectableChipColors filterChipColors(long selectedContainer, long selectedLabel, androidx.compose.runtime.Composer composer) {
        return DownloadsComposeCalls.chipColors(selectedContainer, selectedLabel, p53.unwrap(composer), 0);
    }

    /** FilterChip(selected, onClick, label, shape, colors); the other parameters keep their defaults. */
    public static void filterChip(boolean selected, s33 onClick, Object label, Modifier modifier, boolean unused, Shape shape, SelectableChipColors colors,
            Object unused2, Object unused3, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        DownloadsComposeCalls.chip(selected, () -> { onClick.invoke(); return Unit.INSTANCE; }, (Function2) label,
                modifier == null ? Modifier.Companion : modifier, shape, colors, p53.unwrap(composer), 0);
    }

    /** Surface(onClick, modifier, shape, color, content) as the title card calls it. */
    public static void card(s33 onClick, Modifier modifier, boolean enabled, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Object interactionSource, Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        DownloadsComposeCalls.surface(() -> { if (onClick != null) onClick.invoke(); return Unit.INSTANCE; }, modifier, shape, color, (Function2) content,
                p53.unwrap(composer), 0);
    }

    /** LazyColumn(contentPadding, verticalArrangement, content) as bx2.h is called. */
    public static void lazyColumn(Modifier modifier, Object state, PaddingValues contentPadding, Arrangement.Vertical arrangement, Object alignment,
            Object flingBehavior, boolean reverse, Object overscroll, u33 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        DownloadsComposeCalls.list(modifier == null ? Modifier.Companion : modifier, contentPadding, arrangement, content, p53.unwrap(composer), 0);
    }

    /** LinearProgressIndicator(progress, modifier); colours, cap, gap and stop indicator keep their defaults. */
    public static void linearProgress(s33 progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Object drawStopIndicator,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        DownloadsComposeCalls.linear(() -> ((Number) progress.invoke()).floatValue(), modifier, p53.unwrap(composer), 0);
    }

    public static void indeterminateProgress(Modifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        DownloadsComposeCalls.indeterminate(modifier, p53.unwrap(composer), 0);
    }

    /** IconButton(onClick, content); a set bit of defaults keeps the button's default. */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource, Object shape, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        DownloadsComposeCalls.iconButton(() -> { onClick.invoke(); return Unit.INSTANCE; }, modifier == null ? Modifier.Companion : modifier,
                (defaults & 4) != 0 || enabled, (Function2) content, p53.unwrap(composer), 0);
    }

    /** TextButton(onClick, content); the other parameters keep their defaults. */
    public static void textButton(Action onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object interactionSource, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        DownloadsComposeCalls.textButton(() -> { onClick.invoke(); return Unit.INSTANCE; }, (Function2) content, p53.unwrap(composer), 0);
    }

    /** An AlertDialog with a title over content and no confirm button; dismissing it runs onDismiss. */
    public static void dialog(Function0 onDismiss, String title, Object content, androidx.compose.runtime.Composer composer) {
        DownloadsComposeCalls.dialog(() -> { onDismiss.invoke(); return Unit.INSTANCE; }, title, (Function2) content, p53.unwrap(composer), 0);
    }

    /** A button's word, where the tree has no art: the text of the string resource, as a content lambda. */
    public static Object label(int id) {
        return ComposerShim.of((Function2<Object, Object, Object>) (composer, changed) -> {
            DownloadsComposeCalls.labelText(id, p53.unwrap(composer), 0);
            return Unit.INSTANCE;
        });
    }

    /** OutlinedTextField(value, onValueChange, modifier, label, prefix (slot 10), supportingText (slot 11)) as the download dialog calls it; the other parameters keep their defaults (single line). */
    public static void outlinedTextField(String value, u33 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, Object textStyle, Object label,
            Object placeholder, Object leadingIcon, Object trailingIcon, Object prefix, Object supportingText, boolean isError, Object visualTransformation,
            Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        DownloadsComposeCalls.textField(value, onValueChange, modifier, (Function2) label, (Function2) prefix, (Function2) supportingText, p53.unwrap(composer), 0);
    }

    /** ExposedDropdownMenuBox(expanded, onExpandedChange, content) as the download dialog calls it. */
    public static void exposedDropdownMenuBox(boolean expanded, u33 onExpandedChange, Modifier modifier, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        DownloadsComposeCalls.dropdownBox(expanded, onExpandedChange, (kotlin.jvm.functions.Function3) content, p53.unwrap(composer), 0);
    }
}
