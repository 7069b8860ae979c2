/*
 * Lets the user preview and edit the lock screen header (the clock time and date text). The user
 * can pick a color, shift that color's brightness and choose a font, and Done stores the choice in
 * AppSettings. The integer "style" intent extra picks the preview backdrop: 0 loads the wallpaper,
 * 1 sets no backdrop, and 2 and 3 draw a gradient from the primary color and open either an emoji
 * panel or a background color panel. Three sliding panels (bottom edit, left emoji, right color)
 * open on taps and close when the preview is tapped or back is pressed. While the activity is
 * resumed, a timer refreshes the previewed time and date every ten seconds.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.model.SettingsColorItem;
import com.ralrefen.openlauncher.service.OverlayService;
import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import androidx.emoji2.emojipicker.EmojiViewItem;

import app.ui.binding.SettingsLsLayoutBinding;

import adapter.ColorPickerAdapter;

import app.launcher.util.AppActions;
import app.launcher.util.AppSettings;

import com.skydoves.colorpickerview.ColorEnvelope;

import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import common.DateFormatter;
import common.DeviceInfo;
import common.TaskRunner;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Edit state lives in the fields below and is written to AppSettings only when Done is tapped;
 * Cancel and back discard it.
 */
public class SettingsLSLayout extends BaseActivity {
    private SettingsLsLayoutBinding binding;
    private Timer refreshTimer;
    private TimerTask refreshTask;
    /**
     * Holds the picked base color and the current color after the brightness shift; the text tint
     * and the saved value both use the current one.
     */
    private SettingsColorItem colorItem;
    /**
     * Paired with fontIndex: getTypeface resolves the two together into the typeface shown and
     * saved.
     */
    private BaseTypeface.STYLE style;
    private int fontIndex;
    private ColorPickerAdapter colorListAdapter;
    private int backgroundColor;
    /**
     * Copied from the "style" intent extra in onCreate; it selects the backdrop and which side
     * panels appear.
     */
    private int styleType = 0;
    /**
     * Emoji strings in pick order, with no duplicates and at most six, as enforced by the picker
     * listener; the preview view gets this same list to draw.
     */
    private final ArrayList emojis = new ArrayList();
    /**
     * Attached to the loading overlay; setting any click listener makes the view clickable, so
     * taps stop there instead of reaching the views beneath.
     */
    private static void onNoOpClick(View view) {
    }

    private void onCancelClick(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Stores the brightness-adjusted current color, not the base color, along with the style and
     * weight index the header is showing.
     */
    private void onSaveClick(View view) {
        AppSettings.getInstance().setLsCustomHeaderColor(colorItem.getCurrentColor());
        AppSettings.getInstance().setLsCustomHeaderTypeface(style, fontIndex);
        // Redraws only when the overlay service instance exists; otherwise only the stored
        // settings change. The lock screen is dropped, so the next one is built with them.
        if (OverlayService.overlayService != null) {
            OverlayService.overlayService.drawNC(null);
            OverlayService.overlayService.unLockScreen();
        }
        finish();
    }

    /**
     * Tapping the preview backdrop closes whichever panels are open; the result of hidePanels is
     * not needed here.
     */
    private void onColorButtonClick(View view) {
        hidePanels();
    }

    private void onPanelButtonClick(View view) {
        showBottomPanel();
    }

    private void setWallpaperBackground(Bitmap wallpaper) {
        binding.wallpaperPreview.setBackground(new BitmapDrawable(getResources(), wallpaper));
    }

    /**
     * Started through TaskRunner.execute in onCreate for style 0; the view change is wrapped in
     * runOnUiThread so it runs on the UI thread whichever thread loads the bitmap.
     */
    private void loadWallpaper() {
        Bitmap wallpaper = AppActions.getWallpaperBitmap(this);
        runOnUiThread(() -> setWallpaperBackground(wallpaper));
    }

    /**
     * Posted to llEdit in onCreate so that getHeight returns the measured height; before layout it
     * would be 0 and the panel would not be pushed off screen. Leaving translationY equal to the
     * height is the hidden state that showBottomPanel checks for.
     */
    private void hideBottomPanel() {
        binding.llEdit.setTranslationY(binding.llEdit.getHeight());
        binding.llEdit.setVisibility(View.GONE);
    }


    /**
     * Same hiding as hideBottomPanel, posted for style 2.
     */
    private void hideBottomPanelOnLayout() {
        binding.llEdit.setTranslationY(binding.llEdit.getHeight());
        binding.llEdit.setVisibility(View.GONE);
    }


    /**
     * Same hiding as hideBottomPanel, posted for style 3.
     */
    private void hideBottomPanelOnPost() {
        binding.llEdit.setTranslationY(binding.llEdit.getHeight());
        binding.llEdit.setVisibility(View.GONE);
    }

    /**
     * Tints the thumb with the base color and restyles the track's first layer, which must be a
     * GradientDrawable inside a LayerDrawable or the casts throw. The three stops match the seek
     * bar's range: 60% toward white at the low end, the base color in the middle and 30% toward
     * black at the high end. For example, base 0xFFFF0000 gives 0xFFFF9999 and 0xFFB20000, because
     * blendARGB truncates 255 * 0.7 = 178.5 to 178.
     */
    private void updateSeekBarColors() {
        AppActions.setDrawableColor(binding.brightnessSeekbar.getThumb(), colorItem.getColor());
        GradientDrawable gradientDrawable = (GradientDrawable) ((LayerDrawable) binding.brightnessSeekbar.getProgressDrawable()).getDrawable(0);
        int secondColor = ColorUtils.blendARGB(colorItem.getColor(), Color.WHITE, 0.6f);
        int thirdColor = ColorUtils.blendARGB(colorItem.getColor(), Color.BLACK, 0.3f);
        int[] newColors = new int[3];
        newColors[0] = secondColor;
        newColors[1] = colorItem.getColor();
        newColors[2] = thirdColor;
        gradientDrawable.setColors(newColors);
    }

    /**
     * Calls all three hide methods without short-circuiting, so every open panel closes. Returns
     * true if any panel was visible, which is what onBackPressed uses.
     */
    private boolean hidePanels() {
        boolean isHandle = false;
        if (hideBottomPanelAnimated())
            isHandle = true;
        if (hideLeftPanel())
            isHandle = true;
        if (hideRightPanel())
            isHandle = true;
        return isHandle;
    }


    /**
     * Records the color and fills the preview with a top-to-bottom gradient: half toward white,
     * the color itself, then half toward black. This replaces any wallpaper bitmap set earlier.
     */
    private void setBackgroundGradient(int firstColor) {
        this.backgroundColor = firstColor;
        int secondColor = ColorUtils.blendARGB(firstColor, Color.WHITE, 0.5f);
        int thirdColor = ColorUtils.blendARGB(firstColor, Color.BLACK, 0.5f);
        int[] newColors = new int[3];
        newColors[0] = secondColor;
        newColors[1] = firstColor;
        newColors[2] = thirdColor;
        GradientDrawable newGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, newColors);
        binding.wallpaperPreview.setBackground(newGradient);
    }


    /**
     * Closes the side panels first. The bottom panel opens only when its translationY equals its
     * height, the fully hidden state; if it is already open or part-way through an animation,
     * nothing happens.
     */
    private void showBottomPanel() {
        hideLeftPanel();
        hideRightPanel();
        if(binding.llEdit.getTranslationY() != binding.llEdit.getHeight())
            return;
        binding.llEdit.setTranslationY(binding.llEdit.getHeight());
        binding.llEdit.setVisibility(View.VISIBLE);
        // Clearing the listener matters because the view's animator keeps the one set by
        // hideBottomPanelAnimated; without this, the end of the show animation would set the panel
        // back to GONE.
        binding.llEdit.animate().translationY(0).setListener(null).start();
    }

    /**
     * Stops any earlier timer first so that only one refresh schedule runs. A new Timer is built
     * each time because a cancelled Timer cannot schedule again.
     */
    private void startRefreshTimer() {
        stopRefreshTimer();
        try {
            refreshTimer = new Timer();
            if(refreshTask != null)
                refreshTask.cancel();
            refreshTask = new TimerTask() {
                // Returns early if the binding is null; otherwise it sets the clock and date
                // strings from AppSettings.
                private void updateHeader() {
                    if(binding == null)
                        return;
                    binding.header.tvTime.setText(AppSettings.getInstance().getClockTime());
                    binding.header.tvDate.setText(AppSettings.getInstance().getDateSummary());
                }

                @Override
                public void run() {
                    // The TimerTask runs on the Timer's own thread, so the view update is posted
                    // to the UI thread.
                    runOnUiThread(this::updateHeader);
                }
            };

            // A delay of 0 updates the header at once; after that it repeats every 10000 ms.
            refreshTimer.schedule(refreshTask, 0, 10000);
        } catch (Throwable e) {
        }
    }


    /**
     * Uses the current color, so a brightness shift from the seek bar shows on the icon and both
     * texts.
     */
    private void updateTextColors() {
        binding.header.icon.setColorFilter(colorItem.getCurrentColor());
        binding.header.tvTime.setTextColor(colorItem.getCurrentColor());
        binding.header.tvDate.setTextColor(colorItem.getCurrentColor());
    }

    /**
     * Applies the typeface to the time and date, clears the highlight on all eight font options,
     * then highlights the one for the current style. A style outside the eight cases leaves no
     * option highlighted.
     */
    private void updateFontSelection() {
        binding.header.tvTime.setTypeface(getTypeface(style, fontIndex));
        binding.header.tvDate.setTypeface(getTypeface(style, fontIndex));
        binding.tvFont0.setBackground(null);
        binding.tvFont1.setBackground(null);
        binding.tvFont2.setBackground(null);
        binding.tvFont3.setBackground(null);
        binding.tvFont4.setBackground(null);
        binding.tvFont5.setBackground(null);
        binding.tvFont6.setBackground(null);
        binding.tvFont7.setBackground(null);
        switch (style) {
            case Roboto:
                binding.tvFont0.setBackgroundResource(R.drawable.ls_custom_layout_bg_font_select);
                break;
            case Open_Sans:
                binding.tvFont1.setBackgroundResource(R.drawable.ls_custom_layout_bg_font_select);
                break;
            case Barlow_Condensed:
                binding.tvFont2.setBackgroundResource(R.drawable.ls_custom_layout_bg_font_select);
                break;
            case Changa:
                binding.tvFont3.setBackgroundResource(R.drawable.ls_custom_layout_bg_font_select);
                break;
            case IBM_Plex_Mono:
                binding.tvFont4.setBackgroundResource(R.drawable.ls_custom_layout_bg_font_select);
                break;
            case Crimson_Pro:
                binding.tvFont5.setBackgroundResource(R.drawable.ls_custom_layout_bg_font_select);
                break;
            case Fira_Code:
                binding.tvFont6.setBackgroundResource(R.drawable.ls_custom_layout_bg_font_select);
                break;
            case Museo_Moderno:
                binding.tvFont7.setBackgroundResource(R.drawable.ls_custom_layout_bg_font_select);
                break;
        }
    }

    /**
     * Maps fontIndex to a weight: 0 regular, 1 medium, 2 thin, 5 bold and 6 italic. Any other
     * index, such as 3 or 4, falls through to regular. Any exception, such as a null style, yields
     * Roboto regular.
     */
    private Typeface getTypeface(BaseTypeface.STYLE style, int fontIndex) {


        try {
            switch (fontIndex) {
                case 0:
                    return style.getRegular();
                case 1:
                    return style.getMedium();
                case 2:
                    return style.getThin();
                case 5:
                    return style.getBold();
                case 6:
                    return style.getItalic();
            }

            return style.getRegular();
        } catch (Exception e) {
            return BaseTypeface.STYLE.Roboto.getRegular();
        }
    }

    /**
     * When the color panel is visible, it fades out and slides right by its own width, then
     * becomes GONE at the end. A new animation starts only if the panel is fully opaque or at
     * rest, so a hide already under way is not restarted. It still returns true while visible, so
     * back is consumed during the animation.
     */
    private boolean hideRightPanel() {
        if (binding.llColor.getVisibility() == View.VISIBLE) {
            if (binding.llColor.getAlpha() == 1 || binding.llColor.getTranslationX() == 0) {
                binding.llColor.animate().alpha(0).translationX(binding.llColor.getWidth()).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.llColor.setVisibility(View.GONE);
                    }
                }).start();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The hide starts only from the fully open position (translationY 0). It slides the panel down
     * by its height, which leaves it in the hidden state that showBottomPanel expects.
     */
    private boolean hideBottomPanelAnimated() {
        if (binding.llEdit.getVisibility() == View.VISIBLE) {
            if (binding.llEdit.getTranslationY() == 0) {
                binding.llEdit.animate().translationY(binding.llEdit.getHeight()).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.llEdit.setVisibility(View.GONE);
                    }
                }).start();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Mirror of hideRightPanel for the emoji panel, sliding left by its negative width.
     */
    private boolean hideLeftPanel() {
        if (binding.llEmoji.getVisibility() == View.VISIBLE) {
            if (binding.llEmoji.getAlpha() == 1 || binding.llEmoji.getTranslationX() == 0) {
                binding.llEmoji.animate().alpha(0).translationX(-binding.llEmoji.getWidth()).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.llEmoji.setVisibility(View.GONE);
                    }
                }).start();
            }
            return true;
        } else {
            return false;
        }
    }


    /**
     * Must run after setupViews, which creates colorListAdapter; onCreate keeps that order.
     */
    private void bindListeners() {
        binding.flLoading.setOnClickListener(SettingsLSLayout::onNoOpClick);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvDone.setOnClickListener(this::onSaveClick);

        binding.wallpaperPreview.setOnClickListener(this::onColorButtonClick);
        // Tapping either the date or the time opens the bottom edit panel.
        binding.header.tvDate.setOnClickListener(this::onPanelButtonClick);
        binding.header.tvTime.setOnClickListener(this::onEditTextClick);

        // The no-op listener keeps taps on the panel from falling through to the preview behind
        // it, whose tap would close all panels.
        binding.llEdit.setOnClickListener(SettingsLSLayout::onPanelNoOpClick);
        binding.editIvClose.setOnClickListener(this::onBottomPanelCloseClick);

        binding.tvFont0.setOnClickListener(this::onRobotoClick);
        binding.tvFont1.setOnClickListener(this::onOpenSansClick);
        binding.tvFont2.setOnClickListener(this::onBarlowClick);
        binding.tvFont3.setOnClickListener(this::onChangaClick);
        binding.tvFont4.setOnClickListener(this::onPlexMonoClick);
        binding.tvFont5.setOnClickListener(this::onCrimsonClick);
        binding.tvFont6.setOnClickListener(this::onFiraClick);
        binding.tvFont7.setOnClickListener(this::onMuseoClick);


        colorListAdapter.setListener(new ColorPickerAdapter.ColorPickListener() {
            @Override
            public void onMoreClick() {
                // Opens the full color picker dialog with alpha and brightness bars. A chosen
                // color replaces colorItem and resets the brightness bar to its midpoint.
                new com.skydoves.colorpickerview.ColorPickerDialog.Builder(SettingsLSLayout.this)
                        .setPositiveButton(getString(R.string.select), new ColorEnvelopeListener() {
                            @Override
                            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                                colorItem = new SettingsColorItem(envelope.getColor());
                                updateTextColors();
                                // A programmatic setProgress reports fromUser as false, so the
                                // seek bar listener ignores it and does not recompute the current
                                // color.
                                binding.brightnessSeekbar.setProgress(50);
                                binding.brightnessSeekbar.animate().alpha(1f).start();
                                updateSeekBarColors();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .attachAlphaSlideBar(true)
                        .attachBrightnessSlideBar(true)
                        .setBottomSpace(12)
                        .show();
            }

            @Override
            public void onColorSelected(SettingsColorItem colorItem) {
                SettingsLSLayout.this.colorItem = colorItem;
                updateTextColors();
                if (SettingsLSLayout.this.colorItem.getColor() == Color.WHITE || SettingsLSLayout.this.colorItem.getColor() == Color.BLACK) {
                    binding.brightnessSeekbar.animate().alpha(0).start();
                } else {
                    binding.brightnessSeekbar.setProgress(50);
                    binding.brightnessSeekbar.animate().alpha(1f).start();
                    updateSeekBarColors();
                }
            }
        });



        binding.brightnessSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!fromUser)
                    return;
                // Ignores moves the code makes itself and colors the bar cannot shift: white,
                // black and 0. Because alpha 0 only makes the bar invisible, this check also stops
                // a faded bar from changing the color.
                if(colorItem.getColor() == Color.WHITE || colorItem.getColor() == Color.BLACK || colorItem.getColor() == 0)
                    return;
                int colorInt = colorItem.getColor();

                // Below the middle the color is lightened toward white, above it darkened toward black
                if(progress < 50) {
                    // For example, progress 25 gives a ratio of 0.5 and so blends 30% toward
                    // white, while progress 100 gives a ratio of 1 and blends the full 30% toward
                    // black. Progress 50 leaves the base color unchanged.
                    float ratio = (50 - progress) / 50f;
                    colorInt = ColorUtils.blendARGB(colorItem.getColor(), Color.WHITE, 0.6f * ratio);
                }else if(progress > 50) {
                    float ratio = (progress - 50) / 50f;
                    colorInt = ColorUtils.blendARGB(colorItem.getColor(), Color.BLACK, 0.3f * ratio);
                }
                // Only the current color changes; the base color stays fixed, so each move is
                // computed from the original color rather than piling on earlier shifts.
                colorItem.setCurrentColor(colorInt);
                updateTextColors();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.ivColor.setOnClickListener(this::onShowRightPanelClick);
        binding.ivEmoji.setOnClickListener(this::onShowLeftPanelClick);
        // Only changes the user makes redraw the background gradient. Every callback tints the
        // ivColor swatch, whichever of the three drawable types backs it; any other drawable type
        // is left unchanged.
        binding.colorPickerView.setColorListener(new ColorEnvelopeListener() {
            @Override
            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                if(fromUser)
                    setBackgroundGradient(envelope.getColor());
                Drawable drawable = binding.ivColor.getBackground();
                if(drawable instanceof ShapeDrawable) {
                    ((ShapeDrawable) drawable).getPaint().setColor(envelope.getColor());
                }else if(drawable instanceof GradientDrawable) {
                    ((GradientDrawable) drawable).setColor(envelope.getColor());
                }else if(drawable instanceof ColorDrawable) {
                    ((ColorDrawable) drawable).setColor(envelope.getColor());
                }

            }
        });
        binding.emojiPicker.setOnEmojiPickedListener(new Consumer<EmojiViewItem>() {
            @Override
            public void accept(EmojiViewItem value) {
                // Skips an emoji already in the list and any pick once six are held.
                if(emojis.contains(value.getEmoji()))
                    return;
                if(emojis.size() >= 6)
                    return;
                emojis.add(value.getEmoji());
                // Rebuilds the text from the whole list rather than appending, so the same code
                // serves both adding and removing; the counter reads, for example, "3/6".
                binding.tvEmoji.setText("");
                for(String emojiString : (ArrayList<String>) emojis)
                    binding.tvEmoji.append(emojiString);
                binding.tvEmojiCount.setText(emojis.size() + "/6");
                binding.wallpaperPreview.setEmojiList(emojis);
                binding.wallpaperPreview.invalidate();
            }
        });

        binding.ivClearEmoji.setOnClickListener(this::onEmojiBackspaceClick);
    }

    /**
     * The window draws under the system bars (see onCreate). So the status bar spacer takes the
     * status bar height, the three panels are padded by the navigation bar height, and the two
     * panel toggles sit 24dp above it.
     */
    private void setupViews() {
        RelativeLayout.LayoutParams lpSB = ((RelativeLayout.LayoutParams) binding.statusBar.getLayoutParams());
        lpSB.height = DeviceInfo.getInstance().getStatusBarHeight();
        binding.statusBar.setLayoutParams(lpSB);
        binding.llEdit.setPadding(0, 0, 0, DeviceInfo.getInstance().getNavigationBarHeight());
        binding.llEmoji.setPadding(0, 0, 0, DeviceInfo.getInstance().getNavigationBarHeight());
        binding.llColor.setPadding(0, 0, 0, DeviceInfo.getInstance().getNavigationBarHeight());
        RelativeLayout.LayoutParams lpIvEmoji = ((RelativeLayout.LayoutParams) binding.ivEmoji.getLayoutParams());
        lpIvEmoji.bottomMargin = DeviceInfo.getInstance().getNavigationBarHeight() + DateFormatter.convertDpToPx(this, 24);
        binding.ivEmoji.setLayoutParams(lpIvEmoji);
        RelativeLayout.LayoutParams lpIvColor = ((RelativeLayout.LayoutParams) binding.ivColor.getLayoutParams());
        lpIvColor.bottomMargin = DeviceInfo.getInstance().getNavigationBarHeight() + DateFormatter.convertDpToPx(this, 24);
        binding.ivColor.setLayoutParams(lpIvColor);
        binding.colorPickerView.attachBrightnessSlider(binding.brightnessSlide);
        binding.header.tvTime.setBackgroundResource(R.drawable.ls_custom_layout_bg_edit);
        binding.header.tvDate.setBackgroundResource(R.drawable.ls_custom_layout_bg_edit);
        // Each font option shows its label in a sample typeface of that font.
        binding.tvFont0.setTypeface(BaseTypeface.STYLE.Roboto.getRegular());
        binding.tvFont1.setTypeface(BaseTypeface.STYLE.Open_Sans.getThin());
        binding.tvFont2.setTypeface(BaseTypeface.STYLE.Barlow_Condensed.getRegular());
        binding.tvFont3.setTypeface(BaseTypeface.STYLE.Fira_Code.getItalic());
        binding.tvFont4.setTypeface(BaseTypeface.STYLE.IBM_Plex_Mono.getMedium());
        binding.tvFont5.setTypeface(BaseTypeface.STYLE.Crimson_Pro.getBold());
        binding.tvFont6.setTypeface(BaseTypeface.STYLE.Fira_Code.getMedium());
        binding.tvFont7.setTypeface(BaseTypeface.STYLE.Museo_Moderno.getRegular());


        // Creates the adapter here because bindListeners attaches its listener next.
        binding.rcColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rcColor.setHasFixedSize(true);
        colorListAdapter = new ColorPickerAdapter(this);
        binding.rcColor.setAdapter(colorListAdapter);
    }

    private void onEditTextClick(View view) {
        showBottomPanel();
    }

    private static void onPanelNoOpClick(View view) {

    }

    private void onBottomPanelCloseClick(View view) {
        hideBottomPanelAnimated();
    }

    /**
     * Each font handler sets a style and a weight index for getTypeface, then refreshes the header
     * and the highlight; Roboto uses weight 0 (regular).
     */
    private void onRobotoClick(View view) {
        style = BaseTypeface.STYLE.Roboto;
        fontIndex = 0;
        updateFontSelection();
    }

    private void onOpenSansClick(View view) {
        style = BaseTypeface.STYLE.Open_Sans;
        // Weight 2 resolves to thin in getTypeface.
        fontIndex = 2;
        updateFontSelection();
    }

    private void onBarlowClick(View view) {
        style = BaseTypeface.STYLE.Barlow_Condensed;
        fontIndex = 0;
        updateFontSelection();
    }

    private void onChangaClick(View view) {
        style = BaseTypeface.STYLE.Changa;
        // Weight 6 resolves to italic.
        fontIndex = 6;
        updateFontSelection();
    }

    private void onPlexMonoClick(View view) {
        style = BaseTypeface.STYLE.IBM_Plex_Mono;
        // Weight 1 resolves to medium.
        fontIndex = 1;
        updateFontSelection();
    }

    private void onCrimsonClick(View view) {
        style = BaseTypeface.STYLE.Crimson_Pro;
        // Weight 5 resolves to bold.
        fontIndex = 5;
        updateFontSelection();

    }

    private void onFiraClick(View view) {
        style = BaseTypeface.STYLE.Fira_Code;
        fontIndex = 1;
        updateFontSelection();
    }

    private void onMuseoClick(View view) {
        style = BaseTypeface.STYLE.Museo_Moderno;
        fontIndex = 0;
        updateFontSelection();
    }


    /**
     * Opens the color panel only from GONE. It starts transparent and one width off to the right,
     * then slides in; clearing the listener drops any leftover hide listener that would set GONE
     * at the end.
     */
    private void onShowRightPanelClick(View view) {
        if (binding.llColor.getVisibility() == View.GONE) {
            binding.llColor.setAlpha(0);
            binding.llColor.setTranslationX(binding.llColor.getWidth());
            binding.llColor.setVisibility(View.VISIBLE);
            binding.llColor.animate().alpha(1).translationX(0).setListener(null).start();
        }
    }

    /**
     * Mirror of onShowRightPanelClick for the emoji panel, entering from the left.
     */
    private void onShowLeftPanelClick(View view) {
        if (binding.llEmoji.getVisibility() == View.GONE) {
            binding.llEmoji.setAlpha(0);
            binding.llEmoji.setTranslationX(-binding.llEmoji.getWidth());
            binding.llEmoji.setVisibility(View.VISIBLE);
            binding.llEmoji.animate().alpha(1).translationX(0).setListener(null).start();
        }
    }

    /**
     * Removes the most recent emoji, if any, then redraws the text, the counter and the preview;
     * an empty list just redraws as empty.
     */
    private void onEmojiBackspaceClick(View view) {
        if (emojis.size() > 0)
            emojis.remove(emojis.size() - 1);
        binding.tvEmoji.setText("");
        for(String emojiString : (ArrayList<String>) emojis)
            binding.tvEmoji.append(emojiString);
        binding.tvEmojiCount.setText(emojis.size() + "/6");
        binding.wallpaperPreview.setEmojiList(emojis);
        binding.wallpaperPreview.invalidate();
    }

    /**
     * Cancels and clears both the task and the timer, each in its own try block so that a failure
     * on one does not skip the other. Calling it again when both are null does nothing.
     */
    public void stopRefreshTimer() {
        try {
            if (refreshTask != null)
                refreshTask.cancel();
            refreshTask = null;
        } catch (Exception ignored) {
        }
        try {
            if (refreshTimer != null)
                refreshTimer.cancel();
            refreshTimer = null;
        } catch (Exception ignored) {
        }
    }

    /**
     * The first back press closes any open panels; the activity closes only when no panel was
     * visible.
     */
    @Override
    public void onBackPressed() {
        if (hidePanels()) {
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the content extend behind the status and navigation bars, which is why
        // setupViews adds insets by hand.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        binding = SettingsLsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // A missing extra gives 0, the wallpaper backdrop.
            styleType = getIntent().getIntExtra("style", 0);
        } catch (Exception ignored) {
        }

        // The saved header settings must be loaded before the update calls below, because
        // updateFontSelection switches on style.
        colorItem = new SettingsColorItem(AppSettings.getInstance().getLsCustomHeaderColor());
        style = AppSettings.getInstance().getLsCustomHeaderStyle();
        fontIndex = AppSettings.getInstance().getLsCustomHeaderTypefaceInt();
        setupViews();
        bindListeners();
        updateFontSelection();
        updateTextColors();

        switch (styleType) {
            case 0:
                binding.ivColor.setVisibility(View.GONE);
                binding.llColor.setVisibility(View.GONE);
                binding.ivEmoji.setVisibility(View.GONE);
                binding.llEmoji.setVisibility(View.GONE);
                // Styles 0 and 1 hide both side panels and their toggles; only style 0 loads the
                // wallpaper.
                TaskRunner.execute(this::loadWallpaper);
                break;
            case 1:
                binding.ivColor.setVisibility(View.GONE);
                binding.llColor.setVisibility(View.GONE);
                binding.ivEmoji.setVisibility(View.GONE);
                binding.llEmoji.setVisibility(View.GONE);
                // Posted so the panel is hidden after layout, once its height is known.
                binding.llEdit.post(this::hideBottomPanel);
                break;
            case 2:
                // Style 2 keeps the emoji toggle, opens the emoji panel and hides the color
                // toggle.
                setBackgroundGradient(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.ivColor.setVisibility(View.GONE);
                binding.llEmoji.setVisibility(View.VISIBLE);
                binding.llEdit.post(this::hideBottomPanelOnLayout);
                break;
            case 3:
                // Style 3 keeps the color toggle, opens the color panel and hides the emoji
                // toggle.
                setBackgroundGradient(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.ivEmoji.setVisibility(View.GONE);
                binding.llColor.setVisibility(View.VISIBLE);
                binding.llEdit.post(this::hideBottomPanelOnPost);
                break;
        }
    }

    @Override
    protected void onPause() {
        // The header timer runs only while the activity is in the foreground; it stops here and
        // restarts in onResume.
        stopRefreshTimer();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startRefreshTimer();
    }

}
