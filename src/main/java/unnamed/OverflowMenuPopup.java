/*
 * Sets up a dt4 subclass for a presenter of type androidx.appcompat.widget.b, with the mode fixed
 * by whichever constructor runs. Both constructors pass R.attr.actionOverflowMenuStyle to the
 * superclass. They store the presenter's A0 in field i and register it on popup j when j is
 * non-null. c() then clears presenter fields that depend on the mode before delegating to
 * super.c().
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.zenveria.app.global.R;

// Mode 0: submenu of an action button; mode 1: overflow menu.
public final class OverflowMenuPopup extends dt4 {
    public final byte mode;
    public final androidx.appcompat.widget.b presenter;

    public OverflowMenuPopup(androidx.appcompat.widget.b menuPresenter, Context context, p57 subMenu, View view) {
        super(R.attr.actionOverflowMenuStyle, 0, subMenu, context, view, false);
        this.mode = 0;
        this.presenter = menuPresenter;
        View anchor;
        // Only when bit 32 of subMenu.A.x is clear is the anchor f replaced: the presenter's o0 is
        // used, or m0 when o0 is null.
        if ((subMenu.A.x & 32) != 32) {
            anchor = menuPresenter.o0;
            if (anchor == null) {
                anchor = (View) menuPresenter.m0;
            }
            this.f = anchor;
        }
        ej8 callback = (ej8) (this.i = menuPresenter.A0);
        it4 popup = this.j;
        if (popup != null) {
            popup.i(callback);
        }
    }

    @Override // unnamed.dt4
    public final void c() {
        byte mode = this.mode;
        androidx.appcompat.widget.b menuPresenter = this.presenter;
        // Mode 0 clears x0 and resets B0 to 0; any other mode calls c(true) on the presenter's Z
        // when it is set, then clears w0.
        switch (mode) {
            case 0:
                menuPresenter.x0 = null;
                menuPresenter.B0 = 0;
                super.c();
                return;
            default:
                ns4 menu = menuPresenter.Z;
                if (menu != null) {
                    menu.c(true);
                }
                menuPresenter.w0 = null;
                super.c();
                return;
        }
    }

    public OverflowMenuPopup(androidx.appcompat.widget.b menuPresenter, Context context, ns4 menu, View view) {
        super(R.attr.actionOverflowMenuStyle, 0, menu, context, view, true);
        this.mode = 1;
        this.presenter = menuPresenter;
        // Gravity.END
        this.g = 8388613;
        ej8 callback = (ej8) (this.i = menuPresenter.A0);
        it4 popup = this.j;
        if (popup != null) {
            popup.i(callback);
        }
    }
}
