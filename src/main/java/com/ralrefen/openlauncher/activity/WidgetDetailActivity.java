/*
 * Shows a detail screen for the link passed in the intent. Background strings from extras bg0, bg1
 * and onward fill a vertical list, back closes with a slide transition, and the download button
 * opens the store entry for the link.
 */
package com.ralrefen.openlauncher.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.WidgetDetailBinding;

import adapter.WidgetBackgroundAdapter;

import java.util.ArrayList;

import common.DateFormatter;

public class WidgetDetailActivity extends BaseActivity {
    private WidgetDetailBinding binding;

    /**
     * Required: onCreate finishes at once when this extra is missing or empty.
     */
    private String link;

    private void onCloseClick(View v) {
        onBackPressed();
    }

    private void onStoreClick(View v) {
        // Only the store-page URL prefix is stripped, and a link without that prefix is passed to
        // openInPlayStore unchanged.
        DateFormatter.openInPlayStore(this, link.replace("https://play.google.com/store/apps/details?id=", ""));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition has to be set after super.onBackPressed, which starts the finish it
        // applies to.
        overridePendingTransition(R.anim.popup_in_left, R.anim.popup_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WidgetDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            // Missing extras throw here and are ignored, leaving link null so the check below
            // finishes the activity.
            link = getIntent().getExtras().getString("link");
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(link)) {
            finish();
            return;
        }
        try {
            ArrayList list = new ArrayList();
            // Reads bg0 to bg99 and stops at the first missing or empty value: with bg0 and bg1
            // set and bg2 absent, the list gets two entries.
            for (int i = 0; i < 100; i++) {
                String string = getIntent().getExtras().getString("bg" + i, "");
                if (TextUtils.isEmpty(string)) {
                    break;
                }
                list.add(string);
            }

            WidgetBackgroundAdapter adapter = new WidgetBackgroundAdapter();
            adapter.items.clear();
            adapter.items.addAll(list);

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(adapter);
        } catch (Exception e) {
        }

        binding.backLayout.setOnClickListener(v -> onCloseClick(v));

        binding.downloadLayout.setOnClickListener(v -> onStoreClick(v));
    }
}
