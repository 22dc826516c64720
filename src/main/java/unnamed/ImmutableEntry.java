/*
 * Serializable key-value pair fixed at construction. setValue always throws
 * UnsupportedOperationException, so the entry cannot be changed through it.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableEntry extends BaseEntry implements Serializable {
   public final Object key;
   public final Object value;

   public ImmutableEntry(Object key, Object value) {
      super(0);
      this.key = key;
      this.value = value;
   }

   public Object getKey() {
      return this.key;
   }

   public Object getValue() {
      return this.value;
   }

   public Object setValue(Object value) {
      throw new UnsupportedOperationException();
   }
}
