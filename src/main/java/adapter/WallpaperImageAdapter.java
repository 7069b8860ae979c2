/*
 * Follows the same flow as a single-callback thumbnail list: ListImages elements go in, their
 * small image is loaded with Glide into a see-all item layout, and the tapped element is passed to
 * an ImageSelectListener. The images list starts empty and is shared through getImages, so callers
 * fill it there and then notify the adapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.WallpaperApiItem;
import com.bumptech.glide.Glide;

import app.ui.binding.WallpaperChildSeeAllItemBinding;

import app.launcher.util.AppSettings;

import java.util.ArrayList;

public class WallpaperImageAdapter extends RecyclerView.Adapter<WallpaperImageAdapter.ImageViewHolder> {

    /**
     * The callback receives the tapped image object itself, not its position.
     */
    public interface ImageSelectListener {
        public void onImageSelected(WallpaperApiItem.ListImages data);
    }

    private Context context;
    private ArrayList images = new ArrayList();
    private ImageSelectListener listener;

    public WallpaperImageAdapter(Context context, ImageSelectListener listener) {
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
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Every element must be a WallpaperApiItem.ListImages; any other type fails here with a
        // ClassCastException.
        WallpaperApiItem.ListImages data = (WallpaperApiItem.ListImages) images.get(position);
        Glide.with(context)
                .load(data.getSmall())
                .into(holder.binding.ivPreview);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WallpaperChildSeeAllItemBinding binding = WallpaperChildSeeAllItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageViewHolder(binding);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder{
        private WallpaperChildSeeAllItemBinding binding;

        public ImageViewHolder(@NonNull WallpaperChildSeeAllItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The click listener is set once per holder and reads the current position on each
            // tap, so it stays correct after the row is rebound to another item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking for -1 and for the list's end stops a tap on an unbound or
                    // just-removed row from reaching get, which would throw
                    // IndexOutOfBoundsException.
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
