/*
 * Keeps the save-search dialog and its view model in step both ways. executeBindings writes the
 * model's search name into the name field and picks the submit label from isSearchSaved. An
 * inverse listener on the field sends edited text back through vm.setSearchName. The view model
 * sits in observed slot 0, so property notifications for searchName, or for all properties, set
 * dirty bits and bring on a rebind. Bits 0x1, 0x2, 0x4 and 0x8 stand for the model, the saved
 * flag, the search name and a full invalidation; bits 0x10 to 0x80 record branch outcomes during a
 * pass.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;

public class SaveSearchDialogBindingImpl extends SaveSearchDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the title and the close button are found by id, in slots 3 and 4; the name field
        // and submit text, in slots 1 and 2, are found by their tags, so only those two tags are
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.cross_btn, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse binding: writes the edited text back to vm.searchName
    private androidx.databinding.InverseBindingListener nameEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current contents as a String after each edit.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEt);
            // localize variables for thread safety
            com.talrinia.browselisting.listing.viewmodel.SaveSearchesViewModelRevision1 vm = mVm;

            // With no view model set, the edit is not stored anywhere.
            if ((vm) != null) {
                vm.setSearchName(((java.lang.String) (callbackArg_0)));
            }
        }
    };


    public SaveSearchDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SaveSearchDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot is reserved, and setVm uses it for the view model.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEt.setTag(null);
        this.submitBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside all three masks (0xd, 0xa and 0x8), so a full invalidation
                // rewrites the text, the label, the gravity and the watcher.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.talrinia.browselisting.listing.viewmodel.SaveSearchesViewModelRevision1) variable);
        }
        else if (BR.isSearchSaved == variableId) {
            // The unboxing cast throws NullPointerException for null and ClassCastException for a
            // non-Boolean.
            setIsSearchSaved((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.talrinia.browselisting.listing.viewmodel.SaveSearchesViewModelRevision1 Vm) {
        // Moves the slot 0 listener from the previous model to the new one, so later changes on
        // the old model no longer mark this binding dirty.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setIsSearchSaved(boolean IsSearchSaved) {
        this.mIsSearchSaved = IsSearchSaved;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSearchSaved);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, and it holds the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.talrinia.browselisting.listing.viewmodel.SaveSearchesViewModelRevision1) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.talrinia.browselisting.listing.viewmodel.SaveSearchesViewModelRevision1 Vm, int fieldId) {
        // BR._all means every property may have changed, so it is handled like a new model (0x1),
        // which refreshes the name field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.searchName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrinia.browselisting.listing.viewmodel.SaveSearchesViewModelRevision1 vm = mVm;
        boolean isSearchSaved = mIsSearchSaved;
        java.lang.String vmSearchName = null;
        java.lang.String submitBtnAndroidStringIsSearchSavedUpdateStrSu = null;
        boolean isNameEtBooleanNameEtGetResourcesGetBooleanR = false;

        // 0xd combines the model (0x1), searchName (0x4) and full invalidation (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.getSearchName()
                    vmSearchName = vm.getSearchName();
                }
        }
        // 0xa combines isSearchSaved (0x2) and full invalidation (0x8). Example:
        // setIsSearchSaved(true) leaves dirtyFlags at 0x2; 0x2 & 0xd is 0, so the name is skipped,
        // and 0x2 & 0xa is nonzero, so the label becomes the update_str string.
        if ((dirtyFlags & 0xaL) != 0) {

                if (isSearchSaved) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }


                // read isSearchSaved ? R.string.update_str : R.string.submit
                submitBtnAndroidStringIsSearchSavedUpdateStrSu = ((isSearchSaved) ? (submitBtn.getResources().getString(R.string.update_str)) : (submitBtn.getResources().getString(R.string.submit)));
        }
        // Reached only on a full invalidation, such as the constructor's, so the gravity and the
        // text watcher are set once rather than on each variable change.
        if ((dirtyFlags & 0x8L) != 0) {


                // read nameEt.getResources().getBoolean(R.bool.is_right_to_left)
                isNameEtBooleanNameEtGetResourcesGetBooleanR = nameEt.getResources().getBoolean(R.bool.is_right_to_left);
                if (isNameEtBooleanNameEtGetResourcesGetBooleanR) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The text is right-aligned when the is_right_to_left resource is true and
            // left-aligned otherwise.
            nameEt.setGravity(isNameEtBooleanNameEtGetResourcesGetBooleanR ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT);
            // Installs the inverse listener as the after-change hook; the other watcher callbacks
            // are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is already
            // equal, so text echoed back from the inverse listener does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEt, vmSearchName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The label string was resolved from the submit view's own resources in the read phase
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitBtn, submitBtnAndroidStringIsSearchSavedUpdateStrSu);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): isSearchSaved
        flag 2 (0x4L): vm.searchName
        flag 3 (0x8L): null
        flag 4 (0x10L): isSearchSaved == false
        flag 5 (0x20L): isSearchSaved == true
        flag 6 (0x40L): is_right_to_left == false
        flag 7 (0x80L): is_right_to_left == true
    flag mapping end*/
}
