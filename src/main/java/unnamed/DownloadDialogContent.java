/*
 * Renders a download confirmation dialog as a single Function2 whose caseId chooses the level.
 * Case 0 draws a width-capped surface, and that surface's content is a copy of this object with
 * caseId 1. Any other caseId draws the scrollable body. The body reads the title, remember,
 * choice, location and enabled MutableStates and shows input fields depending on multiple and on
 * the choice value. It ends with a dismiss button bound to onChoose and a confirm button that runs
 * a SearchRequestTask built from all the inputs.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zenveria.app.global.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class DownloadDialogContent implements Function2<Object, Object, Object> {
    /**
     * Decides which title string is shown, whether the name field appears, and whether a blank
     * title disables confirm.
     */
    public final boolean multiple;
    public final List items;
    public final String subtitle;
    public final MutableState titleState;
    public final MutableState rememberState;
    public final MutableState locationState;
    public final MutableState enabledState;
    public final List sources;
    public final MutableState choiceState;
    public final BrowserPresenter onChoose;
    public final String locationText;
    public final String path;
    /**
     * Only 0 is tested; every other value renders the dialog body.
     */
    public final byte caseId;

    /**
     * Stores references only, so the MutableState objects stay shared with the caller that created
     * them.
     */
    public DownloadDialogContent(boolean multiple, List items, String subtitle, MutableState titleState, MutableState rememberState, MutableState locationState, MutableState enabledState, List sources, MutableState choiceState, BrowserPresenter onChoose, String locationText, String path, byte caseId) {
        this.caseId = caseId;
        this.multiple = multiple;
        this.items = items;
        this.subtitle = subtitle;
        this.titleState = titleState;
        this.rememberState = rememberState;
        this.locationState = locationState;
        this.enabledState = enabledState;
        this.sources = sources;
        this.choiceState = choiceState;
        this.onChoose = onChoose;
        this.locationText = locationText;
        this.path = path;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.caseId;
        Unit unit = Unit.INSTANCE;
        Modifier base = Modifier.Companion;
        switch (b) {
            case 0:
                {
                    p53 composer = (p53) obj;
                    int changed = (Integer) obj2;
                    // Bit 0 of changed, and whether bits 0 and 1 together equal 2, are passed to
                    // N; when it returns false the branch calls Q instead of drawing.
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        // The surface gets a 420 maximum width through ToolScreens.widthInMax and
                        // hb6.b(28.0f). Its content is a caseId 1 copy that passes every field on
                        // unchanged, so the body reads the same state objects.
                        Surfaces.surface(ToolScreens.widthInMax(base, 420.0f), hb6.b(28.0f), ((ec1) composer.j(gc1.a)).G, 0L, 0.0f, 0.0f, fi4.P(2032891266, new DownloadDialogContent(this.multiple, this.items, this.subtitle, this.titleState, this.rememberState, this.locationState, this.enabledState, this.sources, this.choiceState, this.onChoose, this.locationText, this.path, (byte) 1), composer), composer, 12582918, 120);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            default:
                {
                    p53 composer = (p53) obj;
                    int changed = (Integer) obj2;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        // The body column scrolls vertically from position 0, with 24 padding
                        // chained after the scroll modifier.
                        Modifier columnModifier = Paddings.paddingAll(ScrollKt.verticalScroll(base, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 24.0f);
                        var columnArrangement = UiDefaults.topArrangement;
                        Alignment.Horizontal columnAlignment = UiConstants.start;
                        MeasurePolicy columnPolicy = Columns.measurePolicy(columnArrangement, columnAlignment, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.T);
                        CompositionLocalMap columnLocals = composer.l();
                        Modifier columnMaterialized = Closeables.materialize(composer, columnModifier);
                        ComposeUiNode.Companion.getClass();
                        // This is the first of four nested node blocks: outer column, toggle row,
                        // that row's text column, and button row. The factory is passed to k when
                        // S is set, otherwise i0 is called; then policy, locals, key hash and
                        // modifier are set in that order. The p(true) calls come in reverse: two
                        // after the summary text for the text column and toggle row, and two after
                        // confirm for the button row and this column. Adding or removing a block
                        // needs matching changes there.
                        composer.Z();
                        if (composer.S) {
                            composer.k(LayoutNodes.factory);
                        } else {
                            composer.i0();
                        }
                        NodeUpdates.set(UiConstants.setMeasurePolicy, composer, columnPolicy);
                        NodeUpdates.set(UiConstants.setLocals, composer, columnLocals);
                        NodeUpdates.set(UiConstants.setKeyHash, composer, Integer.valueOf(columnKeyHash));
                        ProgressIndicator.updateKeyHash(composer);
                        NodeUpdates.set(UiConstants.setModifier, composer, columnMaterialized);
                        String title;
                        // When multiple is true, download_dialog_title is shown through
                        // groupedString. When it is false, download_dialog_title_many is shown,
                        // formatted with the item count, so 3 items pass 3 as its argument.
                        if (this.multiple) {
                            title = ActivityExtensions.groupedString(composer, -1565816762, R.string.download_dialog_title, composer, false);
                        } else {
                            // This W and the p(false) after it bracket the branch; every branch
                            // below, even an empty one, has such a pair with its own constant, and
                            // the pairs must stay balanced.
                            composer.W(-1565815077);
                            title = StringResources_androidKt.stringResource(R.string.download_dialog_title_many, new Object[]{Integer.valueOf(this.items.size())}, composer, 0);
                            composer.p(false);
                        }
                        Texts.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.j(TypographyKt.getLocalTypography())).getHeadlineSmall(), composer, 0, 0, 131070);
                        Spacers.spacer(composer, Sizes.height(base, 20.0f));
                        MutableState titleState = this.titleState;
                        // Every cached handler below is rebuilt when f on its input returns true
                        // or when K returns this empty marker; the new handler is then handed to
                        // f0.
                        Object empty = Composer.Companion.getEmpty();
                        // The name field appears only when multiple is true. Its subtitle content
                        // is subtitle wrapped in TextLambda variant 6, and it stays null when
                        // subtitle is null.
                        if (this.multiple) {
                            composer.W(-1295382942);
                            String titleValue = (String) titleState.getValue();
                            String subtitle = this.subtitle;
                            Function2 subtitleContent = null;
                            if (subtitle == null) {
                                composer.W(-1295094891);
                                composer.p(false);
                            } else {
                                composer.W(-1295094890);
                                subtitleContent = fi4.P(850433492, new TextLambda(subtitle, (byte) 6), composer);
                                composer.p(false);
                            }
                            Modifier titleModifier = Sizes.fillMaxWidth(base, 1.0f);
                            boolean titleChanged = composer.f(titleState);
                            Object onTitleChange = composer.K();
                            if (titleChanged || onTitleChange == empty) {
                                // Each f9 handler takes the state it acts on plus a byte code: 12
                                // for the title, 13 for rememberState, 14 for the location and 15
                                // for enabledState.
                                onTitleChange = new f9(titleState, (byte) 12);
                                composer.f0(onTitleChange);
                            }
                            DownloadsCompose.outlinedTextField(titleValue, (u33) onTitleChange, titleModifier, false, false, null, DownloadDialogLabels.nameFieldLabel, null, null, null, null, subtitleContent, false, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8253368);
                            Spacers.spacer(composer, Sizes.height(base, 8.0f));
                            composer.p(false);
                        } else {
                            composer.W(-1294883222);
                            composer.p(false);
                        }
                        MutableState rememberState = this.rememberState;
                        // rememberState's boolean and its handler feed exposedDropdownMenuBox. The
                        // box's content is a ChoiceLambda over sources that shares rememberState
                        // and choiceState; choiceState is assigned inside that argument list.
                        boolean rememberValue = ((Boolean) rememberState.getValue()).booleanValue();
                        boolean rememberChanged = composer.f(rememberState);
                        Object onRememberChange = composer.K();
                        if (rememberChanged || onRememberChange == empty) {
                            onRememberChange = new f9(rememberState, (byte) 13);
                            composer.f0(onRememberChange);
                        }
                        MutableState choiceState;
                        DownloadsCompose.exposedDropdownMenuBox(rememberValue, (u33) onRememberChange, null, fi4.P(1646780686, new ChoiceLambda(this.sources, rememberState, choiceState = this.choiceState, (byte) 2), composer), composer, 3072, 4);
                        // choiceState is read after the dropdown is emitted; 2 is the only value
                        // that adds the location field below.
                        int choice = ((Number) choiceState.getValue()).intValue();
                        MutableState locationState = this.locationState;
                        if (choice == 2) {
                            composer.W(-1292489588);
                            Spacers.spacer(composer, Sizes.height(base, 8.0f));
                            String locationValue = (String) locationState.getValue();
                            Modifier locationModifier = Sizes.fillMaxWidth(base, 1.0f);
                            boolean locationChanged = composer.f(locationState);
                            Object onLocationChange = composer.K();
                            if (locationChanged || onLocationChange == empty) {
                                onLocationChange = new f9(locationState, (byte) 14);
                                composer.f0(onLocationChange);
                            }
                            // Unlike the name field, this field also receives pathFieldDecoration
                            // and has no subtitle content.
                            DownloadsCompose.outlinedTextField(locationValue, (u33) onLocationChange, locationModifier, false, false, null, DownloadDialogLabels.pathFieldLabel, null, null, null, DownloadDialogLabels.pathFieldDecoration, null, false, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582918, 8256440);
                            composer.p(false);
                        } else {
                            composer.W(-1291999478);
                            composer.p(false);
                        }
                        Modifier toggleBase = Paddings.paddingWithMask(Sizes.fillMaxWidth(base, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13);
                        MutableState enabledState = this.enabledState;
                        boolean enabledValue = ((Boolean) enabledState.getValue()).booleanValue();
                        
                        boolean enabledChanged = composer.f(enabledState);
                        Object onToggle = composer.K();
                        if (enabledChanged || onToggle == empty) {
                            onToggle = new f9(enabledState, (byte) 15);
                            composer.f0(onToggle);
                        }
                        // The whole row gets a modifier built by DownloadsComposeCalls.toggleable
                        // from enabledValue and the code 15 handler. Checkbox receives null as its
                        // change callback, so the row's handler is the only input tied to
                        // enabledState.
                        Modifier toggleModifier = Paddings.paddingSymmetricWithMask(DownloadsComposeCalls.toggleable(toggleBase, enabledValue, (u33) onToggle), 0.0f, 4.0f, 1);
                        MeasurePolicy togglePolicy = Rows.measurePolicy(UiDefaults.startArrangement, UiConstants.centerVertically, composer, 48);
                        int toggleKeyHash = Long.hashCode(composer.T);
                        CompositionLocalMap toggleLocals = composer.l();
                        Modifier toggleMaterialized = Closeables.materialize(composer, toggleModifier);
                        composer.Z();
                        if (composer.S) {
                            composer.k(LayoutNodes.factory);
                        } else {
                            composer.i0();
                        }
                        NodeUpdates.set(UiConstants.setMeasurePolicy, composer, togglePolicy);
                        NodeUpdates.set(UiConstants.setLocals, composer, toggleLocals);
                        NodeUpdates.applyKeyHash(toggleKeyHash, composer, UiConstants.setKeyHash, composer);
                        NodeUpdates.set(UiConstants.setModifier, composer, toggleMaterialized);
                        // The checked value is read again from enabledState rather than from
                        // enabledValue; both come from the same state in this pass.
                        CheckboxKt.Checkbox(((Boolean) enabledState.getValue()).booleanValue(), null, null, false, null, null, composer, 48, 60);
                        Spacers.spacer(composer, Sizes.width(base, 12.0f));
                        // The label column reuses the outer column's arrangement and alignment,
                        // and it has no modifier beyond base.
                        MeasurePolicy textPolicy = Columns.measurePolicy(columnArrangement, columnAlignment, composer, 0);
                        int textKeyHash = Long.hashCode(composer.T);
                        CompositionLocalMap textLocals = composer.l();
                        Modifier textMaterialized = Closeables.materialize(composer, base);
                        composer.Z();
                        if (composer.S) {
                            composer.k(LayoutNodes.factory);
                        } else {
                            composer.i0();
                        }
                        NodeUpdates.set(UiConstants.setMeasurePolicy, composer, textPolicy);
                        NodeUpdates.set(UiConstants.setLocals, composer, textLocals);
                        NodeUpdates.applyKeyHash(textKeyHash, composer, UiConstants.setKeyHash, composer);
                        NodeUpdates.set(UiConstants.setModifier, composer, textMaterialized);
                        // The summary line below differs from this one by its bodySmall style and
                        // the value read from gc1.a.
                        Texts.text(ActivityExtensions.string(R.string.download_location_remember, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.j(TypographyKt.getLocalTypography())).getBodyLarge(), composer, 0, 0, 131070);
                        Texts.text(ActivityExtensions.string(R.string.download_location_remember_summary, composer), null, ((ec1) composer.j(gc1.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.j(TypographyKt.getLocalTypography())).getBodySmall(), composer, 0, 0, 131066);
                        composer.p(true);
                        composer.p(true);
                        Modifier buttonsModifier = Paddings.paddingWithMask(Sizes.fillMaxWidth(base, 1.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13);
                        MeasurePolicy buttonsPolicy = Rows.measurePolicy(ToolScreens.spacedByEnd(8.0f), Alignment.Companion.getTop(), composer, 6);
                        int buttonsKeyHash = Long.hashCode(composer.T);
                        CompositionLocalMap buttonsLocals = composer.l();
                        Modifier buttonsMaterialized = Closeables.materialize(composer, buttonsModifier);
                        composer.Z();
                        if (composer.S) {
                            composer.k(LayoutNodes.factory);
                        } else {
                            composer.i0();
                        }
                        NodeUpdates.set(UiConstants.setMeasurePolicy, composer, buttonsPolicy);
                        NodeUpdates.set(UiConstants.setLocals, composer, buttonsLocals);
                        NodeUpdates.applyKeyHash(buttonsKeyHash, composer, UiConstants.setKeyHash, composer);
                        NodeUpdates.set(UiConstants.setModifier, composer, buttonsMaterialized);
                        BrowserPresenter onChoose = this.onChoose;
                        boolean chooseChanged = composer.h(onChoose);
                        Object onDismiss = composer.K();
                        if (chooseChanged || onDismiss == empty) {
                            // Dismiss uses an ActionDispatcher2Ref over onChoose with code 1,
                            // rebuilt only when h on onChoose returns true or the cache is empty.
                            onDismiss = new ActionDispatcher2Ref(onChoose, (byte) 1);
                            composer.f0(onDismiss);
                        }
                        ButtonKt.TextButton((Function0) onDismiss, null, false, null, null, null, null, null, null, DownloadDialogLabels.dismissButtonContent, composer, 805306368, 510);
                        // A custom location or a single-file name must not be blank.
                        boolean confirmEnabled = (((Number) choiceState.getValue()).intValue() != 2 || !StringsKt.isBlank((String) locationState.getValue())) && (!this.multiple || !StringsKt.isBlank((String) titleState.getValue()));
                        // Confirm stays enabled unless choice is 2 with a blank location, or
                        // multiple is true with a blank title. For example, choice 2 with a
                        // location of two spaces disables it. A change in any of the nine inputs
                        // checked here forces a new SearchRequestTask.
                        boolean inputsChanged = composer.f(choiceState) | composer.f(this.locationText) | composer.f(locationState) | composer.h(onChoose) | composer.h(this.items) | composer.f(enabledState) | composer.f(titleState) | composer.g(this.multiple) | composer.f(this.path);
                        Object onConfirm = composer.K();
                        if (inputsChanged || onConfirm == empty) {
                            // The task serves as both the cached value and the confirm action, and
                            // it is given the state objects themselves rather than their current
                            // values.
                            SearchRequestTask task = new SearchRequestTask(this.locationText, onChoose, this.items, choiceState, locationState, enabledState, titleState, this.multiple, this.path);
                            composer.f0(task);
                            onConfirm = task;
                        }
                        ButtonKt.TextButton((Function0) onConfirm, null, confirmEnabled, null, null, null, null, null, null, DownloadDialogLabels.confirmButtonContent, composer, 805306368, 506);
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
        }
    }
}
