/*
 * Each call casts its argument to jk6 and hands it qj6.a plus a new pj6. The pj6 is built from a
 * freshly read packed position, start-or-end and left-or-right choices, and a validity flag. The
 * call then returns the shared unit value.
 */
package unnamed;

public final class SelectionHandleUpdater implements u33 {

  public final da5 position;
  public final boolean isStart;
  public final boolean isLeft;

  public SelectionHandleUpdater(da5 timeSource, boolean isStart, boolean isLeft) {
    position = timeSource;
    this.isStart = isStart;
    this.isLeft = isLeft;
  }

  @Override
  public final Object b(Object obj) {
    jk6 $this$semantics = (jk6) obj;
    // The position is read again on every call, so the result follows the source's current value
    // rather than one captured at construction.
    long apply = position.a();
    // the last argument is false only when both packed coordinates hold the NaN marker
    $this$semantics.a(qj6.a, new pj6(
        isStart ? ta3.SelectionStart : ta3.SelectionEnd,
        apply,
        isLeft ? oj6.Left : oj6.Right,
        (0x7fffffff7fffffffL & apply) != 9205357640488583168L)
    );
    return q28.a;
  }
}
