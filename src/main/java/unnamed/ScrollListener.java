/*
 * Base RecyclerView scroll callback: subclasses must implement onScrolled, while onStateChanged
 * does nothing by default.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener {
   public void onStateChanged(RecyclerView view, int state) {
   }

   public abstract void onScrolled(RecyclerView view, int dx, int dy);
}
