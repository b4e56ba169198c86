/*
 * Gathers Android resource ids as int fields in one nested class per resource kind. Most fields
 * hold fixed literal values. The readably named ones copy their values from the app's R class when
 * their nested class is first initialized. The styleable class pairs an attribute id array with
 * index fields that point into it. None of the fields are final, so any code can reassign them,
 * and readers see whatever value was last stored.
 */
package app.util;

// Resource ids of the library, grouped by resource type.
public final class AppResources {
    /**
     * Like every class here, its fields are static but not final, so Java does not treat them as
     * compile-time constants; callers read the current value at run time instead of a copy inlined
     * when they were compiled.
     */
    public static final class anim {
        public static int anim_7f010031 = 2130772017;
        public static int anim_7f01002f = 2130772015;
        public static int anim_7f01001e = 2130771998;
        public static int anim_7f01000c = 2130771980;
    }

    public static final class animator {
        public static int animator_7f020003 = 2130837507;
    }

    public static final class array {
        public static int array_7f030004 = 2130903044;
    }

    /**
     * These two attribute ids are the same values that styleable.attrGroup lists, so a change to
     * either one must be mirrored there.
     */
    public static final class attr {
        public static int attr_7f04039e = 2130969502;
        public static int attr_7f04036f = 2130969455;
    }

    public static final class bool {
        public static int bool_7f050003 = 2131034115;
    }

    /**
     * Color ids given only as literal values; unlike drawable or id, none are taken from the app's
     * R class, so they do not follow changes to it.
     */
    public static final class color {
        public static int color_7f06034f = 2131100495;
        public static int color_7f0600be = 2131099838;
        public static int color_7f0600bd = 2131099837;
        public static int color_7f0600bc = 2131099836;
        public static int color_7f0600bb = 2131099835;
        public static int color_7f0600ba = 2131099834;
        public static int color_7f0600b9 = 2131099833;
        public static int color_7f0600b8 = 2131099832;
        public static int color_7f0600b7 = 2131099831;
        public static int color_7f0600b6 = 2131099830;
        public static int color_7f0600b5 = 2131099829;
        public static int color_7f0600b4 = 2131099828;
        public static int color_7f0600b3 = 2131099827;
        public static int color_7f0600b0 = 2131099824;
        public static int color_7f0600af = 2131099823;
        public static int color_7f0600ae = 2131099822;
        public static int color_7f0600ad = 2131099821;
        public static int color_7f06009b = 2131099803;
        public static int color_7f060067 = 2131099751;
        public static int color_7f060066 = 2131099750;
        public static int color_7f060065 = 2131099749;
        public static int color_7f06002a = 2131099690;
        public static int color_7f060029 = 2131099689;
        public static int color_7f060028 = 2131099688;
    }

    /**
     * Holds two kinds of entry: the named fields read app.R.drawable when this class is first
     * initialized, and the remaining ones are fixed literals.
     */
    public static final class drawable {
        /**
         * Taken from app.R.drawable when AppResources.drawable is first used, so it follows the
         * app's own resource table instead of a fixed number.
         */
        public static int my_dialog_bg = app.R.drawable.my_dialog_bg;
        public static int dialog_background = app.R.drawable.dialog_background;
        /**
         * From here down the values are literals and do not change with the app's R class.
         */
        public static int drawable_7f08018a = 2131231114;
        public static int drawable_7f0801c7 = 2131231175;
        public static int drawable_7f080301 = 2131231489;
        public static int drawable_7f080309 = 2131231497;
        public static int drawable_7f08033b = 2131231547;
        public static int drawable_7f08012c = 2131231020;
        public static int drawable_7f0800d6 = 2131230934;
        public static int drawable_7f0800d3 = 2131230931;
        public static int drawable_7f0800c4 = 2131230916;
        public static int drawable_7f0800c3 = 2131230915;
        public static int drawable_7f0800c1 = 2131230913;
        public static int drawable_7f0800b5 = 2131230901;
        public static int drawable_7f0800b0 = 2131230896;
        public static int drawable_7f0800af = 2131230895;
        public static int drawable_7f0800ae = 2131230894;
        public static int drawable_7f0800ac = 2131230892;
        public static int drawable_7f0800ab = 2131230891;
        public static int drawable_7f0800aa = 2131230890;
        public static int drawable_7f0800a8 = 2131230888;
        public static int drawable_7f0800a7 = 2131230887;
        public static int drawable_7f0800a0 = 2131230880;
        public static int drawable_7f08009e = 2131230878;
        public static int drawable_7f080098 = 2131230872;
        public static int drawable_7f080092 = 2131230866;
        public static int drawable_7f080090 = 2131230864;
        public static int drawable_7f08008e = 2131230862;
        public static int drawable_7f08008c = 2131230860;
        public static int drawable_7f080086 = 2131230854;
        public static int drawable_7f080081 = 2131230849;
        public static int drawable_7f08007f = 2131230847;
        public static int drawable_7f08007c = 2131230844;
    }

    /**
     * The first eight view ids mirror app.R.id; the rest are literals.
     */
    public static final class id {
        public static int loadingView = app.R.id.loadingView;
        public static int message = app.R.id.message;
        public static int actionBtn = app.R.id.actionBtn;
        public static int image = app.R.id.image;
        public static int title = app.R.id.title;
        public static int button_positive = app.R.id.button_positive;
        public static int button_negative = app.R.id.button_negative;
        public static int checkbox = app.R.id.checkbox;
        public static int id_7f0a04a9 = 2131362985;
        public static int id_7f0a0461 = 2131362913;
        public static int id_7f0a0450 = 2131362896;
        public static int id_7f0a044f = 2131362895;
        public static int id_7f0a0424 = 2131362852;
        public static int id_7f0a0423 = 2131362851;
        public static int id_7f0a03de = 2131362782;
        public static int id_7f0a03d1 = 2131362769;
        public static int id_7f0a0389 = 2131362697;
        public static int id_7f0a037e = 2131362686;
        public static int id_7f0a037b = 2131362683;
        public static int id_7f0a0281 = 2131362433;
        public static int id_7f0a0258 = 2131362392;
        public static int id_7f0a024e = 2131362382;
        public static int id_7f0a0188 = 2131362184;
        public static int id_7f0a0138 = 2131362104;
        public static int id_7f0a0125 = 2131362085;
        public static int id_7f0a00f4 = 2131362036;
        public static int id_7f0a00e0 = 2131362016;
    }

    /**
     * alert_loading and dialog_custom come from app.R.layout; the rest are literal layout ids.
     */
    public static final class layout {
        public static int alert_loading = app.R.layout.alert_loading;
        public static int dialog_custom = app.R.layout.dialog_custom;
        public static int layout_7f0d00ae = 2131558574;
        public static int layout_7f0d00ad = 2131558573;
        public static int layout_7f0d009b = 2131558555;
        public static int layout_7f0d0092 = 2131558546;
        public static int layout_7f0d0089 = 2131558537;
        public static int layout_7f0d007d = 2131558525;
        public static int layout_7f0d0074 = 2131558516;
        public static int layout_7f0d0062 = 2131558498;
        public static int layout_7f0d0060 = 2131558496;
        public static int layout_7f0d0034 = 2131558452;
        public static int layout_7f0d0029 = 2131558441;
    }

    /**
     * String ids held only as literals; the strings read from app.R are grouped in StyleIds
     * instead.
     */
    public static final class string {
        public static int string_7f130299 = 2131952281;
        public static int string_7f1302a3 = 2131952291;
        public static int string_7f1302a4 = 2131952292;
        public static int string_7f130278 = 2131952248;
        public static int string_7f130268 = 2131952232;
        public static int string_7f130243 = 2131952195;
        public static int string_7f130240 = 2131952192;
        public static int string_7f13023e = 2131952190;
        public static int string_7f130238 = 2131952184;
        public static int string_7f130232 = 2131952178;
        public static int string_7f130227 = 2131952167;
        public static int string_7f130223 = 2131952163;
        public static int string_7f13021f = 2131952159;
        public static int string_7f130217 = 2131952151;
        public static int string_7f130214 = 2131952148;
        public static int string_7f1301ef = 2131952111;
        public static int string_7f1301ec = 2131952108;
        public static int string_7f1301db = 2131952091;
        public static int string_7f1301d9 = 2131952089;
        public static int string_7f130151 = 2131951953;
        public static int string_7f13013c = 2131951932;
        public static int string_7f1300e3 = 2131951843;
        public static int string_7f1300db = 2131951835;
        public static int string_7f1300d8 = 2131951832;
        public static int string_7f1300c7 = 2131951815;
        public static int string_7f1300c6 = 2131951814;
        public static int string_7f1300a7 = 2131951783;
        public static int string_7f130040 = 2131951680;
        public static int string_7f130039 = 2131951673;
    }

    /** The strings the share helpers read. */
    public static final class StyleIds {
        /**
         * Unlike the string class, these four read app.R.string when StyleIds is first accessed
         * instead of holding literals.
         */
        public static int appName = app.R.string.app_name;
        public static int shareAppText = app.R.string.share_app_text;
        public static int shareDialogTitle = app.R.string.share_dialog_title;
        public static int shareDialogButton = app.R.string.share_dialog_button;
    }

    /**
     * The two named styles come from app.R.style; style_7f140570 is a literal.
     */
    public static final class style {
        public static int LoadingDialog = app.R.style.LoadingDialog;
        public static int dialog_theme = app.R.style.dialog_theme;
        public static int style_7f140570 = 2132018544;
    }

    /**
     * attrGroup is an array of attribute ids, and each attrGroup_ field gives the position of one
     * attribute in it. For example, attrGroup_attr_7f04039e is 1, and attrGroup[1] is 2130969502,
     * the value of attr.attr_7f04039e.
     */
    public static final class styleable {
        public static int attrGroup_attr_7f04039e = 1;
        /**
         * Has no initializer, so it takes the int default 0, which is the position of 2130969455
         * (attr.attr_7f04036f) in attrGroup.
         */
        public static int attrGroup_attr_7f04036f;
        /**
         * Kept in ascending order to match the index fields above; reordering it without updating
         * those indexes makes them point at the wrong attribute.
         */
        public static int[] attrGroup = {2130969455, 2130969502};
    }
}
