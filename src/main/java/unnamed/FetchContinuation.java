/*
 * Continuation frame for sg5.a. The mutable fields stay on this frame between calls. s stores the
 * resumed value, sets the sign bit of resultState, and calls owner.a(false, this) to carry on.
 */
package unnamed;

import java.util.Iterator;

public final class FetchContinuation extends jl1 {
    public boolean ok;
    public final sg5 owner;
    public f15 source;
    public Object result;
    public int resultState;
    public e66 cursor;
    public int count;
    public qg5 request;
    public long offset;
    public Iterator iterator;
    public String key;

    public FetchContinuation(sg5 sg5, jl1 continuation) {
        super(continuation);
        this.owner = sg5;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.a(false, this);
    }
}
