// Adapter: androidx.compose.runtime.internal.ComposableLambdaImpl as the code builds it (new ComposeLambdaWrapper2(key, tracked, block)).
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

/**
 * Only the two- and three-argument calls are forwarded; the real ComposableLambda also takes calls
 * with more parameters.
 */
public final class ComposeLambdaWrapper2 implements FunctionBase<Object>, Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final ComposableLambda lambda;
    private final int arity;

    public ComposeLambdaWrapper2(int key, boolean tracked, Object block) {
        this.lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, ComposerShim.of(block));
        this.arity = ComposerShim.arityOf(block);
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke(p53.unwrap(composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return lambda.invoke(scope, p53.unwrap(composer), (Integer) changed);
    }
}
