package unnamed;

import android.widget.FrameLayout;

/**
 * View bindings of the browser screen; kind picks the binding. Case 7 is the tab pager around
 * the activity's WebView frame.
 */
public final class ViewFactory implements tx5 {
    public final byte kind;
    public final tx5 p1;
    public final tx5 p2;
    public final boolean flag;

    public ViewFactory(byte kind, tx5 p1, tx5 p2, boolean flag) {
        this.kind = kind;
        this.p1 = p1;
        this.p2 = p2;
        this.flag = flag;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 7:
                return new TabPager((FrameLayout) p1.get(), p2.get(), flag);
            default:
                throw new IllegalStateException("ViewFactory case " + this.kind + " is not written yet");
        }
    }
}
