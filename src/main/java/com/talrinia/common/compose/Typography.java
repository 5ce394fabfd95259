package com.talrinia.common.compose;

import androidx.annotation.NonNull;

import j2.Font;
import j2.FontFamily;
import j2.FontFamilyKt;
import j2.FontStyle;
import j2.FontWeight;
import j2.q_2;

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
        EMPG_FONT = FontFamilyKt.a(new Font[] {q_2.b(R.weightD, FontWeight.Companion.d(), 0, 0, 12, null), q_2.b(R.weightA, FontWeight.Companion.a(), 0, 0, 12, null), q_2.b(R.weightE, FontWeight.Companion.e(), 0, 0, 12, null), q_2.b(R.weightDItalic, FontWeight.Companion.d(), FontStyle.Companion.a(), 0, 8, null), q_2.b(R.weightFItalic, FontWeight.Companion.f(), FontStyle.Companion.a(), 0, 8, null), q_2.b(R.weightBItalic, FontWeight.Companion.b(), FontStyle.Companion.a(), 0, 8, null), q_2.b(R.weightAItalic, FontWeight.Companion.a(), FontStyle.Companion.a(), 0, 8, null), q_2.b(R.weightB, FontWeight.Companion.b(), 0, 0, 12, null), q_2.b(R.weightF, FontWeight.Companion.f(), 0, 0, 12, null)});
    }

    @NonNull
    public final FontFamily getEMPG_FONT() {
        return EMPG_FONT;
    }
}
