package unnamed;

/**
 * Continuation for connector.loadNodes. result keeps the resumed value so the re-entered call can
 * read it.
 */
public final class ObjectResultContinuation extends ContinuationBase {
    public int flags;
    public Object result;
    public final ProxyConnector connector;

    public ObjectResultContinuation(ProxyConnector proxyConnector, ContinuationBase continuationBase) {
        super(continuationBase);
        this.connector = proxyConnector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the result, marks the continuation as resumed and re-enters the suspended call.
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.connector.loadNodes(this);
    }
}
