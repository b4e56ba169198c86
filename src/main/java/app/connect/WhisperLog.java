package app.connect;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Logger;

/**
 * Provides support for logging that is forwarded to a log handler. Also supports registration of new log handlers.
 * The default log handler sends data to the java.util.logging logger "CymeRen".
 */
public class WhisperLog {

    /**
     * Used to denote a condition where the core has failed to start up properly
     */
    public static final String CORE_START_FAILURE = "CORE_START_FAILURE";

    public static final String CORE_STOP_SELF_CHECKED = "CORE_STOP_SELF_CHECKED";

    public static final String CORE_STOP_SELF_KILLED = "CORE_STOP_SELF_KILLED";

    /**
     * Used to denote a condition where the platform has failed to start up properly. Should be suffixed with a platform specific name.
     */
    public static final String PLATFORM_START_FAILURE = "PLATFORM_START_FAILURE_";

    /**
     * Used denote a scan or registration failure in JmDNS.
     */
    public static final String JMDNS_START_FAILURE = "JMDNS_START_FAILURE";

    /**
     * Used to denote a condition where the MDNS did not stop properly.
     */
    public static final String JMDNS_STOP_FAILURE = "JMDNS_STOP_FAILURE";

    /**
     * Used to denote a malformed service response from JmDNS that should be logged.
     */
    public static final String MALFORMED_ANNOUNCEMENT_FORMAT = "MALFORMED_ANNOUNCEMENT_FORMAT";

    public static final String MALFORMED_DEVICE_SERVICES = "MALFORMED_DEVICE_SERVICES";

    public static final String REGISTRATION_FAILURE = "REGISTRATION_FAILURE";

    public static final String CLOUD_ANNOUNCEMENT_FAILURE = "CLOUD_ANNOUNCEMENT_FAILURE";

    public static final String DEVICE_OUTPUT_NULL = "DEVICE_OUTPUT_NULL";

    public static final String DPDISCOVERY_COMMUNICATION_FAILURE = "DPDISCOVERY_COMMUNICATION_FAILURE";
    public static final String DPDISCOVERY_UPDATE_ATTEMPT = "DPDISCOVERY_UPDATE_ATTEMPT";
    public static final String DPDISCOVERY_UPDATE_SUCCESS = "DPDISCOVERY_UPDATE_SUCCESS";
    public static final String DPDISCOVERY_UPDATE_FAILURE = "DPDISCOVERY_UPDATE_FAILURE";
    public static final String DPDISCOVERY_REGISTRATION_ATTEMPT = "DPDISCOVERY_REGISTRATION_ATTEMPT";
    public static final String DPDISCOVERY_REGISTRATION_SUCCESS = "DPDISCOVERY_REGISTRATION_SUCCESS";
    public static final String DPDISCOVERY_REGISTRATION_FAILURE = "DPDISCOVERY_REGISTRATION_FAILURE";
    public static final String DPDISCOVERY_GETDEVICES_ATTEMPT = "DPDISCOVERY_GETDEVICES_ATTEMPT";
    public static final String DPDISCOVERY_GETDEVICES_SUCCESS = "DPDISCOVERY_GETDEVICES_SUCCESS";
    public static final String DPDISCOVERY_GETDEVICES_FAILURE = "DPDISCOVERY_GETDEVICES_FAILURE";
    public static final String DPDISCOVERY_UPDATE_STATUS_TIME = "DPDISCOVERY_UPDATE_STATUS_TIME";

    public static final String RSM_REQUEST_TIMED_OUT = "RSM_REQUEST_TIMED_OUT";

    public static final String RSM_SETTINGS_CACHE_BUSY = "RSM_SETTINGS_CACHE_BUSY";

    public static final String RSM_SETTINGS_CACHE_EXCEPTION = "RSM_SETTINGS_CACHE_EXCEPTION";

    /**
     * Used to denote inability to find a device when calling an incoming connection
     */
    public static final String DEVICE_FROM_CONNECTION_NULL = "DEVICE_FROM_CONNECTION_NULL";

    public static final String DEVICE_FROM_CONNECTION_NO_UUID = "DEVICE_FROM_CONNECTION_NO_UUID";

    public static final String TOKEN_VALIDATION_RESULT = "TOKEN_VALIDATION_RESULT_";

    public static final String DEVICE_FROM_CONNECTION_NO_ROUTES = "DEVICE_FROM_CONNECTION_NO_ROUTES";

    public static final String ONE_PER_REMOTE_DEVICE = "ONE_PER_REMOTE_DEVICE_";

    public static final String DEVICE_FROM_CONNECTION_MULTIPLE_ROUTES = "DEVICE_FROM_CONNECTION_MULTIPLE_ROUTES";

    public static final String SERVER_START_FAILURE = "SERVER_START_FAILURE_";

    public static final String SERVER_CONNECTION_SETUP_TIME = "SERVER_CONNECTION_SETUP_TIME_";

    public static final String SERVER_METHOD_CALL_PROCESSING_TIME = "SERVER_METHOD_CALL_PROCESSING_TIME_";

    public static final String ROUTER_WPTE_ERROR_CODE = "ROUTER_WPTE_ERROR_CODE_";

    public static final String ROUTER_TTE_ERROR_CODE = "ROUTER_TTE_ERROR_CODE_";

    public static final String CACHE_TRANSPORT_ERROR = "CACHE_TRANSPORT_ERROR_";

    public static final String ROUTER_ACCEPT = "ROUTER_ACCEPT_";

    public static final String CORE_START_TIME = "CORE_START_TIME";

    /**
     * Denotes time taken by Platform connector to complete start up of a platform
     */
    public static final String  PLATFORM_START_TIME = "PLATFORM_START_TIME_";

    public static final String SERVICE_LAUNCH_TIMED_OUT = "SERVICE_LAUNCH_TIMED_OUT_";

    public static final String SERVICE_LAUNCH_TIME = "SERVICE_LAUNCH_TIME_";

    public static final String CALLBACK_NOT_PRESENT = "CALLBACK_NOT_PRESENT";

    public static final String SERVICE_NOT_PRESENT = "SERVICE_NOT_PRESENT";

    /**
     * Denotes a cymeren internal task that was executed on the main ui thread of the app.
     */
    public static final String CYMEREN_MAIN_THREAD_TASK_TIME_TO_RUN = "CYMEREN_MAIN_THREAD_TASK_TIME_TO_RUN_";

    public static final String CLIENT_WPTE_ERROR_CODE = "CLIENT_WPTE_ERROR_CODE_";

    public static final String CYMEREN_THREADPOOL_TASK_TIME_TO_RUN = "CYMEREN_THREADPOOL_TASK_TIME_TO_RUN_";

    public static final String CONNECTION_FAIL_OVER = "CONNECTION_FAIL_OVER_";

    public static final String INET_DISCOVERY = "INET_DISCOVERY_";

    public static final String INET_EXPLORERS = "INET_EXPLORERS_";

    /**
     * Attempting to connect a route for a particular scheme has failed
     */
    public static final String CONNECTION_FAILURE = "CONNECTION_FAILURE_";

    /**
     * Attempting to connect a route for a particular scheme was success
     */
    public static final String CONNECTION_SUCCESS = "CONNECTION_SUCCESS_";

    public static final String AUTH2_DEVICE_CACHE_HIT_COUNT = "AUTH2_DEVICE_CACHE_HIT_COUNT";

    public static final String AUTH2_DEVICE_CACHE_MISS_COUNT = "AUTH2_DEVICE_CACHE_MISS_COUNT";

    public static final String AUTH2_AUTH_FAIL_COUNT = "AUTH2_AUTH_FAIL_COUNT";

    public static final String AUTH2_FORCED_UPDATE_COUNT = "AUTH2_FORCED_UPDATE_COUNT";

    public static final String AUTH2_CACHED_ITEM_TIMEOUT = "AUTH2_CACHED_ITEM_TIMEOUT";

    public static final String CONNECTION_SETUP_TIME = "CONNECTION_SETUP_TIME_";

    public static final String DIAL_LAUNCH_APP_COUNT = "DIAL_LAUNCH_APP_COUNT_";

    public static final String DIAL_STOP_APP_COUNT = "DIAL_STOP_APP_COUNT_";

    public static final String CONNECTION_ATTEMPTS = "CONNECTION_ATTEMPTS_";

    public static final String PERF_LOGGING_LABEL = "Perf Logging";

    @Deprecated
    public static final String ACTIVITY_VIEW_ACTIVITIES = "ACTIVITY_VIEW_ACTIVITIES_";

    public static final String ACTIVITY_VIEW_SECOND_SCREEN = "ACTIVITY_VIEW_SECOND_SCREEN_";

    public static final String ACTIVITY_VIEW_NEXT = "ACTIVITY_VIEW_NEXT_";

    public static final String ACTIVITY_VIEW_PREVIOUS = "ACTIVITY_VIEW_PREVIOUS_";

    public static final String ACTIVITY_VIEW_PAUSE = "ACTIVITY_VIEW_PAUSE_";

    public static final String ACTIVITY_VIEW_PLAY = "ACTIVITY_VIEW_PLAY_";

    /**
     * Perf spans start suppressed. Only logPerf checks this flag; logPerfEvent ignores it.
     */
    public volatile static boolean PERF_LOGGING_SUPPRESSED = true;
    /**
     * Format strings for building composite metric names from the prefixes above, which end in "_"
     * when a suffix is expected.
     */
    public static final String FORMAT_TWO_STRINGS = "%s%s_%s";
    public static final String FORMAT_STRINGS = "%s%s_%s_%s";
    public static final String FORMAT_INT_STRINGS = "%s%d_%s_%s";
    /**
     * Only set here; none of the shown log methods check it, so debug messages are always passed
     * to the handler.
     */
    public static volatile boolean DEBUG_LOGGING_ENABLED = false;
    public final static String LOG_TAG = "WPLOG";

    /**
     * Declared as Object, so it must be converted to a string to build a name.
     */
    public static final Object CLIENT_TRANSPORT_ERROR_PREFIX = "CLIENT_TWPOCTRANSPORT_ERROR_";

    /**
     * A handler for all log related activity from CymeRen, after being set.
     *
     * This interface is used by CymeRen to log messages and collect metrics related to its inner workings.
     */
    public interface LogHandler {
        /**
         * Log debug messages. To be used for logging of debug messages.
         * @param tag Used for only for debugging purpose; the handler may or may not make use of of this parameter
         * @param msg String: log message
         * @param error Throwable: the exception to be included
         */
        void logDebug(String tag, String msg, Throwable error);

        /**
         * Log warning messages. To be used for logging of warning messages.
         * @param tag Used for only for debugging purpose; the handler may or may not make use of of this parameter
         * @param msg String: log message
         * @param error Throwable: the exception to be included
         */
        void logWarning(String tag, String msg, Throwable error);

        /**
         * Log informational messages. To be used for logging of Informational messages.
         * @param tag Used for only for debugging purpose; the handler may or may not make use of of this parameter
         * @param msg String: log message
         * @param error Throwable: the exception to be included
         */
        void logInfo(String tag, String msg, Throwable error);

        /**
         * Returns a handle that is passed back when recording perf events. May return null.
         */
        PerfHandle getPerfHandle();

        /**
         * Logs a performance span, which is something that has a start and an end (eg: a method)
         *
         * @param component topmost part of the system originating the event
         * @param subComponent the next level below the main component
         * @param eventName what is being done that is having the performance measured
         * @param phase start or end
         */
        void logPerf(String component, String subComponent, String eventName, SpanPhase phase);

        /**
         * Allows recording of a performance event within the context of a cymeren PerfHandle
         * @param perfHandle  the perf handle for this thread
         * @param eventName the event being recorded (counter, timer, etc)
         * @param type the type of event being recorded (aka counter, timer, etc)
         * @param recordArg, usually the value of the event
         */
        void logPerfEvent(PerfHandle perfHandle, String eventName, PerfEventType type, final double recordArg);

        /**
         * Log error messages. To be used for logging of error messages.
         * @param tag Used for only for debugging purpose; the handler may or may not make use of of this parameter
         * @param msg String: log message
         * @param error Throwable: the exception to be included
         */
        void logError(String tag, String msg, Throwable error);

        /**
         * A marker interface used to pass perf handle information to implementations of LogHandler
         */
        public interface PerfHandle {
        }

        public enum PerfEventType {
            COUNTER,

            START_TIMER,

            STOP_TIMER,

            REMOVE_TIMER,

            ADD_TIMER,

            RECORD
        }

        public enum SpanPhase{
            START("START"),
            END("END");

            private final String text;

            SpanPhase(String text) {
                this.text = text;
            }

            public String toString(){
                return text;
            }
        }
    }

    /**
     * The logging interface defaults to logging to the java.util.logging logger "CymeRen" when no LogHandler
     * implementation is supplied by the user
     */
    public volatile static LogHandler logHandler = new LogHandler() {

        // When a throwable is present, the full stack trace is appended after the tag, a dash, and
        // the message.
        public final String formatMessage(String tag, String msg, Throwable error) {
            if (error != null) {
                StringWriter errorWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(errorWriter);
                errorWriter.write(tag);
                errorWriter.write(" - ");
                errorWriter.write(msg);
                errorWriter.write("\n");
                error.printStackTrace(printWriter);
                printWriter.flush();
                return errorWriter.toString();
            } else {
                return tag + " - " + msg;
            }
        }

        @Override
        public void logWarning(String tag, String msg, Throwable error) {
            logger.warning(formatMessage(tag, msg, error));
        }

        // Declared after logWarning, but field initializers run before any method can be called,
        // so logger is never null during use.
        private final Logger logger = Logger.getLogger("CymeRen");
        @Override
        public void logInfo(String tag, String msg, Throwable error) {
            logger.info(formatMessage(tag, msg, error));
        }

        @Override
        public PerfHandle getPerfHandle() {
            return null;
        }

        @Override
        public void logPerf(String component, String subComponent, String eventName, SpanPhase phase) {
        }

        @Override
        public void logPerfEvent(PerfHandle perfHandle, String eventName, PerfEventType type, double recordArg) {
        }

        @Override
        public void logError(String tag, String msg, Throwable error) {
            logger.severe(formatMessage(tag, msg, error));
        }

        @Override
        public void logDebug(String tag, String msg, Throwable error) {
            // Debug goes to FINE, which the default java.util.logging level hides unless the
            // logger is configured to show it.
            logger.fine(formatMessage(tag, msg, error));
        };
    };

    /**
     * Logs a warning (if a handler present)
     *
     */
    public static void logWarning(final String tag, final String msg, final Throwable error) {
        // Reads the volatile handler twice, so a setLogHandler(null) that runs between the check
        // and the call could cause a NullPointerException.
        if (logHandler != null) {
            logHandler.logWarning(tag, msg, error);
        }
    }

    /**
     * Logs a warning (if a handler present)
     *
     */
    public static void logWarning(String tag,String msg) {
        logWarning(tag,msg, null);
    }


    /**
     * The "on" notice is logged before the flag changes; the flag is volatile, so readers do not
     * need this lock.
     */
    public static synchronized void enablePerfLogs() {
        WhisperLog.logInfo(LOG_TAG, "Turning on the perf logs.");
        PERF_LOGGING_SUPPRESSED = false;
    }

    public static synchronized void enableDebugLogs() {
        WhisperLog.logInfo(LOG_TAG, "Turning on debug logs");
        DEBUG_LOGGING_ENABLED = true;
    }

    public static synchronized void disablePerfLogs () {
        PERF_LOGGING_SUPPRESSED = true;
    }

    public static synchronized void disableDebugLogs() {
        WhisperLog.logInfo(LOG_TAG, "Turning off debug logs");
        DEBUG_LOGGING_ENABLED = false;
    }

    /**
     * Register a new log handler. Will only log messages from this point onwards.
     *
     * @param handler - if null, logging is turned off.
     * @return the previous handler which will no longer receive logging
     */
    public static LogHandler setLogHandler(LogHandler handler) {
        // Not synchronized: concurrent setters can each receive the same old handler. The change
        // notice goes to the new handler, and nothing is logged when it is null.
        LogHandler oldHandler = logHandler;
        logHandler = handler;
        logInfo(LOG_TAG, "New log handler set is :" + handler);
        return oldHandler;
    }

    public static void logPerf (final String component, String subComponent, String eventName, LogHandler.SpanPhase phase) {
        if (PERF_LOGGING_SUPPRESSED) return;
        if (logHandler != null) {
            logHandler.logPerf(component, subComponent, eventName, phase);
        }
    }

    public static void logPerfEvent(LogHandler.PerfHandle perfHandle, String eventName, LogHandler.PerfEventType type, final double record) {
        if (eventName != null && eventName.length() != 0) {
            // Events whose names contain "amzn.reg" are always dropped, as are null or empty
            // names.
            if (!eventName.contains("amzn.reg") && logHandler != null) {
                logHandler.logPerfEvent(perfHandle, eventName, type, record);
            }
        }
    }

    /**
     * Logs an informational message with an exception (if a handler present).
     * @param tag TAG used for only for debugging purpose; the handler may or may not make use of of this parameter
     * @param msg String: log message
     * @param error Throwable: the exception
     */
    public static void logInfo(final String tag, final String msg, final Throwable error) {
        if (logHandler != null) {
            logHandler.logInfo(tag, msg, error);
        }
    }

    public static void logInfo(final String tag, final String msg) {
        logInfo(tag, msg, null);
    }

    /**
     * Logs an error with an exception (if a handler present).
     * @param tag TAG used for only for debugging purpose; the handler may or may not make use of of this parameter
     * @param msg String: log message
     * @param error Throwable: the exception
     */
    public static void logError(final String tag, final String msg, final Throwable error) {
        if (logHandler != null) {
            logHandler.logError(tag, msg, error);
        }
    }

    public static void logError(final String tag, final String msg) {
        logError(tag, msg, null);
    }
    /**
     * Logs a debug message with an exception (if a handler present).
     * @param tag TAG used for only for debugging purpose; the handler may or may not make use of of this parameter
     * @param msg String: log message
     * @param error Throwable: the exception
     */
    public static void logDebug(final String tag, final String msg, final Throwable error) {
        if (logHandler != null) {
            logHandler.logDebug(tag, msg, error);
        }
    }
    public static void logDebug(final String tag, final String msg) {
        logDebug(tag, msg, null);
    }

    /** The finest messages; they go out at the debug level. */
    public static void logVerbose(final String tag, final String msg) {
        logDebug(tag, msg, null);
    }

    /**
     * Returns the perf handle of the current log handler, or null if no handler is set
     */
    public static LogHandler.PerfHandle getPerfHandle() {
        if (logHandler != null) {
            return logHandler.getPerfHandle();
        }
        return null;
    }
}
