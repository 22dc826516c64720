package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

/**
 * Case 19 of SettingsLoader (moved here, that file stays out of the build; Kotlin's emptyList,
 * readText and ListSerializer under their library names): reads the automations from
 * files/macros.json. Run by MacroRepository.getAll.
 */
public final class MacroRead extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<Macro>>, Object> {
    public final Object target;

    public MacroRead(MacroRepository target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MacroRead((MacroRepository) target, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super List<Macro>> continuation) {
        return ((MacroRead) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list4 = CollectionsKt.emptyList();
        try {
            // the callees do not declare IOException
            if (false) {
                throw (IOException) null;
            }
            MacroRepository macroRepository = (MacroRepository) this.target;
            Json json2 = macroRepository.json;
            KSerializer listSerializer2 = macroRepository.serializer;
            File filesDir2 = macroRepository.context.getFilesDir();
            // A missing or unreadable file, or bad JSON, yields an empty list, and
            // nothing is logged.
            return (List) json2.decodeFromString(listSerializer2, FileUtils.readText(new File(filesDir2, "macros.json")));
        } catch (IOException | SerializationException e8) {
            return list4;
        }
    }
}
