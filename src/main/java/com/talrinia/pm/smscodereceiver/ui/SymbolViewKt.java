/*
 * Holds private constants: a cursor glyph, three alpha animation durations and one start delay.
 */
package com.talrinia.pm.smscodereceiver.ui;

public final class SymbolViewKt {
   private static final String cursorSymbol = "|";
   private static final long borderPaintAlphaAnimDuration = 200L;
   private static final long textPaintAlphaAnimDuration = 100L;
   private static final long cursorAlphaAnimDuration = 500L;
   private static final long cursorAlphaAnimStartDelay = 200L;
}
