/*
 * Holds a user's currency, area and push-notification preferences as plain strings, each starting
 * from the matching Configuration default until a setter replaces it.
 */
package com.talrinia.common.model.useraccounts;

import com.talrinia.common.util.Configuration;

public class Settings
{
    /**
     * Defaults apply per instance, so a new Settings is usable without any setter calls.
     */
    private String currency = Configuration.DEFAULT_CURRENCY_CODE;
    private String area = Configuration.DEFAULT_AREA_CODE;
    private String pushNotification = Configuration.DEFAULT_PUSH_NOTIFICATION;

    public String getCurrency()
    {
        return currency;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public String getArea()
    {
        return area;
    }

    public void setArea(String area)
    {
        this.area = area;
    }

    public String getPushNotification()
    {
        return pushNotification;
    }

    public void setPushNotification(String pushNotification)
    {
        this.pushNotification = pushNotification;
    }
}
