/*
 * Runs one of several small callbacks picked by id, casting first, second and the argument as that
 * case needs. Cases 0, 1, 2, 3 and 9 take an EffectScope and return a disposal object tagged with
 * a byte; the rest return Unit. Any id without its own case, negatives included, runs the
 * child-placing default.
 */
package unnamed;

import android.os.Looper;
import android.view.View;
import android.webkit.PermissionRequest;

import com.zenveria.app.userscript.manager.UserScriptsActivity;
import com.zenveria.app.workspace.fingerprint.WorkspaceEditActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One class serves many callbacks, chosen by id. What first, second and the argument mean depends
 * on the case. Case 10 (the workspace editor's lock row) is moved to WorkspaceLockAction.
 */
public final class ContinuationLambda implements Callback2 {
   public final byte id;
   /**
    * A mismatched id and object pair only fails with ClassCastException when invoke reaches that
    * case.
    */
   public final Object first;
   public final Object second;

   @Override
   public final Object invoke(Object value) {
      switch (this.id) {
         case 0: {
            CoroutineScope scope = (CoroutineScope)this.first;
            ScopeNode node = (ScopeNode)this.second;
            EffectScope effectScope = (EffectScope)value;
            BuildersKt.launch(scope, null, StartMode.UNDISPATCHED, new NodeStartJob(node, null), 1);
            // The returned disposal keeps no reference to the scope or node, only its tag.
            return new EffectDisposal((byte) 2);
         }
         case 1: {
            ScopeNode parent = (ScopeNode)this.second;
            ScopeNode child = (ScopeNode)this.first;
            EffectScope effectScope = (EffectScope)value;
            // The child joins the parent's list immediately; the disposal keeps both, tagged 7.
            parent.children.add(child);
            return new PairedDisposal(parent, child, (byte) 7);
         }
         case 2: {
            ScopeNode node = (ScopeNode)this.second;
            ScopeItem item = (ScopeItem)this.first;
            EffectScope effectScope = (EffectScope)value;
            // Unlike cases 1 and 3 nothing is added here; the disposal only pairs node and item.
            return new PairedDisposal(node, item, (byte) 8);
         }
         case 3: {
            ScopeNode node = (ScopeNode)this.second;
            ScopeEntry entry = (ScopeEntry)this.first;
            EffectScope effectScope = (EffectScope)value;
            node.entries.add(entry);
            return new PairedDisposal(node, entry, (byte) 9);
         }
         case 4: {
            ((Long)value).getClass();
            // The Long argument is only checked, not used: null throws on getClass and any other
            // type on the cast.
            DeltaAccumulator accumulator = (DeltaAccumulator)this.first;
            Callback2 consumer = (Callback2)this.second;
            float delta = accumulator.pending;
            // pending is zeroed before the consumer runs, so amounts added during the call wait
            // for the next round.
            accumulator.pending = 0.0F;
            consumer.invoke(delta);
            return Unit.INSTANCE;
         }
         case 5: {
            WaiterRegistry registry = (WaiterRegistry)this.first;
            Waiter waiter = (Waiter)this.second;
            // The cause is ignored; the removal holds the registry lock so it does not interleave
            // with other code locked on it.
            Throwable cause = (Throwable)value;
            synchronized (registry.lock) {
               registry.waiters.remove(waiter);
            }
            return Unit.INSTANCE;
         }
         // Case 6 moved to ScriptSaveCallback.
         case 7: {
            String text = (String)value;
            MutableState2 textState = (MutableState2)this.first;
            MutableState2 visibleState = (MutableState2)this.second;
            textState.setValue(text);
            visibleState.setValue(false);
            return Unit.INSTANCE;
         }
         // Case 8 moved to PermissionGrant.
         case 9: {
            ViewAttacher attacher = (ViewAttacher)this.first;
            View view = (View)this.second;
            EffectScope effectScope = (EffectScope)value;
            attacher.attach(view);
            return new PairedDisposal(attacher, view, (byte) 10);
         }
         case 11: {
            ViewTreeOwners event = (ViewTreeOwners)value;
            CompositionWrapper wrapper = (CompositionWrapper)this.first;
            ComposeLambdaWrapper2 content = (ComposeLambdaWrapper2)this.second;
            if (!wrapper.disposed) {
               LifecycleProvider lifecycleOwner = event.lifecycleOwner();
               View view = event.view;
               LifecycleHandle previousLifecycleOwner = lifecycleOwner.getLifecycle();
               wrapper.content = content;
               // First event only: starts observing the lifecycle, posting to the view's looper
               // when called from another thread, and returns before any content is set.
               if (wrapper.lifecycle == null) {
                  // the observer must be registered on the view's own thread
                  if (!Intrinsics.areEqual(Looper.myLooper(), view.getHandler().getLooper())) {
                     view.post(new LifecycleRunnable(wrapper, previousLifecycleOwner, (byte) 4));
                  } else {
                     wrapper.lifecycle = previousLifecycleOwner;
                     previousLifecycleOwner.addObserver(wrapper);
                  }
                  return Unit.INSTANCE;
               }

               // Later events set the content only if the lifecycle state compares at or above
               // CREATED; otherwise it stays in wrapper.content.
               if (previousLifecycleOwner.currentState.compareTo(LifecycleState.CREATED) >= 0) {
                  CompositionHandle composition = wrapper.composition;
                  ComposeContentLambda composeContentLambda = new ComposeContentLambda(wrapper, event, content, (byte)26);
                  composition.setContent(new ComposeLambdaWrapper2(-1723985096, true, composeContentLambda));
               }
            }
            return Unit.INSTANCE;
         }
         // Cases 12, 13 moved to XrayOutbounds.
         default: {
            // Places the child at offset 0,0 with the node's zIndex, using the placer passed as
            // the argument.
            MeasuredChild child = (MeasuredChild)this.first;
            LayerNode node = (LayerNode)this.second;
            ((ChildPlacer)value).place(child, 0, 0, node.zIndex);
            return Unit.INSTANCE;
         }
      }
   }

   public ContinuationLambda(Object first, Object second, byte id) {
      this.id = id;
      this.first = first;
      this.second = second;
   }

   /**
    * Takes the node first but stores it in second, so (node, entry, 3) leaves node in second and
    * entry in first, as case 3 reads them.
    */
   public ContinuationLambda(ScopeNode node, Object first, byte id) {
      this.id = id;
      this.second = node;
      this.first = first;
   }
}
