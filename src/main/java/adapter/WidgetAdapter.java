/*
 * Shows theme widget thumbnails for a list of `WidgetCategory.WidgetItem` entries, each loaded by
 * Glide with a placeholder until the image arrives. Callers fill the list through `getItems` and
 * notify the adapter. Tapping a thumbnail passes that item's theme id to the listener's
 * `onPageSelected`.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.theme.WidgetCategory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.launcher.launcher2022.R;

import app.ui.binding.WidgetCategoryItemBinding;
import app.core.BaseApplication;

import java.util.ArrayList;

public class WidgetAdapter extends RecyclerView.Adapter<WidgetAdapter.WidgetCategoryViewHolder> {

    private WidgetListener listener;

    public ArrayList getItems() {
        return items;
    }

    /**
     * Starts empty; entries must be `WidgetCategory.WidgetItem`, because binding and clicks cast
     * them to that type.
     */
    private ArrayList items = new ArrayList();
    private int selectedPosition;
    private ThemeActivity activity;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }



    public void setListener(WidgetListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public WidgetCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WidgetCategoryViewHolder(WidgetCategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(WidgetCategoryViewHolder widgetCategoryViewHolder, int position) {
        // Loading with the application context ties the request to the application's lifetime, not
        // the activity's. The placeholder shows until the background image loads.
        Glide.with(BaseApplication.getInstance())
                .load(((WidgetCategory.WidgetItem) this.items.get(position)).getBg())
                .apply(new RequestOptions().placeholder(R.drawable.preview_widget_thumb))
                .into(widgetCategoryViewHolder.binding.ivThumb);

    }



    public WidgetAdapter(ThemeActivity activity) {
        this.activity = activity;
    }

    class WidgetCategoryViewHolder extends RecyclerView.ViewHolder {
        private WidgetCategoryItemBinding binding;
        public WidgetCategoryViewHolder(@NonNull WidgetCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rejects -1 (holder not bound) and positions past the end before reading the
                    // item's theme id.
                    if (items.size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0) {
                        if (listener != null) {
                            listener.onPageSelected(((WidgetCategory.WidgetItem) items.get(getBindingAdapterPosition())).getId_theme());
                        }
                    }
                }
            });
        }


    }
}
