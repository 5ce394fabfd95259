package com.talrinia.common.compose;

import androidx.compose.ui.graphics.Brush;

import androidx.compose.animation.core.InfiniteRepeatableSpec;

/**
 * Describes a highlight that is played over a placeholder.
 */
public interface PlaceholderHighlight {
    
    /**
     * Returns a [Brush] for the given animation's [progress].
     * @param progress Animation progress as a percentage.
     * @param size The size of the area the highlight is drawn on.
     */
    Brush brush_d16Qtg0(float progress, long size);

    /**
     * Returns an alpha value for the given animation's [progress].
     * */
    float alpha(float progress);

    /**
     * The animation spec used to play the animation for this Highlight.
     * */
    InfiniteRepeatableSpec<Float> getAnimationSpec();

    /**
     * Companion object of PlaceholderHighlight.
     * */
    Companion COMPANION = Companion.$$INSTANCE;

    final class Companion {
        private Companion() {
        }
        
        static final Companion $$INSTANCE = new Companion();
    }
    
}
