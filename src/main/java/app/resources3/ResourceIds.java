/*
 * Holds integer resource ids, one nested holder class per resource kind, plus a final class of
 * attribute-id arrays that each come with position fields. No code here computes anything: callers
 * read a field and pass its int to whatever resource lookup they use. Each nested class is
 * initialized on its own, the first time one of its fields is touched. Every field is public
 * static but not final, so none is a compile-time constant: each is read at run time, none can be
 * a switch case label, and any code may overwrite one for all later readers. In StyleableIndices
 * an index field is meaningful only against the array declared just before it.
 */
package app.resources3;

/**
 * Resource id constants. Entries whose resource name is not known are named after their id.
 */
public final class ResourceIds {

	/**
	 * Twelve dimension ids that fill the unbroken run 2130771968 to 2130771979, declared from the
	 * highest down, so each value is one less than the line above it. The digits inside a field
	 * name play no part in the value: dimen_50_dp is the top of the run and dimen_30_dp the
	 * bottom. Any actual size has to be read from the resources through the id, never worked out
	 * from the id itself.
	 */
	public static final class DimenIds {
		/**
		 * Top of the run: 2130771968 + 11 = 2130771979. Each value is written out as a literal,
		 * not derived from a neighbour, so moving these lines around changes no id.
		 */
		public static int dimen_50_dp = 2130771979;
		public static int dimen_100_dp = 2130771978;
		public static int dimen_10_dp = 2130771977;
		public static int dimen_140_dp = 2130771976;
		public static int dimen_45_dp = 2130771975;
		/**
		 * Seven below the top (2130771979 − 7 = 2130771974), and still inside the closed run. The
		 * field names do not sort by their digits either: dimen_5_dp sits between dimen_45_dp and
		 * dimen_20_dp.
		 */
		public static int dimen_5_dp = 2130771974;
		public static int dimen_20_dp = 2130771973;
		public static int dimen_70_dp = 2130771972;
		public static int dimen_40_dp = 2130771971;
		public static int dimen_60_dp = 2130771970;
		public static int dimen_80_dp = 2130771969;
		/**
		 * Lowest value of the run. The twelve literals cover 2130771968..2130771979 with no gap
		 * and no repeat, so a reverse lookup from any id in that range to a field here finds
		 * exactly one match.
		 */
		public static int dimen_30_dp = 2130771968;
	}

	/**
	 * Attribute ids, declared in an interleaved order rather than by value, so adjacent lines are
	 * not adjacent ids: actionBarTabStyle is 2130968608 while the next field, searchIcon, is
	 * 2130968872. Each attr_ field shown holds the same digits as its name, for example
	 * attr_2130969093 = 2130969093. Finding the field for a given id means scanning every entry,
	 * because no ordering holds. Many of these values reappear as elements of the StyleableIndices
	 * arrays, and that is where their positions are defined.
	 */
	public static final class AttrIds {
		/**
		 * 2130968608 is element 28 of attrs_16842839_127, which is why
		 * attrs_16842839_127_2130968608 is 28. The two arrays entries ahead of it are framework
		 * ids, so the offset is not simply the distance from 2130968581.
		 */
		public static int actionBarTabStyle = 2130968608;
		public static int searchIcon = 2130968872;
		/**
		 * This value appears at index 3 in both attrs_16842930_4 and attrs_16842930_4_alt. Those
		 * two arrays have equal contents but are separate objects, so writing into one leaves the
		 * other unchanged.
		 */
		public static int attr_2130969093 = 2130969093;
		public static int attr_2130969384 = 2130969384;
		public static int attr_2130969644 = 2130969644;
		public static int attr_2130969870 = 2130969870;
		public static int attr_2130970086 = 2130970086;
		public static int actionBarTabTextStyle = 2130968609;
		/**
		 * 2130968883 is element 3 of attrs_2130968644_8. It follows 2130968684 there, because that
		 * array keeps its ids in ascending order whatever order these fields are declared in.
		 */
		public static int spinBars = 2130968883;
		public static int attr_2130969104 = 2130969104;
		public static int attr_2130969385 = 2130969385;
		public static int attr_2130969645 = 2130969645;
		public static int attr_2130969871 = 2130969871;
		public static int attr_2130970087 = 2130970087;
		/**
		 * 2130968611 is element 31 of attrs_16842839_127, right after 2130968610 at 30. No field
		 * in this class holds 2130968610, so that array element can only be reached through its
		 * index field.
		 */
		public static int actionBarWidgetTheme = 2130968611;
		public static int spinnerDropDownItemStyle = 2130968884;
		public static int attr_2130969134 = 2130969134;
		public static int attr_2130969386 = 2130969386;
		public static int attr_2130969649 = 2130969649;
		public static int attr_2130969905 = 2130969905;
		public static int attr_2130970088 = 2130970088;
		public static int actionButtonStyle = 2130968612;
		public static int spinnerStyle = 2130968885;
		public static int attr_2130969135 = 2130969135;
		public static int attr_2130969387 = 2130969387;
		public static int attr_2130969650 = 2130969650;
		public static int attr_2130969928 = 2130969928;
		public static int attr_2130970093 = 2130970093;
		public static int actionDropDownStyle = 2130968613;
		public static int splitTrack = 2130968886;
		public static int attr_2130969136 = 2130969136;
		public static int attr_2130969388 = 2130969388;
		public static int attr_2130969652 = 2130969652;
		public static int attr_2130969930 = 2130969930;
		public static int actionLayout = 2130968614;
		/**
		 * 2130968888 is element 53 of attrs_16842839_127. The next id, 2130968889
		 * (state_above_anchor), is 54, so a run of consecutive ids keeps consecutive positions
		 * there.
		 */
		public static int stackFromEnd = 2130968888;
		public static int attr_2130969137 = 2130969137;
		public static int attr_2130969389 = 2130969389;
		public static int attr_2130969654 = 2130969654;
		public static int attr_2130969931 = 2130969931;
		public static int actionMenuTextColor = 2130968616;
		public static int state_above_anchor = 2130968889;
		public static int attr_2130969138 = 2130969138;
		public static int attr_2130969390 = 2130969390;
		public static int attr_2130969655 = 2130969655;
		public static int attr_2130969932 = 2130969932;
		public static int actionModeBackground = 2130968617;
		public static int state_collapsed = 2130968890;
		public static int attr_2130969139 = 2130969139;
		public static int attr_2130969392 = 2130969392;
		public static int attr_2130969656 = 2130969656;
		public static int attr_2130969934 = 2130969934;
		public static int actionModeCutDrawable = 2130968621;
		public static int state_collapsible = 2130968891;
		public static int attr_2130969177 = 2130969177;
		public static int attr_2130969393 = 2130969393;
		public static int attr_2130969672 = 2130969672;
		public static int attr_2130969935 = 2130969935;
		public static int actionModeFindDrawable = 2130968622;
		public static int tabInlineLabel = 2130968916;
		public static int attr_2130969178 = 2130969178;
		public static int attr_2130969395 = 2130969395;
		public static int attr_2130969673 = 2130969673;
		public static int attr_2130969936 = 2130969936;
		public static int actionModePasteDrawable = 2130968623;
		public static int tabMinWidth = 2130968918;
		public static int attr_2130969179 = 2130969179;
		public static int attr_2130969397 = 2130969397;
		public static int attr_2130969689 = 2130969689;
		public static int attr_2130969937 = 2130969937;
		public static int actionModePopupWindowStyle = 2130968624;
		/**
		 * 2130968940 is element 59 of attrs_16842839_127. The elements on either side are
		 * 2130968918 and 2130968973, so positions there cannot be worked out from id differences.
		 */
		public static int textLocale = 2130968940;
		public static int attr_2130969180 = 2130969180;
		public static int attr_2130969450 = 2130969450;
		public static int attr_2130969690 = 2130969690;
		public static int attr_2130969948 = 2130969948;
		public static int actionModeSelectAllDrawable = 2130968625;
		public static int thumbTextPadding = 2130968945;
		public static int attr_2130969181 = 2130969181;
		public static int attr_2130969452 = 2130969452;
		public static int attr_2130969702 = 2130969702;
		public static int attr_2130969949 = 2130969949;
		public static int actionModeShareDrawable = 2130968626;
		/**
		 * 2130968957 is element 17 of attrs_16842754_23, the fifth of that array's app-range ids
		 * after 2130968594, 2130968614, 2130968616 and 2130968631.
		 */
		public static int tooltipText = 2130968957;
		public static int attr_2130969182 = 2130969182;
		public static int attr_2130969457 = 2130969457;
		public static int attr_2130969703 = 2130969703;
		public static int attr_2130969970 = 2130969970;
		public static int actionModeSplitBackground = 2130968627;
		/**
		 * 2130968958 is in two arrays at different places: index 3 of ActionBar and index 5 of
		 * attrs_16842927_30. An index field taken from one array gives the wrong element if it is
		 * used on the other.
		 */
		public static int track = 2130968958;
		public static int attr_2130969183 = 2130969183;
		public static int attr_2130969476 = 2130969476;
		public static int attr_2130969704 = 2130969704;
		public static int attr_2130969971 = 2130969971;
		public static int actionModeStyle = 2130968628;
		public static int trackTint = 2130968959;
		public static int attr_2130969184 = 2130969184;
		public static int attr_2130969497 = 2130969497;
		public static int attr_2130969705 = 2130969705;
		public static int attr_2130969980 = 2130969980;
		public static int actionModeWebSearchDrawable = 2130968629;
		public static int trackTintMode = 2130968960;
		public static int attr_2130969186 = 2130969186;
		public static int attr_2130969556 = 2130969556;
		public static int attr_2130969706 = 2130969706;
		public static int attr_2130969981 = 2130969981;
		public static int actionOverflowButtonStyle = 2130968630;
		public static int ttcIndex = 2130968961;
		public static int attr_2130969187 = 2130969187;
		public static int attr_2130969557 = 2130969557;
		public static int attr_2130969707 = 2130969707;
		public static int attr_2130969982 = 2130969982;
		public static int actionOverflowMenuStyle = 2130968631;
		/**
		 * 2130968962 follows the same two-position shift: index 7 in ActionBar, index 9 in
		 * attrs_16842927_30. The six ids 2130968958..2130968963 sit at 3..8 in the first array and
		 * at 5..10 in the second.
		 */
		public static int type = 2130968962;
		public static int attr_2130969188 = 2130969188;
		public static int attr_2130969558 = 2130969558;
		public static int attr_2130969708 = 2130969708;
		public static int attr_2130969986 = 2130969986;
		/**
		 * 2130968644 is element 0 of attrs_2130968644_8. Every element of that array is an
		 * app-range id, so it has no framework ids ahead of it.
		 */
		public static int alphabeticModifiers = 2130968644;
		public static int viewCorners = 2130968963;
		public static int attr_2130969193 = 2130969193;
		public static int attr_2130969560 = 2130969560;
		public static int attr_2130969724 = 2130969724;
		public static int attr_2130969987 = 2130969987;
		public static int arrowHeadLength = 2130968645;
		public static int windowMinWidthMinor = 2130968973;
		public static int attr_2130969197 = 2130969197;
		public static int attr_2130969563 = 2130969563;
		public static int attr_2130969727 = 2130969727;
		public static int attr_2130969988 = 2130969988;
		public static int autoSizeMinTextSize = 2130968649;
		public static int attr_2130968975 = 2130968975;
		public static int attr_2130969199 = 2130969199;
		public static int attr_2130969569 = 2130969569;
		public static int attr_2130969729 = 2130969729;
		public static int attr_2130969997 = 2130969997;
		public static int autoSizeStepGranularity = 2130968651;
		public static int attr_2130969003 = 2130969003;
		public static int attr_2130969205 = 2130969205;
		public static int attr_2130969578 = 2130969578;
		public static int attr_2130969732 = 2130969732;
		public static int attr_2130969998 = 2130969998;
		public static int autoSizeTextType = 2130968652;
		public static int attr_2130969015 = 2130969015;
		public static int attr_2130969213 = 2130969213;
		public static int attr_2130969579 = 2130969579;
		public static int attr_2130969733 = 2130969733;
		public static int attr_2130970000 = 2130970000;
		/**
		 * 2130968653 is element 3 of attrs_16842804_22, one of the five consecutive ids
		 * 2130968651..2130968655 that sit at positions 1..5 there.
		 */
		public static int background = 2130968653;
		public static int attr_2130969018 = 2130969018;
		public static int attr_2130969221 = 2130969221;
		public static int attr_2130969580 = 2130969580;
		public static int attr_2130969734 = 2130969734;
		public static int attr_2130970004 = 2130970004;
		public static int backgroundSplit = 2130968654;
		public static int attr_2130969022 = 2130969022;
		public static int attr_2130969222 = 2130969222;
		public static int attr_2130969582 = 2130969582;
		public static int attr_2130969752 = 2130969752;
		public static int attr_2130970005 = 2130970005;
		/**
		 * 2130968607 is element 27 of attrs_16842839_127. Between 2130968595 and 2130968613 that
		 * array holds every id in order, so 2130968607 − 2130968595 = 12 and 15 + 12 = 27.
		 */
		public static int actionBarTabBarStyle = 2130968607;
		public static int backgroundStacked = 2130968655;
		public static int attr_2130969025 = 2130969025;
		public static int attr_2130969226 = 2130969226;
		public static int attr_2130969584 = 2130969584;
		public static int attr_2130969754 = 2130969754;
		public static int attr_2130970006 = 2130970006;
		public static int actionBarStyle = 2130968606;
		public static int barLength = 2130968658;
		public static int attr_2130969026 = 2130969026;
		public static int attr_2130969231 = 2130969231;
		public static int attr_2130969587 = 2130969587;
		public static int attr_2130969763 = 2130969763;
		public static int attr_2130970007 = 2130970007;
		public static int actionBarSplitStyle = 2130968605;
		public static int attr_2130968665 = 2130968665;
		public static int attr_2130969027 = 2130969027;
		public static int attr_2130969233 = 2130969233;
		public static int attr_2130969588 = 2130969588;
		public static int attr_2130969780 = 2130969780;
		public static int attr_2130970008 = 2130970008;
		public static int actionBarSize = 2130968604;
		public static int borderWidth = 2130968666;
		public static int attr_2130969028 = 2130969028;
		public static int attr_2130969234 = 2130969234;
		public static int attr_2130969590 = 2130969590;
		public static int attr_2130969781 = 2130969781;
		public static int attr_2130970009 = 2130970009;
		public static int actionBarPopupTheme = 2130968603;
		public static int buttonBarButtonStyle = 2130968667;
		public static int attr_2130969029 = 2130969029;
		public static int attr_2130969235 = 2130969235;
		public static int attr_2130969591 = 2130969591;
		public static int attr_2130969782 = 2130969782;
		public static int attr_2130970011 = 2130970011;
		public static int actionBarItemBackground = 2130968602;
		public static int buttonBarStyle = 2130968668;
		public static int attr_2130969030 = 2130969030;
		public static int attr_2130969240 = 2130969240;
		public static int attr_2130969592 = 2130969592;
		public static int attr_2130969783 = 2130969783;
		public static int attr_2130970012 = 2130970012;
		public static int actionBarDivider = 2130968601;
		public static int checkboxStyle = 2130968684;
		public static int attr_2130969031 = 2130969031;
		public static int attr_2130969246 = 2130969246;
		public static int attr_2130969605 = 2130969605;
		public static int attr_2130969789 = 2130969789;
		public static int attr_2130970014 = 2130970014;
		/**
		 * 2130968600 is element 20 of attrs_16842839_127. Worked from the run rule: 15 +
		 * (2130968600 − 2130968595) = 20.
		 */
		public static int viewAspectRatio = 2130968600;
		public static int contentDescription = 2130968706;
		public static int attr_2130969033 = 2130969033;
		public static int attr_2130969252 = 2130969252;
		public static int attr_2130969616 = 2130969616;
		public static int attr_2130969790 = 2130969790;
		public static int attr_2130970017 = 2130970017;
		/**
		 * 2130968598 is element 18 of attrs_16842839_127: 15 + 3 = 18.
		 */
		public static int roundingBorderWidth = 2130968598;
		public static int dividerHorizontal = 2130968727;
		public static int attr_2130969034 = 2130969034;
		public static int attr_2130969253 = 2130969253;
		public static int attr_2130969617 = 2130969617;
		public static int attr_2130969799 = 2130969799;
		public static int attr_2130970018 = 2130970018;
		public static int roundingBorderPadding = 2130968597;
		public static int dividerPadding = 2130968728;
		public static int attr_2130969035 = 2130969035;
		public static int attr_2130969255 = 2130969255;
		public static int attr_2130969618 = 2130969618;
		public static int attr_2130969808 = 2130969808;
		public static int attr_2130970020 = 2130970020;
		public static int roundingBorderColor = 2130968596;
		public static int dividerVertical = 2130968729;
		public static int attr_2130969036 = 2130969036;
		public static int attr_2130969259 = 2130969259;
		public static int attr_2130969619 = 2130969619;
		public static int attr_2130969842 = 2130969842;
		public static int attr_2130970021 = 2130970021;
		/**
		 * 2130968595 is element 15 of attrs_16842839_127, not 16. That array runs
		 * 2130968581..2130968593 at positions 2..14 and then goes straight to 2130968595, so from
		 * here on each position is one lower than id − 2130968581 + 2 would give.
		 */
		public static int roundWithOverlayColor = 2130968595;
		public static int drawableSize = 2130968730;
		public static int attr_2130969038 = 2130969038;
		public static int attr_2130969270 = 2130969270;
		public static int attr_2130969620 = 2130969620;
		public static int attr_2130969847 = 2130969847;
		public static int attr_2130970023 = 2130970023;
		/**
		 * 2130968594 is the id that attrs_16842839_127 skips. It appears in attrs_16842754_23
		 * instead, as element 13, the first app-range id after that array's thirteen framework
		 * ids.
		 */
		public static int roundTopRight = 2130968594;
		public static int drawerArrowStyle = 2130968731;
		public static int attr_2130969041 = 2130969041;
		public static int attr_2130969290 = 2130969290;
		public static int attr_2130969621 = 2130969621;
		public static int attr_2130969848 = 2130969848;
		public static int attr_2130970029 = 2130970029;
		/**
		 * 2130968593 is element 14 of attrs_16842839_127, the last one for which position = id −
		 * 2130968581 + 2 holds: 12 + 2 = 14.
		 */
		public static int roundTopLeft = 2130968593;
		public static int dropdownListPreferredItemHeight = 2130968733;
		public static int attr_2130969043 = 2130969043;
		public static int attr_2130969293 = 2130969293;
		public static int attr_2130969622 = 2130969622;
		public static int attr_2130969851 = 2130969851;
		public static int attr_2130970039 = 2130970039;
		public static int roundBottomRight = 2130968592;
		public static int editTextColor = 2130968735;
		public static int attr_2130969056 = 2130969056;
		public static int attr_2130969298 = 2130969298;
		public static int attr_2130969623 = 2130969623;
		public static int attr_2130969852 = 2130969852;
		public static int attr_2130970040 = 2130970040;
		public static int roundBottomLeft = 2130968591;
		public static int errorEnabled = 2130968738;
		public static int attr_2130969061 = 2130969061;
		public static int attr_2130969300 = 2130969300;
		public static int attr_2130969624 = 2130969624;
		public static int attr_2130969853 = 2130969853;
		public static int attr_2130970051 = 2130970051;
		/**
		 * 2130968590 is element 11 of attrs_16842839_127: 2130968590 − 2130968581 + 2 = 11.
		 */
		public static int roundAsCircle = 2130968590;
		public static int expanded = 2130968740;
		public static int attr_2130969064 = 2130969064;
		public static int attr_2130969303 = 2130969303;
		public static int attr_2130969625 = 2130969625;
		public static int attr_2130969857 = 2130969857;
		public static int attr_2130970064 = 2130970064;
		public static int retryImageScaleType = 2130968589;
		public static int expandedTitleGravity = 2130968741;
		public static int attr_2130969066 = 2130969066;
		public static int attr_2130969304 = 2130969304;
		public static int attr_2130969626 = 2130969626;
		public static int attr_2130969858 = 2130969858;
		public static int attr_2130970070 = 2130970070;
		public static int retryImage = 2130968588;
		public static int expandedTitleMargin = 2130968742;
		public static int attr_2130969067 = 2130969067;
		public static int attr_2130969305 = 2130969305;
		public static int attr_2130969627 = 2130969627;
		public static int attr_2130969860 = 2130969860;
		public static int attr_2130970078 = 2130970078;
		public static int progressBarImageScaleType = 2130968587;
		public static int expandedTitleMarginBottom = 2130968743;
		public static int attr_2130969070 = 2130969070;
		public static int attr_2130969306 = 2130969306;
		public static int attr_2130969628 = 2130969628;
		public static int attr_2130969861 = 2130969861;
		public static int attr_2130970079 = 2130970079;
		public static int progressBarImage = 2130968586;
		/**
		 * 2130968812 is element 0 of attrs_2130968812_23. The rest of that array comes from other
		 * parts of this class, such as attr_2130969029 and attr_2130969067.
		 */
		public static int layout_constraintTop_toTopOf = 2130968812;
		public static int attr_2130969071 = 2130969071;
		public static int attr_2130969355 = 2130969355;
		public static int attr_2130969629 = 2130969629;
		public static int attr_2130969864 = 2130969864;
		public static int attr_2130970080 = 2130970080;
		public static int progressBarAutoRotateInterval = 2130968585;
		/**
		 * 2130968816 is element 48 of attrs_16842839_127. The element before it is 2130968741 at
		 * 47 and the one after is 2130968827 at 49.
		 */
		public static int layout_constraintWidth_max = 2130968816;
		public static int attr_2130969072 = 2130969072;
		public static int attr_2130969365 = 2130969365;
		public static int attr_2130969630 = 2130969630;
		public static int attr_2130969865 = 2130969865;
		public static int attr_2130970081 = 2130970081;
		public static int pressedStateOverlayImage = 2130968584;
		public static int listDividerAlertDialog = 2130968827;
		public static int attr_2130969073 = 2130969073;
		public static int attr_2130969366 = 2130969366;
		public static int attr_2130969631 = 2130969631;
		public static int attr_2130969866 = 2130969866;
		public static int attr_2130970082 = 2130970082;
		public static int placeholderImageScaleType = 2130968583;
		public static int queryBackground = 2130968863;
		public static int attr_2130969074 = 2130969074;
		public static int attr_2130969377 = 2130969377;
		public static int attr_2130969632 = 2130969632;
		public static int attr_2130969867 = 2130969867;
		public static int attr_2130970083 = 2130970083;
		public static int placeholderImage = 2130968582;
		public static int scrimVisibleHeightTrigger = 2130968870;
		public static int attr_2130969080 = 2130969080;
		public static int attr_2130969380 = 2130969380;
		public static int attr_2130969633 = 2130969633;
		public static int attr_2130969868 = 2130969868;
		public static int attr_2130970084 = 2130970084;
		/**
		 * 2130968581 is the smallest app-range id in attrs_16842839_127, at element 2. Elements 0
		 * and 1 are the framework ids 16842839 and 16842926, which sort lower.
		 */
		public static int overlayImage = 2130968581;
		public static int searchHintIcon = 2130968871;
		public static int attr_2130969092 = 2130969092;
		public static int attr_2130969383 = 2130969383;
		public static int attr_2130969637 = 2130969637;
		public static int attr_2130969869 = 2130969869;
		/**
		 * 2130970085 is element 123 of attrs_16842839_127. 2130970079..2130970088 fill positions
		 * 117..126 one for one, so 117 + 6 = 123.
		 */
		public static int attr_2130970085 = 2130970085;
	}

	/**
	 * Three consecutive ids, 2131034112..2131034114, declared in reverse order. Each is the id of
	 * an integer resource, not the integer itself, so the stored number has to be read from
	 * resources.
	 */
	public static final class IntegerIds {
		/**
		 * Highest of the three: 2131034112 + 2.
		 */
		public static int APP_RATE_ACTION_ALREADY_RATED = 2131034114;
		public static int APP_RATE_ACTION_RATE = 2131034113;
		public static int APP_RATE_ACTION_REMIND = 2131034112;
	}

	/**
	 * Color ids, declared in ascending order but with gaps, so a field's place in the list does
	 * not give its value. The sixth field is 2131099655, not 2131099653. Fields with and without
	 * the darkref_ prefix hold unrelated values: darkref_primary_material_dark is 2131100262 while
	 * primary_material_dark is 2131100492.
	 */
	public static final class ColorIds {
		/**
		 * Lowest color id here. The first five fields run 2131099648..2131099652 without a break.
		 */
		public static int common_google_signin_btn_text_dark = 2131099648;
		public static int common_google_signin_btn_text_dark_default = 2131099649;
		public static int common_google_signin_btn_text_dark_disabled = 2131099650;
		public static int common_google_signin_btn_text_dark_focused = 2131099651;
		public static int common_google_signin_btn_text_dark_pressed = 2131099652;
		/**
		 * No field in this class holds 2131099653 or 2131099654, so a reverse lookup for those two
		 * values finds nothing here.
		 */
		public static int common_google_signin_btn_text_light_disabled = 2131099655;
		public static int common_google_signin_btn_text_light_focused = 2131099656;
		public static int common_google_signin_btn_text_light_pressed = 2131099657;
		public static int darkref_primary_text_default_material_dark = 2131099658;
		public static int darkref_abc_background_cache_hint_selector_material_dark = 2131099659;
		public static int darkref_abc_input_method_navigation_guard = 2131099660;
		public static int darkref_abc_primary_text_disable_only_material_dark = 2131099661;
		public static int darkref_abc_primary_text_material_dark = 2131099662;
		public static int darkref_abc_search_url_text = 2131099663;
		public static int darkref_abc_search_url_text_normal = 2131099664;
		public static int darkref_abc_search_url_text_pressed = 2131099665;
		public static int darkref_abc_search_url_text_selected = 2131099666;
		public static int darkref_abc_secondary_text_material_dark = 2131099667;
		public static int darkref_accent_material_dark = 2131099668;
		public static int darkref_background_floating_material_dark = 2131099669;
		public static int darkref_background_material_dark = 2131099670;
		public static int darkref_badge_back_color = 2131099671;
		public static int darkref_bright_foreground_disabled_material_dark = 2131099672;
		public static int darkref_bright_foreground_inverse_material_dark = 2131099674;
		public static int darkref_bright_foreground_material_dark = 2131099675;
		public static int darkref_button_material_dark = 2131099682;
		public static int darkref_common_app_title_back = 2131099683;
		public static int darkref_default_color = 2131099685;
		public static int darkref_design_bottom_navigation_shadow = 2131099686;
		public static int darkref_design_default_color_background = 2131099693;
		public static int darkref_design_default_color_error = 2131099694;
		public static int darkref_design_error = 2131099695;
		public static int darkref_design_snackbar_background_color = 2131099696;
		public static int darkref_design_tint_password_toggle = 2131099697;
		public static int darkref_dim_foreground_disabled_material_dark = 2131099698;
		public static int darkref_dim_foreground_material_dark = 2131099705;
		public static int darkref_foreground_material_dark = 2131099706;
		public static int darkref_highlighted_text_material_dark = 2131099804;
		public static int darkref_hint_foreground_material_dark = 2131099805;
		public static int darkref_material_blue_grey_800 = 2131099806;
		public static int darkref_material_blue_grey_900 = 2131099807;
		public static int darkref_material_blue_grey_950 = 2131099809;
		public static int darkref_material_deep_teal_200 = 2131099810;
		public static int darkref_material_grey_100 = 2131099819;
		public static int darkref_material_grey_300 = 2131099820;
		public static int darkref_material_grey_50 = 2131099825;
		public static int darkref_material_grey_600 = 2131099826;
		/**
		 * The step from the line above is 2131100257 − 2131099826 = 431, the widest gap in this
		 * class. The fields after it keep ascending from the new value.
		 */
		public static int darkref_material_grey_800 = 2131100257;
		public static int darkref_material_grey_850 = 2131100258;
		public static int darkref_material_grey_900 = 2131100259;
		public static int darkref_primary_dark_material_dark = 2131100261;
		public static int darkref_primary_material_dark = 2131100262;
		public static int darkref_primary_text_disabled_material_dark = 2131100329;
		public static int darkref_ripple_material_dark = 2131100330;
		public static int darkref_secondary_text_default_material_dark = 2131100331;
		public static int darkref_secondary_text_disabled_material_dark = 2131100332;
		public static int darkref_switch_thumb_disabled_material_dark = 2131100333;
		public static int darkref_switch_thumb_material_dark = 2131100334;
		public static int darkref_switch_thumb_normal_material_dark = 2131100335;
		/**
		 * 2131100492 is unrelated to darkref_primary_material_dark (2131100262). Changing one of
		 * these colors does not change the other, because they are separate ids.
		 */
		public static int primary_material_dark = 2131100492;
		public static int primary_material_light = 2131100493;
		public static int primary_text_default_material_dark = 2131100496;
		public static int primary_text_default_material_light = 2131100499;
		public static int primary_text_disabled_material_dark = 2131100500;
		public static int primary_text_disabled_material_light = 2131100501;
		public static int ripple_material_dark = 2131100502;
		public static int ripple_material_light = 2131100503;
		public static int secondary_text_default_material_dark = 2131100504;
		public static int secondary_text_default_material_light = 2131100505;
		public static int secondary_text_disabled_material_dark = 2131100506;
		/**
		 * 2131100506 to 2131100512 is a step of six. The dark and light pairs are therefore not a
		 * fixed distance apart, and a light id cannot be computed from its dark counterpart.
		 */
		public static int secondary_text_disabled_material_light = 2131100512;
		public static int switch_thumb_disabled_material_dark = 2131100513;
		public static int switch_thumb_disabled_material_light = 2131100521;
		public static int switch_thumb_material_dark = 2131100522;
		public static int switch_thumb_material_light = 2131100523;
		public static int switch_thumb_normal_material_dark = 2131100524;
		public static int switch_thumb_normal_material_light = 2131100543;
		public static int tt_agufa_normal = 2131100544;
		public static int tt_agufa_press = 2131100545;
		public static int tt_color_card_float = 2131100546;
		public static int tt_color_card_register = 2131100547;
		public static int tt_color_office = 2131100548;
		public static int tt_color_offical_account = 2131100562;
		/**
		 * Highest color id here. It comes one after tt_color_offical_account (2131100562), and
		 * that field itself is 14 above the field before it.
		 */
		public static int tt_color_red_dark = 2131100563;
	}

	/**
	 * Drawable ids in ascending order with gaps. The first ten, with names starting with $, fill
	 * 2131165184..2131165193 exactly, and the two fields after them continue the same run to
	 * 2131165195. Larger jumps appear later, for example 2131165428 to 2131166078.
	 */
	public static final class DrawableIds {
		/**
		 * $ is a legal character in a Java identifier, so these names compile as written. Every
		 * reference must spell the leading $.
		 */
		public static int $avd_hide_password__0 = 2131165184;
		public static int $avd_hide_password__1 = 2131165185;
		public static int $avd_hide_password__2 = 2131165186;
		public static int $avd_hide_password__3 = 2131165187;
		public static int $avd_hide_password__4 = 2131165188;
		public static int $avd_show_password__0 = 2131165189;
		public static int $avd_show_password__1 = 2131165190;
		public static int $avd_show_password__2 = 2131165191;
		public static int $avd_show_password__3 = 2131165192;
		public static int $avd_show_password__4 = 2131165193;
		/**
		 * 2131165194 comes directly after the five $avd_show_password__ fields, and
		 * avd_show_password follows at 2131165195.
		 */
		public static int avd_hide_password = 2131165194;
		public static int avd_show_password = 2131165195;
		public static int abc_vector_test = 2131165196;
		public static int action_disabled = 2131165197;
		public static int action_pressed = 2131165198;
		public static int action_translucent = 2131165199;
		public static int backgroud_default = 2131165200;
		public static int btn_strut_delete_text_bg = 2131165201;
		public static int btn_strut_request_text_bg = 2131165202;
		public static int btn_strut_text_bg = 2131165203;
		public static int btn_version_download_text_bg = 2131165204;
		public static int darkref_abc_textfield_search_material = 2131165205;
		public static int darkref_dialog_btn_gradient_style = 2131165206;
		public static int darkref_dialog_cancel_btn_gradient_style = 2131165207;
		public static int darkref_dialog_mask = 2131165208;
		public static int darkref_float_window_bg = 2131165209;
		public static int darkref_tt_bar_item_layout_bg = 2131165210;
		public static int darkref_tt_bg_tip = 2131165211;
		public static int darkref_tt_germany_layout_bg = 2131165212;
		public static int darkref_tt_inputview_item_layout_bg = 2131165213;
		public static int darkref_tt_line_style = 2131165214;
		public static int darkref_tt_loadmore_style = 2131165215;
		public static int darkref_tt_particular_layout_bg = 2131165216;
		public static int darkref_tt_scrollbar_style = 2131165217;
		public static int darkref_tt_van_bg = 2131165218;
		public static int darkref_tt_village_list_bottom_done_gradient_style = 2131165219;
		public static int darkref_tt_village_list_bottom_edittext_ic = 2131165220;
		public static int darkref_tt_village_list_bottom_edittext_switch = 2131165221;
		public static int darkref_tt_village_list_bottom_layout_bg = 2131165222;
		public static int darkref_tt_village_list_bottom_text_delete_tag_bg = 2131165223;
		public static int darkref_tt_village_list_bottom_text_drop_down = 2131165224;
		public static int darkref_tt_village_list_bottom_text_remind = 2131165225;
		public static int darkref_tt_village_room_lines_bg = 2131165226;
		public static int darkref_v_big_line = 2131165227;
		public static int darkref_v_line = 2131165228;
		public static int darkref_white_bg_shap = 2131165229;
		public static int googleg_disabled_color_18 = 2131165230;
		public static int googleg_standard_color_18 = 2131165231;
		/**
		 * 2131165231 to 2131165235: the three values between them belong to no field in this
		 * class.
		 */
		public static int ic_common_arrow_right_dark = 2131165235;
		public static int ic_common_arrow_right_light = 2131165236;
		public static int ic_dialog_alert_dark = 2131165237;
		public static int ic_dialog_alert_light = 2131165238;
		public static int ic_launcher = 2131165239;
		public static int ic_launcher_round = 2131165240;
		public static int ic_register = 2131165241;
		public static int ic_register_email = 2131165242;
		public static int ic_register_email_white = 2131165246;
		public static int ic_register_qq = 2131165247;
		public static int ic_register_qq_white = 2131165248;
		public static int ic_register_sina = 2131165249;
		public static int ic_register_sina_white = 2131165250;
		public static int ic_register_taobao = 2131165251;
		public static int ic_register_taobao_white = 2131165252;
		public static int ic_register_tele_agreement = 2131165253;
		public static int ic_register_tele_left = 2131165254;
		public static int ic_register_tele_right = 2131165255;
		public static int ic_register_temp_agreement = 2131165256;
		public static int ic_register_temp_left = 2131165257;
		public static int ic_register_temp_right = 2131165258;
		public static int ic_register_vip_user = 2131165259;
		public static int ic_register_vip_user_white = 2131165260;
		public static int ic_register_wb = 2131165261;
		public static int ic_register_wb_white = 2131165262;
		public static int ic_register_wechat = 2131165263;
		public static int ic_register_wechat_white = 2131165264;
		/**
		 * 2131165264 to 2131165319 is a jump of 55, so the ic_register_ block and the ic_tooltip_
		 * block are not next to each other by id.
		 */
		public static int ic_tooltip_frame_dark = 2131165319;
		public static int ic_tooltip_frame_light = 2131165320;
		public static int notification_action_background = 2131165321;
		public static int notification_bg = 2131165322;
		public static int notification_bg_low = 2131165323;
		public static int notification_bg_low_normal = 2131165324;
		public static int notification_bg_low_pressed = 2131165325;
		/**
		 * The step from notification_bg_low_pressed (2131165325) is 50. The notification_ fields
		 * are not one continuous run.
		 */
		public static int notification_bg_normal = 2131165375;
		public static int notification_bg_normal_pressed = 2131165376;
		public static int notification_icon_background = 2131165414;
		public static int notification_template_icon_bg = 2131165415;
		public static int notification_template_icon_low_bg = 2131165416;
		public static int notification_tile_bg = 2131165417;
		public static int notify_panel_notification_icon_bg = 2131165418;
		public static int tt_add_offical_account_bg = 2131165419;
		public static int tt_dialog_btn_style = 2131165420;
		public static int tt_guid_bg = 2131165421;
		public static int tt_join_offical_account_bg = 2131165422;
		public static int tt_main_page_background = 2131165423;
		public static int tt_register_border = 2131165426;
		public static int tt_register_check_rb = 2131165427;
		public static int tt_register_check_rb_selector = 2131165428;
		/**
		 * 2131166078 − 2131165428 = 650, the widest gap among the drawables. After it the fields
		 * continue in steps of one until v1010_text_bg_uncommit, which is 6 above the field before
		 * it.
		 */
		public static int tt_village_list_views_bg = 2131166078;
		public static int v1010_dis_commited = 2131166079;
		public static int v1010_dis_submit = 2131166080;
		public static int v1010_review_clickable_btn = 2131166081;
		public static int v1010_selected_dropdown = 2131166082;
		public static int v1010_text_bg_edit_dark_green = 2131166083;
		public static int v1010_text_bg_edit_green = 2131166084;
		public static int v1010_text_bg_edit_red = 2131166085;
		public static int v1010_text_bg_edit_yellow = 2131166086;
		public static int v1010_text_bg_item_white = 2131166087;
		public static int v1010_text_bg_item_yellow = 2131166088;
		public static int v1010_text_bg_ready = 2131166089;
		public static int v1010_text_bg_release = 2131166090;
		public static int v1010_text_bg_submit = 2131166091;
		public static int v1010_text_bg_submited = 2131166092;
		public static int v1010_text_bg_uncommit = 2131166098;
		public static int v1010_text_bg_uncommited_bottom = 2131166099;
		public static int v1010_text_bg_uncommited_clickable = 2131166100;
		public static int v1010_text_bg_uncommited_scroll = 2131166101;
		public static int v1010_unselected_dropdown = 2131166102;
		public static int van_bg = 2131166103;
		public static int wheel_bg_default = 2131166115;
		public static int wheel_bg_selected = 2131166116;
		public static int wheel_default_item = 2131166117;
		public static int wheel_selected_item = 2131166118;
		public static int wheel_val_default = 2131166119;
		public static int wheel_val_selected = 2131166120;
		public static int white_line_shap = 2131166121;
		/**
		 * Highest drawable id here. It is one more than white_line_shap, and the wheel_ and
		 * white_line_ fields run consecutively from 2131166115 except for one step of 4 before
		 * wheel_bg_default.
		 */
		public static int white_line_shap_down = 2131166122;
	}

	/**
	 * Layout ids in ascending order. The value of common_login here, 2131230791, differs from the
	 * string id of the same name in StringIds (2131558480). Code that reaches either by its bare
	 * name must say which holder class it means.
	 */
	public static final class LayoutIds {
		/**
		 * Lowest layout id here. The abc_ block runs 2131230761..2131230790 with only two
		 * single-value gaps, after 2131230764 and after 2131230770.
		 */
		public static int abc_action_bar_title_item = 2131230761;
		public static int abc_action_bar_up_container = 2131230762;
		public static int abc_action_bar_view_list_nav_layout = 2131230763;
		public static int abc_action_menu_item_layout = 2131230764;
		public static int abc_action_menu_layout = 2131230766;
		public static int abc_action_mode_bar = 2131230767;
		public static int abc_action_mode_close_item_material = 2131230768;
		public static int abc_activity_chooser_view = 2131230769;
		public static int abc_activity_chooser_view_list_item = 2131230770;
		public static int abc_alert_dialog_button_bar_material = 2131230772;
		public static int abc_alert_dialog_material = 2131230773;
		public static int abc_alert_dialog_title_material = 2131230774;
		public static int abc_cascading_menu_item_layout = 2131230775;
		public static int abc_dialog_title_material = 2131230776;
		public static int abc_expanded_menu_layout = 2131230777;
		public static int abc_list_menu_item_checkbox = 2131230778;
		public static int abc_list_menu_item_icon = 2131230779;
		public static int abc_list_menu_item_layout = 2131230780;
		public static int abc_list_menu_item_radio = 2131230781;
		public static int abc_popup_menu_header_item_layout = 2131230782;
		public static int abc_popup_menu_item_layout = 2131230783;
		public static int abc_screen_content_include = 2131230784;
		public static int abc_screen_simple = 2131230785;
		public static int abc_screen_simple_overlay_action_mode = 2131230786;
		public static int abc_screen_toolbar = 2131230787;
		public static int abc_search_dropdown_item_icons_2line = 2131230788;
		public static int abc_search_view = 2131230789;
		public static int abc_select_dialog_material = 2131230790;
		/**
		 * Holds 2131230791. A field with the same name in StringIds holds 2131558480. If both
		 * holders are statically imported on demand, a bare reference to common_login is ambiguous
		 * and does not compile.
		 */
		public static int common_login = 2131230791;
		public static int common_title_note = 2131230792;
		public static int darkref_common_app_title_layout = 2131230793;
		public static int darkref_main_page_layout = 2131230794;
		public static int darkref_tool_bar_layout = 2131230795;
		public static int design_bottom_navigation_item = 2131230796;
		public static int design_bottom_sheet_dialog = 2131230797;
		public static int design_layout_snackbar = 2131230798;
		public static int design_layout_snackbar_include = 2131230799;
		public static int design_layout_tab_icon = 2131230800;
		public static int design_layout_tab_text = 2131230801;
		public static int design_menu_item_action_area = 2131230802;
		public static int design_navigation_item = 2131230803;
		public static int design_navigation_item_header = 2131230804;
		public static int design_navigation_item_separator = 2131230805;
		public static int design_navigation_item_subheader = 2131230806;
		public static int design_navigation_menu = 2131230807;
		public static int design_navigation_menu_item = 2131230808;
		public static int design_text_input_password_icon = 2131230809;
		public static int main_bar_item_title = 2131230810;
		public static int notification_action = 2131230811;
		public static int notification_action_tombstone = 2131230812;
		public static int notification_media_action = 2131230813;
		public static int notification_media_cancel_action = 2131230814;
		public static int notification_template_big_media = 2131230815;
		public static int notification_template_big_media_custom = 2131230816;
		public static int notification_template_big_media_narrow = 2131230817;
		public static int notification_template_big_media_narrow_custom = 2131230818;
		public static int notification_template_custom_big = 2131230819;
		public static int notification_template_icon_group = 2131230820;
		public static int notification_template_lines_media = 2131230821;
		public static int notification_template_media = 2131230822;
		public static int notification_template_media_custom = 2131230823;
		/**
		 * Steps from 2131230823 to 2131230826, so the two values between them belong to no layout
		 * field.
		 */
		public static int notification_template_part_chronometer = 2131230826;
		public static int notification_template_part_time = 2131230827;
		public static int page_inputview_layout = 2131230828;
		public static int select_dialog_item_material = 2131230829;
		public static int select_dialog_multichoice_material = 2131230830;
		public static int select_dialog_singlechoice_material = 2131230834;
		public static int support_simple_spinner_dropdown_item = 2131230835;
		public static int tooltip = 2131230836;
		public static int v1010_submit = 2131230837;
		public static int v1010_submit_item = 2131230838;
		public static int village_list_bottom_delete = 2131230839;
		/**
		 * 2131231111 stands alone, with 272 unassigned values before it and 361 after it up to
		 * title_note_layout.
		 */
		public static int wheel_picker = 2131231111;
		public static int title_note_layout = 2131231472;
		public static int tt_bar_item_layout = 2131231473;
		public static int tt_german_name_item_layout = 2131231474;
		public static int tt_input_imageview = 2131231475;
		public static int tt_input_listview = 2131231476;
		public static int tt_input_quickalphabeticbar = 2131231477;
		public static int tt_input_view_topbar = 2131231478;
		public static int tt_particular_item_layout = 2131231479;
		public static int tt_story_layout = 2131231480;
		public static int tt_van_item_layout = 2131231481;
		public static int village_list_bottom = 2131231482;
		public static int village_list_bottom_edittext = 2131231483;
		public static int village_list_bottom_text = 2131231494;
		public static int v_introduce_layout = 2131231604;
		/**
		 * Highest layout id here, one above v_introduce_layout. The two differ only by the _en
		 * suffix, and their ids are adjacent.
		 */
		public static int v_introduce_layout_en = 2131231605;
	}

	/**
	 * View ids, declared in two interleaved runs rather than by value, so nearby lines are not
	 * nearby ids. The lowest value is darkref_iv_right_text (2131361863), near the end, and the
	 * highest is tag_view (2131362993). Each id_ field holds the digits of its own name. Looking
	 * up a field by value means scanning the whole class.
	 */
	public static final class ViewIds {
		/**
		 * 2131362189 sits next to a line holding 2131362733. Lines alternate between the two runs,
		 * so the next action_ field is two lines down.
		 */
		public static int action_bar = 2131362189;
		public static int mobile_num_pwd_ll = 2131362733;
		public static int action_bar_activity_content = 2131362210;
		public static int mobile_type_pwd_ll = 2131362734;
		public static int action_bar_container = 2131362211;
		public static int multi = 2131362748;
		public static int action_bar_root = 2131362223;
		public static int navigation_bar_item_icon_view = 2131362752;
		public static int action_bar_spinner = 2131362224;
		public static int navigation_bar_item_labels_group = 2131362753;
		public static int action_bar_subtitle = 2131362230;
		public static int navigation_bar_item_large_label_view = 2131362754;
		public static int action_bar_title = 2131362231;
		public static int navigation_bar_item_small_label_view = 2131362759;
		public static int action_container = 2131362265;
		public static int navigation_header_container = 2131362775;
		public static int action_context_bar = 2131362269;
		public static int notification_background = 2131362784;
		public static int action_divider = 2131362327;
		public static int notification_main_column = 2131362789;
		public static int action_image = 2131362329;
		public static int notification_main_column_container = 2131362794;
		public static int action_menu_divider = 2131362348;
		public static int parentPanel = 2131362795;
		public static int action_menu_presenter = 2131362362;
		public static int parent_matrix = 2131362796;
		public static int action_mode_bar = 2131362367;
		public static int pin_mobile_cb = 2131362798;
		public static int action_mode_bar_stub = 2131362374;
		public static int popup_limit_view = 2131362813;
		public static int action_mode_close_button = 2131362375;
		public static int projectActivitys = 2131362814;
		public static int action_text = 2131362376;
		public static int right_icon = 2131362825;
		public static int actions = 2131362382;
		public static int right_side = 2131362836;
		public static int activity_chooser_view_content = 2131362412;
		public static int round_corner_view = 2131362847;
		public static int alertTitle = 2131362417;
		public static int rv_btn_list = 2131362848;
		public static int content_frame = 2131362420;
		public static int rv_call_out_list = 2131362849;
		public static int custom = 2131362448;
		public static int scrollView = 2131362851;
		/**
		 * Holds its own digits, 2131362452, one below image (2131362453). They are adjacent ids
		 * even though they sit two lines apart.
		 */
		public static int id_2131362452 = 2131362452;
		public static int scrollView_version_hint = 2131362852;
		public static int image = 2131362453;
		public static int search_result_v_line = 2131362855;
		public static int id_2131362456 = 2131362456;
		public static int seekBar = 2131362856;
		public static int id_2131362458 = 2131362458;
		public static int select_dialog_listview = 2131362932;
		/**
		 * 2131362184 is lower than every other action_ field above it, although it is declared
		 * after them. The declaration order carries no meaning.
		 */
		public static int action0 = 2131362184;
		public static int id_2131362512 = 2131362512;
		public static int selected = 2131362933;
		/**
		 * 2131362017 is lower than content_frame (2131362420). Names that share a prefix do not
		 * share nearby ids.
		 */
		public static int content = 2131362017;
		public static int id_2131362598 = 2131362598;
		public static int shortcut = 2131362934;
		public static int async = 2131361991;
		public static int id_2131362627 = 2131362627;
		public static int smallLabel = 2131362935;
		public static int blocking = 2131361988;
		public static int largeLabel = 2131362628;
		public static int strut = 2131362941;
		public static int bottom = 2131361973;
		public static int left_text_extendable_view = 2131362630;
		public static int submenuarrow = 2131362942;
		public static int bottom_navigation = 2131361958;
		public static int line1 = 2131362631;
		public static int switchWidget = 2131362955;
		public static int chronometer = 2131361954;
		public static int id_2131362632 = 2131362632;
		public static int tab_layout = 2131362957;
		public static int darkref_btn_purpose_select_layout = 2131361943;
		public static int line3 = 2131362652;
		public static int tag_view = 2131362993;
		public static int darkref_btn_purpose_select = 2131361942;
		public static int ll_btn_dismiss = 2131362689;
		public static int darkref_btn_purpose = 2131361937;
		public static int ll_btn_dismiss_img_iv = 2131362690;
		public static int darkref_btn_person_name = 2131361898;
		public static int ll_itemlayout = 2131362693;
		public static int darkref_btn_name_item = 2131361897;
		public static int ll_recycle_autoitem = 2131362697;
		public static int darkref_btn_left_text = 2131361896;
		public static int ll_wheel_btn_back = 2131362707;
		public static int darkref_btn_edit_text = 2131361894;
		public static int id_2131362709 = 2131362709;
		public static int darkref_btn_commit = 2131361893;
		public static int ll_wheel_center = 2131362710;
		public static int darkref_btn_back_ll = 2131361889;
		public static int ll_wheel_confirm = 2131362718;
		public static int darkref_item_container = 2131361879;
		public static int main_bar_textview = 2131362720;
		public static int darkref_input_num_edit_action_select = 2131361874;
		public static int main_bg = 2131362721;
		public static int darkref_input_num_edit_action_done = 2131361873;
		public static int main_switch_textview = 2131362722;
		public static int darkref_common_app_title_right_text = 2131361869;
		public static int main_titlebar = 2131362724;
		public static int darkref_common_app_title_left_text = 2131361868;
		public static int main_van = 2131362725;
		/**
		 * The same field name appears in StringIds (2131558664) and PluralIds (2131951634) with
		 * different values. The holder class decides which id a reference gets, so the name must
		 * be qualified when more than one holder is in scope.
		 */
		public static int darkref_common_app_title = 2131361867;
		public static int master_view = 2131362727;
		public static int darkref_clear_all = 2131361866;
		public static int menu_list_container = 2131362728;
		public static int darkref_call_out_num = 2131361865;
		public static int menu_list_fl = 2131362729;
		public static int darkref_btn_title_right_img = 2131361864;
		public static int mobile_cb = 2131362730;
		/**
		 * Lowest view id here, 2131361863. The darkref_ lines in this second run count upward
		 * reading from the bottom of the class.
		 */
		public static int darkref_iv_right_text = 2131361863;
		public static int mobile_num_ll = 2131362732;
	}

	/**
	 * Five animation ids in ascending order with gaps: steps of 1, 3, 2 and 73 between consecutive
	 * fields.
	 */
	public static final class AnimIds {
		public static int abc_fade_in = 2131427328;
		public static int abc_fade_out = 2131427329;
		public static int abc_popup_enter = 2131427332;
		public static int darkref_slide_in_bottom = 2131427334;
		/**
		 * 2131427407 − 2131427334 = 73 above the previous field. Nothing in between is named here.
		 */
		public static int rotate_loading = 2131427407;
	}

	/**
	 * String ids in ascending order. The first 28 run 2131558400..2131558427 without a break, then
	 * the values jump to 2131558480 and 2131558664. Some names repeat in LayoutIds, ViewIds or
	 * PluralIds with different values, so the holder class must be stated explicitly.
	 */
	public static final class StringIds {
		public static int abc_action_bar_home_description = 2131558400;
		public static int abc_action_bar_up_description = 2131558401;
		public static int abc_action_menu_overflow_description = 2131558402;
		public static int abc_action_mode_done = 2131558403;
		public static int abc_activity_chooser_view_see_all = 2131558404;
		public static int abc_activitychooserview_choose_application = 2131558405;
		public static int abc_search_hint = 2131558406;
		public static int abc_searchview_description_clear = 2131558407;
		public static int abc_searchview_description_query = 2131558408;
		public static int abc_searchview_description_search = 2131558409;
		public static int abc_searchview_description_submit = 2131558410;
		public static int abc_searchview_description_voice = 2131558411;
		public static int abc_shareactionprovider_share_with = 2131558412;
		public static int abc_shareactionprovider_share_with_application = 2131558413;
		public static int abc_toolbar_collapse_description = 2131558414;
		/**
		 * 2131558415, inside the unbroken opening run: 2131558400 + 15, matching its 16th place in
		 * the list.
		 */
		public static int app_name = 2131558415;
		public static int common_google_play_services_enable_button = 2131558416;
		public static int common_google_play_services_enable_text = 2131558417;
		public static int common_google_play_services_enable_title = 2131558418;
		public static int common_google_play_services_install_button = 2131558419;
		public static int common_google_play_services_install_text = 2131558420;
		public static int common_google_play_services_install_title = 2131558421;
		public static int common_google_play_services_notification_ticker = 2131558422;
		public static int common_google_play_services_unknown_issue = 2131558423;
		public static int common_google_play_services_update_button = 2131558424;
		public static int common_google_play_services_update_text = 2131558425;
		public static int common_google_play_services_update_title = 2131558426;
		public static int common_google_play_services_updating_text = 2131558427;
		/**
		 * First value after the opening run. 2131558480 − 2131558427 = 53.
		 */
		public static int common_login = 2131558480;
		public static int darkref_common_app_title = 2131558664;
		public static int darkref_common_app_title_left_text = 2131558665;
		/**
		 * The step from the line above is 8 (2131558665 to 2131558673). The darkref_ strings have
		 * gaps inside their own group as well.
		 */
		public static int darkref_default_exception_handler_no_record = 2131558673;
		public static int darkref_default_exception_handler_show_text_dialog = 2131558674;
		public static int darkref_default_exception_handler_show_zip_dialog = 2131558678;
		public static int darkref_default_exception_handler_zip_using_format = 2131558679;
		public static int darkref_dialog_message = 2131558682;
		public static int darkref_dialog_title = 2131558683;
		public static int darkref_dialog_title_toast = 2131558684;
		public static int darkref_follow_system = 2131558685;
		public static int darkref_main_page_text = 2131558687;
		public static int darkref_main_page_title = 2131558688;
		public static int darkref_main_page_title_phone_setting = 2131558689;
		public static int darkref_main_page_title_update = 2131558690;
		public static int darkref_settings_content_backtohome = 2131558691;
		public static int darkref_settings_content_creashreport = 2131558692;
		public static int darkref_settings_content_enablewatchdog = 2131558693;
		public static int darkref_settings_content_feedback = 2131558694;
		public static int darkref_settings_content_multiwindow_mobile = 2131558695;
		public static int darkref_settings_content_multiwindow_switch = 2131558696;
		public static int darkref_settings_content_share = 2131558697;
		public static int darkref_settings_content_view_inspector = 2131558698;
		public static int darkref_settings_display = 2131558700;
		public static int darkref_settings_theme_mode_attach = 2131558701;
		public static int darkref_settings_theme_mode_dark = 2131558702;
		/**
		 * Highest string id here, 3 above the previous field. No field here holds 2131558703 or
		 * 2131558704.
		 */
		public static int darkref_settings_theme_mode_light = 2131558705;
	}

	/**
	 * Plural ids. The first 27 fields fill 2131951616..2131951642 one by one, so within that run a
	 * field's id is 2131951616 plus its position. After the run the values jump to 2131951901 and
	 * onward. Many names here also exist in StringIds with different ids: abc_search_hint is
	 * 2131951626 here but 2131558406 there.
	 */
	public static final class PluralIds {
		public static int abc_action_bar_home_subtitle_description_format = 2131951616;
		public static int abc_action_bar_up_description_format = 2131951617;
		public static int abc_action_bar_upstart_description_format = 2131951618;
		public static int abc_action_menu_item_float_close_description_format = 2131951619;
		public static int abc_action_menu_item_think_description_format = 2131951620;
		public static int abc_action_menu_overflow_description_format = 2131951621;
		public static int abc_action_mode_done_description_format = 2131951622;
		public static int abc_menu_normal_item_description_format = 2131951623;
		public static int abc_menu_open_item_description_format = 2131951624;
		public static int abc_menu_setting_item_description_format = 2131951625;
		/**
		 * 2131951626 = 2131951616 + 10, the eleventh field. The field of the same name in
		 * StringIds is a different resource with id 2131558406.
		 */
		public static int abc_search_hint = 2131951626;
		public static int abc_searchview_description_clear = 2131951627;
		public static int abc_searchview_description_query = 2131951628;
		public static int abc_searchview_description_search = 2131951629;
		public static int abc_searchview_description_submit = 2131951630;
		public static int abc_searchview_description_voice = 2131951631;
		public static int abc_shareactionprovider_share_with = 2131951632;
		public static int abc_shareactionprovider_share_with_application = 2131951633;
		public static int darkref_common_app_title = 2131951634;
		public static int darkref_common_app_title_left_text = 2131951635;
		public static int darkref_follow_system = 2131951636;
		public static int darkref_person_phone = 2131951637;
		public static int darkref_setting_down = 2131951638;
		public static int darkref_setting_top = 2131951639;
		public static int darkref_settings_setting_module_update_version = 2131951640;
		public static int darkref_update_project = 2131951641;
		public static int settings_summary_language_is_english = 2131951642;
		/**
		 * End of the consecutive run. 2131951901 − 2131951642 = 259, so the position rule stops
		 * holding here.
		 */
		public static int settings_summary_language_is_follow_os = 2131951901;
		public static int up_arrow = 2131952170;
		public static int down_arrow = 2131952206;
		public static int up_arrow_done = 2131952223;
		public static int darkref_upload = 2131952293;
		/**
		 * Highest plural id here, one above darkref_upload. The final six fields are spaced 269,
		 * 36, 17, 70 and 1 apart.
		 */
		public static int darkref_download = 2131952294;
	}

	/**
	 * Style ids, declared in interleaved rows of about seven entries rather than by value. The
	 * lowest is AlertDialog_AppCompat (2132017152) and the highest is style_2132018541. Each
	 * style_ field holds the digits of its own name. Underscores stand where the names have them;
	 * no other mapping between field names and resources is expressed in the code.
	 */
	public static final class StyleIds {
		/**
		 * 2132017200 sits one above Base_TextAppearance_AppCompat_Display1 (2132017199), which is
		 * declared much further down. Related entries are far apart in the file.
		 */
		public static int Base_TextAppearance_AppCompat_Display2 = 2132017200;
		public static int Base_TextAppearance_VideoController = 2132017249;
		public static int Platform_Tween_MaterialHeader = 2132017381;
		public static int Theme_AppCompat_DialogWhenLarge = 2132017550;
		public static int style_2132017724 = 2132017724;
		public static int TypeSelectLayout = 2132017857;
		public static int style_2132018202 = 2132018202;
		public static int Base_TextAppearance_AppCompat_Display3 = 2132017201;
		public static int Base_TextAppearance_Widget_AppCompat_ActionBar_Menu = 2132017250;
		public static int Platform_V11_AppCompat = 2132017382;
		public static int Theme_AppCompat_Light = 2132017551;
		public static int style_2132017725 = 2132017725;
		public static int Tween = 2132017855;
		public static int style_2132018203 = 2132018203;
		public static int Base_TextAppearance_AppCompat_Display4 = 2132017202;
		public static int Base_TextAppearance_Widget_AppCompat_ActionBar_Subtitle = 2132017251;
		public static int Platform_V11_AppCompat_Light = 2132017383;
		public static int Theme_AppCompat_Light_DarkActionBar = 2132017552;
		public static int style_2132017726 = 2132017726;
		public static int Tween_Style_Custom_Slide = 2132017856;
		public static int style_2132018204 = 2132018204;
		public static int Base_TextAppearance_AppCompat_Headline = 2132017203;
		public static int Base_V26_Widget_AppCompat_Toolbar = 2132017329;
		public static int Platform_V14_AppCompat = 2132017384;
		public static int Theme_AppCompat_Light_Dialog = 2132017553;
		public static int style_2132017727 = 2132017727;
		public static int UnReadMsgCountNotificationStyle = 2132017858;
		public static int style_2132018205 = 2132018205;
		public static int Base_TextAppearance_AppCompat_Inverse = 2132017204;
		public static int Base_V23_Theme_AppCompat = 2132017321;
		public static int Platform_V14_AppCompat_Light = 2132017385;
		public static int Theme_AppCompat_NoActionBar = 2132017558;
		public static int style_2132017728 = 2132017728;
		public static int UnReadMsgCountStyle = 2132017859;
		public static int style_2132018206 = 2132018206;
		public static int Base_TextAppearance_AppCompat_Large = 2132017205;
		public static int Base_V23_Theme_AppCompat_Light = 2132017322;
		public static int Platform_V21_AppCompat = 2132017386;
		public static int Theme_Common_Translucent = 2132017559;
		public static int style_2132017729 = 2132017729;
		public static int V_big_line = 2132017862;
		public static int style_2132018207 = 2132018207;
		public static int Base_TextAppearance_AppCompat_Large_Inverse = 2132017206;
		public static int Base_V26_Theme_AppCompat = 2132017323;
		public static int Platform_V21_AppCompat_Light = 2132017387;
		public static int Theme_Design = 2132017560;
		public static int style_2132017730 = 2132017730;
		/**
		 * Unlike most style_ fields, which cluster in 2132017566..2132017765 or
		 * 2132018166..2132018240, this one sits at 2132017860, between V11_Base_SndAlertDialog
		 * (2132017861) and Tween_Style_Custom_Slide (2132017856).
		 */
		public static int style_2132017860 = 2132017860;
		public static int style_2132018208 = 2132018208;
		public static int Base_TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2132017207;
		public static int Base_V26_Theme_AppCompat_Light = 2132017324;
		public static int Platform_V25_AppCompat = 2132017388;
		public static int Theme_Design_BottomSheetDialog = 2132017561;
		public static int style_2132017731 = 2132017731;
		public static int V11_Base_SndAlertDialog = 2132017861;
		public static int style_2132018209 = 2132018209;
		public static int Base_TextAppearance_AppCompat_Light_SearchResult_Title = 2132017208;
		public static int Base_V28_Theme_AppCompat = 2132017333;
		public static int Platform_V25_AppCompat_Light = 2132017389;
		public static int Theme_Design_Light = 2132017562;
		public static int style_2132017732 = 2132017732;
		public static int V_line = 2132017864;
		public static int style_2132018210 = 2132018210;
		public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132017209;
		public static int Base_V28_Theme_AppCompat_Light = 2132017334;
		public static int Platform_Widget_AppCompat_Spinner = 2132017390;
		public static int Theme_Design_Light_BottomSheetDialog = 2132017563;
		public static int style_2132017733 = 2132017733;
		public static int Veiwfinder_TextAppearance = 2132017865;
		public static int style_2132018211 = 2132018211;
		public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132017210;
		public static int Base_V7_ThemeOverlay_AppCompat_Dialog = 2132017335;
		public static int PlayerDialog_Custom = 2132017391;
		public static int Theme_Design_NoActionBar = 2132017564;
		public static int style_2132017734 = 2132017734;
		public static int Widget_AppCompat_ActionBar = 2132017866;
		public static int style_2132018212 = 2132018212;
		public static int Base_TextAppearance_AppCompat_Medium = 2132017211;
		public static int Base_V7_Theme_AppCompat = 2132017336;
		public static int PopupAnimation = 2132017392;
		public static int Theme_Design_Translucent = 2132017565;
		public static int style_2132017735 = 2132017735;
		public static int Widget_AppCompat_ActionBar_TabText = 2132017869;
		public static int style_2132018213 = 2132018213;
		public static int Base_TextAppearance_AppCompat_Medium_Inverse = 2132017212;
		public static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2132017341;
		public static int QuickWindow_no_title_style = 2132017393;
		public static int style_2132017566 = 2132017566;
		public static int style_2132017736 = 2132017736;
		public static int Widget_AppCompat_ActionBar_Solid = 2132017867;
		public static int style_2132018214 = 2132018214;
		public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2132017213;
		public static int Base_V7_Widget_AppCompat_EditText = 2132017342;
		public static int RECyclerIcView = 2132017394;
		public static int style_2132017567 = 2132017567;
		public static int style_2132017737 = 2132017737;
		public static int Widget_AppCompat_ActionBar_TabBar = 2132017868;
		public static int style_2132018215 = 2132018215;
		public static int Base_TextAppearance_AppCompat_SearchResult_Title = 2132017214;
		public static int Base_V7_Widget_AppCompat_Toolbar = 2132017343;
		public static int RECyclerLeftView = 2132017395;
		public static int style_2132017569 = 2132017569;
		public static int style_2132017738 = 2132017738;
		public static int Widget_AppCompat_ActionBar_TabView = 2132017870;
		public static int style_2132018216 = 2132018216;
		public static int Base_TextAppearance_AppCompat_Small = 2132017215;
		public static int BaseDialogAnim = 2132017344;
		public static int RECyclerRightView = 2132017396;
		public static int style_2132017570 = 2132017570;
		public static int style_2132017739 = 2132017739;
		public static int Widget_AppCompat_ActionButton = 2132017871;
		public static int style_2132018217 = 2132018217;
		public static int Base_TextAppearance_AppCompat_Small_Inverse = 2132017216;
		public static int Base_SndAlertDialog = 2132017345;
		public static int RadioButtonTheme = 2132017397;
		public static int style_2132017568 = 2132017568;
		public static int style_2132017740 = 2132017740;
		public static int style_2132018166 = 2132018166;
		public static int style_2132018218 = 2132018218;
		public static int Base_TextAppearance_AppCompat_Subhead = 2132017217;
		public static int Basic_ProjectList_Height = 2132017350;
		public static int Rotate3DAnim = 2132017398;
		public static int ThemeOverlay_AppCompat_Dialog_Alert = 2132017579;
		public static int style_2132017741 = 2132017741;
		public static int style_2132018167 = 2132018167;
		public static int style_2132018219 = 2132018219;
		public static int Base_TextAppearance_AppCompat_Subhead_Inverse = 2132017218;
		public static int Basic = 2132017346;
		public static int RtlOverlay_DialogWindowTitle_AppCompat = 2132017399;
		public static int ThemeOverlay_AppCompat_Light = 2132017580;
		public static int style_2132017742 = 2132017742;
		public static int style_2132018168 = 2132018168;
		public static int style_2132018220 = 2132018220;
		public static int Base_TextAppearance_AppCompat_Title = 2132017219;
		public static int Basic_ProjectList = 2132017347;
		public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2132017400;
		public static int style_2132017581 = 2132017581;
		public static int style_2132017743 = 2132017743;
		public static int style_2132018169 = 2132018169;
		public static int style_2132018221 = 2132018221;
		public static int Base_TextAppearance_AppCompat_Title_Inverse = 2132017220;
		public static int CardView = 2132017348;
		public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2132017401;
		public static int style_2132017582 = 2132017582;
		public static int style_2132017744 = 2132017744;
		public static int style_2132018170 = 2132018170;
		public static int style_2132018222 = 2132018222;
		public static int Base_TextAppearance_AppCompat_Tooltip = 2132017221;
		public static int CardView_Dark = 2132017349;
		public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2132017402;
		public static int style_2132017583 = 2132017583;
		public static int style_2132017745 = 2132017745;
		public static int style_2132018171 = 2132018171;
		public static int style_2132018223 = 2132018223;
		public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132017222;
		public static int Basic_ShaPanel = 2132017351;
		public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2132017403;
		public static int style_2132017584 = 2132017584;
		public static int style_2132017746 = 2132017746;
		public static int style_2132018172 = 2132018172;
		public static int style_2132018224 = 2132018224;
		public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132017223;
		public static int Basic_ShaPanel_Height = 2132017352;
		public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2132017404;
		public static int style_2132017585 = 2132017585;
		public static int style_2132017747 = 2132017747;
		public static int style_2132018173 = 2132018173;
		public static int style_2132018225 = 2132018225;
		public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132017224;
		public static int CardView_Light = 2132017353;
		public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2132017405;
		public static int style_2132017586 = 2132017586;
		public static int style_2132017748 = 2132017748;
		public static int style_2132018174 = 2132018174;
		public static int style_2132018226 = 2132018226;
		public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2132017225;
		public static int Custom_Cancel_Button_Style = 2132017354;
		public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2132017406;
		public static int style_2132017587 = 2132017587;
		public static int style_2132017749 = 2132017749;
		public static int style_2132018175 = 2132018175;
		public static int style_2132018227 = 2132018227;
		public static int Base_TextAppearance_AppCompat_Display1 = 2132017199;
		public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132017226;
		public static int Example_SplashActivity_StartAppTheme = 2132017355;
		public static int RtlOverlay_Widget_AppCompat_Search_DropDown = 2132017407;
		public static int style_2132017588 = 2132017588;
		public static int style_2132017750 = 2132017750;
		public static int style_2132018176 = 2132018176;
		public static int style_2132018228 = 2132018228;
		public static int Base_TextAppearance_AppCompat_Caption = 2132017198;
		public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132017227;
		public static int FloatMenuView = 2132017356;
		public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2132017409;
		public static int style_2132017589 = 2132017589;
		public static int style_2132017751 = 2132017751;
		public static int style_2132018177 = 2132018177;
		public static int style_2132018229 = 2132018229;
		public static int Base_TextAppearance_AppCompat_Button = 2132017197;
		public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2132017228;
		public static int FloatMenuViewItem = 2132017357;
		public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2132017410;
		public static int style_2132017595 = 2132017595;
		public static int style_2132017752 = 2132017752;
		public static int style_2132018183 = 2132018183;
		public static int style_2132018230 = 2132018230;
		public static int Base_TextAppearance_AppCompat_Body2 = 2132017196;
		public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2132017229;
		public static int FloatMenuViewItem_Small = 2132017358;
		public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2132017411;
		public static int style_2132017590 = 2132017590;
		public static int style_2132017753 = 2132017753;
		public static int style_2132018184 = 2132018184;
		public static int style_2132018231 = 2132018231;
		public static int Base_TextAppearance_AppCompat_Body1 = 2132017195;
		public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2132017230;
		public static int Falling3DAnim = 2132017359;
		public static int TextAppearance_Widget_AppCompat_Tab = 2132017527;
		public static int style_2132017591 = 2132017591;
		public static int style_2132017754 = 2132017754;
		public static int style_2132018178 = 2132018178;
		public static int style_2132018232 = 2132018232;
		public static int Base_TextAppearance_AppCompat = 2132017194;
		public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2132017236;
		public static int Flipin3DAnim = 2132017360;
		public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132017528;
		public static int style_2132017592 = 2132017592;
		public static int style_2132017755 = 2132017755;
		public static int style_2132018179 = 2132018179;
		public static int style_2132018233 = 2132018233;
		public static int Base_DialogWindowTitle_AppCompat = 2132017193;
		public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132017237;
		public static int MaterialHeaderAnim = 2132017361;
		public static int style_2132017533 = 2132017533;
		public static int style_2132017593 = 2132017593;
		public static int style_2132017764 = 2132017764;
		public static int style_2132018180 = 2132018180;
		public static int style_2132018234 = 2132018234;
		public static int Base_DialogWindowTitleText = 2132017192;
		public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132017238;
		public static int MyDialog = 2132017362;
		public static int style_2132017534 = 2132017534;
		public static int style_2132017594 = 2132017594;
		public static int style_2132017765 = 2132017765;
		public static int style_2132018181 = 2132018181;
		public static int style_2132018236 = 2132018236;
		public static int Base_DialogWindowAnimation = 2132017191;
		public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2132017280;
		public static int style_2132017363 = 2132017363;
		public static int style_2132017535 = 2132017535;
		public static int style_2132017596 = 2132017596;
		public static int Theme_Dialog_Noclosebtn = 2132017767;
		public static int style_2132018182 = 2132018182;
		public static int style_2132018237 = 2132018237;
		public static int Base_Animation_AppCompat_Tooltip = 2132017190;
		public static int Base_ThemeOverlay_AppCompat_Dialog = 2132017281;
		public static int style_2132017364 = 2132017364;
		public static int style_2132017536 = 2132017536;
		public static int style_2132017597 = 2132017597;
		public static int Theme_Dialog_Topic = 2132017770;
		public static int style_2132018185 = 2132018185;
		public static int style_2132018238 = 2132018238;
		public static int Base_Animation_AppCompat_DropDownUp = 2132017189;
		public static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2132017282;
		public static int style_2132017365 = 2132017365;
		public static int style_2132017537 = 2132017537;
		public static int style_2132017708 = 2132017708;
		public static int style_2132017772 = 2132017772;
		public static int style_2132018186 = 2132018186;
		public static int style_2132018239 = 2132018239;
		public static int Base_Animation_AppCompat_Dialog = 2132017188;
		public static int Base_ThemeOverlay_AppCompat_Light = 2132017283;
		public static int MyScrollViewPopWindow = 2132017371;
		public static int Theme_AppCompat = 2132017538;
		public static int style_2132017709 = 2132017709;
		public static int ThirdLinkItemStyle = 2132017847;
		public static int style_2132018187 = 2132018187;
		public static int style_2132018240 = 2132018240;
		public static int Base_AlertDialog_AppCompat_Light = 2132017187;
		public static int Base_Theme_AppCompat = 2132017284;
		public static int MyScrollViewPopWindow_Tween = 2132017372;
		public static int Theme_AppCompat_CompactMenu = 2132017539;
		public static int style_2132017710 = 2132017710;
		public static int ThirdLinkListStyle = 2132017848;
		public static int style_2132018188 = 2132018188;
		/**
		 * Highest style id, 301 above style_2132018240, the next highest. No other field here lies
		 * between those two values.
		 */
		public static int style_2132018541 = 2132018541;
		public static int Base_AlertDialog_AppCompat = 2132017186;
		public static int Base_Theme_AppCompat_CompactMenu = 2132017285;
		public static int MyDialog_BottomIn_FullScreen = 2132017366;
		public static int Theme_AppCompat_DayNight = 2132017540;
		public static int style_2132017711 = 2132017711;
		public static int TipsDialog = 2132017849;
		public static int style_2132018189 = 2132018189;
		public static int Animation_YuyinPop_RightBottom = 2132017181;
		public static int Base_Theme_AppCompat_Dialog = 2132017286;
		public static int MyDialog_Notitle = 2132017367;
		public static int Theme_AppCompat_DayNight_DialogWhenLarge = 2132017545;
		public static int style_2132017712 = 2132017712;
		public static int default_dialog_style = 2132017969;
		public static int style_2132018190 = 2132018190;
		public static int AppTheme = 2132017182;
		public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132017239;
		public static int MyDialog_TopIn_FullScreen = 2132017368;
		public static int style_2132017571 = 2132017571;
		public static int style_2132017713 = 2132017713;
		public static int progressbar_normal = 2132017970;
		public static int style_2132018191 = 2132018191;
		public static int Animation_TV_YuyinPop = 2132017179;
		public static int Base_TextAppearance_AppCompat_Widget_Switch = 2132017240;
		public static int MyRecyclerViewPopWindow = 2132017369;
		public static int ThemeOverlay_AppCompat_ActionBar = 2132017573;
		public static int style_2132017714 = 2132017714;
		public static int settings_theme_switch_style = 2132017971;
		public static int style_2132018192 = 2132018192;
		public static int Animation_TV = 2132017178;
		public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132017241;
		public static int MyRecyclerViewPopWindow_Tween = 2132017370;
		public static int ThemeOverlay_AppCompat_Dark = 2132017574;
		public static int style_2132017715 = 2132017715;
		public static int settings_theme_switch_text_style = 2132017972;
		public static int style_2132018193 = 2132018193;
		public static int Animation_Design_BottomSheetDialog = 2132017177;
		public static int Base_TextAppearance_Design_Tab = 2132017245;
		public static int MyTextViewPopWindow = 2132017373;
		public static int ThemeOverlay_AppCompat = 2132017572;
		public static int style_2132017716 = 2132017716;
		public static int wheelpickerstyle = 2132017975;
		public static int style_2132018194 = 2132018194;
		public static int Animation_AppCompat_Tooltip = 2132017176;
		public static int Base_TextAppearance_Design_CollapsingToolbar_Expanded = 2132017242;
		public static int MyTextViewPopWindow_Tween = 2132017374;
		public static int ThemeOverlay_AppCompat_DayNight = 2132017576;
		public static int style_2132017717 = 2132017717;
		public static int tt_dialog_animstyle = 2132017976;
		public static int style_2132018195 = 2132018195;
		public static int Animation_AppCompat_DropDownUp = 2132017175;
		public static int Base_TextAppearance_Design_NavigationView_Item = 2132017243;
		public static int My_Tooltip = 2132017375;
		public static int ThemeOverlay_AppCompat_DayNight_ActionBar = 2132017577;
		public static int style_2132017718 = 2132017718;
		public static int tt_recycle_autoitem_anim_style = 2132017977;
		public static int style_2132018196 = 2132018196;
		public static int Animation_AppCompat_Dialog = 2132017156;
		public static int Base_TextAppearance_Design_Snackbar_Message = 2132017244;
		public static int Platform_AppCompat = 2132017376;
		public static int ThemeOverlay_AppCompat_Dialog = 2132017578;
		public static int style_2132017719 = 2132017719;
		public static int TipsDialog_Load = 2132017850;
		public static int style_2132018197 = 2132018197;
		public static int AlertDialog_AppCompat_mine = 2132017155;
		public static int Base_TextAppearance_Design_TextInputLayout_Counter = 2132017246;
		public static int Platform_AppCompat_Light = 2132017377;
		public static int Theme_AppCompat_DayNight_NoActionBar = 2132017546;
		public static int style_2132017720 = 2132017720;
		public static int TipsDialog_No_Shadow = 2132017851;
		public static int style_2132018198 = 2132018198;
		public static int AlertDialog_AppCompat_Light_mine = 2132017154;
		public static int Base_TextAppearance_Design_TextInputLayout_Error = 2132017247;
		public static int Platform_ThemeOverlay_AppCompat = 2132017378;
		public static int Theme_AppCompat_Dialog = 2132017547;
		public static int style_2132017721 = 2132017721;
		public static int TipsDialog_Ring = 2132017852;
		public static int style_2132018199 = 2132018199;
		public static int AlertDialog_AppCompat_Light = 2132017153;
		public static int Base_TextAppearance_Design_TextInputLayout_Hint = 2132017248;
		public static int Platform_ThemeOverlay_AppCompat_Dark = 2132017379;
		public static int Theme_AppCompat_Dialog_Alert = 2132017548;
		public static int style_2132017722 = 2132017722;
		public static int TipsDialog_SD = 2132017853;
		public static int style_2132018200 = 2132018200;
		/**
		 * Lowest style id in this class. The AlertDialog_ fields run 2132017152..2132017156, with
		 * Animation_AppCompat_Dialog at 2132017156 completing that run.
		 */
		public static int AlertDialog_AppCompat = 2132017152;
		public static int Base_TextAppearance_Widget_AppCompat_ActionBar_Subtitle_Inverse = 2132017252;
		public static int Platform_ThemeOverlay_AppCompat_Light = 2132017380;
		public static int Theme_AppCompat_Dialog_MinWidth = 2132017549;
		public static int style_2132017723 = 2132017723;
		public static int Translucent_NoTitle = 2132017854;
		public static int style_2132018201 = 2132018201;
	}

	/**
	 * Attribute arrays and, for each array, the index of every attribute within it.
	 */
	public static final class StyleableIndices {
		/**
		 * Attribute arrays, each followed by index fields that give the position of each element.
		 * Every array here lists its ids in strictly ascending order, so no id repeats within one
		 * array and framework-range ids, those below 2130000000, come before app-range ids.
		 * ActionBar holds 29 ids, from 2130968658 up to 2130970014. Its index fields run 0..28 in
		 * declaration order. For example ActionBar_title = 27 selects ActionBar[27] = 2130970000.
		 */
		public static int[] ActionBar = {2130968658, 2130968665, 2130968666, 2130968958, 2130968959, 2130968960,
				2130968961, 2130968962, 2130968963, 2130969003, 2130969035, 2130969036, 2130969074, 2130969205,
				2130969213, 2130969221, 2130969222, 2130969226, 2130969246, 2130969270, 2130969395, 2130969560,
				2130969617, 2130969644, 2130969645, 2130969848, 2130969853, 2130970000, 2130970014};
		public static int ActionBar_background = 0;
		public static int ActionBar_backgroundSplit = 1;
		public static int ActionBar_backgroundStacked = 2;
		public static int ActionBar_contentInsetEnd = 3;
		public static int ActionBar_contentInsetEndWithActions = 4;
		public static int ActionBar_contentInsetLeft = 5;
		public static int ActionBar_contentInsetRight = 6;
		public static int ActionBar_contentInsetStart = 7;
		public static int ActionBar_contentInsetStartWithNavigation = 8;
		public static int ActionBar_customNavigationLayout = 9;
		public static int ActionBar_displayOptions = 10;
		public static int ActionBar_divider = 11;
		public static int ActionBar_elevation = 12;
		public static int ActionBar_height = 13;
		public static int ActionBar_hideOnContentScroll = 14;
		public static int ActionBar_homeAsUpIndicator = 15;
		public static int ActionBar_homeLayout = 16;
		public static int ActionBar_icon = 17;
		public static int ActionBar_indeterminateProgressStyle = 18;
		public static int ActionBar_itemPadding = 19;
		public static int ActionBar_logo = 20;
		public static int ActionBar_navigationMode = 21;
		public static int ActionBar_popupTheme = 22;
		public static int ActionBar_progressBarPadding = 23;
		public static int ActionBar_progressBarStyle = 24;
		public static int ActionBar_subtitle = 25;
		public static int ActionBar_subtitleTextStyle = 26;
		public static int ActionBar_title = 27;
		/**
		 * 28 = ActionBar.length − 1, the last valid position. An index field used against a
		 * different or shorter array would read another id or throw
		 * ArrayIndexOutOfBoundsException.
		 */
		public static int ActionBar_titleTextStyle = 28;

		/**
		 * One framework id, so 0 is the only valid index. The same id 16842931 also starts
		 * attrs_16842931_7 and attrs_16842931_4, where it is also at index 0.
		 */
		public static int[] ActionBarLayout = {16842931};
		public static int ActionBarLayout_android_layout_gravity = 0;

		/**
		 * Single-element array. ActionMenuItemView_android_minWidth = 0 is its only valid index.
		 */
		public static int[] ActionMenuItemView = {16843071};
		public static int ActionMenuItemView_android_minWidth = 0;

		/**
		 * Zero-length array shared by every reader of this field. Iterating over it does nothing,
		 * and any index, including 0, throws ArrayIndexOutOfBoundsException.
		 */
		public static int[] emptyAttrs = new int[0];

		/**
		 * Six ids, five of them also in ActionBar but at other positions: 2130969205 is index 3
		 * here and index 13 there, and 2130970014 is index 5 here and 28 there. 2130968870 appears
		 * here and not in ActionBar.
		 */
		public static int[] ActionMode = {2130968658, 2130968665, 2130968870, 2130969205, 2130969853, 2130970014};
		public static int ActionMode_background = 0;
		public static int ActionMode_backgroundSplit = 1;
		public static int ActionMode_closeItemLayout = 2;
		public static int ActionMode_height = 3;
		public static int ActionMode_subtitleTextStyle = 4;
		public static int ActionMode_titleTextStyle = 5;

		/**
		 * Two app-range ids, 2130969104 and 2130969252, at positions 0 and 1.
		 */
		public static int[] ActivityChooserView = {2130969104, 2130969252};
		public static int ActivityChooserView_expandActivityOverflowButtonDrawable = 0;
		public static int ActivityChooserView_initialActivityCount = 1;

		/**
		 * Eight ids: one framework id at position 0, then seven app-range ids in ascending order.
		 * 2130968735 and 2130968738 sit at 1 and 2, and 2130969752 is last, at 7.
		 */
		public static int[] AlertDialog = {16842994, 2130968735, 2130968738, 2130969384, 2130969385, 2130969556,
				2130969734, 2130969752};
		public static int AlertDialog_android_layout = 0;
		public static int AlertDialog_buttonPanelSideLayout = 1;
		public static int AlertDialog_listItemLayout = 2;
		public static int AlertDialog_listLayout = 3;
		public static int AlertDialog_multiChoiceItemLayout = 4;
		public static int AlertDialog_showTitle = 5;
		public static int AlertDialog_singleChoiceItemLayout = 6;
		/**
		 * Position 7, the last element: AlertDialog[7] = 2130969752, the value also held by
		 * AttrIds.attr_2130969752.
		 */
		public static int AlertDialog_2130969752 = 7;

		/**
		 * Six framework ids. attrs_16843036_6_alt has the same six values in the same order but is
		 * a separate array object, so writing an element of one does not show up in the other.
		 */
		public static int[] attrs_16843036_6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
		public static int attrs_16843036_6_16843036 = 0;
		public static int attrs_16843036_6_16843156 = 1;
		public static int attrs_16843036_6_16843157 = 2;
		public static int attrs_16843036_6_16843158 = 3;
		public static int attrs_16843036_6_16843532 = 4;
		public static int attrs_16843036_6_16843533 = 5;

		/**
		 * Two framework ids. The second, 16843161, is also the whole of attrs_16843161_1 and the
		 * first element of attrs_16843161_4, so it sits at index 1 here and at index 0 in both of
		 * those.
		 */
		public static int[] attrs_16842960_2 = {16842960, 16843161};
		public static int attrs_16842960_2_16842960 = 0;
		public static int attrs_16842960_2_16843161 = 1;

		/**
		 * Four framework ids. 16843849..16843851 are consecutive and sit at 1..3, so for them the
		 * index is id − 16843848.
		 */
		public static int[] attrs_16843161_4 = {16843161, 16843849, 16843850, 16843851};
		public static int attrs_16843161_4_16843161 = 0;
		public static int attrs_16843161_4_16843849 = 1;
		public static int attrs_16843161_4_16843850 = 2;
		public static int attrs_16843161_4_16843851 = 3;

		/**
		 * One framework id followed by three app-range ids. 2130969997 and 2130969998 are adjacent
		 * values at positions 2 and 3.
		 */
		public static int[] attrs_16843033_4 = {16843033, 2130969789, 2130969997, 2130969998};
		public static int attrs_16843033_4_16843033 = 0;
		public static int attrs_16843033_4_2130969789 = 1;
		public static int attrs_16843033_4_2130969997 = 2;
		public static int attrs_16843033_4_2130969998 = 3;

		/**
		 * 16843074 is element 0 here and element 2 of attrs_16843044_14. The three app-range ids
		 * 2130969986..2130969988 fill 1..3 consecutively.
		 */
		public static int[] attrs_16843074_4 = {16843074, 2130969986, 2130969987, 2130969988};
		public static int attrs_16843074_4_16843074 = 0;
		public static int attrs_16843074_4_2130969986 = 1;
		public static int attrs_16843074_4_2130969987 = 2;
		public static int attrs_16843074_4_2130969988 = 3;

		/**
		 * Seven framework ids. 16843117..16843120 occupy positions 1..4, and 16843666 and 16843667
		 * occupy 5 and 6.
		 */
		public static int[] attrs_16842804_7 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
		public static int attrs_16842804_7_16842804 = 0;
		public static int attrs_16842804_7_16843117 = 1;
		public static int attrs_16842804_7_16843118 = 2;
		public static int attrs_16842804_7_16843119 = 3;
		public static int attrs_16842804_7_16843120 = 4;
		public static int attrs_16842804_7_16843666 = 5;
		public static int attrs_16842804_7_16843667 = 6;

		/**
		 * 22 ids. 2130969052..2130969055 fill positions 6..9, and the next element is 2130969057
		 * at 10 because 2130969056 is not in this array. Positions after that are one less than a
		 * straight count from 2130969052 would give.
		 */
		public static int[] attrs_16842804_22 = {16842804, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655,
				2130969052, 2130969053, 2130969054, 2130969055, 2130969057, 2130969058, 2130969059, 2130969060,
				2130969078, 2130969139, 2130969178, 2130969187, 2130969298, 2130969377, 2130969905, 2130969960};
		public static int attrs_16842804_22_16842804 = 0;
		public static int attrs_16842804_22_2130968651 = 1;
		public static int attrs_16842804_22_2130968652 = 2;
		public static int attrs_16842804_22_2130968653 = 3;
		public static int attrs_16842804_22_2130968654 = 4;
		public static int attrs_16842804_22_2130968655 = 5;
		public static int attrs_16842804_22_2130969052 = 6;
		public static int attrs_16842804_22_2130969053 = 7;
		public static int attrs_16842804_22_2130969054 = 8;
		public static int attrs_16842804_22_2130969055 = 9;
		/**
		 * Position 10 holds 2130969057: 6 + (2130969057 − 2130969052) − 1 = 10, the −1 coming from
		 * the skipped 2130969056.
		 */
		public static int attrs_16842804_22_2130969057 = 10;
		public static int attrs_16842804_22_2130969058 = 11;
		public static int attrs_16842804_22_2130969059 = 12;
		public static int attrs_16842804_22_2130969060 = 13;
		public static int attrs_16842804_22_2130969078 = 14;
		public static int attrs_16842804_22_2130969139 = 15;
		public static int attrs_16842804_22_2130969178 = 16;
		public static int attrs_16842804_22_2130969187 = 17;
		public static int attrs_16842804_22_2130969298 = 18;
		public static int attrs_16842804_22_2130969377 = 19;
		public static int attrs_16842804_22_2130969905 = 20;
		/**
		 * Last index, 21 = length − 1, holding 2130969960, which also ends attrs_16842901_16 at
		 * position 15.
		 */
		public static int attrs_16842804_22_2130969960 = 21;

		/**
		 * 127 ids: two framework ids at 0 and 1, then 125 app-range ids in ascending order from
		 * 2130968581 to 2130970088. Up to 2130968593 a position equals id − 2130968581 + 2. After
		 * that the array skips values, so a position has to come from the index fields below,
		 * never from arithmetic on the id.
		 */
		public static int[] attrs_16842839_127 = {16842839, 16842926, 2130968581, 2130968582, 2130968583, 2130968584,
				2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592,
				2130968593, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
				2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
				2130968610, 2130968611, 2130968612, 2130968613, 2130968617, 2130968622, 2130968623, 2130968624,
				2130968625, 2130968649, 2130968706, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731,
				2130968740, 2130968741, 2130968816, 2130968827, 2130968884, 2130968885, 2130968886, 2130968888,
				2130968889, 2130968890, 2130968891, 2130968916, 2130968918, 2130968940, 2130968973, 2130969025,
				2130969030, 2130969031, 2130969038, 2130969043, 2130969064, 2130969066, 2130969070, 2130969071,
				2130969073, 2130969221, 2130969240, 2130969380, 2130969381, 2130969382, 2130969383, 2130969386,
				2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394,
				2130969590, 2130969591, 2130969592, 2130969616, 2130969618, 2130969652, 2130969654, 2130969655,
				2130969656, 2130969702, 2130969705, 2130969707, 2130969708, 2130969781, 2130969782, 2130969868,
				2130969928, 2130969930, 2130969931, 2130969932, 2130969934, 2130969935, 2130969936, 2130969937,
				2130969948, 2130969949, 2130970017, 2130970018, 2130970020, 2130970021, 2130970064, 2130970079,
				2130970080, 2130970081, 2130970082, 2130970083, 2130970084, 2130970085, 2130970086, 2130970087,
				2130970088};
		public static int attrs_16842839_127_16842839 = 0;
		public static int attrs_16842839_127_16842926 = 1;
		public static int attrs_16842839_127_2130968581 = 2;
		public static int attrs_16842839_127_2130968582 = 3;
		public static int attrs_16842839_127_2130968583 = 4;
		public static int attrs_16842839_127_2130968584 = 5;
		public static int attrs_16842839_127_2130968585 = 6;
		public static int attrs_16842839_127_2130968586 = 7;
		public static int attrs_16842839_127_2130968587 = 8;
		public static int attrs_16842839_127_2130968588 = 9;
		public static int attrs_16842839_127_2130968589 = 10;
		public static int attrs_16842839_127_2130968590 = 11;
		public static int attrs_16842839_127_2130968591 = 12;
		public static int attrs_16842839_127_2130968592 = 13;
		/**
		 * Position 14 holds 2130968593: 2130968593 − 2130968581 + 2 = 14. This is the last
		 * position where that formula holds.
		 */
		public static int attrs_16842839_127_2130968593 = 14;
		/**
		 * Position 15 holds 2130968595. 2130968594 is absent from this array, so every later
		 * position is at least one lower than the formula gives.
		 */
		public static int attrs_16842839_127_2130968595 = 15;
		public static int attrs_16842839_127_2130968596 = 16;
		public static int attrs_16842839_127_2130968597 = 17;
		public static int attrs_16842839_127_2130968598 = 18;
		public static int attrs_16842839_127_2130968599 = 19;
		public static int attrs_16842839_127_2130968600 = 20;
		public static int attrs_16842839_127_2130968601 = 21;
		public static int attrs_16842839_127_2130968602 = 22;
		public static int attrs_16842839_127_2130968603 = 23;
		public static int attrs_16842839_127_2130968604 = 24;
		public static int attrs_16842839_127_2130968605 = 25;
		public static int attrs_16842839_127_2130968606 = 26;
		public static int attrs_16842839_127_2130968607 = 27;
		public static int attrs_16842839_127_2130968608 = 28;
		public static int attrs_16842839_127_2130968609 = 29;
		public static int attrs_16842839_127_2130968610 = 30;
		public static int attrs_16842839_127_2130968611 = 31;
		public static int attrs_16842839_127_2130968612 = 32;
		public static int attrs_16842839_127_2130968613 = 33;
		/**
		 * Position 34 holds 2130968617 and follows 2130968613 at 33. 2130968614 and 2130968616
		 * appear in attrs_16842754_23 instead, at 14 and 15.
		 */
		public static int attrs_16842839_127_2130968617 = 34;
		public static int attrs_16842839_127_2130968622 = 35;
		public static int attrs_16842839_127_2130968623 = 36;
		public static int attrs_16842839_127_2130968624 = 37;
		public static int attrs_16842839_127_2130968625 = 38;
		public static int attrs_16842839_127_2130968649 = 39;
		public static int attrs_16842839_127_2130968706 = 40;
		public static int attrs_16842839_127_2130968727 = 41;
		public static int attrs_16842839_127_2130968728 = 42;
		public static int attrs_16842839_127_2130968729 = 43;
		public static int attrs_16842839_127_2130968730 = 44;
		public static int attrs_16842839_127_2130968731 = 45;
		public static int attrs_16842839_127_2130968740 = 46;
		public static int attrs_16842839_127_2130968741 = 47;
		public static int attrs_16842839_127_2130968816 = 48;
		public static int attrs_16842839_127_2130968827 = 49;
		public static int attrs_16842839_127_2130968884 = 50;
		public static int attrs_16842839_127_2130968885 = 51;
		public static int attrs_16842839_127_2130968886 = 52;
		public static int attrs_16842839_127_2130968888 = 53;
		public static int attrs_16842839_127_2130968889 = 54;
		public static int attrs_16842839_127_2130968890 = 55;
		public static int attrs_16842839_127_2130968891 = 56;
		public static int attrs_16842839_127_2130968916 = 57;
		public static int attrs_16842839_127_2130968918 = 58;
		public static int attrs_16842839_127_2130968940 = 59;
		public static int attrs_16842839_127_2130968973 = 60;
		public static int attrs_16842839_127_2130969025 = 61;
		public static int attrs_16842839_127_2130969030 = 62;
		public static int attrs_16842839_127_2130969031 = 63;
		public static int attrs_16842839_127_2130969038 = 64;
		public static int attrs_16842839_127_2130969043 = 65;
		public static int attrs_16842839_127_2130969064 = 66;
		public static int attrs_16842839_127_2130969066 = 67;
		public static int attrs_16842839_127_2130969070 = 68;
		public static int attrs_16842839_127_2130969071 = 69;
		public static int attrs_16842839_127_2130969073 = 70;
		public static int attrs_16842839_127_2130969221 = 71;
		public static int attrs_16842839_127_2130969240 = 72;
		/**
		 * 2130969380..2130969383 fill 73..76, then 2130969386..2130969394 fill 77..85. The gap
		 * between them is two ids but only one position, because positions count elements, not
		 * ids.
		 */
		public static int attrs_16842839_127_2130969380 = 73;
		public static int attrs_16842839_127_2130969381 = 74;
		public static int attrs_16842839_127_2130969382 = 75;
		public static int attrs_16842839_127_2130969383 = 76;
		public static int attrs_16842839_127_2130969386 = 77;
		public static int attrs_16842839_127_2130969387 = 78;
		public static int attrs_16842839_127_2130969388 = 79;
		public static int attrs_16842839_127_2130969389 = 80;
		public static int attrs_16842839_127_2130969390 = 81;
		public static int attrs_16842839_127_2130969391 = 82;
		public static int attrs_16842839_127_2130969392 = 83;
		public static int attrs_16842839_127_2130969393 = 84;
		public static int attrs_16842839_127_2130969394 = 85;
		public static int attrs_16842839_127_2130969590 = 86;
		public static int attrs_16842839_127_2130969591 = 87;
		public static int attrs_16842839_127_2130969592 = 88;
		public static int attrs_16842839_127_2130969616 = 89;
		public static int attrs_16842839_127_2130969618 = 90;
		public static int attrs_16842839_127_2130969652 = 91;
		public static int attrs_16842839_127_2130969654 = 92;
		public static int attrs_16842839_127_2130969655 = 93;
		public static int attrs_16842839_127_2130969656 = 94;
		public static int attrs_16842839_127_2130969702 = 95;
		public static int attrs_16842839_127_2130969705 = 96;
		public static int attrs_16842839_127_2130969707 = 97;
		public static int attrs_16842839_127_2130969708 = 98;
		public static int attrs_16842839_127_2130969781 = 99;
		/**
		 * Position 100 holds 2130969782. The next element, 2130969868, is 86 ids higher but only
		 * one position later.
		 */
		public static int attrs_16842839_127_2130969782 = 100;
		public static int attrs_16842839_127_2130969868 = 101;
		public static int attrs_16842839_127_2130969928 = 102;
		public static int attrs_16842839_127_2130969930 = 103;
		public static int attrs_16842839_127_2130969931 = 104;
		public static int attrs_16842839_127_2130969932 = 105;
		public static int attrs_16842839_127_2130969934 = 106;
		public static int attrs_16842839_127_2130969935 = 107;
		public static int attrs_16842839_127_2130969936 = 108;
		public static int attrs_16842839_127_2130969937 = 109;
		public static int attrs_16842839_127_2130969948 = 110;
		public static int attrs_16842839_127_2130969949 = 111;
		public static int attrs_16842839_127_2130970017 = 112;
		public static int attrs_16842839_127_2130970018 = 113;
		public static int attrs_16842839_127_2130970020 = 114;
		public static int attrs_16842839_127_2130970021 = 115;
		public static int attrs_16842839_127_2130970064 = 116;
		public static int attrs_16842839_127_2130970079 = 117;
		public static int attrs_16842839_127_2130970080 = 118;
		public static int attrs_16842839_127_2130970081 = 119;
		public static int attrs_16842839_127_2130970082 = 120;
		public static int attrs_16842839_127_2130970083 = 121;
		public static int attrs_16842839_127_2130970084 = 122;
		public static int attrs_16842839_127_2130970085 = 123;
		public static int attrs_16842839_127_2130970086 = 124;
		public static int attrs_16842839_127_2130970087 = 125;
		/**
		 * Last index, 126 = attrs_16842839_127.length − 1. 2130970079..2130970088 fill 117..126
		 * one for one.
		 */
		public static int attrs_16842839_127_2130970088 = 126;

		/**
		 * One framework id and one app-range id. 2130969707 is also element 97 of
		 * attrs_16842839_127.
		 */
		public static int[] attrs_16843534_2 = {16843534, 2130969707};
		public static int attrs_16843534_2_16843534 = 0;
		public static int attrs_16843534_2_2130969707 = 1;

		/**
		 * A single app-range id, the same value as AttrIds.actionModeWebSearchDrawable. 0 is the
		 * only valid index.
		 */
		public static int[] attrs_2130968629_1 = {2130968629};
		public static int attrs_2130968629_1_2130968629 = 0;

		/**
		 * Six ids that are also the first three and last three of attrs_16843247_10. 2130969034 is
		 * therefore index 3 here but index 5 there, so each array needs its own index fields.
		 */
		public static int[] attrs_16843247_6 = {16843247, 16843248, 16843249, 2130969034, 2130969860, 2130969861};
		public static int attrs_16843247_6_16843247 = 0;
		public static int attrs_16843247_6_16843248 = 1;
		public static int attrs_16843247_6_16843249 = 2;
		public static int attrs_16843247_6_2130969034 = 3;
		public static int attrs_16843247_6_2130969860 = 4;
		public static int attrs_16843247_6_2130969861 = 5;

		/**
		 * Shares its first element 16843173 with attrs_16843173_2. Beyond position 0 the two
		 * arrays differ: position 1 is 16843551 here and 16844052 there.
		 */
		public static int[] attrs_16843173_5 = {16843173, 16843551, 16844359, 2130968630, 2130969294};
		public static int attrs_16843173_5_16843173 = 0;
		public static int attrs_16843173_5_16843551 = 1;
		public static int attrs_16843173_5_16844359 = 2;
		public static int attrs_16843173_5_2130968630 = 3;
		public static int attrs_16843173_5_2130969294 = 4;

		/**
		 * One framework id and three app-range ids. 2130968742 and 2130968743 are adjacent ids at
		 * positions 2 and 3.
		 */
		public static int[] attrs_16843015_4 = {16843015, 2130968732, 2130968742, 2130968743};
		public static int attrs_16843015_4_16843015 = 0;
		public static int attrs_16843015_4_2130968732 = 1;
		public static int attrs_16843015_4_2130968742 = 2;
		public static int attrs_16843015_4_2130968743 = 3;

		/**
		 * Two app-range ids, 515 apart in value, at positions 0 and 1.
		 */
		public static int[] attrs_2130969293_2 = {2130969293, 2130969808};
		public static int attrs_2130969293_2_2130969293 = 0;
		public static int attrs_2130969293_2_2130969808 = 1;

		/**
		 * Seven ids. 2130969304..2130969306 fill 1..3 consecutively, and 2130969365 and 2130969366
		 * fill 5 and 6.
		 */
		public static int[] attrs_16842931_7 = {16842931, 2130969304, 2130969305, 2130969306, 2130969355, 2130969365,
				2130969366};
		public static int attrs_16842931_7_16842931 = 0;
		public static int attrs_16842931_7_2130969304 = 1;
		public static int attrs_16842931_7_2130969305 = 2;
		public static int attrs_16842931_7_2130969306 = 3;
		public static int attrs_16842931_7_2130969355 = 4;
		public static int attrs_16842931_7_2130969365 = 5;
		public static int attrs_16842931_7_2130969366 = 6;

		/**
		 * Twelve ids. The framework ids 16843250..16843255 are consecutive at 0..5, so for them
		 * the position is id − 16843250. The app-range ids at 6..11 are not consecutive.
		 */
		public static int[] attrs_16843250_12 = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255,
				2130969026, 2130969027, 2130969028, 2130969033, 2130969563, 2130969619};
		public static int attrs_16843250_12_16843250 = 0;
		public static int attrs_16843250_12_16843251 = 1;
		public static int attrs_16843250_12_16843252 = 2;
		public static int attrs_16843250_12_16843253 = 3;
		public static int attrs_16843250_12_16843254 = 4;
		public static int attrs_16843250_12_16843255 = 5;
		public static int attrs_16843250_12_2130969026 = 6;
		public static int attrs_16843250_12_2130969027 = 7;
		public static int attrs_16843250_12_2130969028 = 8;
		public static int attrs_16843250_12_2130969033 = 9;
		public static int attrs_16843250_12_2130969563 = 10;
		public static int attrs_16843250_12_2130969619 = 11;

		/**
		 * Eight app-range ids with no framework id, so position 0 is the smallest app-range id,
		 * 2130968644.
		 */
		public static int[] attrs_2130968644_8 = {2130968644, 2130968645, 2130968684, 2130968883, 2130969056,
				2130969197, 2130969780, 2130969971};
		public static int attrs_2130968644_8_2130968644 = 0;
		public static int attrs_2130968644_8_2130968645 = 1;
		public static int attrs_2130968644_8_2130968684 = 2;
		public static int attrs_2130968644_8_2130968883 = 3;
		public static int attrs_2130968644_8_2130969056 = 4;
		public static int attrs_2130968644_8_2130969197 = 5;
		public static int attrs_2130968644_8_2130969780 = 6;
		public static int attrs_2130968644_8_2130969971 = 7;

		/**
		 * Seven consecutive ids, 2130969179..2130969185, so here a position is simply id −
		 * 2130969179. For example 2130969183 is at 4.
		 */
		public static int[] attrs_2130969179_7 = {2130969179, 2130969180, 2130969181, 2130969182, 2130969183,
				2130969184, 2130969185};
		public static int attrs_2130969179_7_2130969179 = 0;
		public static int attrs_2130969179_7_2130969180 = 1;
		public static int attrs_2130969179_7_2130969181 = 2;
		public static int attrs_2130969179_7_2130969182 = 3;
		public static int attrs_2130969179_7_2130969183 = 4;
		public static int attrs_2130969179_7_2130969184 = 5;
		public static int attrs_2130969179_7_2130969185 = 6;

		/**
		 * Five framework ids, then five app-range ids. 2130969186..2130969188 are consecutive at
		 * 6..8, and 2130970051 closes the array at 9.
		 */
		public static int[] attrs_16844082_10 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969177,
				2130969186, 2130969187, 2130969188, 2130970051};
		public static int attrs_16844082_10_16844082 = 0;
		public static int attrs_16844082_10_16844083 = 1;
		public static int attrs_16844082_10_16844095 = 2;
		public static int attrs_16844082_10_16844143 = 3;
		public static int attrs_16844082_10_16844144 = 4;
		public static int attrs_16844082_10_2130969177 = 5;
		public static int attrs_16844082_10_2130969186 = 6;
		public static int attrs_16844082_10_2130969187 = 7;
		public static int attrs_16844082_10_2130969188 = 8;
		public static int attrs_16844082_10_2130970051 = 9;

		/**
		 * Twelve framework ids with no app-range id. 16844048..16844051 fill positions 8..11
		 * consecutively.
		 */
		public static int[] attrs_16843165_12 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
				16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
		public static int attrs_16843165_12_16843165 = 0;
		public static int attrs_16843165_12_16843166 = 1;
		public static int attrs_16843165_12_16843169 = 2;
		public static int attrs_16843165_12_16843170 = 3;
		public static int attrs_16843165_12_16843171 = 4;
		public static int attrs_16843165_12_16843172 = 5;
		public static int attrs_16843165_12_16843265 = 6;
		public static int attrs_16843165_12_16843275 = 7;
		public static int attrs_16843165_12_16844048 = 8;
		public static int attrs_16843165_12_16844049 = 9;
		public static int attrs_16843165_12_16844050 = 10;
		public static int attrs_16843165_12_16844051 = 11;

		/**
		 * Two framework ids. Position 1, 16844052, is the highest framework id in any array here
		 * that has a two-element shape.
		 */
		public static int[] attrs_16843173_2 = {16843173, 16844052};
		public static int attrs_16843173_2_16843173 = 0;
		public static int attrs_16843173_2_16844052 = 1;

		/**
		 * Nine ids. 16842927 is also element 0 of attrs_16842927_30. 16843046..16843048 fill 2..4
		 * consecutively.
		 */
		public static int[] attrs_16842927_9 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969036,
				2130969041, 2130969476, 2130969729};
		public static int attrs_16842927_9_16842927 = 0;
		public static int attrs_16842927_9_16842948 = 1;
		public static int attrs_16842927_9_16843046 = 2;
		public static int attrs_16842927_9_16843047 = 3;
		public static int attrs_16842927_9_16843048 = 4;
		public static int attrs_16842927_9_2130969036 = 5;
		public static int attrs_16842927_9_2130969041 = 6;
		public static int attrs_16842927_9_2130969476 = 7;
		public static int attrs_16842927_9_2130969729 = 8;

		/**
		 * Four framework ids. 16842996 and 16842997 are adjacent at 1 and 2.
		 */
		public static int[] attrs_16842931_4 = {16842931, 16842996, 16842997, 16843137};
		public static int attrs_16842931_4_16842931 = 0;
		public static int attrs_16842931_4_16842996 = 1;
		public static int attrs_16842931_4_16842997 = 2;
		public static int attrs_16842931_4_16843137 = 3;

		/**
		 * Two adjacent framework ids, 16843436 and 16843437, at 0 and 1.
		 */
		public static int[] attrs_16843436_2 = {16843436, 16843437};
		public static int attrs_16843436_2_16843436 = 0;
		public static int attrs_16843436_2_16843437 = 1;

		/**
		 * Four ids, equal in value and order to attrs_16842930_4_alt. attrs_16842930_5 also starts
		 * with 16842930 but has 16843126 at position 1, so attrs_16842930_4_16843256 = 1 used on
		 * that array would read 16843126.
		 */
		public static int[] attrs_16842930_4 = {16842930, 16843256, 2130969092, 2130969093};
		public static int attrs_16842930_4_16842930 = 0;
		public static int attrs_16842930_4_16843256 = 1;
		public static int attrs_16842930_4_2130969092 = 2;
		public static int attrs_16842930_4_2130969093 = 3;

		/**
		 * Six framework ids. 16843230..16843232 fill 3..5, and the same 16843230 and 16843231 sit
		 * at 5 and 6 of attrs_16842754_23.
		 */
		public static int[] attrs_16842766_6 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
		public static int attrs_16842766_6_16842766 = 0;
		public static int attrs_16842766_6_16842960 = 1;
		public static int attrs_16842766_6_16843156 = 2;
		public static int attrs_16842766_6_16843230 = 3;
		public static int attrs_16842766_6_16843231 = 4;
		public static int attrs_16842766_6_16843232 = 5;

		/**
		 * 23 ids: thirteen framework ids at 0..12, then ten app-range ids at 13..22, starting with
		 * 2130968594, which attrs_16842839_127 does not contain.
		 */
		public static int[] attrs_16842754_23 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
				16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968594, 2130968614,
				2130968616, 2130968631, 2130968957, 2130969233, 2130969234, 2130969569, 2130969727, 2130970023};
		public static int attrs_16842754_23_16842754 = 0;
		public static int attrs_16842754_23_16842766 = 1;
		public static int attrs_16842754_23_16842960 = 2;
		public static int attrs_16842754_23_16843014 = 3;
		public static int attrs_16842754_23_16843156 = 4;
		public static int attrs_16842754_23_16843230 = 5;
		public static int attrs_16842754_23_16843231 = 6;
		public static int attrs_16842754_23_16843233 = 7;
		public static int attrs_16842754_23_16843234 = 8;
		public static int attrs_16842754_23_16843235 = 9;
		public static int attrs_16842754_23_16843236 = 10;
		public static int attrs_16842754_23_16843237 = 11;
		public static int attrs_16842754_23_16843375 = 12;
		public static int attrs_16842754_23_2130968594 = 13;
		public static int attrs_16842754_23_2130968614 = 14;
		public static int attrs_16842754_23_2130968616 = 15;
		public static int attrs_16842754_23_2130968631 = 16;
		public static int attrs_16842754_23_2130968957 = 17;
		public static int attrs_16842754_23_2130969233 = 18;
		public static int attrs_16842754_23_2130969234 = 19;
		public static int attrs_16842754_23_2130969569 = 20;
		public static int attrs_16842754_23_2130969727 = 21;
		/**
		 * Last index, 22 = length − 1, holding 2130970023. That id is one lower than 2130970024,
		 * which no array here holds.
		 */
		public static int attrs_16842754_23_2130970023 = 22;

		/**
		 * Nine ids. 16843052..16843057 are consecutive at 1..6. 16842926, at 0 here, is element 1
		 * of attrs_16842839_127.
		 */
		public static int[] attrs_16842926_9 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
				16843057, 2130969637, 2130969842};
		public static int attrs_16842926_9_16842926 = 0;
		public static int attrs_16842926_9_16843052 = 1;
		public static int attrs_16842926_9_16843053 = 2;
		public static int attrs_16842926_9_16843054 = 3;
		public static int attrs_16842926_9_16843055 = 4;
		public static int attrs_16842926_9_16843056 = 5;
		public static int attrs_16842926_9_16843057 = 6;
		public static int attrs_16842926_9_2130969637 = 7;
		public static int attrs_16842926_9_2130969842 = 8;

		/**
		 * A separate array with the same four values as attrs_16842930_4. The index fields of the
		 * two arrays have equal values, so either set reads the matching element from either array
		 * as long as neither array is changed.
		 */
		public static int[] attrs_16842930_4_alt = {16842930, 16843256, 2130969092, 2130969093};
		public static int attrs_16842930_4_alt_16842930 = 0;
		public static int attrs_16842930_4_alt_16843256 = 1;
		public static int attrs_16842930_4_alt_2130969092 = 2;
		public static int attrs_16842930_4_alt_2130969093 = 3;

		/**
		 * Three ids. 16843126 at 0 here is element 1 of attrs_16842930_5.
		 */
		public static int[] attrs_16843126_3 = {16843126, 16843465, 2130969580};
		public static int attrs_16843126_3_16843126 = 0;
		public static int attrs_16843126_3_16843465 = 1;
		public static int attrs_16843126_3_2130969580 = 2;

		/**
		 * A single app-range id, the same value as AttrIds.attr_2130969799. 0 is the only valid
		 * index.
		 */
		public static int[] attrs_2130969799_1 = {2130969799};
		public static int attrs_2130969799_1_2130969799 = 0;

		/**
		 * 35 ids: sixteen framework ids at 0..15 and nineteen app-range ids at 16..34.
		 * 16843240..16843246 are consecutive at 6..12, so there position = id − 16843234.
		 */
		public static int[] attrs_16842754_35 = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238,
				16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129,
				2130968626, 2130968628, 2130969018, 2130969022, 2130969080, 2130969193, 2130969226, 2130969231,
				2130969259, 2130969290, 2130969300, 2130969578, 2130969605, 2130969706, 2130969724, 2130969754,
				2130969858, 2130970000, 2130970078};
		public static int attrs_16842754_35_16842754 = 0;
		public static int attrs_16842754_35_16842765 = 1;
		public static int attrs_16842754_35_16842766 = 2;
		public static int attrs_16842754_35_16842994 = 3;
		public static int attrs_16842754_35_16843233 = 4;
		public static int attrs_16842754_35_16843238 = 5;
		public static int attrs_16842754_35_16843240 = 6;
		public static int attrs_16842754_35_16843241 = 7;
		public static int attrs_16842754_35_16843242 = 8;
		public static int attrs_16842754_35_16843243 = 9;
		public static int attrs_16842754_35_16843244 = 10;
		public static int attrs_16842754_35_16843245 = 11;
		public static int attrs_16842754_35_16843246 = 12;
		public static int attrs_16842754_35_16843491 = 13;
		public static int attrs_16842754_35_16844124 = 14;
		public static int attrs_16842754_35_16844129 = 15;
		public static int attrs_16842754_35_2130968626 = 16;
		public static int attrs_16842754_35_2130968628 = 17;
		public static int attrs_16842754_35_2130969018 = 18;
		public static int attrs_16842754_35_2130969022 = 19;
		public static int attrs_16842754_35_2130969080 = 20;
		public static int attrs_16842754_35_2130969193 = 21;
		public static int attrs_16842754_35_2130969226 = 22;
		public static int attrs_16842754_35_2130969231 = 23;
		public static int attrs_16842754_35_2130969259 = 24;
		public static int attrs_16842754_35_2130969290 = 25;
		public static int attrs_16842754_35_2130969300 = 26;
		public static int attrs_16842754_35_2130969578 = 27;
		public static int attrs_16842754_35_2130969605 = 28;
		public static int attrs_16842754_35_2130969706 = 29;
		public static int attrs_16842754_35_2130969724 = 30;
		public static int attrs_16842754_35_2130969754 = 31;
		public static int attrs_16842754_35_2130969858 = 32;
		public static int attrs_16842754_35_2130970000 = 33;
		/**
		 * Last index, 34 = length − 1. 2130970078 also appears in AttrIds.attr_2130970078.
		 */
		public static int attrs_16842754_35_2130970078 = 34;

		/**
		 * Four ids, equal to attrs_16842994_4_alt. 16842994 also starts attrs_16842994_6 and
		 * AlertDialog and is element 3 of attrs_16842754_35, so its position depends on which
		 * array is read.
		 */
		public static int[] attrs_16842994_4 = {16842994, 16843049, 16843050, 2130968627};
		public static int attrs_16842994_4_16842994 = 0;
		public static int attrs_16842994_4_16843049 = 1;
		public static int attrs_16842994_4_16843050 = 2;
		public static int attrs_16842994_4_2130968627 = 3;

		/**
		 * A separate copy with the same contents and the same index values as attrs_16842994_4.
		 * Reassigning or writing into one does not change the other.
		 */
		public static int[] attrs_16842994_4_alt = {16842994, 16843049, 16843050, 2130968627};
		public static int attrs_16842994_4_alt_16842994 = 0;
		public static int attrs_16842994_4_alt_16843049 = 1;
		public static int attrs_16842994_4_alt_16843050 = 2;
		public static int attrs_16842994_4_alt_2130968627 = 3;

		/**
		 * One framework id and two app-range ids, 2130969253 and 2130969579, at 1 and 2.
		 */
		public static int[] attrs_16843239_3 = {16843239, 2130969253, 2130969579};
		public static int attrs_16843239_3_16843239 = 0;
		public static int attrs_16843239_3_2130969253 = 1;
		public static int attrs_16843239_3_2130969579 = 2;

		/**
		 * Four ids. 16843039 at 0 here is element 2 of attrs_16842804_27. 16843040 follows it here
		 * as the adjacent id.
		 */
		public static int[] attrs_16843039_4 = {16843039, 16843040, 2130969452, 2130969457};
		public static int attrs_16843039_4_16843039 = 0;
		public static int attrs_16843039_4_16843040 = 1;
		public static int attrs_16843039_4_2130969452 = 2;
		public static int attrs_16843039_4_2130969457 = 3;

		/**
		 * 23 app-range ids. 2130969620..2130969633 are consecutive at 4..17, so within that run
		 * position = id − 2130969616. For example 2130969625 is at 9.
		 */
		public static int[] attrs_2130968812_23 = {2130968812, 2130969029, 2130969067, 2130969072, 2130969620,
				2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628,
				2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969673, 2130969704, 2130969866,
				2130969867, 2130970093};
		public static int attrs_2130968812_23_2130968812 = 0;
		public static int attrs_2130968812_23_2130969029 = 1;
		public static int attrs_2130968812_23_2130969067 = 2;
		public static int attrs_2130968812_23_2130969072 = 3;
		public static int attrs_2130968812_23_2130969620 = 4;
		public static int attrs_2130968812_23_2130969621 = 5;
		public static int attrs_2130968812_23_2130969622 = 6;
		public static int attrs_2130968812_23_2130969623 = 7;
		public static int attrs_2130968812_23_2130969624 = 8;
		public static int attrs_2130968812_23_2130969625 = 9;
		public static int attrs_2130968812_23_2130969626 = 10;
		public static int attrs_2130968812_23_2130969627 = 11;
		public static int attrs_2130968812_23_2130969628 = 12;
		public static int attrs_2130968812_23_2130969629 = 13;
		public static int attrs_2130968812_23_2130969630 = 14;
		public static int attrs_2130968812_23_2130969631 = 15;
		public static int attrs_2130968812_23_2130969632 = 16;
		public static int attrs_2130968812_23_2130969633 = 17;
		public static int attrs_2130968812_23_2130969673 = 18;
		public static int attrs_2130968812_23_2130969704 = 19;
		public static int attrs_2130968812_23_2130969866 = 20;
		public static int attrs_2130968812_23_2130969867 = 21;
		/**
		 * Last index, 22 = length − 1, holding 2130970093, the highest app-range id in any array
		 * here.
		 */
		public static int attrs_2130968812_23_2130970093 = 22;

		/**
		 * Two app-range ids, 2130969582 and 2130969588, six apart in value but adjacent in
		 * position.
		 */
		public static int[] attrs_2130969582_2 = {2130969582, 2130969588};
		public static int attrs_2130969582_2_2130969582 = 0;
		public static int attrs_2130969582_2_2130969588 = 1;

		/**
		 * Twelve ids. 2130969134..2130969138 are consecutive at 3..7, so there position = id −
		 * 2130969131.
		 */
		public static int[] attrs_16842948_12 = {16842948, 16842987, 16842993, 2130969134, 2130969135, 2130969136,
				2130969137, 2130969138, 2130969303, 2130969672, 2130969763, 2130969790};
		public static int attrs_16842948_12_16842948 = 0;
		public static int attrs_16842948_12_16842987 = 1;
		public static int attrs_16842948_12_16842993 = 2;
		public static int attrs_16842948_12_2130969134 = 3;
		public static int attrs_16842948_12_2130969135 = 4;
		public static int attrs_16842948_12_2130969136 = 5;
		public static int attrs_16842948_12_2130969137 = 6;
		public static int attrs_16842948_12_2130969138 = 7;
		public static int attrs_16842948_12_2130969303 = 8;
		public static int attrs_16842948_12_2130969672 = 9;
		public static int attrs_16842948_12_2130969763 = 10;
		public static int attrs_16842948_12_2130969790 = 11;

		/**
		 * 27 ids: seven framework ids at 0..6 and twenty app-range ids at 7..26. 2130969649 and
		 * 2130969650, and 2130969689 and 2130969690, are adjacent pairs at 18–19 and 20–21.
		 */
		public static int[] attrs_16842804_27 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296,
				16843364, 2130968635, 2130968636, 2130968650, 2130968863, 2130968945, 2130969015, 2130969199,
				2130969204, 2130969212, 2130969235, 2130969300, 2130969649, 2130969650, 2130969689, 2130969690,
				2130969701, 2130969847, 2130969857, 2130970055, 2130970070};
		public static int attrs_16842804_27_16842804 = 0;
		public static int attrs_16842804_27_16842970 = 1;
		public static int attrs_16842804_27_16843039 = 2;
		public static int attrs_16842804_27_16843087 = 3;
		public static int attrs_16842804_27_16843088 = 4;
		public static int attrs_16842804_27_16843296 = 5;
		public static int attrs_16842804_27_16843364 = 6;
		public static int attrs_16842804_27_2130968635 = 7;
		public static int attrs_16842804_27_2130968636 = 8;
		public static int attrs_16842804_27_2130968650 = 9;
		public static int attrs_16842804_27_2130968863 = 10;
		public static int attrs_16842804_27_2130968945 = 11;
		public static int attrs_16842804_27_2130969015 = 12;
		public static int attrs_16842804_27_2130969199 = 13;
		public static int attrs_16842804_27_2130969204 = 14;
		public static int attrs_16842804_27_2130969212 = 15;
		public static int attrs_16842804_27_2130969235 = 16;
		public static int attrs_16842804_27_2130969300 = 17;
		public static int attrs_16842804_27_2130969649 = 18;
		public static int attrs_16842804_27_2130969650 = 19;
		public static int attrs_16842804_27_2130969689 = 20;
		public static int attrs_16842804_27_2130969690 = 21;
		public static int attrs_16842804_27_2130969701 = 22;
		public static int attrs_16842804_27_2130969847 = 23;
		public static int attrs_16842804_27_2130969857 = 24;
		public static int attrs_16842804_27_2130970055 = 25;
		public static int attrs_16842804_27_2130970070 = 26;

		/**
		 * Six ids. 16842994 at 0 is the same framework id that starts attrs_16842994_4, but the
		 * two arrays differ from position 1 onward.
		 */
		public static int[] attrs_16842994_6 = {16842994, 16843062, 2130968621, 2130969497, 2130969703, 2130969732};
		public static int attrs_16842994_6_16842994 = 0;
		public static int attrs_16842994_6_16843062 = 1;
		public static int attrs_16842994_6_2130968621 = 2;
		public static int attrs_16842994_6_2130969497 = 3;
		public static int attrs_16842994_6_2130969703 = 4;
		public static int attrs_16842994_6_2130969732 = 5;

		/**
		 * Five ids. Position 1 holds 16843126, which is also element 0 of attrs_16843126_3.
		 */
		public static int[] attrs_16842930_5 = {16842930, 16843126, 16843131, 16843362, 2130969617};
		public static int attrs_16842930_5_16842930 = 0;
		public static int attrs_16842930_5_16843126 = 1;
		public static int attrs_16842930_5_16843131 = 2;
		public static int attrs_16842930_5_16843362 = 3;
		public static int attrs_16842930_5_2130969617 = 4;

		/**
		 * Same six values as attrs_16843036_6, in a separate array object. The index fields hold
		 * the same positions, 0..5.
		 */
		public static int[] attrs_16843036_6_alt = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
		public static int attrs_16843036_6_alt_16843036 = 0;
		public static int attrs_16843036_6_alt_16843156 = 1;
		public static int attrs_16843036_6_alt_16843157 = 2;
		public static int attrs_16843036_6_alt_16843158 = 3;
		public static int attrs_16843036_6_alt_16843532 = 4;
		public static int attrs_16843036_6_alt_16843533 = 5;

		/**
		 * A single framework id, 16843161, also found in attrs_16842960_2 at 1 and in
		 * attrs_16843161_4 at 0.
		 */
		public static int[] attrs_16843161_1 = {16843161};
		public static int attrs_16843161_1_16843161 = 0;

		/**
		 * Fourteen ids. 2130969980..2130969982 are consecutive at 8..10, and 2130970039 and
		 * 2130970040 are adjacent at 12 and 13.
		 */
		public static int[] attrs_16843044_14 = {16843044, 16843045, 16843074, 2130969733, 2130969783, 2130969864,
				2130969865, 2130969869, 2130969980, 2130969981, 2130969982, 2130970029, 2130970039, 2130970040};
		public static int attrs_16843044_14_16843044 = 0;
		public static int attrs_16843044_14_16843045 = 1;
		public static int attrs_16843044_14_16843074 = 2;
		public static int attrs_16843044_14_2130969733 = 3;
		public static int attrs_16843044_14_2130969783 = 4;
		public static int attrs_16843044_14_2130969864 = 5;
		public static int attrs_16843044_14_2130969865 = 6;
		public static int attrs_16843044_14_2130969869 = 7;
		public static int attrs_16843044_14_2130969980 = 8;
		public static int attrs_16843044_14_2130969981 = 9;
		public static int attrs_16843044_14_2130969982 = 10;
		public static int attrs_16843044_14_2130970029 = 11;
		public static int attrs_16843044_14_2130970039 = 12;
		public static int attrs_16843044_14_2130970040 = 13;

		/**
		 * Ten ids. The first three and last five extend attrs_16843247_6 with 16843627 and
		 * 16843628 at 3 and 4. That shift moves every later shared id two positions higher than in
		 * the six-element array.
		 */
		public static int[] attrs_16843247_10 = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969034,
				2130969860, 2130969861, 2130969870, 2130969871};
		public static int attrs_16843247_10_16843247 = 0;
		public static int attrs_16843247_10_16843248 = 1;
		public static int attrs_16843247_10_16843249 = 2;
		public static int attrs_16843247_10_16843627 = 3;
		public static int attrs_16843247_10_16843628 = 4;
		public static int attrs_16843247_10_2130969034 = 5;
		public static int attrs_16843247_10_2130969860 = 6;
		public static int attrs_16843247_10_2130969861 = 7;
		public static int attrs_16843247_10_2130969870 = 8;
		public static int attrs_16843247_10_2130969871 = 9;

		/**
		 * Same ten values as attrs_16843247_10, in a separate array object. Its index fields
		 * repeat positions 0..9.
		 */
		public static int[] attrs_16843247_10_alt = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969034,
				2130969860, 2130969861, 2130969870, 2130969871};
		public static int attrs_16843247_10_alt_16843247 = 0;
		public static int attrs_16843247_10_alt_16843248 = 1;
		public static int attrs_16843247_10_alt_16843249 = 2;
		public static int attrs_16843247_10_alt_16843627 = 3;
		public static int attrs_16843247_10_alt_16843628 = 4;
		public static int attrs_16843247_10_alt_2130969034 = 5;
		public static int attrs_16843247_10_alt_2130969860 = 6;
		public static int attrs_16843247_10_alt_2130969861 = 7;
		public static int attrs_16843247_10_alt_2130969870 = 8;
		public static int attrs_16843247_10_alt_2130969871 = 9;

		/**
		 * Sixteen ids. The last four, 2130969178, 2130969187, 2130969905 and 2130969960, sit at
		 * 12..15 here and at 16, 17, 20 and 21 in attrs_16842804_22. The order is the same, but
		 * the positions differ.
		 */
		public static int[] attrs_16842901_16 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
				16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969178, 2130969187, 2130969905,
				2130969960};
		public static int attrs_16842901_16_16842901 = 0;
		public static int attrs_16842901_16_16842902 = 1;
		public static int attrs_16842901_16_16842903 = 2;
		public static int attrs_16842901_16_16842904 = 3;
		public static int attrs_16842901_16_16842906 = 4;
		public static int attrs_16842901_16_16842907 = 5;
		public static int attrs_16842901_16_16843105 = 6;
		public static int attrs_16842901_16_16843106 = 7;
		public static int attrs_16842901_16_16843107 = 8;
		public static int attrs_16842901_16_16843108 = 9;
		public static int attrs_16842901_16_16843692 = 10;
		public static int attrs_16842901_16_16844165 = 11;
		public static int attrs_16842901_16_2130969178 = 12;
		public static int attrs_16842901_16_2130969187 = 13;
		public static int attrs_16842901_16_2130969905 = 14;
		public static int attrs_16842901_16_2130969960 = 15;

		/**
		 * 30 ids. 2130968958..2130968963 fill 5..10 here and 3..8 in ActionBar, a steady offset of
		 * two. 2130970004..2130970009 fill 22..27 consecutively.
		 */
		public static int[] attrs_16842927_30 = {16842927, 16843072, 2130968733, 2130968871, 2130968872, 2130968958,
				2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130969395, 2130969397, 2130969450,
				2130969493, 2130969557, 2130969558, 2130969617, 2130969848, 2130969851, 2130969852, 2130970000,
				2130970004, 2130970005, 2130970006, 2130970007, 2130970008, 2130970009, 2130970011, 2130970012};
		public static int attrs_16842927_30_16842927 = 0;
		public static int attrs_16842927_30_16843072 = 1;
		public static int attrs_16842927_30_2130968733 = 2;
		public static int attrs_16842927_30_2130968871 = 3;
		public static int attrs_16842927_30_2130968872 = 4;
		public static int attrs_16842927_30_2130968958 = 5;
		public static int attrs_16842927_30_2130968959 = 6;
		public static int attrs_16842927_30_2130968960 = 7;
		public static int attrs_16842927_30_2130968961 = 8;
		public static int attrs_16842927_30_2130968962 = 9;
		public static int attrs_16842927_30_2130968963 = 10;
		public static int attrs_16842927_30_2130969395 = 11;
		public static int attrs_16842927_30_2130969397 = 12;
		public static int attrs_16842927_30_2130969450 = 13;
		public static int attrs_16842927_30_2130969493 = 14;
		public static int attrs_16842927_30_2130969557 = 15;
		public static int attrs_16842927_30_2130969558 = 16;
		public static int attrs_16842927_30_2130969617 = 17;
		public static int attrs_16842927_30_2130969848 = 18;
		public static int attrs_16842927_30_2130969851 = 19;
		public static int attrs_16842927_30_2130969852 = 20;
		public static int attrs_16842927_30_2130970000 = 21;
		public static int attrs_16842927_30_2130970004 = 22;
		public static int attrs_16842927_30_2130970005 = 23;
		public static int attrs_16842927_30_2130970006 = 24;
		public static int attrs_16842927_30_2130970007 = 25;
		public static int attrs_16842927_30_2130970008 = 26;
		public static int attrs_16842927_30_2130970009 = 27;
		public static int attrs_16842927_30_2130970011 = 28;
		/**
		 * Last index, 29 = length − 1, holding 2130970012. 2130970010 is not in this array, so
		 * 2130970011 sits at 28 directly after 2130970009 at 27.
		 */
		public static int attrs_16842927_30_2130970012 = 29;

		/**
		 * Five ids, from 16842752, the lowest id in any array here, up to 2130969970. View_theme =
		 * 4 selects View[4] = 2130969970.
		 */
		public static int[] View = {16842752, 16842970, 2130969584, 2130969587, 2130969970};
		public static int View_android_theme = 0;
		public static int View_android_focusable = 1;
		public static int View_paddingEnd = 2;
		public static int View_paddingStart = 3;
		public static int View_theme = 4;

		/**
		 * Three ids: one framework id, then the adjacent app-range ids 2130968667 and 2130968668
		 * at positions 1 and 2.
		 */
		public static int[] ViewBackgroundHelper = {16842964, 2130968667, 2130968668};
		public static int ViewBackgroundHelper_android_background = 0;
		public static int ViewBackgroundHelper_backgroundTint = 1;
		public static int ViewBackgroundHelper_backgroundTintMode = 2;

		/**
		 * Three framework ids. 16842994 and 16842995 are adjacent at positions 1 and 2, and
		 * 16842960 at 0 also appears in attrs_16842960_2 and attrs_16842766_6.
		 */
		public static int[] ViewStubCompat = {16842960, 16842994, 16842995};
		public static int ViewStubCompat_android_id = 0;
		public static int ViewStubCompat_android_layout = 1;
		public static int ViewStubCompat_android_inflatedId = 2;
	}
}
