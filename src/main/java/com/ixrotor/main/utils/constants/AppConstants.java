package com.ixrotor.main.utils.constants;

import com.talrinia.common.model.LocationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Constants shared by every build; utils.constant.AppConstants extends this class and adds the
 * values of this build.
 */
public class AppConstants {

    /**
     * Short title of the square-feet area unit, as stored in the area units table.
     */
    public static final String AREA_UNIT_SHORT_TITLE_SQUARE_FEET = "Sq. Ft.";

    public static String CITY_LEVEL = "2";

    /**
     * Whether engagement logging has started; reported with events as "true" or "false".
     */
    public static boolean SHOULD_START_LOGGING_ENGAGEMENT = false;

    /**
     * Emirate locations, Dubai first. The elements are LocationInfo objects.
     */
    public static final List<Object> emirateLocations = new ArrayList<Object>() {{
        LocationInfo dubai = new LocationInfo();
        dubai.setTitleLang1("Dubai");
        dubai.setTitleLang2("\u062f\u0628\u064a");
        add(dubai);
    }};
}
