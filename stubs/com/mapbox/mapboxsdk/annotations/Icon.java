// Stands in for com.mapbox.mapboxsdk.annotations.Icon (Mapbox map SDK; the served SDK needs its native renderer).
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Bitmap;

/** A marker image under a name. */
public class Icon {
    private final String id;
    private final Bitmap bitmap;

    Icon(String id, Bitmap bitmap) {
        this.id = id;
        this.bitmap = bitmap;
    }

    public String getId() {
        return id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
