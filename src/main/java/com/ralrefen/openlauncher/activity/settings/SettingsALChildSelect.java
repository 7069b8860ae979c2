/*
 * Lets the user choose which apps belong to one app library category, from a four-column grid of
 * every app AppManager returns. Items are built on a background task, with apps whose default
 * category matches this one listed first, and are handed to the adapter on the UI thread. Tapping
 * an item moves its app into or out of the category and writes the change at once through this
 * activity's own AppDatabase. The back and done buttons both leave through onBackPressed, which
 * refreshes the home app library only when something changed.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.view.View;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.AlSelectItem;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.util.WrapContentGridLayoutManager;
import com.launcher.launcher2022.R;

import adapter.AppSelectAdapter;
import adapter.AppSelectListener;

import database.AppDatabase;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;
import app.ui.binding.ChildSelectBinding;
import app.ui.binding.HomePageHolder;

import app.settings.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import common.Logger;
import common.TaskRunner;

public class SettingsALChildSelect extends BaseActivity {

    private ChildSelectBinding binding;
    /**
     * Holds AlSelectItem objects; the adapter receives this same list, so showItems refills it in
     * place.
     */
    private ArrayList items = new ArrayList();
    private AppSelectAdapter adapter;
    /**
     * Stays -1 until read from the intent; onCreate finishes the activity when it is still -1.
     */
    private int categoryId = -1;
    private boolean changed = false;
    private AppDatabase database;

    private void bindListeners() {
        findViewById(R.id.llBack).setOnClickListener(v -> onBackClick(v));
        binding.done.setOnClickListener(v -> onCloseClick(v));
    }

    private void setupList() {
        binding.list.setLayoutManager(new WrapContentGridLayoutManager(this, 4));
        adapter = new AppSelectAdapter(items, categoryId);
        adapter.setListener(new AppSelectListener() {
            @Override
            public void onAppSelected(int position) {
                AlSelectItem item = (AlSelectItem) items.get(position);
                App app = item.getApp();
                // Toggle rule with categoryId 5: an app in 5 whose default is 5 goes to 9; an app
                // in 5 whose default is 3 goes back to 3; an app in any other category moves into
                // 5.
                if (app.getCategoryId() == categoryId) {
                    if (app.getCategoryId() == item.getDefaultCategoryId())
                        app.setCategoryId(9);
                    else
                        app.setCategoryId(item.getDefaultCategoryId());
                } else {
                    app.setCategoryId(categoryId);
                }
                // Saved immediately, and only this one cell is redrawn; changed makes leaving
                // trigger a home refresh.
                database.updateApp(app);
                adapter.notifyItemChanged(position);
                changed = true;
            }
        });
        binding.list.setAdapter(adapter);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onCloseClick(View v) {
        onBackPressed();
    }

    private void showItems(ArrayList list) {
        binding.progress.setVisibility(View.GONE);
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void loadItems() {
        ArrayList suggest = new ArrayList();
        ArrayList other = new ArrayList();
        for (App app : (List<App>) AppManager.getInstance(this).getAllApps()) {
            AlSelectItem item = new AlSelectItem(app);
            // Apps whose default category is this one go into suggest; the others are appended
            // after them, and each group keeps AppManager's order.
            if (item.getDefaultCategoryId() == categoryId)
                suggest.add(item);
            else
                other.add(item);
        }
        suggest.addAll(other);
        // Posted to the UI thread because loadItems runs on TaskRunner.
        runOnUiThread(() -> showItems(suggest));
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        if (AppSettings.getInstance().isDarkMode()) {
            binding.list.setBackgroundColor(getThemeColor());
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Nothing is saved here since each selection was already written; only the home app
            // library is refreshed.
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
        binding = ChildSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        categoryId = getIntent().getExtras().getInt("categoryId", -1);
        if (categoryId == -1) {
            finish();
            return;
        }
        String title = Application.getInstance2().getDatabase().getCategoryName(categoryId);
        binding.title.setText(title);
        // The placeholder xxxxxx in the message resource is replaced with the category name.
        binding.msg.setText(getString(R.string.al_settings_child_select_msg).replace("xxxxxx", title));

        database = new AppDatabase(this);
        try {
            database.open();
            database.load();
        } catch (Exception e) {
            Logger.error("creat, open db", e);
        }

        setupList();
        bindListeners();
        // Loading starts last, after setupList has created the adapter that showItems notifies.
        TaskRunner.execute(() -> loadItems());
    }


}
