/*
 * Manages the caption row under a TextInputLayout: caption views are added into a lazily built
 * horizontal row, and the controller switches which caption, helper text or error, is visible.
 * Each switch goes through setCaptionState, which either plays an AnimatorSet of fades and a slide
 * built by addFadeAnimators or sets visibility and alpha at once. The byte fields pendingState and
 * captionState hold the target and the shown state, and shouldAnimateCaption compares them.
 * Durations and interpolators are read from motion theme attributes once, in the constructor.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenveria.app.global.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class TextInputCaptionController {
    /**
     * getCaptionView maps state 1 to the helper view and 2 to the error view; any other value maps
     * to no view.
     */
    public static final int CAPTION_STATE_NONE = 0;
    public static final int CAPTION_STATE_HELPER_TEXT = 1;
    public static final int CAPTION_STATE_ERROR = 2;

    public final TextInputLayout textInputLayout;
    public final Context context;
    public LinearLayout captionLayout;
    public FrameLayout captionFrame;
    /**
     * Count of caption views added and not yet removed; the row is hidden when it falls back to 0.
     */
    public int captionCount;

    /**
     * Last AnimatorSet started by setCaptionState, kept so cancelRunningAnimator can stop it.
     */
    public AnimatorSet runningAnimator;

    public AppCompatTextView errorView;
    public int errorAppearance;
    public CharSequence errorText;
    public boolean errorEnabled;

    public AppCompatTextView helperTextView;
    public int helperAppearance;
    public CharSequence helperText;
    public boolean helperTextEnabled;

    public ColorStateList captionTextColors;
    public ColorStateList helperTextColors;
    public int captionAppearance;

    public CharSequence pendingErrorText;
    /**
     * Target caption state; shouldAnimateCaption treats any difference from captionState as a
     * change worth animating.
     */
    public byte pendingState;
    public byte captionState;

    public final float captionTranslationY;
    public final int shortDuration;
    public final int mediumDuration;
    public final int fadeOutDuration;
    public final TimeInterpolator enterInterpolator;
    public final TimeInterpolator fadeInInterpolator;
    public final TimeInterpolator fadeOutInterpolator;

    public TextInputCaptionController(TextInputLayout textInputLayout) {
        this.context = textInputLayout.getContext();
        this.textInputLayout = textInputLayout;
        this.captionTranslationY = context
                .getResources()
                .getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        // shortDuration and fadeOutDuration read the same theme attribute but pass different last
        // arguments, 217 and 167, to resolveDuration.
        this.shortDuration =
                Checks.resolveDuration(
                        context, R.attr.motionDurationShort4, 217);
        this.mediumDuration =
                Checks.resolveDuration(
                        context, R.attr.motionDurationMedium4, 167);
        this.fadeOutDuration =
                Checks.resolveDuration(
                        context, R.attr.motionDurationShort4, 167);
        // enterInterpolator and fadeInInterpolator read the same attribute but pass different last
        // arguments.
        this.enterInterpolator =
                SettingsItemsKt.resolveInterpolator(
                        context,
                        R.attr.motionEasingEmphasizedDecelerateInterpolator,
                        Interpolators.DEFAULT_DECELERATE);
        this.fadeInInterpolator =
                SettingsItemsKt.resolveInterpolator(
                        context,
                        R.attr.motionEasingEmphasizedDecelerateInterpolator,
                        Interpolators.LINEAR);
        this.fadeOutInterpolator =
                SettingsItemsKt.resolveInterpolator(
                        context, R.attr.motionEasingLinearInterpolator, Interpolators.LINEAR);
    }

    public final void addCaptionView(AppCompatTextView captionView, int index) {
        // The row and frame are built on the first call only; the frame gets width 0 with weight
        // 1, so it takes whatever width the other captions leave.
        if (captionLayout == null && captionFrame == null) {
            captionLayout = new LinearLayout(context);
            captionLayout.setOrientation(LinearLayout.HORIZONTAL);
            this.textInputLayout.addView(captionLayout, -1, -2);

            // Frame that holds the captions of the first rows
            captionFrame = new FrameLayout(context);
            LinearLayout.LayoutParams frameLayoutParams =
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            captionLayout.addView(captionFrame, frameLayoutParams);

            // Padding is matched here only when textInputLayout.m0 is already set;
            // adjustCaptionPadding can run again later.
            if (this.textInputLayout.m0 != null) {
                adjustCaptionPadding();
            }
        }
        // Indexes 0 and 1 go into the frame, all others directly into the caption layout
        if (index == 0 || index == 1) {
            // Views at index 0 and 1 share one FrameLayout, so they are drawn in the same spot,
            // one over the other.
            captionFrame.setVisibility(View.VISIBLE);
            captionFrame.addView(captionView);
        } else {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            captionLayout.addView(captionView, layoutParams);
        }
        captionLayout.setVisibility(View.VISIBLE);
        captionCount++;
    }

    // Matches the caption padding to the edit text, or to the larger-font
    // dimensions when the font is scaled up.
    public final void adjustCaptionPadding() {
        if (captionLayout == null) {
            return;
        }
        View editText = textInputLayout.m0;
        if (editText == null) {
            return;
        }
        // Bottom padding is always 0; in the large-font case start and end use the same dimension,
        // otherwise they copy m0's own start and end padding.
        boolean isFontScaleAtLeast3_1 = FontScales.isFontScaleAtLeast1_3(context);
        captionLayout.setPaddingRelative(
                isFontScaleAtLeast3_1
                        ? context
                        .getResources()
                        .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                        : editText.getPaddingStart(),
                isFontScaleAtLeast3_1
                        ? context
                        .getResources()
                        .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top)
                        : context
                        .getResources()
                        .getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top),
                isFontScaleAtLeast3_1
                        ? context
                        .getResources()
                        .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                        : editText.getPaddingEnd(),
                0);
    }

    public final void cancelRunningAnimator() {
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
    }

    public final void addFadeAnimators(
            ArrayList<Animator> animators,
            boolean captionVisible,
            AppCompatTextView caption,
            int captionType,
            int currentCaptionState,
            int captionTypeToDisplay) {
        // Nothing is added for a missing caption view or for a caption type that is disabled.
        if (caption == null || !captionVisible) {
            return;
        }
        // Only the caption being shown or the one currently shown is animated; any other caption
        // is left untouched.
        if (captionTypeToDisplay == captionType || captionType == currentCaptionState) {
            boolean shouldShowCaption = captionTypeToDisplay == captionType;
            ObjectAnimator captionAlphaAnimator =
                    ObjectAnimator.ofFloat(
                            caption,
                            View.ALPHA,
                            shouldShowCaption ? 1F : 0F);
            // A fade-in lasts mediumDuration with fadeInInterpolator, a fade-out fadeOutDuration
            // with fadeOutInterpolator.
            captionAlphaAnimator.setDuration(
                    shouldShowCaption ? mediumDuration : fadeOutDuration);
            captionAlphaAnimator.setInterpolator(shouldShowCaption ? fadeInInterpolator : fadeOutInterpolator);
            // Delay the fade-in while another caption fades out
            if (captionTypeToDisplay == captionType
                    && currentCaptionState != CAPTION_STATE_NONE) {
                captionAlphaAnimator.setStartDelay(fadeOutDuration);
            }
            animators.add(captionAlphaAnimator);
            // The incoming caption also slides from -captionTranslationY to 0 after the same
            // delay; showing from NONE fades in with no delay and no slide. Example: error to
            // helper yields error alpha to 0, then helper alpha to 1 and the helper slide, both
            // delayed by fadeOutDuration.
            if (captionTypeToDisplay == captionType
                    && currentCaptionState != CAPTION_STATE_NONE) {
                ObjectAnimator captionTranslationYAnimator =
                        ObjectAnimator.ofFloat(
                                caption, View.TRANSLATION_Y, -captionTranslationY, 0);
                captionTranslationYAnimator.setDuration(shortDuration);
                captionTranslationYAnimator.setInterpolator(enterInterpolator);
                captionTranslationYAnimator.setStartDelay(fadeOutDuration);
                animators.add(captionTranslationYAnimator);
            }
        }
    }

    /**
     * Returns null for CAPTION_STATE_NONE or any unknown state, so callers check before touching
     * the view.
     */
    public final TextView getCaptionView(int captionState) {
        switch (captionState) {
            case CAPTION_STATE_ERROR:
                return errorView;
            case CAPTION_STATE_HELPER_TEXT:
                return helperTextView;
            default:
                return null;
        }
    }

    // Drops the pending error text and moves away from the helper text caption
    public final void clearCaptionState() {
        pendingErrorText = null;
        cancelRunningAnimator();
        // Only a shown helper caption changes pendingState: it goes to the error state when errors
        // are enabled with non-empty text, else to none; otherwise the earlier pendingState is
        // kept.
        if (captionState == CAPTION_STATE_HELPER_TEXT) {
            if (errorEnabled && !TextUtils.isEmpty(errorText)) {
                pendingState = CAPTION_STATE_ERROR;
            } else {
                pendingState = CAPTION_STATE_NONE;
            }
        }
        // Passing "" makes the text test true whenever the helper view holds non-empty text, so
        // the switch animates then, provided the layout is laid out and enabled.
        setCaptionState(
                captionState, pendingState, shouldAnimateCaption(helperTextView, ""));
    }

    public final void removeCaptionView(AppCompatTextView captionView, int index) {
        if (captionLayout == null) {
            return;
        }
        // Index 0 or 1 is removed from the frame; when the frame is null, removal falls back to
        // the row.
        if ((index == 0 || index == 1) && captionFrame != null) {
            captionFrame.removeView(captionView);
        } else {
            captionLayout.removeView(captionView);
        }
        captionCount--;
        // Hide the caption layout once it is empty
        if (captionCount == 0) {
            captionLayout.setVisibility(View.GONE);
        }
    }

    public final boolean shouldAnimateCaption(
            TextView captionTextView, CharSequence captionText) {
        // Example: equal states with the helper view already showing "Hint" and "Hint" passed
        // gives false, while a null view or different text gives true; a layout not yet laid out
        // or disabled always gives false.
        return textInputLayout.isLaidOut()
                && textInputLayout.isEnabled()
                && (pendingState != captionState
                || captionTextView == null
                || !TextUtils.equals(captionTextView.getText(), captionText));
    }

    public final void setCaptionState(
            int previousCaptionState, int captionStateToShow, boolean shouldAnimate) {
        // Equal previous and new states change nothing, and the trailing textInputLayout calls are
        // skipped too.
        if (previousCaptionState == captionStateToShow) {
            return;
        }
        if (shouldAnimate) {
            AnimatorSet captionAnimatorSet = new AnimatorSet();
            // Stored before start so a later cancelRunningAnimator can stop this set.
            this.runningAnimator = captionAnimatorSet;
            ArrayList<Animator> animators = new ArrayList<>();
            // Error animators are added before helper animators, and the whole list is then handed
            // to playTogether.
            addFadeAnimators(
                    animators,
                    errorEnabled,
                    errorView,
                    CAPTION_STATE_ERROR,
                    previousCaptionState,
                    captionStateToShow);
            addFadeAnimators(
                    animators,
                    helperTextEnabled,
                    helperTextView,
                    CAPTION_STATE_HELPER_TEXT,
                    previousCaptionState,
                    captionStateToShow);
            Intrinsics.playTogether(captionAnimatorSet, animators);
            TextView captionToShow = getCaptionView(captionStateToShow);
            TextView captionToHide = getCaptionView(previousCaptionState);
            // The listener gets both states and both views; this method itself assigns
            // captionState only on the immediate path.
            captionAnimatorSet.addListener(
                    new CaptionAnimatorListener(
                            this, captionStateToShow, captionToHide, previousCaptionState, captionToShow));
            captionAnimatorSet.start();
        } else {
            // Immediate path: the new caption becomes visible at full alpha, the old one is
            // hidden, then captionState is updated.
            if (captionStateToShow != CAPTION_STATE_NONE) {
                TextView captionToShow = getCaptionView(captionStateToShow);
                if (captionToShow != null) {
                    captionToShow.setVisibility(View.VISIBLE);
                    captionToShow.setAlpha(1F);
                }
            }
            if (previousCaptionState != CAPTION_STATE_NONE) {
                TextView captionToHide = getCaptionView(previousCaptionState);
                if (captionToHide != null) {
                    // INVISIBLE rather than GONE keeps the hidden caption's space in the layout.
                    // Error text is also cleared when hidden, while helper text is kept.
                    captionToHide.setVisibility(View.INVISIBLE);
                    if (previousCaptionState == CAPTION_STATE_ERROR) {
                        captionToHide.setText(null);
                    }
                }
            }
            captionState = (byte) captionStateToShow;
        }
        // These three calls on textInputLayout run after both the animated and the immediate path.
        textInputLayout.A();
        textInputLayout.D(shouldAnimate, false);
        textInputLayout.G();
    }
}
