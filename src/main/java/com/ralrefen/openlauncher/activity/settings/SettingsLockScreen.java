/*
 * Lock-screen settings screen whose switches write straight to AppSettings through their change
 * listeners, while onResume reads the stored values back. Because of that, choices made in the PIN
 * and pattern activities appear when the user returns. The PIN and pattern rows only open those
 * activities; their checkboxes show the stored security style and are not changed here directly.
 * Further rows open the lock-screen layout and wallpaper screens, and a "tutorial" extra shows a
 * pointer hint at the enable switch one second after creation.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import androidx.cardview.widget.CardView;

import com.ralrefen.openlauncher.service.OverlayService;
import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.ActivitySettingsLockScreenBinding;

import app.launcher.util.AppSettings;

import common.DateFormatter;

import app.ui.overlay.ActionCallback;

public class SettingsLockScreen extends BaseActivity {
    /**
     * Set from the "tutorial" extra; when there are no extras the exception is swallowed and the
     * mode stays off.
     */
    private boolean tutorialMode = false;

    private ActivitySettingsLockScreenBinding binding;

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        // Only dark mode overrides colours here; the card is looked up by id rather than through
        // the binding.
        if (AppSettings.getInstance().isDarkMode()) {
            ((CardView) findViewById(R.id.cardView0)).setCardBackgroundColor(getActionBarColor());
            binding.patternCheckBox.setTextColor(getTextColor());
            binding.pinCheckBox.setTextColor(getTextColor());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsLockScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            tutorialMode = getIntent().getExtras().getBoolean("tutorial", false);
        } catch (Exception ignored) {
        }

        applyTypeface();
        setupListeners();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The hint is delayed 1000 ms, so by then the switch has been laid out when
        // showTutorialHint reads its screen position.
        if (tutorialMode) new Handler()
                .postDelayed(this::showTutorialHint, 1000);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The switches are restored on every resume. setChecked triggers the change listeners only
        // when the state actually changes, and they then write the same value back; a switch going
        // from on to off this way also unlocks the running service.
        restoreSwitchStates();
    }


    private void setupListeners() {
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.enableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row toggles the switch, so the change goes through the switch's
                // listener and is saved there.
                binding.enableSwitch.setChecked(!binding.enableSwitch.isChecked());
            }
        });

        binding.enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setLockScreenEnable(isChecked);
                // Turning the lock screen off also unlocks it right away, through the static
                // service instance when one exists.
                if (!isChecked) {
                    OverlayService overlayService = OverlayService.overlayService;
                    if (overlayService != null) {
                        overlayService.unLockScreen();
                    }
                }
            }
        });

        binding.securityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.securitySwitch.setChecked(!binding.securitySwitch.isChecked());
            }
        });

        binding.securitySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setLockScreenSecurityEnabled(isChecked);
            }
        });

        binding.pinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsLockScreen.this, SettingsPINActivity.class));
            }
        });
        binding.pinCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flips the checkbox before this handler runs, but restoreSwitchStates
                // resets it from the stored style on return.
                startActivity(new Intent(SettingsLockScreen.this, SettingsPINActivity.class));
            }
        });

        binding.patternLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsLockScreen.this, SettingsPatternActivity.class));
            }
        });
        binding.patternCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsLockScreen.this, SettingsPatternActivity.class));
            }
        });

        binding.customLayoutText.setOnClickListener(this::openLayoutSettings);
        binding.changeWallpaperText.setOnClickListener(this::openWallpaperSettings);
    }


    private void applyTypeface() {
        binding.pinCheckBox.setTypeface(BaseTypeface.getRegular());
        binding.patternCheckBox.setTypeface(BaseTypeface.getRegular());
    }


    private void openLayoutSettings(View v) {
        Intent intent = new Intent(this, SettingsLSLayout.class);
        // Opens the layout settings with style 0 as its extra.
        intent.putExtra("style", 0);
        startActivity(intent);
    }

    private void openWallpaperSettings(View v) {
        startActivity(new Intent(this, SettingsLSWallpaper.class));
    }

    private void showTutorialHint() {
        int[] location = new int[2];
        binding.enableSwitch.getLocationOnScreen(location);
        // The hint anchor is 13 dp to the right of and 16 dp above the switch's top-left corner on
        // screen; the icon is 26 dp square.
        location[0] += DateFormatter.dpToPx(this, 13);
        location[1] -= DateFormatter.dpToPx(this, 16);

        Drawable icon = getResources().getDrawable(R.drawable.ic_baseline_touch_app_24_black);
        int[] iconSize = new int[]{DateFormatter.dpToPx(this, 26), DateFormatter.dpToPx(this, 26)};
        // The callback does nothing, so the hint only displays; "settings_ls" is the key passed
        // along with it.
        binding.tutorialView.showTutorial(
                icon,
                getString(R.string.dialog_ls_dup_msg_tutorial_settings),
                "settings_ls",
                iconSize,
                location,
                new ActionCallback() {
                    @Override
                    public void onAction() {
                    }
                }
        );
    }

    private void restoreSwitchStates() {
        binding.enableSwitch.setChecked(AppSettings.getInstance().isLockScreenEnabled());
        binding.securitySwitch.setChecked(AppSettings.getInstance().isLockScreenSecurityEnabled());

        // Style -1 clears both checkboxes, 0 checks PIN and 1 checks pattern; any other value
        // leaves the checkboxes as they were.
        int securityStyle = AppSettings.getInstance().getLockScreenSecurityStyle();
        if (securityStyle == -1) {
            binding.pinCheckBox.setChecked(false);
            binding.patternCheckBox.setChecked(false);
        } else if (securityStyle == 0) {
            binding.pinCheckBox.setChecked(true);
            binding.patternCheckBox.setChecked(false);
        } else if (securityStyle == 1) {
            binding.pinCheckBox.setChecked(false);
            binding.patternCheckBox.setChecked(true);
        }
    }
}
