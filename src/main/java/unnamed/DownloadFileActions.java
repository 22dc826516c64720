package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.zenveria.app.download.manager.DownloadsActivity;
import com.zenveria.app.global.R;
import com.zenveria.app.viewer.DocumentViewerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

/**
 * The downloads screen's two file actions, ActionDispatchLambda cases 9 and 10 moved unchanged
 * into a file of their own (the rest of ActionDispatchLambda is not in the build): 9 opens a
 * finished download (the player for media, the image viewer, the document viewer, else any app
 * by ACTION_VIEW), 10 is the second file action (DownloadsActivity.openDownloadedFile).
 */
public final class DownloadFileActions implements u33 {
    public final Object target;
    public final byte functionId;

    public DownloadFileActions(Object target, byte functionId) {
        this.target = target;
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (functionId) {
            case 9:
                DownloadListItem downloadItem = (DownloadListItem) arg;
                downloadItem.getClass();
                DownloadsActivity downloadsActivity = (DownloadsActivity) target;
                int defaultTab = DownloadsActivity.DEFAULT_TAB;
                downloadsActivity.getClass();
                // Downloads in any other status are ignored.
                if (downloadItem.status == DownloadStatus.COMPLETE) {
                    File file = new File(StringsKt.removePrefix(downloadItem.info.localUri, "file://"));
                    if (!file.exists()) {
                        Toast.makeText(downloadsActivity, R.string.message_open_download_fail, 0).show();
                    } else {
                        Uri fileUri = FileUris.forFile(downloadsActivity, file);
                        String fileExtension = FilesKt.getExtension(file);
                        Locale locale = Locale.ROOT;
                        // Locale.ROOT keeps the lowercase key independent of the device language,
                        // so the MIME lookup gets the same key everywhere.
                        String lowerExtension = fileExtension.toLowerCase(locale);
                        lowerExtension.getClass();
                        // May be null for an unknown extension; the checks and intents below
                        // receive that null.
                        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExtension);
                        // The order matters: player first, then image viewer, then document
                        // viewer, then any external app.
                        if (FlagHolder.canPlay(file.getName(), mimeTypeFromExtension)) {
                            fileUri.getClass();
                            downloadsActivity.startActivity(FlagHolder.playIntent(downloadsActivity, fileUri, mimeTypeFromExtension, file.getName(), null, false, null, 112));
                        } else {
                            if (ImageViewerSupport.isImage(file.getName(), mimeTypeFromExtension)) {
                                // Builds the set the viewer can move through: every completed
                                // download that is an image by name and still exists on disk, as
                                // content URIs.
                                List downloads = (List) downloadsActivity.uiState.getValue();
                                Iterable allDownloads = downloads == null ? CollectionsKt.emptyList() : downloads;
                                ArrayList arrayList = new ArrayList();
                                for (Object download : allDownloads) {
                                    if (((DownloadListItem) download).status == DownloadStatus.COMPLETE) {
                                        arrayList.add(download);
                                    }
                                }
                                ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
                                Iterator it = arrayList.iterator();
                                while (it.hasNext()) {
                                    arrayList2.add(new File(StringsKt.removePrefix(((DownloadListItem) it.next()).info.localUri, "file://")));
                                }
                                ArrayList arrayList3 = new ArrayList();
                                for (Object candidate : arrayList2) {
                                    // Judged by file name only, since no MIME type is passed.
                                    if (ImageViewerSupport.isImage(((File) candidate).getName(), null) && ((File) candidate).exists()) {
                                        arrayList3.add(candidate);
                                    }
                                }
                                ArrayList arrayList4 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList3, 10));
                                Iterator it2 = arrayList3.iterator();
                                while (it2.hasNext()) {
                                    arrayList4.add(FileUris.forFile(downloadsActivity, (File) it2.next()));
                                }
                                fileUri.getClass();
                                downloadsActivity.startActivity(ImageViewerSupport.viewerIntent(downloadsActivity, fileUri, arrayList4, null, 8));
                            } else {
                                if (DocumentFormats.find(file.getName(), mimeTypeFromExtension) != null) {
                                    fileUri.getClass();
                                    Intent intent = new Intent(downloadsActivity, DocumentViewerActivity.class);
                                    intent.setDataAndType(fileUri, mimeTypeFromExtension);
                                    intent.putExtra("url", (String) null);
                                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the
                                    // started activity read the FileProvider URI.
                                    intent.addFlags(1);
                                    intent.getClass();
                                    // Unlike the external case below, a failure to start here is
                                    // not caught.
                                    downloadsActivity.startActivity(intent);
                                } else {
                                    Intent intent2 = new Intent("android.intent.action.VIEW");
                                    intent2.setDataAndType(fileUri, mimeTypeFromExtension);
                                    intent2.addFlags(1);
                                    intent2.getClass();
                                    try {
                                        downloadsActivity.startActivity(intent2);
                                    } catch (ActivityNotFoundException e) {
                                        // No installed app accepts this intent.
                                        Toast.makeText(downloadsActivity, R.string.downloads_no_app, 0).show();
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 10:
                DownloadListItem downloadItem2 = (DownloadListItem) arg;
                downloadItem2.getClass();
                DownloadsActivity downloadsActivity2 = (DownloadsActivity) target;
                int downloadsTab = DownloadsActivity.DEFAULT_TAB;
                downloadsActivity2.openDownloadedFile(downloadItem2);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no file action " + functionId);
        }
    }
}
