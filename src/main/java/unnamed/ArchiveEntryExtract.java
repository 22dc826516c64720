package unnamed;

import com.zenveria.app.viewer.DocumentViewerActivity;
import com.zenveria.app.viewer.archive.ArchiveEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Case 8 of BackgroundTask2 (moved here, that file stays out of the build; renamed in place: its
 * DocumentEntry is the viewer's ArchiveEntry, DocumentFetcher.open is Archive.openEntry,
 * Closeables.cacheFileFor is CacheFiles', StreamUtils.copy is Kotlin's copyTo): copies an archive
 * entry, up to 300 MiB, to a cache file and returns the file. Run by ArchiveEntryCopy.
 */
public final class ArchiveEntryExtract extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super File>, Object> {
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    public ArchiveEntryExtract(DocumentViewerActivity receiver, ArchiveEntry firstArg, Archive secondArg, Continuation completion) {
        super(2, completion);
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ArchiveEntryExtract((DocumentViewerActivity) receiver, (ArchiveEntry) firstArg, (Archive) secondArg, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super File> completion) {
        return ((ArchiveEntryExtract) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            final DocumentViewerActivity app = (DocumentViewerActivity) this.receiver;
            ArchiveEntry item = (ArchiveEntry) this.firstArg;
            File out = CacheFiles.cacheFileFor(app, item.name);
            // documents are read up to 300 MiB
            InputStream source = ((Archive) this.secondArg).openEntry(item, 314572800L);
            FilterInputStream limited = new LimitedInputStream(source, 314572800L);

            // The output file is closed before the limited source. Each is closed once, on
            // success or failure.
            try {
                FileOutputStream output = new FileOutputStream(out);

                try {
                    ByteStreamsKt.copyTo(limited, output, 8192);
                } catch (Throwable e) {
                    Closeables.closeFinally(output, e);
                    throw e;
                }

                output.close();
            } catch (Throwable e) {
                Closeables.closeFinally(limited, e);
                throw e;
            }

            limited.close();
            return out;
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, so checked I/O exceptions propagate without
            // invokeSuspend declaring them.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
