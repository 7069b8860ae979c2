/*
 * Runs a RecyclerView item animator in two phases: the animate calls only prepare each row's start
 * state and queue it, and runPendingAnimations starts all queued removals, moves and additions
 * together. Each started row is listed in running until its ViewPropertyAnimator ends, and the end
 * listener resets the row and reports the finish. endAnimation and endAnimations end work early,
 * and dispatchAnimationsFinished is sent once isRunning finds all four lists empty.
 */
package itemanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification list's animator while it is cleared and refilled: removed rows slide out to
 * the side and fade, added rows rise from below and fade in, and the remaining rows slide into
 * their new places. Rebinding a row is not animated.
 */
public class SlideItemAnimator extends SimpleItemAnimator {
    private final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> running = new ArrayList<>();

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Ending any earlier animation first keeps a holder in at most one list; returning true
        // asks RecyclerView to call runPendingAnimations.
        endAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        View view = holder.itemView;
        // Hidden now so the row does not show at full opacity for a frame before its animation
        // starts.
        view.setAlpha(0f);
        // Starts one row height below its place; a row not laid out yet starts at its place.
        view.setTranslationY(view.getHeight());
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Adding the current translation makes a row stopped mid-slide start from where it is
        // drawn; it is read before endAnimation, which resets the translation to zero.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // Nothing to animate, so the move is reported finished at once and false tells
        // RecyclerView no pending run is needed.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        // The row is drawn at its old place and then slides to the new one.
        view.setTranslationX(-deltaX);
        // Moving from y 100 to y 40 gives deltaY -60, so the row is offset by +60 and animates
        // back to 0.
        view.setTranslationY(-deltaY);
        pendingMoves.add(holder);
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromLeft, int fromTop, int toLeft, int toTop) {
        if (oldHolder == newHolder) {
            // The same holder rebound in another place is handled as a plain move.
            return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
        }
        endAnimation(oldHolder);
        // Both holders are reported finished at once, old first with true and new with false, so
        // no cross-fade runs.
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null) {
            endAnimation(newHolder);
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            View view = holder.itemView;
            // The row slides one width to the right while fading.
            start(holder, view.animate().setDuration(getRemoveDuration())
                    .translationX(view.getWidth()).alpha(0f), AnimationKind.REMOVE);
        }
        pendingRemovals.clear();
        for (RecyclerView.ViewHolder holder : pendingMoves) {
            start(holder, holder.itemView.animate().setDuration(getMoveDuration())
                    .translationX(0f).translationY(0f), AnimationKind.MOVE);
        }
        pendingMoves.clear();
        for (RecyclerView.ViewHolder holder : pendingAdditions) {
            start(holder, holder.itemView.animate().setDuration(getAddDuration())
                    .translationY(0f).alpha(1f), AnimationKind.ADD);
        }
        pendingAdditions.clear();
    }

    private enum AnimationKind {REMOVE, ADD, MOVE}

    /**
     * The holder is added to running before any dispatch so isRunning stays true until its end
     * listener runs.
     */
    private void start(RecyclerView.ViewHolder holder, ViewPropertyAnimator animator, AnimationKind kind) {
        running.add(holder);
        switch (kind) {
            case REMOVE:
                dispatchRemoveStarting(holder);
                break;
            case ADD:
                dispatchAddStarting(holder);
                break;
            default:
                dispatchMoveStarting(holder);
                break;
        }
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view keeps one ViewPropertyAnimator for all its animations, so clearing the
                // listener stops this end handler firing again for a later animation of the same
                // view.
                animator.setListener(null);
                // Recycled views would otherwise keep the alpha and offsets left by the animation.
                resetView(holder.itemView);
                running.remove(holder);
                switch (kind) {
                    case REMOVE:
                        dispatchRemoveFinished(holder);
                        break;
                    case ADD:
                        dispatchAddFinished(holder);
                        break;
                    default:
                        dispatchMoveFinished(holder);
                        break;
                }
                // Only the last animation to end reports that all animations have finished.
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }
        }).start();
    }

    private static void resetView(View view) {
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // A running animation ends through its listener, which dispatches the finish.
        holder.itemView.animate().cancel();
        // A queued animation never started, so the reset and finish happen here; remove returns
        // false when the holder was not queued in that list.
        if (pendingRemovals.remove(holder)) {
            resetView(holder.itemView);
            dispatchRemoveFinished(holder);
        }
        if (pendingAdditions.remove(holder)) {
            resetView(holder.itemView);
            dispatchAddFinished(holder);
        }
        if (pendingMoves.remove(holder)) {
            resetView(holder.itemView);
            dispatchMoveFinished(holder);
        }
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimations() {
        // Copies are iterated because cancelling a running animation removes its holder from
        // running through the end listener, and endAnimation removes holders from the pending
        // lists.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(running)) {
            holder.itemView.animate().cancel();
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemovals)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdditions)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingMoves)) {
            endAnimation(holder);
        }
        // Sent again at the end, whether or not the calls above already sent it.
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return !pendingRemovals.isEmpty() || !pendingAdditions.isEmpty() || !pendingMoves.isEmpty()
                || !running.isEmpty();
    }
}
