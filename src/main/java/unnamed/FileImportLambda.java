package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import com.zenveria.app.BrowserApp;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.stream.Stream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Case 25 of the merged task SuspendTask (the rest stays out of the build): the bookmark import's
 * reading of a file that is not HTML, its lines. The receiver is the file importer (ContextHelper,
 * the application with the dispatchers). Moved unchanged.
 */
public final class FileImportLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte caseId;
    public Object receiver;
    public final Object argument;

    public FileImportLambda(Object receiver, Object argument, Continuation completion, int caseId) {
        super(2, completion);
        this.caseId = (byte) caseId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FileImportLambda) create(p1, (Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FileImportLambda(this.receiver, this.argument, completion, this.caseId);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            return readUriLines(result);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private final Object readUriLines(Object result) throws IOException {
        ResultKt.throwOnFailure(result);

        BrowserApp app = (BrowserApp) ((ContextHelper) this.receiver).app;
        Uri uri = (Uri) this.argument;

        InputStream stream;
        try {
            ContentResolver resolver = app.getContentResolver();
            if (resolver != null) {
                stream = resolver.openInputStream(uri);
            } else {
                stream = null;
            }
        } catch (IOException e) {
            stream = null;
        }

        // A missing resolver, a null stream or a failed open all return null, not an empty list.
        if (stream == null) {
            return null;
        }

        ArrayList lines;
        try {
            lines = new ArrayList();
            InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
            // Lines are decoded as UTF-8, and line terminators are not part of each entry.
            Stream linesStream = new BufferedReader(reader, 8192).lines();
            // ListAppender kind 2 through LineAction kind 1 (neither in the tree): each line is added.
            linesStream.forEach(lines::add);
        } catch (Throwable e) {
            Closeables.closeFinally(stream, e);
            throw e;
        }
        // The stream is closed on both paths, and closeFinally rethrows the original read error.
        stream.close();
        return lines;
    }
}
