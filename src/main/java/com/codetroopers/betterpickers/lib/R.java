package com.codetroopers.betterpickers.lib;

public final class R {
    private R() {}

    public static final class array {
        public static final int backup_country_codes = 0x7f030001;
        public static final int backup_country_names = 0x7f030002;
        public static final int recurrence_freq = 0x7f03000b;
        public static final int repeat_by_nth_fri = 0x7f03000c;
        public static final int repeat_by_nth_mon = 0x7f03000d;
        public static final int repeat_by_nth_sat = 0x7f03000e;
        public static final int repeat_by_nth_sun = 0x7f03000f;
        public static final int repeat_by_nth_thurs = 0x7f030010;
        public static final int repeat_by_nth_tues = 0x7f030011;
        public static final int repeat_by_nth_wed = 0x7f030012;
        public static final int timezone_rename_ids = 0x7f030014;
        public static final int timezone_rename_labels = 0x7f030015;

        private array() {}
    }

    public static final class attr {
        public static final int bpAmPmCircleColor = 0x7f040042;
        public static final int bpAmPmTextColor = 0x7f040043;
        public static final int bpBodyBackgroundColor = 0x7f040044;
        public static final int bpBodySelectedTextColor = 0x7f040045;
        public static final int bpBodySpecialTextColor = 0x7f040046;
        public static final int bpBodyUnselectedTextColor = 0x7f040047;
        public static final int bpButtonBackground = 0x7f040048;
        public static final int bpButtonsBackgroundColor = 0x7f040049;
        public static final int bpButtonsTextColor = 0x7f04004a;
        public static final int bpCheckIcon = 0x7f04004b;
        public static final int bpDeleteIcon = 0x7f04004c;
        public static final int bpDialogBackground = 0x7f04004d;
        public static final int bpDisabledDayBackgroundColor = 0x7f04004e;
        public static final int bpDisabledDayTextColor = 0x7f04004f;
        public static final int bpDividerColor = 0x7f040050;
        public static final int bpHeaderBackgroundColor = 0x7f040051;
        public static final int bpHeaderSelectedTextColor = 0x7f040052;
        public static final int bpHeaderUnselectedTextColor = 0x7f040053;
        public static final int bpKeyBackground = 0x7f040054;
        public static final int bpKeyboardIndicatorColor = 0x7f040055;
        public static final int bpPreHeaderBackgroundColor = 0x7f040056;
        public static final int bpRadialBackgroundColor = 0x7f040057;
        public static final int bpRadialPointerAlpha = 0x7f040058;
        public static final int bpRadialPointerColor = 0x7f040059;
        public static final int bpRadialTextColor = 0x7f04005a;
        public static final int bpSwitchMinWidth = 0x7f04005b;
        public static final int bpSwitchPadding = 0x7f04005c;
        public static final int bpSwitchPreferenceStyle = 0x7f04005d;
        public static final int bpSwitchStyle = 0x7f04005e;
        public static final int bpSwitchTextAppearance = 0x7f04005f;
        public static final int bpTextColor = 0x7f040060;
        public static final int bpTextOff = 0x7f040061;
        public static final int bpTextOn = 0x7f040062;
        public static final int bpThumb = 0x7f040063;
        public static final int bpThumbTextPadding = 0x7f040064;
        public static final int bpTitleColor = 0x7f040065;
        public static final int bpTitleDividerColor = 0x7f040066;
        public static final int bpTrack = 0x7f040067;

        private attr() {}
    }

    public static final class color {
        public static final int ampm_text_color = 0x7f06002a;
        public static final int bpBlue = 0x7f060040;
        public static final int bpBlue_focused = 0x7f060041;
        public static final int bpDark_gray = 0x7f060042;
        public static final int bpDarker_blue = 0x7f060043;
        public static final int bpDarker_red = 0x7f060044;
        public static final int bpGreen = 0x7f060045;
        public static final int bpLight_gray = 0x7f060046;
        public static final int bpLine_background = 0x7f060047;
        public static final int bpLine_dark = 0x7f060048;
        public static final int bpRed = 0x7f060049;
        public static final int bpRed_focused = 0x7f06004a;
        public static final int bpTransparent = 0x7f06004b;
        public static final int bpTransparent_black = 0x7f06004c;
        public static final int bpWhite = 0x7f06004d;
        public static final int bp_disabled_day = 0x7f06004e;
        public static final int bpblack = 0x7f06004f;
        public static final int calendar_header = 0x7f060058;
        public static final int calendar_selected_date_text = 0x7f060059;
        public static final int circle_background = 0x7f06005c;
        public static final int date_picker_selector = 0x7f060061;
        public static final int date_picker_text_disabled = 0x7f060062;
        public static final int date_picker_text_normal = 0x7f060063;
        public static final int date_picker_view_animator = 0x7f060064;
        public static final int date_picker_year_selector = 0x7f060065;
        public static final int default_button_background_dark = 0x7f060066;
        public static final int default_button_background_light = 0x7f060067;
        public static final int default_button_background_pressed_dark = 0x7f060068;
        public static final int default_button_background_pressed_light = 0x7f060069;
        public static final int default_divider_color_dark = 0x7f06006a;
        public static final int default_divider_color_light = 0x7f06006b;
        public static final int default_keyboard_indicator_color_dark = 0x7f06006c;
        public static final int default_keyboard_indicator_color_light = 0x7f06006d;
        public static final int default_text_color_holo_dark = 0x7f06006f;
        public static final int default_text_color_holo_dark_disabled = 0x7f060070;
        public static final int default_text_color_holo_light = 0x7f060071;
        public static final int default_text_color_holo_light_disabled = 0x7f060072;
        public static final int dialog_text_color_holo_dark = 0x7f060073;
        public static final int dialog_text_color_holo_light = 0x7f060074;
        public static final int done_disabled_dark = 0x7f060079;
        public static final int done_text_color = 0x7f06007a;
        public static final int done_text_color_dark = 0x7f06007b;
        public static final int done_text_color_dark_disabled = 0x7f06007c;
        public static final int done_text_color_dark_normal = 0x7f06007d;
        public static final int done_text_color_disabled = 0x7f06007e;
        public static final int done_text_color_normal = 0x7f06007f;
        public static final int neutral_pressed = 0x7f0600be;
        public static final int numbers_text_color = 0x7f0600c3;
        public static final int radial_gray_light = 0x7f0600d5;
        public static final int recurrence_bubble_text_color = 0x7f0600d7;
        public static final int recurrence_bubble_text_normal = 0x7f0600d8;
        public static final int recurrence_picker_background = 0x7f0600d9;
        public static final int recurrence_spinner_text_color = 0x7f0600da;

        private color() {}
    }

    public static final class dimen {
        public static final int ampm_label_size = 0x7f070055;
        public static final int ampm_left_padding = 0x7f070056;
        public static final int body_font_padding = 0x7f070058;
        public static final int bp_material_button_height = 0x7f07005a;
        public static final int bp_material_button_minwidth = 0x7f07005b;
        public static final int bp_material_button_textpadding_horizontal = 0x7f07005c;
        public static final int bp_material_button_textsize = 0x7f07005d;
        public static final int date_picker_component_width = 0x7f070066;
        public static final int date_picker_header_height = 0x7f070067;
        public static final int date_picker_header_text_size = 0x7f070068;
        public static final int date_picker_view_animator_height = 0x7f070069;
        public static final int date_viewpager_height = 0x7f07006a;
        public static final int day_number_select_circle_radius = 0x7f07006b;
        public static final int day_number_size = 0x7f07006c;
        public static final int dialog_body_height = 0x7f07006d;
        public static final int dialog_body_width = 0x7f07006e;
        public static final int dialog_button_font_size = 0x7f07006f;
        public static final int dialog_height = 0x7f070070;
        public static final int dialpad_font_size = 0x7f070071;
        public static final int dialpad_font_size_ampm = 0x7f070072;
        public static final int done_button_height = 0x7f070075;
        public static final int done_label_size = 0x7f070076;
        public static final int extra_time_label_margin = 0x7f070077;
        public static final int footer_height = 0x7f07007b;
        public static final int header_height = 0x7f07007d;
        public static final int label_font_size = 0x7f070088;
        public static final int left_side_width = 0x7f070089;
        public static final int medium_date_font_size = 0x7f07008a;
        public static final int medium_expiration_font_size = 0x7f07008b;
        public static final int medium_font_padding = 0x7f07008c;
        public static final int medium_font_size = 0x7f07008d;
        public static final int medium_font_size_header = 0x7f07008e;
        public static final int medium_font_size_hms = 0x7f07008f;
        public static final int minimum_margin_sides = 0x7f070091;
        public static final int minimum_margin_top_bottom = 0x7f070092;
        public static final int month_day_label_text_size = 0x7f070093;
        public static final int month_label_size = 0x7f070094;
        public static final int month_list_item_header_height = 0x7f070095;
        public static final int month_list_item_padding = 0x7f070096;
        public static final int month_list_item_size = 0x7f070097;
        public static final int month_select_circle_radius = 0x7f070098;
        public static final int picker_dimen = 0x7f0700a8;
        public static final int recurrence_picker_height = 0x7f0700b1;
        public static final int recurrence_picker_width = 0x7f0700b2;
        public static final int selected_calendar_layout_height = 0x7f0700b3;
        public static final int selected_date_day_size = 0x7f0700b4;
        public static final int selected_date_month_size = 0x7f0700b5;
        public static final int selected_date_year_size = 0x7f0700b6;
        public static final int separator_padding = 0x7f0700b8;
        public static final int tablet_dialpad_font_size = 0x7f0700c5;
        public static final int tablet_dialpad_font_size_ampm = 0x7f0700c6;
        public static final int time_label_right_padding = 0x7f0700c8;
        public static final int time_label_size = 0x7f0700c9;
        public static final int timer_padding_left = 0x7f0700ca;
        public static final int year_label_height = 0x7f0700d3;
        public static final int year_label_text_size = 0x7f0700d4;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bp_material_button_background = 0x7f080059;
        public static final int bp_material_button_selected = 0x7f08005a;
        public static final int bp_material_key_background = 0x7f08005b;
        public static final int button_background_dark = 0x7f080064;
        public static final int button_background_light = 0x7f080065;
        public static final int dialog_full_holo_dark = 0x7f08006d;
        public static final int dialog_full_holo_light = 0x7f08006e;
        public static final int done_background_color = 0x7f080072;
        public static final int done_background_color_dark = 0x7f080073;
        public static final int edit_text_holo_light = 0x7f080077;
        public static final int ic_backspace_dark = 0x7f080085;
        public static final int ic_backspace_disabled_dark = 0x7f080086;
        public static final int ic_backspace_disabled_light = 0x7f080087;
        public static final int ic_backspace_light = 0x7f080088;
        public static final int ic_backspace_normal_dark = 0x7f080089;
        public static final int ic_backspace_normal_light = 0x7f08008a;
        public static final int ic_check_dark = 0x7f08008b;
        public static final int ic_check_dark_disabled = 0x7f08008c;
        public static final int ic_check_light = 0x7f08008d;
        public static final int ic_check_light_disabled = 0x7f08008e;
        public static final int ic_check_normal_dark = 0x7f08008f;
        public static final int ic_check_normal_light = 0x7f080090;
        public static final int ic_clear_search_holo_light = 0x7f080091;
        public static final int ic_recurrence_bubble_disabled = 0x7f080098;
        public static final int ic_recurrence_bubble_fill = 0x7f080099;
        public static final int ic_recurrence_bubble_outline = 0x7f08009a;
        public static final int ic_recurrence_bubble_outline_disabled = 0x7f08009b;
        public static final int ic_search_holo_light = 0x7f08009d;
        public static final int item_background_holo_light = 0x7f0800a4;
        public static final int key_background_dark = 0x7f0800a5;
        public static final int key_background_light = 0x7f0800a6;
        public static final int list_focused_holo = 0x7f0800ac;
        public static final int list_longpressed_holo_light = 0x7f0800ad;
        public static final int list_pressed_holo_light = 0x7f0800ae;
        public static final int list_selector_background_transition_holo_light = 0x7f0800af;
        public static final int list_selector_disabled_holo_light = 0x7f0800b0;
        public static final int mdtp_material_button_selected = 0x7f0800b2;
        public static final int recurrence_bubble_fill = 0x7f0800db;
        public static final int spinner_background_holo_light = 0x7f0800e4;
        public static final int spinner_default_holo_light = 0x7f0800e5;
        public static final int spinner_disabled_holo_light = 0x7f0800e6;
        public static final int spinner_focused_holo_light = 0x7f0800e7;
        public static final int spinner_pressed_holo_light = 0x7f0800e8;
        public static final int textfield_activated_holo_light = 0x7f0800f4;
        public static final int textfield_default_holo_light = 0x7f0800f5;
        public static final int textfield_disabled_focused_holo_light = 0x7f0800f6;
        public static final int textfield_disabled_holo_light = 0x7f0800f7;
        public static final int textfield_focused_holo_light = 0x7f0800f8;

        private drawable() {}
    }

    public static final class id {
        public static final int ampm_hitspace = 0x7f09004b;
        public static final int ampm_label = 0x7f09004c;
        public static final int animator = 0x7f09004e;
        public static final int cancel_button = 0x7f090077;
        public static final int center_view = 0x7f09007d;
        public static final int clear_search = 0x7f090097;
        public static final int date = 0x7f0900a7;
        public static final int date_keyboard = 0x7f0900a9;
        public static final int date_month_int = 0x7f0900aa;
        public static final int date_picker = 0x7f0900ab;
        public static final int date_picker_day = 0x7f0900ac;
        public static final int date_picker_header = 0x7f0900ad;
        public static final int date_picker_month = 0x7f0900ae;
        public static final int date_picker_month_and_day = 0x7f0900af;
        public static final int date_picker_year = 0x7f0900b0;
        public static final int date_text = 0x7f0900b1;
        public static final int day_picker_selected_date_layout = 0x7f0900b2;
        public static final int decimal = 0x7f0900b5;
        public static final int decimal_separator = 0x7f0900b6;
        public static final int delete = 0x7f0900b9;
        public static final int divider = 0x7f0900d4;
        public static final int done_button = 0x7f0900d5;
        public static final int empty_item = 0x7f0900df;
        public static final int endCount = 0x7f0900e1;
        public static final int endDate = 0x7f0900e2;
        public static final int endGroup = 0x7f0900e3;
        public static final int endSpinner = 0x7f0900e4;
        public static final int error = 0x7f0900e6;
        public static final int expiration_picker = 0x7f0900e9;
        public static final int expiration_seperator = 0x7f0900ea;
        public static final int first = 0x7f0900ef;
        public static final int fourth = 0x7f0900f2;
        public static final int freqSpinner = 0x7f0900f4;
        public static final int header = 0x7f0900fb;
        public static final int hms_picker = 0x7f0900fc;
        public static final int hms_text = 0x7f0900fd;
        public static final int horizontal_scroll_view = 0x7f090100;
        public static final int hour_space = 0x7f090101;
        public static final int hours = 0x7f090102;
        public static final int hours_label = 0x7f090103;
        public static final int hours_ones = 0x7f090104;
        public static final int hours_seperator = 0x7f090105;
        public static final int hours_tens = 0x7f090106;
        public static final int interval = 0x7f090113;
        public static final int intervalGroup = 0x7f090114;
        public static final int intervalPostText = 0x7f090115;
        public static final int intervalPreText = 0x7f090116;
        public static final int key_left = 0x7f09011b;
        public static final int key_middle = 0x7f09011c;
        public static final int key_right = 0x7f09011d;
        public static final int keyboard_indicator = 0x7f09011e;
        public static final int keyboard_pager = 0x7f09011f;
        public static final int label = 0x7f090122;
        public static final int location = 0x7f09012f;
        public static final int minus_label = 0x7f090135;
        public static final int minutes = 0x7f090136;
        public static final int minutes_label = 0x7f090137;
        public static final int minutes_ones = 0x7f090138;
        public static final int minutes_space = 0x7f090139;
        public static final int minutes_tens = 0x7f09013a;
        public static final int month = 0x7f09013d;
        public static final int monthGroup = 0x7f09013e;
        public static final int month_text_view = 0x7f09013f;
        public static final int number = 0x7f090149;
        public static final int number_picker = 0x7f09014b;
        public static final int number_text = 0x7f09014c;
        public static final int number_view_container = 0x7f09014d;
        public static final int numbers_key = 0x7f09014e;
        public static final int ok_cancel_buttons_layout = 0x7f090151;
        public static final int options = 0x7f090154;
        public static final int postEndCount = 0x7f09015d;
        public static final int repeatMonthlyByNthDayOfMonth = 0x7f090173;
        public static final int repeatMonthlyByNthDayOfTheWeek = 0x7f090174;
        public static final int repeat_switch = 0x7f090175;
        public static final int searchBox = 0x7f090185;
        public static final int second = 0x7f090190;
        public static final int seconds_label = 0x7f090191;
        public static final int seconds_ones = 0x7f090192;
        public static final int seconds_tens = 0x7f090193;
        public static final int separator = 0x7f090197;
        public static final int spinner_item = 0x7f0901a8;
        public static final int third = 0x7f0901cc;
        public static final int time_display = 0x7f0901ce;
        public static final int time_display_background = 0x7f0901cf;
        public static final int time_offset = 0x7f0901d0;
        public static final int time_picker = 0x7f0901d1;
        public static final int time_picker_dialog = 0x7f0901d2;
        public static final int time_picker_error_holder = 0x7f0901d3;
        public static final int time_picker_header = 0x7f0901d4;
        public static final int time_zone = 0x7f0901d5;
        public static final int timer_time_text = 0x7f0901d6;
        public static final int timezonelist = 0x7f0901d7;
        public static final int value = 0x7f090210;
        public static final int weekGroup = 0x7f09021a;
        public static final int weekGroup2 = 0x7f09021b;
        public static final int year_label = 0x7f09021e;

        private id() {}
    }

    public static final class layout {
        public static final int calendar_date_picker_dialog = 0x7f0c0025;
        public static final int calendar_date_picker_header_view = 0x7f0c0026;
        public static final int calendar_date_picker_selected_date = 0x7f0c0027;
        public static final int calendar_date_picker_view_animator = 0x7f0c0028;
        public static final int calendar_year_label_text_view = 0x7f0c0029;
        public static final int date_picker_dialog = 0x7f0c002e;
        public static final int date_picker_view = 0x7f0c002f;
        public static final int empty_time_zone_item = 0x7f0c0038;
        public static final int expiration_picker_dialog = 0x7f0c003a;
        public static final int expiration_picker_view = 0x7f0c003b;
        public static final int hms_picker_dialog = 0x7f0c0041;
        public static final int hms_picker_view = 0x7f0c0042;
        public static final int keyboard = 0x7f0c0046;
        public static final int keyboard_right_drawable = 0x7f0c0047;
        public static final int keyboard_right_drawable_with_header = 0x7f0c0048;
        public static final int keyboard_text = 0x7f0c0049;
        public static final int keyboard_text_with_header = 0x7f0c004a;
        public static final int keyboard_with_header = 0x7f0c004b;
        public static final int layout_ok_cancel_buttons = 0x7f0c004e;
        public static final int number_picker_dialog = 0x7f0c0062;
        public static final int number_picker_view = 0x7f0c0063;
        public static final int radial_time_header_label = 0x7f0c0076;
        public static final int radial_time_picker_dialog = 0x7f0c0077;
        public static final int recurrencepicker = 0x7f0c0079;
        public static final int recurrencepicker_end_text = 0x7f0c007a;
        public static final int recurrencepicker_freq_item = 0x7f0c007b;
        public static final int three_keys_view = 0x7f0c0085;
        public static final int three_keys_view_leftright = 0x7f0c0086;
        public static final int three_keys_view_right_drawable = 0x7f0c0087;
        public static final int three_keys_view_text = 0x7f0c0088;
        public static final int time_picker_dialog = 0x7f0c0089;
        public static final int time_picker_view = 0x7f0c008a;
        public static final int time_zone_filter_item = 0x7f0c008b;
        public static final int time_zone_item = 0x7f0c008c;
        public static final int timezonepickerview = 0x7f0c008d;

        private layout() {}
    }

    public static final class plurals {
        public static final int daily = 0x7f0f0000;
        public static final int endByCount = 0x7f0f0001;
        public static final int hourly = 0x7f0f0002;
        public static final int monthly = 0x7f0f0003;
        public static final int recurrence_end_count = 0x7f0f0004;
        public static final int recurrence_interval_daily = 0x7f0f0005;
        public static final int recurrence_interval_hourly = 0x7f0f0006;
        public static final int recurrence_interval_monthly = 0x7f0f0007;
        public static final int recurrence_interval_weekly = 0x7f0f0008;
        public static final int recurrence_interval_yearly = 0x7f0f0009;
        public static final int weekly = 0x7f0f000a;
        public static final int yearly_plain = 0x7f0f000b;

        private plurals() {}
    }

    public static final class string {
        public static final int acessibility_recurrence_choose_end_date_description = 0x7f11002a;
        public static final int ampm_circle_radius_multiplier = 0x7f110036;
        public static final int circle_radius_multiplier = 0x7f11007f;
        public static final int circle_radius_multiplier_24HourMode = 0x7f110080;
        public static final int day_c = 0x7f110095;
        public static final int day_of_week_label_typeface = 0x7f110096;
        public static final int day_picker_description = 0x7f110097;
        public static final int deleted_key = 0x7f1100a0;
        public static final int done_label = 0x7f1100b0;
        public static final int endByDate = 0x7f1100d0;
        public static final int every_weekday = 0x7f1100d2;
        public static final int expiration_picker_seperator = 0x7f1100f7;
        public static final int hint_time_zone_search = 0x7f110117;
        public static final int hms_picker_hours_label = 0x7f110118;
        public static final int hms_picker_minutes_label = 0x7f110119;
        public static final int hms_picker_seconds_label = 0x7f11011a;
        public static final int hour_picker_description = 0x7f11011b;
        public static final int hours_label = 0x7f11011c;
        public static final int hours_label_description = 0x7f11011d;
        public static final int item_is_selected = 0x7f110142;
        public static final int max_error = 0x7f11015b;
        public static final int max_time_error = 0x7f11015c;
        public static final int min_error = 0x7f11015d;
        public static final int min_max_error = 0x7f11015e;
        public static final int min_time_error = 0x7f11015f;
        public static final int minute_picker_description = 0x7f110160;
        public static final int minutes_label = 0x7f110161;
        public static final int minutes_label_description = 0x7f110162;
        public static final int month_c = 0x7f110167;
        public static final int monthly = 0x7f110168;
        public static final int no_results_found = 0x7f11018c;
        public static final int number_delete = 0x7f110193;
        public static final int number_picker_minus_label = 0x7f110194;
        public static final int number_picker_plus_minus = 0x7f110195;
        public static final int number_picker_seperator = 0x7f110196;
        public static final int numbers_radius_multiplier_inner = 0x7f110197;
        public static final int numbers_radius_multiplier_normal = 0x7f110198;
        public static final int numbers_radius_multiplier_outer = 0x7f110199;
        public static final int palestine_display_name = 0x7f1101a9;
        public static final int picker_cancel = 0x7f1101b4;
        public static final int picker_set = 0x7f1101b5;
        public static final int radial_numbers_typeface = 0x7f1101c0;
        public static final int recurrence_end_continously = 0x7f1101cf;
        public static final int recurrence_end_count_label = 0x7f1101d0;
        public static final int recurrence_end_date = 0x7f1101d1;
        public static final int recurrence_end_date_label = 0x7f1101d2;
        public static final int recurrence_month_pattern_by_day = 0x7f1101d3;
        public static final int sans_serif = 0x7f1101ea;
        public static final int save_label = 0x7f1101ec;
        public static final int searchview_description_clear = 0x7f1101f1;
        public static final int seconds_label = 0x7f1101f2;
        public static final int seconds_label_description = 0x7f1101f3;
        public static final int select_day = 0x7f1101f4;
        public static final int select_hours = 0x7f1101f5;
        public static final int select_minutes = 0x7f1101f6;
        public static final int select_year = 0x7f1101f7;
        public static final int selection_radius_multiplier = 0x7f1101f8;
        public static final int switch_off = 0x7f11020d;
        public static final int switch_on = 0x7f11020e;
        public static final int text_size_multiplier_inner = 0x7f110218;
        public static final int text_size_multiplier_normal = 0x7f110219;
        public static final int text_size_multiplier_outer = 0x7f11021a;
        public static final int time_picker_00_label = 0x7f11021d;
        public static final int time_picker_30_label = 0x7f11021e;
        public static final int time_picker_ampm_label = 0x7f11021f;
        public static final int time_picker_time_seperator = 0x7f110220;
        public static final int time_placeholder = 0x7f110221;
        public static final int time_separator = 0x7f110222;
        public static final int timer_delete = 0x7f110223;
        public static final int year_c = 0x7f110259;
        public static final int year_picker_description = 0x7f11025a;
        public static final int yearly_plain = 0x7f11025b;

        private string() {}
    }

    public static final class style {
        public static final int BetterPickersDialogFragment = 0x7f1200bb;
        public static final int BetterPickersDialogFragment_Light = 0x7f1200bc;
        public static final int BetterPickersRadialTimePickerDialog = 0x7f1200bd;
        public static final int BetterPickersRadialTimePickerDialog_Dark = 0x7f1200be;
        public static final int BetterPickersRadialTimePickerDialog_Light = 0x7f1200bf;
        public static final int BetterPickersRadialTimePickerDialog_PrimaryColor = 0x7f1200c0;
        public static final int RecurrenceDayOfWeekStyle = 0x7f120101;
        public static final int TextAppearance_EditEvent_Spinner = 0x7f120150;
        public static final int TextAppearance_EditEvent_SpinnerButton = 0x7f120151;
        public static final int TextAppearance_Holo_Light_Widget_Switch = 0x7f120152;
        public static final int TextAppearance_RecurrencePickerStyle = 0x7f120153;
        public static final int Widget_Holo_Light_CompoundButton_Switch = 0x7f1201c6;
        public static final int aosp_ampm_label = 0x7f1201c8;
        public static final int aosp_day_of_week_label_condensed = 0x7f1201c9;
        public static final int aosp_time_label = 0x7f1201ca;
        public static final int bp_ActionButton = 0x7f1201cb;
        public static final int bp_ActionButton_Text = 0x7f1201cc;
        public static final int dialog_button = 0x7f1201cd;
        public static final int dialpad = 0x7f1201ce;
        public static final int dialpad_text = 0x7f1201cf;
        public static final int label = 0x7f1201d0;
        public static final int medium_bold = 0x7f1201d1;
        public static final int medium_bold_date = 0x7f1201d2;
        public static final int medium_bold_hms = 0x7f1201d3;
        public static final int medium_light = 0x7f1201d4;
        public static final int medium_light_date = 0x7f1201d5;
        public static final int medium_light_expiration = 0x7f1201d6;
        public static final int medium_light_header = 0x7f1201d7;
        public static final int medium_light_hms = 0x7f1201d8;
        public static final int tablet_dialpad = 0x7f1201d9;
        public static final int tablet_dialpad_text = 0x7f1201da;

        private style() {}
    }

    public static final class styleable {
        public static final int[] Android = new int[]{
                16842901, 16842902, 16842903, 16842904,
                16842905, 16842906, 16842907
        };
        public static final int Android_android_textSize = 0;
        public static final int Android_android_typeface = 1;
        public static final int Android_android_textStyle = 2;
        public static final int Android_android_textColor = 3;
        public static final int Android_android_textColorHighlight = 4;
        public static final int Android_android_textColorHint = 5;
        public static final int Android_android_textColorLink = 6;
        public static final int[] BetterPickersDialogFragment = new int[]{
                0x7f040048, 0x7f04004b, 0x7f04004c, 0x7f04004d,
                0x7f040050, 0x7f040054, 0x7f040055, 0x7f040060,
                0x7f040065, 0x7f040066
        };
        public static final int BetterPickersDialogFragment_bpButtonBackground = 0;
        public static final int BetterPickersDialogFragment_bpCheckIcon = 1;
        public static final int BetterPickersDialogFragment_bpDeleteIcon = 2;
        public static final int BetterPickersDialogFragment_bpDialogBackground = 3;
        public static final int BetterPickersDialogFragment_bpDividerColor = 4;
        public static final int BetterPickersDialogFragment_bpKeyBackground = 5;
        public static final int BetterPickersDialogFragment_bpKeyboardIndicatorColor = 6;
        public static final int BetterPickersDialogFragment_bpTextColor = 7;
        public static final int BetterPickersDialogFragment_bpTitleColor = 8;
        public static final int BetterPickersDialogFragment_bpTitleDividerColor = 9;
        public static final int[] BetterPickersDialogs = new int[]{
                0x7f040042, 0x7f040043, 0x7f040044, 0x7f040045,
                0x7f040046, 0x7f040047, 0x7f040049, 0x7f04004a,
                0x7f04004e, 0x7f04004f, 0x7f040051, 0x7f040052,
                0x7f040053, 0x7f040056, 0x7f040057, 0x7f040058,
                0x7f040059, 0x7f04005a
        };
        public static final int BetterPickersDialogs_bpAmPmCircleColor = 0;
        public static final int BetterPickersDialogs_bpAmPmTextColor = 1;
        public static final int BetterPickersDialogs_bpBodyBackgroundColor = 2;
        public static final int BetterPickersDialogs_bpBodySelectedTextColor = 3;
        public static final int BetterPickersDialogs_bpBodySpecialTextColor = 4;
        public static final int BetterPickersDialogs_bpBodyUnselectedTextColor = 5;
        public static final int BetterPickersDialogs_bpButtonsBackgroundColor = 6;
        public static final int BetterPickersDialogs_bpButtonsTextColor = 7;
        public static final int BetterPickersDialogs_bpDisabledDayBackgroundColor = 8;
        public static final int BetterPickersDialogs_bpDisabledDayTextColor = 9;
        public static final int BetterPickersDialogs_bpHeaderBackgroundColor = 10;
        public static final int BetterPickersDialogs_bpHeaderSelectedTextColor = 11;
        public static final int BetterPickersDialogs_bpHeaderUnselectedTextColor = 12;
        public static final int BetterPickersDialogs_bpPreHeaderBackgroundColor = 13;
        public static final int BetterPickersDialogs_bpRadialBackgroundColor = 14;
        public static final int BetterPickersDialogs_bpRadialPointerAlpha = 15;
        public static final int BetterPickersDialogs_bpRadialPointerColor = 16;
        public static final int BetterPickersDialogs_bpRadialTextColor = 17;
        public static final int[] BetterPickersSwitchTheme = new int[]{
                0x7f04005d, 0x7f04005e
        };
        public static final int BetterPickersSwitchTheme_bpSwitchPreferenceStyle = 0;
        public static final int BetterPickersSwitchTheme_bpSwitchStyle = 1;
        public static final int[] Switch = new int[]{
                0x7f04005b, 0x7f04005c, 0x7f04005f, 0x7f040061,
                0x7f040062, 0x7f040063, 0x7f040064, 0x7f040067
        };
        public static final int Switch_bpSwitchMinWidth = 0;
        public static final int Switch_bpSwitchPadding = 1;
        public static final int Switch_bpSwitchTextAppearance = 2;
        public static final int Switch_bpTextOff = 3;
        public static final int Switch_bpTextOn = 4;
        public static final int Switch_bpThumb = 5;
        public static final int Switch_bpThumbTextPadding = 6;
        public static final int Switch_bpTrack = 7;

        private styleable() {}
    }
}
