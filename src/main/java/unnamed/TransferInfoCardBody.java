package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.zenveria.app.global.R;
import com.zenveria.app.transfer.TransferActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The transfer screen's address card: the address to open on the computer (a tap copies it) and
 * its QR code, or the no-network text without an address. Case 19 of the first commit's
 * ScreenContentLambda, moved here (that merged file stays out of the build); its Compose names are
 * renamed in place: Composer2 = Composer (startGroup = W, skipCurrentGroup = skipToGroupEnd),
 * the group unwinding of the early exit = currentMarker / endToMarker, ColumnContent = ColumnScope,
 * UiModifier = Modifier, ColorPalette.MODIFIER = Modifier.Companion, BoxMeasurePolicies /
 * ScreenElements = Columns / Boxes, Rect4 = UiConstants and Alignment, CloseUtils.rememberModifier =
 * Closeables.materialize, ComposeNodeFactory.CONSTRUCTOR = LayoutNodes.factory, ProgressIndicator.end
 * = updateKeyHash, TextComposables = Texts (FontFamilyHolder(3), the centred text align, is not
 * among Texts' parameters), ThemeTokens = TextStyles, ColorSet = StyleState (secondaryText =
 * secondary, primary = accent), TaggedTask 9 = TransferLinkCopy, ClickableModifiers /
 * ColorHelpers / ShapeHelpers = ToolScreens.clickable / ComposeCalls, TextUnits.sp = TextUnitKt.getSp,
 * WeightValue = FontWeight, QrImageHolder / RecoveryBackupHelper.image = the bitmap /
 * ToolScreens.qrImage, STATIC_MARKER = RESERVED, UnitValue = Unit.
 */
public final class TransferInfoCardBody implements Function3<Object, Object, Object, Object> {
    public final Object firstCapture;
    public final Object secondCapture;

    public TransferInfoCardBody(Object firstCapture, Object secondCapture) {
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
                String uid = (String) this.firstCapture;
                TransferActivity transferActivity = (TransferActivity) this.secondCapture;
                ColumnScope cs = (ColumnScope) arg0;
                Composer c = (Composer) arg1;
                int i = (Integer) arg2;
                int i2 = TransferActivity.RESERVED;
                cs.getClass();
                // The group the body starts in, which the early exit below unwinds to.
                int groupMarker = c.getCurrentMarker();
                boolean shouldRun = c.shouldExecute(i & 1, (i & 0x11) != 16);
                if (shouldRun) {
                    Modifier modifier = Paddings.paddingAll(Sizes.fillMaxWidth(Modifier.Companion, 1.0f), 20f);
                    MeasurePolicy policy = Columns.measurePolicy(UiDefaults.topArrangement,
                            Alignment.Companion.getCenterHorizontally(), c, 48);
                    int compositeKeyHash2 = Long.hashCode(c.compoundKeyHash);
                    CompositionLocalMap localMap3 = c.getCurrentCompositionLocalMap();
                    modifier = Closeables.materialize(c, modifier);
                    LayoutNodes.factory.getClass();
                    c.startReusableNode();
                    if (c.inserting) {
                        c.createNode(LayoutNodes.factory);
                    } else {
                        c.useNode();
                    }
                    ProgressIndicator.set(UiConstants.setMeasurePolicy, c, policy);
                    ProgressIndicator.set(UiConstants.setLocals, c, localMap3);
                    Integer keyHash = compositeKeyHash2;
                    ProgressIndicator.set(UiConstants.setKeyHash, c, keyHash);
                    ProgressIndicator.updateKeyHash(c);
                    ProgressIndicator.set(UiConstants.setModifier, c, modifier);
                    c.W(-427334237);
                    // Without a uid only the no-network text is drawn. The method then returns
                    // from inside the node and group opened above, so those have to be closed by
                    // hand before returning.
                    if (uid == null) {
                        c.W(-427359906);
                        Texts.text(ActivityExtensions.string(R.string.transfer_no_network, c), null, 0L, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, null, c, 0, 0, 261118);
                        // Early exit: close every group opened since the marker.
                        c.endToMarker(groupMarker);
                        return Unit.INSTANCE;
                    }
                    // An empty group in the uid branch keeps its slot layout apart from the no-uid
                    // branch.
                    c.W(-427213834);
                    c.endGroup(false);
                    String stringResource = ActivityExtensions.string(R.string.transfer_open_on_computer, c);
                    LocalKey typography = Typographies.local;
                    androidx.compose.ui.text.TextStyle fontFamily2 = ((TextStyles) c.consume(typography)).body;
                    LocalKey colors = StyleReader.local;
                    Texts.text(stringResource, null, ((StyleState) c.consume(colors)).secondary, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, fontFamily2, c, 0, 0, 131066);
                    Modifier qrCodeModifier = Paddings.paddingSides(Modifier.Companion, 0.0f, 8f, 0.0f, 8f, 0);
                    // Rebuilt whenever the activity or uid changes, so a click never acts on an
                    // earlier uid.
                    boolean z4 = c.changedInstance(transferActivity) | c.changed(uid);
                    Object obj3 = c.rememberedValue();
                    Object composerEmpty2 = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (z4 || obj3 == composerEmpty2) {
                        obj3 = new TransferLinkCopy(transferActivity, uid);
                        c.updateRememberedValue(obj3);
                    }
                    Modifier clickableAddress = ToolScreens.clickable(qrCodeModifier, (Action) obj3);
                    long sz16 = TextUnitKt.getSp(18);
                    FontWeight fontWeight = FontWeight.Companion.getMedium();
                    Texts.text(uid, clickableAddress, ((StyleState) c.consume(colors)).accent, sz16, fontWeight, 0L,
                            null, 0L, 0, false, 0, 0, null, c, 1597440, 0, 261032);
                    // The QR bitmap is built with QrCodes.encode(600, uid) only when uid changes,
                    // not on every recomposition. It is drawn at 200 dp.
                    boolean z5 = c.changed(uid);
                    Object uri2 = c.rememberedValue();
                    if (z5 || uri2 == composerEmpty2) {
                        Bitmap bitmap = QrCodes.encode(600, uid);
                        uri2 = bitmap;
                        c.updateRememberedValue(uri2);
                    }
                    Bitmap qrImageState = (Bitmap) uri2;
                    Modifier qrModifier = Paddings.paddingAll(ComposeCalls.background(
                            Paddings.paddingSides(Modifier.Companion, 0.0f, 8f, 0.0f, 0.0f, 13), UiDefaults.colorFromInt(0xFFFFFFFF),
                            ComposeCalls.rounded(12f)), 8f);
                    MeasurePolicy measurePolicy = Boxes.measurePolicy(Alignment.Companion.getTopStart(), false);
                    int qrKeyHash = Long.hashCode(c.compoundKeyHash);
                    CompositionLocalMap compositionLocalMap2 = c.getCurrentCompositionLocalMap();
                    Modifier qrMaterialized = Closeables.materialize(c, qrModifier);
                    c.startReusableNode();
                    if (c.inserting) {
                        c.createNode(LayoutNodes.factory);
                    } else {
                        c.useNode();
                    }
                    ProgressIndicator.set(UiConstants.setMeasurePolicy, c, measurePolicy);
                    ProgressIndicator.set(UiConstants.setLocals, c, compositionLocalMap2);
                    ProgressIndicator.set(UiConstants.setKeyHash, c, qrKeyHash);
                    ProgressIndicator.updateKeyHash(c);
                    ProgressIndicator.set(UiConstants.setModifier, c, qrMaterialized);
                    ToolScreens.qrImage(qrImageState, uid, Sizes.size(Modifier.Companion, 200.0f), p53.unwrap(c), 0);
                    c.endGroup(true);
                    Modifier hintModifier = Paddings.paddingSides(Modifier.Companion, 0.0f, 12f, 0.0f, 0.0f, 13);
                    String scanHint = ActivityExtensions.string(R.string.transfer_scan_hint, c);
                    androidx.compose.ui.text.TextStyle captionStyle = ((TextStyles) c.consume(typography)).caption;
                    Texts.text(scanHint, hintModifier, ((StyleState) c.consume(colors)).secondary, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, captionStyle, c, 48, 0, 130040);
                    // Closes group 908, then the node started at 896.
                    c.endGroup(false);
                    c.endGroup(true);
                    return Unit.INSTANCE;
                }
                c.skipToGroupEnd();
                return Unit.INSTANCE;
    }
}
