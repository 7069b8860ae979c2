/*
 * Shows one selectable theme card with a preview image, a label in the item's typeface and a check
 * icon. The host supplies the item through the constructor or setItem. It then switches the card
 * between its selected and unselected look with applySelected and applyUnselected. The binding is
 * inflated once and kept, so these calls act on the same views even after the fragment's view is
 * recreated. The fullscreen flag chooses which pair of preview drawables each method uses.
 */
package app.picker;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.launcher.util.AppSettings;
import app.ui.binding.SelectThemeItemBinding;

import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.model.SelectThemeItem;
import com.launcher.launcher2022.R;

import common.Logger;

public class ThemeItemFragment extends Fragment {
    private SelectThemeItemBinding binding;
    private SelectThemeItem item;
    /**
     * Read once when the fragment is constructed. setFullscreen can change it later, but the shown
     * image only follows on the next bind or apply call.
     */
    private boolean fullscreen = AppSettings.getInstance().isDesktopFullscreen();

    public ThemeItemFragment() {
    }

    public ThemeItemFragment(SelectThemeItem item) {
        this.item = item;
    }

    private void openThemeActivity(View view) {
        startActivity(new Intent(getContext(), ThemeActivity.class));
    }

    private static void ignoreClick(View view) {
        //do nothing
    }

    public SelectThemeItem getItem() {
        return item;
    }

    /**
     * Always resets the check icon to unselected, even with no item, so a freshly bound card never
     * appears selected. For an item whose id is 2, the bottom bar is hidden and tapping the
     * preview opens ThemeActivity. For every other item, the bar is shown and the tap does
     * nothing.
     */
    public void bindItem() {
        binding.checkIcon.setImageResource(R.drawable.select_theme_ic_unselect);
        if (item == null) {
            return;
        }
        if (fullscreen) {
            binding.previewImage.setImageDrawable(item.getPreviewFullScreen());
        } else {
            binding.previewImage.setImageDrawable(item.getPreview());
        }

        binding.styleText.setTypeface(item.getTypeface());
        binding.styleText.setText(item.getLabel());
        if (item.getIdInt() == 2) {
            binding.bottomBar.setVisibility(View.INVISIBLE);
            binding.previewImage.setOnClickListener((view) -> openThemeActivity(view));
        } else {
            binding.bottomBar.setVisibility(View.VISIBLE);
            binding.previewImage.setOnClickListener((view) -> ThemeItemFragment.ignoreClick(view));
        }
    }

    /**
     * If called before onCreateView, binding is null, so the exception is logged rather than
     * thrown.
     */
    public void applySelected() {
        try {
            if (fullscreen) {
                binding.previewImage.setImageDrawable(item.getPreviewSelectedFullScreen());
            } else {
                binding.previewImage.setImageDrawable(item.getPreviewSelected());
            }
            binding.checkIcon.setImageResource(R.drawable.select_theme_ic_selected);
        } catch (Exception e) {
            Logger.error("select theme", e);
        }
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        Logger.log("setFullscreen " + this.fullscreen);
    }

    public void setItem(SelectThemeItem item) {
        this.item = item;
    }

    /**
     * Restores the same drawables bindItem shows, so a deselected card looks like a freshly bound
     * one.
     */
    public void applyUnselected() {
        try {
            if (fullscreen) {
                binding.previewImage.setImageDrawable(item.getPreviewFullScreen());
            } else {
                binding.previewImage.setImageDrawable(item.getPreview());
            }
            binding.checkIcon.setImageResource(R.drawable.select_theme_ic_unselect);
        } catch (Exception e) {
            Logger.error("unSelect theme", e);
        }
    }

    private FrameLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The kept binding root is still a child of the previous wrapper. Emptying that wrapper
        // lets the same root be added to the new one, since a view can have only one parent.
        if (this.container != null) {
            this.container.removeAllViews();
            this.container = null;
        }

        this.container = new FrameLayout(getActivity());

        if (null == binding) {
            binding = SelectThemeItemBinding.inflate(inflater, container, false);
            bindItem();
        }
        this.container.addView(binding.getRoot());
        return this.container;
    }
}
