// Adapter: kotlin.jvm.functions.Function1 under the name Callback2 (b, call and accept = invoke, as some call sites name it).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Callback2 extends Function1<Object, Object> {
    default Object b(Object value) {
        return invoke(value);
    }

    default Object call(Object value) {
        return invoke(value);
    }

    default Object accept(Object value) {
        return invoke(value);
    }
}
