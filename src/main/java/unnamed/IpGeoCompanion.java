package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * IpGeo's companion: hands out its serializer (IpGeo is a Java class, which the serialization
 * plugin does not process, so the serializer is written by hand).
 */
public final class IpGeoCompanion {
    public final KSerializer<IpGeo> serializer() {
        return IpGeoSerializer.INSTANCE;
    }
}
