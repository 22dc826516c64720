// Adapter: kotlin.jvm.functions.Function1 under its minified name u33 (b(x) = invoke(x)).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface u33 extends Function1<Object, Object> {
    default Object b(Object value) {
        return invoke(value);
    }
}
