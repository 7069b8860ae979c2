/*
 * Displays a notification card in an overlay, with the icon, title and message set through
 * setContent. The static pendingIntent is the card's action. Tapping the card item removes all
 * overlay views, starts that intent if some activity can handle it, clears it and hides the
 * control center panel. Tapping elsewhere only removes the overlays and drops the intent.
 */
package app.ui.overlay;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.service.OverlayService;
import com.launcher.launcher2022.R;

import app.ui.binding.NotificationBinding;
import app.controlcenter.ControlCenterView;

import common.Logger;

public class FloatingNotificationView extends FrameLayout {
    /**
     * Static and shared by all instances; it must be set before the user taps, and either tap path
     * clears it.
     */
    public static Intent pendingIntent;

    private NotificationBinding binding;

    public FloatingNotificationView(Context context) {
        super(context);
        setupViews();
    }

    private void setupViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = NotificationBinding.inflate(inflater);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), layoutParams);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
                pendingIntent = null;
            }
        });

        binding.getRoot().findViewById(R.id.floating_view_notification_item).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
                if (pendingIntent != null) {
                    // The launch is skipped when no activity resolves the intent, which avoids
                    // ActivityNotFoundException, but the intent is still cleared below.
                    if (pendingIntent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(pendingIntent);
                    }
                    pendingIntent = null;
                }

                // Guarded because the service instance and its control center may not exist.
                if (OverlayService.overlayService != null) {
                    ControlCenterView cc = OverlayService.overlayService.controlCenter;
                    if (cc != null) cc.setPanelVisible(false);
                }
            }
        });
    }

    public void setContent(int iconRes, String title, String message) {
        try {
            binding.iconImage.setImageResource(iconRes);
            binding.titleText.setText(title);
            binding.messageText.setText(message);
        } catch (Exception e) {
            Logger.logError("setContent", e);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        try {
            // Reapplies full-screen mode on every focus change; any failure is ignored.
            Home.fullScreen(this);
        } catch (Exception ignored) {
        }
    }
}
