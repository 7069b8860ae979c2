package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.HideAppItem;
import com.ralrefen.openlauncher.model.Item;

import app.settings.BaseActivity;

import app.ui.binding.HideAppsSettingsBinding;
import app.ui.binding.SettingsHideAppsSelectBinding;

import adapter.AppSearchAdapter2;
import adapter.HideAppAdapter;
import adapter.OnAddClickListener;

import app.launcher.util.AppLockManager;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;
import app.launcher.util.ItemState;
import util.Definitions;

import common.Logger;
import common.TaskRunner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Hidden apps. Opened plainly it lists the apps hidden from Home and the App Library, with an
 * "add" row at the end. The add row opens this screen again with the "select" extra true: every
 * app in a grid, the hidden ones marked; tapping marks or unmarks an app, and Apply stores the
 * marks (a hidden app is an item in the Gone state) and closes. The list shows the change when it
 * comes back.
 */
public class SettingsHideApps extends BaseActivity {
    private HideAppsSettingsBinding listBinding;
    private SettingsHideAppsSelectBinding selectBinding;

    /**
     * True when this is the choosing screen, opened from the add row.
     */
    private boolean selectMode = false;

    /**
     * List mode: the hidden apps. The adapter keeps this instance.
     */
    private final ArrayList<App> hiddenApps = new ArrayList<>();
    private AppSearchAdapter2 listAdapter;

    /**
     * Select mode: every app with its chosen state. The adapter keeps this instance.
     */
    private final ArrayList<HideAppItem> hideItems = new ArrayList<>();
    private HideAppAdapter selectAdapter;

    private static boolean isHidden(App app) {
        // An app counts as hidden only when the state stored for its intent is the ordinal of
        // Gone.
        return AppLockManager.getInstance().getStateFor(Item.toIntent(app)) == Definitions.ItemState.Gone.ordinal();
    }

    private ArrayList<App> sortedApps() {
        // The list is copied, so sorting here does not reorder the list AppManager holds.
        ArrayList<App> apps = new ArrayList<>(AppManager.getInstance(this).getAllApps());
        // Labels are compared without regard to case. The hidden list and the grid both use this
        // order.
        Collections.sort(apps, (a, b) -> a.getLabel().compareToIgnoreCase(b.getLabel()));
        return apps;
    }

    // ---------------------------------------------------------------- list mode

    private void setupList() {
        listBinding = HideAppsSettingsBinding.inflate(getLayoutInflater());
        setContentView(listBinding.getRoot());
        listBinding.backLayout.setOnClickListener(v -> onBackPressed());
        listAdapter = new AppSearchAdapter2(this, hiddenApps, new OnAddClickListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(SettingsHideApps.this, SettingsHideApps.class);
                intent.putExtra("select", true);
                startActivity(intent);
            }
        });
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listBinding.recyclerView.setAdapter(listAdapter);
    }

    private void loadHiddenApps() {
        // The bar stays up until the background read hands its result to the UI thread.
        listBinding.progressBar.setVisibility(View.VISIBLE);
        TaskRunner.execute(() -> {
            ArrayList<App> hidden = new ArrayList<>();
            for (App app : sortedApps()) {
                if (isHidden(app)) {
                    hidden.add(app);
                }
            }
            runOnUiThread(() -> {
                // The list is cleared and refilled rather than replaced, because the adapter keeps
                // this instance.
                hiddenApps.clear();
                hiddenApps.addAll(hidden);
                listAdapter.notifyDataSetChanged();
                listBinding.progressBar.setVisibility(View.GONE);
            });
        });
    }

    // ---------------------------------------------------------------- select mode

    private void setupSelect() {
        selectBinding = SettingsHideAppsSelectBinding.inflate(getLayoutInflater());
        setContentView(selectBinding.getRoot());
        selectBinding.backLayout.setOnClickListener(v -> onBackPressed());
        // The loading cover takes the taps meant for the grid below it.
        selectBinding.loadingFrame.setOnClickListener(v -> {
        });
        selectAdapter = new HideAppAdapter(this, hideItems);
        // The grid has as many columns as the desktop setting.
        selectBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, AppSettings.getInstance().getDesktopColumnsOrRows()));
        selectBinding.recyclerView.setAdapter(selectAdapter);
        selectBinding.applyText.setOnClickListener(this::applySelection);
    }

    private void loadHideItems() {
        // The cover stays up, taking taps, until the items are in place. Until then there is
        // nothing to mark.
        selectBinding.loadingFrame.setVisibility(View.VISIBLE);
        TaskRunner.execute(() -> {
            ArrayList<HideAppItem> items = new ArrayList<>();
            for (App app : sortedApps()) {
                items.add(new HideAppItem(Item.newAppItem(app)));
            }
            runOnUiThread(() -> {
                hideItems.clear();
                hideItems.addAll(items);
                selectAdapter.notifyDataSetChanged();
                selectBinding.loadingFrame.setVisibility(View.GONE);
            });
        });
    }

    private void applySelection(View view) {
        selectBinding.loadingFrame.setVisibility(View.VISIBLE);
        // The loop runs on a copy, so the background task never walks the list the adapter is
        // showing.
        ArrayList<HideAppItem> items = new ArrayList<>(hideItems);
        TaskRunner.execute(() -> {
            for (HideAppItem hideItem : items) {
                Item item = hideItem.getItem();
                int chosen = hideItem.getCurrentState().ordinal();
                // An app whose chosen state equals its stored state is skipped. Only real changes
                // reach the store.
                if (item.getState() == chosen) {
                    continue;
                }
                try {
                    // An app shown again that never had a place on Home (it was stored only to
                    // be hidden) is dropped from the store rather than put on a page.
                    if (chosen != ItemState.HomeItemState.Gone.ordinal() && item.getX() < 0) {
                        AppLockManager.getInstance().deleteItem(item, false);
                    } else {
                        // chosen is an ordinal, and values() turns it back into the state to
                        // store.
                        AppLockManager.getInstance().setItemState(item, Definitions.ItemState.values()[chosen]);
                    }
                } catch (Exception e) {
                    Logger.error("hide app " + item.getLabel(), e);
                }
            }
            // Home, the App Library and the search read the app list again without the hidden
            // apps.
            AppManager.getInstance(this).reloadApps();
            AppSettings.getInstance().setQueueRestart(true);
            // The screen closes only after the states are written and the apps reloaded. The
            // list's onResume then reads the new states.
            runOnUiThread(this::finish);
        });
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        if (AppSettings.getInstance().isDarkMode()) {
            // Only the binding of the current mode was inflated. selectMode picks the one that is
            // not null.
            if (selectMode) {
                selectBinding.recyclerView.setBackgroundColor(getBackgroundColor());
            } else {
                listBinding.recyclerView.setBackgroundColor(getBackgroundColor());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectMode = getIntent().getBooleanExtra("select", false);
        if (selectMode) {
            setupSelect();
            // List mode loads in onResume instead, which also runs right after onCreate.
            loadHideItems();
        } else {
            setupList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is read again on each return, so it shows what the choosing screen stored.
        if (!selectMode) {
            loadHiddenApps();
        }
    }
}
