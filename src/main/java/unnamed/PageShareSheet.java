package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The share sheet of the page menu's Share button: the page's title (or its address when it has
 * none) and address, then copy link, QR code, long screenshot, export PDF and more. Moved from
 * ComposeContentLambda2 (case 9, renderShareMenu; that merged file stays out of the build), with
 * its names renamed in place (ActionDispatcher = BrowserPresenter, rc1 = ColumnScope, p53 =
 * Composer, oc1.a = Columns.measurePolicy, ko7.b = Texts.text, o08.h = Dividers.divider, cv.F =
 * navigationBarsPadding, ...).
 */
public final class PageShareSheet implements Function3<Object, Object, Object, Object> {
    /** The page's address. */
    public final Object primary;
    /** The page's title. */
    public final Object secondary;
    public final Object tertiary;

    public PageShareSheet(String title, String url, BrowserPresenter presenter) {
        this.secondary = title;
        this.primary = url;
        this.tertiary = presenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) this.secondary;
        String str2 = (String) this.primary;
        BrowserPresenter actionDispatcher = (BrowserPresenter) this.tertiary;
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer2 = p53.wrap(obj2);
        int intValue = (Integer) obj3;
        columnScope.getClass();
        if (!composer2.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier modifierCompanion = Modifier.Companion;
        Modifier paddedModifier = WindowInsetsPadding_androidKt.navigationBarsPadding(modifierCompanion);
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal horizontalAlignment = Rect4.start;
        MeasurePolicy columnPolicy = Columns.measurePolicy(verticalArrangement, horizontalAlignment, composer2, 0);
        int hashCode = Long.hashCode(composer2.compoundKeyHash);
        CompositionLocalMap currentCompositionLocalMap = composer2.currentLocalMap();
        Modifier materialize = Closeables.materialize(composer2, paddedModifier);
        UiNodeInfo.companion.getClass();
        composer2.startNode();
        boolean inserting = composer2.inserting;
        Function0 nodeFactory = NodeFactories.layoutNode;
        if (inserting) {
            composer2.createNode(nodeFactory);
        } else {
            composer2.useNode();
        }
        Function2 setMeasurePolicy = Rect4.setMeasurePolicy;
        ProgressIndicator.set(setMeasurePolicy, composer2, columnPolicy);
        Function2 setLocalMap = Rect4.setLocalMap;
        ProgressIndicator.set(setLocalMap, composer2, currentCompositionLocalMap);
        Integer valueOf = Integer.valueOf(hashCode);
        Function2 setHash = Rect4.setCompositeHash;
        ProgressIndicator.set(setHash, composer2, valueOf);
        ProgressIndicator.updateKeyHash(composer2);
        Function2 setModifier = Rect4.setModifier;
        ProgressIndicator.set(setModifier, composer2, materialize);
        // The header column is nested inside the outer column and has a horizontal padding of 24.
        Modifier headerModifier = Paddings.paddingSymmetricWithMask(modifierCompanion, 24.0F, 0.0F, 2);
        MeasurePolicy columnPolicy2 = Columns.measurePolicy(verticalArrangement, horizontalAlignment, composer2, 0);
        int hashCode2 = Long.hashCode(composer2.compoundKeyHash);
        CompositionLocalMap currentCompositionLocalMap2 = composer2.currentLocalMap();
        Modifier materialize2 = Closeables.materialize(composer2, headerModifier);
        composer2.startNode();
        if (composer2.inserting) {
            composer2.createNode(nodeFactory);
        } else {
            composer2.useNode();
        }
        ProgressIndicator.set(setMeasurePolicy, composer2, columnPolicy2);
        ProgressIndicator.set(setLocalMap, composer2, currentCompositionLocalMap2);
        ProgressIndicator.set(setHash, composer2, hashCode2);
        ProgressIndicator.updateKeyHash(composer2);
        ProgressIndicator.set(setModifier, composer2, materialize2);
        // An empty title falls back to the subtitle, so the first line is blank only when the
        // subtitle is empty too. In that fallback the same text appears on both lines.
        if (str.length() == 0) {
            str = str2;
        }
        LocalKey typographyLocal = Typographies.local;
        Texts.text(str, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, ((TextStyles) composer2.consume(typographyLocal)).title, composer2, 0, 24960, 110590);
        TextStyle labelStyle = ((TextStyles) composer2.consume(typographyLocal)).bodySmall;
        Texts.text(str2, null, ((StyleState) composer2.consume(StyleReader.local)).secondary, 0L, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer2, 0, 24960, 110586);
        // This p(true) pairs with the header column's Z(). The divider and the entry row that
        // follow belong to the outer column.
        composer2.endReplaceGroup(true);
        // The divider has only a top padding of 16.
        Dividers.divider(Paddings.paddingWithMask(modifierCompanion, 0.0F, 16.0F, 0.0F, 0.0F, 13), 0.0F, ((StyleState) composer2.consume(StyleReader.local)).dividerColor, composer2, 6, 6);
        Modifier rowModifier = Paddings.paddingSymmetric(Sizes.fillMaxWidth(modifierCompanion, 1.0F), 4.0F, 16.0F);
        MeasurePolicy rowPolicy = Rows.measurePolicy(LayoutHelpers.rowStart, Rect4.centerVertically, composer2, 0);
        int hashCode3 = Long.hashCode(composer2.compoundKeyHash);
        CompositionLocalMap currentCompositionLocalMap3 = composer2.currentLocalMap();
        Modifier materialize3 = Closeables.materialize(composer2, rowModifier);
        composer2.startNode();
        if (composer2.inserting) {
            composer2.createNode(nodeFactory);
        } else {
            composer2.useNode();
        }
        ProgressIndicator.set(setMeasurePolicy, composer2, rowPolicy);
        ProgressIndicator.set(setLocalMap, composer2, currentCompositionLocalMap3);
        ProgressIndicator.set(setHash, composer2, hashCode3);
        ProgressIndicator.updateKeyHash(composer2);
        ProgressIndicator.set(setModifier, composer2, materialize3);
        // Every menu entry is keyed on the dispatcher alone. Two lambda classes are used, and the
        // byte picks the action within each class.
        boolean changed = composer2.changed(actionDispatcher);
        Object rememberedValue = composer2.rememberedValue();
        Object obj4 = ComposerCompanion.empty;
        if (changed || rememberedValue == obj4) {
            rememberedValue = new MenuActionLambda(actionDispatcher, (byte) 4);
            composer2.updateRememberedValue(rememberedValue);
        }
        MenuEntries.menuEntry(R.drawable.ic_menu_link, R.string.dialog_copy_link, 6, (Function0) rememberedValue, composer2);
        boolean changed2 = composer2.changed(actionDispatcher);
        Object rememberedValue2 = composer2.rememberedValue();
        if (changed2 || rememberedValue2 == obj4) {
            rememberedValue2 = new MenuShareLambda(actionDispatcher, (byte) 28);
            composer2.updateRememberedValue(rememberedValue2);
        }
        MenuEntries.menuEntry(R.drawable.ic_menu_scan, R.string.share_qr_code, 6, (Function0) rememberedValue2, composer2);
        boolean changed3 = composer2.changed(actionDispatcher);
        Object rememberedValue3 = composer2.rememberedValue();
        if (changed3 || rememberedValue3 == obj4) {
            rememberedValue3 = new MenuShareLambda(actionDispatcher, (byte) 29);
            composer2.updateRememberedValue(rememberedValue3);
        }
        MenuEntries.menuEntry(R.drawable.ic_screenshot, R.string.share_long_screenshot, 6, (Function0) rememberedValue3, composer2);
        boolean changed4 = composer2.changed(actionDispatcher);
        Object rememberedValue4 = composer2.rememberedValue();
        if (changed4 || rememberedValue4 == obj4) {
            rememberedValue4 = new MenuActionLambda(actionDispatcher, (byte) 0);
            composer2.updateRememberedValue(rememberedValue4);
        }
        MenuEntries.menuEntry(R.drawable.ic_export_pdf, R.string.export_pdf, 6, (Function0) rememberedValue4, composer2);
        boolean changed5 = composer2.changed(actionDispatcher);
        Object rememberedValue5 = composer2.rememberedValue();
        if (changed5 || rememberedValue5 == obj4) {
            rememberedValue5 = new MenuActionLambda(actionDispatcher, (byte) 1);
            composer2.updateRememberedValue(rememberedValue5);
        }
        MenuEntries.menuEntry(R.drawable.ic_menu_share, R.string.share_more, 6, (Function0) rememberedValue5, composer2);
        // The last two p(true) calls pair with the entry row and the outer column. The three Z()
        // calls in this method are matched by three p(true) calls in total.
        composer2.endReplaceGroup(true);
        composer2.endReplaceGroup(true);
        return Unit.INSTANCE;
    }
}
