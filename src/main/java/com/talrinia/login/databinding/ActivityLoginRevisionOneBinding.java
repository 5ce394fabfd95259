/*
 * Exposes typed references to the views of the activity_login_revision_one layout, with the
 * included toolbar exposed as its own ToolbarWithCrossBtnBinding. Static factories either inflate
 * that layout or bind to an existing view. The protected constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding, then stores what a subclass
 * supplies. All inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.activity_login_revision_one, and both bind overloads reach ViewDataBinding.bind with
 * the same id.
 */
package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.login.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Callers use only these public final fields; a concrete subclass decides where each value comes
 * from.
 */
public abstract class ActivityLoginRevisionOneBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailTextinputEt;

  @NonNull
  public final LinearLayout fbLoginBtn;

  @NonNull
  public final TextView forgotPassTv;

  @NonNull
  public final LinearLayout gmLoginBtn;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final View loader;

  @NonNull
  public final ConstraintLayout loginScreenParent;

  /**
   * A nested binding for the included toolbar rather than a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final ToolbarWithCrossBtnBinding loginToolbar;

  @NonNull
  public final LinearLayout lytSignup;

  /**
   * The root of this layout; the concrete subclass takes it from slot 0 of the mapped array.
   */
  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final TextInputLayout passwordContainerEt;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final MaterialButton signinBtn;

  @NonNull
  public final TextView textView12;

  /**
   * Typed as View, like textView14 below, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View textView13;

  @NonNull
  public final View textView14;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView txtSignup;

  /**
   * The concrete binding passes 1 for _localFieldCount, one observed field for the toolbar.
   * Arguments map to fields by position, so reordering would silently swap views of the same type,
   * such as the two TextInputLayouts.
   */
  protected ActivityLoginRevisionOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText emailEt, TextInputLayout emailTextinputEt,
      LinearLayout fbLoginBtn, TextView forgotPassTv, LinearLayout gmLoginBtn, Guideline guidelineTop,
      View loader, ConstraintLayout loginScreenParent, ToolbarWithCrossBtnBinding loginToolbar,
      LinearLayout lytSignup, FrameLayout parentView, TextInputLayout passwordContainerEt,
      TextInputEditText passwordEt, MaterialButton signinBtn, TextView textView12, View textView13,
      View textView14, TextView tvWelcome, TextView txtSignup) {
    // The super call must come first, and it stores the root and field count that later rebind
    // passes rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEt = emailEt;
    this.emailTextinputEt = emailTextinputEt;
    this.fbLoginBtn = fbLoginBtn;
    this.forgotPassTv = forgotPassTv;
    this.gmLoginBtn = gmLoginBtn;
    this.guidelineTop = guidelineTop;
    this.loader = loader;
    this.loginScreenParent = loginScreenParent;
    this.loginToolbar = loginToolbar;
    this.lytSignup = lytSignup;
    this.parentView = parentView;
    this.passwordContainerEt = passwordContainerEt;
    this.passwordEt = passwordEt;
    this.signinBtn = signinBtn;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.tvWelcome = tvWelcome;
    this.txtSignup = txtSignup;
  }

  @NonNull
  public static ActivityLoginRevisionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component, so the toolbar binding is built without a custom component
    // too.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityLoginRevisionOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller decides where the root
    // FrameLayout goes.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginRevisionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path, the deprecated ones included, produces
    // this layout.
    return ViewDataBinding.<ActivityLoginRevisionOneBinding>inflateInternal(inflater, R.layout.activity_login_revision_one, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginRevisionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginRevisionOneBinding>inflateInternal(inflater, R.layout.activity_login_revision_one, null, false, component);
  }

  public static ActivityLoginRevisionOneBinding bind(@NonNull View view) {
    // For a view already holding this layout's hierarchy; it forwards with a null component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLoginRevisionOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.activity_login_revision_one mapping to a subclass of this type.
    return (ActivityLoginRevisionOneBinding)bind(component, view, R.layout.activity_login_revision_one);
  }
}
