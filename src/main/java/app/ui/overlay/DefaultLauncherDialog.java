/*
 * Overlay dialog asking the user to make this app the default launcher. The OK button asks
 * LauncherHelper for the current state and, for result 1 or 2, requests default status with true
 * or false; any other result does nothing. Tapping the outer container or the close icon starts
 * OverlayService with the remove action.
 */
package app.ui.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.service.OverlayService;

import app.ui.binding.FloatingViewRequestDefaultBinding;

import app.launcher.util.LauncherHelper;

public class DefaultLauncherDialog extends FrameLayout {
    private FloatingViewRequestDefaultBinding binding;

    public DefaultLauncherDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = FloatingViewRequestDefaultBinding.inflate(layoutInflater);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);

        // Any xxxxxx placeholder in the title string is replaced with the app name before display.
        binding.tvTitle.setText(getContext().getString(com.launcher.launcher2022.R.string.dialog_request_default_title)
                .replace("xxxxxx", getContext().getString(R.string.app_name)));

        binding.tvOk.setOnClickListener(v ->
                LauncherHelper.checkDefaultLauncher(getContext(), new LauncherHelper.ResultCallback() {
                    @Override
                    public void onResult(int result) {
                        if (result == 1) {
                            LauncherHelper.requestDefaultLauncher(getContext(), true);
                        } else if (result == 2) {
                            LauncherHelper.requestDefaultLauncher(getContext(), false);
                        }
                    }
                }));

        binding.container.setOnClickListener(v -> OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT"));
        // This empty listener makes the card clickable, so taps on it are handled here and do
        // nothing.
        binding.cvContent.setOnClickListener(v -> {
        });
        binding.ivClose.setOnClickListener(v -> OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT"));
    }

}
