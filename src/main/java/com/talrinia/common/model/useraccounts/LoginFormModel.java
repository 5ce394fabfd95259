/*
 * Backs an email field and a password field for a data-bound form. validate() first turns any
 * never-set field into an empty string, then notifies each error property. The bound views then
 * call the error getters, which pick the message and record each result in the inherited
 * validationMap.
 */
package com.talrinia.common.model.useraccounts;

import android.content.Context;

import com.talrinia.common.model.BaseValidationModel;
import com.talrinia.common.util.StringUtils;

import app.res.BindingIds;
import app.res.ResourceIds;

public class LoginFormModel extends BaseValidationModel {

	private Context appContext;
	/**
	 * These fields are public, so assigning them directly skips the change notification that
	 * setEmail and setPassword send.
	 */
	public String email;
	public String password;

	public LoginFormModel(Context context) {
		this.appContext = context;
	}



	private void validateEmailErrorString() {

		if(email == null) {
			setEmail("");
		}
		notifyPropertyChanged(BindingIds.emailErrorString);
	}

	private void validatePasswordErrorString() {

		if(password == null) {
			setPassword("");
		}
		notifyPropertyChanged(BindingIds.passwordErrorString);
	}

	public String getEmail() {
		return email;
	}

	/**
	 * Has the same null rule as the password check: a null email is recorded as valid, so only
	 * validate() turns an untouched field into a "required" error.
	 */
	public String getEmailErrorString() {

		if(email != null && email.isEmpty()) {
			validationMap.put("email", false);
			return appContext.getString(ResourceIds.emailRequiredError);
		} else if(email != null && !StringUtils.isValidEmail(email)) {
			validationMap.put("email", false);
			return appContext.getString(ResourceIds.loginInvalidEmailError);
		}

		validationMap.put("email", true);
		return null;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * Only emptiness is checked, so any non-empty password is recorded as valid, and a null
	 * password also passes.
	 */
	public String getPasswordErrorString() {

		if(password != null && password.isEmpty()) {
			validationMap.put("password", false);
			return appContext.getString(ResourceIds.passwordRequiredError);
		}

		validationMap.put("password", true);
		return null;
	}

	public void setEmail(String email) {
		this.email = email;
		notifyPropertyChanged(BindingIds.email);
	}

	public void setPassword(String password) {
		this.password = password;
		notifyPropertyChanged(BindingIds.password);
	}



	@Override
	public void validate() {
		super.validate();
		validateEmailErrorString();
		validatePasswordErrorString();
	}


}
