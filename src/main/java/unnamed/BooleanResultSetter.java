/*
 * A no-argument callback that passes a fixed Boolean to target.b and returns Unit. Id 0 sends
 * TRUE, and every other id sends FALSE.
 */
package unnamed;

import kotlin.Unit;

public final class BooleanResultSetter implements s33 {
    public final byte classId;
    public final Callback2 target;

    public BooleanResultSetter(Callback2 mc0, byte b) {
        this.classId = b;
        this.target = mc0;
    }

    @Override
    public final Object invoke() {
        return a();
    }

    @Override
    public final Object a() {
        // Both invoke and a reach this switch, so they give the same effect.
        switch (this.classId) {
            case 0:
                this.target.b(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.target.b(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.target.b(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
