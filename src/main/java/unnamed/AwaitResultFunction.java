/*
 * Returns a value unchanged, or rethrows the cause when the value is a FailedResult, on behalf of
 * a three-argument function reference bound to SuspendingSource. INSTANCE is the shared instance.
 * Every throwable raised inside invoke leaves through sneakyThrow, so checked causes escape
 * without being declared.
 */
package unnamed;

public final class AwaitResultFunction extends FunctionReferenceBase implements ComposeFunction3 {

    public static final AwaitResultFunction INSTANCE = new AwaitResultFunction(3, SuspendingSource.class, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object source, Object param, Object value) {
        try {
            SuspendingSource owner = (SuspendingSource) source;
            int mode = SuspendingSource.MODE;
            // A failed result carries the exception that is rethrown here.
            if (value instanceof FailedResult) {
                throw ((FailedResult) value).cause;
            }
            return value;
        } catch (Throwable t) {
            // sneakyThrow never returns normally, so its result is never used; the throw keyword
            // lets invoke end without a return statement.
            throw sneakyThrow(t);
        }
    }
    
    public AwaitResultFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
