/*
 * Holds a user's account data (id, type, settings, profile and password) and validates the
 * editable profile fields for data binding, recording each result in the inherited validationMap.
 * A null field passes. validate() turns nulls inside the profile into empty strings and signals
 * each error-string binding id so the getters re-evaluate. The phone and password checks are gated
 * by boolean resources, and the password check is skipped for the FB_USER type. The currency, area
 * and push-notification accessors read and write through the nested Settings.
 */
package com.talrinia.common.model.useraccounts;

import android.content.Context;
import android.text.TextUtils;

import com.talrinia.common.enums.UserType;
import com.talrinia.common.model.BaseValidationModel;

import app.res.BindingIds;
import app.res.BooleanIds;
import app.res.ResourceIds;

public class UserDataInfo extends BaseValidationModel
{
    public static final String KEY = "UserDataInfo";

    public static final String AUTH_KEY = "authKey";

    public static final String USER_ID = "user-id";
    public String oldPassword;
    /**
     * Needed by validate() and by the error getters; the no-argument constructor leaves it null
     * until setAppContext is called.
     */
    private Context appContext;
    private int id;
    private String userType;
    private Settings settings;
    private Profile profile;
    private String password;
    private boolean isLogin;
    /**
     * Tri-state flags: -1 means unchecked, 0 invalid, 1 valid. The isValid accessors reject only
     * 0, so an unchecked field passes.
     */
    private int isValidPhone = -1;
    private int isValidMobile = -1;


    @Override
    public void validate()
    {
        super.validate();
        validateNameErrorString();
        validateMobileErrorString();
        // Phone validation runs only when the validatePhone resource flag is true.
        if (appContext.getResources().getBoolean(BooleanIds.validatePhone))
            validatePhoneErrorString();
        validatePasswordErrorString();
    }

    public UserDataInfo(Context context)
    {
        this.appContext = context;
    }

    public UserDataInfo()
    {
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getUserType()
    {
        return userType;
    }

    public void setUserType(String userType)
    {
        this.userType = userType;
    }

    public void setAppContext(Context appContext)
    {
        this.appContext = appContext;
    }

    public Settings getSettings()
    {
        return settings;
    }

    public boolean isValidMobile()
    {
        return isValidMobile != 0;
    }

    public void setValidMobile(boolean validMobile)
    {
        if (validMobile)
        {
            isValidMobile = 1;
        }
        else
        {
            isValidMobile = 0;
        }
    }

    public void setSettings(Settings settings)
    {
        this.settings = settings;
    }

    public boolean isValidName()
    {
        boolean isValid = true;
        // Same rule and key as getNameErrorString but without resolving a message, so it does not
        // touch appContext.
        if (profile != null && profile.getName() != null && profile.getName().isEmpty())
        {
            isValid = false;
            validationMap.put("name",false);
        }
        else
        {
            validationMap.put("name",true);
        }

        return isValid;
    }

    public String getNameErrorString()
    {
        String nameErrorString = null;
        if (profile != null && profile.getName() != null && profile.getName().isEmpty())
        {
            nameErrorString = appContext.getString(ResourceIds.fieldRequiredError);
            validationMap.put("name",false);

        }
        else
        {
            nameErrorString = null;
            validationMap.put("name",true);

        }
        return nameErrorString;
    }

    private void validateNameErrorString()
    {
        // When profile is null nothing is set, and the name getter stays valid.
        if (profile != null && profile.getName() == null)
        {
            profile.setName("");
        }
        notifyPropertyChanged(BindingIds.nameErrorString);
    }

    public String getMobileErrorString()
    {
        String errorString = null;
        // Mobile is required: empty fails, and a non-empty value fails only after
        // setValidMobile(false). A missing profile, phone-number holder or mobile passes.
        if (profile != null && profile.getPhoneNumber() != null && profile.getPhoneNumber().getMobile() != null && profile.getPhoneNumber().getMobile().isEmpty())
        {
            errorString = appContext.getString(ResourceIds.mobileRequiredError);
            validationMap.put("mobile",false);

        }
        else if (profile != null && profile.getPhoneNumber() != null && profile.getPhoneNumber().getMobile() != null && !isValidMobile())
        {
            errorString = appContext.getString(ResourceIds.invalidMobileError);
            validationMap.put("mobile",false);

        }
        else
        {
            validationMap.put("mobile",true);
            errorString = null;
        }
        return errorString;
    }

    private void validateMobileErrorString()
    {
        if (profile != null && profile.getPhoneNumber() != null && profile.getPhoneNumber().getMobile() == null)
        {
            profile.getPhoneNumber().setMobile("");
        }
        notifyPropertyChanged(BindingIds.mobileErrorString);
    }

    public String getPhoneErrorString()
    {
        String errorString = null;
        // Phone is optional: an empty value returns an empty string and marks the key valid, so no
        // message shows and the field still passes.
        if (profile != null && profile.getPhoneNumber() != null && profile.getPhoneNumber().getPhone() != null &&
                profile.getPhoneNumber().getPhone().isEmpty())
        {
            errorString = "";
            validationMap.put("phone",true);

        }
        else if (profile != null && profile.getPhoneNumber() != null && profile.getPhoneNumber().getPhone() != null && !isValidPhone())
        {
            errorString = appContext.getString(ResourceIds.invalidPhoneError);
            validationMap.put("phone",false);

        }
        else
        {
            validationMap.put("phone",true);
            errorString = null;
        }
        return errorString;
    }

    private void validatePhoneErrorString()
    {
        if (profile != null && profile.getPhoneNumber() != null && profile.getPhoneNumber().getPhone() == null)
        {
            profile.getPhoneNumber().setPhone("");
        }
        notifyPropertyChanged(BindingIds.phoneErrorString);
    }

    public String getPasswordErrorString()
    {
        String errorString = null;
        if (password != null && password.isEmpty())
        {
            errorString = appContext.getString(ResourceIds.fieldRequiredError);
            validationMap.put("password",false);

        }
        else
        {
            validationMap.put("password",true);
            errorString = null;
        }
        return errorString;
    }

    private void validatePasswordErrorString()
    {
        // Gated by both the resource flag and the user type. For FB_USER the password is not
        // forced to empty, so a null password keeps passing; the isEmpty check keeps equals off a
        // null userType.
        if (appContext.getResources().getBoolean(BooleanIds.validatePassword))
        {
            if (!TextUtils.isEmpty(getUserType()) && userType.equals(UserType.FB_USER.getValue()))
                return;

            if (password == null)
            {
                setPassword("");
            }
            notifyPropertyChanged(BindingIds.passwordErrorString);
        }
    }

    public String getArea()
    {
        // Falls back to an empty string only when no settings object is attached.
        if (settings != null)
            return settings.getArea();
        else
            return "";
    }

    public void setArea(String area)
    {
        // Writes through to settings, which must already be set; setCurrency and
        // setPushNotification have the same precondition.
        settings.setArea(area);
    }

    public String getCurrency()
    {
        if (settings != null && settings.getCurrency() != null)
            return settings.getCurrency();
        else
            return "";
    }

    public void setCurrency(String currency)
    {
        settings.setCurrency(currency);
    }

    public void setPushNotification(String pushNotification)
    {
        settings.setPushNotification(pushNotification);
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

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
        // Notifies the password binding so a change made from code updates the bound view.
        notifyPropertyChanged(BindingIds.password);
    }

    public boolean isLogin()
    {
        return isLogin;
    }

    public void setIsLogin(boolean login)
    {
        isLogin = login;
    }

    public Profile getProfile()
    {
        return profile;
    }

    public void setProfile(Profile profile)
    {
        this.profile = profile;
    }

    public Boolean isPackageUser()
    {
        // profile must be set. The profile's own flag wins; otherwise only the first role is
        // compared with the package-user role name, so a matching role later in the list does not
        // count.
        if (profile.isPackageUser())
            return true;
        else if (profile.getRoles() != null && !profile.getRoles().isEmpty())
        {
            return profile.getRoles().get(0).equals("profolio-package-user");
        }
        else
        {
            return false;
        }

    }
}
