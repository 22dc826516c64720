/*
 * A view of a backing map that passes values through transformer.l(key, value) on get and remove.
 * size, keySet, containsKey and clear go straight to the backing map. The entry and value views
 * are q1 and d2 built around this map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class TransformedMap extends AbstractMap {
    public final Map backing;
    public final qg4 transformer;

    public TransformedMap(Map map, qg4 qg4) {
        // getClass() throws NullPointerException for a null map at construction.
        map.getClass();
        this.backing = map;
        this.transformer = qg4;
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        return this.backing.containsKey(obj);
    }

    @Override
    public final Set entrySet() {
        return new q1(this, (byte) 1);
    }

    @Override
    public final Object get(Object obj) {
        Map map = this.backing;
        Object obj2 = map.get(obj);
        // A stored null still counts when the key is present, so the transformer receives it. An
        // absent key returns null without calling the transformer.
        if (obj2 != null || map.containsKey(obj)) {
            return this.transformer.l(obj, obj2);
        }
        return null;
    }

    @Override
    public final Set keySet() {
        return this.backing.keySet();
    }

    @Override
    public final Object remove(Object obj) {
        Map map = this.backing;
        if (!map.containsKey(obj)) {
            return null;
        }
        // The key is checked before removing, so an absent key returns null and the transformer is
        // not called.
        return this.transformer.l(obj, map.remove(obj));
    }

    @Override
    public final int size() {
        return this.backing.size();
    }

    @Override
    public final Collection values() {
        return new d2(this);
    }
}
