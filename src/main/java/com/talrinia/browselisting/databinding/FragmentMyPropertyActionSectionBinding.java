/*
 * Holds typed references to the views of the property action section layout: status and status
 * reason, title, price and address, view and lead statistics, the credit cells for refresh, hot
 * and superhot, and the edit, share, hide and delete actions. Instances come only from the static
 * inflate or bind methods, which go through ViewDataBinding with the
 * fragment_my_property_action_section layout. A concrete subclass passes in the views it found,
 * and the constructor stores each one once. The class keeps no state beyond these final
 * references, so showing, hiding or filling parts of the section is left to callers working on the
 * views directly.
 */
package com.talrinia.browselisting.databinding;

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

import com.talrinia.browselisting.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentMyPropertyActionSectionBinding extends ViewDataBinding {
    @NonNull
    public final View bottomSeparator;

    /**
     * cellHot and cellSuperhot are FrameLayouts while cellRefresh is a LinearLayout. Changing a
     * cell's container type in the layout means changing its field and constructor parameter to
     * match.
     */
    @NonNull
    public final FrameLayout cellHot;

    @NonNull
    public final LinearLayout cellRefresh;

    @NonNull
    public final FrameLayout cellSuperhot;

    /**
     * These four are Material FloatingActionButtons, so show() and hide() animate visibility in
     * addition to plain setVisibility.
     */
    @NonNull
    public final FloatingActionButton fabPropertyActionDelete;

    @NonNull
    public final FloatingActionButton fabPropertyActionEdit;

    @NonNull
    public final FloatingActionButton fabPropertyActionHide;

    @NonNull
    public final FloatingActionButton fabPropertyActionShare;

    /**
     * A constraint Group applies its visibility to each view it references, so setting visibility
     * on groupHot, groupRefresh or groupSuperhot changes all of that group's views together
     * instead of one by one.
     */
    @NonNull
    public final Group groupHot;

    @NonNull
    public final Group groupRefresh;

    @NonNull
    public final Group groupSuperhot;

    /**
     * The four guideline fields are typed as plain View, so only View methods can be called on
     * them without a cast.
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

    @NonNull
    public final ImageView ivLeadss;

    @NonNull
    public final LinearLayout layoutAddPerformance;

    @NonNull
    public final LinearLayout llActionHide;

    @NonNull
    public final LinearLayout llActionShare;

    @NonNull
    public final LinearLayout llActions;

    @NonNull
    public final LinearLayout llActions3;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final LinearLayout llLeadsStats;

    @NonNull
    public final LinearLayout lytActionButtons;

    @NonNull
    public final LinearLayout lytRejectionResion;

    /**
     * This field, sepratorActionButtons and statsDevider are typed as plain View, so only View
     * methods are available on them without a cast.
     */
    @NonNull
    public final View lytSepratorPrice;

    @NonNull
    public final FrameLayout propertyStatus;

    @NonNull
    public final View sepratorActionButtons;

    @NonNull
    public final View statsDevider;

    @NonNull
    public final TextView tvAdPerformance;

    @NonNull
    public final TextView tvAddress;

    /**
     * Each credit type has a plain text view and a Click text view. They are distinct widgets, so
     * setting text or a listener on one leaves the other unchanged.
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
    public final TextView tvHotHead;

    @NonNull
    public final TextView tvLearnMore;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPropertyActionEdit;

    @NonNull
    public final TextView tvPropertyActionShare;

    @NonNull
    public final TextView tvStatsLeads;

    @NonNull
    public final TextView tvStatsView;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSuperHotHead;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUpgradeYourProperty;

    @NonNull
    public final TextView txtStatusReason;

    /**
     * Parameters follow the field order, and dozens of them share the TextView or LinearLayout
     * type. A subclass that passes two of them in swapped order still compiles and silently binds
     * the wrong view.
     */
    protected FragmentMyPropertyActionSectionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View bottomSeparator, FrameLayout cellHot, LinearLayout cellRefresh,
        FrameLayout cellSuperhot, FloatingActionButton fabPropertyActionDelete,
        FloatingActionButton fabPropertyActionEdit, FloatingActionButton fabPropertyActionHide,
        FloatingActionButton fabPropertyActionShare, Group groupHot, Group groupRefresh,
        Group groupSuperhot, View guideLineEnd, View guideLineStart, View guidelineCardviewsEnd,
        View guidelineCardviewsStart, ImageView imgStatus, ImageView ivLeadss,
        LinearLayout layoutAddPerformance, LinearLayout llActionHide, LinearLayout llActionShare,
        LinearLayout llActions, LinearLayout llActions3, LinearLayout llEdit,
        LinearLayout llLeadsStats, LinearLayout lytActionButtons,
        LinearLayout lytRejectionResion, View lytSepratorPrice, FrameLayout propertyStatus,
        View sepratorActionButtons, View statsDevider, TextView tvAdPerformance,
        TextView tvAddress, TextView tvCreditHot, TextView tvCreditHotClick,
        TextView tvCreditRefresh, TextView tvCreditRefreshClick, TextView tvCreditSuperHot,
        TextView tvCreditSuperHotClick, TextView tvDelete, TextView tvHide, TextView tvHotHead,
        TextView tvLearnMore, TextView tvPrice, TextView tvPropertyActionEdit,
        TextView tvPropertyActionShare, TextView tvStatsLeads, TextView tvStatsView,
        TextView tvStatus, TextView tvSuperHotHead, TextView tvTitle,
        TextView tvUpgradeYourProperty, TextView txtStatusReason) {
        // _localFieldCount sets how many observable fields the base class tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSeparator = bottomSeparator;
        this.cellHot = cellHot;
        this.cellRefresh = cellRefresh;
        this.cellSuperhot = cellSuperhot;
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
        this.ivLeadss = ivLeadss;
        this.layoutAddPerformance = layoutAddPerformance;
        this.llActionHide = llActionHide;
        this.llActionShare = llActionShare;
        this.llActions = llActions;
        this.llActions3 = llActions3;
        this.llEdit = llEdit;
        this.llLeadsStats = llLeadsStats;
        this.lytActionButtons = lytActionButtons;
        this.lytRejectionResion = lytRejectionResion;
        this.lytSepratorPrice = lytSepratorPrice;
        this.propertyStatus = propertyStatus;
        this.sepratorActionButtons = sepratorActionButtons;
        this.statsDevider = statsDevider;
        this.tvAdPerformance = tvAdPerformance;
        this.tvAddress = tvAddress;
        this.tvCreditHot = tvCreditHot;
        this.tvCreditHotClick = tvCreditHotClick;
        this.tvCreditRefresh = tvCreditRefresh;
        this.tvCreditRefreshClick = tvCreditRefreshClick;
        this.tvCreditSuperHot = tvCreditSuperHot;
        this.tvCreditSuperHotClick = tvCreditSuperHotClick;
        this.tvDelete = tvDelete;
        this.tvHide = tvHide;
        this.tvHotHead = tvHotHead;
        this.tvLearnMore = tvLearnMore;
        this.tvPrice = tvPrice;
        this.tvPropertyActionEdit = tvPropertyActionEdit;
        this.tvPropertyActionShare = tvPropertyActionShare;
        this.tvStatsLeads = tvStatsLeads;
        this.tvStatsView = tvStatsView;
        this.tvStatus = tvStatus;
        this.tvSuperHotHead = tvSuperHotHead;
        this.tvTitle = tvTitle;
        this.tvUpgradeYourProperty = tvUpgradeYourProperty;
        this.txtStatusReason = txtStatusReason;
    }

    @NonNull
    public static FragmentMyPropertyActionSectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which stays null unless the app set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyPropertyActionSectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // A non-null root gives the inflated view its layout params, and attachToRoot true also
        // adds the view to root. The cast holds because this layout id maps to this binding type.
        return (FragmentMyPropertyActionSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_property_action_section, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyPropertyActionSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes the two-argument path below, so the view is inflated without a parent and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyPropertyActionSectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, root layout attributes that need a parent are dropped, and the
        // caller must add the returned root view itself.
        return (FragmentMyPropertyActionSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_property_action_section, null, false, component);
    }

    public static FragmentMyPropertyActionSectionBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_my_property_action_section inflation, because
        // the layout id passed on selects the binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyPropertyActionSectionBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The component goes to the base bind together with the layout id, and the result is cast
        // to this binding type.
        return (FragmentMyPropertyActionSectionBinding)bind(component, view, R.layout.fragment_my_property_action_section);
    }
}
