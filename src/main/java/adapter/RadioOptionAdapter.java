/*
 * Offers the entries of ItemState.items as a single-choice list, and the checked row is the index
 * that AppSettings stores as the desktop effect. Choosing a row saves its index, passes its value
 * to the listener and redraws all rows, so only the new row stays checked. Both the rows and the
 * selection are read from the static array and the settings, not held by the adapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TransformerItemBinding;
import app.launcher.util.AppSettings;
import app.launcher.util.ItemState;

public class RadioOptionAdapter extends RecyclerView.Adapter {
    private Context context;
    private RadioOptionListener listener;

    class RadioOptionViewHolder extends RecyclerView.ViewHolder {
        private TransformerItemBinding binding;

        public RadioOptionViewHolder(TransformerItemBinding transformerItemBinding) {
            super(transformerItemBinding.getRoot());
            this.binding = transformerItemBinding;
            transformerItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getBindingAdapterPosition() >= 0 && ItemState.items.length > getBindingAdapterPosition()) {
                        if (listener != null) {
                            // The listener gets the value on every row tap, even when the row is
                            // already selected.
                            listener.onOptionSelected(ItemState.items[getBindingAdapterPosition()].getValue());
                        }
                        // Only an unchecked row saves the new index and refreshes. The refresh
                        // unchecks the previously selected row through onBindViewHolder.
                        if (!binding.checkBox.isChecked()) {
                            CompoundButton checkBox = binding.checkBox;
                            checkBox.setChecked(!checkBox.isChecked());
                            AppSettings.getInstance().setEffectDesktop(getBindingAdapterPosition());
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            transformerItemBinding.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // CompoundButton toggles its checked state before this listener runs, so
                    // isChecked here is already the new state.
                    if (getBindingAdapterPosition() >= 0 && ItemState.items.length > getBindingAdapterPosition()) {
                        // Unchecked now means a selected box was tapped. It is checked again so
                        // the selection can't be cleared, and the saved setting stays as it was.
                        if (!binding.checkBox.isChecked()) {
                            binding.checkBox.setChecked(true);
                            if (listener != null) {
                                listener.onOptionSelected(ItemState.items[getBindingAdapterPosition()].getValue());
                            }
                        } else {
                            // Checked now means a new option was picked. Its index is saved and
                            // all rows are bound again so the old one unchecks.
                            AppSettings.getInstance().setEffectDesktop(getBindingAdapterPosition());
                            if (listener != null) {
                                listener.onOptionSelected(ItemState.items[getBindingAdapterPosition()].getValue());
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    public RadioOptionAdapter(Context context, RadioOptionListener radioOptionListener) {
        this.context = context;
        this.listener = radioOptionListener;
    }

    @Override
    public int getItemCount() {
        return ItemState.items.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RadioOptionViewHolder radioOptionViewHolder = (RadioOptionViewHolder) viewHolder;
        radioOptionViewHolder.binding.nameText.setText(ItemState.items[i].getTitle());
        // The saved setting is an index into ItemState.items, not the option's value.
        if (AppSettings.getInstance().getEffectDesktop() == i) {
            radioOptionViewHolder.binding.checkBox.setChecked(true);
        } else {
            radioOptionViewHolder.binding.checkBox.setChecked(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RadioOptionViewHolder(TransformerItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
