/*
 * Phone-number field built on PhoneField that fills the parent's width, wraps its height and lays
 * out its children in a vertically centred horizontal row. It picks one of two inflated layouts
 * depending on layout direction. It shows an error state by tinting its background drawable. Its
 * other overrides pass their arguments straight to PhoneField.
 */
package com.talrinia.common.phonefield;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.res.ColorRes;
import app.res.LayoutIds;

/**
 * EditText model for phone numbers.
 *
 * @see EditText
 */
public class PhoneEditText extends PhoneField implements PhoneFieldCallbackListener {

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void updateLayoutAttributes() {
        // The width matches the parent and the height wraps the content. These params replace any
        // that were set earlier.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public int getLayoutResId(int rtlLayoutDirection) {
        // Only LAYOUT_DIRECTION_LTR picks the start layout. Every other value, including
        // LAYOUT_DIRECTION_RTL (1), falls through to the end layout.
        if (rtlLayoutDirection ==  View.LAYOUT_DIRECTION_LTR) {
            return LayoutIds.PHONE_EDIT_TEXT_START;
        }
        return LayoutIds.PHONE_EDIT_TEXT_END;
    }


    /**
     * This override and the ones after it, up to getEditText, add no behaviour; each forwards its
     * argument or result unchanged to PhoneField.
     */
    @Override
    public void setType(String type) {
        super.setType(type);
    }

    @Override
    public void setTextColor(int textColor) {
        super.setTextColor(textColor);
    }

    @Override
    public void setHintTextColor(int hintTextColor) {
        super.setHintTextColor(hintTextColor);
    }

    @Override
    public void setBackground(int bgResId) {
        super.setBackground(bgResId);
    }

    @Override
    public void setTextSize(float textSize) {
        super.setTextSize(textSize);
    }

    @Override
    public void setPaddingEnd(final float paddingEnd) {
        super.setPaddingEnd(paddingEnd);
    }

    @Override
    public void setPaddingBottom(final float paddingBottom) {
        super.setPaddingBottom(paddingBottom);
    }

    /**
     * Sets Text to {@link PhoneEditText} value.
     *
     * @param text the text you want.
     */
    @Override
    public void setText(String text) {
        super.setText(text);
    }

    /**
     * Returns the text of a {@link PhoneEditText}.
     *
     * @return the text of a field.
     */
    @Override
    public String getText() {
        return super.getText();
    }

    @Override
    public void setDrawableEnd(Drawable drawableEnd) {
        super.setDrawableEnd(drawableEnd);
    }

    /**
     * Returns the {@link EditText} instance of this field.
     *
     * @return the EditText inside of a PhoneEditText.
     */
    @Override
    public EditText getEditText() {
        return super.getEditText();
    }

    /**
     * A null message restores the default stroke colour. Any non-null message, including an empty
     * string, switches to the error colour. Only the background tint changes; no message text is
     * shown.
     */
    public void setError(String errorMessage) {
        if (errorMessage == null) {
            // SRC_ATOP recolours only the drawable's own pixels, so the background keeps its shape
            // and just takes the new colour.
            getBackground().setColorFilter(getResources().getColor(ColorRes.DEFAULT_STROKE_COLOR), PorterDuff.Mode.SRC_ATOP);
        }
        else {
            getBackground().setColorFilter(getResources().getColor(ColorRes.ERROR_COLOR), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
