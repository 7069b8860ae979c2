/*
 * Lists apps with a lock toggle: each row shows the app's label, icon, a message and a lock image
 * whose look follows the item's status flag. Tapping a row flips that flag in place on the shared
 * AppLockItem, redraws that row and then tells the OnUpdateListener, so the caller reads the new
 * states straight from the list it passed in.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.util.AppSettings;
import app.ui.binding.AppLockItemBinding;
import com.ralrefen.openlauncher.model.AppLockItem;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

public class AppLockAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<AppLockItem> apps = new ArrayList<>();
    private OnUpdateListener listener;

    public AppLockAdapter(Context context, ArrayList<AppLockItem> apps) {
        this.context = context;
        this.apps = apps;
    }

    public void setListener(OnUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppLockViewHolder viewHolder=(AppLockViewHolder)holder;
        AppLockItem app=apps.get(position);
        viewHolder.binding.label.setText(app.getApp().getLabel());
        // Both branches set the lock image, background and label color, since a recycled holder
        // would otherwise keep the previous row's look; locked rows get a fixed tinted background
        // and black text whatever the theme.
        if (app.isStatus()){
            viewHolder.binding.ivLock.setImageResource(R.drawable.app_lock_ic_lock_enable);
            viewHolder.binding.container.setBackgroundColor(Color.parseColor("#D7FAFF"));
            viewHolder.binding.label.setTextColor(Color.BLACK);
        }
        else{
            viewHolder.binding.ivLock.setImageResource(R.drawable.app_lock_ic_lock_disable);
            viewHolder.binding.container.setBackgroundColor(Color.TRANSPARENT);
            // Unlocked rows take their label color from the dark-mode setting in AppSettings, read
            // again on every bind.
            if (AppSettings.getInstance().isDarkMode()) {
                viewHolder.binding.label.setTextColor(ContextCompat.getColor(context, R.color.Dark_TextColor));
            }else{
                viewHolder.binding.label.setTextColor(ContextCompat.getColor(context, R.color.Light_TextColor));
            }
        }
        viewHolder.binding.message.setText(app.getMsg());
        app.getApp().loadIconApp(viewHolder.binding.ivIcon);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AppLockViewHolder(AppLockItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false));
    }
    class AppLockViewHolder extends RecyclerView.ViewHolder {
        private AppLockItemBinding binding;
        public AppLockViewHolder(AppLockItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            // Only the child view takes taps, not the whole row.
            this.binding.child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition()<0)return;
                    if (apps.size()<=getBindingAdapterPosition())return;
                    AppLockItem app=apps.get(getBindingAdapterPosition());
                    // The status is changed on the list item itself before the row is rebound, so
                    // onBindViewHolder picks up the new value.
                    app.setStatus(!app.isStatus());
                    notifyItemChanged(getBindingAdapterPosition());
                    // The listener runs after the redraw request and gets no position or item; it
                    // has to read the list to see the new states.
                    if (listener!=null)listener.onUpdate();
                }
            });
        }
    }
}
