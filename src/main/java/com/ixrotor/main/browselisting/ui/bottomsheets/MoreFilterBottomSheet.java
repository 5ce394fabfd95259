/*
 * Shows a bottom sheet with verified-only and video-only switches tied to a shared search query
 * LiveData. The constructor records the two flags as they stand when the sheet opens. Confirm
 * copies the switch states into the query model, posts it back and dismisses. It then reports to
 * the callback only those switches whose state differs from the recorded values. Close dismisses
 * without writing the model.
 */
package com.ixrotor.main.browselisting.ui.bottomsheets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.bayut.bayuteg.R;
import com.talrinia.browselisting.databinding.BottomSheetMoreFilterLayoutBinding;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog;

import androidx.databinding.DataBindingUtil;

public class MoreFilterBottomSheet extends BaseBottomSheetDialog {

  BottomSheetMoreFilterLayoutBinding bindings;
  MutableLiveData propertySearchQueryModel;
  public static String CLASSIFICATION_TYPE_VIDEO = "type_video";
  public static String CLASSIFICATION_TYPE_VERIFIED  = "type_verified";
  /**
   * Recorded at construction and compared on confirm to decide which changes to report. They are
   * never updated afterwards, so each sheet reports against its opening state.
   */
  boolean lastVerified;
  boolean lastVideoOnly;
  SwitchStateCallback switchStateCallback;


  public MoreFilterBottomSheet(Context context, int theme, MutableLiveData model, SwitchStateCallback switchStateCallback) {
    super(context, theme);
    bindings = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.bottom_sheet_more_filter_layout, null, false);
    setContentView(bindings.getRoot());

    this.propertySearchQueryModel = model;
    this.switchStateCallback = switchStateCallback;

    // The LiveData must already hold a PropertySearchQueryModel. A null value makes the next line
    // throw NullPointerException.
    PropertySearchQueryModel searchQueryModel = (PropertySearchQueryModel) propertySearchQueryModel.getValue();
    lastVerified = searchQueryModel.isVerifiedEnabled();
    lastVideoOnly = searchQueryModel.isVideoAdsEnabled();

    bindings.verifiedFilterView.setVerifiedView(propertySearchQueryModel, 102, null);
    bindings.videoFilterView.setVideoFilterView(propertySearchQueryModel, 102, null);

    initUi();
  }

  private void initUi(){
    bindings.closeIb.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });

    bindings.confirmTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Only this confirm handler writes the switch states into the model; the close button does
        // not.
        boolean isVerifiedOnly = bindings.verifiedFilterView.getSwitchBtn().isChecked();
        boolean isVideoOnly = bindings.videoFilterView.getSwitchBtn().isChecked();
        PropertySearchQueryModel searchQueryModel = (PropertySearchQueryModel) propertySearchQueryModel.getValue();
        searchQueryModel.setVerifiedEnabled(isVerifiedOnly);
        searchQueryModel.setVideoAdsEnabled(isVideoOnly);
        // The same model object is changed in place and then posted. postValue hands it to
        // observers on the main thread later, so they may see the change after the sheet has
        // closed.
        propertySearchQueryModel.postValue(searchQueryModel);
        dismiss();

        // Log Event
        logEvent(isVerifiedOnly, isVideoOnly);


      }
    });

  }

  // Track any switch state change
  private void logEvent(boolean isVerifiedOnly, boolean isVideoOnly){
    // Example: the sheet opens with verified off and video on, and confirm is pressed with both
    // on. Only onStateChange(true, "type_verified") is called.
    if(lastVerified != isVerifiedOnly){
      switchStateCallback.onStateChange(isVerifiedOnly, CLASSIFICATION_TYPE_VERIFIED);
    }

    if(lastVideoOnly != isVideoOnly){
      switchStateCallback.onStateChange(isVideoOnly, CLASSIFICATION_TYPE_VIDEO);
    }
  }


  /**
   * Called once for each changed switch, with its new state and one of the two classification
   * constants.
   */
  public interface SwitchStateCallback{
     void onStateChange(boolean state, String classificationType);
  }
}
