// Stands in for com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator (IndefinitePagerIndicator, not served): draws one dot per page of an attached RecyclerView and highlights the current one.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IndefinitePagerIndicator extends View {

    private static final int MAX_DOTS = 5;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotSeparation;
    private RecyclerView recyclerView;
    private int selectedItem;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                int position = llm.findFirstCompletelyVisibleItemPosition();
                if (position == RecyclerView.NO_POSITION) {
                    position = llm.findFirstVisibleItemPosition();
                }
                if (position != RecyclerView.NO_POSITION && position != selectedItem) {
                    selectedItem = position;
                    invalidate();
                }
            }
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    public IndefinitePagerIndicator(Context context) {
        this(context, null);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 3 * density;
        dotSeparation = 8 * density;
        selectedPaint.setColor(0xFFFFFFFF);
        unselectedPaint.setColor(0x99FFFFFF);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
            if (this.recyclerView.getAdapter() != null) {
                try {
                    this.recyclerView.getAdapter().unregisterAdapterDataObserver(dataObserver);
                } catch (IllegalStateException ignored) {
                }
            }
        }
        this.recyclerView = recyclerView;
        selectedItem = 0;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().registerAdapterDataObserver(dataObserver);
            }
        }
        requestLayout();
        invalidate();
    }

    private int itemCount() {
        return recyclerView != null && recyclerView.getAdapter() != null ? recyclerView.getAdapter().getItemCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dots = Math.min(MAX_DOTS, itemCount());
        int width = Math.round(Math.max(0, dots - 1) * (2 * dotRadius + dotSeparation) + 2 * dotRadius);
        int height = Math.round(2 * dotRadius);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemCount();
        if (count <= 1) {
            return;
        }
        int dots = Math.min(MAX_DOTS, count);
        int first = Math.max(0, Math.min(selectedItem - dots / 2, count - dots));
        float step = 2 * dotRadius + dotSeparation;
        float totalWidth = (dots - 1) * step;
        float startX = getWidth() / 2f - totalWidth / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < dots; i++) {
            int item = first + i;
            canvas.drawCircle(startX + i * step, cy, dotRadius, item == selectedItem ? selectedPaint : unselectedPaint);
        }
    }
}
