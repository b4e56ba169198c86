package lib.mediafinder;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE = "lib.mediafinder";
  public static final String BUILD_TYPE = "release";
}
