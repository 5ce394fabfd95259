// Stands in for com.mapbox.mapboxsdk.annotations.IconFactory (Mapbox map SDK; the served SDK needs its native renderer).
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class IconFactory {
    private static final String ICON_ID_PREFIX = "com.mapbox.icons.icon_";
    private static IconFactory instance;

    private final Context context;
    private int nextId;

    private IconFactory(Context context) {
        this.context = context;
    }

    public static synchronized IconFactory getInstance(Context context) {
        if (instance == null) {
            instance = new IconFactory(context.getApplicationContext());
        }
        return instance;
    }

    public Icon fromBitmap(Bitmap bitmap) {
        return new Icon(ICON_ID_PREFIX + (++nextId), bitmap);
    }

    /** Draws the drawable resource (bitmap or vector) into a bitmap of its own size. */
    public Icon fromResource(int resourceId) {
        Drawable drawable = ContextCompat.getDrawable(context, resourceId);
        int width = drawable == null || drawable.getIntrinsicWidth() <= 0 ? 1 : drawable.getIntrinsicWidth();
        int height = drawable == null || drawable.getIntrinsicHeight() <= 0 ? 1 : drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
        }
        return fromBitmap(bitmap);
    }
}
