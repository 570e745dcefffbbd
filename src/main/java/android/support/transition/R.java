package android.support.transition;

public final class R {
    public static final class id {
        public static final int action_container = 0x7f09000e;
        public static final int action_divider = 0x7f090010;
        public static final int action_image = 0x7f090011;
        public static final int action_text = 0x7f090017;
        public static final int actions = 0x7f090018;
        public static final int async = 0x7f090023;
        public static final int blocking = 0x7f090027;
        public static final int chronometer = 0x7f090033;
        public static final int forever = 0x7f090059;
        public static final int ghost_view = 0x7f09005a;
        public static final int icon = 0x7f09005f;
        public static final int icon_group = 0x7f090060;
        public static final int info = 0x7f090068;
        public static final int italic = 0x7f090069;
        public static final int line1 = 0x7f090074;
        public static final int line3 = 0x7f090075;
        public static final int normal = 0x7f090084;
        public static final int notification_background = 0x7f090085;
        public static final int notification_main_column = 0x7f090086;
        public static final int notification_main_column_container = 0x7f090087;
        public static final int parent_matrix = 0x7f09008d;
        public static final int right_icon = 0x7f090096;
        public static final int right_side = 0x7f090097;
        public static final int save_image_matrix = 0x7f09009a;
        public static final int save_non_transition_alpha = 0x7f09009b;
        public static final int save_scale_type = 0x7f09009c;
        public static final int tag_transition_group = 0x7f0900c8;
        public static final int text = 0x7f0900ca;
        public static final int text2 = 0x7f0900cb;
        public static final int time = 0x7f0900da;
        public static final int title = 0x7f0900db;
        public static final int transition_current_scene = 0x7f0900e1;
        public static final int transition_layout_save = 0x7f0900e2;
        public static final int transition_position = 0x7f0900e3;
        public static final int transition_scene_layoutid_cache = 0x7f0900e4;
        public static final int transition_transform = 0x7f0900e5;

        public id() {
        }
    }

    public R() {
    }
}
