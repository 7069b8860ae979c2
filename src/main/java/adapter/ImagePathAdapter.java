/*
 * Shows image thumbnails from a list of path strings, loaded with Glide. Callers fill the public
 * imagePaths list directly, so they must also notify the adapter after changing it.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseApplication;
import app.ui.binding.WidgetCategoryItemBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImagePathAdapter extends RecyclerView.Adapter {
    /**
     * Each string is passed to Glide's load as it stands, one thumbnail per entry.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    public ImagePathAdapter() {
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ImageViewHolder(WidgetCategoryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private WidgetCategoryItemBinding binding;

        public ImageViewHolder(WidgetCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;

            this.binding.getRoot().setOnClickListener(v -> {
                if (imagePaths.size()<=getBindingAdapterPosition())return;
                int pos = getBindingAdapterPosition();
            });
        }
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder=(ImageViewHolder)holder;
        // Glide is tied to the application rather than to an activity or view, so loads do not
        // follow a screen's lifecycle; into replaces any earlier request on the recycled image
        // view.
        Glide.with(BaseApplication.getInstance()).load(imagePaths.get(position)).into(viewHolder.binding.ivThumb);
    }

}
