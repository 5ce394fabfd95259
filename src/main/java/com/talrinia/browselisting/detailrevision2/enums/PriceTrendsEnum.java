/*
 * Pairs each price-trends tab with a title string resource and an index. The five range constants
 * run from 4 down to 0, reversing declaration order; the trend-type constants reuse 0, 0, 1, 1, 2,
 * so index is neither unique nor the ordinal.
 */
package com.talrinia.browselisting.detailrevision2.enums;

import com.talrinia.browselisting.R;

/**
 * Price trend enum to show tab index and title
 */
public enum PriceTrendsEnum {
	THREE_MONTHS(R.string.txt_3_month_title, 4),
	SIX_MONTHS(R.string.txt_6_month_title, 3),
	ONE_YEAR(R.string.txt_1_year_title, 2),
	TWO_YEAR(R.string.txt_2_year_title, 1),
	MAX_RANGE(R.string.txt_max_range_title, 0),
	TRENDS_PRICE(R.string.str_price_title, 0),
	TRENDS_RENT(R.string.str_rent_title, 0),
	TRENDS_SQUARE_FEET(R.string.str_price_sqft_title, 1),
	TRENDS_RENT_SQUARE_FEET(R.string.str_rent_sqft_title, 1),
	TRENDS_INDEX(R.string.str_index, 2);
	private final int title;
	private final int index;

	PriceTrendsEnum(int title, int index) {
		this.title = title;
		this.index = index;
	}

	public final int getIndex() {
		return this.index;
	}

	public final int getTitle() {
		return this.title;
	}
}
