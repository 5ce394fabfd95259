package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Loads drawables for binding code through ContextCompat, so the theme of the given context applies
 * on every API level.
 */
public abstract class ContextCompatHelper {
    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
