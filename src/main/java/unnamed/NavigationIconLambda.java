/*
 * A Compose lambda that takes the composer and its change flags and draws LocalMediaBack's back
 * button, which runs onBack when pressed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** A top bar's navigation icon (kind 7: back, running onBack). */
public final class NavigationIconLambda implements Function2 {
    public final Function0 onBack;

    public NavigationIconLambda(Function0 onBack, byte kind) {
        this.onBack = onBack;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // p53.unwrap converts the raw composer argument before backButton draws.
        LocalMediaBack.backButton(onBack, p53.unwrap(composer), 0);
        return Unit.INSTANCE;
    }
}
