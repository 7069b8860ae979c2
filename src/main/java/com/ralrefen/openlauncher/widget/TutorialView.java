/*
 * A full-screen tutorial overlay that stays hidden until showTutorial is called. Each call
 * inflates fresh content and places a copy of the given icon at the given position with 8 dp
 * padding. It sizes two ring views to the icon's larger side, positions the message according to
 * the tutorial id, and scales a background in. While the icon has a size, the rings pulse in a
 * loop: pulseGrow and pulseShrink start each other from their end listeners, and each grow also
 * fires a ring burst from pulseRing. A tap anywhere clears that tutorial in AppSettings, stops the
 * pulse, scales the background away, hides the overlay and runs the callback.
 */
package com.ralrefen.openlauncher.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import app.launcher.util.AppSettings;

import app.ui.overlay.ActionCallback;

import common.DateFormatter;

public class TutorialView extends RelativeLayout {
    /**
     * All these views are reassigned from the newly inflated layout on every showTutorial call.
     */
    private ConstraintLayout container;
    private View background, bgIcon0, bgIcon1;
    private ImageView iconView;
    private TextViewExt messageText;

    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hideByDefault();
    }

    /**
     * The outer ring grows to double size while fading to 0.4 alpha over 400 ms. It then snaps
     * back to 1.1 scale, which matches the inner ring's grown size, and full alpha, and stays
     * hidden until the next burst.
     */
    private void pulseRing() {
        bgIcon0.animate().setDuration(400).scaleX(2f).scaleY(2f).alpha(0.4f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                bgIcon0.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                bgIcon0.setScaleX(1.1f);
                bgIcon0.setScaleY(1.1f);
                bgIcon0.setAlpha(1f);
                bgIcon0.setVisibility(GONE);
            }
        }).start();
    }

    /**
     * The inner ring swells to 1.1 over 600 ms. The visibility check at its end is what stops the
     * loop once the overlay is gone, so one full cycle takes 1000 ms while shown.
     */
    private void pulseGrow() {
        bgIcon1.animate().setDuration(600).scaleX(1.1f).scaleY(1.1f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (getVisibility() == VISIBLE) {
                    pulseRing();
                    pulseShrink();
                }
            }
        }).start();
    }

    /**
     * Shrinks the inner ring back to 1 over 400 ms, then starts the next grow.
     */
    private void pulseShrink() {
        bgIcon1.animate().setDuration(400).scaleX(1f).scaleY(1f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                pulseGrow();
            }
        }).start();
    }

    private void hideByDefault() {
        setVisibility(GONE);
    }

    /**
     * iconSize and location take index 0 for x or width and index 1 for y or height, in pixels;
     * location is measured from the container's top-left. tutorialId must be non-null, because it
     * is compared with equals and later cleared on tap.
     */
    public void showTutorial(Drawable icon, String message, String tutorialId, int[] iconSize, int[] location, ActionCallback callback) {
        View rootView = View.inflate(getContext(), R.layout.view_tutorial, null);
        // Replacing all children keeps repeated calls from stacking overlays.
        removeAllViews();
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        container = rootView.findViewById(R.id.view_tutorial_all);
        background = rootView.findViewById(R.id.view_tutorial_bg);
        iconView = rootView.findViewById(R.id.view_tutorial_ivIcon);
        bgIcon0 = rootView.findViewById(R.id.view_tutorial_bg_icon0);
        bgIcon1 = rootView.findViewById(R.id.view_tutorial_bg_icon1);
        messageText = rootView.findViewById(R.id.view_tutorial_tvMsg);

        background.setBackgroundResource(R.drawable.view_tutorial_bg_v3);
        // The listener covers the whole overlay, so a tap anywhere dismisses it. Ring listeners
        // are cleared before cancel so the pulse loop cannot restart during dismissal.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSettings.getInstance().clearTutorial(tutorialId);
                bgIcon0.animate().setListener(null).cancel();
                bgIcon1.animate().setListener(null).cancel();
                background.animate().scaleX(0).scaleY(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setVisibility(GONE);
                        iconView.setImageDrawable(null);
                        if (callback != null)
                            callback.onAction();
                    }
                }).start();
            }
        });
        // Listeners are cleared before each cancel so that cancelling runs no end callbacks.
        background.animate().setListener(null).cancel();
        bgIcon0.animate().setListener(null).cancel();
        bgIcon1.animate().setListener(null).cancel();

        // The mutated copy keeps tint or alpha changes on iconView from reaching the caller's
        // drawable. A drawable with no constant state throws, and the original is used instead.
        try {
            iconView.setImageDrawable(icon.getConstantState().newDrawable().mutate());
        } catch (Exception e) {
            iconView.setImageDrawable(icon);
        }
        int paddingPx = DateFormatter.dpToPx(getContext(), 8);
        iconView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

        ConstraintLayout.LayoutParams iconParams = (ConstraintLayout.LayoutParams) iconView.getLayoutParams();
        // Example at 8 dp = 16 px: an icon of 96 x 64 gets a 128 x 96 view, and both rings become
        // max(96, 64) + 32 = 128 px squares.
        iconParams.width = iconSize[0] + 2 * paddingPx;
        iconParams.height = iconSize[1] + 2 * paddingPx;
        ConstraintLayout.LayoutParams bgIcon0Params = (ConstraintLayout.LayoutParams) bgIcon0.getLayoutParams();
        bgIcon0Params.width = Math.max(iconSize[0], iconSize[1]) + 2 * paddingPx;
        bgIcon0Params.height = Math.max(iconSize[0], iconSize[1]) + 2 * paddingPx;
        bgIcon0.setLayoutParams(bgIcon0Params);
        ConstraintLayout.LayoutParams bgIcon1Params = (ConstraintLayout.LayoutParams) bgIcon1.getLayoutParams();
        bgIcon1Params.width = Math.max(iconSize[0], iconSize[1]) + 2 * paddingPx;
        bgIcon1Params.height = Math.max(iconSize[0], iconSize[1]) + 2 * paddingPx;
        bgIcon1.setLayoutParams(bgIcon1Params);
        // Margins are zeroed because the icon's position comes only from the constraint margins
        // set below.
        iconParams.leftMargin = 0;
        iconParams.topMargin = 0;
        iconView.setLayoutParams(iconParams);
        // The background starts collapsed and is scaled to full size once the overlay becomes
        // visible.
        background.setScaleX(0);
        background.setScaleY(0);
        ConstraintSet cs = new ConstraintSet();
        cs.clone(container);
        cs.clear(iconView.getId(), ConstraintSet.LEFT);
        cs.clear(iconView.getId(), ConstraintSet.TOP);
        // Subtracting the padding puts the icon's content, not its padded edge, at location; x =
        // 200 with 16 px padding gives a 184 px left margin.
        cs.connect(iconView.getId(), ConstraintSet.LEFT, container.getId(), ConstraintSet.LEFT, location[0] - paddingPx);
        cs.connect(iconView.getId(), ConstraintSet.TOP, container.getId(), ConstraintSet.TOP, location[1] - paddingPx);
        // These ids put the message 32 dp above the icon itself; the branches after them anchor it
        // 32 dp above the inner ring. Ids with no branch keep the layout's own message
        // constraints.
        if (tutorialId.equals("tutorial_id_sm_edit")
                || tutorialId.equals("tutorial_id_ls_custom_cc")
                || tutorialId.equals("tutorial_id_ls_custom_ls1")
                || tutorialId.equals("tutorial_id_theme_widget")) {
            cs.clear(messageText.getId(), ConstraintSet.TOP);
            cs.connect(messageText.getId(), ConstraintSet.BOTTOM, iconView.getId(), ConstraintSet.TOP, DateFormatter.dpToPx(getContext(), 32));
            messageText.setGravity(Gravity.CENTER);
        } else if (tutorialId.equals("tutorial_id_indicator")) {
            cs.clear(messageText.getId(), ConstraintSet.TOP);
            cs.connect(messageText.getId(), ConstraintSet.BOTTOM, bgIcon1.getId(), ConstraintSet.TOP, DateFormatter.dpToPx(getContext(), 32));
            messageText.setGravity(Gravity.CENTER);
        } else if (tutorialId.equals("tutorial_id_action_al")) {
            cs.clear(messageText.getId(), ConstraintSet.TOP);
            cs.connect(messageText.getId(), ConstraintSet.BOTTOM, bgIcon1.getId(), ConstraintSet.TOP, DateFormatter.dpToPx(getContext(), 32));
        } else if (tutorialId.equals("tutorial_id_home_rotation")) {
            cs.clear(messageText.getId(), ConstraintSet.TOP);
            cs.connect(messageText.getId(), ConstraintSet.BOTTOM, bgIcon1.getId(), ConstraintSet.TOP, DateFormatter.dpToPx(getContext(), 32));
            // "tutorial_id_home_rotation" also right-aligns the message with the ring's right
            // edge.
            cs.connect(messageText.getId(), ConstraintSet.RIGHT, bgIcon1.getId(), ConstraintSet.RIGHT, 0);
            messageText.setGravity(Gravity.RIGHT);
        } else if (tutorialId.equals("tutorial_id_ls_custom_ls")) {
            messageText.setGravity(Gravity.CENTER);
        } else if (tutorialId.equals("tutorial_id_theme")) {
            cs.clear(messageText.getId(), ConstraintSet.TOP);
            cs.connect(messageText.getId(), ConstraintSet.BOTTOM, bgIcon1.getId(), ConstraintSet.TOP, DateFormatter.dpToPx(getContext(), 32));
            messageText.setGravity(Gravity.CENTER);
        }
        cs.applyTo(container);
        messageText.setText(message);
        setVisibility(VISIBLE);
        background.animate().scaleX(1).scaleY(1).setListener(null).start();
        // A zero-sized icon gets no rings and no pulse, and its message is centered.
        if (iconSize[0] == 0 && iconSize[1] == 0) {
            bgIcon0.setVisibility(GONE);
            bgIcon1.setVisibility(GONE);
            messageText.setGravity(Gravity.CENTER);
        } else {
            bgIcon0.setVisibility(VISIBLE);
            bgIcon1.setVisibility(VISIBLE);
            pulseGrow();
        }
    }
}
