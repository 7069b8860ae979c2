/*
 * Shows each ColorItem category in a RecyclerView as a named CategoryFolder tile. Callers fill the
 * list through getCategories, and each holder hands the adapter's folder listener to its tile when
 * the holder is created.
 */
package com.ralrefen.openlauncher.al;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AppLibraryCategoryItemBinding;

import items.ColorItem;

import java.util.ArrayList;

import app.launcher.util.AppSettings;

public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * getCategories returns this same list, so callers add to it directly and must notify the
     * adapter themselves.
     */
    private ArrayList categories = new ArrayList();
    private Context context;
    private CategoryFolder.OnCategoryFolderListener listener;

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<ColorItem> getCategories() {
        return categories;
    }

    public void setListener(CategoryFolder.OnCategoryFolderListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder vh = (CategoryViewHolder) holder;
        ColorItem colorItem = (ColorItem) categories.get(position);
        vh.binding.tvName.setText(colorItem.getName());
        vh.binding.categoryFolder.setCategoryItem(colorItem);
        // The tile gets the dark-mode flag and is redrawn only when its flag differs from the
        // current setting, so a recycled tile picks up a theme switch without redrawing every
        // time.
        if (vh.binding.categoryFolder.darkMode != AppSettings.getInstance().isDarkMode()) {
            vh.binding.categoryFolder.darkMode = AppSettings.getInstance().isDarkMode();
            vh.binding.categoryFolder.invalidate();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppLibraryCategoryItemBinding binding = AppLibraryCategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(binding);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        private AppLibraryCategoryItemBinding binding;

        public CategoryViewHolder(AppLibraryCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is read when the holder is built, so setListener must be called before
            // the RecyclerView creates holders, or those tiles get no listener.
            binding.categoryFolder.setCategoryFolderListener(listener);
            // The name colour is read once per holder, so a later label-colour change reaches only
            // new holders.
            binding.tvName.setTextColor(AppSettings.getInstance().getLabelColor());
        }
    }
}
