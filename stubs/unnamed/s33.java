// Adapter: kotlin.jvm.functions.Function0 under its minified name s33 (a() = invoke()).
package unnamed;

import kotlin.jvm.functions.Function0;

public interface s33 extends Function0<Object> {
    default Object a() {
        return invoke();
    }
}
