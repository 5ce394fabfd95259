/*
 * Holds the tab selection state of one lazily created shared instance: a property type string, a
 * category tab id and a type index. The first getInstance call creates the instance. Until a
 * setter runs, the string is null and both ints are zero.
 */
package com.talrinia.common.util;

public class TabsStateHelper {

    private String propertyType;
    private int propertyCategoryTabId;
    private int propertyTypeIndex;
    private static TabsStateHelper tabsStateHelper;
    private TabsStateHelper() {}
    public static TabsStateHelper getInstance() {
        if (tabsStateHelper == null)
            tabsStateHelper = new TabsStateHelper();
        return tabsStateHelper;
    }

    public int getPropertyCategoryTabId() {
        return propertyCategoryTabId;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public int getPropertyTypeIndex() {
        return propertyTypeIndex;
    }

    public void setPropertyCategoryTabId(int propertyCategoryTabId) {
        this.propertyCategoryTabId = propertyCategoryTabId;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setPropertyTypeIndex(int propertyTypeIndex) {
        this.propertyTypeIndex = propertyTypeIndex;
    }
}
