/*
 * Compile-time constants for a release build with debugging off: its build type, package name,
 * version code, version name and an empty version suffix.
 */
package app.build;

public final class BuildInfo {

    public static final String BUILD_TYPE = "release";

    public static final String PACKAGE_NAME = "com.amazon.whisperplay.dac";

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 26_00_2500;

    public static final String VERSION_NAME = "2.6.260025.00";

    public static final String VERSION_SUFFIX = "";

}
