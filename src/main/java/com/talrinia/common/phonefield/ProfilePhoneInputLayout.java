/*
 * Extends TextInputLayout to host a phone field. Children of type PhoneEditText or
 * PhoneEditTextRevision1 are forced to the front, and FrameLayout children are dropped. After
 * every layout pass and size change, every LinearLayout child other than PhoneFieldRevision1 gets
 * 10 dp side margins. setError shows or hides child 1 and changes this layout's own bottom margin
 * to match.
 */
package com.talrinia.common.phonefield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.DisplayUtils;
import com.google.android.material.textfield.TextInputLayout;

public class ProfilePhoneInputLayout extends TextInputLayout {
    PreferenceHandler preferenceHandler;

    public ProfilePhoneInputLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ProfilePhoneInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProfilePhoneInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Requires the children's layout params to be LinearLayout.LayoutParams, since they are cast
     * to that type; the margins become 10 dp left and right and 0 top and bottom.
     */
    private void customizeUI() {
        for (int i = 0; i < this.getChildCount(); i++) {
            View childAt = this.getChildAt(i);

            if (!(childAt instanceof PhoneFieldRevision1) && childAt instanceof LinearLayout) {
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                linearLayoutParams.setMargins(DisplayUtils.convertDpToPixel(10f, getContext()), 0, DisplayUtils.convertDpToPixel(10f, getContext()), DisplayUtils.convertDpToPixel(0, getContext()));
                childAt.requestLayout();
                childAt.invalidate();
            }

        }
    }

    private void init(@NonNull Context context) {
        preferenceHandler = new PreferenceHandler(context);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof PhoneEditText || child instanceof PhoneEditTextRevision1) {
            // The requested index is ignored, so the edit text always sits at index 0.
            super.addView(child, 0, params);
        } else if (child instanceof FrameLayout) {
            // FrameLayout children are not added
        } else {
            super.addView(child, index, params);
        }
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
    public void setError(@Nullable CharSequence error) {
        super.setError(error);

        // Child 1 is treated as the error text view.
        View errorTextView = this.getChildAt(1);

        // Null, empty or whitespace-only errors (" " trims to "") hide that view and set a 12 dp
        // bottom margin; any other error shows it and drops the bottom margin to 0. Both cases
        // need this view's layout params to be LinearLayout.LayoutParams.
        if (error == null || "".equals(error.toString().trim())) {
            ((LinearLayout.LayoutParams) this.getLayoutParams()).setMargins(0, DisplayUtils.convertDpToPixel(10f, getContext()), 0, DisplayUtils.convertDpToPixel(12f, getContext()));
            errorTextView.setVisibility(View.GONE);
        }else{

            errorTextView.setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams) this.getLayoutParams()).setMargins(0, DisplayUtils.convertDpToPixel(10f, getContext()), 0, DisplayUtils.convertDpToPixel(0, getContext()));

        }
    }
}
