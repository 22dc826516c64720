package unnamed;

import android.util.AtomicFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;

/**
 * Case 19 of SuspendTask.java (moved here, that file stays out of the build): writes the filter
 * lists and the user's rules to files/adblock/lists.json. Run by SourceFactory.save (the first
 * commit's FilterListRepository) on the io dispatcher.
 */
public final class FilterListWrite extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SourceFactory receiver;
    public final FilterListData argument;

    public FilterListWrite(SourceFactory receiver, FilterListData argument, Continuation completion) {
        super(2, completion);
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FilterListWrite(this.receiver, this.argument, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((FilterListWrite) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SourceFactory repo4 = this.receiver;
        repo4.getClass();

        File dir4 = repo4.context.getFilesDir();
        File dir4b = new File(dir4, "adblock");
        dir4b.mkdirs();

        File file4 = new File(dir4b, "lists.json");
        AtomicFile atomicFile4 = new AtomicFile(file4);

        FileOutputStream stream5 = null;
        try {
            // AtomicFile writes to a side file and swaps it in on finishWrite.
            // failWrite discards the partial file and keeps the previous lists.json.
            stream5 = atomicFile4.startWrite();

            String encoded = repo4.json.encodeToString(
                    (KSerializer) FilterListData.Companion.serializer(),
                    this.argument);

            byte[] encodedBytes = encoded.getBytes(StandardCharsets.UTF_8);
            encodedBytes.getClass();

            stream5.write(encodedBytes);
            atomicFile4.finishWrite(stream5);
        } catch (IOException err15) {
            if (stream5 != null) {
                atomicFile4.failWrite(stream5);
            }
            // A save failure is only logged, and the caller still receives Unit.
            repo4.logger.warn("FilterListRepository",
                    "Unable to save filter lists", err15);
        }
        return Unit.INSTANCE;
    }
}
