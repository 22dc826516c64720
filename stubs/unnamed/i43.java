// Adapter: kotlin.jvm.functions.Function2 under its minified name i43 (n(a, b) = invoke(a, b)).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface i43 extends Function2<Object, Object, Object> {
    Object n(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return n(first, second);
    }
}
