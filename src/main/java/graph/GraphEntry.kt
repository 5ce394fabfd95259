package graph

import com.github.mikephil.charting.data.Entry

/**
 * A chart point that also carries the text shown for it on the x axis.
 */
class GraphEntry(
    x: Float,
    y: Float,
    var label: String
) : Entry(x, y)
