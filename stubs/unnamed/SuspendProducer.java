// Adapter: kotlin.jvm.functions.Function1 under the name SuspendProducer (the licences page's link opener is one).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface SuspendProducer extends Function1<Object, Object> {
}
