package lib.iptv;

public final class R
{
    private R() {}

    public static final class Drawables
    {
        public static int    ic_iptv        = videoplayer.castify.R.drawable.ic_iptv;
    }

    public static final class Drawable2
    {
        public static int    drawableS      = 2131230908;
        public static int    drawableT      = 2131230888;
        public static int    drawableU      = 2131230885;
        public static int    drawableV      = 2131230879;
        public static int    drawableW      = 2131230876;
        public static int    drawableX      = 2131230875;
        public static int    drawableY      = 2131230862;
        public static int    drawableZ      = 2131230847;
    }

    public static final class Id
    {
        public static int    idUpperA       = 2131362072;
        public static int    idUpperB       = 2131362079;
        public static int    idUpperC       = 2131362085;
        public static int    idUpperD       = 2131362089;
        public static int    idUpperE       = 2131362104;
        public static int    idUpperF       = 2131362110;
        public static int    idUpperG       = 2131362133;
        public static int    idUpperH       = 2131362346;
        public static int    idUpperI       = 2131362392;
        public static int    idUpperJ       = 2131362398;
        public static int    idUpperK       = 2131362403;
        public static int    idUpperL       = 2131362444;
        public static int    idUpperM       = 2131362459;
        public static int    idUpperN       = 2131362633;
        public static int    idUpperO       = 2131362634;
        public static int    idUpperP       = 2131362652;
        public static int    idUpperQ       = 2131362665;
        public static int    idUpperR       = 2131362693;
        public static int    idUpperS       = 2131362699;
        public static int    idUpperT       = 2131362700;
        public static int    idUpperU       = 2131362783;
        public static int    idUpperV       = 2131362879;
        public static int    idUpperW       = 2131362881;
        public static int    idUpperX       = 2131362886;
        public static int    idUpperY       = 2131362894;
        public static int    idUpperZ       = 2131362896;
        public static int    idLowerA       = 2131362069;
        public static int    idLowerB       = 2131362030;
        public static int    idLowerC       = 2131362025;
        public static int    idLowerD       = 2131361938;
        public static int    idLowerE       = 2131361935;
        public static int    idLowerF       = 2131361934;
        public static int    idLowerG       = 2131361928;
        public static int    idLowerH       = 2131361925;
        public static int    idLowerI       = 2131361924;
        public static int    idLowerJ       = 2131361923;
        public static int    idLowerK       = 2131361920;
        public static int    idLowerL       = 2131361916;
        public static int    idLowerM       = 2131361915;
        public static int    idLowerN       = 2131361910;
        public static int    idLowerO       = 2131361907;
        public static int    idLowerP       = 2131361902;
        public static int    idLowerQ       = 2131361901;
        public static int    idLowerR       = 2131361900;
        public static int    idLowerS       = 2131361899;
        public static int    idLowerT       = 2131361895;
        public static int    idLowerU       = 2131361892;
        public static int    idLowerV       = 2131361890;
        public static int    idLowerW       = 2131361885;
        public static int    idLowerX       = 2131361884;
        public static int    idLowerY       = 2131361881;
        public static int    idLowerZ       = 2131361859;
        public static int    idLowerA0      = 2131362913;
        public static int    idLowerB0      = 2131362915;
        public static int    idLowerC0      = 2131362916;
        public static int    idLowerD0      = 2131362969;
        public static int    idLowerE0      = 2131362971;
        public static int    idLowerF0      = 2131362973;
    }

    public static final class Layout
    {
        public static int    layoutQ        = 2131558563;
        public static int    layoutR        = 2131558562;
        public static int    layoutS        = 2131558559;
        public static int    layoutT        = 2131558505;
        public static int    layoutU        = 2131558504;
        public static int    layoutV        = 2131558503;
        public static int    layoutW        = 2131558502;
        public static int    layoutX        = 2131558501;
        public static int    layoutY        = 2131558500;
        public static int    layoutZ        = 2131558499;
    }

    public static final class Mipmap
    {
        public static int    mipmapW        = 2131689480;
        public static int    mipmapX        = 2131689479;
        public static int    mipmapY        = 2131689478;
        public static int    mipmapZ        = 2131689475;
    }

    public static final class Str
    {
        public static int    strUpperA      = 2131952174;
        public static int    strUpperB      = 2131952190;
        public static int    strUpperC      = 2131952210;
        public static int    strUpperD      = 2131952211;
        public static int    strUpperE      = 2131952299;
        public static int    strLowerA      = 2131952169;
        public static int    strLowerB      = 2131952163;
        public static int    strLowerC      = 2131952153;
        public static int    strLowerD      = 2131952152;
        public static int    strLowerE      = 2131952147;
        public static int    strLowerF      = 2131952146;
        public static int    strLowerG      = 2131952111;
        public static int    strLowerH      = 2131952097;
        public static int    strLowerI      = 2131952093;
        public static int    strLowerJ      = 2131952084;
        public static int    strLowerK      = 2131951995;
        public static int    strLowerL      = 2131951994;
        public static int    strLowerM      = 2131951938;
        public static int    strLowerN      = 2131951930;
        public static int    strLowerO      = 2131951910;
        public static int    strLowerP      = 2131951847;
        public static int    strLowerQ      = 2131951839;
        public static int    strLowerR      = 2131951836;
        public static int    strLowerS      = 2131951833;
        public static int    strLowerT      = 2131951823;
        public static int    strLowerU      = 2131951820;
        public static int    strLowerV      = 2131951784;
        public static int    strLowerW      = 2131951778;
        public static int    strLowerX      = 2131951672;
        public static int    strLowerY      = 2131951668;
        public static int    strLowerZ      = 2131951665;
    }
}
