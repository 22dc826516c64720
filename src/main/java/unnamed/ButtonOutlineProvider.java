/*
 * Gives a MotionButton a rounded-rectangle outline sized to the button's own width and height, not
 * to the view argument. A nonzero mode uses the button's n0 field as the corner radius; mode 0
 * derives the radius from m0.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionButton;

public final class ButtonOutlineProvider extends ViewOutlineProvider {
    
    public final byte mode;
    
    public final MotionButton button;
    
    public ButtonOutlineProvider(MotionButton button, byte mode) {
        super();
        this.mode = mode;
        this.button = button;
    }
    
    @Override
    public final void getOutline(View view, Outline outline) {
        byte flags = mode;
        MotionButton motionButton = button;
        if (flags != 0) {
            outline.setRoundRect(0, 0, motionButton.getWidth(), motionButton.getHeight(), motionButton.n0);
            return;
        }

        // For example, a 200 by 80 button with m0 of 0.5 gets a radius of 80 * 0.5 / 2 = 20.
        int viewWidth = motionButton.getWidth();
        int viewHeight = motionButton.getHeight();
        // Corner radius as a fraction of half the shorter side.
        outline.setRoundRect(0, 0, viewWidth, viewHeight, Math.min(viewWidth, viewHeight) * motionButton.m0 / 2.0F);
    }
}
