package ca.evratec.wlednativeandroid;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int deviceListBackgroundColor = 0x7f030119;

        public static int deviceListOnBackgroundColor = 0x7f03011a;
    }

    public static final class color {
        private color() {}

        public static int ic_launcher_background = 0x7f050060;

        public static int ic_launcher_rgb_background = 0x7f050061;

        public static int md_theme_dark_background = 0x7f050084;

        public static int md_theme_dark_error = 0x7f050085;

        public static int md_theme_dark_errorContainer = 0x7f050086;

        public static int md_theme_dark_inverseOnSurface = 0x7f050087;

        public static int md_theme_dark_inversePrimary = 0x7f050088;

        public static int md_theme_dark_inverseSurface = 0x7f050089;

        public static int md_theme_dark_onBackground = 0x7f05008a;

        public static int md_theme_dark_onError = 0x7f05008b;

        public static int md_theme_dark_onErrorContainer = 0x7f05008c;

        public static int md_theme_dark_onPrimary = 0x7f05008d;

        public static int md_theme_dark_onPrimaryContainer = 0x7f05008e;

        public static int md_theme_dark_onSecondary = 0x7f05008f;

        public static int md_theme_dark_onSecondaryContainer = 0x7f050090;

        public static int md_theme_dark_onSurface = 0x7f050091;

        public static int md_theme_dark_onSurfaceVariant = 0x7f050092;

        public static int md_theme_dark_onTertiary = 0x7f050093;

        public static int md_theme_dark_onTertiaryContainer = 0x7f050094;

        public static int md_theme_dark_outline = 0x7f050095;

        public static int md_theme_dark_primary = 0x7f050096;

        public static int md_theme_dark_primaryContainer = 0x7f050097;

        public static int md_theme_dark_secondary = 0x7f050098;

        public static int md_theme_dark_secondaryContainer = 0x7f050099;

        public static int md_theme_dark_success = 0x7f05009a;

        public static int md_theme_dark_surface = 0x7f05009b;

        public static int md_theme_dark_surfaceVariant = 0x7f05009c;

        public static int md_theme_dark_tertiary = 0x7f05009d;

        public static int md_theme_dark_tertiaryContainer = 0x7f05009e;

        public static int md_theme_light_background = 0x7f05009f;

        public static int md_theme_light_error = 0x7f0500a0;

        public static int md_theme_light_errorContainer = 0x7f0500a1;

        public static int md_theme_light_inverseOnSurface = 0x7f0500a2;

        public static int md_theme_light_inversePrimary = 0x7f0500a3;

        public static int md_theme_light_inverseSurface = 0x7f0500a4;

        public static int md_theme_light_onBackground = 0x7f0500a5;

        public static int md_theme_light_onError = 0x7f0500a6;

        public static int md_theme_light_onErrorContainer = 0x7f0500a7;

        public static int md_theme_light_onPrimary = 0x7f0500a8;

        public static int md_theme_light_onPrimaryContainer = 0x7f0500a9;

        public static int md_theme_light_onSecondary = 0x7f0500aa;

        public static int md_theme_light_onSecondaryContainer = 0x7f0500ab;

        public static int md_theme_light_onSurface = 0x7f0500ac;

        public static int md_theme_light_onSurfaceVariant = 0x7f0500ad;

        public static int md_theme_light_onTertiary = 0x7f0500ae;

        public static int md_theme_light_onTertiaryContainer = 0x7f0500af;

        public static int md_theme_light_outline = 0x7f0500b0;

        public static int md_theme_light_primary = 0x7f0500b1;

        public static int md_theme_light_primaryContainer = 0x7f0500b2;

        public static int md_theme_light_secondary = 0x7f0500b3;

        public static int md_theme_light_secondaryContainer = 0x7f0500b4;

        public static int md_theme_light_success = 0x7f0500b5;

        public static int md_theme_light_surface = 0x7f0500b6;

        public static int md_theme_light_surfaceVariant = 0x7f0500b7;

        public static int md_theme_light_tertiary = 0x7f0500b8;

        public static int md_theme_light_tertiaryContainer = 0x7f0500b9;
    }

    public static final class drawable {
        private drawable() {}

        public static int _in1 = 0x7f070006;

        public static int akemi_018_teeth = 0x7f07005d;

        public static int audio = 0x7f07005e;

        public static int audioreactiveicon = 0x7f07005f;

        public static int baseline_battery_0_bar_24 = 0x7f070062;

        public static int baseline_battery_1_bar_24 = 0x7f070063;

        public static int baseline_battery_2_bar_24 = 0x7f070064;

        public static int baseline_battery_3_bar_24 = 0x7f070065;

        public static int baseline_battery_4_bar_24 = 0x7f070066;

        public static int baseline_battery_5_bar_24 = 0x7f070067;

        public static int baseline_battery_6_bar_24 = 0x7f070068;

        public static int baseline_battery_full_24 = 0x7f070069;

        public static int baseline_coffee_24 = 0x7f07006a;

        public static int baseline_download_24 = 0x7f07006b;

        public static int baseline_error_outline_24 = 0x7f07006c;

        public static int baseline_help_24 = 0x7f07006d;

        public static int baseline_update_24 = 0x7f07006e;

        public static int baseline_update_disabled_24 = 0x7f07006f;

        public static int baseline_visibility_24 = 0x7f070070;

        public static int baseline_wifi_find_24 = 0x7f070071;

        public static int five_in_one = 0x7f070081;

        public static int hypnotik_app_logo = 0x7f070082;

        public static int ic_baseline_router_24 = 0x7f070084;

        public static int ic_baseline_visibility_off_24 = 0x7f070085;

        public static int ic_twotone_check_circle_outline_24 = 0x7f070092;

        public static int no_device_found = 0x7f0700a9;

        public static int sync_icon = 0x7f0700b8;

        public static int twotone_signal_wifi_0_bar_24 = 0x7f0700bc;

        public static int twotone_signal_wifi_1_bar_24 = 0x7f0700bd;

        public static int twotone_signal_wifi_2_bar_24 = 0x7f0700be;

        public static int twotone_signal_wifi_3_bar_24 = 0x7f0700bf;

        public static int twotone_signal_wifi_4_bar_24 = 0x7f0700c0;

        public static int twotone_signal_wifi_connected_no_internet_0_24 = 0x7f0700c1;

        public static int wled_logo_akemi = 0x7f0700c2;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 0x7f0b001c;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher_monochrome = 0x7f0c0000;

        public static int ic_launcher_rgb = 0x7f0c0001;

        public static int ic_launcher_rgb_foreground = 0x7f0c0002;

        public static int ic_launcher_rgb_round = 0x7f0c0003;

        public static int no_device_found = 0x7f0c0004;
    }

    public static final class string {
        private string() {}

        public static int add = 0x7f0e001b;

        public static int add_a_device = 0x7f0e001c;

        public static int app_logo = 0x7f0e001e;

        public static int app_name = 0x7f0e001f;

        public static int are_you_sure = 0x7f0e0021;

        public static int automatically_discover_new_devices = 0x7f0e0022;

        public static int awkward_akemi_character = 0x7f0e0023;

        public static int battery_percentage = 0x7f0e0024;

        public static int beta = 0x7f0e0025;

        public static int cancel = 0x7f0e002f;

        public static int check_for_update = 0x7f0e0033;

        public static int checking_progress_update = 0x7f0e0034;

        public static int custom_name = 0x7f0e003a;

        public static int dark = 0x7f0e003b;

        public static int default_device_name = 0x7f0e003c;

        public static int delete = 0x7f0e003f;

        public static int deleting_device = 0x7f0e0040;

        public static int description_back_button = 0x7f0e0041;

        public static int description_menu_button = 0x7f0e0042;

        public static int device_ap_mode_detected = 0x7f0e0044;

        public static int device_ap_mode_detected_click = 0x7f0e0045;

        public static int device_is_hidden = 0x7f0e0046;

        public static int device_is_visible = 0x7f0e0047;

        public static int device_update_disclaimer_part1 = 0x7f0e0048;

        public static int device_update_disclaimer_part2 = 0x7f0e0049;

        public static int device_update_disclaimer_part3 = 0x7f0e004a;

        public static int discovering_devices = 0x7f0e004b;

        public static int done = 0x7f0e004c;

        public static int downloading_file = 0x7f0e004d;

        public static int downloading_version = 0x7f0e004e;

        public static int edit_device = 0x7f0e0050;

        public static int edit_device_with_name = 0x7f0e0051;

        public static int from_version_to_version = 0x7f0e0057;

        public static int help = 0x7f0e0058;

        public static int hidden_status = 0x7f0e0059;

        public static int hide_error = 0x7f0e005b;

        public static int hide_hidden_devices = 0x7f0e005c;

        public static int install = 0x7f0e0060;

        public static int install_update = 0x7f0e0061;

        public static int installing_update = 0x7f0e0062;

        public static int ip_address_or_url = 0x7f0e0063;

        public static int is_offline = 0x7f0e0064;

        public static int later = 0x7f0e0066;

        public static int leave_this_empty_to_use_the_device_name = 0x7f0e0067;

        public static int light = 0x7f0e0068;

        public static int listing_options = 0x7f0e0069;

        public static int network_status = 0x7f0e00dd;

        public static int no_compatible_version_found = 0x7f0e00de;

        public static int no_compatible_version_found_details = 0x7f0e00df;

        public static int ota_install_failed_device_locked = 0x7f0e00e2;

        public static int please_do_not_close_the_app_or_turn_off_the_device = 0x7f0e00e8;

        public static int please_enter_valid_value = 0x7f0e00e9;

        public static int please_enter_value = 0x7f0e00ea;

        public static int refresh_page = 0x7f0e00ee;

        public static int see_update_details = 0x7f0e00f0;

        public static int select_a_device_from_the_list = 0x7f0e00f1;

        public static int settings = 0x7f0e00f3;

        public static int show_error = 0x7f0e00f4;

        public static int show_hidden_devices = 0x7f0e00f5;

        public static int show_offline_devices_last = 0x7f0e00f6;

        public static int signal_strength = 0x7f0e00f7;

        public static int skip_this_version = 0x7f0e00f8;

        public static int stable = 0x7f0e00f9;

        public static int starting_up = 0x7f0e00fa;

        public static int support_me = 0x7f0e0100;

        public static int system_default = 0x7f0e0102;

        public static int theme = 0x7f0e0105;

        public static int unknown_error = 0x7f0e0108;

        public static int update_available = 0x7f0e0109;

        public static int update_channel = 0x7f0e010a;

        public static int update_completed = 0x7f0e010b;

        public static int update_failed = 0x7f0e010c;

        public static int updating = 0x7f0e010d;

        public static int version_v_num = 0x7f0e0110;

        public static int you_dont_have_any_visible_devices = 0x7f0e0111;

        public static int your_device_is_up_to_date = 0x7f0e0112;
    }

    public static final class style {
        private style() {}

        public static int Theme_App_Starting = 0x7f0f01b6;

        public static int Theme_WLEDNativeAndroid = 0x7f0f0207;
    }

    public static final class xml {
        private xml() {}

        public static int locales_config = 0x7f110000;
    }
}
