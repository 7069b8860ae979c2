/*
 * Shows wallpaper thumbnails from a list of WallpaperApiItem.ListImages and hands the tapped image
 * object to a WallpaperSelectListener. The images list starts empty and is filled through
 * getImages, and the caller must notify the adapter after changing it. Each row loads the image's
 * small URL with Glide.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.WallpaperChildItemBinding;

import com.ralrefen.openlauncher.model.WallpaperApiItem;
import com.bumptech.glide.Glide;

import app.launcher.util.AppSettings;

import java.util.ArrayList;

public class WallpaperApiAdapter extends RecyclerView.Adapter<WallpaperApiAdapter.WallpaperViewHolder> {

    private Context context;
    private ArrayList images = new ArrayList();
    private WallpaperSelectListener listener;

    /**
     * Rows of this adapter only ever call onImageSelected.
     */
    public interface WallpaperSelectListener {
        public void onWallpaperSelected(WallpaperApiItem data);
        public void onImageSelected(WallpaperApiItem.ListImages data);
    }

    public WallpaperApiAdapter(Context context, WallpaperSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ArrayList getImages() {
        return images;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperViewHolder holder, int position) {
        WallpaperApiItem.ListImages data = (WallpaperApiItem.ListImages) images.get(position);
        // Glide is bound to the constructor's context, so loads follow that context's lifecycle.
        // Only the small variant of each image is loaded for the preview.
        Glide.with(context)
                .load(data.getSmall())
                .into(holder.binding.ivPreview);
    }

    @NonNull
    @Override
    public WallpaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WallpaperChildItemBinding binding = WallpaperChildItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WallpaperViewHolder(binding);
    }

    class WallpaperViewHolder extends RecyclerView.ViewHolder{
        private WallpaperChildItemBinding binding;

        public WallpaperViewHolder(@NonNull WallpaperChildItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is checked first because it is -1 for a holder that is unbound
                    // or whose item was removed, and it can pass the list's end right after a
                    // removal. When the listener is null, the tap is simply ignored.
                    if (getBindingAdapterPosition() >= 0 && images.size() > getBindingAdapterPosition()) {
                        if (listener != null) {
                            listener.onImageSelected((WallpaperApiItem.ListImages) images.get(getBindingAdapterPosition()));
                        }
                    }
                }
            });
            AppSettings.getInstance().isDarkMode();
        }
    }
}
