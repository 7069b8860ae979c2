/*
 * Help overlay that inflates a help card at full width and content height, inset 12 dp at the
 * sides and 36 dp from the top, and shows the app name in quotes as step text. A tap on the view
 * starts OverlayService with the remove action.
 */
package app.ui.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.service.OverlayService;

import app.ui.binding.FloatingViewHelpBinding;

import util.DisplayUtils;

public class HintView extends FrameLayout {

    private FloatingViewHelpBinding binding;

    public HintView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = FloatingViewHelpBinding.inflate(layoutInflater);

        LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins are set in pixels, so each dp value is converted for this context first.
        layoutParams.setMargins(DisplayUtils.dpToPx(getContext(), 12), DisplayUtils.dpToPx(getContext(), 36), DisplayUtils.dpToPx(getContext(), 12), 0);
        addView(binding.getRoot(), layoutParams);

        binding.tvStep1Ext.setText("\"" + getContext().getString(R.string.app_name) + "\"");
        setOnClickListener(v -> OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT"));
    }

}
