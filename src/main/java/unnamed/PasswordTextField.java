package unnamed;

import android.content.Context;

/** The player's background-play setting, SharedPreferences "player", key "background_play" (off by default). */
public final class PasswordTextField {
    private PasswordTextField() {
    }

    public static boolean isBackgroundPlayEnabled(Context context) {
        return context.getSharedPreferences("player", 0).getBoolean("background_play", false);
    }
}
