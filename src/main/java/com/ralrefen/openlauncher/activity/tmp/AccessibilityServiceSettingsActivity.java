/*
 * Shows an accessibility settings screen inflated through view binding, whose back icon triggers
 * the activity's normal back handling.
 */
package com.ralrefen.openlauncher.activity.tmp;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.AccessibilitySettingsBinding;

public class AccessibilityServiceSettingsActivity extends AppCompatActivity {

    private AccessibilitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AccessibilitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The back icon calls onBackPressed, so tapping it behaves like the system back button.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
