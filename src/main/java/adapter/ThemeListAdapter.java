/*
 * Shows theme items as cards with a name and a thumbnail, and reports the id of a tapped item to a
 * WidgetListener. The list starts empty and is filled through the reference that getItems returns.
 * The adapter never notifies itself, so whoever changes that list must notify it. Every element
 * must be a ThemeCategory.ThemeItem, because both binding and clicks cast to it.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ThemeCategoryItemBinding;

import com.ralrefen.openlauncher.Application;

import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.theme.ThemeCategory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

public class ThemeListAdapter extends RecyclerView.Adapter<ThemeListAdapter.ThemeViewHolder> {

    private ThemeActivity activity;
    private ArrayList items = new ArrayList();
    private WidgetListener itemClickListener;
    public ThemeListAdapter(ThemeActivity activity) {
        this.activity = activity;
    }

    public ArrayList getItems() {
        return items;
    }
    public void setItemClickListener(WidgetListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, int position) {
        ThemeCategory.ThemeItem item = (ThemeCategory.ThemeItem) items.get(position);
        holder.binding.tvName.setText(item.getName());
        // Glide is given the application object rather than the activity, so the request follows
        // the application's lifecycle. The thumbnail is requested at 500 by 500 pixels, and the
        // placeholder shows until it loads.
        Glide.with(Application.getInstance2())
                .load(item.getThumb())
                .override(500, 500)
                .apply(new RequestOptions().placeholder(R.drawable.place_holder_more_app_thumbnail))
                .into(holder.binding.ivThumb);
    }

    @NonNull
    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ThemeCategoryItemBinding binding = ThemeCategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ThemeViewHolder(binding);
    }

    class ThemeViewHolder extends RecyclerView.ViewHolder{
        private ThemeCategoryItemBinding binding;

        public ThemeViewHolder(@NonNull ThemeCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is -1 while the holder is unbound or its item is gone, so it is
                    // checked against both ends of the list before the item is looked up.
                    if (items.size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0) {
                        if (itemClickListener != null) {
                            // The listener gets the item's id rather than its position.
                            itemClickListener.onPageSelected(((ThemeCategory.ThemeItem) items.get(getBindingAdapterPosition())).getId());
                        }
                    }

                }
            });
        }
    }
}
