/*
 * Five worker states in declaration order, with ordinals running from CPU_ACQUIRED at 0 to
 * TERMINATED at 4.
 */
package unnamed;

public enum WorkerState {
    CPU_ACQUIRED(),
    BLOCKING(),
    PARKING(),
    DORMANT(),
    TERMINATED();

    private WorkerState() {
    }
}
