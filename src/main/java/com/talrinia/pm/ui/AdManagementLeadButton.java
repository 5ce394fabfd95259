/*
 * A ConstraintLayout-based button that reads its action kind from the ad_button_type XML attribute
 * at construction and installs its own click listener. On each click it runs the empty analytics
 * hook, then passes itself and its action kind to the LeadButtonClickListener, if one was set
 * through setLeadButtonListener.
 */
package com.talrinia.pm.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrinia.pm.R;

public class AdManagementLeadButton extends ConstraintLayout {

    public enum AddManagementLeadButtonsEnum {
        EDIT(1), EXTEND(2), CLOSE_AD(3);

        int value;

        AddManagementLeadButtonsEnum(int val) {
            value = val;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Stays null when the view is built from code without attributes, so a listener can then
     * receive a null type.
     */
    private AddManagementLeadButtonsEnum buttonType;

    private LeadButtonClickListener leadButtonListener;

    public AdManagementLeadButton(Context context) {
        super(context);
        init(context, null);
    }

    public AdManagementLeadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AdManagementLeadButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.AdManagementLeadButton, 0, 0);
            // The attribute integer indexes values() by position, not by the enum's value field: 0
            // (also the default) gives EDIT, and 2 gives CLOSE_AD.
            buttonType = AddManagementLeadButtonsEnum.values()[
                    typedArray.getInt(R.styleable.AdManagementLeadButton_ad_button_type, 0)];
            // Recycling returns the TypedArray to the framework once the single attribute has been
            // read.
            typedArray.recycle();
        }

        invokeClickListener();
    }

    private void invokeClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trackClick(AdManagementLeadButton.this);

                // The listener is looked up at click time, so it may be set or replaced after
                // inflation.
                if (getLeadButtonListener(AdManagementLeadButton.this) != null) {
                    getLeadButtonListener(AdManagementLeadButton.this).onClick(AdManagementLeadButton.this,
                            getButtonType(AdManagementLeadButton.this));
                }
            }
        });
    }

    private void trackAnalytics() {
    }

    public void setLeadButtonListener(LeadButtonClickListener leadButtonListener) {
        this.leadButtonListener = leadButtonListener;
    }

    static void trackClick(AdManagementLeadButton leadButton) {
        leadButton.trackAnalytics();
    }

    static AddManagementLeadButtonsEnum getButtonType(AdManagementLeadButton leadButton) {
        return leadButton.buttonType;
    }

    static LeadButtonClickListener getLeadButtonListener(AdManagementLeadButton leadButton) {
        return leadButton.leadButtonListener;
    }

    public interface LeadButtonClickListener {
        void onClick(ConstraintLayout view, AddManagementLeadButtonsEnum type);
    }
}
