/*
 * Holds integer identifiers as static fields in two nested holder classes, which callers read by
 * field name.
 */
package resources;

public final class AppResources {

    public static final class ResourceIdsFirst {
        /**
         * These fields are not final, so they are not compile-time constants and can be reassigned
         * at run time.
         */
        public static int item_label = 2131952114;
        public static int local_draw_tool_highlighter = 2131951921;
        public static int local_draw_tool_pencil = 2131951913;
        public static int palette_item_rounded_title = 2131951812;
        public static int palette_item_sketch_title = 2131951811;
        public static int palette_item_image_title = 2131951810;
        public static int palette_item_label_title = 2131951809;
        public static int palette_item_default_title = 2131951808;
    }

    public static final class ResourceIdsSecond {
        public static int item_label_background_color = 2132017163;
        public static int item_label_text_color = 2132017161;
    }
}
