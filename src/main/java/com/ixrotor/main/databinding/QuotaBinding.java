/*
 * Binds the quota layout: two buttons, two progress bars, two guidelines and several text views.
 * It carries seven variables, namely a button tag, a button title, three quota doubles, a quota
 * string and a quota title. Each variable is written through its own abstract setter and read
 * through a getter of the matching protected field. Nothing in this class computes one value from
 * another. Inflation and binding both go through ViewDataBinding with R.layout.quota.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class QuotaBinding extends ViewDataBinding {
  /**
   * Holds the int given to setButtonTag, which reads as 0 until written.
   */
  protected int mButtonTag;

  protected String mButtonTitle;

  /**
   * Holds a double with no relation to the other quota fields enforced here. For example, used 3,
   * total 10 and available 9 are held exactly as given, not reconciled.
   */
  protected double mQuotaAvailable;

  /**
   * Is separate from the numeric fields and is never derived from them by this class. It is null
   * until written, like both title strings.
   */
  protected String mQuotaStr;

  protected String mQuotaTitle;

  protected double mQuotaTotal;

  protected double mQuotaUsed;

  @NonNull
  public final View borderBottom2;

  @NonNull
  public final Button btnBuyCredit;

  /**
   * Keeps the field name as spelled in the layout id. Renaming it requires changing the layout id
   * as well.
   */
  @NonNull
  public final Button btnBuyQouta;

  /**
   * Holds Guideline objects, which are layout position references rather than visible widgets.
   * They are exposed like the other views.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ProgressBar progressFirst;

  @NonNull
  public final ProgressBar progressSecond;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView19;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView totalFirst;

  @NonNull
  public final AppCompatTextView totalHeadingTv;

  @NonNull
  public final AppCompatTextView totalSecond;

  @NonNull
  public final TextView txtTitle1;

  /**
   * Assigns fourteen views in parameter order. Six of them share AppCompatTextView and two share
   * ProgressBar, so a misordered argument would compile and bind the wrong view to a field.
   */
  protected QuotaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View borderBottom2, Button btnBuyCredit, Button btnBuyQouta, Guideline guidelineLeft,
      Guideline guidelineRight, ProgressBar progressFirst, ProgressBar progressSecond,
      AppCompatTextView textView17, AppCompatTextView textView19, AppCompatTextView textView5,
      AppCompatTextView totalFirst, AppCompatTextView totalHeadingTv,
      AppCompatTextView totalSecond, TextView txtTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderBottom2 = borderBottom2;
    this.btnBuyCredit = btnBuyCredit;
    this.btnBuyQouta = btnBuyQouta;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.progressFirst = progressFirst;
    this.progressSecond = progressSecond;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView5 = textView5;
    this.totalFirst = totalFirst;
    this.totalHeadingTv = totalHeadingTv;
    this.totalSecond = totalSecond;
    this.txtTitle1 = txtTitle1;
  }

  public abstract void setButtonTag(int buttonTag);

  public abstract void setButtonTitle(String buttonTitle);

  public abstract void setQuotaAvailable(double quotaAvailable);

  public abstract void setQuotaStr(String quotaStr);

  public abstract void setQuotaTitle(String quotaTitle);

  public abstract void setQuotaTotal(double quotaTotal);

  public abstract void setQuotaUsed(double quotaUsed);

  public int getButtonTag() {
    return mButtonTag;
  }

  public String getButtonTitle() {
    return mButtonTitle;
  }

  /**
   * Returns 0.0 until a value is written, the same as getQuotaTotal and getQuotaUsed.
   */
  public double getQuotaAvailable() {
    return mQuotaAvailable;
  }

  public String getQuotaStr() {
    return mQuotaStr;
  }

  public String getQuotaTitle() {
    return mQuotaTitle;
  }

  public double getQuotaTotal() {
    return mQuotaTotal;
  }

  public double getQuotaUsed() {
    return mQuotaUsed;
  }

  @NonNull
  public static QuotaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Fixes only the component to null, while root and attachToRoot pass through.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static QuotaBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With inflater alone this reaches the (LayoutInflater, Object) overload, giving root null and
    // attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static QuotaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the result to root. Passing a null root means
    // the layout's root params are not applied.
    return ViewDataBinding.<QuotaBinding>inflateInternal(inflater, R.layout.quota, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QuotaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<QuotaBinding>inflateInternal(inflater, R.layout.quota, null, false, component);
  }

  public static QuotaBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static QuotaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a quota hierarchy, and the result is cast to this type.
    return (QuotaBinding)bind(component, view, R.layout.quota);
  }
}
