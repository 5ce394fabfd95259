/*
 * Holds two float constants: 0.4 for fling and 0.3 for overscroll translation magnitude.
 */
package com.talrinia.browselisting.utils;

public final class HorizontalBounceFactoryKt {
    private static final float FLING_TRANSLATION_MAGNITUDE = 0.4F;
    private static final float OVERSCROLL_TRANSLATION_MAGNITUDE = 0.3F;
}
