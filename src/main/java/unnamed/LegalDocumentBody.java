package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.zenveria.app.legal.LegalDocumentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The body of a legal document under the screen's top bar: the document's WebView. Case 0 of the
 * first commit's ContentLambda3, moved here (that merged file stays out of the build); its Compose
 * names are renamed in place: m64 = LegalDocument, rf5 = PaddingValues, cj5.G = padding(PaddingValues),
 * ct6.c = fillMaxSize, pf4.b = AndroidView, rm1(document, 29) = LegalWebViewFactory,
 * mg1.a = Composer.Empty, STABILITY = DEFAULT_DOCUMENT_INDEX.
 */
public final class LegalDocumentBody implements Function3<Object, Object, Object, Object> {
    public final Object state;

    public LegalDocumentBody(Object state) {
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final Modifier modifier = Modifier.Companion;
        final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        final Unit unit = Unit.INSTANCE;
                final LegalDocument document = (LegalDocument) state;
                final PaddingValues padding = (PaddingValues) o;
                final p53 composer = (p53) o2;
                int intValue = (Integer) o3;
                final int stability = LegalDocumentActivity.DEFAULT_DOCUMENT_INDEX;
                padding.getClass();
                if ((intValue & 0x6) == 0) {
                    intValue |= composer.f(padding) ? 4 : 2;
                }
                if (composer.N(intValue & 0x1, (intValue & 0x13) != 0x12)) {
                    final Modifier contentModifier = PaddingKt.padding(modifier, padding).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
                    // The remembered object is rebuilt whenever the document's ordinal changes,
                    // and is otherwise reused.
                    final boolean changed = composer.d(document.ordinal());
                    Object remembered = composer.K();
                    if (changed || remembered == empty) {
                        remembered = new LegalWebViewFactory(document);
                        composer.f0(remembered);
                    }
                    AndroidView_androidKt.AndroidView((Function1) remembered, contentModifier, null, p53.unwrap(composer), 0, 4);
                }
                else {
                    composer.Q();
                }
                return unit;
    }
}
