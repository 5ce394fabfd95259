/*
 * Builds one Compose font family from nine bundled font resources when the class loads, and
 * exposes it as a static field and through the singleton's getter. The static initializer calls
 * font for each resource with a weight and an italic flag, so Compose can choose a face by weight
 * and style.
 */
package com.talrinia.common.compose;

import androidx.annotation.NonNull;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

import com.talrinia.common.R;

public final class Typography {
    public static final int $stable = 0;
    @NonNull
    public static final Typography INSTANCE = new Typography();
    @NonNull
    public static final FontFamily EMPG_FONT;

    private Typography() {
    }

    /** A resource font of the family; italic picks the italic style, otherwise normal. */
    private static Font font(int resId, FontWeight weight, boolean italic) {
        return TypographyFontsKt.typographyFont(resId, weight, italic);
    }

    static {
        // Upright faces are normal, bold, semibold, light and thin. Italic faces are normal, thin,
        // light and bold. Semibold has no italic entry, so a request for semibold italic has no
        // exact match in this family.
        EMPG_FONT = FontFamilyKt.FontFamily(new Font[] {font(R.font.empg_regular, FontWeight.Companion.getNormal(), false), font(R.font.empg_bold, FontWeight.Companion.getBold(), false), font(R.font.empg_semibold, FontWeight.Companion.getSemiBold(), false), font(R.font.empg_italic, FontWeight.Companion.getNormal(), true), font(R.font.empg_thin_italic, FontWeight.Companion.getThin(), true), font(R.font.empg_light_italic, FontWeight.Companion.getLight(), true), font(R.font.empg_bold_italic, FontWeight.Companion.getBold(), true), font(R.font.empg_light, FontWeight.Companion.getLight(), false), font(R.font.empg_thin, FontWeight.Companion.getThin(), false)});
    }

    @NonNull
    public final FontFamily getEMPG_FONT() {
        // Returns the same object as the static field, for callers that go through INSTANCE.
        return EMPG_FONT;
    }
}
