package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stores the ad-block page's "Block ads" switch (kind 0): kept in the "adblock" preferences and
 * handed to the app's SettingsStore, whose flag the WebView clients read before filtering a request.
 * Kind 3 stores the debug page's switch.
 */
public final class ValueLambda implements Function2<Object, Object, Object> {
    public final Object section;
    public final byte kind;

    public ValueLambda(Object section, Object completion, byte kind) {
        this.section = section;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked, Object continuation) {
        if (kind == 3) {
            // The debug page's memory leak detection switch (Poller 6 reads it).
            ((DebugSettingsSection) section).setLeakDetection((Boolean) checked);
            return Unit.INSTANCE;
        }
        SettingsStateHolder adblock = (SettingsStateHolder) section;
        boolean on = (Boolean) checked;
        adblock.appState.context.getSharedPreferences("adblock", 0).edit().putBoolean("enabled", on).apply();
        ((SettingsStore) ComponentAccess.applicationComponent(adblock.appState.context).tabManagerProvider.get()).adBlocking.setValue(on);
        return Unit.INSTANCE;
    }
}
