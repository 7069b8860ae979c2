package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.model.App;

import app.settings.BaseActivity;

import app.ui.binding.TouchChooseAppBinding;

import adapter.AppListAdapter;
import adapter.AppSelectListener;

import app.launcher.util.AppActions;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;

import common.StringUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Picks the app of one shortcut slot of the assistive touch panel. The panel starts this screen
 * with the slot's number as the "position" extra (0 to 7); the app tapped is stored for that slot
 * as "package-class", the form the panel reads, and the screen closes.
 */
public class TouchChooseAppActivity extends BaseActivity {
    private TouchChooseAppBinding binding;

    /**
     * Stays 0 when the "position" extra is missing, so that case writes slot 0.
     */
    private int position = 0;

    /**
     * Every app the launcher shows, sorted by label.
     */
    private final ArrayList<App> allApps = new ArrayList<>();

    /**
     * The list the adapter draws: allApps filtered by the search text. The adapter keeps this
     * instance, so it is refilled in place.
     */
    private final ArrayList<App> displayedApps = new ArrayList<>();

    private AppListAdapter adapter;

    private void setupListeners() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etSearch.requestFocus();
                AppActions.showKeyboard(TouchChooseAppActivity.this, binding.etSearch);
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
    }

    private void loadApps() {
        allApps.clear();
        allApps.addAll(AppManager.getInstance(this).getApps());
        // The sort ignores case. For example, "Calendar", "camera" and "Clock" sort in that order.
        Collections.sort(allApps, (a, b) -> a.getLabel().compareToIgnoreCase(b.getLabel()));
        // Re-applies the current search text, so displayedApps and the adapter follow the reloaded
        // list.
        filter(binding.etSearch.getText().toString());
    }

    /**
     * Keeps the apps whose label holds the query, both compared in the normalized form.
     */
    private void filter(String query) {
        // The query and every label go through the same normalize call with the same flags.
        // Changing the flags on only one side breaks matching.
        String normalized = StringUtil.normalize(query, true, true);
        displayedApps.clear();
        for (App app : allApps) {
            // An empty query keeps every app. Apps are taken in allApps order, so results stay
            // sorted by label.
            if (normalized.isEmpty() || StringUtil.normalize(app.getLabel(), true, true).contains(normalized)) {
                displayedApps.add(app);
            }
        }
        // A full refresh is needed because displayedApps, the instance the adapter holds, was
        // refilled in place.
        adapter.notifyDataSetChanged();
    }

    private void onAppSelected(App app) {
        // The saved value is "package-class", for example "a.b-a.b.Main". The panel reads that
        // form.
        AppSettings.getInstance().setTouchPackageName(position, app.getPackageName() + "-" + app.getClassName());
        finish();
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        if (AppSettings.getInstance().isDarkMode()) {
            binding.rcView.setBackgroundColor(getBackgroundColor());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TouchChooseAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        position = getIntent().getIntExtra("position", 0);

        // The adapter must exist before setupListeners and loadApps, because filter calls
        // adapter.notifyDataSetChanged.
        adapter = new AppListAdapter(this, new AppSelectListener() {
            @Override
            public void onAppSelected(int position) {
                // The index points into displayedApps, the filtered list, not allApps.
                TouchChooseAppActivity.this.onAppSelected(displayedApps.get(position));
            }
        }, displayedApps);
        binding.rcView.setLayoutManager(new LinearLayoutManager(this));
        binding.rcView.setAdapter(adapter);
        setupListeners();
        loadApps();
    }

    @Override
    protected void onPause() {
        // Closes the keyboard when the screen leaves. Any failure is ignored so that onPause
        // always reaches super.
        try {
            AppActions.hideKeyboard(this, binding.etSearch);
        } catch (Exception ignored) {
        }
        super.onPause();
    }
}
