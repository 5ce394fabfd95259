package com.talrinia.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shows a few lines while collapsed and all of its text once expanded; a tap
 * switches between the two and tells the listener the new state.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_MAX_LINES = 3;

    /**
     * Told whether the text is now expanded.
     */
    public interface ExpandableTextViewListener {
        void onExpanded(boolean expand);
    }

    private ExpandableTextViewListener expandableTextViewListener;
    private boolean isExpanded;

    public ExpandableTextView(Context context) {
        super(context);
        applyState();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyState();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyState();
    }

    public ExpandableTextViewListener getExpandableTextViewListener() {
        return expandableTextViewListener;
    }

    public void setExpandableTextViewListener(ExpandableTextViewListener expandableTextViewListener) {
        this.expandableTextViewListener = expandableTextViewListener;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * Sets the state without telling the listener.
     */
    public void setIsExpanded(boolean expanded) {
        isExpanded = expanded;
        applyState();
    }

    @Override
    public boolean performClick() {
        isExpanded = !isExpanded;
        applyState();
        if (expandableTextViewListener != null) {
            expandableTextViewListener.onExpanded(isExpanded);
        }
        return super.performClick();
    }

    private void applyState() {
        setMaxLines(isExpanded ? Integer.MAX_VALUE : COLLAPSED_MAX_LINES);
    }
}
