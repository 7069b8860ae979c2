/*
 * Collects integer identifiers for strings as compile-time constants, in two groups: fields named
 * by a hex form of their own value, and fields with descriptive names. Nothing is computed or
 * stored at run time. The compiler inlines each value into the classes that read it, so an edit
 * here needs those classes rebuilt.
 */
package app.core;

/**
 * Abstract, so it is used only through its static fields.
 */
public abstract class StringIds {
    // Fields below are named after their resource id in hex
    public static final int stringId7f120000 = 2131886080;
    public static final int stringId7f120001 = 2131886081;
    /**
     * As an example of the naming rule, 0x7f120000 is 2131886080, and adding 0xc3, which is 195,
     * gives 2131886275; a renamed or renumbered field must keep its name and value in step.
     */
    public static final int stringId7f1200c3 = 2131886275;
    public static final int stringId7f1201bf = 2131886527;
    public static final int stringId7f12026b = 2131886699;
    public static final int stringId7f120348 = 2131886920;
    public static final int stringId7f120349 = 2131886921;
    public static final int stringId7f12034d = 2131886925;
    public static final int stringId7f120352 = 2131886930;
    public static final int stringId7f12035d = 2131886941;
    public static final int stringId7f12035e = 2131886942;
    public static final int stringId7f120363 = 2131886947;
    public static final int stringId7f12036b = 2131886955;
    public static final int stringId7f120371 = 2131886961;
    public static final int stringId7f120372 = 2131886962;
    public static final int stringId7f120373 = 2131886963;
    public static final int stringId7f120375 = 2131886965;
    public static final int stringId7f1204d0 = 2131887312;
    public static final int stringId7f1205d2 = 2131887570;
    /**
     * The hex naming ends with the previous field and the names from here on are descriptive. The
     * 26 values run consecutively from 2131886613 to 2131886638 and fall numerically between
     * stringId7f1201bf and stringId7f12026b, so declaration order is not numeric order.
     */
    public static final int mbridge_cm_feedback_btn_text = 2131886613;
    public static final int mbridge_cm_feedback_dialog_close_close = 2131886614;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131886615;
    public static final int mbridge_cm_feedback_dialog_content_fraud = 2131886616;
    public static final int mbridge_cm_feedback_dialog_content_misleading = 2131886617;
    public static final int mbridge_cm_feedback_dialog_content_not_play = 2131886618;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131886619;
    public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131886620;
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131886621;
    public static final int mbridge_cm_feedback_dialog_privacy_des = 2131886622;
    public static final int mbridge_cm_feedback_dialog_submit_notice = 2131886623;
    public static final int mbridge_cm_feedback_dialog_title = 2131886624;
    public static final int mbridge_reward_appdesc = 2131886625;
    public static final int mbridge_reward_apptitle = 2131886626;
    public static final int mbridge_reward_clickable_cta_btntext = 2131886627;
    public static final int mbridge_reward_endcard_ad = 2131886628;
    public static final int mbridge_reward_endcard_vast_notice = 2131886629;
    public static final int mbridge_reward_heat_count_unit = 2131886630;
    public static final int mbridge_reward_install = 2131886631;
    public static final int mbridge_reward_video_view_reward_time_complete = 2131886632;
    public static final int mbridge_reward_video_view_reward_time_left = 2131886633;
    public static final int mbridge_reward_video_view_reward_time_left_skip_time = 2131886634;
    public static final int mbridge_reward_viewed_text_str = 2131886635;
    public static final int mbridge_splash_count_time_can_skip = 2131886636;
    public static final int mbridge_splash_count_time_can_skip_not = 2131886637;
    /**
     * The run ends here, and no hex-named field uses a value from 2131886613 to 2131886638, so
     * every value in the class is distinct.
     */
    public static final int mbridge_splash_count_time_can_skip_s = 2131886638;
}
