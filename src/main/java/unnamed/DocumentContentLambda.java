/*
 * Compose content for LegalDocumentActivity: when the composer says the group must run, it draws a
 * titled screen whose close action calls the activity's finish() and whose body shows the
 * document; otherwise it skips the group.
 */
package unnamed;

import com.zenveria.app.legal.LegalDocumentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * LegalDocumentActivity's content: a top bar with the document's title and a back button that
 * finishes the activity, over the document's WebView (LegalDocumentBody).
 */
public final class DocumentContentLambda implements Function2<Object, Object, Object> {
    public final int titleRes;
    public final LegalDocumentActivity activity;
    public final LegalDocument document;

    public DocumentContentLambda(int titleRes, LegalDocumentActivity activity, LegalDocument document, byte kind) {
        this.titleRes = titleRes;
        this.activity = activity;
        this.document = document;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = p53.wrap(composer);
        // The low bits of changed go to shouldExecute; when it returns false, the earlier output
        // is kept by skipping to the group's end.
        if (c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            ToolScreens.titledScreen(titleRes, (kotlin.jvm.functions.Function0) new ScreenCloseAction(0, activity, LegalDocumentActivity.class, "finish", "finish()V", 0, (byte) 15), (kotlin.jvm.functions.Function3) new ComposeLambdaWrapper2(-1325745513, true, new LegalDocumentBody(document)), p53.unwrap(c), 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
