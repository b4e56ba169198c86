/*
 * Groups integer resource identifiers into nested holder classes by kind. Every field is public,
 * static and non-final, so any code can reassign it at run time. Plain int fields hold single
 * identifiers, and StyleableIds adds int arrays whose entries ascend, alongside small int fields
 * whose values count up from 0.
 */
package app.resources4;

// Generated resource identifiers
public final class AppResources {

    /**
     * attrx through attrt rise by one from 2130969179 to 2130969183, and every value in this class
     * reappears inside one of the StyleableIds arrays.
     */
    public static final class AttrIds {
        public static int attro = 2130970051;
        public static int attrp = 2130969188;
        public static int attrq = 2130969187;
        public static int attrr = 2130969186;
        public static int attrs = 2130969184;
        public static int attrt = 2130969183;
        public static int attru = 2130969182;
        public static int attrv = 2130969181;
        public static int attrw = 2130969180;
        public static int attrx = 2130969179;
        public static int attry = 2130969177;
        public static int attrz = 2130968630;
    }

    /**
     * Two gap-free descending runs: dimene to dimens step down from 2131166092 to 2131166078, and
     * diment to dimenz from 2131165325 to 2131165319.
     */
    public static final class DimenIds {
        public static int dimene = 2131166092;
        public static int dimenf = 2131166091;
        public static int dimeng = 2131166090;
        public static int dimenh = 2131166089;
        public static int dimeni = 2131166088;
        public static int dimenj = 2131166087;
        public static int dimenk = 2131166086;
        public static int dimenl = 2131166085;
        public static int dimenm = 2131166084;
        public static int dimenn = 2131166083;
        public static int dimeno = 2131166082;
        public static int dimenp = 2131166081;
        public static int dimenq = 2131166080;
        public static int dimenr = 2131166079;
        public static int dimens = 2131166078;
        public static int diment = 2131165325;
        public static int dimenu = 2131165324;
        public static int dimenv = 2131165323;
        public static int dimenw = 2131165322;
        public static int dimenx = 2131165321;
        public static int dimeny = 2131165320;
        public static int dimenz = 2131165319;
    }

    /**
     * drawableo to drawablez count down by one from 2131231483 to 2131231472, twelve consecutive
     * values.
     */
    public static final class DrawableIds {
        public static int drawableo = 2131231483;
        public static int drawablep = 2131231482;
        public static int drawableq = 2131231481;
        public static int drawabler = 2131231480;
        public static int drawables = 2131231479;
        public static int drawablet = 2131231478;
        public static int drawableu = 2131231477;
        public static int drawablev = 2131231476;
        public static int drawablew = 2131231475;
        public static int drawablex = 2131231474;
        public static int drawabley = 2131231473;
        public static int drawablez = 2131231472;
    }

    /**
     * idz up through ida and then idA through idG form one gap-free run from 2131361822 to
     * 2131361854; from idH on, the capitals and then ida0 to ido0 keep ascending, but with gaps.
     */
    public static final class IdIds {
        public static int idA = 2131361848;
        public static int idB = 2131361849;
        public static int idC = 2131361850;
        public static int idD = 2131361851;
        public static int idE = 2131361852;
        public static int idF = 2131361853;
        public static int idG = 2131361854;
        public static int idH = 2131361873;
        public static int idI = 2131361879;
        public static int idJ = 2131361889;
        public static int idK = 2131361937;
        public static int idL = 2131361942;
        public static int idM = 2131361973;
        public static int idN = 2131361988;
        public static int idO = 2131362189;
        public static int idP = 2131362240;
        public static int idQ = 2131362348;
        public static int idR = 2131362374;
        public static int idS = 2131362376;
        public static int idT = 2131362412;
        public static int idU = 2131362417;
        public static int idV = 2131362452;
        public static int idW = 2131362453;
        public static int idX = 2131362628;
        public static int idY = 2131362630;
        public static int idZ = 2131362631;
        public static int ida = 2131361847;
        public static int ida0 = 2131362632;
        public static int idb = 2131361846;
        public static int idb0 = 2131362709;
        public static int idc = 2131361845;
        public static int idc0 = 2131362710;
        public static int idd = 2131361844;
        public static int idd0 = 2131362838;
        public static int ide = 2131361843;
        public static int ide0 = 2131362839;
        public static int idf = 2131361842;
        public static int idf0 = 2131362840;
        public static int idg = 2131361841;
        public static int idg0 = 2131362841;
        public static int idh = 2131361840;
        public static int idh0 = 2131362845;
        public static int idi = 2131361839;
        public static int idi0 = 2131362847;
        public static int idj = 2131361838;
        public static int idj0 = 2131362848;
        public static int idk = 2131361837;
        public static int idk0 = 2131362849;
        public static int idl = 2131361836;
        public static int idl0 = 2131362851;
        public static int idm = 2131361835;
        public static int idm0 = 2131362852;
        public static int idn = 2131361834;
        public static int idn0 = 2131362932;
        public static int ido = 2131361833;
        public static int ido0 = 2131362933;
        public static int idp = 2131361832;
        public static int idq = 2131361831;
        public static int idr = 2131361830;
        public static int ids = 2131361829;
        public static int idt = 2131361828;
        public static int idu = 2131361827;
        public static int idv = 2131361826;
        public static int idw = 2131361825;
        public static int idx = 2131361824;
        public static int idy = 2131361823;
        public static int idz = 2131361822;
    }

    /**
     * Single layout identifier, reassignable like every field here.
     */
    public static final class LayoutIds {
        public static int layoutz = 2131427407;
    }

    /**
     * Values fall as the letter advances, from menut at 2131558679 to menuz at 2131558452, with
     * gaps between them.
     */
    public static final class MenuIds {
        public static int menut = 2131558679;
        public static int menuu = 2131558678;
        public static int menuv = 2131558674;
        public static int menuw = 2131558673;
        public static int menux = 2131558665;
        public static int menuy = 2131558664;
        public static int menuz = 2131558452;
    }

    /**
     * Values fall as the letter advances, from stringw at 2131100522 to stringz at 2131100492.
     */
    public static final class StringIds {
        public static int stringw = 2131100522;
        public static int stringx = 2131100513;
        public static int stringy = 2131100493;
        public static int stringz = 2131100492;
    }

    /**
     * Single style identifier.
     */
    public static final class StyleIds {
        public static int stylez = 2131952206;
    }

    /**
     * Fields without an initializer, such as styleableA, styleableN, styleablek, styleables and
     * styleabley, hold Java's default value 0.
     */
    public static final class StyleableIds {
        /**
         * styleableA to styleableL take 0 to 11, the same range as the positions in the
         * twelve-entry styleablea array.
         */
        public static int styleableA;
        public static int styleableB = 1;
        public static int styleableC = 2;
        public static int styleableD = 3;
        public static int styleableE = 4;
        public static int styleableF = 5;
        public static int styleableG = 6;
        public static int styleableH = 7;
        public static int styleableI = 8;
        public static int styleableJ = 9;
        public static int styleableK = 10;
        public static int styleableL = 11;
        /**
         * styleableN and styleableO take 0 and 1, the same range as the two positions of
         * styleableM.
         */
        public static int styleableN;
        public static int styleableO = 1;
        /**
         * styleableb down to styleablek run from 9 to 0, the same range as the ten positions of
         * styleablel.
         */
        public static int styleableb = 9;
        public static int styleablec = 8;
        public static int styleabled = 7;
        public static int styleablee = 6;
        public static int styleablef = 5;
        public static int styleableg = 4;
        public static int styleableh = 3;
        public static int styleablei = 2;
        public static int styleablej = 1;
        public static int styleablek;
        /**
         * styleablem down to styleables run from 6 to 0, the same range as the seven positions of
         * styleablet.
         */
        public static int styleablem = 6;
        public static int styleablen = 5;
        public static int styleableo = 4;
        public static int styleablep = 3;
        public static int styleableq = 2;
        public static int styleabler = 1;
        public static int styleables;
        /**
         * styleableu down to styleabley run from 4 to 0, the same range as the five positions of
         * styleablez.
         */
        public static int styleableu = 4;
        public static int styleablev = 3;
        public static int styleablew = 2;
        public static int styleablex = 1;
        public static int styleabley;
        /**
         * The fourth entry, 2130968630, equals AttrIds.attrz.
         */
        public static int[] styleablez = {
            16843173,
            16843551,
            16844359,
            2130968630,
            2130969294,
        };
        /**
         * The first six entries equal attrx, attrw, attrv, attru, attrt and attrs, in that
         * ascending order.
         */
        public static int[] styleablet = {
            2130969179,
            2130969180,
            2130969181,
            2130969182,
            2130969183,
            2130969184,
            2130969185,
        };
        /**
         * The last five entries equal attry, attrr, attrq, attrp and attro, in ascending order.
         */
        public static int[] styleablel = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969177,
            2130969186,
            2130969187,
            2130969188,
            2130970051,
        };
        /**
         * Twelve entries, all in ascending order.
         */
        public static int[] styleablea = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051,
        };
        /**
         * Shares its first entry, 16843173, with styleablez.
         */
        public static int[] styleableM = {
            16843173,
            16844052,
        };
    }

    /**
     * themet and themeu are adjacent at 2132018240 and 2132018239; the rest descend with gaps down
     * to themez at 2132017764.
     */
    public static final class ThemeIds {
        public static int themet = 2132018240;
        public static int themeu = 2132018239;
        public static int themev = 2132017772;
        public static int themew = 2132017770;
        public static int themex = 2132017767;
        public static int themey = 2132017765;
        public static int themez = 2132017764;
    }
}
