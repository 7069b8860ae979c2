/*
 * Shows preview images from a list of URL strings, loaded with Picasso, and reports the tapped
 * row's position to a PhotoPositionListener. The items list is public and starts empty, so callers
 * fill it directly and must then notify the adapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ThemePreviewItemBinding;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class WallpaperUrlAdapter extends RecyclerView.Adapter<WallpaperUrlAdapter.PhotoViewHolder> {
    private Context context;
    /**
     * Each element must be a String URL, because binding casts to String.
     */
    public ArrayList items = new ArrayList();
    private PhotoPositionListener listener;

    public interface PhotoPositionListener {
        public void onItemClick(int position);
    }

    public WallpaperUrlAdapter(Context context, PhotoPositionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ThemePreviewItemBinding binding = ThemePreviewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PhotoViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // Anything thrown while starting the load, such as a failed cast, is caught, so binding
        // carries on and the row gets no new image.
        try {
            Picasso.get().load((String) items.get(position)).into(holder.binding.previewImage);
        } catch (Exception e) {

        }
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ThemePreviewItemBinding binding;

        public PhotoViewHolder(@NonNull ThemePreviewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early for -1, which is the position of an unbound or removed holder,
                    // and for any position past the list's end.
                    if (getBindingAdapterPosition() < 0 || getBindingAdapterPosition() >= items.size()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onItemClick(getBindingAdapterPosition());
                    }
                }
            });
        }
    }
}
