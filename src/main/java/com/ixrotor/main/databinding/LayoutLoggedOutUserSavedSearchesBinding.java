/*
 * Exposes the views of a sign-in prompt shown to logged-out users on saved searches: four tappable
 * containers for Facebook, Google, magic link and phone, log-in and sign-up text, an "or" divider
 * and a marketing opt-in checkbox. Instances come from inflate on
 * R.layout.layout_logged_out_user_saved_searches or from bind on an existing view. There are no
 * binding variables, so callers wire click listeners and read the checkbox through these fields.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class LayoutLoggedOutUserSavedSearchesBinding extends ViewDataBinding {
  /**
   * Callers read its checked state to learn the user's marketing opt-in choice; the binding holds
   * no copy of that state.
   */
  public final CheckBox chkMarkeetingMsgOptIn;

  /**
   * Each continue option is a FrameLayout container, so click handling is attached to the
   * container rather than to an inner view.
   */
  public final FrameLayout flContinueWithFacebook;

  public final FrameLayout flContinueWithGoogle;

  public final FrameLayout flContinueWithMagicLink;

  public final FrameLayout flContinueWithPhone;

  public final TextView tvLogIn;

  public final TextView tvOr;

  public final TextView tvSignUpButton;

  protected LayoutLoggedOutUserSavedSearchesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox chkMarkeetingMsgOptIn, FrameLayout flContinueWithFacebook,
      FrameLayout flContinueWithGoogle, FrameLayout flContinueWithMagicLink,
      FrameLayout flContinueWithPhone, TextView tvLogIn, TextView tvOr, TextView tvSignUpButton) {
    // The superclass stores the component and root first; the eight view fields are then set once
    // and stay final.
    super(_bindingComponent, _root, _localFieldCount);
    this.chkMarkeetingMsgOptIn = chkMarkeetingMsgOptIn;
    this.flContinueWithFacebook = flContinueWithFacebook;
    this.flContinueWithGoogle = flContinueWithGoogle;
    this.flContinueWithMagicLink = flContinueWithMagicLink;
    this.flContinueWithPhone = flContinueWithPhone;
    this.tvLogIn = tvLogIn;
    this.tvOr = tvOr;
    this.tvSignUpButton = tvSignUpButton;
  }

  public static LayoutLoggedOutUserSavedSearchesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLoggedOutUserSavedSearchesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoggedOutUserSavedSearchesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate path ends here with this layout's id and the given component.
    return ViewDataBinding.<LayoutLoggedOutUserSavedSearchesBinding>inflateInternal(inflater, R.layout.layout_logged_out_user_saved_searches, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutLoggedOutUserSavedSearchesBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutLoggedOutUserSavedSearchesBinding>inflateInternal(inflater, R.layout.layout_logged_out_user_saved_searches, null, false, component);
  }

  public static LayoutLoggedOutUserSavedSearchesBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoggedOutUserSavedSearchesBinding bind(View view,
      Object component) {
    // The cast requires the view to come from the layout_logged_out_user_saved_searches layout.
    return (LayoutLoggedOutUserSavedSearchesBinding)bind(component, view, R.layout.layout_logged_out_user_saved_searches);
  }
}
