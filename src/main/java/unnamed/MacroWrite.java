package unnamed;

import android.content.Context;

import java.io.File;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * SuspendTask.java's saveMacros (its case 28; moved here, that file stays out of the build; the
 * ".tmp" suffix appended in place of StringConcatKt.appendSuffix): writes the automations to
 * macros.json.tmp, which then replaces macros.json. Run by MacroRepository.save.
 */
public final class MacroWrite extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final Object receiver;
    public final Object argument;

    public MacroWrite(MacroRepository receiver, List argument, Continuation completion) {
        super(2, completion);
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MacroWrite((MacroRepository) receiver, (List) argument, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> completion) {
        return ((MacroWrite) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MacroRepository repo = (MacroRepository) this.receiver;

        Context context = repo.context;
        File filesDir = context.getFilesDir();
        File jsonFile = new File(filesDir, "macros.json");
        String tmpPath = jsonFile.getPath();
        String tmpSuffix = tmpPath + ".tmp";
        File tmpFile = new File(tmpSuffix);

        Json json = repo.json;
        KSerializer serializer = repo.serializer;
        List mutations = (List) this.argument;
        String jsonString = json.encodeToString(serializer, mutations);

        // A write failure propagates, and the existing macros.json stays untouched because only
        // the temporary file was written.
        FileUtils.writeText(tmpFile, jsonString);

        File filesDir2 = context.getFilesDir();
        File targetFile = new File(filesDir2, "macros.json");
        // The result is the rename's success. On false, the new content remains only in
        // macros.json.tmp.
        boolean success = tmpFile.renameTo(targetFile);

        return Boolean.valueOf(success);
    }
}
