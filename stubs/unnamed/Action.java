// Adapter: kotlin.jvm.functions.Function0 (a no-argument lambda) under the name the code uses.
package unnamed;

/**
 * A no-argument function; invoke() runs it.
 */
public interface Action<R> extends kotlin.jvm.functions.Function0<R> {
}
