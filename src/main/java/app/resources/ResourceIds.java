/*
 * Maps symbolic field names to 32-bit resource identifiers, one nested holder class per resource
 * kind, plus Styleable, which pairs int arrays of identifiers with int fields giving positions
 * inside those arrays. In the group classes each field name is a kind prefix followed by the
 * field's own value in hexadecimal. All values of one group class share the same upper 16 bits, so
 * a raw number can be traced back to its class and field. No method runs here: static initializers
 * set every field from literals when its class loads, so reads need no setup or call order.
 */
package app.resources;

/**
 * Resource identifiers, grouped by resource type.
 */
public final class ResourceIds {

    /**
     * Twelve identifiers spanning 0x7f010000 to 0x7f01000b with no gaps, declared from highest to
     * lowest. Declaration order has no effect, because each initializer is an independent literal
     * and nothing reads these fields by position. The low half, value & 0xffff, tells them apart:
     * anim_7f01000b gives 0x000b = 11 and anim_7f010000 gives 0.
     */
    public static final class Anim {
        /**
         * Like every field in this file, these are public static but not final, so they are not
         * compile-time constant expressions. Each use therefore loads the field at run time, and
         * none of them can appear as a switch case label. In decimal this value is 2130771979,
         * which is 0x7f010000 (2130771968) plus 11. Values whose top byte is 0x7f stay below
         * java.lang.Integer.MAX_VALUE (0x7fffffff), so they are positive ints.
         */
        public static int anim_7f01000b = 0x7f01000b;
        public static int anim_7f01000a = 0x7f01000a;
        public static int anim_7f010009 = 0x7f010009;
        public static int anim_7f010008 = 0x7f010008;
        public static int anim_7f010007 = 0x7f010007;
        public static int anim_7f010006 = 0x7f010006;
        public static int anim_7f010005 = 0x7f010005;
        public static int anim_7f010004 = 0x7f010004;
        public static int anim_7f010003 = 0x7f010003;
        public static int anim_7f010002 = 0x7f010002;
        public static int anim_7f010001 = 0x7f010001;
        public static int anim_7f010000 = 0x7f010000;
    }

    /**
     * Two identifiers sharing the upper half 0x7f05. For both, value >>> 16 yields 0x7f05, and
     * only the low halves, 1 and 0, tell them apart; in decimal they are 2131034113 and
     * 2131034112.
     */
    public static final class Animator {
        public static int animator_7f050001 = 0x7f050001;
        public static int animator_7f050000 = 0x7f050000;
    }

    /**
     * Attribute identifiers, all in group 0x7f04, declared in an interleaved order that is neither
     * ascending nor grouped. Many of these values reappear inside the Styleable arrays, and their
     * positions matter only there. Each name ends with its own value, so two fields with equal
     * values would need identical names, which the compiler rejects within one class. Keeping that
     * naming rule when adding a field therefore also keeps the values here unique.
     */
    public static final class Attr {
        /**
         * Worked split: 0x7f040020 >>> 16 is 0x7f04, and 0x7f040020 & 0xffff is 0x20 = 32. In
         * decimal the whole value is 2130968608, which is 0x7f040000 (2130968576) plus 32.
         */
        public static int attr_7f040020 = 0x7f040020;
        public static int attr_7f040138 = 0x7f040138;
        public static int attr_7f040291 = 0x7f040291;
        public static int attr_7f040434 = 0x7f040434;
        /**
         * This value is element 2 of Styleable.attrs_01010119_4 (0x01010119, 0x7f0404bd,
         * 0x7f04058d, 0x7f04058e), matching attrs_01010119_4_index2 = 2. The next field,
         * attr_7f04058e, sits at position 3 of the same array.
         */
        public static int attr_7f04058d = 0x7f04058d;
        public static int attr_7f040021 = 0x7f040021;
        public static int attr_7f040139 = 0x7f040139;
        public static int attr_7f040292 = 0x7f040292;
        public static int attr_7f040436 = 0x7f040436;
        public static int attr_7f04058e = 0x7f04058e;
        public static int attr_7f040023 = 0x7f040023;
        public static int attr_7f04013a = 0x7f04013a;
        public static int attr_7f040293 = 0x7f040293;
        public static int attr_7f040437 = 0x7f040437;
        public static int attr_7f040590 = 0x7f040590;
        public static int attr_7f040024 = 0x7f040024;
        public static int attr_7f04013b = 0x7f04013b;
        public static int attr_7f040298 = 0x7f040298;
        public static int attr_7f040438 = 0x7f040438;
        public static int attr_7f040594 = 0x7f040594;
        public static int attr_7f040025 = 0x7f040025;
        public static int attr_7f040154 = 0x7f040154;
        public static int attr_7f04029e = 0x7f04029e;
        public static int attr_7f040459 = 0x7f040459;
        public static int attr_7f040595 = 0x7f040595;
        public static int attr_7f040026 = 0x7f040026;
        public static int attr_7f040156 = 0x7f040156;
        public static int attr_7f0402a4 = 0x7f0402a4;
        public static int attr_7f04045a = 0x7f04045a;
        public static int attr_7f040596 = 0x7f040596;
        public static int attr_7f040028 = 0x7f040028;
        public static int attr_7f04016c = 0x7f04016c;
        public static int attr_7f0402a7 = 0x7f0402a7;
        public static int attr_7f040466 = 0x7f040466;
        public static int attr_7f040597 = 0x7f040597;
        public static int attr_7f040029 = 0x7f040029;
        public static int attr_7f040171 = 0x7f040171;
        public static int attr_7f0402b6 = 0x7f0402b6;
        public static int attr_7f040469 = 0x7f040469;
        public static int attr_7f040598 = 0x7f040598;
        public static int attr_7f04002e = 0x7f04002e;
        public static int attr_7f04017d = 0x7f04017d;
        public static int attr_7f0402cd = 0x7f0402cd;
        public static int attr_7f04046b = 0x7f04046b;
        public static int attr_7f040599 = 0x7f040599;
        public static int attr_7f04002f = 0x7f04002f;
        public static int attr_7f04017e = 0x7f04017e;
        public static int attr_7f0402d4 = 0x7f0402d4;
        public static int attr_7f04046c = 0x7f04046c;
        public static int attr_7f04059b = 0x7f04059b;
        public static int attr_7f040030 = 0x7f040030;
        public static int attr_7f04017f = 0x7f04017f;
        public static int attr_7f0402d8 = 0x7f0402d8;
        public static int attr_7f04047f = 0x7f04047f;
        public static int attr_7f04059c = 0x7f04059c;
        public static int attr_7f040031 = 0x7f040031;
        public static int attr_7f040180 = 0x7f040180;
        public static int attr_7f0402d9 = 0x7f0402d9;
        public static int attr_7f040481 = 0x7f040481;
        public static int attr_7f04059e = 0x7f04059e;
        /**
         * attr_7f040035 is the only element of Styleable.attrs_7f040035_1, so that array's one
         * index field, attrs_7f040035_1_index0, is 0.
         */
        public static int attr_7f040035 = 0x7f040035;
        public static int attr_7f040181 = 0x7f040181;
        public static int attr_7f0402da = 0x7f0402da;
        public static int attr_7f040485 = 0x7f040485;
        public static int attr_7f0405a1 = 0x7f0405a1;
        public static int attr_7f040036 = 0x7f040036;
        public static int attr_7f040182 = 0x7f040182;
        public static int attr_7f04030b = 0x7f04030b;
        public static int attr_7f040486 = 0x7f040486;
        public static int attr_7f0405a2 = 0x7f0405a2;
        public static int attr_7f040037 = 0x7f040037;
        public static int attr_7f040183 = 0x7f040183;
        public static int attr_7f040315 = 0x7f040315;
        public static int attr_7f040498 = 0x7f040498;
        public static int attr_7f0405a4 = 0x7f0405a4;
        public static int attr_7f040044 = 0x7f040044;
        public static int attr_7f04018d = 0x7f04018d;
        public static int attr_7f040316 = 0x7f040316;
        public static int attr_7f0404b4 = 0x7f0404b4;
        public static int attr_7f0405a5 = 0x7f0405a5;
        public static int attr_7f040045 = 0x7f040045;
        public static int attr_7f04018f = 0x7f04018f;
        public static int attr_7f040324 = 0x7f040324;
        public static int attr_7f0404b5 = 0x7f0404b5;
        public static int attr_7f0405a7 = 0x7f0405a7;
        public static int attr_7f040049 = 0x7f040049;
        public static int attr_7f0401ab = 0x7f0401ab;
        public static int attr_7f040327 = 0x7f040327;
        public static int attr_7f0404b6 = 0x7f0404b6;
        public static int attr_7f0405ad = 0x7f0405ad;
        public static int attr_7f04004b = 0x7f04004b;
        public static int attr_7f0401b7 = 0x7f0401b7;
        public static int attr_7f040328 = 0x7f040328;
        public static int attr_7f0404b7 = 0x7f0404b7;
        public static int attr_7f0405b7 = 0x7f0405b7;
        public static int attr_7f04004c = 0x7f04004c;
        public static int attr_7f0401c6 = 0x7f0401c6;
        public static int attr_7f040329 = 0x7f040329;
        /**
         * 0x7f0404bd is element 1 of Styleable.attrs_01010119_4, the slot that
         * attrs_01010119_4_index1 = 1 addresses.
         */
        public static int attr_7f0404bd = 0x7f0404bd;
        public static int attr_7f0405b8 = 0x7f0405b8;
        public static int attr_7f04004d = 0x7f04004d;
        public static int attr_7f0401c7 = 0x7f0401c7;
        public static int attr_7f04032a = 0x7f04032a;
        /**
         * attr_7f0404c7 is the sole entry of Styleable.attrs_7f0404c7_1, addressed by
         * attrs_7f0404c7_1_index0 = 0.
         */
        public static int attr_7f0404c7 = 0x7f0404c7;
        public static int attr_7f0405d0 = 0x7f0405d0;
        public static int attr_7f04004e = 0x7f04004e;
        public static int attr_7f0401cb = 0x7f0401cb;
        public static int attr_7f04032b = 0x7f04032b;
        public static int attr_7f0404d0 = 0x7f0404d0;
        public static int attr_7f0405d6 = 0x7f0405d6;
        public static int attr_7f04004f = 0x7f04004f;
        public static int attr_7f0401cc = 0x7f0401cc;
        public static int attr_7f04032c = 0x7f04032c;
        public static int attr_7f0404f2 = 0x7f0404f2;
        public static int attr_7f0405df = 0x7f0405df;
        /**
         * This value starts two Styleable arrays, of lengths 29 and 6. Both names begin
         * attrs_7f040052, so only the length suffix in an index field's name says which array it
         * belongs to.
         */
        public static int attr_7f040052 = 0x7f040052;
        public static int attr_7f0401ce = 0x7f0401ce;
        public static int attr_7f04032d = 0x7f04032d;
        public static int attr_7f0404f7 = 0x7f0404f7;
        public static int attr_7f0405e0 = 0x7f0405e0;
        public static int attr_7f040059 = 0x7f040059;
        public static int attr_7f0401d1 = 0x7f0401d1;
        public static int attr_7f04032e = 0x7f04032e;
        public static int attr_7f0404f8 = 0x7f0404f8;
        public static int attr_7f0405e1 = 0x7f0405e1;
        public static int attr_7f04005a = 0x7f04005a;
        public static int attr_7f0401d3 = 0x7f0401d3;
        public static int attr_7f040330 = 0x7f040330;
        public static int attr_7f0404fb = 0x7f0404fb;
        public static int attr_7f0405e2 = 0x7f0405e2;
        public static int attr_7f04001f = 0x7f04001f;
        public static int attr_7f04005b = 0x7f04005b;
        public static int attr_7f0401e0 = 0x7f0401e0;
        public static int attr_7f040331 = 0x7f040331;
        public static int attr_7f0404fc = 0x7f0404fc;
        public static int attr_7f0405e3 = 0x7f0405e3;
        public static int attr_7f04001e = 0x7f04001e;
        public static int attr_7f04005c = 0x7f04005c;
        public static int attr_7f0401e5 = 0x7f0401e5;
        public static int attr_7f040333 = 0x7f040333;
        public static int attr_7f0404fd = 0x7f0404fd;
        public static int attr_7f0405e4 = 0x7f0405e4;
        public static int attr_7f04001d = 0x7f04001d;
        public static int attr_7f04006c = 0x7f04006c;
        public static int attr_7f0401e8 = 0x7f0401e8;
        public static int attr_7f040335 = 0x7f040335;
        public static int attr_7f040501 = 0x7f040501;
        public static int attr_7f0405e5 = 0x7f0405e5;
        public static int attr_7f04001c = 0x7f04001c;
        public static int attr_7f040082 = 0x7f040082;
        public static int attr_7f0401ea = 0x7f0401ea;
        public static int attr_7f04036a = 0x7f04036a;
        public static int attr_7f040508 = 0x7f040508;
        public static int attr_7f0405e6 = 0x7f0405e6;
        public static int attr_7f04001b = 0x7f04001b;
        public static int attr_7f040097 = 0x7f040097;
        public static int attr_7f0401ee = 0x7f0401ee;
        public static int attr_7f040384 = 0x7f040384;
        public static int attr_7f040509 = 0x7f040509;
        public static int attr_7f0405e7 = 0x7f0405e7;
        public static int attr_7f04001a = 0x7f04001a;
        public static int attr_7f040098 = 0x7f040098;
        public static int attr_7f0401ef = 0x7f0401ef;
        public static int attr_7f0403d4 = 0x7f0403d4;
        public static int attr_7f04050c = 0x7f04050c;
        public static int attr_7f0405e8 = 0x7f0405e8;
        public static int attr_7f040019 = 0x7f040019;
        public static int attr_7f040099 = 0x7f040099;
        public static int attr_7f0401f1 = 0x7f0401f1;
        public static int attr_7f0403d5 = 0x7f0403d5;
        public static int attr_7f04050d = 0x7f04050d;
        public static int attr_7f040018 = 0x7f040018;
        public static int attr_7f04009a = 0x7f04009a;
        public static int attr_7f0401f2 = 0x7f0401f2;
        public static int attr_7f0403d6 = 0x7f0403d6;
        public static int attr_7f040531 = 0x7f040531;
        public static int attr_7f040016 = 0x7f040016;
        public static int attr_7f04009b = 0x7f04009b;
        public static int attr_7f040210 = 0x7f040210;
        public static int attr_7f0403d8 = 0x7f0403d8;
        public static int attr_7f040548 = 0x7f040548;
        public static int attr_7f040015 = 0x7f040015;
        public static int attr_7f04009d = 0x7f04009d;
        public static int attr_7f040259 = 0x7f040259;
        public static int attr_7f0403e1 = 0x7f0403e1;
        public static int attr_7f04054a = 0x7f04054a;
        public static int attr_7f040014 = 0x7f040014;
        public static int attr_7f04009f = 0x7f04009f;
        public static int attr_7f04025a = 0x7f04025a;
        public static int attr_7f0403ec = 0x7f0403ec;
        public static int attr_7f04054b = 0x7f04054b;
        public static int attr_7f040013 = 0x7f040013;
        public static int attr_7f0400a2 = 0x7f0400a2;
        public static int attr_7f04025b = 0x7f04025b;
        public static int attr_7f0403ee = 0x7f0403ee;
        public static int attr_7f04054c = 0x7f04054c;
        public static int attr_7f040012 = 0x7f040012;
        public static int attr_7f0400a4 = 0x7f0400a4;
        public static int attr_7f04025c = 0x7f04025c;
        public static int attr_7f0403f0 = 0x7f0403f0;
        public static int attr_7f04054e = 0x7f04054e;
        public static int attr_7f040011 = 0x7f040011;
        public static int attr_7f0400a5 = 0x7f0400a5;
        public static int attr_7f04025d = 0x7f04025d;
        public static int attr_7f0403f3 = 0x7f0403f3;
        public static int attr_7f04054f = 0x7f04054f;
        public static int attr_7f040010 = 0x7f040010;
        public static int attr_7f0400a6 = 0x7f0400a6;
        public static int attr_7f04025e = 0x7f04025e;
        public static int attr_7f0403f4 = 0x7f0403f4;
        public static int attr_7f040550 = 0x7f040550;
        public static int attr_7f04000f = 0x7f04000f;
        public static int attr_7f0400a7 = 0x7f0400a7;
        public static int attr_7f04025f = 0x7f04025f;
        public static int attr_7f0403f6 = 0x7f0403f6;
        public static int attr_7f040551 = 0x7f040551;
        public static int attr_7f04000e = 0x7f04000e;
        public static int attr_7f0400f0 = 0x7f0400f0;
        public static int attr_7f040260 = 0x7f040260;
        public static int attr_7f0403f7 = 0x7f0403f7;
        public static int attr_7f04055c = 0x7f04055c;
        public static int attr_7f04000d = 0x7f04000d;
        public static int attr_7f0400fb = 0x7f0400fb;
        public static int attr_7f040262 = 0x7f040262;
        public static int attr_7f0403f8 = 0x7f0403f8;
        public static int attr_7f04055d = 0x7f04055d;
        public static int attr_7f04000c = 0x7f04000c;
        public static int attr_7f04011f = 0x7f04011f;
        public static int attr_7f040264 = 0x7f040264;
        public static int attr_7f040410 = 0x7f040410;
        /**
         * attr_7f040572 is the last element of Styleable.attrs_01010000_5, addressed by
         * attrs_01010000_5_index4 = 4.
         */
        public static int attr_7f040572 = 0x7f040572;
        public static int attr_7f04000b = 0x7f04000b;
        public static int attr_7f040126 = 0x7f040126;
        public static int attr_7f04026d = 0x7f04026d;
        /**
         * 0x7f040411 occurs in three Styleable arrays at three different positions: index 22 of
         * attrs_7f040052_29, index 17 of attrs_010100af_30 and index 4 of attrs_010100b2_5. Its
         * position is therefore a property of each array, not of this identifier, and each array
         * has its own index field for it.
         */
        public static int attr_7f040411 = 0x7f040411;
        public static int attr_7f040573 = 0x7f040573;
        public static int attr_7f04000a = 0x7f04000a;
        public static int attr_7f040127 = 0x7f040127;
        public static int attr_7f04026f = 0x7f04026f;
        public static int attr_7f040412 = 0x7f040412;
        public static int attr_7f04057c = 0x7f04057c;
        public static int attr_7f040009 = 0x7f040009;
        public static int attr_7f040128 = 0x7f040128;
        public static int attr_7f040275 = 0x7f040275;
        public static int attr_7f040425 = 0x7f040425;
        public static int attr_7f04057d = 0x7f04057d;
        public static int attr_7f040008 = 0x7f040008;
        public static int attr_7f040133 = 0x7f040133;
        public static int attr_7f04027d = 0x7f04027d;
        public static int attr_7f04042c = 0x7f04042c;
        public static int attr_7f04057e = 0x7f04057e;
        public static int attr_7f040007 = 0x7f040007;
        public static int attr_7f040134 = 0x7f040134;
        public static int attr_7f040285 = 0x7f040285;
        public static int attr_7f04042d = 0x7f04042d;
        public static int attr_7f040582 = 0x7f040582;
        public static int attr_7f040006 = 0x7f040006;
        public static int attr_7f040135 = 0x7f040135;
        public static int attr_7f040286 = 0x7f040286;
        public static int attr_7f040431 = 0x7f040431;
        public static int attr_7f040583 = 0x7f040583;
        public static int attr_7f040005 = 0x7f040005;
        public static int attr_7f040136 = 0x7f040136;
        public static int attr_7f04028a = 0x7f04028a;
        public static int attr_7f040432 = 0x7f040432;
        /**
         * 0x7f040584 is element 3 of Styleable.attrs_01010142_4. It directly follows 0x7f040582
         * and 0x7f040583 at positions 1 and 2.
         */
        public static int attr_7f040584 = 0x7f040584;
    }

    /**
     * Colour identifiers in group 0x7f06. The declarations mix values below 0x7f0600b3 with values
     * from 0x7f060261 upward, in no numeric order, and nothing depends on that order. A value is
     * read as ResourceIds.Color2.color_7f060023, using the class name exactly as spelled.
     */
    public static final class Color2 {
        /**
         * The low half here is 0x23 = 35. Since 0x7f060000 is 2131099648 in decimal, this
         * identifier is 2131099683.
         */
        public static int color_7f060023 = 0x7f060023;
        public static int color_7f060384 = 0x7f060384;
        public static int color_7f060025 = 0x7f060025;
        public static int color_7f060392 = 0x7f060392;
        public static int color_7f060026 = 0x7f060026;
        public static int color_7f060393 = 0x7f060393;
        public static int color_7f06002d = 0x7f06002d;
        public static int color_7f06002e = 0x7f06002e;
        public static int color_7f06002f = 0x7f06002f;
        public static int color_7f060030 = 0x7f060030;
        public static int color_7f060031 = 0x7f060031;
        public static int color_7f060032 = 0x7f060032;
        public static int color_7f060039 = 0x7f060039;
        public static int color_7f06003a = 0x7f06003a;
        public static int color_7f06009c = 0x7f06009c;
        public static int color_7f06009d = 0x7f06009d;
        public static int color_7f06009e = 0x7f06009e;
        public static int color_7f06009f = 0x7f06009f;
        public static int color_7f0600ab = 0x7f0600ab;
        public static int color_7f0600ac = 0x7f0600ac;
        public static int color_7f0600b1 = 0x7f0600b1;
        public static int color_7f0600b2 = 0x7f0600b2;
        public static int color_7f060261 = 0x7f060261;
        public static int color_7f060262 = 0x7f060262;
        public static int color_7f060263 = 0x7f060263;
        public static int color_7f060265 = 0x7f060265;
        public static int color_7f060266 = 0x7f060266;
        public static int color_7f0602a9 = 0x7f0602a9;
        public static int color_7f0602aa = 0x7f0602aa;
        public static int color_7f060022 = 0x7f060022;
        public static int color_7f0602ab = 0x7f0602ab;
        public static int color_7f06001b = 0x7f06001b;
        public static int color_7f0602ac = 0x7f0602ac;
        public static int color_7f06001a = 0x7f06001a;
        public static int color_7f0602ad = 0x7f0602ad;
        public static int color_7f060018 = 0x7f060018;
        public static int color_7f0602ae = 0x7f0602ae;
        public static int color_7f060017 = 0x7f060017;
        public static int color_7f0602af = 0x7f0602af;
        public static int color_7f060016 = 0x7f060016;
        public static int color_7f06034c = 0x7f06034c;
        public static int color_7f060015 = 0x7f060015;
        public static int color_7f06034d = 0x7f06034d;
        public static int color_7f060014 = 0x7f060014;
        public static int color_7f060353 = 0x7f060353;
        public static int color_7f060013 = 0x7f060013;
        public static int color_7f060354 = 0x7f060354;
        public static int color_7f060012 = 0x7f060012;
        public static int color_7f060355 = 0x7f060355;
        public static int color_7f060011 = 0x7f060011;
        public static int color_7f060356 = 0x7f060356;
        public static int color_7f060010 = 0x7f060010;
        public static int color_7f060357 = 0x7f060357;
        public static int color_7f06000f = 0x7f06000f;
        public static int color_7f060358 = 0x7f060358;
        public static int color_7f06000e = 0x7f06000e;
        public static int color_7f060359 = 0x7f060359;
        public static int color_7f06000d = 0x7f06000d;
        public static int color_7f06035a = 0x7f06035a;
        public static int color_7f06000c = 0x7f06000c;
        public static int color_7f060360 = 0x7f060360;
        public static int color_7f06000b = 0x7f06000b;
        public static int color_7f060361 = 0x7f060361;
        public static int color_7f06000a = 0x7f06000a;
        public static int color_7f060369 = 0x7f060369;
        public static int color_7f060009 = 0x7f060009;
        public static int color_7f06036a = 0x7f06036a;
        public static int color_7f060008 = 0x7f060008;
        public static int color_7f06036b = 0x7f06036b;
        public static int color_7f060007 = 0x7f060007;
        public static int color_7f06036c = 0x7f06036c;
        public static int color_7f060004 = 0x7f060004;
        public static int color_7f06037f = 0x7f06037f;
        public static int color_7f060003 = 0x7f060003;
        public static int color_7f060380 = 0x7f060380;
        public static int color_7f060002 = 0x7f060002;
        public static int color_7f060381 = 0x7f060381;
        public static int color_7f060001 = 0x7f060001;
        public static int color_7f060382 = 0x7f060382;
        public static int color_7f060000 = 0x7f060000;
        public static int color_7f060383 = 0x7f060383;
    }

    /**
     * Dimension identifiers in group 0x7f07, declared alternately from lower and higher parts of
     * the range rather than in order. dimen_7f07008b has low half 0x8b = 139, so its full value in
     * decimal is 2131165184 + 139 = 2131165323.
     */
    public static final class Dimen {
        public static int dimen_7f07001a = 0x7f07001a;
        public static int dimen_7f07008b = 0x7f07008b;
        public static int dimen_7f07001c = 0x7f07001c;
        public static int dimen_7f0700bf = 0x7f0700bf;
        public static int dimen_7f07001d = 0x7f07001d;
        public static int dimen_7f0700c0 = 0x7f0700c0;
        public static int dimen_7f07001e = 0x7f07001e;
        public static int dimen_7f0700e9 = 0x7f0700e9;
        public static int dimen_7f07001f = 0x7f07001f;
        public static int dimen_7f0700ea = 0x7f0700ea;
        public static int dimen_7f070020 = 0x7f070020;
        public static int dimen_7f0700eb = 0x7f0700eb;
        public static int dimen_7f070021 = 0x7f070021;
        public static int dimen_7f0700ec = 0x7f0700ec;
        public static int dimen_7f070022 = 0x7f070022;
        public static int dimen_7f0700ed = 0x7f0700ed;
        public static int dimen_7f070023 = 0x7f070023;
        public static int dimen_7f0700ee = 0x7f0700ee;
        public static int dimen_7f070024 = 0x7f070024;
        public static int dimen_7f0700ef = 0x7f0700ef;
        public static int dimen_7f070025 = 0x7f070025;
        public static int dimen_7f07037e = 0x7f07037e;
        public static int dimen_7f070026 = 0x7f070026;
        public static int dimen_7f07037f = 0x7f07037f;
        public static int dimen_7f070027 = 0x7f070027;
        public static int dimen_7f070380 = 0x7f070380;
        public static int dimen_7f070028 = 0x7f070028;
        public static int dimen_7f070381 = 0x7f070381;
        public static int dimen_7f070029 = 0x7f070029;
        public static int dimen_7f070382 = 0x7f070382;
        public static int dimen_7f07002a = 0x7f07002a;
        public static int dimen_7f070383 = 0x7f070383;
        public static int dimen_7f07002b = 0x7f07002b;
        public static int dimen_7f070384 = 0x7f070384;
        public static int dimen_7f07002c = 0x7f07002c;
        public static int dimen_7f070385 = 0x7f070385;
        public static int dimen_7f07002d = 0x7f07002d;
        public static int dimen_7f070386 = 0x7f070386;
        public static int dimen_7f07002e = 0x7f07002e;
        public static int dimen_7f070387 = 0x7f070387;
        public static int dimen_7f07002f = 0x7f07002f;
        public static int dimen_7f070388 = 0x7f070388;
        public static int dimen_7f070033 = 0x7f070033;
        public static int dimen_7f070389 = 0x7f070389;
        public static int dimen_7f070034 = 0x7f070034;
        public static int dimen_7f07038a = 0x7f07038a;
        public static int dimen_7f070035 = 0x7f070035;
        public static int dimen_7f07038b = 0x7f07038b;
        public static int dimen_7f070036 = 0x7f070036;
        public static int dimen_7f07038c = 0x7f07038c;
        public static int dimen_7f070037 = 0x7f070037;
        public static int dimen_7f0703a3 = 0x7f0703a3;
        public static int dimen_7f070019 = 0x7f070019;
        public static int dimen_7f070038 = 0x7f070038;
        public static int dimen_7f0703a4 = 0x7f0703a4;
        public static int dimen_7f070018 = 0x7f070018;
        public static int dimen_7f070039 = 0x7f070039;
        public static int dimen_7f0703a5 = 0x7f0703a5;
        public static int dimen_7f070017 = 0x7f070017;
        public static int dimen_7f07003a = 0x7f07003a;
        public static int dimen_7f0703a6 = 0x7f0703a6;
        public static int dimen_7f070016 = 0x7f070016;
        public static int dimen_7f07003e = 0x7f07003e;
        public static int dimen_7f0703a7 = 0x7f0703a7;
        public static int dimen_7f070015 = 0x7f070015;
        public static int dimen_7f07003f = 0x7f07003f;
        public static int dimen_7f0703a8 = 0x7f0703a8;
        public static int dimen_7f070014 = 0x7f070014;
        public static int dimen_7f070040 = 0x7f070040;
        public static int dimen_7f0703a9 = 0x7f0703a9;
        public static int dimen_7f070013 = 0x7f070013;
        public static int dimen_7f070041 = 0x7f070041;
        public static int dimen_7f0703aa = 0x7f0703aa;
        public static int dimen_7f070012 = 0x7f070012;
        public static int dimen_7f070042 = 0x7f070042;
        public static int dimen_7f070011 = 0x7f070011;
        public static int dimen_7f070043 = 0x7f070043;
        public static int dimen_7f070010 = 0x7f070010;
        public static int dimen_7f070044 = 0x7f070044;
        public static int dimen_7f07000f = 0x7f07000f;
        public static int dimen_7f070045 = 0x7f070045;
        public static int dimen_7f07000e = 0x7f07000e;
        public static int dimen_7f070046 = 0x7f070046;
        public static int dimen_7f07000d = 0x7f07000d;
        public static int dimen_7f070047 = 0x7f070047;
        public static int dimen_7f07000c = 0x7f07000c;
        public static int dimen_7f070048 = 0x7f070048;
        public static int dimen_7f07000b = 0x7f07000b;
        public static int dimen_7f070049 = 0x7f070049;
        public static int dimen_7f07000a = 0x7f07000a;
        public static int dimen_7f07004a = 0x7f07004a;
        public static int dimen_7f070009 = 0x7f070009;
        public static int dimen_7f07004b = 0x7f07004b;
        public static int dimen_7f070008 = 0x7f070008;
        public static int dimen_7f07004c = 0x7f07004c;
        public static int dimen_7f070007 = 0x7f070007;
        public static int dimen_7f07004d = 0x7f07004d;
        public static int dimen_7f070006 = 0x7f070006;
        public static int dimen_7f07004e = 0x7f07004e;
        public static int dimen_7f070005 = 0x7f070005;
        public static int dimen_7f07004f = 0x7f07004f;
        public static int dimen_7f070004 = 0x7f070004;
        public static int dimen_7f070050 = 0x7f070050;
        public static int dimen_7f070003 = 0x7f070003;
        public static int dimen_7f070087 = 0x7f070087;
        public static int dimen_7f070002 = 0x7f070002;
        public static int dimen_7f070088 = 0x7f070088;
        public static int dimen_7f070001 = 0x7f070001;
        public static int dimen_7f070089 = 0x7f070089;
        public static int dimen_7f070000 = 0x7f070000;
        public static int dimen_7f07008a = 0x7f07008a;
    }

    /**
     * Drawable identifiers in group 0x7f08, reached through the class name Drawable2 exactly as
     * written. For drawable_7f0802f7, value >>> 16 is 0x7f08 and value & 0xffff is 0x2f7 = 759.
     */
    public static final class Drawable2 {
        public static int drawable_7f080045 = 0x7f080045;
        public static int drawable_7f0802f7 = 0x7f0802f7;
        public static int drawable_7f080046 = 0x7f080046;
        public static int drawable_7f0802f8 = 0x7f0802f8;
        public static int drawable_7f080047 = 0x7f080047;
        public static int drawable_7f0802f9 = 0x7f0802f9;
        public static int drawable_7f080048 = 0x7f080048;
        public static int drawable_7f0802fa = 0x7f0802fa;
        public static int drawable_7f080049 = 0x7f080049;
        public static int drawable_7f0802fb = 0x7f0802fb;
        public static int drawable_7f08004a = 0x7f08004a;
        public static int drawable_7f080374 = 0x7f080374;
        public static int drawable_7f08004b = 0x7f08004b;
        public static int drawable_7f080375 = 0x7f080375;
        public static int drawable_7f08004c = 0x7f08004c;
        public static int drawable_7f08004e = 0x7f08004e;
        public static int drawable_7f08004f = 0x7f08004f;
        public static int drawable_7f080050 = 0x7f080050;
        public static int drawable_7f080051 = 0x7f080051;
        public static int drawable_7f080052 = 0x7f080052;
        public static int drawable_7f080053 = 0x7f080053;
        public static int drawable_7f080054 = 0x7f080054;
        public static int drawable_7f080055 = 0x7f080055;
        public static int drawable_7f080056 = 0x7f080056;
        public static int drawable_7f080057 = 0x7f080057;
        public static int drawable_7f080058 = 0x7f080058;
        public static int drawable_7f080059 = 0x7f080059;
        public static int drawable_7f08005a = 0x7f08005a;
        public static int drawable_7f08005b = 0x7f08005b;
        public static int drawable_7f08005c = 0x7f08005c;
        public static int drawable_7f08005d = 0x7f08005d;
        public static int drawable_7f08005e = 0x7f08005e;
        public static int drawable_7f08005f = 0x7f08005f;
        public static int drawable_7f080044 = 0x7f080044;
        public static int drawable_7f080060 = 0x7f080060;
        public static int drawable_7f080043 = 0x7f080043;
        public static int drawable_7f080061 = 0x7f080061;
        public static int drawable_7f080042 = 0x7f080042;
        public static int drawable_7f080062 = 0x7f080062;
        public static int drawable_7f080041 = 0x7f080041;
        public static int drawable_7f080063 = 0x7f080063;
        public static int drawable_7f080040 = 0x7f080040;
        public static int drawable_7f080064 = 0x7f080064;
        public static int drawable_7f08003f = 0x7f08003f;
        public static int drawable_7f080065 = 0x7f080065;
        public static int drawable_7f08003e = 0x7f08003e;
        public static int drawable_7f080066 = 0x7f080066;
        public static int drawable_7f08003d = 0x7f08003d;
        public static int drawable_7f080067 = 0x7f080067;
        public static int drawable_7f08003c = 0x7f08003c;
        public static int drawable_7f08006a = 0x7f08006a;
        public static int drawable_7f08003b = 0x7f08003b;
        public static int drawable_7f08006b = 0x7f08006b;
        public static int drawable_7f08003a = 0x7f08003a;
        public static int drawable_7f08006c = 0x7f08006c;
        public static int drawable_7f080039 = 0x7f080039;
        public static int drawable_7f08006d = 0x7f08006d;
        public static int drawable_7f080038 = 0x7f080038;
        public static int drawable_7f08006e = 0x7f08006e;
        public static int drawable_7f080037 = 0x7f080037;
        public static int drawable_7f080072 = 0x7f080072;
        public static int drawable_7f080036 = 0x7f080036;
        public static int drawable_7f080073 = 0x7f080073;
        public static int drawable_7f080035 = 0x7f080035;
        public static int drawable_7f080074 = 0x7f080074;
        public static int drawable_7f080034 = 0x7f080034;
        public static int drawable_7f080075 = 0x7f080075;
        public static int drawable_7f080032 = 0x7f080032;
        public static int drawable_7f080076 = 0x7f080076;
        public static int drawable_7f080031 = 0x7f080031;
        public static int drawable_7f080077 = 0x7f080077;
        public static int drawable_7f080030 = 0x7f080030;
        public static int drawable_7f0802f0 = 0x7f0802f0;
        public static int drawable_7f08002f = 0x7f08002f;
        public static int drawable_7f0802f1 = 0x7f0802f1;
        public static int drawable_7f08002e = 0x7f08002e;
        public static int drawable_7f0802f2 = 0x7f0802f2;
        public static int drawable_7f08002c = 0x7f08002c;
        public static int drawable_7f0802f3 = 0x7f0802f3;
        public static int drawable_7f08002b = 0x7f08002b;
        public static int drawable_7f0802f4 = 0x7f0802f4;
        public static int drawable_7f08002a = 0x7f08002a;
        public static int drawable_7f0802f5 = 0x7f0802f5;
        public static int drawable_7f080029 = 0x7f080029;
        public static int drawable_7f0802f6 = 0x7f0802f6;
    }

    /**
     * Identifiers in group 0x7f0a. Worked split for id_7f0a018d: the upper half is 0x7f0a and the
     * low half is 0x18d = 397, so the decimal value is 2131361792 + 397 = 2131362189. The reverse
     * also works: a logged 2131362189 converts to hex 0x7f0a018d, which names the field
     * id_7f0a018d directly.
     */
    public static final class Id {
        public static int id_7f0a018d = 0x7f0a018d;
        public static int id_7f0a03d7 = 0x7f0a03d7;
        public static int id_7f0a01a3 = 0x7f0a01a3;
        public static int id_7f0a03e5 = 0x7f0a03e5;
        public static int id_7f0a01af = 0x7f0a01af;
        public static int id_7f0a03ea = 0x7f0a03ea;
        public static int id_7f0a01b0 = 0x7f0a01b0;
        public static int id_7f0a03eb = 0x7f0a03eb;
        public static int id_7f0a01b6 = 0x7f0a01b6;
        public static int id_7f0a03ec = 0x7f0a03ec;
        public static int id_7f0a01b7 = 0x7f0a01b7;
        public static int id_7f0a03ee = 0x7f0a03ee;
        public static int id_7f0a01d9 = 0x7f0a01d9;
        public static int id_7f0a03fd = 0x7f0a03fd;
        public static int id_7f0a01dd = 0x7f0a01dd;
        public static int id_7f0a03fe = 0x7f0a03fe;
        public static int id_7f0a0217 = 0x7f0a0217;
        public static int id_7f0a0414 = 0x7f0a0414;
        public static int id_7f0a0219 = 0x7f0a0219;
        public static int id_7f0a041f = 0x7f0a041f;
        public static int id_7f0a022c = 0x7f0a022c;
        public static int id_7f0a0423 = 0x7f0a0423;
        public static int id_7f0a023f = 0x7f0a023f;
        public static int id_7f0a0424 = 0x7f0a0424;
        public static int id_7f0a0246 = 0x7f0a0246;
        public static int id_7f0a0427 = 0x7f0a0427;
        public static int id_7f0a0248 = 0x7f0a0248;
        public static int id_7f0a0428 = 0x7f0a0428;
        public static int id_7f0a024e = 0x7f0a024e;
        public static int id_7f0a0474 = 0x7f0a0474;
        public static int id_7f0a026c = 0x7f0a026c;
        public static int id_7f0a0475 = 0x7f0a0475;
        public static int id_7f0a0271 = 0x7f0a0271;
        public static int id_7f0a0476 = 0x7f0a0476;
        public static int id_7f0a0290 = 0x7f0a0290;
        public static int id_7f0a0477 = 0x7f0a0477;
        public static int id_7f0a0294 = 0x7f0a0294;
        public static int id_7f0a047d = 0x7f0a047d;
        public static int id_7f0a0295 = 0x7f0a0295;
        public static int id_7f0a047e = 0x7f0a047e;
        public static int id_7f0a0298 = 0x7f0a0298;
        public static int id_7f0a048b = 0x7f0a048b;
        public static int id_7f0a029a = 0x7f0a029a;
        public static int id_7f0a048d = 0x7f0a048d;
        public static int id_7f0a02d0 = 0x7f0a02d0;
        public static int id_7f0a04b1 = 0x7f0a04b1;
        public static int id_7f0a0326 = 0x7f0a0326;
        public static int id_7f0a0343 = 0x7f0a0343;
        public static int id_7f0a0344 = 0x7f0a0344;
        public static int id_7f0a0188 = 0x7f0a0188;
        public static int id_7f0a0346 = 0x7f0a0346;
        public static int id_7f0a00e1 = 0x7f0a00e1;
        public static int id_7f0a0347 = 0x7f0a0347;
        public static int id_7f0a00c7 = 0x7f0a00c7;
        public static int id_7f0a0348 = 0x7f0a0348;
        public static int id_7f0a00c4 = 0x7f0a00c4;
        public static int id_7f0a035c = 0x7f0a035c;
        public static int id_7f0a00b5 = 0x7f0a00b5;
        public static int id_7f0a0381 = 0x7f0a0381;
        public static int id_7f0a00a6 = 0x7f0a00a6;
        public static int id_7f0a0382 = 0x7f0a0382;
        public static int id_7f0a00a2 = 0x7f0a00a2;
        public static int id_7f0a0385 = 0x7f0a0385;
        public static int id_7f0a0097 = 0x7f0a0097;
        public static int id_7f0a0393 = 0x7f0a0393;
        public static int id_7f0a0096 = 0x7f0a0096;
        public static int id_7f0a0395 = 0x7f0a0395;
        public static int id_7f0a0091 = 0x7f0a0091;
        public static int id_7f0a0396 = 0x7f0a0396;
        public static int id_7f0a006a = 0x7f0a006a;
        public static int id_7f0a039e = 0x7f0a039e;
        public static int id_7f0a0069 = 0x7f0a0069;
        public static int id_7f0a03a0 = 0x7f0a03a0;
        public static int id_7f0a0068 = 0x7f0a0068;
        public static int id_7f0a03a1 = 0x7f0a03a1;
        public static int id_7f0a0066 = 0x7f0a0066;
        public static int id_7f0a03a2 = 0x7f0a03a2;
        public static int id_7f0a0065 = 0x7f0a0065;
        public static int id_7f0a03a4 = 0x7f0a03a4;
        public static int id_7f0a0061 = 0x7f0a0061;
        public static int id_7f0a03a5 = 0x7f0a03a5;
        public static int id_7f0a0057 = 0x7f0a0057;
        public static int id_7f0a03a7 = 0x7f0a03a7;
        public static int id_7f0a0052 = 0x7f0a0052;
        public static int id_7f0a03a8 = 0x7f0a03a8;
        public static int id_7f0a0051 = 0x7f0a0051;
        public static int id_7f0a03a9 = 0x7f0a03a9;
        public static int id_7f0a004d = 0x7f0a004d;
        public static int id_7f0a03aa = 0x7f0a03aa;
        public static int id_7f0a004c = 0x7f0a004c;
        public static int id_7f0a03ac = 0x7f0a03ac;
        public static int id_7f0a004b = 0x7f0a004b;
        public static int id_7f0a03ad = 0x7f0a03ad;
        public static int id_7f0a004a = 0x7f0a004a;
        public static int id_7f0a03ae = 0x7f0a03ae;
        public static int id_7f0a0049 = 0x7f0a0049;
        public static int id_7f0a03bc = 0x7f0a03bc;
        public static int id_7f0a0048 = 0x7f0a0048;
        public static int id_7f0a03c2 = 0x7f0a03c2;
        public static int id_7f0a0047 = 0x7f0a0047;
        public static int id_7f0a03c7 = 0x7f0a03c7;
    }

    /**
     * Inside ResourceIds the simple name Integer refers to this nested class, which shadows
     * java.lang.Integer. Code added to this file that needs the wrapper type or its constants must
     * write java.lang.Integer in full. The class holds five identifiers in group 0x7f0b, ranging
     * from 0x7f0b0000 to 0x7f0b004f.
     */
    public static final class Integer {
        public static int integer_7f0b004f = 0x7f0b004f;
        public static int integer_7f0b0006 = 0x7f0b0006;
        public static int integer_7f0b0004 = 0x7f0b0004;
        public static int integer_7f0b0001 = 0x7f0b0001;
        public static int integer_7f0b0000 = 0x7f0b0000;
    }

    /**
     * Thirty-seven identifiers in group 0x7f0d. After 0x7f0d001b and a block from 0x7f0d0108 to
     * 0x7f0d0131, most of the fields run downward from 0x7f0d001a to 0x7f0d0000. layout_7f0d0131
     * has low half 0x131 = 305.
     */
    public static final class Layout {
        public static int layout_7f0d001b = 0x7f0d001b;
        public static int layout_7f0d0108 = 0x7f0d0108;
        public static int layout_7f0d0109 = 0x7f0d0109;
        public static int layout_7f0d0111 = 0x7f0d0111;
        public static int layout_7f0d0112 = 0x7f0d0112;
        public static int layout_7f0d0116 = 0x7f0d0116;
        public static int layout_7f0d0117 = 0x7f0d0117;
        public static int layout_7f0d012c = 0x7f0d012c;
        public static int layout_7f0d012d = 0x7f0d012d;
        public static int layout_7f0d012e = 0x7f0d012e;
        public static int layout_7f0d0131 = 0x7f0d0131;
        public static int layout_7f0d001a = 0x7f0d001a;
        public static int layout_7f0d0019 = 0x7f0d0019;
        public static int layout_7f0d0018 = 0x7f0d0018;
        public static int layout_7f0d0017 = 0x7f0d0017;
        public static int layout_7f0d0016 = 0x7f0d0016;
        public static int layout_7f0d0015 = 0x7f0d0015;
        public static int layout_7f0d0014 = 0x7f0d0014;
        public static int layout_7f0d0013 = 0x7f0d0013;
        public static int layout_7f0d0012 = 0x7f0d0012;
        public static int layout_7f0d0011 = 0x7f0d0011;
        public static int layout_7f0d0010 = 0x7f0d0010;
        public static int layout_7f0d000f = 0x7f0d000f;
        public static int layout_7f0d000e = 0x7f0d000e;
        public static int layout_7f0d000d = 0x7f0d000d;
        public static int layout_7f0d000c = 0x7f0d000c;
        public static int layout_7f0d000a = 0x7f0d000a;
        public static int layout_7f0d0009 = 0x7f0d0009;
        public static int layout_7f0d0008 = 0x7f0d0008;
        public static int layout_7f0d0007 = 0x7f0d0007;
        public static int layout_7f0d0006 = 0x7f0d0006;
        public static int layout_7f0d0005 = 0x7f0d0005;
        public static int layout_7f0d0004 = 0x7f0d0004;
        public static int layout_7f0d0003 = 0x7f0d0003;
        public static int layout_7f0d0002 = 0x7f0d0002;
        public static int layout_7f0d0001 = 0x7f0d0001;
        public static int layout_7f0d0000 = 0x7f0d0000;
    }

    /**
     * Like Integer, this nested class shadows java.lang.String for every unqualified use inside
     * ResourceIds. A field or variable typed String added here would get this holder class instead
     * of text, so java.lang.String must be spelled out. The class holds nineteen identifiers in
     * group 0x7f13, and string_7f13024e has low half 0x24e = 590.
     */
    public static final class String {
        public static int string_7f13024e = 0x7f13024e;
        public static int string_7f13022a = 0x7f13022a;
        public static int string_7f13001a = 0x7f13001a;
        public static int string_7f130019 = 0x7f130019;
        public static int string_7f130018 = 0x7f130018;
        public static int string_7f130017 = 0x7f130017;
        public static int string_7f130016 = 0x7f130016;
        public static int string_7f130015 = 0x7f130015;
        public static int string_7f130014 = 0x7f130014;
        public static int string_7f130013 = 0x7f130013;
        public static int string_7f130012 = 0x7f130012;
        public static int string_7f130007 = 0x7f130007;
        public static int string_7f130006 = 0x7f130006;
        public static int string_7f130005 = 0x7f130005;
        public static int string_7f130004 = 0x7f130004;
        public static int string_7f130003 = 0x7f130003;
        public static int string_7f130002 = 0x7f130002;
        public static int string_7f130001 = 0x7f130001;
        public static int string_7f130000 = 0x7f130000;
    }

    /**
     * Style identifiers in group 0x7f14: 341 fields declared in no numeric order, reached through
     * the class name Style2. For style_7f140030 the low half is 0x30 = 48, so the full value in
     * decimal is 2132017152 + 48 = 2132017200.
     */
    public static final class Style2 {
        public static int style_7f140030 = 0x7f140030;
        public static int style_7f140061 = 0x7f140061;
        public static int style_7f1400e7 = 0x7f1400e7;
        public static int style_7f14022c = 0x7f14022c;
        public static int style_7f14026c = 0x7f14026c;
        public static int style_7f14040a = 0x7f14040a;
        public static int style_7f14043f = 0x7f14043f;
        public static int style_7f140031 = 0x7f140031;
        public static int style_7f140062 = 0x7f140062;
        public static int style_7f1400e8 = 0x7f1400e8;
        public static int style_7f14022d = 0x7f14022d;
        public static int style_7f1402b7 = 0x7f1402b7;
        public static int style_7f14040b = 0x7f14040b;
        public static int style_7f140440 = 0x7f140440;
        public static int style_7f140032 = 0x7f140032;
        public static int style_7f140063 = 0x7f140063;
        public static int style_7f1400e9 = 0x7f1400e9;
        public static int style_7f14022e = 0x7f14022e;
        public static int style_7f1402b8 = 0x7f1402b8;
        public static int style_7f14040c = 0x7f14040c;
        public static int style_7f14056d = 0x7f14056d;
        public static int style_7f140033 = 0x7f140033;
        public static int style_7f1400b1 = 0x7f1400b1;
        public static int style_7f1400ea = 0x7f1400ea;
        public static int style_7f14022f = 0x7f14022f;
        public static int style_7f1402b9 = 0x7f1402b9;
        public static int style_7f14040d = 0x7f14040d;
        public static int style_7f140034 = 0x7f140034;
        public static int style_7f1400a9 = 0x7f1400a9;
        public static int style_7f1400eb = 0x7f1400eb;
        public static int style_7f140230 = 0x7f140230;
        public static int style_7f140331 = 0x7f140331;
        public static int style_7f14040e = 0x7f14040e;
        public static int style_7f140035 = 0x7f140035;
        public static int style_7f1400aa = 0x7f1400aa;
        public static int style_7f1400ec = 0x7f1400ec;
        public static int style_7f140231 = 0x7f140231;
        public static int style_7f140332 = 0x7f140332;
        public static int style_7f14040f = 0x7f14040f;
        public static int style_7f140036 = 0x7f140036;
        public static int style_7f1400ab = 0x7f1400ab;
        public static int style_7f1400ed = 0x7f1400ed;
        public static int style_7f140232 = 0x7f140232;
        public static int style_7f140333 = 0x7f140333;
        public static int style_7f140410 = 0x7f140410;
        public static int style_7f140037 = 0x7f140037;
        public static int style_7f1400ac = 0x7f1400ac;
        public static int style_7f1400ee = 0x7f1400ee;
        public static int style_7f140233 = 0x7f140233;
        public static int style_7f140334 = 0x7f140334;
        public static int style_7f140411 = 0x7f140411;
        public static int style_7f140038 = 0x7f140038;
        public static int style_7f1400b5 = 0x7f1400b5;
        public static int style_7f1400ef = 0x7f1400ef;
        public static int style_7f140234 = 0x7f140234;
        public static int style_7f140337 = 0x7f140337;
        public static int style_7f140412 = 0x7f140412;
        public static int style_7f140039 = 0x7f140039;
        public static int style_7f1400b6 = 0x7f1400b6;
        public static int style_7f1400f0 = 0x7f1400f0;
        public static int style_7f140235 = 0x7f140235;
        public static int style_7f140338 = 0x7f140338;
        public static int style_7f140413 = 0x7f140413;
        public static int style_7f14003a = 0x7f14003a;
        public static int style_7f1400b7 = 0x7f1400b7;
        public static int style_7f1400f1 = 0x7f1400f1;
        public static int style_7f140236 = 0x7f140236;
        public static int style_7f140339 = 0x7f140339;
        public static int style_7f140414 = 0x7f140414;
        public static int style_7f14003b = 0x7f14003b;
        public static int style_7f1400b8 = 0x7f1400b8;
        public static int style_7f1400f2 = 0x7f1400f2;
        public static int style_7f140237 = 0x7f140237;
        public static int style_7f1402ba = 0x7f1402ba;
        public static int style_7f140415 = 0x7f140415;
        public static int style_7f14003c = 0x7f14003c;
        public static int style_7f1400bd = 0x7f1400bd;
        public static int style_7f1400f3 = 0x7f1400f3;
        public static int style_7f140238 = 0x7f140238;
        public static int style_7f1402bb = 0x7f1402bb;
        public static int style_7f140416 = 0x7f140416;
        public static int style_7f14003d = 0x7f14003d;
        public static int style_7f1400be = 0x7f1400be;
        public static int style_7f1400f4 = 0x7f1400f4;
        public static int style_7f140239 = 0x7f140239;
        public static int style_7f1402bc = 0x7f1402bc;
        public static int style_7f140417 = 0x7f140417;
        public static int style_7f14003e = 0x7f14003e;
        public static int style_7f1400bf = 0x7f1400bf;
        public static int style_7f1400f5 = 0x7f1400f5;
        public static int style_7f14023a = 0x7f14023a;
        public static int style_7f1402bd = 0x7f1402bd;
        public static int style_7f140418 = 0x7f140418;
        public static int style_7f14003f = 0x7f14003f;
        public static int style_7f1400c6 = 0x7f1400c6;
        public static int style_7f1400f6 = 0x7f1400f6;
        public static int style_7f14023b = 0x7f14023b;
        public static int style_7f1402be = 0x7f1402be;
        public static int style_7f140419 = 0x7f140419;
        public static int style_7f140040 = 0x7f140040;
        public static int style_7f1400c2 = 0x7f1400c2;
        public static int style_7f1400f7 = 0x7f1400f7;
        public static int style_7f14023c = 0x7f14023c;
        public static int style_7f1402c1 = 0x7f1402c1;
        public static int style_7f14041a = 0x7f14041a;
        public static int style_7f140041 = 0x7f140041;
        public static int style_7f1400c3 = 0x7f1400c3;
        public static int style_7f1400f8 = 0x7f1400f8;
        public static int style_7f14023d = 0x7f14023d;
        public static int style_7f1402bf = 0x7f1402bf;
        public static int style_7f14041b = 0x7f14041b;
        public static int style_7f140042 = 0x7f140042;
        public static int style_7f1400c4 = 0x7f1400c4;
        public static int style_7f1400f9 = 0x7f1400f9;
        public static int style_7f14023e = 0x7f14023e;
        public static int style_7f1402c0 = 0x7f1402c0;
        public static int style_7f14041c = 0x7f14041c;
        public static int style_7f140043 = 0x7f140043;
        public static int style_7f1400c5 = 0x7f1400c5;
        public static int style_7f1400fa = 0x7f1400fa;
        public static int style_7f14023f = 0x7f14023f;
        public static int style_7f1402c2 = 0x7f1402c2;
        public static int style_7f14041d = 0x7f14041d;
        public static int style_7f140044 = 0x7f140044;
        public static int style_7f1400c7 = 0x7f1400c7;
        public static int style_7f1400fb = 0x7f1400fb;
        public static int style_7f140240 = 0x7f140240;
        public static int style_7f1402c3 = 0x7f1402c3;
        public static int style_7f14041e = 0x7f14041e;
        public static int style_7f140045 = 0x7f140045;
        public static int style_7f1400c8 = 0x7f1400c8;
        public static int style_7f1400fc = 0x7f1400fc;
        public static int style_7f140241 = 0x7f140241;
        public static int style_7f1402c6 = 0x7f1402c6;
        public static int style_7f14041f = 0x7f14041f;
        public static int style_7f140046 = 0x7f140046;
        public static int style_7f1400c9 = 0x7f1400c9;
        public static int style_7f1400fd = 0x7f1400fd;
        public static int style_7f140242 = 0x7f140242;
        public static int style_7f1402c4 = 0x7f1402c4;
        public static int style_7f140420 = 0x7f140420;
        public static int style_7f140047 = 0x7f140047;
        public static int style_7f1400ca = 0x7f1400ca;
        public static int style_7f1400fe = 0x7f1400fe;
        public static int style_7f140243 = 0x7f140243;
        public static int style_7f1402c5 = 0x7f1402c5;
        public static int style_7f140421 = 0x7f140421;
        public static int style_7f140048 = 0x7f140048;
        public static int style_7f1400cb = 0x7f1400cb;
        public static int style_7f1400ff = 0x7f1400ff;
        public static int style_7f140244 = 0x7f140244;
        public static int style_7f1402c8 = 0x7f1402c8;
        public static int style_7f140422 = 0x7f140422;
        public static int style_7f140049 = 0x7f140049;
        public static int style_7f1400cc = 0x7f1400cc;
        public static int style_7f140101 = 0x7f140101;
        public static int style_7f140245 = 0x7f140245;
        public static int style_7f1402c9 = 0x7f1402c9;
        public static int style_7f140423 = 0x7f140423;
        public static int style_7f14002f = 0x7f14002f;
        public static int style_7f14004a = 0x7f14004a;
        public static int style_7f1400cd = 0x7f1400cd;
        public static int style_7f140102 = 0x7f140102;
        public static int style_7f140246 = 0x7f140246;
        public static int style_7f1402ca = 0x7f1402ca;
        public static int style_7f140424 = 0x7f140424;
        public static int style_7f14002e = 0x7f14002e;
        public static int style_7f14004b = 0x7f14004b;
        public static int style_7f1400ce = 0x7f1400ce;
        public static int style_7f140103 = 0x7f140103;
        public static int style_7f140247 = 0x7f140247;
        public static int style_7f1402cd = 0x7f1402cd;
        public static int style_7f140425 = 0x7f140425;
        public static int style_7f14002d = 0x7f14002d;
        public static int style_7f14004c = 0x7f14004c;
        public static int style_7f1400cf = 0x7f1400cf;
        public static int style_7f140177 = 0x7f140177;
        public static int style_7f140248 = 0x7f140248;
        public static int style_7f1402cb = 0x7f1402cb;
        public static int style_7f140426 = 0x7f140426;
        public static int style_7f14002c = 0x7f14002c;
        public static int style_7f14004d = 0x7f14004d;
        public static int style_7f1400d0 = 0x7f1400d0;
        public static int style_7f140178 = 0x7f140178;
        public static int style_7f140249 = 0x7f140249;
        public static int style_7f1402cc = 0x7f1402cc;
        public static int style_7f140427 = 0x7f140427;
        public static int style_7f14002b = 0x7f14002b;
        public static int style_7f14004e = 0x7f14004e;
        public static int style_7f1400d1 = 0x7f1400d1;
        public static int style_7f14017d = 0x7f14017d;
        public static int style_7f14024a = 0x7f14024a;
        public static int style_7f1402ce = 0x7f1402ce;
        public static int style_7f140428 = 0x7f140428;
        public static int style_7f14002a = 0x7f14002a;
        public static int style_7f140054 = 0x7f140054;
        public static int style_7f1400d2 = 0x7f1400d2;
        public static int style_7f14017e = 0x7f14017e;
        public static int style_7f14024b = 0x7f14024b;
        public static int style_7f1402cf = 0x7f1402cf;
        public static int style_7f140429 = 0x7f140429;
        public static int style_7f140029 = 0x7f140029;
        public static int style_7f140055 = 0x7f140055;
        public static int style_7f1400d3 = 0x7f1400d3;
        public static int style_7f14017f = 0x7f14017f;
        public static int style_7f14024c = 0x7f14024c;
        public static int style_7f1403f6 = 0x7f1403f6;
        public static int style_7f14042a = 0x7f14042a;
        public static int style_7f140028 = 0x7f140028;
        public static int style_7f140056 = 0x7f140056;
        public static int style_7f1400d4 = 0x7f1400d4;
        public static int style_7f140180 = 0x7f140180;
        public static int style_7f14024d = 0x7f14024d;
        public static int style_7f1403f7 = 0x7f1403f7;
        public static int style_7f14042b = 0x7f14042b;
        public static int style_7f140027 = 0x7f140027;
        public static int style_7f140080 = 0x7f140080;
        public static int style_7f1400d5 = 0x7f1400d5;
        public static int style_7f140181 = 0x7f140181;
        public static int style_7f14024e = 0x7f14024e;
        public static int style_7f1403f8 = 0x7f1403f8;
        public static int style_7f14042c = 0x7f14042c;
        public static int style_7f140026 = 0x7f140026;
        public static int style_7f140081 = 0x7f140081;
        public static int style_7f1400db = 0x7f1400db;
        public static int style_7f140182 = 0x7f140182;
        public static int style_7f14024f = 0x7f14024f;
        public static int style_7f1403f9 = 0x7f1403f9;
        public static int style_7f14042d = 0x7f14042d;
        public static int style_7f140025 = 0x7f140025;
        public static int style_7f140082 = 0x7f140082;
        public static int style_7f1400dc = 0x7f1400dc;
        public static int style_7f140183 = 0x7f140183;
        public static int style_7f140250 = 0x7f140250;
        public static int style_7f1403fa = 0x7f1403fa;
        public static int style_7f14042e = 0x7f14042e;
        public static int style_7f140024 = 0x7f140024;
        public static int style_7f140083 = 0x7f140083;
        public static int style_7f1400d6 = 0x7f1400d6;
        public static int style_7f140184 = 0x7f140184;
        public static int style_7f140251 = 0x7f140251;
        public static int style_7f1403fb = 0x7f1403fb;
        public static int style_7f14042f = 0x7f14042f;
        public static int style_7f140023 = 0x7f140023;
        public static int style_7f140084 = 0x7f140084;
        public static int style_7f1400d7 = 0x7f1400d7;
        public static int style_7f1401ad = 0x7f1401ad;
        public static int style_7f140252 = 0x7f140252;
        public static int style_7f1403fc = 0x7f1403fc;
        public static int style_7f140430 = 0x7f140430;
        public static int style_7f140022 = 0x7f140022;
        public static int style_7f140085 = 0x7f140085;
        public static int style_7f1400d8 = 0x7f1400d8;
        public static int style_7f1401ae = 0x7f1401ae;
        public static int style_7f140253 = 0x7f140253;
        public static int style_7f1403fd = 0x7f1403fd;
        public static int style_7f140431 = 0x7f140431;
        public static int style_7f14001d = 0x7f14001d;
        public static int style_7f140086 = 0x7f140086;
        public static int style_7f1400d9 = 0x7f1400d9;
        public static int style_7f1401af = 0x7f1401af;
        public static int style_7f140254 = 0x7f140254;
        public static int style_7f1403fe = 0x7f1403fe;
        public static int style_7f140432 = 0x7f140432;
        public static int style_7f14001e = 0x7f14001e;
        public static int style_7f140057 = 0x7f140057;
        public static int style_7f1400da = 0x7f1400da;
        public static int style_7f1401b0 = 0x7f1401b0;
        public static int style_7f140255 = 0x7f140255;
        public static int style_7f1403ff = 0x7f1403ff;
        public static int style_7f140433 = 0x7f140433;
        public static int style_7f14001b = 0x7f14001b;
        public static int style_7f140058 = 0x7f140058;
        public static int style_7f1400dd = 0x7f1400dd;
        public static int style_7f1401b1 = 0x7f1401b1;
        public static int style_7f140256 = 0x7f140256;
        public static int style_7f140400 = 0x7f140400;
        public static int style_7f140434 = 0x7f140434;
        public static int style_7f14001a = 0x7f14001a;
        public static int style_7f140059 = 0x7f140059;
        public static int style_7f1400de = 0x7f1400de;
        public static int style_7f1401b4 = 0x7f1401b4;
        public static int style_7f140257 = 0x7f140257;
        public static int style_7f140401 = 0x7f140401;
        public static int style_7f140435 = 0x7f140435;
        public static int style_7f140019 = 0x7f140019;
        public static int style_7f14005d = 0x7f14005d;
        public static int style_7f1400df = 0x7f1400df;
        public static int style_7f1401bb = 0x7f1401bb;
        public static int style_7f140258 = 0x7f140258;
        public static int style_7f140407 = 0x7f140407;
        public static int style_7f140436 = 0x7f140436;
        public static int style_7f140018 = 0x7f140018;
        public static int style_7f14005a = 0x7f14005a;
        public static int style_7f1400e0 = 0x7f1400e0;
        public static int style_7f1401b6 = 0x7f1401b6;
        public static int style_7f140259 = 0x7f140259;
        public static int style_7f140408 = 0x7f140408;
        public static int style_7f140437 = 0x7f140437;
        public static int style_7f140017 = 0x7f140017;
        public static int style_7f14005b = 0x7f14005b;
        public static int style_7f1400e1 = 0x7f1400e1;
        public static int style_7f1401b7 = 0x7f1401b7;
        public static int style_7f14025a = 0x7f14025a;
        public static int style_7f140402 = 0x7f140402;
        public static int style_7f140438 = 0x7f140438;
        public static int style_7f140004 = 0x7f140004;
        public static int style_7f14005c = 0x7f14005c;
        public static int style_7f1400e2 = 0x7f1400e2;
        public static int style_7f1401b8 = 0x7f1401b8;
        public static int style_7f14025b = 0x7f14025b;
        public static int style_7f140403 = 0x7f140403;
        public static int style_7f140439 = 0x7f140439;
        public static int style_7f140003 = 0x7f140003;
        public static int style_7f14005e = 0x7f14005e;
        public static int style_7f1400e3 = 0x7f1400e3;
        public static int style_7f1401b9 = 0x7f1401b9;
        public static int style_7f140264 = 0x7f140264;
        public static int style_7f140404 = 0x7f140404;
        public static int style_7f14043a = 0x7f14043a;
        public static int style_7f140002 = 0x7f140002;
        public static int style_7f14005f = 0x7f14005f;
        public static int style_7f1400e4 = 0x7f1400e4;
        public static int style_7f1401ba = 0x7f1401ba;
        public static int style_7f140265 = 0x7f140265;
        public static int style_7f140405 = 0x7f140405;
        public static int style_7f14043c = 0x7f14043c;
        public static int style_7f140001 = 0x7f140001;
        public static int style_7f140060 = 0x7f140060;
        public static int style_7f1400e5 = 0x7f1400e5;
        public static int style_7f1401bc = 0x7f1401bc;
        public static int style_7f140267 = 0x7f140267;
        public static int style_7f140406 = 0x7f140406;
        public static int style_7f14043d = 0x7f14043d;
        public static int style_7f140000 = 0x7f140000;
        public static int style_7f140064 = 0x7f140064;
        public static int style_7f1400e6 = 0x7f1400e6;
        public static int style_7f1401bd = 0x7f1401bd;
        public static int style_7f14026a = 0x7f14026a;
        public static int style_7f140409 = 0x7f140409;
        public static int style_7f14043e = 0x7f14043e;
    }

    /**
     * Attribute sets; each {@code _indexN} field is the position of an attribute within its set.
     */
    public static final class Styleable {
        /**
         * Index fields are named attrs_<first array element in hex>_<array length>_index<N> and
         * hold N. This one holds 0x19 = 25, and attrs_7f040052_29[25], counting from 0, is
         * 0x7f0404f8. The fields are declared interleaved across sets, so the order of these lines
         * says nothing about array order. An index is valid only for the array whose name matches
         * its prefix and length, and it ranges from 0 to length − 1, here 0 to 28.
         */
        public static int attrs_7f040052_29_index25 = 0x19;
        /**
         * Three arrays begin with 0x01010034, with lengths 7, 22 and 27, so the length part of the
         * name decides the target. Position 6 holds 0x7f0401dc in attrs_01010034_22, 0x01010393 in
         * attrs_01010034_7 and 0x01010264 in attrs_01010034_27.
         */
        public static int attrs_01010034_22_index6 = 0x6;
        /**
         * 0x23 = 35, and attrs_01010057_127[35] is 0x7f04002e. The position cannot be computed
         * from the identifier's low half, because the array is not contiguous. Element 14 is
         * 0x7f040011, but element 15 is 0x7f040013, so the offset shifts after that point.
         */
        public static int attrs_01010057_127_index35 = 0x23;
        /**
         * 0x57 = 87 selects 0x7f0403f7 in attrs_01010057_127. It is the middle of the run
         * 0x7f0403f6, 0x7f0403f7, 0x7f0403f8, which sits at positions 86 to 88.
         */
        public static int attrs_01010057_127_index87 = 0x57;
        public static int attrs_01010107_4_index3 = 0x3;
        public static int attrs_010100b3_4_index1 = 0x1;
        /**
         * The only index for the one-element array attrs_7f0404c7_1. Position 0 holds 0x7f0404c7,
         * the value of Attr.attr_7f0404c7.
         */
        public static int attrs_7f0404c7_1_index0 = 0x0;
        public static int attrs_01010124_14_index13 = 0xd;
        public static int attrs_01010000_5_index2 = 0x2;
        public static int attrs_7f040052_29_index26 = 0x1a;
        public static int attrs_01010034_22_index7 = 0x7;
        public static int attrs_01010057_127_index36 = 0x24;
        public static int attrs_01010057_127_index88 = 0x58;
        public static int attrs_010100b3_4_index2 = 0x2;
        public static int attrs_01010000_5_index3 = 0x3;
        public static int attrs_7f040052_29_index27 = 0x1b;
        public static int attrs_01010034_22_index8 = 0x8;
        public static int attrs_01010057_127_index37 = 0x25;
        public static int attrs_01010057_127_index89 = 0x59;
        /**
         * In attrs_7f0402cd_2, position 0 holds 0x7f0402cd. Position 1, reached through
         * attrs_7f0402cd_2_index1, holds 0x7f0404d0.
         */
        public static int attrs_7f0402cd_2_index0 = 0x0;
        public static int attrs_010100b3_4_index3 = 0x3;
        public static int attrs_7f0403ee_2_index0 = 0x0;
        /**
         * The first of sixteen index fields, covering positions 0 to 15, for attrs_01010095_16,
         * whose element 0 is 0x01010095.
         */
        public static int attrs_01010095_16_index0 = 0x0;
        public static int attrs_01010000_5_index4 = 0x4;
        public static int attrs_7f040052_29_index28 = 0x1c;
        public static int attrs_01010034_22_index9 = 0x9;
        public static int attrs_01010057_127_index38 = 0x26;
        public static int attrs_01010057_127_index90 = 0x5a;
        public static int attrs_7f0402cd_2_index1 = 0x1;
        public static int attrs_7f0403ee_2_index1 = 0x1;
        public static int attrs_01010095_16_index1 = 0x1;
        public static int attrs_01010034_22_index10 = 0xa;
        public static int attrs_01010057_127_index39 = 0x27;
        public static int attrs_01010057_127_index91 = 0x5b;
        public static int attrs_010102ac_2_index0 = 0x0;
        public static int attrs_01010095_16_index2 = 0x2;
        public static int attrs_010100d4_3_index0 = 0x0;
        /**
         * attrs_010100b3_1 has one element, so this 0 is its only valid index. The same value 0
         * also appears as attrs_010100b3_4_index0 and attrs_010100b3_7_index0, each for a
         * different array that also starts with 0x010100b3.
         */
        public static int attrs_010100b3_1_index0 = 0x0;
        public static int attrs_01010034_22_index11 = 0xb;
        public static int attrs_01010057_127_index40 = 0x28;
        public static int attrs_01010057_127_index92 = 0x5c;
        public static int attrs_010100b3_7_index0 = 0x0;
        public static int attrs_010102ac_2_index1 = 0x1;
        public static int attrs_01010034_27_index0 = 0x0;
        public static int attrs_01010095_16_index3 = 0x3;
        public static int attrs_010100d4_3_index1 = 0x1;
        public static int attrs_01010034_22_index12 = 0xc;
        public static int attrs_01010057_127_index41 = 0x29;
        public static int attrs_01010057_127_index93 = 0x5d;
        public static int attrs_010100b3_7_index1 = 0x1;
        public static int attrs_01010034_27_index1 = 0x1;
        public static int attrs_01010095_16_index4 = 0x4;
        public static int attrs_010100d4_3_index2 = 0x2;
        public static int attrs_0101013f_1_index0 = 0x0;
        public static int attrs_01010034_22_index13 = 0xd;
        public static int attrs_01010057_127_index42 = 0x2a;
        public static int attrs_01010057_127_index94 = 0x5e;
        public static int attrs_010100b3_7_index2 = 0x2;
        public static int attrs_0101000e_6_index0 = 0x0;
        public static int attrs_01010034_27_index2 = 0x2;
        public static int attrs_01010095_16_index5 = 0x5;
        public static int attrs_01010034_22_index14 = 0xe;
        public static int attrs_01010057_127_index43 = 0x2b;
        public static int attrs_01010057_127_index95 = 0x5f;
        public static int attrs_010100b3_7_index3 = 0x3;
        public static int attrs_0101000e_6_index1 = 0x1;
        public static int attrs_01010034_27_index3 = 0x3;
        public static int attrs_01010095_16_index6 = 0x6;
        public static int attrs_010100d0_3_index0 = 0x0;
        public static int attrs_7f040052_6_index0 = 0x0;
        public static int attrs_01010034_22_index15 = 0xf;
        public static int attrs_01010057_127_index44 = 0x2c;
        public static int attrs_01010057_127_index96 = 0x60;
        public static int attrs_010100b3_7_index4 = 0x4;
        public static int attrs_0101000e_6_index2 = 0x2;
        public static int attrs_01010034_27_index4 = 0x4;
        public static int attrs_01010095_16_index7 = 0x7;
        public static int attrs_010100d0_3_index1 = 0x1;
        public static int attrs_7f040052_6_index1 = 0x1;
        public static int attrs_01010034_22_index16 = 0x10;
        public static int attrs_01010057_127_index45 = 0x2d;
        public static int attrs_01010057_127_index97 = 0x61;
        public static int attrs_010100b3_7_index5 = 0x5;
        public static int attrs_0101000e_6_index3 = 0x3;
        public static int attrs_01010034_27_index5 = 0x5;
        public static int attrs_01010095_16_index8 = 0x8;
        public static int attrs_010100d0_3_index2 = 0x2;
        public static int attrs_7f040052_6_index2 = 0x2;
        public static int attrs_01010034_22_index17 = 0x11;
        public static int attrs_01010057_127_index46 = 0x2e;
        public static int attrs_01010057_127_index98 = 0x62;
        public static int attrs_010100b3_7_index6 = 0x6;
        public static int attrs_0101000e_6_index4 = 0x4;
        public static int attrs_01010034_27_index6 = 0x6;
        public static int attrs_01010095_16_index9 = 0x9;
        public static int attrs_7f040052_6_index3 = 0x3;
        public static int attrs_01010034_22_index18 = 0x12;
        public static int attrs_01010057_127_index47 = 0x2f;
        public static int attrs_01010057_127_index99 = 0x63;
        public static int attrs_0101000e_6_index5 = 0x5;
        public static int attrs_01010034_27_index7 = 0x7;
        public static int attrs_01010095_16_index10 = 0xa;
        public static int attrs_7f040052_6_index4 = 0x4;
        public static int attrs_01010034_22_index19 = 0x13;
        public static int attrs_01010057_127_index48 = 0x30;
        public static int attrs_01010057_127_index100 = 0x64;
        public static int attrs_7f040044_8_index0 = 0x0;
        public static int attrs_01010034_27_index8 = 0x8;
        public static int attrs_01010095_16_index11 = 0xb;
        public static int attrs_7f040052_6_index5 = 0x5;
        public static int attrs_01010034_22_index20 = 0x14;
        public static int attrs_01010057_127_index49 = 0x31;
        public static int attrs_01010057_127_index101 = 0x65;
        public static int attrs_7f040044_8_index1 = 0x1;
        public static int attrs_01010002_23_index0 = 0x0;
        public static int attrs_01010034_27_index9 = 0x9;
        public static int attrs_01010095_16_index12 = 0xc;
        public static int attrs_01010034_22_index21 = 0x15;
        public static int attrs_01010057_127_index50 = 0x32;
        public static int attrs_01010057_127_index102 = 0x66;
        public static int attrs_7f040044_8_index2 = 0x2;
        public static int attrs_01010002_23_index1 = 0x1;
        public static int attrs_01010034_27_index10 = 0xa;
        public static int attrs_01010095_16_index13 = 0xd;
        public static int attrs_7f040210_2_index0 = 0x0;
        public static int attrs_01010057_127_index51 = 0x33;
        public static int attrs_01010057_127_index103 = 0x67;
        public static int attrs_7f040044_8_index3 = 0x3;
        public static int attrs_01010002_23_index2 = 0x2;
        public static int attrs_01010034_27_index11 = 0xb;
        public static int attrs_01010095_16_index14 = 0xe;
        public static int attrs_7f040210_2_index1 = 0x1;
        /**
         * Position 0 of the 127-entry array, which holds 0x01010057. Its index fields run from
         * this one up to attrs_01010057_127_index126 = 0x7e.
         */
        public static int attrs_01010057_127_index0 = 0x0;
        public static int attrs_01010057_127_index52 = 0x34;
        public static int attrs_01010057_127_index104 = 0x68;
        public static int attrs_7f040044_8_index4 = 0x4;
        public static int attrs_01010002_23_index3 = 0x3;
        public static int attrs_01010034_27_index12 = 0xc;
        public static int attrs_01010095_16_index15 = 0xf;
        public static int attrs_01010057_127_index1 = 0x1;
        public static int attrs_01010057_127_index53 = 0x35;
        public static int attrs_01010057_127_index105 = 0x69;
        public static int attrs_7f040044_8_index5 = 0x5;
        public static int attrs_01010002_23_index4 = 0x4;
        public static int attrs_01010034_27_index13 = 0xd;
        public static int attrs_010100f2_8_index0 = 0x0;
        public static int attrs_01010057_127_index2 = 0x2;
        public static int attrs_01010057_127_index54 = 0x36;
        public static int attrs_01010057_127_index106 = 0x6a;
        public static int attrs_7f040044_8_index6 = 0x6;
        public static int attrs_01010002_23_index5 = 0x5;
        public static int attrs_01010034_27_index14 = 0xe;
        public static int attrs_010100af_30_index0 = 0x0;
        public static int attrs_010100f2_8_index1 = 0x1;
        public static int attrs_01010057_127_index3 = 0x3;
        public static int attrs_01010057_127_index55 = 0x37;
        public static int attrs_01010057_127_index107 = 0x6b;
        public static int attrs_7f040044_8_index7 = 0x7;
        public static int attrs_01010002_23_index6 = 0x6;
        public static int attrs_01010034_27_index15 = 0xf;
        public static int attrs_010100af_30_index1 = 0x1;
        public static int attrs_010100f2_8_index2 = 0x2;
        public static int attrs_01010057_127_index4 = 0x4;
        public static int attrs_01010057_127_index56 = 0x38;
        public static int attrs_01010057_127_index108 = 0x6c;
        public static int attrs_01010002_23_index7 = 0x7;
        public static int attrs_01010034_27_index16 = 0x10;
        public static int attrs_010100af_30_index2 = 0x2;
        public static int attrs_010100f2_8_index3 = 0x3;
        public static int attrs_01010057_127_index5 = 0x5;
        public static int attrs_01010057_127_index57 = 0x39;
        public static int attrs_01010057_127_index109 = 0x6d;
        public static int attrs_7f04025b_7_index0 = 0x0;
        public static int attrs_01010002_23_index8 = 0x8;
        public static int attrs_01010034_27_index17 = 0x11;
        public static int attrs_010100af_30_index3 = 0x3;
        public static int attrs_010100f2_8_index4 = 0x4;
        public static int attrs_01010057_127_index6 = 0x6;
        public static int attrs_01010057_127_index58 = 0x3a;
        public static int attrs_01010057_127_index110 = 0x6e;
        public static int attrs_7f04025b_7_index1 = 0x1;
        public static int attrs_01010002_23_index9 = 0x9;
        public static int attrs_01010034_27_index18 = 0x12;
        public static int attrs_010100af_30_index4 = 0x4;
        public static int attrs_010100f2_8_index5 = 0x5;
        public static int attrs_01010057_127_index7 = 0x7;
        public static int attrs_01010057_127_index59 = 0x3b;
        public static int attrs_01010057_127_index111 = 0x6f;
        public static int attrs_7f04025b_7_index2 = 0x2;
        public static int attrs_01010002_23_index10 = 0xa;
        public static int attrs_01010034_27_index19 = 0x13;
        public static int attrs_010100af_30_index5 = 0x5;
        public static int attrs_010100f2_8_index6 = 0x6;
        public static int attrs_01010057_127_index8 = 0x8;
        public static int attrs_01010057_127_index60 = 0x3c;
        public static int attrs_01010057_127_index112 = 0x70;
        public static int attrs_7f04025b_7_index3 = 0x3;
        public static int attrs_01010002_23_index11 = 0xb;
        public static int attrs_01010034_27_index20 = 0x14;
        public static int attrs_010100af_30_index6 = 0x6;
        /**
         * 0x18 = 24 selects 0x7f04042d in attrs_7f040052_29. The fields for this set from index 24
         * down to index 0 are declared in descending order over the following lines, interleaved
         * with fields of other sets.
         */
        public static int attrs_7f040052_29_index24 = 0x18;
        public static int attrs_010100f2_8_index7 = 0x7;
        public static int attrs_01010057_127_index9 = 0x9;
        public static int attrs_01010057_127_index61 = 0x3d;
        public static int attrs_01010057_127_index113 = 0x71;
        public static int attrs_7f04025b_7_index4 = 0x4;
        public static int attrs_01010002_23_index12 = 0xc;
        public static int attrs_01010034_27_index21 = 0x15;
        public static int attrs_010100af_30_index7 = 0x7;
        public static int attrs_7f040052_29_index23 = 0x17;
        public static int attrs_01010057_127_index10 = 0xa;
        public static int attrs_01010057_127_index62 = 0x3e;
        public static int attrs_01010057_127_index114 = 0x72;
        public static int attrs_7f04025b_7_index5 = 0x5;
        public static int attrs_01010002_23_index13 = 0xd;
        public static int attrs_01010034_27_index22 = 0x16;
        public static int attrs_010100af_30_index8 = 0x8;
        public static int attrs_7f040052_29_index22 = 0x16;
        public static int attrs_01010119_4_index0 = 0x0;
        public static int attrs_01010057_127_index11 = 0xb;
        public static int attrs_01010057_127_index63 = 0x3f;
        public static int attrs_01010057_127_index115 = 0x73;
        public static int attrs_7f04025b_7_index6 = 0x6;
        public static int attrs_01010002_23_index14 = 0xe;
        public static int attrs_01010034_27_index23 = 0x17;
        public static int attrs_010100af_30_index9 = 0x9;
        public static int attrs_7f040052_29_index21 = 0x15;
        public static int attrs_01010119_4_index1 = 0x1;
        public static int attrs_01010057_127_index12 = 0xc;
        public static int attrs_01010057_127_index64 = 0x40;
        public static int attrs_01010057_127_index116 = 0x74;
        public static int attrs_01010002_23_index15 = 0xf;
        public static int attrs_01010034_27_index24 = 0x18;
        public static int attrs_010100af_30_index10 = 0xa;
        public static int attrs_7f040052_29_index20 = 0x14;
        public static int attrs_01010119_4_index2 = 0x2;
        public static int attrs_01010057_127_index13 = 0xd;
        public static int attrs_01010057_127_index65 = 0x41;
        public static int attrs_01010057_127_index117 = 0x75;
        /**
         * attrs_01010532_10_index0 = 0 addresses 0x01010532. The fields for this set run up to
         * index9 (0x9), the last slot of a ten-entry array.
         */
        public static int attrs_01010532_10_index0 = 0x0;
        public static int attrs_01010002_23_index16 = 0x10;
        public static int attrs_01010034_27_index25 = 0x19;
        public static int attrs_010100af_30_index11 = 0xb;
        public static int attrs_7f040052_29_index19 = 0x13;
        public static int attrs_01010119_4_index3 = 0x3;
        public static int attrs_01010057_127_index14 = 0xe;
        public static int attrs_01010057_127_index66 = 0x42;
        public static int attrs_01010057_127_index118 = 0x76;
        public static int attrs_01010532_10_index1 = 0x1;
        public static int attrs_01010002_23_index17 = 0x11;
        public static int attrs_01010034_27_index26 = 0x1a;
        public static int attrs_010100af_30_index12 = 0xc;
        public static int attrs_7f040052_29_index18 = 0x12;
        public static int attrs_01010057_127_index15 = 0xf;
        public static int attrs_01010057_127_index67 = 0x43;
        public static int attrs_01010057_127_index119 = 0x77;
        public static int attrs_01010532_10_index2 = 0x2;
        public static int attrs_01010002_23_index18 = 0x12;
        public static int attrs_010100af_30_index13 = 0xd;
        public static int attrs_7f040052_29_index17 = 0x11;
        public static int attrs_01010142_4_index0 = 0x0;
        public static int attrs_01010057_127_index16 = 0x10;
        public static int attrs_01010057_127_index68 = 0x44;
        public static int attrs_01010057_127_index120 = 0x78;
        public static int attrs_01010532_10_index3 = 0x3;
        public static int attrs_01010002_23_index19 = 0x13;
        public static int attrs_010100b2_5_index0 = 0x0;
        public static int attrs_010100af_30_index14 = 0xe;
        public static int attrs_7f040052_29_index16 = 0x10;
        public static int attrs_01010142_4_index1 = 0x1;
        public static int attrs_01010057_127_index17 = 0x11;
        public static int attrs_01010057_127_index69 = 0x45;
        public static int attrs_01010057_127_index121 = 0x79;
        public static int attrs_01010532_10_index4 = 0x4;
        public static int attrs_01010002_23_index20 = 0x14;
        public static int attrs_010100b2_5_index1 = 0x1;
        public static int attrs_010100af_30_index15 = 0xf;
        public static int attrs_7f040052_29_index15 = 0xf;
        public static int attrs_01010142_4_index2 = 0x2;
        public static int attrs_01010057_127_index18 = 0x12;
        public static int attrs_01010057_127_index70 = 0x46;
        public static int attrs_01010057_127_index122 = 0x7a;
        public static int attrs_01010532_10_index5 = 0x5;
        public static int attrs_01010002_23_index21 = 0x15;
        public static int attrs_010100b2_5_index2 = 0x2;
        public static int attrs_010100af_30_index16 = 0x10;
        public static int attrs_7f040052_29_index14 = 0xe;
        public static int attrs_01010142_4_index3 = 0x3;
        public static int attrs_01010057_127_index19 = 0x13;
        public static int attrs_01010057_127_index71 = 0x47;
        public static int attrs_01010057_127_index123 = 0x7b;
        public static int attrs_01010532_10_index6 = 0x6;
        public static int attrs_01010002_23_index22 = 0x16;
        public static int attrs_010100b2_5_index3 = 0x3;
        public static int attrs_010100af_30_index17 = 0x11;
        public static int attrs_7f040052_29_index13 = 0xd;
        public static int attrs_01010057_127_index20 = 0x14;
        public static int attrs_01010057_127_index72 = 0x48;
        public static int attrs_01010057_127_index124 = 0x7c;
        public static int attrs_01010532_10_index7 = 0x7;
        public static int attrs_010100b2_5_index4 = 0x4;
        public static int attrs_010100af_30_index18 = 0x12;
        public static int attrs_7f040052_29_index12 = 0xc;
        public static int attrs_01010034_7_index0 = 0x0;
        public static int attrs_01010057_127_index21 = 0x15;
        public static int attrs_01010057_127_index73 = 0x49;
        public static int attrs_01010057_127_index125 = 0x7d;
        public static int attrs_01010532_10_index8 = 0x8;
        public static int attrs_010100ae_9_index0 = 0x0;
        public static int attrs_010100af_30_index19 = 0x13;
        public static int attrs_7f040052_29_index11 = 0xb;
        public static int attrs_01010034_7_index1 = 0x1;
        public static int attrs_01010057_127_index22 = 0x16;
        public static int attrs_01010057_127_index74 = 0x4a;
        /**
         * 0x7e = 126 is the highest index in this file. It addresses the last slot of the
         * 127-entry array, 0x7f0405e8, and any larger value would be out of bounds for
         * attrs_01010057_127.
         */
        public static int attrs_01010057_127_index126 = 0x7e;
        public static int attrs_01010532_10_index9 = 0x9;
        public static int attrs_010100ae_9_index1 = 0x1;
        public static int attrs_01010124_14_index0 = 0x0;
        public static int attrs_010100af_30_index20 = 0x14;
        public static int attrs_7f040052_29_index10 = 0xa;
        public static int attrs_01010034_7_index2 = 0x2;
        public static int attrs_01010057_127_index23 = 0x17;
        public static int attrs_01010057_127_index75 = 0x4b;
        public static int attrs_010100ae_9_index2 = 0x2;
        public static int attrs_01010124_14_index1 = 0x1;
        public static int attrs_010100af_30_index21 = 0x15;
        public static int attrs_7f040052_29_index9 = 0x9;
        public static int attrs_01010034_7_index3 = 0x3;
        public static int attrs_01010057_127_index24 = 0x18;
        public static int attrs_01010057_127_index76 = 0x4c;
        /**
         * The single index for attrs_7f040035_1, whose position 0 holds 0x7f040035.
         */
        public static int attrs_7f040035_1_index0 = 0x0;
        public static int attrs_010100af_9_index0 = 0x0;
        public static int attrs_010100ae_9_index3 = 0x3;
        public static int attrs_01010124_14_index2 = 0x2;
        public static int attrs_010100af_30_index22 = 0x16;
        public static int attrs_7f040052_29_index8 = 0x8;
        public static int attrs_01010034_7_index4 = 0x4;
        public static int attrs_01010057_127_index25 = 0x19;
        public static int attrs_01010057_127_index77 = 0x4d;
        public static int attrs_010100af_9_index1 = 0x1;
        public static int attrs_010100ae_9_index4 = 0x4;
        public static int attrs_01010124_14_index3 = 0x3;
        public static int attrs_010100af_30_index23 = 0x17;
        public static int attrs_7f040052_29_index7 = 0x7;
        public static int attrs_01010034_7_index5 = 0x5;
        public static int attrs_01010057_127_index26 = 0x1a;
        public static int attrs_01010057_127_index78 = 0x4e;
        public static int attrs_010101a5_5_index0 = 0x0;
        public static int attrs_010100af_9_index2 = 0x2;
        public static int attrs_010100ae_9_index5 = 0x5;
        public static int attrs_01010124_14_index4 = 0x4;
        public static int attrs_010100af_30_index24 = 0x18;
        public static int attrs_7f040052_29_index6 = 0x6;
        public static int attrs_01010034_7_index6 = 0x6;
        public static int attrs_01010057_127_index27 = 0x1b;
        public static int attrs_01010057_127_index79 = 0x4f;
        public static int attrs_010101a5_5_index1 = 0x1;
        public static int attrs_010100af_9_index3 = 0x3;
        public static int attrs_010100ae_9_index6 = 0x6;
        public static int attrs_01010124_14_index5 = 0x5;
        public static int attrs_010100af_30_index25 = 0x19;
        public static int attrs_7f040052_29_index5 = 0x5;
        public static int attrs_01010057_127_index28 = 0x1c;
        public static int attrs_01010057_127_index80 = 0x50;
        public static int attrs_010101a5_5_index2 = 0x2;
        public static int attrs_010100af_9_index4 = 0x4;
        public static int attrs_010100ae_9_index7 = 0x7;
        public static int attrs_01010124_14_index6 = 0x6;
        public static int attrs_010100af_30_index26 = 0x1a;
        public static int attrs_7f040052_29_index4 = 0x4;
        public static int attrs_01010034_22_index0 = 0x0;
        public static int attrs_01010057_127_index29 = 0x1d;
        public static int attrs_01010057_127_index81 = 0x51;
        public static int attrs_010101a5_5_index3 = 0x3;
        public static int attrs_010100af_9_index5 = 0x5;
        public static int attrs_010100ae_9_index8 = 0x8;
        public static int attrs_01010124_14_index7 = 0x7;
        public static int attrs_010100af_30_index27 = 0x1b;
        public static int attrs_7f040052_29_index3 = 0x3;
        public static int attrs_01010034_22_index1 = 0x1;
        public static int attrs_01010057_127_index30 = 0x1e;
        public static int attrs_01010057_127_index82 = 0x52;
        public static int attrs_010101a5_5_index4 = 0x4;
        public static int attrs_010100af_9_index6 = 0x6;
        public static int attrs_01010124_14_index8 = 0x8;
        public static int attrs_010100af_30_index28 = 0x1c;
        public static int attrs_7f040052_29_index2 = 0x2;
        public static int attrs_01010034_22_index2 = 0x2;
        public static int attrs_01010057_127_index31 = 0x1f;
        public static int attrs_01010057_127_index83 = 0x53;
        public static int attrs_010100af_9_index7 = 0x7;
        public static int attrs_01010176_3_index0 = 0x0;
        public static int attrs_01010124_14_index9 = 0x9;
        public static int attrs_010100af_30_index29 = 0x1d;
        public static int attrs_7f040052_29_index1 = 0x1;
        public static int attrs_01010034_22_index3 = 0x3;
        public static int attrs_01010057_127_index32 = 0x20;
        public static int attrs_01010057_127_index84 = 0x54;
        public static int attrs_01010107_4_index0 = 0x0;
        public static int attrs_010100af_9_index8 = 0x8;
        public static int attrs_01010176_3_index1 = 0x1;
        public static int attrs_01010124_14_index10 = 0xa;
        /**
         * Position 0 of attrs_7f040052_29, which holds 0x7f040052. That value is also position 0
         * of attrs_7f040052_6, reached through attrs_7f040052_6_index0.
         */
        public static int attrs_7f040052_29_index0 = 0x0;
        public static int attrs_01010034_22_index4 = 0x4;
        public static int attrs_01010057_127_index33 = 0x21;
        public static int attrs_01010057_127_index85 = 0x55;
        public static int attrs_01010107_4_index1 = 0x1;
        public static int attrs_01010176_3_index2 = 0x2;
        public static int attrs_01010124_14_index11 = 0xb;
        public static int attrs_01010000_5_index0 = 0x0;
        public static int attrs_01010034_22_index5 = 0x5;
        public static int attrs_01010057_127_index34 = 0x22;
        public static int attrs_01010057_127_index86 = 0x56;
        public static int attrs_01010107_4_index2 = 0x2;
        public static int attrs_010100b3_4_index0 = 0x0;
        public static int attrs_01010124_14_index12 = 0xc;
        /**
         * The value 1 selects 0x010100da in attrs_01010000_5. The same identifier is also element
         * 1 of attrs_01010034_27, reached there through attrs_01010034_27_index1.
         */
        public static int attrs_01010000_5_index1 = 0x1;

        /**
         * Twenty-nine attribute identifiers in ascending numeric order. The name is built from
         * element 0 in hex and the length, and the index fields reuse that stem. Inserting an
         * identifier in its sorted place shifts every later element by one. The _indexN fields
         * past that point, and the length in every name of this set, would then have to change
         * together to keep pointing at the same identifiers. Elements 3 to 8 are the run
         * 0x7f04017e to 0x7f040183.
         */
        public static int[] attrs_7f040052_29 = new int[]{
                0x7f040052,
                0x7f040059,
                0x7f04005a,
                0x7f04017e,
                0x7f04017f,
                0x7f040180,
                0x7f040181,
                0x7f040182,
                0x7f040183,
                0x7f0401ab,
                0x7f0401cb,
                0x7f0401cc,
                0x7f0401f2,
                0x7f040275,
                0x7f04027d,
                0x7f040285,
                0x7f040286,
                0x7f04028a,
                0x7f04029e,
                0x7f0402b6,
                0x7f040333,
                0x7f0403d8,
                0x7f040411,
                0x7f04042c,
                0x7f04042d,
                0x7f0404f8,
                0x7f0404fd,
                0x7f040590,
                0x7f04059e
        };

        /**
         * A one-element set holding 0x010100b3. That value also starts attrs_010100b3_4 and
         * attrs_010100b3_7, whose remaining slots differ, so the three arrays are not
         * interchangeable even though their names share a prefix.
         */
        public static int[] attrs_010100b3_1 = new int[]{
                0x010100b3
        };

        /**
         * A one-element set, so attrs_0101013f_1[attrs_0101013f_1_index0] reads 0x0101013f.
         */
        public static int[] attrs_0101013f_1 = new int[]{
                0x0101013f
        };

        /**
         * Five of these six values also occur in attrs_7f040052_29, but at other positions.
         * 0x7f040275 is index 3 here and index 13 there, and 0x7f04059e is index 5 here and index
         * 28 there. Only 0x7f040126 is unique to this set. Reading this array with an index field
         * of the 29-entry set would return a different identifier, or run past the end for any
         * index above 5.
         */
        public static int[] attrs_7f040052_6 = new int[]{
                0x7f040052,
                0x7f040059,
                0x7f040126,
                0x7f040275,
                0x7f0404fd,
                0x7f04059e
        };

        /**
         * Two entries in ascending order: 0x7f040210 at position 0 and 0x7f0402a4 at position 1.
         * Both are also fields of Attr, attr_7f040210 and attr_7f0402a4.
         */
        public static int[] attrs_7f040210_2 = new int[]{
                0x7f040210,
                0x7f0402a4
        };

        /**
         * Ascending order puts the one 0x0101 value first, because 0x010100f2 is numerically below
         * every 0x7f04 value; the seven 0x7f04 values follow at positions 1 to 7. As a worked
         * lookup, attrs_010100f2_8_index5 = 5 reads 0x7f0403d4. The same 0x010100f2 is also
         * element 1 of attrs_010100d0_3.
         */
        public static int[] attrs_010100f2_8 = new int[]{
                0x010100f2,
                0x7f04009f,
                0x7f0400a2,
                0x7f040328,
                0x7f040329,
                0x7f0403d4,
                0x7f040486,
                0x7f040498
        };

        /**
         * Position 0 is 0x01010119, and positions 1 to 3 are the Attr values 0x7f0404bd,
         * 0x7f04058d and 0x7f04058e. attrs_01010119_4_index3 = 3 therefore reads 0x7f04058e.
         */
        public static int[] attrs_01010119_4 = new int[]{
                0x01010119,
                0x7f0404bd,
                0x7f04058d,
                0x7f04058e
        };

        /**
         * 0x01010142 leads here and also sits at position 2 of attrs_01010124_14; its index in
         * each array comes from that array's own field. Positions 1 to 3 hold the consecutive
         * values 0x7f040582 to 0x7f040584.
         */
        public static int[] attrs_01010142_4 = new int[]{
                0x01010142,
                0x7f040582,
                0x7f040583,
                0x7f040584
        };

        /**
         * All seven entries start with 0x0101, so none of them matches a field in Attr, whose
         * values all start with 0x7f04. Four of them, 0x0101016d to 0x01010170, are consecutive at
         * positions 1 to 4. attrs_01010034_7_index5 = 5 reads 0x01010392.
         */
        public static int[] attrs_01010034_7 = new int[]{
                0x01010034,
                0x0101016d,
                0x0101016e,
                0x0101016f,
                0x01010170,
                0x01010392,
                0x01010393
        };

        /**
         * Twenty-two entries: 0x01010034 first, then 21 values from group 0x7f04. The run at
         * positions 6 to 13 skips 0x7f0401e0, so position 10 holds 0x7f0401e1. Its last values,
         * 0x7f04025a, 0x7f040263, 0x7f040531 and 0x7f040568, also end attrs_01010095_16. There
         * they sit at positions 12 to 15 instead of 16, 17, 20 and 21.
         */
        public static int[] attrs_01010034_22 = new int[]{
                0x01010034,
                0x7f04004b,
                0x7f04004c,
                0x7f04004d,
                0x7f04004e,
                0x7f04004f,
                0x7f0401dc,
                0x7f0401dd,
                0x7f0401de,
                0x7f0401df,
                0x7f0401e1,
                0x7f0401e2,
                0x7f0401e3,
                0x7f0401e4,
                0x7f0401f6,
                0x7f040233,
                0x7f04025a,
                0x7f040263,
                0x7f0402d2,
                0x7f040321,
                0x7f040531,
                0x7f040568
        };

        /**
         * The largest set, with 127 entries: 0x01010057 and 0x010100ae first, then 125 values from
         * group 0x7f04 in ascending order, covered by index fields 0 to 126. Gaps occur
         * throughout: 0x7f040012 falls between positions 14 and 15 without appearing, and
         * 0x7f040029 follows 0x7f040025 at position 34. Positions therefore cannot be derived from
         * identifiers and have to be read from the index fields. 0x010100ae at position 1 is also
         * element 0 of attrs_010100ae_9.
         */
        public static int[] attrs_01010057_127 = new int[]{
                0x01010057,
                0x010100ae,
                0x7f040005,
                0x7f040006,
                0x7f040007,
                0x7f040008,
                0x7f040009,
                0x7f04000a,
                0x7f04000b,
                0x7f04000c,
                0x7f04000d,
                0x7f04000e,
                0x7f04000f,
                0x7f040010,
                0x7f040011,
                0x7f040013,
                0x7f040014,
                0x7f040015,
                0x7f040016,
                0x7f040017,
                0x7f040018,
                0x7f040019,
                0x7f04001a,
                0x7f04001b,
                0x7f04001c,
                0x7f04001d,
                0x7f04001e,
                0x7f04001f,
                0x7f040020,
                0x7f040021,
                0x7f040022,
                0x7f040023,
                0x7f040024,
                0x7f040025,
                0x7f040029,
                0x7f04002e,
                0x7f04002f,
                0x7f040030,
                0x7f040031,
                0x7f040049,
                0x7f040082,
                0x7f040097,
                0x7f040098,
                0x7f040099,
                0x7f04009a,
                0x7f04009b,
                0x7f0400a4,
                0x7f0400a5,
                0x7f0400f0,
                0x7f0400fb,
                0x7f040134,
                0x7f040135,
                0x7f040136,
                0x7f040138,
                0x7f040139,
                0x7f04013a,
                0x7f04013b,
                0x7f040154,
                0x7f040156,
                0x7f04016c,
                0x7f04018d,
                0x7f0401c1,
                0x7f0401c6,
                0x7f0401c7,
                0x7f0401ce,
                0x7f0401d3,
                0x7f0401e8,
                0x7f0401ea,
                0x7f0401ee,
                0x7f0401ef,
                0x7f0401f1,
                0x7f040285,
                0x7f040298,
                0x7f040324,
                0x7f040325,
                0x7f040326,
                0x7f040327,
                0x7f04032a,
                0x7f04032b,
                0x7f04032c,
                0x7f04032d,
                0x7f04032e,
                0x7f04032f,
                0x7f040330,
                0x7f040331,
                0x7f040332,
                0x7f0403f6,
                0x7f0403f7,
                0x7f0403f8,
                0x7f040410,
                0x7f040412,
                0x7f040434,
                0x7f040436,
                0x7f040437,
                0x7f040438,
                0x7f040466,
                0x7f040469,
                0x7f04046b,
                0x7f04046c,
                0x7f0404b5,
                0x7f0404b6,
                0x7f04050c,
                0x7f040548,
                0x7f04054a,
                0x7f04054b,
                0x7f04054c,
                0x7f04054e,
                0x7f04054f,
                0x7f040550,
                0x7f040551,
                0x7f04055c,
                0x7f04055d,
                0x7f0405a1,
                0x7f0405a2,
                0x7f0405a4,
                0x7f0405a5,
                0x7f0405d0,
                0x7f0405df,
                0x7f0405e0,
                0x7f0405e1,
                0x7f0405e2,
                0x7f0405e3,
                0x7f0405e4,
                0x7f0405e5,
                0x7f0405e6,
                0x7f0405e7,
                0x7f0405e8
        };

        /**
         * A one-element set whose only entry equals Attr.attr_7f040035.
         */
        public static int[] attrs_7f040035_1 = new int[]{
                0x7f040035
        };

        /**
         * Three 0x0101 values sit at positions 0 to 2, then 0x7f040036 and 0x7f0402ce at 3 and 4.
         * attrs_010101a5_5_index3 = 3 reads 0x7f040036, the value of Attr.attr_7f040036.
         */
        public static int[] attrs_010101a5_5 = new int[]{
                0x010101a5,
                0x0101031f,
                0x01010647,
                0x7f040036,
                0x7f0402ce
        };

        /**
         * 0x01010107 sits at position 0, followed by 0x7f04009c, 0x7f0400a6 and 0x7f0400a7.
         * attrs_01010107_4_index3, declared with value 0x3, reads 0x7f0400a7.
         */
        public static int[] attrs_01010107_4 = new int[]{
                0x01010107,
                0x7f04009c,
                0x7f0400a6,
                0x7f0400a7
        };

        /**
         * Two values from group 0x7f04. Position 1 (0x7f0404d0) is reached through
         * attrs_7f0402cd_2_index1 = 1.
         */
        public static int[] attrs_7f0402cd_2 = new int[]{
                0x7f0402cd,
                0x7f0404d0
        };

        /**
         * 0x010100b3 is followed by six 0x7f04 values, the first three of which, 0x7f0402d8 to
         * 0x7f0402da, are consecutive at positions 1 to 3. attrs_010100b3_7_index4 = 4 reads
         * 0x7f04030b.
         */
        public static int[] attrs_010100b3_7 = new int[]{
                0x010100b3,
                0x7f0402d8,
                0x7f0402d9,
                0x7f0402da,
                0x7f04030b,
                0x7f040315,
                0x7f040316
        };

        /**
         * All eight entries come from group 0x7f04 and spread widely, from 0x7f040044 to
         * 0x7f040573. attrs_7f040044_8_index7 = 7 reads the last one, 0x7f040573, which is
         * Attr.attr_7f040573.
         */
        public static int[] attrs_7f040044_8 = new int[]{
                0x7f040044,
                0x7f040045,
                0x7f04006c,
                0x7f040133,
                0x7f0401e0,
                0x7f04026d,
                0x7f0404b4,
                0x7f040573
        };

        /**
         * Seven consecutive values, 0x7f04025b to 0x7f040261, so here the position equals the low
         * half minus 0x25b. For example, 0x7f04025e gives 0x25e − 0x25b = 3, matching
         * attrs_7f04025b_7_index3. That shortcut does not carry over to sets with gaps.
         */
        public static int[] attrs_7f04025b_7 = new int[]{
                0x7f04025b,
                0x7f04025c,
                0x7f04025d,
                0x7f04025e,
                0x7f04025f,
                0x7f040260,
                0x7f040261
        };

        /**
         * Five 0x0101 values sit at positions 0 to 4 and five 0x7f04 values at 5 to 9;
         * attrs_01010532_10_index5 = 5 reads 0x7f040259. 0x7f040263 at position 7 also appears in
         * attrs_01010034_22 at position 17 and in attrs_01010095_16 at position 13.
         */
        public static int[] attrs_01010532_10 = new int[]{
                0x01010532,
                0x01010533,
                0x0101053f,
                0x0101056f,
                0x01010570,
                0x7f040259,
                0x7f040262,
                0x7f040263,
                0x7f040264,
                0x7f0405c3
        };

        /**
         * Shares its first value, 0x010100af, with the 30-entry attrs_010100af_30, but the two
         * sets diverge from position 1. 0x7f0401cc is position 5 here (attrs_010100af_9_index5)
         * and position 11 in attrs_7f040052_29.
         */
        public static int[] attrs_010100af_9 = new int[]{
                0x010100af,
                0x010100c4,
                0x01010126,
                0x01010127,
                0x01010128,
                0x7f0401cc,
                0x7f0401d1,
                0x7f040384,
                0x7f040481
        };

        /**
         * Four entries, all from the 0x0101 range; attrs_010100b3_4_index3 = 3 reads 0x01010181.
         */
        public static int[] attrs_010100b3_4 = new int[]{
                0x010100b3,
                0x010100f4,
                0x010100f5,
                0x01010181
        };

        /**
         * Two consecutive values, 0x010102ac and 0x010102ad, at positions 0 and 1.
         */
        public static int[] attrs_010102ac_2 = new int[]{
                0x010102ac,
                0x010102ad
        };

        /**
         * Five of its six values also appear in attrs_01010002_23, at other positions. 0x01010194
         * is position 2 here (attrs_0101000e_6_index2) but position 4 there, because that array
         * has 0x01010002 in front and 0x01010106 in between. Its last entry, 0x010101e0, occurs in
         * no other array in this class.
         */
        public static int[] attrs_0101000e_6 = new int[]{
                0x0101000e,
                0x010100d0,
                0x01010194,
                0x010101de,
                0x010101df,
                0x010101e0
        };

        /**
         * Thirteen 0x0101 values sit at positions 0 to 12, then ten 0x7f04 values at 13 to 22.
         * attrs_01010002_23_index22 = 0x16 reads 0x7f0405a7, which is Attr.attr_7f0405a7.
         * Positions 7 to 11 hold the consecutive values 0x010101e1 to 0x010101e5.
         */
        public static int[] attrs_01010002_23 = new int[]{
                0x01010002,
                0x0101000e,
                0x010100d0,
                0x01010106,
                0x01010194,
                0x010101de,
                0x010101df,
                0x010101e1,
                0x010101e2,
                0x010101e3,
                0x010101e4,
                0x010101e5,
                0x0101026f,
                0x7f040012,
                0x7f040026,
                0x7f040028,
                0x7f040037,
                0x7f04017d,
                0x7f040291,
                0x7f040292,
                0x7f0403e1,
                0x7f04047f,
                0x7f0405a7
        };

        /**
         * 0x010100ae leads here and is also position 1 of attrs_01010057_127. Positions 1 to 6 are
         * the consecutive values 0x0101012c to 0x01010131, and attrs_010100ae_9_index7 = 7 reads
         * 0x7f040425.
         */
        public static int[] attrs_010100ae_9 = new int[]{
                0x010100ae,
                0x0101012c,
                0x0101012d,
                0x0101012e,
                0x0101012f,
                0x01010130,
                0x01010131,
                0x7f040425,
                0x7f0404f2
        };

        /**
         * Holds 0x01010176, 0x010102c9 and 0x7f0403ec. 0x01010176 is also position 1 of
         * attrs_010100b2_5, reached there through attrs_010100b2_5_index1.
         */
        public static int[] attrs_01010176_3 = new int[]{
                0x01010176,
                0x010102c9,
                0x7f0403ec
        };

        /**
         * A one-element set holding the value of Attr.attr_7f0404c7.
         */
        public static int[] attrs_7f0404c7_1 = new int[]{
                0x7f0404c7
        };

        /**
         * Two entries, 0x7f0403ee and 0x7f0403f4, both also Attr fields; attrs_7f0403ee_2_index1 =
         * 1 reads the second.
         */
        public static int[] attrs_7f0403ee_2 = new int[]{
                0x7f0403ee,
                0x7f0403f4
        };

        /**
         * Seven 0x0101 values sit at positions 0 to 6 and twenty from group 0x7f04 at 7 to 26.
         * attrs_01010034_27_index10 = 0xa reads 0x7f04011f, which is Attr.attr_7f04011f. The stem
         * also matches attrs_01010034_7 and attrs_01010034_22, and their contents diverge from
         * position 1.
         */
        public static int[] attrs_01010034_27 = new int[]{
                0x01010034,
                0x010100da,
                0x0101011f,
                0x0101014f,
                0x01010150,
                0x01010220,
                0x01010264,
                0x7f04003b,
                0x7f04003c,
                0x7f04004a,
                0x7f04011f,
                0x7f040171,
                0x7f0401b7,
                0x7f04026f,
                0x7f040274,
                0x7f04027c,
                0x7f040293,
                0x7f0402d4,
                0x7f040431,
                0x7f040432,
                0x7f040459,
                0x7f04045a,
                0x7f040465,
                0x7f0404f7,
                0x7f040501,
                0x7f0405c7,
                0x7f0405d6
        };

        /**
         * Four 0x0101 values sit at positions 0 to 3, then 0x7f040411 at position 4, read through
         * attrs_010100b2_5_index4 = 4. 0x01010176 at position 1 is also element 0 of
         * attrs_01010176_3.
         */
        public static int[] attrs_010100b2_5 = new int[]{
                0x010100b2,
                0x01010176,
                0x0101017b,
                0x01010262,
                0x7f040411
        };

        /**
         * Three 0x0101 values sit at positions 0 to 2 and eleven 0x7f04 values at 3 to 13.
         * attrs_01010124_14_index13 = 0xd reads the last, 0x7f0405b8. Positions 8 to 10 are the
         * consecutive values 0x7f04057c to 0x7f04057e.
         */
        public static int[] attrs_01010124_14 = new int[]{
                0x01010124,
                0x01010125,
                0x01010142,
                0x7f040485,
                0x7f0404b7,
                0x7f040508,
                0x7f040509,
                0x7f04050d,
                0x7f04057c,
                0x7f04057d,
                0x7f04057e,
                0x7f0405ad,
                0x7f0405b7,
                0x7f0405b8
        };

        /**
         * Twelve 0x0101 values sit at positions 0 to 11 and four 0x7f04 values at 12 to 15.
         * attrs_01010095_16_index12 = 0xc reads 0x7f04025a, and positions 6 to 9 are 0x01010161 to
         * 0x01010164.
         */
        public static int[] attrs_01010095_16 = new int[]{
                0x01010095,
                0x01010096,
                0x01010097,
                0x01010098,
                0x0101009a,
                0x0101009b,
                0x01010161,
                0x01010162,
                0x01010163,
                0x01010164,
                0x010103ac,
                0x01010585,
                0x7f04025a,
                0x7f040263,
                0x7f040531,
                0x7f040568
        };

        /**
         * Thirty entries, with two 0x0101 values first. The run 0x7f04017e to 0x7f040183 sits at
         * positions 5 to 10 here but at 3 to 8 in attrs_7f040052_29, two slots earlier. Positions
         * 22 to 27 hold 0x7f040594 to 0x7f040599, and the index fields for this set run from
         * index0 to index29 (0x1d).
         */
        public static int[] attrs_010100af_30 = new int[]{
                0x010100af,
                0x01010140,
                0x7f04009d,
                0x7f040127,
                0x7f040128,
                0x7f04017e,
                0x7f04017f,
                0x7f040180,
                0x7f040181,
                0x7f040182,
                0x7f040183,
                0x7f040333,
                0x7f040335,
                0x7f04036a,
                0x7f040395,
                0x7f0403d5,
                0x7f0403d6,
                0x7f040411,
                0x7f0404f8,
                0x7f0404fb,
                0x7f0404fc,
                0x7f040590,
                0x7f040594,
                0x7f040595,
                0x7f040596,
                0x7f040597,
                0x7f040598,
                0x7f040599,
                0x7f04059b,
                0x7f04059c
        };

        /**
         * 0x01010000 and 0x010100da come first, then three 0x7f04 values. attrs_01010000_5_index2
         * = 2 reads 0x7f0403f0, which is Attr.attr_7f0403f0.
         */
        public static int[] attrs_01010000_5 = new int[]{
                0x01010000,
                0x010100da,
                0x7f0403f0,
                0x7f0403f3,
                0x7f040572
        };

        /**
         * 0x010100d4 is followed by the consecutive pair 0x7f04005b and 0x7f04005c at positions 1
         * and 2. These are read through attrs_010100d4_3_index1 and attrs_010100d4_3_index2.
         */
        public static int[] attrs_010100d4_3 = new int[]{
                0x010100d4,
                0x7f04005b,
                0x7f04005c
        };

        /**
         * Three 0x0101 values. 0x010100d0 at position 0 is also position 1 of attrs_0101000e_6 and
         * position 2 of attrs_01010002_23, and 0x010100f2 at position 1 leads attrs_010100f2_8.
         * attrs_010100d0_3_index2 = 2 reads 0x010100f3.
         */
        public static int[] attrs_010100d0_3 = new int[]{
                0x010100d0,
                0x010100f2,
                0x010100f3
        };
    }
}
