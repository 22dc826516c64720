/*
 * Holds a fixed set of shared Codec and CompositeCodec instances, plus a decode helper that
 * tolerates null. All instances are built once in the static initializer when the class is first
 * used. Each Codec is built from two lambda objects and a trailing byte, and each CompositeCodec
 * from two lambda objects only. Most lambda objects are created per field from CodecLambdas,
 * FieldLambdas, ValueLambdas or ModelLambdas with a byte argument. pairCodec instead uses the
 * named constants SharedFunctions.PAIR_FIRST and SharedLambdas.PAIR_SECOND.
 */
package unnamed;

/**
 * Abstract, so it cannot be instantiated itself; every member here is static.
 */
public abstract class CodecConstants {
    /**
     * These fields are final and set exactly once by the static block below. The first read of any
     * of them triggers that block. An exception thrown by any constructor there fails
     * initialization of the whole class.
     */
    public static final Codec stringCodec;
    public static final Codec intCodec;
    public static final Codec longCodec;
    public static final Codec floatCodec;
    public static final Codec doubleCodec;
    public static final Codec byteCodec;
    public static final Codec shortCodec;
    public static final Codec charCodec;
    public static final Codec dateCodec;
    public static final Codec uriCodec;
    public static final Codec urlCodec;
    public static final Codec colorCodec;
    public static final Codec listCodec;
    public static final Codec mapCodec;
    public static final Codec setCodec;
    /**
     * The CompositeCodec fields are built from two lambda objects, without the trailing byte that
     * every Codec construction here passes.
     */
    public static final CompositeCodec pairCodec;
    public static final CompositeCodec tripleCodec;
    public static final CompositeCodec quadCodec;
    public static final CompositeCodec quintCodec;
    public static final Codec optionalCodec;
    public static final Codec arrayCodec;
    public static final CompositeCodec enumCodec;
    public static final CompositeCodec boolCodec;
    public static final CompositeCodec nullCodec;
    public static final Codec bigIntCodec;
    public static final Codec bigDecCodec;
    public static final Codec timeCodec;
    public static final CompositeCodec sizeCodec;
    public static final CompositeCodec rectCodec;
    public static final CompositeCodec pointCodec;

    // Runs the decoder on a non-null value; yields Boolean.FALSE for a null value or a null result.
    public static final Object decodeNullable(Object value, ValueCodec decoder, CodecContext context) {
        if (value != null) {
            // decode takes the context first and the value second, the reverse of this method's
            // parameter order.
            Object result = decoder.decode(context, value);
            if (result != null) {
                return result;
            }
        }
        // Example: a null value returns FALSE without calling the decoder, and a decoder result of
        // null also returns FALSE, while a result "abc" is returned as is. A decoder that itself
        // returns Boolean.FALSE therefore looks the same as a missing value.
        return Boolean.FALSE;

    }

    // Initializes the static fields of the CodecConstants class.
    static {
        // Each step creates two lambda objects and passes them to a constructor. Within one lambda
        // class, the byte argument is the only value passed, so it alone distinguishes the
        // instances created here.
        ModelLambdas modelLambdas = new ModelLambdas((byte) 26);
        ValueLambdas valueLambdas = new ValueLambdas((byte) 14);
        new Codec(modelLambdas, valueLambdas, (byte) 8);
        CodecLambdas codecLambdas = new CodecLambdas((byte) 3);
        ValueLambdas valueLambdas2 = new ValueLambdas((byte) 26);
        // Every Codec built in this block passes the same trailing byte 8; only the two lambdas
        // vary.
        stringCodec = new Codec(codecLambdas, valueLambdas2, (byte) 8);
        CodecLambdas codecLambdas2 = new CodecLambdas((byte) 15);
        FieldLambdas fieldLambdas = new FieldLambdas((byte) 8);
        intCodec = new Codec(codecLambdas2, fieldLambdas, (byte) 8);
        CodecLambdas codecLambdas3 = new CodecLambdas((byte) 22);
        FieldLambdas fieldLambdas2 = new FieldLambdas((byte) 10);
        longCodec = new Codec(codecLambdas3, fieldLambdas2, (byte) 8);
        CodecLambdas codecLambdas4 = new CodecLambdas((byte) 24);
        FieldLambdas fieldLambdas3 = new FieldLambdas((byte) 11);
        floatCodec = new Codec(codecLambdas4, fieldLambdas3, (byte) 8);
        CodecLambdas codecLambdas5 = new CodecLambdas((byte) 1);
        ValueLambdas valueLambdas3 = new ValueLambdas((byte) 23);
        doubleCodec = new Codec(codecLambdas5, valueLambdas3, (byte) 8);
        CodecLambdas codecLambdas6 = new CodecLambdas((byte) 12);
        FieldLambdas fieldLambdas4 = new FieldLambdas((byte) 4);
        byteCodec = new Codec(codecLambdas6, fieldLambdas4, (byte) 8);
        CodecLambdas codecLambdas7 = new CodecLambdas((byte) 23);
        FieldLambdas fieldLambdas5 = new FieldLambdas((byte) 12);
        shortCodec = new Codec(codecLambdas7, fieldLambdas5, (byte) 8);
        CodecLambdas codecLambdas8 = new CodecLambdas((byte) 25);
        FieldLambdas fieldLambdas6 = new FieldLambdas((byte) 13);
        charCodec = new Codec(codecLambdas8, fieldLambdas6, (byte) 8);
        CodecLambdas codecLambdas9 = new CodecLambdas((byte) 26);
        ValueLambdas valueLambdas4 = new ValueLambdas((byte) 13);
        dateCodec = new Codec(codecLambdas9, valueLambdas4, (byte) 8);
        ModelLambdas modelLambdas2 = new ModelLambdas((byte) 27);
        ValueLambdas valueLambdas5 = new ValueLambdas((byte) 15);
        // uriCodec, urlCodec and colorCodec take their first lambda from ModelLambdas rather than
        // CodecLambdas.
        uriCodec = new Codec(modelLambdas2, valueLambdas5, (byte) 8);
        ModelLambdas modelLambdas3 = new ModelLambdas((byte) 28);
        ValueLambdas valueLambdas6 = new ValueLambdas((byte) 16);
        urlCodec = new Codec(modelLambdas3, valueLambdas6, (byte) 8);
        ModelLambdas modelLambdas4 = new ModelLambdas((byte) 29);
        ValueLambdas valueLambdas7 = new ValueLambdas((byte) 17);
        colorCodec = new Codec(modelLambdas4, valueLambdas7, (byte) 8);
        CodecLambdas codecLambdas10 = new CodecLambdas((byte) 0);
        ValueLambdas valueLambdas8 = new ValueLambdas((byte) 18);
        listCodec = new Codec(codecLambdas10, valueLambdas8, (byte) 8);
        CodecLambdas codecLambdas11 = new CodecLambdas((byte) 2);
        ValueLambdas valueLambdas9 = new ValueLambdas((byte) 19);
        mapCodec = new Codec(codecLambdas11, valueLambdas9, (byte) 8);
        CodecLambdas codecLambdas12 = new CodecLambdas((byte) 4);
        ValueLambdas valueLambdas10 = new ValueLambdas((byte) 20);
        new Codec(codecLambdas12, valueLambdas10, (byte) 8);
        CodecLambdas codecLambdas13 = new CodecLambdas((byte) 5);
        ValueLambdas valueLambdas11 = new ValueLambdas((byte) 21);
        setCodec = new Codec(codecLambdas13, valueLambdas11, (byte) 8);
        SharedLambdas sharedLambdas = SharedLambdas.PAIR_SECOND;
        SharedFunctions sharedFunctions = SharedFunctions.PAIR_FIRST;
        // The pair takes its SharedFunctions constant first and its SharedLambdas constant second.
        // The later CompositeCodec fields put the ValueLambdas or FieldLambdas object first and
        // the CodecLambdas object second, the reverse of the Codec order above.
        pairCodec = new CompositeCodec(sharedFunctions, sharedLambdas);
        CodecLambdas codecLambdas14 = new CodecLambdas((byte) 6);
        ValueLambdas valueLambdas12 = new ValueLambdas((byte) 22);
        tripleCodec = new CompositeCodec(valueLambdas12, codecLambdas14);
        CodecLambdas codecLambdas15 = new CodecLambdas((byte) 7);
        ValueLambdas valueLambdas13 = new ValueLambdas((byte) 24);
        quadCodec = new CompositeCodec(valueLambdas13, codecLambdas15);
        CodecLambdas codecLambdas16 = new CodecLambdas((byte) 8);
        ValueLambdas valueLambdas14 = new ValueLambdas((byte) 25);
        quintCodec = new CompositeCodec(valueLambdas14, codecLambdas16);
        CodecLambdas codecLambdas17 = new CodecLambdas((byte) 9);
        ValueLambdas valueLambdas15 = new ValueLambdas((byte) 27);
        optionalCodec = new Codec(codecLambdas17, valueLambdas15, (byte) 8);
        CodecLambdas codecLambdas18 = new CodecLambdas((byte) 10);
        ValueLambdas valueLambdas16 = new ValueLambdas((byte) 28);
        arrayCodec = new Codec(codecLambdas18, valueLambdas16, (byte) 8);
        CodecLambdas codecLambdas19 = new CodecLambdas((byte) 11);
        ValueLambdas valueLambdas17 = new ValueLambdas((byte) 29);
        enumCodec = new CompositeCodec(valueLambdas17, codecLambdas19);
        CodecLambdas codecLambdas20 = new CodecLambdas((byte) 13);
        FieldLambdas fieldLambdas7 = new FieldLambdas((byte) 0);
        // From here to the end of the block, the second lambda of each field comes from
        // FieldLambdas, for Codec and CompositeCodec fields alike.
        boolCodec = new CompositeCodec(fieldLambdas7, codecLambdas20);
        CodecLambdas codecLambdas21 = new CodecLambdas((byte) 14);
        FieldLambdas fieldLambdas8 = new FieldLambdas((byte) 1);
        nullCodec = new CompositeCodec(fieldLambdas8, codecLambdas21);
        CodecLambdas codecLambdas22 = new CodecLambdas((byte) 16);
        FieldLambdas fieldLambdas9 = new FieldLambdas((byte) 2);
        bigIntCodec = new Codec(codecLambdas22, fieldLambdas9, (byte) 8);
        CodecLambdas codecLambdas23 = new CodecLambdas((byte) 17);
        FieldLambdas fieldLambdas10 = new FieldLambdas((byte) 3);
        bigDecCodec = new Codec(codecLambdas23, fieldLambdas10, (byte) 8);
        CodecLambdas codecLambdas24 = new CodecLambdas((byte) 18);
        FieldLambdas fieldLambdas11 = new FieldLambdas((byte) 5);
        timeCodec = new Codec(codecLambdas24, fieldLambdas11, (byte) 8);
        CodecLambdas codecLambdas25 = new CodecLambdas((byte) 19);
        FieldLambdas fieldLambdas12 = new FieldLambdas((byte) 6);
        sizeCodec = new CompositeCodec(fieldLambdas12, codecLambdas25);
        CodecLambdas codecLambdas26 = new CodecLambdas((byte) 20);
        FieldLambdas fieldLambdas13 = new FieldLambdas((byte) 7);
        rectCodec = new CompositeCodec(fieldLambdas13, codecLambdas26);
        CodecLambdas codecLambdas27 = new CodecLambdas((byte) 21);
        FieldLambdas fieldLambdas14 = new FieldLambdas((byte) 9);
        // Across this block no CodecLambdas byte (0 to 26) or FieldLambdas byte (0 to 13) is
        // reused, so no two fields share one.
        pointCodec = new CompositeCodec(fieldLambdas14, codecLambdas27);
    }
}
