package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Case 24 of SuspendTask.java (moved here, that file stays out of the build): the proxy pings.
 * Times a direct connection to a node's server and stores it in the proxy state's latencies
 * (the StateOwner's state) under the target's label. Run by ProxyState.measure for each node.
 */
public final class ProxyPing extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProxyState receiver;
    public final PingTarget argument;

    public ProxyPing(ProxyState receiver, PingTarget argument, Continuation completion) {
        super(2, completion);
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProxyPing(this.receiver, this.argument, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ProxyPing) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return measureLatency(result);
    }

    private final Object measureLatency(Object result) {
        PingTarget target = (PingTarget) this.argument;
        ResultKt.throwOnFailure(result);

        // The clock starts before the address is built, so host name lookup counts toward the
        // latency.
        long startTime = System.nanoTime();
        int latency = -1;

        try {
            // Proxy.NO_PROXY sends the connect direct, so a configured proxy does not change the
            // measured time.
            Socket socket = new Socket(Proxy.NO_PROXY);
            try {
                socket.connect(new InetSocketAddress(target.host, target.port), 3000);
            } catch (Throwable e) {
                Closeables.closeFinally(socket, e);
                throw e;
            }
            socket.close();
            long elapsed = System.nanoTime() - startTime;
            // The time is whole milliseconds, truncated, so 2.9 ms reads as 2. A value of -1 means
            // the connect failed, timed out after 3000 ms, or had an invalid port.
            latency = (int) (elapsed / 1000000L);
        } catch (IOException | IllegalArgumentException e) {
        }

        ProxyState stateOwner = (ProxyState) this.receiver;
        MutableStateFlow stateFlow = stateOwner.latencies;
        Map currentMap;
        Map newMap;

        // The map is copied and swapped in with compare-and-set, so pings finishing at the same
        // time for different labels keep each other's entries. A later result for the same label
        // overwrites the earlier one.
        do {
            currentMap = (Map) stateFlow.getValue();
            String label = target.label;
            newMap = currentMap;

            if (currentMap.isEmpty()) {
                // The singleton map cannot be modified, so the next update always copies it into a
                // new LinkedHashMap.
                Map singleMap = Collections.singletonMap(label, new Integer(latency));
                singleMap.getClass();
                newMap = singleMap;
            } else {
                newMap = new LinkedHashMap(currentMap);
                Integer value = new Integer(latency);
                ((LinkedHashMap) newMap).put(label, value);
            }
        } while (!stateFlow.compareAndSet(currentMap, newMap));

        return Unit.INSTANCE;
    }
}
