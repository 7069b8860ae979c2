/*
 * Collects the fifteen required child views of R.layout.activity_settings_wallpaper_preview, a
 * RelativeLayout-rooted layout. It mixes platform widgets with a color picker and brightness
 * slider from the skydoves colorpickerview library, an EmojiPickerView from AndroidX emoji2, and a
 * WallpaperPreview view. inflate builds the tree and passes it to bind, which looks the views up
 * in a fixed order and returns a binding only when every one is present. The binding holds
 * references and configures none of the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.emoji2.emojipicker.EmojiPickerView;

import com.ralrefen.openlauncher.widget.WallpaperPreview;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import androidx.viewbinding.ViewBindings;

public final class SettingsWallpaperPreviewBinding {
    private final RelativeLayout rootView;

    public final BrightnessSlideBar brightnessSlide;

    public final ColorPickerView colorPickerView;

    /**
     * Held as a plain View, so a caller needing a specific subclass must cast it.
     */
    public final View currentColor;

    /**
     * Bound from R.id.emoji_picker, an ID spelled differently from the field name.
     */
    public final EmojiPickerView emojiPicker;

    public final FrameLayout flLoading;

    public final ImageView ivClearEmoji;

    public final ImageView ivEmoji;

    public final LinearLayout llColor;

    public final LinearLayout llEmoji;

    /**
     * Also a plain View, matched by ID alone with no type check.
     */
    public final View statusBar;

    public final TextViewExt tvAdd;

    public final TextViewExt tvCancel;

    public final TextViewExt tvEmoji;

    public final TextViewExt tvEmojiCount;

    public final WallpaperPreview wallpaperPreview;

    /**
     * Private, so the only route to an instance is bind, which supplies every argument only after
     * its null check passes.
     */
    private SettingsWallpaperPreviewBinding(RelativeLayout rootView,
            BrightnessSlideBar brightnessSlide, ColorPickerView colorPickerView, View currentColor,
            EmojiPickerView emojiPicker, FrameLayout flLoading, ImageView ivClearEmoji,
            ImageView ivEmoji, LinearLayout llColor, LinearLayout llEmoji, View statusBar,
            TextViewExt tvAdd, TextViewExt tvCancel, TextViewExt tvEmoji, TextViewExt tvEmojiCount,
            WallpaperPreview wallpaperPreview) {
        this.rootView = rootView;
        this.brightnessSlide = brightnessSlide;
        this.colorPickerView = colorPickerView;
        this.currentColor = currentColor;
        this.emojiPicker = emojiPicker;
        this.flLoading = flLoading;
        this.ivClearEmoji = ivClearEmoji;
        this.ivEmoji = ivEmoji;
        this.llColor = llColor;
        this.llEmoji = llEmoji;
        this.statusBar = statusBar;
        this.tvAdd = tvAdd;
        this.tvCancel = tvCancel;
        this.tvEmoji = tvEmoji;
        this.tvEmojiCount = tvEmojiCount;
        this.wallpaperPreview = wallpaperPreview;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attaching. The root's layout attributes then have no
     * parent to be resolved against, and the caller places the root.
     */
    public static SettingsWallpaperPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsWallpaperPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, and the root is added here only on request. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_settings_wallpaper_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsWallpaperPreviewBinding bind(View rootView) {
        int id;
        // id tracks the current lookup. With brightnessSlide and colorPickerView found but
        // currentColor missing, the checks stop and the exception names R.id.currentColor, even if
        // all twelve later views exist.
        missingId: {
            id = R.id.brightnessSlide;
            BrightnessSlideBar brightnessSlide = (BrightnessSlideBar) ViewBindings.findChildViewById(rootView, id);
            if (brightnessSlide != null) {
                id = R.id.colorPickerView;
                ColorPickerView colorPickerView = (ColorPickerView) ViewBindings.findChildViewById(rootView, id);
                if (colorPickerView != null) {
                    id = R.id.currentColor;
                    // No cast here, so only the presence of this ID is checked and any view type
                    // passes.
                    View currentColor = ViewBindings.findChildViewById(rootView, id);
                    if (currentColor != null) {
                        id = R.id.emoji_picker;
                        EmojiPickerView emojiPicker = (EmojiPickerView) ViewBindings.findChildViewById(rootView, id);
                        if (emojiPicker != null) {
                            id = R.id.flLoading;
                            FrameLayout flLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (flLoading != null) {
                                id = R.id.ivClearEmoji;
                                ImageView ivClearEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivClearEmoji != null) {
                                    id = R.id.ivEmoji;
                                    ImageView ivEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivEmoji != null) {
                                        id = R.id.llColor;
                                        LinearLayout llColor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (llColor != null) {
                                            id = R.id.llEmoji;
                                            LinearLayout llEmoji = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (llEmoji != null) {
                                                id = R.id.statusBar;
                                                View statusBar = ViewBindings.findChildViewById(rootView, id);
                                                if (statusBar != null) {
                                                    id = R.id.tvAdd;
                                                    TextViewExt tvAdd = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvAdd != null) {
                                                        id = R.id.tvCancel;
                                                        TextViewExt tvCancel = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvCancel != null) {
                                                            id = R.id.tvEmoji;
                                                            TextViewExt tvEmoji = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvEmoji != null) {
                                                                id = R.id.tvEmojiCount;
                                                                TextViewExt tvEmojiCount = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvEmojiCount != null) {
                                                                    id = R.id.wallpaperPreview;
                                                                    // The last lookup, searched only after the fourteen
                                                                    // earlier views are confirmed. A view with this ID
                                                                    // but of a different class throws ClassCastException
                                                                    // here rather than the missing-view error.
                                                                    WallpaperPreview wallpaperPreview = (WallpaperPreview) ViewBindings.findChildViewById(rootView, id);
                                                                    if (wallpaperPreview != null) {
                                                                        // Reached only with all fifteen lookups non-null.
                                                                        // The root itself must be a RelativeLayout for the
                                                                        // cast to succeed.
                                                                        return new SettingsWallpaperPreviewBinding((RelativeLayout) rootView, brightnessSlide, colorPickerView, currentColor, emojiPicker, flLoading, ivClearEmoji, ivEmoji, llColor, llEmoji, statusBar, tvAdd, tvCancel, tvEmoji, tvEmojiCount, wallpaperPreview);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup gets here. The resource name of the ID left in id is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
