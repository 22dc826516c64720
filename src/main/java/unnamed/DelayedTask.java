/*
 * A timed task that can sit in a heap ordered by its nanos value. tryScheduleAt clamps the time
 * against the heap's earliest task and timestamp before adding the task. dispose removes it from
 * the heap and marks it with a removed sentinel. Both methods lock the task first and then the
 * heap.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, Releasable {
    /**
     * Holds the owning heap, or the removed sentinel once disposed; setHeap refuses to change it
     * after that.
     */
    private volatile Object _heap = null;
    public long nanos;
    public int index;

    public DelayedTask(long nanos) {
        this.nanos = nanos;
        this.index = -1;
    }

    @Override
    public final int compareTo(Object obj) {
        // Compares the sign of the difference, so nanos 10 against 5 gives 1.
        long diff = this.nanos - ((DelayedTask) obj).nanos;
        if (diff > 0) {
            return 1;
        }
        if (diff < 0) {
            return -1;
        }
        return 0;
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            Object current = this._heap;
            Tagged removed = DelayKt.REMOVED_TASK;
            // A repeat call returns here, so disposing twice has no further effect.
            if (current == removed) {
                return;
            }
            TimedCacheEntry heap = current instanceof TimedCacheEntry ? (TimedCacheEntry) current : null;
            if (heap != null) {
                synchronized (heap) {
                    Object attached = this._heap;
                    IndexedHeap indexedHeap = attached instanceof IndexedHeap ? (IndexedHeap) attached : null;
                    if (indexedHeap != null) {
                        heap.removeAt(this.index);
                    }
                    TimedCacheEntry castHeap = (TimedCacheEntry) heap;
                }
            }
            this._heap = removed;
        }
    }

    public final int tryScheduleAt(long now, TimedCacheEntry heap, DelayedQueueOwner holder) {
        synchronized (this) {
            // Returns 2 when already disposed, 1 when the holder's completed flag is 1, and 0 when
            // the task was added.
            if (this._heap == DelayKt.REMOVED_TASK) {
                return 2;
            }
            synchronized (heap) {
                DelayedTask[] items = heap.items;
                DelayedTask firstTask = items != null ? items[0] : null;
                int queueOffset = DelayedQueueOwner.QUEUE_OFFSET;
                if (UnsafeAccess.UNSAFE.getIntVolatile(holder, DelayedQueueOwner.COMPLETED_OFFSET) != 1) {
                    if (firstTask == null) {
                        heap.timestamp = now;
                    } else {
                        // Example: now 100, earliest task 80 and heap timestamp 90 give now 80,
                        // then 90; a task due at 50 is moved to 90.
                        long firstNanos = firstTask.nanos;
                        long delta = firstNanos - now;
                        if (delta < 0) {
                            now = firstNanos;
                        }
                        long timestamp = heap.timestamp;
                        if (now - timestamp > 0) {
                            heap.timestamp = now;
                        } else {
                            now = timestamp;
                        }
                    }
                    // A task is never scheduled earlier than the clamped time.
                    if (this.nanos - now < 0) {
                        this.nanos = now;
                    }
                    heap.addTask(this);
                    return 0;
                }
                return 1;
            }
        }
    }

    public final void setHeap(TimedCacheEntry heap) {
        if (this._heap != DelayKt.REMOVED_TASK) {
            this._heap = heap;
        } else {
            Checks2.failRequirement("Failed requirement.");
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanos + "]";
    }
}
