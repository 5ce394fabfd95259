package com.ixrotor.main;

import android.graphics.Typeface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowNativeTypeface;

/**
 * Robolectric's LEGACY graphics (the mode on hosts without its native graphics, e.g. Linux
 * arm64) keep a font file's weight (400, 700) as the Typeface's style, which has to be 0-3;
 * the sign-in screens bold a span with the style of the app's bold font, and measuring that
 * text then fails. This gives the style that weight stands for; NATIVE graphics are left as they are.
 */
@Implements(value = Typeface.class, shadowPicker = FontStyleOfWeight.Picker.class, isInAndroidSdk = false)
public class FontStyleOfWeight extends ShadowLegacyTypeface {
    @Override
    @Implementation
    protected int getStyle() {
        int style = super.getStyle();
        return style > (Typeface.BOLD | Typeface.ITALIC) ? (style >= 600 ? Typeface.BOLD : Typeface.NORMAL) : style;
    }

    public static class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            super(FontStyleOfWeight.class, ShadowNativeTypeface.class);
        }
    }
}
