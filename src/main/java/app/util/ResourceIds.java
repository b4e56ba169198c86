/*
 * Gathers resource IDs from the generated R class into nested holders grouped roughly by kind. The
 * fields are public, static and not final, so any code can reassign them. Several names share one
 * resource, such as every entry mapped to R.string.ok.
 */
package app.util;

import videoplayer.castify.R;

/**
 * Resource identifiers that app.util's callers read, copied from the generated R class into one
 * holder, like the other ResourceIds tables.
 */
public final class ResourceIds {

    public static final class Anims {
        /**
         * Each holder's values are copied once, when that nested class is first loaded.
         */
        public static int rotate = R.anim.rotate;
    }

    public static final class ColorIds {
        public static int formatKnown = R.color.format_known;
        public static int formatOther = R.color.format_other;
    }

    /**
     * dialogBackground here and in Drawables refer to the same drawable.
     */
    public static final class DrawableIds {
        public static int dialogBackground = R.drawable.dialog_background;
        public static int iconSimple = R.drawable.icon_simple;
        public static int windowBackground = R.drawable.window_background;
    }

    public static final class Drawables {
        public static int rokuIcon = R.drawable.ic_roku;
        public static int dialogBackground = R.drawable.dialog_background;
        public static int restricted = R.drawable.restricted;
        public static int videoPoster = R.drawable.video_poster;
    }

    public static final class Id {
        public static int radioButton = R.id.radio_button;
        public static int textTitle = R.id.text_title;
    }

    public static final class Layout {
        public static int trackItem = R.layout.track_item;
    }

    public static final class StringIds {
        public static int dialogTitle = R.string.subtitle_track_title;
        public static int dialogHeader = R.string.dialog_header;
        public static int permissionDialogTitle = R.string.permission_dialog_title;
        public static int saved = R.string.saved;
        public static int undo = R.string.undo;
        /**
         * This holder mixes resource types: these three IDs are drawables, not strings, so they
         * must go to drawable lookups.
         */
        public static int dialogIcon = R.drawable.dialog_icon;
        public static int item_background = R.drawable.item_background;
        public static int item_background_selected = R.drawable.item_background_selected;
    }

    public static final class Strings {
        /**
         * audioOk and mediaOk are the same resource.
         */
        public static int audioOk = R.string.ok;
        public static int wifiOffTitle = R.string.wifi_off_title;
        public static int wifiOffSubtitle = R.string.wifi_off_subtitle;
        public static int vpnOnTitle = R.string.vpn_on_title;
        public static int hotspotOnTitle = R.string.hotspot_on_title;
        public static int wifiOnTitle = R.string.wifi_on_title;
        public static int rokuAdded = R.string.roku_added;
        public static int connectionFailed = R.string.connection_failed;
        public static int addRokuText = R.string.add_roku_text;
        public static int checkConnection = R.string.check_connection;
        public static int restartButton = R.string.restart_roku;
        public static int mediaOk = R.string.ok;
        public static int dialogMessage = R.string.dialog_message;
    }

    /** Button labels of the consent and confirm dialogs. */
    public static final class StyleIds {
        /**
         * accept/decline and cancel/ok form two label pairs; positiveLabel is also the same
         * R.string.ok resource as audioOk.
         */
        public static int acceptLabel = R.string.accept;
        public static int declineLabel = R.string.decline;
        public static int negativeLabel = R.string.cancel;
        public static int positiveLabel = R.string.ok;
    }

    public static final class ThemeIds {
        /**
         * dialog_theme and DialogTheme differ only in spelling and are separate style resources.
         */
        public static int dialog_theme = R.style.dialog_theme;
        public static int themeDefault = R.style.DialogTheme;
    }

    /**
     * Holds a single entry and takes its lower-case name from R's own string group.
     */
    public static final class string {
        public static int extraction_failed = R.string.extraction_failed;
    }
}
