package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.launcher.launcher2022.R;

import app.core.BaseApplication;
import app.ui.binding.WidgetCategoryItemBinding;

import java.util.ArrayList;

/**
 * Shows the background images of one widget theme, one row each. items holds the image URLs and
 * is filled directly by the caller; rows take no taps.
 */
public class WidgetBackgroundAdapter extends RecyclerView.Adapter<WidgetBackgroundAdapter.BackgroundViewHolder> {

    /**
     * A raw list, so every element must be a String URL or the cast in onBindViewHolder throws
     * ClassCastException. Callers that change it must notify the adapter themselves.
     */
    public ArrayList items = new ArrayList();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new BackgroundViewHolder(WidgetCategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position) {
        // As in the widget list, the load is tied to the application context and the placeholder
        // stays until the image arrives.
        Glide.with(BaseApplication.getInstance())
                .load((String) items.get(position))
                .apply(new RequestOptions().placeholder(R.drawable.preview_widget_thumb))
                .into(holder.binding.ivThumb);
    }

    /**
     * Keeps the binding so that a bind need not look up the image view again.
     */
    static class BackgroundViewHolder extends RecyclerView.ViewHolder {
        private final WidgetCategoryItemBinding binding;

        BackgroundViewHolder(@NonNull WidgetCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
