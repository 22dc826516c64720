// Adapter: kotlin.jvm.functions.Function0 (a no-argument lambda) under the name the code uses.
package unnamed;

/**
 * A no-argument function; invoke() runs it. Some callers name the call execute(): each
 * implementation writes one of the two, and the other hands on to it.
 */
public interface Action<R> extends kotlin.jvm.functions.Function0<R> {
    @Override
    default R invoke() {
        return execute();
    }

    default R execute() {
        return invoke();
    }
}
