/*
 * Holds an immutable record of a timeline owner, a count and a long timestamp.
 */
package unnamed;

public final class RequestInfo {
   public final TimelineState owner;
   public final int count;
   public final long timestamp;

   public RequestInfo(TimelineState owner, int count, long timestamp) {
      this.owner = owner;
      this.count = count;
      this.timestamp = timestamp;
   }
}
