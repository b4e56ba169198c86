/*
 * Compile-time constants for build type, log tag and an on/off flag.
 */
package app.debugsupport;

public final class BuildFlags {

    public static final String buildType = "release";

    public static final String logTag = "lib.debug";

    public static final boolean enabled = false;

}
