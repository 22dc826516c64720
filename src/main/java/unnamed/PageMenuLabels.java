/*
 * Holds one fixed label for each page-menu entry as a static Function2, and PageMenuContent passes
 * these to its buttons and items. Each label is a MenuLabel over a string resource id. Invoking it
 * renders that text through PageMenu.label with the composer from p53.unwrap. The labels are
 * created once when the class loads and are shared by every composition.
 */
package unnamed;

import com.zenveria.app.global.R;

import kotlin.jvm.functions.Function2;

/**
 * The page menu's labels (the first commit's pf4 singletons, which the tree lacks): one text each,
 * named as PageMenuContent reads them; the buttons' icons are words, as the tree has no art for them.
 */
public final class PageMenuLabels {
    /**
     * The private constructor prevents instances, so only the static fields are used.
     */
    private PageMenuLabels() {
    }

    /**
     * iconE2 and iconF are drawn inside icon buttons in the top row. The labels from iconG onward
     * are dropdown item texts.
     */
    public static final Function2 iconE2 = new MenuLabel(R.string.menu_new_tab);
    public static final Function2 iconF = new MenuLabel(R.string.action_share);
    public static final Function2 iconG = new MenuLabel(R.string.menu_history);
    public static final Function2 iconH = new MenuLabel(R.string.menu_new_incognito_tab);
    public static final Function2 iconI = new MenuLabel(R.string.action_bookmarks);
    public static final Function2 iconJ = new MenuLabel(R.string.action_find);
    public static final Function2 iconK = new MenuLabel(R.string.menu_add_to_home);
    public static final Function2 iconL = new MenuLabel(R.string.action_downloads);
    public static final Function2 iconM = new MenuLabel(R.string.menu_offline_pages);
    public static final Function2 iconN = new MenuLabel(R.string.menu_night_mode);
    public static final Function2 iconO = new MenuLabel(R.string.menu_spaces);
    public static final Function2 iconP = new MenuLabel(R.string.menu_media);
    public static final Function2 iconQ = new MenuLabel(R.string.menu_desktop_mode);
    public static final Function2 iconR = new MenuLabel(R.string.dialog_tools_title);
    public static final Function2 iconS = new MenuLabel(R.string.menu_transfer);
    public static final Function2 iconT = new MenuLabel(R.string.menu_print);
    public static final Function2 iconU = new MenuLabel(R.string.menu_user_scripts);
    public static final Function2 iconV = new MenuLabel(R.string.menu_settings);
    public static final Function2 iconW = new MenuLabel(R.string.menu_vault);

    /** A label's content: its text. */
    public static final class MenuLabel implements Function2<Object, Object, Object> {
        /**
         * Holds a string resource id, not the text itself. The id is only passed on to
         * PageMenu.label.
         */
        private final int text;

        public MenuLabel(int text) {
            this.text = text;
        }

        /**
         * The changed argument is ignored, and 0 is always passed as the flags to PageMenu.label.
         */
        @Override
        public Object invoke(Object composer, Object changed) {
            PageMenu.label(text, p53.unwrap(composer), 0);
            // Unit is returned to satisfy the Function2 signature.
            return kotlin.Unit.INSTANCE;
        }
    }
}
