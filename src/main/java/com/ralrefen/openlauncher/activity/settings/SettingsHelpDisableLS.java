/*
 * Help screen listing the steps to turn off the lock screen, with a button that opens the system
 * screen-lock setup through the SET_NEW_PASSWORD action. On API 28 (P) and above, each step's
 * resource text gets bold spans at fixed character offsets. On older releases the step views keep
 * their layout text.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;
import base.FontHelper;
import base.TypefaceSpanFactory;

import app.ui.binding.SettingsHelpDisableBinding;

public class SettingsHelpDisableLS extends BaseActivity {
    private SettingsHelpDisableBinding binding;

    private void setupListeners() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The go button is looked up by id rather than through the binding. If no activity handles
        // the action, the launch exception is swallowed and nothing happens.
        findViewById(R.id.activity_settings_help_disable_tvGo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent("android.app.action.SET_NEW_PASSWORD"));
                } catch (Exception e) {
                    // ignore
                }

            }
        });
    }

    private void setupHelpText() {
        // If a translated string is shorter than a fixed offset, setSpan throws an
        // IndexOutOfBoundsException. The catch then ends the method early, leaving that step and
        // later ones with their layout text.
        try {
            // Below P nothing is styled or set here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SpannableString tv00 = new SpannableString(getString(R.string.help_disable_ls_msg_1));
                FontHelper.prepare();
                // Offsets 9 to 17 are character positions in the resource text with the end
                // excluded, so which characters turn bold depends on each translation's wording.
                tv00.setSpan(TypefaceSpanFactory.createSpan(BaseTypeface.getBold()), 9, 17, 33);
                binding.tvStep1.setText(tv00);

                SpannableString tv10 = new SpannableString(getString(R.string.help_disable_ls_msg_2));
                FontHelper.prepare();
                tv10.setSpan(TypefaceSpanFactory.createSpan(BaseTypeface.getBold()), 4, 11, 33);
                FontHelper.prepare();
                // Step 2 gets two bold ranges: characters 4 to 11, and from 16 to the end of the
                // text.
                tv10.setSpan(TypefaceSpanFactory.createSpan(BaseTypeface.getBold()), 16, tv10.length(), 33);
                binding.tvStep2.setText(tv10);

                SpannableString tv20 = new SpannableString(getString(R.string.help_disable_ls_msg_3));
                FontHelper.prepare();
                // Steps 3, 4 and 5 are bold from a fixed start to the end of the string, so only
                // the start offset depends on wording.
                tv20.setSpan(TypefaceSpanFactory.createSpan(BaseTypeface.getBold()), 4, tv20.length(), 33);
                binding.tvStep3.setText(tv20);

                SpannableString tv30 = new SpannableString(getString(R.string.help_disable_ls_msg_4));
                FontHelper.prepare();
                tv30.setSpan(TypefaceSpanFactory.createSpan(BaseTypeface.getBold()), 11, tv30.length(), 33);
                binding.tvStep4.setText(tv30);

                SpannableString tv40 = new SpannableString(getString(R.string.help_disable_ls_msg_5));
                FontHelper.prepare();
                tv40.setSpan(TypefaceSpanFactory.createSpan(BaseTypeface.getBold()), 4, tv40.length(), 33);
                binding.tvStep5.setText(tv40);

                SpannableString tv50 = new SpannableString(getString(R.string.help_disable_ls_msg_6));
                FontHelper.prepare();
                tv50.setSpan(TypefaceSpanFactory.createSpan(BaseTypeface.getBold()), 4, 15, 33);
                binding.tvStep6.setText(tv50);
            }
        } catch (Exception e) {
            //ignore
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsHelpDisableBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupHelpText();
        setupListeners();


    }
}
