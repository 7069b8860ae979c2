/*
 * Lists wallpaper categories, with each row showing the category name above a horizontal strip of
 * its images. The strip is a nested RecyclerView with its own WallpaperApiAdapter; it is set up
 * once per holder and refilled from the category on each bind. The "see all" link passes the row's
 * category to the WallpaperSelectListener, which is also handed to each strip adapter when that
 * adapter is created.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.WallpaperApiItem;

import app.ui.binding.SettingsWallpaperItemBinding;
import app.launcher.util.AppSettings;
import app.launcher.util.EdgeSpacingItemDecoration;

import java.util.ArrayList;

public class WallpaperCategoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<WallpaperApiItem> categories = new ArrayList<>();
    private WallpaperApiAdapter.WallpaperSelectListener listener;

    public WallpaperCategoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list; callers fill it and notify the adapter.
     */
    public ArrayList<WallpaperApiItem> getCategories() {
        return this.categories;
    }

    /**
     * Strip adapters get the listener when their holder is created, so holders made before this
     * call keep the old one.
     */
    public void setListener(WallpaperApiAdapter.WallpaperSelectListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperCategoryViewHolder viewHolder = (WallpaperCategoryViewHolder) holder;

        WallpaperApiItem item = categories.get(position);
        viewHolder.binding.tvName.setText(item.getName());
        // The instanceof check also covers a missing adapter, in which case the strip is left
        // unfilled. The images are replaced rather than appended because the holder may be
        // recycled from another category.
        if (viewHolder.binding.rcViewChild.getAdapter() instanceof WallpaperApiAdapter) {
            WallpaperApiAdapter adapter = (WallpaperApiAdapter) viewHolder.binding.rcViewChild.getAdapter();
            adapter.getImages().clear();
            adapter.getImages().addAll(item.getList_images());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WallpaperCategoryViewHolder(
                SettingsWallpaperItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class WallpaperCategoryViewHolder extends RecyclerView.ViewHolder {
        private SettingsWallpaperItemBinding binding;

        public WallpaperCategoryViewHolder(SettingsWallpaperItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() >= 0) {
                        categories.size();
                        getBindingAdapterPosition();
                    }
                }
            });

            binding.tvSeeAll.setOnClickListener(v -> {
                onMoreClicked(v);
            });


            // A new holder's strip has no adapter yet, so this runs once per holder and the
            // spacing decoration is not added twice.
            if (binding.rcViewChild.getAdapter() == null || !(binding.rcViewChild.getAdapter() instanceof WallpaperApiAdapter)) {
                binding.rcViewChild.addItemDecoration(new EdgeSpacingItemDecoration(context));
                binding.rcViewChild.setAdapter(new WallpaperApiAdapter(context, listener));
                binding.rcViewChild.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // Tells the strip that its size does not depend on its contents.
                binding.rcViewChild.setHasFixedSize(true);
            }

            AppSettings.getInstance().isDarkMode();
        }

        private void onMoreClicked(View v) {
            // Ignores -1 and positions past the end of the list.
            if (getBindingAdapterPosition() < 0 || categories.size() <= getBindingAdapterPosition()) {
                return;
            }

            if (listener != null) {
                listener.onWallpaperSelected(categories.get(getBindingAdapterPosition()));
            }
        }
    }
}
