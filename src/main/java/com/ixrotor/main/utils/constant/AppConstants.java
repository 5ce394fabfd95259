package com.ixrotor.main.utils.constant;

import com.talrinia.common.model.api6.PropertyTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's constants: everything in AppConstants2, plus the property types known before any are
 * loaded.
 */
public class AppConstants extends AppConstants2 {

    /**
     * Top-level property types: residential (typeId 1) and commercial (typeId 2).
     */
    public static final List<PropertyTypeInfo> propertyTypeInfoList = new ArrayList<PropertyTypeInfo>() {{
        add(new PropertyTypeInfo(1, "Residential", "residential"));
        add(new PropertyTypeInfo(2, "Commercial", "commercial"));
    }};
}
