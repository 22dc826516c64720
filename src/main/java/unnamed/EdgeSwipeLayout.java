/*
 * A frame that turns horizontal swipes starting at the left or right edge into back or forward
 * actions. onInterceptTouchEvent watches each gesture from ACTION_DOWN and claims the event stream
 * once the movement is clearly horizontal. onTouchEvent then moves the floating arrow through
 * updateArrow and, on release, calls onBack or onForward if the pull reached triggerDistance. The
 * two handlers share the start point, the side, and the isTracking and isSwiping flags, all reset
 * at each ACTION_DOWN.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zenveria.app.browser.BrowserActivity;
import com.zenveria.app.global.R;

import kotlin.ranges.RangesKt;

/**
 * 边缘滑动返回/前进容器。
 */
public final class EdgeSwipeLayout extends FrameLayout {

    public static final int STATE_NONE = 0;

    /**
     * Pull distances in pixels, converted from dp once in the constructor. A release at or past
     * triggerDistance (80dp) fires the action; the arrow's travel stops at maxDistance (96dp).
     */
    public final float triggerDistance;
    public final float maxDistance;
    public final float edgeWidth;
    /**
     * Queried at each ACTION_DOWN inside the matching strip, so the enabled state can change
     * between gestures; the result is cast to Boolean.
     */
    public final ActivityAction leftEnabledCheck;
    public final ActivityAction rightEnabledCheck;
    public final ActivityAction onBack;
    public final ActivityAction onForward;
    public final ImageView arrowView;

    public final int touchSlop;

    public boolean isLeftEdge;
    public float startX;
    public float startY;

    public EdgeSwipeLayout(
            @NonNull BrowserActivity context,
            @NonNull ActivityAction leftEnabledCheck,
            @NonNull ActivityAction rightEnabledCheck,
            @NonNull ActivityAction onBack,
            @NonNull ActivityAction onForward) {
        super(context);
        this.leftEnabledCheck = leftEnabledCheck;
        this.rightEnabledCheck = rightEnabledCheck;
        this.onBack = onBack;
        this.onForward = onForward;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;

        // At a density of 2.0 the edge strip is 48px, the trigger 160px and the cap 192px.
        this.edgeWidth = 24 * density;
        this.triggerDistance = 80 * density;
        this.maxDistance = 96 * density;

        ViewConfiguration vc = ViewConfiguration.get(context);
        this.touchSlop = vc.getScaledTouchSlop();

        // 箭头视图
        arrowView = new ImageView(context);
        // The 48dp arrow has top-left gravity, so the translations set in updateArrow are offsets
        // from the view's origin. It stays GONE and detached until the first swipe.
        int arrowSize = (int) (48 * density);
        arrowView.setLayoutParams(new FrameLayout.LayoutParams(arrowSize, arrowSize, Gravity.TOP | Gravity.START));
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(context.getColor(R.color.edge_swipe_background));
        arrowView.setBackground(bg);
        int padding = (int) (12 * density);
        arrowView.setPadding(padding, padding, padding, padding);
        arrowView.setColorFilter(context.getColor(R.color.edge_swipe_arrow));
        arrowView.setElevation(6 * density);
        arrowView.setVisibility(GONE);
    }

    public boolean isSwiping;
    public boolean isTracking;

    @Override
    public final boolean onInterceptTouchEvent(@NonNull MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                startX = event.getX();
                startY = event.getY();
                float x = event.getX();

                isLeftEdge = x <= edgeWidth;
                boolean isRightEdge = x >= getWidth() - edgeWidth;
                // Short-circuiting means each check runs only for a touch inside its own strip,
                // and the right check is skipped when the left one already passed.
                isTracking = (isLeftEdge && (Boolean) leftEnabledCheck.invoke())
                        || (isRightEdge && (Boolean) rightEnabledCheck.invoke());
                isSwiping = false;
                // The down event is never intercepted, so children still receive it.
                return false;
            }

            case MotionEvent.ACTION_MOVE: {
                if (!isTracking || isSwiping) {
                    break;
                }

                float dx = event.getX() - startX;
                float dy = event.getY() - startY;

                // 垂直位移大，立即放弃追踪，不拦截
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    // Movement past the slop that is more vertical than horizontal ends tracking
                    // for the rest of the gesture.
                    isTracking = false;
                    return false;
                }

                // 滑动方向
                float swipeDist = isLeftEdge ? dx : -dx;
                // Pull toward the interior must exceed the slop and be more than 1.5 times the
                // vertical offset. With slop 16, a move of 30 across and 10 down qualifies (30 >
                // 16 and 30 > 15); 30 across and 25 down does not (30 < 37.5).
                if (swipeDist > touchSlop && swipeDist > Math.abs(dy) * 1.5f) {
                    isSwiping = true;

                    // The arrow is attached only on the first swipe and stays a child afterwards;
                    // later swipes only reset its icon, alpha and visibility.
                    if (arrowView.getParent() == null) {
                        addView(arrowView);
                    }
                    arrowView.setImageResource(isLeftEdge ? R.drawable.ic_action_back : R.drawable.ic_action_forward);
                    arrowView.setAlpha(0F);
                    arrowView.setVisibility(VISIBLE);
                    arrowView.bringToFront();

                    updateArrow(0, startY);
                    // Returning true claims the gesture: children get ACTION_CANCEL, and later
                    // events arrive at onTouchEvent.
                    return true; // 拦截
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTracking = false;
                break;
        }
        return isSwiping; // true = 拦截, 在拖拽期间持续拦截所有事件
    }

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        if (!isSwiping) {
            return super.onTouchEvent(event);
        }

        // Clamped at zero, so dragging back past the start point leaves the arrow at rest at the
        // edge instead of moving it outward.
        float dx = isLeftEdge ? (event.getX() - startX) : (startX - event.getX());
        if (dx < 0) {
            dx = 0;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                updateArrow(dx, event.getY());
                return true;

            case MotionEvent.ACTION_UP:
                // Fades the arrow out over 150ms, then runs ViewRunnable kind 4 on this view.
                arrowView.animate()
                        .alpha(0F).setDuration(150)
                        .withEndAction(new ViewRunnable(this, (byte) 4)).start();
                isSwiping = false;

                // With a trigger of 160px, a release at 170px fires the action; at 150px only the
                // fade happens.
                if (dx >= triggerDistance) {
                    if (isLeftEdge) {
                        onBack.invoke();
                    } else {
                        onForward.invoke();
                    }
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture fades the arrow the same way but never fires an action.
                arrowView.animate()
                        .alpha(0F).setDuration(150)
                        .withEndAction(new ViewRunnable(this, (byte) 4))
                        .start();
                isSwiping = false;
                return true;
        }
        return true;
    }

    public final void updateArrow(float dx, float touchY) {
        // 当前滑动距离 & 是否达到返回阈值。
        float clampedDx = Math.min(dx, maxDistance);
        // Progress runs from 0 to 1 over the trigger distance and moves alpha from 0.4 to 1 and
        // scale from 0.8 to 1. Halfway, at 40dp of 80dp, gives alpha 0.7 and scale 0.9; at the
        // trigger the arrow is marked activated.
        float progress = Math.min(1f, dx / triggerDistance);

        arrowView.setAlpha(0.4f + 0.6f * progress);
        float scale = 0.8f + 0.2f * progress;
        arrowView.setScaleX(scale);
        arrowView.setScaleY(scale);
        arrowView.setActivated(progress >= 1f);

        int arrowSize = arrowView.getLayoutParams().width;
        // The arrow's center follows the pull from the gesture's edge, capped at maxDistance, so
        // at zero pull half the arrow lies outside the view.
        float ax = isLeftEdge
                ? clampedDx - arrowSize / 2f
                : getWidth() - clampedDx - arrowSize / 2f;
        float ay = touchY - arrowSize / 2f;

        // 将箭头 View 限制在屏幕垂直方向内。
        float maxY = (float) getHeight() - arrowSize;
        if (maxY < 0) {
            maxY = 0;
        }
        ay = RangesKt.coerceIn(ay, 0, maxY);

        arrowView.setTranslationX(ax);
        arrowView.setTranslationY(ay);
    }
}
