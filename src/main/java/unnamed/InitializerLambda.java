package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Merged lazy initializers, chosen by kind. Kind 28 (IpGeo.childSerializers) builds the
 * serializer of IpGeo's languages, a list of strings.
 */
public final class InitializerLambda implements Function0<Object> {
    public final byte kind;

    public InitializerLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 28:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            default:
                throw new IllegalArgumentException("InitializerLambda kind " + kind);
        }
    }
}
