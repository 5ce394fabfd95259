/*
 * Blurs bitmaps in place with the RenderScript intrinsic blur. It keeps one output allocation and
 * reuses it while successive bitmaps share the same width and height. blur copies the bitmap into
 * a fresh input allocation, runs the script into the cached output, and copies the result back
 * into the same bitmap. destroy releases the script, the RenderScript context and the cached
 * allocation, after which the instance must not be used.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Blurer using RenderScript's intrinsic blur.
 */

public final class RenderScriptBlur implements Blurer {
    private final RenderScript renderScript;
    private final ScriptIntrinsicBlur blurScript;
    private Allocation allocation;
    /**
     * Both start at -1 so the first bitmap never matches and always creates the output allocation.
     */
    private int cachedWidth;
    private int cachedHeight;

    public RenderScriptBlur(final Context context) {
        this.cachedWidth = -1;
        this.cachedHeight = -1;
        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(this.renderScript, Element.U8_4(this.renderScript));
    }

    public boolean isSupported() {
        return true;
    }

    public float getRadius() {
        return 8;
    }

    public Bitmap.Config getConfig() {
        return Bitmap.Config.ARGB_8888;
    }


    @Override
    public final Bitmap blur(final Bitmap bitmap, final float radius) {
        // Created on each call and destroyed at the end; only the output allocation survives
        // between calls.
        final Allocation tmpIn = Allocation.createFromBitmap(this.renderScript, bitmap);
        if(!this.isSameSize(bitmap)) {
            if(this.allocation != null) {
                this.allocation.destroy();
            }

            // Typed from the input so the output matches its size and element; a 100x50 bitmap
            // following a 200x100 one replaces the old allocation.
            this.allocation = Allocation.createTyped(this.renderScript, tmpIn.getType());
            this.cachedWidth = bitmap.getWidth();
            this.cachedHeight = bitmap.getHeight();
        }

        this.blurScript.setRadius(radius);
        this.blurScript.setInput(tmpIn);
        this.blurScript.forEach(this.allocation);
        this.allocation.copyTo(bitmap);
        tmpIn.destroy();
        return bitmap;
    }

    @Override
    public final void destroy() {
        this.blurScript.destroy();
        this.renderScript.destroy();
        if(this.allocation != null) {
            this.allocation.destroy();
        }

    }

    private boolean isSameSize(final Bitmap bitmap) {
        final int aHeight = bitmap.getHeight();
        final int aWidth = bitmap.getWidth();
        return aHeight == this.cachedHeight && aWidth == this.cachedWidth;
    }
}
