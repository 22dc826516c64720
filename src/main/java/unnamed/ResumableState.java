/*
 * Continuation state for ResourceLoader.load. Its fields carry locals across suspension points.
 * invokeSuspend stores the result, sets the top bit of label and calls load again with three null
 * arguments and this state.
 */
package unnamed;

public final class ResumableState extends ContinuationBase {
    public long startTime;
    public ValueCollector collector;
    public Callback2 state;
    public ValueFlow flow;
    public Object result;
    public final ResourceLoader owner;
    public int label;
    public DataRepository repository;
    public String key;
    public AutoCloseable resource;

    public ResumableState(ResourceLoader resourceLoader, ContinuationBase continuationImpl) {
        super(continuationImpl);
        this.owner = resourceLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.load(null, null, null, this);
    }
}
