package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Initialisers for lazy values, chosen by kind. Kind 25 is ArchiveCache's Json for
 * offline/pages.json.
 */
public final class CacheStateInit implements Function0<Json> {
    public final byte kind;

    public CacheStateInit(byte kind) {
        this.kind = kind;
    }

    @Override
    public Json invoke() {
        switch (kind) {
            case 25:
                // A pages.json written by a newer version may carry fields this one does not
                // know; one unknown field must not make the whole list unreadable.
                return JsonKt.Json(Json.Default, builder -> {
                    builder.setIgnoreUnknownKeys(true);
                    return Unit.INSTANCE;
                });
            default:
                throw new IllegalStateException("CacheStateInit " + kind + " is not written yet");
        }
    }
}
