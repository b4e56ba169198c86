/*
 * Combines color-packing helpers with debug output. logWithLocation prefixes each message with the
 * caller's file, line and method as ".(File:N)" and echoes the same text to the static listener if
 * one is set. printCallers walks the stack in the same format. sendToDebugServer opens a new local
 * socket for each call and prints the stack trace on failure.
 */
package util.debug;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Logging helpers that print to standard output or standard error, pass located messages
 * to an optional listener, and can send text to a local debug socket.
 */

public class Log {

    /*
     * Packs color components in the range 0..1 into 0xAARRGGBB.
     */
    public static int toArgb(float red, float green, float blue, float alpha) {
        // Each component is scaled and clamped to 0..255 before shifting, so out-of-range input
        // cannot spill into a neighbouring byte; for example, red 1.2 gives 306, which is clamped
        // to 255.
        return clampColorComponent((int) (255.0f * alpha)) << 24 | clampColorComponent((int) (255.0f * red)) << 16 |
                clampColorComponent((int) (255.0f * green)) << 8 | clampColorComponent((int) (255.0f * blue));
    }

    /*
     * Clamps a color component to the range 0..255.
     */
    public static int clampColorComponent(int x) {
        return Math.min(255, Math.max(0, x));
    }

    /*
     * Gamma-encodes linear RGB components (gamma 2.2) and packs them with alpha into 0xAARRGGBB.
     */
    public int linearToArgb(float[] floats) {
        // The exponent is 1/2.2; for example, a linear 0.5 becomes about 0.73, then 186 after
        // scaling and truncation.
        int r = clampColorComponent((int) (255.0f * (float) Math.pow(floats[0], 0.45454545454545453)));
        int g = clampColorComponent((int) (255.0f * (float) Math.pow(floats[1], 0.45454545454545453)));
        int b = clampColorComponent((int) (255.0f * (float) Math.pow(floats[2], 0.45454545454545453)));
        // Alpha stays linear, unlike the color components.
        int a = clampColorComponent((int) (255.0f * floats[3]));
        return a << 24 | r << 16 | g << 8 | b;
    }

    public static LogListener listener;

    static public void sendToDebugServer(String str) {
        int port = 5327;
        String host = "127.0.0.1";
        try {
            Socket socket = new Socket(host, port);
            OutputStream ostream = socket.getOutputStream();
            ostream.write(str.getBytes());
            ostream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public interface LogListener {
        void onLog(String message);
    }

    public static void setLogListener(LogListener log) {
        listener = log;
    }

    public static void printMessage(String level, String format) {
        System.out.println(level + " : " + format);
    }

    public static void printError(String function, String format) {
        System.err.println(function + " : " + format);
    }

    public static void printCallers(String message, int amount) {
        String space = " ";
        StackTraceElement[] traceElements = new Throwable().getStackTrace();
        // Index 0 is printCallers itself, so at most length - 1 callers are printed, starting at
        // index 1.
        int ct = Math.min(amount, traceElements.length - 1);
        for (int i = 1; i <= ct; ++i) {
            String line = ".(" + traceElements[i].getFileName() + ":" + traceElements[i].getLineNumber() + ") " + traceElements[i].getMethodName();
            // The indent grows by one space per frame, so deeper callers print further right.
            space += " ";
            System.out.println(message + space + line + space);
        }
    }

    public static void logWithLocation(String format) {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();

        int lineNumber = stackTrace[1].getLineNumber();
        // Padding and then cutting to 17 characters keeps the method column a fixed width and
        // shortens longer names.
        String methodName = (stackTrace[1].getMethodName() + "                  ").substring(0, 17);
        String numberString = Integer.toString(lineNumber);
        // Pads line numbers shorter than four digits so the method column lines up.
        String spaces = "    ".substring(numberString.length());
        String str2 = ".(" + stackTrace[1].getFileName() + ":" + lineNumber + ")" + spaces + methodName;

        System.out.println(str2 + " " + format);

        if (listener != null) {
            listener.onLog(str2 + " " + format);
        }
    }
}
