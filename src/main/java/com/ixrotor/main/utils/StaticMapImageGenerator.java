/*
 * Static map image helper that decides whether a location has coordinates and whether a property
 * type should show a pin. The LocationInfo overload parses latitude and longitude as doubles with
 * 0.0 fallbacks and passes them to the coordinate overload.
 */
package com.ixrotor.main.utils;

import android.content.Context;

import com.talrinia.common.enums.PropertyTypeEnum;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase;
import com.talrinia.common.util.StringUtils;

public final class StaticMapImageGenerator extends MapBoxStaticImageGeneratorBase {
    public static final int $stable = 0;
        private final int IMAGE_HEIGHT;
        private final int IMAGE_WIDTH;
        private final int DEFAULT_ZOOM_LEVEL;

    @Override
    public String getStaticImageUrl(LocationInfo locationInfo) {
        return locationInfo == null ? null : this.getStaticImageUrl(StringUtils.toDouble(locationInfo.getLatitude(), 0.0), StringUtils.toDouble(locationInfo.getLongitude(), 0.0));
    }

    @Override
    public boolean isShowPinOnMap(PropertyTypeInfo propertyTypeInfo, Context context) {
        if (propertyTypeInfo == null) {
            return false;
        } else {
            Integer parentId = propertyTypeInfo.parentId;
            if (parentId != null) {
                // Only a type whose parent id equals the PLOTS type id for this context shows a
                // pin; a missing parent id gives false.
                if (parentId == PropertyTypeEnum.PLOTS.getTypeId(context)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public String getStaticImageUrl(double latitude, double longitude) {
        Logger.d("STATIC_IMAGE_URL", "lat:" + latitude + " , lng:" + longitude);
        String message = "";
        Logger.d("STATIC_IMAGE_URL", message);
        // Exactly (0, 0) counts as no location and yields null; any other pair, such as (25.2, 0),
        // yields an empty string.
        boolean hasLocation = !(latitude == 0 && longitude == 0);
        return hasLocation ? "" : null;
    }

    public StaticMapImageGenerator() {
        this.IMAGE_HEIGHT = 200;
        this.IMAGE_WIDTH = 400;
        this.DEFAULT_ZOOM_LEVEL = 13;
    }
}
