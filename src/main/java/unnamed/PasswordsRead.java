package unnamed;

import java.io.File;
import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

/**
 * Case 24 of SettingsLoader (moved here, that file stays out of the build; Kotlin's readText
 * under its library name): reads the saved passwords from files/passwords.json. Run by
 * PasswordRepository.load.
 */
public final class PasswordsRead extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super VaultData>, Object> {
    public final Object target;

    public PasswordsRead(PasswordRepository target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PasswordsRead((PasswordRepository) target, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super VaultData> continuation) {
        return ((PasswordsRead) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PasswordRepository passwordRepository = (PasswordRepository) this.target;
        try {
            // the callees do not declare IOException
            if (false) {
                throw (IOException) null;
            }
            Json json5 = passwordRepository.json;
            KSerializer serializer2 = VaultData.Companion.serializer();
            File filesDir4 = passwordRepository.context.getFilesDir();
            // A missing or unreadable file, or bad JSON, yields an empty VaultData,
            // and nothing is logged.
            return (VaultData) json5.decodeFromString(serializer2, FileUtils.readText(new File(filesDir4, "passwords.json")));
        } catch (IOException | SerializationException e12) {
            return new VaultData();
        }
    }
}
