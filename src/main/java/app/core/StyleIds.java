/*
 * Holds style identifiers as inlined int constants; the four prefixed values run consecutively
 * from 2131952467 to 2131952470.
 */
package app.core;

public abstract class StyleIds {
    public static final int defaultStyle = 2131951885;
    public static final int mbridge_common_activity_style = 2131952467;
    public static final int mbridge_reward_theme = 2131952468;
    public static final int mbridge_transparent_common_activity_style = 2131952469;
    public static final int mbridge_transparent_theme = 2131952470;
}
