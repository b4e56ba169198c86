package app.connect;

/**
 * These methods log at debug level through WhisperLog under the DebugUtil tag, not the caller's
 * tag.
 */
public class DebugUtil
{
   private static final String TAG = "DebugUtil";
   
   /**
    * Logs a debug message made of both parts, together with the stack trace of the caller.
    */
   public static void debug(final String message1, final String message2)
   {
      // The new Exception carries no error. It only records the caller's stack trace.
      WhisperLog.logDebug(TAG, message1 + ":" + message2, new Exception());
   }
   
   /**
    * Log a debug message to the log prefixed by {@link DebugUtil#TAG}, together with the
    * stack trace of the caller.
    * @param message The message to print.
    */
   public static void debug(final String message)
   {
      WhisperLog.logDebug(TAG, message, new Exception());
   }
   
}
