/*
 * Value computed on the first getValue by running the initializer, then cached with the
 * initializer dropped so later calls return the stored value.
 */
package unnamed;

import java.io.Serializable;

public final class SafeLazy implements LazyValue, Serializable {
    public Action initializer;
    public Object value;

    @Override // unnamed.LazyValue
    public final Object getValue() {
        Object obj = this.value;
        // The sentinel marks a value that has not been computed yet.
        if (obj == PolicyKind.INT_MODE) {
            Action action = this.initializer;
            // getClass makes a null initializer fail here with a NullPointerException.
            action.getClass();
            obj = action.invoke();
            this.value = obj;
            this.initializer = null;
        }
        return obj;
    }

    @Override
    public final String toString() {
        // Reports the placeholder text instead of calling getValue, so printing never runs the
        // initializer.
        return this.value != PolicyKind.INT_MODE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
