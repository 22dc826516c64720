/*
 * Turns a map of crash fields into a CrashReport tagged "crash". The "Crash type" field picks one
 * of three branches. A java crash takes its name and message from the stack trace header. A native
 * crash builds them from the signal, code, abort message and fault address. Any other type is
 * treated as an ANR whose stack is the main thread's block from "other threads". A parsable "Crash
 * time" replaces the given timestamp, and the static trimToNull helper turns blank fields into
 * null in every branch.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class CrashReportParser {

    /**
     * Captures the text inside the first pair of parentheses; for example "6 (NAME)" yields
     * "NAME".
     */
    public static final Pattern parenthesizedPattern = Pattern.compile("\\(([^)]+)\\)");
    /**
     * Matches a stack frame line: leading whitespace, then "at", then one more whitespace
     * character.
     */
    public static final Pattern atLinePattern = Pattern.compile("^\\s+at\\s");

    /**
     * vars holds the crash fields by name and is only read; crashType, foreground and timestamp
     * are fallbacks used when the map has no usable value.
     */
    public static CrashReport parse(
        Map<String, String> vars,
        String crashType,
        Boolean foreground,
        long timestamp,
        String processName
    ) {
        String javaStacktrace;

        ExceptionInfo info = new ExceptionInfo((byte) 5);
        String type = vars.get("Crash type");

        // A type field other than exactly "java", "native" or "anr" is replaced by the crashType
        // argument; the comparison is case sensitive, so "Java" also falls back.
        if (!("java".equals(type) || "native".equals(type) || "anr".equals(type)))
            type = crashType;

        info.exceptionType = type;
        // A non-blank foreground field wins: "yes" in any case, with surrounding spaces, means
        // true and any other text false; a missing or blank field keeps the argument, which may be
        // null.
        String foregroundParsed = vars.get("foreground");
        if (foregroundParsed != null && foregroundParsed.trim().length() > 0)
            info.isForeground = "yes".equalsIgnoreCase(foregroundParsed.trim());
        else
            info.isForeground = foreground;

        if ("java".equals(type)) {
            // With no stack trace the report gets a generic Throwable name and a fixed message.
            String stacktrace = trimToNull(vars.get("java stacktrace"));
            info.javaStacktrace = stacktrace;
            if (stacktrace == null) {
                info.exceptionName = "java.lang.Throwable";
                info.causedBy = "unknown java crash";
            } else {
                // The header is the first line plus every following line up to the first frame
                // line or "Caused by" line, so multi-line exception messages stay whole.
                String[] lines = stacktrace.split("\n");
                String firstLine = lines[0];
                StringBuilder message = new StringBuilder(firstLine);

                // collect the exception header lines up to the first frame or cause
                for (int index = 1; index < lines.length; ++index) {
                    String line = lines[index];
                    if (atLinePattern.matcher(line).find() || line.startsWith("Caused by")) {
                        break;
                    }

                    message.append('\n');
                    message.append(lines[index]);
                }

                String combined = message.toString();
                int colonIndex = combined.indexOf(": ");
                // The text before the first ": " becomes the name only if it is non-empty and has
                // no space; "java.io.IOException: disk full" splits into the name and "disk full",
                // while "Some error: x" keeps the whole header as the name with an empty message.
                if (colonIndex > 0 && combined.substring(0, colonIndex).indexOf(32) < 0) {
                    info.exceptionName = combined.substring(0, colonIndex);
                    info.causedBy = combined.substring(colonIndex + 2).trim();
                } else {
                    info.exceptionName = combined.trim();
                    info.causedBy = "";
                }
            }

            info.threadName = vars.get("tname");
        } else {
            if ("native".equals(type)) {
                // Signal and code keep only the text inside their first parentheses when present,
                // otherwise their trimmed text.
                String signalName = trimToNull(vars.get("signal"));
                if (signalName != null) {
                    Matcher signalMatcher = parenthesizedPattern.matcher(signalName);
                    if (signalMatcher.find()) {
                        signalName = signalMatcher.group(1);
                    }
                }

                String codeName = trimToNull(vars.get("code"));
                if (codeName != null) {
                    Matcher codeMatcher = parenthesizedPattern.matcher(codeName);
                    if (codeMatcher.find()) {
                        codeName = codeMatcher.group(1);
                    }
                }

                info.exceptionName = signalName == null ? "SIGNAL" : signalName;
                // An abort message, when present, is the whole message; otherwise it is built as
                // the name, the code in parentheses and the fault address, such as "NAME (CODE),
                // fault addr 0x10".
                String abortMessage = trimToNull(vars.get("Abort message"));
                if (abortMessage != null) {
                    info.causedBy = abortMessage;
                } else {
                    StringBuilder causedBy = new StringBuilder((String) info.exceptionName);
                    if (codeName != null) {
                        causedBy.append(" (");
                        causedBy.append(codeName);
                        causedBy.append(')');
                    }

                    String faultAddress = trimToNull(vars.get("fault addr"));
                    // A fault address equal to the literal dashed string is left out of the
                    // message.
                    if (faultAddress != null && !"--------".equals(faultAddress)) {
                        causedBy.append(", fault addr ");
                        causedBy.append(faultAddress);
                    }

                    info.causedBy = causedBy.toString();
                }

                // The stored stack joins the backtrace and the java stack trace, with a "java
                // stacktrace:" heading only when both are present; if neither is present the stack
                // is null rather than empty.
                StringBuilder stackBuilder = new StringBuilder();
                String backtrace = trimToNull(vars.get("backtrace"));
                if (backtrace != null) {
                    stackBuilder.append(backtrace);
                }

                javaStacktrace = trimToNull(vars.get("java stacktrace"));
                if (javaStacktrace != null) {
                    if (stackBuilder.length() > 0) {
                        stackBuilder.append("\n\njava stacktrace:\n");
                    }

                    stackBuilder.append(javaStacktrace);
                }

                if (stackBuilder.length() == 0) {
                    javaStacktrace = null;
                } else {
                    javaStacktrace = stackBuilder.toString();
                }

                info.javaStacktrace = javaStacktrace;
                info.threadName = vars.get("tname");
            } else {
                // Any type other than java or native lands here and is reported as an ANR on the
                // main thread.
                String otherThreads = vars.get("other threads");
                info.exceptionName = "ANR";
                info.threadName = "main";
                String mainThread = null;
                // Finds the first line starting with "main" in quotes and collects it with the
                // following lines up to, not including, the first blank line; if the text ends
                // first, the collected lines are still used.
                if (otherThreads != null) {
                    String[] lines = otherThreads.split("\n");
                    StringBuilder builder = null;
                    int count = lines.length;
                    int index = 0;

                    // the main thread block runs from its "main" header to the next blank line
                    while (true) {
                        if (index >= count) {
                            if (builder != null) {
                                mainThread = builder.toString();
                            }
                            break;
                        }

                        String line = lines[index];
                        if (builder == null) {
                            if (line.startsWith("\"main\"")) {
                                builder = new StringBuilder(line);
                            }
                        } else {
                            if (line.trim().length() == 0) {
                                mainThread = builder.toString();
                                break;
                            }

                            builder.append('\n');
                            builder.append(line);
                        }

                        ++index;
                    }
                }

                if (mainThread != null) {
                    javaStacktrace = mainThread;
                } else {
                    // With no main thread block, the whole other-threads text is used, minus lines
                    // starting with the dashed or plus-sign runs, and null if nothing remains
                    // after trimming.
                    String filtered;
                    if (otherThreads == null) {
                        filtered = null;
                    } else {
                        int bufferSize = otherThreads.length();
                        StringBuilder builder = new StringBuilder(bufferSize);

                        for(String line : otherThreads.split("\n")) {
                            if (!line.startsWith("--- --- ---") && !line.startsWith("+++ +++ +++")) {
                                builder.append(line);
                                builder.append('\n');
                            }
                        }

                        filtered = builder.toString();
                    }

                    javaStacktrace = trimToNull(filtered);
                }

                info.javaStacktrace = javaStacktrace;
                String mainThreadLabel = null;
                if (mainThread != null) {
                    // The message adds the last space-separated word of the main thread header; a
                    // header ending in "tid=1 Native" gives "Application Not Responding (main
                    // thread Native)", while a header with no space past its first character gives
                    // the plain message.
                    String mainThreadHeader = mainThread.split("\n", 2)[0].trim();
                    int spaceIndex = mainThreadHeader.lastIndexOf(32);
                    if (spaceIndex > 0) {
                        mainThreadLabel = mainThreadHeader.substring(spaceIndex + 1);
                    }
                }

                info.causedBy = mainThreadLabel == null ? "Application Not Responding"
                        : FormatUtils.format("Application Not Responding (main thread ", mainThreadLabel, ")");
            }
        }

        // A "Crash time" matching the pattern with milliseconds and a numeric zone offset
        // overrides the timestamp argument; text that fails to parse leaves the argument in place.
        String crashTime = trimToNull(vars.get("Crash time"));
        if (crashTime != null) {
            try {
                // SimpleDateFormat is not thread safe, so a new instance per call keeps concurrent
                // calls of this static method apart.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
                Date parsed = dateFormat.parse(crashTime);
                if (parsed != null)
                    timestamp = parsed.getTime();
            } catch (ParseException e) {
                /* continue with fallback timestamp */
            }
        }

        CrashReport report = new CrashReport("crash", timestamp);
        report.exceptionInfo = info;
        report.processName = processName;
        return report;
    }

    /**
     * Returns the trimmed text, or null for null or text that is empty after trimming, so callers
     * test one condition for missing and blank fields.
     */
    public static String trimToNull(String value) {
        if (value == null) return null;
        String trimmed = value.trim();
        return trimmed.length() == 0 ? null : trimmed;
    }
}
