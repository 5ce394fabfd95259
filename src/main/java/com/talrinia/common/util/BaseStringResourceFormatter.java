/*
 * Builds user-facing share, SMS, email and search-summary text by filling localized resource
 * templates with property or ad fields and Configuration.PROPERTY_SHARE_BASE_URL. Most methods
 * come in pairs, one for PropertyInfo and one for AdInfo, passing the same template arguments in
 * the same order. A few methods return their input unchanged. All methods are public instance
 * methods of a non-final class, so subclasses can override any of them.
 */
package com.talrinia.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.ContactPersonInfo;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.ui.AdInfo;

import app.res.ResourceIds;

public class BaseStringResourceFormatter {

    /**
     * value is the format pattern and data its single argument. A null data returns "" without
     * formatting, so a template is never filled with "null".
     */
    public String getSearchingInString(Context context, String data, String value){
        return data ==null ? "" : String.format(value, data);
    }

    /**
     * Appends the formatted link template to the share base URL. A null property formats with an
     * empty ID, leaving only the template's fixed text after the base URL.
     */
    public String getFormattedSharePropertyLink(Context context,PropertyInfo propertyInfo){
        return Configuration.PROPERTY_SHARE_BASE_URL +
                String.format(
                        context.getString(ResourceIds.sharePropertyLink),
                        propertyInfo != null ? propertyInfo.getExternalID() : "");


    }

    public String getFormattedSharePropertyLink(Context context, AdInfo adInfo){
        return Configuration.PROPERTY_SHARE_BASE_URL +
                String.format(
                        context.getString(ResourceIds.sharePropertyLink),
                        adInfo != null ? adInfo.getExternalID() : "");


    }

    public String getFormattedSharePropertyMessage(Context context, String name){
        return String.format(context.getString(ResourceIds.sharePropertyMessage),name);
    }
    /**
     * propertyInfo must not be null. The template receives the base URL first and the external ID
     * second.
     */
    public String getFormattedSMSString(Context context, PropertyInfo propertyInfo, boolean appendRerenceNumber) {
        return String.format(
                context.getResources().getString(ResourceIds.smsShareText),
                Configuration.PROPERTY_SHARE_BASE_URL,
                propertyInfo.getExternalID()
               );
    }

    public String getFormattedSMSString(Context context, AdInfo adInfo, boolean appendRerenceNumber) {
        return String.format(
                context.getResources().getString(ResourceIds.smsShareText),
                Configuration.PROPERTY_SHARE_BASE_URL,
                adInfo.getExternalID()
        );
    }

    /**
     * The template receives the base URL, external ID, name and reference in that order, and the
     * rent or sale template is chosen by purpose. Both propertyInfo and its purpose must be
     * non-null.
     */
    public String getFormattedSMSStringRevision1(Context context, PropertyInfo propertyInfo, boolean appendRerenceNumber, String name) {
        String referenceNo = null;

        // When StringUtils.isNullOrEmptyOrNULL reports the reference number as absent, "ID" plus
        // the external ID is used instead; for example, external ID 42 gives "ID42".
        if (StringUtils.isNullOrEmptyOrNULL(propertyInfo.getReferenceNumber())) {
            referenceNo = "ID" + propertyInfo.getExternalID();
        } else {
            referenceNo = propertyInfo.getReferenceNumber();
        }

        if (propertyInfo.getPurpose().equals(PurposeEnum.to_rent.getSlug())) {
            return String.format(context.getResources().getString(ResourceIds.smsShareTextRent), Configuration.PROPERTY_SHARE_BASE_URL, propertyInfo.getExternalID(), name, referenceNo);
        }

        return String.format(context.getResources().getString(ResourceIds.smsShareTextSale), Configuration.PROPERTY_SHARE_BASE_URL, propertyInfo.getExternalID(), name, referenceNo);
    }

    public String getFormattedSMSStringRevision1(Context context, AdInfo adInfo, boolean appendRerenceNumber, String name) {
        String referenceNo = null;

        // Only null triggers the "ID" fallback here, so an empty reference number is passed to the
        // template as is, unlike in the PropertyInfo version.
        if (adInfo.getReferenceNumeber() == null) {
            referenceNo = "ID" + adInfo.getExternalID();
        } else {
            referenceNo = adInfo.getReferenceNumeber();
        }

        // The purpose id is compared with the rent slug, and any other value, including one that
        // does not match, uses the sale template. getPurposeId() must not be null.
        if (adInfo.getPurposeId().equals(PurposeEnum.to_rent.getSlug())) {
            return String.format(context.getResources().getString(ResourceIds.smsShareTextRent), Configuration.PROPERTY_SHARE_BASE_URL, adInfo.getExternalID(), name, referenceNo);
        }

        return String.format(context.getResources().getString(ResourceIds.smsShareTextSale), Configuration.PROPERTY_SHARE_BASE_URL, adInfo.getExternalID(), name, referenceNo);
    }

    /**
     * Returns "" for a null property. Any exception thrown while formatting, such as a template
     * whose placeholders do not fit the arguments, is logged to Crashlytics and also returns "".
     */
    public String getFormattedEmailString(Context context, PropertyInfo propertyInfo) {

        if (propertyInfo != null) {
            try {
                String detailPageLink = propertyInfo.getLocationBreadCrumb();
                if (detailPageLink == null)
                    detailPageLink = "";
                String body;
                // A non-empty reference number selects the four-argument template (title,
                // breadcrumb, reference, ID); otherwise the three-argument template without the
                // reference is used.
                if (!TextUtils.isEmpty(propertyInfo.getReferenceNumber()))
                    body =
                            String.format(
                                    context.getResources().getString(ResourceIds.emailBodyWithReference),
                                    propertyInfo.getTitle(),
                                    detailPageLink,
                                    propertyInfo.getReferenceNumber(),
                                    propertyInfo.getExternalID());
                else
                    body =
                            String.format(
                                    context.getResources().getString(ResourceIds.emailBody),
                                    propertyInfo.getTitle(),
                                    detailPageLink,
                                    propertyInfo.getExternalID());

                return body;
            } catch (Exception e) {
                Logger.logCrashlyticsException(e);
            }
        }
        return "";
    }

    /**
     * Same flow as the PropertyInfo version, using the ad's reference number, breadcrumb and
     * external ID.
     */
    public String getFormattedEmailString(Context context, AdInfo adInfo) {

        if (adInfo != null) {
            try {
                String detailPageLink = adInfo.getLocationBreadCrumb();
                if (detailPageLink == null)
                    detailPageLink = "";
                String body;
                if (!TextUtils.isEmpty(adInfo.getReferenceNumeber()))
                    body =
                            String.format(
                                    context.getResources().getString(ResourceIds.emailBodyWithReference),
                                    adInfo.getTitle(),
                                    detailPageLink,
                                    adInfo.getReferenceNumeber(),
                                    adInfo.getExternalID());
                else
                    body =
                            String.format(
                                    context.getResources().getString(ResourceIds.emailBody),
                                    adInfo.getTitle(),
                                    detailPageLink,
                                    adInfo.getExternalID());

                return body;
            } catch (Exception e) {
                Logger.logCrashlyticsException(e);
            }
        }
        return "";
    }

    public String getFormattedMortgageAfterNYears(Context context, int noOfYears) {
        // The year count is passed as a String, so the template must use %s. A %d placeholder
        // would throw IllegalFormatConversionException; for example, 5 becomes "5".
        String formatted = String.format(context.getResources().getString(ResourceIds.mortgageAfterYears), noOfYears + "");
        return formatted;
    }

    public String getContactNameText(Context context, String name,boolean isShortedName,int resId) {
        String contactNameText = "";
        // A null or empty name returns "" without reading the resource. Otherwise resId must be a
        // template taking one argument.
        if (StringUtils.isNotEmpty(name)) {
            contactNameText = context.getResources().getString(resId, name);
        }
        return contactNameText;
    }

    /**
     * Returns its input unchanged, as do the two dialog-title methods below.
     */
    public String getTitleString(String title){
        return title;
    }

    public String getContactDetailDialogTitleOne(ContactPersonInfo contactPersonInfo, String name) {
        return name;
    }

    public String getContactDetailDialogTitleTwo(ContactPersonInfo contactPersonInfo, String name) {
        return name;
    }

    public String makeLastSearchString(Context context, String numberOfListingsFound, String purpose, String unitOfArea, String areaToShow, int resId, String propertyType) {
        // When unitOfArea is null or empty, the location name is blanked even if areaToShow is
        // set, but unitOfArea is still passed as the last argument. The template receives
        // propertyType, count, purpose, location name and unit in that order.
        String locationName = TextUtils.isEmpty(unitOfArea)?"":areaToShow;
        return context.getString(resId, propertyType, numberOfListingsFound, purpose, locationName, unitOfArea);
    }
}
