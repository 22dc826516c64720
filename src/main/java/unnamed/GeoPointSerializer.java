/*
 * Serializes GeoPoint with kotlinx.serialization as a structure of three doubles: latitude,
 * longitude and accuracy. One instance and its descriptor are built in the static initializer and
 * used for both directions. Decoding takes elements in whatever order the decoder reports them and
 * records which ones were seen in a bit mask. It hands the mask and the values to GeoPoint's
 * constructor. Encoding always writes latitude and longitude and may leave accuracy out.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class GeoPointSerializer implements GeneratedSerializer<GeoPoint> {
    public static final GeoPointSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        GeoPointSerializer geoPointSerializer = new GeoPointSerializer();
        INSTANCE = geoPointSerializer;
        // The element order fixes the indexes 0, 1 and 2 used below. Only accuracy is marked
        // optional, so input may omit it.
        PluginGeneratedSerialDescriptor ownerState = new PluginGeneratedSerialDescriptor("com.zenveria.app.workspace.fingerprint.GeoPoint", geoPointSerializer, 3);
        ownerState.addElement("latitude", false);
        ownerState.addElement("longitude", false);
        ownerState.addElement("accuracy", true);
        descriptor = ownerState;
    }

    @Override
    public final GeoPoint deserialize(Decoder valueDecoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder decoder = valueDecoder.beginStructure(serialDescriptor);
        boolean running = true;
        // Bit mask of the elements read: 1 is latitude, 2 longitude and 4 accuracy. Input with
        // only latitude and accuracy ends with 5, and any value not read stays 0.0.
        int i = 0;
        double d = 0.0d;
        double d2 = 0.0d;
        double d3 = 0.0d;
        while (running) {
            int decodeElementIndex = decoder.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain, and it ends the loop.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            // Any index other than 0, 1 or 2 makes decoding fail.
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        d3 = decoder.decodeDoubleElement(serialDescriptor, 2);
                        i |= 4;
                    } else {
                        d2 = decoder.decodeDoubleElement(serialDescriptor, 1);
                        i |= 2;
                    }
                } else {
                    d = decoder.decodeDoubleElement(serialDescriptor, 0);
                    i |= 1;
                }
            } else {
                running = false;
            }
        }
        decoder.endStructure(serialDescriptor);
        return new GeoPoint(i, d, d2, d3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder valueEncoder, GeoPoint geoPoint) {
        // Throws NullPointerException for a null GeoPoint before anything is written.
        geoPoint.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder encoder = valueEncoder.beginStructure(serialDescriptor);
        double d = geoPoint.latitude;
        double d2 = geoPoint.longitude;
        double d3 = geoPoint.accuracy;
        encoder.encodeDoubleElement(serialDescriptor, 0, d);
        encoder.encodeDoubleElement(serialDescriptor, 1, d2);
        // The accuracy is left out when it equals its default of 30.0, unless defaults are written.
        if (encoder.shouldEncodeElementDefault(serialDescriptor, 2) || Double.compare(d3, 30.0d) != 0) {
            encoder.encodeDoubleElement(serialDescriptor, 2, d3);
        }
        encoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // One DoubleSerializer per element, in the descriptor's element order.
        return new KSerializer<?>[]{doubleSerializer, doubleSerializer, doubleSerializer};
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        // The result is empty, so no type-parameter serializers are supplied.
        return new KSerializer<?>[0];
    }
}
