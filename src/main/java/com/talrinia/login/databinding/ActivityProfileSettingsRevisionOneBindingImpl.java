/*
 * Binds a profile-settings screen to a UserDataInfo model, a profile-settings view model and an
 * included toolbar binding. Setters and change callbacks record what changed as bits in one shared
 * dirty-flag word, guarded by the instance lock. executeBindings takes a snapshot of that word,
 * clears it, reads only the model and view-model properties whose bits are set, and pushes the
 * results into the views. Resource booleans decide which optional fields and sections are shown
 * and where the name field gets its text and error. Three inverse listeners copy edited mobile,
 * phone and password text back into the model.
 */
package com.talrinia.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.talrinia.common.enums.UserType;
import com.talrinia.common.model.useraccounts.PhoneNumber;
import com.talrinia.common.model.useraccounts.Profile;
import com.talrinia.common.model.useraccounts.UserDataInfo;
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters;
import com.talrinia.login.BR;
import com.talrinia.login.R;
import com.talrinia.login.viewmodels.BaseProfileSettingsViewModel;
import com.talrinia.login.viewmodels.ProfileSettingsViewModel;

/**
 * Pairs each observed object with a local field id from 0 to 6. Id 0 is userDataInfo, 1 its phone
 * number, 2 selectedLanguage, 3 titleText, 4 the toolbar, 5 the profile and 6 the view model. Each
 * id has its own low dirty bit: 0x1, 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40. Single-property changes
 * use 0x80 to 0x10000, and 0x20000 marks a full invalidation.
 */
public class ActivityProfileSettingsRevisionOneBindingImpl extends ActivityProfileSettingsRevisionOneBinding  {

    /**
     * Describes the one included layout, the toolbar, so that mapBindings can inflate-bind it into
     * its slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that have ids but no binding expressions of their
     * own, so they can still be handed to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Holds 31 slots, matching the count passed to mapBindings in the public constructor.
        // Slots 0 to 16 are the tagged views, 17 is the included toolbar and 18 to 30 are id-only
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The include sits inside the view in slot 1 (mboundView1), and its binding is stored in
        // slot 17.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_with_title_and_back_btn_lower_case"},
            new int[] {17},
            new int[] {com.talrinia.login.R.layout.toolbar_with_title_and_back_btn_lower_case});
        // Slots 18 to 30 cover the scroll view, the parent container, the currency, area-unit and
        // language inputs, the delete-account texts and button, and the update button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 18);
        sViewsWithIds.put(R.id.settings_parent, 19);
        sViewsWithIds.put(R.id.email_textinput_et, 20);
        sViewsWithIds.put(R.id.currency_inputlayout, 21);
        sViewsWithIds.put(R.id.currency_et, 22);
        sViewsWithIds.put(R.id.area_unit_input, 23);
        sViewsWithIds.put(R.id.area_unit_et, 24);
        sViewsWithIds.put(R.id.language_inputlayout, 25);
        sViewsWithIds.put(R.id.language_et, 26);
        sViewsWithIds.put(R.id.tv_delete_heading, 27);
        sViewsWithIds.put(R.id.tv_delete_desc_a, 28);
        sViewsWithIds.put(R.id.btn_delete_account, 29);
        sViewsWithIds.put(R.id.update_btn, 30);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Views in slots 1 and 2 keep a field only so their binding tag can be cleared in the
     * constructor; no binding expression writes to them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Its visibility follows is_show_phone_field, and it is set only during a full invalidation.
     */
    @NonNull
    private final android.view.View mboundView10;
    /**
     * Its visibility follows is_delete_account_enabled, and it is set only during a full
     * invalidation.
     */
    @NonNull
    private final android.view.View mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private InverseBindingListener mobileEttextAttrChanged = new InverseBindingListener() {
        // Runs when the mobile field's text changes and writes it to
        // userDataInfo.profile.phoneNumber.mobile. The watcher is attached in executeBindings only
        // when the 0x20000 bit is set.
        @Override
        public void onChange() {
            // Inverse of userDataInfo.profile.phoneNumber.mobile
            //         is userDataInfo.getProfile().getPhoneNumber().setMobile((java.lang.String) callbackArg_0)
            String callbackArg_0 = DataBindingAdapters.captureTextValue(mobileEt);
            // localize variables for thread safety
            // userDataInfo
            UserDataInfo userDataInfoCoreModel = mUserDataInfo;
            // userDataInfo != null
            boolean coreModelJavaLangObjectNull = false;
            // If there is no model, the typed text is dropped and nothing is stored.
            coreModelJavaLangObjectNull = (userDataInfoCoreModel) != (null);
            if (coreModelJavaLangObjectNull) {

                // userDataInfo.getProfile()
                Profile profile = userDataInfoCoreModel.getProfile();
                // Each link of the profile → phoneNumber chain is checked in turn. A null at any
                // step drops the edit silently instead of creating the missing object.
                boolean profileJavaLangObjectNull = (profile) != (null);
                if ((profileJavaLangObjectNull)) {

                    // userDataInfo.getProfile().getPhoneNumber()
                    PhoneNumber phoneNumber = profile.getPhoneNumber();
                    boolean phoneNumberJavaLangObjectNull = (phoneNumber) != (null);
                    if ((phoneNumberJavaLangObjectNull)) {


                        // Calling the setter may notify PhoneNumber observers with BR.mobile. That
                        // sets bit 0x100 and can trigger a rebind that writes the same text back
                        // to mobileEt.
                        phoneNumber.setMobile(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Writes the password field's text to userDataInfo.password. Only the top-level model is
     * checked for null, because the password is a direct property.
     */
    private InverseBindingListener passwordEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userDataInfo.password
            //         is userDataInfo.setPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEt);
            // localize variables for thread safety
            // userDataInfo
            com.talrinia.common.model.useraccounts.UserDataInfo userDataInfoCoreModel = mUserDataInfo;
            // userDataInfo != null
            boolean userDataInfoCoreModelJavaLangObjectNull = false;



            // A null model means the edited password is discarded.
            userDataInfoCoreModelJavaLangObjectNull = (userDataInfoCoreModel) != (null);
            if (userDataInfoCoreModelJavaLangObjectNull) {


                // If UserDataInfo notifies BR.password here, onChangeUserDataInfo sets 0x80, and
                // the next pass reapplies the password text to passwordEt.
                userDataInfoCoreModel.setPassword(callbackArg_0);
            }
        }
    };
    /**
     * Mirrors the mobile listener for the landline field: it reads phoneEt through
     * DataBindingAdapters and stores the text in phoneNumber.phone.
     */
    private InverseBindingListener phoneEttextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userDataInfo.profile.phoneNumber.phone
            //         is userDataInfo.getProfile().getPhoneNumber().setPhone((java.lang.String) callbackArg_0)
            String callbackArg_0 = DataBindingAdapters.captureTextValue(phoneEt);
            // localize variables for thread safety
            // userDataInfo
            UserDataInfo userDataInfoCoreModel = mUserDataInfo;
            // userDataInfo != null
            boolean coreModelJavaLangObjectNull = false;
            coreModelJavaLangObjectNull = (userDataInfoCoreModel) != (null);
            if (coreModelJavaLangObjectNull) {

                // userDataInfo.getProfile()
                Profile profile = userDataInfoCoreModel.getProfile();
                // Like the mobile path, a missing profile or phone number silently drops the typed
                // value.
                boolean profileJavaLangObjectNull = (profile) != (null);
                if ((profileJavaLangObjectNull)) {

                    // userDataInfo.getProfile().getPhoneNumber()
                    PhoneNumber phoneNumber = profile.getPhoneNumber();
                    boolean phoneNumberJavaLangObjectNull = (phoneNumber) != (null);
                    if ((phoneNumberJavaLangObjectNull)) {


                        // A BR.phone notification from this setter maps to dirty bit 0x200, which
                        // the phone text binding watches.
                        phoneNumber.setPhone(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x20000
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Lets mapBindings walk the root view and fill the 31-slot array using the include and id
     * tables, then delegates to the private constructor.
     */
    public ActivityProfileSettingsRevisionOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 7 to the base class as the number of local observable field ids (0 to 6) handled by
     * onFieldChange. The remaining arguments are the views the base binding class exposes as named
     * fields.
     */
    private ActivityProfileSettingsRevisionOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (ToolbarWithTitleAndBackBtnLowerCaseBinding) bindings[17]
            , (com.talrinia.common.phonefield.PhoneEditTextRevision1) bindings[12]
            , (com.talrinia.common.phonefield.ProfilePhoneInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.talrinia.common.phonefield.PhoneEditTextRevision1) bindings[14]
            , (com.talrinia.common.phonefield.ProfilePhoneInputLayout) bindings[13]
            , (android.widget.ScrollView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            );
        // Once mapBindings has located the views, their binding tags are no longer needed, so they
        // are cleared here and again below for each bound view.
        this.emailEt.setTag(null);
        this.lastNameEt.setTag(null);
        this.lastNameTextinputEt.setTag(null);
        // Registers the toolbar as a child binding of this one, so its changes can reach this
        // binding through local field id 4.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mobileEt.setTag(null);
        this.mobileTextinput.setTag(null);
        this.nameEt.setTag(null);
        this.nameTextinputEt.setTag(null);
        this.passwordContainerEt.setTag(null);
        this.passwordEt.setTag(null);
        this.phoneEt.setTag(null);
        this.phoneTextinput.setTag(null);
        this.sectionDeleteAccount.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs every block, including the
        // one-time styling and text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so after this call only 0x20000 is set. Every mask in
        // executeBindings includes 0x20000, so every block runs.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Also invalidates the included toolbar, because its bindings are tracked separately from
        // this binding's flag word.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or the toolbar has unapplied
     * bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter. It returns false for ids this layout
     * does not declare, so the caller can tell the variable was not accepted. A value of the wrong
     * type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.talrinia.login.viewmodels.ProfileSettingsViewModel) variable);
        }
        else if (BR.selectedLanguage == variableId) {
            setSelectedLanguage((androidx.databinding.ObservableField) variable);
        }
        else if (BR.userDataInfo == variableId) {
            setUserDataInfo((com.talrinia.common.model.useraccounts.UserDataInfo) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((androidx.databinding.ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the change listener to the new view model under local id 6, stores it, marks bit 0x40
     * and requests a rebind. Bit 0x40 feeds the name, last-name and error-string blocks.
     */
    @Override
    public void setViewModel(@Nullable ProfileSettingsViewModel ViewModel) {
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Only stores the reference. It registers no listener, sets no dirty bit and requests no
     * rebind.
     */
    @Override
    public void setSelectedLanguage(@Nullable ObservableField SelectedLanguage) {
        this.mSelectedLanguage = SelectedLanguage;
    }
    /**
     * Re-registers local id 0 on the new model and sets bit 0x1. That bit reaches every
     * userDataInfo-derived block, including the profile and phone-number chain.
     */
    @Override
    public void setUserDataInfo(@Nullable com.talrinia.common.model.useraccounts.UserDataInfo UserDataInfo) {
        updateRegistration(0, UserDataInfo);
        this.mUserDataInfo = UserDataInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userDataInfo);
        super.requestRebind();
    }
    /**
     * Like setSelectedLanguage, this only stores the field and does not schedule a rebind.
     */
    @Override
    public void setTitleText(@Nullable ObservableField TitleText) {
        this.mTitleText = TitleText;
    }

    /**
     * Forwards the lifecycle owner to the included toolbar so that its lifecycle-aware bindings
     * use the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches an observable change by the local field id given to updateRegistration. A true
     * result means a dirty bit was set, which tells the base class a rebind is needed. Unknown ids
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserDataInfo((com.talrinia.common.model.useraccounts.UserDataInfo) object, fieldId);
            case 1 :
                return onChangeUserDataInfoGetProfileGetPhoneNumber((com.talrinia.common.model.useraccounts.PhoneNumber) object, fieldId);
            case 2 :
                return onChangeSelectedLanguage((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeTitleText((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeLayoutToolbar((ToolbarWithTitleAndBackBtnLowerCaseBinding) object, fieldId);
            case 5 :
                return onChangeUserDataInfoGetProfile((com.talrinia.common.model.useraccounts.Profile) object, fieldId);
            case 6 :
                return onChangeViewModel((com.talrinia.login.viewmodels.ProfileSettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (BR._all) sets 0x1, which reruns every userDataInfo-dependent block. A
     * password-only change sets 0x80, which reruns just the password text. Any other property id
     * is ignored.
     */
    private boolean onChangeUserDataInfo(com.talrinia.common.model.useraccounts.UserDataInfo UserDataInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all on the phone number sets 0x2. BR.mobile sets only 0x100 and BR.phone sets only
     * 0x200, so editing one number does not rewrite the other field.
     */
    private boolean onChangeUserDataInfoGetProfileGetPhoneNumber(com.talrinia.common.model.useraccounts.PhoneNumber PhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.mobile) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.phone) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object changes are tracked. Bit 0x4 appears in none of the masks in
     * executeBindings.
     */
    private boolean onChangeSelectedLanguage(ObservableField SelectedLanguage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is recorded here, but no mask in executeBindings includes it.
     */
    private boolean onChangeTitleText(ObservableField TitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is set for any full toolbar change. The toolbar's own bindings are applied through
     * executeBindingsOn at the end of each pass.
     */
    private boolean onChangeLayoutToolbar(ToolbarWithTitleAndBackBtnLowerCaseBinding LayoutToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all sets 0x20, which re-reads email, phone and mobile. BR.name sets 0x400, which reruns
     * only the name text block.
     */
    private boolean onChangeUserDataInfoGetProfile(com.talrinia.common.model.useraccounts.Profile Profile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each view-model error-string property has its own bit, from 0x800 to 0x10000, so a
     * validation message change updates just the one field's error. BR._all (0x40) refreshes them
     * all.
     */
    private boolean onChangeViewModel(ProfileSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.firstNameErrorString) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == BR.nameErrorString) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == BR.lastNameErrorString) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == BR.passwordErrorString) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == BR.mobileErrorString) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (fieldId == BR.phoneErrorString) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during this pass sets new bits for the next pass instead of being lost. Bits set later
        // in this method exist only in the local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model and view model once, so the whole pass works on one consistent pair of
        // references.
        com.talrinia.common.model.useraccounts.UserDataInfo userDataInfo = mUserDataInfo;
        BaseProfileSettingsViewModel viewModel = mViewModel;
        java.lang.String userDataInfoUserType = null;
        java.lang.String userDataInfoGetProfileGetPhoneNumberGetMobile = null;
        java.lang.String userDataInfoGetProfileEmail = null;
        com.talrinia.common.model.useraccounts.Profile userDataInfoGetProfile = null;
        java.lang.String userDataInfoGetProfileGetPhoneNumberGetPhone = null;
        java.lang.String userDataInfoPassword = null;

        // 0x203a3 is the union of every userDataInfo-chain bit. For example, a BR.password change
        // alone (0x80) passes this test and the password read at 0x20081, but fails 0x20323, so
        // the profile chain is not re-read.
        if ((dirtyFlags & 0x203a3L) != 0) {

            // Reads userType only when the model itself changed or everything is invalid, because
            // password visibility depends on it.
            if ((dirtyFlags & 0x20001L) != 0 && userDataInfo != null) {
                // read userDataInfo.userType
                userDataInfoUserType = userDataInfo.getUserType();
            }
            if ((dirtyFlags & 0x20081L) != 0 && userDataInfo != null) {
                // read userDataInfo.password
                userDataInfoPassword = userDataInfo.getPassword();
            }
            // Covers changes to the model, the profile (0x20), the phone number (0x2), mobile
            // (0x100) or phone (0x200). These are all the inputs that require walking the profile
            // chain.
            if ((dirtyFlags & 0x20323L) != 0) {

                if (userDataInfo != null) {
                    // read userDataInfo.profile
                    userDataInfoGetProfile = userDataInfo.getProfile();
                }
                // Moves the profile listener to whatever profile is current. A null profile drops
                // the registration, so a replaced profile object stops reporting into this
                // binding.
                updateRegistration(5, userDataInfoGetProfile);

                // Email depends only on the model or the profile, not on the phone-number bits.
                if ((dirtyFlags & 0x20021L) != 0 && userDataInfoGetProfile != null) {
                    // read userDataInfo.profile.email
                    userDataInfoGetProfileEmail = userDataInfoGetProfile.getEmail();
                }
                // Declared inside the block because only the phone and mobile reads below need it.
                com.talrinia.common.model.useraccounts.PhoneNumber userDataInfoGetProfileGetPhoneNumber = null;
                if (userDataInfoGetProfile != null) {
                    // read userDataInfo.profile.phoneNumber
                    userDataInfoGetProfileGetPhoneNumber = userDataInfoGetProfile.getPhoneNumber();
                }
                // Re-registers local id 1 on the current phone number, so its mobile and phone
                // changes arrive as bits 0x100 and 0x200.
                updateRegistration(1, userDataInfoGetProfileGetPhoneNumber);

                // The phone text is re-read when its own bit 0x200 or any enclosing object
                // changed, but not for a mobile-only change.
                if ((dirtyFlags & 0x20223L) != 0 && userDataInfoGetProfileGetPhoneNumber != null) {
                    // read userDataInfo.profile.phoneNumber.phone
                    userDataInfoGetProfileGetPhoneNumberGetPhone = userDataInfoGetProfileGetPhoneNumber.getPhone();
                }
                if ((dirtyFlags & 0x20123L) != 0 && userDataInfoGetProfileGetPhoneNumber != null) {
                    // read userDataInfo.profile.phoneNumber.mobile
                    userDataInfoGetProfileGetPhoneNumberGetMobile = userDataInfoGetProfileGetPhoneNumber.getMobile();
                }
            }
        }
        // Runs only on full invalidation. The delete-account, last-name and phone-field resource
        // switches cannot change without a new invalidateAll.
        if ((dirtyFlags & 0x20000L) != 0) {

            // read the resource switches once so that the branch flags are recorded
            boolean mboundView15IsDeleteAccountEnabled = mboundView15.getResources().getBoolean(R.bool.is_delete_account_enabled);
            boolean lastNameTextinputEtIsLastNameEnabled = lastNameTextinputEt.getResources().getBoolean(R.bool.is_last_name_enabled);
            boolean mboundView10IsShowPhoneField = mboundView10.getResources().getBoolean(R.bool.is_show_phone_field);
            boolean phoneTextinputIsShowPhoneField = phoneTextinput.getResources().getBoolean(R.bool.is_show_phone_field);
            boolean sectionDeleteAccountIsDeleteAccountEnabled = sectionDeleteAccount.getResources().getBoolean(R.bool.is_delete_account_enabled);
            // For each switch, a true value sets the higher bit of a pair and false sets the lower
            // one. For example, is_show_phone_field true for phoneTextinput adds 0x200000 rather
            // than 0x100000.
            if ((dirtyFlags & 0x20000L) != 0) {
                dirtyFlags |= mboundView15IsDeleteAccountEnabled ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                dirtyFlags |= lastNameTextinputEtIsLastNameEnabled ? 0x200000000L : 0x100000000L;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                dirtyFlags |= mboundView10IsShowPhoneField ? 0x800000000L : 0x400000000L;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                dirtyFlags |= phoneTextinputIsShowPhoneField ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                dirtyFlags |= sectionDeleteAccountIsDeleteAccountEnabled ? 0x80000L : 0x40000L;
            }
        }
        // The default of 0 equals View.VISIBLE, but it is only applied under the same 0x20001 mask
        // that always assigns it below.
        int passwordContainerEtVisibility = 0;
        // Recomputes password visibility when the model changes or on full invalidation.
        if ((dirtyFlags & 0x20001L) != 0) {

            // read userDataInfo.userType == UserType.USER
            java.lang.String userTypeUserValue = UserType.USER.getValue();
            boolean userTypeValue = false;
            // A null user type counts as not USER, so the password container is hidden.
            if (userDataInfoUserType != null) {
                userTypeValue = userDataInfoUserType.equals(userTypeUserValue);
            }
            if ((dirtyFlags & 0x20001L) != 0) {
                dirtyFlags |= userTypeValue ? 0x2000000000L : 0x1000000000L;
            }

            // the password field is shown only for plain users and only when required
            boolean passwordFieldRequired = false;
            // The is_password_field_required resource is read only for USER accounts. For any
            // other type the field stays GONE without consulting it.
            if (userTypeValue) {
                passwordFieldRequired = passwordContainerEt.getResources().getBoolean(R.bool.is_password_field_required);
            }
            if ((dirtyFlags & 0x20001L) != 0) {
                dirtyFlags |= passwordFieldRequired ? 0x2000000L : 0x1000000L;
            }
            // Example: userType equals UserType.USER's value and is_password_field_required is
            // true → VISIBLE. Any other user type → GONE.
            passwordContainerEtVisibility = passwordFieldRequired ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Decides whether the last-name text comes from the view model. Bit 0x80000000 (enabled)
        // allows getLastName below, while 0x40000000 (disabled) leaves the text null.
        if ((dirtyFlags & 0x20040L) != 0) {
            boolean lastNameEtIsLastNameEnabled = lastNameEt.getResources().getBoolean(R.bool.is_last_name_enabled);
            if ((dirtyFlags & 0x20040L) != 0) {
                if (lastNameEtIsLastNameEnabled) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        // Runs when the name's inputs change: the model, the profile, the view model or the
        // profile's name (0x400). Enabled sets 0x20000000 to use the view model's first name.
        // Disabled sets 0x10000000 to use profile.name.
        if ((dirtyFlags & 0x20461L) != 0) {
            boolean nameEtIsLastNameEnabled = nameEt.getResources().getBoolean(R.bool.is_last_name_enabled);
            if ((dirtyFlags & 0x20461L) != 0) {
                if (nameEtIsLastNameEnabled) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        // Runs when the view model or its first-name (0x800) or name (0x1000) error changes.
        // Enabled sets 0x800000 to use the first-name error. Disabled sets 0x400000 to use the
        // full-name error.
        if ((dirtyFlags & 0x21840L) != 0) {
            boolean nameTextinputEtIsLastNameEnabled = nameTextinputEt.getResources().getBoolean(R.bool.is_last_name_enabled);
            if ((dirtyFlags & 0x21840L) != 0) {
                if (nameTextinputEtIsLastNameEnabled) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // The four error strings stay null unless their bit or the view-model bit is set. A null
        // error passed to setError clears the field's error.
        java.lang.String viewModelLastNameErrorString = null;
        java.lang.String viewModelMobileErrorString = null;
        java.lang.String viewModelPhoneErrorString = null;
        java.lang.String viewModelPasswordErrorString = null;
        // 0x3e040 combines the four error bits (0x2000, 0x4000, 0x8000, 0x10000) with the
        // view-model and invalidate bits.
        if ((dirtyFlags & 0x3e040L) != 0) {
            if ((dirtyFlags & 0x22040L) != 0 && viewModel != null) {
                viewModelLastNameErrorString = viewModel.getLastNameErrorString();
            }
            if ((dirtyFlags & 0x28040L) != 0 && viewModel != null) {
                viewModelMobileErrorString = viewModel.getMobileErrorString();
            }
            if ((dirtyFlags & 0x24040L) != 0 && viewModel != null) {
                viewModelPasswordErrorString = viewModel.getPasswordErrorString();
            }
            if ((dirtyFlags & 0x30040L) != 0 && viewModel != null) {
                viewModelPhoneErrorString = viewModel.getPhoneErrorString();
            }
        }
        // The profile name is needed only when the last-name switch is off, which is recorded as
        // branch bit 0x10000000.
        java.lang.String userDataInfoGetProfileGetName = null;
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (userDataInfo != null) {
                // read userDataInfo.profile
                userDataInfoGetProfile = userDataInfo.getProfile();
            }
            // Registers the profile listener again here, because this path can be reached when the
            // 0x20323 block above did not run.
            updateRegistration(5, userDataInfoGetProfile);
            if (userDataInfoGetProfile != null) {
                // read userDataInfo.profile.name
                userDataInfoGetProfileGetName = userDataInfoGetProfile.getName();
            }
        }
        java.lang.String viewModelGetFirstName = null;
        java.lang.String viewModelGetLastName = null;
        java.lang.String viewModelGetNameErrorString = null;
        java.lang.String viewModelGetFirstNameErrorString = null;
        // 0xa0c00000 is the union of the four branch bits set above, so this block runs only when
        // one of the view-model name reads is needed.
        if ((dirtyFlags & 0xa0c00000L) != 0) {
            if ((dirtyFlags & 0x20000000L) != 0 && viewModel != null) {
                viewModelGetFirstName = viewModel.getFirstName();
            }
            if ((dirtyFlags & 0x800000L) != 0 && viewModel != null) {
                viewModelGetFirstNameErrorString = viewModel.getFirstNameErrorString();
            }
            if ((dirtyFlags & 0x400000L) != 0 && viewModel != null) {
                viewModelGetNameErrorString = viewModel.getNameErrorString();
            }
            if ((dirtyFlags & 0x80000000L) != 0 && viewModel != null) {
                viewModelGetLastName = viewModel.getLastName();
            }
        }
        // name field error: first name error when the last name is shown, else the full name error
        java.lang.String nameTextinputEtError = null;
        // Re-reads is_last_name_enabled to choose the source. It is the same resource that set the
        // branch bits, so the chosen string is the one that was actually fetched.
        if ((dirtyFlags & 0x21840L) != 0) {
            nameTextinputEtError = nameTextinputEt.getResources().getBoolean(R.bool.is_last_name_enabled) ? viewModelGetFirstNameErrorString : viewModelGetNameErrorString;
        }
        // name field text: first name when the last name is shown, else the profile's full name
        java.lang.String nameEtText = null;
        // Example: with is_last_name_enabled false, bit 0x10000000 caused profile.name to be read,
        // and this ternary picks that value for nameEt.
        if ((dirtyFlags & 0x20461L) != 0) {
            nameEtText = nameEt.getResources().getBoolean(R.bool.is_last_name_enabled) ? viewModelGetFirstName : userDataInfoGetProfileGetName;
        }
        // With the last-name switch off, lastNameEt is given null text. The field is also hidden
        // by the full-invalidation block.
        java.lang.String lastNameEtText = null;
        if ((dirtyFlags & 0x20040L) != 0) {
            lastNameEtText = lastNameEt.getResources().getBoolean(R.bool.is_last_name_enabled) ? viewModelGetLastName : null;
        }
        // batch finished
        if ((dirtyFlags & 0x20021L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.emailEt, userDataInfoGetProfileEmail);
        }
        // Reapplies the last name when the view model changes or on full invalidation, since the
        // text comes from viewModel.getLastName.
        if ((dirtyFlags & 0x20040L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.lastNameEt, lastNameEtText);
        }
        // This block runs only after invalidateAll. It sets the visibility toggles, the toolbar
        // title and icon, and the phone widgets' styling, and attaches the text watchers that feed
        // the inverse listeners.
        if ((dirtyFlags & 0x20000L) != 0) {
            // api target 1

            this.lastNameTextinputEt.setVisibility(this.lastNameTextinputEt.getResources().getBoolean(R.bool.is_last_name_enabled) ? android.view.View.VISIBLE : android.view.View.GONE);
            // The toolbar setters only store values. executeBindingsOn at the end of this method
            // makes the toolbar apply them.
            this.layoutToolbar.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back_white_rev_1));
            this.layoutToolbar.setTitle(getRoot().getResources().getString(R.string.profile_screen_title));
            this.mboundView10.setVisibility(this.mboundView10.getResources().getBoolean(R.bool.is_show_phone_field) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView15.setVisibility(this.mboundView15.getResources().getBoolean(R.bool.is_delete_account_enabled) ? android.view.View.VISIBLE : android.view.View.GONE);
            // The mobile and phone fields use different design-type strings but the same colors,
            // paddings and text size.
            this.mobileEt.setDesignType(this.mobileEt.getResources().getString(R.string.DESIGN_TYPE));
            this.mobileEt.setFieldType(this.mobileEt.getResources().getString(R.string.STR_NUMBER_TYPE_MOBILE));
            this.mobileEt.setHintTextColor(getColorFromResource(this.mobileEt, R.color.text_color_7));
            this.mobileEt.setPaddingBottom(this.mobileEt.getResources().getDimension(R.dimen._7sdp));
            this.mobileEt.setPaddingEnd(this.mobileEt.getResources().getDimension(R.dimen._10sdp));
            this.mobileEt.setPaddingStart(this.mobileEt.getResources().getDimension(R.dimen._10sdp));
            this.mobileEt.setPaddingTop(this.mobileEt.getResources().getDimension(R.dimen._7sdp));
            this.mobileEt.setTextColor(getColorFromResource(this.mobileEt, R.color.text_color_6));
            this.mobileEt.setTextSize(this.mobileEt.getResources().getDimension(R.dimen._12ssp));
            // Attaching the watchers only on full invalidation avoids stacking duplicate watchers
            // on later partial passes.
            DataBindingAdapters.setTextWatcher(this.mobileEt, null, mobileEttextAttrChanged);
            // The password watcher uses only the after-change listener. The three text callbacks
            // are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.passwordEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordEtandroidTextAttrChanged);
            this.phoneEt.setDesignType(this.phoneEt.getResources().getString(R.string.DESIGN_TYPE_NEW));
            this.phoneEt.setFieldType(this.phoneEt.getResources().getString(R.string.STR_NUMBER_TYPE_PHONE));
            this.phoneEt.setHintTextColor(getColorFromResource(this.phoneEt, R.color.text_color_7));
            this.phoneEt.setPaddingBottom(this.phoneEt.getResources().getDimension(R.dimen._7sdp));
            this.phoneEt.setPaddingEnd(this.phoneEt.getResources().getDimension(R.dimen._10sdp));
            this.phoneEt.setPaddingStart(this.phoneEt.getResources().getDimension(R.dimen._10sdp));
            this.phoneEt.setPaddingTop(this.phoneEt.getResources().getDimension(R.dimen._7sdp));
            this.phoneEt.setTextColor(getColorFromResource(this.phoneEt, R.color.text_color_6));
            this.phoneEt.setTextSize(this.phoneEt.getResources().getDimension(R.dimen._12ssp));
            DataBindingAdapters.setTextWatcher(this.phoneEt, null, phoneEttextAttrChanged);
            // The input layout and mboundView10 follow the same is_show_phone_field switch, so
            // both appear or hide together.
            this.phoneTextinput.setVisibility(this.phoneTextinput.getResources().getBoolean(R.bool.is_show_phone_field) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.sectionDeleteAccount.setVisibility(this.sectionDeleteAccount.getResources().getBoolean(R.bool.is_delete_account_enabled) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Shows or clears the last-name validation message when that error or the view model
        // changes.
        if ((dirtyFlags & 0x22040L) != 0) {
            // api target 1

            this.lastNameTextinputEt.setError(viewModelLastNameErrorString);
        }
        // Runs for mobile-only changes, or changes to the phone number, profile or model. It does
        // not run for a phone-only change (0x200).
        if ((dirtyFlags & 0x20123L) != 0) {
            // api target 1

            this.mobileEt.setText(userDataInfoGetProfileGetPhoneNumberGetMobile);
        }
        if ((dirtyFlags & 0x28040L) != 0) {
            // api target 1

            this.mobileTextinput.setError(viewModelMobileErrorString);
        }
        if ((dirtyFlags & 0x20461L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.nameEt, nameEtText);
        }
        if ((dirtyFlags & 0x21840L) != 0) {
            // api target 1

            this.nameTextinputEt.setError(nameTextinputEtError);
        }
        // Applies the visibility computed from the user type and the password-required switch.
        if ((dirtyFlags & 0x20001L) != 0) {
            // api target 1

            this.passwordContainerEt.setVisibility(passwordContainerEtVisibility);
        }
        if ((dirtyFlags & 0x24040L) != 0) {
            // api target 1

            this.passwordContainerEt.setError(viewModelPasswordErrorString);
        }
        // Writes the model's password into passwordEt. A password typed by the user comes back
        // here as 0x80 through the inverse listener.
        if ((dirtyFlags & 0x20081L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.passwordEt, userDataInfoPassword);
        }
        // Updates the landline text for phone-only (0x200) or enclosing-object changes, but not
        // when only the mobile changes.
        if ((dirtyFlags & 0x20223L) != 0) {
            // api target 1

            this.phoneEt.setText(userDataInfoGetProfileGetPhoneNumberGetPhone);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            // api target 1

            this.phoneTextinput.setError(viewModelPhoneErrorString);
        }
        // Runs after this binding's setters so that the toolbar applies the title and icon it was
        // just given, along with its own pending bindings.
        executeBindingsOn(layoutToolbar);
    }
}
