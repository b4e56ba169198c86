package app.res3;

/**
 * Resource identifiers.
 */
public final class ResourceIds {
    /**
     * Dimension resource ids; each value must match the compiled resource table, so edit them only
     * by regenerating, never by hand.
     */
    public static final class Dimen {
        public static int dimenE=2131166092;
        public static int dimenF=2131166091;
        public static int dimenG=2131166090;
        public static int dimenH=2131166089;
        public static int dimenI=2131166088;
        public static int dimenJ=2131166087;
        public static int dimenK=2131166086;
        public static int dimenL=2131166085;
        public static int dimenM=2131166084;
        public static int dimenN=2131166083;
        public static int dimenO=2131166082;
        public static int dimenP=2131166081;
        public static int dimenQ=2131166080;
        public static int dimenR=2131166079;
        public static int dimenS=2131166078;
        public static int dimenT=2131165325;
        public static int dimenU=2131165324;
        public static int dimenV=2131165323;
        public static int dimenW=2131165322;
        public static int dimenX=2131165321;
        public static int dimenY=2131165320;
        public static int dimenZ=2131165319;
    }
    /**
     * Drawable resource ids, numbered consecutively downward from drawableO to drawableZ.
     */
    public static final class Drawable2 {
        public static int drawableO=2131231483;
        public static int drawableP=2131231482;
        public static int drawableQ=2131231481;
        public static int drawableR=2131231480;
        public static int drawableS=2131231479;
        public static int drawableT=2131231478;
        public static int drawableU=2131231477;
        public static int drawableV=2131231476;
        public static int drawableW=2131231475;
        public static int drawableX=2131231474;
        public static int drawableY=2131231473;
        public static int drawableZ=2131231472;
    }
    /**
     * Layout resource ids; the run steps down by one except between layoutX and layoutY, which
     * skip a value.
     */
    public static final class Layout {
        public static int layoutL=2131558679;
        public static int layoutM=2131558678;
        public static int layoutN=2131558677;
        public static int layoutO=2131558676;
        public static int layoutP=2131558675;
        public static int layoutQ=2131558674;
        public static int layoutR=2131558673;
        public static int layoutS=2131558672;
        public static int layoutT=2131558671;
        public static int layoutU=2131558670;
        public static int layoutV=2131558669;
        public static int layoutW=2131558668;
        public static int layoutX=2131558667;
        public static int layoutY=2131558665;
        public static int layoutZ=2131558664;
    }
    /**
     * Boolean resource ids; the two values are not adjacent, so their order here says nothing
     * about table order.
     */
    public static final class Bool {
        public static int boolY=2131427407;
        public static int boolZ=2131427332;
    }
    /**
     * Color resource ids.
     */
    public static final class Color2 {
        public static int colorT=2131100522;
        public static int colorU=2131100521;
        public static int colorV=2131100513;
        public static int colorW=2131100503;
        public static int colorX=2131100494;
        public static int colorY=2131100493;
        public static int colorZ=2131100492;
    }
    /**
     * View ids; the fields are not in numeric order, so look up a value by name rather than by
     * position.
     */
    public static final class Id {
        public static int idLowerA=2131362631;
        public static int idA=2131362632;
        public static int idLowerB=2131362630;
        public static int idB=2131362707;
        public static int idC=2131362709;
        public static int idD=2131362710;
        public static int idE=2131362798;
        public static int idF=2131362808;
        public static int idG=2131362847;
        public static int idH=2131362848;
        public static int idLowerC=2131362628;
        public static int idI=2131362849;
        public static int idJ=2131362851;
        public static int idK=2131362852;
        public static int idLowerD=2131362627;
        public static int idLowerE=2131362510;
        public static int idLowerF=2131362453;
        public static int idLowerG=2131362452;
        public static int idL=2131362932;
        public static int idLowerH=2131362448;
        public static int idLowerI=2131362417;
        public static int idLowerJ=2131362412;
        public static int idLowerK=2131362376;
        public static int idLowerL=2131362374;
        public static int idM=2131362933;
        public static int idN=2131362941;
        public static int idLowerM=2131362348;
        public static int idLowerN=2131362271;
        public static int idLowerO=2131362269;
        public static int idLowerP=2131362189;
        public static int idLowerQ=2131362146;
        public static int idLowerR=2131361991;
        public static int idLowerS=2131361988;
        public static int idLowerT=2131361973;
        public static int idLowerU=2131361942;
        public static int idLowerV=2131361937;
        public static int idLowerW=2131361889;
        public static int idLowerX=2131361879;
        public static int idLowerY=2131361873;
        public static int idLowerZ=2131361855;
    }
    /**
     * Plural string resource id.
     */
    public static final class Plurals {
        public static int pluralsZ=2131952206;
    }
    /**
     * Style resource ids.
     */
    public static final class Style2 {
        public static int styleN=2132018541;
        public static int styleO=2132018240;
        public static int styleP=2132018239;
        public static int styleQ=2132017773;
        public static int styleR=2132017772;
        public static int styleS=2132017771;
        public static int styleT=2132017770;
        public static int styleU=2132017769;
        public static int styleV=2132017768;
        public static int styleW=2132017767;
        public static int styleX=2132017766;
        public static int styleY=2132017765;
        public static int styleZ=2132017764;
    }
    /**
     * Attribute ids; several of them also appear inside the Styleable arrays below, and a changed
     * value here must be changed there too.
     */
    public static final class Attr {
        public static int attrZ=2130968630;
        public static int attrX=2130969177;
        public static int attrY=2130968975;
        public static int attrW=2130969179;
        public static int attrV=2130969180;
        public static int attrU=2130969181;
        public static int attrT=2130969182;
        public static int attrS=2130969183;
        public static int attrR=2130969184;
        public static int attrQ=2130969186;
        public static int attrP=2130969187;
        public static int attrO=2130969188;
        public static int attrN=2130969293;
        public static int attrM=2130969304;
        public static int attrL=2130969305;
        public static int attrK=2130969306;
        public static int attrJ=2130969355;
        public static int attrI=2130969365;
        public static int attrH=2130969366;
        public static int attrG=2130969808;
        public static int attrF=2130970051;
    }
    /**
     * Single int fields are indexes into the attribute arrays below, not resource ids; several
     * fields share a value because each counts from 0 within its own array.
     */
    public static final class Styleable {
        public static int styleableB=0x1;
        public static int styleableC=0x2;
        public static int styleableD=0x3;
        public static int styleableE=0x4;
        public static int styleableF=0x5;
        public static int styleableG=0x6;
        public static int styleableH=0x7;
        public static int styleableI=0x8;
        public static int styleableJ=0x9;
        public static int styleableL=0x0;
        public static int styleableM=0x1;
        public static int styleableN=0x2;
        public static int styleableO=0x3;
        public static int styleableP=0x4;
        public static int styleableQ=0x5;
        public static int styleableR=0x6;
        public static int styleableS=0x7;
        public static int styleableT=0x8;
        public static int styleableU=0x9;
        public static int styleableV=0xa;
        public static int styleableW=0xb;
        public static int styleableY=0x0;
        public static int styleableZ=0x1;
        public static int styleableA=0x0;
        public static int styleableLowerB=0x6;
        public static int styleableLowerC=0x5;
        public static int styleableLowerD=0x4;
        public static int styleableLowerE=0x3;
        public static int styleableLowerF=0x2;
        public static int styleableLowerG=0x1;
        public static int styleableLowerH=0x0;
        public static int styleableLowerJ=0x6;
        public static int styleableLowerK=0x5;
        public static int styleableLowerL=0x4;
        public static int styleableLowerM=0x3;
        public static int styleableLowerN=0x2;
        public static int styleableLowerO=0x1;
        public static int styleableLowerP=0x0;
        public static int styleableLowerR=0x1;
        public static int styleableLowerS=0x0;
        public static int styleableLowerU=0x4;
        public static int styleableLowerV=0x3;
        public static int styleableLowerW=0x2;
        public static int styleableLowerX=0x1;
        public static int styleableLowerY=0x0;
        /**
         * Holds framework attribute ids (0x0101 range) first and then app attributes, sorted
         * ascending; the index constants depend on that order.
         */
        public static int[] styleableLowerA = new int[] {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969177,
                2130969186,
                2130969187,
                2130969188,
                2130970051
        };
        /**
         * Twelve framework attribute ids; an index into this array must stay below 12.
         */
        public static int[] styleableK = new int[] {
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
                16844051
        };
        /**
         * Ends with 2130969185, which has no named Attr field; the other six match attrW through
         * attrR in order.
         */
        public static int[] styleableLowerI = new int[] {
                2130969179,
                2130969180,
                2130969181,
                2130969182,
                2130969183,
                2130969184,
                2130969185
        };
        public static int[] styleableX = new int[] {
                16843173,
                16844052
        };
        /**
         * Index constants for this array refer to positions 0 to 6, with the framework attribute
         * at position 0.
         */
        public static int[] styleableLowerQ = new int[] {
                16842931,
                2130969304,
                2130969305,
                2130969306,
                2130969355,
                2130969365,
                2130969366
        };
        public static int[] styleableLowerT = new int[] {
                2130969293,
                2130969808
        };
        /**
         * The last entry, 2130969294, has no named Attr field; attrZ sits at index 3.
         */
        public static int[] styleableLowerZ = new int[] {
                16843173,
                16843551,
                16844359,
                2130968630,
                2130969294
        };
    }
}
