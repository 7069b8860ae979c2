package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.view.View;

import app.settings.BaseActivity;

import app.ui.binding.SettingsDarkModeBinding;

import app.launcher.util.ActionEvent;
import app.launcher.util.AppSettings;

import org.greenrobot.eventbus.EventBus;

/**
 * Dark mode settings: follow the system (the auto switch), or always light, or always dark. The
 * choice is AppSettings' dark mode (0 light, 1 dark, 2 follows the system). When the look
 * changes, every open screen is told with action_change_darkmode and redraws itself, this one
 * included.
 */
public class SettingsDarkMode extends BaseActivity {
    private SettingsDarkModeBinding binding;

    private void setupListeners() {
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Click listeners, not checked-change ones, so that updateViews setting the boxes from
        // the stored mode writes nothing back.
        binding.autoSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving auto keeps the look the system gave, so nothing jumps on screen.
                if (binding.autoSwitch.isChecked()) {
                    changeDarkMode(2);
                } else {
                    changeDarkMode(AppSettings.getInstance().isDarkMode() ? 1 : 0);
                }
            }
        });
        binding.lightLayout.setOnClickListener(this::selectLight);
        binding.lightCheckBox.setOnClickListener(this::selectLight);
        binding.darkLayout.setOnClickListener(this::selectDark);
        binding.darkCheckBox.setOnClickListener(this::selectDark);
    }

    private void selectLight(View view) {
        changeDarkMode(0);
    }

    private void selectDark(View view) {
        changeDarkMode(1);
    }

    /**
     * Stores the mode. Only a change of the look itself (light to dark or back) is announced,
     * since that is what the screens redraw for.
     */
    private void changeDarkMode(int mode) {
        // The look is read before the new mode is stored, so the comparison below sees whether the
        // look changed. Going from 2 while the system is dark to 1 keeps the look dark, so nothing
        // is posted.
        boolean wasDark = AppSettings.getInstance().isDarkMode();
        AppSettings.getInstance().setDarkMode(mode);
        updateViews();
        // Nothing is posted for a change of mode alone, such as 1 to 2 while the system is dark.
        // Screens receive the event only when they would draw differently.
        if (wasDark != AppSettings.getInstance().isDarkMode()) {
            EventBus.getDefault().post(new ActionEvent("action_change_darkmode"));
        }
    }

    /**
     * With auto on, the light and dark boxes show the look the system gives; picking one of them
     * turns auto off.
     */
    private void updateViews() {
        boolean dark = AppSettings.getInstance().isDarkMode();
        // Auto is on only for mode 2. The light and dark boxes follow isDarkMode, so one of them
        // is always checked, even with auto on.
        binding.autoSwitch.setChecked(AppSettings.getInstance().getDarkMode() == 2);
        binding.lightCheckBox.setChecked(!dark);
        binding.darkCheckBox.setChecked(dark);
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        // Only the dark look overrides the box text colours. The light look keeps the layout's
        // colours.
        if (AppSettings.getInstance().isDarkMode()) {
            binding.lightCheckBox.setTextColor(getTextColor());
            binding.darkCheckBox.setTextColor(getTextColor());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsDarkModeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupListeners();
        updateViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The system look may have changed while away, which auto follows.
        updateViews();
    }
}
