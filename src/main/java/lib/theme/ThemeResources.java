/*
 * Holds integer Android resource identifiers grouped by resource type, one nested class per type,
 * with a private constructor so only the static fields are ever used. Some fields copy an id from
 * the generated R class when the nested class is first initialised, while the rest are literal
 * numbers that only work while they match the ids in the packaged resource table. No field is
 * final, so any code can reassign one and every later read in the process sees the new value.
 * Because none is a compile-time constant, none can serve as a switch case label.
 */
package lib.theme;

/** Resource identifier constants for package lib.theme. */
public final class ThemeResources
{
    /**
     * Never called; it blocks instances of a class that has no instance state.
     */
    private ThemeResources()
    {
    }


    /**
     * An attribute id names a theme attribute rather than a fixed value, so what it resolves to
     * depends on the theme applied to the Context that reads it.
     */
    public static final class Attrs
    {
        public static int attr1 = 2130903044;
    }

    /**
     * Integer resource ids, read as numbers through Resources.getInteger rather than used
     * directly.
     */
    public static final class Integers
    {
        public static int integer1 = 2130968947;

        public static int integer2 = 2130968725;
    }

    /**
     * Every field is a colour resource id, not an ARGB value, so it must go through
     * Resources.getColor or ContextCompat.getColor first; passing one straight to
     * setBackgroundColor would paint the id's own bits as a colour.
     */
    public static final class Colors
    {
        /**
         * Aliases like this one take R.color's value when Colors is initialised, so they follow
         * the generated ids on every build without manual edits.
         */
        public static int blackBackground = R.color.black;
        public static int transparent = R.color.transparent;
        public static int offColor = R.color.warning;
        public static int highlightColor = R.color.selected;
        public static int defaultColor = R.color.gray;
        /**
         * Literal ids from here on do not follow the build: if the resource table is regenerated
         * and ids shift, these point at other resources or at none.
         */
        public static int color1 = 2131099840;

        public static int color2 = 2131100510;

        public static int color3 = 2131100511;

        public static int color4 = 2131100526;

        public static int color5 = 2131100527;

        public static int color6 = 2131100529;

        public static int color7 = 2131100530;

        public static int color8 = 2131100531;

        public static int color9 = 2131100533;

        public static int color10 = 2131100534;

        public static int color11 = 2131100535;

        public static int color12 = 2131100536;

        public static int color13 = 2131100537;

        public static int color14 = 2131100538;

        public static int color15 = 2131100539;

        public static int color16 = 2131100540;

        public static int color17 = 2131100541;

        public static int color18 = 2131100542;

        public static int color19 = 2131100551;

        public static int color20 = 2131100552;

        public static int color21 = 2131100553;

        public static int color22 = 2131100554;

        public static int color23 = 2131100555;

        public static int color24 = 2131100556;

        public static int color25 = 2131100558;

        public static int color26 = 2131100559;

        public static int color27 = 2131099838;

        public static int color28 = 2131100560;

        public static int color29 = 2131099837;

        public static int color30 = 2131100567;

        public static int color31 = 2131099836;

        public static int color32 = 2131099835;

        public static int color33 = 2131099834;

        public static int color34 = 2131099833;

        public static int color35 = 2131099832;

        public static int color36 = 2131099831;

        public static int color37 = 2131099830;

        public static int color38 = 2131099829;

        public static int color39 = 2131099828;

        public static int color40 = 2131099827;

        public static int color41 = 2131099824;

        public static int color42 = 2131099823;

        public static int color43 = 2131099822;

        public static int color44 = 2131099821;

        public static int color45 = 2131099752;

        public static int color46 = 2131099750;

        public static int color47 = 2131099749;

        public static int color48 = 2131099704;

        public static int color49 = 2131099703;

        public static int color50 = 2131099691;

        public static int color51 = 2131099688;

        public static int color52 = 2131099687;

        public static int color53 = 2131099681;

        public static int color54 = 2131099680;

        /** The accent colour saved on the first launch. */
        public static int defaultThemeColor = R.color.theme_default;

        /** The colour buttons' backgrounds for the dark and the light theme. */
        public static int colorDark = R.color.theme_settings_dark;

        /**
         * Read from R.color.theme_settings_light, so it follows the generated id the way colorDark
         * does.
         */
        public static int colorLight = R.color.theme_settings_light;
    }

    /**
     * Dimension resource ids; Resources.getDimensionPixelSize or getDimension turns one into a
     * size for the current screen density.
     */
    public static final class Dimens
    {
        public static int dimen1 = 2131166112;

        public static int dimen2 = 2131166111;

        public static int dimen3 = 2131166110;

        public static int dimen4 = 2131166109;

        public static int dimen5 = 2131166108;

        public static int dimen6 = 2131166107;

        public static int dimen7 = 2131166106;

        public static int dimen8 = 2131165266;

        public static int dimen9 = 2131165265;
    }

    /**
     * Drawable resource ids, loaded with ContextCompat.getDrawable or a setter that accepts a
     * resource id.
     */
    public static final class Drawables
    {
        /**
         * An alias of R.drawable.dialog_background, so unlike the literals below it follows the
         * generated id.
         */
        public static int dialogBackground = R.drawable.dialog_background;
        public static int drawable1 = 2131231542;

        public static int drawable2 = 2131231541;

        public static int drawable3 = 2131231371;

        public static int drawable4 = 2131230867;

        public static int drawable5 = 2131230863;

        public static int drawable6 = 2131230846;

        /** The theme icon while simple icons are off. */
        public static int iconDefault = R.drawable.icon_default;
    }

    /**
     * View ids looked up with findViewById inside an inflated layout; a lookup returns null when
     * the current layout has no view with that id.
     */
    public static final class Ids
    {
        public static int id1 = 2131362912;

        public static int id2 = 2131362878;

        public static int id3 = 2131362877;

        public static int id4 = 2131362869;

        public static int id5 = 2131362863;

        public static int id6 = 2131362861;

        public static int id7 = 2131362860;

        public static int id8 = 2131362834;

        public static int id9 = 2131362829;

        public static int id10 = 2131362828;

        /**
         * ThemesActivity.onCreate looks this up in layout3 and assigns the result to an
         * AutofitRecyclerView field, so the view with this id in that layout must be of that type
         * or the assignment throws ClassCastException. It holds the same number as id8 in
         * lib.smb.R.Ids.
         */
        public static int id11 = 2131362697;

        public static int id12 = 2131362435;

        public static int id13 = 2131362402;

        public static int id14 = 2131362394;

        public static int id15 = 2131362393;

        public static int id16 = 2131362390;

        public static int id17 = 2131362388;

        public static int id18 = 2131362387;

        public static int id19 = 2131362129;

        public static int id20 = 2131362108;

        public static int id21 = 2131362070;

        public static int id22 = 2131362036;

        public static int id23 = 2131362032;

        public static int id24 = 2131362024;

        public static int id25 = 2131361944;
    }

    /**
     * Animation resource ids, loaded through AnimationUtils.loadAnimation or passed as transition
     * animation ids.
     */
    public static final class Animations
    {
        public static int animation1 = 2131427404;

        public static int animation2 = 2131427403;
    }

    /**
     * Layout resource ids passed to setContentView or LayoutInflater.inflate.
     */
    public static final class Layouts
    {
        /**
         * ThemesActivity inflates this once per theme swatch and sets the root view's background
         * colour and click listener, so the root must be the view meant to show the colour and
         * take taps.
         */
        public static int layout1 = 2131558578;

        public static int layout2 = 2131558539;

        /**
         * ThemesActivity passes this to setContentView, so it must contain a view with Ids.id11.
         */
        public static int layout3 = 2131558438;

        public static int layout4 = 2131558437;

        public static int layout5 = 2131558436;
    }

    /**
     * Plurals resource ids; Resources.getQuantityString picks the singular or plural form from the
     * count passed alongside one.
     */
    public static final class Plurals
    {
        public static int plurals1 = 2131952283;

        public static int plurals2 = 2131952282;

        public static int plurals3 = 2131952134;

        public static int plurals4 = 2131951928;
    }

    public static final class Strings
    {
        /**
         * These two come from R.style, so they are style ids even though they sit in Strings, and
         * they belong where a theme or style id is expected, such as a dialog constructor, never
         * in getString.
         */
        public static int dialogStyle = R.style.dialogStyle;
        public static int fullScreenStyle = R.style.FullScreenDialog;
        /**
         * String resource ids, read with getString; the literal values do not follow regenerated
         * ids.
         */
        public static int string1 = 2132017968;

        public static int string2 = 2132018134;

        public static int string3 = 2132018083;

        public static int string4 = 2132018135;

        public static int string5 = 2132018084;

        public static int string6 = 2132018136;

        public static int string7 = 2132018085;

        public static int string8 = 2132018137;

        public static int string9 = 2132018086;

        public static int string10 = 2132018138;

        public static int string11 = 2132018087;

        public static int string12 = 2132018139;

        public static int string13 = 2132018088;

        public static int string14 = 2132018140;

        public static int string15 = 2132018089;

        public static int string16 = 2132018141;

        public static int string17 = 2132018090;

        public static int string18 = 2132018142;

        public static int string19 = 2132018091;

        public static int string20 = 2132018143;

        public static int string21 = 2132018092;

        public static int string22 = 2132018144;

        public static int string23 = 2132018093;

        public static int string24 = 2132018145;

        public static int string25 = 2132018094;

        public static int string26 = 2132018146;

        public static int string27 = 2132018095;

        public static int string28 = 2132018147;

        public static int string29 = 2132018096;

        public static int string30 = 2132018148;

        public static int string31 = 2132018097;

        public static int string32 = 2132018149;

        public static int string33 = 2132018098;

        public static int string34 = 2132018150;

        public static int string35 = 2132018099;

        public static int string36 = 2132018151;

        public static int string37 = 2132018100;

        public static int string38 = 2132018152;

        public static int string39 = 2132018101;

        public static int string40 = 2132018153;

        public static int string41 = 2132018102;

        public static int string42 = 2132018154;

        public static int string43 = 2132018103;

        public static int string44 = 2132018155;

        public static int string45 = 2132018104;

        public static int string46 = 2132018156;

        public static int string47 = 2132018105;

        public static int string48 = 2132018157;

        public static int string49 = 2132018106;

        public static int string50 = 2132018158;

        public static int string51 = 2132018107;

        public static int string52 = 2132018159;

        public static int string53 = 2132017967;

        public static int string54 = 2132018108;

        public static int string55 = 2132018160;

        public static int string56 = 2132017966;

        public static int string57 = 2132018109;

        public static int string58 = 2132018161;

        public static int string59 = 2132017965;

        public static int string60 = 2132018110;

        public static int string61 = 2132018162;

        public static int string62 = 2132017964;

        public static int string63 = 2132018111;

        public static int string64 = 2132018163;

        public static int string65 = 2132017963;

        public static int string66 = 2132018112;

        public static int string67 = 2132018164;

        public static int string68 = 2132017962;

        public static int string69 = 2132018113;

        public static int string70 = 2132018165;

        public static int string71 = 2132017707;

        public static int string72 = 2132018114;

        public static int string73 = 2132018545;

        public static int string74 = 2132017544;

        public static int string75 = 2132018115;

        public static int string76 = 2132017543;

        public static int string77 = 2132018116;

        public static int string78 = 2132017542;

        public static int string79 = 2132018117;

        public static int string80 = 2132017541;

        public static int string81 = 2132018118;

        public static int string82 = 2132017526;

        public static int string83 = 2132018119;

        public static int string84 = 2132017459;

        public static int string85 = 2132018120;

        public static int string86 = 2132017457;

        public static int string87 = 2132018121;

        public static int string88 = 2132017455;

        public static int string89 = 2132018122;

        public static int string90 = 2132017454;

        public static int string91 = 2132018123;

        public static int string92 = 2132017174;

        public static int string93 = 2132018124;

        public static int string94 = 2132017173;

        public static int string95 = 2132018125;

        public static int string96 = 2132017172;

        public static int string97 = 2132018126;

        public static int string98 = 2132017171;

        public static int string99 = 2132018127;

        public static int string100 = 2132017170;

        public static int string101 = 2132018128;

        public static int string102 = 2132017169;

        public static int string103 = 2132018129;

        public static int string104 = 2132017168;

        public static int string105 = 2132018130;

        public static int string106 = 2132017167;

        public static int string107 = 2132018131;

        public static int string108 = 2132017163;

        public static int string109 = 2132018132;

        public static int string110 = 2132017162;

        public static int string111 = 2132018133;
    }
}
