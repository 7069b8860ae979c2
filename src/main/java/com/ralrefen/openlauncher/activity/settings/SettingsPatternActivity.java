package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.widget.PatternEntered;

import app.settings.BaseActivity;

import app.ui.binding.AppLockPassBinding;

import app.launcher.util.AppSettings;


/**
 * Sets the pattern of the launcher's lock screen. The pattern is drawn twice; when both agree it
 * becomes the lock screen passcode (AppSettings' content passcode, in PatternLockUtils' string
 * form, security style 1 pattern), lock screen security is turned on and the screen closes.
 */
public class SettingsPatternActivity extends BaseActivity {
    private AppLockPassBinding binding;

    /**
     * The first pattern, waiting to be confirmed; null while the first is being drawn.
     */
    private String firstCode = null;

    private void setupListeners() {
        binding.back.setOnClickListener(v -> onBackPressed());
        binding.btReset.setOnClickListener(v -> startOver());
        // Each finished pattern arrives as a string, so the two draws are compared with equals.
        PatternEntered.listen(binding.patternLockView, this::onPatternEntered);
    }

    private void onPatternEntered(String code) {
        if (firstCode == null) {
            // firstCode null means this is the first draw. Otherwise the draw is the confirmation.
            firstCode = code;
            // The pad is cleared for the confirming draw.
            binding.patternLockView.clearPattern();
            binding.tvMsg.setText(R.string.app_lock_pattern_confirm);
            binding.btReset.setVisibility(View.VISIBLE);
            return;
        }
        if (!firstCode.equals(code)) {
            // A mismatch goes back to the first draw.
            startOver();
            // The message is set after startOver, which writes the draw-new text.
            binding.tvMsg.setText(R.string.app_lock_pattern_not_match);
            return;
        }
        AppSettings.getInstance().setContentPasscode(code);
        // Style 1 is the pattern. Unlike the PIN screen, no digit count is stored.
        AppSettings.getInstance().setLockScreenSecurityStyle(1);
        AppSettings.getInstance().setLockScreenSecurityEnabled(true);
        Toast.makeText(this, getString(R.string.save_done), Toast.LENGTH_SHORT).show();
        finish();
    }

    private void startOver() {
        firstCode = null;
        binding.patternLockView.clearPattern();
        binding.btReset.setVisibility(View.GONE);
        binding.tvMsg.setText(R.string.app_lock_pattern_draw_new);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppLockPassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only the pattern: the PIN has its own screen.
        binding.keyBoardPIN.setVisibility(View.GONE);
        binding.ivChange.setVisibility(View.GONE);
        binding.tvChange.setVisibility(View.GONE);
        binding.tvChange4digit.setVisibility(View.GONE);
        binding.btDone.setVisibility(View.GONE);
        binding.patternLockView.setVisibility(View.VISIBLE);
        setupListeners();
        // This sets the first message and hides reset before any draw.
        startOver();
    }
}
