package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The fingerprint rows' dropdown choices (FingerprintScreenContent), by case id: the chosen option's
 * index gives the workspace with the changed fingerprint, which goes to onChange. 1 timezone and 2
 * language (option 0 follows the IP, 1 the device, the rest are DisplayType's names from index 2),
 * 3 CPU and 4 WebGL metadata (0 real, 1 custom), 5 the device kind (DisplayType.entries, with its
 * screen).
 */
public final class FingerprintOptionCallback implements u33 {
    public final Function1 onChange;
    public final DeviceFingerprint state;
    public final EditorStateData config;
    public final int spaceIndex;
    public final byte kind;

    public FingerprintOptionCallback(Function1 onChange, DeviceFingerprint state, EditorStateData config, byte kind) {
        this(kind, 0, onChange, config, state);
    }

    public FingerprintOptionCallback(Function1 onChange, EditorStateData config, DeviceFingerprint state, byte kind) {
        this(kind, 0, onChange, config, state);
    }

    public FingerprintOptionCallback(byte kind, int spaceIndex, Function1 onChange, EditorStateData config, DeviceFingerprint state) {
        this.kind = kind;
        this.spaceIndex = spaceIndex;
        this.onChange = onChange;
        this.config = config;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int index = (Integer) value;
        DeviceFingerprint fp = state;
        EditorStateData workspace = config;
        switch (kind) {
            case 1:
                if (index == 0) {
                    workspace = workspace.withIpFollow(true, workspace.languageBasedOnIp);
                } else {
                    workspace = workspace.withIpFollow(false, workspace.languageBasedOnIp)
                            .withFingerprint(fp.copyTimezone(index == 1 ? "" : DisplayType.timezoneNames.get(index - 2)));
                }
                break;
            case 2:
                if (index == 0) {
                    workspace = workspace.withIpFollow(workspace.spaceBasedOnIp, true);
                } else {
                    workspace = workspace.withIpFollow(workspace.spaceBasedOnIp, false)
                            .withFingerprint(fp.copyLanguages(index == 1 ? kotlin.collections.CollectionsKt.emptyList()
                                    : kotlin.collections.CollectionsKt.listOf(DisplayType.languageNames.get(index - 2))));
                }
                break;
            case 3:
                workspace = workspace.withFingerprint(fp.copyRealCpu(index == 0));
                break;
            case 4:
                workspace = workspace.withFingerprint(fp.copyWebglEnabled(index == 0));
                break;
            default:
                workspace = workspace.withFingerprint(fp.copyDisplayType(DisplayType.entries.get(index)));
                break;
        }
        onChange.invoke(workspace);
        return Unit.INSTANCE;
    }
}
