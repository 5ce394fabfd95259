/*
 * Callbacks for a dragged checked state and for position changes; SegmentedButton implements both.
 */
package com.talrinia.browselisting.utils.segmantedbutton;

import android.view.View;

public interface DraggableListener {
     void onCheckDragged(boolean isChecked);

     void onPositionChanged(View view);
}
