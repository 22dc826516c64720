/*
 * Wraps a Throwable as a serializable failure value: equality defers to Intrinsics.areEqual on the
 * exceptions, the hash is the exception's own hash, and toString prints Failure(exception), so
 * hashCode needs a non-null exception.
 */
package unnamed;

import java.io.Serializable;

public final class FailureResult implements Serializable {
    public final Throwable exception;

    public FailureResult(Throwable throwable) {
        this.exception = (Throwable) throwable;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof FailureResult) && Intrinsics.areEqual(this.exception, ((FailureResult) other).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("Failure").append("(").append(exception).append(")").toString();
    }
}
