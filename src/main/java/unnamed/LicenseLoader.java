package unnamed;

import android.content.res.AssetManager;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The licences page's list: the libraries of assets licensee/artifacts.json followed by
 * [defaultItem] (the proxy core that the app ships as a program, which the build plugin does not
 * see). SettingsActivity makes it with the app's assets and the session dispatchers.
 */
public final class LicenseLoader {
    public static final Companion Companion = new Companion();
    public static final LicenseArtifact defaultItem = new LicenseArtifact("com.github.xtls", "xray-core", "", "Xray-core",
            Collections.singletonList(new LicenseArtifact.SpdxLicense("MPL-2.0", "Mozilla Public License 2.0", "https://www.mozilla.org/en-US/MPL/2.0/")),
            Collections.emptyList(), new LicenseArtifact.Scm("https://github.com/XTLS/Xray-core"));

    public final AssetManager assets;
    public final CoroutineDispatchers dispatchers;
    public final KSerializer<List<LicenseArtifact>> serializer = BuiltinSerializersKt.ListSerializer(LicenseArtifact.Companion.serializer());

    public LicenseLoader(AssetManager assets, CoroutineDispatchers dispatchers) {
        this.assets = assets;
        this.dispatchers = dispatchers;
    }

    /** Reads the list on the io dispatcher (LicenseRead). */
    public final Object load(Continuation<? super List<LicenseArtifact>> continuation) {
        return BuildersKt.withContext(dispatchers.io, new LicenseRead(this, null), continuation);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
