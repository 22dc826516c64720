package unnamed;

import com.zenveria.app.userscript.manager.UserScriptsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The user-script screen's content, the first commit's ScreenContent(activity, flow, 0) (that
 * name stands for the vault's singletons in the tree): case 0 applies the app theme to case 1, the
 * screen (UserScriptsScreen) over the activity's state and the installed scripts.
 */
public final class UserScriptsScreenContent implements Function2<Object, Object, Object> {
    public final UserScriptsActivity activity;
    public final StateFlow scripts;
    public final byte kind;

    public UserScriptsScreenContent(UserScriptsActivity activity, StateFlow scripts, byte kind) {
        this.activity = activity;
        this.scripts = scripts;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p53 composer = (p53) obj;
        int changed = (Integer) obj2;
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            if (kind == 0) {
                AppTheme.apply(activity.getAppThemeStateFlow(), false, false,
                        fi4.P(-1819240184, new UserScriptsScreenContent(activity, scripts, (byte) 1), composer), composer, 3072);
            } else {
                UserScriptsScreenKt.UserScriptsScreen(activity, scripts, p53.unwrap(composer), 0);
            }
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
