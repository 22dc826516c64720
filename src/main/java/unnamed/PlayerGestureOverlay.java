/*
 * Wraps a content view so that vertical swipes change screen brightness on the left half and music
 * volume on the right half, with a centered percentage label. onInterceptTouchEvent classifies the
 * first move past the touch slop and records the starting level. onTouchEvent then maps vertical
 * travel to a new level until the finger lifts. When a host is given, a round button is added
 * top-right and shown on each touch-down, hideOverlayRunnable is re-posted three seconds out, and
 * a script runs once in the host's WebView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenveria.app.global.R;

import java.util.List;

public final class PlayerGestureOverlay extends FrameLayout {
    /**
     * Playback-rate choices in ascending order, from half speed to triple speed.
     */
    public static final List SPEED_OPTIONS = CollectionUtils.asList(new Float[]{0.5F, 0.75F, 1.0F, 1.25F, 1.5F, 2.0F, 3.0F});
    public final android.media.AudioManager audioManager;
    public final OverlayRunnable hideOverlayRunnable;
    public final AppBridge host;
    public final android.app.Activity activity;
    public float touchStartX;
    public final android.widget.TextView overlayText;
    public final android.widget.ImageButton moreButton;
    /**
     * NONE between gestures, PASS once a swipe is left to the children, BRIGHTNESS or VOLUME once
     * it is claimed. It is reset to NONE on every touch-down.
     */
    public GestureMode gestureMode;
    /**
     * Level in 0..1 at the moment the gesture was claimed; onTouchEvent offsets it by the vertical
     * travel.
     */
    public float startLevel;
    /**
     * Moved to the Y where the gesture was claimed, so the travel spent inside the slop does not
     * make the level jump.
     */
    public float touchStartY;
    /**
     * Pixel distance a finger must move on either axis before a swipe is classified.
     */
    public final int touchSlop;

    public PlayerGestureOverlay(Context ctx, View content, AppBridge host) {
        super(ctx);

        this.host = host;
        this.touchSlop = ViewConfiguration.get(ctx).getScaledTouchSlop();
        this.audioManager = (android.media.AudioManager) ctx.getSystemService(android.media.AudioManager.class);
        // Unwraps ContextWrapper layers until an Activity is found. If the chain has none,
        // activity stays null, and brightness gestures then show the label without changing the
        // window.
        Context current = ctx;
        Activity act = null;
        while (current != null) {
            if (current instanceof android.app.Activity) {
                act = (android.app.Activity) current;
                break;
            }
            if (current instanceof android.content.ContextWrapper) {
                android.content.ContextWrapper cw = (android.content.ContextWrapper) current;
                current = cw.getBaseContext();
            } else {
                act = null;
                break;
            }
        }
        this.activity = act;
        this.gestureMode = GestureMode.NONE;

        android.widget.TextView tv = new android.widget.TextView(ctx);
        // -1 is opaque white in ARGB.
        tv.setTextColor(-1);
        tv.setTextSize(18.0f);
        // Corner radius and padding are given in dp and scaled by density. At density 2.0, for
        // example, this gives a 24 px radius and 32 by 16 px padding.
        float d = tv.getResources().getDisplayMetrics().density;
        android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
        bg.setCornerRadius(12 * d);
        bg.setColor(0x99000000); // black 60%
        tv.setBackground(bg);
        int pad = (int) (16 * d);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        // The label stays hidden except while a brightness or volume drag is moving.
        tv.setVisibility(View.GONE);
        this.overlayText = tv;

        android.widget.ImageButton btn = new android.widget.ImageButton(ctx);
        btn.setImageResource(R.drawable.ic_more_vert_white);
        btn.setContentDescription(ctx.getString(R.string.action_more));
        float d2 = btn.getResources().getDisplayMetrics().density;
        android.graphics.drawable.GradientDrawable circle = new android.graphics.drawable.GradientDrawable();
        circle.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        circle.setColor(0x66000000); // black 40%
        btn.setBackground(circle);
        int btnPad = (int) (10 * d2);
        btn.setPadding(btnPad, btnPad, btnPad, btnPad);
        // The button stays hidden until a touch-down shows it, which happens only when a host
        // exists.
        btn.setVisibility(View.GONE);
        btn.setOnClickListener(new ViewClickAction(this, (byte) 2));
        this.moreButton = btn;
        // Reposted on every touch-down, so it fires three seconds after the last one.
        this.hideOverlayRunnable = new OverlayRunnable(this, (byte) 0);

        FrameLayout.LayoutParams fillParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Content is added first so that the label and the button draw above it.
        this.addView(content, fillParams);


        FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER);
        this.addView(overlayText, overlayParams);

        // 更多按钮放在右上角
        if (this.host != null) {
            // Without a host the button is never added, the script never runs, and touch-downs do
            // not show the button.
            int btnMargin = (int) (16 * getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams moreLp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.TOP | android.view.Gravity.END);
            moreLp.setMargins(btnMargin, btnMargin, btnMargin, btnMargin);

            // Adds the button, then runs a script in the WebView held in host.first. The script
            // adds noplaybackrate and nodownload to the controlsList of each video element present
            // at that moment, and its try/catch ignores players without controlsList.
            this.addView((android.view.View) this.moreButton, moreLp);

            ((WebView) this.host.first).evaluateJavascript("(function() {\n" +
                    "  document.querySelectorAll('video').forEach(function(v) {\n" +
                    "    try { v.controlsList.add('noplaybackrate'); v.controlsList.add('nodownload'); } catch (e) {}\n" +
                    "  });\n" +
                    "})()", null);

            // Variant 1 of OverlayRunnable is posted once, one second after construction.
            postDelayed(new OverlayRunnable(this, (byte) 1), 1000L);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();

        // Removing the pending callback before posting keeps repeated taps from stacking timers.
        // Returning false at the end lets the down event still reach the children.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            if (this.host != null) {
                this.moreButton.setVisibility(View.VISIBLE);
                removeCallbacks(this.hideOverlayRunnable);
                postDelayed(this.hideOverlayRunnable, 3000L);
            }
            this.gestureMode = GestureMode.NONE;
            this.touchStartX = motionEvent.getX();
            this.touchStartY = motionEvent.getY();

        } else if (actionMasked == android.view.MotionEvent.ACTION_MOVE && this.gestureMode == GestureMode.NONE) {
            // This branch is reached only while the mode is NONE, so a PASS decision stands for
            // the rest of the gesture.
            float deltaX = motionEvent.getX() - this.touchStartX;
            float deltaY = motionEvent.getY() - this.touchStartY;
            // If movement stays within the slop on both axes, the gesture stays undecided. With a
            // 24 px slop, for example, a move of (10, 20) returns false and is checked again on
            // the next move.
            if (!(Math.abs(deltaX) > this.touchSlop) && !(Math.abs(deltaY) > this.touchSlop)) {
                return false;
            }

            // Swipes starting near the top or bottom edge are not taken over
            boolean isEdge = this.touchStartY < getHeight() * 0.08f || this.touchStartY > getHeight() * 0.92f;
            GestureMode gestureMode;
            // A swipe is claimed only when vertical travel is at least the horizontal (ties count
            // as vertical), the start is away from the edges (for a height of 1000, not above y=80
            // or below y=920), and one pointer is down. Anything else becomes PASS.
            if (!(Math.abs(deltaX) > Math.abs(deltaY)) && !isEdge && motionEvent.getPointerCount() <= 1) {
                int centerX = getWidth() / 2;
                // The split is at the horizontal middle; for a width of 1080, x below 540 means
                // brightness.
                if (this.touchStartX < centerX) {
                    gestureMode = GestureMode.BRIGHTNESS;
                } else {
                    gestureMode = GestureMode.VOLUME;
                }
            } else {
                gestureMode = GestureMode.PASS;
            }
            this.gestureMode = gestureMode;
            if (gestureMode == GestureMode.PASS) {
                return false;
            }
            float currentLevel = 0.0f;
            float fallbackLevel = 0.5f;
            // Ordinal 1 reads the window brightness. Ordinal 2 reads music volume as a fraction of
            // its maximum; for example, step 7 of 15 gives about 0.467.
            int ordinal = gestureMode.ordinal();
            if (ordinal != 1) {
                if (ordinal == 2) {
                    currentLevel = (float) this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                }
            } else {
                // Falls back to 0.5 when there is no activity, window or attributes.
                currentLevel = fallbackLevel;
                if (this.activity != null) {
                    Window window = this.activity.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        if (attributes != null) {
                            float brightnessSetting = attributes.screenBrightness;
                            // A negative value means the window follows the system brightness
                            currentLevel = brightnessSetting >= 0.0f ? brightnessSetting : fallbackLevel;
                        }
                    }
                }
            }
            this.startLevel = currentLevel;
            // Travel is measured from the point of claiming, not from touch-down, so the first
            // handled move starts exactly at startLevel.
            this.touchStartY = motionEvent.getY();
            // Returning true intercepts the gesture: the children receive a cancel, and later
            // events go to onTouchEvent.
            return true;
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        TextView overlayText = this.overlayText;
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_MOVE) {
            // Upward travel raises the level. Height is floored at 1 to avoid dividing by zero.
            // For example, with startLevel 0.5, height 1000 and a 250 px upward drag, this gives
            // 0.5 - (-250 / 1000) = 0.75.
            float deltaY = (this.startLevel - (motionEvent.getY() - this.touchStartY) / Math.max(1, getHeight()));
            int ordinal = this.gestureMode.ordinal();
            if (ordinal == 2) {
                // The level is clamped to 0..1 and truncated to a whole volume step. For example,
                // 0.75 of maximum 15 sets step 11 while the label shows 75. Flags 0 means the
                // system volume panel is not shown.
                float volumeLevel = RangeUtils.clamp(deltaY, 0.0f, 1.0f);
                int maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (maxVolume * volumeLevel), 0);
                String volText = getContext().getString(R.string.player_volume, (int) (volumeLevel * 100.0f));
                overlayText.setText(volText);
                overlayText.setVisibility(View.VISIBLE);
            } else if (ordinal == 1) {
                // A floor of 0.01 keeps the window from being set to zero brightness. Writing
                // screenBrightness overrides the system setting for this window only.
                float newBrightness = RangeUtils.clamp(deltaY, 0.01f, 1.0f);
                Activity activity = this.activity;
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attrs = window.getAttributes();
                        attrs.screenBrightness = newBrightness;
                        window.setAttributes(attrs);
                    }
                }
                String brightText = getContext().getString(R.string.player_brightness, Integer.valueOf((int) (newBrightness * 100.0f)));
                overlayText.setText(brightText);
                overlayText.setVisibility(View.VISIBLE);
            }
        } else if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            // Up or cancel ends the gesture and hides the label, so the check below then returns
            // false.
            this.gestureMode = GestureMode.NONE;
            overlayText.setVisibility(View.GONE);
        }
        // The event is consumed only while a brightness or volume drag is active.
        GestureMode gestureMode = this.gestureMode;
        return gestureMode == GestureMode.BRIGHTNESS || gestureMode == GestureMode.VOLUME;
    }
}
