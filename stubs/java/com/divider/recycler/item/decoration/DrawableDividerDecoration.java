// Stand-in for the drawable divider decoration: draws the drawable between the items of a linear list.
package com.divider.recycler.item.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DrawableDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public DrawableDividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    private static boolean horizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    // Every item but the first gets room for a divider before it
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) <= 0) return;
        if (horizontal(parent)) outRect.left = divider.getIntrinsicWidth();
        else outRect.top = divider.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean horizontal = horizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) <= 0) continue;
            if (horizontal) divider.setBounds(child.getLeft() - divider.getIntrinsicWidth(), child.getTop(), child.getLeft(), child.getBottom());
            else divider.setBounds(child.getLeft(), child.getTop() - divider.getIntrinsicHeight(), child.getRight(), child.getTop());
            divider.draw(c);
        }
    }
}
