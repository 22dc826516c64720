package unnamed;

import kotlin.jvm.functions.Function0;

/** One entry of the share sheet's row: its icon over its label, tapped as a whole (PageMenu.entry). */
public final class MenuEntries {
    private MenuEntries() {
    }

    public static void menuEntry(int icon, int label, int changed, Function0 onClick, androidx.compose.runtime.Composer composer) {
        PageMenu.entry(icon, label, onClick, p53.unwrap(composer), 0);
    }
}
