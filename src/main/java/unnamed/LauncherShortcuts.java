package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.fragment.app.FragmentActivity;
import com.zenveria.app.global.R;
import kotlin.text.StringsKt;

/**
 * The browser window's home-screen shortcuts: TaggedHolder's kind-17 role (constructor and
 * pinShortcut), moved unchanged out of that merged file, which stays out of the build. Its
 * names for library calls are the real ones here: StyleKeys.getDrawable is ContextCompat's,
 * hr1.toBitmap is androidx core's Drawable.toBitmap and ScriptTemplates.isBlank is kotlin's.
 */
public final class LauncherShortcuts {
    public final byte kind;
    public Object primary;
    public Object secondary;

    public LauncherShortcuts(FragmentActivity fragmentActivity, StringResolver stringResolver) {
        this.kind = (byte) 17;
        fragmentActivity.getClass();
        stringResolver.getClass();
        this.primary = fragmentActivity;
        this.secondary = stringResolver;
    }

    public boolean pinShortcut(String str, String str2, Bitmap bitmap) {
        StringResolver stringResolver = (StringResolver) this.secondary;
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri parse = Uri.parse(str);
        parse.getClass();
        intent.setData(parse);
        // A blank title falls back to the platform's "untitled" string.
        if (StringsKt.isBlank(str2)) {
            str2 = stringResolver.getString(android.R.string.untitled);
        }
        Drawable drawable = ContextCompat.getDrawable(stringResolver.context, R.drawable.ic_webpage);
        drawable.getClass();
        Bitmap icon = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
        Intent intent2 = new Intent();
        intent2.putExtra("android.intent.extra.shortcut.INTENT", intent);
        intent2.putExtra("android.intent.extra.shortcut.NAME", str2);
        // A supplied bitmap replaces the default icon, which is still built first.
        if (bitmap != null) {
            icon = bitmap;
        }
        intent2.putExtra("android.intent.extra.shortcut.ICON", icon);
        intent2.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        ((FragmentActivity) this.primary).sendBroadcast(intent2);
        return true;
    }
}
