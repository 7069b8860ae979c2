/*
 * Lets the user reorder and rename app library categories, and open one to edit its apps.
 * Categories are read from the application's database into the shared apps list, which the adapter
 * displays and which the drag helper and rename dialog change in place. Every edit sets the
 * changed flag. Only when it is set do the save button and back navigation write the list back
 * through saveCategories and refresh the home screen's app library, if the home activity and its
 * holder exist. Categories 100 and 101 cannot be opened and only show a message.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.launcher.launcher2022.R;

import adapter.ColorItemAdapter;
import adapter.ColorItemListener;

import app.launcher.util.AppSettings;
import util.ItemTouchCallback;

import app.ui.binding.ActivitySettingsAlBinding;
import app.ui.binding.HomePageHolder;

import app.settings.BaseActivity;

import dialog.InputDialog;

import items.ColorItem;

import java.util.ArrayList;

import common.Logger;

public class SettingsAL extends BaseActivity {
    private ActivitySettingsAlBinding binding;
    /**
     * Raw list shared by reference with the adapter; loadApps refills it in place rather than
     * replacing it, so the adapter keeps showing the same list and saveCategories receives the
     * order the user produced.
     */
    private ArrayList apps = new ArrayList();
    private ColorItemAdapter adapter;
    /**
     * Set by a real rename or the start of a drag; it gates both save paths, so an untouched list
     * is never written back.
     */
    private boolean changed = false;

    private void bindListeners() {
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.saveText.setOnClickListener(v -> saveAndFinish(v));
    }

    private void setupList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ColorItemAdapter(this, apps);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        // Dragging is wired through ItemTouchHelper; the adapter's onStartDrag callback below
        // hands the touched holder to this helper.
        ItemTouchCallback callback = new ItemTouchCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.recyclerView);
        adapter.setListener(new ColorItemListener() {
            @Override
            public void onRename(ColorItem item) {

                new InputDialog.Builder(SettingsAL.this)
                        .title(getString(R.string.dialog_edit_icon_name))
                        .positiveText(R.string.ok)
                        .negativeText(R.string.cancel)
                        .input(null, item.getName(), new InputDialog.InputCallback() {
                            @Override
                            public void onInput(InputDialog dialog, CharSequence input) {
                                // Empty input or an unchanged name is ignored, so the flag only
                                // flips on a real rename; for example, renaming "Games" to "Games"
                                // does nothing.
                                if (!TextUtils.isEmpty(input) && !TextUtils.equals(item.getName(), input)) {
                                    item.setName(input.toString());
                                    adapter.notifyDataSetChanged();
                                    changed = true;
                                }
                            }
                        }).show();
            }

            @Override
            public void onStartDrag(RecyclerView.ViewHolder holder) {
                touchHelper.startDrag(holder);
                // Marked as changed as soon as a drag begins, even if the item is dropped back in
                // its original slot.
                changed = true;
            }

            @Override
            public void onItemClick(ColorItem item) {
                // Category ids 101 and 100 only show a toast; any other id opens SettingsALChild
                // with that id as the categoryId extra.
                if (item.getCategoryId() == 101) {
                    Toast.makeText(SettingsAL.this, R.string.app_library_suggestion_msg_settings, Toast.LENGTH_SHORT).show();
                } else
                    if (item.getCategoryId() == 100) {
                    Toast.makeText(SettingsAL.this, R.string.app_library_recent_add_msg_settings, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(SettingsAL.this, SettingsALChild.class);
                    intent.putExtra("categoryId", item.getCategoryId());
                    startActivity(intent);
                }
            }
        });


        // Runs after the adapter is created, because loadApps notifies it.
        loadApps();
    }

    /**
     * Writes the categories only when changed, then refreshes the home app library; the toast
     * appears whether or not anything was written, and any exception is only logged.
     */
    private void saveAndFinish(View v) {
        try {
            if (changed) {
                Application.getInstance2().getDatabase().saveCategories(apps);

                Home mHome = Home.instance;
                if (mHome != null) {
                    HomePageHolder holder = mHome.holder;
                    if (holder != null) {
                        holder.appLibrary.refresh(false);
                    }
                }
            }
            Toast.makeText(SettingsAL.this, R.string.save_done, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Logger.error("save al", e);
        }
    }

    private void loadApps() {
        apps.clear();
        apps.addAll(Application.getInstance2().getDatabase().getCategories());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        // Only in dark mode does the list get the theme colour as its background; otherwise the
        // layout's own background stays.
        if (AppSettings.getInstance().isDarkMode()) {
            binding.recyclerView.setBackgroundColor(getThemeColor());
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Same save-and-refresh step as the save button, so leaving with back also keeps the
            // changes; an exception is logged and navigation still proceeds.
            if (changed) {
                Application.getInstance2().getDatabase().saveCategories(apps);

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
        binding = ActivitySettingsAlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setupList runs before bindListeners, and both need the binding inflated just above.
        setupList();
        bindListeners();
    }

}
