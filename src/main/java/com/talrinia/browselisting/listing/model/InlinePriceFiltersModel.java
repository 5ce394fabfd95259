/*
 * Listing row for the inline price filter. It reads and writes price limits on the shared search
 * query and keeps its own seek bar start values. addInlinePriceFilter shows the row only while no
 * price is set, and getPriceRange asks a RangeGeneratorBase for a buy or rent range depending on
 * the purpose. The setters write prices back into the query, and the getters that read the query
 * need it set first.
 */
package com.talrinia.browselisting.listing.model;

import android.content.Context;

import com.talrinia.browselisting.utils.ranges.Range;
import com.talrinia.browselisting.utils.ranges.RangeGeneratorBase;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.ListingRow;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api6.CurrencyInfo;

import java.util.List;

public class InlinePriceFiltersModel extends ListingRow {

    private static final int PRICE_FILTER_POSITION = 14;
    private static final int PRICE_FILTER_VISIBILITY_THRESHOLD = 20;
    public static final String FILTER_TYPE = "price_range";

    protected PropertySearchQueryModel propertySearchQueryModel;
    /**
     * Seek bar start values begin at 0 and go back to 0 through resetSeekBarValues.
     */
    private long seekBarMinStartValue = 0L;
    private long seekBarMaxStartValue = 0L;


    public InlinePriceFiltersModel() {
        super(PRICE_FILTER_POSITION, PRICE_FILTER_VISIBILITY_THRESHOLD);
    }

    public InlinePriceFiltersModel(int adapterPosition, int filterVisibilityThreshold) {
        super(adapterPosition, filterVisibilityThreshold);
    }



    /**
     * True only when a query is set, both price min and max are still 0, and the position is at or
     * past the threshold from ListingRow.
     */
    public boolean addInlinePriceFilter(int adapterPosition) {
        return propertySearchQueryModel != null &&
                propertySearchQueryModel.getPriceMin() == 0 && propertySearchQueryModel.getPriceMax() == 0 &&
                adapterPosition >= getFilterVisibilityThreshold();
    }

    /**
     * Returns this row's filter position when a location row already sits at adapterPosition.
     * Otherwise it returns adapterPosition itself, including when that index is past the end of
     * the list.
     */
    public int getPriceFilterPosition(List<Object> list, int adapterPosition) {
        if (list.size() > adapterPosition && list.get(adapterPosition) instanceof InlineLocationsFiltersModel) {
            return getFilterPosition();
        } else {
            return adapterPosition;
        }
    }

    public long getPriceMax() {
        return propertySearchQueryModel.getPriceMax();
    }
    public long getPriceMin() {
        return propertySearchQueryModel.getPriceMin();
    }

    public Range getPriceRange(Context context, RangeGeneratorBase rangeGeneratorBase) {
        Range range;
        CurrencyInfo currencyInfo = propertySearchQueryModel.getCurrencyInfo();
        // Purpose ids are compared ignoring case. for_sale uses the buy range; every other purpose
        // uses the rent range, which also takes the context and the query's frequency.
        if (propertySearchQueryModel.getPurpose().getId().equalsIgnoreCase(PurposeEnum.for_sale.getId())) {

            range = rangeGeneratorBase.getRangeForBuyCurrency(propertySearchQueryModel, currencyInfo.getCurrencyTitleLang1());
        } else {

            range = rangeGeneratorBase.getRangeForRentCurrency(context, propertySearchQueryModel, currencyInfo.getCurrencyTitleLang1(), propertySearchQueryModel.getFrequency());
        }

        return range;
    }

    public long getSeekBarMaxStartValue(Range range) {
        return seekBarMaxStartValue;
    }

    public long getSeekBarMinStartValue() {
        return seekBarMinStartValue;
    }

    public String getSelectedCurrency(String lang) {
        return  propertySearchQueryModel.getCurrencyInfo().getCurrencyTitle(lang);
    }

    public void resetSeekBarValues() {
        seekBarMaxStartValue = 0L;
        seekBarMinStartValue = 0L;
    }

    /**
     * Both price setters write straight into the query and do nothing when no query is set.
     */
    public void setPriceMax(long priceMaxValue) {
        if(propertySearchQueryModel != null){
            propertySearchQueryModel.setPriceMax(priceMaxValue);
        }
    }

    public void setPriceMin(long priceMinValue) {
        if(propertySearchQueryModel != null){
            propertySearchQueryModel.setPriceMin(priceMinValue);
        }
    }

    public void setPropertySearchQueryModel(PropertySearchQueryModel propertySearchQueryModel) {
        this.propertySearchQueryModel = propertySearchQueryModel;
    }

    public void setSeekBarMaxStartValue(long seekBarMaxStartValue) {
        this.seekBarMaxStartValue = seekBarMaxStartValue;
    }

    public void setSeekBarMinStartValue(long seekBarMinStartValue) {
        this.seekBarMinStartValue = seekBarMinStartValue;
    }

}
