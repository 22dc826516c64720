package unnamed;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Base64;
import com.zenveria.app.vault.VaultActivity;
import java.security.MessageDigest;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Case 21 of the merged task BackgroundTask (the rest stays out of the build): the vault's unlock
 * check of an entered PIN or recovery password, counting failures and starting the lockout. Moved
 * unchanged.
 */
public final class VaultTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final byte taskType;
    public Object owner;
    public final Object input;

    public VaultTask(Object owner, Object input, Continuation completion, byte taskType) {
        super(2, completion);
        this.taskType = taskType;
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final Object invoke(Object input, Object output) {
        return ((VaultTask) create(input, (Continuation) output)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new VaultTask(this.owner, this.input, completion, this.taskType);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return unlockVaultInternal(result);
    }

    private final Object unlockVaultInternal(Object obj) {
        ResultKt.throwOnFailure(obj);
        VaultUnlockState state = VaultUnlockState.INSTANCE;
        VaultActivity vaultActivity = (VaultActivity) this.owner;
        String str = (String) this.input;
        synchronized (state) {
            str.getClass();
            // Attempts are serialized on VaultUnlockState, so concurrent unlocks cannot lose a
            // read-modify-write of "failures" or lockedUntil. The remaining lockout is clamped to
            // zero. While it is positive, or when the input is empty, the call returns false
            // without counting a failure.
            long remainingLockout = VaultUnlockState.lockedUntil - SystemClock.elapsedRealtime();
            if (remainingLockout < 0) {
                remainingLockout = 0;
            }
            if (remainingLockout > 0 || str.length() == 0) {
                return false;
            }
            SharedPreferences sharedPreferences = vaultActivity.getSharedPreferences("vault", 0);
            boolean isTargetPin = false;
            if (vaultActivity.getSharedPreferences("vault", 0).contains("pin_hash")) {
                String string = sharedPreferences.getString("pin_salt", null);
                if (string == null) {
                    return false;
                }
                // A stored PIN takes precedence. The recovery password under "recovery" is checked
                // only when "vault" holds no "pin_hash". Both use PBKDF2 with 120000 iterations
                // over the stored salt, and flag 2 is Base64.NO_WRAP. A missing salt or hash
                // returns false before the failure counter is touched.
                byte[] decode = Base64.decode(string, 2);
                String string2 = sharedPreferences.getString("pin_hash", null);
                if (string2 == null) {
                    return false;
                }
                byte[] expectedHash = Base64.decode(string2, 2);
                decode.getClass();
                char[] chars = str.toCharArray();
                chars.getClass();
                // MessageDigest.isEqual does not stop at the first differing byte, and derived
                // lengths must match the stored hash for a true result.
                if (MessageDigest.isEqual(PolicyKind.deriveKeyPbkdf2(chars, decode, 120000), expectedHash)) {
                    isTargetPin = true;
                }
            } else {
                char[] chars2 = str.toCharArray();
                chars2.getClass();
                if (chars2.length != 0) {
                    SharedPreferences sharedPreferences2 = vaultActivity.getSharedPreferences("recovery", 0);
                    String string3 = sharedPreferences2.getString("password_salt", null);
                    if (string3 != null) {
                        byte[] decode2 = Base64.decode(string3, 2);
                        String string4 = sharedPreferences2.getString("password_hash", null);
                        if (string4 != null) {
                            byte[] expectedHash2 = Base64.decode(string4, 2);
                            decode2.getClass();
                            if (MessageDigest.isEqual(PolicyKind.deriveKeyPbkdf2(chars2, decode2, 120000), expectedHash2)) {
                                isTargetPin = true;
                            }
                        }
                    }
                }
            }
            // Success resets the shared "failures" counter in the "vault" preferences, even when
            // the recovery password matched, and marks the vault unlocked process-wide.
            if (isTargetPin) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("failures", 0);
                editor.apply();
                VaultUnlockState.isUnlocked = true;
                return true;
            }
            int previousFailures = sharedPreferences.getInt("failures", 0);
            int i = previousFailures + 1;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("failures", i);
            editor.apply();
            // Failures one to four only count. The fifth (previousFailures 4) locks for (4 − 3) ×
            // 30 s = 30 s, the sixth for 60 s and the seventh for 90 s, measured on the
            // elapsedRealtime clock, which keeps running through sleep.
            if (i >= 5) {
                // From the fifth failure on, the lockout grows by 30 seconds per failure.
                VaultUnlockState.lockedUntil = SystemClock.elapsedRealtime() + (previousFailures - 3) * 30000L;
            }
            return false;
        }
    }
}
