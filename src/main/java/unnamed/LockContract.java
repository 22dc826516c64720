package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * The incognito lock's screen: the device's own credential check, titled with the lock title.
 * The result is true when the user passed it.
 */
public final class LockContract extends ActivityResultContract<String, Boolean> {
    public LockContract(Activity activity) {
    }

    @Override
    public final Intent createIntent(Context context, String title) {
        KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
        return keyguard.createConfirmDeviceCredentialIntent(title, null);
    }

    @Override
    public final Boolean parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK;
    }
}
