/*
 * Map entry over an sd1 that keeps a key X and a cached index Y. getValue and setValue use the Map
 * from c() when it is non-null, and otherwise use index Y after a() re-checks it.
 */
package unnamed;

import java.util.Map;

public final class rd1 extends b2 {
    public final sd1 Z;
    public final Object X;
    public int Y;

    public rd1(sd1 owner, int index) {
        super(0);
        Z = owner;
        Object marker = sd1.o0;
        X = owner.j()[index];
        Y = index;
    }

    /**
     * Y is kept only when it is not -1, is below size(), and v23.q matches X with j()[Y];
     * otherwise Y is reloaded from e(X). Example: Y 5 with size() 3 is reloaded.
     */
    public final void a() {
        int index = Y;
        Object key = X;
        sd1 owner = Z;
        if (index != -1 && index < owner.size()) {
            int current = Y;
            if (v23.q(key, owner.j()[current])) {
                return;
            }
        }
        Object marker = sd1.o0;
        Y = owner.e(key);
    }

    @Override
    public final Object getKey() {
        return X;
    }

    @Override
    public final Object getValue() {
        sd1 owner = Z;
        Map delegate = owner.c();
        if (delegate != null) {
            return delegate.get(X);
        }
        a();
        int index = Y;
        if (index == -1) {
            return null;
        }
        return owner.k()[index];
    }

    @Override
    public final Object setValue(Object value) {
        sd1 owner = Z;
        Map delegate = owner.c();
        Object key = X;
        if (delegate != null) {
            return delegate.put(key, value);
        }
        a();
        int index = Y;
        // A Y of -1 after a() means no slot, so the pair is added through put and null is
        // returned.
        if (index == -1) {
            owner.put(key, value);
            return null;
        }
        Object previous = owner.k()[index];
        int current = Y;
        owner.k()[current] = value;
        return previous;
    }
}
