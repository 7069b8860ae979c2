package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.AppLockPassBinding;

import app.launcher.util.AppSettings;

/**
 * Sets the PIN of the launcher's lock screen, 4 or 6 digits. The PIN is entered twice; when both
 * agree it becomes the lock screen passcode (AppSettings' content passcode, security style 0 PIN),
 * lock screen security is turned on and the screen closes. SettingsLockScreen shows the choice
 * when it comes back, and the lock screen asks for the PIN.
 */
public class SettingsPINActivity extends BaseActivity {
    private AppLockPassBinding binding;

    /**
     * The first entry, waiting to be confirmed; null while the first is being entered.
     */
    private String firstCode = null;

    private void setupListeners() {
        binding.back.setOnClickListener(v -> onBackPressed());
        binding.btReset.setOnClickListener(v -> startOver());
        binding.tvChange4digit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the length drops any first entry, since a 4-digit and a 6-digit code
                // could never match.
                binding.keyBoardPIN.set4Digit(!binding.keyBoardPIN.isFourDigit());
                startOver();
            }
        });
        binding.keyBoardPIN.setKeyBoardPINListener(this::onCodeEntered);
    }

    private void onCodeEntered(String code) {
        // firstCode null means this is the first entry. Otherwise the entry is the confirmation.
        if (firstCode == null) {
            firstCode = code;
            binding.keyBoardPIN.clearInput(false);
            showMessage(getString(R.string.app_lock_pass_confirm));
            binding.btReset.setVisibility(View.VISIBLE);
            return;
        }
        if (!firstCode.equals(code)) {
            // A mismatch goes back to the first entry.
            startOver();
            // The message is set after startOver, which would otherwise overwrite it with the
            // enter-new text.
            showMessage(getString(R.string.app_lock_pass_not_match));
            return;
        }
        // Passcode, digit count and style are all stored before lock screen security is turned on.
        AppSettings.getInstance().setContentPasscode(code);
        // The length stored is the one the pad had when the PIN was confirmed.
        AppSettings.getInstance().setLcPin4Digit(binding.keyBoardPIN.isFourDigit());
        AppSettings.getInstance().setLockScreenSecurityStyle(0);
        AppSettings.getInstance().setLockScreenSecurityEnabled(true);
        Toast.makeText(this, getString(R.string.save_done), Toast.LENGTH_SHORT).show();
        finish();
    }

    private void startOver() {
        firstCode = null;
        binding.keyBoardPIN.clearInput(false);
        binding.btReset.setVisibility(View.GONE);
        // The link always offers the other length.
        binding.tvChange4digit.setText(binding.keyBoardPIN.isFourDigit() ? R.string.app_lock_pass_use_6digit : R.string.app_lock_pass_use_4digit);
        showMessage(getString(R.string.app_lock_pass_enter_new));
    }

    private void showMessage(String message) {
        binding.tvMsg.setText(message);
        binding.keyBoardPIN.setMsg(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppLockPassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only the PIN pad: the pattern has its own screen.
        binding.patternLockView.setVisibility(View.GONE);
        binding.ivChange.setVisibility(View.GONE);
        binding.tvChange.setVisibility(View.GONE);
        binding.btDone.setVisibility(View.GONE);
        binding.keyBoardPIN.setVisibility(View.VISIBLE);
        // The pad starts at the length stored last.
        binding.keyBoardPIN.set4Digit(AppSettings.getInstance().isLcPin4Digit());
        setupListeners();
        // This runs after the listeners, to set the first message, hide reset and label the length
        // link.
        startOver();
    }
}
