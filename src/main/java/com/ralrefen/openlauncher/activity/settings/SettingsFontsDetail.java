/*
 * Font detail screen for one BaseTypeface style passed in the launching intent. It previews the
 * style in its regular, medium, thin, italic and bold faces and offers a button to make it the
 * current font. Choosing it stores the style name in BaseSettings, queues a restart and asks
 * whether to apply now; applying opens the home settings intent and finishes this screen. The
 * screen finishes at once if no valid style arrives.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralrefen.openlauncher.activity.Home;
import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.SettingsFontsDetailBinding;

import app.launcher.util.AppActions;
import app.launcher.util.AppSettings;

import helper.BaseUtils;
import helper.BaseSettings;

public class SettingsFontsDetail extends BaseActivity {
    private SettingsFontsDetailBinding binding;
    /**
     * Set once in onCreate from the style extra. updateViews and the use button dereference it, so
     * onCreate finishes before either runs if it is null.
     */
    private BaseTypeface.STYLE style;

    private void setupListeners() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.llSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the fonts' source web page through BaseUtils.
                BaseUtils.openUrl(SettingsFontsDetail.this, "https://fonts.google.com/");
            }
        });
        binding.tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when this style differs from the current font; tapping the button
                // while the style is already in use does nothing.
                if (!BaseSettings.getInstance().getCurrentFont().equals(style.name())) {
                    BaseSettings.getInstance().setCurrentFont(style.name());
                    AppSettings.getInstance().setQueueRestart(true);
                    // The button is switched to its in-use look directly here, since updateViews
                    // is not rerun.
                    binding.tvUse.setBackgroundResource(R.drawable.bg_bt_using);
                    binding.tvUse.setText(getString(R.string.settings_fonts_detail_using));

                    // Not cancelable. The neutral button only closes the dialog, leaving the
                    // change saved and the restart queued for later.
                    androidx.appcompat.app.AlertDialog.Builder builder = AppActions.createAlertBuilder(SettingsFontsDetail.this);
                    builder.setMessage(R.string.settings_fonts_detail_change_done);
                    builder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.setPositiveButton(R.string.settings_fonts_detail_change_apply, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppSettings.getInstance().setQueueRestart(true);
                            Intent intent;
                            // If building the home settings intent throws, the fallback opens Home
                            // directly with no animation and as a new task.
                            try {
                                intent = AppActions.getHomeSettingsIntent(SettingsFontsDetail.this);
                            } catch (Exception e) {
                                intent = new Intent(SettingsFontsDetail.this, Home.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            startActivity(intent);
                            // This screen is finished after the launch in both cases.
                            finish();
                        }
                    });
                    builder.setCancelable(false);
                    androidx.appcompat.app.AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsFontsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            Bundle extras = getIntent().getExtras();
            // Missing extras throw a NullPointerException and a value of another type throws a
            // ClassCastException; both are swallowed and leave style null, as does a missing key.
            style = (BaseTypeface.STYLE) extras.get("style");
        } catch (Exception e) {
            //ignore
        }
        if (style == null) {
            finish();
            return;
        }

        updateViews();
        setupListeners();
    }

    /**
     * The title and button show the style's real name and faces, and the button reads in-use or
     * use depending on whether BaseSettings already names this style. Samples tv1 to tv6 get
     * medium, thin, regular, italic, medium and bold in turn, so the weights can be compared.
     */
    private void updateViews() {
        binding.tvTitle.setText(getString(R.string.settings_fonts_title) + " " + style.getRealName());
        binding.tvTitle.setTypeface(style.getRegular());
        binding.tvUse.setTypeface(style.getMedium());
        if (BaseSettings.getInstance().getCurrentFont().equals(style.name())) {
            binding.tvUse.setBackgroundResource(R.drawable.bg_bt_using);
            binding.tvUse.setText(getString(R.string.settings_fonts_detail_using));
        } else {
            binding.tvUse.setBackgroundResource(R.drawable.bg_bt_ok);
            binding.tvUse.setText(getString(R.string.settings_fonts_detail_use));
        }
        binding.tvSource0.setTypeface(style.getRegular());
        binding.tvSource1.setTypeface(style.getMedium());

        binding.tv0.setText(style.getRealName());
        binding.tv0.setTypeface(style.getMedium());
        binding.tv1.setTypeface(style.getMedium());
        binding.tv2.setTypeface(style.getThin());
        binding.tv3.setTypeface(style.getRegular());
        binding.tv4.setTypeface(style.getItalic());
        binding.tv5.setTypeface(style.getMedium());
        binding.tv6.setTypeface(style.getBold());
        onViewsUpdated();
    }

    private void onViewsUpdated() {
    }
}
