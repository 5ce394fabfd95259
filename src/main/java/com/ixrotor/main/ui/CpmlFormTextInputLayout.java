/*
 * Hosts form fields in a TextInputLayout that keeps phone inputs first, refuses FrameLayout
 * children and manages its own spacing. addView fixes child order as children are inserted.
 * onLayout and onSizeChanged both rerun customizeUI, which reapplies the horizontal margins of
 * LinearLayout children. setError shows or hides the second child and changes this view's own
 * margins inside a RecyclerView.
 */
package com.ixrotor.main.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.phonefield.PhoneEditText;
import com.talrinia.common.phonefield.PhoneEditTextRevision1;
import com.talrinia.common.phonefield.PhoneFieldRevision1;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.DisplayUtils;
import com.google.android.material.textfield.TextInputLayout;

public class CpmlFormTextInputLayout extends TextInputLayout {

    PreferenceHandler preferenceHandler;

    public CpmlFormTextInputLayout(Context context) {
        super(context);
        init(context);
    }

    public CpmlFormTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CpmlFormTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here, so preferenceHandler is set however the view is created.
     */
    private void init(Context context) {
        preferenceHandler = new PreferenceHandler(context);
    }

    /**
     * Gives each LinearLayout child 10dp left and right margins with zero top and bottom. Phone
     * field children are skipped before the LinearLayout test. The cast needs each such child's
     * params to be LinearLayout.LayoutParams.
     */
    private void customizeUI() {

        for (int i = 0; i < getChildCount(); i++) {

            if (getChildAt(i) instanceof PhoneFieldRevision1) {
                continue;
            }

            if (getChildAt(i) instanceof LinearLayout) {
                LinearLayout child = (LinearLayout) getChildAt(i);
                ((LinearLayout.LayoutParams) child.getLayoutParams()).setMargins(DisplayUtils.convertDpToPixel(10, getContext()), 0, DisplayUtils.convertDpToPixel(10, getContext()), DisplayUtils.convertDpToPixel(0, getContext()));
                child.requestLayout();
                child.invalidate();
            }
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {

        // Index 0 places phone edit texts ahead of every child already added, whatever index the
        // caller asked for.
        if (child instanceof PhoneEditText || child instanceof PhoneEditTextRevision1) {
            index = 0;
        }

        // Frame layouts are never added to this layout
        if (child instanceof FrameLayout) {
            return;
        }

        super.addView(child, index, params);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        customizeUI();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        customizeUI();
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error);

        // Needs at least two children. With a message like "Required" the child is shown and the
        // bottom margin is 0dp. Null, empty or "  " (which trims to empty) hide it and leave 12dp
        // below.
        View view = getChildAt(1);

        if (error != null && !"".equals(error.toString().trim())) {
            view.setVisibility(VISIBLE);
            // Assumes this view's params are RecyclerView.LayoutParams. The top margin is 10dp in
            // both branches.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) getLayoutParams();
            params.setMargins(0, DisplayUtils.convertDpToPixel(10, getContext()), 0, DisplayUtils.convertDpToPixel(0, getContext()));
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) getLayoutParams();
            params.setMargins(0, DisplayUtils.convertDpToPixel(10, getContext()), 0, DisplayUtils.convertDpToPixel(12, getContext()));
            view.setVisibility(GONE);
        }
    }
}
