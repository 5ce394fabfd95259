/*
 * Turns chart x-axis positions 1 to 7 into date labels. Each constructor has DateTimeUtil pick
 * seven dates spread over the given range and format them. The results are copied once into a
 * fixed array, and getFormattedValue then only indexes that array, so labels never change after
 * construction.
 */
package com.talrinia.pm.utils.barchart;

import com.talrinia.pm.mylistings.utils.DateTimeUtil;
import com.github.mikephil.charting.charts.BarLineChartBase;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class WeekDayAxisValueFormatter extends ValueFormatter {

    /**
     * Has exactly seven slots. Each constructor fills all of them, so the formatted list must hold
     * at least seven entries or get(i) throws IndexOutOfBoundsException.
     */
    private String[] xVals = new String[7];

    private final BarLineChartBase chart;
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd", Locale.getDefault());

    public WeekDayAxisValueFormatter(BarLineChartBase chart, List<String> allDatesList) {
        this.chart = chart;

        List<String> selectedDatesOfWeek = DateTimeUtil.INSTANCE.selectSevenDatesForEntireRange(allDatesList);
        List<String> greyScaledDatesList = DateTimeUtil.INSTANCE.getFormattedDates(selectedDatesOfWeek);

        for (int i = 0; i < xVals.length; i++) {
            xVals[i] = greyScaledDatesList.get(i);
        }
    }

    public WeekDayAxisValueFormatter(BarLineChartBase chart, List<String> allDatesList, Boolean isForLastTreand) {
        this.chart = chart;

        List<String> selectedDatesOfWeek = DateTimeUtil.INSTANCE.selectSevenDatesForEntireRange(allDatesList);
        List<String> greyScaledDatesList;
        // Chooses which DateTimeUtil formatter builds the labels; a null Boolean throws
        // NullPointerException when it is unboxed here.
        if (isForLastTreand) {
            greyScaledDatesList = DateTimeUtil.INSTANCE.getFormattedDatesWithLineSeparator(selectedDatesOfWeek);
        } else {
            greyScaledDatesList = DateTimeUtil.INSTANCE.getFormattedDates(selectedDatesOfWeek);
        }

        for (int i = 0; i < xVals.length; i++) {
            xVals[i] = greyScaledDatesList.get(i);
        }
    }

    @Override
    public String getFormattedValue(float value) {
        // Axis values are 1-based: 1 maps to xVals[0] and 7 to xVals[6]. The cast truncates, so
        // 3.9 also gives xVals[2], and values below 1 or from 8 up throw
        // ArrayIndexOutOfBoundsException.
        return xVals[(int) value - 1];
    }
}
