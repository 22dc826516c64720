/*
 * An action whose kind chooses its result. Kind 0 returns the owner's cachedValue. Any other kind
 * computes the bounds of the owner's focus target, or null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TargetResolver implements Action {
   public final byte kind;
   @NonNull
   public final FocusAnchor owner;

   public TargetResolver(FocusAnchor owner, byte kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   @Nullable
   public final Object invoke() {
      byte kind = this.kind;
      FocusAnchor owner = this.owner;
      switch (kind) {
         case 0:
            return owner.cachedValue;
         default: {
            // The result is null when the target is detached or its state has ordinal 3. A focused
            // target reports its own bounds. Otherwise the focus manager's active node reports its
            // bounds relative to the target's coordinates, or the result is null if there is no
            // active node.
            FocusNode target = owner.target;
            boolean attached = ((ActionBase) target).node.attached;
            Bounds bounds = null;
            if (attached) {
               FocusStatus status = target.state();
               int ordinal = status.ordinal();
               if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                  if (ordinal != 3) {
                     // Ordinals above 3 are treated as impossible.
                     Unreachable.fail();
                  }
               } else if (status.isFocused()) {
                  bounds = target.boundsIn(null);
               } else {
                  FocusNode active = ((LayoutOwner) NodeUtils.ownerOf(target)).focusManager.activeNode();
                  if (active != null) {
                     bounds = active.boundsIn(NodeUtils.coordinatesOf(target));
                  }
               }
            }
            return bounds;
         }
      }
   }
}
