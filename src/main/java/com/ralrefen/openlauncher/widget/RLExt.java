/*
 * Records the system window's bottom inset in DeviceInfo and, when that inset is positive, moves
 * tagged children clear of it. Each child's tag string picks how it is adjusted: padding, height
 * or bottom margin. Untagged children and unknown tags are left alone.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.launcher.launcher2022.R;

import app.launcher.util.AppSettings;

import common.DateFormatter;
import common.DeviceInfo;

public class RLExt extends RelativeLayout {

    public RLExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // The inset is stored even when it is zero, so DeviceInfo always holds the latest value.
        DeviceInfo.getInstance().setBottomInset(insets.getSystemWindowInsetBottom());
        // With a zero inset, no child is touched, so values set by an earlier, larger inset
        // remain.
        if (insets.getSystemWindowInsetBottom() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).getTag() != null) {
                    if (!getChildAt(i).getTag().equals("bottom")) {
                        if (getChildAt(i).getTag().equals("bottomPadding")) {
                            // Replaces all of the child's padding, leaving only bottom padding
                            // equal to the inset.
                            getChildAt(i).setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
                        } else if (getChildAt(i).getTag().equals("navigation")) {
                            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) getChildAt(i).getLayoutParams();
                            // A "navigation" child becomes exactly as tall as the inset.
                            rl.height = insets.getSystemWindowInsetBottom();
                            getChildAt(i).setLayoutParams(rl);
                        } else if (getChildAt(i).getTag().equals("bottomRotation")) {
                            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) getChildAt(i).getLayoutParams();
                            // The margin stacks twice the dock padding, the icon size, 16dp and
                            // the indicator bottom margin above the inset. For example, inset 48,
                            // dock padding 8, icon 56, 16dp = 32px and indicator margin 10 give 48
                            // + 16 + 56 + 32 + 10 = 162.
                            int rotationMargin = getResources().getDimensionPixelSize(R.dimen.dock_padding) * 2 + AppSettings.getInstance().getIconSize()
                                    + DateFormatter.dpToPx(getContext(), 16)
                                    + getResources().getDimensionPixelSize(R.dimen.desktop_indicator_margin_bottom);
                            rl.bottomMargin = insets.getSystemWindowInsetBottom() + rotationMargin;
                            getChildAt(i).setLayoutParams(rl);
                        }
                    } else {

                        // A "bottom" child is lifted above the inset only when the desktop is not
                        // fullscreen.
                        if (!AppSettings.getInstance().isDesktopFullscreen()) {

                            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) getChildAt(i).getLayoutParams();
                            rl.bottomMargin = insets.getSystemWindowInsetBottom();
                            getChildAt(i).setLayoutParams(rl);
                        }
                    }
                }
            }
        }
        // Passes the unchanged insets on to RelativeLayout's default handling.
        return super.onApplyWindowInsets(insets);
    }
}
