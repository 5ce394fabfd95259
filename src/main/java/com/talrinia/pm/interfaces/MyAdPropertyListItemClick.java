/*
 * Declares the callbacks that a property list item reports to its host. Thirteen of them pass the
 * item's adapter position and property id. The hot and signature clicks also carry a boolean
 * state. Reactivation receives the whole AdInfo instead, and the buy-now callback takes no
 * arguments.
 */
package com.talrinia.pm.interfaces;

import android.view.View;
import android.widget.ImageView;

import com.talrinia.common.model.ui.AdInfo;

public interface MyAdPropertyListItemClick {

    void onPropertyPublishClick(int position, int propertyId);
    void onPropertyClick(int position, int propertyId, View view, ImageView img);
    void onPropertyLongClick(int position, int propertyId);
    void onPropertyHotClick(int position, int propertyId, boolean isHot);
    void onPropertySuperHotClick(int position, int propertyId);
    void onPropertySignatureClick(int position, int propertyId,boolean isSigned);
    void onPropertyUploadClick(int position, int propertyId);
    void onPropertyEditClick(int position, int propertyId);
    void onPropertyDeleteClick(int position, int propertyId);
    void onPropertyDeActivateClick(int position, int propertyId);
    void onPropertyReactivateClick(AdInfo adInfo);
    void onPropertyExtendClick(int position, int propertyId);
    void onPropertyShareClick(int position, int propertyId);
    void onPropertyShowHideClick(int position, int propertyId);
    void onBuyNowCLick();

}
