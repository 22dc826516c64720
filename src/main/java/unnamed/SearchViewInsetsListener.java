/*
 * F sets margins from window insets, adding the left and right inset values to fixed base margins.
 * d forwards the bm4 target's X.c, the given int and both stored ints to nj3.D.
 */
package unnamed;

import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements yl4, qa5 {

  public final byte kind;
  public final Object target;
  public final int baseLeftMargin;
  public final int baseRightMargin;

  public SearchViewInsetsListener(byte b, int i, int i2, Object obj) {
    this.kind = b;
    this.target = obj;
    baseLeftMargin = i;
    baseRightMargin = i2;
  }

  @Override
  public wl8 F(View view, wl8 wl8) {
    // target must be MarginLayoutParams for F to work; the cast throws otherwise.
    ViewGroup.MarginLayoutParams paddingParams = (ViewGroup.MarginLayoutParams) target;
    int i = SearchView.M0;
    zr3 insets = wl8.a.i(647);
    int leftMargin = baseLeftMargin;

    int rightMargin = baseRightMargin;
    // Margins are recomputed from the stored bases on each call rather than accumulated. For
    // example, base 16 with inset 24 gives 40 every time.
    paddingParams.leftMargin = insets.a + leftMargin;
    paddingParams.rightMargin = insets.c + rightMargin;

    // The insets object passed in is returned as is.
    return wl8;
  }

  @Override
  public void d(nj3 nj3, int i) throws RemoteException {
    Object viewId = target;
    // Both kinds make the same call with the same arguments.
    switch (kind) {
      case 0:
        nj3.D(((bm4) viewId).X.c, i, baseLeftMargin, baseRightMargin);
        return;
      default:
        (nj3).D(((bm4) viewId).X.c, i, baseLeftMargin, baseRightMargin);
        return;
    }
  }
}
