package com.m3839.sdk.paid;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int hykb_max_height = 0x7F020088;

        private attr() {
        }
    }

    public static final class drawable {
        public static int hkyb_keyboard_delete = 0x7F0600FC;
        public static int hykb_bg_anti_float_pop = 0x7F0600FD;
        public static int hykb_bg_check_bottom = 0x7F0600FE;
        public static int hykb_bg_check_btn = 0x7F0600FF;
        public static int hykb_bg_check_header = 0x7F060100;
        public static int hykb_bg_default_dialog = 0x7F060103;
        public static int hykb_bg_default_dialog_left_btn = 0x7F060104;
        public static int hykb_bg_default_dialog_right_btn = 0x7F060105;
        public static int hykb_bg_default_dialog_single_btn = 0x7F060106;
        public static int hykb_bg_disable_button = 0x7F060107;
        public static int hykb_bg_edit = 0x7F060108;
        public static int hykb_bg_enable_button = 0x7F060109;
        public static int hykb_bg_network_bad = 0x7F06010F;
        public static int hykb_bg_white_with_bottom_line = 0x7F060116;
        public static int hykb_icon_anti_close_grey = 0x7F060119;
        public static int hykb_icon_anti_switch_account = 0x7F06011A;
        public static int hykb_icon_check_item_default = 0x7F06011B;
        public static int hykb_icon_check_item_pass = 0x7F06011C;
        public static int hykb_icon_check_item_reject = 0x7F06011D;
        public static int hykb_icon_logo = 0x7F06011E;
        public static int hykb_keyboard_delete = 0x7F060131;
        public static int hykb_keyboard_delete_normal = 0x7F060132;
        public static int hykb_keyboard_delete_pressed = 0x7F060133;
        public static int hykb_logo = 0x7F060134;
        public static int hykb_switch_account = 0x7F060138;
        public static int hykb_switch_account_bg = 0x7F060139;
        public static int hykb_warm_tip_bg = 0x7F06013C;

        private drawable() {
        }
    }

    public static final class style {
        public static int CommonDlgBottomTheme = 0x7F0D00A4;
        public static int CommonDlgTheme = 0x7F0D00A5;

        private style() {
        }
    }

    public static final class string {
        public static int hykb_common_anti_dialog_close = 0x7F0C00C8;
        public static int hykb_common_anti_major = 0x7F0C00C9;
        public static int hykb_common_exit = 0x7F0C00CA;
        public static int hykb_common_login_exit_game = 0x7F0C00CB;
        public static int hykb_common_login_reset = 0x7F0C00CC;
        public static int hykb_common_login_switch = 0x7F0C00CD;
        public static int hykb_common_network_bad = 0x7F0C00CE;
        public static int hykb_common_network_bad_content = 0x7F0C00CF;
        public static int hykb_common_network_bad_tips = 0x7F0C00D0;
        public static int hykb_common_not_init = 0x7F0C00D1;
        public static int hykb_common_not_login = 0x7F0C00D2;
        public static int hykb_common_param_error = 0x7F0C00D3;
        public static int hykb_common_pay_dialog_close = 0x7F0C00D4;
        public static int hykb_common_pay_good = 0x7F0C00D5;
        public static int hykb_common_pay_good_long = 0x7F0C00D6;
        public static int hykb_common_pay_limit_dialog_close = 0x7F0C00D7;
        public static int hykb_common_pay_maintenance_close = 0x7F0C00D8;
        public static int hykb_common_pay_money = 0x7F0C00D9;
        public static int hykb_common_pay_money_long = 0x7F0C00DA;
        public static int hykb_common_pay_order_id = 0x7F0C00DB;
        public static int hykb_common_pay_order_id_long = 0x7F0C00DC;
        public static int hykb_common_pay_retry_dialog_close = 0x7F0C00DD;
        public static int hykb_common_server_exception = 0x7F0C00DE;
        public static int hykb_common_sever_error_content = 0x7F0C00DF;

        private string() {
        }
    }

    public static final class xml {
        public static int network_security_config = 0x7F0F0005;

        private xml() {
        }
    }

    public static final class layout {
        public static int hykb_anti_dialog_anti = 0x7F0900A7;
        public static int hykb_anti_dialog_real_name = 0x7F0900A8;
        public static int hykb_anti_float_pop = 0x7F0900A9;
        public static int hykb_common_dialog_abstract_body = 0x7F0900AA;
        public static int hykb_common_dialog_abstract_bottom = 0x7F0900AB;
        public static int hykb_common_dialog_abstract_web = 0x7F0900AC;
        public static int hykb_common_dialog_network_bad = 0x7F0900AD;
        public static int hykb_common_dialog_tip = 0x7F0900AE;
        public static int hykb_digit_keyboard = 0x7F0900AF;
        public static int hykb_widget_float_pop = 0x7F0900B8;
        public static int paid_activity_check = 0x7F0900C0;

        private layout() {
        }
    }

    public static final class styleable {
        public static int[] HykbMaxHeightView = {0x7F020088};
        public static int HykbMaxHeightView_hykb_max_height = 0;

        private styleable() {
        }
    }

    public static final class color {
        public static int hykb_black = 0x7F04004B;
        public static int hykb_gray = 0x7F04004C;
        public static int hykb_gray_dark = 0x7F04004D;
        public static int hykb_gray_light = 0x7F04004E;
        public static int hykb_green = 0x7F04004F;
        public static int hykb_green_dark = 0x7F040050;
        public static int hykb_white = 0x7F040053;

        private color() {
        }
    }

    public static final class id {
        public static int bettermovementmethod_highlight_background_span = 0x7F07014A;
        public static int bottom_layout = 0x7F07016A;
        public static int btn_check_download = 0x7F07016B;
        public static int btn_check_login = 0x7F07016C;
        public static int btn_check_purchase = 0x7F07016D;
        public static int btn_paste = 0x7F07016F;
        public static int btn_send = 0x7F070170;
        public static int cancel_txt = 0x7F070175;
        public static int common_dialog_web_webView = 0x7F070185;
        public static int confirm_txt = 0x7F070187;
        public static int content_txt = 0x7F07018D;
        public static int dialog_all_layout = 0x7F07019A;
        public static int dialog_bottom_layout = 0x7F07019B;
        public static int dialog_content_layout = 0x7F07019D;
        public static int divider_view = 0x7F07019F;
        public static int edit_input = 0x7F0701A8;
        public static int iv_check_app_item = 0x7F0701E1;
        public static int iv_check_network_item = 0x7F0701E2;
        public static int iv_check_purchase_item = 0x7F0701E3;
        public static int iv_check_user_item = 0x7F0701E4;
        public static int iv_close = 0x7F0701E5;
        public static int ll_container = 0x7F070214;
        public static int ll_input = 0x7F070218;
        public static int ll_switch_account = 0x7F07021C;
        public static int tip_txt = 0x7F0702BC;
        public static int title_txt = 0x7F0702C3;
        public static int tv_check_app = 0x7F0702E9;
        public static int tv_check_bottom_tip = 0x7F0702EA;
        public static int tv_check_network = 0x7F0702EB;
        public static int tv_check_purchase = 0x7F0702EC;
        public static int tv_check_user = 0x7F0702ED;
        public static int tv_detail = 0x7F0702F4;
        public static int tv_header = 0x7F0702FF;
        public static int tv_public_policy = 0x7F07030E;
        public static int tv_public_policy_tip = 0x7F07030F;
        public static int tv_switch_account = 0x7F070314;
        public static int tv_tip = 0x7F070319;
        public static int tv_warm_tip = 0x7F07031F;
        public static int webView = 0x7F07032F;

        private id() {
        }
    }
}
