/*
 * Shows the apps of one app library category in a four-column grid and lets the user remove apps
 * or go to SettingsALChildSelect to add some. The category id arrives as the categoryId intent
 * extra, and without it the activity finishes at once. Each onResume reloads the apps on a
 * background task by filtering the full app list by category id, then posts the result to the UI
 * thread, so changes made in the select screen appear on return. Removals are written to the
 * database immediately, so going back only needs to refresh the home app library.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.util.WrapContentGridLayoutManager;
import com.launcher.launcher2022.R;

import adapter.AppSearchAdapter;
import adapter.AppSearchListener;

import database.AppDatabase;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;
import app.ui.binding.HomePageHolder;
import app.ui.binding.SettingsAlChildBinding;

import app.settings.BaseActivity;

import items.ColorItem;

import java.util.ArrayList;
import java.util.List;

import common.Logger;
import common.TaskRunner;

public class SettingsALChild extends BaseActivity {

    private ColorItem category;
    private SettingsAlChildBinding binding;
    private boolean changed = false;
    private AppSearchAdapter adapter;
    /**
     * Opened and loaded in onCreate; removals write through it with updateApp.
     */
    private AppDatabase database;

    private void bindListeners() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setupList() {
        binding.recyclerView.setLayoutManager(new WrapContentGridLayoutManager(this, 4));
        // The adapter holds the category's own app list, which showApps and removals change in
        // place.
        adapter = new AppSearchAdapter(this, this.category.getApps(), new AppSearchListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(SettingsALChild.this, SettingsALChildSelect.class);
                intent.putExtra("categoryId", category.getCategoryId());
                startActivity(intent);
            }

            @Override
            public void onRemoveClick(App app) {
                category.getApps().remove(app);
                adapter.notifyDataSetChanged();

                // A removed app gets category id 9 and is saved right away, so the removal is
                // stored even if the user never presses back.
                app.setCategoryId(9);
                database.updateApp(app);
                changed = true;
            }
        });
        binding.recyclerView.setAdapter(adapter);

    }

    private void showApps(ArrayList<App> list) {
        // Runs on the UI thread; it clears and then refills the adapter's list, so the grid shows
        // exactly the apps found in this pass.
        binding.progressBar.setVisibility(View.GONE);
        category.getApps().clear();
        category.getApps().addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void loadApps() {
        ArrayList<App> list = new ArrayList<App>();
        try {
            List<App> apps = AppManager.getInstance(this).getAllApps();
            for (App app : apps) {
                // Only apps whose category id equals this category's are kept; if getAllApps or
                // the loop throws, the error is logged and whatever was collected so far is shown.
                if (app.getCategoryId() == category.getCategoryId()) {
                    list.add(app);
                }
            }
        } catch (Exception e) {
            Logger.error("get list category", e);
        }

        runOnUiThread(() -> {
            showApps(list);
        });
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        AppSettings.getInstance().isDarkMode();
    }

    @Override
    public void onBackPressed() {

        try {
            // Nothing is saved here because each removal already reached the database; the flag
            // only decides whether the home app library refreshes.
            if (changed) {
                Home mHome = Home.instance;
                if (mHome != null) {
                    HomePageHolder holder = mHome.holder;
                    if (holder != null) {
                        holder.appLibrary.refresh(false);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("save al", e);
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsAlChildBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The value -1 marks a missing extra; the activity then finishes without building the
        // list.
        int categoryId = getIntent().getExtras().getInt("categoryId", -1);
        if (categoryId == -1) {
            finish();
            return;
        }
        category = new ColorItem(categoryId);
        binding.tvTitle.setText(this.category.getName() + " " + getString(R.string.al_settings_child_title));

        database = new AppDatabase(this);
        // A failure to open or load the database is logged, and setup continues.
        try {
            database.open();
            database.load();
        } catch (Exception e) {
            Logger.error("creat, open db", e);
        }
        setupList();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // category stays null when onCreate returned early, so nothing is loaded.
        if (category == null)
            return;
        if (binding != null) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        // Loading runs through TaskRunner, and the progress bar shown above is hidden again by
        // showApps.
        TaskRunner.execute(() -> loadApps());
    }
}
