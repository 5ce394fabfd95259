/*
 * Maps listing purposes to PurposeModel values that hold a slug, an id and title string
 * references, and looks purposes up by slug or id. Each lookup scans the constants in declaration
 * order and matches without regard to case. The slugs and ids are all distinct, so at most one
 * constant can match.
 */
package com.talrinia.common.enums;

import android.content.Context;

import com.talrinia.common.model.PurposeModel;

import app.res.ResourceIds;

public enum PurposeEnum {
    all(new PurposeModel("", "0", -1, ResourceIds.all, -1)),
    for_sale(new PurposeModel("for-sale", "1", ResourceIds.forSale,ResourceIds.buy,ResourceIds.forSaleSecondary)),
    to_rent(new PurposeModel("for-rent", "2", ResourceIds.rent,ResourceIds.rentSingle,-1)),
    daily_rent(new PurposeModel("daily-rent", "4",ResourceIds.dailyRent,ResourceIds.dailyRentSingle,-1)),
    wanted(new PurposeModel("wanted", "3", ResourceIds.wanted,ResourceIds.wantedSingle,-1)),
    wanted_buy(new PurposeModel("wanted-buy", "Buy", ResourceIds.buy,ResourceIds.buy,-1)),
    wanted_rent(new PurposeModel("wanted-rent", "Rent", ResourceIds.rent,ResourceIds.rentSingle,-1));

    /**
     * Each constant holds one PurposeModel instance, and the getters and lookups return that same
     * instance.
     */
    PurposeModel value;

    private PurposeEnum(PurposeModel value) {
        this.value = value;
    }

    /**
     * Does the same slug match as getPurposeFromSlug but returns null instead of falling back to
     * for_sale. An empty string matches all, while a null slug matches nothing.
     */
    public static PurposeModel fromString(String value) {
        for (PurposeEnum purposeEnum : PurposeEnum.values()) {
            if (purposeEnum.getSlug().equalsIgnoreCase(value))
                return purposeEnum.getValue();
        }
        return null;
    }

    /**
     * Compares against ids, which are digits for most purposes but Buy and Rent for the two wanted
     * variants. An id that is unmatched or null yields the for_sale model.
     */
    public static PurposeModel getPurposeFromId(String id) {
        for (PurposeEnum purposeEnum : PurposeEnum.values()) {
            if (purposeEnum.getId().equalsIgnoreCase(id))
                return purposeEnum.getValue();
        }
        return for_sale.getValue();
    }

    public static PurposeModel getPurposeFromSlug(String slug) {
        for (PurposeEnum purposeEnum : PurposeEnum.values()) {
            if (purposeEnum.getSlug().equalsIgnoreCase(slug))
                return purposeEnum.getValue();
        }
        return for_sale.getValue();
    }

    /**
     * A null result means the slug matched nothing. all's title reference is -1, so its single
     * title reference is resolved instead.
     */
    public static String getTitleFromRefernce(String slug, Context context) {
        for (PurposeEnum purposeEnum : PurposeEnum.values()) {
            if (purposeEnum.getSlug().equalsIgnoreCase(slug)) {
                int ref = purposeEnum.getStringRef();
                return context.getString(ref != -1 ? ref : purposeEnum.getStringSingleRef());
            }
        }
        return null;
    }

    /**
     * Uses the single title reference directly, so all resolves ResourceIds.all and wanted_buy
     * resolves ResourceIds.buy. Returns null when nothing matches.
     */
    public static String getTitleFromSingleRefernce(String slug, Context context){
        for (PurposeEnum purposeEnum : PurposeEnum.values()) {
            if (purposeEnum.getSlug().equalsIgnoreCase(slug))
                return context.getString(purposeEnum.getStringSingleRef());
        }
        return null;
    }

    public String getId() {
        return value.getId();
    }

    public String getSlug() {
        return value.getSlug();
    }

    public int getStringRef(){
        return value.getTitleReference();
    }

    public int getStringSingleRef()
    {
        return value.getTitleSingleReference();
    }

    public PurposeModel getValue() {
        return value;
    }
}
