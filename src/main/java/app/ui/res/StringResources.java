/*
 * Maps each named text entry to a unique int constant, from 2131820544 up to 2131820664, with
 * names in alphabetical order and values strictly increasing along that order. The class only
 * declares values; no code here reads or resolves them, so callers pass these numbers as lookup
 * keys. The sequence is not dense: several steps skip values, so no field can be derived from
 * another by counting.
 */
package app.ui.res;

/**
 * Every field is a constant variable, so it may serve as a switch case label, and javac inlines
 * its value into each caller; changing a value without recompiling those callers leaves them
 * holding the old number.
 */
public final class StringResources {
    /**
     * The abc_ block runs without gaps from 2131820544 to 2131820570, so within it a name's value
     * is the block start plus its position; abc_toolbar_collapse_description is the twenty-seventh
     * entry, 2131820544 + 26 = 2131820570.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * Numbering jumps here from 2131820570 to 2131820573, so adding to or reordering the list
     * cannot assume the next value is the previous one plus one.
     */
    public static final int appbar_scrolling_view_behavior = 2131820573;
    public static final int bottom_sheet_behavior = 2131820574;
    /**
     * Values step by one from 2131820590 to 2131820594, then skip to 2131820596 and 2131820598;
     * values must stay unique, because two names sharing a number would collide as case labels in
     * one switch.
     */
    public static final int character_counter_content_description = 2131820590;
    public static final int character_counter_overflowed_content_description = 2131820591;
    public static final int character_counter_pattern = 2131820592;
    public static final int chip_text = 2131820593;
    public static final int clear_text_end_icon_content_description = 2131820594;
    public static final int error_icon_content_description = 2131820596;
    public static final int exposed_dropdown_menu_content_description = 2131820598;
    public static final int fab_transformation_scrim_behavior = 2131820599;
    public static final int fab_transformation_sheet_behavior = 2131820600;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820601;
    public static final int icon_content_description = 2131820603;
    public static final int item_view_role_description = 2131820604;
    public static final int material_slider_range_end = 2131820605;
    public static final int material_slider_range_start = 2131820606;
    /**
     * After 2131820606 the next value is 2131820609; from there the mtrl_ block is contiguous
     * through 2131820643, thirty-five names in all.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820609;
    public static final int mtrl_chip_close_icon_content_description = 2131820610;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820611;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820612;
    /**
     * The picker names are listed alphabetically, so mtrl_picker_a11y_next_month (2131820613)
     * precedes mtrl_picker_a11y_prev_month (2131820614); a new name placed out of order would
     * break the rule that values rise with name order.
     */
    public static final int mtrl_picker_a11y_next_month = 2131820613;
    public static final int mtrl_picker_a11y_prev_month = 2131820614;
    public static final int mtrl_picker_announce_current_selection = 2131820615;
    public static final int mtrl_picker_cancel = 2131820616;
    public static final int mtrl_picker_confirm = 2131820617;
    public static final int mtrl_picker_date_header_selected = 2131820618;
    public static final int mtrl_picker_date_header_title = 2131820619;
    public static final int mtrl_picker_date_header_unselected = 2131820620;
    public static final int mtrl_picker_day_of_week_column_header = 2131820621;
    public static final int mtrl_picker_invalid_format = 2131820622;
    public static final int mtrl_picker_invalid_format_example = 2131820623;
    public static final int mtrl_picker_invalid_format_use = 2131820624;
    public static final int mtrl_picker_invalid_range = 2131820625;
    public static final int mtrl_picker_navigate_to_year_description = 2131820626;
    public static final int mtrl_picker_out_of_range = 2131820627;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820628;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820629;
    public static final int mtrl_picker_range_header_selected = 2131820630;
    public static final int mtrl_picker_range_header_title = 2131820631;
    public static final int mtrl_picker_range_header_unselected = 2131820632;
    public static final int mtrl_picker_save = 2131820633;
    public static final int mtrl_picker_text_input_date_hint = 2131820634;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820635;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820636;
    public static final int mtrl_picker_text_input_day_abbr = 2131820637;
    public static final int mtrl_picker_text_input_month_abbr = 2131820638;
    public static final int mtrl_picker_text_input_year_abbr = 2131820639;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820640;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820641;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820642;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820643;
    /**
     * Numbering resumes at 2131820647 after 2131820643, then runs by one through the four
     * path_password names to 2131820651.
     */
    public static final int password_toggle_content_description = 2131820647;
    public static final int path_password_eye = 2131820648;
    public static final int path_password_eye_mask_strike_through = 2131820649;
    public static final int path_password_eye_mask_visible = 2131820650;
    public static final int path_password_strike_through = 2131820651;
    /**
     * The last two entries jump to 2131820663 and end at 2131820664, the largest value in the
     * class; any name sorting after status_bar_notification_info_overflow belongs below it.
     */
    public static final int search_menu_title = 2131820663;
    public static final int status_bar_notification_info_overflow = 2131820664;
}
