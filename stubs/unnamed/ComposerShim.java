// Adapter: hands a lambda of the code to the Compose runtime, giving it the composer adapter (p53/Composer) in place of the real composer.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;

public final class ComposerShim implements FunctionBase<Object>, Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>, Function4<Object, Object, Object, Object, Object> {
    private final Object block;
    private final int arity;

    private ComposerShim(Object block) {
        this.block = block;
        this.arity = arityOf(block);
    }

    /** Kotlin's function casts check the arity, so the shim reports the one of the lambda it hands on to. */
    static int arityOf(Object block) {
        if (block instanceof FunctionBase) {
            return ((FunctionBase) block).getArity();
        }
        return block instanceof Function4 ? 4 : block instanceof Function3 ? 3 : 2;
    }

    @Override
    public int getArity() {
        return arity;
    }

    public static Object of(Object block) {
        return block == null || block instanceof ComposerShim ? block : new ComposerShim(block);
    }

    private static Object adapt(Object value) {
        return value instanceof androidx.compose.runtime.Composer ? p53.wrap(value) : value;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) block).invoke(adapt(composer), changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return ((Function3) block).invoke(scope, adapt(composer), changed);
    }

    @Override
    public Object invoke(Object scope, Object item, Object composer, Object changed) {
        return ((Function4) block).invoke(scope, item, adapt(composer), changed);
    }
}
