package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import android.app.KeyguardManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Activity result contracts by case id. 11: the vault's unlock (input Unit): opens VaultActivity
 * and answers whether it came back with RESULT_OK. 4: the vault's document picker (input the MIME
 * types; the picked documents). 9: the device's screen lock confirmation (input the title), whether
 * it was confirmed.
 */
public final class DocumentTreeContract extends ActivityResultContract {
    private final byte kind;

    public DocumentTreeContract(byte kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 4) {
            return new ActivityResultContracts.OpenMultipleDocuments().createIntent(context, (String[]) input);
        }
        if (kind == 9) {
            return context.getSystemService(KeyguardManager.class).createConfirmDeviceCredentialIntent((CharSequence) input, null);
        }
        // Opened for setup (set_up), the vault answers RESULT_OK once it is set up or unlocked, and closes.
        return new Intent().setClassName(context, "com.zenveria.app.vault.VaultActivity").putExtra("set_up", true);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (kind == 4) {
            return new ActivityResultContracts.OpenMultipleDocuments().parseResult(resultCode, intent);
        }
        return resultCode == Activity.RESULT_OK;
    }
}
