package blur;

import android.graphics.Bitmap;

public interface Blurer {

    boolean isSupported();

    /**
     * Returns the blur radius used by the blurer.
     *
     * @return Blur radius.
     */
    float getRadius();

    /**
     * Returns the bitmap configuration used by {@link #blur(Bitmap, float)}.
     *
     * @return Bitmap config.
     */
    Bitmap.Config getConfig();

    /**
     * Blur the bitmap. This method must return the input bitmap.
     *
     * @param bitmap Bitmap to blur.
     * @param radius Blur radius.
     * @return Blurred bitmap. Must be the same as the input bitmap.
     */
    Bitmap blur(Bitmap bitmap, float radius);


    /**
     * After destroy, blur must not be called; RenderScriptBlur destroys its script and context
     * here.
     */
    void destroy();
}
