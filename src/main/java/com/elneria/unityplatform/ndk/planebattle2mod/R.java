package com.elneria.unityplatform.ndk.planebattle2mod;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int egame_btn_close_selector=0x7f020000;
        public static final int egame_btn_more_app_selector=0x7f020001;
        public static final int egame_btn_more_game_selector=0x7f020002;
        public static final int egame_buoy_selector=0x7f020003;
        public static final int egame_picture_default=0x7f020004;
        public static final int egame_pop_bg=0x7f020005;
        public static final int egame_pop_buoy_normal=0x7f020006;
        public static final int egame_pop_buoy_press=0x7f020007;
        public static final int egame_pop_button_close_normal=0x7f020008;
        public static final int egame_pop_button_close_press=0x7f020009;
        public static final int egame_pop_button_more_app_normal=0x7f02000a;
        public static final int egame_pop_button_more_app_press=0x7f02000b;
        public static final int egame_pop_button_more_game_normal=0x7f02000c;
        public static final int egame_pop_button_more_game_press=0x7f02000d;
        public static final int egame_sdk_btn_close_selector=0x7f02000e;
        public static final int egame_sdk_btn_green_selector=0x7f02000f;
        public static final int egame_sdk_btn_grey_selector=0x7f020010;
        public static final int egame_sdk_egame_logo=0x7f020011;
        public static final int egame_sdk_icon_arrow_right=0x7f020012;
        public static final int egame_sdk_icon_pay_alipay=0x7f020013;
        public static final int egame_sdk_icon_pay_more=0x7f020014;
        public static final int egame_sdk_icon_pay_phone=0x7f020015;
        public static final int egame_sdk_list_item_selector=0x7f020016;
        public static final int egame_sdk_popup_btn_close_normal=0x7f020017;
        public static final int egame_sdk_popup_btn_close_pressed=0x7f020018;
        public static final int egame_sdk_popup_btn_green_normal=0x7f020019;
        public static final int egame_sdk_popup_btn_green_pressed=0x7f02001a;
        public static final int egame_sdk_popup_btn_grey_normal=0x7f02001b;
        public static final int egame_sdk_popup_btn_grey_pressed=0x7f02001c;
        public static final int egame_sdk_popup_dotted_line=0x7f02001d;
        public static final int egame_sdk_popup_import_box=0x7f02001e;
        public static final int egame_sdk_popup_loading=0x7f02001f;
        public static final int egame_sdk_popup_orange_bg=0x7f020020;
        public static final int egame_sdk_popup_parting=0x7f020021;
        public static final int egame_sdk_popup_title=0x7f020022;
        public static final int egame_sdk_popup_white_bg=0x7f020023;
        public static final int egame_sdk_pressed=0x7f020024;
        public static final int egame_sdk_progress_loading_style=0x7f020025;
        public static final int ic_launcher=0x7f020026;
        public static final int icon=0x7f020027;
    }
    
    public static final class id {
        public static final int alipay=0x7f07001b;
        public static final int alipay_layout=0x7f07002e;
        public static final int close=0x7f070001;
        public static final int confirm=0x7f070016;
        public static final int custom_service=0x7f070037;
        public static final int egame_client=0x7f070002;
        public static final int eggstore=0x7f070003;
        public static final int emptydata=0x7f07000a;
        public static final int error_text=0x7f070008;
        public static final int fee_info_layout=0x7f070010;
        public static final int fee_tip=0x7f070015;
        public static final int fee_two_layout=0x7f07001d;
        public static final int game_name_text=0x7f070011;
        public static final int icon_alipay=0x7f07002f;
        public static final int icon_more=0x7f070033;
        public static final int icon_phone=0x7f07002b;
        public static final int image=0x7f07000d;
        public static final int image1=0x7f07000b;
        public static final int image2=0x7f07000c;
        public static final int input=0x7f070020;
        public static final int line=0x7f070036;
        public static final int list=0x7f070004;
        public static final int list_layout=0x7f070029;
        public static final int loaderror=0x7f070007;
        public static final int loading=0x7f070005;
        public static final int logo=0x7f07000e;
        public static final int more_layout=0x7f070032;
        public static final int morepay=0x7f07001c;
        public static final int number_cancel=0x7f070023;
        public static final int number_layout=0x7f07001f;
        public static final int number_pay=0x7f070022;
        public static final int number_tip=0x7f070021;
        public static final int one_cancel=0x7f070019;
        public static final int one_confirm=0x7f070018;
        public static final int one_confirm_btn_layout=0x7f070017;
        public static final int other_pay_layout=0x7f07001a;
        public static final int progress=0x7f070006;
        public static final int progress_layout=0x7f070024;
        public static final int progress_tip=0x7f070025;
        public static final int result_tip=0x7f070027;
        public static final int retry=0x7f070009;
        public static final int return_game=0x7f070028;
        public static final int sms_layout=0x7f07002a;
        public static final int text=0x7f070000;
        public static final int text1_alipay=0x7f070031;
        public static final int text1_more=0x7f070035;
        public static final int text1_phone=0x7f07002d;
        public static final int text_alipay=0x7f070030;
        public static final int text_more=0x7f070034;
        public static final int text_phone=0x7f07002c;
        public static final int tip_layout=0x7f070026;
        public static final int title=0x7f07000f;
        public static final int tools_desc_text=0x7f070014;
        public static final int tools_name_text=0x7f070012;
        public static final int tools_price_text=0x7f070013;
        public static final int two_tip=0x7f07001e;
    }
    public static final class layout {
        public static final int dialog=0x7f030000;
        public static final int egame_more_game_landscape=0x7f030001;
        public static final int egame_more_game_landscape_item=0x7f030002;
        public static final int egame_more_game_portrait=0x7f030003;
        public static final int egame_more_game_portrait_item=0x7f030004;
        public static final int egame_sdk_fee_layout=0x7f030005;
        public static final int main=0x7f030006;
    }
    
    public static final class raw {
        public static final int achievement=0x7f040000;
        public static final int big_spaceship_flying=0x7f040001;
        public static final int bullet=0x7f040002;
        public static final int button=0x7f040003;
        public static final int daojishi=0x7f040004;
        public static final int enemy1_down=0x7f040005;
        public static final int enemy2_down=0x7f040006;
        public static final int enemy3_down=0x7f040007;
        public static final int game=0x7f040008;
        public static final int game_over=0x7f040009;
        public static final int get_bomb=0x7f04000a;
        public static final int get_coin=0x7f04000b;
        public static final int get_double_laser=0x7f04000c;
        public static final int laser=0x7f04000d;
        public static final int out_porp=0x7f04000e;
        public static final int shield=0x7f04000f;
        public static final int use_bomb=0x7f040010;
        public static final int warning=0x7f040011;
    }
    
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050003;
        public static final int hello=0x7f050004;
        public static final int hello_world=0x7f050002;
        public static final int upay_app_name=0x7f050000;
    }
    
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int Transparent=0x7f060002;
    }
}
