/*
 * Gathers typed references to every view in the fragment_my_property_action_section layout. These
 * include floating action buttons with their text labels, credit cells and their groups,
 * statistics views, a status image and reason text, plus separators and guidelines. It declares no
 * bindable variables, so all content is applied through the view fields themselves. The static
 * inflate and bind methods pass the layout id to the base class, which creates the instance and
 * fills all fifty-nine final fields through the protected constructor.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MyPropertyActionSectionBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSeparator;

  /**
   * cellHot and cellSuperhot are FrameLayouts while cellRefresh is a LinearLayout, so code that
   * treats the three cells alike must go through a common supertype such as ViewGroup.
   */
  @NonNull
  public final FrameLayout cellHot;

  @NonNull
  public final LinearLayout cellRefresh;

  @NonNull
  public final FrameLayout cellSuperhot;

  /**
   * Six floating action buttons, each with a TextView label declared further down; the button and
   * its label are separate views and need separate updates.
   */
  @NonNull
  public final FloatingActionButton fabPropertyActionActivate;

  @NonNull
  public final FloatingActionButton fabPropertyActionDeactivate;

  @NonNull
  public final FloatingActionButton fabPropertyActionDelete;

  @NonNull
  public final FloatingActionButton fabPropertyActionEdit;

  @NonNull
  public final FloatingActionButton fabPropertyActionHide;

  @NonNull
  public final FloatingActionButton fabPropertyActionShare;

  /**
   * ConstraintLayout groups: setting visibility on a group applies it to every view the group
   * references, overriding visibility set on those views individually.
   */
  @NonNull
  public final Group groupHot;

  @NonNull
  public final Group groupRefresh;

  @NonNull
  public final Group groupSuperhot;

  /**
   * The four guideline fields are typed as View, so guideline-specific methods need a cast.
   */
  @NonNull
  public final View guideLineEnd;

  @NonNull
  public final View guideLineStart;

  @NonNull
  public final View guidelineCardviewsEnd;

  @NonNull
  public final View guidelineCardviewsStart;

  @NonNull
  public final ImageView imgStatus;

  /**
   * ivClicks, ivImpressions and ivLeads are FloatingActionButtons despite the iv prefix, whereas
   * ivLeadss below is a plain ImageView; the two lead views are distinct objects.
   */
  @NonNull
  public final FloatingActionButton ivClicks;

  @NonNull
  public final FloatingActionButton ivImpressions;

  @NonNull
  public final FloatingActionButton ivLeads;

  @NonNull
  public final ImageView ivLeadss;

  @NonNull
  public final LinearLayout layoutAddPerformance;

  @NonNull
  public final LinearLayout llActionShare;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llActions2;

  @NonNull
  public final LinearLayout llActions3;

  @NonNull
  public final LinearLayout llActivate;

  @NonNull
  public final LinearLayout llDeactivate;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llLeadsStats;

  /**
   * lytActionButtons, lytRejectionResion and lytSepratorPrice share the lyt prefix but differ in
   * type: the first two are LinearLayouts and the last is a plain View.
   */
  @NonNull
  public final LinearLayout lytActionButtons;

  @NonNull
  public final LinearLayout lytRejectionResion;

  @NonNull
  public final View lytSepratorPrice;

  @NonNull
  public final View sepratorActionButtons;

  @NonNull
  public final View sepratorActionButtons2;

  /**
   * statsDevider and statsDevider2, like the separators above them, are typed as plain View, so
   * only View methods apply without a cast.
   */
  @NonNull
  public final View statsDevider;

  @NonNull
  public final View statsDevider2;

  @NonNull
  public final TextView tvAdPerformance;

  @NonNull
  public final TextView tvClicksStats;

  /**
   * Credit text views come in pairs, a value view and a Click view for each of hot, refresh and
   * super hot, six in total.
   */
  @NonNull
  public final TextView tvCreditHot;

  @NonNull
  public final TextView tvCreditHotClick;

  @NonNull
  public final TextView tvCreditRefresh;

  @NonNull
  public final TextView tvCreditRefreshClick;

  @NonNull
  public final TextView tvCreditSuperHot;

  @NonNull
  public final TextView tvCreditSuperHotClick;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView tvPropertyActionActivate;

  @NonNull
  public final TextView tvPropertyActionDeactivate;

  @NonNull
  public final TextView tvPropertyActionEdit;

  @NonNull
  public final TextView tvPropertyActionShare;

  @NonNull
  public final TextView tvStatsImpressions;

  @NonNull
  public final TextView tvStatsLeads;

  @NonNull
  public final TextView tvSuperHotHead;

  @NonNull
  public final TextView tvUpgradeYourProperty;

  @NonNull
  public final TextView txtHot;

  @NonNull
  public final TextView txtStatusReason;

  /**
   * Parameters map onto fields of the same name by position. Because many share a type, such as
   * the TextViews, swapping two arguments would still compile but would point fields at the wrong
   * views.
   */
  protected MyPropertyActionSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSeparator, FrameLayout cellHot, LinearLayout cellRefresh,
      FrameLayout cellSuperhot, FloatingActionButton fabPropertyActionActivate,
      FloatingActionButton fabPropertyActionDeactivate,
      FloatingActionButton fabPropertyActionDelete, FloatingActionButton fabPropertyActionEdit,
      FloatingActionButton fabPropertyActionHide, FloatingActionButton fabPropertyActionShare,
      Group groupHot, Group groupRefresh, Group groupSuperhot, View guideLineEnd,
      View guideLineStart, View guidelineCardviewsEnd, View guidelineCardviewsStart,
      ImageView imgStatus, FloatingActionButton ivClicks, FloatingActionButton ivImpressions,
      FloatingActionButton ivLeads, ImageView ivLeadss, LinearLayout layoutAddPerformance,
      LinearLayout llActionShare, LinearLayout llActions, LinearLayout llActions2,
      LinearLayout llActions3, LinearLayout llActivate, LinearLayout llDeactivate,
      LinearLayout llEdit, LinearLayout llLeadsStats, LinearLayout lytActionButtons,
      LinearLayout lytRejectionResion, View lytSepratorPrice, View sepratorActionButtons,
      View sepratorActionButtons2, View statsDevider, View statsDevider2, TextView tvAdPerformance,
      TextView tvClicksStats, TextView tvCreditHot, TextView tvCreditHotClick,
      TextView tvCreditRefresh, TextView tvCreditRefreshClick, TextView tvCreditSuperHot,
      TextView tvCreditSuperHotClick, TextView tvDelete, TextView tvHide, TextView tvLearnMore,
      TextView tvPropertyActionActivate, TextView tvPropertyActionDeactivate,
      TextView tvPropertyActionEdit, TextView tvPropertyActionShare, TextView tvStatsImpressions,
      TextView tvStatsLeads, TextView tvSuperHotHead, TextView tvUpgradeYourProperty,
      TextView txtHot, TextView txtStatusReason) {
    // The local field count goes to the base class, which sizes its table of observed fields from
    // it. The fifty-nine assignments that follow are the only writes to these final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.cellHot = cellHot;
    this.cellRefresh = cellRefresh;
    this.cellSuperhot = cellSuperhot;
    this.fabPropertyActionActivate = fabPropertyActionActivate;
    this.fabPropertyActionDeactivate = fabPropertyActionDeactivate;
    this.fabPropertyActionDelete = fabPropertyActionDelete;
    this.fabPropertyActionEdit = fabPropertyActionEdit;
    this.fabPropertyActionHide = fabPropertyActionHide;
    this.fabPropertyActionShare = fabPropertyActionShare;
    this.groupHot = groupHot;
    this.groupRefresh = groupRefresh;
    this.groupSuperhot = groupSuperhot;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.guidelineCardviewsEnd = guidelineCardviewsEnd;
    this.guidelineCardviewsStart = guidelineCardviewsStart;
    this.imgStatus = imgStatus;
    this.ivClicks = ivClicks;
    this.ivImpressions = ivImpressions;
    this.ivLeads = ivLeads;
    this.ivLeadss = ivLeadss;
    this.layoutAddPerformance = layoutAddPerformance;
    this.llActionShare = llActionShare;
    this.llActions = llActions;
    this.llActions2 = llActions2;
    this.llActions3 = llActions3;
    this.llActivate = llActivate;
    this.llDeactivate = llDeactivate;
    this.llEdit = llEdit;
    this.llLeadsStats = llLeadsStats;
    this.lytActionButtons = lytActionButtons;
    this.lytRejectionResion = lytRejectionResion;
    this.lytSepratorPrice = lytSepratorPrice;
    this.sepratorActionButtons = sepratorActionButtons;
    this.sepratorActionButtons2 = sepratorActionButtons2;
    this.statsDevider = statsDevider;
    this.statsDevider2 = statsDevider2;
    this.tvAdPerformance = tvAdPerformance;
    this.tvClicksStats = tvClicksStats;
    this.tvCreditHot = tvCreditHot;
    this.tvCreditHotClick = tvCreditHotClick;
    this.tvCreditRefresh = tvCreditRefresh;
    this.tvCreditRefreshClick = tvCreditRefreshClick;
    this.tvCreditSuperHot = tvCreditSuperHot;
    this.tvCreditSuperHotClick = tvCreditSuperHotClick;
    this.tvDelete = tvDelete;
    this.tvHide = tvHide;
    this.tvLearnMore = tvLearnMore;
    this.tvPropertyActionActivate = tvPropertyActionActivate;
    this.tvPropertyActionDeactivate = tvPropertyActionDeactivate;
    this.tvPropertyActionEdit = tvPropertyActionEdit;
    this.tvPropertyActionShare = tvPropertyActionShare;
    this.tvStatsImpressions = tvStatsImpressions;
    this.tvStatsLeads = tvStatsLeads;
    this.tvSuperHotHead = tvSuperHotHead;
    this.tvUpgradeYourProperty = tvUpgradeYourProperty;
    this.txtHot = txtHot;
    this.txtStatusReason = txtStatusReason;
  }

  @NonNull
  public static MyPropertyActionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the four-argument overload; when attachToRoot is false,
    // the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MyPropertyActionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent, layout_ attributes on the layout's root are not resolved until the view is
    // added somewhere.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static MyPropertyActionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, handing the layout id to the base class, which inflates the
    // hierarchy and returns it typed as this class.
    return ViewDataBinding.<MyPropertyActionSectionBinding>inflateInternal(inflater, R.layout.fragment_my_property_action_section, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyPropertyActionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyPropertyActionSectionBinding>inflateInternal(inflater, R.layout.fragment_my_property_action_section, null, false, component);
  }

  public static MyPropertyActionSectionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MyPropertyActionSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a fragment_my_property_action_section hierarchy, because the result
    // is cast to this type.
    return (MyPropertyActionSectionBinding)bind(component, view, R.layout.fragment_my_property_action_section);
  }
}
