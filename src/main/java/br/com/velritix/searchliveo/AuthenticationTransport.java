/*
 * Holds fixed integer values in twelve nested classes. Eleven of them carry only public static int
 * fields, while Styleable also carries public static int arrays. There are no methods, so all
 * behaviour lies in code that reads these fields by two-part names such as
 * AuthenticationTransport.Color.color5. Each nested class assigns its fields in declaration order
 * when it is first initialized. Taken in declaration order, the eleven int-only classes hold
 * ascending, non-overlapping numeric bands, from Anim at 2130771968 up to Style at 2132018541.
 * Many entries in Styleable's arrays repeat Attr values as literals, so the two sets agree only
 * while both are edited together.
 */
package br.com.velritix.searchliveo;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one. An instance holds no state, because every member below is static. One member class is named
 * Integer, so the simple name Integer anywhere inside this class body, nested classes included,
 * means that member rather than java.lang.Integer. For example, Integer.parseInt("7") written here
 * would not compile, and java.lang.Integer has to be spelled out in full.
 */
public final class AuthenticationTransport {
    /**
     * Twelve contiguous values from 2130771968 to 2130771979, numbered opposite to their size.
     * Anim n equals 2130771980 minus n, so anim1 is 2130771979, anim5 is 2130771975 and anim12 is
     * 2130771968.
     */
    public final static class Anim {
        /**
         * None of the fields in this document is final, so none is a compile-time constant. A
         * reader fetches the current value at run time rather than having it inlined, and the
         * field cannot serve as a switch case label or an annotation element value. Any code that
         * can see the class may assign a new value, and every later reader then sees that value.
         */
        public static int anim1 = 2130771979;
        public static int anim2 = 2130771978;
        public static int anim3 = 2130771977;
        public static int anim4 = 2130771976;
        public static int anim5 = 2130771975;
        public static int anim6 = 2130771974;
        public static int anim7 = 2130771973;
        public static int anim8 = 2130771972;
        public static int anim9 = 2130771971;
        public static int anim10 = 2130771970;
        public static int anim11 = 2130771969;
        public static int anim12 = 2130771968;
    }

    /**
     * Values lie between 2130968581 (attr268) and 2130970088 (attr222), a span of 1507. Their
     * order in the source is not numeric order. Neighbouring names often sit in quite different
     * ranges: attr1 to attr5, for instance, are 2130968608, 2130968888, 2130969233, 2130969652 and
     * 2130969948.
     */
    public final static class Attr {
        /**
         * The first name of each early row of five climbs: attr1 is 2130968608, attr6 is
         * 2130968609, attr11 is 2130968611 and attr16 is 2130968612. The skipped 2130968610
         * appears in Styleable.styleable11 but in no Attr field.
         */
        public static int attr1 = 2130968608;
        public static int attr2 = 2130968888;
        public static int attr3 = 2130969233;
        public static int attr4 = 2130969652;
        public static int attr5 = 2130969948;
        public static int attr6 = 2130968609;
        public static int attr7 = 2130968889;
        public static int attr8 = 2130969234;
        public static int attr9 = 2130969654;
        public static int attr10 = 2130969949;
        public static int attr11 = 2130968611;
        public static int attr12 = 2130968890;
        public static int attr13 = 2130969235;
        public static int attr14 = 2130969655;
        public static int attr15 = 2130969970;
        public static int attr16 = 2130968612;
        public static int attr17 = 2130968891;
        public static int attr18 = 2130969240;
        public static int attr19 = 2130969656;
        public static int attr20 = 2130969971;
        public static int attr21 = 2130968613;
        public static int attr22 = 2130968916;
        public static int attr23 = 2130969246;
        public static int attr24 = 2130969689;
        public static int attr25 = 2130969980;
        public static int attr26 = 2130968614;
        public static int attr27 = 2130968918;
        public static int attr28 = 2130969252;
        public static int attr29 = 2130969690;
        public static int attr30 = 2130969981;
        public static int attr31 = 2130968616;
        public static int attr32 = 2130968940;
        public static int attr33 = 2130969255;
        /**
         * attr34, attr39, attr44 and so on, every fifth name up to attr79, hold the ten
         * consecutive values 2130969691 to 2130969700. Styleable.styleable29 repeats them entry
         * for entry in the same order.
         */
        public static int attr34 = 2130969691;
        public static int attr35 = 2130969982;
        public static int attr36 = 2130968617;
        public static int attr37 = 2130968945;
        public static int attr38 = 2130969270;
        public static int attr39 = 2130969692;
        public static int attr40 = 2130969986;
        public static int attr41 = 2130968622;
        public static int attr42 = 2130968957;
        public static int attr43 = 2130969293;
        public static int attr44 = 2130969693;
        public static int attr45 = 2130969987;
        public static int attr46 = 2130968623;
        public static int attr47 = 2130968958;
        public static int attr48 = 2130969300;
        public static int attr49 = 2130969694;
        public static int attr50 = 2130969988;
        public static int attr51 = 2130968624;
        public static int attr52 = 2130968959;
        public static int attr53 = 2130969304;
        public static int attr54 = 2130969695;
        public static int attr55 = 2130969997;
        public static int attr56 = 2130968625;
        public static int attr57 = 2130968960;
        public static int attr58 = 2130969305;
        public static int attr59 = 2130969696;
        public static int attr60 = 2130969998;
        public static int attr61 = 2130968629;
        public static int attr62 = 2130968961;
        public static int attr63 = 2130969306;
        public static int attr64 = 2130969697;
        public static int attr65 = 2130970000;
        public static int attr66 = 2130968630;
        public static int attr67 = 2130968962;
        public static int attr68 = 2130969355;
        public static int attr69 = 2130969698;
        public static int attr70 = 2130970004;
        public static int attr71 = 2130968631;
        public static int attr72 = 2130968963;
        public static int attr73 = 2130969365;
        public static int attr74 = 2130969699;
        public static int attr75 = 2130970005;
        public static int attr76 = 2130968644;
        public static int attr77 = 2130968973;
        public static int attr78 = 2130969366;
        public static int attr79 = 2130969700;
        public static int attr80 = 2130970006;
        public static int attr81 = 2130968645;
        public static int attr82 = 2130968975;
        public static int attr83 = 2130969380;
        public static int attr84 = 2130969702;
        public static int attr85 = 2130970007;
        public static int attr86 = 2130968649;
        public static int attr87 = 2130969003;
        public static int attr88 = 2130969383;
        public static int attr89 = 2130969705;
        public static int attr90 = 2130970008;
        public static int attr91 = 2130968651;
        public static int attr92 = 2130969015;
        public static int attr93 = 2130969384;
        public static int attr94 = 2130969707;
        public static int attr95 = 2130970009;
        public static int attr96 = 2130968652;
        public static int attr97 = 2130969030;
        public static int attr98 = 2130969385;
        public static int attr99 = 2130969708;
        public static int attr100 = 2130970011;
        public static int attr101 = 2130968653;
        public static int attr102 = 2130969031;
        public static int attr103 = 2130969386;
        public static int attr104 = 2130969727;
        public static int attr105 = 2130970012;
        public static int attr106 = 2130968654;
        public static int attr107 = 2130969035;
        public static int attr108 = 2130969387;
        public static int attr109 = 2130969729;
        public static int attr110 = 2130970014;
        public static int attr111 = 2130968655;
        public static int attr112 = 2130969036;
        public static int attr113 = 2130969388;
        public static int attr114 = 2130969733;
        public static int attr115 = 2130970017;
        /**
         * 2130968658 is also the first entry of both Styleable.styleable1 and
         * Styleable.styleable4. Those arrays store the number itself, so assigning a new value to
         * attr116 at run time leaves both arrays unchanged. Editing the literal here does not
         * carry over to them either.
         */
        public static int attr116 = 2130968658;
        public static int attr117 = 2130969038;
        public static int attr118 = 2130969389;
        public static int attr119 = 2130969734;
        public static int attr120 = 2130970018;
        public static int attr121 = 2130968665;
        public static int attr122 = 2130969041;
        public static int attr123 = 2130969390;
        public static int attr124 = 2130969752;
        public static int attr125 = 2130970020;
        public static int attr126 = 2130968666;
        public static int attr127 = 2130969043;
        public static int attr128 = 2130969392;
        public static int attr129 = 2130969780;
        public static int attr130 = 2130970021;
        /**
         * attr273 to attr276 are declared between attr130 and attr151, out of name order. Fields
         * initialized with literals may be declared in any order, and lookups go by name, so their
         * placement changes nothing for readers. Their values, 2130968607 down to 2130968604,
         * start a descending run that continues with attr151 at 2130968603, attr157 at 2130968602
         * and onward every five or six lines. The run ends at attr268 with 2130968581, the lowest
         * value in Attr, and skips only 2130968599.
         */
        public static int attr273 = 2130968607;
        public static int attr131 = 2130968667;
        public static int attr132 = 2130969056;
        public static int attr133 = 2130969393;
        public static int attr134 = 2130969781;
        public static int attr135 = 2130970023;
        public static int attr274 = 2130968606;
        public static int attr136 = 2130968668;
        public static int attr137 = 2130969061;
        public static int attr138 = 2130969395;
        public static int attr139 = 2130969782;
        public static int attr140 = 2130970029;
        public static int attr275 = 2130968605;
        public static int attr141 = 2130968684;
        public static int attr142 = 2130969064;
        public static int attr143 = 2130969397;
        public static int attr144 = 2130969783;
        public static int attr145 = 2130970039;
        public static int attr276 = 2130968604;
        public static int attr146 = 2130968706;
        public static int attr147 = 2130969066;
        public static int attr148 = 2130969450;
        public static int attr149 = 2130969789;
        public static int attr150 = 2130970040;
        public static int attr151 = 2130968603;
        public static int attr152 = 2130968727;
        public static int attr153 = 2130969070;
        public static int attr154 = 2130969476;
        public static int attr155 = 2130969799;
        public static int attr156 = 2130970064;
        public static int attr157 = 2130968602;
        public static int attr158 = 2130968728;
        public static int attr159 = 2130969071;
        public static int attr160 = 2130969556;
        public static int attr161 = 2130969808;
        public static int attr162 = 2130970070;
        public static int attr163 = 2130968601;
        public static int attr164 = 2130968729;
        public static int attr165 = 2130969073;
        public static int attr166 = 2130969557;
        public static int attr167 = 2130969842;
        public static int attr168 = 2130970079;
        public static int attr169 = 2130968600;
        public static int attr170 = 2130968730;
        public static int attr171 = 2130969074;
        public static int attr172 = 2130969558;
        public static int attr173 = 2130969847;
        public static int attr174 = 2130970080;
        public static int attr175 = 2130968598;
        public static int attr176 = 2130968731;
        public static int attr177 = 2130969104;
        public static int attr178 = 2130969560;
        public static int attr179 = 2130969848;
        public static int attr180 = 2130970081;
        public static int attr181 = 2130968597;
        public static int attr182 = 2130968733;
        public static int attr183 = 2130969177;
        public static int attr184 = 2130969569;
        public static int attr185 = 2130969851;
        public static int attr186 = 2130970082;
        public static int attr187 = 2130968596;
        public static int attr188 = 2130968735;
        public static int attr189 = 2130969178;
        public static int attr190 = 2130969580;
        public static int attr191 = 2130969852;
        public static int attr192 = 2130970083;
        public static int attr193 = 2130968595;
        public static int attr194 = 2130968738;
        public static int attr195 = 2130969179;
        public static int attr196 = 2130969582;
        public static int attr197 = 2130969853;
        public static int attr198 = 2130970084;
        public static int attr199 = 2130968594;
        public static int attr200 = 2130968740;
        public static int attr201 = 2130969180;
        public static int attr202 = 2130969584;
        public static int attr203 = 2130969857;
        public static int attr204 = 2130970085;
        public static int attr205 = 2130968593;
        public static int attr206 = 2130968741;
        public static int attr207 = 2130969181;
        public static int attr208 = 2130969587;
        public static int attr209 = 2130969864;
        public static int attr210 = 2130970086;
        public static int attr211 = 2130968592;
        public static int attr212 = 2130968742;
        public static int attr213 = 2130969182;
        public static int attr214 = 2130969588;
        public static int attr215 = 2130969865;
        public static int attr216 = 2130970087;
        public static int attr217 = 2130968591;
        public static int attr218 = 2130968743;
        public static int attr219 = 2130969183;
        public static int attr220 = 2130969590;
        public static int attr221 = 2130969868;
        public static int attr222 = 2130970088;
        public static int attr223 = 2130968590;
        public static int attr224 = 2130968816;
        public static int attr225 = 2130969184;
        public static int attr226 = 2130969591;
        public static int attr227 = 2130969869;
        public static int attr228 = 2130968589;
        public static int attr229 = 2130968827;
        public static int attr230 = 2130969186;
        public static int attr231 = 2130969592;
        public static int attr232 = 2130969905;
        public static int attr233 = 2130968588;
        public static int attr234 = 2130968863;
        public static int attr235 = 2130969188;
        public static int attr236 = 2130969616;
        public static int attr237 = 2130969928;
        public static int attr238 = 2130968587;
        public static int attr239 = 2130968870;
        public static int attr240 = 2130969197;
        public static int attr241 = 2130969617;
        public static int attr242 = 2130969930;
        public static int attr243 = 2130968586;
        public static int attr244 = 2130968871;
        public static int attr245 = 2130969199;
        public static int attr246 = 2130969618;
        public static int attr247 = 2130969931;
        public static int attr248 = 2130968585;
        public static int attr249 = 2130968872;
        public static int attr250 = 2130969205;
        public static int attr251 = 2130969637;
        public static int attr252 = 2130969932;
        public static int attr253 = 2130968584;
        public static int attr254 = 2130968883;
        public static int attr255 = 2130969213;
        public static int attr256 = 2130969644;
        public static int attr257 = 2130969934;
        public static int attr258 = 2130968583;
        public static int attr259 = 2130968884;
        public static int attr260 = 2130969221;
        public static int attr261 = 2130969645;
        public static int attr262 = 2130969935;
        public static int attr263 = 2130968582;
        public static int attr264 = 2130968885;
        public static int attr265 = 2130969222;
        public static int attr266 = 2130969649;
        public static int attr267 = 2130969936;
        public static int attr268 = 2130968581;
        public static int attr269 = 2130968886;
        public static int attr270 = 2130969226;
        public static int attr271 = 2130969650;
        public static int attr272 = 2130969937;
    }

    /**
     * Two consecutive values, with bool1 at 2131034113 one above bool2 at 2131034112.
     */
    public final static class Bool {
        public static int bool1 = 2131034113;
        public static int bool2 = 2131034112;
    }

    /**
     * Values range from 2131099648 (color87) to 2131100563 (color20). From color1 to color21 the
     * names alternate between a lower ascending run starting at 2131099683 and a higher ascending
     * run starting at 2131100524. Neighbouring names can therefore sit far apart numerically:
     * color1 and color2 differ by 841.
     */
    public final static class Color {
        public static int color1 = 2131099683;
        public static int color2 = 2131100524;
        public static int color3 = 2131099685;
        public static int color4 = 2131100543;
        public static int color5 = 2131099686;
        public static int color6 = 2131100544;
        public static int color7 = 2131099693;
        public static int color8 = 2131100545;
        public static int color9 = 2131099694;
        public static int color10 = 2131100546;
        public static int color11 = 2131099695;
        public static int color12 = 2131100547;
        public static int color13 = 2131099696;
        public static int color14 = 2131100548;
        public static int color15 = 2131099697;
        public static int color16 = 2131100561;
        public static int color17 = 2131099698;
        public static int color18 = 2131100562;
        public static int color19 = 2131099705;
        public static int color20 = 2131100563;
        public static int color21 = 2131099706;
        /**
         * color22 to color36 drop the alternation and ascend as one sequence. It runs 2131099804
         * to 2131099807, then 2131099819, 2131099820, 2131099825 and 2131099826. It continues with
         * 2131100257 to 2131100262, leaving out 2131100260, and ends with 2131100329 and
         * 2131100330.
         */
        public static int color22 = 2131099804;
        public static int color23 = 2131099805;
        public static int color24 = 2131099806;
        public static int color25 = 2131099807;
        public static int color26 = 2131099819;
        public static int color27 = 2131099820;
        public static int color28 = 2131099825;
        public static int color29 = 2131099826;
        public static int color30 = 2131100257;
        public static int color31 = 2131100258;
        public static int color32 = 2131100259;
        public static int color33 = 2131100261;
        public static int color34 = 2131100262;
        public static int color35 = 2131100329;
        public static int color36 = 2131100330;
        /**
         * Alternation resumes here in opposite directions. Odd names fall from color37 at
         * 2131099682 to color87 at 2131099648, skipping 2131099673, 2131099654 and 2131099653.
         * Even names rise from color38 at 2131100331 to color88 at 2131100523. color37 sits one
         * below color1, and color38 one above color36.
         */
        public static int color37 = 2131099682;
        public static int color38 = 2131100331;
        public static int color39 = 2131099675;
        public static int color40 = 2131100332;
        public static int color41 = 2131099674;
        public static int color42 = 2131100333;
        public static int color43 = 2131099672;
        public static int color44 = 2131100334;
        public static int color45 = 2131099671;
        public static int color46 = 2131100335;
        public static int color47 = 2131099670;
        public static int color48 = 2131100492;
        public static int color49 = 2131099669;
        public static int color50 = 2131100493;
        public static int color51 = 2131099668;
        public static int color52 = 2131100499;
        public static int color53 = 2131099667;
        public static int color54 = 2131100500;
        public static int color55 = 2131099666;
        public static int color56 = 2131100501;
        public static int color57 = 2131099665;
        public static int color58 = 2131100502;
        public static int color59 = 2131099664;
        public static int color60 = 2131100503;
        public static int color61 = 2131099663;
        public static int color62 = 2131100504;
        public static int color63 = 2131099662;
        public static int color64 = 2131100505;
        public static int color65 = 2131099661;
        public static int color66 = 2131100506;
        public static int color67 = 2131099660;
        public static int color68 = 2131100512;
        public static int color69 = 2131099659;
        public static int color70 = 2131100513;
        public static int color71 = 2131099658;
        public static int color72 = 2131100514;
        public static int color73 = 2131099657;
        public static int color74 = 2131100515;
        public static int color75 = 2131099656;
        public static int color76 = 2131100516;
        public static int color77 = 2131099655;
        public static int color78 = 2131100517;
        public static int color79 = 2131099652;
        public static int color80 = 2131100518;
        public static int color81 = 2131099651;
        public static int color82 = 2131100519;
        public static int color83 = 2131099650;
        public static int color84 = 2131100521;
        public static int color85 = 2131099649;
        public static int color86 = 2131100522;
        public static int color87 = 2131099648;
        public static int color88 = 2131100523;
    }

    /**
     * Values run from 2131165184 (dimen86) to 2131166122 (dimen66). dimen1 to dimen66 alternate
     * between a lower ascending run from 2131165210 and a higher ascending run from 2131165323.
     * Both runs have gaps; the higher one, for example, jumps from 2131165423 at dimen20 to
     * 2131166078 at dimen22.
     */
    public final static class Dimen {
        /**
         * The odd-named run steps by one with two gaps. 2131165211 is skipped between dimen1 and
         * dimen3, and 2131165232 to 2131165234 are skipped between dimen41 at 2131165231 and
         * dimen43 at 2131165235.
         */
        public static int dimen1 = 2131165210;
        public static int dimen2 = 2131165323;
        public static int dimen3 = 2131165212;
        public static int dimen4 = 2131165375;
        public static int dimen5 = 2131165213;
        public static int dimen6 = 2131165376;
        public static int dimen7 = 2131165214;
        public static int dimen8 = 2131165417;
        public static int dimen9 = 2131165215;
        public static int dimen10 = 2131165418;
        public static int dimen11 = 2131165216;
        public static int dimen12 = 2131165419;
        public static int dimen13 = 2131165217;
        public static int dimen14 = 2131165420;
        public static int dimen15 = 2131165218;
        public static int dimen16 = 2131165421;
        public static int dimen17 = 2131165219;
        public static int dimen18 = 2131165422;
        public static int dimen19 = 2131165220;
        public static int dimen20 = 2131165423;
        public static int dimen21 = 2131165221;
        public static int dimen22 = 2131166078;
        public static int dimen23 = 2131165222;
        public static int dimen24 = 2131166079;
        public static int dimen25 = 2131165223;
        public static int dimen26 = 2131166080;
        public static int dimen27 = 2131165224;
        public static int dimen28 = 2131166081;
        public static int dimen29 = 2131165225;
        public static int dimen30 = 2131166082;
        public static int dimen31 = 2131165226;
        public static int dimen32 = 2131166083;
        public static int dimen33 = 2131165227;
        public static int dimen34 = 2131166084;
        public static int dimen35 = 2131165228;
        public static int dimen36 = 2131166085;
        public static int dimen37 = 2131165229;
        public static int dimen38 = 2131166086;
        public static int dimen39 = 2131165230;
        public static int dimen40 = 2131166087;
        public static int dimen41 = 2131165231;
        public static int dimen42 = 2131166088;
        public static int dimen43 = 2131165235;
        public static int dimen44 = 2131166089;
        public static int dimen45 = 2131165236;
        public static int dimen46 = 2131166090;
        public static int dimen47 = 2131165237;
        public static int dimen48 = 2131166091;
        public static int dimen49 = 2131165238;
        public static int dimen50 = 2131166092;
        public static int dimen51 = 2131165239;
        public static int dimen52 = 2131166115;
        public static int dimen53 = 2131165240;
        public static int dimen54 = 2131166116;
        public static int dimen55 = 2131165241;
        public static int dimen56 = 2131166117;
        public static int dimen57 = 2131165242;
        public static int dimen58 = 2131166118;
        public static int dimen59 = 2131165246;
        public static int dimen60 = 2131166119;
        public static int dimen61 = 2131165247;
        public static int dimen62 = 2131166120;
        public static int dimen63 = 2131165248;
        public static int dimen64 = 2131166121;
        public static int dimen65 = 2131165249;
        public static int dimen66 = 2131166122;
        /**
         * From dimen67 to dimen81 the names no longer alternate. Their fifteen values, 2131165250
         * to 2131165264, follow dimen65 at 2131165249 without a gap. dimen82 to dimen85 then hold
         * 2131165319 to 2131165322, ending one below dimen2 at 2131165323.
         */
        public static int dimen67 = 2131165250;
        public static int dimen68 = 2131165251;
        public static int dimen69 = 2131165252;
        public static int dimen70 = 2131165253;
        public static int dimen71 = 2131165254;
        public static int dimen72 = 2131165255;
        public static int dimen73 = 2131165256;
        public static int dimen74 = 2131165257;
        public static int dimen75 = 2131165258;
        public static int dimen76 = 2131165259;
        public static int dimen77 = 2131165260;
        public static int dimen78 = 2131165261;
        public static int dimen79 = 2131165262;
        public static int dimen80 = 2131165263;
        public static int dimen81 = 2131165264;
        public static int dimen82 = 2131165319;
        public static int dimen83 = 2131165320;
        public static int dimen84 = 2131165321;
        public static int dimen85 = 2131165322;
        /**
         * dimen86 to dimen111 are the 26 consecutive values 2131165184 to 2131165209, the lowest
         * in Dimen. For k from 0 to 25, dimen(86 + k) equals 2131165184 + k, so dimen100 is
         * 2131165198. dimen1, at 2131165210, continues the same run, which gives 27 unbroken
         * values.
         */
        public static int dimen86 = 2131165184;
        public static int dimen87 = 2131165185;
        public static int dimen88 = 2131165186;
        public static int dimen89 = 2131165187;
        public static int dimen90 = 2131165188;
        public static int dimen91 = 2131165189;
        public static int dimen92 = 2131165190;
        public static int dimen93 = 2131165191;
        public static int dimen94 = 2131165192;
        public static int dimen95 = 2131165193;
        public static int dimen96 = 2131165194;
        public static int dimen97 = 2131165195;
        public static int dimen98 = 2131165196;
        public static int dimen99 = 2131165197;
        public static int dimen100 = 2131165198;
        public static int dimen101 = 2131165199;
        public static int dimen102 = 2131165200;
        public static int dimen103 = 2131165201;
        public static int dimen104 = 2131165202;
        public static int dimen105 = 2131165203;
        public static int dimen106 = 2131165204;
        public static int dimen107 = 2131165205;
        public static int dimen108 = 2131165206;
        public static int dimen109 = 2131165207;
        public static int dimen110 = 2131165208;
        public static int dimen111 = 2131165209;
    }

    /**
     * Values run from 2131230761 (drawable87) to 2131231605 (drawable20). Up to drawable20, odd
     * names ascend from 2131230789, skipping 2131230797, while even names ascend from 2131231476.
     * Each odd-even pair therefore differs by several hundred: drawable1 and drawable2 differ by
     * 687.
     */
    public final static class Drawable {
        public static int drawable1 = 2131230789;
        public static int drawable2 = 2131231476;
        public static int drawable3 = 2131230790;
        public static int drawable4 = 2131231477;
        public static int drawable5 = 2131230791;
        public static int drawable6 = 2131231478;
        public static int drawable7 = 2131230792;
        public static int drawable8 = 2131231479;
        public static int drawable9 = 2131230793;
        public static int drawable10 = 2131231480;
        public static int drawable11 = 2131230794;
        public static int drawable12 = 2131231481;
        public static int drawable13 = 2131230795;
        public static int drawable14 = 2131231482;
        public static int drawable15 = 2131230796;
        public static int drawable16 = 2131231483;
        public static int drawable17 = 2131230798;
        public static int drawable18 = 2131231604;
        public static int drawable19 = 2131230799;
        public static int drawable20 = 2131231605;
        /**
         * drawable21 to drawable36 are sixteen consecutive values, 2131230800 to 2131230815, with
         * no alternation. They follow drawable19 at 2131230799 directly.
         */
        public static int drawable21 = 2131230800;
        public static int drawable22 = 2131230801;
        public static int drawable23 = 2131230802;
        public static int drawable24 = 2131230803;
        public static int drawable25 = 2131230804;
        public static int drawable26 = 2131230805;
        public static int drawable27 = 2131230806;
        public static int drawable28 = 2131230807;
        public static int drawable29 = 2131230808;
        public static int drawable30 = 2131230809;
        public static int drawable31 = 2131230810;
        public static int drawable32 = 2131230811;
        public static int drawable33 = 2131230812;
        public static int drawable34 = 2131230813;
        public static int drawable35 = 2131230814;
        public static int drawable36 = 2131230815;
        /**
         * From here odd names descend from 2131230788 to drawable87 at 2131230761, one step at a
         * time except for the skipped 2131230771 and 2131230765. Even names ascend from 2131230816
         * to drawable88 at 2131231475. drawable37 is one below drawable1, and drawable38 one above
         * drawable36.
         */
        public static int drawable37 = 2131230788;
        public static int drawable38 = 2131230816;
        public static int drawable39 = 2131230787;
        public static int drawable40 = 2131230817;
        public static int drawable41 = 2131230786;
        public static int drawable42 = 2131230818;
        public static int drawable43 = 2131230785;
        public static int drawable44 = 2131230819;
        public static int drawable45 = 2131230784;
        public static int drawable46 = 2131230820;
        public static int drawable47 = 2131230783;
        public static int drawable48 = 2131230821;
        public static int drawable49 = 2131230782;
        public static int drawable50 = 2131230822;
        public static int drawable51 = 2131230781;
        public static int drawable52 = 2131230823;
        public static int drawable53 = 2131230780;
        public static int drawable54 = 2131230826;
        public static int drawable55 = 2131230779;
        public static int drawable56 = 2131230827;
        public static int drawable57 = 2131230778;
        public static int drawable58 = 2131230828;
        public static int drawable59 = 2131230777;
        public static int drawable60 = 2131230829;
        public static int drawable61 = 2131230776;
        public static int drawable62 = 2131230830;
        public static int drawable63 = 2131230775;
        public static int drawable64 = 2131230834;
        public static int drawable65 = 2131230774;
        public static int drawable66 = 2131230835;
        public static int drawable67 = 2131230773;
        public static int drawable68 = 2131230836;
        public static int drawable69 = 2131230772;
        public static int drawable70 = 2131230837;
        public static int drawable71 = 2131230770;
        public static int drawable72 = 2131230838;
        public static int drawable73 = 2131230769;
        public static int drawable74 = 2131230839;
        public static int drawable75 = 2131230768;
        public static int drawable76 = 2131231182;
        public static int drawable77 = 2131230767;
        public static int drawable78 = 2131231183;
        public static int drawable79 = 2131230766;
        public static int drawable80 = 2131231184;
        public static int drawable81 = 2131230764;
        public static int drawable82 = 2131231472;
        public static int drawable83 = 2131230763;
        public static int drawable84 = 2131231473;
        public static int drawable85 = 2131230762;
        public static int drawable86 = 2131231474;
        public static int drawable87 = 2131230761;
        public static int drawable88 = 2131231475;
    }

    /**
     * Values run from 2131361863 (id106) to 2131362993 (id68). The declarations begin at id11, and
     * id1 to id10 are spread between id62 and id75. Source order therefore follows neither name
     * order nor value order.
     */
    public final static class Id {
        /**
         * From id11 to id68, odd names ascend from 2131362189 to 2131362598 and even names ascend
         * from 2131362733 to 2131362993. The two runs never meet, so id67 and id68 differ by 395.
         */
        public static int id11 = 2131362189;
        public static int id12 = 2131362733;
        public static int id13 = 2131362211;
        public static int id14 = 2131362734;
        public static int id15 = 2131362223;
        public static int id16 = 2131362748;
        public static int id17 = 2131362224;
        public static int id18 = 2131362754;
        public static int id19 = 2131362230;
        public static int id20 = 2131362759;
        public static int id21 = 2131362231;
        public static int id22 = 2131362775;
        public static int id23 = 2131362265;
        public static int id24 = 2131362789;
        public static int id25 = 2131362266;
        public static int id26 = 2131362794;
        public static int id27 = 2131362269;
        public static int id28 = 2131362795;
        public static int id29 = 2131362327;
        public static int id30 = 2131362796;
        public static int id31 = 2131362329;
        public static int id32 = 2131362798;
        public static int id33 = 2131362348;
        public static int id34 = 2131362813;
        public static int id35 = 2131362367;
        public static int id36 = 2131362814;
        public static int id37 = 2131362374;
        public static int id38 = 2131362836;
        public static int id39 = 2131362376;
        public static int id40 = 2131362847;
        public static int id41 = 2131362382;
        public static int id42 = 2131362851;
        public static int id43 = 2131362406;
        public static int id44 = 2131362852;
        public static int id45 = 2131362407;
        public static int id46 = 2131362855;
        public static int id47 = 2131362408;
        public static int id48 = 2131362856;
        public static int id49 = 2131362412;
        public static int id50 = 2131362932;
        public static int id51 = 2131362417;
        public static int id52 = 2131362933;
        public static int id53 = 2131362448;
        public static int id54 = 2131362934;
        public static int id55 = 2131362452;
        public static int id56 = 2131362935;
        public static int id57 = 2131362453;
        public static int id58 = 2131362941;
        public static int id59 = 2131362455;
        public static int id60 = 2131362942;
        public static int id61 = 2131362456;
        public static int id62 = 2131362955;
        /**
         * id1 to id10 descend as their names rise, from 2131362184 to 2131361937, a drop of 247.
         * Each sits between two of id62 to id75. Meanwhile id69 to id74, interleaved with them,
         * climb in name order from 2131362627 to 2131362652.
         */
        public static int id1 = 2131362184;
        public static int id63 = 2131362458;
        public static int id64 = 2131362957;
        public static int id2 = 2131362017;
        public static int id65 = 2131362512;
        public static int id66 = 2131362975;
        public static int id3 = 2131361991;
        public static int id67 = 2131362598;
        public static int id68 = 2131362993;
        public static int id4 = 2131361988;
        public static int id69 = 2131362627;
        public static int id5 = 2131361973;
        public static int id70 = 2131362628;
        public static int id6 = 2131361958;
        public static int id71 = 2131362630;
        public static int id7 = 2131361954;
        public static int id72 = 2131362631;
        public static int id8 = 2131361943;
        public static int id73 = 2131362632;
        public static int id9 = 2131361942;
        public static int id74 = 2131362652;
        public static int id10 = 2131361937;
        /**
         * From id75 the names alternate again. Odd ones rise from 2131362689 to id107 at
         * 2131362732, one below id12 at 2131362733. Even ones fall from id76 at 2131361898 to
         * id106 at 2131361863.
         */
        public static int id75 = 2131362689;
        public static int id76 = 2131361898;
        public static int id77 = 2131362690;
        public static int id78 = 2131361897;
        public static int id79 = 2131362693;
        public static int id80 = 2131361896;
        public static int id81 = 2131362707;
        public static int id82 = 2131361894;
        public static int id83 = 2131362709;
        public static int id84 = 2131361893;
        public static int id85 = 2131362710;
        public static int id86 = 2131361889;
        public static int id87 = 2131362718;
        public static int id88 = 2131361879;
        public static int id89 = 2131362720;
        public static int id90 = 2131361874;
        public static int id91 = 2131362721;
        public static int id92 = 2131361873;
        public static int id93 = 2131362722;
        public static int id94 = 2131361869;
        public static int id95 = 2131362724;
        public static int id96 = 2131361868;
        public static int id97 = 2131362725;
        public static int id98 = 2131361867;
        public static int id99 = 2131362727;
        public static int id100 = 2131361866;
        public static int id101 = 2131362728;
        public static int id102 = 2131361865;
        public static int id103 = 2131362729;
        public static int id104 = 2131361864;
        public static int id105 = 2131362730;
        public static int id106 = 2131361863;
        public static int id107 = 2131362732;
    }

    /**
     * Five values between 2131427328 and 2131427407. integer2 to integer5 descend through
     * 2131427334, 2131427332, 2131427329 and 2131427328, while integer1 stands 73 above integer2.
     * These names are separate from Styleable's integer1 to integer5, which hold small values such
     * as 25 and 6, so code has to qualify them by nested class to tell them apart.
     */
    public final static class Integer {
        public static int integer1 = 2131427407;
        public static int integer2 = 2131427334;
        public static int integer3 = 2131427332;
        public static int integer4 = 2131427329;
        public static int integer5 = 2131427328;
    }

    /**
     * Values run from 2131558400 (interpolator26) to 2131558705 (interpolator38). interpolator27
     * to interpolator38 are declared first and ascend from 2131558427 to 2131558705, with gaps.
     * interpolator27 sits just one above interpolator1.
     */
    public final static class Interpolator {
        public static int interpolator27 = 2131558427;
        public static int interpolator28 = 2131558664;
        public static int interpolator29 = 2131558665;
        public static int interpolator30 = 2131558673;
        public static int interpolator31 = 2131558674;
        public static int interpolator32 = 2131558678;
        public static int interpolator33 = 2131558679;
        public static int interpolator34 = 2131558699;
        public static int interpolator35 = 2131558700;
        public static int interpolator36 = 2131558701;
        public static int interpolator37 = 2131558702;
        public static int interpolator38 = 2131558705;
        /**
         * interpolator1 to interpolator26 descend one per name, with a single gap. For n up to 15
         * the value is 2131558427 minus n, so interpolator10 is 2131558417. Because 2131558411 is
         * skipped, from 16 to 26 the value is 2131558426 minus n: interpolator16 is 2131558410 and
         * interpolator26 is 2131558400.
         */
        public static int interpolator1 = 2131558426;
        public static int interpolator2 = 2131558425;
        public static int interpolator3 = 2131558424;
        public static int interpolator4 = 2131558423;
        public static int interpolator5 = 2131558422;
        public static int interpolator6 = 2131558421;
        public static int interpolator7 = 2131558420;
        public static int interpolator8 = 2131558419;
        public static int interpolator9 = 2131558418;
        public static int interpolator10 = 2131558417;
        public static int interpolator11 = 2131558416;
        public static int interpolator12 = 2131558415;
        public static int interpolator13 = 2131558414;
        public static int interpolator14 = 2131558413;
        public static int interpolator15 = 2131558412;
        public static int interpolator16 = 2131558410;
        public static int interpolator17 = 2131558409;
        public static int interpolator18 = 2131558408;
        public static int interpolator19 = 2131558407;
        public static int interpolator20 = 2131558406;
        public static int interpolator21 = 2131558405;
        public static int interpolator22 = 2131558404;
        public static int interpolator23 = 2131558403;
        public static int interpolator24 = 2131558402;
        public static int interpolator25 = 2131558401;
        public static int interpolator26 = 2131558400;
    }

    /**
     * Twenty-four values from 2131951616 (string24) to 2131952206 (string1), descending as names
     * rise. Apart from string1 and string2 they form three gapless runs: string3 to string7 fall
     * from 2131951952 to 2131951948, string8 to string16 from 2131951642 to 2131951634, and
     * string17 to string24 from 2131951623 to 2131951616. The class is named Strings, so
     * java.lang.String keeps its simple name inside this body.
     */
    public final static class Strings {
        public static int string1 = 2131952206;
        public static int string2 = 2131952170;
        public static int string3 = 2131951952;
        public static int string4 = 2131951951;
        public static int string5 = 2131951950;
        public static int string6 = 2131951949;
        public static int string7 = 2131951948;
        public static int string8 = 2131951642;
        public static int string9 = 2131951641;
        public static int string10 = 2131951640;
        public static int string11 = 2131951639;
        public static int string12 = 2131951638;
        public static int string13 = 2131951637;
        public static int string14 = 2131951636;
        public static int string15 = 2131951635;
        public static int string16 = 2131951634;
        public static int string17 = 2131951623;
        public static int string18 = 2131951622;
        public static int string19 = 2131951621;
        public static int string20 = 2131951620;
        public static int string21 = 2131951619;
        public static int string22 = 2131951618;
        public static int string23 = 2131951617;
        public static int string24 = 2131951616;
    }

    /**
     * Values run from 2132017152 (style334) to 2132018541 (style21), about fifteen million below
     * the int maximum of 2147483647. Names come in rows six or seven long. In style1 to style7,
     * for example, values rise through 2132017200, 2132017249, 2132017383, 2132017708, 2132017772,
     * 2132018186 and 2132018239.
     */
    public final static class Style {
        /**
         * The first name of each row from style1 to style160 climbs by one per row, from
         * 2132017200 through 2132017201 at style8 to 2132017226 at style160. style167, at
         * 2132017227, picks the count up one step later.
         */
        public static int style1 = 2132017200;
        public static int style2 = 2132017249;
        public static int style3 = 2132017383;
        public static int style4 = 2132017708;
        public static int style5 = 2132017772;
        public static int style6 = 2132018186;
        public static int style7 = 2132018239;
        public static int style8 = 2132017201;
        public static int style9 = 2132017250;
        public static int style10 = 2132017384;
        public static int style11 = 2132017709;
        public static int style12 = 2132017847;
        public static int style13 = 2132018187;
        public static int style14 = 2132018240;
        public static int style15 = 2132017202;
        public static int style16 = 2132017251;
        public static int style17 = 2132017385;
        public static int style18 = 2132017710;
        public static int style19 = 2132017848;
        public static int style20 = 2132018188;
        public static int style21 = 2132018541;
        public static int style22 = 2132017203;
        public static int style23 = 2132017329;
        public static int style24 = 2132017386;
        public static int style25 = 2132017711;
        public static int style26 = 2132017849;
        public static int style27 = 2132018189;
        public static int style28 = 2132017204;
        public static int style29 = 2132017321;
        public static int style30 = 2132017387;
        public static int style31 = 2132017712;
        public static int style32 = 2132017969;
        public static int style33 = 2132018190;
        public static int style34 = 2132017205;
        public static int style35 = 2132017322;
        public static int style36 = 2132017388;
        public static int style37 = 2132017713;
        public static int style38 = 2132017970;
        public static int style39 = 2132018191;
        public static int style40 = 2132017206;
        public static int style41 = 2132017323;
        public static int style42 = 2132017389;
        public static int style43 = 2132017714;
        public static int style44 = 2132017971;
        public static int style45 = 2132018192;
        public static int style46 = 2132017207;
        public static int style47 = 2132017324;
        public static int style48 = 2132017390;
        public static int style49 = 2132017715;
        public static int style50 = 2132017972;
        public static int style51 = 2132018193;
        public static int style52 = 2132017208;
        public static int style53 = 2132017333;
        public static int style54 = 2132017391;
        public static int style55 = 2132017716;
        public static int style56 = 2132017975;
        public static int style57 = 2132018194;
        public static int style58 = 2132017209;
        public static int style59 = 2132017334;
        public static int style60 = 2132017392;
        public static int style61 = 2132017717;
        public static int style62 = 2132017976;
        public static int style63 = 2132018195;
        public static int style64 = 2132017210;
        public static int style65 = 2132017335;
        public static int style66 = 2132017393;
        public static int style67 = 2132017718;
        public static int style68 = 2132017977;
        public static int style69 = 2132018196;
        public static int style70 = 2132017211;
        public static int style71 = 2132017336;
        public static int style72 = 2132017394;
        public static int style73 = 2132017719;
        public static int style74 = 2132017850;
        public static int style75 = 2132018197;
        public static int style76 = 2132017212;
        public static int style77 = 2132017341;
        public static int style78 = 2132017395;
        public static int style79 = 2132017720;
        public static int style80 = 2132017851;
        public static int style81 = 2132018198;
        public static int style82 = 2132017213;
        public static int style83 = 2132017342;
        public static int style84 = 2132017396;
        public static int style85 = 2132017721;
        public static int style86 = 2132017852;
        public static int style87 = 2132018199;
        public static int style88 = 2132017214;
        public static int style89 = 2132017343;
        public static int style90 = 2132017397;
        public static int style91 = 2132017722;
        public static int style92 = 2132017853;
        public static int style93 = 2132018200;
        public static int style94 = 2132017215;
        public static int style95 = 2132017350;
        public static int style96 = 2132017398;
        public static int style97 = 2132017723;
        public static int style98 = 2132017854;
        public static int style99 = 2132018201;
        public static int style100 = 2132017216;
        public static int style101 = 2132017346;
        public static int style102 = 2132017399;
        public static int style103 = 2132017724;
        public static int style104 = 2132017857;
        public static int style105 = 2132018202;
        public static int style106 = 2132017217;
        public static int style107 = 2132017347;
        public static int style108 = 2132017400;
        public static int style109 = 2132017725;
        public static int style110 = 2132017855;
        public static int style111 = 2132018203;
        public static int style112 = 2132017218;
        public static int style113 = 2132017348;
        public static int style114 = 2132017401;
        public static int style115 = 2132017726;
        public static int style116 = 2132017856;
        public static int style117 = 2132018204;
        public static int style118 = 2132017219;
        public static int style119 = 2132017349;
        public static int style120 = 2132017402;
        public static int style121 = 2132017727;
        public static int style122 = 2132017858;
        public static int style123 = 2132018205;
        public static int style124 = 2132017220;
        public static int style125 = 2132017351;
        public static int style126 = 2132017403;
        public static int style127 = 2132017728;
        public static int style128 = 2132017859;
        public static int style129 = 2132018206;
        public static int style130 = 2132017221;
        public static int style131 = 2132017352;
        public static int style132 = 2132017404;
        public static int style133 = 2132017729;
        public static int style134 = 2132017862;
        public static int style135 = 2132018207;
        public static int style136 = 2132017222;
        public static int style137 = 2132017353;
        public static int style138 = 2132017405;
        public static int style139 = 2132017730;
        public static int style140 = 2132017860;
        public static int style141 = 2132018208;
        public static int style142 = 2132017223;
        public static int style143 = 2132017354;
        public static int style144 = 2132017406;
        public static int style145 = 2132017731;
        public static int style146 = 2132017861;
        public static int style147 = 2132018209;
        public static int style148 = 2132017224;
        public static int style149 = 2132017355;
        public static int style150 = 2132017407;
        public static int style151 = 2132017732;
        public static int style152 = 2132017864;
        public static int style153 = 2132018210;
        public static int style154 = 2132017225;
        public static int style155 = 2132017356;
        public static int style156 = 2132017409;
        public static int style157 = 2132017733;
        public static int style158 = 2132017865;
        public static int style159 = 2132018211;
        public static int style160 = 2132017226;
        public static int style161 = 2132017357;
        public static int style162 = 2132017410;
        public static int style163 = 2132017734;
        public static int style164 = 2132017866;
        public static int style165 = 2132018212;
        /**
         * From style166 the first name of each row runs downward instead. It starts at 2132017199,
         * just under style1, and loses one every seventh name to style257 at 2132017186. After a
         * jump to style264 at 2132017181 it continues from style271 at 2132017179 to style299 at
         * 2132017175. It resumes from style306 at 2132017156 and ends at style334 at 2132017152,
         * the lowest in Style.
         */
        public static int style166 = 2132017199;
        public static int style167 = 2132017227;
        public static int style168 = 2132017358;
        public static int style169 = 2132017411;
        public static int style170 = 2132017735;
        public static int style171 = 2132017869;
        public static int style172 = 2132018213;
        public static int style173 = 2132017198;
        public static int style174 = 2132017228;
        public static int style175 = 2132017359;
        public static int style176 = 2132017527;
        public static int style177 = 2132017736;
        public static int style178 = 2132017867;
        public static int style179 = 2132018214;
        public static int style180 = 2132017197;
        public static int style181 = 2132017229;
        public static int style182 = 2132017360;
        public static int style183 = 2132017528;
        public static int style184 = 2132017737;
        public static int style185 = 2132017868;
        public static int style186 = 2132018215;
        public static int style187 = 2132017196;
        public static int style188 = 2132017230;
        public static int style189 = 2132017361;
        public static int style190 = 2132017533;
        public static int style191 = 2132017738;
        public static int style192 = 2132017870;
        public static int style193 = 2132018216;
        public static int style194 = 2132017195;
        public static int style195 = 2132017236;
        public static int style196 = 2132017362;
        public static int style197 = 2132017534;
        public static int style198 = 2132017739;
        public static int style199 = 2132017871;
        public static int style200 = 2132018217;
        public static int style201 = 2132017194;
        public static int style202 = 2132017237;
        public static int style203 = 2132017363;
        public static int style204 = 2132017535;
        public static int style205 = 2132017740;
        public static int style206 = 2132018166;
        public static int style207 = 2132018218;
        public static int style208 = 2132017193;
        public static int style209 = 2132017238;
        public static int style210 = 2132017364;
        public static int style211 = 2132017536;
        public static int style212 = 2132017741;
        public static int style213 = 2132018167;
        public static int style214 = 2132018219;
        public static int style215 = 2132017192;
        public static int style216 = 2132017280;
        public static int style217 = 2132017365;
        public static int style218 = 2132017537;
        public static int style219 = 2132017742;
        public static int style220 = 2132018168;
        public static int style221 = 2132018220;
        public static int style222 = 2132017191;
        public static int style223 = 2132017281;
        public static int style224 = 2132017371;
        public static int style225 = 2132017538;
        public static int style226 = 2132017743;
        public static int style227 = 2132018169;
        public static int style228 = 2132018221;
        public static int style229 = 2132017190;
        public static int style230 = 2132017282;
        public static int style231 = 2132017372;
        public static int style232 = 2132017539;
        public static int style233 = 2132017744;
        public static int style234 = 2132018170;
        public static int style235 = 2132018222;
        public static int style236 = 2132017189;
        public static int style237 = 2132017283;
        public static int style238 = 2132017366;
        public static int style239 = 2132017540;
        public static int style240 = 2132017745;
        public static int style241 = 2132018171;
        public static int style242 = 2132018223;
        public static int style243 = 2132017188;
        public static int style244 = 2132017284;
        public static int style245 = 2132017367;
        public static int style246 = 2132017581;
        public static int style247 = 2132017746;
        public static int style248 = 2132018172;
        public static int style249 = 2132018224;
        public static int style250 = 2132017187;
        public static int style251 = 2132017285;
        public static int style252 = 2132017368;
        public static int style253 = 2132017582;
        public static int style254 = 2132017747;
        public static int style255 = 2132018173;
        public static int style256 = 2132018225;
        public static int style257 = 2132017186;
        public static int style258 = 2132017286;
        public static int style259 = 2132017369;
        public static int style260 = 2132017583;
        public static int style261 = 2132017748;
        public static int style262 = 2132018174;
        public static int style263 = 2132018226;
        public static int style264 = 2132017181;
        public static int style265 = 2132017239;
        public static int style266 = 2132017370;
        public static int style267 = 2132017584;
        public static int style268 = 2132017749;
        public static int style269 = 2132018175;
        public static int style270 = 2132018227;
        /**
         * style341 is declared between style270 and style271 and holds 2132017182. That places it
         * between style264 at 2132017181 and style257 at 2132017186 in value. As with attr273 in
         * Attr, its position in the source has no effect on lookup by name.
         */
        public static int style341 = 2132017182;
        public static int style271 = 2132017179;
        public static int style272 = 2132017240;
        public static int style273 = 2132017373;
        public static int style274 = 2132017585;
        public static int style275 = 2132017750;
        public static int style276 = 2132018176;
        public static int style277 = 2132018228;
        public static int style278 = 2132017178;
        public static int style279 = 2132017241;
        public static int style280 = 2132017374;
        public static int style281 = 2132017588;
        public static int style282 = 2132017751;
        public static int style283 = 2132018177;
        public static int style284 = 2132018229;
        public static int style285 = 2132017177;
        public static int style286 = 2132017245;
        public static int style287 = 2132017375;
        public static int style288 = 2132017595;
        public static int style289 = 2132017752;
        public static int style290 = 2132018183;
        public static int style291 = 2132018230;
        public static int style292 = 2132017176;
        public static int style293 = 2132017242;
        public static int style294 = 2132017376;
        public static int style295 = 2132017590;
        public static int style296 = 2132017753;
        public static int style297 = 2132018184;
        public static int style298 = 2132018231;
        public static int style299 = 2132017175;
        public static int style300 = 2132017243;
        public static int style301 = 2132017377;
        public static int style302 = 2132017591;
        public static int style303 = 2132017754;
        public static int style304 = 2132018178;
        public static int style305 = 2132018232;
        public static int style306 = 2132017156;
        public static int style307 = 2132017244;
        public static int style308 = 2132017378;
        public static int style309 = 2132017592;
        public static int style310 = 2132017755;
        public static int style311 = 2132018179;
        public static int style312 = 2132018233;
        public static int style313 = 2132017155;
        public static int style314 = 2132017246;
        public static int style315 = 2132017379;
        public static int style316 = 2132017593;
        public static int style317 = 2132017764;
        public static int style318 = 2132018180;
        public static int style319 = 2132018234;
        public static int style320 = 2132017154;
        public static int style321 = 2132017247;
        public static int style322 = 2132017380;
        public static int style323 = 2132017594;
        public static int style324 = 2132017765;
        public static int style325 = 2132018181;
        public static int style326 = 2132018236;
        public static int style327 = 2132017153;
        public static int style328 = 2132017248;
        public static int style329 = 2132017381;
        public static int style330 = 2132017596;
        public static int style331 = 2132017767;
        public static int style332 = 2132018182;
        public static int style333 = 2132018237;
        public static int style334 = 2132017152;
        public static int style335 = 2132017252;
        public static int style336 = 2132017382;
        public static int style337 = 2132017597;
        public static int style338 = 2132017770;
        public static int style339 = 2132018185;
        public static int style340 = 2132018238;
    }

    /**
     * Holds 427 int fields, integer1 to integer427, whose values range only from 0 to 126 and
     * repeat freely, and 37 int arrays, styleable1 to styleable37. Nothing in the class links an
     * int field to an array. Every array lists its entries in strictly ascending order, so its
     * small entries, between 16842752 and 16844359, always come before its large ones. All the
     * large entries lie within Attr's band of 2130968581 to 2130970088.
     */
    public final static class Styleable {
        /**
         * This integer1 holds 25 and is a different field from Integer.integer1, which holds
         * 2131427407. The same holds for integer2 to integer5.
         */
        public static int integer1 = 25;
        public static int integer2 = 6;
        /**
         * Following declaration order, one value rises by one every few names. integer3 is 35,
         * integer12 is 36 and integer19 is 37, and the run continues without a gap to integer423
         * at 86. integer4, at 87, picks it up, followed by integer13 at 88 and so on to integer326
         * at 126, the largest value in this group.
         */
        public static int integer3 = 35;
        public static int integer4 = 87;
        public static int integer5 = 3;
        public static int integer6 = 1;
        /**
         * Many fields here share a value: integer7, integer21, integer23 and integer40, for
         * example, are all 0. Two names with equal values cannot be told apart by value alone.
         */
        public static int integer7 = 0;
        public static int integer8 = 2;
        public static int integer9 = 22;
        public static int integer10 = 26;
        public static int integer11 = 7;
        public static int integer12 = 36;
        public static int integer13 = 88;
        public static int integer14 = 2;
        public static int integer15 = 3;
        public static int integer16 = 23;
        public static int integer17 = 27;
        public static int integer18 = 8;
        public static int integer19 = 37;
        public static int integer20 = 89;
        public static int integer21 = 0;
        public static int integer22 = 3;
        public static int integer23 = 0;
        public static int integer24 = 4;
        public static int integer25 = 24;
        public static int integer26 = 28;
        public static int integer27 = 9;
        public static int integer28 = 38;
        public static int integer29 = 90;
        public static int integer30 = 1;
        public static int integer31 = 1;
        public static int integer32 = 5;
        public static int integer33 = 25;
        public static int integer34 = 10;
        public static int integer35 = 39;
        public static int integer36 = 91;
        public static int integer37 = 0;
        public static int integer38 = 6;
        public static int integer39 = 26;
        public static int integer40 = 0;
        public static int integer41 = 11;
        public static int integer42 = 40;
        public static int integer43 = 92;
        public static int integer44 = 0;
        public static int integer45 = 1;
        public static int integer46 = 0;
        public static int integer47 = 7;
        public static int integer48 = 27;
        public static int integer49 = 12;
        public static int integer50 = 41;
        public static int integer51 = 93;
        public static int integer52 = 1;
        public static int integer53 = 1;
        public static int integer54 = 8;
        public static int integer55 = 28;
        public static int integer56 = 0;
        public static int integer57 = 13;
        public static int integer58 = 42;
        public static int integer59 = 94;
        public static int integer60 = 2;
        public static int integer61 = 0;
        public static int integer62 = 2;
        public static int integer63 = 9;
        public static int integer64 = 29;
        public static int integer65 = 14;
        public static int integer66 = 43;
        public static int integer67 = 95;
        public static int integer68 = 3;
        public static int integer69 = 1;
        public static int integer70 = 3;
        public static int integer71 = 10;
        public static int integer72 = 0;
        public static int integer73 = 15;
        public static int integer74 = 44;
        public static int integer75 = 96;
        public static int integer76 = 4;
        public static int integer77 = 2;
        public static int integer78 = 4;
        public static int integer79 = 11;
        public static int integer80 = 0;
        public static int integer81 = 1;
        public static int integer82 = 16;
        public static int integer83 = 45;
        public static int integer84 = 97;
        public static int integer85 = 5;
        public static int integer86 = 3;
        public static int integer87 = 5;
        public static int integer88 = 12;
        public static int integer89 = 1;
        public static int integer90 = 2;
        public static int integer91 = 17;
        public static int integer92 = 46;
        public static int integer93 = 98;
        public static int integer94 = 6;
        public static int integer95 = 4;
        public static int integer96 = 6;
        public static int integer97 = 13;
        public static int integer98 = 2;
        public static int integer99 = 3;
        public static int integer100 = 18;
        public static int integer101 = 47;
        public static int integer102 = 99;
        public static int integer103 = 5;
        public static int integer104 = 7;
        public static int integer105 = 3;
        public static int integer106 = 4;
        public static int integer107 = 19;
        public static int integer108 = 48;
        public static int integer109 = 100;
        public static int integer110 = 0;
        public static int integer111 = 8;
        public static int integer112 = 0;
        public static int integer113 = 4;
        public static int integer114 = 5;
        public static int integer115 = 20;
        public static int integer116 = 49;
        public static int integer117 = 101;
        public static int integer118 = 1;
        public static int integer119 = 0;
        public static int integer120 = 9;
        public static int integer121 = 1;
        public static int integer122 = 21;
        public static int integer123 = 50;
        public static int integer124 = 102;
        public static int integer125 = 2;
        public static int integer126 = 1;
        public static int integer127 = 2;
        public static int integer128 = 0;
        public static int integer129 = 0;
        public static int integer130 = 51;
        public static int integer131 = 103;
        public static int integer132 = 3;
        public static int integer133 = 2;
        public static int integer134 = 0;
        public static int integer135 = 3;
        public static int integer136 = 1;
        public static int integer137 = 1;
        public static int integer138 = 0;
        public static int integer139 = 52;
        public static int integer140 = 104;
        public static int integer141 = 4;
        public static int integer142 = 3;
        public static int integer143 = 1;
        public static int integer144 = 4;
        public static int integer145 = 2;
        public static int integer146 = 1;
        public static int integer147 = 53;
        public static int integer148 = 105;
        public static int integer149 = 5;
        public static int integer150 = 4;
        public static int integer151 = 2;
        public static int integer152 = 5;
        public static int integer153 = 0;
        public static int integer154 = 2;
        public static int integer155 = 54;
        public static int integer156 = 106;
        public static int integer157 = 6;
        public static int integer158 = 5;
        public static int integer159 = 3;
        public static int integer160 = 6;
        public static int integer161 = 0;
        public static int integer162 = 1;
        public static int integer163 = 3;
        public static int integer164 = 55;
        public static int integer165 = 107;
        public static int integer166 = 7;
        public static int integer167 = 6;
        public static int integer168 = 4;
        public static int integer169 = 7;
        public static int integer170 = 1;
        public static int integer171 = 2;
        public static int integer172 = 4;
        public static int integer173 = 56;
        public static int integer174 = 108;
        public static int integer175 = 7;
        public static int integer176 = 5;
        public static int integer177 = 8;
        public static int integer178 = 2;
        public static int integer179 = 3;
        public static int integer180 = 5;
        public static int integer181 = 57;
        public static int integer182 = 109;
        public static int integer183 = 0;
        public static int integer184 = 8;
        public static int integer185 = 6;
        public static int integer186 = 9;
        public static int integer187 = 4;
        public static int integer188 = 6;
        public static int integer189 = 58;
        public static int integer190 = 110;
        public static int integer191 = 1;
        public static int integer192 = 9;
        public static int integer193 = 7;
        public static int integer194 = 10;
        public static int integer195 = 5;
        public static int integer196 = 7;
        public static int integer197 = 59;
        public static int integer198 = 111;
        public static int integer199 = 2;
        public static int integer200 = 10;
        public static int integer201 = 8;
        public static int integer202 = 11;
        public static int integer203 = 6;
        public static int integer204 = 8;
        public static int integer205 = 60;
        public static int integer206 = 112;
        public static int integer207 = 3;
        public static int integer208 = 11;
        public static int integer209 = 9;
        public static int integer210 = 12;
        /**
         * integer211 starts a run that falls by one every few names. integer220 is 23, integer228
         * is 22 and integer237 is 21, continuing down to integer405 at 1 and integer413 at 0.
         */
        public static int integer211 = 24;
        public static int integer212 = 7;
        public static int integer213 = 9;
        public static int integer214 = 61;
        public static int integer215 = 113;
        public static int integer216 = 4;
        public static int integer217 = 12;
        public static int integer218 = 10;
        public static int integer219 = 13;
        public static int integer220 = 23;
        public static int integer221 = 10;
        public static int integer222 = 62;
        public static int integer223 = 114;
        public static int integer224 = 5;
        public static int integer225 = 13;
        public static int integer226 = 11;
        public static int integer227 = 14;
        public static int integer228 = 22;
        public static int integer229 = 0;
        public static int integer230 = 11;
        public static int integer231 = 63;
        public static int integer232 = 115;
        public static int integer233 = 6;
        public static int integer234 = 14;
        public static int integer235 = 12;
        public static int integer236 = 15;
        public static int integer237 = 21;
        public static int integer238 = 1;
        public static int integer239 = 12;
        public static int integer240 = 64;
        public static int integer241 = 116;
        public static int integer242 = 15;
        public static int integer243 = 13;
        public static int integer244 = 20;
        public static int integer245 = 2;
        public static int integer246 = 13;
        public static int integer247 = 65;
        public static int integer248 = 117;
        public static int integer249 = 0;
        public static int integer250 = 16;
        public static int integer251 = 14;
        public static int integer252 = 0;
        public static int integer253 = 19;
        public static int integer254 = 3;
        public static int integer255 = 14;
        public static int integer256 = 66;
        public static int integer257 = 118;
        public static int integer258 = 1;
        public static int integer259 = 17;
        public static int integer260 = 15;
        public static int integer261 = 1;
        public static int integer262 = 18;
        public static int integer263 = 15;
        public static int integer264 = 67;
        public static int integer265 = 119;
        public static int integer266 = 2;
        public static int integer267 = 18;
        public static int integer268 = 16;
        public static int integer269 = 2;
        public static int integer270 = 17;
        public static int integer271 = 0;
        public static int integer272 = 16;
        public static int integer273 = 68;
        public static int integer274 = 120;
        public static int integer275 = 3;
        public static int integer276 = 19;
        public static int integer277 = 17;
        public static int integer278 = 3;
        public static int integer279 = 16;
        public static int integer280 = 1;
        public static int integer281 = 17;
        public static int integer282 = 69;
        public static int integer283 = 121;
        public static int integer284 = 4;
        public static int integer285 = 20;
        public static int integer286 = 18;
        public static int integer287 = 4;
        public static int integer288 = 15;
        public static int integer289 = 2;
        public static int integer290 = 18;
        public static int integer291 = 70;
        public static int integer292 = 122;
        public static int integer293 = 5;
        public static int integer294 = 21;
        public static int integer295 = 19;
        public static int integer296 = 5;
        public static int integer297 = 14;
        public static int integer298 = 3;
        public static int integer299 = 19;
        public static int integer300 = 71;
        public static int integer301 = 123;
        public static int integer302 = 6;
        public static int integer303 = 22;
        public static int integer304 = 20;
        public static int integer305 = 6;
        public static int integer306 = 13;
        public static int integer307 = 20;
        public static int integer308 = 72;
        public static int integer309 = 124;
        public static int integer310 = 7;
        public static int integer311 = 21;
        public static int integer312 = 7;
        public static int integer313 = 12;
        public static int integer314 = 0;
        public static int integer315 = 21;
        public static int integer316 = 73;
        public static int integer317 = 125;
        public static int integer318 = 8;
        public static int integer319 = 0;
        public static int integer320 = 22;
        public static int integer321 = 8;
        public static int integer322 = 11;
        public static int integer323 = 1;
        public static int integer324 = 22;
        public static int integer325 = 74;
        public static int integer326 = 126;
        public static int integer327 = 9;
        public static int integer328 = 1;
        public static int integer329 = 23;
        public static int integer330 = 9;
        public static int integer331 = 10;
        public static int integer332 = 2;
        public static int integer333 = 23;
        public static int integer334 = 75;
        public static int integer335 = 2;
        public static int integer336 = 24;
        public static int integer337 = 10;
        public static int integer338 = 9;
        public static int integer339 = 3;
        public static int integer340 = 24;
        public static int integer341 = 76;
        public static int integer342 = 0;
        public static int integer343 = 0;
        public static int integer344 = 3;
        public static int integer345 = 25;
        public static int integer346 = 11;
        public static int integer347 = 8;
        public static int integer348 = 4;
        public static int integer349 = 25;
        public static int integer350 = 77;
        public static int integer351 = 1;
        public static int integer352 = 4;
        public static int integer353 = 26;
        public static int integer354 = 12;
        public static int integer355 = 7;
        public static int integer356 = 5;
        public static int integer357 = 26;
        public static int integer358 = 78;
        public static int integer359 = 0;
        public static int integer360 = 2;
        public static int integer361 = 5;
        public static int integer362 = 13;
        public static int integer363 = 6;
        public static int integer364 = 6;
        public static int integer365 = 27;
        public static int integer366 = 79;
        public static int integer367 = 1;
        public static int integer368 = 3;
        public static int integer369 = 6;
        public static int integer370 = 0;
        public static int integer371 = 14;
        public static int integer372 = 5;
        public static int integer373 = 28;
        public static int integer374 = 80;
        public static int integer375 = 2;
        public static int integer376 = 4;
        public static int integer377 = 7;
        public static int integer378 = 1;
        public static int integer379 = 15;
        public static int integer380 = 4;
        public static int integer381 = 0;
        public static int integer382 = 29;
        public static int integer383 = 81;
        public static int integer384 = 3;
        public static int integer385 = 5;
        public static int integer386 = 8;
        public static int integer387 = 2;
        public static int integer388 = 16;
        public static int integer389 = 3;
        public static int integer390 = 1;
        public static int integer391 = 30;
        public static int integer392 = 82;
        public static int integer393 = 4;
        public static int integer394 = 6;
        public static int integer395 = 3;
        public static int integer396 = 17;
        public static int integer397 = 2;
        public static int integer398 = 2;
        public static int integer399 = 31;
        public static int integer400 = 83;
        public static int integer401 = 7;
        public static int integer402 = 0;
        public static int integer403 = 4;
        public static int integer404 = 18;
        public static int integer405 = 1;
        public static int integer406 = 3;
        public static int integer407 = 32;
        public static int integer408 = 84;
        public static int integer409 = 0;
        public static int integer410 = 8;
        public static int integer411 = 1;
        public static int integer412 = 19;
        public static int integer413 = 0;
        public static int integer414 = 4;
        public static int integer415 = 33;
        public static int integer416 = 85;
        public static int integer417 = 1;
        public static int integer418 = 2;
        public static int integer419 = 0;
        public static int integer420 = 20;
        public static int integer421 = 5;
        public static int integer422 = 34;
        public static int integer423 = 86;
        public static int integer424 = 2;
        public static int integer425 = 0;
        public static int integer426 = 1;
        /**
         * integer427 is the last int field. The arrays below are built during the same static
         * initialization of Styleable, after every int field has been assigned, and each array
         * object is created once and shared by all readers.
         */
        public static int integer427 = 21;
        /**
         * Twenty-nine entries, each equal to some Attr field's value. 2130968658 is attr116,
         * 2130968665 is attr121, 2130968958 to 2130968963 are attr47, attr52, attr57, attr62,
         * attr67 and attr72, and the last, 2130970014, is attr110. The array stores numbers, not
         * fields, so the two stay equal only through matching edits in both places. styleable34
         * repeats the same six-value run from 2130968958 to 2130968963.
         */
        public static int[] styleable1 = { 2130968658, 2130968665, 2130968666,
                2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963,
                2130969003, 2130969035, 2130969036, 2130969074, 2130969205, 2130969213,
                2130969221, 2130969222, 2130969226, 2130969246, 2130969270, 2130969395,
                2130969560, 2130969617, 2130969644, 2130969645, 2130969848, 2130969853,
                2130970000, 2130970014};
        /**
         * A one-element array whose only entry, 16842931, lies below every int field value in the
         * other nested classes. The same number also opens styleable16 and styleable21. The array
         * object is shared, so writing to styleable2[0] changes what every reader of styleable2
         * sees.
         */
        public static int[] styleable2 = { 16842931};
        /**
         * One entry, 16843071, which appears in no other array in Styleable.
         */
        public static int[] styleable3 = { 16843071};
        /**
         * Each of the six entries equals an Attr field: attr116, attr121, attr239, attr250,
         * attr197 and attr110, in that order. Its first two entries match the first two of
         * styleable1.
         */
        public static int[] styleable4 = { 2130968658, 2130968665, 2130968870,
                2130969205, 2130969853, 2130970014};
        /**
         * Both entries match Attr fields: 2130969104 is attr177 and 2130969252 is attr28.
         */
        public static int[] styleable5 = { 2130969104, 2130969252};
        /**
         * 16842994 leads, a small value shared with styleable37. The seven large entries are
         * attr188, attr194, attr93, attr98, attr160, attr119 and attr124 in that order, running
         * from 2130968735 to 2130969752.
         */
        public static int[] styleable6 = { 16842994, 2130968735, 2130968738,
                2130969384, 2130969385, 2130969556, 2130969734, 2130969752};
        /**
         * 16843033 leads. The large entries 2130969789, 2130969997 and 2130969998 are attr149,
         * attr55 and attr60.
         */
        public static int[] styleable7 = { 16843033, 2130969789, 2130969997, 2130969998};
        /**
         * 16843074, also present in styleable32, leads. 2130969986 to 2130969988 follow as attr40,
         * attr45 and attr50.
         */
        public static int[] styleable8 = { 16843074, 2130969986, 2130969987,
                2130969988};
        /**
         * Seven small entries and no large ones: 16842804, then 16843117 to 16843120, then
         * 16843666 and 16843667. 16842804 also opens styleable10 and styleable30.
         */
        public static int[] styleable9 = { 16842804, 16843117, 16843118, 16843119,
                16843120, 16843666, 16843667};
        /**
         * After 16842804 come 2130968651 to 2130968655, which are attr91, attr96, attr101, attr106
         * and attr111. The following values from 2130969052 to 2130969060 match no Attr field.
         * Later, 2130969178 is attr189 and 2130969905 is attr232. styleable33 shares 2130969178,
         * 2130969187, 2130969905 and 2130969960 with this array.
         */
        public static int[] styleable10 = { 16842804, 2130968651, 2130968652,
                2130968653, 2130968654, 2130968655, 2130969052, 2130969053, 2130969054,
                2130969055, 2130969057, 2130969058, 2130969059, 2130969060, 2130969078,
                2130969139, 2130969178, 2130969187, 2130969298, 2130969377, 2130969905,
                2130969960};
        /**
         * The longest array. After the small values 16842839 and 16842926 it covers 2130968581 to
         * 2130968613 except 2130968594, which styleable24 holds instead. That stretch includes
         * 2130968599 and 2130968610, which no Attr field carries. It ends with 2130970079 to
         * 2130970088, ten values matching attr168, attr174, attr180, attr186, attr192, attr198,
         * attr204, attr210, attr216 and attr222.
         */
        public static int[] styleable11 = { 16842839, 16842926, 2130968581,
                2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587,
                2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593,
                2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
                2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
                2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612,
                2130968613, 2130968617, 2130968622, 2130968623, 2130968624, 2130968625,
                2130968649, 2130968706, 2130968727, 2130968728, 2130968729, 2130968730,
                2130968731, 2130968740, 2130968741, 2130968816, 2130968827, 2130968884,
                2130968885, 2130968886, 2130968888, 2130968889, 2130968890, 2130968891,
                2130968916, 2130968918, 2130968940, 2130968973, 2130969025, 2130969030,
                2130969031, 2130969038, 2130969043, 2130969064, 2130969066, 2130969070,
                2130969071, 2130969073, 2130969221, 2130969240, 2130969380, 2130969381,
                2130969382, 2130969383, 2130969386, 2130969387, 2130969388, 2130969389,
                2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969590,
                2130969591, 2130969592, 2130969616, 2130969618, 2130969652, 2130969654,
                2130969655, 2130969656, 2130969702, 2130969705, 2130969707, 2130969708,
                2130969781, 2130969782, 2130969868, 2130969928, 2130969930, 2130969931,
                2130969932, 2130969934, 2130969935, 2130969936, 2130969937, 2130969948,
                2130969949, 2130970017, 2130970018, 2130970020, 2130970021, 2130970064,
                2130970079, 2130970080, 2130970081, 2130970082, 2130970083, 2130970084,
                2130970085, 2130970086, 2130970087, 2130970088};
        /**
         * Its one entry, 2130968629, is attr61.
         */
        public static int[] styleable12 = { 2130968629};
        /**
         * 16843173, 16843551 and 16844359 are small values, the last being the largest small value
         * in any array here. 2130968630 is attr66. 2130969294 sits one above attr43 and matches no
         * Attr field.
         */
        public static int[] styleable13 = { 16843173, 16843551, 16844359,
                2130968630, 2130969294};
        /**
         * 16843015 leads. 2130968732 matches no Attr field, lying between attr176 at 2130968731
         * and attr182 at 2130968733. 2130968742 and 2130968743 are attr212 and attr218.
         */
        public static int[] styleable14 = { 16843015, 2130968732, 2130968742,
                2130968743};
        /**
         * 2130969293 is attr43 and 2130969808 is attr161.
         */
        public static int[] styleable15 = { 2130969293, 2130969808};
        /**
         * Opens with 16842931, as styleable2 does. Then 2130969304, 2130969305 and 2130969306 are
         * attr53, attr58 and attr63, and 2130969355, 2130969365 and 2130969366 are attr68, attr73
         * and attr78.
         */
        public static int[] styleable16 = { 16842931, 2130969304, 2130969305,
                2130969306, 2130969355, 2130969365, 2130969366};
        /**
         * Every entry matches an Attr field: attr76, attr81, attr141, attr254, attr132, attr240,
         * attr129 and attr20 in order. The values run from 2130968644 to 2130969971.
         */
        public static int[] styleable17 = { 2130968644, 2130968645, 2130968684,
                2130968883, 2130969056, 2130969197, 2130969780, 2130969971};
        /**
         * The first six entries, 2130969179 to 2130969184, are attr195, attr201, attr207, attr213,
         * attr219 and attr225. The seventh, 2130969185, matches no Attr field, so searching Attr
         * for an array entry can come up empty.
         */
        public static int[] styleable18 = { 2130969179, 2130969180, 2130969181,
                2130969182, 2130969183, 2130969184, 2130969185};
        /**
         * Five small values from 16844082 to 16844144 lead. Of the large entries, 2130969177 is
         * attr183, 2130969186 is attr230 and 2130969188 is attr235. 2130969187 and 2130970051
         * match no Attr field.
         */
        public static int[] styleable19 = { 16844082, 16844083, 16844095, 16844143,
                16844144, 2130969177, 2130969186, 2130969187, 2130969188, 2130970051};
        /**
         * 16842927, shared with styleable34, leads four more small values. The large entries
         * 2130969036, 2130969041, 2130969476 and 2130969729 are attr112, attr122, attr154 and
         * attr109.
         */
        public static int[] styleable20 = { 16842927, 16842948, 16843046, 16843047,
                16843048, 2130969036, 2130969041, 2130969476, 2130969729};
        /**
         * Four small values only. 16842931 leads again, and 16842996, 16842997 and 16843137 appear
         * in no other array here.
         */
        public static int[] styleable21 = { 16842931, 16842996, 16842997, 16843137};
        /**
         * Two consecutive small values, 16843436 and 16843437, found in no other array.
         */
        public static int[] styleable22 = { 16843436, 16843437};
        /**
         * Six small values. Every one except 16843232 also appears in styleable24.
         */
        public static int[] styleable23 = { 16842766, 16842960, 16843156, 16843230,
                16843231, 16843232};
        /**
         * Thirteen small values precede ten large ones. The large ones are attr199, attr26,
         * attr31, attr71, attr42, attr3, attr8, attr184, attr104 and attr135 in order, from
         * 2130968594 to 2130970023.
         */
        public static int[] styleable24 = { 16842754, 16842766, 16842960, 16843014,
                16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236,
                16843237, 16843375, 2130968594, 2130968614, 2130968616, 2130968631,
                2130968957, 2130969233, 2130969234, 2130969569, 2130969727, 2130970023};
        /**
         * Seven small values: 16842926, then 16843052 to 16843057. They are followed by 2130969637
         * as attr251 and 2130969842 as attr167.
         */
        public static int[] styleable25 = { 16842926, 16843052, 16843053, 16843054,
                16843055, 16843056, 16843057, 2130969637, 2130969842};
        /**
         * 16843126, also in styleable31, and 16843465 precede 2130969580, which is attr190.
         */
        public static int[] styleable26 = { 16843126, 16843465, 2130969580};
        /**
         * Its one entry, 2130969799, is attr155.
         */
        public static int[] styleable27 = { 2130969799};
        /**
         * 2130969582 is attr196 and 2130969588 is attr214.
         */
        public static int[] styleable28 = { 2130969582, 2130969588};
        /**
         * Ten gapless values, 2130969691 to 2130969700, which are attr34 to attr79 taken every
         * fifth name.
         */
        public static int[] styleable29 = { 2130969691, 2130969692, 2130969693,
                2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699,
                2130969700};
        /**
         * Seven small values lead a mixed run. 2130968863 is attr234, 2130969235 is attr13 and
         * 2130970070 is attr162. 2130968635, 2130968636, 2130968650, 2130969204, 2130969212,
         * 2130969701 and 2130970055 match no Attr field.
         */
        public static int[] styleable30 = { 16842804, 16842970, 16843039, 16843087,
                16843088, 16843296, 16843364, 2130968635, 2130968636, 2130968650,
                2130968863, 2130968945, 2130969015, 2130969199, 2130969204, 2130969212,
                2130969235, 2130969300, 2130969649, 2130969650, 2130969689, 2130969690,
                2130969701, 2130969847, 2130969857, 2130970055, 2130970070};
        /**
         * Four small values, then 2130969617, which is attr241 and also appears in styleable1 and
         * styleable34.
         */
        public static int[] styleable31 = { 16842930, 16843126, 16843131, 16843362,
                2130969617};
        /**
         * 16843074 is shared with styleable8. Each of the eleven large entries matches an Attr
         * field, from 2130969733 as attr114 to 2130970040 as attr150.
         */
        public static int[] styleable32 = { 16843044, 16843045, 16843074, 2130969733,
                2130969783, 2130969864, 2130969865, 2130969869, 2130969980, 2130969981,
                2130969982, 2130970029, 2130970039, 2130970040};
        /**
         * Twelve small values precede four large ones. 2130969178 is attr189 and 2130969905 is
         * attr232, while 2130969187 and 2130969960 match no Attr field.
         */
        public static int[] styleable33 = { 16842901, 16842902, 16842903, 16842904,
                16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692,
                16844165, 2130969178, 2130969187, 2130969905, 2130969960};
        /**
         * 16842927 and 16843072 lead. 2130969493 is the only large entry here without an Attr
         * field. The tail from 2130970000 to 2130970012 is attr65, attr70, attr75, attr80, attr85,
         * attr90, attr95, attr100 and attr105.
         */
        public static int[] styleable34 = { 16842927, 16843072, 2130968733,
                2130968871, 2130968872, 2130968958, 2130968959, 2130968960, 2130968961,
                2130968962, 2130968963, 2130969395, 2130969397, 2130969450, 2130969493,
                2130969557, 2130969558, 2130969617, 2130969848, 2130969851, 2130969852,
                2130970000, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008,
                2130970009, 2130970011, 2130970012};
        /**
         * 16842752 is the smallest value in any array, and 16842970 is shared with styleable30.
         * 2130969584, 2130969587 and 2130969970 are attr202, attr208 and attr15.
         */
        public static int[] styleable35 = { 16842752, 16842970, 2130969584, 2130969587,
                2130969970};
        /**
         * 16842964 precedes 2130968667 and 2130968668, which are attr131 and attr136.
         */
        public static int[] styleable36 = { 16842964, 2130968667, 2130968668};
        /**
         * Three small values. 16842960 also appears in styleable23 and styleable24, and 16842994
         * in styleable6.
         */
        public static int[] styleable37 = { 16842960, 16842994, 16842995};

    }
}
