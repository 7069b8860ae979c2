/*
 * Lists widget groups for choosing, optionally preceded by one header row with three fixed
 * actions. View type 0 is the header and type 1 a widget row; with the header present every
 * adapter position is one above the list index, and binding and click handling both undo that
 * offset. Widget rows show the icon of their group's first provider and the group label; taps
 * report the group, while header actions report which of the three was tapped.
 */
package adapter;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemWidgetChooseDefaultBinding;
import app.ui.binding.WidgetChooseBinding;
import com.ralrefen.openlauncher.model.WidgetChooseItem;
import common.Logger;

import java.util.ArrayList;

public class WidgetChooseAdapter extends RecyclerView.Adapter {
    private ArrayList<WidgetChooseItem> items = new ArrayList<>();
    private Context context;
    private WidgetChooseListener listener;
    /**
     * False by default, so a header row is shown; setNoHeader does not notify, so a change takes
     * effect on the next refresh.
     */
    private boolean noHeader = false;

    public WidgetChooseAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<WidgetChooseItem> getItems() {
        return items;
    }

    public void setNoHeader(boolean noHeader) {
        this.noHeader = noHeader;
    }

    public void setListener(WidgetChooseListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: 5 items give 6 rows with the header and 5 without.
        if (noHeader) {
            return items.size();
        } else {
            return items.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without the header every row is a widget row; with it only position 0 is the header.
        if (noHeader) {
            return 1;
        } else {
            return position == 0 ? 0 : 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            int viewType = getItemViewType(position);
            // Header rows get no binding because their content is fixed.
            if (viewType != 0) {
                WidgetViewHolder viewHolder = (WidgetViewHolder) holder;
                // with a header, adapter position 0 is the header row
                if (!noHeader) {
                    position--;
                }
                // After the shift, position 0 is the first widget row and its top line is hidden;
                // for example, with the header, adapter position 1 maps to item 0 with the line
                // hidden, and position 2 maps to item 1 with it shown.
                if (position == 0) {
                    viewHolder.binding.headerLine.setVisibility(View.GONE);
                } else {
                    viewHolder.binding.headerLine.setVisibility(View.VISIBLE);
                }
                // Only the first entry of the item's list supplies the icon, with 320 passed as
                // the density argument; an empty list or another element type throws and lands in
                // the catch below.
                AppWidgetProviderInfo info = (AppWidgetProviderInfo) items.get(position).getList().get(0);
                Drawable icon = info.loadIcon(context, 320);
                viewHolder.binding.icon.setImageDrawable(icon);
                viewHolder.binding.label.setText(items.get(position).getLabel());
            }
        } catch (Exception e) {
            // The failure is logged and swallowed, so the row keeps whatever its recycled holder
            // showed before.
            Logger.error("onBindViewHolder WidgetChooseAdapter", e);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup itemView, int viewType) {
        if (viewType == 0) {
            return new WidgetHeaderViewHolder(ItemWidgetChooseDefaultBinding.inflate(LayoutInflater.from(itemView.getContext()), itemView, false));
        } else {
            return new WidgetViewHolder(WidgetChooseBinding.inflate(LayoutInflater.from(itemView.getContext()), itemView, false));
        }
    }

    class WidgetHeaderViewHolder extends RecyclerView.ViewHolder {
        private ItemWidgetChooseDefaultBinding binding;

        public WidgetHeaderViewHolder(ItemWidgetChooseDefaultBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
            // The empty listener on the header root takes taps that miss the three action layouts,
            // so they do nothing.
            this.binding.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Each action layout maps to one listener method in order: first, second, third.
            this.binding.weatherLayout.setOnClickListener(v -> onActionOneClick(v));
            this.binding.batteryLayout.setOnClickListener(v -> onActionTwoClick(v));
            this.binding.photoLayout.setOnClickListener(v -> onActionThreeClick(v));
        }

        private void onActionOneClick(View v) {
            if (listener != null)
                listener.onFirstAction();
        }

        private void onActionTwoClick(View v) {
            if (listener != null)
                listener.onSecondAction();
        }

        private void onActionThreeClick(View v) {
            if (listener != null)
                listener.onThirdAction();
        }
    }

    class WidgetViewHolder extends RecyclerView.ViewHolder {
        private WidgetChooseBinding binding;

        public WidgetViewHolder(WidgetChooseBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
            this.binding.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (noHeader) {
                        // Without the header, the position is the list index and needs only the
                        // range checks.
                        if (getBindingAdapterPosition() < 0) {
                            return;
                        }
                        if (items.size() <= getBindingAdapterPosition()) {
                            return;
                        }
                        if (listener != null) listener.onWidgetChosen(items.get(getBindingAdapterPosition()));
                    } else {
                        // With the header, position 0 or -1 is not a widget row, and the list
                        // index is the position minus one; for example, a tap at position 3
                        // reports item 2.
                        if (getBindingAdapterPosition() <= 0) {
                            return;
                        }
                        if (items.size() <= getBindingAdapterPosition() - 1) {
                            return;
                        }
                        if (listener != null) listener.onWidgetChosen(items.get(getBindingAdapterPosition() - 1));
                    }
                }
            });
        }
    }
}
