/*
 * Three-argument function bound to a channel receiver. It hands an element the channel could not
 * deliver to the channel's undelivered-element handler and always returns the unit value. The byte
 * kind decides how the element arrives: kind 0 passes the second argument as it is, while other
 * kinds take the value out of a result holder and box it again.
 */
package unnamed;

public final class ErrorLoggingAction extends ComposableFunction implements ComposeFunction3 {
    public final byte kind;

    public ErrorLoggingAction(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UnitValue unit = UnitValue.INSTANCE;
        Object receiver = this.boundReceiver;
        switch (this.kind) {
            case 0: {
                Throwable th = (Throwable) obj;
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) obj3;
                Callback2 handler = ((Channel2) receiver).undeliveredHandler;
                // getClass works as a null check, so a channel without a handler fails here before
                // collect runs.
                handler.getClass();
                RangeUtils.collect(handler, obj2, coroutineScopeHolder);
                return unit;
            }
            default: {
                Throwable th = (Throwable) obj;
                Object value = ((ResultHolder) obj2).value;
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) obj3;
                Callback2 handler = ((Channel2) receiver).undeliveredHandler;
                handler.getClass();
                // The raw holder value is boxed again, and the box is null-checked before it
                // reaches the handler.
                Object boxed = ResultHolder.box(value);
                boxed.getClass();
                RangeUtils.collect(handler, boxed, coroutineScopeHolder);
                return unit;
            }
        }
    }
}
