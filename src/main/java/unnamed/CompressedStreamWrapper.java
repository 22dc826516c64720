/*
 * Wraps an input stream in a TransformInputStream whose transform is picked by the kind byte fixed
 * at construction; the wrap context is not used.
 */
package unnamed;

import java.io.InputStream;

public final class CompressedStreamWrapper extends InputWrapper {
   public final byte kind;

   @Override
   public final InputStream wrap(InputStream stream, WrapContext context) {
      // Kinds 0 to 4 each build a ByteTransform with its own byte argument, 2 to 4 also passing
      // false; any other kind, negative included, gets a ChunkTransform.
      switch (this.kind) {
         case 0:
            return new TransformInputStream(stream, new ByteTransform(0, (byte) 3));
         case 1:
            return new TransformInputStream(stream, new ByteTransform(0, (byte) 4));
         case 2:
            return new TransformInputStream(stream, new ByteTransform(0, (byte) 1, false));
         case 3:
            return new TransformInputStream(stream, new ByteTransform(0, (byte) 11, false));
         case 4:
            return new TransformInputStream(stream, new ByteTransform(0, (byte) 14, false));
         default:
            return new TransformInputStream(stream, new ChunkTransform(0));
      }
   }

   @Override
   public final Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         throw new RuntimeException();
      }
   }

   public CompressedStreamWrapper(byte kind) {
      super();
      this.kind = kind;
   }
}
