package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.widget.PatternEntered;

import app.settings.BaseActivity;

import app.ui.binding.AppLockPassBinding;

import app.launcher.util.AppSettings;


/**
 * Sets the passcode of App lock: a PIN of 4 or 6 digits, or a pattern. The code is entered twice;
 * when both agree it is stored with its kind (AppSettings' app lock style, 0 PIN or 1 pattern) and
 * the screen closes. The locked apps then ask for it in AppLockPassActivity. The change row
 * switches between PIN and pattern, the 4/6 row between the PIN lengths, and reset starts over.
 */
public class SettingsAppLockPass extends BaseActivity {
    private AppLockPassBinding binding;

    /**
     * 0 PIN, 1 pattern: the style that is stored with the code.
     */
    private int style = 0;

    /**
     * The first entry, waiting to be confirmed; null while the first is being entered.
     */
    private String firstCode = null;

    private void setupListeners() {
        binding.back.setOnClickListener(v -> onBackPressed());
        binding.btReset.setOnClickListener(v -> startOver());
        binding.ivChange.setOnClickListener(this::toggleStyle);
        binding.tvChange.setOnClickListener(this::toggleStyle);
        // Changing the length also starts over, so a first code of the other length cannot be
        // confirmed.
        binding.tvChange4digit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.keyBoardPIN.set4Digit(!binding.keyBoardPIN.isFourDigit());
                startOver();
            }
        });

        binding.keyBoardPIN.setKeyBoardPINListener(this::onCodeEntered);
        // Both the keypad and the pattern view report their entry to onCodeEntered.
        PatternEntered.listen(binding.patternLockView, this::onCodeEntered);
    }

    /**
     * Changing the kind drops any first entry.
     */
    private void toggleStyle(View view) {
        style = style == 0 ? 1 : 0;
        startOver();
    }

    /**
     * Takes the first entry, or compares the second with it: equal codes are stored, different
     * ones start the entry over.
     */
    private void onCodeEntered(String code) {
        if (firstCode == null) {
            firstCode = code;
            // The second entry starts blank, and reset is offered from here on.
            clearEntry();
            showMessage(getString(style == 0 ? R.string.app_lock_pass_confirm : R.string.app_lock_pattern_confirm));
            binding.btReset.setVisibility(View.VISIBLE);
            return;
        }
        // A mismatch drops the first entry as well, so both entries are made again. The mismatch
        // message is set after startOver so that its prompt does not replace it.
        if (!firstCode.equals(code)) {
            startOver();
            showMessage(getString(style == 0 ? R.string.app_lock_pass_not_match : R.string.app_lock_pattern_not_match));
            return;
        }
        // Code, PIN length and style are stored together. The length is written even when the code
        // is a pattern.
        AppSettings.getInstance().setAppLockPassword(code);
        AppSettings.getInstance().setApplockPin4Digit(binding.keyBoardPIN.isFourDigit());
        AppSettings.getInstance().setStyleAppLock(style);
        Toast.makeText(this, getString(R.string.app_lock_setup_done), Toast.LENGTH_SHORT).show();
        finish();
    }

    private void clearEntry() {
        binding.keyBoardPIN.clearInput(false);
        binding.patternLockView.clearPattern();
    }

    /**
     * Back to the first entry of the current kind of code.
     */
    private void startOver() {
        firstCode = null;
        clearEntry();
        binding.btReset.setVisibility(View.GONE);
        if (style == 0) {
            binding.keyBoardPIN.setVisibility(View.VISIBLE);
            binding.patternLockView.setVisibility(View.GONE);
            binding.tvChange4digit.setVisibility(View.VISIBLE);
            binding.tvChange4digit.setText(binding.keyBoardPIN.isFourDigit() ? R.string.app_lock_pass_use_6digit : R.string.app_lock_pass_use_4digit);
            binding.tvChange.setText(R.string.app_lock_pass_use_pattern);
            showMessage(getString(R.string.app_lock_pass_enter_new));
        } else {
            binding.keyBoardPIN.setVisibility(View.GONE);
            binding.patternLockView.setVisibility(View.VISIBLE);
            binding.tvChange4digit.setVisibility(View.GONE);
            binding.tvChange.setText(R.string.app_lock_pass_use_pin);
            showMessage(getString(R.string.app_lock_pattern_draw_new));
        }
    }

    private void showMessage(String message) {
        binding.tvMsg.setText(message);
        // The message is shown both in the screen's text and on the keypad's own label.
        binding.keyBoardPIN.setMsg(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppLockPassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A code already set is changed in the same kind and length as before.
        if (AppSettings.getInstance().getStyleAppLock() == 1) {
            style = 1;
        }
        binding.keyBoardPIN.set4Digit(AppSettings.getInstance().isApplockPin4Digit());
        // There is no done step: the code is saved as soon as the second entry matches.
        binding.btDone.setVisibility(View.GONE);
        setupListeners();
        // Shows the kind chosen above and its first prompt, once the listeners are in place.
        startOver();
    }
}
