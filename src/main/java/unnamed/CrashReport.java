package unnamed;

/**
 * A crash report as CrashReportParser builds it from a crash record: its kind ("crash"), when it
 * happened, the exception and the process it happened in.
 */
public final class CrashReport {
    public final String type;
    public final long timestamp;
    public ExceptionInfo exceptionInfo;
    public String processName;

    public CrashReport(String type, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }
}
