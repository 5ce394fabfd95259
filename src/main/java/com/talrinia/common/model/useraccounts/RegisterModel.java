/*
 * Holds the registration form's fields and produces a localized error message for each field for
 * data binding, recording each field's pass or fail result in the inherited validationMap. A null
 * field counts as untouched and yields no error. validate() runs the base check, then replaces the
 * null text fields it checks with empty strings and signals each matching error-string binding id,
 * so the getters re-run and report required-field errors. Role is checked the same way, but only
 * when the validateRole resource flag is set. The form's values, without the Context, can be
 * passed as a Parcelable.
 */
package com.talrinia.common.model.useraccounts;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talrinia.common.model.BaseValidationModel;
import com.talrinia.common.model.UserRoles;
import com.talrinia.common.util.StringUtils;

import app.res.BindingIds;
import app.res.BooleanIds;
import app.res.ResourceIds;

public class RegisterModel extends BaseValidationModel implements Parcelable
{

    private String firstName;
    /**
     * A null role means none has been chosen; getRoleErrorString treats that as valid.
     */
    private UserRoles role = null;

    private String lastName;

    private String email;

    private String password;

    private String confirmPassword;

    private String phoneNumber;

    /**
     * Used to resolve error messages and the boolean resource flag; it is not written to the
     * parcel.
     */
    private Context context;

    /**
     * Tri-state phone flag: -1 means not yet checked, 0 invalid, 1 valid. isValidPhone() only
     * rejects 0, so the initial -1 counts as valid.
     */
    private int isValidPhone = -1;

    public static final String KEY = "registerModel";

    public RegisterModel(Context context)
    {
        this.context = context;
    }

    @Override
    public void validate()
    {
        super.validate();
        validateFirstNameErrorString();
        validateEmailErrorString();
        validatePasswordErrorString();
        validateConfirmPasswordErrorString();
        validatePhoneNumberErrorString();
        // Runs last, and only when the validateRole resource flag is true.
        validateRoleErrorString();
    }

    public String getFirstName()
    {
        return firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getPassword()
    {
        return password;
    }


    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getConfirmPassword()
    {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword)
    {
        this.confirmPassword = confirmPassword;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public boolean isValidPhone()
    {
        return isValidPhone != 0;
    }

    public void setValidPhone(boolean validPhone)
    {
        if (validPhone)
        {
            isValidPhone = 1;
        }
        else
        {
            isValidPhone = 0;
        }
    }

    public String getRoleErrorString()
    {
        String errorString = null;
        // Only a role whose id is 0 fails and a null role passes, so validateRoleErrorString
        // replaces null with a new UserRoles before notifying, letting this id check run on it.
        if (role != null && role.getUserRoleId() == 0)
        {
            errorString = context.getString(ResourceIds.selectRoleError);
            validationMap.put("role",false);
        }
        else
        {
            errorString = null;
            validationMap.put("role",true);
        }
        return errorString;
    }

    private void validateRoleErrorString()
    {
        // When this resource flag is false, the role error is neither forced nor refreshed.
        if (context.getResources().getBoolean(BooleanIds.validateRole))
        {
            if (role == null)
            {
                setRole(new UserRoles());
            }
            notifyPropertyChanged(BindingIds.roleErrorString);
        }
    }

    public UserRoles getRole()
    {
        return role;
    }

    public void setRole(UserRoles role)

    {

        this.role = role;
        // Notifies the role binding so views reflect a role set from code, including the one
        // validate() installs.
        notifyPropertyChanged(BindingIds.role);
    }

    public String getPhoneNumberErrorString()
    {
        String errorString = null;
        // Empty gives the required error; a non-empty number fails only after setValidPhone(false)
        // has been called.
        if (phoneNumber != null && phoneNumber.isEmpty())
        {
            errorString = context.getString(ResourceIds.phoneRequiredError);
            validationMap.put("phoneNumber",false);
        }
        else if (phoneNumber != null && !isValidPhone())
        {
            errorString = context.getString(ResourceIds.invalidPhoneError);
            validationMap.put("phoneNumber",false);
        }
        else
        {
            errorString = null;
            validationMap.put("phoneNumber",true);

        }
        return errorString;
    }

    private void validatePhoneNumberErrorString()
    {
        // Turning null into empty makes the getter report the required error once the binding
        // re-reads it.
        if (phoneNumber == null)
        {
            setPhoneNumber("");
        }
        notifyPropertyChanged(BindingIds.phoneNumberErrorString);
    }

    public String getConfirmPasswordErrorString()
    {
        String errorString = null;

        // An empty confirmation reports the mismatch message, not a required message. Example:
        // password "abc" with confirmation "abd" gives mismatch, while a null confirmation passes
        // whatever the password is.
        if (confirmPassword != null && confirmPassword.isEmpty())
        {
            errorString = context.getString(ResourceIds.passwordMismatchError);
            validationMap.put("confirmPassword",false);
        }
        else if (confirmPassword != null && password != null && !confirmPassword.equals(password))
        {
            errorString = context.getString(ResourceIds.passwordMismatchError);
            validationMap.put("confirmPassword",false);
        }
        else
        {
            errorString = null;
            validationMap.put("confirmPassword",true);
        }

        return errorString;
    }

    private void validateConfirmPasswordErrorString()
    {
        if (confirmPassword == null)
        {
            setConfirmPassword("");
        }
        notifyPropertyChanged(BindingIds.confirmPasswordErrorString);
    }

    public String getPasswordErrorString()
    {
        String errorString = null;

        // The first matching check wins: empty gives required, then fewer than 3 characters gives
        // too short ("ab" fails, "abc" does not), then a differing confirmation gives mismatch. A
        // null password passes.
        if (password != null && password.isEmpty())
        {
            errorString = context.getString(ResourceIds.passwordRequiredError);
            validationMap.put("password",false);
        }
        else if (password != null && password.length() < 3)
        {
            errorString = context.getString(ResourceIds.passwordTooShortError);
            validationMap.put("password",false);
        }
        else if (password != null && confirmPassword != null && !password.equals(confirmPassword))
        {
            errorString = context.getString(ResourceIds.passwordMismatchError);
            validationMap.put("password",false);
        }
        else
        {
            errorString = null;
            validationMap.put("password",true);
        }

        return errorString;
    }

    private void validatePasswordErrorString()
    {
        if (password == null)
        {
            setPassword("");
        }
        notifyPropertyChanged(BindingIds.passwordErrorString);
    }

    public String getEmailErrorString()
    {
        String errorString = null;
        // Empty gives the required message; otherwise StringUtils.isValidEmail decides between the
        // invalid message and a pass.
        if (email != null && email.isEmpty())
        {
            errorString = context.getString(ResourceIds.emailRequiredError);
            validationMap.put("email",false);
        }
        else if (email != null && !StringUtils.isValidEmail(email))
        {
            errorString = context.getString(ResourceIds.invalidEmailError);
            validationMap.put("email",false);
        }
        else
        {
            errorString = null;
            validationMap.put("email",true);
        }
        return errorString;
    }

    private void validateEmailErrorString()
    {
        if (email == null)
        {
            setEmail("");
        }
        notifyPropertyChanged(BindingIds.emailErrorString);
    }

    public String getFirstNameErrorString()
    {
        String errorString = null;
        // Trims before testing, so a name of only spaces fails, whereas the email and password
        // checks do not trim.
        if (firstName != null && firstName.trim().isEmpty())
        {
            errorString = context.getString(ResourceIds.nameRequiredError);
            validationMap.put("name",false);
        }
        else
        {
            errorString = null;
            validationMap.put("name",true);
        }
        return errorString;
    }

    private void validateFirstNameErrorString()
    {
        if (firstName == null)
        {
            setFirstName("");
        }
        notifyPropertyChanged(BindingIds.nameErrorString);
    }

    public String getLastName()
    {
        // TextUtils.isEmpty covers both null and empty, so callers always get a non-null string.
        if (TextUtils.isEmpty(lastName))
            return "";

        return lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public String getLastNameErrorString()
    {
        String errorString = null;
        // Uses the key l_name and the same name-required message as the first name.
        if (lastName != null && lastName.trim().isEmpty())
        {
            errorString = context.getString(ResourceIds.nameRequiredError);
            validationMap.put("l_name",false);
        }
        else {
            errorString = null;
            validationMap.put("l_name",true);
        }
        return errorString;
    }

    private void validateLastNameErrorString()
    {
        if (lastName == null)
        {
            setLastName("");
        }
        notifyPropertyChanged(BindingIds.nameErrorString);
    }

    public String getFullName()
    {
        // With no last name this yields the first name plus a trailing space, for example "Ann ".
        return getFirstName() + " " + getLastName();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order must match the read order in the Parcel constructor. Context and
        // isValidPhone are not written, so after unparcelling the context is null and the flag is
        // back to -1.
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeString(this.password);
        dest.writeString(this.confirmPassword);
        dest.writeString(this.phoneNumber);
        // writeValue records the value's type, so a null role also round-trips.
        dest.writeValue(this.role);
    }

    protected RegisterModel(Parcel in)
    {
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.password = in.readString();
        this.confirmPassword = in.readString();
        this.phoneNumber = in.readString();
        // The UserRoles class loader is passed so readValue can resolve the role's class.
        this.role = (UserRoles) in.readValue(UserRoles.class.getClassLoader());
    }

    /**
     * Creator required by the Parcelable contract; it rebuilds instances through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<RegisterModel> CREATOR = new Parcelable.Creator<RegisterModel>()
    {
        @Override
        public RegisterModel createFromParcel(Parcel source)
        {
            return new RegisterModel(source);
        }

        @Override
        public RegisterModel[] newArray(int size)
        {
            return new RegisterModel[size];
        }
    };
}
