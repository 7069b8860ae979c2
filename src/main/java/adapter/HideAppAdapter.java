/*
 * Shows a grid of apps the user can mark for hiding, working on the list passed to the
 * constructor. A row whose item state is Gone is drawn with a check mark and a selection
 * background, and a tap flips the item between Gone and visible and then rebinds just that row.
 * Each holder sizes its icon and check mark from the icon size in AppSettings once, when it is
 * created. State changes are made on the shared HideAppItem objects, so the caller's list holds
 * the selections.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.util.ItemState;
import app.ui.binding.HideAppSelectItemBinding;

import com.ralrefen.openlauncher.model.HideAppItem;
import com.ralrefen.openlauncher.model.Item;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

import app.launcher.util.AppSettings;
import common.Logger;

public class HideAppAdapter extends RecyclerView.Adapter {
    private ArrayList<HideAppItem> hideItems;
    private Context context;

    /**
     * The list is kept by reference; changes made to it elsewhere show only after a notify call.
     */
    public HideAppAdapter(Context context, ArrayList<HideAppItem> hideItems) {
        this.hideItems = hideItems;
        this.context = context;
    }

    @Override
    public HideAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HideAppViewHolder(
                HideAppSelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    @Override
    public int getItemCount() {
        return hideItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HideAppViewHolder viewHolder1 = (HideAppViewHolder) holder;
        HideAppItem item = hideItems.get(position);

        Item itm = item.getItem();

        // An item with no wrapped Item is not bound at all.
        if (itm == null) {
            return;
        }

        viewHolder1.binding.icon.setImageDrawable(itm.getIconIT());
        viewHolder1.binding.label.setText(itm.getLabel());


        try {
            // Gone means marked to hide, so the check is shown and the icon gets the selection
            // background; any other state hides both.
            if (item.getCurrentState() == ItemState.HomeItemState.Gone) {
                viewHolder1.binding.check.setVisibility(View.VISIBLE);
                viewHolder1.binding.icon.setBackgroundResource(R.drawable.hide_app_select_bg);
            } else {
                viewHolder1.binding.check.setVisibility(View.GONE);
                viewHolder1.binding.icon.setBackground(null);
            }
        } catch (Exception e) {
            Logger.error("onBindViewHolder", e);
        }

    }

    class HideAppViewHolder extends RecyclerView.ViewHolder {
        private HideAppSelectItemBinding binding;

        public HideAppViewHolder(HideAppSelectItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -1 means the row is being removed or has not been laid out yet.
                    if (getBindingAdapterPosition() < 0) {
                        return;
                    }

                    if (getBindingAdapterPosition() < hideItems.size()) {
                        HideAppItem item = hideItems.get(getBindingAdapterPosition());
                        try {
                            // A Gone item is made visible through changeToVisible, while any other
                            // state is set to Gone directly.
                            if (item.getCurrentState() == ItemState.HomeItemState.Gone) {
                                item.changeToVisible();
                            } else {
                                item.setCurrentState(ItemState.HomeItemState.Gone);
                            }
                        } catch (Exception e) {
                            Logger.error("AppSearchViewHolder", e);
                        }
                        // Rebinds only the tapped row so its check mark follows the new state;
                        // this runs even if the toggle threw.
                        getOuter().notifyItemChanged(getBindingAdapterPosition());
                    }
                }
            });


            try {
                // The casts assume the icon and check sit in a RelativeLayout; any failure is
                // logged, and the views keep their layout sizes.
                RelativeLayout.LayoutParams icoLayoutParam =
                        (RelativeLayout.LayoutParams) binding.icon.getLayoutParams();
                icoLayoutParam.width = AppSettings.getInstance().getIconSize();
                icoLayoutParam.height = AppSettings.getInstance().getIconSize();
                binding.icon.setLayoutParams(icoLayoutParam);

                RelativeLayout.LayoutParams chkLayoutParam =
                        (RelativeLayout.LayoutParams) binding.check.getLayoutParams();
                // The check is the icon size divided by 2.5: a 120 px icon gives a 48 px check,
                // and the cast to int drops any fraction.
                chkLayoutParam.width = (int) ((float) AppSettings.getInstance().getIconSize() / 2.5f);
                chkLayoutParam.height = (int) ((float) AppSettings.getInstance().getIconSize() / 2.5f);

                binding.check.setLayoutParams(chkLayoutParam);
            } catch (Exception e) {
                Logger.error("AppSearchViewHolder 1", e);
            }

        }

        /**
         * Gives the click listener the enclosing adapter, since this inside the anonymous class
         * refers to the listener.
         */
        final HideAppAdapter getOuter() {
            return HideAppAdapter.this;
        }
    }

}
