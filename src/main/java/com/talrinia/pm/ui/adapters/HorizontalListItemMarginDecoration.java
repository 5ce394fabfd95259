/*
 * Pads RecyclerView items horizontally, using two margins passed in at construction and applied as
 * pixel offsets.
 */
package com.talrinia.pm.ui.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalListItemMarginDecoration extends RecyclerView.ItemDecoration {

    private int firstLastItemMargin;
    private int innerItemMargin;

    public HorizontalListItemMarginDecoration(int firstLastItemMargin, int innerItemMargin) {
        this.firstLastItemMargin = firstLastItemMargin;
        this.innerItemMargin = innerItemMargin;
    }

    //First and last items get the outer margin on their outer side, all other sides get the inner margin
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Position 0
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = firstLastItemMargin;
            // A lone item is both first and last, so it gets the outer margin on both sides. With
            // margins 16 and 8, one item gives left=16 and right=16. With three items, item 0
            // gives left=16 and right=8.
            outRect.right = (parent.getLayoutManager() != null && parent.getLayoutManager().getItemCount() == 1) ? firstLastItemMargin : innerItemMargin;
        }
        // Position n
        else if (parent.getLayoutManager() != null && (parent.getChildAdapterPosition(view) == (parent.getLayoutManager().getItemCount() - 1))) {
            outRect.left = innerItemMargin;
            outRect.right = firstLastItemMargin;
        }
        // Other positions
        else {
            // Each middle item gets the inner margin on both sides, so two neighbours end up
            // separated by twice that margin.
            outRect.right = outRect.left = innerItemMargin;
        }
    }
}
