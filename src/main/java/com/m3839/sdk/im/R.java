package com.m3839.sdk.im;

public final class R {
	private R() {}

	public static final class attr {
		public static int hykb_max_height = 2130837640;
		private attr() {}
	}

	public static final class drawable {
		public static int hkyb_keyboard_delete = 2131099900;
		public static int hykb_bg_anti_float_pop = 2131099901;
		public static int hykb_bg_default_dialog = 2131099907;
		public static int hykb_bg_default_dialog_left_btn = 2131099908;
		public static int hykb_bg_default_dialog_right_btn = 2131099909;
		public static int hykb_bg_default_dialog_single_btn = 2131099910;
		public static int hykb_bg_disable_button = 2131099911;
		public static int hykb_bg_edit = 2131099912;
		public static int hykb_bg_enable_button = 2131099913;
		public static int hykb_bg_network_bad = 2131099919;
		public static int hykb_icon_anti_close_grey = 2131099929;
		public static int hykb_icon_anti_switch_account = 2131099930;
		public static int hykb_keyboard_delete = 2131099953;
		public static int hykb_keyboard_delete_normal = 2131099954;
		public static int hykb_keyboard_delete_pressed = 2131099955;
		public static int hykb_switch_account = 2131099960;
		public static int hykb_switch_account_bg = 2131099961;
		public static int hykb_warm_tip_bg = 2131099964;
		private drawable() {}
	}

	public static final class id {
		public static int bettermovementmethod_highlight_background_span = 2131165514;
		public static int bottom_layout = 2131165546;
		public static int btn_paste = 2131165551;
		public static int btn_send = 2131165552;
		public static int cancel_txt = 2131165557;
		public static int common_dialog_web_webView = 2131165573;
		public static int confirm_txt = 2131165575;
		public static int content_txt = 2131165581;
		public static int dialog_all_layout = 2131165594;
		public static int dialog_bottom_layout = 2131165595;
		public static int dialog_content_layout = 2131165597;
		public static int divider_view = 2131165599;
		public static int edit_input = 2131165608;
		public static int iv_close = 2131165669;
		public static int ll_container = 2131165716;
		public static int ll_input = 2131165720;
		public static int ll_switch_account = 2131165724;
		public static int tip_txt = 2131165884;
		public static int title_txt = 2131165891;
		public static int tv_detail = 2131165940;
		public static int tv_public_policy = 2131165966;
		public static int tv_public_policy_tip = 2131165967;
		public static int tv_switch_account = 2131165972;
		public static int tv_tip = 2131165977;
		public static int tv_warm_tip = 2131165983;
		public static int webView = 2131165999;
		private id() {}
	}

	public static final class layout {
		public static int hykb_anti_dialog_anti = 2131296423;
		public static int hykb_anti_dialog_real_name = 2131296424;
		public static int hykb_anti_float_pop = 2131296425;
		public static int hykb_common_dialog_abstract_body = 2131296426;
		public static int hykb_common_dialog_abstract_bottom = 2131296427;
		public static int hykb_common_dialog_abstract_web = 2131296428;
		public static int hykb_common_dialog_network_bad = 2131296429;
		public static int hykb_common_dialog_tip = 2131296430;
		public static int hykb_digit_keyboard = 2131296431;
		public static int hykb_login_web_fragment = 2131296434;
		public static int hykb_widget_float_pop = 2131296440;
		private layout() {}
	}

	public static final class string {
		public static int hykb_common_anti_dialog_close = 2131493064;
		public static int hykb_common_anti_major = 2131493065;
		public static int hykb_common_exit = 2131493066;
		public static int hykb_common_login_exit_game = 2131493067;
		public static int hykb_common_login_reset = 2131493068;
		public static int hykb_common_login_switch = 2131493069;
		public static int hykb_common_network_bad = 2131493070;
		public static int hykb_common_network_bad_content = 2131493071;
		public static int hykb_common_network_bad_tips = 2131493072;
		public static int hykb_common_not_init = 2131493073;
		public static int hykb_common_not_login = 2131493074;
		public static int hykb_common_param_error = 2131493075;
		public static int hykb_common_pay_dialog_close = 2131493076;
		public static int hykb_common_pay_good = 2131493077;
		public static int hykb_common_pay_good_long = 2131493078;
		public static int hykb_common_pay_limit_dialog_close = 2131493079;
		public static int hykb_common_pay_maintenance_close = 2131493080;
		public static int hykb_common_pay_money = 2131493081;
		public static int hykb_common_pay_money_long = 2131493082;
		public static int hykb_common_pay_order_id = 2131493083;
		public static int hykb_common_pay_order_id_long = 2131493084;
		public static int hykb_common_pay_retry_dialog_close = 2131493085;
		public static int hykb_common_server_exception = 2131493086;
		public static int hykb_common_sever_error_content = 2131493087;
		private string() {}
	}

	public static final class style {
		public static int CommonDlgBottomTheme = 2131558564;
		public static int CommonDlgTheme = 2131558565;
		private style() {}
	}

	public static final class styleable {
		public static int HykbMaxHeightView_hykb_max_height;
		public static int[] HykbMaxHeightView = {2130837640};
		private styleable() {}
	}

	public static final class xml {
		public static int network_security_config = 2131689477;
		private xml() {}
	}
}
