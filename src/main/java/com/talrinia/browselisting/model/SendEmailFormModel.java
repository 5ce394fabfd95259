/*
 * Backs a send-email form with name, first name, surname, email, phone and message fields whose
 * error text is computed on demand by the *ErrorString getters, which also record each field's
 * pass or fail in the inherited validationMap under keys such as "name" and "email". A field that
 * is still null counts as untouched and shows no error, so before validate() every getter reports
 * it as valid. validate() first runs the base validation, then turns each null field into an empty
 * string and signals the matching error property, so bound views can re-read that getter and show
 * a required-field message. The Context given to the constructor supplies all message strings.
 */
package com.talrinia.browselisting.model;

import android.content.Context;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import com.talrinia.common.model.BaseValidationModel;
import com.talrinia.common.util.StringUtils;

public class SendEmailFormModel extends BaseValidationModel {

    private Context appContext;

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    /**
     * Null passes and only an empty string fails. Each read also overwrites the "name" entry of
     * validationMap, so the map reflects the last time the getter ran, not the last set.
     */
    public String getNameErrorString() {
        String msg;
        if (name != null && name.isEmpty()) {
            msg = appContext.getString(R.string.STR_NAME_REQUIRED);
            validationMap.put("name", Boolean.FALSE);
        } else {

            msg = null;
            validationMap.put("name", Boolean.TRUE);
        }

        return msg;
    }

    /**
     * Turning null into "" makes the next getNameErrorString call report the required message
     * instead of passing; the other validate* helpers follow the same pattern.
     */
    private void validateNameErrorString() {
        if (name == null) {
            setName("");
        }
        notifyPropertyChanged(BR.nameErrorString);
    }

    public String firstName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(BR.firstName);
    }

    public String getFirstNameErrorString() {
        String msg;
        if (firstName != null && firstName.isEmpty()) {
            msg = (appContext.getString(R.string.error_first_name_required));
            validationMap.put("firstName", Boolean.FALSE);
        } else {
            msg = (null);
            validationMap.put("firstName", Boolean.TRUE);
        }


        return msg;
    }

    private void validateFirstNameErrorString() {
        if (firstName == null) {
            setFirstName("");
        }
        notifyPropertyChanged(BR.firstNameErrorString);
    }

    public String surName;

    public String getSurName() {
        return surName;
    }

    public void setSurName(String surName) {
        this.surName = surName;
        notifyPropertyChanged(BR.surName);
    }

    public String getSurNameErrorString() {
        String msg;
        if (surName != null && surName.isEmpty()) {
            msg = (appContext.getString(R.string.error_surname_required));
            validationMap.put("surName", Boolean.FALSE);
        } else {
            msg = (null);
            validationMap.put("surName", Boolean.TRUE);
        }

        return msg;
    }

    private void validateSurNameErrorString() {
        if (surName == null) {
            setSurName("");
        }
        notifyPropertyChanged(BR.surNameErrorString);
    }

    public String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;

    }

    /**
     * Checks run in order: an empty value gets the required message and never reaches the format
     * check; a non-empty value that fails StringUtils.isValidEmail gets the invalid message; null
     * passes.
     */
    public String getEmailErrorString() {
        String msg;
        if (email != null && email.isEmpty()) {
            msg = (appContext.getString(R.string.STR_VALID_EMAIL_REQUIRED));
            validationMap.put("email", Boolean.FALSE);
        } else if (email != null && !StringUtils.isValidEmail(email)) {
            msg = appContext.getString(R.string.error_invalid_email);
            validationMap.put("email", Boolean.FALSE);
        } else {
            msg = null;
            validationMap.put("email", Boolean.TRUE);

        }

        return msg;
    }

    private void validateEmailErrorString() {
        if (email == null) {
            setEmail("");
        }
        notifyPropertyChanged(BR.emailErrorString);
    }

    /* -1 = not checked yet, 0 = invalid, 1 = valid */
    private int isValidPhone = -1;

    /**
     * Only an explicit false counts as invalid; the unchecked state -1 is treated as valid, so a
     * phone that was never checked passes.
     */
    public boolean isValidPhone() {
        return isValidPhone != 0;
    }

    /**
     * Records the result of a check made elsewhere; once this is called the unchecked -1 state
     * cannot come back.
     */
    public void setValidPhone(boolean validPhone) {
        if (validPhone)
            isValidPhone = 1;
        else
            isValidPhone = 0;
    }

    public String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * An empty phone gets the required message. A non-empty phone fails only when
     * setValidPhone(false) was the last call, because the number itself is not inspected here.
     */
    public String getPhoneErrorString() {
        String msg;
        if (phone != null && phone.isEmpty()) {
            msg = (appContext.getString(R.string.STR_PHONE_NO_IS_REQUIRED));
            validationMap.put("phone", Boolean.FALSE);

        } else if (phone != null && !isValidPhone()) {
            msg = appContext.getString(R.string.error_invalid_phone);
            validationMap.put("phone", Boolean.FALSE);
        } else {

            msg = null;
            validationMap.put("phone", Boolean.TRUE);

        }

        return msg;
    }

    private void validatePhoneErrorString() {
        if (phone == null) {
            setPhone("");
        }
        notifyPropertyChanged(BR.phoneErrorString);
    }

    public String messageTxt;

    public String getMessageTxt() {
        return messageTxt;
    }

    public void setMessageTxt(String message) {
        this.messageTxt = message;

    }

    public String getMessageErrorString() {
        String msg;
        if (messageTxt != null && messageTxt.isEmpty()) {
            msg = appContext.getString(R.string.activity_send_message_error);
            validationMap.put("message", Boolean.FALSE);
        } else {
            msg = null;
            validationMap.put("message", Boolean.TRUE);

        }

        return msg;
    }

    private void validateMessageErrorString() {
        if (messageTxt == null) {
            setMessageTxt("");
        }
        notifyPropertyChanged(BR.messageErrorString);
    }

    public SendEmailFormModel(Context context) {
        this.appContext = context;
    }

    @Override
    public void validate() {
        super.validate();

        validateNameErrorString();
        validateFirstNameErrorString();
        validateSurNameErrorString();
        validateEmailErrorString();
        validatePhoneErrorString();
        validateMessageErrorString();

    }
}
