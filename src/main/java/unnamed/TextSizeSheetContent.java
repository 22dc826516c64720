package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * The text-size chooser's sheet content (the bottom sheet of TextSizeChooser.SearchField): the title
 * "Text size" drawn at the selected step's size, the slider over the six steps and the confirm
 * button, which hands the step to onSelect. Case 6 of the first commit's ScreenLambda (the sheet's
 * g44 lambda, same captures and case), moved here (that merged file stays out of the build); the
 * declared types are renamed in place to the Compose types (MutableIntState, CoroutineScope,
 * SheetState, ColumnScope, MeasurePolicy, ...) and the library calls to the adapters the build has.
 */
public final class TextSizeSheetContent implements Function3<Object, Object, Object, Object> {
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;

    public TextSizeSheetContent(Object first, Object second, Object third, Object fourth, byte kind) {
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
        this.fourthCapture = fourth;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        Function0 nodeFactory = UiLayoutNode.CONSTRUCTOR;
        Object unit = Unit.INSTANCE;
        Object composerEmpty = RememberSentinel.EMPTY;
        Object fourth = this.fourthCapture;
        Object third = this.thirdCapture;
        Object second = this.secondCapture;
        Object first = this.firstCapture;
        MutableIntState value = (MutableIntState) first;
        CoroutineScope taskScope = (CoroutineScope) second;
        SheetState queue = (SheetState) third;
        Callback2 callback = (Callback2) fourth;
        ColumnScope rowScope = (ColumnScope) scopeArg;
        Composer2 composer = (Composer2) composerArg;
        int flags = (Integer) flagsArg;
        rowScope.getClass();
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            Modifier palette = Modifier.Companion;
            Modifier titleRowModifier = SizeModifiers.fillMaxWidth(
                    PaddingModifiers.paddingSymmetric(SizeModifiers.height(palette, 64.0F), 16.0F, 0.0F, 2), 1.0F);
            Alignment.Vertical centerVertically = UiConstants.CENTER_VERTICALLY;
            MeasurePolicy titleRowPolicy = RowPolicies.rowMeasurePolicy(UiDefaults.startArrangement, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier titleRowMaterialized = ModifierMaterializer.materialize(composer, titleRowModifier);
            ComposeUiNode.Companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
            ProgressIndicator.set(setMeasurePolicy, composer, titleRowPolicy);
            Function2 setLocalMap = UiConstants.SET_RESOLVED_LOCALS;
            ProgressIndicator.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = UiConstants.SET_COMPOSITE_KEY_HASH;
            ProgressIndicator.set(setKeyHash, composer, keyHashValue);
            ProgressIndicator.updateKeyHash(composer);
            Function2 setModifier = UiConstants.SET_MODIFIER;
            ProgressIndicator.set(setModifier, composer, titleRowMaterialized);
            String title = ResourceUi.stringRes(R.string.title_text_size, composer);
            TextStyle textStyle = ((UserScriptCalls.TypeScale) composer.consume(UserScriptCalls.typeScale)).bodyStyle;
            int selection = value.getIntValue();
            // Preview size follows the selected step, largest first
            long textSize;
            // Maps selection 0..5 to 30, 26, 22, 18, 14 and 10 sp, that is 30 - 4 *
            // selection. For example, selection 2 gives 22 sp.
            if (selection == 0) {
                textSize = UnitsHelper.sp(30);
            } else if (selection == 1) {
                textSize = UnitsHelper.sp(26);
            } else if (selection == 2) {
                textSize = UnitsHelper.sp(22);
            } else if (selection == 3) {
                textSize = UnitsHelper.sp(18);
            } else if (selection == 4) {
                textSize = UnitsHelper.sp(14);
            } else if (selection == 5) {
                textSize = UnitsHelper.sp(10);
            } else {
                // Any selection outside 0..5 is raised as an error. If raise returns,
                // render returns null instead of Unit.
                UserNotifier.reportError("Impossible selection");
                return null;
            }
            TextViews.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextSizeCompose.copy(textStyle, 0L, textSize, null, null, 0L, 0, 0L, null, 16777213), composer, 0, 0,
                    131070);
            composer.endGroup(true);
            Modifier sliderModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(palette, 1.0F), 16.0F, 0.0F, 2);
            // The slider runs the other way from selection. Selection 0 (30 sp) sits
            // at position 5 and selection 5 (10 sp) at 0. For example, selection 2
            // gives position 3.
            float sliderPosition = 5 - value.getIntValue();
            // The range 0..5 must cover exactly the six selections mapped above.
            ValueRange range = new ValueRange(0.0F, 5.0F);
            Object onSlide = composer.rememberedValue();
            // Remembered with no keys, so the slide handler keeps the LengthWrapper
            // from the first pass even if a different one is passed later.
            if (onSlide == composerEmpty) {
                onSlide = new SliderLambda(value, (byte) 2);
                composer.updateRememberedValue(onSlide);
            }
            TextSizeCompose.slider(sliderPosition, (SuspendProducer) onSlide, sliderModifier, false, range, 4, null, null, null,
                    composer, 197040, 456);
            Spacers.spacer(composer, SizeModifiers.height(palette, 16.0F));
            Modifier buttonRowModifier = SizeModifiers.fillMaxWidth(palette, 1.0F);
            MeasurePolicy buttonRowPolicy = RowPolicies.rowMeasurePolicy(TextSizeCompose.ARRANGEMENT_END, TextSizeCompose.TOP, composer, 6);
            int buttonRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap buttonRowLocalMap = composer.currentCompositionLocalMap();
            Modifier buttonRowMaterialized = ModifierMaterializer.materialize(composer, buttonRowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ProgressIndicator.set(setMeasurePolicy, composer, buttonRowPolicy);
            ProgressIndicator.set(setLocalMap, composer, buttonRowLocalMap);
            NodeHashes.setCompositeKeyHash(buttonRowKeyHash, composer, setKeyHash, composer);
            ProgressIndicator.set(setModifier, composer, buttonRowMaterialized);
            Modifier buttonModifier = PaddingModifiers.paddingEdges(palette, 0.0F, 0.0F, 16.0F, 0.0F, 11);
            // value is not a key. The confirm handler is rebuilt only when taskScope,
            // queue or callback changes, and keeps the value it was built with.
            boolean inputsChanged = composer.changedInstance(taskScope) | composer.changed(queue) | composer.changed(callback);
            Object onConfirm = composer.rememberedValue();
            if (inputsChanged || onConfirm == composerEmpty) {
                onConfirm = new ButtonLambda(taskScope, queue, callback, value, (byte) 14);
                composer.updateRememberedValue(onConfirm);
            }
            TextSizeCompose.textButton((Action) onConfirm, buttonModifier, false, null, null, null, null, null,
                    TextSizeComposables.confirmLabel, composer, 805306416, 508);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
