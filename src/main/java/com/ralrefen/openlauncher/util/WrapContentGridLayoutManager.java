package com.ralrefen.openlauncher.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.Logger;

/**
 * A GridLayoutManager for lists whose data is replaced from other threads: when a layout pass
 * meets an adapter that changed under it (RecyclerView's "Inconsistency detected"
 * IndexOutOfBoundsException), the pass is dropped instead of crashing, and the next one lays the
 * list out.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is swallowed; any other exception still propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The pass is logged and dropped, so children may be missing until the next layout
            // pass.
            Logger.error("WrapContentGridLayoutManager onLayoutChildren", e);
        }
    }
}
