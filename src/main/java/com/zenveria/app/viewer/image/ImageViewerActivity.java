package com.zenveria.app.viewer.image;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.Closeables;
import unnamed.CollectionSizes;
import unnamed.CollectionUtils;
import unnamed.ComponentCopier;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambda;
import unnamed.ComposeLambdaWrapper2;
import unnamed.DispatchComponent;
import unnamed.DispatchHelper;
import unnamed.EmptyBody;
import unnamed.ImageSource;
import unnamed.Intrinsics;
import unnamed.LegacyImageReader;
import unnamed.ListCopier;
import unnamed.ListUtils;
import unnamed.LocaleListSetter;
import unnamed.ModernImageReader;
import unnamed.ProcessingStages;
import unnamed.ScrimColor;
import unnamed.ScriptTemplates;
import unnamed.SharedHelpers;
import unnamed.StatusBarStyler;
import unnamed.SwitchContinuation;
import unnamed.SystemBarStyle;

public final class ImageViewerActivity extends AppCompatActivity

{
    public List imageUris;

    public static final Set IMAGE_EXTENSIONS;
    static {
        IMAGE_EXTENSIONS = CollectionUtils.setOf(new String[]{"jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif", "avif", "ico"});
    }


    /**
     * Never returns null. It tries the content provider's display name, then the text after the
     * last '/' in the last path segment, then the whole URI string.
     */
    public final String getDisplayName(Uri uri) {
        if (Intrinsics.areEqual(uri.getScheme(), "content")) {
            try {
                Cursor cursorQuery = getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                if (cursorQuery != null) {
                    String path = null;
                    try {
                        // A missing row or a null column falls through to the path-based name.
                        if (cursorQuery.moveToFirst() && !cursorQuery.isNull(0)) {
                            path = cursorQuery.getString(0);
                        }
                    } catch (Throwable th) {
                        // Closes the cursor while keeping the original exception as the one
                        // thrown.
                        Closeables.closeSuppressed(cursorQuery, th);
                        throw th;
                    }
                    cursorQuery.close();
                    if (path != null) {
                        return path;
                    }
                }
            } catch (Exception e) {
                // Fall back to the last path segment.
            }
        }
        String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment != null) {
            // If there is no '/', the whole segment is kept. For example, "primary:DCIM/a.jpg"
            // gives "a.jpg".
            String strSubstringAfterLast = ScriptTemplates.substringAfterLast(lastPathSegment, '/', lastPathSegment);
            // An empty result, from a segment ending in '/', falls back to the full URI.
            String str = strSubstringAfterLast.length() > 0 ? strSubstringAfterLast : null;
            if (str != null)
                return str;
        }
        return uri.toString();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        StatusBarStyler.applyStyle(this, new SystemBarStyle(0, 0, 2, new ScrimColor((byte) 14)), new SystemBarStyle(0, 0, 2, new ScrimColor((byte) 14)));
        super.onCreate(savedInstanceState);
        Intent receivedIntent = getIntent();
        // 8192 is the window's secure flag, which blocks screenshots and previews. It is cleared
        // explicitly when the extra is absent.
        boolean isSecure = receivedIntent != null && receivedIntent.getBooleanExtra("com.zenveria.app.extra.SECURE", false);
        if (isSecure) {
            getWindow().addFlags(8192);
        } else {
            getWindow().clearFlags(8192);
        }
        Uri targetUri = getIntent().getData();
        // Without a data URI there is nothing to show.
        if (targetUri == null) {
            finish();
            return;
        }

        ArrayList uriList;
        Intent intent = getIntent();
        // On API 34 and above the extra is read through a helper instead of
        // getParcelableArrayListExtra.
        if (Build.VERSION.SDK_INT >= 34) {
            uriList = LocaleListSetter.getParcelableArrayList(intent, "images");
        } else {
            uriList = intent.getParcelableArrayListExtra("images");
        }

        final List imageUris;
        if (uriList != null) {
            // The passed list is used only if it contains the target URI; otherwise the viewer
            // shows the target alone.
            if (!uriList.contains(targetUri)) uriList = null;
            imageUris = (List) (uriList != null ? uriList : ListUtils.singletonList(targetUri));
        } else {
            imageUris = ListUtils.singletonList(targetUri);
        }

        this.imageUris = imageUris;

        BaseBundle headersBundle = getIntent().getBundleExtra("headers");
        Map headers;
        if (headersBundle != null) {
            Set<String> keys = headersBundle.keySet();
            // The map capacity is never below 16. Insertion order follows the bundle's key set.
            int capacity = SharedHelpers.mapCapacity(CollectionSizes.collectionSizeOrDefault(keys, 10));
            headers = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (String key : keys) {
                String value = headersBundle.getString(key);
                if (value == null) {
                    // A null header value is stored as "", so every key keeps an entry.
                    value = "";
                }
                headers.put(key, value);
            }
        } else
            headers = null;

        Map finalHeaders = headers;
        if (finalHeaders == null) {
            // Downstream code always receives a map, empty when no headers were passed.
            finalHeaders = EmptyBody.EMPTY_MAP;
        }

        DispatchHelper settingsExtension = new DispatchHelper(this, (byte) 20);

        ArrayList httpClients = new ArrayList();
        ArrayList readers = new ArrayList();
        ArrayList generators = new ArrayList();
        ArrayList poolers = new ArrayList();
        ArrayList engines = new ArrayList();
        // API 28 and above use ModernImageReader; older versions use LegacyImageReader. It is the
        // only stage added; every other stage list stays empty.
        ImageSource delegate = Build.VERSION.SDK_INT >= 28 ? new ImageSource(new ModernImageReader(), (byte) 0) : new ImageSource(new LegacyImageReader(), (byte) 0);
        engines.add(delegate);
        settingsExtension.tertiary = new ProcessingStages(ListCopier.copyOf(httpClients), ListCopier.copyOf(readers), ListCopier.copyOf(generators), ListCopier.copyOf(poolers), ListCopier.copyOf(engines));
        settingsExtension.secondary = ComponentCopier.copy((ComponentCopier) settingsExtension.secondary, null, 16351);
        DispatchComponent settings = settingsExtension.buildComponent();

        SharedHelpers.launchCollect(b(), this, new SwitchContinuation(this, (byte) 18), 2);
        ComposeLambda activityContent = new ComposeLambda(this, targetUri, settings, finalHeaders, (byte) 5);
        ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(-70188621, true, activityContent));
    }


    public final String getMimeType(Uri uri) {
        String type = getContentResolver().getType(uri);
        if (type == null) {
            // Locale.ROOT keeps lowercasing independent of the device locale.
            String extension = ScriptTemplates.substringAfterLast(getDisplayName(uri), '.', "").toLowerCase(Locale.ROOT);

            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type == null) {
                type = "image/*";
            }
        }
        return type;
    }

    /**
     * Content URIs are returned unchanged. File URIs go through FileProvider. Any other scheme, a
     * file URI without a path, or an IllegalArgumentException from FileProvider gives null.
     */
    public final Uri toShareableUri(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) return null;
        switch (scheme) {
            case "content":
                return uri;
            case "file":
                String path = uri.getPath();
                if (path != null) {
                    try {
                        return FileProvider.c(this, new File(path));
                    } catch (IllegalArgumentException e) {
                        return null;
                    }
                }
        }
        return null;
    }
}
