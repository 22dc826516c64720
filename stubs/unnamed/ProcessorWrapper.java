// Adapter: androidx.media3.common.util.BitmapLoader under the name ProcessorWrapper.
package unnamed;

import androidx.media3.common.util.BitmapLoader;

public interface ProcessorWrapper extends BitmapLoader {
}
