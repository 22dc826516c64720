package unnamed;

import android.webkit.PermissionRequest;

import kotlin.Unit;

/**
 * The Android permissions' answer to a page's permission request (BrowserCoroutine's
 * resolvePermissions): first is the request, second the resources it asked for. Case 8 of the
 * first commit's ContinuationLambda, moved here with its constructor; that merged file stays out
 * of the build.
 */
public final class PermissionGrant implements Callback2 {
   public final byte id;
   public final Object first;
   public final Object second;

   public PermissionGrant(Object first, Object second, byte id) {
      this.id = id;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object value) {
      // Either grants the resources in second or denies the whole request, so the request
      // always gets an answer.
      if ((Boolean)value) {
         ((PermissionRequest)this.first).grant((String[])this.second);
      } else {
         ((PermissionRequest)this.first).deny();
      }
      return Unit.INSTANCE;
   }
}
