package iptv;

/**
 * Release build constants with debugging turned off; values are fixed at compile time.
 */
public final class IptvBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "lib.iptv";
  public static final String BUILD_TYPE = "release";
}
