/*
 * Lists locales, each titled with its language name written in that same language. The one equal
 * to the device locale is marked with a check, and the last row has no divider. Callers fill the
 * list through `getLocales` and notify the adapter. Tapping a row passes its `Locale` to the
 * listener.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;

import app.ui.binding.LanguageItemBinding;
import common.DeviceInfo;
import app.core.BaseApplication;
import app.launcher.util.AppSettings;

import java.util.ArrayList;
import java.util.Locale;

public class LocaleAdapter extends RecyclerView.Adapter<LocaleAdapter.LocaleViewHolder> {

    /**
     * Starts empty and is filled only through the list returned by `getLocales`.
     */
    private ArrayList locales = new ArrayList();

    private LocaleSelectionListener listener;

    public ArrayList getLocales() {
        return this.locales;
    }

    public interface LocaleSelectionListener {
        void onLocaleSelected(Locale locale);
    }

    public void setListener(LocaleSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public LocaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  new LocaleViewHolder(LanguageItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));

    }

    @Override
    public void onBindViewHolder(LocaleViewHolder holder, int position) {
        LocaleAdapter.LocaleViewHolder viewHolder = (LocaleAdapter.LocaleViewHolder) holder;
        Locale item = (Locale) this.locales.get(position);
        // Naming the language in its own locale shows, for example, French as "français" whatever
        // the device language is.
        viewHolder.binding.titleText.setText(item.getDisplayLanguage(item));
        // `Locale.equals` compares language, country and variant, so a plain "en" entry is not
        // checked when the device locale is "en_US".
        if (item.equals(DeviceInfo.getInstance().getLocale())) {
            viewHolder.binding.checkIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.checkIcon.setVisibility(View.GONE);
        }
        // Only the final row drops its divider. The `else` branch restores the divider when a
        // recycled last-row holder is reused higher up the list.
        if (position == this.locales.size() - 1) {
            viewHolder.binding.divider.setVisibility(View.GONE);

        } else {
            viewHolder.binding.divider.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public int getItemCount() {
        return this.locales.size();

    }

    class LocaleViewHolder extends RecyclerView.ViewHolder {
        private LanguageItemBinding binding;
        public LocaleViewHolder(@NonNull LanguageItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            binding.getRoot().setOnClickListener(this::onItemClick);
            // In dark mode the divider colour is set once, when the holder is created.
            if (AppSettings.getInstance().isDarkMode()) {
                binding.divider.setBackgroundColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.white10));
            }
        }


        private void onItemClick(View view) {
            // Rejects -1 (holder not bound) and stale positions past the list end before reading
            // the locale.
            if (getBindingAdapterPosition() >= 0 && locales.size() > getBindingAdapterPosition()) {
                if (listener != null) {
                    listener.onLocaleSelected((Locale) locales.get(getBindingAdapterPosition()));
                }
            }
        }
    }
}
