/*
 * Wraps a ch1 key as an fh1, so that two wrappers are equal exactly when their keys are equal; the
 * hash is the key's hash times 31.
 */
package unnamed;

public final class KeyWrapper implements fh1 {
   public final ch1 key;

   public KeyWrapper(ch1 key) {
      this.key = key;
   }

   @Override
   public final boolean equals(Object o) {
      if (o instanceof KeyWrapper) {
         ch1 otherKey = ((KeyWrapper) o).key;
         if (this.key.equals(otherKey)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode() * 31;
   }
}
