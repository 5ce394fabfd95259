/*
 * Phone-number field built on PhoneFieldRevision1 that uses a single layout for every direction.
 * Instead of switching layouts, it aligns the inner EditText's text when the layout direction
 * changes. It shows an error state by tinting the background, and it treats a null or empty
 * message as "no error". Its onItemSelected callback is empty, so a country chosen through that
 * interface changes nothing here. The remaining overrides, including the design-type accessors,
 * delegate unchanged to PhoneFieldRevision1.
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
public class PhoneEditTextRevision1 extends PhoneFieldRevision1 implements PhoneFieldCallbackListener {

    public PhoneEditTextRevision1(Context context) {
        this(context, null);
    }

    public PhoneEditTextRevision1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneEditTextRevision1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void updateLayoutAttributes() {
        // The width fills the parent and the height wraps the content. Children sit in one
        // horizontal row, centred vertically.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public int getLayoutResId() {
        // The layout id does not depend on direction; text alignment for right-to-left is handled
        // in setLayoutDirection.
        return LayoutIds.PHONE_EDIT_TEXT_REVISION_1;
    }

    @Override
    public void setFieldType(String fieldType) {
        super.setFieldType(fieldType);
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
    public void setLayoutDirection(int layoutDirection) {
        // The parent class is updated first, and then the text alignment of the EditText it
        // returns is set.
        super.setLayoutDirection(layoutDirection);
        // LTR aligns the text to START. Any other value, such as RTL, INHERIT or LOCALE, aligns it
        // to END. In both cases the text stays vertically centred.
        if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            getEditText().setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            getEditText().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * The body is empty, so this listener ignores any country selection it receives.
     */
    @Override
    public void onItemSelected(Country country) {

    }

    /**
     * These size and padding overrides only forward their float argument to PhoneFieldRevision1.
     */
    @Override
    public void setTextSize(float textSize) {
        super.setTextSize(textSize);
    }

    @Override
    public void setPaddingStart(final float paddingStart) {
        super.setPaddingStart(paddingStart);
    }

    @Override
    public void setPaddingEnd(final float paddingEnd) {
        super.setPaddingEnd(paddingEnd);
    }

    @Override
    public void setPaddingTop(float paddingTop) {
        super.setPaddingTop(paddingTop);
    }

    @Override
    public void setPaddingBottom(final float paddingBottom) {
        super.setPaddingBottom(paddingBottom);
    }

    /**
     * Sets Text to {@link PhoneEditTextRevision1} value.
     *
     * @param text the text you want.
     */
    @Override
    public void setText(String text) {
        super.setText(text);
    }

    /**
     * Returns the text of a {@link PhoneEditTextRevision1}.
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
     * @return the EditText inside of a PhoneEditTextRevision1.
     */
    @Override
    public EditText getEditText() {
        return super.getEditText();
    }

    public void setError(String errorMessage) {
        // A null or empty message both clear the error. For example, "" restores the default
        // stroke colour, while any non-empty text applies the error colour. The message itself is
        // never displayed.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            getBackground().setColorFilter(getResources().getColor(ColorRes.ERROR_COLOR), PorterDuff.Mode.SRC_ATOP);
        } else {
            getBackground().setColorFilter(getResources().getColor(ColorRes.DEFAULT_STROKE_COLOR), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Design type is stored and read back by PhoneFieldRevision1; these two overrides add nothing.
     */
    @Override
    public void setDesignType(String designTypes) {
        super.setDesignType(designTypes);
    }

    @Override
    public String getDesignType() {
        return super.getDesignType();
    }
}
