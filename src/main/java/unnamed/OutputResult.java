/*
 * Wraps one nullable result. equals passes the two values to ku3.H, and hashCode gives 0 for null
 * and otherwise the value's own hash.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OutputResult {

    @Nullable
    public final Object value;

    public OutputResult(@Nullable final Object result) {
        this.value = result;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        return other instanceof OutputResult && ku3.H(value, ((OutputResult) other).value);
    }

    @Override
    public int hashCode() {
        return (value == null) ? 0 : value.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "OutputResult(result="+value+")";
    }
}
