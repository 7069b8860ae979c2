/*
 * Lists font styles and draws each title and sample text in that style's regular typeface. The row
 * whose name matches DeviceInfo's current font gets a check, a "using" background and a green
 * title, while other rows get theme colors. A heart icon toggles the style's favorite flag in
 * DeviceInfo, and a row tap hands the style to the click listener. Favorite and current-font state
 * is read from DeviceInfo on every bind rather than kept in the adapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;

import app.ui.binding.SettingsFontsItemBinding;
import common.DeviceInfo;
import app.launcher.util.AppSettings;

import java.util.ArrayList;

public class FontStyleAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnFontClickListener listener;
    /**
     * Replaced by the constructor's list, which is held without copying.
     */
    private ArrayList<BaseTypeface.STYLE> styles = new ArrayList();

    class FontStyleViewHolder extends RecyclerView.ViewHolder {
        private SettingsFontsItemBinding binding;

        public FontStyleViewHolder(SettingsFontsItemBinding settingsFontsItemBinding) {
            super(settingsFontsItemBinding.getRoot());
            this.binding = settingsFontsItemBinding;
            settingsFontsItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Row taps need a listener, but the favorite toggle below works without one.
                    if (getBindingAdapterPosition() >= 0 && styles.size() > getBindingAdapterPosition() && listener != null) {
                        listener.onFontClick(styles.get(getBindingAdapterPosition()));
                    }
                }
            });
            binding.ivFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getBindingAdapterPosition() >= 0 && styles.size() > getBindingAdapterPosition()) {
                        // z becomes the opposite of the current favorite flag, so each tap flips
                        // it: a favorite style becomes a non-favorite, and the other way round.
                        boolean z = false;
                        if (!DeviceInfo.getInstance().isFavoriteFont(styles.get(getBindingAdapterPosition()).name())) {
                            z = true;
                        }
                        DeviceInfo.getInstance().setFavoriteFont(styles.get(getBindingAdapterPosition()).name(), z);
                        // Binding every row again makes each heart reread its flag from
                        // DeviceInfo.
                        notifyDataSetChanged();
                    }
                }
            });
            // Only the heart tint is set here, and it is never reset on bind.
            if (AppSettings.getInstance().isDarkMode()) {
                settingsFontsItemBinding.ivFavorite.setColorFilter(ContextCompat.getColor(context, R.color.Dark_TextColor));
            }
        }
    }

    public FontStyleAdapter(Context context, ArrayList<BaseTypeface.STYLE> arrayList, OnFontClickListener fontStyleListener) {
        this.context = context;
        this.listener = fontStyleListener;
        this.styles = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.styles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FontStyleViewHolder fontStyleViewHolder = (FontStyleViewHolder) viewHolder;
        BaseTypeface.STYLE style = (BaseTypeface.STYLE) this.styles.get(i);
        fontStyleViewHolder.binding.tvTitle.setText(style.getRealName());
        fontStyleViewHolder.binding.tvTitle.setTypeface(style.getRegular());
        fontStyleViewHolder.binding.tvDemo.setTypeface(style.getRegular());
        // Favorite and current-font checks compare styles by the enum constant's name().
        if (DeviceInfo.getInstance().isFavoriteFont(style.name())) {
            fontStyleViewHolder.binding.ivFavorite.setImageResource(R.drawable.settings_fonts_ic_heart_fill);
        } else {
            fontStyleViewHolder.binding.ivFavorite.setImageResource(R.drawable.settings_fonts_ic_heart_border);
        }
        // equals is called on getCurrentFont's result, so that result must not be null here.
        if (DeviceInfo.getInstance().getCurrentFont().equals(style.name())) {
            fontStyleViewHolder.binding.ivCheck.setVisibility(View.VISIBLE);
            fontStyleViewHolder.binding.rlAll.setBackgroundResource(R.drawable.settings_fonts_item_bg_using);
            fontStyleViewHolder.binding.tvTitle.setTextColor(ContextCompat.getColor(this.context, R.color.green));
            // The early return keeps the theme background and text color below from overwriting
            // the current-font styling.
            return;
        }
        // Rows that are not the current font hide the check.
        fontStyleViewHolder.binding.ivCheck.setVisibility(View.GONE);
        // Both the dark and light branches set the background and title color, so a recycled row
        // that was the current font loses its green styling.
        if (AppSettings.getInstance().isDarkMode()) {
            fontStyleViewHolder.binding.rlAll.setBackgroundResource(R.drawable.settings_fonts_item_bg_dark);
            fontStyleViewHolder.binding.tvTitle.setTextColor(ContextCompat.getColor(this.context, R.color.Dark_TextColor));
        } else {
            fontStyleViewHolder.binding.rlAll.setBackgroundResource(R.drawable.settings_fonts_item_bg);
            fontStyleViewHolder.binding.tvTitle.setTextColor(ContextCompat.getColor(this.context, R.color.Light_TextColor));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FontStyleViewHolder(SettingsFontsItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
