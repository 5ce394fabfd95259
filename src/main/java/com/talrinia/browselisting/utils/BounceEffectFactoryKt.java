/*
 * Holds two float constants, 0.5 each, for fling and overscroll translation magnitude.
 */
package com.talrinia.browselisting.utils;

public final class BounceEffectFactoryKt {
    private static final float FLING_TRANSLATION_MAGNITUDE = 0.5F;
    private static final float OVERSCROLL_TRANSLATION_MAGNITUDE = 0.5F;
}
