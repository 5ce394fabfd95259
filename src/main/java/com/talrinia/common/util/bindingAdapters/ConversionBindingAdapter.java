package com.talrinia.common.util.bindingAdapters;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.util.ConversionUtils;
import com.talrinia.common.util.StringUtils;

/**
 * Binding adapter class for performing different conversions
 */
public class ConversionBindingAdapter {

    /**
     * All five attributes are required together. A zero area, or a conversion that yields "0",
     * produces empty text while the view stays visible.
     */
    @BindingAdapter(value = {"setConvertedArea","setConversionMeasurement","setPriceValue","setUnitSymbol","setRoundOffValue"}, requireAll = true)
    public static void getConvertedArea(TextView txtView, AreaUnitInfo fromUnit, AreaUnitInfo toUnit, double area,String measurement, int roundOffValue) {
        //setting values for measurement

        String str = "";
        // A missing unit clears the text and hides the view; supplying both units later
        // makes it visible again.
        if (fromUnit != null && toUnit != null) {

            if (area != 0.0 && !ConversionUtils.getConvertedArea(fromUnit, toUnit, area,roundOffValue).equals("0")) {
                str = StringUtils.getDelimeterString(ConversionUtils.getConvertedArea(fromUnit, toUnit, area,roundOffValue)) + " " + measurement;
            } else {
                str = "";
            }

            txtView.setText(str);
            txtView.setVisibility(View.VISIBLE);
        }
        else {
            txtView.setText("");
            txtView.setVisibility(View.GONE);
        }

    }

}
