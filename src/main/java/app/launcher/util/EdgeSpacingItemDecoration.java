package app.launcher.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.DateFormatter;

/**
 * Puts 8dp on each side of every item and doubles it on the outer edges: 16dp left of position 0
 * and 16dp right of position state.getItemCount() - 1.
 */
public class EdgeSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public EdgeSpacingItemDecoration(Context context) {
        this.spacing = DateFormatter.dpToPx(context, 8);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This branch is checked first, so a single item gets 8dp on the left and 16dp on the
        // right.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(spacing, 0, spacing * 2, 0);
        } else if (parent.getChildAdapterPosition(view) == 0) {
            outRect.set(spacing * 2, 0, spacing, 0);
        } else {
            outRect.set(spacing, 0, spacing, 0);
        }
    }
}
