package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The ad-block page's blocks over its section (SettingsStateHolder), each run with its continuation:
 * 0 the "Block ads" switch's state (ValueLambda 0 stores it), 1 and 2 the filter lists' and the
 * user filters' rows' summaries (how many there are), 3 "update all filter lists".
 */
public final class ToggleLambda implements u33 {
    public final SettingsStateHolder adblock;
    public final byte kind;

    public ToggleLambda(SettingsStateHolder adblock, Object completion, byte kind) {
        this.adblock = adblock;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object continuation) {
        Continuation<Object> completion = (Continuation<Object>) continuation;
        switch (kind) {
            case 0:
                return ((SettingsStore) ComponentAccess.applicationComponent(adblock.appState.context).tabManagerProvider.get()).adBlocking.getValue();
            case 1:
                return adblock.countSummary(true, completion);
            case 2:
                return adblock.countSummary(false, completion);
            default:
                return adblock.updateAll(completion);
        }
    }
}
