/*
 * Static helpers for home-screen gestures and panels. One pair of methods loops and stops a bottom
 * hint animation. Four move methods slide the app library or the slide menu by a drag offset and,
 * through Home.instance, cross-fade the overlay background against the home content.
 * processTouchCenter turns a drag into the OverlayService notification center (left half) or
 * control center (right half). Touch state lives in static fields shared by all callers, so one
 * gesture is tracked at a time and ACTION_DOWN must come before the MOVE and UP events of the same
 * gesture.
 */
package app.screencap;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.al.AppLibrary;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.view.SlideMenuNew;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import animation.HomeAnimator;

import app.core.BaseApplication;

import common.DateFormatter;
import common.Logger;

public abstract class ScreenConstants {

    /**
     * Default duration of a fresh ValueAnimator, read once when the class loads.
     */
    public static final long animationDuration = new ValueAnimator().getDuration();

    /**
     * Both distances are converted from dp when the class loads, so BaseApplication.getInstance()
     * must already be set the first time this class is touched.
     */
    public static final float fadeDistance = DateFormatter.dpToPx(BaseApplication.getInstance(), 57);
    public static final float hiddenOffset = DateFormatter.dpToPx(BaseApplication.getInstance(), 86);

    private static float touchStartX;
    private static float touchStartY;
    private static float deltaY; // recent delta Y, negative means swipe up
    private static float maxTouchY; // last max touch y
    private static long touchStartTime; // timestamp of touch start
    private static boolean isLeftSide; // indicate user touch left or right side of screen
    private static float lastOffset = 0;

    /**
     * Starts two looping view animations: each listener restarts its own animation in
     * onAnimationEnd, so both run until clearBottomAnimation. The text is made opaque at each
     * start and transparent at each end.
     */
    public static void startBottomAnimation(Context context, final TextViewExt toSendAnimation, final View vLine) {
        try {
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.ls_bottom_line);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    vLine.startAnimation(animation);
                }
            });
            vLine.startAnimation(anim);

            final Animation anim2 = AnimationUtils.loadAnimation(context, R.anim.ls_bottom_tv);
            anim2.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    toSendAnimation.setAlpha(1f);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    toSendAnimation.setAlpha(0);
                    toSendAnimation.startAnimation(animation);
                }
            });
            toSendAnimation.startAnimation(anim2);

        } catch (Exception e) {
            Logger.error("startBottomLS", e);
        }
    }

    public static void clearBottomAnimation(TextViewExt toSendAnimation, View vLine) {
        vLine.clearAnimation();
        toSendAnimation.clearAnimation();
    }

    public static void moveAppLibrary(AppLibrary appLibrary, float offset) {
        // The first 36 px (1.5 × 24) of a drag move nothing; past that the panel follows the
        // finger. Example: width 1000 and offset 536 give value 500 and alpha 1.2 − 0.5 = 0.7, so
        // the content alpha is 0.3. Offsets of 36 or less, negative ones included, give 0.
        float value = offset > 1.5f * 24f ? offset - 1.5f * 24f : 0;
        try {
            appLibrary.setTranslationX(value);
            // The panel is moved even without a Home instance; only the fades need it.
            if (Home.instance == null) {
                return;
            }
            float alpha = Math.max(1.2f - Math.abs(value) / appLibrary.getWidth(), 0f);
            Home.instance.binding.overlayBackground.setAlpha(alpha);
            Home.instance.binding.homeContent.setAlpha(1.0f - alpha);
        } catch (Exception e) {
            Logger.error("moveXAppLibrary", e);
        }
    }

    public static void moveAppLibraryHome(float offset) {
        try {
            if (Home.instance == null) {
                return;
            }
            // The library rests one width to the right and comes in as offset goes negative.
            // Example: width 1000 and offset −500 give translation 500 and alpha 0.7; alpha
            // reaches 1 at an offset of about −714.
            Home.instance.binding.appLibrary.setTranslationX(Home.instance.binding.appLibrary.getWidth() + offset);
            float alpha = Math.min(1.4f * (-offset) / Home.instance.binding.appLibrary.getWidth(), 1f);
            Home.instance.binding.overlayBackground.setAlpha(alpha);
            Home.instance.binding.homeContent.setAlpha(1.0f - alpha);
            // Visibility and animator mode 2 are set only while the overlay is still hidden,
            // normally on the first call of a drag. Swipe disabling and state −1 are applied again
            // on every call.
            if (Home.instance.binding.overlayBackground.getVisibility() != View.VISIBLE) {
                Home.instance.binding.overlayBackground.setVisibility(View.VISIBLE);
                HomeAnimator.setMode(2);
            }
            Home.instance.binding.desktop.setSwipeEnable(false);
            Home.instance.state = -1;
            Home.instance.updateState();
        } catch (Exception e) {
            Logger.error("moveXAppLibraryHome", e);
        }
    }

    public static void moveSlideMenu(SlideMenuNew slideMenu, float offset) {
        try {
            // Mirror of moveAppLibrary for a panel on the left: positive offsets are clamped to 0
            // and the first 36 px are ignored. Example: width 1000 and offset −536 give value −500
            // and alpha 0.7.
            offset = Math.min(0, offset);
            float value = offset < -1.5f * 24f ? offset + 1.5f * 24f : 0;
            slideMenu.setTranslationX(value);
            if (Home.instance == null) {
                return;
            }
            float alpha = Math.max(1.2f - Math.abs(value) / slideMenu.getWidth(), 0f);
            Home.instance.binding.overlayBackground.setAlpha(alpha);
            Home.instance.binding.homeContent.setAlpha(1.0f - alpha);
        } catch (Exception e) {
            Logger.error("moveXSlideMenu", e);
        }
    }

    public static void moveSlideMenuHome(float offset) {
        try {
            if (Home.instance == null) {
                return;
            }
            // The menu rests one width to the left and comes in as offset grows. Example: width
            // 1000 and offset 500 give translation −500 and alpha 0.7.
            Home.instance.binding.slideMenu.setTranslationX(-Home.instance.binding.slideMenu.getWidth() + offset);
            float alpha = Math.min((1.4f * offset) / Home.instance.binding.slideMenu.getWidth(), 1f);
            Home.instance.binding.overlayBackground.setAlpha(alpha);
            Home.instance.binding.homeContent.setAlpha(1.0f - alpha);
            if (Home.instance.binding.overlayBackground.getVisibility() != View.VISIBLE) {
                Home.instance.binding.overlayBackground.setVisibility(View.VISIBLE);
                HomeAnimator.setMode(2);
            }
            Home.instance.binding.desktop.setSwipeEnable(false);
            Home.instance.state = -1;
            Home.instance.updateState();
        } catch (Exception e) {
            Logger.error("moveXSlideMenuHome", e);
        }
    }

    public static void processTouchCenter(
            View view,
            MotionEvent event
    ) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The DOWN point is the base for deltaY, maxTouchY and the release velocity.
                    lastOffset = 0;
                    touchStartX = event.getRawX();
                    touchStartY = event.getRawY();
                    maxTouchY = event.getRawY();
                    touchStartTime = System.currentTimeMillis();
                    // Raw X is compared with half of the view's own width, so the split falls at
                    // the screen middle only when the view spans the screen from its left edge.
                    if (event.getRawX() <= (float) view.getWidth() / 2f) {
                        isLeftSide = true;
                    } else {
                        isLeftSide = false;
                    }
                    break;

                case MotionEvent.ACTION_MOVE:

                    // deltaY is measured from the DOWN point, not from the previous move.
                    deltaY = event.getRawY() - touchStartY;
                    if (maxTouchY < event.getRawY()) {
                        maxTouchY = event.getRawY();
                    }

                    if (OverlayService.overlayService == null) {
                        break;
                    }

                    if (isLeftSide) {
                        if (OverlayService.overlayService.notificationCenter == null) {
                            break;
                        }

                        if (OverlayService.overlayService.notificationCenter.getVisibility() != View.VISIBLE) {
                            OverlayService.overlayService.notificationCenter.setVisibility(View.VISIBLE);
                            if (Home.instance != null) {
                                HomeAnimator.setMode(2);
                            }
                        }
                        // The notification center rests getPrimaryLayoutValue() above its open
                        // place and follows the finger: with a value of 1000 and a deltaY of 300
                        // it sits at −700.
                        OverlayService.overlayService.notificationCenter.setTranslationY(-Application.getInstance2().getPrimaryLayoutValue() + deltaY);
                    } else {
                        if (OverlayService.overlayService.controlCenter == null) {
                            break;
                        }
                        if (OverlayService.overlayService.controlCenter.getVisibility() != View.VISIBLE) {
                            OverlayService.overlayService.controlCenter.setVisibility(View.VISIBLE);
                            if (Home.instance != null) {
                                HomeAnimator.setMode(2);
                            }
                        }
                        // Upward drags are ignored. Alpha reaches 1 once the drag covers
                        // fadeDistance, which is 57 dp.
                        deltaY = Math.max(0, deltaY);
                        float alpha = Math.min(deltaY / fadeDistance, 1f);
                        OverlayService.overlayService.controlCenter.setDragOffset(alpha, deltaY);
                    }

                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:

                    if (isLeftSide) {
                        if (OverlayService.overlayService == null) {
                            break;
                        }
                        if (OverlayService.overlayService.notificationCenter == null) {
                            break;
                        }

                        // touchStartTime is reused here to hold the gesture length in ms.
                        touchStartTime = System.currentTimeMillis() - touchStartTime;

                        // Pixels per millisecond. This is a float division, so an elapsed time of
                        // 0 does not throw: it gives Infinity, which opens the panel, or NaN or
                        // −Infinity, which fall through. Example: 300 px in 200 ms gives 1.5,
                        // which counts as a fling and opens the panel.
                        float velocity = (event.getRawY() - touchStartY) / (touchStartTime);

                        if (velocity > 1f) {
                            OverlayService.overlayService.notificationCenter.setPanelVisible(true);
                        } else {
                            // A slow release opens the panel only when more than half of it is
                            // showing and the finger came back up less than an eighth of its
                            // height from its lowest point. Example: height 800, translation −300
                            // is above −400; maxTouchY 600 and release Y 550 differ by 50, under
                            // 100, so it opens.
                            if (OverlayService.overlayService.notificationCenter.getTranslationY() > -(float) OverlayService.overlayService.notificationCenter.getHeight() / 2f) {
                                if (maxTouchY - event.getY() < (float) OverlayService.overlayService.notificationCenter.getHeight() / 8f) {
                                    OverlayService.overlayService.notificationCenter.setPanelVisible(true);
                                } else {
                                    OverlayService.overlayService.notificationCenter.setPanelVisible(false);
                                }
                            } else {
                                OverlayService.overlayService.notificationCenter.setPanelVisible(false);
                            }
                        }
                    } else {
                        if (OverlayService.overlayService == null) {
                            break;
                        }

                        if (OverlayService.overlayService.controlCenter == null) {
                            break;
                        }

                        // The control center decision uses only its current alpha: 0.3 or more
                        // opens it. ACTION_CANCEL is handled like ACTION_UP, so a cancelled drag
                        // can still open either panel.
                        if (OverlayService.overlayService.controlCenter.getAlpha() >= 0.3f) {
                            OverlayService.overlayService.controlCenter.setPanelVisible(true);
                        } else {
                            OverlayService.overlayService.controlCenter.setPanelVisible(false);
                        }
                    }

                    break;
            }
        } catch (Exception e) {
            Logger.error("processTouchCenterExt", e);
        }
    }
}
