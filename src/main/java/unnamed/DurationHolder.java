package unnamed;

import android.content.Context;

/** Reads the player's decoder choice, SharedPreferences "player", key "decoder" (HARDWARE by default). */
public final class DurationHolder {
    private DurationHolder() {
    }

    public static DecoderMode getDecoderMode(Context context) {
        String name = context.getSharedPreferences("player", 0).getString("decoder", DecoderMode.HARDWARE.name());
        return DecoderMode.SOFTWARE.name().equals(name) ? DecoderMode.SOFTWARE : DecoderMode.HARDWARE;
    }

    public static DecoderMode currentDecoder(Context context) {
        return getDecoderMode(context);
    }
}
