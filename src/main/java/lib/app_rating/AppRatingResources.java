package lib.app_rating;

import videoplayer.castify.R;

/**
 * Resource identifiers that the subtitle-track dialog reads from this package, copied from the
 * generated R class.
 */
public final class AppRatingResources {

    public static final class Strings {
        public static int rateApp = R.string.cancel;
        public static int negativeLabel = R.string.cancel;
    }
}
