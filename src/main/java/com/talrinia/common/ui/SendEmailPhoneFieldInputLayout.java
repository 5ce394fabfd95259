/*
 * Adapts a Material TextInputLayout that hosts a phone-number field. Phone inputs are moved to
 * child index 0 and FrameLayout children are dropped as they are added. After every layout pass
 * and size change, customizeUI reapplies 10dp side margins to each plain LinearLayout child.
 * setError also shows or hides the view at child index 1 and changes this layout's own margins in
 * its ConstraintLayout parent.
 */
package com.talrinia.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrinia.common.phonefield.PhoneEditText;
import com.talrinia.common.phonefield.PhoneEditTextRevision1;
import com.talrinia.common.phonefield.PhoneFieldRevision1;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.DisplayUtils;
import com.google.android.material.textfield.TextInputLayout;

public class SendEmailPhoneFieldInputLayout extends TextInputLayout {

    PreferenceHandler preferenceHandler;
    public SendEmailPhoneFieldInputLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SendEmailPhoneFieldInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SendEmailPhoneFieldInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only LinearLayout children that are not PhoneFieldRevision1 get margins. For example, a 10dp
     * margin becomes 10 × density pixels, if convertDpToPixel scales by screen density.
     */
    private void customizeUI() {


        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof PhoneFieldRevision1) && getChildAt(i) instanceof LinearLayout) {

                View v = getChildAt(i);
                // The cast requires each matched child's layout params to be
                // LinearLayout.LayoutParams; other params would throw ClassCastException.
                final LinearLayout.LayoutParams parameter = (LinearLayout.LayoutParams) v.getLayoutParams();
                parameter.setMargins(DisplayUtils.convertDpToPixel(10f, getContext()), 0, DisplayUtils.convertDpToPixel(10f, getContext()), DisplayUtils.convertDpToPixel(0f, getContext()));
                v.requestLayout();
                v.invalidate();
            }

        }
    }

    private void init(Context context) {
        preferenceHandler = new PreferenceHandler(context);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {

        // The phone input goes first; frame children are not added
        if (child instanceof PhoneEditText || child instanceof PhoneEditTextRevision1) {
            index = 0;
        }
        if (child instanceof FrameLayout) {
        } else {
            super.addView(child, index, params);
        }
    }

    /**
     * customizeUI runs after the superclass has laid out the children, so the margins it sets are
     * applied on the children's next layout request.
     */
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

    /**
     * The superclass updates its error state first. The child at index 1 is then treated as the
     * error-message view.
     */
    @Override
    public void setError(@Nullable CharSequence error) {
        super.setError(error);
        View errorMessageView = getChildAt(1);
        if (errorMessageView != null) {
            // A null or whitespace-only error, such as "  ", counts as cleared: the view is hidden
            // and the bottom margin is 12dp. Any other text shows the view with a 0dp bottom
            // margin. The top margin is 10dp in both cases.
            if (error == null || "".equals(error.toString().trim())) {
                // This cast assumes the parent is a ConstraintLayout.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
                layoutParams.setMargins(0, DisplayUtils.convertDpToPixel(10f, getContext()), 0, DisplayUtils.convertDpToPixel(12f, getContext()));
                errorMessageView.setVisibility(GONE);
            } else {

                errorMessageView.setVisibility(VISIBLE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
                layoutParams.setMargins(0, DisplayUtils.convertDpToPixel(10f, getContext()), 0, DisplayUtils.convertDpToPixel(0f, getContext()));
            }
        }
    }
}
