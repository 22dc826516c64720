package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Map;

/**
 * The intent that opens the cast screen for a media address (the player's menu): data and type,
 * the title and the request headers as the Bundle extra "headers", as the player gets them.
 * CastActivity is not in the build yet, so it is named by its class name.
 */
public final class ArraysHelper {
    private ArraysHelper() {
    }

    public static Intent castIntent(Context context, Uri uri, String mimeType, String title, Map<String, String> headers) {
        Bundle headerBundle = new Bundle();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            headerBundle.putString(header.getKey(), header.getValue());
        }
        return new Intent().setClassName(context, "com.zenveria.app.media.cast.CastActivity")
                .setDataAndType(uri, mimeType).putExtra("title", title).putExtra("headers", headerBundle);
    }
}
