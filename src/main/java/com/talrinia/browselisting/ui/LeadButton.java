/*
 * A clickable layout that reports which lead action it stands for: init reads the type from the
 * LeadButton_button_type XML attribute and installs a click handler that runs trackAnalytics and
 * then the listener from setLeadButtonListener, passing itself and that type.
 */
package com.talrinia.browselisting.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrinia.browselisting.R;

public class LeadButton extends ConstraintLayout {

    private LeadButtonsEnum buttonType;
    private LeadButtonClickListener leadButtonListener;

    public LeadButton(Context context) {
        super(context);
        init(context, null);
    }

    public LeadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LeadButton(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        // Built from code with no attributes, buttonType stays null and clicks report null.
        if (attributeSet != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.LeadButton, 0, 0);
            // The attribute indexes values() rather than matching getValue(): 0 gives CALL, whose
            // value is 1, and 5 gives BOOK_NOW; a number outside 0–5 throws
            // ArrayIndexOutOfBoundsException.
            final int buttonTypeInt = typedArray.getInt(R.styleable.LeadButton_button_type, 0);

            buttonType = LeadButtonsEnum.values()[buttonTypeInt];

            typedArray.recycle();
        }
        invokeClickListener();
    }

    private void invokeClickListener() {
        setOnClickListener(view -> {
            trackAnalytics();
            // The listener is read on each click, so it can be set or replaced after construction;
            // with none set only trackAnalytics runs.
            if (leadButtonListener != null) {
                leadButtonListener.onClick(LeadButton.this, buttonType);
            }
        });
    }

    private void trackAnalytics() {

    }

    public void setLeadButtonListener(LeadButtonClickListener leadButtonListener) {
        this.leadButtonListener = leadButtonListener;
    }

    public interface LeadButtonClickListener {

        void onClick(ConstraintLayout view, LeadButtonsEnum buttonType);
    }

    /**
     * Each constant carries a 1-based number from getValue, separate from the 0-based ordinal that
     * init uses.
     */
    public enum LeadButtonsEnum {
        CALL(1),
        EMAIL(2),
        SMS(3),
        WHATS_APP(4),
        CHAT(5),
        BOOK_NOW(6);

        int value;

        LeadButtonsEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
