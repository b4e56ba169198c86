package app.evvovia;

public final class BuildConfig {
    public final static boolean z = false;

    public final static String w = "arm64";
    public final static int v = 16;
    public final static String u = "2.16";
    public final static String x = "release";
    public final static String y = "videoplayer.evvovia";
}
