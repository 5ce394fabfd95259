/*
 * Draws bars as paths with rounded corners in place of the library's plain rectangles. drawDataSet
 * follows the library's flow: it draws shadows, fills and transforms the bar buffer, skips
 * off-screen bars, and sets a colour or gradient. It then picks, per bar, a fully rounded,
 * top-rounded or square path. drawHighlighted draws highlights as rounded rectangles with the same
 * radius. yVerticals, set through setYVerticalCount, decides which rectangles get rounded tops
 * when removeAllCorners is on.
 */
package com.talrinia.pm.utils.barchart;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.renderer.BarChartRenderer;

import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

public class RoundedBarChartRenderer extends BarChartRenderer {

    /**
     * Corner radius in pixels, used for both the x and y radii.
     */
    private int mRadius;
    /**
     * Reused for every shadow bar, so the loop allocates no new rectangles while drawing.
     */
    private RectF mBarShadowRectBuffer = new RectF();
    private final boolean makeTopCornersRoundedOnly;
    /**
     * Stride in buffer floats between rounded rectangles in removeAllCorners mode. The default of
     * 4 selects every rectangle.
     */
    private int yVerticals = 4;
    private boolean removeAllCorners;

    RoundedBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler, int radius, boolean makeTopCornersRoundedOnly, boolean removeAllCorners) {
        super(chart, animator, viewPortHandler);
        mRadius = radius;
        this.makeTopCornersRoundedOnly = makeTopCornersRoundedOnly;
        this.removeAllCorners = removeAllCorners;
    }

    private Path createFullyRoundedRectangle(float left, float top, float right, float bottom, float radius) {
        Path path = new Path();
        RectF rectF = new RectF(left, top, right, bottom);
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        return path;
    }

    /**
     * Only the top corners are arcs, and the bottom corners stay square. Each arcTo with
     * forceMoveTo false joins the arc to the previous point with a line, and close draws the left
     * edge from the top-left arc back to the start.
     */
    private Path createRoundedTopPath(float left, float top, float right, float bottom, float radius) {
        Path path = new Path();

        // Start on the left edge, just below the top-left arc
        path.moveTo(left, top + radius);

        // Draw left side
        path.lineTo(left, bottom);

        // Draw bottom
        path.lineTo(right, bottom);

        // Draw right side
        path.lineTo(right, top + radius);

        // Top-right corner
        path.arcTo(new RectF(right - 2 * radius, top, right, top + 2 * radius), 0, -90, false);

        // Top edge
        path.lineTo(left + radius, top);

        // Top-left corner
        path.arcTo(new RectF(left, top, left + 2 * radius, top + 2 * radius), 270, -90, false);

        path.close();

        return path;
    }


    /**
     * Square-cornered rectangle, used in removeAllCorners mode for rectangles not picked for a
     * rounded top.
     */
    private Path createRectangle(float left, float top, float right, float bottom) {
        Path path = new Path();
        path.moveTo(left, top);    // Start at the top-left corner
        path.lineTo(left, bottom); // Line to the bottom-left corner
        path.lineTo(right, bottom);// Line to the bottom-right corner
        path.lineTo(right, top);   // Line to the top-right corner
        path.close();              // Close the path back to the starting point
        return path;
    }
    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        final boolean drawBorder = dataSet.getBarBorderWidth() > 0f;

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        // draw the bar shadow before the values
        if (mChart.isDrawBarShadowEnabled()) {
            mShadowPaint.setColor(dataSet.getBarShadowColor());

            BarData barData = mChart.getBarData();

            final float barWidth = barData.getBarWidth();
            final float barWidthHalf = barWidth / 2.0f;
            BarEntry e;

            // During animation only the leading share of entries gets a shadow. Example: 10
            // entries at phaseX 0.35 gives ceil(3.5) = 4.
            int i = 0, count = Math.min((int) Math.ceil((float) dataSet.getEntryCount() * phaseX), dataSet.getEntryCount());

            for (; i < count; i++) {

                e = (BarEntry) dataSet.getEntryForIndex(i);

                float x = e.getX();

                mBarShadowRectBuffer.left = x - barWidthHalf;
                mBarShadowRectBuffer.right = x + barWidthHalf;

                trans.rectValueToPixel(mBarShadowRectBuffer);

                // Bars left of the view are skipped. The break assumes later entries lie further
                // right, so it stops at the first bar past the right edge.
                if (!mViewPortHandler.isInBoundsLeft(mBarShadowRectBuffer.right))
                    continue;

                if (!mViewPortHandler.isInBoundsRight(mBarShadowRectBuffer.left))
                    break;

                // The shadow covers the full content height, not just the bar's value.
                mBarShadowRectBuffer.top = mViewPortHandler.contentTop();
                mBarShadowRectBuffer.bottom = mViewPortHandler.contentBottom();

                c.drawRoundRect(mBarShadowRectBuffer, mRadius, mRadius, mShadowPaint);
            }
        }

        // initialize the buffer
        BarBuffer buffer = mBarBuffers[index];
        // Phases, data set index, inversion and bar width must be set before feed, because feed
        // uses them to compute each rectangle.
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);

        // Converts the values to pixels in place. Each rectangle then takes four floats: left,
        // top, right and bottom.
        trans.pointValuesToPixel(buffer.buffer);

        final boolean isSingleColor = dataSet.getColors().size() == 1;

        if (isSingleColor) {
            mRenderPaint.setColor(dataSet.getColor());
        }
        // j advances by one rectangle at a time, and j / 4 is that rectangle's index for colours
        // and gradients. The left and right culling works as in the shadow loop.
        for (int j = 0; j < buffer.size(); j += 4) {

            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                continue;

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
                break;

            if (!isSingleColor) {
                // Set the color for the currently drawn value.
                mRenderPaint.setColor(dataSet.getColor(j / 4));
            }
            // The shader runs vertically from the bar's bottom (j + 3) to its top (j + 1). If a
            // gradient list is present, the next block replaces this shader.
            if (dataSet.getGradientColor() != null) {
                GradientColor gradientColor = dataSet.getGradientColor();

                mRenderPaint.setShader(
                        new LinearGradient(
                                buffer.buffer[j],
                                buffer.buffer[j + 3],
                                buffer.buffer[j],
                                buffer.buffer[j + 1],
                                gradientColor.getStartColor(),
                                gradientColor.getEndColor(),
                                Shader.TileMode.MIRROR));
            }

            if (dataSet.getGradientColors() != null) {
                mRenderPaint.setShader(
                        new LinearGradient(
                                buffer.buffer[j],
                                buffer.buffer[j + 3],
                                buffer.buffer[j],
                                buffer.buffer[j + 1],
                                dataSet.getGradientColor(j / 4).getStartColor(),
                                dataSet.getGradientColor(j / 4).getEndColor(),
                                Shader.TileMode.MIRROR));
            }

            Path roundedPath;
            // With removeAllCorners, a rectangle gets a rounded top only when
            // makeTopCornersRoundedOnly is set and (j + 4) is a multiple of yVerticals. Example:
            // yVerticals 12 rounds j = 8, 20 and so on, which is every third rectangle; all others
            // are square. Without removeAllCorners, the flag chooses between top-only and all-four
            // rounding.
            if (removeAllCorners) {
                if ((j + 4) % yVerticals == 0 && makeTopCornersRoundedOnly) {
                    roundedPath = createRoundedTopPath(
                            buffer.buffer[j], buffer.buffer[j + 1],
                            buffer.buffer[j + 2], buffer.buffer[j + 3],
                            mRadius);
                } else {
                    roundedPath = createRectangle(
                            buffer.buffer[j], buffer.buffer[j + 1],
                            buffer.buffer[j + 2], buffer.buffer[j + 3]);
                }
            } else {
                if (makeTopCornersRoundedOnly) {
                    roundedPath = createRoundedTopPath(
                            buffer.buffer[j], buffer.buffer[j + 1],
                            buffer.buffer[j + 2], buffer.buffer[j + 3],
                            mRadius);
                } else {
                    roundedPath = createFullyRoundedRectangle(
                            buffer.buffer[j], buffer.buffer[j + 1],
                            buffer.buffer[j + 2], buffer.buffer[j + 3],
                            mRadius);
                }
            }

            // The fill is drawn first, then the same path is stroked, so the border sits on top of
            // the fill.
            c.drawPath(roundedPath, mRenderPaint);
            if (drawBorder) {
                // When a border is on, the outline is drawn with the border paint.
                c.drawPath(roundedPath, mBarBorderPaint);
            }
        }
    }

    /**
     * Replaces the library's highlight so its corners match the bars. It builds the same vertical
     * span the library uses and then draws it with the radius.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = mChart.getBarData();
        for (Highlight high : indices) {
            IBarDataSet set = (IBarDataSet) barData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }

            // The entry is found by the highlight's x and y. Entries outside the range currently
            // drawn are skipped.
            BarEntry e = (BarEntry) set.getEntryForXValue(high.getX(), high.getY());

            if (!isInBoundsX(e, set)) {
                continue;
            }

            Transformer trans = mChart.getTransformer(set.getAxisDependency());

            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());

            boolean isStack = high.getStackIndex() >= 0 && e.isStacked();
            final float y1;
            final float y2;

            // A stacked highlight covers the whole bar, from the positive sum down to the negated
            // negative sum, when full-bar highlighting is on. Otherwise it covers just the
            // selected segment's range. A plain bar spans from its value to 0.
            if (isStack) {
                if (mChart.isHighlightFullBarEnabled()) {

                    y1 = e.getPositiveSum();
                    y2 = -e.getNegativeSum();

                } else {
                    Range range = e.getRanges()[high.getStackIndex()];

                    y1 = range.from;
                    y2 = range.to;

                }
            } else {
                y1 = e.getY();
                y2 = 0.f;
            }

            prepareBarHighlight(e.getX(), y1, y2, barData.getBarWidth() / 2f, trans);

            // Stores the highlight's draw position on the Highlight object.
            setHighlightDrawPos(high, mBarRect);

            // Highlights always round all four corners, whatever the corner flags.
            c.drawRoundRect(mBarRect, mRadius, mRadius, mHighlightPaint);
        }
    }

    /**
     * i is the number of rectangles per bar, stored as i * 4 buffer floats. i must be positive
     * when removeAllCorners is on, because 0 makes the modulo in drawDataSet divide by zero.
     */
    public void setYVerticalCount(int i) {
        yVerticals = i * 4;
    }
}
