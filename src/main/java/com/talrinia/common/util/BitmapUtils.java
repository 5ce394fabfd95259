/*
 * Renders a string into an ARGB_8888 bitmap. The text is measured and wrapped into a centered
 * StaticLayout no wider than the screen minus margins and padding. It is then drawn over a white
 * filled rectangle with a black outline. writeTexttoBitmap reads the sizes from resources, builds
 * three paints and passes them, with the layout, to prepareTextBitmap.
 */
package com.talrinia.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import app.res.DimenRes;

public class BitmapUtils {

    /**
     * Only a paint built with neither FILL nor STROKE gets the text size and anti-aliasing, so
     * only that one can measure and draw text; the other two only paint the background rectangles.
     */
    private static TextPaint getPaint(int color, Paint.Style type, float textSize) {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(color);
        if (Paint.Style.FILL.equals(type)) {
            textPaint.setStyle(Paint.Style.FILL);
        } else if (Paint.Style.STROKE.equals(type)) {
            textPaint.setStrokeWidth(3f);
            textPaint.setStyle(Paint.Style.STROKE);
        }else {
            textPaint.setTextSize(textSize);
            textPaint.setAntiAlias(true);
        }
        return textPaint;
    }


    private static StaticLayout getstaticLayout(String text , TextPaint textPaint , int width) {
        // Wraps text at width pixels and centers each line, with spacing multiplier 1, no extra
        // spacing, and font padding counted in the height.
        return new StaticLayout(text, textPaint , width,
                Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
    }

    private static Bitmap prepareTextBitmap(int boxSize , int padding , TextPaint fillColor , TextPaint strokeColor ,
                                            StaticLayout staticLayout){

        Bitmap.Config conf = Bitmap.Config.ARGB_8888; // see other conf types
        // Adds padding on every side of the box width and of the wrapped text's height.
        Bitmap bitmap = Bitmap.createBitmap(boxSize + (padding*2), staticLayout.getHeight() + (padding*2), conf); // this creates a MUTABLE bitmap


        Canvas canvas = new Canvas(bitmap);

        canvas.drawRect(new Rect(0, 0, boxSize + (padding*2), staticLayout.getHeight() + (padding*2)), fillColor);
        // The outline is drawn after the fill so that it stays visible on top.
        canvas.drawRect(new Rect(0, 0, boxSize + (padding*2), staticLayout.getHeight() + (padding*2)), strokeColor);

        // Moves the origin so that the layout, which draws from (0,0), lands inside the padding.
        canvas.translate(padding, padding);

        staticLayout.draw(canvas);
        canvas.save();
        canvas.restore();
        return bitmap;
    }


    public static Bitmap writeTexttoBitmap(String text , Context context) {

        int margin = (int) context.getResources().getDimension(DimenRes.margin);
        int padding = (int)context.getResources().getDimension(DimenRes.padding);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Example: a 1080-pixel-wide screen with margin 16 and padding 8 gives 1080 - (32 + 16) =
        // 1032.
        int boxSize = displayMetrics.widthPixels -  ((margin*2) + (padding * 2));
        float fontSize = context.getResources().getDimension(DimenRes.textSize);

        TextPaint fillColor = getPaint(Color.WHITE, Paint.Style.FILL , fontSize);
        TextPaint strokeColor = getPaint(Color.BLACK, Paint.Style.STROKE , fontSize);
        TextPaint forMeasuremnet = getPaint(Color.BLACK, null , fontSize);

        /// Calculating static layout start ////
        int textAvailableSize = (int) Math.ceil(forMeasuremnet.measureText(text));
        // Short text shrinks the box to its single-line width, so text measuring 300.4 gives a
        // 301-pixel box instead of 1032. Longer text keeps the full width and wraps.
        if(boxSize > textAvailableSize) boxSize = textAvailableSize;
        StaticLayout staticLayout = getstaticLayout(text ,forMeasuremnet ,  boxSize );
        /// Calculating static layout end ////

        Bitmap bitmap = prepareTextBitmap(boxSize , padding , fillColor , strokeColor , staticLayout);

        return bitmap;
    }




}
