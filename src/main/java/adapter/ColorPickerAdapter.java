/*
 * Offers a fixed palette of lock-screen header colors as circles and tracks one selected index.
 * The constructor builds fifteen entries, ending with a transparent one that stands for a custom
 * choice, and preselects the entry matching the color stored in AppSettings. A tap reports either
 * the chosen color or a request for a custom color to the ColorPickListener, then moves the
 * selection and redraws the list.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.util.AppSettings;
import app.ui.binding.SettingsLsColorItemBinding;
import com.ralrefen.openlauncher.model.SettingsColorItem;

import java.util.ArrayList;

public class ColorPickerAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<SettingsColorItem> colors = new ArrayList<>();
    private ColorPickListener listener;
    /**
     * Position of the marked circle; -1 means no circle is marked.
     */
    private int selectedIndex = -1;

    public ColorPickerAdapter(Context context) {
        this.context = context;
        // Entry order matters: list positions are adapter positions, and the last entry is the one
        // treated as the custom choice.
        colors.add(new SettingsColorItem(Color.BLACK));
        colors.add(new SettingsColorItem(Color.WHITE));
        colors.add(new SettingsColorItem(Color.parseColor("#a4e2fb")));
        colors.add(new SettingsColorItem(Color.parseColor("#bbcdfb")));
        colors.add(new SettingsColorItem(Color.parseColor("#d9ccfa")));
        colors.add(new SettingsColorItem(Color.parseColor("#d79af9")));
        colors.add(new SettingsColorItem(Color.parseColor("#e9aec4")));
        colors.add(new SettingsColorItem(Color.parseColor("#f6c9c3")));
        colors.add(new SettingsColorItem(Color.parseColor("#f7d2bf")));
        colors.add(new SettingsColorItem(Color.parseColor("#fae2be")));
        colors.add(new SettingsColorItem(Color.parseColor("#fcebbd")));
        colors.add(new SettingsColorItem(Color.parseColor("#fffbd8")));
        colors.add(new SettingsColorItem(Color.parseColor("#f5f8cd")));
        colors.add(new SettingsColorItem(Color.parseColor("#d5eabf")));
        colors.add(new SettingsColorItem(Color.TRANSPARENT));
        // Every entry is compared with the stored header color; if none matches, selectedIndex
        // stays -1 and no circle starts out marked.
        for (SettingsColorItem item : colors) {
            if (item.getColor() == AppSettings.getInstance().getLsCustomHeaderColor()) {
                selectedIndex = colors.indexOf(item);
            }
        }
    }

    public void setListener(ColorPickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder viewHolder=(ColorViewHolder)holder;
        // Both branches are needed because holders are recycled and would otherwise keep an old
        // selected flag.
        if (position == selectedIndex) {
            viewHolder.binding.circleColor.selected=true;
        } else {
            viewHolder.binding.circleColor.selected=false;
        }
        viewHolder.binding.circleColor.setSettingsColorItem(colors.get(position));
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ColorViewHolder(SettingsLsColorItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
    class ColorViewHolder extends RecyclerView.ViewHolder {
        private SettingsLsColorItemBinding binding;
        public ColorViewHolder(SettingsLsColorItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on a row whose position is -1 or beyond the palette are ignored.
                    if (getBindingAdapterPosition()<0)return;
                    if (getBindingAdapterPosition() >= colors.size())return;
                    // the last entry opens the custom color choice
                    if (getBindingAdapterPosition() == colors.size() - 1) {
                        if (listener != null)
                            listener.onMoreClick();
                    } else {
                        if (listener != null)
                            listener.onColorSelected(colors.get(getBindingAdapterPosition()));
                    }
                    // The selection moves for the custom entry too, and the whole list is redrawn
                    // so the previously marked circle is cleared; a tap on the entry already
                    // selected still calls the listener but skips the redraw.
                    if (selectedIndex != getBindingAdapterPosition()) {
                        selectedIndex = getBindingAdapterPosition();
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
    /**
     * Tap callbacks: onMoreClick for the last entry, onColorSelected with the tapped entry for any
     * other.
     */
    public interface ColorPickListener{
        void onMoreClick();
        void onColorSelected(SettingsColorItem colorItem);
    }
}
