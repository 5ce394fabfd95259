package com.talrinia.common.model.graphdata.graph;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.talrinia.common.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Marker showing the highlighted entry's y value, digit-grouped, with an optional text after it,
 * centred above the point.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;
    private boolean showDecimal;
    private boolean isSecondaryLang;
    private String additionalText = "";

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        View content = findViewById(R.id.tvContent);
        tvContent = content instanceof TextView ? (TextView) content : null;
    }

    public MyMarkerView(Context context, int layoutResource, boolean isSecondaryLang) {
        this(context, layoutResource);
        this.isSecondaryLang = isSecondaryLang;
    }

    public void setShowDecimal(boolean showDecimal) {
        this.showDecimal = showDecimal;
    }

    public void setAdditionalText(String additionalText) {
        this.additionalText = additionalText;
    }

    // Shown as given (date markers), re-measured so the marker wraps it.
    public void refreshContent(String val) {
        if (tvContent != null) {
            tvContent.setText(val);
        }
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (tvContent != null && e != null) {
            String value = getDelimiterString(String.valueOf(e.getY()), showDecimal);
            // The unit text goes before the value in the secondary (right-to-left) language.
            tvContent.setText(isSecondaryLang ? additionalText + value : value + additionalText);
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }

    // Groups the digits of a numeric string by thousands; decimals kept to two places only when asked.
    public String getDelimiterString(String value, boolean showDecimal) {
        try {
            BigDecimal number = new BigDecimal(value);
            DecimalFormat format = new DecimalFormat(showDecimal ? "#,##0.##" : "#,##0",
                    DecimalFormatSymbols.getInstance(Locale.US));
            return format.format(number);
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
