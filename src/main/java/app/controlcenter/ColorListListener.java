package app.controlcenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.screencap.ScreenConstants;
import app.ui.binding.CenterExtAccBinding;

/**
 * The strip along the top of the screen that the accessibility service lays over other apps.
 * Pulling down from its left half brings the notification center down, from its right half the
 * control center, as ScreenConstants.processTouchCenter drives them.
 */
@SuppressLint("ViewConstructor")
public class ColorListListener extends FrameLayout {

    public ColorListListener(Context context) {
        super(context);
        // Inflated without a parent; the MATCH_PARENT params added next make the root fill the
        // strip.
        CenterExtAccBinding binding = CenterExtAccBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch handling for both halves of the strip lives in
        // ScreenConstants.processTouchCenter.
        ScreenConstants.processTouchCenter(this, event);
        // Returning true claims the gesture from ACTION_DOWN on, so the MOVE and UP events keep
        // arriving here.
        return true;
    }
}
