/*
 * Deferred action for a ListPopupWindow chosen by a type byte. Type 0 sets selectionHidden on the
 * list in popup.Z and requests its layout; any other type sets input-method mode 2 on popup.E0 and
 * calls popup.f(), but only when Z is attached, holds more items than child views and has no more
 * than popup.r0 children.
 */
package unnamed;

import androidx.appcompat.widget.ListPopupWindow;

public final class PopupDelayedTask implements Runnable
{
    public final byte type;

    public final ListPopupWindow popup;

    public PopupDelayedTask(final ListPopupWindow popup, final byte type) {
        this.type = type;
        this.popup = popup;
    }

    @Override
    public final void run() {
        final byte type = this.type;
        final ListPopupWindow popup = this.popup;
        switch (type) {
            // Arrow labels never fall through, so placing default before case 0 changes nothing.
            default -> {
                if (popup.Z == null || !popup.Z.isAttachedToWindow() || popup.Z.getCount() <= popup.Z.getChildCount() || popup.Z.getChildCount() > popup.r0) {
                    return;
                }
                popup.E0.setInputMethodMode(2);
                popup.f();
            }
            case 0 -> {
                final PopupListView list = popup.Z;
                if (list != null) {
                    list.selectionHidden = true;
                    list.requestLayout();
                }
            }
        }
    }
}
