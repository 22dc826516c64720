// Adapter: androidx.media3.session.MediaSession.Callback under the name ReleaseCallback.
package unnamed;

import androidx.media3.session.MediaSession;

public interface ReleaseCallback extends MediaSession.Callback {
}
