/*
 * Settings screen for the notification center. It covers the on/off switch, the three text colors
 * (title, time, message), an extra accessibility-driven mode and the notification manager
 * checkbox. Each control writes straight to AppSettings and then nudges the running services:
 * OverlayService for the center itself, AccessibilityServiceExt for the extra mode. Listeners are
 * attached in onCreate. The stored state is pushed into the views in onResume through
 * refreshSwitches, which runs again after every color pick so the swatches repaint. Whether the
 * accessibility prompt or the extra-mode row is shown depends on whether the accessibility service
 * instance exists when the screen resumes.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.cardview.widget.CardView;

import com.ralrefen.openlauncher.service.AccessibilityServiceExt;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.service.OverlayService;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.SettingsNotificationCenterBinding;

import app.launcher.util.AppActions;
import app.launcher.util.AppSettings;
import helpers.NotificationAccess;

import com.skydoves.colorpickerview.ColorEnvelope;

import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import common.DateFormatter;
import common.Logger;

public class SettingsNotificationCenter extends BaseActivity {
    /**
     * Set in onCreate before any listener or refresh uses it; every view access in this class goes
     * through it.
     */
    private SettingsNotificationCenterBinding binding;

    /**
     * Wires every control once. Stored values are pushed in later by refreshSwitches, so by then
     * these listeners are already attached.
     */
    private void setupListeners() {
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The setting is stored before the service is started, so the overlay reads the
                // new value when it redraws the center.
                AppSettings.getInstance().setEnableNotificationCenter(isChecked);
                OverlayService.startServiceExt(SettingsNotificationCenter.this, "ACTION_DRAW_CENTER");
            }
        });
        binding.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a color picker with alpha and brightness bars. The chosen color is stored,
                // then refreshSwitches repaints the swatch, and the center is redrawn only if the
                // overlay service is running.
                AppActions.colorPickerBuilder(SettingsNotificationCenter.this).setTitle(getString(R.string.settings_notification_color_title_ext)).setPositiveButton(getString(R.string.select), new ColorEnvelopeListener() {

                    @Override
                    public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                        Logger.log("onColorSelected " + envelope.getColor());
                        AppSettings.getInstance().setNotificationTitleColor(envelope.getColor());
                        // Repaints the title swatch from the value just stored, since
                        // refreshSwitches reads colors back from AppSettings.
                        SettingsNotificationCenter.this.refreshSwitches();
                        OverlayService overlayService = OverlayService.overlayService;
                        // With no running overlay service the color is only stored and takes
                        // effect when the center is next drawn.
                        if (overlayService != null) {
                            overlayService.drawNC(null);
                            OverlayService.overlayService.unLockScreen();
                        }
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).attachAlphaSlideBar(true).attachBrightnessSlideBar(true).setBottomSpace(12).show();
            }
        });

        binding.timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the title picker, but it stores the time color instead.
                AppActions.colorPickerBuilder(SettingsNotificationCenter.this).setTitle(getString(R.string.settings_notification_color_time_ext)).setPositiveButton(getString(R.string.select), new ColorEnvelopeListener() {

                    @Override
                    public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                        Logger.log("onColorSelected " + envelope.getColor());
                        AppSettings.getInstance().setNotificationTimeColor(envelope.getColor());
                        SettingsNotificationCenter.this.refreshSwitches();
                        OverlayService overlayService = OverlayService.overlayService;
                        if (overlayService != null) {
                            overlayService.drawNC(null);
                            OverlayService.overlayService.unLockScreen();
                        }
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).attachAlphaSlideBar(true).attachBrightnessSlideBar(true).setBottomSpace(12).show();
            }
        });

        binding.msgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the title and time pickers, for the message color, without the log
                // line.
                AppActions.colorPickerBuilder(SettingsNotificationCenter.this).setTitle(getString(R.string.settings_notification_color_msg_ext)).setPositiveButton(getString(R.string.select), new ColorEnvelopeListener() {
                    @Override
                    public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                        AppSettings.getInstance().setNotificationMsgColor(envelope.getColor());
                        SettingsNotificationCenter.this.refreshSwitches();
                        OverlayService overlayService = OverlayService.overlayService;
                        if (overlayService != null) {
                            overlayService.drawNC(null);
                            OverlayService.overlayService.unLockScreen();
                        }
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).attachAlphaSlideBar(true).attachBrightnessSlideBar(true).setBottomSpace(12).show();
            }
        });

        binding.enableCenterExtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row flips the checkbox, so its change listener below does the
                // saving.
                binding.enableCenterExtCheckBox.setChecked(!binding.enableCenterExtCheckBox.isChecked());
            }
        });

        binding.enableCenterExtCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setEnableCenterExtAcc(isChecked);
                // The accessibility service is redrawn only when an instance exists; otherwise
                // only the flag is saved.
                AccessibilityServiceExt instance = AccessibilityServiceExt.instance;
                if (instance != null)
                    instance.drawCenterExtAcc();
            }
        });
    }

    private void initViews() {
    }

    // Asks the overlay service to show the accessibility permission dialog
    private void requestAccessibility(View v) {
        OverlayService.startServiceExt(this, "ACION_DRAW_DIALOG", 2, new String[][]{{"title", getString(R.string.request_accessibility_title)}, {"msg", getString(R.string.request_accessibility_nc)}});
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        // Only in dark mode do the two cards get the shared card color; in light mode they keep
        // the color from the layout.
        if (AppSettings.getInstance().isDarkMode()) {
            ((CardView) findViewById(R.id.cardView)).setCardBackgroundColor(getCardColor());
            ((CardView) findViewById(R.id.cardView1)).setCardBackgroundColor(getCardColor());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsNotificationCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        // Listeners are attached here, and initial values come later in onResume, after this
        // method returns.
        setupListeners();
    }

    /**
     * Pulls every stored value into the views and rebuilds the three color swatches. It runs on
     * each resume and after each color pick, so it must be safe to call repeatedly.
     */
    private void refreshSwitches() {
        // setChecked calls the listener only when the state actually changes, and then the
        // listener writes back the value just read.
        binding.enableSwitch.setChecked(AppSettings.getInstance().isEnableNotificationCenter());
        binding.enableCenterExtCheckBox.setChecked(AppSettings.getInstance().isEnableCenterExtAcc());
        // A do-nothing listener is set first so that the setChecked calls below cannot fire the
        // previous manager listener, which might request notification access.
        binding.managerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        // Each swatch is an oval filled with the stored color, or the default when none is stored.
        GradientDrawable d0 = new GradientDrawable();
        d0.setColor(AppSettings.getInstance().getNotificationTitleColorOrDefault());
        d0.setShape(GradientDrawable.OVAL);
        GradientDrawable d1 = new GradientDrawable();
        d1.setColor(AppSettings.getInstance().getNotificationTimeColorOrDefault());
        d1.setShape(GradientDrawable.OVAL);
        GradientDrawable d2 = new GradientDrawable();
        d2.setColor(AppSettings.getInstance().getNotificationMsgColorOrDefault());
        d2.setShape(GradientDrawable.OVAL);

        // The 1 dp outline is white on dark backgrounds and black on light ones, so a swatch whose
        // color matches the background stays visible.
        if (AppSettings.getInstance().isDarkMode()) {
            d0.setStroke(DateFormatter.dpToPx(this, 1), Color.WHITE);
            d1.setStroke(DateFormatter.dpToPx(this, 1), Color.WHITE);
            d2.setStroke(DateFormatter.dpToPx(this, 1), Color.WHITE);
        } else {
            d0.setStroke(DateFormatter.dpToPx(this, 1), Color.BLACK);
            d1.setStroke(DateFormatter.dpToPx(this, 1), Color.BLACK);
            d2.setStroke(DateFormatter.dpToPx(this, 1), Color.BLACK);
        }

        binding.titleColorPanel.setBackground(d0);
        binding.timeColorPanel.setBackground(d1);
        binding.msgColorPanel.setBackground(d2);


        // The box shows checked only when all three hold: the setting is on, notification access
        // is granted and the custom notification service is running. For example, setting on and
        // access granted but no service instance gives unchecked.
        if (!(AppSettings.getInstance().isEnableNotificationManager() && NotificationAccess.isEnabled(this) && NotificationServiceCustom.myService != null)) {
            binding.managerCheckBox.setChecked(false);
            // The real listener is attached only after setChecked, so the refresh itself never
            // triggers it.
            binding.managerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        AppSettings.getInstance().setEnableNotificationManager(true);
                        // When access is granted and the service is running, nothing more is
                        // needed; otherwise the user is sent to grant notification access. The
                        // setting stays on either way.
                        if (NotificationAccess.isEnabled(SettingsNotificationCenter.this) && NotificationServiceCustom.myService != null) {

                        } else {
                            NotificationAccess.request(SettingsNotificationCenter.this);
                        }
                    } else {
                        AppSettings.getInstance().setEnableNotificationManager(false);
                    }
                }
            });
        } else {
            binding.managerCheckBox.setChecked(true);
            // The checked branch attaches the same handling; only the initial checked state
            // differs between the two branches.
            binding.managerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        AppSettings.getInstance().setEnableNotificationManager(true);
                        if (NotificationAccess.isEnabled(SettingsNotificationCenter.this) && NotificationServiceCustom.myService != null) {

                        } else {
                            NotificationAccess.request(SettingsNotificationCenter.this);
                        }
                    } else {
                        AppSettings.getInstance().setEnableNotificationManager(false);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate also picks up access the user granted in system
        // settings while away from this screen.
        refreshSwitches();
        try {
            // The accessibility prompt stays visible until the service instance exists. Once it
            // does, the prompt is hidden and the extra-mode row is shown.
            if (AccessibilityServiceExt.instance == null) {
                binding.accessibilityLayout.setVisibility(View.VISIBLE);
                binding.agree.setOnClickListener(this::requestAccessibility);
            } else {
                binding.accessibilityLayout.setVisibility(View.GONE);
                binding.enableCenterExtLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }
}
