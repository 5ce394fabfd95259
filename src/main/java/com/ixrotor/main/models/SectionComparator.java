/*
 * Pairs a home section type with arbitrary data and also serves as a Comparator over such pairs,
 * ordering them by the section type's getOrder value.
 */
package com.ixrotor.main.models;

import com.ixrotor.main.enums.HomeSectionType;

import java.util.Comparator;

public class SectionComparator implements Comparator<SectionComparator> {

    HomeSectionType sectionTypeEnum;
    Object data;

    public SectionComparator(HomeSectionType sectionTypeEnum, Object data) {
        this.data = data;
        this.sectionTypeEnum = sectionTypeEnum;
    }


    public Object getData() {
        return data;
    }

    public HomeSectionType getSectionTypeEnum() {
        return sectionTypeEnum;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int compare(SectionComparator comparator1, SectionComparator comparator2) {
        // Sorts ascending by order: orders 2 and 5 give -3, so the first sorts earlier. A null
        // section type throws.
        return comparator1.getSectionTypeEnum().getOrder() - comparator2.getSectionTypeEnum().getOrder();
    }
}
