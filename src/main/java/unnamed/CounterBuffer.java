/*
 * Holds an Integer in the ring storage inherited from lq6; both methods lock this object and
 * address one and the same slot.
 */
package unnamed;

public final class CounterBuffer extends lq6 implements q17 {
    @Override
    public final Object getValue() {
        synchronized (this) {
            Object[] objArr = this.m0;
            objArr.getClass();
            // Most recently stored value in the ring buffer.
            return Integer.valueOf(((Number) objArr[(int) (this.n0 + (int) (r() + this.p0 - this.n0) - 1L) & (objArr.length - 1)]).intValue());
        }
    }

    public final void add(int i) {
        synchronized (this) {
            Object[] objArr = this.m0;
            objArr.getClass();
            // Adds i to the value getValue returns and passes the sum to k, all inside the same
            // lock. Example: 8 slots, n0 = 5 and r() + p0 - n0 = 4 give slot (5 + 4 - 1) & 7 = 0.
            k(Integer.valueOf(((Number) objArr[(int) (this.n0 + (int) (r() + this.p0 - this.n0) - 1L) & (objArr.length - 1)]).intValue() + i));
        }
    }

    public CounterBuffer(int initialCapacity, int maxCapacity, gq0 overflow) {
        super(initialCapacity, maxCapacity, overflow);
    }
}
