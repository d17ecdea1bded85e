package com.pelrera.app;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int fast_fade_in = 2130771996;

        public static int fast_fade_out = 2130771997;

        public static int puzzle_add_word = 2130772002;

        public static int puzzle_remove_word = 2130772003;

        public static int slide_in_from_bottom = 2130772004;

        public static int slide_in_from_left = 2130772005;

        public static int slide_in_from_right = 2130772006;

        public static int slide_out_to_bottom = 2130772007;

        public static int slide_out_to_left = 2130772008;

        public static int slide_out_to_right = 2130772009;

        public static int view_expand_in = 2130772010;

        public static int view_shrink_out = 2130772011;
    }

    public static final class animator {
        private animator() {}

        public static int ball_animator = 2130837504;
    }

    public static final class array {
        private array() {}

        public static int languagesLabel = 2130903040;

        public static int languagesValue = 2130903041;
    }

    public static final class attr {
        private attr() {}

        public static int adjustIn = 2130968617;

        public static int centered = 2130968732;

        public static int clipPadding = 2130968776;

        public static int fadeDelay = 2130968974;

        public static int fadeLength = 2130968975;

        public static int fades = 2130968976;

        public static int fillColor = 2130968982;

        public static int footerColor = 2130969020;

        public static int footerIndicatorHeight = 2130969021;

        public static int footerIndicatorStyle = 2130969022;

        public static int footerIndicatorUnderlinePadding = 2130969023;

        public static int footerLineHeight = 2130969024;

        public static int footerPadding = 2130969025;

        public static int gapWidth = 2130969030;

        public static int icon_color = 2130969062;

        public static int linePosition = 2130969199;

        public static int lineWidth = 2130969201;

        public static int pageColor = 2130969306;

        public static int radius = 2130969360;

        public static int selectedBold = 2130969419;

        public static int selectedColor = 2130969420;

        public static int shape = 2130969423;

        public static int snap = 2130969451;

        public static int strokeColor = 2130969483;

        public static int strokeWidth = 2130969484;

        public static int titlePadding = 2130969605;

        public static int topPadding = 2130969616;

        public static int unselectedColor = 2130969637;

        public static int vpiCirclePageIndicatorStyle = 2130969652;

        public static int vpiIconPageIndicatorStyle = 2130969653;

        public static int vpiLinePageIndicatorStyle = 2130969654;

        public static int vpiTabPageIndicatorStyle = 2130969655;

        public static int vpiTitlePageIndicatorStyle = 2130969656;

        public static int vpiUnderlinePageIndicatorStyle = 2130969657;
    }

    public static final class bool {
        private bool() {}

        public static int default_circle_indicator_centered = 2131034115;

        public static int default_circle_indicator_snap = 2131034116;

        public static int default_line_indicator_centered = 2131034117;

        public static int default_title_indicator_selected_bold = 2131034118;

        public static int default_underline_indicator_fades = 2131034119;

        public static int firebase_crashlytics_enabled = 2131034123;
    }

    public static final class color {
        private color() {}

        public static int background_gray = 2131099679;

        public static int black_transparent = 2131099682;

        public static int blue = 2131099683;

        public static int blue_disabled = 2131099684;

        public static int blue_pressed = 2131099685;

        public static int button_disabled = 2131099696;

        public static int confetti_bronze_dark = 2131099732;

        public static int confetti_bronze_light = 2131099733;

        public static int confetti_bronze_medium = 2131099734;

        public static int confetti_gold_dark = 2131099735;

        public static int confetti_gold_light = 2131099736;

        public static int confetti_gold_medium = 2131099737;

        public static int confetti_green_dark = 2131099738;

        public static int confetti_green_light = 2131099739;

        public static int confetti_green_medium = 2131099740;

        public static int confetti_silver_dark = 2131099741;

        public static int confetti_silver_light = 2131099742;

        public static int confetti_silver_medium = 2131099743;

        public static int dark_blue = 2131099744;

        public static int dark_blue_disabled = 2131099745;

        public static int dark_blue_pressed = 2131099746;

        public static int default_circle_indicator_fill_color = 2131099747;

        public static int default_circle_indicator_page_color = 2131099748;

        public static int default_circle_indicator_stroke_color = 2131099749;

        public static int default_line_indicator_selected_color = 2131099750;

        public static int default_line_indicator_unselected_color = 2131099751;

        public static int default_title_indicator_footer_color = 2131099752;

        public static int default_title_indicator_selected_color = 2131099753;

        public static int default_title_indicator_text_color = 2131099754;

        public static int default_underline_indicator_selected_color = 2131099755;

        public static int dialog_color = 2131099794;

        public static int dialog_secondary_color = 2131099795;

        public static int facebook = 2131099802;

        public static int facebook_disabled = 2131099803;

        public static int facebook_pressed = 2131099804;

        public static int font_black = 2131099805;

        public static int font_disabled = 2131099806;

        public static int font_gray = 2131099807;

        public static int font_red = 2131099808;

        public static int font_whitish = 2131099809;

        public static int google = 2131099812;

        public static int google_disabled = 2131099813;

        public static int google_pressed = 2131099814;

        public static int grammar_color = 2131099815;

        public static int grammar_secondary_color = 2131099816;

        public static int gray = 2131099817;

        public static int gray_disabled = 2131099818;

        public static int gray_pressed = 2131099819;

        public static int green_disabled = 2131099820;

        public static int green_pressed = 2131099821;

        public static int lingu_feedback_background = 2131099824;

        public static int lingu_feedback_border_green = 2131099825;

        public static int lingu_feedback_border_red = 2131099826;

        public static int lingu_feedback_progress_background = 2131099827;

        public static int pelrera_blue = 2131099828;

        public static int pelrera_blue_unselected = 2131099829;

        public static int pelrera_green = 2131099830;

        public static int locked_color = 2131099831;

        public static int medal_bronze = 2131099860;

        public static int medal_bronze_background = 2131099861;

        public static int medal_bronze_border = 2131099862;

        public static int medal_bronze_border_pressed = 2131099863;

        public static int medal_bronze_pressed = 2131099864;

        public static int medal_checkpoint_locked = 2131099865;

        public static int medal_checkpoint_locked_border = 2131099866;

        public static int medal_checkpoint_unlocked = 2131099867;

        public static int medal_checkpoint_unlocked_border = 2131099868;

        public static int medal_checkpoint_unlocked_border_pressed = 2131099869;

        public static int medal_checkpoint_unlocked_pressed = 2131099870;

        public static int medal_failed = 2131099871;

        public static int medal_gold = 2131099872;

        public static int medal_gold_background = 2131099873;

        public static int medal_gold_border = 2131099874;

        public static int medal_gold_border_pressed = 2131099875;

        public static int medal_gold_pressed = 2131099876;

        public static int medal_green = 2131099877;

        public static int medal_green_border = 2131099878;

        public static int medal_green_border_pressed = 2131099879;

        public static int medal_green_pressed = 2131099880;

        public static int medal_locked = 2131099881;

        public static int medal_silver = 2131099882;

        public static int medal_silver_background = 2131099883;

        public static int medal_silver_border = 2131099884;

        public static int medal_silver_border_pressed = 2131099885;

        public static int medal_silver_pressed = 2131099886;

        public static int orange = 2131099941;

        public static int orange_disabled = 2131099942;

        public static int orange_pressed = 2131099943;

        public static int path_color = 2131099944;

        public static int phonetic_color = 2131099945;

        public static int phonetic_secondary_color = 2131099946;

        public static int practice_answer_frame_correct = 2131099947;

        public static int practice_answer_frame_gray_border = 2131099948;

        public static int practice_answer_frame_gray_border_pressed = 2131099949;

        public static int practice_answer_frame_gray_border_selected = 2131099950;

        public static int practice_answer_frame_gray_content = 2131099951;

        public static int practice_answer_frame_incorrect = 2131099952;

        public static int premium_light_orange = 2131099954;

        public static int premium_orange = 2131099955;

        public static int premium_wait = 2131099956;

        public static int progress_bar = 2131099965;

        public static int separator_gray = 2131099976;

        public static int status_bar = 2131099977;

        public static int status_bar_dark_blue = 2131099978;

        public static int theory_cell_border = 2131099987;

        public static int theory_even_row = 2131099988;

        public static int theory_odd_row = 2131099989;

        public static int theory_table_header = 2131099990;

        public static int theory_title_background = 2131099991;

        public static int vocabulary_color = 2131099994;

        public static int vocabulary_secondary_color = 2131099995;

        public static int writing_color = 2131099996;

        public static int writing_secondary_color = 2131099997;
    }

    public static final class dimen {
        private dimen() {}

        public static int DIALOG_BODY_MIN_HEIGHT = 2131165184;

        public static int DIALOG_TITLE_HEIGHT = 2131165185;

        public static int EDIT_TEXT_FIELD_HEIGHT = 2131165186;

        public static int SEPARATOR_LINE = 2131165187;

        public static int SEPARATOR_THICK = 2131165188;

        public static int block_corner = 2131165273;

        public static int bottom_padding = 2131165274;

        public static int button_corner = 2131165277;

        public static int button_elevation = 2131165278;

        public static int button_height = 2131165279;

        public static int concept_circle_size = 2131165306;

        public static int concept_row_height = 2131165307;

        public static int default_circle_indicator_radius = 2131165309;

        public static int default_circle_indicator_stroke_width = 2131165310;

        public static int default_line_indicator_gap_width = 2131165314;

        public static int default_line_indicator_line_width = 2131165315;

        public static int default_line_indicator_stroke_width = 2131165316;

        public static int default_title_indicator_clip_padding = 2131165317;

        public static int default_title_indicator_footer_indicator_height = 2131165318;

        public static int default_title_indicator_footer_indicator_underline_padding = 2131165319;

        public static int default_title_indicator_footer_line_height = 2131165320;

        public static int default_title_indicator_footer_padding = 2131165321;

        public static int default_title_indicator_text_size = 2131165322;

        public static int default_title_indicator_title_padding = 2131165323;

        public static int default_title_indicator_top_padding = 2131165324;

        public static int font_big = 2131165379;

        public static int font_gigantic = 2131165380;

        public static int font_large = 2131165381;

        public static int font_normal = 2131165382;

        public static int font_small = 2131165383;

        public static int graph_header_height = 2131165384;

        public static int grid_item = 2131165385;

        public static int lingu_feedback_border = 2131165396;

        public static int loading_item_size = 2131165397;

        public static int medal_border = 2131165403;

        public static int media_player_big_size = 2131165404;

        public static int media_player_small_size = 2131165405;

        public static int pager_indicator_height = 2131165584;

        public static int pager_indicator_width = 2131165585;

        public static int path_step_size = 2131165586;

        public static int path_step_stroke = 2131165587;

        public static int practice_answer_frame_border_size = 2131165588;

        public static int practice_answer_frame_height = 2131165589;

        public static int practice_answer_frame_radius = 2131165590;

        public static int progress_bar_height = 2131165598;

        public static int puzzle_piece_border_size = 2131165599;

        public static int puzzle_piece_height = 2131165600;

        public static int puzzle_piece_min_width = 2131165601;

        public static int puzzle_piece_radius = 2131165602;

        public static int space_2xl = 2131165603;

        public static int space_3xl = 2131165604;

        public static int space_4xl = 2131165605;

        public static int space_5xl = 2131165606;

        public static int space_big = 2131165607;

        public static int space_large = 2131165608;

        public static int space_small = 2131165609;

        public static int space_standard = 2131165610;

        public static int space_xl = 2131165611;

        public static int stats_size = 2131165612;
    }

    public static final class drawable {
        private drawable() {}

        public static int block_dialog = 2131230807;

        public static int block_dialog_pressed = 2131230808;

        public static int block_grammar = 2131230809;

        public static int block_grammar_pressed = 2131230810;

        public static int block_locked = 2131230811;

        public static int block_phonetic = 2131230812;

        public static int block_phonetic_pressed = 2131230813;

        public static int block_vocabulary = 2131230814;

        public static int block_vocabulary_pressed = 2131230815;

        public static int block_writing = 2131230816;

        public static int button_blue = 2131230825;

        public static int button_blue_disabled = 2131230826;

        public static int button_blue_pressed = 2131230827;

        public static int button_facebook = 2131230828;

        public static int button_facebook_disabled = 2131230829;

        public static int button_facebook_pressed = 2131230830;

        public static int button_google = 2131230831;

        public static int button_google_disabled = 2131230832;

        public static int button_google_pressed = 2131230833;

        public static int button_gray = 2131230834;

        public static int button_gray_disabled = 2131230835;

        public static int button_gray_pressed = 2131230836;

        public static int button_green = 2131230837;

        public static int button_green_disabled = 2131230838;

        public static int button_green_pressed = 2131230839;

        public static int button_orange = 2131230840;

        public static int button_orange_disabled = 2131230841;

        public static int button_orange_pressed = 2131230842;

        public static int cursor_white = 2131230885;

        public static int dialog_dark = 2131230892;

        public static int dialog_light = 2131230893;

        public static int edit_text_frame = 2131230894;

        public static int frame_premium_message = 2131230895;

        public static int ic_action_navigation_close = 2131230898;

        public static int ic_action_pause = 2131230899;

        public static int ic_action_play = 2131230900;

        public static int ic_audio = 2131230902;

        public static int ic_audios_premium = 2131230903;

        public static int ic_brain_locked = 2131230904;

        public static int ic_brain_unlocked = 2131230905;

        public static int ic_certificate_a1 = 2131230906;

        public static int ic_certificate_a2 = 2131230907;

        public static int ic_certificate_b1 = 2131230908;

        public static int ic_certificate_b2 = 2131230909;

        public static int ic_certificate_locked = 2131230910;

        public static int ic_checked = 2131230911;

        public static int ic_checkpoint_locked = 2131230912;

        public static int ic_checkpoint_unlocked = 2131230913;

        public static int ic_countdown = 2131230914;

        public static int ic_countdown_premium = 2131230915;

        public static int ic_dialog_block = 2131230916;

        public static int ic_dialog_premium = 2131230917;

        public static int ic_english = 2131230918;

        public static int ic_grammar_block = 2131230919;

        public static int ic_gray_circle = 2131230920;

        public static int ic_ko_white = 2131230921;

        public static int ic_language_change = 2131230922;

        public static int ic_level_advanced = 2131230923;

        public static int ic_level_beginner = 2131230924;

        public static int ic_level_mid = 2131230925;

        public static int ic_level_unknown = 2131230926;

        public static int ic_locked = 2131230927;

        public static int ic_medal_necklace = 2131230928;

        public static int ic_notification = 2131230933;

        public static int ic_ok_green = 2131230934;

        public static int ic_only_premium = 2131230935;

        public static int ic_phonetic_block = 2131230936;

        public static int ic_remove_account = 2131230937;

        public static int ic_spanish = 2131230938;

        public static int ic_start_block = 2131230939;

        public static int ic_surprise = 2131230940;

        public static int ic_theory_book = 2131230941;

        public static int ic_vocabulary_block = 2131230942;

        public static int ic_writing_audio = 2131230943;

        public static int ic_writing_basic = 2131230944;

        public static int ic_writing_photo = 2131230945;

        public static int ic_writing_video = 2131230946;

        public static int img_flash = 2131230947;

        public static int img_lingu_error = 2131230948;

        public static int img_lingu_ko = 2131230949;

        public static int img_lingu_ok = 2131230950;

        public static int img_login_background = 2131230951;

        public static int img_logo = 2131230952;

        public static int img_placeholder = 2131230953;

        public static int img_squared_placeholder = 2131230954;

        public static int lingu_feedback_green_circle = 2131230955;

        public static int lingu_feedback_white_circle = 2131230956;

        public static int loader_circle = 2131230957;

        public static int medal_bronze = 2131230965;

        public static int medal_bronze_pressed = 2131230966;

        public static int medal_checkpoint_locked = 2131230967;

        public static int medal_checkpoint_unlocked = 2131230968;

        public static int medal_checkpoint_unlocked_pressed = 2131230969;

        public static int medal_current = 2131230970;

        public static int medal_current_pressed = 2131230971;

        public static int medal_gold = 2131230972;

        public static int medal_gold_pressed = 2131230973;

        public static int medal_locked = 2131230974;

        public static int medal_silver = 2131230975;

        public static int medal_silver_pressed = 2131230976;

        public static int path_step_disabled = 2131231008;

        public static int path_step_enabled = 2131231009;

        public static int practice_answer_frame = 2131231010;

        public static int practice_answer_frame_correct = 2131231011;

        public static int practice_answer_frame_incorrect = 2131231012;

        public static int practice_answer_frame_pressed = 2131231013;

        public static int practice_answer_frame_selected = 2131231014;

        public static int practice_answer_frame_unselected = 2131231015;

        public static int practice_head_green_background = 2131231016;

        public static int puzzle_piece = 2131231018;

        public static int puzzle_piece_empty = 2131231019;

        public static int puzzle_piece_selected = 2131231020;

        public static int selector_block_dialog = 2131231021;

        public static int selector_block_grammar = 2131231022;

        public static int selector_block_phonetic = 2131231023;

        public static int selector_block_vocabulary = 2131231024;

        public static int selector_button_blue = 2131231025;

        public static int selector_button_facebook = 2131231026;

        public static int selector_button_google = 2131231027;

        public static int selector_button_gray = 2131231028;

        public static int selector_button_green = 2131231029;

        public static int selector_button_premium = 2131231030;

        public static int selector_checkpoint_unlocked = 2131231031;

        public static int selector_dialog_balloon = 2131231032;

        public static int selector_medal_bronze = 2131231033;

        public static int selector_medal_current = 2131231034;

        public static int selector_medal_gold = 2131231035;

        public static int selector_medal_silver = 2131231036;

        public static int selector_practice_answer = 2131231037;

        public static int sentence_gap = 2131231038;

        public static int table_cell_dialog_header = 2131231039;

        public static int table_cell_even = 2131231040;

        public static int table_cell_grammar_header = 2131231041;

        public static int table_cell_odd = 2131231042;

        public static int table_cell_phonetics_header = 2131231043;

        public static int table_cell_vocabulary_header = 2131231044;
    }

    public static final class font {
        private font() {}

        public static int roboto = 2131296256;

        public static int roboto_bold = 2131296257;

        public static int roboto_medium = 2131296258;

        public static int roboto_regular = 2131296259;
    }

    public static final class id {
        private id() {}

        public static int about = 2131361806;

        public static int appBarLayout = 2131361877;

        public static int background_block_type = 2131361885;

        public static int background_confetti = 2131361886;

        public static int background_flash = 2131361887;

        public static int background_ken_burns = 2131361888;

        public static int block_image = 2131361894;

        public static int bottom = 2131361896;

        public static int bronze_medal_layout = 2131361902;

        public static int button_action = 2131361910;

        public static int button_answer = 2131361911;

        public static int button_audio = 2131361912;

        public static int button_cancel = 2131361913;

        public static int button_customer_service = 2131361914;

        public static int button_dialog = 2131361915;

        public static int button_facebook = 2131361916;

        public static int button_google = 2131361917;

        public static int button_help = 2131361918;

        public static int button_need_help = 2131361919;

        public static int button_next = 2131361920;

        public static int button_play_example = 2131361921;

        public static int button_recover_password = 2131361922;

        public static int button_retry = 2131361923;

        public static int button_sign_in = 2131361924;

        public static int button_sign_up = 2131361925;

        public static int button_terms = 2131361926;

        public static int cell00 = 2131361932;

        public static int cell01 = 2131361933;

        public static int cell02 = 2131361934;

        public static int cell10 = 2131361935;

        public static int cell11 = 2131361936;

        public static int cell12 = 2131361937;

        public static int cell20 = 2131361938;

        public static int cell21 = 2131361939;

        public static int cell22 = 2131361940;

        public static int cell30 = 2131361941;

        public static int cell31 = 2131361942;

        public static int cell32 = 2131361943;

        public static int cell40 = 2131361944;

        public static int cell41 = 2131361945;

        public static int cell42 = 2131361946;

        public static int cell50 = 2131361947;

        public static int cell51 = 2131361948;

        public static int cell52 = 2131361949;

        public static int cell60 = 2131361950;

        public static int cell61 = 2131361951;

        public static int cell62 = 2131361952;

        public static int cell70 = 2131361953;

        public static int cell71 = 2131361954;

        public static int cell72 = 2131361955;

        public static int center_separator_view = 2131361958;

        public static int check_box_terms = 2131361963;

        public static int concepts_layout = 2131361990;

        public static int contact_email_link = 2131361994;

        public static int container = 2131361995;

        public static int container_answer_1 = 2131361996;

        public static int container_answer_2 = 2131361997;

        public static int container_answer_3 = 2131361998;

        public static int container_answer_4 = 2131361999;

        public static int container_balloon = 2131362000;

        public static int container_buttons = 2131362001;

        public static int container_content = 2131362002;

        public static int container_customer_service = 2131362003;

        public static int container_error = 2131362004;

        public static int container_grammar_stats = 2131362005;

        public static int container_languages = 2131362006;

        public static int container_levels = 2131362007;

        public static int container_logo = 2131362008;

        public static int container_medal = 2131362009;

        public static int container_phonetics_stats = 2131362010;

        public static int container_pie_chart = 2131362011;

        public static int container_puzzle_result = 2131362012;

        public static int container_puzzle_source = 2131362013;

        public static int container_stats = 2131362014;

        public static int container_terms = 2131362015;

        public static int container_theory = 2131362016;

        public static int container_theory_coordinator = 2131362017;

        public static int container_vocabulary_stats = 2131362018;

        public static int coordinator_layout = 2131362023;

        public static int countdown_container = 2131362025;

        public static int dialog_row = 2131362044;

        public static int diploma_container = 2131362046;

        public static int edit_text_email = 2131362067;

        public static int edit_text_full_name = 2131362068;

        public static int edit_text_password = 2131362069;

        public static int empty_view = 2131362070;

        public static int fifth = 2131362079;

        public static int first = 2131362084;

        public static int fourth = 2131362092;

        public static int fragments_container = 2131362094;

        public static int gold_medal_layout = 2131362098;

        public static int guideline_divider = 2131362105;

        public static int guideline_horizontal = 2131362106;

        public static int guideline_inner_bottom = 2131362107;

        public static int guideline_inner_horizontal_right = 2131362108;

        public static int guideline_inner_left = 2131362109;

        public static int guideline_inner_left_languages = 2131362110;

        public static int guideline_inner_left_levels = 2131362111;

        public static int guideline_inner_right = 2131362112;

        public static int guideline_inner_right_languages = 2131362113;

        public static int guideline_inner_right_levels = 2131362114;

        public static int guideline_inner_top = 2131362115;

        public static int guideline_inner_vertical_right = 2131362116;

        public static int guideline_left = 2131362117;

        public static int guideline_middle = 2131362118;

        public static int guideline_outer_horizontal_left = 2131362119;

        public static int guideline_outer_horizontal_right = 2131362120;

        public static int guideline_outer_left = 2131362121;

        public static int guideline_outer_left_languages = 2131362122;

        public static int guideline_outer_left_levels = 2131362123;

        public static int guideline_outer_right = 2131362124;

        public static int guideline_outer_right_languages = 2131362125;

        public static int guideline_outer_right_levels = 2131362126;

        public static int guideline_outer_vertical_left = 2131362127;

        public static int guideline_outer_vertical_right = 2131362128;

        public static int guideline_right = 2131362129;

        public static int guideline_vertical = 2131362130;

        public static int head_view = 2131362131;

        public static int header = 2131362132;

        public static int header00 = 2131362133;

        public static int header01 = 2131362134;

        public static int header02 = 2131362135;

        public static int horizontal = 2131362140;

        public static int image_background = 2131362150;

        public static int image_block = 2131362151;

        public static int image_block_type = 2131362152;

        public static int image_checked = 2131362153;

        public static int image_diploma = 2131362154;

        public static int image_flag = 2131362155;

        public static int image_info = 2131362156;

        public static int image_lingu = 2131362157;

        public static int image_lingu_feedback = 2131362158;

        public static int image_logo = 2131362159;

        public static int image_medal = 2131362160;

        public static int image_medal_necklace = 2131362161;

        public static int image_selected = 2131362162;

        public static int image_state = 2131362163;

        public static int image_status = 2131362164;

        public static int image_tip = 2131362165;

        public static int image_view = 2131362166;

        public static int intro_image = 2131362171;

        public static int intro_title = 2131362172;

        public static int label_error_subtitle = 2131362180;

        public static int label_error_title = 2131362181;

        public static int label_grammar_legend_color = 2131362182;

        public static int label_phonetics_legend_color = 2131362183;

        public static int label_subtitle = 2131362184;

        public static int label_title = 2131362185;

        public static int label_vocabulary_legend_color = 2131362186;

        public static int language = 2131362188;

        public static int language_row = 2131362189;

        public static int layout_app_bar = 2131362193;

        public static int layout_lingu_feedback = 2131362195;

        public static int layout_sentence = 2131362199;

        public static int left_bottom = 2131362201;

        public static int left_guideline = 2131362202;

        public static int level_radio_button = 2131362204;

        public static int levels_list = 2131362205;

        public static int linear_progress_bar = 2131362210;

        public static int list_languages = 2131362213;

        public static int list_levels = 2131362214;

        public static int logout = 2131362216;

        public static int medal_container = 2131362221;

        public static int none = 2131362263;

        public static int one_third_guideline = 2131362273;

        public static int page_indicator = 2131362279;

        public static int password_text = 2131362285;

        public static int path_view = 2131362289;

        public static int pie_chart = 2131362292;

        public static int progress_bar = 2131362300;

        public static int progress_bar_grammar = 2131362301;

        public static int progress_bar_phonetics = 2131362302;

        public static int progress_bar_vocabulary = 2131362303;

        public static int pull_to_refresh_layout = 2131362306;

        public static int pull_to_refresh_lesson_layout = 2131362307;

        public static int puzzle = 2131362308;

        public static int puzzle_piece = 2131362309;

        public static int recycler_view_lesson = 2131362314;

        public static int recycler_view_wall = 2131362315;

        public static int remaining_hours = 2131362316;

        public static int remaining_minutes = 2131362317;

        public static int remaining_seconds = 2131362318;

        public static int result_medal_container = 2131362319;

        public static int right_bottom = 2131362322;

        public static int right_guideline = 2131362323;

        public static int root_layout = 2131362326;

        public static int row0 = 2131362329;

        public static int row1 = 2131362330;

        public static int row2 = 2131362331;

        public static int row3 = 2131362332;

        public static int row4 = 2131362333;

        public static int row5 = 2131362334;

        public static int row6 = 2131362335;

        public static int row7 = 2131362336;

        public static int row_header = 2131362337;

        public static int row_separator_title = 2131362340;

        public static int row_title = 2131362341;

        public static int second = 2131362363;

        public static int sendSuggestions = 2131362368;

        public static int sentence_layout = 2131362369;

        public static int separator = 2131362370;

        public static int separator0 = 2131362371;

        public static int separator1 = 2131362372;

        public static int separator2 = 2131362373;

        public static int separator3 = 2131362374;

        public static int separator4 = 2131362375;

        public static int separator5 = 2131362376;

        public static int separator6 = 2131362377;

        public static int settings = 2131362378;

        public static int seventh = 2131362379;

        public static int silver_medal_layout = 2131362386;

        public static int sixth = 2131362388;

        public static int small_title_text = 2131362394;

        public static int suggestions_text = 2131362425;

        public static int text_answer_state = 2131362452;

        public static int text_balloon = 2131362453;

        public static int text_block = 2131362454;

        public static int text_concept = 2131362455;

        public static int text_concept_strength = 2131362456;

        public static int text_container = 2131362457;

        public static int text_definition = 2131362458;

        public static int text_definition_title = 2131362459;

        public static int text_example = 2131362460;

        public static int text_example_title = 2131362461;

        public static int text_grades = 2131362462;

        public static int text_grammar_legend = 2131362463;

        public static int text_grammar_stats = 2131362464;

        public static int text_language = 2131362467;

        public static int text_lesson = 2131362468;

        public static int text_level = 2131362469;

        public static int text_phonetics_legend = 2131362470;

        public static int text_phonetics_stats = 2131362471;

        public static int text_points = 2131362472;

        public static int text_question_end = 2131362473;

        public static int text_question_start = 2131362474;

        public static int text_questions_by_type = 2131362475;

        public static int text_questions_done = 2131362476;

        public static int text_score = 2131362477;

        public static int text_stats = 2131362478;

        public static int text_title = 2131362479;

        public static int text_unit_title = 2131362480;

        public static int text_view = 2131362481;

        public static int text_vocabulary_legend = 2131362482;

        public static int text_vocabulary_stats = 2131362483;

        public static int third = 2131362490;

        public static int toolbar = 2131362496;

        public static int toolbar_content = 2131362497;

        public static int top = 2131362498;

        public static int top_left = 2131362500;

        public static int top_right = 2131362501;

        public static int triangle = 2131362510;

        public static int two_thirds_guideline = 2131362512;

        public static int underline = 2131362514;

        public static int unlock_button = 2131362518;

        public static int vertical = 2131362521;

        public static int view_pager = 2131362524;

        public static int views_switcher = 2131362530;
    }

    public static final class integer {
        private integer() {}

        public static int LOGIN_BACKGROUND_ANIMATION_DURATION = 2131427328;

        public static int animation_length_long = 2131427331;

        public static int animation_length_medium = 2131427332;

        public static int animation_length_short = 2131427333;

        public static int concept_strength_feedback_time = 2131427337;

        public static int default_circle_indicator_orientation = 2131427339;

        public static int default_title_indicator_footer_indicator_style = 2131427340;

        public static int default_title_indicator_line_position = 2131427341;

        public static int default_underline_indicator_fade_delay = 2131427342;

        public static int default_underline_indicator_fade_length = 2131427343;

        public static int loading_time = 2131427348;
    }

    public static final class layout {
        private layout() {}

        public static int activity_block = 2131558428;

        public static int activity_checkpoint = 2131558429;

        public static int activity_diploma = 2131558430;

        public static int activity_help = 2131558431;

        public static int activity_intro = 2131558432;

        public static int activity_language_manager = 2131558433;

        public static int activity_language_selector = 2131558434;

        public static int activity_lesson = 2131558435;

        public static int activity_password_recovery = 2131558436;

        public static int activity_practice = 2131558437;

        public static int activity_sign_in = 2131558438;

        public static int activity_sign_up = 2131558439;

        public static int activity_wall = 2131558440;

        public static int dialog_language_level_picker = 2131558464;

        public static int dialog_loader = 2131558465;

        public static int dialog_premium_audios = 2131558466;

        public static int dialog_premium_dialogs = 2131558467;

        public static int dialog_premium_wait = 2131558468;

        public static int dialog_remove_account = 2131558469;

        public static int dialog_suggestions = 2131558470;

        public static int error_layout = 2131558471;

        public static int fragment_block_intro = 2131558473;

        public static int fragment_card_bottom_bar = 2131558474;

        public static int fragment_card_four_ans = 2131558475;

        public static int fragment_card_four_def = 2131558476;

        public static int fragment_card_four_img = 2131558477;

        public static int fragment_card_one_def_one_puz = 2131558478;

        public static int fragment_card_one_gap_four_ans = 2131558479;

        public static int fragment_card_one_gap_one_puz = 2131558480;

        public static int fragment_card_one_img_four_ans = 2131558481;

        public static int fragment_card_one_img_one_puz = 2131558482;

        public static int fragment_card_one_img_two_ans = 2131558483;

        public static int fragment_card_puzzle = 2131558484;

        public static int fragment_checkpoint_intro = 2131558485;

        public static int fragment_checkpoint_medals = 2131558486;

        public static int fragment_checkpoint_stats = 2131558487;

        public static int fragment_practice_intro = 2131558488;

        public static int fragment_theory_card_dialog = 2131558489;

        public static int fragment_theory_card_dialog_balloon = 2131558490;

        public static int fragment_theory_card_grammar = 2131558491;

        public static int fragment_theory_card_phonetic = 2131558492;

        public static int fragment_theory_card_vocabulary = 2131558493;

        public static int grid_lesson_checkpoint_item = 2131558494;

        public static int grid_lesson_practice_item = 2131558495;

        public static int grid_lesson_theory_item = 2131558496;

        public static int grid_wall_diploma_item = 2131558497;

        public static int grid_wall_empty_item = 2131558498;

        public static int grid_wall_header_item = 2131558499;

        public static int grid_wall_lesson_item = 2131558500;

        public static int grid_wall_path_item = 2131558501;

        public static int include_checkpoint_intro_medal = 2131558503;

        public static int include_checkpoint_result_medal = 2131558504;

        public static int include_lingu_feedback = 2131558505;

        public static int include_toolbar_progress_bar = 2131558506;

        public static int list_language_manager_language_item = 2131558510;

        public static int list_language_manager_level_item = 2131558511;

        public static int list_language_selector_item = 2131558512;

        public static int path_horizontal = 2131558562;

        public static int path_left_bottom = 2131558563;

        public static int path_right_bottom = 2131558564;

        public static int path_top_left = 2131558565;

        public static int path_top_right = 2131558566;

        public static int path_vertical = 2131558567;

        public static int table_format_1 = 2131558588;

        public static int table_format_2 = 2131558589;

        public static int table_format_3 = 2131558590;

        public static int table_format_4 = 2131558591;

        public static int table_format_5 = 2131558592;

        public static int table_format_6 = 2131558593;

        public static int table_format_7 = 2131558594;

        public static int table_format_8 = 2131558595;

        public static int table_format_9 = 2131558596;

        public static int view_concept_item = 2131558611;

        public static int view_play_button = 2131558612;

        public static int view_puzzle = 2131558613;

        public static int view_puzzle_piece = 2131558614;

        public static int view_toolbar = 2131558615;

        public static int view_toolbar_double_title = 2131558616;

        public static int view_toolbar_help_card = 2131558617;

        public static int view_toolbar_practice_card = 2131558618;

        public static int view_toolbar_theory_dialog = 2131558619;

        public static int view_toolbar_theory_grammar = 2131558620;

        public static int view_toolbar_theory_phonetic = 2131558621;

        public static int view_toolbar_theory_vocabulary = 2131558622;
    }

    public static final class menu {
        private menu() {}

        public static int main = 2131623936;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131689472;

        public static int ic_launcher_background = 2131689473;

        public static int ic_launcher_foreground = 2131689474;

        public static int ic_launcher_round = 2131689475;
    }

    public static final class string {
        private string() {}

        public static int FACEBOOK_APP_ID = 2131886080;

        public static int FACEBOOK_CLIENT_TOKEN = 2131886081;

        public static int activities_answer = 2131886109;

        public static int activities_answer_chars_lenght = 2131886110;

        public static int activities_cant_vote_answer = 2131886111;

        public static int activities_cant_vote_comment = 2131886112;

        public static int activities_cant_vote_my_answer = 2131886113;

        public static int activities_cant_vote_my_comment = 2131886114;

        public static int activities_comment = 2131886115;

        public static int activities_completed = 2131886116;

        public static int activities_continue_or_view_other_answers = 2131886117;

        public static int activities_correct_next = 2131886118;

        public static int activities_end = 2131886119;

        public static int activities_help_other_students = 2131886120;

        public static int activities_help_other_students_exp = 2131886121;

        public static int activities_invite_friends_and_compete = 2131886122;

        public static int activities_max_chars = 2131886123;

        public static int activities_min_chars = 2131886124;

        public static int activities_other_users_answers = 2131886125;

        public static int activities_pending_valoration = 2131886126;

        public static int activities_pending_valoration_exp = 2131886127;

        public static int activities_receive_points_when_vote = 2131886128;

        public static int activities_report_abuse_title = 2131886129;

        public static int activities_see_more_answers = 2131886130;

        public static int activities_see_more_comments = 2131886131;

        public static int activities_thanks_your_help = 2131886132;

        public static int activities_thanks_your_help_sub = 2131886133;

        public static int activities_type_here = 2131886134;

        public static int activities_type_your_correction = 2131886135;

        public static int activities_view_other_answers = 2131886136;

        public static int activities_writing_exercice = 2131886137;

        public static int android_back_button_message = 2131886139;

        public static int android_base_menu_about = 2131886140;

        public static int android_base_menu_language = 2131886141;

        public static int android_base_menu_remove_account = 2131886142;

        public static int android_base_menu_send_suggestions = 2131886143;

        public static int android_basic_user = 2131886144;

        public static int android_connection_back_online = 2131886145;

        public static int android_connection_no_internet = 2131886146;

        public static int android_connection_slow = 2131886147;

        public static int android_connection_weak = 2131886148;

        public static int android_customer_support_email_subject = 2131886149;

        public static int android_diploma_level_change_confirmation = 2131886150;

        public static int android_error_customer_service = 2131886151;

        public static int android_error_customer_service_action = 2131886152;

        public static int android_error_field_mandatory = 2131886153;

        public static int android_error_generic_subtitle = 2131886154;

        public static int android_error_generic_title = 2131886155;

        public static int android_error_loading_audio = 2131886156;

        public static int android_error_retry = 2131886157;

        public static int android_error_unauthorized_user = 2131886158;

        public static int android_error_unknown_due_to = 2131886159;

        public static int android_freemium_days_left = 2131886160;

        public static int android_language_chooser_enable_language_and_level_question = 2131886161;

        public static int android_language_chooser_language_updated = 2131886162;

        public static int android_language_chooser_level_updated = 2131886163;

        public static int android_language_level_picker_dialog = 2131886164;

        public static int android_login_login = 2131886165;

        public static int android_practice_content_completed = 2131886166;

        public static int android_premium_user = 2131886167;

        public static int android_settings_app_language_summary = 2131886168;

        public static int android_settings_app_language_title = 2131886169;

        public static int android_settings_app_remove_account_summary = 2131886170;

        public static int android_settings_app_remove_account_title = 2131886171;

        public static int android_settings_autoplay_audios_summary = 2131886172;

        public static int android_signup_fail_no_empty_spaces_in_password = 2131886173;

        public static int android_suggestions_contact_email = 2131886174;

        public static int android_suggestions_hint = 2131886175;

        public static int android_suggestions_subtitle = 2131886176;

        public static int android_suggestions_title = 2131886177;

        public static int android_sync_force_close = 2131886178;

        public static int android_update = 2131886179;

        public static int app_name = 2131886181;

        public static int app_version = 2131886182;

        public static int apps_base_do_you_need_help = 2131886184;

        public static int apps_checkpoint_congratulation = 2131886185;

        public static int apps_checkpoint_failed = 2131886186;

        public static int apps_checkpoint_result_stats = 2131886187;

        public static int apps_deprecated_message = 2131886188;

        public static int apps_logout_prompt = 2131886189;

        public static int apps_signup_see_terms = 2131886190;

        public static int apps_signup_terms = 2131886191;

        public static int base_abbreviation_days = 2131886192;

        public static int base_abbreviation_hours = 2131886193;

        public static int base_abbreviation_minutes = 2131886194;

        public static int base_abbreviation_seconds = 2131886195;

        public static int base_accept = 2131886196;

        public static int base_add_course = 2131886197;

        public static int base_attention = 2131886198;

        public static int base_audios = 2131886199;

        public static int base_bronze = 2131886200;

        public static int base_cancel = 2131886201;

        public static int base_comming_soon = 2131886202;

        public static int base_confirm_msg = 2131886203;

        public static int base_connection_error = 2131886204;

        public static int base_contact = 2131886205;

        public static int base_continue = 2131886206;

        public static int base_days = 2131886207;

        public static int base_days_ago = 2131886208;

        public static int base_diploma = 2131886209;

        public static int base_diploma_congrats = 2131886210;

        public static int base_edit = 2131886211;

        public static int base_email = 2131886212;

        public static int base_error = 2131886213;

        public static int base_error_go_home = 2131886214;

        public static int base_error_went_wrong = 2131886215;

        public static int base_exam = 2131886216;

        public static int base_exit = 2131886217;

        public static int base_exit_theory = 2131886218;

        public static int base_friends = 2131886219;

        public static int base_gold = 2131886220;

        public static int base_history = 2131886221;

        public static int base_hours = 2131886222;

        public static int base_hours_ago = 2131886223;

        public static int base_learn_block_play_audio = 2131886224;

        public static int base_lesson = 2131886225;

        public static int base_loading = 2131886226;

        public static int base_menu_activities = 2131886227;

        public static int base_menu_affiliates = 2131886228;

        public static int base_menu_blog = 2131886229;

        public static int base_menu_change_level = 2131886230;

        public static int base_menu_companies = 2131886231;

        public static int base_menu_contact_us = 2131886232;

        public static int base_menu_courses = 2131886233;

        public static int base_menu_education = 2131886234;

        public static int base_menu_information = 2131886235;

        public static int base_menu_invite_friends = 2131886236;

        public static int base_menu_learn = 2131886237;

        public static int base_menu_logout = 2131886238;

        public static int base_menu_notifications = 2131886239;

        public static int base_menu_privacy = 2131886240;

        public static int base_menu_privacy_policy = 2131886241;

        public static int base_menu_profile = 2131886242;

        public static int base_menu_review = 2131886243;

        public static int base_menu_search_people = 2131886244;

        public static int base_menu_select_course = 2131886245;

        public static int base_menu_select_level = 2131886246;

        public static int base_menu_setting_audio = 2131886247;

        public static int base_menu_setting_audio_header = 2131886248;

        public static int base_menu_settings = 2131886249;

        public static int base_menu_subscription = 2131886250;

        public static int base_minutes = 2131886251;

        public static int base_minutes_ago = 2131886252;

        public static int base_months_ago = 2131886253;

        public static int base_more_info = 2131886254;

        public static int base_need_help_contact = 2131886255;

        public static int base_no = 2131886256;

        public static int base_no_results = 2131886257;

        public static int base_not_found = 2131886258;

        public static int base_not_found_exp = 2131886259;

        public static int base_notifications_lesson_unlocked = 2131886260;

        public static int base_ok = 2131886261;

        public static int base_points = 2131886262;

        public static int base_review = 2131886263;

        public static int base_seconds = 2131886264;

        public static int base_seconds_ago = 2131886265;

        public static int base_send = 2131886266;

        public static int base_share = 2131886267;

        public static int base_signup = 2131886268;

        public static int base_signup_already_account_enter = 2131886269;

        public static int base_silver = 2131886270;

        public static int base_start = 2131886271;

        public static int base_strength = 2131886272;

        public static int base_success_operation = 2131886273;

        public static int base_translation_by_google = 2131886274;

        public static int base_view = 2131886275;

        public static int base_view_history = 2131886276;

        public static int base_view_ranking = 2131886277;

        public static int base_view_stats = 2131886278;

        public static int base_years_ago = 2131886279;

        public static int base_yes = 2131886280;

        public static int base_yesterday = 2131886281;

        public static int challenge_challenges = 2131886283;

        public static int challenge_challenges_exp = 2131886284;

        public static int checkpoint_get_medals = 2131886288;

        public static int checkpoint_lesson = 2131886289;

        public static int checkpoint_recommend_revise = 2131886290;

        public static int checkpoint_repeat = 2131886291;

        public static int checkpoint_review_answered = 2131886292;

        public static int checkpoint_share_results = 2131886293;

        public static int checkpoint_type_answered = 2131886294;

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886297;

        public static int contact_center = 2131886339;

        public static int contact_company = 2131886340;

        public static int contact_country = 2131886341;

        public static int contact_email_label = 2131886342;

        public static int contact_employees = 2131886343;

        public static int contact_head_line_text = 2131886344;

        public static int contact_invalid_mail_format = 2131886345;

        public static int contact_must_fill_all_fields = 2131886346;

        public static int contact_name = 2131886347;

        public static int contact_phone = 2131886348;

        public static int contact_question_label = 2131886349;

        public static int contact_security_code_error = 2131886350;

        public static int contact_send_button_text = 2131886351;

        public static int contact_send_process_error = 2131886352;

        public static int contact_send_process_success = 2131886353;

        public static int contact_subject = 2131886354;

        public static int contact_subject_inform_problem = 2131886355;

        public static int contact_subject_make_question = 2131886356;

        public static int contact_subject_other = 2131886357;

        public static int contact_subject_payments_problem = 2131886358;

        public static int contact_subject_suggestion = 2131886359;

        public static int contact_title = 2131886360;

        public static int contact_web = 2131886361;

        public static int contact_write_code = 2131886362;

        public static int corporate_affiliates_1 = 2131886365;

        public static int corporate_affiliates_1_expl = 2131886366;

        public static int corporate_affiliates_2 = 2131886367;

        public static int corporate_affiliates_2_expl = 2131886368;

        public static int corporate_affiliates_3 = 2131886369;

        public static int corporate_affiliates_3_expl = 2131886370;

        public static int corporate_affiliates_4 = 2131886371;

        public static int corporate_affiliates_4_expl = 2131886372;

        public static int corporate_affiliates_5 = 2131886373;

        public static int corporate_affiliates_5_expl = 2131886374;

        public static int corporate_affiliates_6 = 2131886375;

        public static int corporate_affiliates_6_expl = 2131886376;

        public static int corporate_affiliates_get_info = 2131886377;

        public static int corporate_affiliates_get_more_info = 2131886378;

        public static int corporate_affiliates_subtitle = 2131886379;

        public static int corporate_affiliates_title = 2131886380;

        public static int corporate_companies_1 = 2131886381;

        public static int corporate_companies_1_expl = 2131886382;

        public static int corporate_companies_2 = 2131886383;

        public static int corporate_companies_2_expl = 2131886384;

        public static int corporate_companies_3 = 2131886385;

        public static int corporate_companies_3_expl = 2131886386;

        public static int corporate_companies_4 = 2131886387;

        public static int corporate_companies_4_expl = 2131886388;

        public static int corporate_companies_5 = 2131886389;

        public static int corporate_companies_5_expl = 2131886390;

        public static int corporate_companies_6 = 2131886391;

        public static int corporate_companies_6_expl = 2131886392;

        public static int corporate_companies_7 = 2131886393;

        public static int corporate_companies_7_expl = 2131886394;

        public static int corporate_companies_get_info = 2131886395;

        public static int corporate_companies_get_more_info = 2131886396;

        public static int corporate_companies_subtitle = 2131886397;

        public static int corporate_companies_title = 2131886398;

        public static int corporate_contact = 2131886399;

        public static int corporate_contact_pelrera = 2131886400;

        public static int corporate_education_1 = 2131886401;

        public static int corporate_education_1_expl = 2131886402;

        public static int corporate_education_2 = 2131886403;

        public static int corporate_education_2_expl = 2131886404;

        public static int corporate_education_3 = 2131886405;

        public static int corporate_education_3_expl = 2131886406;

        public static int corporate_education_4 = 2131886407;

        public static int corporate_education_4_expl = 2131886408;

        public static int corporate_education_5 = 2131886409;

        public static int corporate_education_5_expl = 2131886410;

        public static int corporate_education_6 = 2131886411;

        public static int corporate_education_6_expl = 2131886412;

        public static int corporate_education_7 = 2131886413;

        public static int corporate_education_7_expl = 2131886414;

        public static int corporate_education_get_info = 2131886415;

        public static int corporate_education_get_more_info = 2131886416;

        public static int corporate_education_subtitle = 2131886417;

        public static int corporate_education_title = 2131886418;

        public static int default_web_client_id = 2131886419;

        public static int dialog_remove_account_password_label = 2131886420;

        public static int dialog_remove_account_title = 2131886421;

        public static int error_signin_failed = 2131886423;

        public static int facebook = 2131886428;

        public static int find_friends_all = 2131886432;

        public static int find_friends_country = 2131886433;

        public static int find_friends_error_msg_1 = 2131886434;

        public static int find_friends_error_msg_2 = 2131886435;

        public static int find_friends_learn = 2131886436;

        public static int find_friends_level = 2131886437;

        public static int find_friends_name = 2131886438;

        public static int find_friends_show_more_results = 2131886439;

        public static int find_friends_title = 2131886440;

        public static int find_friends_users_not_found = 2131886441;

        public static int firebase_database_url = 2131886442;

        public static int gcm_defaultSenderId = 2131886443;

        public static int goal_completed = 2131886444;

        public static int goal_continue_to_progress_faster = 2131886445;

        public static int google = 2131886446;

        public static int google_api_key = 2131886447;

        public static int google_app_id = 2131886448;

        public static int google_crash_reporting_api_key = 2131886449;

        public static int google_play = 2131886450;

        public static int google_storage_bucket = 2131886451;

        public static int home_at_your_pace = 2131886453;

        public static int home_at_your_pace_expl = 2131886454;

        public static int home_cookies_close = 2131886455;

        public static int home_cookies_msg = 2131886456;

        public static int home_cookies_read = 2131886457;

        public static int home_footer_about_pelrera = 2131886458;

        public static int home_footer_about_us = 2131886459;

        public static int home_footer_affiliates = 2131886460;

        public static int home_footer_android = 2131886461;

        public static int home_footer_blog = 2131886462;

        public static int home_footer_companies = 2131886463;

        public static int home_footer_contact = 2131886464;

        public static int home_footer_iphone = 2131886465;

        public static int home_footer_more_information = 2131886466;

        public static int home_footer_privacy_policy = 2131886467;

        public static int home_footer_solutions = 2131886468;

        public static int home_footer_terms_of_use = 2131886469;

        public static int home_footer_universities = 2131886470;

        public static int home_get_job = 2131886471;

        public static int home_get_job_expl = 2131886472;

        public static int home_get_started = 2131886473;

        public static int home_goes_with_you = 2131886474;

        public static int home_goes_with_you_expl = 2131886475;

        public static int home_h1_1 = 2131886476;

        public static int home_h1_2 = 2131886477;

        public static int home_learn_faster = 2131886478;

        public static int home_learn_faster_expl = 2131886479;

        public static int home_learnt_concepts = 2131886480;

        public static int home_make_friends = 2131886481;

        public static int home_make_friends_expl = 2131886482;

        public static int home_page_description = 2131886483;

        public static int home_page_keywords = 2131886484;

        public static int home_page_title = 2131886485;

        public static int home_reasons = 2131886486;

        public static int home_start_learning = 2131886487;

        public static int home_start_learning_lang = 2131886488;

        public static int home_start_now = 2131886489;

        public static int home_stay_motivated = 2131886490;

        public static int home_stay_motivated_expl = 2131886491;

        public static int home_subtitle = 2131886492;

        public static int home_users_learn_languages = 2131886493;

        public static int home_view_video = 2131886494;

        public static int invite_friends = 2131886496;

        public static int invite_friends_contacts_who_have_accepted_invitation = 2131886497;

        public static int invite_friends_contacts_who_have_accepted_invitation_text = 2131886498;

        public static int invite_friends_different_options_text = 2131886499;

        public static int invite_friends_email_option_text = 2131886500;

        public static int invite_friends_get_your_free_month = 2131886501;

        public static int invite_friends_link_option_text = 2131886502;

        public static int invite_friends_publish_facebook = 2131886503;

        public static int invite_friends_publish_facebook_desc = 2131886504;

        public static int invite_friends_published = 2131886505;

        public static int invite_friends_share_text_emails_example = 2131886506;

        public static int invite_friends_share_text_emails_send = 2131886507;

        public static int iphone_connection_no_internet = 2131886508;

        public static int iphone_deprecated_go_apple_store = 2131886509;

        public static int iphone_login_recover_contact_device_error = 2131886510;

        public static int iphone_login_recover_contact_not_send = 2131886511;

        public static int iphone_login_recover_contact_subject = 2131886512;

        public static int iphone_signup_pelrera_title = 2131886513;

        public static int iphone_subscribe_premium = 2131886514;

        public static int iphone_subscribe_premium_message = 2131886515;

        public static int lang_1 = 2131886517;

        public static int lang_10 = 2131886518;

        public static int lang_11 = 2131886519;

        public static int lang_12 = 2131886520;

        public static int lang_13 = 2131886521;

        public static int lang_14 = 2131886522;

        public static int lang_15 = 2131886523;

        public static int lang_16 = 2131886524;

        public static int lang_17 = 2131886525;

        public static int lang_18 = 2131886526;

        public static int lang_19 = 2131886527;

        public static int lang_2 = 2131886528;

        public static int lang_20 = 2131886529;

        public static int lang_21 = 2131886530;

        public static int lang_22 = 2131886531;

        public static int lang_23 = 2131886532;

        public static int lang_24 = 2131886533;

        public static int lang_25 = 2131886534;

        public static int lang_26 = 2131886535;

        public static int lang_27 = 2131886536;

        public static int lang_28 = 2131886537;

        public static int lang_29 = 2131886538;

        public static int lang_3 = 2131886539;

        public static int lang_30 = 2131886540;

        public static int lang_31 = 2131886541;

        public static int lang_32 = 2131886542;

        public static int lang_33 = 2131886543;

        public static int lang_34 = 2131886544;

        public static int lang_35 = 2131886545;

        public static int lang_36 = 2131886546;

        public static int lang_37 = 2131886547;

        public static int lang_38 = 2131886548;

        public static int lang_39 = 2131886549;

        public static int lang_4 = 2131886550;

        public static int lang_40 = 2131886551;

        public static int lang_41 = 2131886552;

        public static int lang_42 = 2131886553;

        public static int lang_43 = 2131886554;

        public static int lang_44 = 2131886555;

        public static int lang_45 = 2131886556;

        public static int lang_46 = 2131886557;

        public static int lang_47 = 2131886558;

        public static int lang_48 = 2131886559;

        public static int lang_49 = 2131886560;

        public static int lang_5 = 2131886561;

        public static int lang_50 = 2131886562;

        public static int lang_51 = 2131886563;

        public static int lang_52 = 2131886564;

        public static int lang_53 = 2131886565;

        public static int lang_54 = 2131886566;

        public static int lang_55 = 2131886567;

        public static int lang_56 = 2131886568;

        public static int lang_57 = 2131886569;

        public static int lang_58 = 2131886570;

        public static int lang_59 = 2131886571;

        public static int lang_6 = 2131886572;

        public static int lang_60 = 2131886573;

        public static int lang_61 = 2131886574;

        public static int lang_62 = 2131886575;

        public static int lang_63 = 2131886576;

        public static int lang_7 = 2131886577;

        public static int lang_8 = 2131886578;

        public static int lang_9 = 2131886579;

        public static int language_setter_level_a1_code = 2131886580;

        public static int language_setter_level_a2_code = 2131886581;

        public static int language_setter_level_b1_code = 2131886582;

        public static int language_setter_level_b2_code = 2131886583;

        public static int learn_antonyms = 2131886584;

        public static int learn_block_completed = 2131886585;

        public static int learn_block_next = 2131886586;

        public static int learn_block_type_checkpoint = 2131886587;

        public static int learn_block_type_dialog = 2131886588;

        public static int learn_block_type_grammar = 2131886589;

        public static int learn_block_type_listeningaudio = 2131886590;

        public static int learn_block_type_listeningvideo = 2131886591;

        public static int learn_block_type_phonetics = 2131886592;

        public static int learn_block_type_reading = 2131886593;

        public static int learn_block_type_speech = 2131886594;

        public static int learn_block_type_vocabulary = 2131886595;

        public static int learn_block_type_writing = 2131886596;

        public static int learn_go_next_level = 2131886597;

        public static int learn_level_completed = 2131886598;

        public static int learn_listen = 2131886599;

        public static int learn_map_assimilation = 2131886600;

        public static int learn_map_completed = 2131886601;

        public static int learn_map_continue = 2131886602;

        public static int learn_map_doesnt_have_enought_data = 2131886603;

        public static int learn_map_download_pdf = 2131886604;

        public static int learn_map_finish_previous_steps = 2131886605;

        public static int learn_map_index = 2131886606;

        public static int learn_map_lesson = 2131886607;

        public static int learn_map_lesson_progress = 2131886608;

        public static int learn_map_locked_finish_previous_lessons = 2131886609;

        public static int learn_map_my_progress = 2131886610;

        public static int learn_map_new_concepts_introduction = 2131886611;

        public static int learn_map_passed_concepts = 2131886612;

        public static int learn_map_practice = 2131886613;

        public static int learn_map_repeat = 2131886614;

        public static int learn_map_review = 2131886615;

        public static int learn_map_start = 2131886616;

        public static int learn_map_test_learned = 2131886617;

        public static int learn_map_theory = 2131886618;

        public static int learn_map_unit = 2131886619;

        public static int learn_map_view_complete_ranking = 2131886620;

        public static int learn_synonyms = 2131886621;

        public static int learn_theorycard_definition = 2131886622;

        public static int learn_theorycard_example = 2131886623;

        public static int learn_theorycard_pronunciation = 2131886624;

        public static int learn_translations_splash_btn = 2131886625;

        public static int learn_translations_splash_header = 2131886626;

        public static int learn_vocabulary_subtype_1 = 2131886627;

        public static int learn_vocabulary_subtype_10 = 2131886628;

        public static int learn_vocabulary_subtype_11 = 2131886629;

        public static int learn_vocabulary_subtype_12 = 2131886630;

        public static int learn_vocabulary_subtype_13 = 2131886631;

        public static int learn_vocabulary_subtype_14 = 2131886632;

        public static int learn_vocabulary_subtype_15 = 2131886633;

        public static int learn_vocabulary_subtype_16 = 2131886634;

        public static int learn_vocabulary_subtype_17 = 2131886635;

        public static int learn_vocabulary_subtype_18 = 2131886636;

        public static int learn_vocabulary_subtype_19 = 2131886637;

        public static int learn_vocabulary_subtype_2 = 2131886638;

        public static int learn_vocabulary_subtype_20 = 2131886639;

        public static int learn_vocabulary_subtype_21 = 2131886640;

        public static int learn_vocabulary_subtype_22 = 2131886641;

        public static int learn_vocabulary_subtype_23 = 2131886642;

        public static int learn_vocabulary_subtype_24 = 2131886643;

        public static int learn_vocabulary_subtype_25 = 2131886644;

        public static int learn_vocabulary_subtype_26 = 2131886645;

        public static int learn_vocabulary_subtype_27 = 2131886646;

        public static int learn_vocabulary_subtype_28 = 2131886647;

        public static int learn_vocabulary_subtype_29 = 2131886648;

        public static int learn_vocabulary_subtype_3 = 2131886649;

        public static int learn_vocabulary_subtype_30 = 2131886650;

        public static int learn_vocabulary_subtype_31 = 2131886651;

        public static int learn_vocabulary_subtype_4 = 2131886652;

        public static int learn_vocabulary_subtype_5 = 2131886653;

        public static int learn_vocabulary_subtype_6 = 2131886654;

        public static int learn_vocabulary_subtype_7 = 2131886655;

        public static int learn_vocabulary_subtype_8 = 2131886656;

        public static int learn_vocabulary_subtype_9 = 2131886657;

        public static int login_accept = 2131886658;

        public static int login_email = 2131886659;

        public static int login_email_not_exists = 2131886660;

        public static int login_email_sended = 2131886661;

        public static int login_forgot_passw = 2131886662;

        public static int login_header = 2131886663;

        public static int login_info_text = 2131886664;

        public static int login_login_with = 2131886665;

        public static int login_placeholder_email = 2131886666;

        public static int login_placeholder_passw = 2131886667;

        public static int login_recover_email_get_passw = 2131886668;

        public static int login_recover_error_sending_email = 2131886669;

        public static int login_recover_forgot_passw = 2131886670;

        public static int login_recover_passw = 2131886671;

        public static int login_recover_title = 2131886672;

        public static int login_remember_passw = 2131886673;

        public static int login_signup = 2131886674;

        public static int login_title = 2131886675;

        public static int login_user_password_incorrect = 2131886676;

        public static int notification_account_expired_24h_link = 2131886716;

        public static int notification_account_expired_24h_text = 2131886717;

        public static int notification_account_expired_5d_link = 2131886718;

        public static int notification_account_expired_5d_text = 2131886719;

        public static int notification_account_expired_today_link = 2131886720;

        public static int notification_account_expired_today_text = 2131886721;

        public static int notification_answer_commented = 2131886722;

        public static int notification_answer_commented_thread_subscription = 2131886723;

        public static int notification_answer_valoration = 2131886724;

        public static int notification_close = 2131886725;

        public static int notification_comment_voted = 2131886726;

        public static int notification_has_accepted_your_challenge = 2131886727;

        public static int notification_has_declined_your_challenge = 2131886728;

        public static int notification_has_expired = 2131886729;

        public static int notification_invitation_accepted = 2131886730;

        public static int notification_negative_vote = 2131886731;

        public static int notification_new_follower = 2131886732;

        public static int notification_points = 2131886733;

        public static int notification_positive_vote = 2131886734;

        public static int notification_somebody_challenge_you = 2131886735;

        public static int notification_special_price = 2131886736;

        public static int notification_the_challenge_agaisnt = 2131886737;

        public static int notification_you_draw_challenge_agaisnt = 2131886738;

        public static int notification_you_lose_challenge_agaisnt = 2131886739;

        public static int notification_you_win_challenge_agaisnt = 2131886740;

        public static int notification_your_comment = 2131886741;

        public static int practice_ans_ko = 2131886747;

        public static int practice_ans_ok = 2131886748;

        public static int practice_answer = 2131886749;

        public static int practice_answering = 2131886750;

        public static int practice_block_next = 2131886751;

        public static int practice_complete_sentence = 2131886752;

        public static int practice_concept_learnt = 2131886753;

        public static int practice_learning_concept = 2131886754;

        public static int practice_listen_answer = 2131886755;

        public static int practice_listen_sort_word = 2131886756;

        public static int practice_mark_the_image = 2131886757;

        public static int practice_new_concept = 2131886758;

        public static int practice_really_exit_lingu = 2131886759;

        public static int practice_review_concept = 2131886760;

        public static int practice_s_high = 2131886761;

        public static int practice_s_low = 2131886762;

        public static int practice_s_medium = 2131886763;

        public static int practice_show_theory = 2131886764;

        public static int practice_strength = 2131886765;

        public static int practice_the_correct_answer_is = 2131886766;

        public static int practice_use_definition_to_sort_word = 2131886767;

        public static int practice_view_image_sort_word = 2131886768;

        public static int practice_what_does_mean = 2131886769;

        public static int practice_what_is_this = 2131886770;

        public static int premium_any_doub_contact_pelrera = 2131886772;

        public static int premium_content_will_be_unlocked_in = 2131886773;

        public static int premium_dialog_audios_subtitle = 2131886774;

        public static int premium_dialogues = 2131886775;

        public static int premium_dialogues_sentence = 2131886776;

        public static int premium_download_demo_btn = 2131886777;

        public static int premium_error_card = 2131886778;

        public static int premium_explanation_welcome = 2131886779;

        public static int premium_lmit_exceeded = 2131886780;

        public static int premium_other = 2131886781;

        public static int premium_payment_problem = 2131886782;

        public static int premium_pdf = 2131886783;

        public static int premium_pdf_sentence = 2131886784;

        public static int premium_title_welcome = 2131886785;

        public static int premium_try_again = 2131886786;

        public static int premium_unlock_now = 2131886787;

        public static int premium_view_all_features = 2131886788;

        public static int premium_vocabulary_example = 2131886789;

        public static int premium_vocabulary_example_sentence = 2131886790;

        public static int profile_activity_points = 2131886791;

        public static int profile_challenge_points = 2131886792;

        public static int profile_confirm_email_sended = 2131886793;

        public static int profile_delete_account_advertice = 2131886794;

        public static int profile_diplomas = 2131886795;

        public static int profile_diplomass = 2131886796;

        public static int profile_email_already_exists = 2131886797;

        public static int profile_email_changed = 2131886798;

        public static int profile_email_changed_error = 2131886799;

        public static int profile_email_format_invalid = 2131886800;

        public static int profile_error_sending_email = 2131886801;

        public static int profile_file_format_incorrect = 2131886802;

        public static int profile_file_format_length = 2131886803;

        public static int profile_fill_email_and_password_fields = 2131886804;

        public static int profile_follow = 2131886805;

        public static int profile_followers = 2131886806;

        public static int profile_following = 2131886807;

        public static int profile_general_points = 2131886808;

        public static int profile_help_points = 2131886809;

        public static int profile_i_learn = 2131886810;

        public static int profile_i_speak = 2131886811;

        public static int profile_incorrect_password = 2131886812;

        public static int profile_is_private = 2131886813;

        public static int profile_medalsboard = 2131886814;

        public static int profile_negative = 2131886815;

        public static int profile_no_recent_activity = 2131886816;

        public static int profile_passw_changed = 2131886817;

        public static int profile_passw_changed_error = 2131886818;

        public static int profile_passw_cond_6_char = 2131886819;

        public static int profile_passw_dont_match = 2131886820;

        public static int profile_points = 2131886821;

        public static int profile_positive = 2131886822;

        public static int profile_positive_percent = 2131886823;

        public static int profile_ranking = 2131886824;

        public static int profile_recent_activity = 2131886825;

        public static int profile_recent_activity_block_completed = 2131886826;

        public static int profile_recent_activity_block_name = 2131886827;

        public static int profile_recent_activity_exercice_completed = 2131886828;

        public static int profile_recent_activity_exercice_type_completed = 2131886829;

        public static int profile_recent_activity_medal_achieved = 2131886830;

        public static int profile_recent_activity_points_in_lesson = 2131886831;

        public static int profile_recent_activity_practice_completed_percentage = 2131886832;

        public static int profile_recent_activity_round_completed = 2131886833;

        public static int profile_signup_title = 2131886834;

        public static int profile_total_points = 2131886835;

        public static int profile_unfollow = 2131886836;

        public static int profile_won_challenges = 2131886837;

        public static int project_id = 2131886838;

        public static int ranking_last_update = 2131886839;

        public static int ranking_my_position = 2131886840;

        public static int ranking_position = 2131886841;

        public static int ranking_ranking = 2131886842;

        public static int ranking_score_higher_than = 2131886843;

        public static int ranking_share = 2131886844;

        public static int ranking_type_challenge = 2131886845;

        public static int ranking_type_corrections = 2131886846;

        public static int ranking_type_lessons = 2131886847;

        public static int ranking_type_total = 2131886848;

        public static int ranking_view_complete_ranking = 2131886849;

        public static int ranking_weekly_ranking = 2131886850;

        public static int rating_feedback_negative_action = 2131886851;

        public static int rating_feedback_send_action = 2131886852;

        public static int rating_give_feedback_placeholder = 2131886853;

        public static int rating_give_feedback_question = 2131886854;

        public static int rating_in_store_question = 2131886855;

        public static int rating_initial_question = 2131886856;

        public static int rating_negative_action = 2131886857;

        public static int rating_negative_button = 2131886858;

        public static int rating_positive_action = 2131886859;

        public static int rating_positive_button = 2131886860;

        public static int robot_name = 2131886861;

        public static int select_language_level_1 = 2131886863;

        public static int select_language_level_2 = 2131886864;

        public static int select_language_level_3 = 2131886865;

        public static int select_language_level_4 = 2131886866;

        public static int select_language_level_title = 2131886867;

        public static int select_language_or = 2131886868;

        public static int select_language_select = 2131886869;

        public static int select_language_subtitle = 2131886870;

        public static int select_language_title = 2131886871;

        public static int settings_actions = 2131886872;

        public static int settings_activities = 2131886873;

        public static int settings_any_question = 2131886874;

        public static int settings_app_language_key = 2131886875;

        public static int settings_app_remove_account_key = 2131886876;

        public static int settings_autoplay_lingu_audios_key = 2131886877;

        public static int settings_biography = 2131886878;

        public static int settings_cancel = 2131886879;

        public static int settings_change_email = 2131886880;

        public static int settings_change_language = 2131886881;

        public static int settings_change_password = 2131886882;

        public static int settings_country = 2131886883;

        public static int settings_current = 2131886884;

        public static int settings_disable_account = 2131886885;

        public static int settings_first_last_name = 2131886886;

        public static int settings_follow = 2131886887;

        public static int settings_get_subscription = 2131886888;

        public static int settings_havent_got_subs_yet = 2131886889;

        public static int settings_invitations_accepted = 2131886890;

        public static int settings_invoices = 2131886891;

        public static int settings_languages_i_speak = 2131886892;

        public static int settings_lingu_challenge_alerts = 2131886893;

        public static int settings_new_email = 2131886894;

        public static int settings_new_password = 2131886895;

        public static int settings_newsletter = 2131886896;

        public static int settings_password = 2131886897;

        public static int settings_photo = 2131886898;

        public static int settings_privacy_everybody = 2131886899;

        public static int settings_privacy_people_i_follow = 2131886900;

        public static int settings_privacy_registered = 2131886901;

        public static int settings_remove_account = 2131886902;

        public static int settings_repeat_password = 2131886903;

        public static int settings_save = 2131886904;

        public static int settings_select_languages = 2131886905;

        public static int settings_select_notifications_to_email = 2131886906;

        public static int settings_select_who_can_visit_your_profile = 2131886907;

        public static int settings_shortcuts = 2131886908;

        public static int settings_shortcuts_answer_go_to_next = 2131886909;

        public static int settings_shortcuts_close_theory = 2131886910;

        public static int settings_shortcuts_play_audio = 2131886911;

        public static int settings_shortcuts_select_multiple_answer = 2131886912;

        public static int settings_shortcuts_show_theory = 2131886913;

        public static int settings_subscription = 2131886914;

        public static int settings_subscription_12m_recur = 2131886915;

        public static int settings_subscription_1m_recur = 2131886916;

        public static int settings_subscription_3m_recur = 2131886917;

        public static int settings_subscription_6m_recur = 2131886918;

        public static int settings_subscription_amount = 2131886919;

        public static int settings_subscription_cancel_subscription = 2131886920;

        public static int settings_subscription_concept = 2131886921;

        public static int settings_subscription_date = 2131886922;

        public static int settings_subscription_description = 2131886923;

        public static int settings_subscription_from = 2131886924;

        public static int settings_subscription_interval = 2131886925;

        public static int settings_subscription_invoice = 2131886926;

        public static int settings_subscription_invoice_address = 2131886927;

        public static int settings_subscription_invoice_city = 2131886928;

        public static int settings_subscription_invoice_country = 2131886929;

        public static int settings_subscription_invoice_name = 2131886930;

        public static int settings_subscription_invoice_state = 2131886931;

        public static int settings_subscription_invoice_zip = 2131886932;

        public static int settings_subscription_payment = 2131886933;

        public static int settings_subscription_price = 2131886934;

        public static int settings_subscription_sure_cancel_subscription = 2131886935;

        public static int settings_subscription_total_price = 2131886936;

        public static int settings_subscription_trial_period = 2131886937;

        public static int settings_subscription_until = 2131886938;

        public static int settings_subscription_went_wrong = 2131886939;

        public static int settings_weekly_progress = 2131886940;

        public static int share_checkpoint_message = 2131886941;

        public static int share_checkpoint_title = 2131886942;

        public static int signup_already_account = 2131886943;

        public static int signup_auto_accept_terms = 2131886944;

        public static int signup_email = 2131886945;

        public static int signup_error_2 = 2131886946;

        public static int signup_error_3 = 2131886947;

        public static int signup_error_4 = 2131886948;

        public static int signup_error_5 = 2131886949;

        public static int signup_error_500 = 2131886950;

        public static int signup_error_6 = 2131886951;

        public static int signup_error_6_forgot = 2131886952;

        public static int signup_error_7 = 2131886953;

        public static int signup_go_to_email = 2131886954;

        public static int signup_guide_adapt_time = 2131886955;

        public static int signup_guide_advanced = 2131886956;

        public static int signup_guide_basic = 2131886957;

        public static int signup_guide_career = 2131886958;

        public static int signup_guide_communication = 2131886959;

        public static int signup_guide_continue = 2131886960;

        public static int signup_guide_creating = 2131886961;

        public static int signup_guide_education = 2131886962;

        public static int signup_guide_fun = 2131886963;

        public static int signup_guide_h1 = 2131886964;

        public static int signup_guide_hours = 2131886965;

        public static int signup_guide_hours_week = 2131886966;

        public static int signup_guide_im_lingu = 2131886967;

        public static int signup_guide_intermediate = 2131886968;

        public static int signup_guide_lets_go = 2131886969;

        public static int signup_guide_level = 2131886970;

        public static int signup_guide_level_feedback = 2131886971;

        public static int signup_guide_maximize_time = 2131886972;

        public static int signup_guide_media = 2131886973;

        public static int signup_guide_motivated = 2131886974;

        public static int signup_guide_needs_motivations = 2131886975;

        public static int signup_guide_notsure = 2131886976;

        public static int signup_guide_prepared = 2131886977;

        public static int signup_guide_start_now_free = 2131886978;

        public static int signup_guide_time = 2131886979;

        public static int signup_guide_time_feedback = 2131886980;

        public static int signup_guide_travel = 2131886981;

        public static int signup_guide_wait = 2131886982;

        public static int signup_guide_what_learn = 2131886983;

        public static int signup_guide_why = 2131886984;

        public static int signup_guide_your_level = 2131886985;

        public static int signup_min_6_caract = 2131886986;

        public static int signup_name = 2131886987;

        public static int signup_passw = 2131886988;

        public static int signup_register_pelrera = 2131886989;

        public static int signup_validate_email_change_email = 2131886990;

        public static int signup_validate_email_check_email = 2131886991;

        public static int signup_validate_email_check_spam = 2131886992;

        public static int signup_validate_email_resend_email = 2131886993;

        public static int signup_validate_email_text = 2131886994;

        public static int signup_validate_email_try_change_email = 2131886995;

        public static int signup_with_service = 2131886996;

        public static int signup_you_meant = 2131886997;

        public static int statistics_answers = 2131886998;

        public static int statistics_completed_concepts = 2131886999;

        public static int statistics_concepts = 2131887000;

        public static int statistics_pelrera_community = 2131887001;

        public static int statistics_ok_answers = 2131887002;

        public static int statistics_ok_by_type = 2131887003;

        public static int statistics_ok_percent = 2131887004;

        public static int statistics_pending_concepts = 2131887005;

        public static int statistics_progress = 2131887006;

        public static int statistics_statistics = 2131887007;

        public static int statistics_your_progress = 2131887008;

        public static int subscribe_3months_subscription = 2131887010;

        public static int subscribe_6months_subscription = 2131887011;

        public static int subscribe_attn_client = 2131887012;

        public static int subscribe_basic = 2131887013;

        public static int subscribe_be_premium = 2131887014;

        public static int subscribe_before = 2131887015;

        public static int subscribe_cancel_anytime = 2131887016;

        public static int subscribe_cancel_subscription = 2131887017;

        public static int subscribe_cancel_subscription_expl = 2131887018;

        public static int subscribe_card_expiration = 2131887019;

        public static int subscribe_card_number = 2131887020;

        public static int subscribe_cardholder = 2131887021;

        public static int subscribe_cardholder_exact = 2131887022;

        public static int subscribe_ceo_pelrera = 2131887023;

        public static int subscribe_challenges = 2131887024;

        public static int subscribe_change_subscription = 2131887025;

        public static int subscribe_continue = 2131887026;

        public static int subscribe_continue_accept_terms = 2131887027;

        public static int subscribe_dialogs = 2131887028;

        public static int subscribe_diploma = 2131887029;

        public static int subscribe_discount_applied = 2131887030;

        public static int subscribe_err_invalid_card_amount = 2131887031;

        public static int subscribe_err_invalid_card_cvc = 2131887032;

        public static int subscribe_err_invalid_card_expired = 2131887033;

        public static int subscribe_err_invalid_card_holder = 2131887034;

        public static int subscribe_err_invalid_card_number = 2131887035;

        public static int subscribe_err_invalid_expiration_month = 2131887036;

        public static int subscribe_err_invalid_expiration_year = 2131887037;

        public static int subscribe_example_audios = 2131887038;

        public static int subscribe_exams = 2131887039;

        public static int subscribe_excercices = 2131887040;

        public static int subscribe_faq_1 = 2131887041;

        public static int subscribe_faq_1_desc = 2131887042;

        public static int subscribe_faq_2 = 2131887043;

        public static int subscribe_faq_2_desc = 2131887044;

        public static int subscribe_faq_3 = 2131887045;

        public static int subscribe_faq_3_desc = 2131887046;

        public static int subscribe_faq_4 = 2131887047;

        public static int subscribe_faq_4_desc = 2131887048;

        public static int subscribe_faq_5 = 2131887049;

        public static int subscribe_faq_5_desc = 2131887050;

        public static int subscribe_faq_6 = 2131887051;

        public static int subscribe_faq_6_desc = 2131887052;

        public static int subscribe_faq_7 = 2131887053;

        public static int subscribe_faq_7_desc = 2131887054;

        public static int subscribe_faq_title = 2131887055;

        public static int subscribe_from_to = 2131887056;

        public static int subscribe_guarantee_cancel = 2131887057;

        public static int subscribe_guarantee_cancel_desc = 2131887058;

        public static int subscribe_guarantee_refund = 2131887059;

        public static int subscribe_guarantee_refund_desc = 2131887060;

        public static int subscribe_guarantee_safe = 2131887061;

        public static int subscribe_guarantee_safe_desc = 2131887062;

        public static int subscribe_guarantee_title = 2131887063;

        public static int subscribe_h1 = 2131887064;

        public static int subscribe_help_others = 2131887065;

        public static int subscribe_hurry_countdown = 2131887066;

        public static int subscribe_hurry_h1 = 2131887067;

        public static int subscribe_learn_faster_premium_features = 2131887068;

        public static int subscribe_leave_doubts = 2131887069;

        public static int subscribe_lessons = 2131887070;

        public static int subscribe_pelrera_audio_pop = 2131887071;

        public static int subscribe_pelrera_premium = 2131887072;

        public static int subscribe_month = 2131887073;

        public static int subscribe_monthly_subscription = 2131887074;

        public static int subscribe_more_doubts = 2131887075;

        public static int subscribe_more_info_click = 2131887076;

        public static int subscribe_no_time_limits = 2131887077;

        public static int subscribe_pack_selected = 2131887078;

        public static int subscribe_payment_can_take = 2131887079;

        public static int subscribe_pdf = 2131887080;

        public static int subscribe_refund_guarantee = 2131887081;

        public static int subscribe_review = 2131887082;

        public static int subscribe_safe_payment = 2131887083;

        public static int subscribe_safe_payment_title = 2131887084;

        public static int subscribe_security_code = 2131887085;

        public static int subscribe_select = 2131887086;

        public static int subscribe_send = 2131887087;

        public static int subscribe_subs_brief = 2131887088;

        public static int subscribe_subscription = 2131887089;

        public static int subscribe_testimonial_1 = 2131887090;

        public static int subscribe_testimonial_2 = 2131887091;

        public static int subscribe_testimonial_title = 2131887092;

        public static int subscribe_total_price_brief = 2131887093;

        public static int subscribe_unlock_all_premium_features = 2131887094;

        public static int subscribe_users_trust = 2131887095;

        public static int subscribe_vocab_example = 2131887096;

        public static int subscribe_wall_offer_get_special_price = 2131887097;

        public static int subscribe_wall_offer_middle_title1 = 2131887098;

        public static int subscribe_wall_offer_middle_title2 = 2131887099;

        public static int subscribe_wall_offer_up_title = 2131887100;

        public static int subscribe_what_can_do_now = 2131887101;

        public static int subscribe_will_renew = 2131887102;

        public static int support_email = 2131887104;

        public static int wall_7days = 2131887107;

        public static int wall_achievements = 2131887108;

        public static int wall_change_goal = 2131887109;

        public static int wall_change_level = 2131887110;

        public static int wall_completed = 2131887111;

        public static int wall_concept = 2131887112;

        public static int wall_concepts = 2131887113;

        public static int wall_concepts_completed = 2131887114;

        public static int wall_concepts_learnt = 2131887115;

        public static int wall_continue_learning = 2131887116;

        public static int wall_fast = 2131887117;

        public static int wall_go_lingu_to_learn = 2131887118;

        public static int wall_goal = 2131887119;

        public static int wall_last_time = 2131887120;

        public static int wall_learning_concept = 2131887121;

        public static int wall_learnt_concept = 2131887122;

        public static int wall_lesson_not_passed = 2131887123;

        public static int wall_lesson_passed = 2131887124;

        public static int wall_locked_progress_whith_lingu = 2131887125;

        public static int wall_medals = 2131887126;

        public static int wall_my_goal = 2131887127;

        public static int wall_new_concept = 2131887128;

        public static int wall_passed = 2131887129;

        public static int wall_points = 2131887130;

        public static int wall_rhythm = 2131887131;

        public static int wall_set_goal = 2131887132;

        public static int wall_show_all = 2131887133;

        public static int wall_slow = 2131887134;

        public static int wall_social = 2131887135;

        public static int wall_start_learning = 2131887136;

        public static int wall_statistics = 2131887137;

        public static int wall_strength = 2131887138;

        public static int wall_today = 2131887139;

        public static int wall_tooltip_concept = 2131887140;

        public static int wall_tooltip_date_last = 2131887141;

        public static int wall_tooltip_date_passed = 2131887142;

        public static int wall_tooltip_passed = 2131887143;

        public static int wall_tooltip_strength = 2131887144;

        public static int wall_unit = 2131887145;

        public static int word_gap_key = 2131887146;

        public static int word_gap_line = 2131887147;
    }

    public static final class style {
        private style() {}

        public static int ActivityAnimations = 2131951616;

        public static int AlertDialogCustom = 2131951619;

        public static int AlertDialogNoTitleCustom = 2131951620;

        public static int BlueText = 2131951844;

        public static int BlueText_Bold = 2131951845;

        public static int BlueText_Small = 2131951846;

        public static int BronzeText = 2131951847;

        public static int BronzeText_Bold = 2131951848;

        public static int DarkBlue = 2131951852;

        public static int DarkBlue_Big = 2131951853;

        public static int DarkBlue_Bold = 2131951854;

        public static int DarkBlue_Gigantic = 2131951855;

        public static int DarkBlue_Gigantic_Bold = 2131951856;

        public static int DarkText = 2131951857;

        public static int DarkText_Big = 2131951858;

        public static int DarkText_Big_Bold = 2131951859;

        public static int DarkText_Bold = 2131951860;

        public static int DarkText_Button = 2131951861;

        public static int DarkText_Gigantic = 2131951862;

        public static int DarkText_Large = 2131951863;

        public static int DarkText_Large_Bold = 2131951864;

        public static int DarkText_Small = 2131951865;

        public static int DialogText = 2131951866;

        public static int DialogText_Small = 2131951867;

        public static int DisabledText = 2131951868;

        public static int DisabledText_Big = 2131951869;

        public static int GoldText = 2131951871;

        public static int GoldText_Bold = 2131951872;

        public static int GrammarText = 2131951873;

        public static int GrammarText_Small = 2131951874;

        public static int GrayText = 2131951875;

        public static int GrayText_Small = 2131951876;

        public static int GreenText = 2131951877;

        public static int GreenText_Bold = 2131951878;

        public static int GreenText_Small = 2131951879;

        public static int PelreraTheme = 2131951880;

        public static int LoaderAnimations = 2131951881;

        public static int LoaderTheme = 2131951882;

        public static int PhoneticsText = 2131951907;

        public static int PhoneticsText_Small = 2131951908;

        public static int PopupActivityAnimations = 2131951923;

        public static int PopupMenuListView = 2131951924;

        public static int PopupTheme = 2131951925;

        public static int PreferenceScreen = 2131951953;

        public static int RedText = 2131951958;

        public static int RedText_Bold = 2131951959;

        public static int SelectedAnswerText = 2131951977;

        public static int SilverText = 2131951999;

        public static int SilverText_Bold = 2131952000;

        public static int VocabularyText = 2131952225;

        public static int VocabularyText_Small = 2131952226;

        public static int WhiteText = 2131952227;

        public static int WhiteText_Big = 2131952228;

        public static int WhiteText_Bold = 2131952229;

        public static int WhiteText_Button = 2131952230;

        public static int WhiteText_Gigantic = 2131952231;

        public static int WhiteText_Gigantic_Bold = 2131952232;

        public static int WhiteText_Large = 2131952233;

        public static int WhiteText_Large_Bold = 2131952234;

        public static int WhiteText_Small = 2131952235;

        public static int Whitish = 2131952236;

        public static int Whitish_Small = 2131952237;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] BaseAudioButton = {
                2130969062
        };

        public static int BaseAudioButton_icon_color = 0;

        public static int[] CirclePageIndicator = {
                16842948, 16842964, 2130968732, 2130968982, 2130969306, 2130969360, 2130969451, 2130969483, 2130969484
        };

        public static int CirclePageIndicator_android_background = 1;

        public static int CirclePageIndicator_android_orientation = 0;

        public static int CirclePageIndicator_centered = 2;

        public static int CirclePageIndicator_fillColor = 3;

        public static int CirclePageIndicator_pageColor = 4;

        public static int CirclePageIndicator_radius = 5;

        public static int CirclePageIndicator_snap = 6;

        public static int CirclePageIndicator_strokeColor = 7;

        public static int CirclePageIndicator_strokeWidth = 8;

        public static int[] LinePageIndicator = {
                16842964, 2130968732, 2130969030, 2130969201, 2130969420, 2130969484, 2130969637
        };

        public static int LinePageIndicator_android_background = 0;

        public static int LinePageIndicator_centered = 1;

        public static int LinePageIndicator_gapWidth = 2;

        public static int LinePageIndicator_lineWidth = 3;

        public static int LinePageIndicator_selectedColor = 4;

        public static int LinePageIndicator_strokeWidth = 5;

        public static int LinePageIndicator_unselectedColor = 6;

        public static int[] PathSteps = {
                2130969423
        };

        public static int PathSteps_shape = 0;

        public static int[] SuperImageView = {
                2130968617
        };

        public static int SuperImageView_adjustIn = 0;

        public static int[] TitlePageIndicator = {
                16842901, 16842904, 16842964, 2130968776, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969199, 2130969419, 2130969420, 2130969605, 2130969616
        };

        public static int TitlePageIndicator_android_background = 2;

        public static int TitlePageIndicator_android_textColor = 1;

        public static int TitlePageIndicator_android_textSize = 0;

        public static int TitlePageIndicator_clipPadding = 3;

        public static int TitlePageIndicator_footerColor = 4;

        public static int TitlePageIndicator_footerIndicatorHeight = 5;

        public static int TitlePageIndicator_footerIndicatorStyle = 6;

        public static int TitlePageIndicator_footerIndicatorUnderlinePadding = 7;

        public static int TitlePageIndicator_footerLineHeight = 8;

        public static int TitlePageIndicator_footerPadding = 9;

        public static int TitlePageIndicator_linePosition = 10;

        public static int TitlePageIndicator_selectedBold = 11;

        public static int TitlePageIndicator_selectedColor = 12;

        public static int TitlePageIndicator_titlePadding = 13;

        public static int TitlePageIndicator_topPadding = 14;

        public static int[] UnderlinePageIndicator = {
                16842964, 2130968974, 2130968975, 2130968976, 2130969420
        };

        public static int UnderlinePageIndicator_android_background = 0;

        public static int UnderlinePageIndicator_fadeDelay = 1;

        public static int UnderlinePageIndicator_fadeLength = 2;

        public static int UnderlinePageIndicator_fades = 3;

        public static int UnderlinePageIndicator_selectedColor = 4;

        public static int[] ViewPagerIndicator = {
                2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657
        };

        public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;

        public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;

        public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;

        public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;

        public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;

        public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    }

    public static final class xml {
        private xml() {}

        public static int preferences = 2132082689;
    }
}
