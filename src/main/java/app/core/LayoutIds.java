/*
 * Gathers integer identifiers under layout names as constants in one place, so other code can
 * refer to them by name. The class has no state and no methods. Each value is a compile-time
 * constant, so the Java compiler copies it into every class that reads it. A number changed here
 * therefore takes effect in those callers only once they are recompiled too.
 */
package app.core;

/**
 * Declared abstract so it cannot be instantiated; its fields are read statically, as
 * LayoutIds.name.
 */
public abstract class LayoutIds {
    /**
     * Stands apart from the rest: its value is lower than the block that follows, which begins at
     * 2131558625.
     */
    public static final int defaultLayout = 2131558509;
    /**
     * From here to the end of the class the values rise by exactly one per field, from 2131558625
     * to 2131558667, which gives 43 distinct numbers. Two equal ints cannot be told apart when
     * compared, so a new field needs a number not already used here.
     */
    public static final int mbridge_bt_container = 2131558625;
    public static final int mbridge_cm_alertview = 2131558626;
    public static final int mbridge_cm_feedback_notice_layout = 2131558627;
    public static final int mbridge_cm_feedbackview = 2131558628;
    public static final int mbridge_cm_loading_layout = 2131558629;
    public static final int mbridge_more_offer_activity = 2131558630;
    public static final int mbridge_nativex_fullbasescreen = 2131558631;
    public static final int mbridge_nativex_fullscreen_top = 2131558632;
    public static final int mbridge_nativex_mbmediaview = 2131558633;
    public static final int mbridge_nativex_playerview = 2131558634;
    public static final int mbridge_order_layout_item = 2131558635;
    public static final int mbridge_order_layout_list_landscape = 2131558636;
    public static final int mbridge_order_layout_list_portrait = 2131558637;
    public static final int mbridge_playercommon_player_view = 2131558638;
    public static final int mbridge_reward_activity_video_templete = 2131558639;
    public static final int mbridge_reward_activity_video_templete_transparent = 2131558640;
    public static final int mbridge_reward_clickable_cta = 2131558641;
    public static final int mbridge_reward_end_card_layout_landscape = 2131558642;
    /**
     * A suffixed name such as _1302 is a separate constant with its own value, here one above its
     * unsuffixed neighbour; the suffix belongs to the name only.
     */
    public static final int mbridge_reward_end_card_layout_landscape_1302 = 2131558643;
    public static final int mbridge_reward_end_card_layout_portrait = 2131558644;
    public static final int mbridge_reward_end_card_layout_portrait_1302 = 2131558645;
    public static final int mbridge_reward_end_card_more_offer_item = 2131558646;
    public static final int mbridge_reward_endcard_h5 = 2131558647;
    public static final int mbridge_reward_endcard_native_half_landscape = 2131558648;
    public static final int mbridge_reward_endcard_native_half_portrait = 2131558649;
    public static final int mbridge_reward_endcard_native_hor = 2131558650;
    public static final int mbridge_reward_endcard_native_land = 2131558651;
    public static final int mbridge_reward_endcard_vast = 2131558652;
    public static final int mbridge_reward_layer_floor = 2131558653;
    public static final int mbridge_reward_layer_floor_302 = 2131558654;
    public static final int mbridge_reward_layer_floor_5002010 = 2131558655;
    public static final int mbridge_reward_layer_floor_802 = 2131558656;
    public static final int mbridge_reward_layer_floor_902 = 2131558657;
    public static final int mbridge_reward_layer_floor_904 = 2131558658;
    public static final int mbridge_reward_layer_floor_bottom = 2131558659;
    public static final int mbridge_reward_more_offer_view = 2131558660;
    public static final int mbridge_reward_videoend_cover = 2131558661;
    public static final int mbridge_reward_videoview_item = 2131558662;
    public static final int mbridge_reward_view_tag_item = 2131558663;
    public static final int mbridge_same_choice_one_layout_landscape = 2131558664;
    public static final int mbridge_same_choice_one_layout_portrait = 2131558665;
    public static final int mbridge_splash_landscape = 2131558666;
    public static final int mbridge_splash_portrait = 2131558667;
}
