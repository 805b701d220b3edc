package com.gcssloop.arcseekbar;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static final int arc_colors_1 = 0x7f030000;

        public static final int arc_colors_default = 0x7f030001;
    }

    public static final class attr {
        private attr() {}

        public static final int arc_border_color = 0x7f040037;

        public static final int arc_border_width = 0x7f040038;

        public static final int arc_max = 0x7f04003b;

        public static final int arc_min = 0x7f04003c;

        public static final int arc_offset_x = 0x7f04003d;

        public static final int arc_offset_y = 0x7f04003e;

        public static final int arc_open_angle = 0x7f04003f;

        public static final int arc_progress = 0x7f040040;

        public static final int arc_progress_background = 0x7f040041;

        public static final int arc_progress_front = 0x7f040042;

        public static final int arc_rotate_angle = 0x7f040043;

        public static final int arc_shadow_radius = 0x7f040044;

        public static final int arc_thumb_color = 0x7f040045;

        public static final int arc_thumb_mode = 0x7f040046;

        public static final int arc_thumb_radius = 0x7f040047;

        public static final int arc_thumb_shadow_color = 0x7f040048;

        public static final int arc_thumb_shadow_radius = 0x7f040049;

        public static final int arc_thumb_width = 0x7f04004a;

        public static final int arc_width = 0x7f04004b;
    }

    public static final class id {
        private id() {}

        public static final int FILL = 0x7f090008;

        public static final int FILL_STROKE = 0x7f090009;

        public static final int STROKE = 0x7f090014;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] ArcSeekBar={
            2130968631, // styleable:arc_border_color
            2130968632, // styleable:arc_border_width
            2130968635, // styleable:arc_max
            2130968636, // styleable:arc_min
            2130968637, // styleable:arc_offset_x
            2130968638, // styleable:arc_offset_y
            2130968639, // styleable:arc_open_angle
            2130968640, // styleable:arc_progress
            2130968641, // styleable:arc_progress_background
            2130968642, // styleable:arc_progress_front
            2130968643, // styleable:arc_rotate_angle
            2130968644, // styleable:arc_shadow_radius
            2130968645, // styleable:arc_thumb_color
            2130968646, // styleable:arc_thumb_mode
            2130968647, // styleable:arc_thumb_radius
            2130968648, // styleable:arc_thumb_shadow_color
            2130968649, // styleable:arc_thumb_shadow_radius
            2130968650, // styleable:arc_thumb_width
            2130968651 // styleable:arc_width
        };

        public static final int ArcSeekBar_arc_border_color = 0;

        public static final int ArcSeekBar_arc_border_width = 1;

        public static final int ArcSeekBar_arc_max = 2;

        public static final int ArcSeekBar_arc_min = 3;

        public static final int ArcSeekBar_arc_offset_x = 4;

        public static final int ArcSeekBar_arc_offset_y = 5;

        public static final int ArcSeekBar_arc_open_angle = 6;

        public static final int ArcSeekBar_arc_progress = 7;

        public static final int ArcSeekBar_arc_progress_background = 8;

        public static final int ArcSeekBar_arc_progress_front = 9;

        public static final int ArcSeekBar_arc_rotate_angle = 10;

        public static final int ArcSeekBar_arc_shadow_radius = 11;

        public static final int ArcSeekBar_arc_thumb_color = 12;

        public static final int ArcSeekBar_arc_thumb_mode = 13;

        public static final int ArcSeekBar_arc_thumb_radius = 14;

        public static final int ArcSeekBar_arc_thumb_shadow_color = 15;

        public static final int ArcSeekBar_arc_thumb_shadow_radius = 16;

        public static final int ArcSeekBar_arc_thumb_width = 17;

        public static final int ArcSeekBar_arc_width = 18;
    }
}
