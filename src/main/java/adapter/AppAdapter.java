/*
 * Shows a list of apps as rows with an icon and a label, and reports a tapped row's position to an
 * AppClickListener set through setListener. The adapter keeps the list it is given and reads it on
 * every bind and click, so a caller that changes that list must notify the adapter itself.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActivitySettingsAppDefaultItemChooseBinding;
import com.ralrefen.openlauncher.model.App;

import java.util.ArrayList;

public class AppAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<App> apps = new ArrayList<>();
    private AppClickListener listener;

    public AppAdapter(Context context, ArrayList<App> apps) {
        this.context = context;
        // The passed list replaces the empty initial one, so the adapter and the caller share one
        // list.
        this.apps = apps;
    }

    public void setListener(AppClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder=(AppViewHolder)holder;
        App app=apps.get(position);
        // loadIconApp fills the row's image view itself, so no drawable comes back here.
        app.loadIconApp(viewHolder.binding.iv);
        viewHolder.binding.tv.setText(app.getLabel());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AppViewHolder(ActivitySettingsAppDefaultItemChooseBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false));
    }
    class AppViewHolder extends RecyclerView.ViewHolder {
        private ActivitySettingsAppDefaultItemChooseBinding binding;
        public AppViewHolder(ActivitySettingsAppDefaultItemChooseBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getBindingAdapterPosition returns -1 while a row is detached or its change
                    // is pending, so such taps are dropped.
                    if (getBindingAdapterPosition()<0)return;
                    // Drops a position past the end if the shared list shrank before the layout
                    // was refreshed.
                    if (apps.size()<=getBindingAdapterPosition())return;
                    if (listener!=null){
                        listener.onAppClick(getBindingAdapterPosition());
                    }
                }
            });
        }
    }
}
