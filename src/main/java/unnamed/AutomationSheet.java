package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The page's automation sheet (its content in BrowserSheets' bottom sheet): the title with the number of
 * recorded steps, the name field, the auto-run row and Save. Moved from ScreenContentLambda (case 5; that
 * merged file stays out of the build), with its names renamed in place (ActionDispatcher2 =
 * BrowserPresenter, ColumnContent = ColumnScope, Composer2 = Composer, UiModifier = Modifier,
 * StyledTextHelpers.rememberFieldState = BookmarkFields.textState, FormComposables.textField =
 * BookmarkFields.outlinedField, ColumnMeasurePolicies.rememberPolicy = Rows.measurePolicy,
 * AutoRunToggle.checkbox = SheetCompose.checkbox, ButtonComposables.button = Buttons.button,
 * TextComposables.text = Texts.text, ThemeTokens = TextStyles).
 */
public final class AutomationSheet implements Function3<Object, Object, Object, Object> {
    public final Object firstCapture;
    public final Object secondCapture;

    public AutomationSheet(AutomationState state, BrowserPresenter presenter) {
        this.firstCapture = state;
        this.secondCapture = presenter;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
                AutomationState state = (AutomationState) this.firstCapture;
                BrowserPresenter sj = (BrowserPresenter) this.secondCapture;
                ColumnScope cl = (ColumnScope) arg0;
                Composer c = p53.wrap(arg1);
                int i = (Integer) arg2;
                cl.getClass();
                if (c.shouldExecute(i & 1, (i & 0x11) != 16)) {
                    Modifier modifier = Paddings.paddingAll(Modifier.Companion, 16f);
                    // The title is formatted with the number of steps, e.g. 3 for a three-step
                    // automation.
                    String formattedString = ActivityExtensions.formattedString(R.string.automation_save_title,
                            new Object[]{state.steps.size()}, c);
                    LocalKey typography = Typographies.local;
                    Texts.text(formattedString, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            ((TextStyles) c.consume(typography)).title, c, 48, 0, 131068);
                    TextFieldState form = BookmarkFields.textState(state.name, c);
                    Object obj = c.rememberedValue();
                    Object composerEmpty3 = ComposerCompanion.empty;
                    // The auto-run flag starts as false and lives in its own slot. Both the row
                    // click and the checkbox toggle this same state.
                    if (obj == composerEmpty3) {
                        obj = androidx.compose.runtime.e.e(Boolean.FALSE);
                        c.updateRememberedValue(obj);
                    }
                    MutableState state2 = (MutableState) obj;
                    Modifier modifier4 = SizeModifiers.fillMaxWidth(PaddingModifiers.paddingSymmetric(Modifier.Companion, 16.0f, 0.0f, 2), 1.0f);
                    BookmarkFields.outlinedField(form, modifier4, false, null, null, null, PageSheetTexts.automationName, null,
                            null, null, null, null, null, c, 12582960, 100663296, 33292156);
                    Modifier modifier5 = SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f);
                    Object obj3 = c.rememberedValue();
                    if (obj3 == composerEmpty3) {
                        obj3 = new ToggleCallback(state2, (byte) 3);
                        c.updateRememberedValue(obj3);
                    }
                    Modifier modifier6 = Paddings.paddingSymmetric(ComposeDefaults.clickable(modifier5, false, null, (Action) obj3, 15), 4.0f, 8.0f);
                    MeasurePolicy policy = Rows.measurePolicy(UiDefaults.startArrangement, UiConstants.centerVertically, c, 48);
                    int compositeKeyHash = Long.hashCode(c.compoundKeyHash);
                    CompositionLocalMap localMap = c.currentLocalMap();
                    Modifier modifier8 = Closeables.materialize(c, modifier6);
                    ComposeUiNode.Companion.getClass();
                    c.startNode();
                    if (c.inserting) {
                        c.createNode(LayoutNodes.factory);
                    } else {
                        c.useNode();
                    }
                    ProgressIndicator.set(Rect4.SET_MEASURE_POLICY, c, policy);
                    ProgressIndicator.set(Rect4.SET_LOCALS, c, localMap);
                    Integer keyHash = compositeKeyHash;
                    ProgressIndicator.set(Rect4.SET_KEY_HASH, c, keyHash);
                    ProgressIndicator.end(c);
                    ProgressIndicator.set(Rect4.SET_MODIFIER, c, modifier8);
                    boolean isChecked = (Boolean) state2.getValue();
                    Object obj4 = c.rememberedValue();
                    if (obj4 == composerEmpty3) {
                        obj4 = new ToggleAction(state2, (byte) 2);
                        c.updateRememberedValue(obj4);
                    }
                    SheetCompose.checkbox(isChecked, obj4, null, false, null, c, 48, 60);
                    Texts.text(ActivityExtensions.string(R.string.automation_auto_run, c), null, 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, ((TextStyles) c.consume(typography)).title, c, 0, 0, 131070);
                    // Closes the auto-run row, so the button row below is a sibling of it.
                    c.endGroup(true);
                    Modifier modifier10 = Paddings.paddingAll(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), 16.0f);
                    MeasurePolicy columnPolicy = Rows.measurePolicy(Arrangement.INSTANCE.getEnd(), Alignment.Companion.getTop(), c, 6);
                    int compositeKeyHash2 = Long.hashCode(c.compoundKeyHash);
                    CompositionLocalMap localMap4 = c.currentLocalMap();
                    modifier10 = Closeables.materialize(c, modifier10);
                    c.startNode();
                    if (c.inserting) {
                        c.createNode(LayoutNodes.factory);
                    } else {
                        c.useNode();
                    }
                    ProgressIndicator.set(Rect4.SET_MEASURE_POLICY, c, columnPolicy);
                    ProgressIndicator.set(Rect4.SET_LOCALS, c, localMap4);
                    NodeHashes.setCompositeKeyHash(compositeKeyHash2, c, Rect4.SET_KEY_HASH, c);
                    ProgressIndicator.set(Rect4.SET_MODIFIER, c, modifier10);
                    // state2 is not a key because it is remembered once above and stays the same
                    // object. The save action is rebuilt when the dispatcher, the automation state
                    // or the field state changes.
                    boolean z = c.changedInstance(sj) | c.changedInstance(state) | c.changed(form);
                    Object obj5 = c.rememberedValue();
                    if (z || obj5 == composerEmpty3) {
                        SaveAutomationLambda save = new SaveAutomationLambda(sj, state, form, state2, (byte) 3);
                        c.updateRememberedValue(save);
                        obj5 = save;
                    }
                    Buttons.button((Action) obj5, null, false, null, null, null, null, null, PageSheetTexts.saveLabel, c,
                            805306368, 510);
                    // Closes the button row node started at 505.
                    c.endGroup(true);
                } else {
                    c.skipCurrentGroup();
                }
                return Unit.INSTANCE;
    }
}
