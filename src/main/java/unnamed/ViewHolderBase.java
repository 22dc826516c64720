/*
 * Abstract ListItemHolder that forwards the item view to its parent constructor and adds nothing.
 */
package unnamed;

import android.view.View;

public abstract class ViewHolderBase extends ListItemHolder {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
