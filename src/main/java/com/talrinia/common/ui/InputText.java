/*
 * An EditText whose error state shows only through a custom drawable state. The constructors read
 * two boolean style attributes, then init sets the gravity and attaches a watcher that clears the
 * error on every text change. setError toggles mIsError and refreshes the drawable state, and
 * onCreateDrawableState adds STATE_ERROR while that flag is set.
 */
package com.talrinia.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import app.res.BooleanIds;
import app.res.StyleRes;
import res.SdkComponents;

public class InputText extends AppCompatEditText {

    boolean stateError, isGravityCenter;
    Context context;

    public InputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The attributes are read before init because init depends on isGravityCenter; recycling
        // in finally releases the TypedArray even if a read throws.
        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs,
                SdkComponents.inputTextStyleable,
                0,
                0);

        try {
            stateError = ta.getBoolean(SdkComponents.inputTextStateError, false);
            isGravityCenter = ta.getBoolean(SdkComponents.inputTextGravityCenter, false);
        } finally {
            ta.recycle();
        }
        init();
    }

    public InputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs,
                SdkComponents.inputTextStyleable,
                0,
                0);

        try {
            stateError = ta.getBoolean(SdkComponents.inputTextStateError, false);
            isGravityCenter = ta.getBoolean(SdkComponents.inputTextGravityCenter, false);
        } finally {
            ta.recycle();
        }
        this.context = context;
        init();
    }

    private void init() {
        // Centered gravity wins. Otherwise the horizontal side follows the rtlEnabled resource,
        // and the vertical part is TOP for multi-line fields: minLines 3 with RTL gives RIGHT|TOP,
        // and a single line without RTL gives LEFT|CENTER.
        if (isGravityCenter)
            setGravity(Gravity.CENTER);
        else if (getResources().getBoolean(BooleanIds.rtlEnabled))
            setGravity(Gravity.RIGHT | ((getLineCount() > 1 || getMinLines() > 1) ? Gravity.TOP : Gravity.CENTER));
        else
            setGravity(Gravity.LEFT | ((getLineCount() > 1 || getMinLines() > 1) ? Gravity.TOP : Gravity.CENTER));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error state, so an error set after validation disappears as
                // soon as the user types.
                setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private static final int[] STATE_ERROR = {StyleRes.stateError};

    private boolean mIsError = false;

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so that mergeDrawableStates has room for STATE_ERROR in the
        // returned array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mIsError) {
            mergeDrawableStates(drawableState, STATE_ERROR);
        }
        return drawableState;
    }

    /**
     * Only whether error is null matters here; the message and icon are not passed to the
     * superclass, so the only effect is the drawable state.
     */
    @Override
    public void setError(CharSequence error) {
        mIsError = error != null;
        refreshDrawableState();
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        mIsError = error != null;
        refreshDrawableState();
    }
}
