package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Activity result contracts by case id. 11: the vault's unlock (input Unit): opens VaultActivity
 * and answers whether it came back with RESULT_OK.
 */
public final class DocumentTreeContract extends ActivityResultContract<Object, Boolean> {
    private final byte kind;

    public DocumentTreeContract(byte kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // VaultActivity is not in the build yet, so it is named by class name.
        return new Intent().setClassName(context, "com.zenveria.app.vault.VaultActivity");
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK;
    }
}
