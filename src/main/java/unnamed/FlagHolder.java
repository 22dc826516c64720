package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Locale;
import java.util.Map;

/** What the app's player takes: audio and video by MIME type or, without one, by file extension. */
public final class FlagHolder {
    private FlagHolder() {
    }

    public static boolean canPlay(String fileName, String mimeType) {
        if (mimeType != null) {
            return mimeType.startsWith("video/") || mimeType.startsWith("audio/");
        }
        FileType type = FileType.of(fileName.toLowerCase(Locale.ROOT));
        return type == FileType.VIDEO || type == FileType.AUDIO;
    }

    /** The player's intent (PlayerIntents.create with the callers' default mask). */
    public static Intent playIntent(Context context, Uri uri, String mimeType, String title, Map headers, boolean saveHistory, Bundle extras, int mask) {
        return PlayerIntents.create(context, uri, mimeType, title, headers, saveHistory, extras, mask);
    }
}
