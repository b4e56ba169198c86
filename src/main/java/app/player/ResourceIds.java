package app.player;

/**
 * Each nested class copies identifiers from the generated R class into mutable static fields, so
 * code can refer to a resource through one central holder instead of R directly.
 */
public final class ResourceIds {

    /**
     * Color resource identifiers, each initialised once from R.color when the class is first
     * loaded.
     */
    public static final class Color2 {

        /**
         * These fields are not final, so any code can reassign them at runtime; readers see
         * whatever value was stored last, not necessarily the R value.
         */
        public static int accent = R.color.accent;
        public static int background_dark = R.color.background_dark;
        public static int background_end_dark = R.color.background_end_dark;
        public static int background_end_light = R.color.background_end_light;
        public static int background_light = R.color.background_light;
        public static int button_background_light = R.color.button_background_light;
        public static int button_background_dark = R.color.button_background_dark;
        public static int button_text_dark = R.color.button_text_dark;
        public static int disabled_icons = R.color.disabled_icons;
        public static int divider_color = R.color.divider_color;
        public static int divider_dark = R.color.divider_dark;
        public static int divider_light = R.color.divider_light;
        public static int gray = R.color.gray;
        public static int remote_controller_background = R.color.remote_controller_background;
        public static int remote_controller_icon = R.color.remote_controller_icon;
        public static int black = R.color.black;
    }

    /**
     * Drawable resource identifiers taken from R.drawable; the class suffix only avoids clashing
     * with android.graphics.drawable.Drawable.
     */
    public static final class Drawable2 {
        public static int dialogIcon = R.drawable.ic_web_os;
        public static int placeholderIcon = R.drawable.placeholder;
        public static int defaultTrack = R.drawable.ic_video;
        public static int trackDialogIcon = R.drawable.audio_tracks_list;

        public static int prev_thumbnail = R.drawable.prev_thumbnail;
        public static int ic_wifi = R.drawable.ic_wifi;
        public static int ic_notif_play = R.drawable.ic_notif_play;
        public static int ic_notif_pause = R.drawable.ic_notif_pause;
        public static int next_thumbnail = R.drawable.next_thumbnail;
        public static int ic_accompaniment = R.drawable.ic_accompaniment;
        public static int ic_accent_accompaniment = R.drawable.ic_accent_accompaniment;
        public static int tube_volum_bg_small = R.drawable.tube_volum_bg_small;
        public static int tube_volum_bg = R.drawable.tube_volum_bg;
        public static int play_pause_selector = R.drawable.play_pause_selector;
        public static int play_next_click_selector = R.drawable.play_next_click_selector;
        public static int play_last_click_selector = R.drawable.play_last_click_selector;
        public static int play_last_button = R.drawable.play_last_button;
        public static int play_bt_dgrey = R.drawable.play_bt_dgrey;
        public static int play_bt_bg = R.drawable.play_bt_bg;
        public static int live = R.drawable.live;
        public static int diy_sub_step = R.drawable.diy_sub_step;
        public static int diy_snap_guide = R.drawable.diy_snap_guide;
        public static int diy_snap_effect_progress = R.drawable.diy_snap_effect_progress;
        public static int diy_snap_effect_offset = R.drawable.diy_snap_effect_offset;
        public static int diy_snap_button = R.drawable.diy_snap_button;
        public static int diy_pitch_step = R.drawable.diy_pitch_step;
        public static int diy_export_switch = R.drawable.diy_export_switch;
        public static int diy_effect_dark = R.drawable.diy_effect_dark;
        public static int def_nolock_bg_light = R.drawable.def_nolock_bg_light;
        public static int def_nolock_bg = R.drawable.def_nolock_bg;
        public static int def_lock_bg_light = R.drawable.def_lock_bg_light;
        public static int def_lock_bg = R.drawable.def_lock_bg;
        public static int def_dropdown_bg = R.drawable.def_dropdown_bg;
        public static int def_audio_output_im = R.drawable.def_audio_output_im;
        public static int cloud_uploaded = R.drawable.cloud_uploaded;
        public static int audio_tracks_list = R.drawable.audio_tracks_list;
        public static int argb_picker_roller = R.drawable.argb_picker_roller;
        public static int argb_picker_cross = R.drawable.argb_picker_cross;
        public static int argb_picker_bg = R.drawable.argb_picker_bg;
        public static int argb_go = R.drawable.argb_go;
        public static int anim_play_bt = R.drawable.anim_play_bt;
        public static int anim_play_bt_orange = R.drawable.anim_play_bt_orange;
        public static int a_play_bt_orange_offset = R.drawable.a_play_bt_orange_offset;
        public static int a_play_bt_orange_animation_list = R.drawable.a_play_bt_orange_animation_list;
        public static int a_play_bt_orange_1 = R.drawable.a_play_bt_orange_1;
        public static int a_play_bt_orange = R.drawable.a_play_bt_orange;
        public static int arrow_s = R.drawable.arrow_s;
        public static int arrow_l_light = R.drawable.arrow_l_light;
        public static int ic_launcher2 = R.drawable.ic_launcher2;
        public static int apk_install_sort_selected = R.drawable.apk_install_sort_selected;
        public static int apk_install_sort = R.drawable.apk_install_sort;
        public static int apk_install_preinstall = R.drawable.apk_install_preinstall;
        public static int apk_install_buy_besk = R.drawable.apk_install_buy_besk;
        public static int apk_commend_off = R.drawable.apk_commend_off;
        public static int apk_commend_on = R.drawable.apk_commend_on;
        public static int arrow_s_light = R.drawable.arrow_s_light;
        public static int navic_settings_icon_02 = R.drawable.navic_settings_icon_02;
        public static int navic_settings_icon_01 = R.drawable.navic_settings_icon_01;
        public static int navic_guideset_86_btnpress = R.drawable.navic_guideset_86_btnpress;
        public static int navic_guideset_86_btn = R.drawable.navic_guideset_86_btn;
        public static int export_switch = R.drawable.export_switch;
        public static int export_btn = R.drawable.export_btn;
        public static int amplification_bt = R.drawable.amplification_bt;
        public static int diy_effect = R.drawable.diy_effect;
        public static int diy_effect2 = R.drawable.diy_effect2;
        public static int diy_effect3 = R.drawable.diy_effect3;
        public static int diy_effect_layout0_c = R.drawable.diy_effect_layout0_c;
        public static int diy_effect_layout1_c = R.drawable.diy_effect_layout1_c;
        public static int diy_effect_layout2_c = R.drawable.diy_effect_layout2_c;
        public static int diy_effect_layout3_c = R.drawable.diy_effect_layout3_c;
        public static int diy_effect_layout4_c = R.drawable.diy_effect_layout4_c;
        public static int diy_effect_layout5_c = R.drawable.diy_effect_layout5_c;
        public static int diy_effect_layout6_c = R.drawable.diy_effect_layout6_c;
        public static int diy_effect_sub = R.drawable.diy_effect_sub;
        public static int diy_args_step = R.drawable.diy_args_step;
        public static int diy_args_extend = R.drawable.diy_args_extend;
        public static int diy_args_extend_off = R.drawable.diy_args_extend_off;
        public static int diy_args_extend_on = R.drawable.diy_args_extend_on;
        public static int ic_device_default = R.drawable.ic_device_default;
        public static int ic_chromecast = R.drawable.ic_chromecast;
        public static int ic_roku = R.drawable.ic_roku;
        public static int ic_other_device = R.drawable.ic_other_device;
        public static int ic_lg = R.drawable.ic_lg;
        public static int ic_bravia = R.drawable.ic_bravia;
        public static int ic_samsung = R.drawable.ic_samsung;
        public static int ic_custom_service = R.drawable.ic_custom_service;
        public static int ic_fire_tv = R.drawable.ic_fire_tv;
        public static int ic_channel_device = R.drawable.ic_channel_device;
        public static int ic_plain_service = R.drawable.ic_plain_service;
        public static int ic_panasonic = R.drawable.ic_panasonic;
        public static int ic_alt_service = R.drawable.ic_alt_service;
        public static int ic_device_generic = R.drawable.ic_device_generic;
    }

    /**
     * View and menu identifiers taken from R.id, usable with findViewById or when matching menu
     * item ids.
     */
    public static final class Id {
        public static int trackName = R.id.text_title;
        public static int trackRadio = R.id.radio_button;
        public static int urlView = R.id.urlView;
        public static int image_device = R.id.image_device;
        public static int button_cancel = R.id.button_cancel;
        public static int text_title = R.id.text_title;
        public static int text_url = R.id.text_url;
        public static int trackType = R.id.track_type;

        public static int thumbnail = R.id.thumbnail;
        public static int line1 = R.id.line1;
        public static int desc = R.id.desc;
        public static int source = R.id.source;
        public static int owner = R.id.owner;
        public static int owner2 = R.id.owner2;
        public static int item_layout = R.id.item_layout;
        public static int button = R.id.button;
        public static int mix = R.id.mix;
        public static int top_bar = R.id.top_bar;
        public static int mainView = R.id.mainView;
        public static int tryAgainBtn = R.id.tryAgainBtn;
        public static int checkController = R.id.checkController;
        public static int audio_preset = R.id.audio_preset;
        public static int help = R.id.help;
        public static int settings = R.id.settings;
        public static int playToggleBtn = R.id.playToggleBtn;
        public static int playQueue = R.id.playQueue;
        public static int bottom_bar = R.id.bottom_bar;
        public static int _toolbar = R.id._toolbar;
        public static int menu_playlist = R.id.menu_playlist;
        public static int menu_recents = R.id.menu_recents;
        public static int menu_queue = R.id.menu_queue;
        public static int menu_history = R.id.menu_history;
        public static int mediaRouterButton = R.id.mediaRouterButton;
        public static int viewPagerTab = R.id.viewPagerTab;
        public static int appbar = R.id.appbar;
        public static int fab = R.id.fab;
        public static int contentView = R.id.contentView;
        public static int clear = R.id.clear;
        public static int adView = R.id.adView;
        public static int track_info = R.id.track_info;
        public static int btnDevices = R.id.btnDevices;
        public static int play_manager_btn = R.id.play_manager_btn;
        public static int force_download_info = R.id.force_download_info;
        public static int subtitle_label = R.id.subtitle_label;
        public static int list = R.id.list;
        public static int edt_paste = R.id.edt_paste;
        public static int box_skip = R.id.box_skip;
        public static int box_repeat = R.id.box_repeat;
        public static int box_shuffle = R.id.box_shuffle;
        public static int list_container = R.id.list_container;
        public static int txt_total_time = R.id.txt_total_time;
        public static int txt_current_time = R.id.txt_current_time;
        public static int txt_progress_total_time = R.id.txt_progress_total_time;
        public static int touch_lock = R.id.touch_lock;
        public static int group_view = R.id.group_view;
        public static int seek_bar = R.id.seek_bar;
        public static int again = R.id.again;
        public static int quit = R.id.quit;
        public static int pause = R.id.pause;
        public static int download_progress = R.id.download_progress;
        public static int download_item_status = R.id.download_item_status;
        public static int download_item_name = R.id.download_item_name;
        public static int txt_total = R.id.txt_total;
        public static int download_item = R.id.download_item;
        public static int step_end = R.id.step_end;
        public static int step = R.id.step;
        public static int export_audio_snap = R.id.export_audio_snap;
        public static int export_audio = R.id.export_audio;
        public static int export_video_snap = R.id.export_video_snap;
        public static int export_video = R.id.export_video;
        public static int audio_sub_view = R.id.audio_sub_view;
        public static int audio_source_list = R.id.audio_source_list;
        public static int audio_source_view = R.id.audio_source_view;
        public static int audio_output_list = R.id.audio_output_list;
        public static int audio_output_view = R.id.audio_output_view;
        public static int audio_out_view = R.id.audio_out_view;
        public static int audio_in_view = R.id.audio_in_view;
        public static int audio_mode2 = R.id.audio_mode2;
        public static int audio_mode = R.id.audio_mode;
        public static int menu_favorite = R.id.menu_favorite;
        public static int menu_cloud = R.id.menu_cloud;
        public static int menu_brand = R.id.menu_brand;
        public static int menu_album = R.id.menu_album;
        public static int menu_artist = R.id.menu_artist;
        public static int menu_title = R.id.menu_title;
        public static int menu_audio = R.id.menu_audio;
        public static int menu_video = R.id.menu_video;
        /**
         * Fields named id_ followed by a number hold that literal number instead of an R
         * reference, so they do not follow R when resources are regenerated.
         */
        public static int id_2131362136 = 2131362136;
        public static int music_live = R.id.music_live;
        public static int menu_love = R.id.menu_love;
        public static int network_audio = R.id.network_audio;
        public static int menu_player = R.id.menu_player;
        public static int network_source = R.id.network_source;
        public static int menu_open_url = R.id.menu_open_url;
        public static int force_play_konaplay = R.id.force_play_konaplay;
        public static int menu_open_file = R.id.menu_open_file;
        public static int force_download_konaplay = R.id.force_download_konaplay;
        public static int menu_open_norma = R.id.menu_open_norma;
        public static int pass_off = R.id.pass_off;
        public static int menu_open_subtitle = R.id.menu_open_subtitle;
        public static int pass_no = R.id.pass_no;
        public static int menu_open_music = R.id.menu_open_music;
        public static int pass_yes = R.id.pass_yes;
        public static int menu_open_video = R.id.menu_open_video;
        public static int force_name_2 = R.id.force_name_2;
        public static int menu_open_none = R.id.menu_open_none;
        public static int force_name_1 = R.id.force_name_1;
        public static int menu_open_content = R.id.menu_open_content;
        public static int show_pass = R.id.show_pass;
        public static int player_bar = R.id.player_bar;
        public static int pass_1 = R.id.pass_1;
        public static int ad_view = R.id.ad_view;
        public static int pass_2 = R.id.pass_2;
        public static int volume_view_auto = R.id.volume_view_auto;
        public static int pass_3 = R.id.pass_3;
        public static int volume_view = R.id.volume_view;
        public static int pass_4 = R.id.pass_4;
        public static int more_menu = R.id.more_menu;
        public static int layout_pass = R.id.layout_pass;
        public static int player_repeat_view = R.id.player_repeat_view;
        public static int empty_view = R.id.empty_view;
        public static int player_shuffle_view = R.id.player_shuffle_view;
        public static int download_item_2 = R.id.download_item_2;
        public static int group_auto_balance = R.id.group_auto_balance;
        public static int download_item_1 = R.id.download_item_1;
        public static int logo_view = R.id.logo_view;
        public static int setup_view_layout = R.id.setup_view_layout;
        public static int txt_position = R.id.txt_position;
        public static int setup_view = R.id.setup_view;
        public static int title_view = R.id.title_view;
        public static int contact_view_layout = R.id.contact_view_layout;
        public static int album_view = R.id.album_view;
        public static int contact_view = R.id.contact_view;
        public static int btn_balance = R.id.btn_balance;
        public static int btn_save_icon = R.id.btn_save_icon;
        public static int num_view = R.id.num_view;
        public static int progress_bar2 = R.id.progress_bar2;
        public static int play_time_view = R.id.play_time_view;
        public static int first_timer = R.id.first_timer;
        public static int move_lyrics_request_id = R.id.move_lyrics_request_id;
        /**
         * The literal ids here must match the identifiers aapt assigns; after resources are added
         * or removed, these numbers can point at a different view or at nothing.
         */
        public static int id_2131362440 = 2131362440;
        public static int id_2131362457 = 2131362457;
        public static int id_2131362459 = 2131362459;
        public static int id_2131362661 = 2131362661;
        public static int id_2131362662 = 2131362662;
        public static int id_2131362663 = 2131362663;
        public static int id_2131362683 = 2131362683;
        public static int id_2131362685 = 2131362685;
        public static int id_2131362693 = 2131362693;
        public static int id_2131362697 = 2131362697;
        public static int id_2131362698 = 2131362698;
        public static int id_2131362711 = 2131362711;
        public static int id_2131362749 = 2131362749;
        public static int id_2131362750 = 2131362750;
        public static int id_2131362782 = 2131362782;
        public static int id_2131362783 = 2131362783;
        public static int id_2131362785 = 2131362785;
        public static int id_2131362786 = 2131362786;
        public static int id_2131362787 = 2131362787;
        public static int id_2131362806 = 2131362806;
        public static int id_2131362807 = 2131362807;
        public static int id_2131362809 = 2131362809;
        public static int id_2131362851 = 2131362851;
        public static int id_2131362852 = 2131362852;
        public static int id_2131362853 = 2131362853;
        public static int actionBarBack = R.id.actionBarBack;
        public static int actionBarCorner = R.id.actionBarCorner;
        public static int actionBarMore = R.id.actionBarMore;
        public static int actionBarSearch = R.id.actionBarSearch;
        public static int actionBarSettings = R.id.actionBarSettings;
        public static int actionBarTitle = R.id.actionBarTitle;
        public static int actionButton = R.id.actionButton;
        public static int action_button = R.id.action_button;
        public static int albumText = R.id.albumText;
        public static int artistImage = R.id.artistImage;
        public static int artistText = R.id.artistText;
        public static int artworkView = R.id.artworkView;
        public static int backButton = R.id.backButton;
        public static int backgroundImage = R.id.backgroundImage;
        public static int btnAction = R.id.btnAction;
        public static int btnBack = R.id.btnBack;
        public static int btnLive = R.id.btnLive;
        public static int btnNext = R.id.btnNext;
        public static int btnPlayPause = R.id.btnPlayPause;
        public static int btnRepeat = R.id.btnRepeat;
        public static int btnShuffle = R.id.btnShuffle;
        public static int btnStop = R.id.btnStop;
        public static int btnPrevious = R.id.btnPrevious;
        public static int btnRewind = R.id.btnRewind;
        public static int btnFastForward = R.id.btnFastForward;
        public static int textTitle = R.id.textTitle;
        public static int imageAlbumArt = R.id.imageAlbumArt;
        public static int btnSubmit = R.id.btnSubmit;
        public static int btnVolume = R.id.btnVolume;
        public static int btnZoom = R.id.btnZoom;
        public static int cancelButton = R.id.cancelButton;
        public static int castButton = R.id.castButton;
        public static int check_box = R.id.check_box;
        public static int closeAppButton = R.id.closeAppButton;
        public static int closeButton = R.id.closeButton;
        public static int color_text = R.id.color_text;
        public static int contentLayout = R.id.contentLayout;
        public static int controlsContainer = R.id.controlsContainer;
        public static int coverImage = R.id.coverImage;
        public static int coverView = R.id.coverView;
        public static int cover_image = R.id.cover_image;
        public static int descriptionText = R.id.descriptionText;
        public static int doneButton = R.id.doneButton;
        public static int downloadButton = R.id.downloadButton;
        public static int dpadButton = R.id.dpadButton;
        public static int durationText = R.id.durationText;
        public static int edit_text = R.id.edit_text;
        public static int eighth_action = R.id.eighth_action;
        public static int eighth_text = R.id.eighth_text;
        public static int equalizerButton = R.id.equalizerButton;
        public static int equalizerView = R.id.equalizerView;
        public static int extra_button = R.id.extra_button;
        public static int favoriteButton = R.id.favoriteButton;
        public static int fifth_action = R.id.fifth_action;
        public static int fifth_button = R.id.fifth_button;
        public static int fifth_image = R.id.fifth_image;
        public static int fifth_image_button = R.id.fifth_image_button;
        public static int fifth_text = R.id.fifth_text;
        public static int firstButton = R.id.firstButton;
        public static int first_action = R.id.first_action;
        public static int first_button = R.id.first_button;
        public static int first_check_box = R.id.first_check_box;
        public static int first_container = R.id.first_container;
        public static int first_form_button = R.id.first_form_button;
        public static int first_image = R.id.first_image;
        public static int first_image_button = R.id.first_image_button;
        public static int first_label = R.id.first_label;
        public static int first_layout = R.id.first_layout;
        public static int first_number_picker = R.id.first_number_picker;
        public static int first_panel = R.id.first_panel;
        public static int first_picker = R.id.first_picker;
        public static int first_spinner = R.id.first_spinner;
        public static int first_text = R.id.first_text;
        public static int first_title = R.id.first_title;
        public static int footerLayout = R.id.footerLayout;
        public static int footer_text = R.id.footer_text;
        public static int formMessage = R.id.formMessage;
        public static int form_first_button = R.id.form_first_button;
        public static int form_first_image_view = R.id.form_first_image_view;
        public static int form_first_spinner = R.id.form_first_spinner;
        public static int form_first_text_view = R.id.form_first_text_view;
        public static int form_fourth_button = R.id.form_fourth_button;
        public static int form_image_button = R.id.form_image_button;
        public static int form_second_button = R.id.form_second_button;
        public static int form_second_image_view = R.id.form_second_image_view;
        public static int form_second_spinner = R.id.form_second_spinner;
        public static int form_second_text_view = R.id.form_second_text_view;
        public static int form_third_button = R.id.form_third_button;
        public static int fourth_action = R.id.fourth_action;
        public static int fourth_button = R.id.fourth_button;
        public static int fourth_image = R.id.fourth_image;
        public static int fourth_image_button = R.id.fourth_image_button;
        public static int fourth_text = R.id.fourth_text;
        public static int grid_view = R.id.grid_view;
        public static int header_image = R.id.header_image;
        public static int icon = R.id.icon;
        public static int iconSecond = R.id.iconSecond;
        public static int iconThird = R.id.iconThird;
        public static int iconView = R.id.iconView;
        public static int icon_image_view = R.id.icon_image_view;
        public static int icon_text_view = R.id.icon_text_view;
        public static int idlePauseButton = R.id.idlePauseButton;
        public static int image = R.id.image;
        public static int imageButton = R.id.imageButton;
        public static int imageView = R.id.imageView;
        public static int image_left = R.id.image_left;
        public static int image_list_first_image_button = R.id.image_list_first_image_button;
        public static int image_list_second_image_button = R.id.image_list_second_image_button;
        public static int image_right = R.id.image_right;
        public static int inputAuthPass = R.id.inputAuthPass;
        public static int inputAuthUser = R.id.inputAuthUser;
        public static int inputHost = R.id.inputHost;
        public static int inputPort = R.id.inputPort;
        public static int itemSubtitle = R.id.itemSubtitle;
        public static int itemTitle = R.id.itemTitle;
        public static int item_list = R.id.item_list;
        public static int layout = R.id.layout;
        public static int list_panel_first_button = R.id.list_panel_first_button;
        public static int list_panel_second_button = R.id.list_panel_second_button;
        public static int list_view = R.id.list_view;
        public static int loadingSpinner = R.id.loadingSpinner;
        public static int logoPlayer = R.id.logoPlayer;
        public static int loopModeButton = R.id.loopModeButton;
        public static int lyricsButton = R.id.lyricsButton;
        public static int lyricsText = R.id.lyricsText;
        public static int menuButton = R.id.menuButton;
        public static int messageText = R.id.messageText;
        public static int messageView = R.id.messageView;
        public static int moreButton = R.id.moreButton;
        public static int negativeButton = R.id.negativeButton;
        public static int negative_button = R.id.negative_button;
        public static int nextButton = R.id.nextButton;
        public static int nextImage = R.id.nextImage;
        public static int ninth_text = R.id.ninth_text;
        public static int panel_first_image_button = R.id.panel_first_image_button;
        public static int panel_list = R.id.panel_list;
        public static int panel_second_image_button = R.id.panel_second_image_button;
        public static int panel_third_image_button = R.id.panel_third_image_button;
        public static int pauseButton = R.id.pauseButton;
        public static int pbLoading = R.id.pbLoading;
        public static int playButton = R.id.playButton;
        public static int playPauseButton = R.id.playPauseButton;
        public static int playbackButton = R.id.playbackButton;
        public static int positiveButton = R.id.positiveButton;
        public static int positive_button = R.id.positive_button;
        public static int prevButton = R.id.prevButton;
        public static int previousButton = R.id.previousButton;
        public static int progressBar = R.id.progressBar;
        public static int progressContainer = R.id.progressContainer;
        public static int progressIndicator = R.id.progressIndicator;
        public static int progressSubtitle = R.id.progressSubtitle;
        public static int progress_bar = R.id.progress_bar;
        public static int queueButton = R.id.queueButton;
        public static int radio_button = R.id.radio_button;
        public static int recyclerView = R.id.recyclerView;
        public static int recycler_button = R.id.recycler_button;
        public static int recycler_second_button = R.id.recycler_second_button;
        public static int recycler_view = R.id.recycler_view;
        public static int repeatButton = R.id.repeatButton;
        public static int rewindButton = R.id.rewindButton;
        public static int scroll_button = R.id.scroll_button;
        public static int scroll_fifth_text_view = R.id.scroll_fifth_text_view;
        public static int scroll_first_text_view = R.id.scroll_first_text_view;
        public static int scroll_fourth_text_view = R.id.scroll_fourth_text_view;
        public static int scroll_image_view = R.id.scroll_image_view;
        public static int scroll_second_text_view = R.id.scroll_second_text_view;
        public static int scroll_third_text_view = R.id.scroll_third_text_view;
        public static int searchBackButton = R.id.searchBackButton;
        public static int searchCloseButton = R.id.searchCloseButton;
        public static int searchEdit = R.id.searchEdit;
        public static int secondButton = R.id.secondButton;
        public static int secondInputEdit = R.id.secondInputEdit;
        public static int second_action = R.id.second_action;
        public static int second_button = R.id.second_button;
        public static int second_check_box = R.id.second_check_box;
        public static int second_container = R.id.second_container;
        public static int second_form_button = R.id.second_form_button;
        public static int second_image = R.id.second_image;
        public static int second_image_button = R.id.second_image_button;
        public static int second_label = R.id.second_label;
        public static int second_layout = R.id.second_layout;
        public static int second_number_picker = R.id.second_number_picker;
        public static int second_panel = R.id.second_panel;
        public static int second_picker = R.id.second_picker;
        public static int second_spinner = R.id.second_spinner;
        public static int second_text = R.id.second_text;
        public static int seekBar = R.id.seekBar;
        public static int seek_bar_button = R.id.seek_bar_button;
        public static int seek_bar_title = R.id.seek_bar_title;
        public static int select_box = R.id.select_box;
        public static int settingsButton = R.id.settingsButton;
        public static int settings_button = R.id.settings_button;
        public static int seventh_action = R.id.seventh_action;
        public static int seventh_text = R.id.seventh_text;
        public static int shareButton = R.id.shareButton;
        public static int shuffleButton = R.id.shuffleButton;
        public static int shuffleImage = R.id.shuffleImage;
        public static int sixth_action = R.id.sixth_action;
        public static int sixth_button = R.id.sixth_button;
        public static int sixth_image = R.id.sixth_image;
        public static int sixth_image_button = R.id.sixth_image_button;
        public static int sixth_text = R.id.sixth_text;
        public static int sleepButton = R.id.sleepButton;
        public static int spin_kit = R.id.spin_kit;
        public static int spin_kit_button = R.id.spin_kit_button;
        public static int spinner = R.id.spinner;
        public static int stopButton = R.id.stopButton;
        public static int subtitleView = R.id.subtitleView;
        public static int subtitle_text = R.id.subtitle_text;
        public static int swEnable = R.id.swEnable;
        public static int switch_view = R.id.switch_view;
        public static int tabLayout = R.id.tabLayout;
        public static int text = R.id.text;
        public static int text_view = R.id.text_view;
        public static int themeButton = R.id.themeButton;
        public static int third_action = R.id.third_action;
        public static int third_button = R.id.third_button;
        public static int third_image = R.id.third_image;
        public static int third_image_button = R.id.third_image_button;
        public static int third_number_picker = R.id.third_number_picker;
        public static int third_picker = R.id.third_picker;
        public static int third_spinner = R.id.third_spinner;
        public static int third_text = R.id.third_text;
        public static int thumbnailView = R.id.thumbnailView;
        public static int timerButton = R.id.timerButton;
        public static int title = R.id.title;
        public static int titleText = R.id.titleText;
        public static int titleView = R.id.titleView;
        public static int toolbar_layout = R.id.toolbar_layout;
        public static int topContainer = R.id.topContainer;
        public static int viewAlbumButton = R.id.viewAlbumButton;
        public static int viewPager = R.id.viewPager;
        public static int volumeButton = R.id.volumeButton;
        public static int recycler = R.id.recycler;
        public static int title_text = R.id.title_text;
    }

    /**
     * Layout resource identifiers taken from R.layout, used when inflating views.
     */
    public static final class Layout {
        public static int audioTrackRow = R.layout.track_item;
        public static int playingDialog = R.layout.playing_dialog;
        public static int dialog_cast_loading = R.layout.dialog_cast_loading;
        public static int row = R.layout.media_track_row;
        public static int notificationLayout = R.layout.player_notification;
        public static int notificationLayoutExpanded = R.layout.player_notification_expanded;

        public static int konaplayer_advertise_item2 = R.layout.konaplayer_advertise_item2;
        public static int konaplayer_advertise_item = R.layout.konaplayer_advertise_item;
        public static int item_discover_ad = R.layout.item_discover_ad;
        public static int list_item = R.layout.list_item;
        public static int list_group = R.layout.list_group;
        public static int item_controller = R.layout.item_controller;
        public static int music_player_controller = R.layout.music_player_controller;
        public static int music_empty_list = R.layout.music_empty_list;
        public static int item_player_bottom = R.layout.item_player_bottom;
        public static int item_numbers = R.layout.item_numbers;
        public static int item_setup_badge = R.layout.item_setup_badge;
        public static int item_konaplay_category = R.layout.item_konaplay_category;
        public static int load_item_w = R.layout.load_item_w;
        public static int load_item_ex = R.layout.load_item_ex;
        public static int subtitle_update = R.layout.subtitle_update;
        public static int player_head_text = R.layout.player_head_text;
        public static int player_banner_item = R.layout.player_banner_item;
        public static int playback_control = R.layout.playback_control;
        public static int music_sub_view = R.layout.music_sub_view;
        public static int interstitial_ad = R.layout.interstitial_ad;
        public static int subtitle_update_layout = R.layout.subtitle_update_layout;
        public static int subtitle_overscreen_layout = R.layout.subtitle_overscreen_layout;
        public static int subtitle_bg_layout = R.layout.subtitle_bg_layout;
        public static int subtitle_bg = R.layout.subtitle_bg;
        public static int subtitle_bg_item = R.layout.subtitle_bg_item;
        public static int setup_force_password_dialog = R.layout.setup_force_password_dialog;
        public static int setup_audio_preset = R.layout.setup_audio_preset;
        public static int setup_audio_out_device = R.layout.setup_audio_out_device;
        public static int setup_audio_in_device = R.layout.setup_audio_in_device;
        public static int setup_about_dialog = R.layout.setup_about_dialog;
        public static int setup_about = R.layout.setup_about;
        public static int screen_slide = R.layout.screen_slide;
        public static int playerview = R.layout.playerview;
        public static int playball_ad = R.layout.playball_ad;
        public static int player_recent = R.layout.player_recent;
        public static int play_touch = R.layout.play_touch;
        public static int play_subtitle = R.layout.play_subtitle;
        public static int play_more = R.layout.play_more;
        public static int navi_setdialog_big = R.layout.navi_setdialog_big;
        public static int navi_cursor_help = R.layout.navi_cursor_help;
        public static int main_play = R.layout.main_play;
        public static int main_about = R.layout.main_about;
        public static int loading = R.layout.loading;
        public static int konaplayer_no_advertise_item = R.layout.konaplayer_no_advertise_item;
        public static int diy_audio_effects = R.layout.diy_audio_effects;
        public static int actionBar = R.layout.action_bar;
        public static int album_page = R.layout.album_page;
        public static int buttonStrip = R.layout.button_strip;
        public static int check_list = R.layout.check_list;
        public static int detail_form = R.layout.detail_form;
        public static int detail_page = R.layout.detail_page;
        public static int formDialog = R.layout.form_dialog;
        public static int framedList = R.layout.framed_list;
        public static int icon_row = R.layout.icon_row;
        public static int icon_text = R.layout.icon_text;
        public static int image_list = R.layout.image_list;
        public static int image_text = R.layout.image_text;
        public static int itemRow = R.layout.item_row_databinding2;
        public static int item_info = R.layout.item_info;
        public static int list_dialog = R.layout.list_dialog_databinding2;
        public static int list_panel = R.layout.list_panel;
        public static int loadingBar = R.layout.loading_bar;
        public static int loading_item = R.layout.loading_item;
        public static int miniPlayer = R.layout.mini_player;
        public static int picker_panel = R.layout.picker_panel;
        public static int picker_settings = R.layout.picker_settings;
        public static int playerControls = R.layout.player_controls_databinding22;
        public static int playerSheet = R.layout.player_sheet;
        public static int player_controls = R.layout.player_controls_databinding2;
        public static int progressHeader = R.layout.progress_header;
        public static int progressOverlay = R.layout.progress_overlay;
        public static int radio_row = R.layout.radio_row;
        public static int recycler = R.layout.recycler_databinding2;
        public static int recycler_panel = R.layout.recycler_panel;
        public static int scrollActions = R.layout.scroll_actions;
        public static int scrollPanel = R.layout.scroll_panel_databinding2;
        public static int scroll_form = R.layout.scroll_form;
        public static int scroll_panel = R.layout.scroll_panel;
        public static int scroll_text = R.layout.scroll_text;
        public static int searchList = R.layout.search_list;
        public static int seek_bar_panel = R.layout.seek_bar_panel;
        public static int settingsForm = R.layout.settings_form;
        public static int spin_kit_color = R.layout.spin_kit_color;
        public static int spin_kit_image = R.layout.spin_kit_image;
        public static int spin_kit_row = R.layout.spin_kit_row;
        public static int spin_kit_text = R.layout.spin_kit_text;
        public static int spinnerImage = R.layout.spinner_image;
        public static int spinnerImageAlt = R.layout.spinner_image_alt;
        public static int spinner_panel = R.layout.spinner_panel;
        public static int switch_item = R.layout.switch_item;
        public static int tabsPager = R.layout.tabs_pager;
        public static int toolbarControls = R.layout.toolbar_controls;
        public static int trackInfo = R.layout.track_info;
        public static int list = R.layout.list;
        public static int seek_bar = R.layout.seek_bar;
    }

    /**
     * Raw resource identifiers taken from R.raw.
     */
    public static final class Raw {

        public static int bt_pre = R.raw.bt_pre;
        public static int bt_next = R.raw.bt_next;
        public static int bnt_con = R.raw.bnt_con;
    }

    /**
     * Integer resource identifiers; each field holds the resource id, so the configured value has
     * to be read through Resources.getInteger.
     */
    public static final class Integer {

        public static int config_mediaColumnSpanHandset = R.integer.config_mediaColumnSpanHandset;
        /**
         * This is the id of the resource, not the Play services version number itself.
         */
        public static int google_play_services_version = R.integer.google_play_services_version;
        public static int def_popwin_time = R.integer.def_popwin_time;
        public static int def_music_next_time = R.integer.def_music_next_time;
        public static int def_num_5 = R.integer.def_num_5;
        public static int def_np_update_time = R.integer.def_np_update_time;
        public static int ad_fail = R.integer.ad_fail;
    }

    /**
     * Boolean resource identifiers; read the value through Resources.getBoolean.
     */
    public static final class Bool {

        public static int allow_no = R.bool.allow_no;
    }

    /**
     * String resource identifiers taken from R.string; the class name avoids a clash with
     * java.lang.String.
     */
    /** String identifiers of the Wi-Fi (5 GHz) advice dialog. */
    public static final class ACS {
        public static int wifi_settings = R.string.wifi_settings;
        public static int wifi_message = R.string.wifi_message;
    }

    public static final class Strings {
        public static int audioMessage = R.string.audio_track_select;
        public static int dialogTitle = R.string.webos_pairing_title;
        public static int mediaMessage = R.string.media_track_select;
        public static int castTemplate = R.string.cast_template;
        public static int browserHint = R.string.browser_hint;

        public static int add_text = R.string.add_text;
        public static int add_lyrics = R.string.add_lyrics;
        public static int add_audio = R.string.add_audio;
        public static int add_content = R.string.add_content;
        public static int move_text = R.string.move_text;
        public static int move_lyrics_request = R.string.move_lyrics_request;
        public static int move_audio_only = R.string.move_audio_only;
        public static int remove_subtitles_request = R.string.remove_subtitles_request;
        public static int remove_lyrics_request = R.string.remove_lyrics_request;
        public static int remove_audio = R.string.remove_audio;
        public static int remove_content = R.string.remove_content;
        public static int remove = R.string.remove;
        public static int cancel = R.string.cancel;
        public static int add = R.string.add;
        public static int ok = R.string.ok;
        public static int msg_audio_preset_remove_1 = R.string.msg_audio_preset_remove_1;
        public static int msg_audio_preset_remove_0 = R.string.msg_audio_preset_remove_0;
        public static int empty = R.string.empty;
        public static int download = R.string.download;
        public static int save = R.string.save;
        public static int setup = R.string.setup;
        public static int state_searching_8 = R.string.state_searching_8;
        public static int state_searching_7 = R.string.state_searching_7;
        public static int state_searching_5 = R.string.state_searching_5;
        public static int state_searching_4 = R.string.state_searching_4;
        public static int state_searching_2 = R.string.state_searching_2;
        public static int state_searching = R.string.state_searching;
        public static int stopped = R.string.stopped;
        public static int ms_480 = R.string.ms_480;
        public static int ok_slow2 = R.string.ok_slow2;
        public static int start = R.string.start;
        public static int touch_here_return = R.string.touch_here_return;
        public static int title_name = R.string.title_name;
        public static int ms_720 = R.string.ms_720;
        public static int ms_540 = R.string.ms_540;
        public static int ms_video = R.string.ms_video;
        public static int music_ad_ok = R.string.music_ad_ok;
        public static int music_ad_info = R.string.music_ad_info;
        public static int music_tip = R.string.music_tip;
        public static int music_live = R.string.music_live;
        public static int music_audio = R.string.music_audio;
        public static int music_net = R.string.music_net;
        public static int move_text1 = R.string.move_text1;
        public static int open_url = R.string.open_url;
        public static int no_movie = R.string.no_movie;
        public static int music_info = R.string.music_info;
        public static int title_loved = R.string.title_loved;
        public static int fileterNone = R.string.fileterNone;
        public static int fileterVideo = R.string.fileterVideo;
        public static int fileterAudio = R.string.fileterAudio;
        public static int title_text = R.string.title_text;
        public static int title_audio = R.string.title_audio;
        public static int title_video = R.string.title_video;
        public static int setup_audio_inoutrequest_s = R.string.setup_audio_inoutrequest_s;
        public static int setup_audio_inoutrequest_i = R.string.setup_audio_inoutrequest_i;
        public static int title_get_skip = R.string.title_get_skip;
        public static int title_get_repeat = R.string.title_get_repeat;
        public static int title_get_shuffle = R.string.title_get_shuffle;
        public static int title_get_err3 = R.string.title_get_err3;
        public static int title_get_err2 = R.string.title_get_err2;
        public static int title_get_err1 = R.string.title_get_err1;
        public static int title_get_err = R.string.title_get_err;
        public static int refresh = R.string.refresh;
        public static int remove_lyrics = R.string.remove_lyrics;
        public static int remove_audio_only = R.string.remove_audio_only;
        public static int remove_subtitles = R.string.remove_subtitles;
        public static int preparing = R.string.preparing;
        public static int app_name = R.string.app_name;
        public static int menu_history = R.string.menu_history;
        public static int title_recents = R.string.title_recents;
        public static int no_network_connection = R.string.no_network_connection;
        public static int network_msg = R.string.network_msg;
        public static int title_play_lists = R.string.title_play_lists;
        public static int kona_network_error = R.string.kona_network_error;
        public static int setup_password_change = R.string.setup_password_change;
        public static int network_setting_info = R.string.network_setting_info;
        public static int network_setting_name = R.string.network_setting_name;
        public static int network_menu_text2 = R.string.network_menu_text2;
        /**
         * A literal string id; unlike the R-based fields around it, it can go stale when string
         * resources change.
         */
        public static int string_2131952164 = 2131952164;
        public static int title_favorite = R.string.title_favorite;
        public static int network_menu_text1 = R.string.network_menu_text1;
        public static int title_cloud = R.string.title_cloud;
        public static int network_menu_konaplay2904 = R.string.network_menu_konaplay2904;
        public static int title_brand = R.string.title_brand;
        public static int network_menu_konaplay2903 = R.string.network_menu_konaplay2903;
        public static int title_album = R.string.title_album;
        public static int network_menu_konaplay2902 = R.string.network_menu_konaplay2902;
        public static int title_artist = R.string.title_artist;
        public static int network_menu_konaplay2901 = R.string.network_menu_konaplay2901;
        public static int title_settings = R.string.title_settings;
        public static int network_menu_name4 = R.string.network_menu_name4;
        public static int pass_btn_text1 = R.string.pass_btn_text1;
        public static int network_menu_name3 = R.string.network_menu_name3;
        public static int pass_btn_text0 = R.string.pass_btn_text0;
        public static int network_menu_name2 = R.string.network_menu_name2;
        public static int force_name2 = R.string.force_name2;
        public static int network_menu_name1 = R.string.network_menu_name1;
        public static int force_name1 = R.string.force_name1;
        public static int move_lyrics_request_id = R.string.move_lyrics_request_id;
        public static int pass_btn_text2 = R.string.pass_btn_text2;
        public static int moive_return_konaplay = R.string.moive_return_konaplay;
        public static int force_search = R.string.force_search;
        public static int moive_return_cast = R.string.moive_return_cast;
        public static int scan_warm = R.string.scan_warm;
        public static int internet = R.string.internet;
        public static int pass_dns_s = R.string.pass_dns_s;
        public static int lock_loschk = R.string.lock_loschk;
        public static int pass_setname = R.string.pass_setname;
        public static int group_setname2 = R.string.group_setname2;
        public static int more_install_backup = R.string.more_install_backup;
        public static int group_setname = R.string.group_setname;
        public static int more_install_back = R.string.more_install_back;
        public static int group_s5 = R.string.group_s5;
        public static int more_install_later = R.string.more_install_later;
        public static int group_s4 = R.string.group_s4;
        public static int more_install_update = R.string.more_install_update;
        public static int group_s3 = R.string.group_s3;
        public static int setup_dixboxservice = R.string.setup_dixboxservice;
        public static int group_s2 = R.string.group_s2;
        public static int setup_dixbox = R.string.setup_dixbox;
        public static int group_s1 = R.string.group_s1;
        public static int setup_netinfo = R.string.setup_netinfo;
        public static int diy_acc = R.string.diy_acc;
        public static int setup_info = R.string.setup_info;
        public static int diy_last = R.string.diy_last;
        public static int error_connect = R.string.error_connect;
        public static int diy_change = R.string.diy_change;
        public static int diy_title_5 = R.string.diy_title_5;
        public static int diy_categry_tag = R.string.diy_categry_tag;
        public static int title_audioset = R.string.title_audioset;
        public static int diy_categry_sub = R.string.diy_categry_sub;
        /**
         * This run of literal string ids has gaps in its numbering, and none of the values follow
         * R when resources are regenerated.
         */
        public static int string_2131952225 = 2131952225;
        public static int string_2131952226 = 2131952226;
        public static int string_2131952227 = 2131952227;
        public static int string_2131952229 = 2131952229;
        public static int string_2131952230 = 2131952230;
        public static int string_2131952231 = 2131952231;
        public static int string_2131952232 = 2131952232;
        public static int string_2131952233 = 2131952233;
        public static int string_2131952234 = 2131952234;
        public static int string_2131952235 = 2131952235;
        public static int string_2131952236 = 2131952236;
        public static int string_2131952237 = 2131952237;
        public static int string_2131952238 = 2131952238;
        public static int string_2131952239 = 2131952239;
        public static int string_2131952240 = 2131952240;
        public static int string_2131952241 = 2131952241;
        public static int string_2131952242 = 2131952242;
        public static int string_2131952243 = 2131952243;
        public static int string_2131952244 = 2131952244;
        public static int string_2131952249 = 2131952249;
        public static int string_2131952250 = 2131952250;
        public static int string_2131952251 = 2131952251;
        public static int string_2131952252 = 2131952252;
        public static int string_2131952253 = 2131952253;
        public static int string_2131952254 = 2131952254;
        public static int loading = R.string.loading;
        public static int string_2131952290 = 2131952290;
        public static int string_2131952295 = 2131952295;
        public static int string_2131952296 = 2131952296;
        public static int string_2131952298 = 2131952298;
        public static int string_2131952300 = 2131952300;
        public static int string_2131952301 = 2131952301;
        public static int string_2131952302 = 2131952302;
        public static int string_2131952303 = 2131952303;
        public static int string_2131952304 = 2131952304;
        public static int string_2131952305 = 2131952305;
        public static int string_2131952307 = 2131952307;
        public static int string_2131952308 = 2131952308;
        public static int string_2131952309 = 2131952309;
        public static int string_2131952310 = 2131952310;
        public static int repeat_one = R.string.repeat_one;
        public static int repeat_all = R.string.repeat_all;
        public static int shuffle = R.string.shuffle;
    }

    /**
     * Style resource identifiers taken from R.style.
     */
    public static final class Style2 {

        public static int _about = R.style._about;
    }
}
