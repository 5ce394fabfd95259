/*
 * Describes, for Gson, a three-level amenities payload: the root holds a list of AmenityGroups,
 * each group holds a list of Amenity objects, and each Amenity holds a list of Feature objects.
 * Each class has only private fields that Gson fills through their SerializedName keys, plus
 * getters that return the stored references. A key missing from the JSON leaves its field null, so
 * callers must check every getter result.
 */
package com.talrinia.pm.network.deserializers;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class FeatureResponseLegion {

    public static final int $stable = 8;
    /**
     * Gson fills this from either an amenities key or a data key, so two payload shapes share one
     * model; with neither key present, getAmenities() returns null.
     */
    @SerializedName(alternate = {"data"}, value = "amenities")
    private ArrayList<AmenityGroups> amenities;

    public final ArrayList<AmenityGroups> getAmenities() {
        return this.amenities;
    }

    public final static class Amenity {

        public static final int $stable = 8;

        @SerializedName("features")
        private List<Feature> features;

        @SerializedName("id")
        private Integer id;

        @SerializedName("title")
        private String title;

        /**
         * Read from its own key; nothing here falls back to title when title_l1 is absent, or the
         * other way round.
         */
        @SerializedName("title_l1")
        private String titleL1;

        public final List<Feature> getFeatures() {
            return this.features;
        }

        public final Integer getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getTitleL1() {
            return this.titleL1;
        }
    }

    public final static class AmenityGroups {
        public static final int $stable = 8;
        /**
         * The JSON key is groups, not amenities, so a rename of this field must keep the
         * annotation value for Gson to keep reading it.
         */
        @SerializedName("groups")
        private List<Amenity> amenities;

        @SerializedName("type_id")
        private Integer typeId;

        public final List<Amenity> getAmenities() {
            return this.amenities;
        }

        public final Integer getTypeId() {
            return this.typeId;
        }
    }

    public final static class Feature {

        public static final int $stable = 0;

        @SerializedName("format")
        private String format;

        @SerializedName("id")
        private Integer id;

        @SerializedName("options")
        private String options;

        @SerializedName("options_l1")
        private String optionsL1;

        @SerializedName("slug")
        private String slug;

        @SerializedName("title")
        private String title;

        @SerializedName("title_l1")
        private String titleL1;

        /**
         * Kept as raw text; no parsing by format happens in this class.
         */
        @SerializedName("value")
        private String value;

        public final String getFormat() {
            return this.format;
        }

        public final Integer getId() {
            return this.id;
        }

        public final String getOptions() {
            return this.options;
        }

        public final String getOptionsL1() {
            return this.optionsL1;
        }

        public final String getSlug() {
            return this.slug;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getTitleL1() {
            return this.titleL1;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
