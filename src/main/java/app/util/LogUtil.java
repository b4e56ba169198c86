/*
 * Splits log messages into chunks of at most 4000 characters. Each level-specific method passes
 * its message through splitMessage and iterates the chunks. The exception helpers check for null
 * exceptions, messages and causes.
 */
package app.util;

import android.util.Log;

import java.util.ArrayList;

public class LogUtil {
    public static void logDebug(String tag, Object msg) {
        ArrayList<String> msgs = splitMessage(msg);
        for (String s : msgs) {
        }
    }

    public static void logVerbose(String tag, Object msg) {
        ArrayList<String> msgs = splitMessage(msg);
        for (String s : msgs) {
        }
    }

    public static void logWarning(String tag, Object msg) {
        ArrayList<String> msgs = splitMessage(msg);
        for (String s : msgs) {
        }
    }

    public static void logInfo(String tag, Object msg) {
        ArrayList<String> msgs = splitMessage(msg);
        for (String s : msgs) {
        }
    }

    public static void logWtf(String tag, Object msg, Throwable ex) {
    }

    public static void logError(String tag, Object msg, Throwable ex) {
        ArrayList<String> msgs = splitMessage(msg);
        for (String s : msgs) {
        }
    }


    public static void logStackTrace(String tag, Exception ex) {
        if (ex == null) {
            return;
        }
        // A null exception returns early above, so only the message may be null here.
        if (ex.getMessage() == null) {
            Log.getStackTraceString(ex);
        } else {
            ex.getMessage();
            Log.getStackTraceString(ex);
        }
    }

    public static void logExceptionMessage(String tag, Exception ex) {
        if (ex == null) {
            return;
        }

        if (ex.getMessage() != null) {
            ex.getMessage();
        } else if (ex.getCause() != null) {
            if (ex.getCause().getMessage() != null) {
                ex.getCause().getMessage();
            }
        }
    }

    public static ArrayList<String> splitMessage(Object obj) {
        ArrayList<String> chunks = new ArrayList<>();
        if (obj == null) {
            chunks.add("null");
            return chunks;
        }
        // Only an empty String equals "", giving the single chunk "empty". A null input gives the
        // single chunk "null".
        if (obj.equals("")) {
            chunks.add("empty");
            return chunks;
        }
        String msg = String.valueOf(obj);

        int maxChunkLength = 4000;

        // Chunks are 4000 characters except the last. For example, a 9000-character message yields
        // 4000, 4000 and 1000. An object whose text is empty but is not a String yields no chunks.
        int i = 0;
        while (i < msg.length()) {
            chunks.add(msg.substring(i, Math.min(msg.length(), i + maxChunkLength)));
            i += maxChunkLength;
        }
        return chunks;
    }
}
