/*
 * Gives typed access to the views of the social login layout: each public field holds one view
 * from that layout, and the static methods either inflate the layout or attach to a view tree that
 * is already inflated. The three undeprecated factories pass DataBindingUtil's default binding
 * component to the deprecated overloads, which hand the layout resource id to ViewDataBinding. The
 * concrete subclass pulls the views out of the mapped layout and passes them to the protected
 * constructor.
 */
package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrinia.login.R;

public abstract class ActivitySocialLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fbLoginBtn;

  @NonNull
  public final LinearLayout gmLoginBtn;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final LinearLayout lytLogin;

  @NonNull
  public final LinearLayout signupWithEmail;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores what it receives; the subclass casts each argument from the mapped views array, so
   * each one must match the view type the layout gives that id.
   */
  protected ActivitySocialLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fbLoginBtn, LinearLayout gmLoginBtn, Guideline guidelineTop,
      LinearLayout layoutDots, LinearLayout lytLogin, LinearLayout signupWithEmail,
      TextView tvWelcome, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbLoginBtn = fbLoginBtn;
    this.gmLoginBtn = gmLoginBtn;
    this.guidelineTop = guidelineTop;
    this.layoutDots = layoutDots;
    this.lytLogin = lytLogin;
    this.signupWithEmail = signupWithEmail;
    this.tvWelcome = tvWelcome;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySocialLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout parameters, and the caller must add
    // the returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySocialLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is detached and gets no layout parameters from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySocialLoginBinding bind(@NonNull View view) {
    // The view should be the root of a tree inflated from activity_social_login, since that layout
    // id is what the deprecated overload passes on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySocialLoginBinding>inflateInternal(inflater, R.layout.activity_social_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySocialLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySocialLoginBinding>inflateInternal(inflater, R.layout.activity_social_login, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySocialLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySocialLoginBinding)bind(component, view, R.layout.activity_social_login);
  }
}
