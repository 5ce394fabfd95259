/*
 * Phone-number field built on PhoneFieldRevision2 that inflates one fixed layout and fills the
 * parent's width in a vertically centred horizontal row. setCustomClickListener can turn the whole
 * field into a single tap target whose text cannot be edited by focus. onItemSelected is empty.
 * The other overrides forward unchanged to PhoneFieldRevision2.
 */
package com.talrinia.common.phonefield;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.res.LayoutIds;

/**
 * EditText model for phone numbers.
 *
 * @see EditText
 */
public class PhoneEditTextRevision2 extends PhoneFieldRevision2 implements PhoneFieldCallbackListener {

    public PhoneEditTextRevision2(Context context) {
        this(context, null);
    }

    public PhoneEditTextRevision2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneEditTextRevision2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sends taps on the main layout, the selection layout and the EditText to one listener. After
     * this call the field acts like a button rather than a text input.
     */
    public void setCustomClickListener(View.OnClickListener onClickListener) {
        getMainLayout().setOnClickListener(onClickListener);
        getSelectionLayout().setOnClickListener(onClickListener);
        // Without focus, a tap on the EditText reaches the click listener instead of starting text
        // entry. Nothing in this class makes it focusable again.
        getMEditText().setFocusable(false);
        getMEditText().setOnClickListener(onClickListener);
    }

    @Override
    protected void updateLayoutAttributes() {
        // The width matches the parent and the height wraps the content. These params replace any
        // set before.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public int getLayoutResId() {
        // One layout id is returned for every direction; the method takes no direction argument.
        return LayoutIds.PHONE_EDIT_TEXT_REVISION_2;
    }

    /**
     * Design type and the text, colour, background, size and padding setters below pass straight
     * through to PhoneFieldRevision2.
     */
    @Override
    public void setDesignType(String designTypes) {
        super.setDesignType(designTypes);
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

    /**
     * The body is empty, so a Country delivered through this callback is ignored.
     */
    @Override
    public void onItemSelected(Country country) {

    }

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
     * Sets Text to {@link PhoneEditTextRevision2} value.
     *
     * @param text the text you want.
     */
    @Override
    public void setText(String text) {
        // The text is stored and read back by PhoneFieldRevision2; this override and getText add
        // no behaviour.
        super.setText(text);
    }

    /**
     * Returns the text of a {@link PhoneEditTextRevision2}.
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
     * @return the EditText inside of a PhoneEditTextRevision2.
     */
    @Override
    public EditText getEditText() {
        // This is the EditText reached through PhoneFieldRevision2's getter, which is a separate
        // method from getMEditText used in setCustomClickListener.
        return super.getEditText();
    }

    @Override
    public String getDesignType() {
        return super.getDesignType();
    }
}
