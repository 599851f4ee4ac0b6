package com.netease.ntunisdk;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int ic_launcher = 0x7f02015e;
        public static final int egame_sdk_popup_btn_close_pressed = 0x7f020151;
        public static final int egame_sdk_popup_btn_close_normal = 0x7f020150;
        public static final int egame_sdk_icon_pay_more = 0x7f02014e;
        public static final int egame_sdk_popup_white_bg = 0x7f02015c;
        public static final int egame_sdk_popup_parting = 0x7f02015a;
        public static final int egame_sdk_icon_pay_phone = 0x7f02014f;
        public static final int egame_sdk_icon_pay_alipay = 0x7f02014d;
        public static final int egame_sdk_popup_import_box = 0x7f020157;
        public static final int egame_sdk_popup_btn_green_normal = 0x7f020152;
        public static final int egame_sdk_icon_arrow_right = 0x7f02014c;
        public static final int egame_sdk_popup_loading = 0x7f020158;
        public static final int egame_sdk_popup_title = 0x7f02015b;
        public static final int egame_sdk_popup_btn_grey_normal = 0x7f020154;
        public static final int egame_sdk_egame_logo = 0x7f02014b;
        public static final int egame_sdk_progress_loading_style = 0x7f02014a;
        public static final int egame_sdk_btn_grey_selector = 0x7f020148;
        public static final int egame_sdk_pressed = 0x7f02015d;
        public static final int egame_sdk_btn_close_selector = 0x7f020146;
        public static final int egame_sdk_btn_green_selector = 0x7f020147;
        public static final int egame_sdk_popup_btn_grey_pressed = 0x7f020155;
        public static final int egame_sdk_popup_btn_green_pressed = 0x7f020153;
        public static final int egame_sdk_list_item_selector = 0x7f020149;
        public static final int egame_sdk_popup_dotted_line = 0x7f020156;
        public static final int egame_sdk_popup_orange_bg = 0x7f020159;
    }

    public static final class layout {

        public static final int egame_sdk_fee_layout = 0x7f03005a;
    }

    public static final class id {

        public static final int one_cancel = 0x7f0501a3;
        public static final int progress_layout = 0x7f0501ae;
        public static final int other_pay_layout = 0x7f0501a4;
        public static final int one_confirm_btn_layout = 0x7f0501a1;
        public static final int game_name_text = 0x7f05019b;
        public static final int fee_two_layout = 0x7f0501a7;
        public static final int confirm = 0x7f0501a0;
        public static final int more_layout = 0x7f0501bd;
        public static final int list_layout = 0x7f0501b4;
        public static final int fee_info_layout = 0x7f05019a;
        public static final int custom_service = 0x7f0501c2;
        public static final int icon_more = 0x7f0501be;
        public static final int tools_name_text = 0x7f05019c;
        public static final int alipay = 0x7f0501a5;
        public static final int number_layout = 0x7f0501a9;
        public static final int icon_alipay = 0x7f0501ba;
        public static final int morepay = 0x7f0501a6;
        public static final int logo = 0x7f050198;
        public static final int tools_price_text = 0x7f05019d;
        public static final int fee_tip = 0x7f05019f;
        public static final int one_confirm = 0x7f0501a2;
        public static final int close = 0x7f050199;
        public static final int alipay_layout = 0x7f0501b9;
        public static final int number_cancel = 0x7f0501ad;
        public static final int return_game = 0x7f0501b3;
        public static final int number_pay = 0x7f0501ac;
        public static final int icon_phone = 0x7f0501b6;
        public static final int tip_layout = 0x7f0501b1;
        public static final int tools_desc_text = 0x7f05019e;
        public static final int text_phone = 0x7f0501b7;
        public static final int sms_layout = 0x7f0501b5;
        public static final int line = 0x7f0501c1;
        public static final int result_tip = 0x7f0501b2;
        public static final int number_tip = 0x7f0501ab;
        public static final int progress_tip = 0x7f0501b0;
        public static final int text_more = 0x7f0501bf;
        public static final int progress = 0x7f0501af;
        public static final int text1_more = 0x7f0501c0;
        public static final int text1_phone = 0x7f0501b8;
        public static final int input = 0x7f0501aa;
        public static final int two_tip = 0x7f0501a8;
        public static final int title = 0x7f050122;
        public static final int text_alipay = 0x7f0501bb;
        public static final int text1_alipay = 0x7f0501bc;
    }
}
