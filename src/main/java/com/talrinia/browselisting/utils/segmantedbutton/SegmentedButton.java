/*
 * Builds a two-label toggle: a track, two text labels and an indicator view that slides
 * horizontally between the ends of its parent. The checked state is never stored; isChecked
 * derives it each time from the indicator's and parent's on-screen x, refreshed by
 * calculateViewPositions. Every constructor first copies XML attributes into an Attributes object
 * and then inflates and styles the layout. Clicks and setChecked go through toggleView, which
 * moves the indicator and then, from the new position, restyles the labels and tells the
 * CheckChangedListener; a drag reported through onCheckDragged reaches the same reporting path.
 * Calls to setChecked are ignored until the view has a size, so the XML checked flag is applied in
 * a posted task.
 */
package com.talrinia.browselisting.utils.segmantedbutton;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.talrinia.browselisting.R;

public class SegmentedButton extends FrameLayout implements DraggableListener, View.OnClickListener {

    /**
     * Reusable screen-coordinate buffers filled by calculateViewPositions, index 0 for x and 1 for
     * y; this one holds the indicator parent's top-left corner.
     */
    private int[] parentStartingPosition = new int[2];
    /**
     * Screen x of the parent's right edge and y of its bottom edge.
     */
    private int[] parentEndingPosition = new int[2];

    /**
     * Indicator's current top-left on screen, including any translationX already applied.
     */
    private int[] indicatorStartingPosition = new int[2];
    protected TextView tvOn;
    protected TextView tvOff;
    protected Attributes attributes;
    private View indicator;
    private View backgroundView;
    private LinearLayout textContainer;

    /**
     * Layout direction read once in initUi; decides which side counts as checked in isChecked and
     * toggleView.
     */
    private boolean isRtl = false;

    /**
     * May stay null; onCheckChanged then only restyles the labels.
     */
    private CheckChangedListener checkChangeListener;

    public SegmentedButton(Context context) {
        super(context);
        // getAttributes runs before initUi in every constructor because setUiResources reads the
        // filled Attributes.
        getAttributes(context, null);
        initUi(context);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttributes(context, attrs);
        initUi(context);
    }

    public SegmentedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributes(context, attrs);
        initUi(context);
    }

    public SegmentedButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        getAttributes(context, attrs);
        initUi(context);
    }

    /**
     * Example: a parent at screen x 100 with width 300 gives parentEndingPosition[0] = 400. Before
     * layout the parent has zero size, which isPendingInitialization detects.
     */
    private void calculateViewPositions() {
        // Measures against the indicator's own parent, not necessarily this view.
        View parent = (View) indicator.getParent();
        parent.getLocationOnScreen(parentStartingPosition);
        indicator.getLocationOnScreen(indicatorStartingPosition);
        parentEndingPosition[0] = parentStartingPosition[0] + parent.getWidth();
        parentEndingPosition[1] = parentStartingPosition[1] + parent.getHeight();
    }

    /**
     * Each value is copied only when the XML sets it, so the fallback arguments passed to the
     * getters never stand in for an absent attribute; absent ones keep the Attributes defaults.
     */
    private void getAttributes(Context context, AttributeSet attrs) {
        if (attributes == null)
            attributes = new Attributes();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SegmentedButton);

        int i = R.styleable.SegmentedButton_sw_indicator;
        if (typedArray.hasValue(i))
            attributes.setIndicatorRes(typedArray.getResourceId(i, R.drawable.purpose_segment_indicator));
        i = R.styleable.SegmentedButton_sw_background;
        if (typedArray.hasValue(i))
            attributes.setBackgroundRes(typedArray.getResourceId(i, R.drawable.home_purpose_track));
        i = R.styleable.SegmentedButton_sw_textOne;
        if (typedArray.hasValue(i))
            attributes.setTextResOne(typedArray.getString(i));
        i = R.styleable.SegmentedButton_sw_textTwo;
        if (typedArray.hasValue(i))
            attributes.setTextResTwo(typedArray.getString(i));
        i = R.styleable.SegmentedButton_sw_checkedTextColor;
        if (typedArray.hasValue(i))
            attributes.setCheckedTextColor(typedArray.getColor(i, getResources().getColor(R.color.colorPrimary)));
        i = R.styleable.SegmentedButton_sw_unCheckedTextColor;
        if (typedArray.hasValue(i))
            attributes.setUnCheckedTextColor(typedArray.getColor(i, getResources().getColor(R.color.text_color_30)));
        // Stored in pixels; setUiResources later applies it with COMPLEX_UNIT_PX so it is not
        // scaled again.
        i = R.styleable.SegmentedButton_android_textSize;
        if (typedArray.hasValue(i))
            attributes.setTextSize(typedArray.getDimensionPixelSize(i, (int) getResources().getDimension(R.dimen._10sdp)));
        i = R.styleable.SegmentedButton_sw_checked;
        if (typedArray.hasValue(i)) {
            attributes.setChecked(typedArray.getBoolean(i, false));
        }
        // Margins are read as whole pixels; unset ones stay 0.
        i = R.styleable.SegmentedButton_sw_indicator_margin_bottom;
        if (typedArray.hasValue(i))
            attributes.setIndicatorMarginBottom(typedArray.getDimensionPixelSize(i, 0));
        i = R.styleable.SegmentedButton_sw_indicator_margin_top;
        if (typedArray.hasValue(i))
            attributes.setIndicatorMarginTop(typedArray.getDimensionPixelSize(i, 0));
        i = R.styleable.SegmentedButton_sw_indicator_margin_left;
        if (typedArray.hasValue(i))
            attributes.setIndicatorMarginLeft(typedArray.getDimensionPixelSize(i, 0));
        i = R.styleable.SegmentedButton_sw_indicator_margin_right;
        if (typedArray.hasValue(i))
            attributes.setIndicatorMarginRight(typedArray.getDimensionPixelSize(i, 0));
        i = R.styleable.SegmentedButton_sw_track_margin_bottom;
        if (typedArray.hasValue(i))
            attributes.setTrackMarginBottom(typedArray.getDimensionPixelSize(i, 0));
        i = R.styleable.SegmentedButton_sw_track_margin_top;
        if (typedArray.hasValue(i))
            attributes.setTrackMarginTop(typedArray.getDimensionPixelSize(i, 0));
        i = R.styleable.SegmentedButton_sw_track_margin_left;
        if (typedArray.hasValue(i))
            attributes.setTrackMarginLeft(typedArray.getDimensionPixelSize(i, 0));
        i = R.styleable.SegmentedButton_sw_track_margin_right;
        if (typedArray.hasValue(i))
            attributes.setTrackMarginRight(typedArray.getDimensionPixelSize(i, 0));
        i = R.styleable.SegmentedButton_sw_text_container_margin_bottom;
        if (typedArray.hasValue(i))
            attributes.setTextContainerMarginBottom(typedArray.getDimensionPixelSize(i, 0));
        i = R.styleable.SegmentedButton_sw_text_container_margin_top;
        if (typedArray.hasValue(i))
            attributes.setTextContainerMarginTop(typedArray.getDimensionPixelSize(i, 0));
        i = R.styleable.SegmentedButton_sw_text_container_margin_left;
        if (typedArray.hasValue(i))
            attributes.setTextContainerMarginLeft(typedArray.getDimensionPixelSize(i, 0));
        i = R.styleable.SegmentedButton_sw_text_container_margin_right;
        if (typedArray.hasValue(i))
            attributes.setTextContainerMarginRight(typedArray.getDimensionPixelSize(i, 0));
        // Releases the TypedArray, so it must come after the last read.
        typedArray.recycle();
    }

    private void initUi(Context context) {

        // Read once here; a later direction change does not update isRtl.
        isRtl = (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);

        // Inflates the layout with this view as parent, so the following findViewById calls search
        // it.
        View view = inflate(getContext(), R.layout.layout_segment_button, this);

        backgroundView = findViewById(R.id.background_view);
        indicator = findViewById(R.id.iv_indicator);
        textContainer = findViewById(R.id.textContainer);
        tvOn = view.findViewById(R.id.tv_one);
        tvOff = view.findViewById(R.id.tv_two);
        // Root, track and indicator all route clicks to onClick, which toggles with animation.
        view.setOnClickListener(this);
        backgroundView.setOnClickListener(this);
        indicator.setOnClickListener(this);

        // Resources and margins are applied before the indicator is made draggable and before
        // positions are first measured.
        setUiResources();
        // Registers this view as the DraggableListener, whose onCheckDragged rereads the state
        // from position.
        DraggableUtils.makeDraggable(indicator, DragTypeEnum.AXIS_X, true, this);
        // Run in the constructor, before layout, this usually records zero sizes; every later
        // state read measures again.
        calculateViewPositions();
    }

    /**
     * Tells from the indicator's position on screen whether the button is on.
     */
    private boolean isChecked() {
        // In LTR any offset to the right of the indicator's resting place (the parent's left edge
        // plus its left margin) counts as checked; in RTL the indicator must be at or left of the
        // parent's left edge.
        calculateViewPositions();

        // Example (LTR): a parent at x 100 with indicatorMarginLeft 8 puts the resting spot at
        // 108, so x 108 reads unchecked and x 109 checked.
        if (isRtl)
            return parentStartingPosition[0] >= indicatorStartingPosition[0];
        else
            return indicatorStartingPosition[0] > parentStartingPosition[0] + attributes.getIndicatorMarginLeft();
    }

    private boolean isPendingInitialization() {
        // if view not initialized yet
        calculateViewPositions();
        // True only when the parent's right-edge x and bottom-edge y are both 0, meaning it has
        // zero size at the screen origin, as before the first layout.
        return parentEndingPosition[0] == parentEndingPosition[1] && parentEndingPosition[1] == 0;
    }

    private void onCheckChanged() {
        // Reads the state from the indicator's current position, not from any stored flag.
        onCheckChanged(isChecked());
    }

    private void setUiResources() {
        if (indicator instanceof ImageView)
            ((ImageView) indicator).setImageResource(attributes.getIndicatorRes());
        backgroundView.setBackgroundResource(attributes.getBackgroundRes());
        tvOn.setText(attributes.getTextResOne());
        tvOff.setText(attributes.getTextResTwo());

        // 0 means no size was set in XML, so the layout's text size stays.
        if (attributes.getTextSize() > 0) {
            tvOn.setTextSize(TypedValue.COMPLEX_UNIT_PX, attributes.getTextSize());
            tvOff.setTextSize(TypedValue.COMPLEX_UNIT_PX, attributes.getTextSize());
        }

        // Label colors follow the XML flag at once; the indicator is moved to match once laid out,
        // as positions are unknown before then.
        setTextColor(attributes.isChecked());
        if (attributes.isChecked())
            post(() -> setChecked(true));
        ((FrameLayout.LayoutParams) indicator.getLayoutParams())
                .setMargins((int) attributes.getIndicatorMarginLeft(), (int) attributes.getIndicatorMarginTop(),
                        (int) attributes.getIndicatorMarginRight(), (int) attributes.getIndicatorMarginBottom());
        ((FrameLayout.LayoutParams) backgroundView.getLayoutParams()).setMargins((int) attributes.getTrackMarginLeft(), (int) attributes.getTrackMarginTop(),
                (int) attributes.getTrackMarginRight(), (int) attributes.getTrackMarginBottom());
        ((FrameLayout.LayoutParams) textContainer.getLayoutParams()).setMargins((int) attributes.getTextContainerMarginLeft(), (int) attributes.getTextContainerMarginTop(),
                (int) attributes.getTextContainerMarginRight(), (int) attributes.getTextContainerMarginBottom());
    }

    /**
     * Flips the indicator to the end opposite to where isChecked finds it now, with a 250 ms
     * translationX animation or an immediate setX; triggerListener decides whether onCheckChanged
     * reports the new state.
     */
    private void toggleView(boolean animate, boolean triggerListener) {
        if (!isChecked()) {

            // Example (LTR): parent ending at 400 and a 140-wide indicator at screen x 108 give
            // 400 - 140 - 108 = 152, which from a translation of 0 puts the indicator's right edge
            // on the parent's right edge. In RTL the target translation is 0.
            int targetMovement = isRtl ? 0 : parentEndingPosition[0] - indicator.getWidth() - indicatorStartingPosition[0];
            if (animate) {

                indicator.animate()
                        .translationX(targetMovement)
                        .setDuration(Draggable.DURATION_MILLIS)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // State is reread only after the animation ends, so the reported
                                // value matches the final position.
                                if (triggerListener)
                                    onCheckChanged();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
            } else {
                // setX takes an absolute position, unlike translationX in the animated branch. The
                // listener fires only with triggerListener; otherwise only the labels are restyled.
                indicator.setX(targetMovement);
                if (triggerListener)
                    onCheckChanged();
                else
                    setTextColor(isChecked());
            }

        } else {
            // Going to unchecked reverses the mapping: LTR returns to translation 0, RTL moves by
            // parent end minus indicator width minus current x.
            int targetMovement = isRtl ? parentEndingPosition[0] - indicator.getWidth() - indicatorStartingPosition[0] : 0;
            if (animate) {
                indicator.animate()
                        .translationX(targetMovement)
                        .setDuration(Draggable.DURATION_MILLIS)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (triggerListener)
                                    onCheckChanged();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
            } else {
                // Labels then follow the position just set, read back through isChecked.
                indicator.setX(targetMovement);
                if (triggerListener)
                    onCheckChanged();
                else
                    setTextColor(isChecked());
            }
        }
    }

    @Override
    public void onPositionChanged(View view) {

    }

    @Override
    public void onCheckDragged(boolean isChecked) {
        // The argument is ignored; the state is read again from the indicator's position.
        onCheckChanged();
    }

    @Override
    public void onClick(View view) {
        // Every click flips the state, animates and notifies the listener.
        toggleView(true, true);
    }

    /**
     * Sets the checked state without animation or callback.
     */
    public void setChecked(boolean isChecked) {
        // Has no effect before the view is laid out; see isPendingInitialization.
        setChecked(isChecked, false, false);
    }

    /**
     * Sets the listener notified when the checked state changes.
     */
    public void setOnCheckChangeListener(CheckChangedListener listener) {
        // Replaces any earlier listener; pass null to stop notifications.
        checkChangeListener = listener;
    }

    /**
     * The selected label gets checkedTextColor and a bold face, the other unCheckedTextColor and
     * the regular face: tvOff is selected when checked, tvOn when not. The font is loaded on every
     * call.
     */
    protected void setTextColor(boolean isChecked) {
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.empg_regular);
        if (isChecked) {
            tvOn.setTextColor(attributes.getUnCheckedTextColor());
            tvOff.setTextColor(attributes.getCheckedTextColor());

            tvOff.setTypeface(typeface, Typeface.BOLD);
            tvOn.setTypeface(typeface);
        } else {
            tvOff.setTextColor(attributes.getUnCheckedTextColor());
            tvOn.setTextColor(attributes.getCheckedTextColor());

            tvOn.setTypeface(typeface, Typeface.BOLD);
            tvOff.setTypeface(typeface);

        }
    }

    private void onCheckChanged(boolean isChecked) {
        // Labels are restyled before the listener runs, so it sees them already updated.
        setTextColor(isChecked);
        if (checkChangeListener != null)
            checkChangeListener.onCheckChanged(isChecked);
    }

    /**
     * Sets the checked state.
     *
     * @param isChecked       the new state.
     * @param updateUi        set to animate the change.
     * @param triggerCallback set to trigger listeners after the animation.
     */
    public void setChecked(boolean isChecked, boolean updateUi, boolean triggerCallback) {
        // Before layout the positions carry no meaning, so the request is dropped, not queued.
        if (isPendingInitialization()) {
            return;
        }
        // Already in the requested state: only the labels are restyled and no callback fires, even
        // with triggerCallback set.
        if (isChecked == isChecked()) {
            setTextColor(isChecked);
            return;
        }
        // toggleView flips rather than sets, which reaches the requested state because the check
        // above ruled out equality.
        toggleView(updateUi, triggerCallback);
    }
}
