/*
 * Shows a list of apps as rows with a label and an icon, and reports the tapped row's position to
 * an AppSelectListener. The list passed to the constructor is stored as is, so the caller and the
 * adapter share it. Each element must be an App, because binding casts to it.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.App;
import com.launcher.launcher2022.R;

import app.ui.binding.ChooseAppItemBinding;

import app.launcher.util.AppSettings;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder>{

    private ArrayList apps;
    private Context context;
    private AppSelectListener listener;

    public AppListAdapter(Context context, AppSelectListener listener, ArrayList apps) {
        new ArrayList();
        this.context = context;
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        // The App loads its own icon and fills the row's image view.
        App app = (App) apps.get(position);
        holder.binding.labelText.setText(app.getLabel());
        app.loadIconApp(holder.binding.iconImage);
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChooseAppItemBinding binding = ChooseAppItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    class AppViewHolder extends RecyclerView.ViewHolder{
        private ChooseAppItemBinding binding;

        private AppViewHolder(@NonNull ChooseAppItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getBindingAdapterPosition is -1 when the holder is not bound or its item
                        // was removed, so both bounds are checked before the position is reported.
                        if (apps.size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0) {
                            listener.onAppSelected(getBindingAdapterPosition());
                        }
                    }
                }
            });
            // Dark mode is read once, when the holder is created, so a later switch only affects
            // rows whose holders are created afterwards. Otherwise the divider keeps the layout's
            // own color.
            if (AppSettings.getInstance().isDarkMode()) {
                binding.line.setBackgroundColor(ContextCompat.getColor(context, R.color.white10));
            }
        }
    }
}
