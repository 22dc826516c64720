/*
 * Builds the player's overflow menu in code, without layout resources, and shows it as a focusable
 * drop-down below a view. The most recent popup is kept in a static field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/** The player's overflow menu: a popup under the anchor with one row per item (icon, label, a check for items that are on). */
public final class PlayerMenuPopup {
    public static PopupWindow shown;

    private PlayerMenuPopup() {
    }

    public static PopupWindow show(View anchor, List<PlayerMenuItem> items) {
        Context context = anchor.getContext();
        // Sizes are given in dp and scaled by density. At density 2.0 the padding is 24 px, the
        // popup is 520 px wide and icons are 48 px square.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        // The width is fixed and -2 is WRAP_CONTENT for the height. The true flag makes the popup
        // focusable, so it takes key events such as back.
        PopupWindow popup = new PopupWindow(scroll, (int) (260 * density), -2, true);
        popup.setBackgroundDrawable(new ColorDrawable(0xEE202020));
        for (PlayerMenuItem item : items) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            if (item.icon != null) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(item.icon);
                row.addView(icon, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
            }
            TextView label = new TextView(context);
            label.setText(item.label);
            label.setTextColor(Color.WHITE);
            label.setPadding(pad, 0, pad, 0);
            // Zero width with weight 1 lets the label fill all the space left between the icon and
            // the check box.
            row.addView(label, new LinearLayout.LayoutParams(0, -2, 1f));
            if (item.checked) {
                CheckBox check = new CheckBox(context);
                check.setChecked(true);
                // The check box only shows state. It is not clickable, so taps reach the row's
                // listener instead of toggling it.
                check.setClickable(false);
                row.addView(check);
            }
            row.setOnClickListener(new PlayerMenuClickListener(popup, item, (byte) 0));
            list.addView(row);
        }
        popup.showAsDropDown(anchor);
        // Each call replaces shown with the newest popup.
        shown = popup;
        return popup;
    }
}
