/*
 * Shows a full-screen help overlay in its own window through WindowManager. show adds the window
 * and schedules dismissal after 5 seconds, and a tap dismisses it sooner. dismiss hides the view
 * and removes the window.
 */
package app.ui.overlay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.ui.binding.ViewPermissionHelpBinding;

import common.Logger;

public class PermissionHelpView extends FrameLayout {

    private ViewPermissionHelpBinding binding;

    public PermissionHelpView(Context context) {
        super(context);
        setupViews();
    }

    private void setupViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ViewPermissionHelpBinding.inflate(inflater);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Target of the 5-second timer posted in show.
     */
    private void dismissDelayed() {
        dismiss();
    }

    public void dismiss() {
        setVisibility(GONE);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            try {
                // Exceptions are swallowed, so a second dismiss, for example a tap followed by the
                // timer, ends quietly after the window is already gone.
                wm.removeView(this);
            } catch (Exception ignored) {
            }
        }
    }

    public void show() {
        try {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) return;
            // Android 8.0 and later require TYPE_APPLICATION_OVERLAY for app overlay windows, and
            // older versions use TYPE_PHONE.
            WindowManager.LayoutParams wmParams = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                    new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 256, PixelFormat.TRANSLUCENT) :
                    new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.TYPE_PHONE, 256, PixelFormat.TRANSLUCENT);

            wm.addView(this, wmParams);
            // This is scheduled only after addView succeeds, because a failing addView jumps
            // straight to the catch.
            postDelayed(this::dismissDelayed, 5000);
        } catch (Exception e) {
            Logger.logError("show permission help", e);
        }
    }
}
