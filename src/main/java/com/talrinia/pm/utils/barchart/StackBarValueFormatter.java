/*
 * Value formatter whose getFormattedValue returns an empty string for every value, so no labels
 * are shown. It keeps the context, the count and the nested data lists given at construction,
 * along with two private helpers for shortening numbers and counting positive values.
 */
package com.talrinia.pm.utils.barchart;

import android.content.Context;

import java.text.DecimalFormat;
import java.util.ArrayList;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class StackBarValueFormatter extends ValueFormatter {

	private Context context;
	private DecimalFormat mFormat;
	float totalVal=0;
	int indexer=0,checkedBoxes,yParamsCount,toggle=0;
	ArrayList<ArrayList<Float>> mainDataSet;


	public StackBarValueFormatter(Context context,int count,ArrayList<ArrayList<Float>> mainDataSet)
	{
		this.context = context;
		this.yParamsCount=count;
		this.mainDataSet=mainDataSet;
		mFormat = new DecimalFormat("###,###,###");
	}


	@Override
	public String getFormattedValue(float value) {
			return "";
	}

	/**
	 * Example: 2500 becomes ceil 2500 / 1000 = 2.5, which the pattern formats as "2 k" under
	 * DecimalFormat's default half-even rounding. Exactly 999, and any value of 0 or below,
	 * returns "".
	 */
	private String getParsedValue(float value){
		if(value>=1000)
			return mFormat.format(Math.ceil(value)/1000)+" k";
		else if (value>0 && value<999)
			return mFormat.format(Math.ceil(value));
		else {
			return "";
		}
	}

	/**
	 * Counts positive values after index 0. Example: [5, 0, 3, 2] gives 2.
	 */
	private int getMaximumValuedIndex(ArrayList<Float> array){
		int index=0;
		for (int i=0;i<array.size();i++){
			if(array.get(i)>0 && i>0)
				index++;
		}
		return index;
	}
}
