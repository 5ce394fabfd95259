/*
 * Turns numResult into the visibility of aboveView and, on a full refresh, sets the toolbar's icon
 * and title and sizes the loader from a boolean resource. Setters and child-binding changes only
 * mark bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose bits were set. The included toolbar and
 * footer bindings are registered as contained bindings, so their pending state, lifecycle owner
 * and rebinds follow this one's.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;

public class ActivityNearbyLocationBindingImpl extends ActivityNearbyLocationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array covers 15 binding slots; slot 0, the root LinearLayout, includes the toolbar
        // layout into slot 5, and slot 2, horizontalScrollView, includes the footer layout into
        // slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title_and_back_button"},
            new int[] {5},
            new int[] {com.talrinia.browselisting.R.layout.toolbar_with_title_and_back_button});
        sIncludes.setIncludes(2, 
            new String[] {"nearyby_location_footer"},
            new int[] {6},
            new int[] {com.talrinia.browselisting.R.layout.nearyby_location_footer});
        // Maps view ids to binding slots so mapBindings can place loader in slot 4, textView6 in
        // slot 7 and so on up to infoMessage in slot 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.browselisting.R.id.loader, 4);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.textView6, 7);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.mapView, 8);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.nearby_list, 9);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.gradient, 10);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.textView8, 11);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.result_error, 12);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.infoMessageContainer, 13);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.infoMessage, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNearbyLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 15-entry array from the two static
        // tables and the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityNearbyLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its slot by index, so it must match the tables above; the 2 is the count
        // of locally observed fields, the footer as field 0 and the toolbar as field 1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) bindings[5]
            , (android.view.View) bindings[4]
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.talrinia.browselisting.databinding.NearybyLocationFooterBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Views located through binding tags get those tags cleared after mapping; setRootTag then
        // stores this binding on the root view so it can be found from it.
        this.aboveView.setTag(null);
        this.horizontalScrollView.setTag(null);
        // Links each included binding to this one as its container, so a rebind requested by the
        // child is routed through this binding.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.nearybyLocationFooter);
        this.parentNearby.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full refresh sets only bit 0x8; the visibility
                // test uses mask 0xc, which includes 0x8, so aboveView is still recomputed from
                // numResult.
                mDirtyFlags = 0x8L;
        }
        layoutToolbar.invalidateAll();
        nearybyLocationFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The children are asked only when this binding's own bits, read under the setters'
            // lock, are all clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (nearybyLocationFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.numResult is recognised and its value is cast to Integer, so a value of another
        // type throws ClassCastException; every other id returns false.
        if (BR.numResult == variableId) {
            setNumResult((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNumResult(@Nullable Integer NumResult) {
        this.mNumResult = NumResult;
        synchronized(this) {
            // Bit 0x4 marks numResult; observers of the property are notified before the rebind is
            // scheduled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.numResult);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
        nearybyLocationFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer and field 1 the toolbar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNearybyLocationFooter((com.talrinia.browselisting.databinding.NearybyLocationFooterBinding) object, fieldId);
            case 1 :
                return onChangeLayoutToolbar((com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNearybyLocationFooter(com.talrinia.browselisting.databinding.NearybyLocationFooterBinding NearybyLocationFooter, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // property of the footer returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding LayoutToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset while holding the lock, so a bit a setter marks during this
        // pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer numResult = mNumResult;
        int androidxDatabindingViewDataBindingSafeUnboxNumResult0 = 0;
        boolean isConsistentLoaderEnabledLoaderGetResourcesGetBooleanRIsConsistentLoaderEnabled = false;
        int numResultViewINVISIBLEViewVISIBLE = 0;
        // safeUnbox turns a null numResult into 0, so null and 0 take the same branch below.
        androidxDatabindingViewDataBindingSafeUnboxNumResult0 = androidx.databinding.ViewDataBinding.safeUnbox(numResult);

        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxNumResult0 > 0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(numResult) > 0 ? View.INVISIBLE : View.VISIBLE
                numResultViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxNumResult0 > 0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Read only on a full refresh, and the same value then picks the loader size further
            // down.
            isConsistentLoaderEnabledLoaderGetResourcesGetBooleanRIsConsistentLoaderEnabled = loader.getResources().getBoolean(R.bool.is_consistent_loader_enabled);
            if ((dirtyFlags & 0x8L) != 0) {
                if(isConsistentLoaderEnabledLoaderGetResourcesGetBooleanRIsConsistentLoaderEnabled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.aboveView.setVisibility(numResultViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Icon and title come from resources alone, so they are pushed only on a full refresh.
            this.layoutToolbar.setIcon(androidx.core.content.ContextCompat.getDrawable(this.getRoot().getContext(), R.drawable.ic_back_white));
            this.layoutToolbar.setTitle(this.getRoot().getResources().getString(R.string.STR_NEARBY_TITLE));
            // A true is_consistent_loader_enabled gives the _100sdp dimension and false gives
            // _80sdp; the float from getDimension is handed to setLayoutHeightAndWidth.
            com.talrinia.common.util.bindingAdapters.DataBindingAdapters.setLayoutHeightAndWidth(this.loader, isConsistentLoaderEnabledLoaderGetResourcesGetBooleanRIsConsistentLoaderEnabled ? loader.getResources().getDimension(R.dimen._100sdp) : loader.getResources().getDimension(R.dimen._80sdp));
        }
        // Included bindings run their own pending bindings after this binding's updates, so the
        // icon and title just set on the toolbar take effect in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutToolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(nearybyLocationFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nearybyLocationFooter
        flag 1 (0x2L): layoutToolbar
        flag 2 (0x4L): numResult
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(numResult) > 0 ? View.INVISIBLE : View.VISIBLE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(numResult) > 0 ? View.INVISIBLE : View.VISIBLE
        flag 6 (0x40L): isConsistentLoaderEnabledLoaderGetResourcesGetBooleanRIsConsistentLoaderEnabled ? R.dimen._100sdp : R.dimen._80sdp
        flag 7 (0x80L): isConsistentLoaderEnabledLoaderGetResourcesGetBooleanRIsConsistentLoaderEnabled ? R.dimen._100sdp : R.dimen._80sdp
    flag mapping end*/
}
