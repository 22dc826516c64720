/*
 * Shows an image, or a list of images, passed in by Intent, using a Coil image loader built for
 * this screen. onCreate reads the target URI from the intent data, an optional "images" URI list
 * and an optional "headers" bundle, then hands the target, the loader and the headers to the
 * Compose content. images holds the resolved list: the passed list when it contains the target,
 * otherwise the target alone. Helper methods give a display name, MIME type and shareable URI for
 * a URI, and back presses go through leave().
 */
package com.zenveria.app.viewer.image;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.SystemBarStyle;
import androidx.core.content.IntentCompat;

import coil3.ComponentRegistry;
import coil3.ImageLoader;
import coil3.request.CachePolicy;
import coil3.gif.AnimatedImageDecoder;
import coil3.gif.GifDecoder;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.FileUris;
import unnamed.ImageViewerAction;
import unnamed.ImageViewerContent;
import unnamed.RatePrompt;

public final class ImageViewerActivity extends AppCompatActivity

{
    public List images;

    /**
     * Lower-case extensions without a leading dot.
     */
    public static final Set IMAGE_EXTENSIONS;
    static {
        IMAGE_EXTENSIONS = SetsKt.setOf(new String[]{"jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif", "avif", "ico"});
    }


    /**
     * Prefers the provider's _display_name column for content URIs; any query failure or missing
     * value falls through to the last path segment, then to the whole URI string.
     */
    public final String getDisplayName(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try {
                Cursor cursorQuery = getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                if (cursorQuery != null) {
                    String path = null;
                    try {
                        if (cursorQuery.moveToFirst() && !cursorQuery.isNull(0)) {
                            path = cursorQuery.getString(0);
                        }
                    } catch (Throwable th) {
                        // Closes the cursor while keeping the original throwable as the one
                        // rethrown.
                        CloseableKt.closeFinally(cursorQuery, th);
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
            // Takes the part after the last '/', or the whole segment if there is none; an empty
            // result is skipped, e.g. "dir/" yields "" and falls back to uri.toString().
            String strSubstringAfterLast = StringsKt.substringAfterLast(lastPathSegment, '/', lastPathSegment);
            String str = strSubstringAfterLast.length() > 0 ? strSubstringAfterLast : null;
            if (str != null)
                return str;
        }
        return uri.toString();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this, SystemBarStyle.auto(0, 0), SystemBarStyle.auto(0, 0));
        super.onCreate(savedInstanceState);
        Intent receivedIntent = getIntent();
        // The window flag 8192 is added when the SECURE extra is true and cleared otherwise,
        // before the content is set.
        boolean isSecure = receivedIntent != null && receivedIntent.getBooleanExtra("com.zenveria.app.extra.SECURE", false);
        if (isSecure) {
            getWindow().addFlags(8192);
        } else {
            getWindow().clearFlags(8192);
        }
        Uri targetUri = getIntent().getData();
        // Without intent data there is nothing to show, so the activity finishes at once.
        if (targetUri == null) {
            finish();
            return;
        }

        ArrayList uriList;
        Intent intent = getIntent();
        // On API 34 and above the typed IntentCompat call is used; older versions use the untyped
        // extra.
        if (Build.VERSION.SDK_INT >= 34) {
            uriList = IntentCompat.getParcelableArrayListExtra(intent, "images", Uri.class);
        } else {
            uriList = intent.getParcelableArrayListExtra("images");
        }

        final List imageUris;
        if (uriList != null) {
            // A list that does not contain the target is discarded, so the target is always among
            // the images, e.g. target C with list [A, B] gives [C].
            if (!uriList.contains(targetUri)) uriList = null;
            imageUris = (List) (uriList != null ? uriList : CollectionsKt.listOf(targetUri));
        } else {
            imageUris = CollectionsKt.listOf(targetUri);
        }

        this.images = imageUris;

        BaseBundle headersBundle = getIntent().getBundleExtra("headers");
        Map headers;
        if (headersBundle != null) {
            Set<String> keys = headersBundle.keySet();
            // Sized from the key count with a floor of 16; null values become empty strings so
            // every key is kept.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keys, 10));
            headers = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (String key : keys) {
                String value = headersBundle.getString(key);
                if (value == null) {
                    value = "";
                }
                headers.put(key, value);
            }
        } else
            headers = null;

        Map finalHeaders = headers;
        // An absent bundle gives an empty map, so the content never receives null headers.
        if (finalHeaders == null) {
            finalHeaders = MapsKt.emptyMap();
        }

        ImageLoader.Builder settingsExtension = new ImageLoader.Builder(this);

        ComponentRegistry.Builder engines = new ComponentRegistry.Builder();
        // API 28 and above use AnimatedImageDecoder; older versions use GifDecoder. It is the
        // only component added.
        if (Build.VERSION.SDK_INT >= 28) engines.add(new AnimatedImageDecoder.Factory());
        else engines.add(new GifDecoder.Factory());
        settingsExtension.components(engines.build());
        // The first commit copies the request defaults with one field replaced (mask 16351: the
        // sixth, the disk cache policy); the viewer shows local files, so no disk cache.
        settingsExtension.diskCachePolicy(CachePolicy.DISABLED);
        ImageLoader settings = settingsExtension.build();

        // The enabled back callback routes system back through leave() instead of finishing
        // directly.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, callback -> {
            leave();
            return kotlin.Unit.INSTANCE;
        });
        ImageViewerContent activityContent = new ImageViewerContent(this, targetUri, settings, finalHeaders, (byte) 5);
        ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(-70188621, true, activityContent));
    }


    /** Back and the bar's back button: the rate prompt when one is due, then finish. */
    public final void leave() {
        RatePrompt.showRatePrompt(this, new ImageViewerAction(this, (byte) 1));
    }

    public final String getMimeType(Uri uri) {
        String type = getContentResolver().getType(uri);
        if (type == null) {
            String extension = StringsKt.substringAfterLast(getDisplayName(uri), '.', "").toLowerCase(Locale.ROOT);

            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type == null) {
                type = "image/*";
            }
        }
        return type;
    }

    /**
     * Content URIs are returned unchanged; file URIs go through FileUris.forFile, giving null if
     * that throws IllegalArgumentException or the path is missing; any other or absent scheme
     * gives null.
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
                        return FileUris.forFile(this, new File(path));
                    } catch (IllegalArgumentException e) {
                        return null;
                    }
                }
        }
        return null;
    }
}
