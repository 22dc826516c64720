/*
 * Mutable holder that pairs a Rect3 with a Rect4; both are null until assigned.
 */
package unnamed;

public final class ResultHolder2 {
   public Rect3 first;
   public Rect4 second;
}
