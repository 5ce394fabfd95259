package com.talrinia.pm.utils.barchart;

import rd.d_2;

/**
 * Hides every value label by always formatting to an empty string.
 */
public final class EmptyValueFormatter extends d_2 {
	
	@Override
	public String getFormattedValue(float value) {
		return "";
	}
}
