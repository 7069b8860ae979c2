package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.ControlCenterItem;
import com.ralrefen.openlauncher.service.AccessibilityServiceExt;
import com.ralrefen.openlauncher.service.OverlayService;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.ControlCenterSettingsBinding;

import adapter.ControlCenterAdapter;
import adapter.ControlCenterListener;

import app.launcher.util.AppSettings;
import app.launcher.util.ReorderCallback;

import java.util.ArrayList;

/**
 * Control center settings: the switch that puts the control center on screen, its extensions
 * (opening it from Home, the extension handle, and pulling it down from the top edge through the
 * accessibility service), and its tiles. The upper list holds the tiles shown, in their order:
 * dragging a row's handle reorders them and its button takes the tile out. The lower list holds
 * the other tiles, and its button adds one at the end of the shown ones. Every change is stored
 * in the control center table and the overlay draws the center again.
 */
public class SettingsControlCenter extends BaseActivity {
    private ControlCenterSettingsBinding binding;

    /**
     * The tiles shown and the others; both adapters keep these instances.
     */
    private final ArrayList activeItems = new ArrayList();
    private final ArrayList inactiveItems = new ArrayList();

    private ControlCenterAdapter activeAdapter;
    private ControlCenterAdapter inactiveAdapter;
    private ItemTouchHelper itemTouchHelper;

    private void setupLists() {
        activeAdapter = new ControlCenterAdapter(this, activeItems, true);
        activeAdapter.setListener(new ControlCenterListener() {
            @Override
            public void onRefresh() {
                // Saves whatever order the upper list holds when its adapter reports a change.
                saveItems();
            }

            @Override
            public void onItemClick(ControlCenterItem item) {
                // The tile goes to the end of the other list with status 0. Its position is that
                // list's size before adding: with 3 other tiles it gets position 3, so positions
                // stay 0 to n-1.
                activeItems.remove(item);
                inactiveItems.add(new ControlCenterItem(item.getId(), inactiveItems.size(), 0, item.getName()));
                activeAdapter.notifyDataSetChanged();
                inactiveAdapter.notifyDataSetChanged();
                saveItems();
            }

            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                itemTouchHelper.startDrag(viewHolder);
            }
        });
        binding.contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.contentRecycler.setAdapter(activeAdapter);
        // Drags in the upper list go through ReorderCallback to the active adapter only.
        itemTouchHelper = new ItemTouchHelper(new ReorderCallback(activeAdapter));
        itemTouchHelper.attachToRecyclerView(binding.contentRecycler);

        inactiveAdapter = new ControlCenterAdapter(this, inactiveItems, false);
        inactiveAdapter.setListener(new ControlCenterListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onItemClick(ControlCenterItem item) {
                inactiveItems.remove(item);
                // Added at the end of the shown tiles with status 1, at position
                // activeItems.size() before adding. With 5 shown tiles the new one gets position
                // 5.
                activeItems.add(new ControlCenterItem(item.getId(), activeItems.size(), 1, item.getName()));
                activeAdapter.notifyDataSetChanged();
                inactiveAdapter.notifyDataSetChanged();
                saveItems();
            }

            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                // The other tiles have no order to change.
            }
        });
        binding.moreRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.moreRecycler.setAdapter(inactiveAdapter);
    }

    private void loadItems() {
        activeItems.clear();
        activeItems.addAll(Application.getInstance2().getDatabase().getActiveControlCenterItems());
        inactiveItems.clear();
        inactiveItems.addAll(Application.getInstance2().getDatabase().getInactiveControlCenterItems());
        activeAdapter.notifyDataSetChanged();
        inactiveAdapter.notifyDataSetChanged();
        // The heading of the lower list is hidden when every tile is shown.
        binding.moreText.setVisibility(inactiveItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Each list is stored with its rows' places as positions, the shown ones with status 1 and
     * the others with 0, then the overlay draws the center from the table.
     */
    private void saveItems() {
        // Both lists are saved on every change, since moving a tile changes both.
        Application.getInstance2().getDatabase().saveControlCenterItems(activeItems);
        Application.getInstance2().getDatabase().saveControlCenterItems(inactiveItems);
        binding.moreText.setVisibility(inactiveItems.isEmpty() ? View.GONE : View.VISIBLE);
        OverlayService.startServiceExt(this, "ACTION_DRAW_CENTER");
    }

    private void setupListeners() {
        binding.backLayout.setOnClickListener(v -> onBackPressed());

        binding.enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // updateViews in onResume runs after this listener exists. A change that only
                // matches the stored value returns here, so the overlay is not redrawn for
                // nothing.
                if (isChecked == AppSettings.getInstance().isEnableControlCenter()) return;
                AppSettings.getInstance().setEnableControlCenter(isChecked);
                OverlayService.startServiceExt(SettingsControlCenter.this, "ACTION_DRAW_CENTER");
            }
        });

        // Tapping the row toggles its box, and the box's listener stores the value. The same holds
        // for the two rows below.
        binding.ccExtHomeLayout.setOnClickListener(v -> binding.ccExtHomeCheckBox.setChecked(!binding.ccExtHomeCheckBox.isChecked()));
        binding.ccExtHomeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setCcExtHome(isChecked);
            }
        });

        binding.enableCcExtLayout.setOnClickListener(v -> binding.enableCcExtCheckBox.setChecked(!binding.enableCcExtCheckBox.isChecked()));
        binding.enableCcExtCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setEnableCcExt(isChecked);
            }
        });

        binding.enableCenterExtAccLayout.setOnClickListener(v -> binding.enableCenterExtAccCheckBox.setChecked(!binding.enableCenterExtAccCheckBox.isChecked()));
        binding.enableCenterExtAccCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same guard as the main switch. Here it spares a redraw of the accessibility
                // strip.
                if (isChecked == AppSettings.getInstance().isEnableCenterExtAcc()) return;
                AppSettings.getInstance().setEnableCenterExtAcc(isChecked);
                // Without the accessibility service only the setting is stored; the service
                // draws the strip when it starts.
                AccessibilityServiceExt instance = AccessibilityServiceExt.instance;
                if (instance != null) {
                    instance.drawCenterExtAcc();
                }
            }
        });

        binding.accessibilityAgreeText.setOnClickListener(this::requestAccessibility);
    }

    private void requestAccessibility(View v) {
        // Asks the overlay service to show a dialog whose title and message request the
        // accessibility service.
        OverlayService.startServiceExt(this, "ACION_DRAW_DIALOG", 2, new String[][]{{"title", getString(R.string.request_accessibility_title)}, {"msg", getString(R.string.request_accessibility_cc)}});
    }

    private void updateViews() {
        binding.enableSwitch.setChecked(AppSettings.getInstance().isEnableControlCenter());
        binding.ccExtHomeCheckBox.setChecked(AppSettings.getInstance().isCcExtHome());
        binding.enableCcExtCheckBox.setChecked(AppSettings.getInstance().isEnableCcExt());
        binding.enableCenterExtAccCheckBox.setChecked(AppSettings.getInstance().isEnableCenterExtAcc());
        // Pulling down from the top edge needs the accessibility service; without it the screen
        // asks for it in place of that row.
        if (AccessibilityServiceExt.instance == null) {
            // The accessibility state is read on every call, which onResume relies on.
            binding.accessibilityLayout.setVisibility(View.VISIBLE);
            binding.enableCenterExtAccLayout.setVisibility(View.GONE);
        } else {
            binding.accessibilityLayout.setVisibility(View.GONE);
            binding.enableCenterExtAccLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        if (AppSettings.getInstance().isDarkMode()) {
            binding.cardView.setCardBackgroundColor(getCardColor());
            binding.accessibilityIcon.setColorFilter(getTextColor());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ControlCenterSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupLists();
        loadItems();
        // The boxes are set from the settings before the listeners exist, so nothing is written.
        updateViews();
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The accessibility service may have been turned on while away.
        updateViews();
    }
}
