/*
 * Full-screen overlay that grows a background button in, then loops a pulse on one icon while a
 * second icon flashes a ripple once per cycle. pulseUp and pulseDown restart each other through
 * their end listeners, and each pulseUp end also fires fadeOutRipple, as long as the view is still
 * visible. A tap on the view cancels both icon animations, shrinks the background to zero and,
 * when that shrink ends, starts OverlayService with the remove action.
 */
package app.ui.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.service.OverlayService;

import app.ui.binding.FloatingViewBinding;

public class AnimatedHintView extends FrameLayout {

    private FloatingViewBinding binding;

    public AnimatedHintView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = FloatingViewBinding.inflate(layoutInflater);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);

        // Listeners are cleared before cancel because a cancelled animation still runs its end
        // callback, which would restart the pulse loop.
        setOnClickListener(v -> {
            binding.viewBgIcon0.animate()
                    .setListener(null)
                    .cancel();
            binding.viewBgIcon1.animate()
                    .setListener(null)
                    .cancel();
            // The remove action is sent only after the shrink ends, so the button visibly
            // collapses first.
            binding.viewBg.animate()
                    .scaleX(0)
                    .scaleY(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
                        }
                    }).start();
        });

        // Bắt đầu hiệu ứng sau khi render hoàn tất
        post(this::startAnimation);
    }

    /**
     * Runs once via post after the first layout, growing the background to scale 1 while the pulse
     * loop starts at the same time.
     */
    private void startAnimation() {
        // Phóng to nút
        binding.viewBg.animate()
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
    private void fadeOutRipple() {
        binding.viewBgIcon0.animate()
                .setDuration(400)
                .scaleX(2)
                .scaleY(2)
                .alpha(0.4f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        binding.viewBgIcon0.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Reset lại
                        binding.viewBgIcon0.setScaleX(1.1f);
                        binding.viewBgIcon0.setScaleY(1.1f);
                        binding.viewBgIcon0.setAlpha(1f);
                        binding.viewBgIcon0.setVisibility(View.GONE);
                    }
                }).start();
    }

    /**
     * Grows the second icon to 1.1 over 600 ms; the cycle continues only if this view is still
     * VISIBLE when that peak is reached.
     */
    private void pulseUp() {
        binding.viewBgIcon1.animate()
                .setDuration(600)
                .scaleX(1.1f)
                .scaleY(1.1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (getVisibility() == View.VISIBLE) {
                            fadeOutRipple();
                            pulseDown();
                        }
                    }
                })
                .start();
    }

    /**
     * Shrinks back to 1 over 400 ms and calls pulseUp with no visibility check, so one cycle lasts
     * 1000 ms, with the ripple running during the shrink.
     */
    private void pulseDown() {
        binding.viewBgIcon1.animate()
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
