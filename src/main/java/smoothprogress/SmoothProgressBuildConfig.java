package smoothprogress;

/**
 * Fixed build constants for this library; DEBUG is false, so debug-guarded branches do not run.
 */
public final class SmoothProgressBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "fr.castorflex.android.smoothprogressbar";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 24;
  public static final String VERSION_NAME = "1.2.0-SNAPSHOT";
}
