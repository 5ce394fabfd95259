/*
 * Callback interface receiving a view whose position has changed.
 */
package com.talrinia.browselisting.utils.segmantedbutton;

import android.view.View;

public interface DragListener {

    void onPositionChanged(View view);
}
