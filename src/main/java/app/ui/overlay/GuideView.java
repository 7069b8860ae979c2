/*
 * Two-step full-screen guide overlay: it grows a background button in, pulses one icon while
 * another flashes a ripple, and places a hand pointer below the top inset. The first tap cancels
 * the icon animations, shrinks the background and, once shrunk, moves the hand and message into
 * new constraints, swaps the message text and padding, and replays the grow and pulse. The second
 * tap shrinks the background again and then starts OverlayService with the remove action.
 * secondStepShown is the only state telling the two taps apart.
 */
package app.ui.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.ralrefen.openlauncher.service.OverlayService;
import com.launcher.launcher2022.R;

import app.ui.binding.FloatingViewCenterExtAccBinding;

import common.DeviceInfo;
import util.DisplayUtils;

public class GuideView extends FrameLayout {

    private FloatingViewCenterExtAccBinding binding;
    /**
     * False until the first shrink finishes; it is set before the layout change, so any later
     * shrink end takes the removal branch.
     */
    private boolean secondStepShown = false;

    public GuideView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = FloatingViewCenterExtAccBinding.inflate(layoutInflater);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);

        // Listeners are cleared before cancel because a cancelled animation still runs its end
        // callback, which would restart the pulse loop.
        setOnClickListener(v -> {
            binding.iconBackgroundFirst.animate()
                    .setListener(null)
                    .cancel();
            binding.iconBackgroundSecond.animate()
                    .setListener(null)
                    .cancel();

            binding.background.animate()
                    .scaleX(0)
                    .scaleY(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            // Step two is built only after the shrink ends, so the layout changes
                            // happen while the button is at scale zero.
                            if (!secondStepShown) {
                                secondStepShown = true;
                                // Chuyển sang bước hai: đặt lại ràng buộc cho bàn tay và thông điệp
                                ConstraintSet constraintSet = new ConstraintSet();
                                // Starts from the container's current constraints, so only the
                                // hand and message connections below change.
                                constraintSet.clone(binding.container);
                                // The hand is placed between the guideline and the parent's right
                                // edge; the message spans from the background's left edge to the
                                // parent's right edge.
                                constraintSet.connect(binding.hand.getId(), ConstraintSet.LEFT, binding.guideline.getId(), ConstraintSet.RIGHT);
                                constraintSet.connect(binding.hand.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                                constraintSet.connect(binding.message.getId(), ConstraintSet.LEFT, binding.background.getId(), ConstraintSet.LEFT);
                                constraintSet.connect(binding.message.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                                constraintSet.applyTo(binding.container);
                                binding.message.setText(R.string.floating_help_center_ext_acc_cc);
                                binding.message.setPadding(DisplayUtils.dpToPx(getContext(), 72), 0, DisplayUtils.dpToPx(getContext(), 16),0);
                                // Posted so the grow starts after the new constraints are applied;
                                // the listener is set to null because the background's animator
                                // still holds this step's end listener, which would otherwise run
                                // again.
                                post(() -> {
                                    binding.background.animate()
                                            .scaleX(1)
                                            .scaleY(1)
                                            .setListener(null)
                                            .start();

                                    pulseUp();
                                });
                            } else {
                                OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
                            }
                        }
                    }).start();
        });

        // Lề trên của bàn tay bằng nửa khoảng lấy từ DeviceInfo, tối thiểu 16dp
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.hand.getLayoutParams();
        // Half the top inset from DeviceInfo with integer division: an inset of 96 px gives 48 px,
        // while 0 or 1 gives 0 and falls back to 16 dp.
        params.topMargin = DeviceInfo.getInstance().getTopInset() / 2;
        if (params.topMargin == 0) {
            params.topMargin = DisplayUtils.dpToPx(getContext(), 16);
        }

        // Bắt đầu hiệu ứng sau khi render hoàn tất
        post(this::startAnimation);
    }

    /**
     * Runs once via post after the first layout, growing the background to scale 1 while the pulse
     * loop starts.
     */
    private void startAnimation() {
        // Phóng to nút
        binding.background.animate()
                .scaleX(1)
                .scaleY(1)
                .setListener(null)
                .start();

        pulseUp();
    }

    /**
     * Ripple flash: the first icon is shown at start, grows to 2x and fades to 0.4 alpha over 400
     * ms, then is hidden and reset to 1.1 and full alpha for the next cycle.
     */
    private void animateFlashIn() {
        binding.iconBackgroundFirst.animate()
                .setDuration(400)
                .scaleX(2)
                .scaleY(2)
                .alpha(0.4f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        binding.iconBackgroundFirst.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Reset lại
                        binding.iconBackgroundFirst.setScaleX(1.1f);
                        binding.iconBackgroundFirst.setScaleY(1.1f);
                        binding.iconBackgroundFirst.setAlpha(1f);
                        binding.iconBackgroundFirst.setVisibility(View.GONE);
                    }
                }).start();
    }

    /**
     * Grows the second icon to 1.1 over 600 ms; the loop goes on only if this view is still
     * VISIBLE at that peak.
     */
    private void pulseUp() {
        binding.iconBackgroundSecond.animate()
                .setDuration(600)
                .scaleX(1.1f)
                .scaleY(1.1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (getVisibility() == View.VISIBLE) {
                            animateFlashIn();
                            pulseDown();
                        }
                    }
                })
                .start();
    }

    /**
     * Returns the second icon to 1 over 400 ms, then calls pulseUp with no visibility check; a
     * full cycle lasts 1000 ms.
     */
    private void pulseDown() {
        binding.iconBackgroundSecond.animate()
                .setDuration(400)
                .scaleX(1f)
                .scaleY(1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        pulseUp();
                    }
                })
                .start();
    }

}
