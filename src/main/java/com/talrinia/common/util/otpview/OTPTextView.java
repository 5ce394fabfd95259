package com.talrinia.common.util.otpview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Entry field for a one-time code of OTP_LENGTH digits. Each change is reported to the listener's
 * onInteractionListener, and onOTPComplete receives the code once all digits are entered;
 * showError marks the entry as wrong until it is edited again.
 */
public class OTPTextView extends FrameLayout {

    private static final int OTP_LENGTH = 4;

    private final EditText editText;
    private OTPListener otpListener;
    private int defaultTextColor;

    public OTPTextView(Context context) {
        this(context, null);
    }

    public OTPTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OTPTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(OTP_LENGTH)});
        editText.setGravity(Gravity.CENTER);
        editText.setLetterSpacing(0.5f);
        defaultTextColor = editText.getCurrentTextColor();
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editText.setTextColor(defaultTextColor);
                if (otpListener != null) {
                    otpListener.onInteractionListener();
                    if (s.length() == OTP_LENGTH) {
                        otpListener.onOTPComplete(s.toString());
                    }
                }
            }
        });
    }

    public OTPListener getOtpListener() {
        return otpListener;
    }

    public void setOtpListener(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    /**
     * The digits entered so far.
     */
    public String getOTP() {
        return editText.getText() == null ? null : editText.getText().toString();
    }

    public void setOTP(String otp) {
        editText.setText(otp);
    }

    /**
     * Shows the entered code in red until it is changed.
     */
    public void showError() {
        editText.setTextColor(Color.RED);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
    }
}
