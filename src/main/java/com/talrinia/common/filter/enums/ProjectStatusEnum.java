/*
 * Project status filter options, each pairing a numeric id (1 or 2) with a hyphenated key string
 * and a string resource id for its displayed name.
 */
package com.talrinia.common.filter.enums;

import app.res.ResourceIds;

public enum ProjectStatusEnum {
    UNDER_CONSTRUCTION(1, "under-construction", ResourceIds.project_status_under_construction),
    COMPLETED(2, "completed", ResourceIds.project_status_completed);

    private final int id;
    private final String key;
    private final int nameStrRes;

    ProjectStatusEnum(int id, String key, int nameStrRes) {
        this.id = id;
        this.key = key;
        this.nameStrRes = nameStrRes;
    }

    public final int getId() {
        return this.id;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getNameStrRes() {
        return this.nameStrRes;
    }
}
