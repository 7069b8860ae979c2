/*
 * Shows a widget provider's preview image and label. setProviderInfo may be called before or after
 * the view exists. updatePreview does nothing until both binding and context are present, and
 * onCreateView applies the stored provider when it first inflates the binding.
 */
package app.picker;

import android.appwidget.AppWidgetProviderInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.ui.binding.WidgetPreviewBinding;

public class WidgetPreviewFragment extends Fragment {
    private WidgetPreviewBinding binding;
    private AppWidgetProviderInfo providerInfo;

    private void updatePreview() {
        if (providerInfo != null && binding != null && getContext() != null) {
            // 640 is the density passed to loadPreviewImage. A provider with no preview image
            // falls back to its icon at the same density.
            Drawable preview = providerInfo.loadPreviewImage(getContext(), 640);
            if (preview != null) {
                binding.ivPreview.setImageDrawable(preview);
            } else {
                binding.ivPreview.setImageDrawable(providerInfo.loadIcon(getContext(), 640));
            }
            binding.tvLabel.setText(providerInfo.loadLabel(getContext().getPackageManager()));
        }
    }

    private void refreshView() {
        updatePreview();
    }

    public void setProviderInfo(AppWidgetProviderInfo providerInfo) {
        this.providerInfo = providerInfo;
        updatePreview();
    }

    private FrameLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Emptying the previous wrapper frees the kept binding root so it can be added to the new
        // one.
        if (this.container != null) {
            this.container.removeAllViews();
            this.container = null;
        }

        this.container = new FrameLayout(getActivity());

        if (null == binding) {
            binding = WidgetPreviewBinding.inflate(inflater, container, false);
            refreshView();
        }
        this.container.addView(binding.getRoot());
        return this.container;
    }
}
