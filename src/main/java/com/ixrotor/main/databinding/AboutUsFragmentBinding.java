/*
 * Exposes the views of the fragment_about layout as typed, non-null final fields, so code can
 * reach them without finding each one by id. Instances come from the static inflate methods, which
 * build a new view tree from that layout, or from bind, which wraps a tree that already exists.
 * Both paths end in ViewDataBinding, which creates the concrete subclass and fills the fields
 * through the protected constructor. The included toolbar arrives as its own ToolbarBinding rather
 * than as a view.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ToolbarBinding;

import com.bayut.bayuteg.R;

/**
 * Holds view references and static factories only, and every field is final, so a binding points
 * at the same views for its whole life.
 */
public abstract class AboutUsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintInnerDpBelow;

  @NonNull
  public final ConstraintLayout constraintInnerDpLeft;

  @NonNull
  public final ConstraintLayout constraintInnerDpRight;

  @NonNull
  public final ConstraintLayout constraintInnerDpSeBelow;

  @NonNull
  public final ConstraintLayout contraintInner;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView headingWhoWeAre;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView444;

  @NonNull
  public final ImageView ivProfile;

  /**
   * Holds the included toolbar's binding, not a view, so the toolbar's widgets are reached one
   * level down, through this object's own fields.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView666;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView777;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Copies each reference into the field of the same name. Many parameters share a type (thirteen
   * of them are TextView), so swapping two arguments still compiles but leaves fields pointing at
   * the wrong views.
   */
  protected AboutUsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintInnerDpBelow, ConstraintLayout constraintInnerDpLeft,
      ConstraintLayout constraintInnerDpRight, ConstraintLayout constraintInnerDpSeBelow,
      ConstraintLayout contraintInner, Guideline guideline2, TextView headingWhoWeAre,
      ImageView imageView3, ImageView imageView4, ImageView imageView44, ImageView imageView444,
      ImageView ivProfile, ToolbarBinding layoutToolbar, LinearLayout linearLayout,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView66, TextView textView666, TextView textView7,
      TextView textView77, TextView textView777, TextView tvDesc, TextView tvName) {
    // Java requires this call to come first. The base class takes the local field count to size
    // its tracking of observed values before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintInnerDpBelow = constraintInnerDpBelow;
    this.constraintInnerDpLeft = constraintInnerDpLeft;
    this.constraintInnerDpRight = constraintInnerDpRight;
    this.constraintInnerDpSeBelow = constraintInnerDpSeBelow;
    this.contraintInner = contraintInner;
    this.guideline2 = guideline2;
    this.headingWhoWeAre = headingWhoWeAre;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView44 = imageView44;
    this.imageView444 = imageView444;
    this.ivProfile = ivProfile;
    this.layoutToolbar = layoutToolbar;
    this.linearLayout = linearLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView66 = textView66;
    this.textView666 = textView666;
    this.textView7 = textView7;
    this.textView77 = textView77;
    this.textView777 = textView777;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @NonNull
  public static AboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component from DataBindingUtil, so callers need not pass one.
    // As with LayoutInflater, root supplies layout parameters and attachToRoot decides whether the
    // new tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_about and returns its binding in one step. The type argument only fixes
    // the return type, so the layout id here must stay the one these fields describe.
    return ViewDataBinding.<AboutUsFragmentBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static AboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so layout parameters declared on the root element in the
    // XML are dropped. The returned root gets its parameters only when it is added to a parent.
    return ViewDataBinding.<AboutUsFragmentBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  public static AboutUsFragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than creating one, so the view must be the root
    // of a fragment_about tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutUsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up under the fragment_about id, and the result is cast down
    // to this class.
    return (AboutUsFragmentBinding)bind(component, view, R.layout.fragment_about);
  }
}
