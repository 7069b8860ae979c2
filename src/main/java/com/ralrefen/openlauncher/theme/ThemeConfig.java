package com.ralrefen.openlauncher.theme;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.core.content.res.ResourcesCompat;

import com.launcher.launcher2022.R;

import java.util.ArrayList;

import app.core.BaseApplication;

/**
 * How a theme draws the launcher's panels: the control center (cc), the notification center
 * (notification), the assistive-touch panel (ass), the item popup (popup_touch), the wallpaper's
 * darkness (darkLight) and the home labels (home). A theme app ships it as the JSON asset
 * theme_config.json, read with Gson; a new ThemeConfig holds the launcher's own look.
 * <p>
 * Colours are "#RRGGBB" or "#AARRGGBB" text. Sizes are in dp and the getters give pixels, except
 * where a getter says otherwise. Images are drawable names in the theme app. An icon style of 0
 * tints the launcher's icons with the icon colour; any other style draws the theme's own icons,
 * which getIc finds under the same names as the launcher's drawables.
 */
public class ThemeConfig {
    /**
     * The file a theme app ships in its assets.
     */
    static final String ASSET_NAME = "theme_config.json";

    /**
     * Resources and package of the theme whose images are in use; null while the launcher's own
     * look is used.
     */
    private static Resources themeResources;
    /**
     * Static: one theme's images serve every ThemeConfig at a time. Both fields are read and
     * written under the class lock.
     */
    private static String themePackage;

    /**
     * These defaults stand when the JSON leaves a section out. Gson keeps field initializers
     * because the class has a no-argument constructor.
     */
    public CC cc = new CC();
    public Notification notification = new Notification();
    public Ass ass = new Ass();
    public PopupTouch popup_touch = new PopupTouch();
    public DarkLight darkLight = new DarkLight();
    public Home home = new Home();

    /**
     * Which parts of the theme app a launcher applies; see IconPackManager.getConfigApply.
     */
    Apply apply;

    /**
     * Makes images and getIc come from the given theme app; null resources go back to the
     * launcher's own drawables.
     */
    static synchronized void useThemeResources(Resources resources, String packageName) {
        // The two are set together, since lookups find names in the resources under that package.
        themeResources = resources;
        themePackage = packageName;
    }

    private static Context context() {
        return BaseApplication.getInstance();
    }

    private static int dpToPx(float dp) {
        // e.g. 8 dp at a density of 2.75 is round(22.0) = 22 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context().getResources().getDisplayMetrics()));
    }

    private static int parseColor(String value, int defaultColor) {
        // An empty value gives the default. Any other value must be "#RRGGBB" or "#AARRGGBB" text,
        // or Color.parseColor throws.
        return TextUtils.isEmpty(value) ? defaultColor : Color.parseColor(value);
    }

    /**
     * The theme's drawable of that name, or null when no theme is in use or it has none.
     */
    static synchronized Drawable themeDrawable(String name) {
        // An image name left "" means the theme gives none.
        if (themeResources == null || TextUtils.isEmpty(name)) {
            return null;
        }
        // The name is looked up in the theme's own package, and 0 means it has none.
        int id = themeResources.getIdentifier(name, "drawable", themePackage);
        return id == 0 ? null : ResourcesCompat.getDrawable(themeResources, id, null);
    }

    /**
     * The theme's drawable with the same name as the launcher's resource, or the launcher's own.
     */
    static Drawable themeOrOwnDrawable(int resId) {
        Resources own = context().getResources();
        // The bare entry name, e.g. "ic_x" for R.drawable.ic_x. A theme drawable with that name
        // replaces the launcher's.
        Drawable drawable = themeDrawable(own.getResourceEntryName(resId));
        return drawable != null ? drawable : ResourcesCompat.getDrawable(own, resId, null);
    }

    /**
     * Gravity from "left", "right" or "center" (the default).
     */
    private static int parseGravity(String value) {
        // Anything else, including null or an unknown word, centres.
        if ("left".equals(value)) {
            return Gravity.START;
        } else if ("right".equals(value)) {
            return Gravity.END;
        }
        return Gravity.CENTER_HORIZONTAL;
    }

    /**
     * Back to the launcher's own fonts for every text the theme styles.
     */
    void useDefaultFonts() {
        // Fresh instances supply the launcher's defaults. Only typefaces and their ext names are
        // reset, and the theme's colours and images stay.
        CC defaultCc = new CC();
        cc.mp_title_typeface = defaultCc.mp_title_typeface;
        cc.mp_title_typeface_ext = defaultCc.mp_title_typeface_ext;
        cc.mp_artist_typeface = defaultCc.mp_artist_typeface;
        cc.mp_artist_typeface_ext = defaultCc.mp_artist_typeface_ext;
        Notification defaultNotification = new Notification();
        notification.item_title_typeface = defaultNotification.item_title_typeface;
        notification.item_title_typeface_ext = defaultNotification.item_title_typeface_ext;
        notification.item_time_typeface = defaultNotification.item_time_typeface;
        notification.item_time_typeface_ext = defaultNotification.item_time_typeface_ext;
        notification.item_des_typeface = defaultNotification.item_des_typeface;
        notification.item_des_typeface_ext = defaultNotification.item_des_typeface_ext;
        ass.text_typeface = new Ass().text_typeface;
        popup_touch.text_typeface = new PopupTouch().text_typeface;
    }

    /**
     * A panel background: a theme image (with its size in pixels, for the panel's aspect ratio)
     * or a colour with rounded corners; with neither, the panel keeps its own look.
     */
    public static class Background {
        public int width;
        public int height;
        private String image = "";
        private String color = "";
        /**
         * -1 marks a corner that was not given, since 0 is a valid square corner.
         */
        private float corner = -1;
        private int padding_top;

        /**
         * Corner radius in pixels; a background that gives none has the launcher's standard tile
         * radius.
         */
        public float getBackground_corner() {
            // e.g. an unset corner gives the dimension corner_radius_cc12 (already in pixels), and
            // a corner of 12 gives 12 dp in pixels.
            if (corner < 0) {
                return context().getResources().getDimension(R.dimen.corner_radius_cc12);
            }
            return dpToPx(corner);
        }

        /**
         * Space in pixels the theme keeps free above the panel's content.
         */
        public int getPaddingTop() {
            return dpToPx(padding_top);
        }

        /**
         * The drawable that shows this background, or null when it gives neither image nor
         * colour.
         */
        Drawable createDrawable(boolean applyCorner) {
            // An image wins over a colour, and the colour is used only when the image is missing.
            Drawable drawable = themeDrawable(image);
            if (drawable != null) {
                return drawable;
            }
            if (TextUtils.isEmpty(color)) {
                return null;
            }
            GradientDrawable fill = new GradientDrawable();
            fill.setColor(Color.parseColor(color));
            // A square fill leaves the rounding to a container that clips the corners.
            fill.setCornerRadius(applyCorner ? getBackground_corner() : 0f);
            return fill;
        }
    }

    /**
     * Padding in pixels.
     */
    public static class Padding {
        private int left;
        private int top;
        private int right;
        private int bottom;

        public int getLeft() {
            return dpToPx(left);
        }

        public int getTop() {
            return dpToPx(top);
        }

        public int getRight() {
            return dpToPx(right);
        }

        public int getBottom() {
            return dpToPx(bottom);
        }
    }

    /**
     * An image a theme lays over the top edge of a control-center panel, under or over the
     * panel's content, at a margin above the panel's bottom.
     */
    public static class TopIcon {
        /**
         * True draws the image under the panel's content, false over it.
         */
        public boolean under;
        private String image = "";
        private int margin;

        public Drawable getDrawable() {
            return themeDrawable(image);
        }

        public int getMargin() {
            return dpToPx(margin);
        }
    }

    /**
     * The control center. Backgrounds: network block, media player, 2x1 tiles, brightness and
     * volume sliders and their filled parts. icon_style_12 and icon_color_12 are for the slider
     * icons; empty media colours keep the launcher's.
     */
    public static class CC {
        /**
         * 0, the default, tints the launcher's icons with icon_color.
         */
        public int icon_style;
        public int icon_style_12;
        public String icon_color = "#FFFFFF";
        public String icon_color_select = "#FFFFFF";
        public String icon_color_12 = "#FFFFFF";
        public String mp_title_color = "";
        public String mp_artist_color = "";
        public int mp_title_typeface;
        public String mp_title_typeface_ext = "";
        public int mp_artist_typeface;
        public String mp_artist_typeface_ext = "";
        /**
         * null unless the theme gives a top image.
         */
        public TopIcon top_network;
        public TopIcon top_mp;
        private Background background_network = new Background();
        private Background background_mp = new Background();
        private Background background_21 = new Background();
        private Background background_brightness = new Background();
        private Background background_brightness_select = new Background();
        private Background background_volume = new Background();
        private Background background_volume_select = new Background();

        public Drawable getIc(int resId) {
            return themeOrOwnDrawable(resId);
        }

        public int getIcon_color() {
            return parseColor(icon_color, Color.WHITE);
        }

        public int getIcon_color_select() {
            return parseColor(icon_color_select, Color.WHITE);
        }

        public int getIcon_color_12() {
            return parseColor(icon_color_12, Color.WHITE);
        }

        public int getMpTitle_color() {
            return parseColor(mp_title_color, Color.WHITE);
        }

        public int getMpArtist_color() {
            return parseColor(mp_artist_color, Color.WHITE);
        }

        public Background getBackground_network() {
            return background_network;
        }

        public Background getBackground_mp() {
            return background_mp;
        }

        public Background getBackground_21() {
            return background_21;
        }

        public Background getBackground_brightness() {
            return background_brightness;
        }

        public Background getBackground_brightness_select() {
            return background_brightness_select;
        }

        public Background getBackground_volume() {
            return background_volume;
        }

        public Background getBackground_volume_select() {
            return background_volume_select;
        }
    }

    /**
     * The notification center and lock screen: list item, group, swipe menu and small media
     * player backgrounds (none by default), header layout, media and title colours and fonts.
     */
    public static class Notification {
        public int title_icon_style;
        public int mp_icon_style;
        public boolean header_custom_lock;
        public int item_title_typeface;
        public String item_title_typeface_ext = "";
        public int item_time_typeface;
        public String item_time_typeface_ext = "";
        public int item_des_typeface;
        public String item_des_typeface_ext = "";
        private String title_text_color = "#FFFFFF";
        private String title_less_text_color = "#000000";
        private String title_icon_color = "#FFFFFF";
        private String mp_icon_color = "#FFFFFF";
        private String mp_sb_background_color = "#4DFFFFFF";
        private String mp_sb_progress_color = "#FFFFFF";
        private String mp_sb_thumb_color = "#FFFFFF";
        private String header_icon_lock = "";
        private String header_icon_unlock = "";
        private String header_lock_gravity = "center";
        private String header_time_gravity = "center";
        private String header_date_gravity = "center";
        private int header_time_margin_top;
        private int header_date_margin_top;
        private int item_margin_top;
        private int item_margin_bottom;
        private Background background_item;
        /**
         * Like background_item, null when the theme gives none.
         */
        private Background background_group;
        private Background background_Menu;
        private Background background_mp_small;

        public Drawable getIc(int resId) {
            return themeOrOwnDrawable(resId);
        }

        /**
         * The lock screen's shortcut icons (flashlight, camera), looked up like getIc.
         */
        public Drawable getIc1(int resId) {
            return themeOrOwnDrawable(resId);
        }

        /**
         * The delete icon of the list titles and the media card, looked up like getIc.
         */
        public Drawable getTitleIcDelete(int resId) {
            return themeOrOwnDrawable(resId);
        }

        public int getTitle_text_color() {
            return parseColor(title_text_color, Color.WHITE);
        }

        public int getTitle_less_text_color() {
            return parseColor(title_less_text_color, Color.BLACK);
        }

        public int getTitle_icon_color() {
            return parseColor(title_icon_color, Color.WHITE);
        }

        public int getMp_icon_color() {
            return parseColor(mp_icon_color, Color.WHITE);
        }

        public int getMp_sb_background_color() {
            return parseColor(mp_sb_background_color, Color.WHITE);
        }

        public int getMp_sb_progress_color() {
            return parseColor(mp_sb_progress_color, Color.WHITE);
        }

        public int getMp_sb_thumb_color() {
            return parseColor(mp_sb_thumb_color, Color.WHITE);
        }

        public Drawable getHeader_icon_lock() {
            return themeDrawable(header_icon_lock);
        }

        public Drawable getHeader_icon_unlock() {
            return themeDrawable(header_icon_unlock);
        }

        public int getHeader_lock_gravity() {
            return parseGravity(header_lock_gravity);
        }

        public int getHeader_time_gravity() {
            return parseGravity(header_time_gravity);
        }

        public int getHeader_date_gravity() {
            return parseGravity(header_date_gravity);
        }

        /**
         * In dp.
         */
        public int getHeader_time_margin_top() {
            // Left in dp, unlike most getters here; the caller converts it.
            return header_time_margin_top;
        }

        /**
         * In dp.
         */
        public int getHeader_date_margin_top() {
            return header_date_margin_top;
        }

        public int getItem_margin_top() {
            return dpToPx(item_margin_top);
        }

        public int getItem_margin_bottom() {
            return dpToPx(item_margin_bottom);
        }

        public Background getBackground_item() {
            return background_item;
        }

        public Background getBackground_group() {
            return background_group;
        }

        public Background getBackground_Menu() {
            return background_Menu;
        }

        public Background getBackground_mp_small() {
            return background_mp_small;
        }
    }

    /**
     * The assistive-touch panel.
     */
    public static class Ass {
        public int icon_style;
        public int text_typeface;
        private String icon_color = "#FFFFFF";
        private String text_color = "#FFFFFF";
        private Background background = new Background();

        public Drawable getIc(int resId) {
            return themeOrOwnDrawable(resId);
        }

        public int getIcon_color() {
            return parseColor(icon_color, Color.WHITE);
        }

        public int getText_color() {
            return parseColor(text_color, Color.WHITE);
        }

        public Background getBackground() {
            return background;
        }
    }

    /**
     * The popup of a long-pressed item: its rows, the uninstall row, the divider lines (line_size
     * and line1_size in dp) and its backgrounds.
     */
    public static class PopupTouch {
        public int icon_style;
        public int icon_style_uninstall;
        public int text_typeface;
        /**
         * Both sizes are in dp and are handed out unconverted.
         */
        public int line_size = 1;
        public int line1_size = 8;
        private String icon_color = "#000000";
        private String text_color = "#000000";
        private String icon_colorUnInstall = "#FF3B30";
        private String text_colorUnInstall = "#FF3B30";
        private String line_color = "#33000000";
        private String line1_color = "#1A000000";
        private Padding padding = new Padding();
        private Padding line_padding = new Padding();
        private Background background = new Background();
        /**
         * Backgrounds by row count: the first for one row, the second for two and so on.
         */
        private ArrayList<Background> background_by_count = new ArrayList<>();

        public Drawable getIc(int resId) {
            return themeOrOwnDrawable(resId);
        }

        public int getIcon_color() {
            return parseColor(icon_color, Color.BLACK);
        }

        public int getText_color() {
            return parseColor(text_color, Color.BLACK);
        }

        public int getIcon_colorUnInstall() {
            return parseColor(icon_colorUnInstall, Color.RED);
        }

        public int getText_colorUnInstall() {
            return parseColor(text_colorUnInstall, Color.RED);
        }

        public int getLine_color() {
            return parseColor(line_color, Color.LTGRAY);
        }

        public int getLine1_color() {
            return parseColor(line1_color, Color.LTGRAY);
        }

        public Padding getPadding() {
            return padding;
        }

        public Padding getLine_padding() {
            return line_padding;
        }

        /**
         * The background for a popup of that many rows, or the general one when the theme gives
         * none for that count.
         */
        public Background getBackground(int itemCount) {
            // e.g. a popup of 3 rows with only two entries gets the general background. An entry
            // set to null in the JSON also falls back to it.
            if (background_by_count != null && itemCount >= 1 && itemCount <= background_by_count.size()
                    && background_by_count.get(itemCount - 1) != null) {
                return background_by_count.get(itemCount - 1);
            }
            return background;
        }
    }

    /**
     * Whether the theme fixes the wallpaper's darkness (dark_wallpaper), and to what.
     */
    public static class DarkLight {
        public boolean dark_wallpaper;
        public boolean dark_wallpaper_value;
    }

    /**
     * The home screen: label size in percent of the normal size.
     */
    public static class Home {
        /**
         * e.g. 120 makes home labels a fifth larger than normal.
         */
        public int text_size = 100;
    }

    /**
     * The parts of the theme app to apply: its icons, its panel look (this config), its fonts, and
     * whether its icon backs go under the icons it does not draw.
     */
    static class Apply {
        /**
         * All true, so a config that leaves out a key still applies that part.
         */
        boolean icons = true;
        boolean ui = true;
        boolean fonts = true;
        /**
         * Handed out fourth by getConfigApply.
         */
        boolean using_back = true;
    }
}
