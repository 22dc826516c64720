/*
 * Continuation for a suspended AiProviderRepository.readBaseUrl call: it stores the resumed value,
 * sets label's high bit, and re-enters readBaseUrl with a null argument and itself.
 */
package unnamed;

public final class StateMachineContinuation2 extends ContinuationBase {
    public final AiProviderRepository outer;
    public Object result;
    public int label;
    public StoredValue saved;

    public StateMachineContinuation2(AiProviderRepository repository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.outer = repository;
        return;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.readBaseUrl(null, this);
    }
}
