package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The shown page's QR code sheet (the share sheet's QR code, ShowPageQrCode): the title, the code
 * of the address, the address, and the buttons (SearchLambda 0 and 1). Moved from
 * ComposeContentLambda2 (case 8; that merged file stays out of the build), with its names renamed
 * in place (ShareTarget = ImageBitmap, ActionDispatcher = BrowserPresenter, rc1 = ColumnScope,
 * tv4 = Modifier, fx2.M = ActivityExtensions.string, ko7.b = Texts.text, c18 = Typography,
 * RecoveryBackupHelper.RenderWithDefaults = QrImage.render, ju3.P / ju3.H = Buttons.button /
 * DownloadsCompose.textButton).
 */
public final class PageQrSheet implements Function3<Object, Object, Object, Object> {
    private final Object obj5;
    private final Object obj6;
    private final Object obj4;

    public PageQrSheet(ImageBitmap code, String url, BrowserPresenter presenter) {
        this.obj5 = code;
        this.obj6 = url;
        this.obj4 = presenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifierCompanion = Modifier.Companion;
        Function0 nodeFactory = LayoutNodes.factory;
        Object composerEmpty = ComposerCompanion.empty;
        Unit unit2 = Unit.INSTANCE;
            ImageBitmap shareTarget = (ImageBitmap) obj5;
            String str2 = (String) obj6;
            BrowserPresenter actionDispatcher3 = (BrowserPresenter) obj4;
            ColumnScope columnScope = (ColumnScope) obj;
            p53 composer8 = p53.wrap(obj2);
            int intValue8 = (Integer) obj3;
            columnScope.getClass();
            if (!composer8.N(intValue8 & 1, (intValue8 & 17) != 16)) {
                composer8.Q();
                return unit2;
            }
            // Horizontal padding is 24 and vertical padding is 8, applied around a full-width
            // modifier that first passes through cv.F.
            Modifier dialogModifier = Paddings.paddingSymmetric(Sizes.fillMaxWidth(modifierCompanion, 1.0F), 24.0F, 8.0F);
            Alignment.Horizontal horizontalAlignment = UiConstants.centerHorizontally;
            MeasurePolicy columnPolicy2 = Columns.measurePolicy(UiDefaults.topArrangement, horizontalAlignment, composer8, 48);
            int hashCode5 = Long.hashCode(composer8.T);
            CompositionLocalMap currentCompositionLocalMap5 = composer8.l();
            Modifier materialize5 = Closeables.materialize(composer8, dialogModifier);
            ComposeUiNode.Companion.getClass();
            composer8.Z();
            if (composer8.S) {
                composer8.k(nodeFactory);
            } else {
                composer8.i0();
            }
            Function2 setMeasurePolicy2 = UiConstants.setMeasurePolicy;
            NodeUpdates.set(setMeasurePolicy2, composer8, columnPolicy2);
            Function2 setLocalMap2 = UiConstants.setLocals;
            NodeUpdates.set(setLocalMap2, composer8, currentCompositionLocalMap5);
            Integer valueOf4 = Integer.valueOf(hashCode5);
            Function2 setHash2 = UiConstants.setKeyHash;
            NodeUpdates.set(setHash2, composer8, valueOf4);
            ProgressIndicator.updateKeyHash(composer8);
            Function2 setModifier2 = UiConstants.setModifier;
            NodeUpdates.set(setModifier2, composer8, materialize5);
            String title = ActivityExtensions.string(R.string.share_qr_code, composer8);
            
            Texts.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer8.j(TypographyKt.getLocalTypography())).getTitleLarge(), composer8, 0, 0, 131070);
            // The code image is sized to 240 with corner radius 12 and vertical padding of 16.
            // It receives the same string that is shown as text below it.
            QrImage.render(shareTarget, str2, QrImage.clip(Sizes.size(Paddings.paddingSymmetricWithMask(modifierCompanion, 0.0F, 16.0F, 1), 240.0F), hb6.b(12.0F)), composer8, 0);
            TextStyle labelStyle = ((Typography) composer8.j(TypographyKt.getLocalTypography())).getBodyMedium();
            QrImage.label(str2, ((ec1) composer8.j(gc1.a)).s, labelStyle, composer8, 0);
            Modifier buttonRowModifier = Paddings.paddingSymmetricWithMask(modifierCompanion, 0.0F, 16.0F, 1);
            // The button row spaces its children 12 apart.
            MeasurePolicy rowPolicy5 = Rows.measurePolicy(QrImage.spaced(12.0F), Alignment.Companion.getTop(), composer8, 6);
            int hashCode6 = Long.hashCode(composer8.T);
            CompositionLocalMap currentCompositionLocalMap6 = composer8.l();
            Modifier materialize6 = Closeables.materialize(composer8, buttonRowModifier);
            composer8.Z();
            if (composer8.S) {
                composer8.k(nodeFactory);
            } else {
                composer8.i0();
            }
            NodeUpdates.set(setMeasurePolicy2, composer8, rowPolicy5);
            NodeUpdates.set(setLocalMap2, composer8, currentCompositionLocalMap6);
            NodeUpdates.applyKeyHash(hashCode6, composer8, setHash2, composer8);
            NodeUpdates.set(setModifier2, composer8, materialize6);
            // Both buttons key on the dispatcher and the string. SearchLambda byte 0 backs the
            // primary button and byte 1 backs the secondary one.
            boolean changed27 = composer8.h(actionDispatcher3) | composer8.f(str2);
            Object rememberedValue28 = composer8.K();
            if (changed27 || rememberedValue28 == composerEmpty) {
                rememberedValue28 = new SearchLambda(actionDispatcher3, str2, (byte) 0);
                composer8.f0(rememberedValue28);
            }
            Buttons.button((s33) rememberedValue28, null, false, null, null, null, null, null, ShareDialogTexts.primaryButtonText, composer8, 805306368, 510);
            boolean changed28 = composer8.h(actionDispatcher3) | composer8.f(str2);
            Object rememberedValue29 = composer8.K();
            if (changed28 || rememberedValue29 == composerEmpty) {
                rememberedValue29 = new SearchLambda(actionDispatcher3, str2, (byte) 1);
                composer8.f0(rememberedValue29);
            }
            DownloadsCompose.textButton((Action) rememberedValue29, null, false, null, null, null, ShareDialogTexts.secondaryButtonText, composer8, 805306368, 510);
            // Two p(true) calls follow, one for the button row and one for the outer column.
            // Together they match the two Z() calls of this variant.
            composer8.p(true);
            composer8.p(true);
            return unit2;
    }
}
