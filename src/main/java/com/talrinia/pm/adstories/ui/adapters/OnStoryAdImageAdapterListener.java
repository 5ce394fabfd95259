/*
 * Callbacks reporting select, deselect and expand actions on one Images item.
 */
package com.talrinia.pm.adstories.ui.adapters;

import com.talrinia.common.model.api6.Images;

public interface OnStoryAdImageAdapterListener {

  public void selectImage(Images images);

  public void onOpenExpandedImageView(Images images);

  public void deselectImage(Images images);

}
