package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.zenveria.app.global.R;
import com.zenveria.app.recovery.RecoveryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restore dialog's password field: its error (confirmPassword) under it. Case 5 of the first
 * commit's ComposeLambdaAdapter, moved here (that merged file stays out of the build), with
 * MutableState2 = MutableState, ObservableState = State, Composer2 = p53 (shouldExecute = N,
 * changed = f, rememberedValue = K, updateRememberedValue = f0, skipToGroupEnd = Q),
 * ActivityExtensions.stringResource = string and Callback2 = Function1 renamed in place.
 */
public final class RestorePasswordField implements Function2<Object, Object, Object> {
    public final RecoveryActivity activity;
    public final MutableState passwordState;

    public RestorePasswordField(RecoveryActivity activity, MutableState passwordState) {
        this.activity = activity;
        this.passwordState = passwordState;
    }

    @Override
    public final Object invoke(Object a0, Object a1) {
        Object empty = mg1.a;
        Object unit = Unit.INSTANCE;
                    RecoveryActivity $this$Surface = activity;
                    MutableState passwordState = this.passwordState;
                    p53 $composer2 = (p53) a0;
                    int $changed2 = (Integer) a1;
                    if ($composer2.N(1 & $changed2, ($changed2 & 3) != 2)) {
                        String password = (String) passwordState.getValue();
                        String label = ActivityExtensions.string(R.string.recovery_password, $composer2);
                        String confirmPassword = (String) ((State) $this$Surface.confirmPassword).getValue();
                        // The remembered setter is rebuilt only when passwordState changes.
                        boolean changedInstance2 = $composer2.f(passwordState);
                        Object rememberedValue2 = $composer2.K();
                        if (changedInstance2 || rememberedValue2 == empty) {
                            rememberedValue2 = new StateSetter(passwordState, (byte) 23);
                            $composer2.f0(rememberedValue2);
                        }
                        Function1 callback2 = (Function1) rememberedValue2;
                        $this$Surface.PasswordField(password, label, confirmPassword, callback2, $composer2, 0);
                    } else {
                        $composer2.Q();
                    }
                    return unit;
    }
}
