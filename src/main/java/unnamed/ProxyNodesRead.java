package unnamed;

import android.util.AtomicFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

/**
 * Case 26 of SettingsLoader (moved here, that file stays out of the build): reads
 * files/proxy/nodes.json into the proxy's ProxyNodes; a missing file gives the empty state, a
 * corrupt or unreadable one is logged and gives it too. ProxyNodeRepository reads its state
 * through it.
 */
public final class ProxyNodesRead extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ProxyNodes>, Object> {
    public final Object target;

    public ProxyNodesRead(ProxyNodeRepository target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProxyNodesRead((ProxyNodeRepository) target, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super ProxyNodes> continuation) {
        return ((ProxyNodesRead) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProxyNodeRepository proxyNodeRepository = (ProxyNodeRepository) this.target;
        Logger2 logger3 = proxyNodeRepository.logger;
        ResultKt.throwOnFailure(obj);
        try {
            Json json6 = proxyNodeRepository.json;
            KSerializer serializer3 = ProxyNodes.Companion.serializer();
            File filesDir5 = proxyNodeRepository.context.getFilesDir();
            File file7 = new File(filesDir5, "proxy");
            // mkdirs makes sure the proxy directory exists before AtomicFile reads
            // from it.
            file7.mkdirs();
            byte[] readFully2 = new AtomicFile(new File(file7, "nodes.json")).readFully();
            readFully2.getClass();
            return (ProxyNodes) json6.decodeFromString(serializer3, StringsKt.decodeToString(readFully2));
        } catch (FileNotFoundException e13) {
            return new ProxyNodes();
        } catch (SerializationException e14) {
            logger3.error("ProxyNodeRepository", "Corrupt proxy nodes file", e14);
            return new ProxyNodes();
        } catch (IOException e15) {
            logger3.error("ProxyNodeRepository", "Unable to read proxy nodes", e15);
            return new ProxyNodes();
        }
    }
}
