/*
 * Lets the user build a color or emoji wallpaper on a live preview view and hands the choice back
 * to the launching activity as a result. The "style" extra picks the mode: 0 opens the color
 * picker panel (llColor), and 1 opens the emoji picker panel (llEmoji). Picked colors go through
 * setPreviewColor into the color field and a gradient background. Picked emojis collect in the
 * emojis list, up to six with no repeats, and are pushed to the preview. Tapping the preview or
 * pressing back calls updatePanelVisibility, which slides the open panels away and fades in the
 * floating buttons (currentColor, ivEmoji) that reopen them. Apply returns the color at once for
 * style 0; for style 1 it renders the preview to a file on a background task and then finishes on
 * the UI thread.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.util.Consumer;

import com.ralrefen.openlauncher.Application;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import androidx.emoji2.emojipicker.EmojiViewItem;

import app.ui.binding.SettingsWallpaperPreviewBinding;

import app.launcher.util.AppActions;

import com.skydoves.colorpickerview.ColorEnvelope;

import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import common.DateFormatter;
import common.DeviceInfo;
import common.TaskRunner;

import java.util.ArrayList;

public class SettingsWallpaperPreview extends BaseActivity {

    /**
     * Wallpaper mode read from the "style" extra: 0 is color, 1 is emoji. With any other value
     * onCreate leaves the panels as inflated and Apply does nothing.
     */
    private int style = 0;
    /**
     * Package-private so the FadeOutHide listener classes can reach the views they hide.
     */
    SettingsWallpaperPreviewBinding binding;
    /**
     * Last color passed to setPreviewColor; returned as the "color" extra when style is 0.
     */
    private int color;
    /**
     * Picked emoji strings in pick order; the pick listener caps the list at six entries and
     * rejects duplicates, and removeLastEmoji drops the newest one.
     */
    private final ArrayList<String> emojis = new ArrayList<>();

    /**
     * The no-op listeners on flLoading, llColor and llEmoji make those views clickable, so taps on
     * them are consumed there instead of reaching views beneath, such as the preview, whose tap
     * toggles the panels.
     */
    private void bindListeners() {
        binding.flLoading.setOnClickListener(SettingsWallpaperPreview::onEmptyClick);

        binding.llColor.setOnClickListener(SettingsWallpaperPreview::onPlaceholderClick);

        binding.llEmoji.setOnClickListener(SettingsWallpaperPreview::onSpacerClick);

        binding.wallpaperPreview.setOnClickListener(this::toggleControls);
        binding.tvCancel.setOnClickListener(this::onCancelClick);

        binding.tvAdd.setOnClickListener(this::onApplyClick);

        binding.currentColor.setOnClickListener(this::showRightPanel);

        binding.ivEmoji.setOnClickListener(this::showLeftPanel);

        binding.colorPickerView.setColorListener(new ColorEnvelopeListener() {
            @Override
            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                // Only user-driven changes recolor the wallpaper and the color field; the swatch
                // on currentColor follows every change.
                if (fromUser) {
                    setPreviewColor(envelope.getColor());
                }
                // The swatch background can be any of three drawable types, and each has its own
                // color setter; any other type is left unchanged.
                Drawable d = binding.currentColor.getBackground();
                if (d instanceof ShapeDrawable) {
                    // cast to 'ShapeDrawable'
                    ShapeDrawable shapeDrawable = (ShapeDrawable) d;
                    shapeDrawable.getPaint().setColor(envelope.getColor());

                } else if (d instanceof GradientDrawable) {
                    // cast to 'GradientDrawable'
                    GradientDrawable gradientDrawable = (GradientDrawable) d;
                    gradientDrawable.setColor(envelope.getColor());

                } else if (d instanceof ColorDrawable) {
                    ColorDrawable colorDrawable = (ColorDrawable) d;
                    colorDrawable.setColor(envelope.getColor());
                }
            }
        });

        // Raw Consumer: accept casts each value to EmojiViewItem and forwards it to onEmojiPicked.
        binding.emojiPicker.setOnEmojiPickedListener(new Consumer() {
            public void onEmojiPicked(EmojiViewItem emoji) {
                // With six emojis already held, a seventh pick is ignored, and so is any emoji
                // already in the list.
                if (emojis.contains(emoji.getEmoji())) {
                    return;
                }
                if (emojis.size() >= 6) {
                    return;
                }
                emojis.add(emoji.getEmoji());
                // Rebuilding the text from the whole list keeps it in step with the list after
                // adds and removals alike.
                binding.tvEmoji.setText("");
                for (String s : emojis) {
                    binding.tvEmoji.append(s);
                }
                // Shows the count against the cap, e.g. "3/6".
                binding.tvEmojiCount.setText(emojis.size() + "/6");
                binding.wallpaperPreview.setEmojiList(emojis);
                // invalidate forces the preview to redraw with the new emoji list.
                binding.wallpaperPreview.invalidate();
            }

            @Override
            public void accept(Object o) {
                onEmojiPicked((EmojiViewItem) o);
            }
        });
        binding.ivClearEmoji.setOnClickListener(this::removeLastEmoji);
    }


    /**
     * The window lays out behind the navigation bar (see the flags in onCreate), so each action
     * button's bottom margin is the navigation bar height plus 12dp, which keeps it clear of the
     * bar.
     */
    private void adjustLayoutMargins() {
        // Adjust the action buttons
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tvCancel.getLayoutParams();
        layoutParams.bottomMargin = DeviceInfo.getInstance().getNavigationBarHeight() + DateFormatter.dpToPx(this, 12);
        binding.tvCancel.setLayoutParams(layoutParams);
        layoutParams = (RelativeLayout.LayoutParams) binding.tvAdd.getLayoutParams();
        layoutParams.bottomMargin = DeviceInfo.getInstance().getNavigationBarHeight() + DateFormatter.dpToPx(this, 12);
        binding.tvAdd.setLayoutParams(layoutParams);
        binding.colorPickerView.attachBrightnessSlider(binding.brightnessSlide);
    }

    private static void onEmptyClick(View view) {
        // Consumes clicks on the loading overlay.
    }

    /**
     * Back first closes panels or restores the floating buttons; only when updatePanelVisibility
     * reports that nothing changed does the activity close normally.
     */
    @Override
    public void onBackPressed() {
        if (this.updatePanelVisibility()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Fades out any fully visible floating button, then slides llEmoji in from the left. It starts
     * one panel-width off screen, from getWidth, and animates back to 0.
     */
    private void showLeftPanel(View view) {
        // The alpha == 1 check skips views already fading, so a repeated tap doesn't restart their
        // animation.
        if (binding.currentColor.getVisibility() == View.VISIBLE && binding.currentColor.getAlpha() == 1f) {
            //Hide current color preview
            binding.currentColor.animate().alpha(0f).setListener(new FadeOutHideDAltListener(this)).start();
        }

        if (binding.ivEmoji.getVisibility() == View.VISIBLE && binding.ivEmoji.getAlpha() == 1f) {
            binding.ivEmoji.animate().alpha(0f).setListener(new FadeOutHideHAltListener(this)).start();
        }

        if (binding.llEmoji.getVisibility() == View.GONE) {
            binding.llEmoji.setAlpha(0f);
            binding.llEmoji.setTranslationX(-binding.llEmoji.getWidth());
            binding.llEmoji.setVisibility(View.VISIBLE);
            binding.llEmoji.animate().alpha(1f).translationX(0f).setListener(null).start();
        }
    }

    /**
     * On an empty list nothing is removed, but the labels and preview are still refreshed, showing
     * "0/6".
     */
    private void removeLastEmoji(View view) {
        if (emojis.size() > 0) {
            emojis.remove(emojis.size() - 1);
        }
        binding.tvEmoji.setText("");
        for (String s : emojis) {
            binding.tvEmoji.append(s);
        }
        binding.tvEmojiCount.setText(emojis.size() + "/6");
        binding.wallpaperPreview.setEmojiList(emojis);
        binding.wallpaperPreview.invalidate();
    }

    private static void onPlaceholderClick(View view) {
    }

    private static void onSpacerClick(View view) {
    }

    private void toggleControls(View view) {
        updatePanelVisibility();
    }

    private void onCancelClick(View view) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Returns only the style; for style 1 the image itself is the file written by
     * saveWallpaperBitmap.
     */
    private void finishWithStyle() {
        Intent intent = new Intent();
        intent.putExtra("style", style);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Runs on a TaskRunner thread. It draws the preview into a screen-sized ARGB_8888 bitmap and
     * saves it as emoji_tmp.jpg under filesDir/wallpaperNew/. The result and finish are then
     * posted back to the UI thread.
     */
    private void saveWallpaperBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Application.getInstance2().getScreenWidth(), Application.getInstance2().getScreenHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        binding.wallpaperPreview.draw(c);
        AppActions.saveBitmap(bitmap, this.getFilesDir().getPath() + "/wallpaperNew/", "emoji_tmp.jpg");

        runOnUiThread(() -> finishWithStyle());
    }

    /**
     * Style 0 returns the color at once. Style 1 with no emojis cancels instead of saving an empty
     * image. Otherwise the flLoading overlay is shown, which takes taps while the bitmap is saved
     * in the background.
     */
    private void onApplyClick(View view) {
        if (style == 0) {
            Intent intent = new Intent();
            intent.putExtra("style", style);
            intent.putExtra("color", color);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (style == 1) {
            if (emojis.isEmpty()) {
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }
            binding.flLoading.setVisibility(View.VISIBLE);
            TaskRunner.execute(() -> saveWallpaperBitmap());
        }
    }

    /**
     * Mirror of showLeftPanel: fades out the floating buttons and slides llColor in from the right
     * edge.
     */
    private void showRightPanel(View view) {
        if (binding.currentColor.getVisibility() == View.VISIBLE && binding.currentColor.getAlpha() == 1f) {
            //Hide current color preview
            binding.currentColor.animate().alpha(0f).setListener(new FadeOutHideDListener(this)).start();
        }
        if (binding.ivEmoji.getVisibility() == View.VISIBLE && binding.ivEmoji.getAlpha() == 1f) {
            binding.ivEmoji.animate().alpha(0f).setListener(new FadeOutHideHListener(this)).start();
        }
        if (binding.llColor.getVisibility() == View.GONE) {
            binding.llColor.setAlpha(0f);
            binding.llColor.setTranslationX(binding.llColor.getWidth());
            binding.llColor.setVisibility(View.VISIBLE);
            binding.llColor.animate().alpha(1f).translationX(0f).setListener(null).start();
        }
    }

    /**
     * Posted from onCreate for style 1 to hide the color views after they have been shown
     * transparently; it restores alpha to 1 so the later alpha == 1 checks treat them as fully
     * shown.
     */
    private void hidePanels() {
        binding.currentColor.setVisibility(View.GONE);
        binding.currentColor.setAlpha(1f);
        binding.llColor.setVisibility(View.GONE);
        binding.llColor.setAlpha(1f);
    }

    /**
     * Returns true if any panel was open or any floating button had to be brought back. Example,
     * style 0 at start: llColor slides out to the right and currentColor fades in, so it returns
     * true. Called again after the animations end, it finds nothing to do and returns false.
     */
    private boolean updatePanelVisibility() {
        boolean usageValue = false;
        if (binding.llColor.getVisibility() == View.VISIBLE) {
            // A panel already mid-slide (alpha below 1) gets no new animation but still counts as
            // handled.
            if (binding.llColor.getAlpha() == 1) {
                binding.llColor.animate().alpha(0f).translationX(binding.llColor.getWidth()).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.llColor.setVisibility(View.GONE);
                    }
                }).start();
            }
            usageValue = true;
        }
        if (binding.currentColor.getVisibility() == View.GONE) {
            binding.currentColor.setAlpha(0f);
            binding.currentColor.setVisibility(View.VISIBLE);
            binding.currentColor.animate().alpha(1f).setListener(null).start();
            usageValue = true;
        }
        if (binding.llEmoji.getVisibility() == View.VISIBLE) {
            if (binding.llEmoji.getAlpha() == 1f) {
                binding.llEmoji.animate().alpha(0f).translationX(-binding.llEmoji.getWidth()).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.llEmoji.setVisibility(View.GONE);
                    }
                }).start();
            }
            usageValue = true;
        }
        // The emoji button is only offered in emoji mode.
        if (style == 1) {
            if (binding.ivEmoji.getVisibility() == View.GONE) {
                binding.ivEmoji.setAlpha(0f);
                binding.ivEmoji.setVisibility(View.VISIBLE);
                binding.ivEmoji.animate().alpha(1f).setListener(null).start();
                usageValue = true;
            }
        }
        return usageValue;
    }


    /**
     * Three-stop vertical gradient with the color halfway to white on top, the color itself in the
     * middle and halfway to black at the bottom. E.g. 0xFFFF0000 gives 0xFFFF7F7F, 0xFFFF0000,
     * 0xFF7F0000.
     */
    private void setPreviewColor(int preColor) {
        color = preColor;
        int colors[] = {
                ColorUtils.blendARGB(preColor, Color.WHITE, 0.5f),
                preColor,
                ColorUtils.blendARGB(preColor, Color.BLACK, 0.5f)
        };
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                colors);
        binding.wallpaperPreview.setBackground(gradient);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is drawn behind the status and navigation bars, so the statusBar spacer is sized
        // to the status bar height and adjustLayoutMargins lifts the buttons above the navigation
        // bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        binding = SettingsWallpaperPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.statusBar.getLayoutParams();
        layoutParams.height = DeviceInfo.getInstance().getStatusBarHeight();
        binding.statusBar.setLayoutParams(layoutParams);
        // A missing extra yields the default 0, and any exception is ignored, leaving style at 0.
        try {
            style = getIntent().getIntExtra("style", 0);
        } catch (Exception e) {

        }

        adjustLayoutMargins();

        bindListeners();

        // Sets the initial preview and the color field, so applying style 0 without picking
        // returns colorPrimary.
        setPreviewColor(ContextCompat.getColor(this, R.color.colorPrimary));

        switch (style) {
            // Color mode: the picker panel starts open and both floating buttons are hidden.
            case 0:
                binding.currentColor.setVisibility(View.GONE);
                binding.llColor.setVisibility(View.VISIBLE);
                binding.ivEmoji.setVisibility(View.GONE);
                binding.llEmoji.setVisibility(View.GONE);
                break;
            // Emoji mode: the emoji panel starts open. The color views stay VISIBLE but
            // transparent until the posted hidePanels runs, so they take part in layout and have a
            // width for later slide animations.
            case 1:
                binding.currentColor.setAlpha(0f);
                binding.currentColor.setVisibility(View.VISIBLE);
                binding.llColor.setAlpha(0f);
                binding.llColor.setVisibility(View.VISIBLE);
                binding.llColor.post(this::hidePanels);

                binding.ivEmoji.setVisibility(View.GONE);
                binding.llEmoji.setVisibility(View.VISIBLE);
                break;
        }
    }
}
