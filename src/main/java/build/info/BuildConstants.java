/*
 * Compile-time constants that describe this build: its version name and code, suffix, build type,
 * package name and debug flag.
 */
package build.info;

public final class BuildConstants {
    public static final String VERSION_NAME = "2.6.260025.00";
    public static final int VERSION_CODE = 26002500;
    public static final String VERSION_SUFFIX = "";
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.amazon.cymeren.android.common";
    public static final boolean DEBUG = false;
}
