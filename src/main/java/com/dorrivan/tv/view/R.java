package com.dorrivan.tv.view;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131034145;
        public static int card_bg = 2131034156;
        public static int purple_200 = 2131034193;
        public static int purple_500 = 2131034194;
        public static int purple_700 = 2131034195;
        public static int teal_200 = 2131034208;
        public static int teal_700 = 2131034209;
        public static int white = 2131034212;

        private color() {}
    }

    public static final class drawable {
        public static int bg_no_signal = 2131165264;
        public static int ic_launcher_background = 2131165279;
        public static int ic_launcher_foreground = 2131165280;
        public static int launcher_card_bg_topic_4 = 2131165281;
        public static int launcher_cb_s = 2131165282;
        public static int launcher_signal_s = 2131165283;

        private drawable() {}
    }

    public static final class id {
        public static int cv_list_signal = 2131230795;
        public static int cv_tv_view = 2131230796;
        public static int icon = 2131230812;
        public static int list_signal = 2131230824;
        public static int name = 2131230828;
        public static int no_signal_layout = 2131230830;
        public static int root_layout = 2131230846;
        public static int tap = 2131230888;
        public static int tv_view = 2131230899;

        private id() {}
    }

    public static final class layout {
        public static int activity_preview = 2131427356;
        public static int item_launcher_signal = 2131427360;
        public static int view_signal_preview = 2131427371;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_cb_close = 2131492864;
        public static int ic_cb_open = 2131492865;
        public static int ic_launcher = 2131492866;
        public static int ic_launcher_round = 2131492867;
        public static int signal_icon_av = 2131492868;
        public static int signal_icon_dp = 2131492869;
        public static int signal_icon_hdmi = 2131492870;
        public static int signal_icon_ops = 2131492871;
        public static int signal_icon_typec = 2131492872;
        public static int signal_icon_vga = 2131492873;
        public static int signal_icon_yp = 2131492874;
        public static int signal_preview_icon_av = 2131492875;
        public static int signal_preview_icon_dp = 2131492876;
        public static int signal_preview_icon_hdmi = 2131492877;
        public static int signal_preview_icon_ops = 2131492878;
        public static int signal_preview_icon_typec = 2131492879;
        public static int signal_preview_icon_vga = 2131492880;
        public static int signal_preview_icon_yp = 2131492881;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131558428;
        public static int no_signal = 2131558436;

        private string() {}
    }

    public static final class style {
        public static int Theme_TVView = 2131624206;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2131755008;
        public static int data_extraction_rules = 2131755009;

        private xml() {}
    }
}
