package app.launcher.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseApplication;
import common.DateFormatter;

/**
 * Adds the same spacing to the left, top and right of every item, plus a separate bottom gap. The
 * item at adapter position state.getItemCount() - 1 gets its own bottom value.
 */
public class SpacingItemDecoration2 extends RecyclerView.ItemDecoration {

    private int spacing, bottomSpacing;

    public SpacingItemDecoration2(int spacingDp, int bottomSpacingDp) {
        this.spacing = DateFormatter.dpToPx(BaseApplication.getInstance(), spacingDp);
        this.bottomSpacing = DateFormatter.dpToPx(BaseApplication.getInstance(), bottomSpacingDp);
    }

    public SpacingItemDecoration2(Context context) {
        this.spacing = DateFormatter.dpToPx(context, 4);
        this.bottomSpacing = DateFormatter.dpToPx(context, 5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The last item gets its own bottom offset
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            int bottom = bottomSpacing;
            // With state.getItemCount() at 2 or less, the bottom gap is doubled, so the default 5dp becomes
            // 10dp. Otherwise a fixed 119dp replaces bottomSpacing.
            if (state.getItemCount() <= 2) bottom *= 2;
            else {
                bottom = DateFormatter.dpToPx(BaseApplication.getInstance(), 119);
            }
            outRect.set(spacing, spacing, spacing, bottom);
        } else outRect.set(spacing, spacing, spacing, bottomSpacing);
    }
}
