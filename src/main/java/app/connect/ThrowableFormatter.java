package app.connect;

public class ThrowableFormatter {

    public final static int NO_LINE_LIMIT = Integer.MAX_VALUE;

    /**
     * Provides a concise summary of the stack trace of a throwable. Information desplayed
     * is a subset of the data available via Throwable#printStackTrace(). Contains:
     * throwable message, followed by a list of stack lines represeting the call stack
     * at the time the exception was thrown. Each stack line is formatted as %CLASS%.%METHOD%:%LINE NO%
     * Each stack line is separated by a space character. No classes from the java core
     * are filtered out.
     *
     * @param throwable to log
     * @param maxLinesToPrint max number of stack lines to print, must not be negative
     * @return the formatted string throwable or null if a null throwable was passed in

     */
    public static String formatStackTrace(Throwable throwable, int maxLinesToPrint) {
        // The message is appended as-is, so a null message shows up as "null".
        String value = null;

        if (throwable == null) {
            return value;
        }

        // Zero is allowed and gives the message with no stack lines; a negative value throws.
        if (maxLinesToPrint < 0) {
            throw new IllegalArgumentException("Invalid lines to print value:" + maxLinesToPrint);
        }

        StringBuffer logMsg = new StringBuffer();
        logMsg.append(throwable.getMessage());
        // got callstack from app
        int lineCount = 0;
        StackTraceElement [] stakeTraceElements = throwable.getStackTrace();
        if (stakeTraceElements != null) {
            for (StackTraceElement stackTraceElement : stakeTraceElements) {
                // Stops at the limit. Example: a limit of 2 gives "msg A.f:10 B.g:20".
                if (lineCount < maxLinesToPrint) {
                    logMsg.append(' ');
                    logMsg.append(stackTraceElement.getClassName());
                    logMsg.append('.');
                    logMsg.append(stackTraceElement.getMethodName());
                    logMsg.append(':');
                    logMsg.append(stackTraceElement.getLineNumber());
                    lineCount++;
                } else {
                    break;
                }
            }
        }
        return logMsg.toString();
    }

    /**
     * Format the full stack trace
     */
    public static String formatFullStackTrace(Throwable throwable) {
        return formatStackTrace(throwable, NO_LINE_LIMIT);
    }

    /**
     * Returns the base message unchanged only when the formatted trace is empty, which happens for
     * a null throwable. A throwable with a null message still yields a non-empty "null...".
     */
    public static String appendThrowable(String baseMessage, Throwable throwable) {
        String result = baseMessage;
        String stackTrace = ThrowableFormatter.formatFullStackTrace(throwable);
        if (!StringUtils.isEmpty(stackTrace)) {
            result = baseMessage + ":" + stackTrace;
        }
        return result;
    }

}
