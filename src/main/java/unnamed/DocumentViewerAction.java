/*
 * Action bound to a document viewer activity whose byte id picks one of three behaviours when
 * invoked. Id 0 leaves the viewer, first opening the home screen of DefaultBrowserActivity when
 * another app launched the viewer. Id 1 always opens that home screen and finishes. Any other id
 * clears the activity's session handle. Each branch returns Unit.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.viewer.DocumentViewerActivity;

import kotlin.Unit;

public final class DocumentViewerAction implements Action {
    public final DocumentViewerActivity activity;
    public final byte actionId;

    public DocumentViewerAction(DocumentViewerActivity documentViewerActivity, byte b) {
        this.actionId = b;
        this.activity = documentViewerActivity;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        byte b = this.actionId;
        Unit unit = Unit.INSTANCE;
        DocumentViewerActivity documentViewerActivity = this.activity;
        switch (b) {
            case 0:
                int i = DocumentViewerActivity.DEFAULT_PAGE;
                Uri referrer = documentViewerActivity.getReferrer();
                // Opens home only for an android-app referrer whose host differs from this
                // package, meaning another app; a null referrer, another scheme or a self-referral
                // just finishes.
                if (referrer != null
                        && Checks.areEqual(referrer.getScheme(), "android-app")
                        && !Checks.areEqual(
                                referrer.getHost(), documentViewerActivity.getPackageName())) {
                    documentViewerActivity.startActivity(
                            new Intent(documentViewerActivity, (Class<?>) DefaultBrowserActivity.class)
                                    .setAction("com.zenveria.app.action.OPEN_HOME")
                                    .addFlags(268435456));
                    // finish runs after startActivity, so the viewer closes once home has been
                    // requested.
                    documentViewerActivity.finish();
                } else {
                    documentViewerActivity.finish();
                }
                return unit;
            case 1:
                int i2 = DocumentViewerActivity.DEFAULT_PAGE;
                documentViewerActivity.startActivity(
                        new Intent(documentViewerActivity, (Class<?>) DefaultBrowserActivity.class)
                                .setAction("com.zenveria.app.action.OPEN_HOME")
                                .addFlags(268435456));
                documentViewerActivity.finish();
                return unit;
            default:
                // Any id other than 0 or 1 clears sessionHandle and leaves the activity open.
                documentViewerActivity.sessionHandle.setValue(null);
                return unit;
        }
    }
}
