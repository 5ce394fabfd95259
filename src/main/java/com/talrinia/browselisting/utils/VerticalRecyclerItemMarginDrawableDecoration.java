/*
 * RecyclerView decoration for a vertical list. It gives every item fixed left, right, top and
 * bottom offsets, swaps in a separate top margin for adapter position 0 and a separate bottom
 * margin for the last adapter item, and draws a drawable divider under each attached child except
 * the last. getItemOffsets runs per item during layout, and onDrawOver paints dividers on top of
 * the drawn items.
 */
package com.talrinia.browselisting.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerItemMarginDrawableDecoration extends RecyclerView.ItemDecoration {

    private int leftMargin, rightMargin, topMargin, bottomMargin,firstItemTopMargin,lastItemBottomMargin;

    private Drawable mDivider;

    public VerticalRecyclerItemMarginDrawableDecoration( int leftMargin, int rightMargin, int topMargin, int bottomMargin,int firstItemTopMargin,int lastItemBottomMargin, Drawable mDivider) {
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        this.firstItemTopMargin = firstItemTopMargin;
        this.lastItemBottomMargin = lastItemBottomMargin;
        this.mDivider = mDivider;
    }

    @Override
    public void getItemOffsets( Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position 0 is checked first. In a one-item list the single item gets firstItemTopMargin
        // on top but the regular bottomMargin, never lastItemBottomMargin.
        if (parent.getChildAdapterPosition( view) == 0) {
            outRect.top = firstItemTopMargin;
            outRect.bottom = bottomMargin;
        } else if (parent.getLayoutManager() != null && parent.getChildAdapterPosition( view ) == parent.getLayoutManager().getItemCount() -1 ) {
            outRect.top = topMargin;
            outRect.bottom = lastItemBottomMargin;
        } else {
            outRect.top = topMargin;
            outRect.bottom = bottomMargin;
        }

        outRect.left = leftMargin;
        outRect.right = rightMargin;
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // Dividers span the parent's width minus its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // A null divider only turns off drawing; item offsets still apply.
        if (mDivider == null || c == null) {
            return;
        }
        // The loop covers attached child views, not adapter items, and skips the last attached
        // child. With 5 children on screen, 4 dividers are drawn.
        for (int i = 0; i < childCount - 1; i++) {

            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();

            // Each divider starts at the child's bottom plus its layout bottom margin and is as
            // tall as the drawable's intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }

    }
}
