package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Json { ... } builder blocks, one per kind.
 */
public final class JsonSettings implements Function1<JsonBuilder, Unit> {
    public final byte kind;

    public JsonSettings(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(JsonBuilder builder) {
        switch (kind) {
            case 8:
                // workspaces.json: records written by newer versions may carry fields this one
                // does not know.
                builder.setIgnoreUnknownKeys(true);
                break;
            case 12:
                // page_watches.json (ListRepository): the same for page-watch entries.
                builder.setIgnoreUnknownKeys(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
