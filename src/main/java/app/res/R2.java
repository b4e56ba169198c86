/*
 * Groups integer resource IDs by kind into nested classes, one public static int per ID. Styleable
 * also pairs int arrays of attribute IDs with index fields that give each attribute's position,
 * and several of those arrays repeat values declared in Attr. Nothing here computes or checks
 * anything: every value is a literal assigned at class initialization, and no field is final. That
 * means none of them is a compile-time constant, so they cannot serve as switch case labels, and
 * any assignment elsewhere changes them for every reader.
 */
package app.res;

/**
 * Resource identifiers, named after their hexadecimal values.
 */
public final class R2 {
    /**
     * Attribute IDs. Five reappear in Styleable.tenAttrs, six in sevenAttrs and one in fiveAttrs,
     * and all twelve are covered that way. The arrays hold literal copies rather than references,
     * so changing a value here leaves the matching array entry unchanged.
     */
    public static final class Attr {
        /**
         * Example: 0x7f000000 (2130706432) plus 0x0405c3 (263619) gives the stored 2130970051,
         * which matches the hex in the name. A new entry's name and value line up by the same sum.
         */
        public static int attr_7f0405c3 = 2130970051;
        public static int attr_7f040264 = 2130969188;
        public static int attr_7f040263 = 2130969187;
        public static int attr_7f040262 = 2130969186;
        public static int attr_7f040260 = 2130969184;
        public static int attr_7f04025f = 2130969183;
        public static int attr_7f04025e = 2130969182;
        public static int attr_7f04025d = 2130969181;
        public static int attr_7f04025c = 2130969180;
        public static int attr_7f04025b = 2130969179;
        public static int attr_7f040259 = 2130969177;
        public static int attr_7f040036 = 2130968630;
    }

    /**
     * Boolean resource IDs. The last four form a consecutive run: 2131099699 through 2131099702,
     * named 7f060033 to 7f060036 and listed from highest to lowest.
     */
    public static final class Bool {

        public static int bool_7f06036a = 2131100522;
        public static int bool_7f060361 = 2131100513;
        public static int bool_7f06034d = 2131100493;
        public static int bool_7f06034c = 2131100492;

        public static int bool_7f060036 = 2131099702;
        public static int bool_7f060035 = 2131099701;

        public static int bool_7f060034 = 2131099700;
        public static int bool_7f060033 = 2131099699;

    }

    /**
     * Dimension IDs in three descending runs: fifteen values from 7f07038c down to 7f07037e, seven
     * from 7f07008d down to 7f070087, then 7f070058 and 7f070057.
     */
    public static final class Dimen {

        public static int dimen_7f07038c = 2131166092;
        public static int dimen_7f07038b = 2131166091;
        public static int dimen_7f07038a = 2131166090;
        public static int dimen_7f070389 = 2131166089;
        public static int dimen_7f070388 = 2131166088;
        public static int dimen_7f070387 = 2131166087;
        public static int dimen_7f070386 = 2131166086;
        public static int dimen_7f070385 = 2131166085;
        public static int dimen_7f070384 = 2131166084;
        public static int dimen_7f070383 = 2131166083;
        public static int dimen_7f070382 = 2131166082;
        public static int dimen_7f070381 = 2131166081;
        public static int dimen_7f070380 = 2131166080;
        public static int dimen_7f07037f = 2131166079;
        public static int dimen_7f07037e = 2131166078;

        public static int dimen_7f07008d = 2131165325;
        public static int dimen_7f07008c = 2131165324;
        public static int dimen_7f07008b = 2131165323;
        public static int dimen_7f07008a = 2131165322;
        public static int dimen_7f070089 = 2131165321;
        public static int dimen_7f070088 = 2131165320;
        public static int dimen_7f070087 = 2131165319;

        public static int dimen_7f070058 = 2131165272;
        public static int dimen_7f070057 = 2131165271;

    }

    /**
     * Twelve consecutive drawable IDs, 2131231472 to 2131231483, listed from highest to lowest.
     */
    public static final class Drawable2 {
        public static int drawable_7f0802fb = 2131231483;
        public static int drawable_7f0802fa = 2131231482;
        public static int drawable_7f0802f9 = 2131231481;
        public static int drawable_7f0802f8 = 2131231480;
        public static int drawable_7f0802f7 = 2131231479;
        public static int drawable_7f0802f6 = 2131231478;
        public static int drawable_7f0802f5 = 2131231477;
        public static int drawable_7f0802f4 = 2131231476;
        public static int drawable_7f0802f3 = 2131231475;
        public static int drawable_7f0802f2 = 2131231474;
        public static int drawable_7f0802f1 = 2131231473;
        public static int drawable_7f0802f0 = 2131231472;

    }

    /**
     * View IDs. In the paired lines, one member counts down from 7f0a0037 to 7f0a001e while the
     * other climbs from 7f0a0038 in irregular steps, and the unpaired block at the end ascends.
     * Field order has no effect on the values, since each is a standalone literal.
     */
    public static final class Id {

        public static int id_7f0a0037 = 2131361847;
        public static int id_7f0a0038 = 2131361848;

        public static int id_7f0a0036 = 2131361846;
        public static int id_7f0a0039 = 2131361849;

        public static int id_7f0a0035 = 2131361845;
        public static int id_7f0a003a = 2131361850;

        public static int id_7f0a0034 = 2131361844;
        public static int id_7f0a003b = 2131361851;

        public static int id_7f0a0033 = 2131361843;
        public static int id_7f0a003c = 2131361852;

        public static int id_7f0a0032 = 2131361842;
        public static int id_7f0a003d = 2131361853;

        public static int id_7f0a0031 = 2131361841;
        public static int id_7f0a003e = 2131361854;

        public static int id_7f0a0030 = 2131361840;
        public static int id_7f0a0051 = 2131361873;

        public static int id_7f0a002f = 2131361839;
        public static int id_7f0a0057 = 2131361879;

        public static int id_7f0a002e = 2131361838;
        public static int id_7f0a0061 = 2131361889;

        public static int id_7f0a002d = 2131361837;
        public static int id_7f0a0091 = 2131361937;

        public static int id_7f0a002c = 2131361836;
        public static int id_7f0a0096 = 2131361942;

        public static int id_7f0a002b = 2131361835;
        public static int id_7f0a00b5 = 2131361973;

        public static int id_7f0a002a = 2131361834;
        public static int id_7f0a00c4 = 2131361988;

        public static int id_7f0a0029 = 2131361833;
        public static int id_7f0a00d1 = 2131362001;

        public static int id_7f0a0028 = 2131361832;
        public static int id_7f0a00d2 = 2131362002;

        public static int id_7f0a0027 = 2131361831;
        public static int id_7f0a00d3 = 2131362003;

        public static int id_7f0a0026 = 2131361830;
        public static int id_7f0a00d4 = 2131362004;

        public static int id_7f0a0025 = 2131361829;
        public static int id_7f0a00d5 = 2131362005;

        public static int id_7f0a0024 = 2131361828;
        public static int id_7f0a018d = 2131362189;

        public static int id_7f0a0023 = 2131361827;
        public static int id_7f0a01c0 = 2131362240;

        public static int id_7f0a0022 = 2131361826;
        public static int id_7f0a022c = 2131362348;

        public static int id_7f0a0021 = 2131361825;
        public static int id_7f0a0246 = 2131362374;

        public static int id_7f0a0020 = 2131361824;
        public static int id_7f0a0248 = 2131362376;

        public static int id_7f0a001f = 2131361823;
        public static int id_7f0a026c = 2131362412;

        public static int id_7f0a001e = 2131361822;
        public static int id_7f0a0271 = 2131362417;

        public static int id_7f0a0294 = 2131362452;
        public static int id_7f0a0295 = 2131362453;
        public static int id_7f0a0344 = 2131362628;
        public static int id_7f0a0346 = 2131362630;
        public static int id_7f0a0347 = 2131362631;
        public static int id_7f0a0348 = 2131362632;
        public static int id_7f0a0395 = 2131362709;
        public static int id_7f0a0396 = 2131362710;
        public static int id_7f0a0416 = 2131362838;
        public static int id_7f0a0417 = 2131362839;
        public static int id_7f0a0418 = 2131362840;
        public static int id_7f0a0419 = 2131362841;
        public static int id_7f0a041d = 2131362845;
        public static int id_7f0a041f = 2131362847;
        public static int id_7f0a0420 = 2131362848;
        public static int id_7f0a0421 = 2131362849;
        public static int id_7f0a0423 = 2131362851;
        public static int id_7f0a0424 = 2131362852;
        public static int id_7f0a0474 = 2131362932;
        public static int id_7f0a0475 = 2131362933;

    }

    /**
     * A single integer resource ID, 0x7f0b004f written in decimal.
     */
    public static final class Integer {

        public static int integer_7f0b004f = 2131427407;

    }

    /**
     * Layout IDs, highest first. Blank lines separate values that are not adjacent.
     */
    public static final class Layout {

        public static int layout_7f0d0117 = 2131558679;
        public static int layout_7f0d0116 = 2131558678;
        public static int layout_7f0d0112 = 2131558674;
        public static int layout_7f0d0111 = 2131558673;
        public static int layout_7f0d0109 = 2131558665;
        public static int layout_7f0d0108 = 2131558664;

        public static int layout_7f0d0034 = 2131558452;

        public static int layout_7f0d002c = 2131558444;

        public static int layout_7f0d002b = 2131558443;

    }

    /**
     * String resource IDs in descending order.
     */
    public static final class Str {
        public static int string_7f13024e = 2131952206;
        public static int string_7f130124 = 2131951908;
        public static int string_7f130123 = 2131951907;
        public static int string_7f130122 = 2131951906;
        public static int string_7f1300ca = 2131951818;
    }

    /**
     * Style IDs in descending order, grouped by blank lines.
     */
    public static final class Style2 {
        public static int style_7f140440 = 2132018240;
        public static int style_7f14043f = 2132018239;

        public static int style_7f14026c = 2132017772;
        public static int style_7f14026a = 2132017770;

        public static int style_7f140267 = 2132017767;
        public static int style_7f140265 = 2132017765;

        public static int style_7f140264 = 2132017764;

    }

    /**
     * Attribute arrays, each followed by the indices of its entries,
     * named after the attribute at that index.
     */
    public static final class Styleable {

        /**
         * Each array below lists its IDs in ascending numeric order, which Android's
         * styled-attribute lookup expects. Adding an ID means inserting it in place and raising
         * every later index field of that array by one.
         */
        public static int[] twelveAttrs = {
                16843165, 16843166, 16843169, 16843170,
                16843171, 16843172, 16843265, 16843275, 16844048, 16844049,
                16844050, 16844051
        };

        /**
         * This field has no initializer, so Java's default of 0 applies. The first index field of
         * each array below gets its 0 the same way.
         */
        public static int twelveAttrs_0101019d;
        public static int twelveAttrs_0101019e = 1;
        public static int twelveAttrs_010101a1 = 2;
        public static int twelveAttrs_010101a2 = 3;
        public static int twelveAttrs_010101a3 = 4;
        public static int twelveAttrs_010101a4 = 5;
        public static int twelveAttrs_01010201 = 6;
        public static int twelveAttrs_0101020b = 7;
        public static int twelveAttrs_01010510 = 8;
        public static int twelveAttrs_01010511 = 9;
        public static int twelveAttrs_01010512 = 10;
        public static int twelveAttrs_01010513 = 11;

        /**
         * The first five entries are below 0x7f000000. The last five copy Attr values; for
         * example, 2130969177 equals Attr.attr_7f040259.
         */
        public static int[] tenAttrs = {
                16844082, 16844083, 16844095, 16844143, 16844144,
                2130969177, 2130969186, 2130969187, 2130969188, 2130970051
        };

        public static int tenAttrs_01010532;
        public static int tenAttrs_01010533 = 1;
        public static int tenAttrs_0101053f = 2;
        public static int tenAttrs_0101056f = 3;
        public static int tenAttrs_01010570 = 4;
        /**
         * Worked lookup: tenAttrs[5] is 2130969177, the same as Attr.attr_7f040259, so index 5
         * reads that attribute from a TypedArray built with tenAttrs.
         */
        public static int tenAttrs_7f040259 = 5;
        public static int tenAttrs_7f040262 = 6;
        public static int tenAttrs_7f040263 = 7;
        public static int tenAttrs_7f040264 = 8;
        public static int tenAttrs_7f0405c3 = 9;

        /**
         * Its first entry, 16843173, is also the first entry of fiveAttrs, so twoAttrs_010101a5
         * and fiveAttrs_010101a5 are both 0.
         */
        public static int[] twoAttrs = {
                16843173, 16844052
        };

        public static int twoAttrs_010101a5;
        public static int twoAttrs_01010514 = 1;

        /**
         * Seven consecutive values from 2130969179 to 2130969185; the first six match
         * Attr.attr_7f04025b through attr_7f040260. Each index field equals its value minus
         * 2130969179; for example, 2130969184 minus 2130969179 gives 5 for sevenAttrs_7f040260.
         */
        public static int[] sevenAttrs = {
                2130969179, 2130969180, 2130969181, 2130969182, 2130969183,
                2130969184, 2130969185
        };

        public static int sevenAttrs_7f04025b;
        public static int sevenAttrs_7f04025c = 1;
        public static int sevenAttrs_7f04025d = 2;
        public static int sevenAttrs_7f04025e = 3;
        public static int sevenAttrs_7f04025f = 4;
        public static int sevenAttrs_7f040260 = 5;
        public static int sevenAttrs_7f040261 = 6;

        /**
         * Index fields follow array positions. fiveAttrs_7f040036 is 3 because 2130968630, the
         * same value as Attr.attr_7f040036, is the fourth entry.
         */
        public static int[] fiveAttrs = {
                16843173, 16843551, 16844359, 2130968630, 2130969294
        };

        public static int fiveAttrs_010101a5;
        public static int fiveAttrs_0101031f = 1;
        public static int fiveAttrs_01010647 = 2;
        public static int fiveAttrs_7f040036 = 3;
        public static int fiveAttrs_7f0402ce = 4;
    }

    /**
     * One XML resource ID, 0x7f170000 written in decimal.
     */
    public static final class Xml2 {
        public static int xml_7f170000 = 2132148224;

    }

}
