/*
 * Holds the result, label and a file field for a suspended Source.read call and resumes it.
 */
package unnamed;

import java.io.File;

public final class FileSuspendContinuation extends ContinuationBase {
    public File file;

    public Object result;
    public int label;

    public final Source owner;

    public FileSuspendContinuation(Source owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label, then read is entered again with null for its three other
        // arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(null, null, null, this);
    }
}
