/*
 * Builds the two stream combinations offered for capture: each pairs a PRIV stream built from
 * primarySpec with a second stream built from secondarySpec, JPEG in the first and JPEG_R in the
 * second, all using the shared stream usage. The list order is fixed, JPEG combination first, and
 * a new list is built on every call. The two codecs are created once when the class loads.
 */
package unnamed;

import java.util.ArrayList;

public abstract class CaptureConfigs {
    public static final Codec PRIMARY_CODEC;
    public static final Codec SECONDARY_CODEC;

    public static ArrayList buildRequestLists(ImageSpec primarySpec, ImageSpec secondarySpec) {
        ArrayList configList = new ArrayList();
        CaptureConfig configA = new CaptureConfig();
        StreamUsage sharedUsage = StreamUsages.SHARED;
        configA.add(ParserHolder.build(StreamFormat.PRIV, primarySpec, sharedUsage));
        configA.add(ParserHolder.build(StreamFormat.JPEG, secondarySpec, sharedUsage));
        configList.add(configA);
        CaptureConfig configB = new CaptureConfig();
        configB.add(ParserHolder.build(StreamFormat.PRIV, primarySpec, sharedUsage));
        configB.add(ParserHolder.build(StreamFormat.JPEG_R, secondarySpec, sharedUsage));
        configList.add(configB);
        return configList;
    }

    static {
        SerializerFactory factoryPrimary = new SerializerFactory((byte) 18);
        PRIMARY_CODEC = new Codec(factoryPrimary);
        SerializerFactory factorySecondary = new SerializerFactory((byte) 19);
        SECONDARY_CODEC = new Codec(factorySecondary);
    }
}
