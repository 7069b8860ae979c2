/*
 * Keeps this screen and the stored home bar settings in step. onCreate fills the views through
 * updateViews before it attaches the listeners. After that, each change is written to AppSettings,
 * and a change to the switch, the style or the shadow also starts the overlay service with the
 * draw-home-bar action. Style and time picks save first and then call updateViews, so the views
 * are redrawn from the stored values, not from the tap. The time choices live in a dialog that is
 * built anew each time its row is tapped.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.ralrefen.openlauncher.service.OverlayService;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.SelectTimeBinding;
import app.ui.binding.SettingsHomeBarBinding;

import app.launcher.util.AppSettings;

/**
 * Settings of the home bar, the strip along the bottom edge that goes home when swiped up: on or
 * off, its style (0, 1 or 2), its shadow, the vibration on a swipe and how long it stays shown.
 * Each change is saved, then the overlay service draws the bar again from the saved settings.
 */
public class SettingsHomeBar extends BaseActivity {
    private SettingsHomeBarBinding binding;

    /**
     * The choices of the time-shown screen, in seconds; -1 is "never".
     */
    private static final int TIME_NEVER = -1;

    private void setupListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips the write and the redraw when the state equals the stored one. This
                // happens when updateViews, run again after a style or time pick, sets the switch
                // back to the setting.
                if (isChecked == AppSettings.getInstance().isEnableHomeBar()) return;
                AppSettings.getInstance().setEnableHomeBar(isChecked);
                redrawHomeBar();
            }
        });

        // The row and the box both call selectStyle, and updateViews then sets all three boxes
        // from the stored style, so they act as one choice. Tapping an already checked box 1 first
        // clears it, then updateViews checks it again; tapping box 2 leaves box 1 unchecked.
        binding.style0Layout.setOnClickListener(v -> selectStyle(0));
        binding.style0CheckBox.setOnClickListener(v -> selectStyle(0));
        binding.style1Layout.setOnClickListener(v -> selectStyle(1));
        binding.style1CheckBox.setOnClickListener(v -> selectStyle(1));
        binding.style2Layout.setOnClickListener(v -> selectStyle(2));
        binding.style2CheckBox.setOnClickListener(v -> selectStyle(2));

        binding.shadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the box, and the box's listener below does the saving, so the row and the
                // box share one path.
                binding.shadowCheckBox.setChecked(!binding.shadowCheckBox.isChecked());
            }
        });
        binding.shadowCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same guard as the switch: an unchanged value writes nothing and asks for no
                // redraw.
                if (isChecked == AppSettings.getInstance().isHomeBarShadow()) return;
                AppSettings.getInstance().setHomeBarShadow(isChecked);
                redrawHomeBar();
            }
        });

        binding.vibrateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.vibrateCheckBox.setChecked(!binding.vibrateCheckBox.isChecked());
            }
        });
        // The bar reads this setting on each swipe, so it needs no redraw.
        binding.vibrateCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setHomeBarVibrate(isChecked);
            }
        });

        binding.showLayout.setOnClickListener(this::showSelectTime);
    }

    /**
     * Saves first because updateViews reads the style back from AppSettings, and the overlay
     * service draws the bar from the stored settings.
     */
    private void selectStyle(int style) {
        AppSettings.getInstance().setStyleHomeBar(style);
        updateViews();
        redrawHomeBar();
    }

    private void redrawHomeBar() {
        OverlayService.startServiceExt(this, "ACTION_DRAW_HOME_BAR");
    }

    /**
     * The time-shown choices open over this screen; picking one saves it and closes them.
     */
    private void showSelectTime(View view) {
        SelectTimeBinding selectTime = SelectTimeBinding.inflate(getLayoutInflater());
        // Dark mode picks the dark dialog theme; the dialog's bar and title are recolored below.
        Dialog dialog = new Dialog(this, AppSettings.getInstance().isDarkMode() ? R.style.SettingsTheme_Dark : R.style.SettingsTheme);
        dialog.setContentView(selectTime.getRootView());
        selectTime.backLayout.setOnClickListener(v -> dialog.dismiss());
        selectTime.selectTime0s.setOnClickListener(v -> selectTime(dialog, 0));
        selectTime.selectTime5s.setOnClickListener(v -> selectTime(dialog, 5));
        selectTime.selectTime10s.setOnClickListener(v -> selectTime(dialog, 10));
        selectTime.selectTime15s.setOnClickListener(v -> selectTime(dialog, 15));
        selectTime.selectTimeNever.setOnClickListener(v -> selectTime(dialog, TIME_NEVER));

        // The mark stands beside the choice in use.
        int time = AppSettings.getInstance().getHomeBarTimeShow();
        // Each mark compares the stored time with its own value, so one mark shows for 0, 5, 10,
        // 15 or -1, and none shows for any other stored value, such as 20.
        selectTime.icon0s.setVisibility(time == 0 ? View.VISIBLE : View.INVISIBLE);
        selectTime.icon5s.setVisibility(time == 5 ? View.VISIBLE : View.INVISIBLE);
        selectTime.icon10s.setVisibility(time == 10 ? View.VISIBLE : View.INVISIBLE);
        selectTime.icon15s.setVisibility(time == 15 ? View.VISIBLE : View.INVISIBLE);
        selectTime.neverIcon.setVisibility(time == TIME_NEVER ? View.VISIBLE : View.INVISIBLE);
        if (AppSettings.getInstance().isDarkMode()) {
            selectTime.actionBar.setBackgroundColor(getActionBarColor());
            selectTime.titleText.setTextColor(getTextColor());
        }
        dialog.show();
    }

    /**
     * Saves the seconds, lets updateViews rewrite the time label from the stored value, then
     * closes the dialog it was given.
     */
    private void selectTime(Dialog dialog, int seconds) {
        AppSettings.getInstance().setHomeBarTimeShow(seconds);
        updateViews();
        dialog.dismiss();
    }

    /**
     * A stored -1 gives the never text. Any other value replaces the literal xxxxxx in the seconds
     * text, so 15 gives that text with 15 in its place.
     */
    private String timeLabel(int seconds) {
        if (seconds == TIME_NEVER) {
            return getString(R.string.settings_home_bar_time_never);
        }
        return getString(R.string.settings_home_bar_time_seconds).replace("xxxxxx", String.valueOf(seconds));
    }

    /**
     * Called from onCreate and after each style or time pick. A box that it actually changes fires
     * its listener with the stored value, so the switch and shadow guards return early and vibrate
     * rewrites the same value.
     */
    private void updateViews() {
        binding.enableSwitch.setChecked(AppSettings.getInstance().isEnableHomeBar());
        int style = AppSettings.getInstance().getStyleHomeBar();
        // A stored style outside 0 to 2 leaves all three boxes clear.
        binding.style0CheckBox.setChecked(style == 0);
        binding.style1CheckBox.setChecked(style == 1);
        binding.style2CheckBox.setChecked(style == 2);
        binding.shadowCheckBox.setChecked(AppSettings.getInstance().isHomeBarShadow());
        binding.vibrateCheckBox.setChecked(AppSettings.getInstance().isHomeBarVibrate());
        binding.timeText.setText(timeLabel(AppSettings.getInstance().getHomeBarTimeShow()));
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        if (AppSettings.getInstance().isDarkMode()) {
            // Only in dark mode do the three style cards take the card background color.
            binding.style0Card.setCardBackgroundColor(getCardBackgroundColor());
            binding.style1Card.setCardBackgroundColor(getCardBackgroundColor());
            binding.style2Card.setCardBackgroundColor(getCardBackgroundColor());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsHomeBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The boxes are set before the listeners exist, so setting them writes nothing.
        updateViews();
        setupListeners();
    }
}
