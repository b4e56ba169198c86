package app.util;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIB_PACKAGE = "lib.utils";
    public static final String BUILD_TYPE = "release";
}
