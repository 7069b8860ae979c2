/*
 * Settings screen for the launcher desktop: grid columns and rows, status bar, fullscreen, page
 * indicator, labels, contact search, and the background and label colors. Each choice is written
 * straight to the AppSettings singleton. Apart from the contact search switch, each choice also
 * sets the queued-restart flag, so the home screen picks it up later rather than now. updateViews
 * reads everything back from AppSettings into the widgets; it runs once on create, again after
 * each picker choice, and from DesktopLabelColorListener. A row click only flips its checkbox, and
 * the checkbox listener does the saving, so both paths share one write.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.launcher.launcher2022.R;

import app.launcher.util.AppActions;
import app.launcher.util.AppSettings;
import app.launcher.util.OnIntValueSelectedListener;

import app.ui.binding.SettingsDesktopBinding;

import app.settings.BaseActivity;

import com.skydoves.colorpickerview.ColorEnvelope;

import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import helper.BaseUtils;

public class SettingsDesktop extends BaseActivity {
    /**
     * Inflated in onCreate; every other method reaches the widgets through it, so none of them may
     * run before onCreate sets it.
     */
    private SettingsDesktopBinding binding;
    /**
     * Only fills the widgets from stored values. It must run before setupListeners so that the
     * setChecked calls in updateViews do not fire the change listeners and queue a needless
     * restart.
     */
    private void initUi() {
        updateViews();
    }
    private void setupListeners() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.llColumns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is bounded to 2..8 and opens on the stored value. The callback stores
                // the pick, sets the VitLoKhiInit flag, queues a restart and reruns updateViews to
                // refresh the size texts.
                AppActions.showNumberPicker(SettingsDesktop.this, getString(R.string.settings_desktop_columns), 2, 8, AppSettings.getInstance().getDesktopColumnsOrRows(), new OnIntValueSelectedListener() {
                    @Override
                    public void onValueSelected(int value) {
                        AppSettings.getInstance().setDesktopRowsOrColumns(value);
                        AppSettings.getInstance().setVitLoKhiInit(true);
                        AppSettings.getInstance().setQueueRestart(true);
                        updateViews();
                    }
                });
            }
        });
        binding.llRows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 2..8 picker and follow-up steps as the columns row, for the row count.
                AppActions.showNumberPicker(SettingsDesktop.this, getString(R.string.settings_desktop_rows), 2, 8, AppSettings.getInstance().getDesktopRowsOrColumns(), new OnIntValueSelectedListener() {
                    @Override
                    public void onValueSelected(int value) {
                        AppSettings.getInstance().setDesktopColumnsOrRows(value);
                        AppSettings.getInstance().setVitLoKhiInit(true);
                        AppSettings.getInstance().setQueueRestart(true);
                        updateViews();
                    }
                });
            }
        });
        binding.rlStatusBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the checkbox fires its OnCheckedChangeListener below, which persists
                // the value; this click handler writes nothing itself.
                binding.statusBarCheckBox.setChecked(!binding.statusBarCheckBox.isChecked());
            }
        });
        binding.statusBarCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the new checked state. It is saved and a restart is queued, as for each
                // desktop toggle here except contact search.
                AppSettings.getInstance().setDesktopStatusBar(b);
                AppSettings.getInstance().setQueueRestart(true);
            }
        });
        binding.rlFullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.fullscreenCheckBox.setChecked(!binding.fullscreenCheckBox.isChecked());
            }
        });
        binding.fullscreenCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setDesktopFullscreen(isChecked);
                AppSettings.getInstance().setQueueRestart(true);
            }
        });
        binding.rlIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.indicatorCheckBox.setChecked(!binding.indicatorCheckBox.isChecked());
            }
        });
        binding.indicatorCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setDesktopShowPositionIndicator(isChecked);
                AppSettings.getInstance().setQueueRestart(true);
            }
        });
        binding.rlLabels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.labelsCheckBox.setChecked(!binding.labelsCheckBox.isChecked());
            }
        });
        binding.labelsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setDesktopShowLabel(isChecked);
                AppSettings.getInstance().setQueueRestart(true);
            }
        });
        binding.rlSearchContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same row-to-checkbox pattern; the permission handling lives in the checkbox
                // listener, so tapping the row and tapping the box behave alike.
                binding.searchContactsCheckBox.setChecked(!binding.searchContactsCheckBox.isChecked());
            }
        });
        binding.searchContactsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is stored first, whatever the permission outcome, and no restart is
                // queued for this toggle.
                AppSettings.getInstance().setEnableSearchContacts(isChecked);
                // The explanation dialog appears only when the option is turned on while
                // READ_CONTACTS is not yet granted. Turning it off, or turning it on with the
                // permission already held, just saves the flag.
                if (isChecked && androidx.core.content.ContextCompat.checkSelfPermission(SettingsDesktop.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog.Builder builder = AppActions.createAlertBuilder(SettingsDesktop.this);
                    builder.setTitle(getString(R.string.settings_desktop_appearance_search_contacts));
                    builder.setMessage(getString(R.string.settings_desktop_appearance_search_contacts_msg_dialog));
                    builder.setNegativeButton(R.string.disagree, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //do nothing
                        }
                    });
                    builder.setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Runtime permission requests exist from API 23 (M); on older releases
                            // the permission is granted at install, so nothing is asked.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1256);
                            }
                        }
                    });
                    // Not cancelable, so the user must choose agree or disagree; disagree only
                    // closes the dialog.
                    builder.setCancelable(false);
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });
        // The label color uses a separate method with named listener classes. The background color
        // below builds its listeners inline but follows the same save, queue-restart, refresh
        // sequence.
        binding.rlTextColor.setOnClickListener(this::showLabelColorDialog);
        binding.rlBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The color picker builder from AppActions is configured in one chain and shown at
                // the end. The positive button reports a ColorEnvelope, whose int color is stored
                // as the desktop background color.
                AppActions.showColorPicker(SettingsDesktop.this)
                        .setTitle(getString(R.string.settings_desktop_colors_background_desktop))
                        .setPositiveButton(getString(R.string.select), new ColorEnvelopeListener() {
                            @Override
                            public void onColorSelected(ColorEnvelope colorEnvelope, boolean fromUser) {
                                AppSettings.getInstance().setDesktopBackgroundColor(colorEnvelope.getColor());
                                AppSettings.getInstance().setQueueRestart(true);
                                updateViews();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setTextSize(12)
                        .show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated and set as content before initUi and setupListeners,
        // because both go through it.
        binding = SettingsDesktopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initUi();
        setupListeners();
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        // In dark mode the three cards are recolored with the base class's card color; in light
        // mode they keep their layout color.
        if (AppSettings.getInstance().isDarkMode()) {
            ((CardView) findViewById(R.id.cardView0)).setCardBackgroundColor(getCardBackgroundColor());
            ((CardView) findViewById(R.id.cardView1)).setCardBackgroundColor(getCardBackgroundColor());
            ((CardView) findViewById(R.id.cardView2)).setCardBackgroundColor(getCardBackgroundColor());
        }
    }

    /**
     * Opens the label color picker. The select button goes to DesktopLabelColorListener, which
     * saves the color and calls back into updateViews. The cancel button gets a cancel listener
     * bound to this activity. It takes a View so it can serve as the click handler reference.
     */
    private void showLabelColorDialog(View view) {
        AppActions.showColorPicker(this)
                .setTitle(getString(R.string.settings_desktop_colors_label_msg))
                .setPositiveButton(getString(R.string.select), new DesktopLabelColorListener(this))
                .setNegativeButton(getString(R.string.cancel), new DesktopLabelColorCancelListener(this))
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setTextSize(12)
                .show();
    }

    /**
     * Package-private so DesktopLabelColorListener can call it. It rewrites every widget from
     * AppSettings. setChecked on a checkbox that already holds the stored value fires no change
     * listener, so a refresh after a picker choice does not requeue the toggles.
     */
    final void updateViews() {
        binding.tvColumns.setText(getString(R.string.settings_desktop_columns_size) + " " + AppSettings.getInstance().getDesktopColumnsOrRows());
        binding.tvRows.setText(getString(R.string.settings_desktop_rows_size) + " " + AppSettings.getInstance().getDesktopRowsOrColumns());
        // Every occurrence of the literal xxxxxx in the resource text is replaced with the app
        // name string.
        binding.tvStatusBarExt.setText(getString(R.string.settings_desktop_appearance_status_bar_ext).replace("xxxxxx", getString(R.string.app_name)));
        binding.statusBarCheckBox.setChecked(AppSettings.getInstance().isDesktopStatusBar());
        binding.fullscreenCheckBox.setChecked(AppSettings.getInstance().isDesktopFullscreen());
        binding.indicatorCheckBox.setChecked(AppSettings.getInstance().isDesktopShowPositionIndicator());
        binding.labelsCheckBox.setChecked(AppSettings.getInstance().isDesktopShowLabel());

        // New drawables are built on each refresh, one per swatch, filled with the stored desktop
        // background and label colors.
        GradientDrawable desktopColorDrawable = new GradientDrawable();
        desktopColorDrawable.setColor(AppSettings.getInstance().getDesktopBackgroundColor());
        desktopColorDrawable.setShape(GradientDrawable.OVAL);
        GradientDrawable labelColorDrawable = new GradientDrawable();
        labelColorDrawable.setColor(AppSettings.getInstance().getLabelColor());
        labelColorDrawable.setShape(GradientDrawable.OVAL);
        // A 1 dp outline, white in dark mode and opaque black otherwise, keeps a swatch visible
        // when its color matches the page. dpToPx converts the width for this screen's density.
        if (AppSettings.getInstance().isDarkMode()) {
            desktopColorDrawable.setStroke(BaseUtils.dpToPx(this, 1), 0xffffffff);
            labelColorDrawable.setStroke(BaseUtils.dpToPx(this, 1), 0xffffffff);
        } else {
            desktopColorDrawable.setStroke(BaseUtils.dpToPx(this, 1), 0xff000000);
            labelColorDrawable.setStroke(BaseUtils.dpToPx(this, 1), 0xff000000);
        }
        binding.colorPanelView.setBackground(desktopColorDrawable);
        binding.colorPanelViewText.setBackground(labelColorDrawable);
        // This is set last, but on the first call it still runs before setupListeners, so
        // restoring the checkbox cannot open the permission dialog at start.
        binding.searchContactsCheckBox.setChecked(AppSettings.getInstance().isEnableSearchContacts());
    }
}
