/*
 * Declares chainable setters for a blur's radius, blurer, overlay drawable and enabled flag.
 */
package blur;

import android.graphics.drawable.Drawable;

public interface BlurOptions {
    BlurOptions setRadius(float radius);
    BlurOptions setBlurer(Blurer blurer);
    BlurOptions setOverlay(Drawable drawable);
    BlurOptions setEnabled(boolean enabled);
}
