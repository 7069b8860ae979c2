/*
 * A single touch-panel button, built as an icon above a title, whose content is chosen by its own
 * view id. The constructor inflates the item binding once and applies the theme's text color,
 * typeface and optional icon tint. It then matches the id against the home, control-center,
 * recent, device, favorite and notification entries and the device sub-panel actions, and sets the
 * icon and title for that entry. Any other id leaves the icon and title empty.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.theme.IconPackManager;
import com.launcher.launcher2022.R;

import app.ui.binding.TouchPanelChildBinding;

import common.DateFormatter;

public class TouchPanelChild extends FrameLayout {
    private TouchPanelChildBinding binding;

    public TouchPanelChild(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupContent();
    }

    /**
     * getId() already holds the android:id from the layout XML here, because the View constructor
     * reads it from attrs. An id set later with setId does not change the content, since this runs
     * only once.
     */
    private void setupContent() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = TouchPanelChildBinding.inflate(inflater);
        // The inflated root is wrapped to its content inside this frame rather than filling it.
        addView(binding.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        binding.tvTitle.setTextColor(IconPackManager.get().themeConfig.ass.getText_color());
        binding.tvTitle.setTypeFaceInt(IconPackManager.get().themeConfig.ass.text_typeface);
        // Only icon_style 0 tints the icon with the theme's icon color; other styles keep the
        // drawable's own colors.
        if (IconPackManager.get().themeConfig.ass.icon_style == 0) {
            binding.ivIcon.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
        }

        int id = getId();
        // Home is the only entry that resizes its icon, to a 48 dp square.
        if (id == R.id.childHome) {
            binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_home));
            // The cast requires ivIcon to sit directly inside a LinearLayout in the item layout;
            // any other parent would throw ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.ivIcon.getLayoutParams();
            lp.width = DateFormatter.dpToPx(getContext(), 48);
            lp.height = DateFormatter.dpToPx(getContext(), 48);
            binding.ivIcon.setLayoutParams(lp);
            binding.tvTitle.setText(getContext().getString(R.string.touch_panel_home));
        } else if (id == R.id.childControlCenter) {
            binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_cc));
            binding.tvTitle.setText(getContext().getString(R.string.touch_panel_control_center));
        } else if (id == R.id.childRecent) {
            binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_recent));
            binding.tvTitle.setText(getContext().getString(R.string.touch_panel_recent));
        } else if (id == R.id.childDevice) {
            binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_device));
            binding.tvTitle.setText(getContext().getString(R.string.touch_panel_device));
        } else if (id == R.id.childFavorite) {
            binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_favorite));
            binding.tvTitle.setText(getContext().getString(R.string.touch_panel_favorite));
        } else if (id == R.id.childNotification) {
            binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_notification));
            binding.tvTitle.setText(getContext().getString(R.string.touch_panel_notification));
        } else if (id == R.id.devicesQuickSettings) {
            binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_settings));
            // A 4 dp inset on every side shrinks the drawn settings icon within its unchanged
            // bounds.
            binding.ivIcon.setPadding(DateFormatter.dpToPx(getContext(), 4),
                    DateFormatter.dpToPx(getContext(), 4),
                    DateFormatter.dpToPx(getContext(), 4),
                    DateFormatter.dpToPx(getContext(), 4)
            );
            binding.tvTitle.setText(getContext().getString(R.string.touch_panel_devices_quick_settings));
        } else if (id == R.id.devicesPower) {
            binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_power));
            binding.tvTitle.setText(getContext().getString(R.string.touch_panel_devices_power));
        } else if (id == R.id.devicesLock) {
            binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_lock));
            binding.tvTitle.setText(getContext().getString(R.string.touch_panel_devices_lock));
        } else if (id == R.id.devicesVolumeUp) {
            binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_volume_up));
            binding.tvTitle.setText(getContext().getString(R.string.touch_panel_devices_volume_up));
        } else if (id == R.id.devicesVolumeDown) {
            binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_volume_down));
            binding.tvTitle.setText(getContext().getString(R.string.touch_panel_devices_volume_down));
        } else if (id == R.id.devicesScreenShot) {
            binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_screenshot));
            binding.tvTitle.setText(getContext().getString(R.string.touch_panel_devices_screenshot));
        } else {
            binding.ivIcon.setImageDrawable(null);
            binding.tvTitle.setText("");
        }
    }
}
