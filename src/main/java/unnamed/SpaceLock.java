/*
 * Immutable value holding a lock's type, salt and hash, with field-by-field equality and kotlinx
 * serialization hooks: a companion, a per-field serializer table and a constructor that checks a
 * field-presence mask.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SpaceLock {
   public static final SpaceLockCompanion Companion = new SpaceLockCompanion();
   /**
    * Index 0 serves type and is created lazily; the two string fields have null entries.
    */
   public static final Lazy[] $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RememberedStateLambda((byte)10)), null, null};
   public final LockType type;
   public final String salt;
   public final String hash;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SpaceLock)) {
         return false;
      } else {
         SpaceLock lock = (SpaceLock)other;
         // type is compared by reference, while salt and hash go through Intrinsics.areEqual.
         if (this.type != lock.type) {
            return false;
         } else if (!Intrinsics.areEqual(this.salt, lock.salt)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.hash, lock.hash);
         }
      }
   }

   @Override
   public final int hashCode() {
      // type and hash are dereferenced, so hashing a lock with either null throws; salt is handed
      // to the combiner unchanged.
      int result = HashCombiner.combine(this.type.hashCode() * 31, this.salt, 31);
      return this.hash.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SpaceLock(type=");
      builder.append(this.type);
      builder.append(", salt=");
      builder.append(this.salt);
      builder.append(", hash=");
      return FormatUtils.finishWith(builder, this.hash, ")");
   }

   public SpaceLock(final LockType type, final String salt, final String hash) {
      this.type = type;
      this.salt = salt;
      this.hash = hash;
   }

   /**
    * Bit 0 is type, bit 1 salt, bit 2 hash; e.g. seen 5 (binary 101) lacks salt and throws.
    */
   public SpaceLock(final int seen, final LockType type, final String salt, final String hash) {
      // all three fields must have been present in the decoded input
      if ((7 & seen) != 7) {
         PluginExceptionsKt.throwMissingFieldException(seen, 7, SpaceLockSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.type = type;
      this.salt = salt;
      this.hash = hash;
   }
}
