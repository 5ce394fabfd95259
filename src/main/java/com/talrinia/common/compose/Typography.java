package com.talrinia.common.compose;

import androidx.annotation.NonNull;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontKt;

import res.R;

public final class Typography {
    public static final int $stable = 0;
    @NonNull
    public static final Typography INSTANCE = new Typography();
    @NonNull
    private static final FontFamily EMPG_FONT;

    private Typography() {
    }

    static {
        EMPG_FONT = FontFamilyKt.a(new Font[] {FontKt.b(R.weightD, FontWeight.Companion.d(), 0, 0, 12, null), FontKt.b(R.weightA, FontWeight.Companion.a(), 0, 0, 12, null), FontKt.b(R.weightE, FontWeight.Companion.e(), 0, 0, 12, null), FontKt.b(R.weightDItalic, FontWeight.Companion.d(), FontStyle.Companion.a(), 0, 8, null), FontKt.b(R.weightFItalic, FontWeight.Companion.f(), FontStyle.Companion.a(), 0, 8, null), FontKt.b(R.weightBItalic, FontWeight.Companion.b(), FontStyle.Companion.a(), 0, 8, null), FontKt.b(R.weightAItalic, FontWeight.Companion.a(), FontStyle.Companion.a(), 0, 8, null), FontKt.b(R.weightB, FontWeight.Companion.b(), 0, 0, 12, null), FontKt.b(R.weightF, FontWeight.Companion.f(), 0, 0, 12, null)});
    }

    @NonNull
    public final FontFamily getEMPG_FONT() {
        return EMPG_FONT;
    }
}
