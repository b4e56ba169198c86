package lib.app_rating;

import videoplayer.castify.R;

/**
 * Resource identifiers that the subtitle dialogs read from this package, copied from the generated
 * R class, like the other ResourceIds tables.
 */
public final class AppRatingIds {

    public static final class Strings {
        public static int label = R.string.subtitle_check_status;
    }

    public static final class Texts {
        public static int dialogMessage = R.string.subtitle_remove_message;
    }
}
