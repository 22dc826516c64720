/*
 * Tracks a layout pass over item positions and hands out the next view to place; currentPosition
 * and itemDirection drive both methods. Without a scrap list, views come from the recycler and the
 * position steps by itemDirection; with one, only scrap views are used.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView$LayoutParams;

import java.util.List;

public final class LayoutStateCursor {
    public boolean isValid;

    public int availableSpace;

    public int extraSpace;

    public int currentPosition;

    public int itemDirection;

    public int scrollingOffset;

    public int lastScrollDelta;

    public int layoutOffset;

    public int ignoreOffsets;

    public int extraOffset;

    public List scrapList;

    public boolean infinite;

    /**
     * Moves currentPosition to the closest scrap view at or beyond it in the itemDirection,
     * skipping ignoredView and views whose h() is true, or to -1 when none qualifies. Example:
     * position 5, direction 1, scrap positions 4, 7, 6 give distances -1, 2, 1, so the position
     * becomes 6.
     */
    public final void findNearestView(View ignoredView) {
        int nearestDistance = Integer.MAX_VALUE;
        int itemCount = this.scrapList.size();
        View result = null;
        for (int i = 0; i < itemCount; ++i) {
            View candidate = ((z56) this.scrapList.get(i)).a;
            RecyclerView$LayoutParams candidateLP =
                    (RecyclerView$LayoutParams) candidate.getLayoutParams();

            if ((candidate == ignoredView) ||
                    candidateLP.a.h()) {
                continue;
            }
            final int distance = (candidateLP.a.b() - this.currentPosition) *
                    this.itemDirection;
            if ((distance < 0)) {
                continue;
            }
            if ((distance < nearestDistance)) {
                result = candidate;
                nearestDistance = distance;
                // A distance of zero cannot be beaten, so the scan stops early.
                if (distance == 0) {
                    break;
                }
            }
        }
        if (result == null) {
            this.currentPosition = -1;
        } else {
            this.currentPosition =
                    ((RecyclerView$LayoutParams) result.getLayoutParams()).a.b();
        }
    }

    public final View nextViewFromRecycler(s56 recycler) {
        if (this.scrapList != null) {
            int scrapCount = this.scrapList.size();
            for (int i = 0; i < scrapCount; ++i) {
                final View candidate = ((z56) this.scrapList.get(i)).a;
                final RecyclerView$LayoutParams lp =
                        (RecyclerView$LayoutParams) candidate.getLayoutParams();
                // On a match the position jumps to the nearest other scrap view instead of
                // stepping by itemDirection; with no match null is returned and the position is
                // left unchanged.
                if (lp.a.h()) continue;
                if (this.currentPosition == lp.a.b()) {
                    findNearestView(candidate);
                    return candidate;
                }
            }
            return null;
        } else {
            View candidate = recycler.d(this.currentPosition);
            this.currentPosition += this.itemDirection;
            return candidate;
        }
    }
}
