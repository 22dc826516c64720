/*
 * Turns Duration values into ISO-8601 strings and back, described as a primitive string kind named
 * kotlin.time.Duration. Reading parses the text and wraps any argument failure in an error that
 * quotes the input. Writing builds a PT string from hours, minutes and seconds, leaving out zero
 * parts where the format allows.
 */
package unnamed;

public final class DurationIsoSerializer implements Serializer {
    public static final DurationIsoSerializer INSTANCE = new DurationIsoSerializer();

    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.time.Duration", PrimitiveKinds.STRING);

    @Override
    public final Object deserialize(Decoder decoder) {
        DurationHolder companion = Duration.Companion;
        String str = decoder.decodeString();
        long parsed;
        try {
            parsed = ComposableLambdas.parse(str);
            // Duration.INVALID raises IllegalStateException, which is not an
            // IllegalArgumentException, so it passes through the catch below unwrapped.
            if (parsed == Duration.INVALID) {
                throw new IllegalStateException("invariant failed");
            }
        } catch (IllegalArgumentException illegalArgumentException) {
            throw new IllegalArgumentException(Texts.concat("Invalid ISO duration string format: '", str, "'."), illegalArgumentException);
        }
        return new Duration(parsed);
    }

    @Override
    public final Binding getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        long duration = ((Duration) value).rawValue;
        DurationHolder companion = Duration.Companion;
        StringBuilder sb = new StringBuilder();
        if (duration < 0L) {
            sb.append('-');
        }
        sb.append("PT");
        long absolute;
        if (duration < 0L) {
            // The sign is written once up front, and the parts below are taken from the absolute
            // value.
            absolute = Duration.negate(duration);
        } else {
            absolute = duration;
        }
        long hours = Duration.toWholeUnits(absolute, TimeUnit2.HOURS);
        boolean infinite = Duration.isInfinite(absolute);
        int showMinutes = 0;
        int minutes;
        if (infinite) {
            minutes = 0;
        } else {
            // Minutes and seconds are the remainders modulo 60 of the whole counts, and both are 0
            // for an infinite value.
            minutes = (int) (Duration.toWholeUnits(absolute, TimeUnit2.MINUTES) % 60L);
        }
        int seconds;
        if (Duration.isInfinite(absolute)) {
            seconds = 0;
        } else {
            seconds = (int) (Duration.toWholeUnits(absolute, TimeUnit2.SECONDS) % 60L);
        }
        int nanos = Duration.nanosecondsPart(absolute);
        if (Duration.isInfinite(duration)) {
            // An infinite value always prints this fixed hour count.
            hours = 9999999999999L;
        }
        int showHours;
        if (hours != 0L) {
            showHours = 1;
        } else {
            showHours = 0;
        }
        int showSeconds;
        if (seconds == 0 && nanos == 0) {
            showSeconds = 0;
        } else {
            showSeconds = 1;
        }
        // Minutes are written when they are nonzero, or as 0 when both hours and seconds appear.
        // For 3605 seconds, hours is 1, minutes 0 and seconds 5, so the output begins PT1H0M
        // before the seconds part.
        if (minutes != 0 || showSeconds != 0 && showHours != 0) {
            showMinutes = 1;
        }
        if (showHours != 0) {
            sb.append(hours);
            sb.append('H');
        }
        if (showMinutes != 0) {
            sb.append(minutes);
            sb.append('M');
        }
        // Seconds are written when they are nonzero, or when nothing else was written, so a zero
        // duration still gets a seconds part; appendFraction formats them with up to nine fraction
        // digits.
        if (showSeconds != 0 || (showHours == 0 && showMinutes == 0)) {
            Duration.appendFraction(sb, seconds, nanos, 9, "S", true);
        }
        encoder.encodeString(sb.toString());
    }
}
