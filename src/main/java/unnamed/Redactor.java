package unnamed;

/** The log redactor handed to RedactingService; kind selects the rule set (25 for the log). */
public final class Redactor {

    public final byte kind;

    public Redactor(byte kind) {
        this.kind = kind;
    }
}
