package app.resources;

public final class BuildConfig {

    public static final String LIBRARY_PACKAGE_NAME = "example.android.materialplaypausedrawable";

    public static final boolean DEBUG = false;

    public static final String VERSION_NAME = "1.0.0";
    public static final int VERSION_CODE = 1;
    public static final String FLAVOR = "";
    public static final String BUILD_TYPE = "release";

}
