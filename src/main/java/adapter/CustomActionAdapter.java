/*
 * Lists named custom actions, marks with a check the row whose position equals the value
 * AppSettings.getTouchCustomAction returns for the index given at construction, and reports taps
 * by position. The check is read from AppSettings on every bind rather than held here, so after
 * the caller stores a new choice the rows must be rebound for the check to move.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.util.AppSettings;
import app.ui.binding.TouchSelectActionItemBinding;
import com.ralrefen.openlauncher.model.CustomActionItem;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

public class CustomActionAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<CustomActionItem> items = new ArrayList<>();
    private OnPositionSelectedListener listener;
    /**
     * Not a row position: it is the argument passed to AppSettings.getTouchCustomAction, whose
     * result is compared with row positions.
     */
    private int selectedIndex;

    public CustomActionAdapter(Context context, ArrayList<CustomActionItem> items, int selectedIndex) {
        this.context=context;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    public void setListener(OnPositionSelectedListener listener) {
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ActionViewHolder viewHolder=(ActionViewHolder) holder;
        CustomActionItem item=items.get(position);
        viewHolder.binding.tvName.setText(item.getName());
        // Example: if getTouchCustomAction(selectedIndex) returns 2, only the third row shows the
        // check; the null drawable clears it on recycled rows.
        if (AppSettings.getInstance().getTouchCustomAction(selectedIndex) == position) {
            viewHolder.binding.check.setImageResource(R.drawable.touch_select_custom_ic_check);
        } else {
            viewHolder.binding.check.setImageDrawable(null);
        }
        // The last row hides its divider so no line appears below the final entry.
        if (position == items.size() - 1) {
            viewHolder.binding.divider.setVisibility(View.GONE);
        } else {
            viewHolder.binding.divider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ActionViewHolder(TouchSelectActionItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
    class ActionViewHolder extends RecyclerView.ViewHolder {
        private TouchSelectActionItemBinding binding;
        public ActionViewHolder(TouchSelectActionItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition()<0)return;
                    if (items.size()<=getBindingAdapterPosition())return;
                    // The adapter does not move the check itself; it only passes the position on.
                    if (listener!=null)listener.onPositionSelected(getBindingAdapterPosition());
                }
            });
            // The dark-mode divider color is applied once when the holder is created, not on each
            // bind.
            if (AppSettings.getInstance().isDarkMode()) {
                this.binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.white10));
            }
        }
    }
}
