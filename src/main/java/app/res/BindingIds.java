package app.res;

/**
 * Names for the app's data-binding property ids, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class BindingIds {
    public static final int adLatitude = com.talrinia.browselisting.BR.adLatitude;
    public static final int adLongitude = com.talrinia.browselisting.BR.adLongitude;
    public static final int apiStatus = com.talrinia.browselisting.BR.apiStatus;
    public static final int baths = com.talrinia.browselisting.BR.baths;
    public static final int checked = com.talrinia.browselisting.BR.checked;
    public static final int confirmPasswordErrorString = com.talrinia.browselisting.BR.confirmPasswordErrorString;
    public static final int deposit = com.talrinia.browselisting.BR.deposit;
    public static final int detailAvailable = com.talrinia.browselisting.BR.detailAvailable;
    public static final int email = com.talrinia.browselisting.BR.email;
    public static final int emailErrorString = com.talrinia.browselisting.BR.emailErrorString;
    public static final int errorResponse = com.talrinia.browselisting.BR.errorResponse;
    public static final int favourite = com.talrinia.browselisting.BR.favourite;
    public static final int featuresCount = com.talrinia.browselisting.BR.featuresCount;
    public static final int featuresList = com.talrinia.browselisting.BR.featuresList;
    public static final int floorPlans = com.talrinia.browselisting.BR.floorPlans;
    public static final int imagesCount = com.talrinia.browselisting.BR.imagesCount;
    public static final int inDraft = com.talrinia.browselisting.BR.inDraft;
    public static final int location = com.talrinia.browselisting.BR.location;
    public static final int locationTextLang1 = com.talrinia.browselisting.BR.locationTextLang1;
    public static final int locationTextLang2 = com.talrinia.browselisting.BR.locationTextLang2;
    public static final int mobileErrorString = com.talrinia.browselisting.BR.mobileErrorString;
    public static final int name = com.talrinia.browselisting.BR.name;
    public static final int nameErrorString = com.talrinia.browselisting.BR.nameErrorString;
    public static final int neighbourhoodList = com.talrinia.browselisting.BR.neighbourhoodList;
    public static final int password = com.talrinia.browselisting.BR.password;
    public static final int passwordErrorString = com.talrinia.browselisting.BR.passwordErrorString;
    public static final int permitNumber = com.talrinia.browselisting.BR.permitNumber;
    public static final int phoneErrorString = com.talrinia.browselisting.BR.phoneErrorString;
    public static final int phoneNumberErrorString = com.talrinia.browselisting.BR.phoneNumberErrorString;
    public static final int price = com.talrinia.browselisting.BR.price;
    public static final int purposeId = com.talrinia.browselisting.BR.purposeId;
    public static final int role = com.talrinia.browselisting.BR.role;
    public static final int roleErrorString = com.talrinia.browselisting.BR.roleErrorString;
    public static final int selectedCity = com.talrinia.browselisting.BR.selectedCity;
    public static final int text = com.talrinia.browselisting.BR.text;
    public static final int value = com.talrinia.browselisting.BR.value;
    public static final int videoUrl = com.talrinia.browselisting.BR.videoUrl;
}
