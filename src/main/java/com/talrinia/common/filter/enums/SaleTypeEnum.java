/*
 * Sale-type filter choices, each with an id, a string resource for its label and two separate
 * event strings. The two strings are equal for ALL and RESALE but differ for NEW ("initial" vs
 * "primary") and DIRECT_FROM_DEVELOPER ("direct_from_developer" vs "developer"). Swapping
 * getEventValue and getSaleTypeEventValue therefore changes the returned string only for those two
 * types.
 */
package com.talrinia.common.filter.enums;

import app.res.ResourceIds;

public enum SaleTypeEnum {
    ALL(1, ResourceIds.sale_type_all, "all", "all"),
    NEW(2, ResourceIds.sale_type_new, "initial", "primary"),
    RESALE(3, ResourceIds.sale_type_resale, "resale", "resale"),
    DIRECT_FROM_DEVELOPER(4, ResourceIds.sale_type_direct_from_developer, "direct_from_developer", "developer");

    private final int id;
    private final int nameStrRes;
    private final String eventValue;
    private final String saleTypeEventValue;

    SaleTypeEnum(int id, int nameStrRes, String eventValue, String saleTypeEventValue) {
        this.id = id;
        this.nameStrRes = nameStrRes;
        this.eventValue = eventValue;
        this.saleTypeEventValue = saleTypeEventValue;
    }

    public final int getId() {
        return this.id;
    }

    public final int getNameStrRes() {
        return this.nameStrRes;
    }

    public final String getEventValue() {
        return this.eventValue;
    }

    public final String getSaleTypeEventValue() {
        return this.saleTypeEventValue;
    }
}
