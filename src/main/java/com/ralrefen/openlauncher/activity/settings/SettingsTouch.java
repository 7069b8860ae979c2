/*
 * Keeps this screen and the stored assistive touch settings in step. onCreate fills the views
 * through updateViews before it attaches the listeners. After that, the enable switch saves and
 * starts the overlay service with the draw-touch action, while the three option boxes only save.
 * Each action row opens a dialog that lists getActions for its slot. A pick stores the row's index
 * as that slot's action, then updateViews rewrites the three action labels from the settings.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.model.CustomActionItem;
import com.ralrefen.openlauncher.service.OverlayService;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.SettingsTouchBinding;
import app.ui.binding.TouchSelectActionBinding;

import adapter.CustomActionAdapter;
import adapter.OnPositionSelectedListener;

import app.launcher.util.AppSettings;

import java.util.ArrayList;

/**
 * Assistive touch settings: the switch that puts the floating button on screen, its animation,
 * snapping to the screen edge and keeping its place, and the action run by a single tap, a double
 * tap and a long press (slots 0, 1 and 2 of AppSettings' touch custom actions). The overlay
 * service draws the button again after each change.
 */
public class SettingsTouch extends BaseActivity {
    private SettingsTouchBinding binding;

    private void setupListeners() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.swEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips the write and the redraw when the state equals the stored one. This
                // happens when updateViews sets the switch back to the setting after an action
                // pick.
                if (isChecked == AppSettings.getInstance().isEnableTouch()) return;
                AppSettings.getInstance().setEnableTouch(isChecked);
                redrawTouch();
            }
        });

        // The row flips its box, and the box's listener does the saving; the two rows below work
        // the same way.
        binding.touchAnimationLayout.setOnClickListener(v -> binding.cbAnimation.setChecked(!binding.cbAnimation.isChecked()));
        // The button and its panel read the animation setting each time they move.
        binding.cbAnimation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setTouchAnimation(isChecked);
            }
        });

        binding.touchMoveLayout.setOnClickListener(v -> binding.cbMoveToEdge.setChecked(!binding.cbMoveToEdge.isChecked()));
        binding.cbMoveToEdge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setTouchMoveToEdge(isChecked);
            }
        });

        binding.touchSavePositionLayout.setOnClickListener(v -> binding.cbSavePosition.setChecked(!binding.cbSavePosition.isChecked()));
        binding.cbSavePosition.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setTouchSavePosition(isChecked);
            }
        });

        // Each row passes its slot to showSelectAction, which hands it both to the adapter and to
        // setTouchCustomAction.
        binding.rlSingle.setOnClickListener(v -> showSelectAction(0));
        binding.rlDouble.setOnClickListener(v -> showSelectAction(1));
        binding.rlLongPress.setOnClickListener(v -> showSelectAction(2));
    }

    private void redrawTouch() {
        OverlayService.startServiceExt(this, "ACTION_DRAW_TOUCH");
    }

    /**
     * The actions a slot can run, in the order of their codes (0 none, 1 the panel, 2 home, 3
     * back, 4 recents, 5 notification center, 6 control center, 7 power menu, 8 screenshot, 9
     * lock), named as getTouchActionLabel names them.
     */
    private ArrayList<CustomActionItem> getActions() {
        // Built fresh for each dialog. A row's position in this list is the code stored for the
        // slot, so the order must stay that of the codes, with the names getTouchActionLabel gives
        // them.
        ArrayList<CustomActionItem> actions = new ArrayList<>();
        actions.add(new CustomActionItem(getString(R.string.settings_touch_custom_action_none)));
        actions.add(new CustomActionItem(getString(R.string.settings_touch_custom_action_open_menu)));
        actions.add(new CustomActionItem(getString(R.string.touch_panel_home)));
        actions.add(new CustomActionItem(getString(R.string.settings_touch_custom_action_back)));
        actions.add(new CustomActionItem(getString(R.string.touch_panel_recent)));
        actions.add(new CustomActionItem(getString(R.string.touch_panel_notification)));
        actions.add(new CustomActionItem(getString(R.string.settings_title_cc)));
        actions.add(new CustomActionItem(getString(R.string.touch_panel_devices_power)));
        actions.add(new CustomActionItem(getString(R.string.touch_panel_devices_screenshot)));
        actions.add(new CustomActionItem(getString(R.string.touch_panel_devices_lock)));
        return actions;
    }

    /**
     * Opens the action list of one slot over this screen; the row picked becomes the slot's
     * action and the list closes.
     */
    private void showSelectAction(int slot) {
        // A new dialog and a new adapter are built on each call, so nothing is kept between
        // openings.
        TouchSelectActionBinding selectAction = TouchSelectActionBinding.inflate(getLayoutInflater());
        // Dark mode picks the dark dialog theme.
        Dialog dialog = new Dialog(this, AppSettings.getInstance().isDarkMode() ? R.style.SettingsTheme_Dark : R.style.SettingsTheme);
        dialog.setContentView(selectAction.getRoot());
        selectAction.ivBack.setOnClickListener(v -> dialog.dismiss());
        // The adapter gets the action list and the slot, and it reports the tapped row to the
        // listener below.
        CustomActionAdapter adapter = new CustomActionAdapter(this, getActions(), slot);
        adapter.setListener(new OnPositionSelectedListener() {
            @Override
            public void onPositionSelected(int i) {
                // The picked position becomes the slot's action code: picking the fourth row in
                // the long-press dialog stores 3, back, in slot 2.
                AppSettings.getInstance().setTouchCustomAction(slot, i);
                // Refreshes the rows, then updateViews rewrites the three labels before the dialog
                // closes.
                adapter.notifyDataSetChanged();
                updateViews();
                dialog.dismiss();
            }
        });
        // A RecyclerView lays out no rows without a layout manager; this one stacks them
        // vertically.
        selectAction.rcView.setLayoutManager(new LinearLayoutManager(this));
        selectAction.rcView.setAdapter(adapter);
        // Dark mode recolors the dialog's bar and back icon.
        if (AppSettings.getInstance().isDarkMode()) {
            selectAction.rlActionBar.setBackgroundColor(getActionBarColor());
            selectAction.ivBack.setColorFilter(getTextColor());
        }
        dialog.show();
    }

    /**
     * Called from onCreate and after each action pick. A box that it actually changes fires its
     * listener with the stored value: the enable guard returns early, and the other boxes rewrite
     * the same value.
     */
    private void updateViews() {
        binding.swEnable.setChecked(AppSettings.getInstance().isEnableTouch());
        binding.cbAnimation.setChecked(AppSettings.getInstance().isTouchAnimation());
        binding.cbMoveToEdge.setChecked(AppSettings.getInstance().isTouchMoveToEdge());
        binding.cbSavePosition.setChecked(AppSettings.getInstance().isTouchSavePosition());
        // The labels come from the stored codes of slots 0, 1 and 2.
        binding.tvSingle.setText(AppSettings.getInstance().getTouchActionLabel(0));
        binding.tvDouble.setText(AppSettings.getInstance().getTouchActionLabel(1));
        binding.tvLongPress.setText(AppSettings.getInstance().getTouchActionLabel(2));
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        if (AppSettings.getInstance().isDarkMode()) {
            // Only in dark mode do the three cards take the card background color and the three
            // action icons the text color.
            binding.cardView0.setCardBackgroundColor(getCardBackgroundColor());
            binding.cardView1.setCardBackgroundColor(getCardBackgroundColor());
            binding.cardView2.setCardBackgroundColor(getCardBackgroundColor());
            binding.customActionSingleIcon.setColorFilter(getTextColor());
            binding.customActionDoubleIcon.setColorFilter(getTextColor());
            binding.customActionLongPressIcon.setColorFilter(getTextColor());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before updateViews and setupListeners touch its views.
        binding = SettingsTouchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The boxes are set from the settings before the listeners exist, so nothing is written.
        updateViews();
        setupListeners();
    }
}
