/*
 * Holds a final, typed reference to each view in the row_my_properties layout: text views for
 * address, area, baths, beds, price, status, type, package and frequency, a set of image buttons,
 * a thumbnail image, a card, a guideline and an upload progress bar. The constructor only copies
 * its arguments into these fields. The static inflate overloads create the row from
 * R.layout.row_my_properties, and bind wraps an existing view inflated from it. Those without a
 * component use DataBindingUtil's default component and delegate to the deprecated overloads.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class RowMyPropertiesBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView bathTv;

  @NonNull
  public final TextView bedTv;

  @NonNull
  public final ImageButton deleteIb;

  @NonNull
  public final ImageButton editIb;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final TextView frequencyTv;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing; it is held here
   * like any other view.
   */
  @NonNull
  public final Guideline guidelineThumbnail;

  @NonNull
  public final ImageButton hotIb;

  @NonNull
  public final TextView imageCountTv;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final ImageButton ivDeleteStatus;

  @NonNull
  public final TextView packageTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Kept as a direct reference so row code can show or update upload progress without looking the
   * view up again.
   */
  @NonNull
  public final ProgressBar progressUpload;

  @NonNull
  public final ImageButton showHidePropertyIb;

  @NonNull
  public final ImageButton signatureIb;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ImageButton superhotIb;

  @NonNull
  public final ImageView thumbIv;

  @NonNull
  public final TextView txtPropertyPackage;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final ImageButton uploadIb;

  /**
   * Parameters are in alphabetical order of field name, and many share a type such as TextView or
   * ImageButton, so two swapped arguments of the same type would compile and silently bind the
   * wrong view. Every field is final and assigned exactly once below.
   */
  protected RowMyPropertiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, TextView areaTv, TextView bathTv, TextView bedTv, ImageButton deleteIb,
      ImageButton editIb, ImageView editIv, TextView frequencyTv, Guideline guidelineThumbnail,
      ImageButton hotIb, TextView imageCountTv, CardView itemCard, ImageButton ivDeleteStatus,
      TextView packageTv, TextView priceTv, ProgressBar progressUpload,
      ImageButton showHidePropertyIb, ImageButton signatureIb, TextView statusTv,
      ImageButton superhotIb, ImageView thumbIv, TextView txtPropertyPackage, TextView typeTv,
      ImageButton uploadIb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.areaTv = areaTv;
    this.bathTv = bathTv;
    this.bedTv = bedTv;
    this.deleteIb = deleteIb;
    this.editIb = editIb;
    this.editIv = editIv;
    this.frequencyTv = frequencyTv;
    this.guidelineThumbnail = guidelineThumbnail;
    this.hotIb = hotIb;
    this.imageCountTv = imageCountTv;
    this.itemCard = itemCard;
    this.ivDeleteStatus = ivDeleteStatus;
    this.packageTv = packageTv;
    this.priceTv = priceTv;
    this.progressUpload = progressUpload;
    this.showHidePropertyIb = showHidePropertyIb;
    this.signatureIb = signatureIb;
    this.statusTv = statusTv;
    this.superhotIb = superhotIb;
    this.thumbIv = thumbIv;
    this.txtPropertyPackage = txtPropertyPackage;
    this.typeTv = typeTv;
    this.uploadIb = uploadIb;
  }

  @NonNull
  public static RowMyPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form is the one that gives a parent such as a RecyclerView, so the row's
    // layout_ attributes are resolved against it; passing attachToRoot false leaves adding the
    // view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMyPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMyPropertiesBinding>inflateInternal(inflater, R.layout.row_my_properties, root, attachToRoot, component);
  }

  @NonNull
  public static RowMyPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMyPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the row's root layout_ attributes are not applied against any container.
    return ViewDataBinding.<RowMyPropertiesBinding>inflateInternal(inflater, R.layout.row_my_properties, null, false, component);
  }

  public static RowMyPropertiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMyPropertiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from row_my_properties instead of inflating a new one.
    return (RowMyPropertiesBinding)bind(component, view, R.layout.row_my_properties);
  }
}
