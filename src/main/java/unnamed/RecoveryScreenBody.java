package unnamed;

import android.os.Build;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import com.zenveria.app.global.R;
import com.zenveria.app.recovery.RecoveryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The recovery screen's body under its top bar (the scaffold's content): the status card
 * (RecoveryScreenContent 10), the restore card (11), the restore's progress row and its error.
 * Case 1 of the first commit's ContentLambda3, moved here (that merged file stays out of the
 * build); rf5 = PaddingValues, yq0.X/P = verticalScroll/rememberScrollState, e46 =
 * RecoveryScreenContent, tv4.x = then and the declared types are renamed in place.
 */
public final class RecoveryScreenBody implements Function3<Object, Object, Object, Object> {
    public final Object state;

    public RecoveryScreenBody(RecoveryActivity state) {
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final Function0 nodeFactory = s14.X0;
        final Modifier modifier = qv4.X;
        final Object unit = Unit.INSTANCE;
            final RecoveryActivity recoveryActivity = (RecoveryActivity) state;
            final PaddingValues padding = (PaddingValues) o;
            final p53 composer = (p53) o2;
            int intValue = (Integer) o3;
            final int defaultPage = RecoveryActivity.DEFAULT_PAGE;
            padding.getClass();
            // If the caller gave no change bits for padding, they are computed here: 4 means
            // the padding changed and 2 means it did not. The skip test that follows depends
            // on these bits.
            if ((intValue & 0x6) == 0) {
                intValue |= composer.f(padding) ? 4 : 2;
            }
            if (composer.N(intValue & 0x1, (intValue & 0x13) != 0x12)) {
                final Modifier columnModifier = cj5.H(DialogsAndScroll.verticalScroll(cj5.G(modifier, padding).then(ct6.c), DialogsAndScroll.rememberScrollState(composer), true), 16.0F);
                final MeasurePolicy columnPolicy = oc1.a(new yt(16.0F, true, new InlineFunctions((byte) 5)), ze2.t0, composer, 6);
                final int hashCode = Long.hashCode(composer.T);
                final CompositionLocalMap locals = composer.l();
                final Modifier materialized = kq8.L(composer, columnModifier);
                hg1.i.getClass();
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                }
                else {
                    composer.i0();
                }
                final Function2 setPolicy = ze2.L0;
                n03.J(setPolicy, composer, columnPolicy);
                final Function2 setLocals = ze2.K0;
                n03.J(setLocals, composer, locals);
                final Integer hash = hashCode;
                final Function2 setHash = ze2.M0;
                n03.J(setHash, composer, hash);
                n03.H(composer);
                final Function2 setModifier = ze2.J0;
                n03.J(setModifier, composer, materialized);
                final Shape shape = hb6.b(20.0F);
                final LocalKey colorsLocal = gc1.a;
                final long surfaceColor = ((ec1) composer.j(colorsLocal)).F;
                z87.a(ct6.d(modifier, 1.0F), shape, surfaceColor, 0L, 0.0F, 0.0F, fi4.P(1427659677, new RecoveryScreenContent(recoveryActivity, (byte) 10), composer), composer, 12582918, 120);
                // The second card is shown only on API 30 and above. The empty branch still
                // opens and closes its own group, so the group structure stays stable.
                if (Build.VERSION.SDK_INT >= 30) {
                    composer.W(1290714469);
                    final Shape shape2 = hb6.b(20.0F);
                    final long surfaceColor2 = ((ec1) composer.j(colorsLocal)).F;
                    z87.a(ct6.d(modifier, 1.0F), shape2, surfaceColor2, 0L, 0.0F, 0.0F, fi4.P(73401016, new RecoveryScreenContent(recoveryActivity, (byte) 11), composer), composer, 12582918, 120);
                    composer.p(false);
                }
                else {
                    composer.W(1291650080);
                    composer.p(false);
                }
                // The progress row is built with the same node sequence as the column. Its two
                // closes end the row first and then the group.
                if (recoveryActivity.isRestoring()) {
                    composer.W(1291692457);
                    final Alignment.Vertical r0 = ze2.r0;
                    final MeasurePolicy rowPolicy = rb6.a(l20.c, r0, composer, 48);
                    final int hashCode2 = Long.hashCode(composer.T);
                    final CompositionLocalMap locals2 = composer.l();
                    final Modifier materialized2 = kq8.L(composer, modifier);
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    }
                    else {
                        composer.i0();
                    }
                    n03.J(setPolicy, composer, rowPolicy);
                    n03.J(setLocals, composer, locals2);
                    me1.v(hashCode2, composer, setHash, composer);
                    n03.J(setModifier, composer, materialized2);
                    pw5.a(ct6.k(modifier, 20.0F), 0L, 2.0F, 0L, 0, 0.0F, composer, 390, 58);
                    c03.e(composer, ct6.k(modifier, 12.0F));
                    ko7.b(fx2.M(R.string.recovery_working, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    composer.p(true);
                    composer.p(false);
                }
                else {
                    composer.W(1292022080);
                    composer.p(false);
                }
                final String errorMessage = (String) ((State) recoveryActivity.errorMessage).getValue();
                // The error text is drawn only when the message is non-null, in the error
                // color from the current colors.
                if (errorMessage == null) {
                    composer.W(1292053451);
                    composer.p(false);
                }
                else {
                    composer.W(1292053452);
                    o08.h(null, 0.0F, 0L, composer, 0, 7);
                    final TextStyle textStyle = ((c18) composer.j(e18.a)).k;
                    ko7.b(errorMessage, null, ((ec1) composer.j(colorsLocal)).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
                    composer.p(false);
                }
                composer.p(true);
            }
            else {
                composer.Q();
            }
            return unit;
    }
}
