package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zenveria.app.global.R;
import com.zenveria.app.viewer.DocumentViewerActivity;
import com.zenveria.app.viewer.image.ImageViewerActivity;
import com.zenveria.app.viewer.archive.ArchiveEntry;

import java.util.Set;

import kotlin.Unit;

/**
 * The document screen's openLink(String) and openEntry(ArchiveEntry) references and the image
 * viewer's displayName, share and openWith (Uri) references: functions 7, 8 and 12 to 14 of the
 * first commit's ActionDispatchLambda (moved here; the other functions of that merged file need
 * screens the build does not have). Function 8's DocumentAction is the archive entry.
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
            case 12:
                Uri uri = (Uri) arg;
                uri.getClass();
                ImageViewerActivity imageViewerActivity = (ImageViewerActivity) target;
                Set set4 = ImageViewerActivity.IMAGE_EXTENSIONS;
                return imageViewerActivity.getDisplayName(uri);
            case 13:
                Uri uri2 = (Uri) arg;
                uri2.getClass();
                ImageViewerActivity imageViewerActivity2 = (ImageViewerActivity) target;
                Set set5 = ImageViewerActivity.IMAGE_EXTENSIONS;
                Uri shareableUri = imageViewerActivity2.toShareableUri(uri2);
                Intent shareIntent;
                // Without a shareable URI, the address is shared as plain text instead of as a
                // stream.
                if (shareableUri == null) {
                    Intent intentPutExtra = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", uri2.toString());
                    intentPutExtra.getClass();
                    shareIntent = intentPutExtra;
                } else {
                    Intent intentPutExtra2 = new Intent("android.intent.action.SEND").setType(imageViewerActivity2.getMimeType(uri2)).putExtra("android.intent.extra.STREAM", shareableUri).addFlags(1);
                    intentPutExtra2.getClass();
                    shareIntent = intentPutExtra2;
                }
                Intent intentCreateChooser = Intent.createChooser(shareIntent, imageViewerActivity2.getString(R.string.action_share));
                intentCreateChooser.getClass();
                try {
                    imageViewerActivity2.startActivity(intentCreateChooser);
                } catch (ActivityNotFoundException | SecurityException e) {
                    Toast.makeText(imageViewerActivity2, R.string.downloads_no_app, 0).show();
                }
                return Unit.INSTANCE;
            case 14:
                Uri uri3 = (Uri) arg;
                uri3.getClass();
                ImageViewerActivity imageViewerActivity3 = (ImageViewerActivity) target;
                Set set6 = ImageViewerActivity.IMAGE_EXTENSIONS;
                Uri shareableUri2 = imageViewerActivity3.toShareableUri(uri3);
                // Falls back to the original URI when no shareable one exists.
                if (shareableUri2 == null) {
                    shareableUri2 = uri3;
                }
                // A MIME type is set only for content URIs; other schemes are sent with a null
                // type.
                Intent intentAddFlags = new Intent("android.intent.action.VIEW").setDataAndType(shareableUri2, "content".equals(shareableUri2.getScheme()) ? imageViewerActivity3.getMimeType(uri3) : null).addFlags(1);
                intentAddFlags.getClass();
                Intent intentCreateChooser2 = Intent.createChooser(intentAddFlags, imageViewerActivity3.getString(R.string.viewer_open_with));
                intentCreateChooser2.getClass();
                try {
                    imageViewerActivity3.startActivity(intentCreateChooser2);
                } catch (ActivityNotFoundException | SecurityException e) {
                    Toast.makeText(imageViewerActivity3, R.string.downloads_no_app, 0).show();
                }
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
