/*
 * A runnable with two modes chosen by kind. Kind 0 stores state in target.n0, calls k with it when
 * o0 is set, then passes c a kind 1 runnable and a kf. Kind 1 calls state.j0 only when target.X is
 * an r0.
 */
package unnamed;

public final class StateUpdateRunnable implements Runnable {

  public final byte kind;
  public final jl4 target;
  public final cl4 state;

  public StateUpdateRunnable(jl4 jl4, cl4 cl4, byte b) {
    kind = b;
    target = jl4;
    state = cl4;
  }

  @Override
  public final void run() {
    cl4 state1;
    switch (kind) {
      case 0:
        jl4 $this$commitDeferrableSignals = target;
        state1 = this.state;
        $this$commitDeferrableSignals.n0 = state1;
        if ($this$commitDeferrableSignals.o0) {
          $this$commitDeferrableSignals.k(state1);
        }
        // The follow-up runnable reuses the same target and state, so kind 1 later acts on the
        // value just stored.
        $this$commitDeferrableSignals.c(
            new StateUpdateRunnable($this$commitDeferrableSignals, state1, (byte) 1),
            new kf($this$commitDeferrableSignals, (byte) 1)
        );
        break;

      default:
        d1 target = this.target;
        state1 = state;
        if (target.X instanceof r0) {
          state1.j0();
        }
        break;
    }
  }

}
