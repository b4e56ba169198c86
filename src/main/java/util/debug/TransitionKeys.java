/*
 * Maps two transition attribute names to numeric codes and maps those codes to indices; unknown
 * names and codes give -1. For example, "defaultDuration" gives 600, which codeToIndex turns into
 * 2.
 */
package util.debug;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public final class TransitionKeys {

    static {
        String typeName = TypedValues.TransitionType.NAME;
    }

    /** Maps a code returned by {@link #attrToCode(String)} to its index, or -1. */
    public static int codeToIndex(int code) {
        switch (code) {
            case 601:
                return 1;
            case 600:
                return 2;
            default:
                return -1;
        }
    }

    public static int attrToCode(String attr) {
        switch (attr) {
            case "layoutDuringTransition":
                return 601;

            case "defaultDuration":
                return 600;
        }
        return -1;
    }
}
