/*
 * Value object for a failed u46 result that carries a reason string. Equality and hash depend only
 * on reason, and toString gives Failed(reason=...). reason must be non-null, because equals and
 * hashCode call methods on it.
 */
package unnamed;

public final class FailedResult implements u46 {
   public final String reason;

   public FailedResult(String reason) {
      this.reason = reason;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof FailedResult) {
            FailedResult other = (FailedResult) o;
            if (this.reason.equals(other.reason)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return this.reason.hashCode();
   }

   @Override
   public final String toString() {
      return FormatUtils.m("Failed(reason=", this.reason, ")");
   }
}
