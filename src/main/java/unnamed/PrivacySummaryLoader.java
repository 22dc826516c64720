/*
 * Eight privacy-settings queries are bundled into one suspend-block class and chosen by kind:
 * localized summary strings, the usage-stats switch state, and the text for the clear-history and
 * clear-cookies dialogs. create binds a new instance with the same holder and kind to the given
 * continuation and runs it at once. invokeSuspend computes the result from holder's string
 * resolver or the app's shared preferences.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.zenveria.app.BrowserApp;
import com.zenveria.app.global.R;

// 获取隐私设置的摘要文本、使用统计开关状态与清除确认对话框文本
public final class PrivacySummaryLoader extends SuspendBlock implements SingleArgFunction {
    public final byte kind;
    public final PrivacySection holder;

    public PrivacySummaryLoader(PrivacySection holder, Continuation continuation, byte kind) {
        // The 1 is the block's arity, which matches the single continuation argument that create
        // receives.
        super(1, continuation);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object create(Object obj) {
        Unit unit = Unit.INSTANCE;
        PrivacySection holder = this.holder;
        Continuation continuation = (Continuation) obj;
        switch (this.kind) {
            case 0:
                // A new instance is built for each call so that every run has its own continuation
                // and this one is never reused.
                return new PrivacySummaryLoader(holder, continuation, (byte) 0).invokeSuspend(unit);
            case 1:
                return new PrivacySummaryLoader(holder, continuation, (byte) 1).invokeSuspend(unit);
            case 2:
                return new PrivacySummaryLoader(holder, continuation, (byte) 2).invokeSuspend(unit);
            case 3:
                return new PrivacySummaryLoader(holder, continuation, (byte) 3).invokeSuspend(unit);
            case 4:
                return new PrivacySummaryLoader(holder, continuation, (byte) 4).invokeSuspend(unit);
            case 5:
                return new PrivacySummaryLoader(holder, continuation, (byte) 5).invokeSuspend(unit);
            case 6:
                return new PrivacySummaryLoader(holder, continuation, (byte) 6).invokeSuspend(unit);
            default:
                return new PrivacySummaryLoader(holder, continuation, (byte) 7).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrivacySection holder = this.holder;
        switch (this.kind) {
            case 0:
                // Each branch first rethrows when obj carries a failure, and only then reads
                // values.
                ResultChecks.throwOnFailure(obj);
                return holder.resolver.getString(R.string.fingerprint_protection_summary);
            case 1:
                ResultChecks.throwOnFailure(obj);
                return holder.resolver.getString(R.string.incognito_lock_summary);
            case 2:
                ResultChecks.throwOnFailure(obj);
                return holder.resolver.getString(R.string.usage_stats_summary);
            case 3: {
                ResultChecks.throwOnFailure(obj);
                Context app = (BrowserApp) holder.app;
                // True only when all three hold. Usage stats must be enabled (this defaults to
                // true), the stored consent version must be at least 1, and agreed must be true
                // (this defaults to false). On a fresh install the version reads 0, so the result
                // is false.
                return app.getSharedPreferences("usage_stats", 0).getBoolean("enabled", true)
                        && app.getSharedPreferences("privacy_consent", 0).getInt("version", 0) >= 1
                        && app.getSharedPreferences("privacy_consent", 0).getBoolean("agreed", false);
            }
            case 4: {
                ResultChecks.throwOnFailure(obj);
                StringResolver strings = holder.resolver;
                String title = strings.getString(R.string.title_clear_history);
                String message = strings.getString(R.string.dialog_history);
                String no = strings.getString(R.string.no);
                String yes = strings.getString(R.string.yes);
                // The buttons are read as no, then yes, but passed as yes, then no, which is the
                // order ConfirmDialogText takes them.
                return new ConfirmDialogText(title, message, yes, no);
            }
            case 5: {
                ResultChecks.throwOnFailure(obj);
                StringResolver strings = holder.resolver;
                String title = strings.getString(R.string.title_clear_cookies);
                String message = strings.getString(R.string.dialog_cookies);
                String no = strings.getString(R.string.no);
                String yes = strings.getString(R.string.yes);
                // Same layout as the clear-history dialog, but with the cookie title and message.
                return new ConfirmDialogText(title, message, yes, no);
            }
            case 6:
                ResultChecks.throwOnFailure(obj);
                return holder.resolver.getString(R.string.remove_tracking_parameters_summary);
            default:
                ResultChecks.throwOnFailure(obj);
                // Covers kind 7 and any other value not matched above.
                return holder.resolver.getString(R.string.https_first_summary);
        }
    }
}
