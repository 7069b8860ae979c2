/*
 * Shows the built-in wallpapers from `WallpaperResources.wallpapers` as thumbnails loaded by
 * Glide. Tapping one starts `WallpaperActivityPreview` with the tapped position under the extra
 * key "position". Thumbnails are half the screen width, with a 16:9 portrait height.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.settings.WallpaperActivityPreview;
import com.bumptech.glide.Glide;

import app.ui.binding.WallpaperActivityItemBinding;
import util.WallpaperResources;

public class WallpaperPreviewAdapter extends RecyclerView.Adapter<WallpaperPreviewAdapter.WallpaperPreviewViewHolder> {

    private Context context;

    public WallpaperPreviewAdapter(Context context) {

        this.context = context;
    }

    @Override
    public WallpaperPreviewAdapter.WallpaperPreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return  new WallpaperPreviewViewHolder(WallpaperActivityItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public int getItemCount() {
        // The item count always equals the length of the static wallpaper array.
        return WallpaperResources.wallpapers.length;
    }

    @Override
    public void onBindViewHolder(WallpaperPreviewViewHolder holder, int position) {
        WallpaperPreviewViewHolder viewHolder = (WallpaperPreviewViewHolder) holder;
        // Glide loads asynchronously. When a recycled holder is bound again, loading into the same
        // `ImageView` replaces the earlier request.
        Glide.with(context)
                .load(WallpaperResources.wallpapers[position]).into(viewHolder.binding.ivWallpaperNew);
    }

    class WallpaperPreviewViewHolder extends RecyclerView.ViewHolder {
        private WallpaperActivityItemBinding binding;
        public WallpaperPreviewViewHolder(@NonNull WallpaperActivityItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped index, so the preview screen can open at the same
                    // wallpaper.
                    if (WallpaperResources.wallpapers.length > getBindingAdapterPosition()) {
                        Intent intent = new Intent(context, WallpaperActivityPreview.class);
                        intent.putExtra("position",getBindingAdapterPosition());
                        context.startActivity(intent);
                    }
                }
            });
            // Width is half the screen, and height is width×16/9 halved. A 1080-pixel screen gives
            // 540×960, since 1080×16/9 = 1920.
            binding.ivWallpaperNew.getLayoutParams().width = Application.getInstance2().getScreenWidth()/2;
            binding.ivWallpaperNew.getLayoutParams().height = (Application.getInstance2().getScreenWidth()*16/9)/2;
        }
    }

}
