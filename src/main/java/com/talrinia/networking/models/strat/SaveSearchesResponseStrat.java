/*
 * Maps a saved search from JSON to objects: Gson fills the id, name and the "params" object by
 * reflection, matching keys through @SerializedName. The "params" object becomes
 * SaveSearchInfoStrat, which holds the filter criteria as strings, string lists and min/max ranges
 * of the generic SaveSearchesRangeModel. No type here has a constructor or setter, so values come
 * only from deserialization. Any key missing from the JSON leaves its field null, so every getter
 * may return null.
 */
package com.talrinia.networking.models.strat;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class SaveSearchesResponseStrat {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * The JSON key is "params" but the field and getter are named info, so search for "params"
     * when matching server payloads.
     */
    @SerializedName("params")
    private SaveSearchInfoStrat info;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final SaveSearchInfoStrat getInfo() {
        return this.info;
    }

    public static final class SaveSearchInfoStrat {
        @SerializedName(value = "price")
        private SaveSearchesRangeModel<Double> price;

        @SerializedName(value = "area")
        private SaveSearchesRangeModel<Double> area;

        @SerializedName(value = "baths")
        private ArrayList<String> baths;

        @SerializedName(value = "beds")
        private ArrayList<String> beds;

        @SerializedName(value = "purpose")
        private String purpose;

        @SerializedName(value = "category")
        private String category;

        @SerializedName(value = "residenceType")
        private String residenceType;

        @SerializedName(value = "completionStatus")
        private String completionStatus;

        @SerializedName(value = "locations")
        private ArrayList<String> locations;

        /**
         * The JSON key is photoCount but the field is photos, kept as an Integer min/max range
         * rather than a single count.
         */
        @SerializedName(value = "photoCount")
        private SaveSearchesRangeModel<Integer> photos;

        @SerializedName(value = "videoCount")
        private SaveSearchesRangeModel<Integer> videos;

        @SerializedName(value = "panoramaCount")
        private SaveSearchesRangeModel<Integer> panoramaCount;

        @SerializedName(value = "agencies")
        private ArrayList<String> agencies;

        /**
         * hasFloorPlan is read as an Integer range, not a boolean, so the JSON must carry an
         * object with min and max here.
         */
        @SerializedName(value = "hasFloorPlan")
        private SaveSearchesRangeModel<Integer> floorPlan;

        /**
         * The rentFrequency key is stored as frequency and read through getFrequency.
         */
        @SerializedName(value = "rentFrequency")
        private String frequency;

        @SerializedName(value = "keywords")
        private ArrayList<String> keywords;

        /**
         * Boxed so that a missing key stays null and can be told apart from false.
         */
        @SerializedName(value = "isVerified")
        private Boolean isVerified;


        public final SaveSearchesRangeModel<Double> getPrice() {
            return this.price;
        }

        public final SaveSearchesRangeModel<Double> getArea() {
            return this.area;
        }

        /**
         * Returns the field's list without copying, so a caller that edits it changes this model
         * too.
         */
        public final ArrayList<String> getBaths() {
            return this.baths;
        }

        public final ArrayList<String> getBeds() {
            return this.beds;
        }

        public final String getCategory() {
            return this.category;
        }

        public final String getPurpose() {
            return this.purpose;
        }

        public final String getCompletionStatus() {
            return this.completionStatus;
        }

        public final String getResidenceType() {
            return this.residenceType;
        }

        public final ArrayList<String> getLocations() {
            return this.locations;
        }

        public final SaveSearchesRangeModel<Integer> getPhotos() {
            return this.photos;
        }

        public final SaveSearchesRangeModel<Integer> getVideos() {
            return this.videos;
        }

        public final SaveSearchesRangeModel<Integer> getPanoramaCount() {
            return this.panoramaCount;
        }

        public final ArrayList<String> getAgencies() {
            return this.agencies;
        }

        /**
         * Unboxing the result into a primitive boolean throws NullPointerException when the key
         * was absent.
         */
        public final Boolean isVerified() {
            return this.isVerified;
        }

        public final SaveSearchesRangeModel<Integer> getFloorPlan() {
            return this.floorPlan;
        }

        public final String getFrequency() {
            return this.frequency;
        }

        public final ArrayList<String> getKeywords() {
            return this.keywords;
        }
    }

    /**
     * Gson resolves T from the declared field type, so price yields Double bounds and photoCount
     * yields Integer bounds; either bound is null if the JSON omits it.
     */
    public static final class SaveSearchesRangeModel<T> {
        @SerializedName(value = "min")
        private T min;

        @SerializedName(value = "max")
        private T max;

        public final T getMax() {
            return this.max;
        }

        public final T getMin() {
            return this.min;
        }
    }
}
