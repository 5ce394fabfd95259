/*
 * Holds the settings SegmentedButton reads from its XML attributes: label texts, drawable resource
 * ids, label colors, text size, the initial checked flag and margins for the indicator, track and
 * text container. It is a plain mutable bean that SegmentedButton fills once in getAttributes and
 * reads back in setUiResources, setTextColor and isChecked. An attribute left out of the XML keeps
 * its Java default here, so ids, colors, size and margins stay 0, texts stay null and checked
 * stays false.
 */
package com.talrinia.browselisting.utils.segmantedbutton;

public class Attributes {

    /**
     * Label text for tvOn, stored as the literal string from TypedArray.getString rather than as a
     * resource id; null when the attribute is absent.
     */
    private String textResOne;
    /**
     * Label text for tvOff, read the same way as textResOne.
     */
    private String textResTwo;
    private int checkTextFont;
    private int unCheckedTextFont;
    /**
     * Drawable resource id for the indicator; setUiResources applies it only when the indicator
     * view is an ImageView.
     */
    private int indicatorRes;
    /**
     * Drawable resource id set as the track view's background.
     */
    private int backgroundRes;
    /**
     * Packed ARGB color for whichever label is selected; setTextColor gives it to tvOff when
     * checked and to tvOn otherwise, with a bold face, while the other label gets
     * unCheckedTextColor.
     */
    private int checkedTextColor;
    private int unCheckedTextColor;
    /**
     * Text size in pixels from getDimensionPixelSize; setUiResources applies it with
     * COMPLEX_UNIT_PX only when it is above 0, so 0 keeps the layout's own size.
     */
    private float textSize;
    /**
     * Margin fields hold whole pixel counts from getDimensionPixelSize and are cast back to int
     * when applied as FrameLayout margins.
     */
    private float textContainerMarginTop;
    private float textContainerMarginBottom;
    private float textContainerMarginLeft;
    private float textContainerMarginRight;
    private float trackMarginTop;
    private float trackMarginBottom;
    private float trackMarginRight;
    private float trackMarginLeft;
    /**
     * indicatorMarginLeft also sets the LTR threshold in SegmentedButton.isChecked: the indicator
     * counts as checked only once its x passes the parent's x plus this margin.
     */
    private float indicatorMarginLeft;
    private float indicatorMarginRight;
    private float indicatorMarginTop;
    private float indicatorMarginBottom;
    /**
     * Initial state from XML; it picks the starting label colors, and the indicator is moved for it
     * once the button is laid out.
     */
    private boolean checked;

    public Attributes() {
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int getCheckTextFont() {
        return checkTextFont;
    }

    public int getCheckedTextColor() {
        return checkedTextColor;
    }

    public float getIndicatorMarginBottom() {
        return indicatorMarginBottom;
    }

    public float getIndicatorMarginLeft() {
        return indicatorMarginLeft;
    }

    public float getIndicatorMarginRight() {
        return indicatorMarginRight;
    }

    public float getIndicatorMarginTop() {
        return indicatorMarginTop;
    }

    public int getIndicatorRes() {
        return indicatorRes;
    }

    public float getTextContainerMarginBottom() {
        return textContainerMarginBottom;
    }

    public float getTextContainerMarginLeft() {
        return textContainerMarginLeft;
    }

    public float getTextContainerMarginRight() {
        return textContainerMarginRight;
    }

    public float getTextContainerMarginTop() {
        return textContainerMarginTop;
    }

    public String getTextResOne() {
        return textResOne;
    }

    public String getTextResTwo() {
        return textResTwo;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getTrackMarginBottom() {
        return trackMarginBottom;
    }

    public float getTrackMarginLeft() {
        return trackMarginLeft;
    }

    public float getTrackMarginRight() {
        return trackMarginRight;
    }

    public float getTrackMarginTop() {
        return trackMarginTop;
    }

    public int getUnCheckedTextColor() {
        return unCheckedTextColor;
    }

    public int getUnCheckedTextFont() {
        return unCheckedTextFont;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setCheckTextFont(int checkTextFont) {
        this.checkTextFont = checkTextFont;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCheckedTextColor(int checkedTextColor) {
        this.checkedTextColor = checkedTextColor;
    }

    public void setIndicatorMarginBottom(float indicatorMarginBottom) {
        this.indicatorMarginBottom = indicatorMarginBottom;
    }

    public void setIndicatorMarginLeft(float indicatorMarginLeft) {
        this.indicatorMarginLeft = indicatorMarginLeft;
    }

    public void setIndicatorMarginRight(float indicatorMarginRight) {
        this.indicatorMarginRight = indicatorMarginRight;
    }

    public void setIndicatorMarginTop(float indicatorMarginTop) {
        this.indicatorMarginTop = indicatorMarginTop;
    }

    public void setIndicatorRes(int indicatorRes) {
        this.indicatorRes = indicatorRes;
    }

    public void setTextContainerMarginBottom(float textContainerMarginBottom) {
        this.textContainerMarginBottom = textContainerMarginBottom;
    }

    public void setTextContainerMarginLeft(float textContainerMarginLeft) {
        this.textContainerMarginLeft = textContainerMarginLeft;
    }

    public void setTextContainerMarginRight(float textContainerMarginRight) {
        this.textContainerMarginRight = textContainerMarginRight;
    }

    public void setTextContainerMarginTop(float textContainerMarginTop) {
        this.textContainerMarginTop = textContainerMarginTop;
    }

    public void setTextResOne(String textResOne) {
        this.textResOne = textResOne;
    }

    public void setTextResTwo(String textResTwo) {
        this.textResTwo = textResTwo;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTrackMarginBottom(float trackMarginBottom) {
        this.trackMarginBottom = trackMarginBottom;
    }

    public void setTrackMarginLeft(float trackMarginLeft) {
        this.trackMarginLeft = trackMarginLeft;
    }

    public void setTrackMarginRight(float trackMarginRight) {
        this.trackMarginRight = trackMarginRight;
    }

    public void setTrackMarginTop(float trackMarginTop) {
        this.trackMarginTop = trackMarginTop;
    }

    public void setUnCheckedTextColor(int unCheckedTextColor) {
        this.unCheckedTextColor = unCheckedTextColor;
    }

    public void setUnCheckedTextFont(int unCheckedTextFont) {
        this.unCheckedTextFont = unCheckedTextFont;
    }
}
