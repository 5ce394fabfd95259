/*
 * Binds a six-item profile menu layout: a ConstraintLayout root holding six TextViews that each
 * get a fixed top drawable and a shared click listener. Setters record inputs, mark bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * applies only the view updates whose bits are set. Clicks reach the supplied SingleClickListener
 * through one reused SingleClickListenerAdapter. Drawables are applied only on a full
 * invalidation, which the constructor triggers; the click listener is reapplied on a full
 * invalidation or whenever setCallbackListener runs.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.common.util.SingleClickListener;

public class ProfileMenuBinding extends ProfileActionBlocksBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a whole-object change on the observed user profile, 0x4 a new callback
     * listener and 0x8 a full invalidation; starting at -1 keeps every bit set until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created on the first bind that has a non-null listener and kept afterwards, so later binds
     * only swap the listener it forwards to.
     */
    private ProfileMenuBinding.SingleClickListenerAdapter mCallbackListenerOnClickAndroidViewViewOnClickListener;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ProfileMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root plus the six TextViews into a 7-slot array; slot 0 is the root and
        // slots 1 to 6 are the text views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProfileMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 reserves one observable local field, which onFieldChange handles as id 0; the
        // casts follow the slot numbers mapBindings assigned, not the visual order of the menu.
        super(bindingComponent, root, 1
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once it is mapped, and setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        this.tvMyDrafts.setTag(null);
        this.tvMyFavourites.setTag(null);
        this.tvMyProperties.setTag(null);
        this.tvProfileSettings.setTag(null);
        this.tvQuotaAndCredits.setTag(null);
        this.tvSavedSearches.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the drawables even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x8 alone satisfies both the drawable check
            // (0x8) and the listener check (0xc) in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its setter and returns false for unknown ids; 26 is the same id
        // setCallbackListener reports through notifyPropertyChanged.
        if (201 == variableId) {
            setPropertyStatusUpdateCount((int) variable);
        } else if (26 == variableId) {
            setCallbackListener((com.talrinia.common.util.SingleClickListener) variable);
        } else if (262 == variableId) {
            setUserProfile((com.talrinia.common.model.useraccounts.Profile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserProfile((com.talrinia.common.model.useraccounts.Profile) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserProfile(com.talrinia.common.model.useraccounts.Profile UserProfile, int fieldId) {
        // A change reported with field id 0 sets bit 0x1 and returns true, so the framework
        // schedules a rebind; other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCallbackListener(@Nullable com.talrinia.common.util.SingleClickListener CallbackListener) {
        this.mCallbackListener = CallbackListener;
        synchronized (this) {
            // Bit 0x4 falls inside the 0xc mask, so the next bind reattaches the click listener to
            // all six views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setUserProfile(@Nullable com.talrinia.common.model.useraccounts.Profile UserProfile) {
        this.mUserProfile = UserProfile;
    }


    @Override
    public void setPropertyStatusUpdateCount(int PropertyStatusUpdateCount) {
        this.mPropertyStatusUpdateCount = PropertyStatusUpdateCount;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the same lock means a setter running during this bind
            // sets fresh bits that trigger another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.talrinia.common.util.SingleClickListener callbackListener = mCallbackListener;

        ProfileMenuBinding.SingleClickListenerAdapter callbackListenerOnClickAndroidViewViewOnClickListener = null;
        // Runs only when the listener changed or everything is invalid, and only for a non-null
        // listener; for a null listener the local stays null and the views below get a null click
        // listener.
        if (((dirtyFlags & 0xcL) != 0) && callbackListener != null) {
            // read callbackListener::onClick(android.view.View)
            callbackListenerOnClickAndroidViewViewOnClickListener = (mCallbackListenerOnClickAndroidViewViewOnClickListener == null)
                    ? (mCallbackListenerOnClickAndroidViewViewOnClickListener = new ProfileMenuBinding.SingleClickListenerAdapter())
                    : mCallbackListenerOnClickAndroidViewViewOnClickListener;
            // setValue returns the adapter itself for a non-null listener, so this keeps the same
            // cached instance.
            callbackListenerOnClickAndroidViewViewOnClickListener = callbackListenerOnClickAndroidViewViewOnClickListener.setValue(callbackListener);
        }

        // The drawables depend on no variable, so only the full-invalidation bit reapplies them.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvMyDrafts,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvMyDrafts.getContext(), R.drawable.ic_profile_drafts));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvMyFavourites,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvMyFavourites.getContext(), R.drawable.ic_profile_favourites));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvMyProperties,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvMyProperties.getContext(), R.drawable.ic_profile_my_properties));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvProfileSettings,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvProfileSettings.getContext(), R.drawable.ic_profile_settings));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvQuotaAndCredits,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvQuotaAndCredits.getContext(), R.drawable.ic_profile_quota_and_credits));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvSavedSearches,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvSavedSearches.getContext(), R.drawable.ic_profile_saved_searches));
        }
        // Same 0xc mask as above: e.g. after setCallbackListener the flags are 0x4, 0x4 & 0xc is
        // non-zero, and all six views receive the adapter or null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.tvMyDrafts.setOnClickListener(callbackListenerOnClickAndroidViewViewOnClickListener);
            this.tvMyFavourites.setOnClickListener(callbackListenerOnClickAndroidViewViewOnClickListener);
            this.tvMyProperties.setOnClickListener(callbackListenerOnClickAndroidViewViewOnClickListener);
            this.tvProfileSettings.setOnClickListener(callbackListenerOnClickAndroidViewViewOnClickListener);
            this.tvQuotaAndCredits.setOnClickListener(callbackListenerOnClickAndroidViewViewOnClickListener);
            this.tvSavedSearches.setOnClickListener(callbackListenerOnClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class SingleClickListenerAdapter implements View.OnClickListener {
        /**
         * The listener every click is forwarded to; replaced by setValue on each rebind that
         * touches the listener.
         */
        private SingleClickListener value;

        public SingleClickListenerAdapter setValue(SingleClickListener value) {
            this.value = value;
            // Returning null for a null listener lets executeBindings pass null straight to
            // setOnClickListener.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The adapter is attached only when setValue returned it, which happens only for a
            // non-null value.
            this.value.onClick(arg0);
        }
    }
}
