/*
 * Builds, in its constructor, a coroutine scope from the owner's Y context combined with c03.f()
 * and a tk2 element that wraps a kf listener pointing back to this runner. It also wraps the
 * executor in an fl6 and creates a ThreadLocal; a null executor throws at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class CoroutineRunner {
   public final CoroutineScopeRef owner;
   public final fl6 dispatcher;
   public final ThreadLocal localValue;
   public final kf listener;
   public final CoroutineScopeRef scope;

   public CoroutineRunner(CoroutineScopeRef owner, Executor executor, tk2 element) {
      executor.getClass();
      this.owner = owner;
      new Handler(Looper.getMainLooper());
      this.dispatcher = new fl6(executor);
      this.localValue = new ThreadLocal<>();
      this.listener = new kf(this, (byte) 6);
      tk2 listenerElement = new tk2(this.listener);
      this.scope = ComposeDefaults.e(((um1) owner.Y).A(c03.f()).A(listenerElement));
   }
}
