/*
 * Miscellaneous launcher settings screen. It covers the icon pack, icon size, system font size,
 * search bar, 24-hour clock, battery percent, audio recorder and the ACTION_DRAW_TAI_THO overlay
 * toggle. Row taps flip their checkboxes, and each checkbox listener stores its value in
 * AppSettings and, where a live overlay view depends on it, updates that view through the
 * OverlayService singleton. refreshSwitches pushes the stored values into the views. onCreate
 * calls it through init before setupListeners, so the first fill never fires a listener. Icon pack
 * choice is handed to IconPackClickListener, which reads this activity's binding.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.ItemIconPack;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import app.settings.BaseActivity;

import app.ui.binding.ActivitySettingsOthersBinding;

import java.util.ArrayList;

import app.launcher.util.AppActions;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;

import app.controlcenter.ControlCenterView;
import app.controlcenter.LockScreenNotificationView;
import app.controlcenter.LockScreenView;

public class SettingsOthers extends BaseActivity {
    /**
     * Package-private so IconPackClickListener can update the pack label and progress bar.
     */
    ActivitySettingsOthersBinding binding;

    private void setupListeners() {
        binding.llIconPack.setOnClickListener(this::chooseIconPack);
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.llIconSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the icon size dialog on demand; the seek bar starts at the stored
                // percentage.
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsOthers.this);
                View layout = getLayoutInflater().inflate(R.layout.dialog_settings_icon_size, null);
                builder.setView(layout);

                TextViewExt tv = layout.findViewById(R.id.dialog_settings_icon_size_tv);
                IndicatorSeekBar seekBar = layout.findViewById(R.id.dialog_settings_icon_size_sb);
                tv.setText(getString(R.string.settings_new_general_icon) + ": " + AppSettings.getInstance().getPercentIconSize() + "%");
                seekBar.setProgress(AppSettings.getInstance().getPercentIconSize());
                seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                    @Override
                    public void a(IndicatorSeekBar seekBar) {

                    }

                    @Override
                    public void b(IndicatorSeekBar seekBar) {
                        // Each change from the b callback is saved at once and queues a restart,
                        // so the new size applies after the launcher restarts rather than live.
                        AppSettings.getInstance().setPercentIconSize(seekBar.getProgress());
                        tv.setText(getString(R.string.settings_new_general_icon) + ": " + AppSettings.getInstance().getPercentIconSize() + "%");
                        AppSettings.getInstance().setQueueRestart(true);
                    }

                    @Override
                    public void onSeeking(SeekParams seekParams) {

                    }
                });

                final Dialog dialog = builder.create();
                dialog.show();
                // The size label on the main screen is refreshed on dismiss, not on each seek
                // change.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        refreshSwitches();
                    }
                });
            }
        });
        findViewById(R.id.activity_settings_font_size_cv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the system display settings in a new task. If the intent cannot be
                    // started, for example because no activity handles it on the device, the
                    // exception is swallowed and nothing happens.
                    Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        });
        binding.rlSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps only flip the checkbox; the checkbox listener does the saving. The same
                // pattern is used for the other toggles below.
                binding.searchBarCheckBox.setChecked(!binding.searchBarCheckBox.isChecked());

            }
        });
        binding.searchBarCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setEnableSearchBar(isChecked);
            }
        });

        binding.rlTimeFormat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.timeFormatCheckBox.setChecked(!binding.timeFormatCheckBox.isChecked());

            }
        });
        binding.timeFormatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setUse24hTimeFormat(isChecked);
                // The format flag is stored first, so the clock and date strings fetched next
                // already use it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each header is refreshed only when the service and that view both exist;
                        // otherwise the new format appears when they are next built.
                        if (OverlayService.overlayService != null) {
                            String time = AppSettings.getInstance().getClockTime();
                            String date = AppSettings.getInstance().getDateSummary();
                            LockScreenNotificationView v = OverlayService.overlayService.notificationCenter;
                            if (v != null) {
                                v.notificationAdapter.setHeaderText(time, date);
                            }
                            LockScreenView v1 = OverlayService.overlayService.lockScreen;
                            if (v1 != null) {
                                v1.adapter.setHeaderText(time, date);
                            }
                        }
                    }
                });
            }
        });
        binding.rlBatteryPercent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.batteryPercentCheckBox.setChecked(!binding.batteryPercentCheckBox.isChecked());
            }
        });
        binding.batteryPercentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setShowBatteryPercent(isChecked);
                // The control center's battery visibility is updated in place, and only if the
                // overlay service and its control center exist.
                if (OverlayService.overlayService != null) {
                    ControlCenterView controlCenterView = OverlayService.overlayService.controlCenter;
                    if (controlCenterView != null) {
                        controlCenterView.updateBatteryVisibility();
                    }
                }
            }
        });
        binding.rlAudioRecorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.audioRecorderCheckBox.setChecked(!binding.audioRecorderCheckBox.isChecked());
            }
        });
        binding.audioRecorderCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only stored; nothing live is updated here.
                AppSettings.getInstance().setEnableAudioRecorder(isChecked);
            }
        });

        binding.rlAnnoying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.annoyingCheckBox.setChecked(!binding.annoyingCheckBox.isChecked());
            }
        });
        binding.annoyingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setOnOffAnnoying(isChecked);
                // The overlay service is restarted with this action so it redraws using the new
                // flag.
                OverlayService.startServiceExt(SettingsOthers.this, "ACTION_DRAW_TAI_THO");
            }
        });
    }

    private void init() {
        // Called from onCreate before setupListeners, so these setChecked calls run with no
        // listeners attached and change no settings.
        refreshSwitches();
    }

    private void chooseIconPack(View view) {
        AlertDialog.Builder builder = AppActions.alertDialogBuilder(this);
        builder.setTitle(R.string.settings_new_general_icon_pack);
        ArrayList<ItemIconPack> arrPacks = new ArrayList<>();
        // The first entry is the built-in default, keyed by this app's own package name;
        // refreshSwitches compares the stored pack to that same name to show the default label.
        arrPacks.add(new ItemIconPack(getString(R.string.settings_new_general_icon_pack_default), getPackageName()));

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory("com.anddoes.launcher.THEME");

        // The list is handed to AppActions.addIconPacks once for each of four theme intents.
        AppActions.addIconPacks(this, arrPacks, intent);
        AppActions.addIconPacks(this, arrPacks, new Intent("com.launcher.ios11.iphonex.THEME"));
        AppActions.addIconPacks(this, arrPacks, new Intent("com.dlto.atom.launcher.THEME"));
        AppActions.addIconPacks(this, arrPacks, new Intent("org.adw.launcher.THEMES"));

        // Names are added in list order, so the index the dialog passes to IconPackClickListener
        // matches the position in arrPacks.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.select_dialog_item);
        for (ItemIconPack iconPack : arrPacks)
            arrayAdapter.add(iconPack.getName());
        builder.setAdapter(arrayAdapter, new IconPackClickListener(SettingsOthers.this, arrPacks));
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Pushes stored values into the views. It runs at startup and after the icon size dialog
     * closes, when listeners are attached; since the stored value is applied, any listener it
     * fires rewrites the same value.
     */
    private void refreshSwitches() {
        binding.tvIconSize.setText(AppSettings.getInstance().getPercentIconSize() + "%");
        binding.searchBarCheckBox.setChecked(AppSettings.getInstance().isEnableSearchBar());
        binding.timeFormatCheckBox.setChecked(AppSettings.getInstance().isUse24hTimeFormat());
        // The battery percent box shows the value its listener writes with setShowBatteryPercent.
        binding.batteryPercentCheckBox.setChecked(AppSettings.getInstance().isShowBatteryPercent());
        binding.audioRecorderCheckBox.setChecked(AppSettings.getInstance().isEnableAudioRecorder());
        binding.annoyingCheckBox.setChecked(AppSettings.getInstance().isOnOffAnnoying());

        // A stored pack equal to this app's package name means the default entry was chosen.
        if (getPackageName().equals(AppSettings.getInstance().getIconPack())) {
            binding.iconPackName.setText(R.string.settings_new_general_icon_pack_default);
        } else {
            // The label comes from the installed app whose package matches the stored pack. If the
            // lookup throws, the previous label text stays.
            try {
                binding.iconPackName.setText(AppManager.getInstance(this).findApp(AppSettings.getInstance().getIconPack()).getLabel());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        // Only in dark mode are the eight cards tinted with the shared card color; in light mode
        // the layout colors stay.
        if (AppSettings.getInstance().isDarkMode()) {
            ((CardView) findViewById(R.id.cardView0)).setCardBackgroundColor(getCardColor());
            binding.cvIconPack.setCardBackgroundColor(getCardColor());
            ((CardView) findViewById(R.id.activity_settings_font_size_cv)).setCardBackgroundColor(getCardColor());
            ((CardView) findViewById(R.id.cardView1)).setCardBackgroundColor(getCardColor());
            ((CardView) findViewById(R.id.cardView2)).setCardBackgroundColor(getCardColor());
            ((CardView) findViewById(R.id.cardView3)).setCardBackgroundColor(getCardColor());
            ((CardView) findViewById(R.id.cardView4)).setCardBackgroundColor(getCardColor());
            ((CardView) findViewById(R.id.cardView5)).setCardBackgroundColor(getCardColor());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsOthersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // init must run before setupListeners so that filling the checkboxes does not trigger
        // saves or overlay restarts.
        init();
        setupListeners();
    }
}
