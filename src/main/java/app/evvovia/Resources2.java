package app.evvovia;

/**
 * Each nested class groups int resource IDs by kind. The values must match the IDs in the packaged
 * resource table, because a lookup with an ID that does not exist there fails at runtime, not at
 * compile time.
 */
public final class Resources2 {

    /**
     * These fields are not final, so they are not compile-time constants. They cannot be used as
     * switch case labels or annotation values, and code reading them gets whatever value is
     * current when it runs.
     */
    public static final class Attrs {
        public static int y = 2130772018;
        public static int z = 2130772016;
    }

    public static final class Dimens {

        public static int z = 2131099678;
        public static int y = 2131099687;
        public static int x = 2131099688;
        public static int w = 2131099803;
        public static int v = 2131099839;
        public static int u = 2131099841;
        public static int t = 2131099842;
        public static int s = 2131099843;
        public static int r = 2131099844;
        public static int q = 2131100507;
        public static int p = 2131100508;
        public static int o = 2131100509;
        public static int n = 2131100549;
        public static int m = 2131100550;
        public static int l = 2131100567;
    }

    public static final class Drawables {
        public static int z = 2131230840;
        public static int y = 2131230875;
        public static int x = 2131230903;
        public static int w = 2131230907;
        public static int v = 2131230914;
        public static int u = 2131230915;
        public static int t = 2131231175;
        public static int s = 2131231179;
        public static int r = 2131231485;
        public static int q = 2131231546;
        public static int p = 2131231549;
        public static int o = 2131231550;
        public static int n = 2131231551;
        public static int m = 2131231552;
        public static int l = 2131231557;
        public static int k = 2131231558;
        public static int j = 2131231559;
        public static int i = 2131231560;
        public static int h = 2131231563;
        public static int g = 2131231564;
        public static int f = 2131231567;
        public static int e = 2131231575;
        public static int d = 2131231576;
        public static int c = 2131231577;
        public static int b = 2131231578;
        public static int a = 2131231586;
    }

    /**
     * Field order here does not follow the numeric order of the values. Names and values are
     * paired one by one, so renaming or reordering a field without its value points callers at a
     * different view ID.
     */
    public static final class Ids {
        public static int A = 2131361932;
        public static int B = 2131361933;
        public static int C = 2131361936;
        public static int D = 2131361939;
        public static int E = 2131361945;
        public static int F = 2131361947;
        public static int G = 2131361948;
        public static int H = 2131361969;
        public static int I = 2131361970;
        public static int J = 2131362010;
        public static int K = 2131362023;
        public static int L = 2131362025;
        public static int M = 2131362033;
        public static int N = 2131362034;
        public static int O = 2131362035;
        public static int P = 2131362036;
        public static int Q = 2131362037;
        public static int R = 2131362038;
        public static int S = 2131362039;
        public static int T = 2131362040;
        public static int U = 2131362041;
        public static int V = 2131362042;
        public static int W = 2131362043;
        public static int X = 2131362044;
        public static int Y = 2131362045;
        public static int Z = 2131362046;
        public static int a = 2131361931;
        public static int b = 2131361930;
        public static int c = 2131361929;
        public static int d = 2131361928;
        public static int e = 2131361926;
        public static int f = 2131361914;
        public static int g = 2131361913;
        public static int h = 2131361912;
        public static int i = 2131361911;
        public static int j = 2131361908;
        public static int k = 2131361904;
        public static int l = 2131361890;
        public static int m = 2131361888;
        public static int n = 2131361887;
        public static int o = 2131361886;
        public static int p = 2131361883;
        public static int q = 2131361882;
        public static int r = 2131361881;
        public static int s = 2131361878;
        public static int t = 2131361875;
        public static int u = 2131361872;
        public static int v = 2131361871;
        public static int w = 2131361870;
        public static int x = 2131361862;
        public static int y = 2131361861;
        public static int z = 2131361860;
        public static int a0 = 2131362047;
        public static int b0 = 2131362048;
        public static int c0 = 2131362049;
        public static int d0 = 2131362052;
        public static int e0 = 2131362053;
        public static int f0 = 2131362054;
        public static int g0 = 2131362055;
        public static int h0 = 2131362056;
        public static int i0 = 2131362060;
        public static int j0 = 2131362063;
        public static int k0 = 2131362064;
        public static int l0 = 2131362068;
        public static int m0 = 2131362074;
        public static int n0 = 2131362075;
        public static int o0 = 2131362076;
        public static int p0 = 2131362078;
        public static int q0 = 2131362081;
        public static int r0 = 2131362085;
        public static int s0 = 2131362086;
        public static int t0 = 2131362087;
        public static int u0 = 2131362090;
        public static int v0 = 2131362091;
        public static int w0 = 2131362093;
        public static int x0 = 2131362098;
        public static int y0 = 2131362099;
        public static int z0 = 2131362101;
        public static int A0 = 2131362104;
        public static int B0 = 2131362106;
        public static int C0 = 2131362110;
        public static int D0 = 2131362111;
        public static int E0 = 2131362112;
        public static int F0 = 2131362113;
        public static int G0 = 2131362116;
        public static int H0 = 2131362117;
        public static int I0 = 2131362119;
        public static int J0 = 2131362121;
        public static int K0 = 2131362122;
        public static int L0 = 2131362125;
        public static int M0 = 2131362128;
        public static int N0 = 2131362259;
        public static int O0 = 2131362350;
        public static int P0 = 2131362352;
        public static int Q0 = 2131362354;
        public static int R0 = 2131362355;
        public static int S0 = 2131362382;
        public static int T0 = 2131362383;
        public static int U0 = 2131362384;
        public static int V0 = 2131362391;
        public static int W0 = 2131362392;
        public static int X0 = 2131362397;
        public static int Y0 = 2131362400;
        public static int Z0 = 2131362401;
        public static int a1 = 2131362403;
        public static int b1 = 2131362404;
        public static int c1 = 2131362425;
        public static int d1 = 2131362426;
        public static int e1 = 2131362428;
        public static int f1 = 2131362429;
        public static int g1 = 2131362430;
        public static int h1 = 2131362432;
        public static int i1 = 2131362436;
        public static int j1 = 2131362439;
        public static int k1 = 2131362441;
        public static int l1 = 2131362442;
        public static int m1 = 2131362443;
        public static int n1 = 2131362445;
        public static int o1 = 2131362446;
        public static int p1 = 2131362457;
        public static int q1 = 2131362459;
        public static int r1 = 2131362602;
        public static int s1 = 2131362603;
        public static int t1 = 2131362604;
        public static int u1 = 2131362605;
        public static int v1 = 2131362606;
        public static int w1 = 2131362607;
        public static int x1 = 2131362608;
        public static int y1 = 2131362609;
        public static int z1 = 2131362610;
        public static int A1 = 2131362611;
        public static int B1 = 2131362612;
        public static int C1 = 2131362613;
        public static int D1 = 2131362635;
        public static int E1 = 2131362636;
        public static int F1 = 2131362665;
        public static int G1 = 2131362666;
        public static int H1 = 2131362667;
        public static int I1 = 2131362668;
        public static int J1 = 2131362669;
        public static int K1 = 2131362670;
        public static int L1 = 2131362671;
        public static int M1 = 2131362679;
        public static int N1 = 2131362680;
        public static int O1 = 2131362683;
        public static int P1 = 2131362685;
        public static int Q1 = 2131362687;
        public static int R1 = 2131362691;
        public static int S1 = 2131362692;
        public static int T1 = 2131362697;
        public static int U1 = 2131362699;
        public static int V1 = 2131362700;
        public static int W1 = 2131362701;
        public static int X1 = 2131362702;
        public static int Y1 = 2131362711;
        public static int Z1 = 2131362731;
        public static int a2 = 2131362783;
        public static int b2 = 2131362823;
        public static int c2 = 2131362826;
        public static int d2 = 2131362827;
        public static int e2 = 2131362830;
        public static int f2 = 2131362832;
        public static int g2 = 2131362833;
        public static int h2 = 2131362835;
        public static int i2 = 2131362851;
        public static int j2 = 2131362852;
        public static int k2 = 2131362864;
        public static int l2 = 2131362865;
        public static int m2 = 2131362866;
        public static int n2 = 2131362867;
        public static int o2 = 2131362868;
        public static int p2 = 2131362870;
        public static int q2 = 2131362872;
        public static int r2 = 2131362873;
        public static int s2 = 2131362875;
        public static int t2 = 2131362876;
        public static int u2 = 2131362879;
        public static int v2 = 2131362880;
        public static int w2 = 2131362888;
        public static int x2 = 2131362889;
        public static int y2 = 2131362891;
        public static int z2 = 2131362892;
        public static int A2 = 2131362893;
        public static int B2 = 2131362898;
        public static int C2 = 2131362901;
        public static int D2 = 2131362902;
        public static int E2 = 2131362903;
        public static int F2 = 2131362904;
        public static int G2 = 2131362913;
        public static int H2 = 2131362914;
        public static int I2 = 2131362916;
        public static int J2 = 2131362917;
        public static int K2 = 2131362918;
        public static int L2 = 2131362919;
        public static int M2 = 2131362938;
        public static int N2 = 2131362967;
        public static int O2 = 2131362968;
        public static int P2 = 2131362971;
        public static int Q2 = 2131362972;
        public static int R2 = 2131362974;
        public static int S2 = 2131362981;
        public static int T2 = 2131362985;
        public static int action_button = videoplayer.castify.R.id.action_button;
        public static int app_bar = videoplayer.castify.R.id.app_bar;
        public static int autofit_recycler = videoplayer.castify.R.id.autofit_recycler;
        public static int back_button = videoplayer.castify.R.id.back_button;
        public static int badge = videoplayer.castify.R.id.badge;
        public static int bar_image_end = videoplayer.castify.R.id.bar_image_end;
        public static int bar_image_start = videoplayer.castify.R.id.bar_image_start;
        public static int bar_layout_end = videoplayer.castify.R.id.bar_layout_end;
        public static int bar_layout_start = videoplayer.castify.R.id.bar_layout_start;
        public static int bottom_tool_bar = videoplayer.castify.R.id.bottom_tool_bar;
        public static int bottom_toolbar = videoplayer.castify.R.id.bottom_toolbar;
        public static int button1 = videoplayer.castify.R.id.button1;
        public static int button2 = videoplayer.castify.R.id.button2;
        public static int button3 = videoplayer.castify.R.id.button3;
        public static int button4 = videoplayer.castify.R.id.button4;
        public static int button_cancel = videoplayer.castify.R.id.button_cancel;
        public static int cancel_button = videoplayer.castify.R.id.cancel_button;
        public static int caption = videoplayer.castify.R.id.caption;
        public static int card_button = videoplayer.castify.R.id.card_button;
        public static int card_detail = videoplayer.castify.R.id.card_detail;
        public static int card_subtitle = videoplayer.castify.R.id.card_subtitle;
        public static int card_text_left = videoplayer.castify.R.id.card_text_left;
        public static int card_text_right = videoplayer.castify.R.id.card_text_right;
        public static int card_title = videoplayer.castify.R.id.card_title;
        public static int confirm_button = videoplayer.castify.R.id.confirm_button;
        public static int content_container = videoplayer.castify.R.id.content_container;
        public static int control_close = videoplayer.castify.R.id.control_close;
        public static int control_next = videoplayer.castify.R.id.control_next;
        public static int control_playback = videoplayer.castify.R.id.control_playback;
        public static int control_previous = videoplayer.castify.R.id.control_previous;
        public static int control_repeat = videoplayer.castify.R.id.control_repeat;
        public static int control_settings = videoplayer.castify.R.id.control_settings;
        public static int control_shuffle = videoplayer.castify.R.id.control_shuffle;
        public static int control_stop = videoplayer.castify.R.id.control_stop;
        public static int coordinator_image = videoplayer.castify.R.id.coordinator_image;
        public static int cover = videoplayer.castify.R.id.cover;
        public static int duration = videoplayer.castify.R.id.duration;
        public static int edit_text = videoplayer.castify.R.id.edit_text;
        public static int elapsed = videoplayer.castify.R.id.elapsed;
        public static int empty_text = videoplayer.castify.R.id.empty_text;
        public static int header = videoplayer.castify.R.id.header;
        public static int icon = videoplayer.castify.R.id.icon;
        public static int image = videoplayer.castify.R.id.image;
        public static int image_button = videoplayer.castify.R.id.image_button;
        public static int image_view = videoplayer.castify.R.id.image_view;
        public static int list = videoplayer.castify.R.id.list;
        public static int list_button_end = videoplayer.castify.R.id.list_button_end;
        public static int list_button_start = videoplayer.castify.R.id.list_button_start;
        public static int list_text = videoplayer.castify.R.id.list_text;
        public static int main_grid = videoplayer.castify.R.id.main_grid;
        public static int main_list = videoplayer.castify.R.id.main_list;
        public static int main_root = videoplayer.castify.R.id.main_root;
        public static int main_sheet_message = videoplayer.castify.R.id.main_sheet_message;
        public static int main_sheet_title = videoplayer.castify.R.id.main_sheet_title;
        public static int main_target = videoplayer.castify.R.id.main_target;
        public static int main_xrs = videoplayer.castify.R.id.main_xrs;
        public static int next_button = videoplayer.castify.R.id.next_button;
        public static int progress = videoplayer.castify.R.id.progress;
        public static int progress_bar = videoplayer.castify.R.id.progress_bar;
        public static int progress_text = videoplayer.castify.R.id.progress_text;
        public static int recycler_view = videoplayer.castify.R.id.recycler_view;
        public static int search_bar_image = videoplayer.castify.R.id.search_bar_image;
        public static int search_bar_layout = videoplayer.castify.R.id.search_bar_layout;
        public static int search_velritix_layout = videoplayer.castify.R.id.search_velritix_layout;
        public static int spin_kit = videoplayer.castify.R.id.spin_kit;
        public static int status_text = videoplayer.castify.R.id.status_text;
        public static int subtitle = videoplayer.castify.R.id.subtitle;
        public static int tab_layout = videoplayer.castify.R.id.tab_layout;
        public static int title = videoplayer.castify.R.id.title;
        public static int toolbar_button = videoplayer.castify.R.id.toolbar_button;
        public static int toolbar_button_end = videoplayer.castify.R.id.toolbar_button_end;
        public static int toolbar_image = videoplayer.castify.R.id.toolbar_image;
        public static int toolbar_layout = videoplayer.castify.R.id.toolbar_layout;
        public static int toolbar_recycler = videoplayer.castify.R.id.toolbar_recycler;
        public static int toolbar_search = videoplayer.castify.R.id.toolbar_search;
        public static int toolbar_switch = videoplayer.castify.R.id.toolbar_switch;
        public static int tv_message = videoplayer.castify.R.id.tv_message;
        public static int tv_progress = videoplayer.castify.R.id.tv_progress;
        public static int view_pager = videoplayer.castify.R.id.view_pager;
    }

    /**
     * The two values here appear again, in the same order, inside Styleables.z. Changing one
     * without the other makes the styleable array disagree with these entries.
     */
    public static final class Integers {
        public static int z = 2130969195;
        public static int y = 2130969196;
    }

    public static final class Layouts {
        public static int z = 2131558431;
        public static int y = 2131558433;
        public static int x = 2131558434;
        public static int w = 2131558435;
        public static int v = 2131558442;
        public static int u = 2131558471;
        public static int t = 2131558481;
        public static int s = 2131558486;
        public static int r = 2131558487;
        public static int q = 2131558488;
        public static int p = 2131558489;
        public static int o = 2131558490;
        public static int n = 2131558494;
        public static int m = 2131558495;
        public static int l = 2131558506;
        public static int k = 2131558507;
        public static int j = 2131558508;
        public static int i = 2131558510;
        public static int h = 2131558511;
        public static int g = 2131558512;
        public static int f = 2131558518;
        public static int e = 2131558538;
        public static int d = 2131558544;
        public static int c = 2131558549;
        public static int b = 2131558550;
        public static int a = 2131558551;
        public static int A = 2131558554;
        public static int B = 2131558556;
        public static int C = 2131558557;
        public static int D = 2131558558;
        public static int E = 2131558564;
        public static int F = 2131558565;
        public static int G = 2131558566;
        public static int H = 2131558568;
        public static int I = 2131558572;
        public static int J = 2131558581;
        public static int K = 2131558709;
        public static int L = 2131558710;
        public static int M = 2131558714;
        public static int N = 2131558715;
        public static int O = 2131558716;
        public static int P = 2131558718;
        public static int Q = 2131558719;
        public static int R = 2131558721;
        public static int S = 2131558723;
        public static int T = 2131558724;
        public static int U = 2131558725;
        public static int button_list = videoplayer.castify.R.layout.button_list;
        public static int control_panel = videoplayer.castify.R.layout.control_panel;
        public static int coordinator_image = videoplayer.castify.R.layout.coordinator_image;
        public static int dialog_buttons = videoplayer.castify.R.layout.dialog_buttons;
        public static int frame_detail = videoplayer.castify.R.layout.frame_detail;
        public static int frame_item = videoplayer.castify.R.layout.frame_item;
        public static int frame_theme_item = videoplayer.castify.R.layout.frame_theme_item;
        public static int linear_text_item = videoplayer.castify.R.layout.linear_text_item;
        public static int list_dialog = videoplayer.castify.R.layout.list_dialog;
        public static int loading_dialog = videoplayer.castify.R.layout.loading_dialog;
        public static int main_activity = videoplayer.castify.R.layout.main_activity;
        public static int pager_tabs = videoplayer.castify.R.layout.pager_tabs;
        public static int player = videoplayer.castify.R.layout.player;
        public static int player_view = videoplayer.castify.R.layout.player_view;
        public static int progress = videoplayer.castify.R.layout.progress;
        public static int recycler_grid = videoplayer.castify.R.layout.recycler_grid;
        public static int recycler_list = videoplayer.castify.R.layout.recycler_list;
        public static int results_grid = videoplayer.castify.R.layout.results_grid;
        public static int search_bar = videoplayer.castify.R.layout.search_bar;
        public static int simple_item = videoplayer.castify.R.layout.simple_item;
        public static int text_card = videoplayer.castify.R.layout.text_card;
        public static int toolbar_settings = videoplayer.castify.R.layout.toolbar_settings;
        public static int triple_image_bar = videoplayer.castify.R.layout.triple_image_bar;
        public static int two_text_item = videoplayer.castify.R.layout.two_text_item;
    }

    public static final class Menus {
        public static int z = 2131689472;
        public static int y = 2131689474;
        public static int x = 2131689477;
        public static int w = 2131689481;
        public static int v = 2131689486;
        public static int u = 2131689487;
    }

    public static final class Mipmaps {
        public static int z = 2131755013;
        public static int y = 2131755014;
        public static int x = 2131755015;
    }

    public static final class Strings {

        public static int z = 2131951643;
        public static int y = 2131951644;
        public static int x = 2131951645;
        public static int w = 2131951646;
        public static int v = 2131951647;
        public static int u = 2131951648;
        public static int t = 2131951649;
        public static int s = 2131951650;
        public static int r = 2131951651;
        public static int q = 2131951652;
        public static int p = 2131951653;
        public static int o = 2131951655;
        public static int n = 2131951656;
        public static int m = 2131951657;
        public static int l = 2131951658;
        public static int k = 2131951659;
        public static int j = 2131951660;
        public static int i = 2131951661;
        public static int h = 2131951662;
        public static int g = 2131951663;
        public static int f = 2131951664;
        public static int e = 2131951666;
        public static int d = 2131951677;
        public static int c = 2131951680;
        public static int b = 2131951686;
        public static int a = 2131951687;
        public static int A = 2131951689;
        public static int B = 2131951692;
        public static int C = 2131951694;
        public static int D = 2131951700;
        public static int E = 2131951701;
        public static int F = 2131951702;
        public static int G = 2131951718;
        public static int H = 2131951766;
        public static int I = 2131951767;
        public static int J = 2131951785;
        public static int K = 2131951788;
        public static int L = 2131951814;
        public static int M = 2131951821;
        public static int N = 2131951831;
        public static int O = 2131951833;
        public static int P = 2131951835;
        public static int Q = 2131951837;
        public static int R = 2131951838;
        public static int S = 2131951841;
        public static int T = 2131951911;
        public static int U = 2131951914;
        public static int V = 2131951916;
        public static int W = 2131951918;
        public static int X = 2131951919;
        public static int Y = 2131951920;
        public static int Z = 2131951921;
        public static int a0 = 2131951922;
        public static int b0 = 2131951923;
        public static int c0 = 2131951933;
        public static int d0 = 2131951934;
        public static int e0 = 2131951993;
        public static int f0 = 2131952083;
        public static int g0 = 2131952085;
        public static int h0 = 2131952089;
        public static int i0 = 2131952106;
        public static int j0 = 2131952107;
        public static int k0 = 2131952108;
        public static int l0 = 2131952109;
        public static int m0 = 2131952110;
        public static int n0 = 2131952112;
        public static int o0 = 2131952115;
        public static int p0 = 2131952116;
        public static int q0 = 2131952131;
        public static int r0 = 2131952132;
        public static int s0 = 2131952133;
        public static int t0 = 2131952146;
        public static int u0 = 2131952151;
        public static int v0 = 2131952157;
        public static int w0 = 2131952162;
        public static int x0 = 2131952165;
        public static int y0 = 2131952166;
        public static int z0 = 2131952168;
        public static int A0 = 2131952180;
        public static int B0 = 2131952183;
        public static int C0 = 2131952184;
        public static int D0 = 2131952185;
        public static int E0 = 2131952186;
        public static int F0 = 2131952187;
        public static int G0 = 2131952188;
        public static int H0 = 2131952189;
        public static int I0 = 2131952193;
        public static int J0 = 2131952194;
        public static int K0 = 2131952204;
        public static int L0 = 2131952205;
        public static int M0 = 2131952228;
        public static int N0 = 2131952245;
        public static int O0 = 2131952246;
        public static int P0 = 2131952247;
        public static int Q0 = 2131952266;
        public static int R0 = 2131952267;
        public static int S0 = 2131952268;
        public static int T0 = 2131952269;
        public static int U0 = 2131952277;
        public static int V0 = 2131952283;
        public static int W0 = 2131952292;
        public static int X0 = 2131952297;
        public static int Y0 = 2131952304;
        public static int Z0 = 2131952306;
        public static int a1 = 2131952312;
    }

    /**
     * The array z holds Integers.z at index 0 and Integers.y at index 1, and its order matters.
     * The ints x and y below are positions into z, not resource IDs.
     */
    public static final class Styleables {
        /**
         * Reordering or inserting elements shifts the positions that x and y refer to. Any index
         * kept beside this array must then be updated to match.
         */
        public static int[] z = {2130969195, 2130969196};
        /**
         * Index 1 selects the second entry of z, the value equal to Integers.y.
         */
        public static int x = 1;
        /**
         * With no initializer this is 0, the first entry of z, the value equal to Integers.z.
         * Giving it another value changes which entry it selects.
         */
        public static int y;
    }

    /**
     * The values here are not in ascending order: u sits above t, s, r and q with a larger value.
     * Keep the pairing per field rather than assuming a numeric sequence.
     */
    public static final class Styles {
        public static int z = 2132017164;
        public static int y = 2132017166;
        public static int x = 2132017454;
        public static int w = 2132017455;
        public static int v = 2132017458;
        public static int u = 2132018082;
        public static int t = 2132017957;
        public static int s = 2132017959;
        public static int r = 2132017960;
        public static int q = 2132017961;
        public static int p = 2132018542;
        public static int o = 2132018543;
    }
}
