/*
 * Suspension state for readProviderType. Resuming stores the result, sets the top bit of label and
 * re-enters readProviderType with this same object.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationBase {
  public final AiProviderRepository owner;
  public int label;
  public Object result;
  public AiProviderRepository pendingSource;

  public ContinuationWrapper(AiProviderRepository aiProviderRepository, ContinuationBase continuationImpl) {
    super(continuationImpl);
    owner = aiProviderRepository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    label |= 0x80000000;
    return owner.readProviderType(this);
  }
}
