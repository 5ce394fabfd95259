/*
 * Holds the fields of a loan application form as a data-binding model and turns the name, email,
 * phone and message fields into error messages for the view. Setters for those fields and the
 * selected city fire property-change events. validate() sets any of the four fields that is still
 * null to an empty string, then notifies its error-string property, so a bound view re-reads the
 * error getters. Each error getter records a pass or fail per field in the inherited
 * validationMap. setContext must be called before any error getter runs, because they read their
 * messages from that context.
 */
package com.talrinia.browselisting.detail.model;

import android.content.Context;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import com.talrinia.common.model.BaseValidationModel;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.util.StringUtils;

public class ApplyForLoanModel extends BaseValidationModel {


    private String bankId;
    private String propertyId;
    private String cell;
    private String email;
    private String message;
    private int isValidMobile;
    private String cityName;
    private String cnic;
    private String loanAmount;
    private String monthlyPayment;
    private String monthlySalaryRange;
    private String loanPeriod;
    private String name;
    private LocationInfo selectedCity;
    private Context context;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public ApplyForLoanModel() {
        // The mobile flag has three states: -1 means not yet checked, 0 invalid and 1 valid.
        // isValidMobileNumber only rejects 0, so a number that was never checked passes the format
        // branch of getPhoneErrorString.
        isValidMobile = -1;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getCell() {
        return cell;
    }

    public void setCell(String cell) {
        this.cell = cell;
        notifyPropertyChanged(BR.phone);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BR.email);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
        notifyPropertyChanged(BR.message);
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }


    /**
     * No property is notified here, so the phone error only reflects the new flag the next time
     * getPhoneErrorString runs, for example through validate().
     */
    public void setValidMobileNumber(boolean setValid) {
        if (setValid)
            isValidMobile = 1;
        else isValidMobile = 0;
    }

    public LocationInfo getSelectedCity() {
        return this.selectedCity;
    }

    public void setSelectedCity(LocationInfo locationInfo) {
        this.selectedCity = locationInfo;
        notifyPropertyChanged(BR.selectedCity);
    }

    private boolean isValidMobileNumber() {
        return this.isValidMobile != 0;
    }

    @Override
    public void validate() {
        // The base validation runs first, then each field's error property is notified, in the
        // order name, email, phone, message.
        super.validate();
        validateNameErrorString();
        validateEmailErrorString();
        validatePhoneErrorString();
        validateMessageErrorString();


    }

    /**
     * A null name would pass getNameErrorString with true. Turning it into "" makes the empty
     * branch fire instead, so an untouched field shows STR_NAME_REQUIRED after validate(). The
     * same pattern holds for email, cell and message below.
     */
    private void validateNameErrorString() {
        if (this.name == null) {
            setName("");
        }
        this.notifyPropertyChanged(BR.nameErrorString);
    }

    private void validateEmailErrorString() {
        if (this.email == null) {
            setEmail("");
        }
        this.notifyPropertyChanged(BR.emailErrorString);
    }

    private void validatePhoneErrorString() {
        if (this.cell == null) {
            setCell("");
        }
        this.notifyPropertyChanged(BR.phoneErrorString);
    }

    private void validateMessageErrorString() {
        if (this.message == null) {
            setMessage("");
        }
        this.notifyPropertyChanged(BR.messageErrorString);
    }

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getMonthlyPayment() {
        return monthlyPayment;
    }

    public void setMonthlyPayment(String monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    public String getMonthlySalaryRange() {
        return monthlySalaryRange;
    }

    public void setMonthlySalaryRange(String monthlySalaryRange) {
        this.monthlySalaryRange = monthlySalaryRange;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

/************ Validation Messages Start ******/

    public String getEmailErrorString() {
        // A null email counts as valid. An empty one gets the required message, and a non-empty
        // one that StringUtils.isValidEmail rejects gets the invalid message. After validate() the
        // email is never null, so only the last two outcomes remain.
        if (this.email != null && this.email.isEmpty()) {
            validationMap.put("email", false);
            return context.getString(R.string.STR_VALID_EMAIL_REQUIRED);
        } else if (this.email != null && !StringUtils.isValidEmail(this.email)) {
            validationMap.put("email", false);
            return context.getString(R.string.error_invalid_email);
        } else {
            validationMap.put("email", true);
            return null;
        }
    }

    public String getPhoneErrorString() {
        // The format branch reads the isValidMobile flag, not the contents of cell, so a non-empty
        // number fails only after setValidMobileNumber(false).
        if (this.cell != null && this.cell.isEmpty()) {
            validationMap.put("cell", false);
            return context.getString(R.string.STR_MOBILE_NO_IS_REQUIRED);

        } else if (this.cell != null && !isValidMobileNumber()) {
            validationMap.put("cell", false);
            return context.getString(R.string.error_invalid_mobile);

        } else {
            validationMap.put("cell", true);
            return null;
        }
    }

    public String getMessageErrorString() {
        // Only emptiness is checked for the message, so any non-empty text, or null, records true.
        if (this.message != null && this.message.isEmpty()) {
            validationMap.put("message", false);
            return context.getString(R.string.error_field_required);
        }
        validationMap.put("message", true);

        return null;
    }

    public String getNameErrorString() {
        // Only an empty name fails; null or any non-empty text records true under the key "name".
        if (this.name != null && this.name.isEmpty()) {
            validationMap.put("name", false);
            return context.getString(R.string.STR_NAME_REQUIRED);
        } else {
            validationMap.put("name", true);
            return null;
        }

    }

}
