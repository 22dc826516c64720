package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zenveria.app.global.R;
import com.zenveria.app.viewer.DocumentViewerActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * The document screen's top-bar actions, references to the viewer's leave(), share(), save() and
 * openWith(): steps 7 to 10 of the first commit's ActivityActionTask (moved here; the other steps
 * of that merged file need screens the build does not have). Step 7 is the reference to leave()
 * its descriptor names. The owner, name, signature and flags only describe the reference.
 */
public final class NoArgActionReference implements Action<Object> {
    public final Object receiver;
    public final byte step;

    public NoArgActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte step) {
        this.receiver = receiver;
        this.step = step;
    }

    @Override
    public Object invoke() {
        byte step = this.step;
        String defaultType = "application/octet-stream";
        Unit unit = Unit.INSTANCE;
        Object target = receiver;
        switch (step) {
            case 7:
                ((DocumentViewerActivity) target).closeOrGoHome();
                return unit;
            case 8:
                {
                    DocumentViewerActivity activity = (DocumentViewerActivity) target;
                    File file = activity.cacheFile;
                    Uri fileUri = null;
                    if (file != null) {
                        // A content Uri from FileProvider, not a file path, is what the receiving
                        // app can open.
                        fileUri = FileUris.forFile(activity, file);
                    }
                    if (fileUri != null) {
                        Intent intent = new Intent("android.intent.action.SEND");
                        String mimeType = activity.mimeType;
                        // Falls back to application/octet-stream when the MIME type is unknown.
                        // Flag 1 grants the receiver read access to the Uri.
                        Intent shareIntent = intent.setType(mimeType != null ? mimeType : defaultType)
                                .putExtra("android.intent.extra.STREAM", fileUri).addFlags(1);
                        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.action_share)));
                    }
                    return unit;
                }
            case 9:
                {
                    DocumentViewerActivity activity = (DocumentViewerActivity) target;
                    File file = activity.cacheFile;
                    if (file != null) {
                        String url = activity.getIntent().getStringExtra("url");
                        // The save source falls back from the "url" extra to the intent data,
                        // then to an empty string when neither is set.
                        if (url == null) {
                            Uri data = activity.getIntent().getData();
                            url = data != null ? data.toString() : null;
                            if (url == null) {
                                url = "";
                            }
                        }
                        WithContextRunner.launch(ActivityExtensions.scopeOf(activity), null, null, new DocumentSaveTask(activity, file, url, null), 3);
                    }
                    return unit;
                }
            default:
                {
                    DocumentViewerActivity activity = (DocumentViewerActivity) target;
                    File file = activity.cacheFile;
                    Uri fileUri;
                    if (file != null) {
                        fileUri = FileUris.forFile(activity, file);
                    } else {
                        fileUri = null;
                    }
                    if (fileUri != null) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        String resolvedType = null;
                        String mimeType = activity.mimeType;
                        // An explicit MIME type wins; otherwise it is derived from the loaded
                        // content. A content kind not listed here returns null without opening
                        // anything.
                        if (mimeType == null) {
                            Object value = activity.viewState.getValue();
                            LoadedViewState loaded = value instanceof LoadedViewState ? (LoadedViewState) value : null;
                            if (loaded != null) {
                                DocumentSource content = loaded.source;
                                if (content != null) {
                                    String contentType;
                                    if (content instanceof StreamSource) {
                                        contentType = (String) CollectionsKt.first((Iterable) DocumentType.PDF.mimeTypes);
                                    } else if (content instanceof ParcelSource) {
                                        contentType = (String) CollectionsKt.first((Iterable) ((ParcelSource) content).type.mimeTypes);
                                    } else if (content instanceof TextSource) {
                                        contentType = "text/plain";
                                    } else {
                                        return null;
                                    }
                                    resolvedType = contentType;
                                }
                            }
                        } else {
                            resolvedType = mimeType;
                        }
                        // The resolved type stays null when nothing is loaded yet; flag 1 grants
                        // read access to the Uri.
                        Intent viewIntent = intent.setDataAndType(fileUri, resolvedType).addFlags(1);
                        try {
                            // This activity is excluded from the chooser so the document is not
                            // offered back to the same viewer.
                            activity.startActivity(Intent.createChooser(viewIntent,
                                    activity.getString(R.string.viewer_open_with))
                                    .putExtra("android.intent.extra.EXCLUDE_COMPONENTS",
                                    (Parcelable[]) new ComponentName[]{activity.getComponentName()}));
                        } catch (ActivityNotFoundException e) {
                            // Shown when no installed app can open the file.
                            Toast.makeText(activity, R.string.downloads_no_app, 0).show();
                        }
                    }
                    return unit;
                }
        }
    }
}
