// Adapter: the settings of androidx.media3.datasource.DataSourceBitmapLoader (context, maximum output dimension) under the name BufferConfig.
package unnamed;

import android.content.Context;

public final class BufferConfig {
    public final Context context;
    public int bufferSize;

    public BufferConfig(Context context) {
        this.context = context;
    }
}
