/*
 * Binds the profile settings screen's views to a UserDataInfo model in both directions. Variables
 * arrive through setVariable or the typed setters. The userDataInfo object, its profile and its
 * phone number are observed, and their change callbacks set bits in mDirtyFlags. executeBindings
 * takes and clears those bits under the object lock, then pushes only the affected values into the
 * name, email, mobile and spinner views. The inverse listeners copy user edits from those views
 * back into the model, which can set bits again and lead to another pass. The included toolbar
 * binding is invalidated, bound and given the lifecycle owner together with this one.
 */
package com.talrinia.login.databinding;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talrinia.common.adapter.AreaSpinnerAdapter;
import com.talrinia.common.model.useraccounts.PhoneNumber;
import com.talrinia.common.model.useraccounts.Profile;
import com.talrinia.common.model.useraccounts.UserDataInfo;
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters;
import com.talrinia.login.BR;
import com.talrinia.login.R;
import com.talrinia.login.utils.CurrencySpinnerAdapter;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Each view sits at a fixed index of the bindings array, and each observed object has a fixed
 * local field id from 0 to 5. The index passed to updateRegistration must match the case in
 * onFieldChange that handles it, or changes reach the wrong handler.
 */
public class ActivityProfileSettingsBindingImpl extends ActivityProfileSettingsBinding  {

    /**
     * Has 37 slots, one for each bindings index from 0 to 36. Slot 0, the root, includes the
     * toolbar_with_title layout, whose binding lands at index 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids that no expression uses to their indexes (7 and 9 to 36), so mapBindings
     * can fill those slots by id. Indexes 0 to 6 and 8 are filled without this map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {8},
            new int[] {R.layout.toolbar_with_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 7);
        sViewsWithIds.put(R.id.scrollView2, 9);
        sViewsWithIds.put(R.id.settings_parent, 10);
        sViewsWithIds.put(R.id.verified_by_nafaz, 11);
        sViewsWithIds.put(R.id.tv_currency_heading, 12);
        sViewsWithIds.put(R.id.tv_area_heading, 13);
        sViewsWithIds.put(R.id.tv_language_heading, 14);
        sViewsWithIds.put(R.id.name_title, 15);
        sViewsWithIds.put(R.id.name_textinput, 16);
        sViewsWithIds.put(R.id.name_error, 17);
        sViewsWithIds.put(R.id.email_title, 18);
        sViewsWithIds.put(R.id.email_textinput, 19);
        sViewsWithIds.put(R.id.phone_title, 20);
        sViewsWithIds.put(R.id.mobile_error, 21);
        sViewsWithIds.put(R.id.license_number_title, 22);
        sViewsWithIds.put(R.id.license_number_textinput, 23);
        sViewsWithIds.put(R.id.license_number_et, 24);
        sViewsWithIds.put(R.id.how_to_get_license_number, 25);
        sViewsWithIds.put(R.id.tv_recommend_heading, 26);
        sViewsWithIds.put(R.id.profile_delete_account, 27);
        sViewsWithIds.put(R.id.recommender_switch, 28);
        sViewsWithIds.put(R.id.tv_recommend_desp, 29);
        sViewsWithIds.put(R.id.group_logged_in, 30);
        sViewsWithIds.put(R.id.phone_group, 31);
        sViewsWithIds.put(R.id.update_btn, 32);
        sViewsWithIds.put(R.id.snackbar, 33);
        sViewsWithIds.put(R.id.ll_error_container, 34);
        sViewsWithIds.put(R.id.info_text, 35);
        sViewsWithIds.put(R.id.tv_dismiss_error, 36);
    }
    // variables
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): titleText
        flag 1 (0x2L): layoutToolbar
        flag 2 (0x4L): userDataInfo
        flag 3 (0x8L): userDataInfo.profile.phoneNumber
        flag 4 (0x10L): selectedLanguage
        flag 5 (0x20L): userDataInfo.profile
        flag 11 (0x800L): userDataInfo.profile.phoneNumber.mobile
        flag 12 (0x1000L): userDataInfo.profile.name
        flag 13 (0x2000L): invalidate all
    flag mapping end*/
    // Inverse Binding Event Handlers
    private InverseBindingListener mobileEttextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits the mobile field. It walks userDataInfo, then profile, then
        // phoneNumber, and drops the edit if any link in that chain is null.
        @Override
        public void onChange() {
            // Inverse of userDataInfo.profile.phoneNumber.mobile
            java.lang.String mobile = DataBindingAdapters.captureTextValue(mobileEt);
            // Reads the field once into a local, so a concurrent setUserDataInfo cannot swap the
            // object between the null check and the write.
            UserDataInfo userDataInfo = mUserDataInfo;
            if (userDataInfo != null) {
                Profile profile = userDataInfo.getProfile();
                if (profile != null) {
                    PhoneNumber phoneNumber = profile.getPhoneNumber();
                    if (phoneNumber != null) {
                        phoneNumber.setMobile(mobile);
                    }
                }
            }
        }
    };
    /**
     * Copies the name field's text into the profile, skipping the write when userDataInfo or its
     * profile is null.
     */
    private InverseBindingListener nameEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userDataInfo.profile.name
            java.lang.String name = TextViewBindingAdapter.getTextString(nameEt);
            UserDataInfo userDataInfo = mUserDataInfo;
            if (userDataInfo != null) {
                Profile profile = userDataInfo.getProfile();
                if (profile != null) {
                    profile.setName(name);
                }
            }
        }
    };
    /**
     * Writes the area spinner's selection into userDataInfo.area. It is installed through
     * bindCurrencySelected in executeBindings.
     */
    private InverseBindingListener spinnerAreaUnitselectedAreaAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userDataInfo.area
            java.lang.String area = AreaSpinnerAdapter.getSelectedCurrency(spinnerAreaUnit);
            UserDataInfo userDataInfo = mUserDataInfo;
            if (userDataInfo != null) {
                userDataInfo.setArea(area);
            }
        }
    };
    /**
     * Writes the currency spinner's selection into userDataInfo.currency. Like the area listener,
     * it does nothing while no userDataInfo is set.
     */
    private InverseBindingListener spinnerCurrencyselectedCurrencyAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userDataInfo.currency
            java.lang.String currency = CurrencySpinnerAdapter.getSelectedCurrency(spinnerCurrency);
            UserDataInfo userDataInfo = mUserDataInfo;
            if (userDataInfo != null) {
                userDataInfo.setCurrency(currency);
            }
        }
    };

    /**
     * Public entry point. mapBindings walks the root view and fills a 37-slot array with the views
     * and the included toolbar binding, which the private constructor then hands on.
     */
    public ActivityProfileSettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable local fields, ids 0 to 5, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.talrinia.common.ui.CustomTextInputLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (com.talrinia.login.databinding.ToolbarWithTitleBinding) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.talrinia.common.ui.CustomTextInputLayout) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[34]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (com.talrinia.common.phonefield.PhoneEditTextRevision2) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.talrinia.common.ui.CustomTextInputLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[28]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate the bound views, so those tags do not
        // leak into other code.
        this.emailEt.setTag(null);
        // Registers the toolbar binding as a child, so its changes and lifecycle are tied to this
        // binding.
        setContainedBinding(this.layoutToolbar);
        this.mobileEt.setTag(null);
        this.nameEt.setTag(null);
        this.profileActivityRoot.setTag(null);
        this.spinnerAreaUnit.setTag(null);
        this.spinnerCurrency.setTag(null);
        this.spinnerLanguage.setTag(null);
        // Lets the root view be mapped back to this binding.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every view and installs the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2000 alone selects every branch in
                // executeBindings. Each mask there includes 0x2000.
                mDirtyFlags = 0x2000L;
        }
        // The included toolbar keeps its own dirty state and must be invalidated separately.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any bit is set here or in the included toolbar binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id, so callers can tell that this layout has no such
        // variable.
        boolean variableSet = true;
        if (BR.titleText == variableId) {
            setTitleText((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.isRecommenderEnabled == variableId) {
            setIsRecommenderEnabled((java.lang.Boolean) variable);
        }
        else if (BR.spinAdapterLanguage == variableId) {
            setSpinAdapterLanguage((android.widget.ArrayAdapter) variable);
        }
        else if (BR.isLoggedIn == variableId) {
            setIsLoggedIn((java.lang.Boolean) variable);
        }
        else if (BR.spinAdapterCurrency == variableId) {
            setSpinAdapterCurrency((android.widget.ArrayAdapter) variable);
        }
        else if (BR.userDataInfo == variableId) {
            setUserDataInfo((com.talrinia.common.model.useraccounts.UserDataInfo) variable);
        }
        else if (BR.selectedLanguage == variableId) {
            setSelectedLanguage((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.spinAdapterArea == variableId) {
            setSpinAdapterArea((android.widget.ArrayAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleText(@Nullable androidx.databinding.ObservableField<java.lang.String> TitleText) {
        // Only stores the field. No dirty bit is set and no rebind is requested here.
        this.mTitleText = TitleText;
    }
    @Override
    public void setIsRecommenderEnabled(@Nullable java.lang.Boolean IsRecommenderEnabled) {
        this.mIsRecommenderEnabled = IsRecommenderEnabled;
    }
    @Override
    public void setSpinAdapterLanguage(@Nullable android.widget.ArrayAdapter SpinAdapterLanguage) {
        this.mSpinAdapterLanguage = SpinAdapterLanguage;
    }
    @Override
    public void setIsLoggedIn(@Nullable java.lang.Boolean IsLoggedIn) {
        this.mIsLoggedIn = IsLoggedIn;
    }
    @Override
    public void setSpinAdapterCurrency(@Nullable android.widget.ArrayAdapter SpinAdapterCurrency) {
        this.mSpinAdapterCurrency = SpinAdapterCurrency;
    }
    @Override
    public void setUserDataInfo(@Nullable com.talrinia.common.model.useraccounts.UserDataInfo UserDataInfo) {
        // Moves the observer from the old object to the new one under local field id 2, so later
        // BR._all notifications reach onChangeUserDataInfo.
        updateRegistration(2, UserDataInfo);
        this.mUserDataInfo = UserDataInfo;
        synchronized(this) {
            // Bit 0x4 is part of every data mask in executeBindings, so a new userDataInfo rebinds
            // area, currency, name, email and mobile.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the userDataInfo variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.userDataInfo);
        super.requestRebind();
    }
    @Override
    public void setSelectedLanguage(@Nullable androidx.databinding.ObservableField<java.lang.String> SelectedLanguage) {
        this.mSelectedLanguage = SelectedLanguage;
    }
    @Override
    public void setSpinAdapterArea(@Nullable android.widget.ArrayAdapter SpinAdapterArea) {
        this.mSpinAdapterArea = SpinAdapterArea;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to the included toolbar as well, so LiveData in that layout follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. Returning true makes the base
        // class request a rebind. Returning false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLayoutToolbar((com.talrinia.login.databinding.ToolbarWithTitleBinding) object, fieldId);
            case 2 :
                return onChangeUserDataInfo((com.talrinia.common.model.useraccounts.UserDataInfo) object, fieldId);
            case 3 :
                return onChangeUserDataInfoGetProfileGetPhoneNumber((com.talrinia.common.model.useraccounts.PhoneNumber) object, fieldId);
            case 4 :
                return onChangeSelectedLanguage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeUserDataInfoGetProfile((com.talrinia.common.model.useraccounts.Profile) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleText(androidx.databinding.ObservableField<java.lang.String> TitleText, int fieldId) {
        // Only a whole-object change (BR._all) is acted on. Any other property id returns false
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.talrinia.login.databinding.ToolbarWithTitleBinding LayoutToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserDataInfo(com.talrinia.common.model.useraccounts.UserDataInfo UserDataInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserDataInfoGetProfileGetPhoneNumber(com.talrinia.common.model.useraccounts.PhoneNumber UserDataInfoGetProfileGetPhoneNumber, int fieldId) {
        // A BR._all change marks the whole phone number dirty. A BR.mobile change sets only 0x800,
        // which falls in mask 0x282c, so only the mobile field is re-read and re-set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.mobile) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedLanguage(androidx.databinding.ObservableField<java.lang.String> SelectedLanguage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserDataInfoGetProfile(com.talrinia.common.model.useraccounts.Profile UserDataInfoGetProfile, int fieldId) {
        // BR.name sets 0x1000. That bit appears only in mask 0x3024 and the outer 0x382c, so a
        // name change rebinds the name field alone and leaves email and phone untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // The locals start as null, so any view whose value cannot be reached through a null
            // link is bound to null.
            java.lang.String userDataInfoGetProfileName = null;
            java.lang.String userDataInfoGetProfileGetPhoneNumberMobile = null;
            java.lang.String userDataInfoArea = null;
            java.lang.String userDataInfoCurrency = null;
            com.talrinia.common.model.useraccounts.Profile userDataInfoGetProfile = null;
        com.talrinia.common.model.useraccounts.UserDataInfo userDataInfo = mUserDataInfo;
            java.lang.String userDataInfoGetProfileEmail = null;
            com.talrinia.common.model.useraccounts.PhoneNumber userDataInfoGetProfileGetPhoneNumber = null;

        // Runs only on a full refresh, that is, the first pass or after invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0) {
            // the right-to-left choices are only recorded as flag bits here
            boolean mobileEtRtl = this.mobileEt.getResources().getBoolean(R.bool.is_right_to_left);
            boolean spinnerCurrencyRtl = this.spinnerCurrency.getResources().getBoolean(R.bool.is_right_to_left);
            boolean spinnerLanguageRtl = this.spinnerLanguage.getResources().getBoolean(R.bool.is_right_to_left);
            boolean spinnerAreaUnitRtl = this.spinnerAreaUnit.getResources().getBoolean(R.bool.is_right_to_left);
            dirtyFlags |= mobileEtRtl ? 0x8000L : 0x4000L;
            dirtyFlags |= spinnerCurrencyRtl ? 0x80000L : 0x40000L;
            dirtyFlags |= spinnerLanguageRtl ? (0x20000L | 0x200000L) : (0x10000L | 0x100000L);
            dirtyFlags |= spinnerAreaUnitRtl ? 0x800000L : 0x400000L;
        }

        // 0x382c is the union of every data bit used below (0x4, 0x8, 0x20, 0x800, 0x1000) plus
        // 0x2000. Model reads happen only if at least one of them is set.
        if ((dirtyFlags & 0x382cL) != 0) {

            // Area and currency are properties of userDataInfo itself, so they are re-read only
            // when userDataInfo was replaced or fully changed, or on a full refresh.
            if ((dirtyFlags & 0x2004L) != 0) {


                if (userDataInfo != null) {
                    // read userDataInfo.area
                    userDataInfoArea = userDataInfo.getArea();
                    // read userDataInfo.currency
                    userDataInfoCurrency = userDataInfo.getCurrency();
                }
            }

                // The profile is read on every data pass because the name, email and phone reads
                // all go through it.
                if (userDataInfo != null) {
                    // read userDataInfo.profile
                    userDataInfoGetProfile = userDataInfo.getProfile();
                }
            // Re-registers the current profile under id 5, or registers null to drop the old one.
            // This runs each pass, so a replaced profile is tracked from then on.
            updateRegistration(5, userDataInfoGetProfile);

            // Example: after a name edit only 0x1000 is set. It matches 0x3024 here but not 0x2024
            // or 0x282c, so only the name is read.
            if ((dirtyFlags & 0x3024L) != 0) {


                if (userDataInfoGetProfile != null) {
                    // read userDataInfo.profile.name
                    userDataInfoGetProfileName = userDataInfoGetProfile.getName();
                }
            }
            if ((dirtyFlags & 0x2024L) != 0) {


                if (userDataInfoGetProfile != null) {
                    // read userDataInfo.profile.email
                    userDataInfoGetProfileEmail = userDataInfoGetProfile.getEmail();
                }
            }
            // Hit by the userDataInfo bit, the profile bit, the phone number bit (0x8), the mobile
            // bit (0x800) or a full refresh.
            if ((dirtyFlags & 0x282cL) != 0) {


                if (userDataInfoGetProfile != null) {
                    // read userDataInfo.profile.phoneNumber
                    userDataInfoGetProfileGetPhoneNumber = userDataInfoGetProfile.getPhoneNumber();
                }
                // Registers the current phone number under id 3, so its BR.mobile changes reach
                // onChangeUserDataInfoGetProfileGetPhoneNumber.
                updateRegistration(3, userDataInfoGetProfileGetPhoneNumber);


                if (userDataInfoGetProfileGetPhoneNumber != null) {
                    // read userDataInfo.profile.phoneNumber.mobile
                    userDataInfoGetProfileGetPhoneNumberMobile = userDataInfoGetProfileGetPhoneNumber.getMobile();
                }
            }
        }
        // Email is written but never read back, so no inverse listener exists for it.
        if ((dirtyFlags & 0x2024L) != 0) {

            TextViewBindingAdapter.setText(this.emailEt, userDataInfoGetProfileEmail);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // Fixed toolbar icon and title, set once per full refresh and not tied to any binding
            // variable.
            this.layoutToolbar.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back_white));
            this.layoutToolbar.setTitle(getRoot().getResources().getString(R.string.profile_screen_title));
            // Gravity, spinner backgrounds and the language spinner's alignment all follow the
            // is_right_to_left boolean resource, choosing END and the rtl drawable when it is
            // true.
            this.mobileEt.setGravity(this.mobileEt.getResources().getBoolean(R.bool.is_right_to_left)? Gravity.END: Gravity.START);
            this.mobileEt.setDesignType(this.mobileEt.getResources().getString(R.string.DESIGN_TYPE_NEW));
            // The watchers are installed only on a full refresh. Installing them again on each
            // data pass would stack duplicate listeners.
            DataBindingAdapters.setTextWatcher(this.mobileEt, null, mobileEttextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameEt, null, null, null, nameEtandroidTextAttrChanged);
            ViewBindingAdapter.setBackground(this.spinnerAreaUnit, AppCompatResources.getDrawable(this.spinnerAreaUnit.getContext(), this.spinnerAreaUnit.getResources().getBoolean(R.bool.is_right_to_left)? R.drawable.spinner_bg_rtl : R.drawable.spinner_bg_ltr));
            ViewBindingAdapter.setBackground(this.spinnerCurrency, AppCompatResources.getDrawable(this.spinnerCurrency.getContext(), this.spinnerCurrency.getResources().getBoolean(R.bool.is_right_to_left)? R.drawable.spinner_bg_rtl : R.drawable.spinner_bg_ltr));
            ViewBindingAdapter.setBackground(this.spinnerLanguage, AppCompatResources.getDrawable(this.spinnerLanguage.getContext(), this.spinnerLanguage.getResources().getBoolean(R.bool.is_right_to_left)? R.drawable.spinner_bg_rtl : R.drawable.spinner_bg_ltr));
            if(getBuildSdkInt()>=11) {
                this.spinnerLanguage.setGravity(this.spinnerLanguage.getResources().getBoolean(R.bool.is_right_to_left)? Gravity.END: Gravity.START);
            }
        }
        // Uses the same mask as the mobile read above, so the value written here is always the one
        // just read.
        if ((dirtyFlags & 0x282cL) != 0) {

            this.mobileEt.setText(userDataInfoGetProfileGetPhoneNumberMobile);
        }
        if ((dirtyFlags & 0x3024L) != 0) {

            TextViewBindingAdapter.setText(this.nameEt, userDataInfoGetProfileName);
        }
        if ((dirtyFlags & 0x2004L) != 0) {

            // Passes each model value to the spinner together with its inverse listener, so a
            // later user selection flows back into userDataInfo.
            com.talrinia.common.adapter.AreaSpinnerAdapter.bindCurrencySelected(this.spinnerAreaUnit, userDataInfoArea, spinnerAreaUnitselectedAreaAttrChanged);
            com.talrinia.login.utils.CurrencySpinnerAdapter.bindCurrencySelected(this.spinnerCurrency, userDataInfoCurrency, spinnerCurrencyselectedCurrencyAttrChanged);
        }
        // Binds the included toolbar last, after its icon and title were set above, so those
        // values are applied in this same frame.
        executeBindingsOn(layoutToolbar);
    }
}
