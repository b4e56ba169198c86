/*
 * Groups int values by kind into nested holder classes, and in StyleableIds builds five int arrays
 * plus index values that line up with them. Every field is public static but not final, so none is
 * a compile-time constant: readers fetch each value at run time, and any code may reassign it. The
 * arrays are created in the static initializer of StyleableIds, which the JVM runs on first use of
 * that class, so a normal read never sees them null.
 */
package qualevan;

public final class QualeVan {
    public static final class AttrIds {
        /**
         * Several AttrIds values also appear in the StyleableIds arrays: attrIdZ in
         * styleableArrayZ, attrIdO, P, Q, R and Y in styleableArrayL, and attrIdS through attrIdX
         * in styleableArrayT; changing a value here does not update those array literals.
         */
        public static int attrIdO = 2130970051;
        public static int attrIdP = 2130969188;
        public static int attrIdQ = 2130969187;
        public static int attrIdR = 2130969186;
        public static int attrIdS = 2130969184;
        public static int attrIdT = 2130969183;
        public static int attrIdU = 2130969182;
        public static int attrIdV = 2130969181;
        public static int attrIdW = 2130969180;
        public static int attrIdX = 2130969179;
        public static int attrIdY = 2130969177;
        public static int attrIdZ = 2130968630;
    }

    public static final class ColorIds {
        /**
         * The ColorIds values descend in declaration order, from 2131100522 to 2131100492, with
         * gaps between some of them.
         */
        public static int colorIdW = 2131100522;
        public static int colorIdX = 2131100513;
        public static int colorIdY = 2131100493;
        public static int colorIdZ = 2131100492;
    }

    public static final class DimenIds {
        /**
         * The values form two descending runs with step 1: dimenIdE to dimenIdS go from 2131166092
         * down to 2131166078, and dimenIdT to dimenIdZ go from 2131165325 down to 2131165319.
         */
        public static int dimenIdE = 2131166092;
        public static int dimenIdF = 2131166091;
        public static int dimenIdG = 2131166090;
        public static int dimenIdH = 2131166089;
        public static int dimenIdI = 2131166088;
        public static int dimenIdJ = 2131166087;
        public static int dimenIdK = 2131166086;
        public static int dimenIdL = 2131166085;
        public static int dimenIdM = 2131166084;
        public static int dimenIdN = 2131166083;
        public static int dimenIdO = 2131166082;
        public static int dimenIdP = 2131166081;
        public static int dimenIdQ = 2131166080;
        public static int dimenIdR = 2131166079;
        public static int dimenIdS = 2131166078;
        public static int dimenIdT = 2131165325;
        public static int dimenIdU = 2131165324;
        public static int dimenIdV = 2131165323;
        public static int dimenIdW = 2131165322;
        public static int dimenIdX = 2131165321;
        public static int dimenIdY = 2131165320;
        public static int dimenIdZ = 2131165319;
    }

    public static final class DrawableIds {
        /**
         * drawableIdO through drawableIdZ descend by 1, from 2131231483 to 2131231472.
         */
        public static int drawableIdO = 2131231483;
        public static int drawableIdP = 2131231482;
        public static int drawableIdQ = 2131231481;
        public static int drawableIdR = 2131231480;
        public static int drawableIdS = 2131231479;
        public static int drawableIdT = 2131231478;
        public static int drawableIdU = 2131231477;
        public static int drawableIdV = 2131231476;
        public static int drawableIdW = 2131231475;
        public static int drawableIdX = 2131231474;
        public static int drawableIdY = 2131231473;
        public static int drawableIdZ = 2131231472;
    }

    public static final class ViewIds {
        /**
         * Two series interleave here: the single-letter names viewIdA to viewIdZ descend by 1 from
         * 2131361847 to 2131361822, and viewIdUpperA to viewIdUpperG continue upward from
         * 2131361848 to 2131361854; the A0 to O0 names and the later Upper names are not
         * consecutive.
         */
        public static int viewIdA = 2131361847;
        public static int viewIdA0 = 2131362632;
        public static int viewIdB = 2131361846;
        public static int viewIdB0 = 2131362709;
        public static int viewIdC = 2131361845;
        public static int viewIdC0 = 2131362710;
        public static int viewIdD = 2131361844;
        public static int viewIdD0 = 2131362838;
        public static int viewIdE = 2131361843;
        public static int viewIdE0 = 2131362839;
        public static int viewIdF = 2131361842;
        public static int viewIdF0 = 2131362840;
        public static int viewIdG = 2131361841;
        public static int viewIdG0 = 2131362841;
        public static int viewIdH = 2131361840;
        public static int viewIdH0 = 2131362845;
        public static int viewIdI = 2131361839;
        public static int viewIdI0 = 2131362847;
        public static int viewIdJ = 2131361838;
        public static int viewIdJ0 = 2131362848;
        public static int viewIdK = 2131361837;
        public static int viewIdK0 = 2131362849;
        public static int viewIdL = 2131361836;
        public static int viewIdL0 = 2131362851;
        public static int viewIdM = 2131361835;
        public static int viewIdM0 = 2131362852;
        public static int viewIdN = 2131361834;
        public static int viewIdN0 = 2131362932;
        public static int viewIdO = 2131361833;
        public static int viewIdO0 = 2131362933;
        public static int viewIdP = 2131361832;
        public static int viewIdQ = 2131361831;
        public static int viewIdR = 2131361830;
        public static int viewIdS = 2131361829;
        public static int viewIdT = 2131361828;
        public static int viewIdU = 2131361827;
        public static int viewIdUpperA = 2131361848;
        public static int viewIdUpperB = 2131361849;
        public static int viewIdUpperC = 2131361850;
        public static int viewIdUpperD = 2131361851;
        public static int viewIdUpperE = 2131361852;
        public static int viewIdUpperF = 2131361853;
        public static int viewIdUpperG = 2131361854;
        public static int viewIdUpperH = 2131361873;
        public static int viewIdUpperI = 2131361879;
        public static int viewIdUpperJ = 2131361889;
        public static int viewIdUpperK = 2131361937;
        public static int viewIdUpperL = 2131361942;
        public static int viewIdUpperM = 2131361973;
        public static int viewIdUpperN = 2131361988;
        public static int viewIdUpperO = 2131362189;
        public static int viewIdUpperP = 2131362240;
        public static int viewIdUpperQ = 2131362348;
        public static int viewIdUpperR = 2131362374;
        public static int viewIdUpperS = 2131362376;
        public static int viewIdUpperT = 2131362412;
        public static int viewIdUpperU = 2131362417;
        public static int viewIdUpperV = 2131362452;
        public static int viewIdUpperW = 2131362453;
        public static int viewIdUpperX = 2131362628;
        public static int viewIdUpperY = 2131362630;
        public static int viewIdUpperZ = 2131362631;
        public static int viewIdV = 2131361826;
        public static int viewIdW = 2131361825;
        public static int viewIdX = 2131361824;
        public static int viewIdY = 2131361823;
        public static int viewIdZ = 2131361822;
    }

    public static final class LayoutIds {
        public static int layoutIdZ = 2131427407;
    }

    public static final class MiscIds {
        /**
         * The MiscIds values descend in declaration order, from miscIdT to miscIdZ, with gaps.
         */
        public static int miscIdT = 2131558679;
        public static int miscIdU = 2131558678;
        public static int miscIdV = 2131558674;
        public static int miscIdW = 2131558673;
        public static int miscIdX = 2131558665;
        public static int miscIdY = 2131558664;
        public static int miscIdZ = 2131558452;
    }

    public static final class StringIds {
        public static int stringIdZ = 2131952206;
    }

    public static final class StyleIds {
        public static int styleIdT = 2132018240;
        public static int styleIdU = 2132018239;
        public static int styleIdV = 2132017772;
        public static int styleIdW = 2132017770;
        public static int styleIdX = 2132017767;
        public static int styleIdY = 2132017765;
        public static int styleIdZ = 2132017764;
    }

    public static final class StyleableIds {
        public static int[] styleableArrayA;
        public static int[] styleableArrayL;
        public static int[] styleableArrayM;
        public static int[] styleableArrayT;
        public static int[] styleableArrayZ;
        /**
         * styleableIdA through styleableIdL take 0 to 11, exactly the valid indices of the
         * twelve-entry styleableArrayA, and styleableIdN and styleableIdO take 0 and 1, the
         * indices of the two-entry styleableArrayM.
         */
        public static int styleableIdA = 0;
        public static int styleableIdB = 1;
        public static int styleableIdC = 2;
        public static int styleableIdD = 3;
        public static int styleableIdE = 4;
        public static int styleableIdF = 5;
        public static int styleableIdG = 6;
        public static int styleableIdH = 7;
        public static int styleableIdI = 8;
        public static int styleableIdJ = 9;
        public static int styleableIdK = 10;
        public static int styleableIdL = 11;
        public static int styleableIdN = 0;
        public static int styleableIdO = 1;
        /**
         * The remaining index groups count down: styleableIdb to styleableIdk run 9 to 0, covering
         * each index of the ten-entry styleableArrayL; styleableIdm to styleableIds run 6 to 0,
         * covering the seven-entry styleableArrayT; and styleableIdu to styleableIdy run 4 to 0,
         * covering the five-entry styleableArrayZ. Any index at or past an array's length throws
         * ArrayIndexOutOfBoundsException when used on that array.
         */
        public static int styleableIdb = 9;
        public static int styleableIdc = 8;
        public static int styleableIdd = 7;
        public static int styleableIde = 6;
        public static int styleableIdf = 5;
        public static int styleableIdg = 4;
        public static int styleableIdh = 3;
        public static int styleableIdi = 2;
        public static int styleableIdj = 1;
        public static int styleableIdk = 0;
        public static int styleableIdm = 6;
        public static int styleableIdn = 5;
        public static int styleableIdo = 4;
        public static int styleableIdp = 3;
        public static int styleableIdq = 2;
        public static int styleableIdr = 1;
        public static int styleableIds = 0;
        public static int styleableIdu = 4;
        public static int styleableIdv = 3;
        public static int styleableIdw = 2;
        public static int styleableIdx = 1;
        public static int styleableIdy = 0;

        static {
            // Each array lists its values in ascending order; styleableArrayZ holds attrIdZ's
            // value fourth, followed by 2130969294, which has no AttrIds field, and the same is
            // true of the last entry of styleableArrayT, 2130969185.
            styleableArrayZ = new int[]{16843173, 16843551, 16844359, 2130968630, 2130969294};
            styleableArrayT = new int[]{2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
                    2130969185};
            styleableArrayL = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969177, 2130969186,
                    2130969187, 2130969188, 2130970051};
            styleableArrayA = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                    16843275, 16844048, 16844049, 16844050, 16844051};
            // styleableArrayM shares its first value, 16843173, with styleableArrayZ; the arrays
            // are separate objects, so changing an entry in one does not affect the other.
            styleableArrayM = new int[]{16843173, 16844052};
        }
    }
}
