/*
 * Groups the parts of a search index result: index, price and section summaries, chart points
 * keyed by string, a base average price and an untyped calculated value. The chart map is a
 * LinkedHashMap, so iteration follows the order in which entries were inserted, from the JSON or
 * from a Parcel. Parcel reading and writing run in the order section, index, price, chart map,
 * base price, calculated value.
 */
package com.talrinia.common.model.graphdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrinia.common.model.api6.priceIndex.ChartData;

import java.io.Serializable;
import java.util.LinkedHashMap;

import com.google.gson.annotations.SerializedName;

public class SearchIndexData
        implements Serializable, Parcelable
{

    public static final String TAG = SearchIndexData.class.getSimpleName();

    public static final Creator<SearchIndexData> CREATOR = new Creator<SearchIndexData>() {

        @SuppressWarnings({
                "unchecked"
        })
        public SearchIndexData createFromParcel(Parcel in) {
            return new SearchIndexData(in);
        }

        public SearchIndexData[] newArray(int size) {
            return (new SearchIndexData[size]);
        }

    }
            ;
    @SerializedName("index_data")
    private IndexData indexData;
    @SerializedName("price_data")
    private PriceData priceData;
    @SerializedName("section_data")
    private SectionData sectionData;
    @SerializedName("chart_data")
    private LinkedHashMap<String, ChartObject> chartData;
    @SerializedName("base_avg_price")
    private Integer baseAvgPrice;
    /**
     * Typed Object, so Gson keeps whatever JSON shape arrives: a number as a Double, a string, a
     * list or a map.
     */
    @SerializedName("calculated_value")
    private Object calculatedValue;

    /**
     * No args constructor.
     */
    public SearchIndexData() {
    }

    /**
     * The three summaries may be null, since readValue returns whatever writeValue stored.
     */
    protected SearchIndexData(Parcel in) {
        this.sectionData = ((SectionData) in.readValue((SectionData.class.getClassLoader())));
        this.indexData = ((IndexData) in.readValue((IndexData.class.getClassLoader())));
        this.priceData = ((PriceData) in.readValue((PriceData.class.getClassLoader())));
        // The map is created here before readMap fills it, so the entries keep the order they had
        // in the parcel.
        this.chartData = new LinkedHashMap();
        in.readMap(this.chartData, (ChartData.class.getClassLoader()));
        // A byte 0 means null; otherwise an int follows. For example 250000 is written as byte 1
        // then int 250000 and reads back as 250000.
        this.baseAvgPrice = ((in.readByte() == 0) ? null : in.readInt());
        this.calculatedValue = in.readValue((Object.class.getClassLoader()));
    }

    public Integer getBaseAvgPrice() {
        return baseAvgPrice;
    }

    public Object getCalculatedValue() {
        return calculatedValue;
    }

    public LinkedHashMap<String, ChartObject> getChartData() {
        return chartData;
    }

    public IndexData getIndexData() {
        return indexData;
    }

    public PriceData getPriceData() {
        return priceData;
    }

    public SectionData getSectionData() {
        return sectionData;
    }

    public void setBaseAvgPrice(Integer baseAvgPrice) {
        this.baseAvgPrice = baseAvgPrice;
    }

    public void setCalculatedValue(Object calculatedValue) {
        this.calculatedValue = calculatedValue;
    }

    public void setChartData(LinkedHashMap<String, ChartObject> chartData) {
        this.chartData = chartData;
    }

    public void setIndexData(IndexData indexData) {
        this.indexData = indexData;
    }

    public void setPriceData(PriceData priceData) {
        this.priceData = priceData;
    }

    public void setSectionData(SectionData sectionData) {
        this.sectionData = sectionData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(sectionData);
        dest.writeValue(indexData);
        dest.writeValue(priceData);
        // A null chartData is written as a negative count, so it comes back as an empty map rather
        // than null.
        dest.writeMap(chartData);
        // presence flag for the nullable baseAvgPrice
        if (baseAvgPrice == null) {
            dest.writeByte(((byte) 0));
        } else {
            dest.writeByte(((byte) 1));
            dest.writeInt(baseAvgPrice);
        }
        dest.writeValue(calculatedValue);
    }

}
