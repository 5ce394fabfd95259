/*
 * Formatter that returns an empty string for every value, hiding chart value labels.
 */
package com.talrinia.pm.utils.barchart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class EmptyValueFormatter extends ValueFormatter {
	
	@Override
	public String getFormattedValue(float value) {
		return "";
	}
}
