package unnamed;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JvmStreamsKt;

/**
 * Case 7 of SettingsLoader (moved here, that file stays out of the build): decodes
 * assets licensee/artifacts.json and appends LicenseLoader.defaultItem. Run by LicenseLoader.load.
 */
public final class LicenseRead extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<LicenseArtifact>>, Object> {
    public final Object target;

    public LicenseRead(LicenseLoader target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LicenseRead((LicenseLoader) target, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super List<LicenseArtifact>> continuation) {
        return ((LicenseRead) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            Json.Default jsonDefault = Json.Default;
            LicenseLoader licenseLoader = (LicenseLoader) this.target;
            KSerializer listSerializer = licenseLoader.serializer;
            InputStream open = licenseLoader.assets.open("licensee/artifacts.json");
            open.getClass();
            // The bundled default item is always appended after the decoded entries. A
            // missing asset or bad JSON is not caught here and propagates.
            return CollectionsKt.plus((Collection) JvmStreamsKt.decodeFromStream(jsonDefault, listSerializer, open), LicenseLoader.defaultItem);
        } catch (java.io.IOException thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
