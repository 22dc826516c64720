package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every mode behaves the same way, so the mode byte has no effect on the outcome. Names renamed in
 * place: u33 = Function1 (b = invoke), r05 = MutableState, q28.a = Unit.INSTANCE.
 */
public final class StateSetter implements Function1 {
    public final byte mode;
    public final MutableState state;

    public StateSetter(MutableState r, byte b) {
        this.mode = b;
        this.state = r;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState r = this.state;
        String s = (String) obj;
        switch (b) {
            case 0:
                // Throws NullPointerException on a null string before the state is written.
                s.getClass();
                r.setValue(s);
                return unit;
            case 1:
                s.getClass();
                r.setValue(s);
                return unit;
            case 2:
                s.getClass();
                r.setValue(s);
                return unit;
            case 3:
                s.getClass();
                r.setValue(s);
                return unit;
            default:
                s.getClass();
                r.setValue(s);
                return unit;
        }
    }
}
