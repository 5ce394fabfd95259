/*
 * Backs a contact form of name, email, phone and message. Each error getter returns the text to
 * show and also records pass or fail under its key in the inherited validationMap. A null field
 * counts as untouched and passes, while an empty one fails as required. validate runs the
 * inherited check, then turns each null into an empty string and raises a property change, so
 * untouched fields start failing after a submit attempt.
 */
package com.ixrotor.main.models;

import android.content.Context;

import com.talrinia.common.model.BaseValidationModel;
import com.talrinia.common.util.StringUtils;
import com.talrinia.pm.R;

public class ContactFormModel extends BaseValidationModel {
    public String name;
    public String email;
    public String phone;
    public String messageTxt;
    /**
     * Has three states: -1 until setValidPhone is called, 1 for valid and 0 for invalid;
     * isValidPhone treats both -1 and 1 as valid.
     */
    private int isValidPhone = -1;
    private Context appContext;

    public ContactFormModel(Context appContext) {
        this.appContext = appContext;
    }

    private void validateEmailErrorString() {
        if (email == null) {
            // setEmail trims its argument and so needs a non-null value, which the empty string
            // supplies.
            setEmail("");
        }
        notifyPropertyChanged(65);
    }

    private void validateMessageErrorString() {
        if (this.messageTxt == null) {
            setMessageTxt("");
        }
        notifyPropertyChanged(140);
    }

    private void validateNameErrorString() {
        if (this.name == null) {
            setName("");
        }
        notifyPropertyChanged(150);
    }

    private void validatePhoneErrorString() {
        if (this.phone == null) {
            setPhone("");
        }
        notifyPropertyChanged(174);
    }

    public String getEmail() {
        return this.email;
    }

    public String getEmailErrorString() {
        // An empty email means required and a null one is untouched and passes. Otherwise the
        // format check decides: an address that fails StringUtils.isValidEmail gets the
        // invalid-email text.
        if (this.email != null && this.email.isEmpty()) {
            this.validationMap.put("email", Boolean.valueOf(false));
            return this.appContext.getString(R.string.STR_VALID_EMAIL_REQUIRED);
        } else if (this.email == null || StringUtils.isValidEmail(this.email)) {
            this.validationMap.put("email", Boolean.valueOf(true));
            return null;
        } else {
            this.validationMap.put("email", Boolean.valueOf(false));
            return this.appContext.getString(R.string.error_invalid_email);
        }
    }

    public String getMessageErrorString() {
        // Counts characters after trimming, so "ab  " trims to length 2 and fails while "abc"
        // passes; the minimum of 3 is also formatted into the error text.
        if (this.messageTxt == null || this.messageTxt.trim().length() >= 3) {
            this.validationMap.put("message", Boolean.valueOf(true));
            return null;
        }
        this.validationMap.put("message", Boolean.valueOf(false));
        return String.format(this.appContext.getString(com.bayut.bayuteg.R.string.STR_LEAST_CHARACTERS_REQUIRED), new Object[]{String.valueOf(3)});
    }

    public String getMessageTxt() {
        return this.messageTxt;
    }

    public String getName() {
        return this.name;
    }

    public String getNameErrorString() {
        // A whitespace-only name trims to empty and fails just as an empty one does.
        if (this.name == null || !this.name.trim().isEmpty()) {
            this.validationMap.put("name", Boolean.valueOf(true));
            return null;
        }
        this.validationMap.put("name", Boolean.valueOf(false));
        return this.appContext.getString(R.string.STR_NAME_REQUIRED);
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPhoneErrorString() {
        if (this.phone != null && this.phone.isEmpty()) {
            this.validationMap.put("phone", Boolean.valueOf(false));
            return this.appContext.getString(R.string.STR_PHONE_NO_IS_REQUIRED);
        } else if (this.phone == null || isValidPhone()) {
            this.validationMap.put("phone", Boolean.valueOf(true));
            return null;
        } else {
            this.validationMap.put("phone", Boolean.valueOf(false));
            return this.appContext.getString(R.string.error_invalid_phone);
        }
    }

    public boolean isValidPhone() {
        return this.isValidPhone != 0;
    }

    public void setEmail(String email) {
        this.email = email.trim();
    }

    public void setMessageTxt(String messageTxt) {
        this.messageTxt = messageTxt;
    }

    public void setName(String name) {
        this.name = name;
        // Unlike the other setters, this one raises a property change itself.
        notifyPropertyChanged(149);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setValidPhone(boolean validPhone) {
        if (validPhone) {
            this.isValidPhone = 1;
        } else {
            this.isValidPhone = 0;
        }
    }

    @Override
    public void validate() {
        super.validate();
        validateNameErrorString();
        validateEmailErrorString();
        validatePhoneErrorString();
        validateMessageErrorString();
    }
}
