package unnamed;

import android.webkit.CookieManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The privacy page's other blocks: kind 1 stores the usage statistics switch (read back by
 * PrivacySummaryLoader kind 3); kinds 0 and 2 are the confirmed "clear history" (the history
 * table) and "clear cookies" (the WebView's cookies). Held as a Function1 over its continuation
 * (a confirm block) or a Function2 (the switch's new state).
 */
public final class PrivacyFlagLambda implements Function1<Object, Object>, Function2<Object, Object, Object> {
    public final PrivacySection privacy;
    public final byte kind;

    public PrivacyFlagLambda(PrivacySection privacy, Object completion, byte kind) {
        this.privacy = privacy;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked, Object continuation) {
        if (kind == 1) {
            privacy.app.getSharedPreferences("usage_stats", 0).edit().putBoolean("enabled", (Boolean) checked).apply();
            return Unit.INSTANCE;
        }
        return invoke(continuation);
    }

    @Override
    public Object invoke(Object continuation) {
        if (kind == 0) {
            HistoryStore history = (HistoryStore) ComponentAccess.applicationComponent(privacy.app).vpnProvider.get();
            history.database().delete("history", null, null);
        } else {
            CookieManager cookies = CookieManager.getInstance();
            cookies.removeAllCookies(null);
            cookies.flush();
        }
        return Unit.INSTANCE;
    }
}
