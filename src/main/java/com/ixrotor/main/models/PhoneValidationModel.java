/*
 * Validation state for a phone field: a base validation model whose error text and "phone" entry
 * in validationMap follow the phone value and a separately set validity flag.
 */
package com.ixrotor.main.models;

import android.content.Context;

import com.talrinia.common.model.BaseValidationModel;
import com.talrinia.pm.R;

public class PhoneValidationModel extends BaseValidationModel {

    public String phone;
    /**
     * Tri-state flag: -1 means never set, 0 invalid, 1 valid; because isValidPhone() tests only
     * for 0, an unset flag counts as valid.
     */
    private int isValidPhone = -1;


    private Context appContext;


    public PhoneValidationModel(Context appContext) {
        this.appContext = appContext;
    }

    private void validatePhoneErrorString() {
        // A null phone becomes "" here, so getPhoneErrorString then reports the required-number
        // error instead of passing.
        if (phone == null)
            setPhone("");

        notifyPropertyChanged(174);
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneErrorString() {
        // A null phone passes neither check and is recorded as valid; an empty one fails before
        // the format check runs.
        if (this.phone != null && this.phone.isEmpty()) {
            validationMap.put("phone", false);
            return appContext.getString(R.string.STR_PHONE_NO_IS_REQUIRED);
        } else if (this.phone != null && !isValidPhone()) {
            validationMap.put("phone", false);
            return appContext.getString(R.string.error_invalid_phone);
        }
        validationMap.put("phone", true);
        return null;
    }

    public boolean isValidPhone() {
        return isValidPhone != 0;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setValidPhone(boolean validPhone) {
        if (validPhone)
            isValidPhone = 1;
        else
            isValidPhone = 0;

    }

    @Override
    public void validate() {
        super.validate();
        validatePhoneErrorString();
    }
}
