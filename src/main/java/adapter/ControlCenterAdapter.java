/*
 * Lists control-center items, each with a name, an icon chosen by the item's id, and a background
 * tinted a random colour on every bind. `editMode`, fixed at construction, decides whether a row
 * shows a remove icon with a drag handle or an add icon with no handle. Pressing a drag handle
 * asks the listener to start a drag, and the drag callback is expected to call `swapItems`.
 * `swapItems` reorders the shared list and then asks the listener to refresh. The action button
 * reports the tapped item through `onItemClick`.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.ControlCenterItem;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.launcher.launcher2022.R;

import app.ui.binding.ControlCenterItemBinding;
import common.Logger;
import app.launcher.util.AppSettings;

import java.util.ArrayList;
import java.util.Random;

public class ControlCenterAdapter extends RecyclerView.Adapter<ControlCenterAdapter.ControlCenterViewHolder> {

    /**
     * The empty initial list is replaced in the constructor by the caller's list, held by
     * reference. `swapItems` reorders that same list in place, so the caller sees the new order.
     */
    private ArrayList items = new ArrayList();
    private Context context;
    /**
     * Read only in the view-holder constructor, so it sets each row's icons once, when the holder
     * is created.
     */
    private boolean editMode;
    private ControlCenterListener listener;



    public ControlCenterAdapter(Context context, ArrayList items, boolean editMode) {
        this.context = context;
        this.items = items;
        this.editMode = editMode;
    }


    /**
     * Notifies the move first, then swaps the two entries in the list and tells the listener to
     * refresh. For neighbouring positions such as 2 and 3, a move and a swap give the same order,
     * which fits a drag that steps one row at a time.
     */
    public void swapItems(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        notifyItemMoved(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        java.util.Collections.swap(this.items, viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        if (this.listener != null) {
            this.listener.onRefresh();
        }
    }

    /**
     * Can stay null; every callback site checks for null before calling.
     */
    public void setListener(ControlCenterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ControlCenterViewHolder holder, int position) {
        ControlCenterViewHolder viewHolder = (ControlCenterViewHolder) holder;
        // Every entry must be a `ControlCenterItem`, or this cast throws.
        final ControlCenterItem item = (ControlCenterItem) this.items.get(position);
        viewHolder.binding.nameText.setText(item.getName());

        // Ids 1 to 20 each map to a drawable passed through the theme's `cc.getIc`, so the icon
        // pack can restyle it.
        switch (item.getId()) {
            case 1:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_flash_off));
                break;

            case 2:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_location_on));
                break;

            case 3:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_brighness_auto_off));
                break;

            case 4:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_camera));
                break;

            case 5:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_alarm));
                break;

            case 6:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_calendar));
                break;

            case 7:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_battery));
                break;

            case 8:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_recorder));
                break;

            case 9:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_contact));
                break;

            case 10:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_phone_call));
                break;

            case 11:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_search));
                break;

            case 12:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_email));
                break;

            case 13:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_date));
                break;

            case 14:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_locale));
                break;

            case 15:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_security));
                break;

            case 16:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_storage));
                break;

            case 17:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_calculator));
                break;

            case 18:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_cast));
                break;

            case 19:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_dark));
                break;

            case 20:
                viewHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.baseline_screen_rotation_24));
                break;

            // Any unknown id gets the launcher icon, set directly and not passed through the
            // theme.
            default:
                viewHolder.binding.iconImage.setImageResource(R.mipmap.ic_app_launcher);
                break;
        }
        // The cast assumes the icon background is a `GradientDrawable`; any other background
        // throws and is logged. Each channel comes from `nextInt(255)`, which yields 0–254, and
        // the colour changes every time the row is rebound.
        try {
            ((GradientDrawable) viewHolder.binding.iconImage.getBackground()).setColor(Color.rgb(
                    new Random().nextInt(255),
                    new Random().nextInt(255),
                    new Random().nextInt(255)));
        } catch (Exception e) {
            Logger.error("onBindViewHolder", e);
        }
    }



    @Override
    public ControlCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ControlCenterViewHolder(ControlCenterItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    class ControlCenterViewHolder extends RecyclerView.ViewHolder {


        private ControlCenterItemBinding binding;

        public ControlCenterViewHolder(@NonNull ControlCenterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Drag starts on `ACTION_DOWN`, so pressing the handle is enough, with no long press.
            // Returning `false` leaves the event unconsumed.
            binding.moveImage.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
                        listener.onStartDrag(ControlCenterViewHolder.this);
                    }
                    return false;
                }
            });
            binding.actionImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rejects -1 (holder not bound) and positions past the end of the list before
                    // reading the item.
                    if (getBindingAdapterPosition() >= 0 && items.size() > getBindingAdapterPosition()) {
                        if (listener != null) {
                            listener.onItemClick((ControlCenterItem) items.get(getBindingAdapterPosition()));
                        }
                    }
                }
            });
            // In edit mode the action is remove and the drag handle stays. Otherwise the action is
            // add and the handle image is cleared, so nothing is shown to drag.
            if (editMode) {
                binding.actionImage.setImageResource(R.drawable.slide_menu_settings_iv_remove);
            } else {
                binding.actionImage.setImageResource(R.drawable.slide_menu_settings_iv_add);
                binding.moveImage.setImageDrawable(null);
            }
            // Dark mode recolours only the handle and the separator line. Light mode keeps the
            // colours from the layout.
            if (AppSettings.getInstance().isDarkMode()) {
                binding.moveImage.setColorFilter(ContextCompat.getColor(context, R.color.Dark_TextColorSec));
                binding.line.setBackgroundColor(ContextCompat.getColor(context, R.color.white10));
            }
            // Icon style 0 tints the icon with the theme's icon colour; other styles keep the
            // drawable's own colours.
            if (IconPackManager.get().themeConfig.cc.icon_style == 0) {
                binding.iconImage.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
            }
        }
    }
}
