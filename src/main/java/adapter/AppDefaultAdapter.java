/*
 * Shows a list of AppDefaultItem rows, each with the item's name and its app's label, and reports
 * taps by position. The adapter keeps the caller's list, so changes to it show up after the caller
 * notifies the adapter. The listener is set separately with setListener and may stay null, in
 * which case taps do nothing. Dark-mode colors for the arrow and divider are set once, when each
 * row holder is created.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.AppDefaultItem;
import com.launcher.launcher2022.R;

import app.ui.binding.AppDefaultItemBinding;
import app.launcher.util.AppSettings;

import java.util.ArrayList;

public class AppDefaultAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Click target. It is null until setListener is called.
     */
    private HiddenAppStore listener;
    private ArrayList<AppDefaultItem> items = new ArrayList();

    class AppDefaultViewHolder extends RecyclerView.ViewHolder {
        private AppDefaultItemBinding binding;

        public AppDefaultViewHolder(AppDefaultItemBinding appDefaultItemBinding) {
            super(appDefaultItemBinding.getRoot());
            this.binding = appDefaultItemBinding;
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getBindingAdapterPosition returns -1 while the row is being removed or has
                    // no current position. The bounds check stops a stale or missing index from
                    // being reported.
                    if (getBindingAdapterPosition() >= 0 && items.size() > getBindingAdapterPosition() && listener != null) {
                        listener.onItemClick(getBindingAdapterPosition());
                    }
                }
            });
            // onBindViewHolder never resets these colors, so they follow the dark-mode setting at
            // the moment the holder is made.
            if (AppSettings.getInstance().isDarkMode()) {
                appDefaultItemBinding.ivArrow.setColorFilter(ContextCompat.getColor(context, R.color.Dark_TextColor));
                appDefaultItemBinding.line0.setBackgroundColor(ContextCompat.getColor(context, R.color.white10));
            }
        }
    }

    public AppDefaultAdapter(Context context, ArrayList<AppDefaultItem> arrayList) {
        // The list is stored, not copied, and rows are read from it by position.
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppDefaultViewHolder appDefaultViewHolder = (AppDefaultViewHolder) viewHolder;
        AppDefaultItem appDefaultItem = (AppDefaultItem) this.items.get(i);
        appDefaultViewHolder.binding.tvName.setText(appDefaultItem.getName(this.context));
        appDefaultViewHolder.binding.tvApp.setText(appDefaultItem.getApp().getLabel());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AppDefaultViewHolder(AppDefaultItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public void setListener(HiddenAppStore hiddenAppStore) {
        this.listener = hiddenAppStore;
    }
}
