/*
 * Holds a sh8, a list of ids, a y83 and a ju0 as an iz0 value. equals compares the sh8, y83 and
 * ju0 by reference and the list by List.equals. hashCode folds in the same four fields plus a
 * constant false, and toString prints that false as isPrewarm.
 */
package unnamed;

import java.util.List;

public final class OpenRequest extends iz0 {
   public final sh8 virtualCamera;
   public final List sharedCameraIds;
   public final y83 graphListener;
   public final ju0 isForegroundObserver;

   public OpenRequest(sh8 virtualCamera, List sharedCameraIds, y83 graphListener, ju0 isForegroundObserver) {
      this.virtualCamera = virtualCamera;
      this.sharedCameraIds = sharedCameraIds;
      this.graphListener = graphListener;
      this.isForegroundObserver = isForegroundObserver;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }

      if (other instanceof OpenRequest) {
         OpenRequest request = (OpenRequest)other;
         // This is a reference test, so equal but distinct sh8 instances make the requests
         // unequal.
         if (this.virtualCamera != request.virtualCamera) {
            return false;
         }

         // Only the list is compared with equals, so two separately built lists holding the same
         // ids still match.
         if (this.sharedCameraIds.equals(request.sharedCameraIds)) {
            if (this.graphListener != request.graphListener) {
               return false;
            }

            return this.isForegroundObserver == request.isForegroundObserver;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      int hash = this.virtualCamera.hashCode() * 31;
      // The fields are mixed in the order virtualCamera, sharedCameraIds, graphListener, false,
      // isForegroundObserver, which is the same set equals checks.
      return this.isForegroundObserver.hashCode() + HashCombiner.b((this.graphListener.hashCode() + StringConcatKt.c(hash, 31, this.sharedCameraIds)) * 31, 31, false);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("RequestOpen(virtualCamera=");
      builder.append(this.virtualCamera);
      builder.append(", sharedCameraIds=");
      builder.append(this.sharedCameraIds);
      builder.append(", graphListener=");
      builder.append(this.graphListener);
      builder.append(", isPrewarm=");
      // isPrewarm is always printed as false; no field backs it.
      builder.append(false);
      builder.append(", isForegroundObserver=");
      builder.append(this.isForegroundObserver);
      builder.append(')');
      return builder.toString();
   }
}
