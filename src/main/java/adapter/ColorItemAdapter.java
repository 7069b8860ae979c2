/*
 * Shows a reorderable list of ColorItem rows, each with a title, an icon and a randomly colored
 * icon background. Three touch targets report to the ColorItemListener: the row reports its item
 * for a click, the edit icon reports it for renaming, and pressing the move handle starts a drag.
 * moveItem tells the RecyclerView about a move and swaps two entries in the caller's list, which
 * the adapter holds without copying.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;

import app.ui.binding.SettingsAlItemBinding;
import items.ColorItem;
import common.Logger;
import app.launcher.util.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ColorItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<ColorItem> items = new ArrayList();
    private ColorItemListener listener;

    class ColorViewHolder extends RecyclerView.ViewHolder {
        private SettingsAlItemBinding binding;

        public ColorViewHolder(SettingsAlItemBinding settingsAlItemBinding) {
            super(settingsAlItemBinding.getRoot());
            this.binding = settingsAlItemBinding;
            settingsAlItemBinding.getRoot().setOnClickListener(view -> ColorViewHolder.this.handleClick(view));
            // Only ACTION_DOWN starts the drag, so the drag begins as soon as the handle is
            // pressed. Returning false leaves the event unconsumed for other handlers.
            settingsAlItemBinding.moveIcon.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
                        listener.onStartDrag(ColorViewHolder.this);
                    }
                    return false;
                }
            });
            settingsAlItemBinding.editIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same -1 and bounds check as the row click keeps a tap on a row that is
                    // leaving the list from reaching onRename.
                    if (getBindingAdapterPosition() >= 0 && items.size() > getBindingAdapterPosition() && listener != null) {
                        listener.onRename(items.get(getBindingAdapterPosition()));
                    }
                }
            });
            // Dark-mode tints are set once per holder and are never reset on bind.
            if (AppSettings.getInstance().isDarkMode()) {
                binding.editIcon.setColorFilter(ContextCompat.getColor(context, R.color.Dark_TextColor));
                binding.moveIcon.setColorFilter(ContextCompat.getColor(context, R.color.Dark_TextColorSec));
                binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.white10));
            }
        }

        private void handleClick(View view) {
            if (getBindingAdapterPosition() >= 0 && items.size() > getBindingAdapterPosition() && listener != null) {
                listener.onItemClick(items.get(getBindingAdapterPosition()));
            }

        }
    }

    public ColorItemAdapter(Context context, ArrayList<ColorItem> arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Collections.swap exchanges only the two entries. For example, moving from position 0 to 2 in
     * one call turns A,B,C into C,B,A, not B,C,A.
     */
    public void moveItem(RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        notifyItemMoved(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
        Collections.swap(this.items, from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        ColorItem colorItem = (ColorItem) this.items.get(i);
        colorViewHolder.binding.nameText.setText(colorItem.getTitle());
        colorViewHolder.binding.icon.setImageResource(colorItem.getIconRes());
        // A new random color is drawn on every bind, so a row's background changes whenever it is
        // bound again. If the background is not a GradientDrawable, the cast fails and the error
        // is only logged.
        try {
            ((GradientDrawable) colorViewHolder.binding.icon.getBackground()).setColor(Color.rgb(new Random().nextInt(255), new Random().nextInt(255), new Random().nextInt(255)));
        } catch (Exception e) {
            Logger.error("onBindViewHolder", e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(SettingsAlItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public void setListener(ColorItemListener colorListListener) {
        this.listener = colorListListener;
    }
}
