/*
 * Inflates a step-by-step help card shown as an overlay and fills in its step texts for one of
 * three guides chosen by setUp. Tapping anywhere on the card asks OverlayService to remove all of
 * its extra overlay views.
 */
package app.ui.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.service.OverlayService;

import app.ui.binding.HelpExtBinding;

public class DefaultLauncherGuideView extends FrameLayout {
    private HelpExtBinding binding;

    public DefaultLauncherGuideView(Context context) {
        super(context);
        setupViews();
    }

    private void setupViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = HelpExtBinding.inflate(inflater);
        // The card is full width but only as tall as its inflated content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), layoutParams);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
            }
        });
    }

    /**
     * Mode 1 rewrites only step 2, mode 2 rewrites steps 1 and 2 and hides step 3, and mode 3
     * rewrites all three steps. Any other mode keeps the layout's own texts. The literal xxxxxx in
     * each template is replaced with the app name.
     */
    public void setUp(int mode) {
        if (mode == 1) {
            binding.step2Text.setText(getContext().getString(com.launcher.launcher2022.R.string.request_default_1_step2).replace("xxxxxx", getContext().getString(R.string.app_name)));
        } else if (mode == 2) {
            binding.step1Text.setText(getContext().getString(com.launcher.launcher2022.R.string.request_default_2_step1).replace("xxxxxx", getContext().getString(R.string.app_name)));
            binding.step2Text.setText(getContext().getString(com.launcher.launcher2022.R.string.request_default_2_step2));
            binding.step3Text.setVisibility(View.GONE);
        } else if (mode == 3) {
            binding.step1Text.setText(getContext().getString(com.launcher.launcher2022.R.string.accessibility_enable_step1).replace("xxxxxx", getContext().getString(R.string.app_name)));
            binding.step2Text.setText(getContext().getString(com.launcher.launcher2022.R.string.accessibility_enable_step2).replace("xxxxxx", getContext().getString(R.string.app_name)));
            binding.step3Text.setText(getContext().getString(com.launcher.launcher2022.R.string.accessibility_enable_step3));
        }
    }
}
