/*
 * Holds fixed int constants, one per listed name. Most are set inline, which makes them
 * compile-time constants, while the five onboarding fields are blank finals assigned in the static
 * block. The values are distinct and rise in the order the names appear, with the onboarding
 * values falling between notification_main_column_container and parentPanel.
 */
package app.ids;

/**
 * The class is final, so it cannot be extended, and every member is a static constant that is read
 * directly.
 */
public final class ResourceIds {

    /**
     * Each field set inline is a constant variable, so javac copies its value into any class that
     * reads it. Editing a value here reaches those classes only after they are recompiled.
     */
    public static final int action_bar = 2131230773;
    public static final int action_bar_activity_content = 2131230774;
    public static final int action_bar_container = 2131230775;
    public static final int action_bar_root = 2131230776;
    public static final int action_bar_spinner = 2131230777;
    public static final int action_bar_subtitle = 2131230778;
    public static final int action_bar_title = 2131230779;
    public static final int action_container = 2131230780;
    public static final int action_context_bar = 2131230781;
    public static final int action_divider = 2131230782;
    public static final int action_image = 2131230783;
    public static final int action_menu_divider = 2131230784;
    public static final int action_menu_presenter = 2131230785;
    public static final int action_mode_bar = 2131230786;
    public static final int action_mode_bar_stub = 2131230787;
    public static final int action_mode_close_button = 2131230788;
    public static final int action_text = 2131230789;
    public static final int actions = 2131230790;
    public static final int activity_chooser_view_content = 2131230791;
    public static final int add = 2131230792;
    public static final int alertTitle = 2131230795;
    public static final int async = 2131230798;
    public static final int blocking = 2131230802;
    public static final int bottom = 2131230804;
    public static final int buttonPanel = 2131230806;
    public static final int checkbox = 2131230812;
    public static final int chronometer = 2131230816;
    public static final int content = 2131230823;
    public static final int contentPanel = 2131230825;
    public static final int custom = 2131230827;
    public static final int customPanel = 2131230828;
    public static final int decor_content_parent = 2131230832;
    public static final int default_activity_button = 2131230833;
    public static final int edit_query = 2131230851;
    public static final int end = 2131230852;
    public static final int expand_activities_button = 2131230856;
    public static final int expanded_menu = 2131230857;
    public static final int forever = 2131230866;
    public static final int group_divider = 2131230871;
    public static final int home = 2131230874;
    public static final int icon = 2131230876;
    public static final int icon_group = 2131230878;
    public static final int image = 2131230881;
    public static final int info = 2131230882;
    public static final int italic = 2131230884;
    public static final int left = 2131230892;
    public static final int line1 = 2131230894;
    public static final int line3 = 2131230895;
    public static final int listMode = 2131230896;
    public static final int list_item = 2131230897;
    public static final int message = 2131230912;
    public static final int multiply = 2131230942;
    public static final int none = 2131230946;
    public static final int normal = 2131230947;
    public static final int notification_background = 2131230948;
    public static final int notification_main_column = 2131230949;
    public static final int notification_main_column_container = 2131230950;
    /**
     * These five have no initializer, so they are not compile-time constants. They cannot be used
     * as switch case labels, and other classes read them at run time, which triggers
     * initialization of ResourceIds.
     */
    public static final int onboardingBackgroundContainer;
    public static final int onboardingContentIconContainer;
    public static final int onboardingContentTextContainer;
    public static final int onboardingPagerIconsContainer;
    public static final int onboardingRootView;
    /**
     * The inline constants resume here, with a value just above the onboarding block.
     */
    public static final int parentPanel = 2131230962;
    public static final int progress_circular = 2131230968;
    public static final int progress_horizontal = 2131230969;
    public static final int radio = 2131230970;
    public static final int right = 2131230972;
    public static final int right_icon = 2131230973;
    public static final int right_side = 2131230974;
    public static final int screen = 2131230999;
    public static final int scrollIndicatorDown = 2131231001;
    public static final int scrollIndicatorUp = 2131231002;
    public static final int scrollView = 2131231003;
    public static final int search_badge = 2131231005;
    public static final int search_bar = 2131231006;
    public static final int search_button = 2131231007;
    public static final int search_close_btn = 2131231008;
    public static final int search_edit_frame = 2131231009;
    public static final int search_go_btn = 2131231010;
    public static final int search_mag_icon = 2131231011;
    public static final int search_plate = 2131231012;
    public static final int search_src_text = 2131231013;
    public static final int search_voice_btn = 2131231014;
    public static final int select_dialog_listview = 2131231017;
    public static final int shortcut = 2131231020;
    public static final int spacer = 2131231031;
    public static final int split_action_bar = 2131231033;
    public static final int src_atop = 2131231036;
    public static final int src_in = 2131231037;
    public static final int src_over = 2131231038;
    public static final int start = 2131231040;
    public static final int submenuarrow = 2131231042;
    public static final int submit_area = 2131231043;
    public static final int tabMode = 2131231045;
    public static final int tag_transition_group = 2131231051;
    public static final int tag_unhandled_key_event_manager = 2131231052;
    public static final int tag_unhandled_key_listeners = 2131231053;
    public static final int text = 2131231056;
    public static final int text2 = 2131231057;
    public static final int textSpacerNoButtons = 2131231059;
    public static final int textSpacerNoTitle = 2131231060;
    public static final int time = 2131231067;
    public static final int title = 2131231068;
    public static final int titleDividerNoCustom = 2131231069;
    public static final int title_template = 2131231070;
    public static final int top = 2131231071;
    public static final int topPanel = 2131231072;
    public static final int uniform = 2131231080;
    public static final int up = 2131231082;
    /**
     * This is the last and largest value in the class.
     */
    public static final int wrap_content = 2131231089;

    static {
        // Java requires each blank final to be assigned exactly once in this block. Removing a
        // line is a compile error, and the values are set during class initialization, before
        // outside code can read them.
        onboardingBackgroundContainer = 2131230953;
        onboardingContentIconContainer = 2131230954;
        onboardingContentTextContainer = 2131230955;
        onboardingPagerIconsContainer = 2131230956;
        onboardingRootView = 2131230957;
    }
}
