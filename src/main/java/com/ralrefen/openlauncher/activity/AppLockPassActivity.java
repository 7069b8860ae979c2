package com.ralrefen.openlauncher.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.view.View;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.widget.PatternEntered;

import app.settings.BaseActivity;

import app.ui.binding.AppLockPassBinding;

import app.launcher.util.AppSettings;
import app.launcher.util.FingerprintChecker;

import common.Logger;


/**
 * Asks for the App lock passcode before a locked app opens. The caller names the activity to open
 * with the "packageName" and "className" extras: a locked app (AppActions.launchApp), or one of
 * the launcher's own screens (the settings hub opens App lock settings this way). The code is the
 * PIN or the pattern set in SettingsAppLockPass (app lock style 1 is the pattern, the others the
 * PIN); the fingerprint also opens it when App lock was told to use it. Once right, the activity
 * opens and this screen closes; a wrong code is cleared for another try.
 */
public class AppLockPassActivity extends BaseActivity {
    private AppLockPassBinding binding;

    /**
     * Empty, not null, when the extra is missing, so equals in unlock never runs on null.
     */
    private String packageName = "";
    private String className = "";

    private CancellationSignal fingerprintSignal;

    private void setupViews() {
        binding.back.setOnClickListener(v -> finish());
        // The shared layout's set-up controls are hidden; this screen only checks a code.
        binding.btDone.setVisibility(View.GONE);
        binding.btReset.setVisibility(View.GONE);
        binding.ivChange.setVisibility(View.GONE);
        binding.tvChange.setVisibility(View.GONE);
        binding.tvChange4digit.setVisibility(View.GONE);

        // Style 1 shows the pattern; every other value shows the PIN pad.
        if (AppSettings.getInstance().getStyleAppLock() == 1) {
            binding.keyBoardPIN.setVisibility(View.GONE);
            binding.patternLockView.setVisibility(View.VISIBLE);
            binding.tvMsg.setText(R.string.app_lock_pattern_draw);
        } else {
            binding.patternLockView.setVisibility(View.GONE);
            binding.keyBoardPIN.setVisibility(View.VISIBLE);
            binding.keyBoardPIN.set4Digit(AppSettings.getInstance().isApplockPin4Digit());
            binding.tvMsg.setText(R.string.app_lock_pass_enter);
            binding.keyBoardPIN.setMsg(getString(R.string.app_lock_pass_enter));
        }

        // Both listeners are set whichever input is shown; a view that is GONE gets no input.
        binding.keyBoardPIN.setKeyBoardPINListener(code -> {
            // PIN and pattern share the one stored code. The pattern check reads it through a
            // supplier, so it sees the value current at each try.
            if (code.equals(AppSettings.getInstance().getPassAppLock())) {
                unlock();
            } else {
                binding.keyBoardPIN.clearInput(true);
                binding.keyBoardPIN.setMsg(getString(R.string.app_lock_pass_wrong));
            }
        });
        PatternEntered.check(binding.patternLockView, () -> AppSettings.getInstance().getPassAppLock(), this::unlock,
                () -> binding.tvMsg.setText(R.string.app_lock_pass_wrong));
    }

    /**
     * Opens the activity the caller named, then closes. The launcher's own screens open in this
     * task; another app opens in its own task, as from Home.
     */
    private void unlock() {
        try {
            Intent intent;
            if (packageName.equals(getPackageName())) {
                intent = new Intent();
                intent.setClassName(this, className);
            } else {
                intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(new ComponentName(packageName, className));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }
            startActivity(intent);
        } catch (Exception e) {
            Logger.error("open locked app " + packageName + "/" + className, e);
        }
        // finish runs even when the start fails, so a bad target closes this screen instead of
        // asking again.
        finish();
    }

    private boolean canUseFingerprint() {
        // Setting value 1 turns the fingerprint on; every check must pass, or only the code
        // unlocks.
        return AppSettings.getInstance().getAppLockFingerprint() == 1
                && FingerprintChecker.isSupported()
                && FingerprintChecker.hasPermission(this)
                && FingerprintChecker.hasEnrolledFingerprints(this);
    }

    /**
     * Started in onResume and cancelled in onPause, so the sensor is listened to only while this
     * screen is in front.
     */
    private void startFingerprint() {
        if (!canUseFingerprint()) return;
        try {
            FingerprintManager manager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
            fingerprintSignal = new CancellationSignal();
            // Only success is handled. Failed reads and errors leave the PIN or pattern as the way
            // in.
            manager.authenticate(null, fingerprintSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    unlock();
                }
            }, null);
        } catch (Exception e) {
            Logger.error("fingerprint app lock", e);
        }
    }

    private void stopFingerprint() {
        if (fingerprintSignal != null) {
            fingerprintSignal.cancel();
            // Cleared after cancel, so a second pause does nothing.
            fingerprintSignal = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppLockPassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each extra is taken only when present; otherwise the empty default stays.
        if (getIntent().getStringExtra("packageName") != null) {
            packageName = getIntent().getStringExtra("packageName");
        }
        if (getIntent().getStringExtra("className") != null) {
            className = getIntent().getStringExtra("className");
        }
        setupViews();
        // With no code stored and no fingerprint there is nothing to ask for.
        if (TextUtils.isEmpty(AppSettings.getInstance().getPassAppLock()) && !canUseFingerprint()) {
            unlock();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startFingerprint();
    }

    @Override
    protected void onPause() {
        stopFingerprint();
        super.onPause();
    }
}
