/*
 * Binds a login name label in a navigation header to two variables: an observable user name and a
 * logged-in flag. Setting either variable, or a change inside the observed name field, sets a
 * dirty bit. executeBindings then takes the bits and updates only what they select. The
 * full-rebind bit 0x4 also sets visibility from a boolean resource and attaches a text watcher.
 * Text typed into the label flows back into the name field through the inverse listener, which
 * closes a two-way loop.
 */
package com.ixrotor.main.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bayut.bayuteg.R;
import androidx.appcompat.content.res.AppCompatResources;

public class UserLoginNameBinding extends NavHeaderHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * This is null because the label is found by its binding tag, not by its id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvLoginNameandroidTextAttrChanged = new InverseBindingListener() {
        // A null field drops the edit. A non-null field receives the text, which fires its change
        // callback and marks bit 0x1 again.
        @Override
        public void onChange() {
            // Inverse of userName.get() is userName.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvLoginName);
            // localize variables for thread safety
            ObservableField<String> userName = mUserName;
            // userName != null
            boolean userNameJavaLangObjectNull = (userName) != (null);
            if (userNameJavaLangObjectNull) {
                userName.set(callbackArg_0);
            }
        }
    };

    public UserLoginNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private UserLoginNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observer slot used by the registration at index
        // 0 in setUserName.
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLoginName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once here; values set after this point are picked up by the
        // rebind their setters request.
        boolean isUserLoggedIn = mIsUserLoggedIn;
        ObservableField<String> userName = mUserName;
        Drawable isUserLoggedInTvLoginNameDrawable = null;
        float isUserLoggedInTvLoginNameGetDimensionVar15sspTvLoginNameGetDimensionVar11ssp = 0f;
        boolean notIsUserLoggedIn = false;
        float tvLoginNameGetResourcesGetDimensionVar4dp = 0f;
        String userNameGet = null;

        if ((dirtyFlags & 0x4L) != 0) {

                // read tvLoginName.getResources().getBoolean(R.bool.is_managing_user_user)
                boolean isManagingUser = tvLoginName.getResources().getBoolean(R.bool.is_managing_user_user);
                if ((dirtyFlags & 0x4L) != 0) {
                    if (isManagingUser) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // Bit 0x2 (logged-in flag) or 0x4 recomputes every value the logged-in flag drives. For
        // true this gives the logged-in background, text size 15ssp and clickable false; for false
        // it gives the sign-in background, 11ssp and clickable true.
        if ((dirtyFlags & 0x6L) != 0) {
            // the bits set here are not read by any binding below
            if ((dirtyFlags & 0x6L) != 0) {
                if(isUserLoggedIn) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }

                // read (isUserLoggedIn) ? (R.drawable.loggedin_btn_bg) : (R.drawable.signin_login_btn_bg)
                isUserLoggedInTvLoginNameDrawable = AppCompatResources.getDrawable(this.tvLoginName.getContext(), (isUserLoggedIn) ? (R.drawable.loggedin_btn_bg) : (com.talrinia.login.R.drawable.signin_login_btn_bg));
                // read (isUserLoggedIn) ? (tvLoginName.getResources().getDimension(R.dimen._15ssp)) : (tvLoginName.getResources().getDimension(R.dimen._11ssp))
                isUserLoggedInTvLoginNameGetDimensionVar15sspTvLoginNameGetDimensionVar11ssp = (isUserLoggedIn) ? (this.tvLoginName.getResources().getDimension(R.dimen._15ssp)) : (this.tvLoginName.getResources().getDimension(R.dimen._11ssp));
                // read !isUserLoggedIn
                notIsUserLoggedIn = !isUserLoggedIn;
                // read tvLoginName.getResources().getDimension(R.dimen._4sdp)
                tvLoginNameGetResourcesGetDimensionVar4dp = this.tvLoginName.getResources().getDimension(com.talrinia.pm.R.dimen._4sdp);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // A null name field leaves userNameGet null, so the label text is set to null
                // rather than kept.
                if (userName != null) {
                    // read userName.get()
                    userNameGet = userName.get();
                }
        }
        // The corner radius is reapplied after the new background is set, using the 4sdp value
        // read in the same block.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setBackground(this.tvLoginName, isUserLoggedInTvLoginNameDrawable);
            this.tvLoginName.setClickable(notIsUserLoggedIn);
            com.talrinia.common.util.bindingAdapters.BackgroundBindingAdapter.setBackgroundCornerRadius(this.tvLoginName, tvLoginNameGetResourcesGetDimensionVar4dp);
            TextViewBindingAdapter.setTextSize(this.tvLoginName, isUserLoggedInTvLoginNameGetDimensionVar15sspTvLoginNameGetDimensionVar11ssp);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvLoginName, userNameGet);
        }
        // Runs only on a full rebind, so visibility follows the resource as it stands then. The
        // watcher is attached once, after the text was first set above.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvLoginName.setVisibility(tvLoginName.getResources().getBoolean(R.bool.is_managing_user_user) ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setTextWatcher(this.tvLoginName, null, null, null, tvLoginNameandroidTextAttrChanged);
        }
    }
    // dirty flags: 0x1 userName, 0x2 isUserLoggedIn, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // setters
    @Override
    public void setUserName(@Nullable ObservableField<String> UserName) {
        // Moves the observer from any previous field to the new one before storing it, so changes
        // in the old field no longer mark this binding.
        updateRegistration(0, UserName);
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    @Override
    public void setIsUserLoggedIn(boolean IsUserLoggedIn) {
        // A plain boolean is not observed; only calling this setter marks bit 0x2.
        this.mIsUserLoggedIn = IsUserLoggedIn;
        synchronized(this) {
             mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 110 and 261 are the ones the two setters notify; other ids return false.
        if (110 == variableId) {
            setIsUserLoggedIn((Boolean) variable);
        }
        else if (261 == variableId) {
            setUserName((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the full-rebind bit, which matches both the 0x5 and 0x6
                // masks, so every view property is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the user name registered in setUserName, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeUserName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserName(ObservableField<String> UserName, int fieldId) {
        // Field id 0 is the whole-field change that ObservableField.set reports. It marks bit 0x1
        // and returns true to request a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
