/*
 * Holds a Callback through a weak reference, so the holder does not keep it alive, along with a
 * priority and an active flag.
 */
package unnamed;

import java.lang.ref.WeakReference;

// 以弱引用持有回调的包装类
public final class WeakOwnerHolder {
    public final WeakReference ownerRef;
    public boolean active;
    public int priority;

    public WeakOwnerHolder(int priority, Callback owner) {
        this.ownerRef = new WeakReference(owner);
        this.priority = priority;
    }
}
