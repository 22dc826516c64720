package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import com.zenveria.app.BrowserApp;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Case 0 of the merged task BackgroundTask (the rest stays out of the build): the bookmark
 * import's reading of an HTML bookmarks file, the bookmarks of its first DL list. The owner is the
 * HTML importer (TaggedHolder's kind 24, AppDispatchersHolder). Moved unchanged.
 */
public final class HtmlImportLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final byte taskType;
    public Object owner;
    public final Object input;

    public HtmlImportLambda(Object owner, Object input, Continuation completion, int taskType) {
        super(2, completion);
        this.taskType = (byte) taskType;
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final Object invoke(Object input, Object output) {
        return ((HtmlImportLambda) create(input, (Continuation) output)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HtmlImportLambda(this.owner, this.input, completion, this.taskType);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Object descendantItem;
            ResultKt.throwOnFailure(result);
            BrowserApp application = (BrowserApp) ((AppDispatchersHolder) owner).primary;
            Uri uri = (Uri) input;
            uri.getClass();
            InputStream stream;
            // A missing resolver or an IOException when opening yields null. Only a file
            // without a top-level DL element under body throws.
            try {
                ContentResolver contentResolver = application.getContentResolver();
                stream = contentResolver != null ? contentResolver.openInputStream(uri) : null;
            } catch (IOException e) {
                stream = null;
            }
            if (stream == null) {
                return null;
            }
            // Decodes as UTF-8 with an empty base URI, so relative links stay as written
            // in the file.
            Document parsed = Jsoup.parse(stream, "UTF-8", "");
            parsed.getClass();
            Elements children = parsed.body().children();
            children.getClass();
            Iterator iterator = children.iterator();
            while (iterator.hasNext()) {
                descendantItem = iterator.next();
                // Matches the tag case-insensitively and uses only the first DL element
                // directly under body. Later ones are ignored.
                if (StringPredicates.equalsIgnoreCase(((Element) descendantItem).tagName(), "DL")) {
                    descendantItem.getClass();
                    return AppDispatchersHolder.parseBookmarks("", (Element) descendantItem);
                }
            }
            StateChecks.throwNoSuchElement("Collection contains no element matching the predicate.");
            return null;
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, so checked I/O exceptions from the arms propagate
            // without invokeSuspend declaring them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
