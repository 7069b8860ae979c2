/*
 * Renders one lock-screen wallpaper preview card, or an add-new card when no item is set, with the
 * current clock and date drawn over it. onTouchEvent turns each gesture into either a tap, which
 * reports onWallpaperSelected, or a vertical swipe of the content frame, which reports
 * onWallpaperDeleted after an upward swipe of at least 104 dp. Both callbacks go to the listener
 * set through setAdapterViewPagerLSCustomListener and are skipped when it is null.
 */
package app.ui.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.model.WallpaperDBItem;
import com.launcher.launcher2022.R;

import app.ui.binding.DemoLsItemBinding;

import app.launcher.util.AppActions;
import app.launcher.util.AppSettings;
import app.launcher.util.WallpaperStyles;

import common.DateFormatter;
import common.Logger;

public class WallpaperItemView extends FrameLayout {

    private DemoLsItemBinding binding;

    private float downX;
    private float downY;
    /**
     * Set once movement passes 36 px on either axis, and stays set until the next ACTION_DOWN, so
     * moving back does not turn the gesture into a tap.
     */
    private boolean dragging = false;
    private WallpaperDBItem wallpaperItem;

    private adapter.WallpaperDbPagerAdapter.WallpaperListener listener;

    public WallpaperItemView(Context context) {
        super(context);
        setupViews();
    }

    private void setupViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DemoLsItemBinding.inflate(inflater);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);
        // The clock and date texts are set once, at inflation.
        binding.header.tvDate.setTextSize(12);
        binding.header.tvTime.setTextSize(48);
        binding.header.tvTime.setText(AppSettings.getInstance().getClockTime());
        binding.header.tvDate.setText(AppSettings.getInstance().getDateSummary());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.logVerbose("onTouchEvent " + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used so that the frame's own translation does not
                // shift the measured offset.
                downY = event.getRawY();
                downX = event.getRawX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Device-style wallpapers and the add-new card never move; other items follow the
                // finger up or down.
                if (wallpaperItem != null && wallpaperItem.getLsWallpaperStyle() != WallpaperStyles.Style.DEVICE) {
                    binding.contentFrame.setTranslationY(event.getRawY() - downY);
                }

                if (!dragging) {
                    int dx = (int) (event.getRawX() - downX);
                    int dy = (int) (event.getRawY() - downY);

                    // For example, a move of 40 px sideways and 5 px down marks the gesture as a
                    // drag, so the release is not a tap.
                    if (Math.abs(dx) > 36.0F || Math.abs(dy) > 36.0F) {
                        dragging = true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // only a real release counts as a click
                if (!dragging && event.getAction() == MotionEvent.ACTION_UP) {
                    int dx = (int) (event.getRawX() - downX);
                    int dy = (int) (event.getRawY() - downY);

                    if (Math.abs(dx) < 36.0F && Math.abs(dy) < 36.0F) {
                        if (listener != null) {
                            Logger.logDebug("onClick " + wallpaperItem);
                            listener.onWallpaperSelected(wallpaperItem);
                        }
                    }
                }
                // swipe far enough up removes the item, otherwise snap back
                if (binding.contentFrame.getTranslationY() != 0) {
                    // At a density of 3.0, the threshold is 312 px. A 1200 px tall frame dragged
                    // up 400 px animates to -1500 px (its height plus 100 dp) and then reports
                    // deletion. A downward drag is positive and always snaps back.
                    if (binding.contentFrame.getTranslationY() <= -DateFormatter.convertDpToPixel(getContext(), 104)) {
                        binding.contentFrame.animate().translationY(-binding.contentFrame.getHeight() - DateFormatter.convertDpToPixel(getContext(), 100)).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (listener != null) listener.onWallpaperDeleted(wallpaperItem);
                            }
                        }).start();
                    } else {
                        // Clearing the listener stops a listener left by an earlier delete
                        // animation on the same animator from firing when this snap-back ends.
                        binding.contentFrame.animate().translationY(0).setListener(null).start();
                    }
                }
                break;
        }
        // Always consumes the event so that this view receives the whole gesture.
        return true;
    }

    public void setAdapterViewPagerLSCustomListener(adapter.WallpaperDbPagerAdapter.WallpaperListener listener) {
        this.listener = listener;
    }

    public void setWallpaperDBItem(WallpaperDBItem wallpaperDBItem) {
        wallpaperItem = wallpaperDBItem;
        if (wallpaperDBItem != null) {
            binding.background.setImageBitmap(AppActions.getWallpaperBitmap(getContext(), wallpaperDBItem));

            // Picks the caption from the style; a style not listed here leaves the previous
            // caption.
            switch (wallpaperDBItem.getLsWallpaperStyle()) {
                case SINGLE:
                    binding.typeText.setText(R.string.ls_wallpaper_single_photo);
                    break;
                case SHUFFLE:
                    binding.typeText.setText(R.string.ls_wallpaper_shuffle_title);
                    break;
                case DEVICE:
                    binding.typeText.setText(R.string.ls_wallpaper_device_title);
                    break;
            }
            // Existing items hide the add button; only the null case shows it.
            binding.addButton.setVisibility(GONE);
        } else {
            binding.typeText.setText(R.string.add_new);
            binding.background.setImageResource(R.drawable.ls_bg_add);
            binding.addButton.setVisibility(VISIBLE);
        }
    }
}
