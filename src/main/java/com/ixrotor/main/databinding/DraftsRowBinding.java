/*
 * Exposes the views of one row_drafts row as typed final fields: text labels, a thumbnail, image
 * action buttons, a progress bar, a card, an icon strip and a guideline. The row declares no
 * binding variables, so callers fill these views directly after they create the binding. The
 * convenience inflate and bind overloads add DataBindingUtil's default component and call the
 * deprecated overloads, which pass R.layout.row_drafts to ViewDataBinding.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public abstract class DraftsRowBinding extends ViewDataBinding {
  public final TextView addressTv;

  public final TextView areaTv;

  public final TextView bathTv;

  public final TextView bedTv;

  public final ImageButton deleteIb;

  public final ImageButton editIb;

  public final ImageView editIv;

  public final ImageView failedIv;

  public final TextView frequencyTv;

  public final Guideline guidelineThumbnail;

  public final TextView imageCountTv;

  public final CardView itemCardListing;

  public final TextView packageNew;

  public final TextView priceTv;

  public final ProgressBar progressDraft;

  public final ImageView thumbIv;

  public final LinearLayout topIconsLayout;

  public final TextView typeTv;

  public final ImageButton uploadIb;

  /**
   * Takes the 19 views in alphabetical order of field name. Many share a type, so a subclass must
   * keep exactly this order: swapping, for example, priceTv and typeTv would still compile but
   * would show the price in the type label.
   */
  protected DraftsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, TextView areaTv, TextView bathTv, TextView bedTv, ImageButton deleteIb,
      ImageButton editIb, ImageView editIv, ImageView failedIv, TextView frequencyTv,
      Guideline guidelineThumbnail, TextView imageCountTv, CardView itemCardListing,
      TextView packageNew, TextView priceTv, ProgressBar progressDraft, ImageView thumbIv,
      LinearLayout topIconsLayout, TextView typeTv, ImageButton uploadIb) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one argument into its final field. Nothing here is checked for null,
    // so a missing view surfaces only when a caller uses that field.
    this.addressTv = addressTv;
    this.areaTv = areaTv;
    this.bathTv = bathTv;
    this.bedTv = bedTv;
    this.deleteIb = deleteIb;
    this.editIb = editIb;
    this.editIv = editIv;
    this.failedIv = failedIv;
    this.frequencyTv = frequencyTv;
    this.guidelineThumbnail = guidelineThumbnail;
    this.imageCountTv = imageCountTv;
    this.itemCardListing = itemCardListing;
    this.packageNew = packageNew;
    this.priceTv = priceTv;
    this.progressDraft = progressDraft;
    this.thumbIv = thumbIv;
    this.topIconsLayout = topIconsLayout;
    this.typeTv = typeTv;
    this.uploadIb = uploadIb;
  }

  public static DraftsRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false resolves the row root's layout params against that
    // parent without adding the row to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DraftsRowBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout width and height are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DraftsRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate path reaches inflateInternal with R.layout.row_drafts, and that id selects the
    // binding class returned.
    return ViewDataBinding.<DraftsRowBinding>inflateInternal(inflater, R.layout.row_drafts, root, attachToRoot, component);
  }

  @Deprecated
  public static DraftsRowBinding inflate(LayoutInflater inflater,
      Object component) {
    // The null parent and false attach flag are fixed here, so this path always returns a detached
    // row.
    return ViewDataBinding.<DraftsRowBinding>inflateInternal(inflater, R.layout.row_drafts, null, false, component);
  }

  public static DraftsRowBinding bind(View view) {
    // Wraps a row root that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DraftsRowBinding bind(View view, Object component) {
    // The cast relies on the base bind returning the binding registered for R.layout.row_drafts.
    return (DraftsRowBinding)bind(component, view, R.layout.row_drafts);
  }
}
