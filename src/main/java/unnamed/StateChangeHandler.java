/*
 * A callback that acts on a uy2 update only when its a() flag differs from state.b(). It then
 * writes the new flag into state.f and calls either pf4.q or pf4.J. When the flag is true and
 * state.d() is non-null, it launches a gi coroutine; when the flag is false, it calls
 * navigator.d(null).
 */
package unnamed;

public final class StateChangeHandler implements u33 {

  public final k64 state;
  public final boolean enableSync;
  public final boolean isLocal;
  public final co7 scope;
  public final tn7 sink;
  public final rn3 connector;
  public final ca5 dispatcher;
  public final om7 navigator;
  public final fn1 coroutineScope;
  public final ed0 collector;

  public StateChangeHandler(k64 k64, boolean enableSync, boolean isLocal, co7 co7, tn7 tn7, rn3 rn3, ca5 ca5, om7 durationProvider, fn1 coroutineScope, ed0 link) {
    state = k64;
    this.enableSync = enableSync;
    this.isLocal = isLocal;
    scope = co7;
    sink = tn7;
    connector = rn3;
    dispatcher = ca5;
    navigator = durationProvider;
    this.coroutineScope = coroutineScope;
    collector = link;
  }

  @Override
  public final Object b(Object obj) {
    uy2 update = (uy2) obj;

    boolean captured = state.b();
    boolean b = update.a();
    // Equal flags mean nothing changed, so the whole body is skipped and unit is returned.
    if (captured != b) {

      boolean $this$update = update.a();
      r05 $this$setValue = state.f;

      Boolean newValue = $this$update;
      ((pw6) $this$setValue).setValue(newValue);

      // state.b() is re-read after the write, so the branch below sees the new value.
      boolean stateCaptured = state.b();
      boolean sentToRemote = enableSync;
      boolean worker = isLocal;
      tn7 sink = this.sink;
      // The local named connector holds the dispatcher field, not the connector field. The gi
      // below receives this ca5, while pf4.J receives both.
      ca5 connector = this.dispatcher;
      k64 state = this.state;

      // pf4.J runs only when the state is now true, enableSync is set and isLocal is not. Any
      // other combination goes to pf4.q.
      if (!stateCaptured || !sentToRemote || worker) {
        pf4.q(state);
      } else {
        pf4.J(scope, state, sink, this.connector, dispatcher);
      }

      if (update.a()) {
        oo7 $this$update2 = state.d();

        // The launch needs an oo7 from state.d(), so a null result launches nothing.
        if ($this$update2 != null) {
          xb0.C(coroutineScope, null, null, new gi(collector, sink, state, $this$update2, connector, null, (byte) 2), 3);
        }
      }

      if (!update.a()) {
        this.navigator.d(null);
      }
    }

    return q28.a;
  }
}
