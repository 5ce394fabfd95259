/*
 * Builds the option lists behind price and area range pickers. Each public method picks bounds by
 * currency or area unit, expands them into number strings through rangeStart, whose step grows as
 * values pass the thresholds in getBreakPointList, and stores them in a Range. Min lists usually
 * carry a leading "0" so the lowest minimum is zero. For rent, the chosen lists are then divided
 * by a frequency divider.
 */
package com.talrinia.browselisting.utils.ranges;

import android.content.Context;

import com.talrinia.common.enums.PriceSliderRangeProvider;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RangeGeneratorBase {


    /**
     * Each of these final fields is initialized with a literal, which makes it a constant variable
     * and lets the switch statements below use it as a case label.
     */
    protected final String kCurrencyINR = "INR";

    protected final String kCurrencyUSD = "USD";

    protected final String kCurrencyEUR = "EUR";

    protected final String kCurrencyGBP = "GBP";

    protected final String kCurrencyRUB = "RUB";

    protected final String kCurrencyTHB = "THB";

    protected final String kCurrencyPKR = "PKR";

    protected final String kCurrencyAED = "AED";

    protected final String kCurrencyEGP = "EGP";

    protected final String kCurrencyOMR = "OMR";

    protected final String kCurrencyQAR = "QAR";

    protected final String kCurrencySAR = "SAR";

    protected final String kCurrencyJOD = "JOD";

    protected final String kCurrencyBHD = "BHD";

    protected final String kCurrencyKWD = "KWD";

    /**
     * Only SQM, SQYD and SQFT have cases in getRangeForArea; the other units leave the Range
     * empty.
     */
    protected final String kAreaSQM = "SQM";

    protected final String kAreaSQYD = "SQYD";

    protected final String kAreaSQFT = "SQFT";

    protected final String kAreaSQWA = "SQWA";

    protected final String kAreaNGAN = "NGAN";

    protected final String kAreaRAI = "RAI";

    /**
     * Only daily, monthly and weekly have cases in getDividerForRentalFrequency; yearly takes the
     * default divider of 1.
     */
    protected final String kFrequencyYearly = "yearly";

    protected final String kFrequencyMonthly = "monthly";

    protected final String kFrequencyWeekly = "weekly";

    protected final String kFrequencyDaily = "daily";




    /**
     * Min is "0" followed by the provider's values, while max is set directly to the list
     * getValues returns, so min has one more entry.
     */
    public Range createRangeFrom(PriceSliderRangeProvider.PriceRange priceRange) {
        Range range = new Range();

        List<String> arr = new ArrayList<>();
        arr.add("0");
        arr.addAll(priceRange.getValues());
        range.setMin(arr);
        range.setMax(priceRange.getValues());
        return range;
    }


    /**
     * Thresholds in ascending order, each paired with the step rangeStart adds once a value
     * reaches it; a new list is built on every call.
     */
    protected List<Breakpoint> getBreakPointList() {
        List<Breakpoint> breakpointList = new ArrayList<>();
        breakpointList.add(new Breakpoint(100,50));
        breakpointList.add(new Breakpoint(500,100));
        breakpointList.add(new Breakpoint(1000,500));
        breakpointList.add(new Breakpoint(8000,1000));
        breakpointList.add(new Breakpoint(10000,10000));
        breakpointList.add(new Breakpoint(60000,25000));
        breakpointList.add(new Breakpoint(350000,50000));
        breakpointList.add(new Breakpoint(800000,100000));
        breakpointList.add(new Breakpoint(1000000,1000000));

        return breakpointList;
    }

    /**
     * Matching ignores case: daily divides by 360, weekly by 50, monthly by 10, and anything else,
     * yearly included, by 1. A null frequency would throw on toLowerCase, which
     * getRangeForRentCurrency avoids by checking for null first.
     */
    protected int getDividerForRentalFrequency(String frequency) {
        switch (frequency.toLowerCase()) {
            case kFrequencyDaily:
                return 360;
            case kFrequencyMonthly:
                return 10;
            case kFrequencyWeekly:
                return 50;
            default:
                return 1;
        }
    }

    /**
     * The unit is passed through StringUtils.areaUnitFormatting and upper-cased before matching; a
     * null unit or one without a case returns a Range whose lists are both null.
     */
    public Range getRangeForArea(PropertySearchQueryModel model,String currency) {
        Range range = new Range();
        if(currency!=null) {

            String formatCurrency = StringUtils.areaUnitFormatting(currency).toUpperCase();
            switch (formatCurrency) {
                case kAreaSQFT:
                    String[] sfqtsArr =  {"11000", "12000", "13000", "14000", "15000", "17500", "20000", "22500", "25000", "30000", "35000"};
                    List<String> list = new ArrayList<>();
                    list.add("800");

                    // rangeStart(1000, 10000) yields 1000 to 7500 in steps of 500, then 8000, 9000
                    // and 10000 in steps of 1000, filling the gap between 800 and the fixed values
                    // from 11000.
                    list.addAll(rangeStart(1000,10000));
                    Collections.addAll(list, sfqtsArr);
                    range.setMax(list);
                    // Min is a copy of max with "0" in front, so min[i + 1] equals max[i].
                    List<String> abc = new ArrayList<>(list);
                    abc.add(0,"0");
                    range.setMin(abc);
                    break;
                case kAreaSQYD:

                    String[] sqydArr =  {"1150", "1250", "1350", "1450", "1600", "1700", "1950", "2250", "2500", "2800", "3350", "3900"};
                    // rangeStart(100, 1000) gives 100 to 500 in steps of 50 and 600 to 1000 in
                    // steps of 100, ahead of the fixed values from 1150.
                    List<String> sqydList = new ArrayList<>(rangeStart(100,1000));
                    Collections.addAll(sqydList, sqydArr);
                    range.setMax(sqydList);
                    List<String> sqydXY = new ArrayList<>(sqydList);
                    sqydXY.add(0,"0");
                    range.setMin(sqydXY);
                    break;
                case kAreaSQM:
                    String[] sqmArr =  {"1050", "1150", "1250", "1350", "1400", "1650", "1900", "2100", "2350", "2800","3300"};
                    List<String> sqmList = new ArrayList<>(rangeStart(100,1000));
                    Collections.addAll(sqmList, sqmArr);
                    range.setMax(sqmList);
                    List<String> mAbc = new ArrayList<>(sqmList);
                    mAbc.add(0,"0");
                    range.setMin(mAbc);
                    break;
            }
        }
       return range;
    }

    /**
     * Currency codes are matched exactly, with no case folding. Min starts with "0" and uses lower
     * bounds than max; an unmatched or null currency leaves both lists null, because min is stored
     * only inside a case.
     */
    public Range getRangeForBuyCurrency(PropertySearchQueryModel model,String currency) {
        Range range = new Range();
        List<String> min = new ArrayList<>();
        min.add("0");

        if(currency!=null){

            switch (currency) {
                case kCurrencyINR:
                    // Values at or above 1000000 step by 1000000, so min runs 4000000, 5000000 up
                    // to 180000000 and max 8000000 up to 350000000.
                    min.addAll(rangeStart(4000000,180000000));
                    range.setMin(min);
                    range.setMax(rangeStart(8000000,350000000));
                    break;

                case kCurrencyUSD:
                case kCurrencyGBP:
                    min.addAll(rangeStart(50000,2500000));
                    range.setMin(min);
                    range.setMax(rangeStart(100000,3000000));
                    break;

                case kCurrencyEUR:
                    min.addAll(rangeStart(40000,2500000));
                    range.setMin(min);
                    range.setMax(rangeStart(100000,3000000));
                    break;

                case kCurrencyAED:
                case kCurrencyOMR:
                    min.addAll(rangeStart(200000,9000000));
                    range.setMin(min);
                    range.setMax(rangeStart(400000,10000000));
                    break;

                case kCurrencyEGP:
                    min.addAll(rangeStart(200000,9000000));
                    range.setMin(min);
                    range.setMax(rangeStart(800000,35000000));
                    break;

                case kCurrencySAR:
                case kCurrencyQAR:
                case kCurrencyKWD:
                case kCurrencyJOD:
                case kCurrencyBHD:
                    min.addAll(rangeStart(40000,2010000));
                    range.setMin(min);
                    range.setMax(rangeStart(100000,3000000));
                    break;

                case kCurrencyTHB:
                    // THB uses this fixed list instead of rangeStart: min is "0" plus these
                    // values, and max is "0", the same values and a final 100000000, so max is one
                    // entry longer.
                    String[] arr = {"500000","1000000","2000000","3000000","5000000","10000000","15000000","20000000","30000000","50000000"};
                    Collections.addAll(min, arr);
                    range.setMin(min);
                    List<String> max = new ArrayList<>();
                    max.add("0");
                    Collections.addAll(max, arr);
                    max.add("100000000");
                    range.setMax(max);
                    break;

                case kCurrencyPKR:
                    min.addAll(rangeStart(6000000,250000000));
                    range.setMin(min);
                    range.setMax(rangeStart(10000000,300000000));
                    break;

                case kCurrencyRUB:
                    min.addAll(rangeStart(2000000,90000000));
                    range.setMin(min);
                    range.setMax(rangeStart(40000000,1800000000));
                    break;

            }
        }

        return range;
    }

    /**
     * Follows the same per-currency scheme as getRangeForBuyCurrency with rental bounds, then
     * divides every value by the frequency divider when a frequency is given.
     */
    public Range getRangeForRentCurrency(Context context,PropertySearchQueryModel model,String currency,String frequency) {
        Range range = new Range();
        List<String> min = new ArrayList<>();
        min.add("0");
        if(currency!=null){
            switch (currency) {
                case kCurrencyINR:
                    min.addAll(rangeStart(400000,18000000));
                    range.setMin(min);
                    range.setMax(rangeStart(800000,35000000));
                    break;

                case kCurrencyUSD:
                case kCurrencyOMR:
                    min.addAll(rangeStart(5000,250000));
                    range.setMin(min);
                    range.setMax(rangeStart(10000,300000));
                    break;

                case kCurrencyEUR:
                case kCurrencyGBP:
                case kCurrencyQAR:
                case kCurrencyBHD:
                case kCurrencyJOD:
                case kCurrencyKWD:
                    min.addAll(rangeStart(5000,235000));
                    range.setMin(min);
                    range.setMax(rangeStart(10000,285000));
                    break;

                case kCurrencyAED:
                case kCurrencySAR:
                    min.addAll(rangeStart(20000,1000000));
                    range.setMin(min);
                    range.setMax(rangeStart(50000,2000000));
                    break;

                case kCurrencyEGP:
                    // EGP gets single-entry read-only lists with no leading "0" in min; dividing
                    // later replaces them with new lists instead of modifying them.
                    range.setMin(SingletonListHelper.ofSingle("400000"));
                    range.setMax(SingleValueListHelper.singletonOf("35000000"));
                    break;

                case kCurrencyTHB:
                    String[] arr = {"12000","48000","72000","120000","180000","300000","480000","960000","1200000","1800000"};
                    Collections.addAll(min, arr);
                    range.setMin(min);
                    List<String> max = new ArrayList<>();
                    max.add("0");
                    Collections.addAll(max, arr);
                    max.add("2400000");
                    range.setMax(max);
                    break;

                case kCurrencyPKR:
                    min.addAll(rangeStart(600000,25000000));
                    range.setMin(min);
                    range.setMax(rangeStart(1000000,30000000));
                    break;

                case kCurrencyRUB:
                    min.addAll(rangeStart(200000,9000000));
                    range.setMin(min);
                    range.setMax(rangeStart(4000000,180000000));
                    break;

            }
        }

        // Dividing runs after the currency switch and rounds each value, e.g. INR monthly turns
        // min 400000 into "40000" and daily turns USD 5000 into "14" (5000 / 360 ≈ 13.9). With no
        // matching currency the null lists become empty lists here.
        if(frequency != null){
            double frequencyDivider = getDividerForRentalFrequency(frequency);
            range.divideMinWith(frequencyDivider);
            range.divideMaxWith(frequencyDivider);
        }

        return range;
    }


    /**
     * Adds start, then keeps adding the current step until the value passes end, so end appears
     * only if a step lands on it exactly; step begins at 0 and is reassigned on each pass.
     */
    protected List<String> rangeStart(int start,int end){
        int step = 0;
        List<String> range = new ArrayList<>();
        List<Breakpoint> breakpoints = getBreakPointList();
        while (start <= end){
            range.add(String.valueOf(start));
            // Breakpoints ascend, so the last match wins: the step comes from the largest
            // threshold not above start.
            for (Breakpoint breakpoint : breakpoints) {
                if(start >= breakpoint.getValue()) step = breakpoint.getStep();
            }
            // Example rangeStart(50000, 2500000): 50000 steps by 10000 to 60000, then by 25000 up
            // to 360000, by 50000 up to 810000, by 100000 to 910000 and 1010000, and by 1000000 to
            // 2010000; 3010000 exceeds end and ends the loop.
            start = start + step;
        }
        return range;
    }
}
