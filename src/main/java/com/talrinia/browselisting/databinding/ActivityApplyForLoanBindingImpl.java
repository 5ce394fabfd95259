/*
 * Binds the apply-for-loan screen's views to three variables. A loan-form model supplies the
 * message text, the selected city and one error string per field. A language code picks which city
 * title to show. A user profile fills in the name, email and phone number. Setters and observer
 * callbacks only OR bits into mDirtyFlags and ask for a rebind; executeBindings later snapshots
 * and clears those bits, reads only the values whose masks match, writes them to the views, and
 * then runs the two included layouts' bindings. The phone field is two-way: edits flow back into
 * the profile's phone number through an inverse listener.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.detail.model.ApplyForLoanModel;
import com.talrinia.common.UserManager;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.useraccounts.PhoneNumber;
import com.talrinia.common.phonefield.PhoneEditTextRevision1;
import com.talrinia.common.ui.CustomTextInputLayout;
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters;
import com.google.android.material.textfield.TextInputLayout;

public class ActivityApplyForLoanBindingImpl extends ActivityApplyForLoanBinding {

    /**
     * Describes the two included layouts, toolbar and loader, that sit under the root; mapBindings
     * in the constructor uses it to place their bindings in the array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views with no binding expression to their slots, 13 to 22, in the
     * bindings array, so the constructor can still hand them to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Inverse listener for the phone field, installed by DataBindingAdapters.setTextWatcher in
     * executeBindings, that copies the typed text back into the profile's mobile number.
     */
    private InverseBindingListener phoneEttextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userProfile.phoneNumber.mobile
            //         is userProfile.getPhoneNumber().setMobile((java.lang.String) callbackArg_0)
            String userProfilePhoneNumberMobileJavaLangString = DataBindingAdapters.captureTextValue(phoneEt);
            // userProfile.phoneNumber != null
            boolean userProfilePhoneNumberJavaLangObjectNull = false;
            // userProfile != null
            boolean userProfileJavaLangObjectNull = false;
            // userProfile.phoneNumber
            PhoneNumber userProfilePhoneNumber = null;
            // userProfile
            UserManager userProfile = mUserProfile;

            // Each link of userProfile.phoneNumber is null-checked; if the profile or its phone
            // number is null, the typed text is dropped and nothing is stored.
            userProfileJavaLangObjectNull = (userProfile) != (null);
            if (userProfileJavaLangObjectNull) {

                userProfilePhoneNumber = userProfile.getPhoneNumber();

                userProfilePhoneNumberJavaLangObjectNull = (userProfilePhoneNumber) != (null);
                if (userProfilePhoneNumberJavaLangObjectNull) {

                    userProfilePhoneNumber.setMobile(userProfilePhoneNumberMobileJavaLangString);
                }
            }
        }
    };

    /**
     * Pending-update bits, one per dependency as listed in the mapping at the end of the class,
     * read and written only under synchronized(this). It starts at -1 (every bit set), so the
     * binding counts as pending until the constructor's invalidateAll narrows it to 0x1000.
     */
    private long mDirtyFlags = -1L;

    static {
        // 23 slots: index 0 is the root, 1 to 10 are the bound views, 11 and 12 are the included
        // bindings, and 13 to 22 are the views listed only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Both includes hang off the root (index 0) and land at bindings[11] for the toolbar and
        // bindings[12] for the loader.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_title_and_back_button", "progressbar_black_transparent"},
                new int[]{11, 12}, new int[]{R.layout.toolbar_with_title_and_back_button, R.layout.progressbar_black_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.parent_mortgage_constraint, 14);
        sViewsWithIds.put(R.id.txt_selected_bank_en, 15);
        sViewsWithIds.put(R.id.bank_image_view, 16);
        sViewsWithIds.put(R.id.txt_message, 17);
        sViewsWithIds.put(R.id.input_cnic, 18);
        sViewsWithIds.put(R.id.city_group, 19);
        sViewsWithIds.put(R.id.txt_change_city, 20);
        sViewsWithIds.put(R.id.sp_monthly_income, 21);
        sViewsWithIds.put(R.id.btn_apply, 22);
    }

    public ActivityApplyForLoanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 23-element array indexed as set up
        // in the static block; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityApplyForLoanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local observable fields, matching cases 0 to 3 in onFieldChange: the phone number, the
        // loan model, the toolbar binding and the loader binding.
        super(bindingComponent, root, 4
                , (ImageView) bindings[16]
                , (Button) bindings[22]
                , (Group) bindings[19]
                , (AppCompatEditText) bindings[9]
                , (AppCompatEditText) bindings[4]
                , (AppCompatEditText) bindings[8]
                , (AppCompatEditText) bindings[2]
                , (TextInputLayout) bindings[18]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[7]
                , (TextInputLayout) bindings[1]
                , (CustomTextInputLayout) bindings[5]
                , (ProgressbarBlackTransparentBinding) bindings[12]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[14]
                , (PhoneEditTextRevision1) bindings[6]
                , (ScrollView) bindings[13]
                , (Spinner) bindings[21]
                , (ToolbarWithTitleAndBackButtonBinding) bindings[11]
                , (TextView) bindings[20]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (TextView) bindings[10]
        );
        // Clears the tags on the bound views once the references are held.
        this.etCnic.setTag(null);
        this.etEmail.setTag(null);
        this.etMessage.setTag(null);
        this.etName.setTag(null);
        this.inputEmail.setTag(null);
        this.inputMessage.setTag(null);
        this.inputName.setTag(null);
        this.inputPhone.setTag(null);
        // Links each included binding to this one as its container, so it is treated as part of
        // this layout.
        setContainedBinding(this.loader);
        this.parentContainer.setTag(null);
        this.phoneEt.setTag(null);
        setContainedBinding(this.toolbar);
        this.txtSelectedCity.setTag(null);
        // Tags the root view with this binding so the binding can be found from the root later.
        setRootTag(root);
        // Schedules the first full bind; without it, the views would show no model data until a
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1000 alone is part of every mask tested in
                // executeBindings, so it forces every value to be read again and every view to be
                // written.
                mDirtyFlags = 0x1000L;
        }
        // The included layouts are invalidated too, since their views are refreshed only by their
        // own bindings.
        toolbar.invalidateAll();
        loader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit of this binding is still set, or if either included binding has
            // work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller setting variables
        // generically can tell the value was ignored.
        boolean variableSet = true;
        if (BR.applyForLoanModel == variableId) {
            setApplyForLoanModel((ApplyForLoanModel) variable);
        }
        else if (BR.selectedLanguage == variableId) {
            setSelectedLanguage((String) variable);
        }
        else if (BR.userProfile == variableId) {
            setUserProfile((UserManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApplyForLoanModel(@Nullable ApplyForLoanModel ApplyForLoanModel) {
        // Registers the model under local field 1, so its property changes reach
        // onChangeApplyForLoanModel; passing a new model moves that registration to the new
        // object.
        updateRegistration(1, ApplyForLoanModel);
        this.mApplyForLoanModel = ApplyForLoanModel;
        synchronized(this) {
            // Bit 0x2 is in every model mask, so a new model causes all of its fields to be read
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.applyForLoanModel);
        super.requestRebind();
    }
    @Override
    public void setSelectedLanguage(@Nullable String SelectedLanguage) {
        // The language is not observed; only this setter (bit 0x10) refreshes the city title shown
        // for it.
        this.mSelectedLanguage = SelectedLanguage;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selectedLanguage);
        super.requestRebind();
    }
    @Override
    public void setUserProfile(@Nullable UserManager UserProfile) {
        // The profile itself is never registered for observation, so changes to its name or email
        // appear only after this setter or invalidateAll; its phone number is registered
        // separately in executeBindings.
        this.mUserProfile = UserProfile;
        synchronized(this) {
            // Bit 0x20 falls in mask 0x1061 and its nested mask 0x1020, so name, email and phone
            // are all read again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.userProfile);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so the included layouts observe with the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result marks a rebind as needed; ids 0 to 3 match the 4 local fields passed to
        // the constructor, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUserProfilePhoneNumber((PhoneNumber) object, fieldId);
            case 1 :
                return onChangeApplyForLoanModel((ApplyForLoanModel) object, fieldId);
            case 2 :
                return onChangeToolbar((ToolbarWithTitleAndBackButtonBinding) object, fieldId);
            case 3 :
                return onChangeLoader((ProgressbarBlackTransparentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserProfilePhoneNumber(PhoneNumber UserProfilePhoneNumber, int fieldId) {
        // _all means the whole phone number object changed (bit 0x1), while a change to just
        // mobile sets 0x40; both fall in mask 0x1061, so either one rewrites phoneEt.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mobile) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyForLoanModel(ApplyForLoanModel ApplyForLoanModel, int fieldId) {
        // Each notified property has its own bit, so only the matching view is refreshed. For
        // example, a message change sets 0x800, which matches 0x1802 and resets etMessage's text
        // while the error fields stay untouched. Other properties, such as the selected city,
        // return false and show only after _all or a new model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.nameErrorString) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.emailErrorString) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.phoneErrorString) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.messageErrorString) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.message) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarWithTitleAndBackButtonBinding Toolbar, int fieldId) {
        // Only whole-binding changes are tracked for the included toolbar; its own views are
        // refreshed by its own binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoader(ProgressbarBlackTransparentBinding Loader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nameErrorString = null;
        ApplyForLoanModel applyForLoanModel = mApplyForLoanModel;
        String emailErrorString = null;
        LocationInfo applyForLoanModelSelectedCity = null;
        String phoneErrorString = null;
        String SelectedLanguage = mSelectedLanguage;
        String userProfileName = null;
        String applyForLoanModelSelectedCityCityTitleSelectedLanguage = null;
        String userProfileEmail = null;
        String messageErrorString = null;
        String applyForLoanModelMessage = null;
        PhoneNumber userProfilePhoneNumber = null;
        String userProfilePhoneNumberMobile = null;
        UserManager userProfile = mUserProfile;

        if ((dirtyFlags & 0x1000L) != 0) {
            // mark which gravity branch each right-to-left aware field takes
            if (this.etEmail.getResources().getBoolean(R.bool.is_right_to_left)) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
            if (this.etMessage.getResources().getBoolean(R.bool.is_right_to_left)) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            if (this.etCnic.getResources().getBoolean(R.bool.is_right_to_left)) {
                dirtyFlags |= 0x100000L;
            } else {
                dirtyFlags |= 0x80000L;
            }
            if (this.etName.getResources().getBoolean(R.bool.is_right_to_left)) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
        }
        // 0x1f92 is the union of every mask below that reads the loan model, plus the language bit
        // and the full-refresh bit, so the model is not read when only profile bits are set.
        if ((dirtyFlags & 0x1f92L) != 0) {

            if ((dirtyFlags & 0x1082L) != 0) {

                // With a null model each string stays null, which clears the matching view further
                // down.
                if (applyForLoanModel != null) {
                    // read applyForLoanModel.nameErrorString
                    nameErrorString = applyForLoanModel.getNameErrorString();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                if (applyForLoanModel != null) {
                    // read applyForLoanModel.message
                    applyForLoanModelMessage = applyForLoanModel.getMessage();
                }
            }
            if ((dirtyFlags & 0x1202L) != 0) {

                if (applyForLoanModel != null) {
                    // read applyForLoanModel.phoneErrorString
                    phoneErrorString = applyForLoanModel.getPhoneErrorString();
                }
            }
            if ((dirtyFlags & 0x1102L) != 0) {

                if (applyForLoanModel != null) {
                    // read applyForLoanModel.emailErrorString
                    emailErrorString = applyForLoanModel.getEmailErrorString();
                }
            }
            if ((dirtyFlags & 0x1402L) != 0) {

                if (applyForLoanModel != null) {
                    // read applyForLoanModel.messageErrorString
                    messageErrorString = applyForLoanModel.getMessageErrorString();
                }
            }
            // The city is read whenever the model or the language bit 0x10 is dirty, because the
            // title lookup below needs both.
            if ((dirtyFlags & 0x1012L) != 0) {

                if (applyForLoanModel != null) {
                    // read applyForLoanModel.selectedCity
                    applyForLoanModelSelectedCity = applyForLoanModel.getSelectedCity();
                }
            }
        }
        if ((dirtyFlags & 0x1012L) != 0) {

                if (applyForLoanModelSelectedCity != null) {
                    // read applyForLoanModel.selectedCity.cityTitle[selectedLanguage]
                    applyForLoanModelSelectedCityCityTitleSelectedLanguage = applyForLoanModelSelectedCity.getCityTitle(SelectedLanguage);
                }
        }
        // The phone text depends on the phone number object (0x1), the profile reference (0x20)
        // and its mobile property (0x40).
        if ((dirtyFlags & 0x1061L) != 0) {

                if (userProfile != null) {
                    // read userProfile.phoneNumber
                    userProfilePhoneNumber = userProfile.getPhoneNumber();
                }
                // Points local field 0 at the current phone number, or clears it when null, so
                // replacing the profile moves observation to the new number.
                updateRegistration(0, userProfilePhoneNumber);

                if (userProfilePhoneNumber != null) {
                    // read userProfile.phoneNumber.mobile
                    userProfilePhoneNumberMobile = userProfilePhoneNumber.getMobile();
                }
            // Nested mask: name and email depend only on the profile reference and the full
            // refresh, not on phone changes.
            if ((dirtyFlags & 0x1020L) != 0) {

                if (userProfile != null) {
                    // read userProfile.name
                    userProfileName = userProfile.getName();
                    // read userProfile.email
                    userProfileEmail = userProfile.getEmail();
                }
            }
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, userProfileEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, userProfileName);
        }
        // Setup done only on a full refresh: gravity based on is_right_to_left, the required-field
        // asterisks, the phone field's styling, and the toolbar icon and title.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.etCnic.setGravity(this.etCnic.getResources().getBoolean(R.bool.is_right_to_left) ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.etEmail, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.etEmail.getContext(), R.drawable.ic_asterisk_symbol));
            this.etEmail.setGravity(this.etEmail.getResources().getBoolean(R.bool.is_right_to_left) ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.etMessage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.etMessage.getContext(), R.drawable.ic_asterisk_symbol));
            this.etMessage.setGravity(this.etMessage.getResources().getBoolean(R.bool.is_right_to_left) ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.etName, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.etName.getContext(), R.drawable.ic_asterisk_symbol));
            this.etName.setGravity(this.etName.getResources().getBoolean(R.bool.is_right_to_left) ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT);
            this.phoneEt.setDesignType(this.phoneEt.getResources().getString(R.string.DESIGN_TYPE_DEFAULT));
            this.phoneEt.setDrawableEnd(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.phoneEt.getContext(), R.drawable.ic_asterisk_symbol));
            this.phoneEt.setHintTextColor(getColorFromResource(this.phoneEt, R.color.text_color_7));
            this.phoneEt.setPaddingBottom(this.phoneEt.getResources().getDimension(R.dimen._6sdp));
            this.phoneEt.setPaddingTop(this.phoneEt.getResources().getDimension(R.dimen._6sdp));
            this.phoneEt.setTextColor(getColorFromResource(this.phoneEt, R.color.black));
            this.phoneEt.setTextSize(this.phoneEt.getResources().getDimension(R.dimen.text_size_large));

            // Hooks up the inverse listener so typing in phoneEt writes back to the profile; it is
            // installed only on a full refresh.
            DataBindingAdapters.setTextWatcher(this.phoneEt, null, phoneEttextAttrChanged);
            this.toolbar.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back_white));
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.txt_apply_for_loan));
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMessage, applyForLoanModelMessage);
        }
        if ((dirtyFlags & 0x1102L) != 0) {

            // A null error string clears any shown error, which is what a null model produces.
            this.inputEmail.setError(emailErrorString);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            this.inputMessage.setError(messageErrorString);
        }
        if ((dirtyFlags & 0x1082L) != 0) {

            this.inputName.setError(nameErrorString);
        }
        if ((dirtyFlags & 0x1202L) != 0) {

            this.inputPhone.setError(phoneErrorString);
        }
        if ((dirtyFlags & 0x1061L) != 0) {

            this.phoneEt.setText(userProfilePhoneNumberMobile);
        }
        if ((dirtyFlags & 0x1012L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSelectedCity, applyForLoanModelSelectedCityCityTitleSelectedLanguage);
        }
        // The included bindings run after this layout's own views, applying the toolbar icon and
        // title set above.
        executeBindingsOn(toolbar);
        executeBindingsOn(loader);
    }
    /* flag mapping
        flag 0 (0x1L): userProfile.phoneNumber
        flag 1 (0x2L): applyForLoanModel
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): loader
        flag 4 (0x10L): selectedLanguage
        flag 5 (0x20L): userProfile
        flag 6 (0x40L): userProfile.phoneNumber.mobile
        flag 7 (0x80L): applyForLoanModel.nameErrorString
        flag 8 (0x100L): applyForLoanModel.emailErrorString
        flag 9 (0x200L): applyForLoanModel.phoneErrorString
        flag 10 (0x400L): applyForLoanModel.messageErrorString
        flag 11 (0x800L): applyForLoanModel.message
        flag 12 (0x1000L): null
      flag mapping end*/
}
