/*
 * Sets each grid item's offsets from its adapter position, the span count and the total item
 * count. The column fixes the left and right offsets and the row fixes the top and bottom ones.
 * The code casts the layout manager to GridLayoutManager and takes each item to fill exactly one
 * span.
 */
package com.jalvavik.xzh.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager 的等分间距：列与列之间 gapHorizontal，行与行之间 gapVertical，四周 edgePadding（单位 px）。
 * 每个格子分到相同的左右偏移之和，所以各列宽度一样。
 */
public class GridAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    private final int gapHorizontal;
    private final int gapVertical;
    private final int edgePadding;

    public GridAverageGapItemDecoration(int gapHorizontal, int gapVertical, int edgePadding) {
        this.gapHorizontal = gapHorizontal;
        this.gapVertical = gapVertical;
        this.edgePadding = edgePadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position, so it gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int itemCount = state.getItemCount();
        int column = position % spanCount;
        int row = position / spanCount;
        // For example, with 7 items and 3 spans, lastRow is 2, so only position 6 sits in the last
        // row and gets edgePadding below.
        int lastRow = (itemCount - 1) / spanCount;

        // 每格左右偏移之和 = (两边边距 + 所有列间距) / 列数
        float eachWidth = (2f * edgePadding + (spanCount - 1) * gapHorizontal) / spanCount;
        // For example, with edgePadding 16, gapHorizontal 8 and 3 columns, eachWidth is 16. Column
        // 0 gets left 16 and right 0, column 1 gets 8 and 8, and column 2 gets 0 and 16, so each
        // neighbouring right-plus-left pair adds up to the gap of 8.
        float left = edgePadding + column * (gapHorizontal - eachWidth);
        outRect.left = Math.round(left);
        outRect.right = Math.round(eachWidth - left);
        // Only the first row gets edgePadding above and only the last row gets it below; every
        // other row boundary gets exactly gapVertical.
        outRect.top = row == 0 ? edgePadding : gapVertical;
        outRect.bottom = row == lastRow ? edgePadding : 0;
    }
}
