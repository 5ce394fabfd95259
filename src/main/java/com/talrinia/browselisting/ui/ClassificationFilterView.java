/*
 * A reusable toggle row, set up as one of three search filters: verified ads, video-only ads or
 * ads with images. initControls inflates the row and finds its switch, texts and icon. A set…View
 * call then fills in the text and icon and checks the switch from the flag in the shared
 * PropertySearchQueryModel LiveData. On the filter screen it also attaches a listener that writes
 * each toggle back into that model, republishes it and notifies the caller.
 */
package com.talrinia.browselisting.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.talrinia.browselisting.R;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class ClassificationFilterView extends RelativeLayout {
  SwitchMaterial switchBtn;
  TextView tvTerm;
  TextView tvTitle;
  ImageView ivIcon;

  /**
   * Raw LiveData expected to hold a PropertySearchQueryModel; each read casts its value to that
   * type.
   */
  MutableLiveData propertySearchQueryModel;
  OnSwitchState callbackOnSwitchState;
  /**
   * Only SCREEN_FILTER makes the switch write back to the model; any other value, such as
   * SCREEN_BOTTOM_SHEET, leaves it display-only.
   */
  public static final int SCREEN_FILTER = 101;
  public static final int SCREEN_BOTTOM_SHEET = 102;
  private int screenType = SCREEN_FILTER;

  public interface OnSwitchState{
    void onChangeState( boolean state);
  }

  public ClassificationFilterView(Context context) {
    super(context);
    initControls(context);
  }

  public ClassificationFilterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initControls(context);
  }

  public ClassificationFilterView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initControls(context);
  }

  /**
   * Inflates into this view itself with attachToRoot true, so the ids found below are children of
   * this layout; every constructor runs this.
   */
  private void initControls(Context context) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.classification_filter_view, this, true);

    switchBtn = findViewById(R.id.switch_ads);
    tvTerm = findViewById(R.id.term_tv);
    tvTitle = findViewById(R.id.title_tv);
    ivIcon = findViewById(R.id.iv_icon);
  }

  /**
   * Gives callers direct access to the switch; outside filter mode no listener is set here, so any
   * reaction to toggling must be attached through it.
   */
  public SwitchMaterial getSwitchBtn() {
    return switchBtn;
  }

  /**
   * CompoundButton calls its listener only when the state changes, so on a checked filter-mode
   * switch this clears the flag in the model and fires the callback with false; otherwise only the
   * switch changes.
   */
  public void resetValue(){
    switchBtn.setChecked(false);
  }
  /**
   * Sets the row up as the verified-ads filter, the only one of the three that fills the terms
   * text instead of hiding it.
   */
  @SuppressLint("UseCompatLoadingForDrawables")
  public void setVerifiedView(MutableLiveData propertySearchQueryModel,int screenType, OnSwitchState callbackOnSwitchState) {
    this.callbackOnSwitchState=callbackOnSwitchState;
    tvTerm.setText(getContext().getString(R.string.lbl_filter_verified_terms));
    tvTitle.setText(getContext().getString(R.string.lbl_filter_verified_title));
    ivIcon.setImageResource(R.drawable.ic_filter_verified_ads);
    this.propertySearchQueryModel = propertySearchQueryModel;
    this.screenType = screenType;
    // The switch is checked before the listener below is attached, so loading the saved state
    // neither writes back nor fires the callback; with no LiveData or no value the switch keeps
    // its current state.
    if (this.propertySearchQueryModel != null &&this.propertySearchQueryModel.getValue() != null) {
      switchBtn.setChecked(((PropertySearchQueryModel) this.propertySearchQueryModel.getValue()).isVerifiedEnabled());
    }
    // Outside the filter screen no listener is attached, so toggling leaves the model untouched
    // and the callback unused.
    if (this.screenType == SCREEN_FILTER)
      switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
          PropertySearchQueryModel tempSearchQueryModel = (PropertySearchQueryModel) ClassificationFilterView.this.propertySearchQueryModel.getValue();

          if (tempSearchQueryModel != null) {
            // The same model object is changed and passed back to setValue, which notifies
            // observers even though the reference is unchanged.
            tempSearchQueryModel.setVerifiedEnabled(b);
            ClassificationFilterView.this.propertySearchQueryModel.setValue(tempSearchQueryModel);
          }

          if (callbackOnSwitchState!=null)
            callbackOnSwitchState.onChangeState(b);
        }
      });
  }
  /**
   * Video-only variant: hides the terms text and mirrors isVideoAdsEnabled, following the same
   * load-then-listen order as setVerifiedView.
   */
  @SuppressLint("UseCompatLoadingForDrawables")
  public void setVideoFilterView(MutableLiveData propertySearchQueryModel,int screenType, OnSwitchState callbackOnSwitchState) {
    this.propertySearchQueryModel = propertySearchQueryModel;
    this.callbackOnSwitchState=callbackOnSwitchState;
    this.screenType = screenType;
    tvTerm.setVisibility(GONE);
    tvTitle.setText(getContext().getString(R.string.lbl_filter_video_title));
    ivIcon.setImageResource(R.drawable.ic_video_only_icon);

    if (this.propertySearchQueryModel != null && this.propertySearchQueryModel.getValue() != null) {
      switchBtn.setChecked(((PropertySearchQueryModel) this.propertySearchQueryModel.getValue()).isVideoAdsEnabled());
    }
    if (this.screenType == SCREEN_FILTER)
      switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean enable) {
          PropertySearchQueryModel tempSearchQueryModel = (PropertySearchQueryModel) ClassificationFilterView.this.propertySearchQueryModel.getValue();

          if (tempSearchQueryModel != null) {
            tempSearchQueryModel.setVideoAdsEnabled(enable);
            ClassificationFilterView.this.propertySearchQueryModel.setValue(tempSearchQueryModel);
          }
          if (callbackOnSwitchState!=null)
            callbackOnSwitchState.onChangeState(enable);
        }
      });
  }
  /**
   * Images variant: same flow as the video filter, bound to the ads-with-images flag.
   */
  @SuppressLint("UseCompatLoadingForDrawables")
  public void setImagesFilterView(MutableLiveData propertySearchQueryModel,int screenType, OnSwitchState callbackOnSwitchState) {
    this.propertySearchQueryModel = propertySearchQueryModel;
    this.callbackOnSwitchState=callbackOnSwitchState;
    this.screenType = screenType;
    tvTerm.setVisibility(GONE);
    tvTitle.setText(getContext().getString(R.string.lbl_filter_image_title));
    ivIcon.setImageResource(R.drawable.ic_filter_image);

    if (this.propertySearchQueryModel != null && this.propertySearchQueryModel.getValue() != null) {
      switchBtn.setChecked(((PropertySearchQueryModel) this.propertySearchQueryModel.getValue()).isAdsWithImagesFilterEnabled());
    }
    if (this.screenType == SCREEN_FILTER)
      switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
          PropertySearchQueryModel tempSearchQueryModel = (PropertySearchQueryModel) ClassificationFilterView.this.propertySearchQueryModel.getValue();

          if (tempSearchQueryModel != null) {
            tempSearchQueryModel.setAdsWithImagesFilterEnabled(b);
            ClassificationFilterView.this.propertySearchQueryModel.setValue(tempSearchQueryModel);
          }
          if (callbackOnSwitchState!=null)
            callbackOnSwitchState.onChangeState(b);
        }
      });
  }
}
