package unnamed;

import android.content.Intent;

/**
 * Receives the result of the media hub (BrowserActivity.openMediaHub).
 */
public interface MediaCallback {
    void onResult(Intent data);
}
