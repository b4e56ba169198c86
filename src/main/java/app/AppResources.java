package app;

/**
 * View and layout ids of the app's own screens, copied from R when the class is first loaded.
 */
public final class AppResources {

    public static final class IdViewIds {
        public static int actionButton = R.id.actionButton;
        public static int bodyText = R.id.bodyText;
        public static int buttonRow = R.id.buttonRow;
        public static int captionText = R.id.captionText;
        public static int checkBox = R.id.checkBox;
        public static int detailText = R.id.detailText;
        public static int firstButton = R.id.firstButton;
        public static int iconImage = R.id.iconImage;
        public static int imageButton = R.id.imageButton;
        public static int imageView = R.id.imageView;
        public static int indicatorView = R.id.indicatorView;
        public static int messageText = R.id.messageText;
        public static int progressBar = R.id.progressBar;
        public static int recyclerView = R.id.recyclerView;
        public static int secondButton = R.id.secondButton;
        public static int smoothProgressBar = R.id.smoothProgressBar;
        public static int spinner = R.id.spinner;
        public static int titleText = R.id.titleText;
        public static int webView = R.id.webView;
    }

    public static final class LayoutIds {
        public static int buttonProgress = R.layout.button_progress;
        public static int buttonSpinner = R.layout.button_spinner;
        public static int imageButtonRow = R.layout.image_button_row;
        public static int imageFrame = R.layout.image_frame_ui_binding;
        public static int imageTextRow = R.layout.image_text_row;
        public static int progressIndicator = R.layout.progress_indicator;
        public static int recyclerButtons = R.layout.recycler_buttons;
        public static int scrollForm = R.layout.scroll_form_ui_binding;
        public static int spinnerScroll = R.layout.spinner_scroll;
        public static int twoTextRow = R.layout.two_text_row;
        public static int webView = R.layout.web_view;
    }
}
