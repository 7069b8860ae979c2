/*
 * Dock settings screen with three controls: a 2 to 8 dock size picker, a toggle stored through
 * setDockViewPager, and a row that places an action shortcut in the dock's rightmost cell. Size
 * and toggle changes go to AppSettings with a queued restart. The shortcut row edits the stored
 * dock items through ItemRepository and, when the home screen is running, also edits its live dock
 * and desktop views. updateViews copies the stored values into the widgets and runs before
 * setupListeners in onCreate.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.CellPage;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.SettingsDockBinding;

import java.util.ArrayList;

import app.launcher.util.AppActions;
import app.launcher.util.AppSettings;
import util.ItemRepository;
import app.launcher.util.OnIntValueSelectedListener;

import common.Logger;

public class SettingsDock extends BaseActivity {
    private SettingsDockBinding binding;

    private void initUi() {
        updateViews();
    }

    private void setupListeners() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.llSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker range is 2..8; the chosen size is saved, a restart is queued, and the
                // size text is refreshed.
                AppActions.showNumberPicker(SettingsDock.this, getString(R.string.settings_dock_size), 2, 8, AppSettings.getInstance().getDockSize(), new OnIntValueSelectedListener() {
                    @Override
                    public void onValueSelected(int value) {
                        AppSettings.getInstance().setDockSize(value);
                        AppSettings.getInstance().setQueueRestart(true);
                        updateViews();
                    }
                });
            }
        });
        binding.rlViewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only flips the checkbox; its change listener below saves the value.
                binding.cbViewPager.setChecked(!binding.cbViewPager.isChecked());
            }
        });
        binding.cbViewPager.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setDockViewPager(isChecked);
                AppSettings.getInstance().setQueueRestart(true);
            }
        });
        binding.llAlShortcut.setOnClickListener(this::addShortcutToDock);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SettingsDockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initUi();
        setupListeners();
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        if (AppSettings.getInstance().isDarkMode()) {
            ((CardView) findViewById(R.id.cardView0)).setCardBackgroundColor(getCardBackgroundColor());
            ((CardView) findViewById(R.id.cardView1)).setCardBackgroundColor(getCardBackgroundColor());
            ((CardView) findViewById(R.id.cardView2)).setCardBackgroundColor(getCardBackgroundColor());
        }
    }

    /**
     * Puts an action item in the last dock column. For dock size 5, dockRightPos is 4, and any
     * stored dock item at x 4 is deleted. If that item already is an ACTION item, the method
     * returns without saving anything or showing the toast.
     */
    private void addShortcutToDock(View view) {
        try {
            int dockRightPos = AppSettings.getInstance().getDockSize() - 1;
            try {
                // Group 0 of getItemGroups(true) is treated as the dock's item list. Any failure
                // while reading or clearing it is swallowed, and the new item is still saved.
                ArrayList<Item> dock = (ArrayList<Item>) ItemRepository.getInstance().getItemGroups(true).get(0);
                for (Item item : dock) {
                    if (item.x == dockRightPos) {
                        if (item.getType() == Item.Type.ACTION) {
                            return;
                        }
                        ItemRepository.getInstance().removeItem(item, true);
                    }

                }
            } catch (Exception e) {
                //ignore
            }
            // Saved whether or not Home.instance exists, so the stored dock changes even without a
            // live home screen.
            Item item = Item.newActionItem(0);
            ItemRepository.getInstance().saveItem(item);
            // With a live home screen, the first view in dock page 0 whose tag is an Item at the
            // right column is removed and re-added to desktop page 0. Then the new action item is
            // added to that dock page.
            if (Home.instance != null) {
                Item item1 = null;
                try {
                    CellPage dock = (CellPage) Home.instance.binding.dock.getPages().get(0);
                    for (View cell : dock.getAllCells()) {
                        if (cell.getTag() instanceof Item) {
                            Item it = (Item) cell.getTag();
                            if (it.x == dockRightPos) {
                                dock.removeView(cell);
                                item1 = it;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
                if (item1 != null) {
                    Home.instance.binding.desktop.addItem(item1, 0);
                }

                Home.instance.binding.dock.addItemToPage(item, 0);
            }

            // Shown after both the stored and live updates. An exception outside the inner catches
            // skips the toast and is logged under the llAlShortcut tag.
            Toast.makeText(this, R.string.settings_dock_al_shortcut_toast, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Logger.error("llAlShortcut", e);
        }
    }

    /**
     * Refreshes the widgets from AppSettings; setChecked fires no listener when the checkbox
     * already holds the stored value.
     */
    private void updateViews() {
        binding.tvSizeExt.setText(getString(R.string.settings_dock_size_ext) + " " + AppSettings.getInstance().getDockSize());
        binding.cbViewPager.setChecked(AppSettings.getInstance().isDockViewPager());
    }
}
