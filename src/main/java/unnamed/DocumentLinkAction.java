package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.zenveria.app.viewer.DocumentViewerActivity;
import com.zenveria.app.viewer.archive.ArchiveEntry;

import kotlin.Unit;

/**
 * The document screen's openLink(String) and openEntry(ArchiveEntry) references: functions 7 and
 * 8 of the first commit's ActionDispatchLambda (moved here; the other functions of that merged
 * file need screens the build does not have). Function 8's DocumentAction is the archive entry.
 */
public final class DocumentLinkAction implements Callback2 {
    // The bound receiver of the reference; owner, name, signature and flags only describe it.
    public final Object boundReceiver;
    public final byte functionId;

    public DocumentLinkAction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte functionId) {
        this.boundReceiver = receiver;
        this.functionId = functionId;
    }

    @Override
    public Object invoke(Object arg) {
        final Object target = this.boundReceiver;
        switch (this.functionId) {
            case 7:
                String url = (String) arg;
                url.getClass();
                DocumentViewerActivity documentViewerActivity = (DocumentViewerActivity) target;
                int viewerFlags = DocumentViewerActivity.NO_FLAGS;
                documentViewerActivity.getClass();
                // setPackage keeps this VIEW intent inside this app.
                documentViewerActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)).setPackage(documentViewerActivity.getPackageName()));
                return Unit.INSTANCE;
            default:
                ArchiveEntry documentAction = (ArchiveEntry) arg;
                documentAction.getClass();
                DocumentViewerActivity documentViewerActivity2 = (DocumentViewerActivity) target;
                int documentFlags = DocumentViewerActivity.NO_FLAGS;
                documentViewerActivity2.onDocumentAction(documentAction);
                return Unit.INSTANCE;
        }
    }
}
