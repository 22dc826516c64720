package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * The site information sheet (ShowSiteInfo): the connection's icon and the site, then who issued its
 * certificate, to whom, and when it was issued and expires. Moved from ContentLambda3 (case 14; that
 * merged file stays out of the build), with its names renamed in place (l07 = CertificateInfo, p07 and
 * m07 / n07 / o07 = HttpScheme INSECURE / DEFAULT / SECURE, rc1 = ColumnScope, tv4 = Modifier,
 * fx2.M / fx2.G = ActivityExtensions.string / painter, ko7.b = Texts.text, c03.e = Spacers.spacer,
 * n03.C = the theme's Typography, jg.b = LocalContext, m47.C0 = isBlank, kr1.n and o57.e = throws).
 */
public final class SiteInfoContent implements Function3<Object, Object, Object, Object> {
    private final Object state;

    public SiteInfoContent(CertificateInfo info) {
        this.state = info;
    }

    private static Typography typography(p53 composer) {
        return (Typography) composer.j(TypographyKt.getLocalTypography());
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final Function0 nodeFactory = LayoutNodes.factory;
        final Modifier modifier = Modifier.Companion;
        final Object empty = ComposerCompanion.empty;
        final Unit unit = Unit.INSTANCE;
        final Object state = this.state;
            final CertificateInfo info = (CertificateInfo) state;
            final String title = info.title;
            final ColumnScope scope = (ColumnScope) o;
            final p53 composer = p53.wrap(o2);
            final int intValue = (Integer) o3;
            scope.getClass();
            // The composer decides from the low flag bits whether this body can be skipped.
            // When it is skipped, Q records the skip instead of emitting content.
            if (composer.N(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                final Modifier rowModifier = Sizes.fillMaxWidth(Sizes.height(modifier, 64.0F), 1.0F);
                final Alignment.Vertical r0 = UiConstants.centerVertically;
                final MeasurePolicy rowPolicy = Rows.measurePolicy(UiDefaults.startArrangement, r0, composer, 48);
                final int hashCode = Long.hashCode(composer.T);
                final CompositionLocalMap locals = composer.l();
                final Modifier materialized = Closeables.materialize(composer, rowModifier);
                ComposeUiNode.Companion.getClass();
                // Each layout node follows the same sequence: open with Z, create with k when
                // S is set, otherwise reuse with i0, then apply policy, locals, hash and
                // modifier. The node is closed later with p(true). For a row, this sequence
                // ends at the p(true) after the title.
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                }
                else {
                    composer.i0();
                }
                final Function2 setPolicy = UiConstants.setMeasurePolicy;
                NodeUpdates.set(setPolicy, composer, rowPolicy);
                final Function2 setLocals = UiConstants.setLocals;
                NodeUpdates.set(setLocals, composer, locals);
                final Integer hash = hashCode;
                final Function2 setHash = UiConstants.setKeyHash;
                NodeUpdates.set(setHash, composer, hash);
                ProgressIndicator.updateKeyHash(composer);
                final Function2 setModifier = UiConstants.setModifier;
                NodeUpdates.set(setModifier, composer, materialized);
                final Modifier iconModifier = Sizes.size(modifier, 56.0F);
                final MeasurePolicy boxPolicy = Boxes.measurePolicy(UiConstants.center, false);
                final int hashCode2 = Long.hashCode(composer.T);
                final CompositionLocalMap locals2 = composer.l();
                final Modifier materialized2 = Closeables.materialize(composer, iconModifier);
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                }
                else {
                    composer.i0();
                }
                NodeUpdates.set(setPolicy, composer, boxPolicy);
                NodeUpdates.set(setLocals, composer, locals2);
                NodeUpdates.applyKeyHash(hashCode2, composer, setHash, composer);
                NodeUpdates.set(setModifier, composer, materialized2);
                final HttpScheme status = info.status;
                Painter icon;
                // Every branch opens a group with its own key and closes it with p(false), so
                // groups stay balanced between recompositions. Any status other than the three
                // listed here throws.
                if (status == HttpScheme.INSECURE) {
                    composer.W(321523591);
                    icon = ActivityExtensions.painter(R.drawable.ic_unsecured, 0, composer);
                    composer.p(false);
                }
                else {
                    if (status == HttpScheme.DEFAULT) {
                        composer.W(321526208);
                        composer.p(false);
                        throw new IllegalStateException("This icon shouldn't show");
                    }
                    if (status != HttpScheme.SECURE) {
                        throw new IllegalStateException(String.valueOf(status));
                    }
                    composer.W(321528645);
                    icon = ActivityExtensions.painter(R.drawable.ic_secured, 0, composer);
                    composer.p(false);
                }
                fk3.c(icon, "test", null, 0L, composer, 440, 8);
                composer.p(true);
                Texts.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography(composer).getTitleLarge(), composer, 0, 0, 131070);
                composer.p(true);
                final Modifier detailsModifier = Paddings.paddingSymmetricWithMask(modifier, 16.0F, 0.0F, 2);
                final MeasurePolicy columnPolicy = Columns.measurePolicy(UiDefaults.topArrangement, UiConstants.start, composer, 0);
                final int hashCode3 = Long.hashCode(composer.T);
                final CompositionLocalMap locals3 = composer.l();
                final Modifier materialized3 = Closeables.materialize(composer, detailsModifier);
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                }
                else {
                    composer.i0();
                }
                NodeUpdates.set(setPolicy, composer, columnPolicy);
                NodeUpdates.set(setLocals, composer, locals3);
                NodeUpdates.applyKeyHash(hashCode3, composer, setHash, composer);
                NodeUpdates.set(setModifier, composer, materialized3);
                Texts.text(ActivityExtensions.string(R.string.ssl_info_issued_by, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography(composer).getLabelLarge(), composer, 0, 0, 131070);
                Texts.text(info.issuedBy, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography(composer).getBodyLarge(), composer, 0, 0, 131070);
                Spacers.spacer(composer, Sizes.height(modifier, 8.0F));
                Texts.text(ActivityExtensions.string(R.string.ssl_info_issued_to, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography(composer).getLabelLarge(), composer, 0, 0, 131070);
                String issuedTo = info.issuedTo;
                // Falls back to the title when info.issuedTo is null or when m47.C0 accepts it.
                if (issuedTo != null) {
                    if (StringsKt.isBlank(issuedTo)) {
                        issuedTo = null;
                    }
                    if (issuedTo == null) {
                        issuedTo = title;
                    }
                }
                else {
                    issuedTo = title;
                }
                Texts.text(issuedTo, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography(composer).getBodyLarge(), composer, 0, 0, 131070);
                composer.W(-2029764879);
                final Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.getLocalContext());
                Object remembered = composer.K();
                // The date format is built from the context only on the first pass. After that
                // it stays cached in this slot, because it is not keyed on the context.
                if (remembered == empty) {
                    remembered = DateFormat.getDateFormat(context);
                    composer.f0(remembered);
                }
                final java.text.DateFormat dateFormat = (java.text.DateFormat) remembered;
                composer.p(false);
                Spacers.spacer(composer, Sizes.height(modifier, 8.0F));
                Texts.text(ActivityExtensions.string(R.string.ssl_info_issued_on, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography(composer).getLabelLarge(), composer, 0, 0, 131070);
                // Both dates pass through the same cached format, so issue and expiry dates
                // always use one pattern.
                final String format = dateFormat.format(info.issuedOn);
                format.getClass();
                Texts.text(format, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography(composer).getBodyLarge(), composer, 0, 0, 131070);
                Spacers.spacer(composer, Sizes.height(modifier, 8.0F));
                Texts.text(ActivityExtensions.string(R.string.ssl_info_expires_on, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography(composer).getLabelLarge(), composer, 0, 0, 131070);
                final String format2 = dateFormat.format(info.expiresOn);
                format2.getClass();
                Texts.text(format2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography(composer).getBodyLarge(), composer, 0, 0, 131070);
                Spacers.spacer(composer, Sizes.height(modifier, 16.0F));
                composer.p(true);
            }
            else {
                composer.Q();
            }
            return unit;
    }
}
