/*
 * Top-level result of a search index request: a status string, a location title, a Boolean index
 * type, and the nested SearchIndexData holding chart, index, price and section parts. Parceling
 * passes that payload through writeValue, which writes it as a Parcelable, so it is rebuilt
 * through SearchIndexData's own CREATOR.
 */
package com.talrinia.common.model.graphdata;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseSearchIndex
        implements Serializable, Parcelable
{

    /**
     * A boxed Boolean, null when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("index_type")
    private Boolean indexType;
    @Expose
    @SerializedName("location_title")
    private String locationTitle;
    @Expose
    @SerializedName("search_index_data")
    private SearchIndexData searchIndexData;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Fixes the version of the serialized form; changing it breaks reading instances serialized
     * under the old value.
     */
    private final static long serialVersionUID = 8748653433350008065L;

    /**
     * No args constructor.
     */
    public ResponseSearchIndex() {
    }

    /**
     * Reads status, searchIndexData, indexType, locationTitle, the order writeToParcel uses;
     * SearchIndexData's class loader is passed so readValue can find its CREATOR.
     */
    protected ResponseSearchIndex(Parcel in) {
        this.status = ((String) in.readValue((String.class.getClassLoader())));
        this.searchIndexData = ((SearchIndexData) in.readValue((SearchIndexData.class.getClassLoader())));
        this.indexType = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.locationTitle = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Boolean getIndexType() {
        return indexType;
    }

    public String getLocationTitle() {
        return locationTitle;
    }

    public SearchIndexData getSearchIndexData() {
        return searchIndexData;
    }

    public String getStatus() {
        return status;
    }

    public void setIndexType(Boolean indexType) {
        this.indexType = indexType;
    }

    public void setLocationTitle(String locationTitle) {
        this.locationTitle = locationTitle;
    }

    public void setSearchIndexData(SearchIndexData searchIndexData) {
        this.searchIndexData = searchIndexData;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(searchIndexData);
        dest.writeValue(indexType);
        dest.writeValue(locationTitle);
    }

    public final static Creator<ResponseSearchIndex> CREATOR = new Creator<ResponseSearchIndex>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ResponseSearchIndex createFromParcel(Parcel in) {
            return new ResponseSearchIndex(in);
        }

        public ResponseSearchIndex[] newArray(int size) {
            return (new ResponseSearchIndex[size]);
        }

    }
            ;

}
