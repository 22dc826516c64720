package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.zenveria.app.userscript.manager.UserScriptsActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

/**
 * Reads the text of a file picked for the user-script import: case 19 of the first commit's
 * BackgroundTask (a suspend lambda run off the main thread, the import's ReadUriBytesTask), moved
 * here; that merged file stays out of the build. ActivityExtensionsKt.readStream is kotlin.io's
 * readText, named in place.
 */
public final class ScriptFileRead {
    private ScriptFileRead() {
    }

    public static Object read(Object owner, Object input) throws IOException {
                    ContentResolver activity = ((UserScriptsActivity) owner).getContentResolver();
                    Uri uri3 = (Uri) input;
                    InputStream stream4 = activity.openInputStream(uri3);
                    Object text = null;
                    // A provider returning no stream yields null. Otherwise the stream is closed
                    // even when reading throws.
                    if (stream4 != null) {
                        Throwable throwable = null;
                        try {
                            text = TextStreamsKt.readText(new InputStreamReader(stream4, Charsets.UTF_8));
                        } catch (Throwable th) {
                            throwable = th;
                            throw th;
                        } finally {
                            Closeables.closeFinally(stream4, throwable);
                        }
                    }
                    return text;
    }
}
