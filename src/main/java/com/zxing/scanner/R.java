package com.zxing.scanner;

public final class R {

    public static final class drawable {
        public static final int scan_corner_bottom_left   = 0x7f020081;
        public static final int scan_corner_bottom_right  = 0x7f020082;
        public static final int scan_corner_top_left      = 0x7f020083;
        public static final int scan_corner_top_right     = 0x7f020084;
        public static final int scan_laser                = 0x7f020085;
        public static final int scanner_back_icon         = 0x7f020086;
    }

    public static final class string {
        public static final int scanner_scan              = 0x7f0900ea;
        public static final int top_hint                  = 0x7f090110;
        public static final int button_ok                 = 0x7f09006e;
        public static final int msg_camera_framework_bug  = 0x7f0900cb;
    }

    public static final class color {
        public static final int black_overlay             = 0x7f0e0013;
        public static final int capture_text_cover_bg     = 0x7f0e001f;
        public static final int contents_text             = 0x7f0e0027;
        public static final int encode_view               = 0x7f0e003c;
        public static final int possible_result_points    = 0x7f0e0061;
        public static final int result_minor_text          = 0x7f0e0075;
        public static final int result_points             = 0x7f0e0076;
        public static final int result_text               = 0x7f0e0077;
        public static final int result_view               = 0x7f0e0078;
        public static final int viewfinder_laser          = 0x7f0e0089;
        public static final int viewfinder_mask           = 0x7f0e008a;
        public static final int seek_bar_text             = 0x7f0e007f;
        public static final int status_text               = 0x7f0e0082;
        public static final int transparent               = 0x7f0e0087;
    }

    public static final class id {
        public static final int search_book_contents_failed      = 0x7f100015;
        public static final int auto_focus                       = 0x7f100008;
        public static final int restart_preview                  = 0x7f100013;
        public static final int return_scan_result               = 0x7f100014;
        public static final int search_book_contents_succeeded   = 0x7f100016;
        public static final int launch_product_query             = 0x7f10000e;
        public static final int decode                           = 0x7f100009;
        public static final int decode_failed                    = 0x7f10000a;
        public static final int decode_succeeded                 = 0x7f10000b;
        public static final int quit                             = 0x7f100012;
        public static final int capture_preview_view             = 0x7f100229;
        public static final int capture_viewfinder_view          = 0x7f10022a;
        public static final int scan_back                        = 0x7f10022b;
        public static final int capture_frame                    = 0x7f100228;
        public static final int capture_top_hint                 = 0x7f10022c;

    }

    public static final class layout {
        public static final int capture                          = 0x7f040063;
    }
    public static final class raw {
        public static final int beep				= 0x7f080000;
    }
}
