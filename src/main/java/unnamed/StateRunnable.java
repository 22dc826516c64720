/*
 * Acts on a RunnableTarget according to mode: a nonzero mode calls release, and mode 0 calls
 * update with false.
 */
package unnamed;

public final class StateRunnable implements Runnable {
    
    public final byte mode;
    
    public final RunnableTarget target;
    
    public StateRunnable(RunnableTarget target, byte mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void run() {
        byte stateValue = mode;
        RunnableTarget lock = target;
        if (stateValue != 0) {
            lock.release();
            return;
        }
        
        boolean acquired = false;
        lock.update(acquired);
    }
}
