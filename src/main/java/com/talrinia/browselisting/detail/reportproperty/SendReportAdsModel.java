/*
 * Holds the report-listing form fields and validates them for data binding. validate() turns null
 * name, email and issue into empty strings and notifies the matching error properties. Their
 * getters compute the error message and record a pass or fail flag per field in the inherited
 * validationMap. A field that is still null counts as valid, so validate() must run before the map
 * reflects an untouched form.
 */
package com.talrinia.browselisting.detail.reportproperty;

import android.content.Context;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.ConfigurationBL;
import com.talrinia.browselisting.R;
import com.talrinia.common.model.BaseValidationModel;
import com.talrinia.common.util.StringUtils;

public class SendReportAdsModel extends BaseValidationModel {
    private final Context appContext;
    public String description;
    public String email;
    public String issue;
    public String name;

    public SendReportAdsModel(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Turning null into "" makes the email getter report the required-email error instead of
     * passing.
     */
    private void validateEmailErrorString() {
        if (this.email == null) {
            setEmail("");
        }
        notifyPropertyChanged(BR.emailErrorString);
    }

    private void validateIssueErrorString() {
        if (this.issue == null) {
            setIssue("");
        }
        notifyPropertyChanged(BR.issueErrorString);
    }

    private void validateNameErrorString() {
        if (this.name == null) {
            setName("");
        }
        notifyPropertyChanged(BR.nameErrorString);
    }

    public String getDescription() {
        return this.description;
    }

    public String getEmail() {
        return this.email;
    }

    /**
     * Whitespace-only input gives the required message, a non-empty malformed value gives the
     * invalid-email message, and null or a valid address passes.
     */
    public String getEmailErrorString() {
        String email = this.email;
        if (email != null && email.trim().isEmpty()) {
            this.validationMap.put("email", Boolean.FALSE);
            return this.appContext.getString(R.string.STR_VALID_EMAIL_REQUIRED);
        } else if (this.email != null && !StringUtils.isValidEmail(this.email)) {
            this.validationMap.put("email", Boolean.FALSE);
            return this.appContext.getString(R.string.error_invalid_email);
        } else {
            this.validationMap.put("email", Boolean.TRUE);
            return null;
        }
    }

    /**
     * Maps the displayed label back to its key by comparing it with each configured reason's
     * localized description; returns "" when no label matches, and issue must not be null.
     */
    public String getIssue(Context context) {
        for (int i = 0; i < ConfigurationBL.getReportIssueList.size(); i++) {
            if (this.issue.equals(ConfigurationBL.getReportIssueList.get(i).getDescription(context))) {
                return ConfigurationBL.getReportIssueList.get(i).getKey();
            }
        }
        return "";
    }

    /**
     * Empty input or "select_option" fails with the select-problem message; null or any other
     * value, such as "other", passes.
     */
    public String getIssueErrorString() {
        String issue = this.issue;
        if (issue != null && issue.isEmpty()) {
            this.validationMap.put("issue", Boolean.FALSE);
            return this.appContext.getString(R.string.STR_VALID_SELECT_PROBELEM);
        } else if (this.issue == null || !this.issue.equals(ReportIssueTypeEnum.SELECT_OPTION.getKey())) {
            this.validationMap.put("issue", Boolean.TRUE);
            return null;
        } else {
            this.validationMap.put("issue", Boolean.FALSE);
            return this.appContext.getString(R.string.STR_VALID_SELECT_PROBELEM);
        }
    }

    public String getName() {
        return this.name;
    }

    /**
     * Only a blank name fails; null passes until validate() replaces it with an empty string.
     */
    public String getNameErrorString() {
        String name = this.name;
        if (name != null && name.trim().isEmpty()) {
            this.validationMap.put("name", Boolean.FALSE);
            return this.appContext.getString(R.string.STR_NAME_REQUIRED);
        }
        this.validationMap.put("name", Boolean.TRUE);
        return null;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void validate() {
        // The parent's validation runs first, then name, email and issue are checked in that
        // order.
        super.validate();
        validateNameErrorString();
        validateEmailErrorString();
        validateIssueErrorString();
    }
}
