package blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A canvas that draws into the given bitmap.
 */
public class BitmapCanvas extends Canvas {

    /**
     * Drawing writes into the passed bitmap, which must be mutable.
     */
    public BitmapCanvas(final Bitmap bitmap) {
        super(bitmap);
    }
}
