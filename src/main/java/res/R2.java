/*
 * Holds integer resource identifiers grouped by kind in nested classes, plus styleable int arrays
 * with index fields giving each entry's position in them. Nothing here computes; other code looks
 * these values up, so each number must match the resources it was built with, and each index field
 * must stay in step with the order of its array.
 */
package res;

public final class R2 {
    /**
     * Several of these values reappear inside the styleable arrays below, e.g. attrZ in
     * styleableArrayZ and attrO, attrP, attrQ, attrR and attrY in styleableArrayL, so changing one
     * here without the matching array entry splits them apart.
     */
    public static final class Attr {
		public static int attrO = 2130970051;
				public static int attrP = 2130969188;
		public static int attrQ = 2130969187;
		public static int attrR = 2130969186;
		public static int attrS = 2130969184;
		public static int attrT = 2130969183;
		public static int attrU = 2130969182;
		public static int attrV = 2130969181;
		public static int attrW = 2130969180;
		public static int attrX = 2130969179;
		public static int attrY = 2130969177;
		public static int attrZ = 2130968630;
    }

    public static final class Bool {
                public static int boolZ = 2131952206;
    }

    public static final class Dimen {
		public static int dimenE = 2131166092;
		public static int dimenF = 2131166091;
		public static int dimenG = 2131166090;
		public static int dimenH = 2131166089;
		public static int dimenI = 2131166088;
		public static int dimenJ = 2131166087;
		public static int dimenK = 2131166086;
		public static int dimenL = 2131166085;
		public static int dimenM = 2131166084;
		public static int dimenN = 2131166083;
		public static int dimenO = 2131166082;
		public static int dimenP = 2131166081;
		public static int dimenQ = 2131166080;
		public static int dimenR = 2131166079;
		public static int dimenS = 2131166078;
		public static int dimenT = 2131165325;
		public static int dimenU = 2131165324;
		public static int dimenV = 2131165323;
		public static int dimenW = 2131165322;
		public static int dimenX = 2131165321;
		public static int dimenY = 2131165320;
		public static int dimenZ = 2131165319;
    }

    public static final class Drawable2 {
		public static int drawableO = 2131231483;
		public static int drawableP = 2131231482;
		public static int drawableQ = 2131231481;
		public static int drawableR = 2131231480;
		public static int drawableS = 2131231479;
		public static int drawableT = 2131231478;
		public static int drawableU = 2131231477;
		public static int drawableV = 2131231476;
		public static int drawableW = 2131231475;
		public static int drawableX = 2131231474;
		public static int drawableY = 2131231473;
		public static int drawableZ = 2131231472;
    }

    public static final class Id {
		public static int idCapA = 2131362932;
		public static int idCapB = 2131362933;
		public static int idA = 2131362852;
		public static int idB = 2131362851;
		public static int idC = 2131362849;
		public static int idD = 2131362848;
		public static int idE = 2131362847;
		public static int idF = 2131362710;
		public static int idG = 2131362709;
		public static int idH = 2131362632;
		public static int idI = 2131362631;
		public static int idJ = 2131362630;
		public static int idK = 2131362628;
		public static int idL = 2131362453;
		public static int idM = 2131362452;
		public static int idN = 2131362417;
		public static int idO = 2131362412;
		public static int idP = 2131362376;
		public static int idQ = 2131362374;
		public static int idR = 2131362348;
		public static int idS = 2131362189;
		public static int idT = 2131361988;
		public static int idU = 2131361973;
		public static int idV = 2131361942;
		public static int idW = 2131361937;
		public static int idX = 2131361889;
		public static int idY = 2131361879;
		public static int idZ = 2131361873;
    }
    public static final class Integer {
                public static int integerZ = 2131427407;
    }

    public static final class Layout {
		public static int layoutU = 2131558679;
		public static int layoutV = 2131558678;
		public static int layoutW = 2131558674;
		public static int layoutX = 2131558673;
		public static int layoutY = 2131558665;
		public static int layoutZ = 2131558664;
    }

    public static final class Str {
		public static int stringW = 2131100522;
		public static int stringX = 2131100513;
		public static int stringY = 2131100493;
		public static int stringZ = 2131100492;
    }

    public static final class Style {
		public static int styleT = 2132018240;
		public static int styleU = 2132018239;
		public static int styleV = 2132017772;
		public static int styleW = 2132017770;
		public static int styleX = 2132017767;
		public static int styleY = 2132017765;
		public static int styleZ = 2132017764;
    }

    /**
     * Each int array is paired with the index fields declared around it: an index field holds a
     * position in its array, and every array is in ascending order, so inserting a value shifts
     * the positions of all later entries and their index fields must move with it.
     */
    public static final class Styleable {
        /**
         * styleableUpperA through styleableUpperL run 0 to 11, one per entry of the 12-element
         * styleableArrayA.
         */
        public static int styleableUpperA = 0;
        public static int styleableUpperB = 1;
        public static int styleableUpperC = 2;
        public static int styleableUpperD = 3;
        public static int styleableUpperE = 4;
        public static int styleableUpperF = 5;
        public static int styleableUpperG = 6;
        public static int styleableUpperH = 7;
        public static int styleableUpperI = 8;
        public static int styleableUpperJ = 9;
        public static int styleableUpperK = 10;
        public static int styleableUpperL = 11;
        /**
         * styleableUpperN and styleableUpperO, 0 and 1, cover the two entries of styleableArrayM.
         */
        public static int styleableUpperN = 0;
        public static int styleableUpperO = 1;

        public static int[] styleableArrayA = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        /**
         * styleableB down to styleableK run 9 to 0 and index the 10 entries of styleableArrayL;
         * e.g. styleableB = 9 selects 2130970051, the same value as attrO.
         */
        public static int styleableB = 9;
        public static int styleableC = 8;
        public static int styleableD = 7;
        public static int styleableE = 6;
        public static int styleableF = 5;
        public static int styleableG = 4;
        public static int styleableH = 3;
        public static int styleableI = 2;
        public static int styleableJ = 1;
        public static int styleableK = 0;
		/**
		 * The last five entries equal attrY, attrR, attrQ, attrP and attrO, in ascending order of
		 * value.
		 */
		public static int[] styleableArrayL = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969177, 2130969186, 2130969187, 2130969188, 2130970051 };

		/**
		 * styleableM down to styleableS run 6 to 0, matching the seven entries of styleableArrayT.
		 */
		public static int styleableM = 6;
		public static int styleableN = 5;
		public static int styleableO = 4;
		public static int styleableP = 3;
		public static int styleableQ = 2;
		public static int styleableR = 1;
		public static int[] styleableArrayM = { 16843173, 16844052 };
		public static int styleableS = 0;
		/**
		 * The first six entries equal attrX, attrW, attrV, attrU, attrT and attrS.
		 */
		public static int[] styleableArrayT = { 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185 };
		/**
		 * styleableU down to styleableY run 4 to 0 for the five entries of styleableArrayZ.
		 */
		public static int styleableU = 4;
		public static int styleableV = 3;
		public static int styleableW = 2;
		public static int styleableX = 1;
		public static int styleableY = 0;
		/**
		 * Its fourth entry, reached at index 3 through styleableV, equals attrZ.
		 */
		public static int[] styleableArrayZ = { 16843173, 16843551, 16844359, 2130968630, 2130969294 };
	}
}
