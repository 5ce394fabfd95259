/*
 * Holds the email typed into an alert dialog and checks it, keeping the result in an isValidEmail
 * flag that both validateEmail and the bindable getErrorEmail write. validateEmail turns a missing
 * value into an empty string, computes validity, then notifies data binding. Data binding then
 * re-reads getErrorEmail and shows the matching error text.
 */
package com.talrinia.browselisting.listing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.util.StringUtils;

public class EmailAlertDialogViewModelBase extends BaseViewModel {
    ObservableField email = new ObservableField();
    private boolean isValidEmail = false;

    public EmailAlertDialogViewModelBase(@NonNull Application application) {
        super(application);
    }

    @Bindable
    public ObservableField getEmail() {
        return email;
    }

    public void setEmail(ObservableField email) {
        this.email = email;
    }

    @Bindable
    public String getErrorEmail() {
        // An empty string yields the required-email message, and a non-empty string that
        // StringUtils rejects yields the invalid-email message. An accepted string clears the
        // error by returning null.
        if (email != null && email.get() != null && ((String) email.get()).isEmpty()) {
            isValidEmail = false;
            return StringUtils.getStringFromId(getApplication(), R.string.STR_VALID_EMAIL_REQUIRED);
        } else if (email.get() != null && !StringUtils.isValidEmail((CharSequence) email.get())) {
            isValidEmail = false;
            return StringUtils.getStringFromId(getApplication(), R.string.error_invalid_email);
        } else {
            isValidEmail = true;
            return null;
        }
    }

    public void validateEmail() {
        if (email.get() != null && !((String) email.get()).isEmpty()) {
            isValidEmail = StringUtils.isValidEmail((CharSequence) email.get());
        } else {
            // Storing an empty string instead of leaving null makes the re-read of getErrorEmail
            // pick the required-email message.
            email.set("");
            isValidEmail = false;
        }
        notifyPropertyChanged(BR.errorEmail);
    }

    public boolean isValidEmail() {
        return isValidEmail;
    }
}
