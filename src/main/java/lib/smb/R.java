package lib.smb;

/** Resource identifier constants for package lib.smb. */
public final class R
{
    private R()
    {
    }


    public static final class Drawables
    {
        public static int drawable1 = 2131231178;

        public static int drawable2 = 2131230908;

        public static int drawable3 = 2131230888;

        public static int drawable4 = 2131230885;

        public static int drawable5 = 2131230879;

        public static int drawable6 = 2131230862;

        public static int drawable7 = 2131230860;

        public static int drawable8 = 2131230847;

        public static int ic_file_explorer = videoplayer.castify.R.drawable.ic_file_explorer;
    }

    public static final class Ids
    {
        public static int id1 = 2131362918;

        public static int id2 = 2131362913;

        public static int id3 = 2131362897;

        public static int id4 = 2131362885;

        public static int id5 = 2131362871;

        public static int id6 = 2131362870;

        public static int id7 = 2131362824;

        public static int id8 = 2131362697;

        public static int id9 = 2131362459;

        public static int id10 = 2131362437;

        public static int id11 = 2131362405;

        public static int id12 = 2131362382;

        public static int id13 = 2131362185;

        public static int id14 = 2131362110;

        public static int id15 = 2131362091;

        public static int id16 = 2131362073;

        public static int id17 = 2131362026;

        public static int id18 = 2131362025;

        public static int id19 = 2131361927;

        public static int id20 = 2131361916;

        public static int id21 = 2131361903;

        public static int id22 = 2131361884;

        public static int id23 = 2131361859;
    }

    public static final class Layouts
    {
        public static int layout1 = 2131558576;

        public static int layout2 = 2131558575;

        public static int layout3 = 2131558524;

        public static int layout4 = 2131558523;

        public static int layout5 = 2131558522;
    }

    public static final class Integers
    {
        public static int integer1 = 2131689490;

        public static int integer2 = 2131689489;

        public static int integer3 = 2131689488;
    }

    public static final class Strings
    {
        public static int string1 = 2131952191;

        public static int string2 = 2131951671;
    }
}
