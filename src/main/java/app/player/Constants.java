package app.player;

public final class Constants {
    /**
     * Tag used for this library's log output.
     */
    public final static String LOG_TAG = "lib.player";

    /**
     * A compile-time constant; code behind checks of DEBUG is left out when this is false.
     */
    public final static boolean DEBUG = false;

    /**
     * Build type of this build
     */
    public final static String BUILD_TYPE = "release";
}
