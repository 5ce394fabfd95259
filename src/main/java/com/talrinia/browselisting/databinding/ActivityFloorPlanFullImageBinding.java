/*
 * Holds one final field for each view of the full-image floor-plan layout, plus two bindable
 * variables: a view model and a right-to-left flag, whose setters a subclass implements. The
 * static inflate and bind methods build an instance from activity_floor_plan_full_image through
 * ViewDataBinding, and the short forms pass the default component from DataBindingUtil. The
 * constructor only stores the views it is handed. Callers set the variables through the abstract
 * setters and read them back through the getters.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.ui.CustomWebView;
import com.talrinia.common.base.BaseViewModel;

public abstract class ActivityFloorPlanFullImageBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View btnBg;
    @NonNull
    public final Button btnRetry;
    @NonNull
    public final android.view.View constraintError;
    @NonNull
    public final Group contentError;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline13;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final androidx.viewpager.widget.ViewPager imageViewPager;
    @NonNull
    public final android.view.View loader;
    @NonNull
    public final ImageButton nextIb;
    @NonNull
    public final ImageButton previousIb;
    @NonNull
    public final RadioButton rb2d;
    @NonNull
    public final RadioButton rb3d;
    @NonNull
    public final RadioButton rb3dLive;
    @NonNull
    public final RadioGroup rgPlanDimension;
    @NonNull
    public final TextView searchResultErrorDetail;
    @NonNull
    public final TextView searchResultErrorDetail2;
    @NonNull
    public final ImageView searchResultErrorIv;
    @NonNull
    public final android.view.View tvBg;
    @NonNull
    public final TextView tvFloorPlanTitle;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final CustomWebView webViewFloorPlan;
    /**
     * Returned as is by getVm, and null until a subclass stores a value.
     */
    @Bindable
    protected BaseViewModel mVm;
    /**
     * A primitive, so getIsRTL returns false until a subclass stores a value.
     */
    @Bindable
    protected boolean mIsRTL;

    protected ActivityFloorPlanFullImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View btnBg, Button btnRetry, View constraintError, Group contentError, Guideline guideline1
        , Guideline guideline13, ImageButton ibBack, androidx.viewpager.widget.ViewPager imageViewPager
        , View loader, ImageButton nextIb, ImageButton previousIb, RadioButton rb2d
        , RadioButton rb3d, RadioButton rb3dLive, RadioGroup rgPlanDimension, TextView searchResultErrorDetail
        , TextView searchResultErrorDetail2, ImageView searchResultErrorIv, View tvBg
        , TextView tvFloorPlanTitle, AppCompatTextView tvTitle, CustomWebView webViewFloorPlan
        ) {
        // _localFieldCount tells the base class how many observable local fields the subclass
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBg = btnBg;
        this.btnRetry = btnRetry;
        this.constraintError = constraintError;
        this.contentError = contentError;
        this.guideline1 = guideline1;
        this.guideline13 = guideline13;
        this.ibBack = ibBack;
        this.imageViewPager = imageViewPager;
        this.loader = loader;
        this.nextIb = nextIb;
        this.previousIb = previousIb;
        this.rb2d = rb2d;
        this.rb3d = rb3d;
        this.rb3dLive = rb3dLive;
        this.rgPlanDimension = rgPlanDimension;
        this.searchResultErrorDetail = searchResultErrorDetail;
        this.searchResultErrorDetail2 = searchResultErrorDetail2;
        this.searchResultErrorIv = searchResultErrorIv;
        this.tvBg = tvBg;
        this.tvFloorPlanTitle = tvFloorPlanTitle;
        this.tvTitle = tvTitle;
        this.webViewFloorPlan = webViewFloorPlan;
    }
    /**
     * Abstract, so the subclass decides how a new view model is stored and whether a rebind
     * follows.
     */
    public abstract void setVm(@Nullable BaseViewModel vm);

    @Nullable
    public BaseViewModel getVm() {
        return mVm;
    }

    public abstract void setIsRTL(boolean isRTL);

    public boolean getIsRTL() {
        return mIsRTL;
    }

    @NonNull
    public static ActivityFloorPlanFullImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The short forms delegate to the full overloads with
        // DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFloorPlanFullImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFloorPlanFullImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFloorPlanFullImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id. With attachToRoot false, the new view is not added to root.
        return ViewDataBinding.<ActivityFloorPlanFullImageBinding>inflateInternal(inflater, R.layout.activity_floor_plan_full_image, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityFloorPlanFullImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<ActivityFloorPlanFullImageBinding>inflateInternal(inflater, R.layout.activity_floor_plan_full_image, null, false, component);
    }
    @Deprecated
    public static ActivityFloorPlanFullImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, and the cast expects that view to come from this layout.
        return (ActivityFloorPlanFullImageBinding)bind(component, view, R.layout.activity_floor_plan_full_image);
    }
}
