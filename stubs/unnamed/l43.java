// Adapter: kotlin.jvm.functions.Function4 under its minified name l43 (l = invoke), the shape of a lazy list's item content.
package unnamed;

import kotlin.jvm.functions.Function4;

public interface l43 extends Function4<Object, Object, Object, Object, Object> {
    Object l(Object scope, Object item, Object composer, Object changed);

    @Override
    default Object invoke(Object scope, Object item, Object composer, Object changed) {
        return l(scope, item, composer, changed);
    }
}
