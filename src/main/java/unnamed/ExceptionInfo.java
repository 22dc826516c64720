package unnamed;

/**
 * The exception of a crash report (CrashReportParser builds it as case 5): its type (java, native
 * or anr), name, cause, stack, thread and whether the app was in the foreground.
 */
public final class ExceptionInfo {
    public final byte kind;
    public String exceptionType;
    public Boolean isForeground;
    public String javaStacktrace;
    public Object exceptionName;
    public String causedBy;
    public String threadName;

    public ExceptionInfo(byte kind) {
        this.kind = kind;
    }
}
