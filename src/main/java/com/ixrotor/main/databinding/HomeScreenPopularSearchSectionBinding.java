/*
 * Gives typed access to the home_screen_popular_search_section layout. It exposes a RadioGroup of
 * four radio buttons, a title, a HorizontalScrollView, a RecyclerView and two spacer views, along
 * with three bindable values. Two booleans are named for the daily rental and off-plan purposes,
 * and a PropertySearchQueryModel holds the query. Each value enters through an abstract setter
 * that a concrete subclass implements and is read back by a getter. Static inflate and bind
 * methods create the instance through ViewDataBinding with this layout id.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;
import com.talrinia.common.model.PropertySearchQueryModel;

public abstract class HomeScreenPopularSearchSectionBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup buyRentRg;

  @NonNull
  public final TextView homeScreenRowTitle;

  @NonNull
  public final HorizontalScrollView hsView;

  /**
   * The four radio buttons are all AppCompatRadioButton, so the field names alone tell them apart.
   * A RadioGroup allows at most one of its direct radio-button children to be checked at a time.
   */
  @NonNull
  public final AppCompatRadioButton rbDailyRental;

  @NonNull
  public final AppCompatRadioButton rbForOffplan;

  @NonNull
  public final AppCompatRadioButton rbForSale;

  @NonNull
  public final AppCompatRadioButton rbToRent;

  @NonNull
  public final RecyclerView rvPopularLocations;

  /**
   * Typed as plain View, so only generic View calls such as setVisibility are available on the two
   * spacer fields.
   */
  @NonNull
  public final View spacerBuyRent;

  @NonNull
  public final View spacerRentOffplan;

  /**
   * A primitive boolean, so it starts false and can never be null. getDailyRentalsPurposeEnabled
   * returns false until the setter assigns true.
   */
  @Bindable
  protected boolean mDailyRentalsPurposeEnabled;

  /**
   * Also starts false. The getter reads this field directly, so its value reflects only what has
   * been assigned to it.
   */
  @Bindable
  protected boolean mOffPlanPurposeEnabled;

  /**
   * Unlike the two flags, this reference is null until set, so getPropertySearchQueryModel can
   * return null.
   */
  @Bindable
  protected PropertySearchQueryModel mPropertySearchQueryModel;

  /**
   * Four AppCompatRadioButton parameters and two View parameters share types. Passing them out of
   * field order would swap buttons or spacers with no compile error.
   */
  protected HomeScreenPopularSearchSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup buyRentRg, TextView homeScreenRowTitle,
      HorizontalScrollView hsView, AppCompatRadioButton rbDailyRental,
      AppCompatRadioButton rbForOffplan, AppCompatRadioButton rbForSale,
      AppCompatRadioButton rbToRent, RecyclerView rvPopularLocations, View spacerBuyRent,
      View spacerRentOffplan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyRentRg = buyRentRg;
    this.homeScreenRowTitle = homeScreenRowTitle;
    this.hsView = hsView;
    this.rbDailyRental = rbDailyRental;
    this.rbForOffplan = rbForOffplan;
    this.rbForSale = rbForSale;
    this.rbToRent = rbToRent;
    this.rvPopularLocations = rvPopularLocations;
    this.spacerBuyRent = spacerBuyRent;
    this.spacerRentOffplan = spacerRentOffplan;
  }

  /**
   * Abstract; the concrete subclass decides how the flag affects the views.
   */
  public abstract void setDailyRentalsPurposeEnabled(boolean dailyRentalsPurposeEnabled);

  public boolean getDailyRentalsPurposeEnabled() {
    return mDailyRentalsPurposeEnabled;
  }

  public abstract void setOffPlanPurposeEnabled(boolean offPlanPurposeEnabled);

  public boolean getOffPlanPurposeEnabled() {
    return mOffPlanPurposeEnabled;
  }

  /**
   * Abstract; the subclass implementation decides how the model is applied to the section's views.
   */
  public abstract void setPropertySearchQueryModel(
      @Nullable PropertySearchQueryModel propertySearchQueryModel);

  @Nullable
  public PropertySearchQueryModel getPropertySearchQueryModel() {
    return mPropertySearchQueryModel;
  }

  /**
   * With attachToRoot true, the section is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static HomeScreenPopularSearchSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static HomeScreenPopularSearchSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeScreenPopularSearchSectionBinding>inflateInternal(inflater, R.layout.home_screen_popular_search_section, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's layout_ attributes stay unapplied until the section is
   * placed in a container.
   */
  @NonNull
  public static HomeScreenPopularSearchSectionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static HomeScreenPopularSearchSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeScreenPopularSearchSectionBinding>inflateInternal(inflater, R.layout.home_screen_popular_search_section, null, false, component);
  }

  /**
   * Wraps a view already inflated from home_screen_popular_search_section. The cast depends on
   * that layout id.
   */
  public static HomeScreenPopularSearchSectionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static HomeScreenPopularSearchSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeScreenPopularSearchSectionBinding)bind(component, view, R.layout.home_screen_popular_search_section);
  }
}
