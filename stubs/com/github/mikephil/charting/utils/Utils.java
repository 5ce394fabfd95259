// Stands in for com.github.mikephil.charting.utils.Utils (MPAndroidChart, not served).
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class Utils {
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float convertPixelsToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    // Decimal separator ',' and thousands separator separateChar (default '.'), as the library does.
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        return formatNumber(number, digitCount, separateThousands, '.');
    }

    public static String formatNumber(float number, int digitCount, boolean separateThousands, char separateChar) {
        String plain = new BigDecimal(Float.toString(number)).setScale(digitCount, RoundingMode.HALF_UP).abs().toPlainString();
        int dot = plain.indexOf('.');
        String intPart = dot < 0 ? plain : plain.substring(0, dot);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < intPart.length(); i++) {
            if (separateThousands && i > 0 && (intPart.length() - i) % 3 == 0) {
                out.append(separateChar);
            }
            out.append(intPart.charAt(i));
        }
        if (dot >= 0) {
            out.append(',').append(plain.substring(dot + 1));
        }
        if (number < 0 && out.toString().replaceAll("[^1-9]", "").length() > 0) {
            out.insert(0, '-');
        }
        return out.toString();
    }
    private static final Rect mDrawTextRectBuffer = new Rect();

    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        float drawOffsetX = 0.f;
        float drawOffsetY = 0.f;
        float lineHeight = paint.getFontMetrics(null);
        paint.getTextBounds(text, 0, text.length(), mDrawTextRectBuffer);
        drawOffsetX -= mDrawTextRectBuffer.left;
        drawOffsetY += -paint.getFontMetrics().ascent;
        Paint.Align originalTextAlign = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        if (angleDegrees != 0.f) {
            drawOffsetX -= mDrawTextRectBuffer.width() * 0.5f;
            drawOffsetY -= lineHeight * 0.5f;
            c.save();
            c.translate(x, y);
            c.rotate(angleDegrees);
            c.drawText(text, drawOffsetX, drawOffsetY, paint);
            c.restore();
        } else {
            if (anchor.x != 0.f || anchor.y != 0.f) {
                drawOffsetX -= mDrawTextRectBuffer.width() * anchor.x;
                drawOffsetY -= lineHeight * anchor.y;
            }
            drawOffsetX += x;
            drawOffsetY += y;
            c.drawText(text, drawOffsetX, drawOffsetY, paint);
        }
        paint.setTextAlign(originalTextAlign);
    }
}
