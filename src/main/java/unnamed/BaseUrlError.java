package unnamed;

import com.zenveria.app.global.R;

/**
 * The AI page's base URL save for text that is neither empty nor an https address
 * (AddressSuspendFunction kind 1, through the page's CallbackWrapper): nothing is stored, the page shows why.
 */
public final class BaseUrlError implements u33 {
    public final AiSettingsBuilder client;

    public BaseUrlError(AiSettingsBuilder client, Object completion, byte kind) {
        this.client = client;
    }

    @Override
    public Object invoke(Object continuation) {
        return client.getResources().getString(R.string.ai_settings_base_url_https);
    }
}
