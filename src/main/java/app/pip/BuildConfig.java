package app.pip;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_ID = "lib.videoview";
  public static final String BUILD_TYPE = "release";
}
