/*
 * Static helper that passes the matrix to the view's animateTransform.
 */
package unnamed;

import android.graphics.Matrix;
import android.widget.ImageView;

public abstract class ImageTransformUtil {
   public static void applyTransform(ImageView view, Matrix matrix) {
      view.animateTransform(matrix);
   }
}
