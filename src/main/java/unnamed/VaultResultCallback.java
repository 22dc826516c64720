package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.zenveria.app.vault.VaultActivity;

import java.util.List;

/** The vault's activity results: 0 the picked documents go into the vault, 1 the device unlock's answer. */
public final class VaultResultCallback implements ActivityResultCallback<Object> {
    public final VaultActivity activity;
    public final byte kind;

    public VaultResultCallback(VaultActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 0) {
            activity.addPicked((List<Uri>) result);
        } else if (Boolean.TRUE.equals(result)) {
            activity.toolbar.onSuccess.invoke();
        }
    }
}
