// Adapter: kotlin.jvm.functions.Function1 under the name SingleArgFunction.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface SingleArgFunction extends Function1<Object, Object> {
}
