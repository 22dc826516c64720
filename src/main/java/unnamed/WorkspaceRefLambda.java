package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a settings section's suspend row loader, as SettingsPageContent makes it
 * (arity, receiver, owner, name, signature, flags, id); id 4 is WorkspaceSettingsBuilder.entries.
 */
public final class WorkspaceRefLambda extends FunctionReferenceImpl implements Function1 {
    public final byte functionId;

    public WorkspaceRefLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte functionId) {
        super(arity, receiver, owner, name, signature, flags);
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object continuation) {
        switch (this.functionId) {
            default:
                return ((WorkspaceSettingsBuilder) this.receiver).entries((Continuation) continuation);
        }
    }
}
