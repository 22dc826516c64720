/*
 * Holds one Kind as a SourceOwner, and the constructor throws when it is null.
 */
package unnamed;

public final class WrappedSource implements SourceOwner {
   public final Kind source;

   public WrappedSource(Kind source) {
      source.getClass();
      this.source = source;
   }
}
