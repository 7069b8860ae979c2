/*
 * Overlay view that inflates the transformer demo layout and adds its root to fill itself. Beyond
 * holding that binding it has no behavior of its own.
 */
package app.ui.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.TransformerDemoBinding;

public class ContentView extends FrameLayout {
    private TransformerDemoBinding binding;

    public ContentView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = TransformerDemoBinding.inflate(layoutInflater);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);
    }

}
