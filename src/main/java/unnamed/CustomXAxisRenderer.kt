package unnamed

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * X axis renderer that draws labels over several lines: each part of a label separated by a line
 * break goes one text height lower.
 */
class CustomXAxisRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun drawLabel(c: Canvas, formattedLabel: String, x: Float, y: Float, anchor: MPPointF, angleDegrees: Float) {
        formattedLabel.split("\n").forEachIndexed { index, line ->
            Utils.drawXAxisValue(c, line, x, y + index * mAxisLabelPaint.textSize, mAxisLabelPaint, anchor, angleDegrees)
        }
    }
}
