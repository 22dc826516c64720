package unnamed;

import android.content.Context;
import android.util.AtomicFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * Case 6 of BackgroundTask (moved here, that file stays out of the build; its ProxyConfig is the
 * nodes file's ProxyNodes, the Serializer its Json): writes the proxy's state to
 * files/proxy/nodes.json through an AtomicFile; a failed write is logged. ProxyNodeRepository saves
 * through it.
 */
public final class ProxyNodesWrite extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Object owner;
    public final Object input;

    public ProxyNodesWrite(ProxyNodeRepository owner, ProxyNodes input, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProxyNodesWrite((ProxyNodeRepository) owner, (ProxyNodes) input, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ProxyNodesWrite) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object owner = this.owner;
        Object input = this.input;
        ResultKt.throwOnFailure(result);
        ProxyNodeRepository proxyNodeRepository = (ProxyNodeRepository) owner;
        proxyNodeRepository.getClass();
        Context application3 = proxyNodeRepository.application;
        File filesDir5 = application3.getFilesDir();
        File proxyDir = new File(filesDir5, "proxy");
        proxyDir.mkdirs();
        File nodesFile = new File(proxyDir, "nodes.json");
        ProxyNodes config = (ProxyNodes) input;
        Json json2 = proxyNodeRepository.store;
        // AtomicFile keeps the previous nodes.json until finishWrite. failWrite
        // discards the partial file. If startWrite itself throws, stream2 stays null
        // and there is nothing to discard.
        AtomicFile atomicFile = new AtomicFile(nodesFile);
        FileOutputStream stream2 = null;
        try {
            stream2 = atomicFile.startWrite();
            KSerializer proxyConfigSerializer = ProxyNodes.Companion.serializer();
            String serialized = json2.encodeToString(proxyConfigSerializer, config);
            Charset charset = Charsets.UTF_8;
            byte[] bytes = serialized.getBytes(charset);
            bytes.getClass();
            stream2.write(bytes);
            atomicFile.finishWrite(stream2);
        } catch (IOException e2) {
            if (stream2 != null) {
                atomicFile.failWrite(stream2);
            }
            // Save errors are logged, not rethrown, so callers get Unit whether or not
            // the write succeeded.
            proxyNodeRepository.logger.error("ProxyNodeRepository", "Unable to save proxy nodes", e2);
        }
        return Unit.INSTANCE;
    }
}
