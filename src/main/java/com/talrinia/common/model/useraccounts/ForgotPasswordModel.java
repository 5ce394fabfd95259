/*
 * Backs one email field and its error text for a data-bound form. validate() turns a never-set
 * email into an empty string and then notifies the error property. The bound view then calls
 * getEmailErrorString, which picks the message and records the result in the inherited
 * validationMap.
 */
package com.talrinia.common.model.useraccounts;

import android.content.Context;

import com.talrinia.common.model.BaseValidationModel;
import com.talrinia.common.util.StringUtils;

import app.res.BindingIds;
import app.res.ResourceIds;

public class ForgotPasswordModel extends BaseValidationModel {

    private Context appContext;
    private String email;

    public ForgotPasswordModel(Context context) {
        this.appContext = context;
    }

    private void validateEmailErrorString() {
        if(email == null) {
            setEmail("");
        }
        notifyPropertyChanged(BindingIds.emailErrorString);
    }


    public String getEmail() {
        return email;
    }

    /**
     * Returns the error string or null, and records the outcome under "email" as a side effect. A
     * null email counts as valid, so an untouched field passes until validate() has set it to "".
     */
    public String getEmailErrorString() {

        if(email != null && email.isEmpty()) {
            validationMap.put("email", false);
            return appContext.getString(ResourceIds.emailRequiredError);
        } else if(email != null && !StringUtils.isValidEmail(email)) {
            validationMap.put("email", false);
            return appContext.getString(ResourceIds.invalidEmailError);
        }

        validationMap.put("email", true);
        return null;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BindingIds.email);
    }

    @Override
    public void validate() {
        super.validate();
        validateEmailErrorString();
    }

}
