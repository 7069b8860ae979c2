/*
 * Shows one app cell: binds the app and its label, and highlights the icon background only for the
 * first slot outside search mode. The highlight drawable depends on whether the application
 * reports custom icons.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.App;
import com.launcher.launcher2022.R;

import app.ui.binding.SearchAppItemBinding;

public class SHAppsItem  extends FrameLayout {
    private SearchAppItemBinding binding;

    public SHAppsItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        binding = SearchAppItemBinding.inflate((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }


    public void bindApp(App app, boolean searchMode, int position){
        binding.appItemView.setApp(app);
        binding.labelText.setText(app.getLabel());

        // For example, setApps(list, false) gives slot 0 the highlight. Every other case clears
        // the background, which matters because the same cell is rebound to different apps and
        // positions.
        if (!searchMode && position == 0){
            // hasCustomIcons picks which of the two highlight drawables is used.
            if (Application.getInstance2().hasCustomIcons()){
                binding.iconLayout.setBackgroundResource(R.drawable.home_search_app_open_bg_ios);
            } else {
                binding.iconLayout.setBackgroundResource(R.drawable.home_search_app_open_bg_android);
            }
        } else {
            binding.iconLayout.setBackground(null);
        }
    }
}
