/*
 * Holds integer identifiers for resources, grouped by kind into nested classes whose fields are
 * read directly, with no methods or lookup logic. The fields are static but not final, so the
 * compiler cannot inline them into callers. Every read happens at run time, and any assignment
 * changes what later readers see. Some values are repeated as literals elsewhere in the file, most
 * clearly Styleable.z, which copies three Attr values. Editing one of those copies without the
 * other breaks the match.
 */
package app.resources2;

/**
 * Support class to work with resources
 */
public final class R2 {
    /**
     * Attributes class
     */
    public static final class Attr {
        /**
         * Attr i through x form one run that falls by one per letter, from 2130969492 for i down
         * to 2130969477 for x, which makes 16 consecutive values.
         */
        public static  int i = 2130969492;
        public static  int j = 2130969491;
        public static  int k = 2130969490;
        public static  int l = 2130969489;
        public static  int m = 2130969488;
        public static  int n = 2130969487;
        public static  int o = 2130969486;
        public static  int p = 2130969485;
        public static  int q = 2130969484;
        public static  int r = 2130969483;
        public static  int s = 2130969482;
        public static  int t = 2130969481;
        /**
         * The literal 2130969480 also appears as Styleable.z[4], the slot named by Styleable.u. It
         * is a copy of the number, not a reference to this field, so reassigning u does not change
         * that array slot.
         */
        public static  int u = 2130969480;
        public static  int v = 2130969479;
        public static  int w = 2130969478;
        public static  int x = 2130969477;
        /**
         * y and z leave the run above: 2130969123 and 2130969122 lie 354 and 355 below x. The same
         * two literals sit in Styleable.z at positions 3 and 2, so any change here must be
         * repeated there.
         */
        public static  int y = 2130969123;
        public static  int z = 2130969122;
    }

    /**
     * Defines booleans
     */
    public static final class Bool {
        /**
         * Bool has a single entry, so nothing orders it against other values.
         */
        public static int z = 2131034116;
    }

    /**
     * Defines colors
     */
    public static final class Color2 {
        /**
         * Color2 j through z fall by one per letter, from 2131100436 down to 2131100420, giving 17
         * consecutive values with no gaps.
         */
        public static int j = 2131100436;
        public static int k = 2131100435;
        public static int l = 2131100434;
        public static int m = 2131100433;
        public static int n = 2131100432;
        public static int o = 2131100431;
        public static int p = 2131100430;
        public static int q = 2131100429;
        public static int r = 2131100428;
        public static int s = 2131100427;
        public static int t = 2131100426;
        public static int u = 2131100425;
        public static int v = 2131100424;
        public static int w = 2131100423;
        public static int x = 2131100422;
        public static int y = 2131100421;
        public static int z = 2131100420;
    }

    /**
     * Defines dimensions
     */
    public static final class Dimen {
        /**
         * Dimen h through z fall by one per letter, from 2131165879 for h down to 2131165861 for
         * z, giving 19 consecutive values.
         */
        public static  int h = 2131165879;
        public static  int i = 2131165878;
        public static  int j = 2131165877;
        public static  int k = 2131165876;
        public static  int l = 2131165875;
        public static  int m = 2131165874;
        public static  int n = 2131165873;
        public static  int o = 2131165872;
        public static  int p = 2131165871;
        public static  int q = 2131165870;
        public static  int r = 2131165869;
        public static  int s = 2131165868;
        public static  int t = 2131165867;
        public static  int u = 2131165866;
        public static  int v = 2131165865;
        public static  int w = 2131165864;
        public static  int x = 2131165863;
        public static  int y = 2131165862;
        public static  int z = 2131165861;
    }

    /**
     * Defines all drawable resources
     */
    public static final class Drawable2 {
        /**
         * In Drawable2, bare uppercase A through K rise by one from 2131231162 to 2131231172.
         * Suffixed names follow their own runs, so a field's letter alone does not tell where its
         * value lies.
         */
        public static int A = 2131231162;
        public static int A0 = 2131231233;
        public static int A1 = 2131231285;
        public static int A2 = 2131231407;
        public static int B = 2131231163;
        public static int B0 = 2131231234;
        public static int B1 = 2131231286;
        public static int B2 = 2131231408;
        public static int C = 2131231164;
        public static int C0 = 2131231235;
        public static int C1 = 2131231287;
        public static int C2 = 2131231409;
        public static int D = 2131231165;
        public static int D0 = 2131231236;
        public static int D1 = 2131231288;
        public static int D2 = 2131231410;
        public static int E = 2131231166;
        public static int E0 = 2131231237;
        public static int E1 = 2131231289;
        public static int E2 = 2131231411;
        public static int F = 2131231167;
        public static int F0 = 2131231238;
        public static int F1 = 2131231290;
        public static int F2 = 2131231412;
        public static int G = 2131231168;
        public static int G0 = 2131231239;
        public static int G1 = 2131231291;
        public static int G2 = 2131231413;
        public static int H = 2131231169;
        public static int H0 = 2131231240;
        public static int H1 = 2131231292;
        public static int H2 = 2131231414;
        public static int I = 2131231170;
        public static int I0 = 2131231241;
        public static int I1 = 2131231293;
        public static int I2 = 2131231415;
        public static int J = 2131231171;
        public static int J0 = 2131231242;
        public static int J1 = 2131231294;
        public static int J2 = 2131231416;
        public static int K = 2131231172;
        public static int K0 = 2131231243;
        public static int K1 = 2131231295;
        public static int K2 = 2131231417;
        /**
         * L jumps from K's 2131231172 to 2131231191, leaving 18 values unused between the two
         * runs.
         */
        public static int L = 2131231191;
        public static int L0 = 2131231244;
        public static int L1 = 2131231296;
        public static int L2 = 2131231418;
        public static int M = 2131231192;
        public static int M0 = 2131231245;
        public static int M1 = 2131231297;
        public static int M2 = 2131231419;
        /**
         * N is 2131231194 while M is 2131231192, so 2131231193 is skipped. From N the run rises by
         * one again up to Z at 2131231206.
         */
        public static int N = 2131231194;
        public static int N0 = 2131231246;
        public static int N1 = 2131231298;
        public static int N2 = 2131231420;
        public static int O = 2131231195;
        public static int O0 = 2131231247;
        public static int O1 = 2131231299;
        public static int O2 = 2131231421;
        public static int P = 2131231196;
        public static int P0 = 2131231248;
        public static int P1 = 2131231300;
        public static int P2 = 2131231422;
        public static int Q = 2131231197;
        public static int Q0 = 2131231249;
        public static int Q1 = 2131231301;
        public static int Q2 = 2131231423;
        public static int R = 2131231198;
        public static int R0 = 2131231250;
        public static int R1 = 2131231302;
        public static int R2 = 2131231424;
        public static int S = 2131231199;
        public static int S0 = 2131231251;
        public static int S1 = 2131231303;
        public static int S2 = 2131231425;
        public static int T = 2131231200;
        public static int T0 = 2131231252;
        public static int T1 = 2131231304;
        public static int T2 = 2131231426;
        public static int U = 2131231201;
        public static int U0 = 2131231253;
        public static int U1 = 2131231305;
        public static int U2 = 2131231427;
        public static int V = 2131231202;
        public static int V0 = 2131231254;
        public static int V1 = 2131231306;
        public static int V2 = 2131231428;
        public static int W = 2131231203;
        public static int W0 = 2131231255;
        public static int W1 = 2131231307;
        public static int W2 = 2131231429;
        public static int X = 2131231204;
        public static int X0 = 2131231256;
        public static int X1 = 2131231308;
        public static int X2 = 2131231430;
        public static int Y = 2131231205;
        public static int Y0 = 2131231257;
        public static int Y1 = 2131231309;
        public static int Y2 = 2131231431;
        public static int Z = 2131231206;
        public static int Z0 = 2131231258;
        public static int Z1 = 2131231310;
        public static int Z2 = 2131231432;
        /**
         * Bare lowercase letters fall from a at 2131231161 to u at 2131231141. After that the gaps
         * widen: v is 2131231133, w is 2131231132, x is 2131231123, y is 2131231113 and z is
         * 2131231112.
         */
        public static int a = 2131231161;
        /**
         * The 0-suffixed names form one unbroken rising run: a0 through z0 cover 2131231207 to
         * 2131231232, and A0 continues at 2131231233 up to Z0 at 2131231258. Z bare is 2131231206,
         * so this run starts just after it.
         */
        public static int a0 = 2131231207;
        /**
         * The 1-suffixed names continue straight on from Z0: a1 is 2131231259, z1 is 2131231284,
         * A1 is 2131231285 and Z1 is 2131231310.
         */
        public static int a1 = 2131231259;
        /**
         * The 2-suffixed run starts at a2, 2131231311, directly after Z1, and rises by one through
         * p2 at 2131231326.
         */
        public static int a2 = 2131231311;
        /**
         * a3 at 2131231433 follows Z2's 2131231432 and is the highest value in Drawable2.
         */
        public static int a3 = 2131231433;
        public static int b = 2131231160;
        public static int b0 = 2131231208;
        public static int b1 = 2131231260;
        public static int b2 = 2131231312;
        public static int c = 2131231159;
        public static int c0 = 2131231209;
        public static int c1 = 2131231261;
        public static int c2 = 2131231313;
        public static int d = 2131231158;
        public static int d0 = 2131231210;
        public static int d1 = 2131231262;
        public static int d2 = 2131231314;
        public static int e = 2131231157;
        public static int e0 = 2131231211;
        public static int e1 = 2131231263;
        public static int e2 = 2131231315;
        public static int f = 2131231156;
        public static int f0 = 2131231212;
        public static int f1 = 2131231264;
        public static int f2 = 2131231316;
        public static int g = 2131231155;
        public static int g0 = 2131231213;
        public static int g1 = 2131231265;
        public static int g2 = 2131231317;
        public static int h = 2131231154;
        public static int h0 = 2131231214;
        public static int h1 = 2131231266;
        public static int h2 = 2131231318;
        public static int i = 2131231153;
        public static int i0 = 2131231215;
        public static int i1 = 2131231267;
        public static int i2 = 2131231319;
        public static int j = 2131231152;
        public static int j0 = 2131231216;
        public static int j1 = 2131231268;
        public static int j2 = 2131231320;
        public static int k = 2131231151;
        public static int k0 = 2131231217;
        public static int k1 = 2131231269;
        public static int k2 = 2131231321;
        public static int l = 2131231150;
        public static int l0 = 2131231218;
        public static int l1 = 2131231270;
        public static int l2 = 2131231322;
        public static int m = 2131231149;
        public static int m0 = 2131231219;
        public static int m1 = 2131231271;
        public static int m2 = 2131231323;
        public static int n = 2131231148;
        public static int n0 = 2131231220;
        public static int n1 = 2131231272;
        public static int n2 = 2131231324;
        public static int o = 2131231147;
        public static int o0 = 2131231221;
        public static int o1 = 2131231273;
        public static int o2 = 2131231325;
        public static int p = 2131231146;
        public static int p0 = 2131231222;
        public static int p1 = 2131231274;
        public static int p2 = 2131231326;
        public static int q = 2131231145;
        public static int q0 = 2131231223;
        public static int q1 = 2131231275;
        /**
         * q2 jumps to 2131231358, 32 above p2, then rises by one through y2 at 2131231366.
         */
        public static int q2 = 2131231358;
        public static int r = 2131231144;
        public static int r0 = 2131231224;
        public static int r1 = 2131231276;
        public static int r2 = 2131231359;
        public static int s = 2131231143;
        public static int s0 = 2131231225;
        public static int s1 = 2131231277;
        public static int s2 = 2131231360;
        public static int t = 2131231142;
        public static int t0 = 2131231226;
        public static int t1 = 2131231278;
        public static int t2 = 2131231361;
        public static int u = 2131231141;
        public static int u0 = 2131231227;
        public static int u1 = 2131231279;
        public static int u2 = 2131231362;
        public static int v = 2131231133;
        public static int v0 = 2131231228;
        public static int v1 = 2131231280;
        public static int v2 = 2131231363;
        public static int w = 2131231132;
        public static int w0 = 2131231229;
        public static int w1 = 2131231281;
        public static int w2 = 2131231364;
        public static int x = 2131231123;
        public static int x0 = 2131231230;
        public static int x1 = 2131231282;
        public static int x2 = 2131231365;
        public static int y = 2131231113;
        public static int y0 = 2131231231;
        public static int y1 = 2131231283;
        public static int y2 = 2131231366;
        public static int z = 2131231112;
        public static int z0 = 2131231232;
        public static int z1 = 2131231284;
        /**
         * z2 jumps again, to 2131231406. A2 through Z2 then continue by one from 2131231407 to
         * 2131231432.
         */
        public static int z2 = 2131231406;
    }

    /**
     * Defines ids
     */
    public static final class Id {
        /**
         * Id a through z fall by one from 2131362547 to 2131362522. Together with A through Z
         * below, they tile the block from 2131362522 to 2131362573 without a gap.
         */
        public static int a = 2131362547;
        public static int b = 2131362546;
        public static int c = 2131362545;
        public static int d = 2131362544;
        public static int e = 2131362543;
        public static int f = 2131362542;
        public static int g = 2131362541;
        public static int h = 2131362540;
        public static int i = 2131362539;
        public static int j = 2131362538;
        public static int k = 2131362537;
        public static int l = 2131362536;
        public static int m = 2131362535;
        public static int n = 2131362534;
        public static int o = 2131362533;
        public static int p = 2131362532;
        public static int q = 2131362531;
        public static int r = 2131362530;
        public static int s = 2131362529;
        public static int t = 2131362528;
        public static int u = 2131362527;
        public static int v = 2131362526;
        public static int w = 2131362525;
        public static int x = 2131362524;
        public static int y = 2131362523;
        public static int z = 2131362522;
        /**
         * Uppercase picks up one above a: A is 2131362548, and the run rises by one to Z at
         * 2131362573.
         */
        public static int A = 2131362548;
        public static int B = 2131362549;
        public static int C = 2131362550;
        public static int D = 2131362551;
        public static int E = 2131362552;
        public static int F = 2131362553;
        public static int G = 2131362554;
        public static int H = 2131362555;
        public static int I = 2131362556;
        public static int J = 2131362557;
        public static int K = 2131362558;
        public static int L = 2131362559;
        public static int M = 2131362560;
        public static int N = 2131362561;
        public static int O = 2131362562;
        public static int P = 2131362563;
        public static int Q = 2131362564;
        public static int R = 2131362565;
        public static int S = 2131362566;
        public static int T = 2131362567;
        public static int U = 2131362568;
        public static int V = 2131362569;
        public static int W = 2131362570;
        public static int X = 2131362571;
        public static int Y = 2131362572;
        public static int Z = 2131362573;
        /**
         * a0 continues the uppercase run by one, at 2131362574.
         */
        public static int a0 = 2131362574;
        /**
         * b0 breaks away from the block, landing 410 above a0 at 2131362984.
         */
        public static int b0 = 2131362984;
    }

    /**
     * Defines integers
     */
    public static final class Integer {
        /**
         * Within R2, the unqualified name Integer refers to this nested class, so code here that
         * means the boxed type must write java.lang.Integer. The values v through z fall by one,
         * from 2131427380 to 2131427376.
         */
        public static int v = 2131427380;
        public static int w = 2131427379;
        public static int x = 2131427378;
        public static int y = 2131427377;
        public static int z = 2131427376;
    }

    /**
     * Defines all layouts resources
     */
    public static final class Layout {
        /**
         * Layout has just two values one apart: y is 2131492879 and z is 2131492878.
         */
        public static int y = 2131492879;
        public static int z = 2131492878;
    }

    /**
     * Defines all menus
     */
    public static final class Menu2 {
        /**
         * Menu2 l through z fall by one per letter, from 2131558631 to 2131558617, giving 15
         * values.
         */
        public static int l = 2131558631;
        public static int m = 2131558630;
        public static int n = 2131558629;
        public static int o = 2131558628;
        public static int p = 2131558627;
        public static int q = 2131558626;
        public static int r = 2131558625;
        public static int s = 2131558624;
        public static int t = 2131558623;
        public static int u = 2131558622;
        public static int v = 2131558621;
        public static int w = 2131558620;
        public static int x = 2131558619;
        public static int y = 2131558618;
        public static int z = 2131558617;
    }

    /**
     * Defines all plurals resources
     */
    public static final class Plurals {
        /**
         * Plurals begins at b, with no a field. b through z fall by one, from 2131952020 to
         * 2131951996, giving 25 values.
         */
        public static int b = 2131952020;
        public static int c = 2131952019;
        public static int d = 2131952018;
        public static int e = 2131952017;
        public static int f = 2131952016;
        public static int g = 2131952015;
        public static int h = 2131952014;
        public static int i = 2131952013;
        public static int j = 2131952012;
        public static int k = 2131952011;
        public static int l = 2131952010;
        public static int m = 2131952009;
        public static int n = 2131952008;
        public static int o = 2131952007;
        public static int p = 2131952006;
        public static int q = 2131952005;
        public static int r = 2131952004;
        public static int s = 2131952003;
        public static int t = 2131952002;
        public static int u = 2131952001;
        public static int v = 2131952000;
        public static int w = 2131951999;
        public static int x = 2131951998;
        public static int y = 2131951997;
        public static int z = 2131951996;
    }

    /**
     * Defines all Strings
     */
    public static final class String {
        /**
         * Within R2, the unqualified name String refers to this nested class, so any text in this
         * file must be typed as java.lang.String. The values come in several separate runs: j and
         * k are 2132018540 and 2132018539.
         */
        public static int j = 2132018540;
        public static int k = 2132018539;
        /**
         * l through o fall by one except that m, at 2132017955, sits one above l at 2132017954.
         * Code that assumes the letter order matches the value order fails at this pair.
         */
        public static int l = 2132017954;
        public static int m = 2132017955;
        public static int n = 2132017953;
        public static int o = 2132017952;
        /**
         * p and q form a run of two, 2132018081 and 2132018080. r through z then fall by one from
         * 2132017846 to 2132017838.
         */
        public static int p = 2132018081;
        public static int q = 2132018080;
        public static int r = 2132017846;
        public static int s = 2132017845;
        public static int t = 2132017844;
        public static int u = 2132017843;
        public static int v = 2132017842;
        public static int w = 2132017841;
        public static int x = 2132017840;
        public static int y = 2132017839;
        public static int z = 2132017838;
    }

    /**
     * Defines attributes array of integers
     */
    public static final class Styleable {
        /**
         * The five int fields are positions in z: y is 0, x is 1, w is 2, v is 3 and u is 4. For
         * example, z[w] is z[2], which is 2130969122, equal to Attr.z. Likewise z[v] equals Attr.y
         * and z[u] equals Attr.u. z[y] and z[x], 16843071 and 16843072, match no value defined in
         * R2.
         */
        public static int y = 0;
        public static int x = 1;
        public static int w = 2;
        public static int v = 3;
        public static int u = 4;
        /**
         * The elements are in ascending numeric order, and the index fields are set by hand.
         * Inserting an element means renumbering every later index field. Because both the field
         * and its array are mutable, a reassignment of z is not seen by code holding the old
         * array, while a write to one of its slots is seen by every holder.
         */
        public static int[] z = {16843071, 16843072, 2130969122, 2130969123, 2130969480};
    }
}
