/*
 * Sets the spacing around each item of a vertically stacked RecyclerView. Every item gets the same
 * left and right offsets. Adapter position 0 can have its own top offset, and the last position
 * its own bottom offset, apart from the top and bottom used between other items. The constructors
 * fill these six values from one margin, from four values, or from all six.
 */
package com.talrinia.common.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerItemMarginDecoration extends RecyclerView.ItemDecoration{
    private int leftMargin, rightMargin, topMargin, bottomMargin,firstItemTopMargin,lastItemBottomMargin;

    public VerticalRecyclerItemMarginDecoration(int margin){
        this.leftMargin = margin;
        this.rightMargin = margin;
        this.topMargin = margin;
        this.bottomMargin = margin;
        this.firstItemTopMargin = margin;
        this.lastItemBottomMargin = margin;
    }

    public VerticalRecyclerItemMarginDecoration(int leftMargin, int rightMargin, int topMargin, int bottomMargin,int firstItemTopMargin, int lastItemBottomMargin){
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        this.firstItemTopMargin=firstItemTopMargin;
        this.lastItemBottomMargin=lastItemBottomMargin;
    }

    /**
     * First and last items reuse topMargin and bottomMargin here, so every item gets identical
     * vertical offsets.
     */
    public VerticalRecyclerItemMarginDecoration(int leftMargin, int rightMargin, int topMargin, int bottomMargin){
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        this.firstItemTopMargin=topMargin;
        this.lastItemBottomMargin=bottomMargin;
    }



    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position 0 is checked first, so in a one-item list that item gets firstItemTopMargin
        // above but bottomMargin below, never lastItemBottomMargin. With no layout manager set,
        // the last-item branch is skipped.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = firstItemTopMargin;
            outRect.bottom = bottomMargin;

        }
        //set the last item margin...
        else if(parent.getLayoutManager()!=null && parent.getChildAdapterPosition(view) == parent.getLayoutManager().getItemCount() -1){
            outRect.top = topMargin;
            outRect.bottom = lastItemBottomMargin;
        }
        else {
            outRect.top = topMargin;
            outRect.bottom = bottomMargin;
        }
        // Horizontal offsets do not depend on position.
        outRect.left = leftMargin;
        outRect.right = rightMargin;
    }
}
