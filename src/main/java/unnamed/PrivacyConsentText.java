package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextStyle;

import com.zenveria.app.global.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The privacy consent's text: kind 7 of the merged Compose lambda ScreenComposable (constructor and
 * case), moved here; ScreenComposable stays out of the build. BrowserOverlays.privacyConsent shows
 * it in the consent dialog.
 */
public final class PrivacyConsentText implements Function2 {
    public final byte kind;
    public final Object captured4;
    public final Object captured1;
    public final Object captured2;
    public final Object captured0;
    public final Object captured3;

    /**
     * Builds kind 7: consent text with two clickable links, followed by a bullet list and a note.
     */
    public PrivacyConsentText(TextLinkStyles linkStyles, Action agreementAction, Action policyAction, String agreementText, String policyText) {
        this.kind = 7;
        this.captured4 = linkStyles;
        this.captured0 = agreementAction;
        this.captured3 = policyAction;
        this.captured1 = agreementText;
        this.captured2 = policyText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextLinkStyles linkStyles = (TextLinkStyles) this.captured4;
            Action agreementAction = (Action) this.captured0;
            Action policyAction = (Action) this.captured3;
            String agreementText = (String) this.captured1;
            String policyText = (String) this.captured2;
            // Caps the column at a height of 420 and makes it scroll, so long consent text
            // stays reachable instead of growing the dialog.
            Modifier scrollModifier = ComposeCalls.verticalScroll(ComposeCalls.heightIn(Modifier.Companion, 420.0f), ScrollKt.rememberScrollState(0, composer, 0, 1), true);
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            MeasurePolicy policy = Columns.measurePolicy(UiDefaults.topArrangement, UiConstants.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier nodeModifier = Closeables.materialize(composer, scrollModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            ProgressIndicator.set(UiConstants.setMeasurePolicy, composer, policy);
            ProgressIndicator.set(UiConstants.setLocals, composer, locals);
            ProgressIndicator.set(UiConstants.setKeyHash, composer, Integer.valueOf(keyHash));
            ProgressIndicator.updateKeyHash(composer);
            ProgressIndicator.set(UiConstants.setModifier, composer, nodeModifier);
            // The annotated string and both remembered link handlers are built inside this
            // group, so their slot positions stay fixed across recompositions.
            composer.startReplaceGroup(-183909348);
            AnnotatedString.Builder dp = new AnnotatedString.Builder(16);
            dp.append(ActivityExtensions.string(R.string.privacy_consent_intro_start, composer));
            boolean agreementChanged = composer.changed(agreementAction);
            Object agreementClick = composer.rememberedValue();
            if (agreementChanged || agreementClick == empty) {
                agreementClick = new LinkClickAction(agreementAction, (byte) 0);
                composer.updateRememberedValue(agreementClick);
            }
            // pushSpan returns a marker and popTo closes the span back to it. Doing this
            // in finally keeps the builder balanced even if appending fails.
            int agreementSpan = dp.pushLink(new LinkAnnotation.Clickable("agreement", linkStyles, (LinkClickAction) agreementClick));
            try {
                dp.append(agreementText);
            } finally {
                dp.pop(agreementSpan);
            }
            dp.append(ActivityExtensions.string(R.string.privacy_consent_intro_and, composer));
            boolean policyChanged = composer.changed(policyAction);
            Object policyClick = composer.rememberedValue();
            // Rebuilt only when the policy action changes. The byte 1 distinguishes it
            // from the agreement handler built with 0.
            if (policyChanged || policyClick == empty) {
                policyClick = new LinkClickAction(policyAction, (byte) 1);
                composer.updateRememberedValue(policyClick);
            }
            // The "agreement" and "policy" tags tell the two clickable ranges apart.
            int policySpan = dp.pushLink(new LinkAnnotation.Clickable("policy", linkStyles, (LinkClickAction) policyClick));
            try {
                dp.append(policyText);
            } finally {
                dp.pop(policySpan);
            }
            dp.append(ActivityExtensions.string(R.string.privacy_consent_intro_end, composer));
            // Text order: intro start, agreement link, "and" text, policy link, intro end.
            AnnotatedString build = dp.toAnnotatedString();
            composer.end(false);
            ComposeCalls.annotatedText(build, composer, 0);
            composer.startReplaceGroup(-183884384);
            // Three fixed points, each shown as "· " plus its string with 8 of top
            // padding. For example, three resources give three text rows in this order.
            for (Object point : Arrays.asList(new Integer[]{Integer.valueOf(R.string.privacy_consent_point_local), Integer.valueOf(R.string.privacy_consent_point_stats), Integer.valueOf(R.string.privacy_consent_point_services)})) {
                int intValue = ((Number) point).intValue();
                Modifier pointPadding = Paddings.paddingSides(Modifier.Companion, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                Texts.text("· " + ActivityExtensions.string(intValue, composer), pointPadding, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(Typographies.local)).body, composer, 48, 0, 131068);
            }
            composer.end(false);
            // Top padding of 12 separates the decline note from the last point.
            Modifier notePadding = Paddings.paddingSides(Modifier.Companion, 0.0f, 12.0f, 0.0f, 0.0f, 13);
            String declineNote = ActivityExtensions.string(R.string.privacy_consent_decline_note, composer);
            TextStyle smallStyle = ((TextStyles) composer.consume(Typographies.local)).caption;
            long mutedColor = ((StyleState) composer.consume(StyleReader.local)).secondary;
            Texts.text(declineNote, notePadding, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 48, 0, 131064);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
