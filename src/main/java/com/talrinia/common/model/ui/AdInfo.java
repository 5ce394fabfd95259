/*
 * Models one property listing: field names and SerializedName annotations give its Gson JSON
 * shape, readFromParcel and writeToParcel carry it across Android Parcel boundaries, and setters
 * that call notifyPropertyChanged with BindingIds keep data-bound observers current. Most members
 * are plain accessors; the rest derive display text from shared state such as the locations and
 * category arrays, purposeId, price and the image list, often using a Context for localized
 * resources. Both parcel methods must handle the same fields in the same order after the Queueable
 * base state. Equality rests on propertyId alone, and copy, clone and deepCopy copy to different
 * depths.
 */
package com.talrinia.common.model.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talrinia.common.UserManager;
import com.talrinia.common.enums.ApiStatusEnum;
import com.talrinia.common.enums.ImageDeletedStatusEnum;
import com.talrinia.common.enums.ImageLoadingPriortiesEnum;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.MyAdLoadingActionEnum;
import com.talrinia.common.enums.PropertyPackageEnum;
import com.talrinia.common.enums.PropertyTypeEnum;
import com.talrinia.common.enums.PropertyViewedStatusEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.enums.ResidenceTypeEnum;
import com.talrinia.common.helpers.PropertyStatusBaseHelper;
import com.talrinia.common.model.AdditionalRoom;
import com.talrinia.common.model.Agency;
import com.talrinia.common.model.Amenities;
import com.talrinia.common.model.AreaAndBuildingGuides;
import com.talrinia.common.model.Category;
import com.talrinia.common.model.CoverPhoto;
import com.talrinia.common.model.CoverVideo;
import com.talrinia.common.model.Features;
import com.talrinia.common.model.FeaturesGroup;
import com.talrinia.common.model.FloorPlan;
import com.talrinia.common.model.FloorPlans;
import com.talrinia.common.model.Geography;
import com.talrinia.common.model.Image;
import com.talrinia.common.model.Instalments;
import com.talrinia.common.model.KeyValueModel;
import com.talrinia.common.model.Location;
import com.talrinia.common.model.LocationBreadCrumb;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PhoneNumber;
import com.talrinia.common.model.PropertyVerification;
import com.talrinia.common.model.Queueable;
import com.talrinia.common.model.VideoModel;
import com.talrinia.common.model.VirtualTourModel;
import com.talrinia.common.model.api6.AdAttributes;
import com.talrinia.common.model.api6.AdProduct;
import com.talrinia.common.model.api6.Agent;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.Images;
import com.talrinia.common.model.api6.ListingContactResponseModel;
import com.talrinia.common.model.api6.NearbyLocalities;
import com.talrinia.common.model.api6.PropertyStats;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.model.api6.ProxyNumber;
import com.talrinia.common.model.api6.PurposeInfo;
import com.talrinia.common.model.api6.Quality;
import com.talrinia.common.model.api8.StoryStats;
import com.talrinia.common.model.detailSearch.PropertyExtraFields;
import com.talrinia.common.model.detailSearch.buildingDetail.BuildingDetailResponse;
import com.talrinia.common.model.detailSearch.matchedProperty.MatchedPropertyResponse;
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendResponse;
import com.talrinia.common.model.detailSearch.quarterly.QuarterlyPriceTrendResponse;
import com.talrinia.common.model.detailSearch.transactionDetail.TransactionDetailResponse;
import com.talrinia.common.model.legion.PerformanceGraphModel;
import com.talrinia.common.model.legion.PlotFinderModelItem;
import com.talrinia.common.model.story.StoryInfo;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.BaseStringResourceFormatter;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.ConversionUtils;
import com.talrinia.common.util.DateUtils;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;
import app.res.BindingIds;
import app.res.BooleanIds;
import app.res.DrawableRes;
import app.res.ResourceIds;

/**
 * Extends Queueable, so each listing also carries an API name, an API status and a response
 * message, which setQueueStatus writes in one call. Cloneable is paired with the Gson-based clone
 * further down rather than with Object.clone.
 */
public class AdInfo extends Queueable implements Cloneable {
    /**
     * Key strings exposed for callers; no member of this class reads them itself.
     */
    public static final String KEY = "AdInfo";
    public static final String LIST_KEY = "adInfoList";
    public static final String PROPERTY_ID = "ad_id";
    public static final String TAG = "AdInfo";
    /**
     * Parcelable factory: createFromParcel goes through the protected constructor, which hands the
     * whole parcel to readFromParcel, so any change to the parcel format only needs the two parcel
     * methods kept in step. newArray just allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<AdInfo> CREATOR = new Parcelable.Creator<AdInfo>() {
        @Override
        public AdInfo createFromParcel(Parcel in) {
            return new AdInfo(in);
        }

        @Override
        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };
    /**
     * Kept as text rather than a boolean; isActiveProperty does the interpretation.
     */
    private String active;
    private String adEditedDate;
    protected int adFeaturesCount;
    private int adImpressionsCount;
    /**
     * Maps a type key to a string value. getAdLastUpdated(type) returns "" for a missing key or a
     * null map. In the parcel it travels as a presence byte, then a size, then a key string and a
     * value string per entry.
     */
    private HashMap<String, String> adLastUpdated;
    private double adLatitude;
    private int adLeadsCount;
    private double adLocationId;
    private double adLongitude;
    private AdProduct adProduct;
    private PropertyTypeInfo adTypeInfo;
    private int adViewsCount;
    /**
     * Read from the JSON key show_on_web. getAdVisibilityDrawable treats exactly 1 as visible, so
     * 0 or any other number selects the hidden drawable.
     */
    @SerializedName("show_on_web")
    private int adVisibility;
    @SerializedName("additional_details")
    private AdditionalDetails additionDetails;
    private ArrayList<AdditionalRoom> additionalRooms;
    @SerializedName("address")
    private String address;
    private int advanceAmount;
    private Agency agency;
    String agencyId;
    private AgencyUser agencyUsersListData;
    private Agent agent;
    private boolean anyDebt;
    private boolean anyRestriction;
    /**
     * Nullable boxed value. getArea turns null into 0.0, while getAreaActual and isContainArea
     * test for null themselves. The parcel writes a presence byte before it, so null survives a
     * round trip.
     */
    private Double area;
    private Double areaCovered;
    /**
     * When this equals "area_covered", getAreaActual reports areaCovered and isContainArea checks
     * areaCovered first; any other value, including null, means area is used.
     */
    private String areaPreferred;
    String areaUnit;
    private AreaUnitInfo areaUnitInfo;
    private String authorizationCode;
    private double baseArea;
    private String baths;
    private int bathsCount;
    private String beds;
    private int bedsCount;
    @SerializedName("booked")
    private boolean booked;
    private String bookingRedirectionUrl;
    public BuildingDetailResponse buildingDetailResponse;
    @SerializedName("canBeActivated")
    private boolean canBeActivated;
    private Category[] category;
    private String completionStatus;
    private String contactName;
    private String contactPerson;
    /**
     * Kept for the deprecated accessors and the parcel format only; the getConvertedArea overloads
     * that take unit arguments compute a value from area on each call instead of reading this
     * field.
     */
    @Deprecated
    private Double convertedArea;
    private CoverPhoto coverPhoto;
    private CoverVideo coverVideo;
    private String createdAt;
    long creationDateLocal;
    String currencyUnit;
    String date;
    private String dateUpdate;
    private String dealOfWeekId;
    private String deletionReason;
    private String deposit;
    private String description;
    private String descriptionLang1;
    private String descriptionLang2;
    @SerializedName("description_translation_enabled")
    private boolean descriptionTranslationEnable;
    private String devalueFactor;
    private DispositionModel dispositionModel;
    private String email;
    private String expiryDate;
    private int expiryDays;
    private String externalID;
    private boolean favourite;
    /**
     * Plain string features, held apart from featuresList and propertyFeaturesGroup; the parcel
     * carries all three independently.
     */
    private String[] features;
    private String featuresCount;
    public String floorPlanId;
    private FloorPlans[] floorPlans;
    private String furnishingStatus;
    private Geography geography;
    private PerformanceGraphModel graphModel;
    @SerializedName("health")
    ListingHealthModel health;
    private boolean hidePrice;
    int id;
    /**
     * Count held as text and set on its own; getImageCount counts the image list instead, so the
     * two can disagree.
     */
    private String imagesCount;
    public Instalments instalments;
    private boolean isDealOfTheWeek;
    private boolean isFurnished;
    private boolean isInDraft;
    private boolean isInstallmentPlan;
    private boolean isLocationEditable;
    private boolean isPossessionAvailable;
    private boolean isShowAlert;
    private boolean isVerified;
    private int itemType;
    String jobId;
    private KeyWordModel keyWordModel;
    private String lamExpiryDate;
    private String lastRefreshTime;
    private String lastUpdated;
    private long lastViewedTime;
    private FloorPlan linkedFloorPlan;
    private LocationInfo location;
    /**
     * When this list is non-empty, getLocationId takes the id from its last element instead of
     * returning locationId.
     */
    ArrayList<LocationBreadCrumb> locationBreadCrumbs;
    String locationId;
    /**
     * Per-language location text keyed by LanguageEnum.getValue(). getLocationTextString reads it,
     * and most breadcrumb methods fall back to it when locations is null.
     */
    Map<String, String> locationText;
    private String locationTextLang1;
    private String locationTextLang2;
    /**
     * Ordered location hierarchy shared by the breadcrumb helpers; most of them walk it from the
     * last index down toward index 1 and leave index 0 out.
     */
    private Location[] locations;
    private String logo;
    public MatchedPropertyResponse matchedPropertyResponse;
    /**
     * Gson fills this from either the key "mobile" or the alternate key "cell".
     */
    @SerializedName(alternate = "cell", value = "mobile")
    private String mobile;
    private int monthlyAmount;
    public MonthlyPriceTrendResponse monthlyPriceTrendResponse;
    private String nationalAddress;
    ArrayList<NearbyLocalities> nearbyLocalities;
    private List<LocationInfo> neighbourhoodList;
    private String objectID;
    private String ownerID;
    private int panoramaCount;
    private ArrayList<VirtualTourModel> panoramas;
    private String permitNumber;
    private String phone;
    private PhoneNumber phoneNumber;
    private int photoCount;
    private List<Image> photos;
    private double plotLength;
    private String plotNumber;
    private double plotWidth;
    private PostedByUser postedByUser;
    private Double price;
    /**
     * Product text that propertyPackageType maps to a number.
     */
    private String product;
    private String projectId;
    private int propertyAge;
    private com.talrinia.common.model.Agent propertyAgent;
    private String propertyAgentId;
    private String propertyDisplayStatus;
    public PropertyExtraFields propertyExtraFields;
    private String propertyFacade;
    @SerializedName("flag")
    private String propertyFlag;
    private String propertyId;
    private Location[] propertyLocation;
    /**
     * Package label compared case-insensitively by getPackage and getPropertyPackageStr; the
     * "super hot" check in getPackage removes spaces before comparing.
     */
    String propertyPackage;
    private String propertyShareUrl;
    private String propertySlug;
    private PropertyStats propertyStats;
    private boolean propertyTour;
    private String propertyType;
    private String propertyUrlLang1;
    private String propertyUrlLang2;
    private PropertyVerification propertyVerification;
    private int propertyVisibility;
    /**
     * Purpose slug text, held apart from purposeId; getPurposeString reads this one, while most
     * other purpose logic reads purposeId.
     */
    private String purpose;
    PurposeInfo purposeInfo;
    private Quality quality;
    public QuarterlyPriceTrendResponse quarterlyPriceTrendResponse;
    private String reactivatedAt;
    private String referenceNumeber;
    private RegaDetails regaAdInfo;
    private String rejectionReason;
    private int remainingInstallments;
    private String rentFrequency;
    @SerializedName("residenceType")
    private String residenceType;
    private int reviewListing;
    private String reviewStatus;
    private int rooms;
    private int score;
    private LocationInfo selectedCity;
    private String selectedLatLongSource;
    private PlotFinderModelItem selectedPlot;
    private int selectedRentFrequencyId;
    private String sku;
    private String slug;
    private int sourceID;
    private String status;
    public StoryInfo storyInfo;
    private StoryStats storyStats;
    private double streetWidth;
    @SerializedName("time_to_mark_refresh")
    private String timeToMarkRefresh;
    private String title;
    private String titleLang1;
    private String titleLang2;
    @SerializedName("title_translation_enabled")
    private boolean titleTranslationEnable;
    private String traceId;
    public TransactionDetailResponse transactionDetailResponse;
    String truCheckEligible;
    String truCheckReviewedAt;
    @SerializedName("trucheck")
    private TruCheckModel trucheck;
    int typeId;
    String typeName;
    private String typeTitleAtl1Lang1;
    private String typeTitleAtl1Lang2;
    private int uploadFailCount;
    public String userAreaUnit;
    private String userExternalId;
    private String userId;
    private int videoCount;
    String videoUrl;
    private String wantedFor;
    @SerializedName("whatsapp")
    private String whatsAppNo;
    public ArrayList<String> postedIn = new ArrayList<>();
    /**
     * Starts as the for-sale id turned into a String, so a listing built with the no-argument
     * constructor counts as for sale until setPurposeId runs. getPurposeId reports "-1" once this
     * is set to null or empty.
     */
    private String purposeId = String.valueOf(PurposeEnum.for_sale.getId());
    private ArrayList<Features> featuresList = new ArrayList<>();
    private List<Images> imagesList = new ArrayList<>();
    /**
     * Target list for approvedImageList, which appends to it rather than replacing it;
     * setApprovedImages swaps in a fresh list first.
     */
    private List<Images> approvedImages = new ArrayList<>();
    private MyAdLoadingActionEnum myAdLoadingActionEnum = MyAdLoadingActionEnum.NONE;
    private AdAttributes adAttributes = new AdAttributes();
    /**
     * Boxed so it can hold null; the parcel encodes null as byte 2, true as 1 and false as 0, and
     * readFromParcel maps them back.
     */
    private Boolean isDetailAvailable = false;
    private ArrayList<AdPlatform> platforms = new ArrayList<>();
    private List<Amenities> amenities = new ArrayList<>();
    private ArrayList<VideoModel> videos = new ArrayList<>();
    private PropertyViewedStatusEnum propertyViewedStatusEnum = null;
    /**
     * Starts at -1, not 0, and round-trips through the parcel as a plain int.
     */
    private int imagePosition = -1;
    public List<AreaAndBuildingGuides> areaBuildingGuides = new ArrayList<>();
    /**
     * Public posting flags and messages that start as empty strings or false. All six go through
     * the parcel, and only the two string flags have getters and setters.
     */
    public String isPostedOnZameen = "";
    public String isPostedOnOlx = "";
    public boolean statusOlx = false;
    public boolean statusZameen = false;
    public String messageOLX = "";
    public String messageZameen = "";
    private boolean isSelected = false;
    /**
     * Boxed verification flags that start as false. writeToParcel stores null as false and
     * readFromParcel assigns a primitive comparison, so after a round trip they are never null.
     */
    private Boolean isPhotoVerified = false;
    private Boolean isVideoVerified = false;
    private AutoRenewal autoRenewal = null;
    private Boolean isAutoRenewalOn = false;
    private ResidenceTypeEnum residenceTypeEnum = null;
    /**
     * Grouped features. updateFeaturesStateFromFeatureGroup flattens these groups into
     * featuresList, and the parcel carries both lists.
     */
    private ArrayList<FeaturesGroup> propertyFeaturesGroup = new ArrayList<>();

    /**
     * copy builds its result with this constructor. Gson, used by clone and deepCopy, also calls a
     * no-argument constructor when one exists, so field initializers such as the purposeId default
     * run before JSON values overwrite them.
     */
    public AdInfo() {
    }

    /**
     * Used only by CREATOR; all restoring happens in readFromParcel.
     */
    protected AdInfo(Parcel in) {
        readFromParcel(in);
    }

    public boolean hasPropertyTour() {
        return propertyTour;
    }

    public void setPropertyTour(boolean propertyTour) {
        this.propertyTour = propertyTour;
    }

    public double getBaseArea() {
        return baseArea;
    }

    public void setBaseArea(double baseArea) {
        this.baseArea = baseArea;
    }

    /**
     * Both getters return the same boxed field, which may be null after setDetailAvailable(null)
     * or after reading parcel byte 2; unboxing it in a boolean test then throws
     * NullPointerException.
     */
    public Boolean isDetailAvailable() {
        return isDetailAvailable;
    }

    public Boolean getDetailAvailable() {
        return isDetailAvailable;
    }

    public void setDetailAvailable(Boolean detailAvailable) {
        isDetailAvailable = detailAvailable;
    }

    public int getRemainingInstallments() {
        return remainingInstallments;
    }

    public void setRemainingInstallments(int remainingInstallments) {
        this.remainingInstallments = remainingInstallments;
    }

    public int getMonthlyAmount() {
        return monthlyAmount;
    }

    public void setMonthlyAmount(int monthlyAmount) {
        this.monthlyAmount = monthlyAmount;
    }

    public int getAdvanceAmount() {
        return advanceAmount;
    }

    public void setAdvanceAmount(int advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public boolean getInstallmentPlan() {
        return isInstallmentPlan;
    }

    public void setInstallmentPlan(boolean installmentPlan) {
        isInstallmentPlan = installmentPlan;
    }

    public double getStreetWidth() {
        return streetWidth;
    }

    public void setStreetWidth(double streetWidth) {
        this.streetWidth = streetWidth;
    }

    public Location[] getLocations() {
        return locations;
    }

    public void setLocations(Location[] locations) {
        this.locations = locations;
    }

    /**
     * Level of the last location entry, parsed with 0 as the fallback given to StringUtils.toInt;
     * a null or empty locations array also yields 0.
     */
    private int getLastLocLevel() {
        if (locations != null && locations.length > 0) {
            return StringUtils.toInt(locations[locations.length - 1].getLevel(), 0);
        } else {
            return 0;
        }
    }

    /**
     * Joins every location name except the last, walking from index 0 upward, unlike
     * getLocationBreadCrumb, which walks downward. For names [A, B, C, D] with the default
     * delimiter the result is "A, B, C". An empty array gives length -1, so the loop body does not
     * run and "" comes back; a null array falls back to the per-language location text.
     */
    public String getLocationBreadCrumbByRemovingLast(Context context, LanguageEnum languageEnum) {
        if (locations != null) {
            StringBuilder stringBuilder = new StringBuilder();
            int length = locations.length - 1;
            String delimiter = ",";
            // Without a Context the delimiter stays ","; with one it comes from the
            // locationDelimiter string resource. In both cases a space follows each delimiter.
            if (context != null) {
                delimiter = context.getString(ResourceIds.locationDelimiter);
            }
            for (int i = 0; i < length; i++) {

                stringBuilder.append(locations[i].getName(languageEnum));

                // No delimiter after the final appended name, which sits at index length - 1.
                if (i < length - 1) {
                    stringBuilder.append(delimiter);
                    stringBuilder.append(" ");
                }
            }
            return stringBuilder.toString();
        } else {
            return getLocationTextString(languageEnum);
        }
    }

    /**
     * Keeps only entries whose level is at most the last entry's level minus removeLocationCount,
     * clamped at 0, and lists them from the end of the array down to index 1. With levels 0 to 4
     * named A to E and removeLocationCount 2, the cut-off is level 2, so E and D are skipped and
     * the result is "C, B". Index 0 is never visited.
     */
    public String getLocationBreadCrumbByRemovingLocLevels(Context context, LanguageEnum languageEnum, int removeLocationCount) {
        //calculate loc level
        int locationLevel = getLastLocLevel() - removeLocationCount;
        if (locationLevel < 0) {
            locationLevel = 0;
        }

        if (locations != null) {
            StringBuilder stringBuilder = new StringBuilder();
            String delimiter = ",";
            if (context != null) {
                delimiter = context.getString(ResourceIds.locationDelimiter);
            }

            for (int i = locations.length - 1; i > 0; i--) {
                // The parsed level uses 0 as the fallback passed to StringUtils.toInt, and level 0
                // passes every cut-off because the cut-off is never below 0.
                int loc = StringUtils.toInt(locations[i].getLevel(), 0);
                if (loc <= locationLevel) {
                    stringBuilder.append(locations[i].getName(languageEnum));
                    // The separator depends on the index, not on whether a later entry is kept, so
                    // it is added after every kept entry except the one at index 1.
                    if (i != 1) {
                        stringBuilder.append(delimiter);
                        stringBuilder.append(" ");
                    }
                }
            }
            String locText = stringBuilder.toString();

            return locText;
        } else {
            return getLocationTextString(languageEnum);
        }
    }

    /**
     * Context-free form: the delimiter stays "," and null is passed as the language to each
     * Location.getName. When locations is null the result is null, because getLocationTextString
     * returns null for a null language.
     */
    public String getLocationBreadCrumb() {
        return getLocationBreadCrumb(null, null);
    }

    /**
     * Lists location names from the last array entry down to index 1, so entry 0 is left out; for
     * [A, B, C, D] with the default delimiter this gives "D, C, B". A one-entry array gives "",
     * and a null array falls back to getLocationTextString.
     */
    public String getLocationBreadCrumb(Context context, LanguageEnum languageEnum) {
        if (locations != null) {
            StringBuilder stringBuilder = new StringBuilder();
            String delimiter = ",";
            if (context != null) {
                delimiter = context.getString(ResourceIds.locationDelimiter);
            }

            for (int i = locations.length - 1; i > 0; i--) {
                stringBuilder.append(locations[i].getName(languageEnum));

                if (i != 1) {
                    stringBuilder.append(delimiter);
                    stringBuilder.append(" ");
                }
            }
            String locText = stringBuilder.toString();

            return locText;
        } else {
            return getLocationTextString(languageEnum);
        }
    }

    /**
     * Name of the last entry, or null when locations is null or empty; getLocationByLastLevel
     * returns the same name but gives "" in those cases.
     */
    public String getLocationBreadCrumbFirstLevel(LanguageEnum languageEnum) {
        if (locations != null && locations.length > 0) {
            return locations[locations.length - 1].getName(languageEnum);
        } else {
            return null;
        }
    }

    public String getLocationByLastLevel(LanguageEnum languageEnum) {
        if (locations != null && locations.length > 0) {
            return locations[locations.length - 1].getName(languageEnum);
        }
        return "";
    }

    /**
     * Treats level as 1-based and clamps it to the array length, so level 5 on a 3-entry array
     * reads index 2 and level 2 reads index 1. An empty or null array gives "".
     */
    public String getLocationByLocLevel(LanguageEnum languageEnum, int level) {
        if (locations != null && locations.length > 0) {
            if (locations.length < level) {
                level = locations.length;
            }
            return locations[level - 1].getName(languageEnum);
        }
        return "";
    }

    /**
     * Like getLocationBreadCrumb but also skips index 1, so it lists entries from the end down to
     * index 2. For [A, B, C, D] the builder holds "D, C, " before cleanup and "D, C" after it; a
     * two-entry array appends nothing.
     */
    public String getLocationBreadCrumbWithCityLevel(Context context, LanguageEnum languageEnum) {
        if (locations != null) {
            StringBuilder stringBuilder = new StringBuilder();
            String delimiter = ",";
            if (context != null) {
                delimiter = context.getString(ResourceIds.locationDelimiter);
            }

            for (int i = locations.length - 1; i > 0; i--) {
                if (i != 1) {


                    stringBuilder.append(locations[i].getName(languageEnum));
                    if (i >= 2) {
                        stringBuilder.append(delimiter);
                        stringBuilder.append(" ");
                    }
                }
            }
            String locText = stringBuilder.toString();
            // trim removes the space after the last delimiter, leaving the delimiter as the final
            // character so the check below can cut it.
            locText = locText.trim();

            // Cuts one trailing character when the last occurrence of the delimiter ends the text.
            // On an empty result lastIndexOf gives -1, which equals length - 1, so the length test
            // is what keeps substring from running on "".
            if (locText.lastIndexOf(delimiter) == (locText.length() - 1) && locText.length() > 0) {
                return locText.substring(0, locText.length() - 1);
            }

            return locText;
        } else {
            return getLocationTextString(languageEnum);
        }
    }

    /**
     * Reads the entry at index Configuration.CITY_LEVEL, parsed with fallback 0, and upper-cases
     * its first character, so "north" becomes "North". The array must have more entries than that
     * index; when it does not, or the entry or its name is null or empty, the string "0" is
     * returned rather than null.
     */
    public String getCityLevelLocation(LanguageEnum languageEnum) {
        int cityLevel = StringUtils.toInt(Configuration.CITY_LEVEL, 0);
        if (locations != null && locations != null && locations.length > cityLevel) {
            Location location = locations[cityLevel];
            if (location != null) {
                String makkah = location.getName(languageEnum);
                if (!TextUtils.isEmpty(makkah)) {
                    String capitalizeFirstLetter = makkah.substring(0, 1).toUpperCase() + makkah.substring(1);
                    return capitalizeFirstLetter;

                }

            }

        }
        return "0";
    }

    /**
     * Takes at most two names from the end of the array. For [A, B, C, D] it appends D, then a
     * delimiter because j is 0, then C, and stops once j reaches 2, giving "D, C". For [A, B] only
     * index 1 is visited, giving "B"; a one-entry array gives "".
     */
    public String getLocationBreadCrumbWithoutCityLevel(Context context, LanguageEnum languageEnum) {
        if (locations != null) {
            StringBuilder stringBuilder = new StringBuilder();
            String delimiter = ",";
            if (context != null) {
                delimiter = context.getString(ResourceIds.locationDelimiter);
            }
            int j = 0;
            for (int i = locations.length - 1; i > 0; i--) {


                stringBuilder.append(locations[i].getName(languageEnum));

                // j != 1 suppresses the separator after the second name, and i != 1 suppresses it
                // when the first name already sits at index 1.
                if (i != 1 && j != 1) {
                    stringBuilder.append(delimiter);
                    stringBuilder.append(" ");
                }
                j++;
                if (j == 2) {
                    break;
                }
            }
            String locText = stringBuilder.toString();
            return locText;
        } else {
            return getLocationTextString(languageEnum);
        }
    }

    /**
     * Starts at index 3 when there are at least four entries, else at the last index, and walks
     * down to 1 with a fixed ", " separator that ignores the delimiter resource. Six entries give
     * indices 3, 2, 1; three entries give 2, 1. A null array returns null here instead of falling
     * back to location text.
     */
    public String getLocationBreadCrumbLevel(LanguageEnum languageEnum) {
        if (locations != null) {
            StringBuilder stringBuilder = new StringBuilder();
            int startTake = locations.length >= 4 ? 3 : locations.length - 1;
            for (int i = startTake; i > 0; i--) {

                String delimiter = ", ";
                stringBuilder.append(locations[i].getName(languageEnum));

                if (i != 1) {
                    stringBuilder.append(delimiter);
                }
            }
            String locText = stringBuilder.toString();
            return locText;
        } else {
            return null;
        }
    }

    /**
     * Joins the external ids of all entries, index 0 included, each followed by ";", then prefixes
     * one more ";", so ids a, b, c give ";a;b;c;". An empty array gives ";" and a null array gives
     * null.
     */
    public String getLocationBreadCrumbIds() {
        if (locations != null) {
            StringBuilder stringBuilder = new StringBuilder();
            String delimiter = ";";


            for (int i = 0; i < locations.length; i++) {
                stringBuilder.append(locations[i].getExternalID());

                stringBuilder.append(delimiter);

            }
            stringBuilder.insert(0, ";");
            String locText = stringBuilder.toString();
            return locText;
        } else {
            return null;
        }
    }
    public ArrayList<LocationBreadCrumb> getLocationBreadCrumbs() {
        return locationBreadCrumbs;
    }

    public void setLocationBreadCrumbs(ArrayList<LocationBreadCrumb> locationBreadCrumbs) {
        this.locationBreadCrumbs = locationBreadCrumbs;
    }

    public ArrayList<NearbyLocalities> getNearbyLocalities() {
        return nearbyLocalities;
    }

    public void setNearbyLocalities(ArrayList<NearbyLocalities> nearbyLocalities) {
        this.nearbyLocalities = nearbyLocalities;
    }

    /**
     * Builds a semicolon-separated category path from propName, a commercial or residential group
     * name and the listing's own type, the last two looked up in
     * Configuration.categoryAnalyticsMapping. With propName "p", residential mapping "r" and type
     * mapping "t", the result is ";p;r;t;".
     */
    public String getCategoryIdBreadCrumbForGA(Context context, String propName) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(propName)) {
            String delimiter = ";";
            stringBuilder.append(delimiter);
            stringBuilder.append(propName);
        }
        //first add residential or commercial
        if (getAdTypeInfo() != null && getAdTypeInfo().parentId.equals(PropertyTypeEnum.COMMERCIAL.getTypeId(context))) {
            String cmName = PropertyTypeEnum.COMMERCIAL.getTypeName(context);
            if (Configuration.categoryAnalyticsMapping.containsKey(cmName.toLowerCase())) {
                stringBuilder.append(";");
                stringBuilder.append(Configuration.categoryAnalyticsMapping.get(cmName.toLowerCase()));
                stringBuilder.append(";");
            }
        } else {
            String resName = PropertyTypeEnum.RESIDENTIAL.getTypeName(context);
            if (Configuration.categoryAnalyticsMapping.containsKey(resName.toLowerCase())) {
                stringBuilder.append(";");
                stringBuilder.append(Configuration.categoryAnalyticsMapping.get(resName.toLowerCase()));
                stringBuilder.append(";");
            }
        }
        if (getAdTypeInfo() != null) {
            if (Configuration.categoryAnalyticsMapping.containsKey(getAdTypeInfo().getHtaccessLang1())) {
                //add actual type
                stringBuilder.append(Configuration.categoryAnalyticsMapping.get(getAdTypeInfo().getHtaccessLang1()));
                stringBuilder.append(";");
            }
        }

        // When nothing was appended the builder is empty and null is returned rather than "".
        if (stringBuilder.length() > 0) {
            return stringBuilder.toString();
        }
        return null;
    }

    /**
     * A non-empty breadcrumb list takes precedence over the stored locationId; the id then comes
     * from the last breadcrumb's first value.
     */
    public String getLocationId() {
        if (locationBreadCrumbs != null && locationBreadCrumbs.size() > 0) {
            return getLastLevelLocationFromBreadCrumb();
        } else {
            return this.locationId;
        }
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLastLevelLocationFromBreadCrumb() {
        // locationBreadCrumbs must be non-null and non-empty here; on an empty list get(-1) throws
        // IndexOutOfBoundsException.
        return String.valueOf(locationBreadCrumbs.get(locationBreadCrumbs.size() - 1).getFirstValue());
    }

    /**
     * Maps the package text to a localized label: "hot" in any case, or "superhot" after spaces
     * are removed, so "Super Hot" also matches. Any other value or null gives "", and only a
     * matching value touches the Context.
     */
    public String getPackage(Context context) {
        if (getPropertyPackage() != null) {
            if (getPropertyPackage().equalsIgnoreCase("hot")) {
                return context.getString(ResourceIds.hotPackage);
            } else if (getPropertyPackage().replace(" ", "").equalsIgnoreCase("superhot")) {
                return context.getString(ResourceIds.superHot);
            }
        }

        return "";
    }

    /**
     * Same matching as the Context overload but returns the resource id itself, or 0 when nothing
     * matches.
     */
    public int getPackage() {
        if (getPropertyPackage() != null) {
            if (getPropertyPackage().equalsIgnoreCase("hot")) {
                return ResourceIds.hot;
            } else if (getPropertyPackage().replace(" ", "").equalsIgnoreCase("superhot")) {
                return ResourceIds.superHot;
            }
        }

        return 0;
    }

    /**
     * Compares against PropertyPackageEnum values rather than fixed strings: a HOT match uses the
     * hot resource and a SIGNATURE match the superHot resource, while any other non-null value is
     * returned as it stands.
     */
    public String getPropertyPackageStr(Context context) {
        if (propertyPackage != null) {
            if (propertyPackage.equalsIgnoreCase(PropertyPackageEnum.HOT.getValue())) {
                return context.getString(ResourceIds.hot);
            } else if (propertyPackage.equalsIgnoreCase(PropertyPackageEnum.SIGNATURE.getValue())) {
                return context.getString(ResourceIds.superHot);
            }
            return propertyPackage;
        }
        return "";
    }

    /**
     * Exactly 1 selects the visibilityOn drawable, resolved with the Context's theme; every other
     * value selects visibilityOff through the single-argument getDrawable.
     */
    public Drawable getAdVisibilityDrawable(Context context) {

        return adVisibility == 1 ?
                context.getResources().getDrawable(DrawableRes.visibilityOn, context.getTheme())
                : context.getResources().getDrawable(DrawableRes.visibilityOff);

    }

    /**
     * Deal-of-the-week listings decide by whether the type info's type id, as a String, appears in
     * Configuration.studioLogicExternalIdList. Other listings scan the category array from the
     * last entry down to index 1, so category 0 is not checked, and return true on the first
     * compareExternalId match. Missing data leads to false.
     */
    public boolean showStudioLogic() {
        if (isDealOfTheWeek) {
            if (getAdTypeInfo() != null) {
                if (Configuration.studioLogicExternalIdList.contains(String.valueOf(getAdTypeInfo().getTypeId()))) {
                    return true;
                }
            }
        } else {

            if (category != null) {
                for (int i = category.length - 1; i > 0; i--) {
                    if (category[i].compareExternalId()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean getHidePrice() {
        return hidePrice;
    }

    public void setHidePrice(boolean hidePrice) {
        this.hidePrice = hidePrice;
    }

    public int getPropertyVisibility() {
        return propertyVisibility;
    }

    public void setPropertyVisibility(int propertyVisibility) {
        this.propertyVisibility = propertyVisibility;
    }

    public String getPropertyShareUrl() {
        return propertyShareUrl;
    }

    public void setPropertyShareUrl(String propertyShareUrl) {
        this.propertyShareUrl = propertyShareUrl;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public PropertyViewedStatusEnum getPropertyViewedStatusEnum() {
        return propertyViewedStatusEnum;
    }

    public void setPropertyViewedStatusEnum(PropertyViewedStatusEnum propertyViewedStatusEnum) {
        this.propertyViewedStatusEnum = propertyViewedStatusEnum;
    }

    public int getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }

    public long getLastViewedTime() {
        return lastViewedTime;
    }

    public void setLastViewedTime(long lastViewedTime) {
        this.lastViewedTime = lastViewedTime;
    }

    public FloorPlan getLinkedFloorPlan() {
        return linkedFloorPlan;
    }

    public void setLinkedFloorPlan(FloorPlan floorPlan) {
        this.linkedFloorPlan = floorPlan;
    }

    public ArrayList<VirtualTourModel> getPanoramas() {
        return panoramas;
    }

    public void setPanoramas(ArrayList<VirtualTourModel> panoramas) {
        this.panoramas = panoramas;
    }

    public PropertyVerification getPropertyVerification() {
        return propertyVerification;
    }

    public void setPropertyVerification(PropertyVerification propertyVerification) {
        this.propertyVerification = propertyVerification;
    }

    public ArrayList<FeaturesGroup> getPropertyFeaturesGroup() {
        return propertyFeaturesGroup;
    }

    public void setPropertyFeaturesGroup(ArrayList<FeaturesGroup> propertyFeaturesGroup) {
        this.propertyFeaturesGroup = propertyFeaturesGroup;
    }

    public List<LocationInfo> getNeighbourhoodList() {
        return neighbourhoodList;
    }

    /**
     * Besides storing the list, notifies observers registered for BindingIds.neighbourhoodList,
     * which most setters in this class do not do.
     */
    public void setNeighbourhoodList(List<LocationInfo> neighbourhoodList) {
        this.neighbourhoodList = neighbourhoodList;
        notifyPropertyChanged(BindingIds.neighbourhoodList);
    }

    public RegaDetails getRegaAdInfo() {
        return regaAdInfo;
    }

    public void setRegaAdInfo(RegaDetails regaAdInfo) {
        this.regaAdInfo = regaAdInfo;
    }

    /**
     * Sets both coordinates to 0 through their setters, so observers receive one change
     * notification per coordinate.
     */
    public void resetLatLong() {
        setAdLatitude(0);
        setAdLongitude(0);
    }

    /**
     * Maps the product string, ignoring case, to 1 for "superhot", 2 for "hot" and 0 otherwise;
     * spaces are not removed here, so "super hot" gives 0.
     */
    public int propertyPackageType() {
        if ("superhot".equalsIgnoreCase(product)) {
            return 1;
        } else if ("hot".equalsIgnoreCase(product)) {
            return 2;
        }
        return 0;
    }

    public boolean isInDraft() {
        return isInDraft;
    }

    public void setInDraft(boolean inDraft) {
        isInDraft = inDraft;
        notifyPropertyChanged(BindingIds.inDraft);
    }

    public boolean isShowAlert() {
        return isShowAlert;
    }

    public void setShowAlert(boolean showAlert) {
        isShowAlert = showAlert;
    }

    /**
     * Rebuilds featuresList in place from every group's features, in group order. The list is
     * cleared before refilling, so any holder of the same list object, such as a result of copy,
     * sees the change. Null or empty groups leave featuresList as it was, and a group with a null
     * list contributes nothing.
     */
    public void updateFeaturesStateFromFeatureGroup() {
        if (propertyFeaturesGroup != null && propertyFeaturesGroup.size() > 0) {
            featuresList.clear();
            for (int i = 0; i < propertyFeaturesGroup.size(); i++) {
                ArrayList<Features> features = propertyFeaturesGroup.get(i).getFeaturesList();
                if (features != null) {
                    featuresList.addAll(features);
                }
            }
        }
    }

    public double getAdLocationId() {
        return adLocationId;
    }

    public void setAdLocationId(double adLocationId) {
        this.adLocationId = adLocationId;
    }


    public String getAreaUnit() {
        return areaUnit;
    }

    public void setAreaUnit(String areaUnit) {
        this.areaUnit = areaUnit;
    }

    public String getPlotNumber() {
        return plotNumber;
    }
    public AreaUnitInfo getAreaUnitInfo() {
        return areaUnitInfo;
    }

    public void setAreaUnitInfo(AreaUnitInfo areaUnitInfo) {
        this.areaUnitInfo = areaUnitInfo;
    }


    public void setPlotNumber(String plotNumber) {
        this.plotNumber = plotNumber;
    }

    public String getPropertySlug() {
        return propertySlug;
    }

    public void setPropertySlug(String propertySlug) {
        this.propertySlug = propertySlug;
    }

    public String getIsPostedOnOlx() {
        return isPostedOnOlx;
    }

    public void setIsPostedOnOlx(String isPostedOnOlx) {
        this.isPostedOnOlx = isPostedOnOlx;
    }

    public String getIsPostedOnZameen() {
        return isPostedOnZameen;
    }

    public void setIsPostedOnZameen(String isPostedOnZameen) {
        this.isPostedOnZameen = isPostedOnZameen;
    }


    public String getDescriptionLang1() {
        return descriptionLang1;
    }

    public void setDescriptionLang1(String descriptionLang1) {
        this.descriptionLang1 = descriptionLang1;
    }

    public String getDescriptionLang2() {
        return descriptionLang2;
    }

    public void setDescriptionLang2(String descriptionLang2) {
        this.descriptionLang2 = descriptionLang2;
    }

    public String getPropertyFlag() {
        return propertyFlag;
    }

    public void setPropertyFlag(String propertyFlag) {
        this.propertyFlag = propertyFlag;
    }

    public String getTimeToMarkRefresh() {
        return timeToMarkRefresh;
    }

    public void setTimeToMarkRefresh(String timeToMarkRefresh) {
        this.timeToMarkRefresh = timeToMarkRefresh;
    }

    public String getCompletionStatus() {
        return this.completionStatus;
    }

    public void setCompletionStatus(String completionStatus) {
        this.completionStatus = completionStatus;
    }

    public long getCreationDateLocal() {
        return creationDateLocal;
    }

    public void setCreationDateLocal(long value) {
        this.creationDateLocal = value;
    }

    /**
     * Any argument other than the secondary-language value, compared ignoring case, returns the
     * first-language text; a null argument throws NullPointerException. getDescription,
     * getPropertyType and getTitle with a String argument follow the same rule.
     */
    public String getPropertyLocation(String languageToUse) {
        if (languageToUse.equalsIgnoreCase(LanguageEnum.SECONDARY_LANGUAGE.getValue())) {
            return getLocationTextLang2();
        } else {
            return getLocationTextLang1();
        }
    }

    public String getDeletionReason() {
        return deletionReason;
    }

    public void setDeletionReason(String deletionReason) {
        this.deletionReason = deletionReason;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public Quality getQuality() {
        return quality;
    }

    public void setQuality(Quality quality) {
        this.quality = quality;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    public AdditionalDetails getAdditionDetails() {
        return additionDetails;
    }

    public void setAdditionDetails(AdditionalDetails additionDetails) {
        this.additionDetails = additionDetails;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public DispositionModel getDispositionModel() {
        return dispositionModel;
    }

    public void setDispositionModel(DispositionModel dispositionModel) {
        this.dispositionModel = dispositionModel;
    }

    public int getReviewListing() {
        return reviewListing;
    }

    public void setReviewListing(int reviewListing) {
        this.reviewListing = reviewListing;
    }

    public String getVideoUrl() {

        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        notifyPropertyChanged(BindingIds.videoUrl);
    }

    public PostedByUser getPostedByUser() {
        return postedByUser;
    }

    public void setPostedByUser(PostedByUser postedByUser) {
        this.postedByUser = postedByUser;
    }


    public String getTitleLang1() {
        return titleLang1;
    }

    public void setTitleLang1(String titleLang1) {
        this.titleLang1 = titleLang1;
    }

    public String getTitleLang2() {
        return titleLang2;
    }

    public void setTitleLang2(String titleLang2) {
        this.titleLang2 = titleLang2;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getActive() {
        return active;
    }

    /**
     * True only for "true" in any letter case; null or any other text, such as "1", gives false.
     */
    public boolean isActiveProperty() {
        if (active != null) {
            return active.toLowerCase().equals("true");
        }
        return false;
    }

    public void addPlatform(AdPlatform adPlatform) {
        platforms.add(adPlatform);
    }

    /**
     * Replaces the list object rather than copying it; the argument must be an ArrayList, or the
     * cast throws ClassCastException.
     */
    public void addPlatformList(List<AdPlatform> list) {
        platforms = (ArrayList<AdPlatform>) list;
    }

    /**
     * Same replace-by-reference rule and ArrayList requirement as addPlatformList, applied to the
     * feature groups.
     */
    public void cloneFeaturesGroupList(List<FeaturesGroup> featuresGroups) {
        propertyFeaturesGroup = (ArrayList<FeaturesGroup>) featuresGroups;

    }

    public ArrayList<AdPlatform> getPlatforms() {
        return platforms;
    }

    public String getTypeTitleAtl1Lang1() {
        return typeTitleAtl1Lang1;
    }

    public void setTypeTitleAtl1Lang1(String typeTitleAtl1Lang1) {
        this.typeTitleAtl1Lang1 = typeTitleAtl1Lang1;
    }

    public String getTypeTitleAtl1Lang2() {
        return typeTitleAtl1Lang2;
    }

    public void setTypeTitleAtl1Lang2(String typeTitleAtl1Lang2) {
        this.typeTitleAtl1Lang2 = typeTitleAtl1Lang2;
    }

    public String getExternalID() {
        return externalID;
    }

    public void setExternalID(String externalID) {
        this.externalID = externalID;
    }

    public String getNationalAddress() {
        return nationalAddress;
    }

    public void setNationalAddress(String nationalAddress) {
        this.nationalAddress = nationalAddress;
    }

    /**
     * Unboxing callers such as getAreaStr rely on this mapping null to 0.0; the parcel and
     * getAreaActual read the raw field instead.
     */
    public Double getArea() {
        return area == null ? 0.0 : area;
    }

    public void setArea(Double area) {
        this.area = area;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public int getPropertyAge() {
        return propertyAge;
    }

    public void setPropertyAge(int propertyAge) {
        this.propertyAge = propertyAge;
    }

    public TruCheckModel getTrucheck() {
        return trucheck;
    }

    public void setTrucheck(TruCheckModel trucheck) {
        this.trucheck = trucheck;
    }

    public String getPropertyFacade() {
        return propertyFacade;
    }

    public void setPropertyFacade(String propertyFacade) {
        this.propertyFacade = propertyFacade;
    }

    public ArrayList<AdditionalRoom> getAdditionalRooms() {
        return additionalRooms;
    }

    public void setAdditionalRooms(ArrayList<AdditionalRoom> additionalRooms) {
        this.additionalRooms = additionalRooms;
    }

    public Double getPrice() {
        return price;
    }

    /**
     * Stores a possibly null price and notifies observers of BindingIds.price; getPriceStr later
     * treats null, zero and negative prices alike as no price.
     */
    public void setPrice(Double price) {
        this.price = price;
        notifyPropertyChanged(BindingIds.price);
    }

    /**
     * Empty or null ids are reported as "-1" instead of passed through, so comparisons with
     * PurposeEnum ids simply fail to match; copy stores this converted value.
     */
    public String getPurposeId() {
        if(TextUtils.isEmpty(purposeId)){
            return "-1";
        }
        return purposeId;
    }

    public void setPurposeId(String purposeId) {
        this.purposeId = purposeId;
        notifyPropertyChanged(BindingIds.purposeId);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Category[] getCategory() {
        return category;
    }

    public void setCategory(Category[] category) {
        this.category = category;
    }

    /**
     * Scans categories from the last entry back to index 0 and returns the id of the first whose
     * level is exactly "1", so with two level-1 entries the later one wins. No match, or a null
     * array, gives "".
     */
    public String getTypeIdString() {
        if (category != null) {
            for (int i = category.length - 1; i >= 0; i--) {
                if (category[i].getLevel().equals("1")) {
                    return category[i].getId();
                }
            }
        }
        return "";
    }

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public boolean isDealOfTheWeek() {
        return isDealOfTheWeek;
    }

    public void setDealOfTheWeek(boolean dealOfTheWeek) {
        isDealOfTheWeek = dealOfTheWeek;
    }

    public String getRentFrequency() {
        return rentFrequency;
    }

    public void setRentFrequency(String rentFrequency) {
        this.rentFrequency = rentFrequency;
    }

    /**
     * Looks up rentFrequency, ignoring case, in Configuration.frequencyList and returns the
     * matching value cast to Integer. A missing key or a null rentFrequency gives 0, and a value
     * that is not an Integer makes the cast throw ClassCastException.
     */
    public int getRentFrequencyStringReference() {
        for (KeyValueModel keyValueModel : Configuration.frequencyList) {
            if (keyValueModel.getKey().equalsIgnoreCase(rentFrequency)) {
                return (Integer) keyValueModel.getValue();
            }
        }
        return 0;
    }

    /**
     * Only a purpose equal, ignoring case, to the for-sale slug shows the sale label; null and
     * every other value show the rent label.
     */
    public String getPurposeString(Context context) {
        if (purpose != null && purpose.equalsIgnoreCase(PurposeEnum.for_sale.getSlug())) {
            return context.getString(ResourceIds.forSale);
        } else {
            return context.getString(ResourceIds.forRent);
        }
    }

    public Geography getGeography() {
        return this.geography;
    }

    public void setGeography(Geography geography) {
        this.geography = geography;
    }

    public String getContactName() {
        return this.contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getWantedFor() {
        return this.wantedFor;
    }

    public void setWantedFor(String wantedFor) {
        this.wantedFor = wantedFor;
    }

    public String getDateUpdate() {
        return this.dateUpdate;
    }

    public void setDateUpdate(String dateUpdate) {
        this.dateUpdate = dateUpdate;
    }


    public String getContactPerson() {
        return this.contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }


    public String getSlug() {
        return this.slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }

    public String getPermitNumber() {
        return permitNumber;
    }

    public void setPermitNumber(String permitNumber) {
        this.permitNumber = permitNumber;
        notifyPropertyChanged(BindingIds.permitNumber);
    }

    public CoverVideo getCoverVideo() {
        return this.coverVideo;
    }

    public void setCoverVideo(CoverVideo coverVideo) {
        this.coverVideo = coverVideo;
    }

    public boolean getCanBeActivated() {
        return this.canBeActivated;
    }

    public void setCanBeActivated(boolean canBeActivated) {
        this.canBeActivated = canBeActivated;
    }

    public String getDescription(String languageToUse) {

        if (languageToUse.equalsIgnoreCase(LanguageEnum.SECONDARY_LANGUAGE.getValue())) {
            return getDescriptionLang2();
        } else {
            return getDescriptionLang1();
        }

    }


    public String getImagesCount() {

        return imagesCount;
    }

    public void setImagesCount(String imagesCount) {
        this.imagesCount = imagesCount;
        notifyPropertyChanged(BindingIds.imagesCount);
    }

    public String getAdEditedDate() {
        return adEditedDate;
    }

    public void setAdEditedDate(String adEditedDate) {
        this.adEditedDate = adEditedDate;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public AgencyUser getAgencyUsersListData() {
        return agencyUsersListData;
    }

    public void setAgencyUsersListData(AgencyUser agencyUsersListData) {
        this.agencyUsersListData = agencyUsersListData;
    }

    public Boolean getBooked() {
        return this.booked;
    }

    public void setBooked(Boolean booked) {
        // A listing without a booked flag (null) is not booked.
        this.booked = Boolean.TRUE.equals(booked);
    }

    public LocationInfo getLocation() {
        return this.location;
    }

    public void setLocation(LocationInfo location) {
        this.location = location;
        notifyPropertyChanged(BindingIds.location);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;

    }

    public String getFeaturesCount() {

        return this.featuresCount;
    }

    public void setFeaturesCount(String featuresCount) {
        this.featuresCount = featuresCount;
        notifyPropertyChanged(BindingIds.featuresCount);
    }

    public FloorPlans[] getFloorPlans() {
        return this.floorPlans;
    }

    public void setFloorPlans(FloorPlans[] floorPlans) {
        this.floorPlans = floorPlans;
    }

    public String getFloorPlanId() {
        return floorPlanId;
    }

    public void setFloorPlanId(String floorPlanId) {
        this.floorPlanId = floorPlanId;
    }


    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns null when the map, the language or its entry is missing; an entry present with a
     * null value also returns null.
     */
    public String getLocationTextString(LanguageEnum languageEnum) {
        if (this.locationText != null) {
            if (languageEnum != null) {
                if (this.locationText.containsKey(languageEnum.getValue())) {
                    return this.locationText.get(languageEnum.getValue());
                } else {
                    return null;
                }
            } else {
                return null;
            }

        }
        return null;
    }

    public int getBedsCount() {
        return bedsCount;
    }

    public void setBedsCount(int bedsCount) {
        this.bedsCount = bedsCount;
    }


    public String getBaths() {

        return baths;
    }

    public void setBaths(String baths) {
        this.baths = baths;
        notifyPropertyChanged(BindingIds.baths);
    }


    public String getBeds() {

        return this.beds;
    }

    public void setBeds(String beds) {
        this.beds = beds;
    }

    public void setFeaturesList(ArrayList<Features> features) {
        this.featuresList = features;
        notifyPropertyChanged(BindingIds.featuresList);
    }

    public ArrayList<Features> getFeaturesList() {

        return this.featuresList;
    }

    public String[] getFeatures() {
        return this.features;
    }

    public void setFeatures(String[] features) {
        this.features = features;
    }

    public boolean getIsFavourite() {

        return this.favourite;
    }

    /**
     * favourite has two getters and two setters; only setFavourite notifies observers, while
     * setIsFavourite stores silently.
     */
    public void setIsFavourite(boolean isFavourite) {
        this.favourite = isFavourite;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
        notifyPropertyChanged(BindingIds.favourite);
    }

    public void setLocationTextLang1(String locationText1) {
        this.locationTextLang1 = locationText1;
        notifyPropertyChanged(BindingIds.locationTextLang1);
    }

    public void setLocationTextLang2(String locationText2) {
        this.locationTextLang2 = locationText2;
        notifyPropertyChanged(BindingIds.locationTextLang2);
    }

    public String getLocationTextLang1() {
        return locationTextLang1;
    }

    public String getLocationTextLang2() {
        return locationTextLang2;
    }

    /**
     * Formats a positive price with no decimals through BigDecimal, which the formatter rounds
     * half up, so 2500000.5 becomes "2500001"; String.format uses the default locale. Zero,
     * negative or null gives "": null unboxing throws inside the try and the catch leaves the
     * empty default.
     */
    public String getPriceStr() {

        String priceStr = "";

        try {
            if (price > 0) {
                priceStr = String.format("%.0f", BigDecimal.valueOf(getPrice()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return priceStr;

    }

    /**
     * The status checks hand status and, where needed, reviewListing to the
     * PropertyStatusBaseHelper, so the rules live in the helper and this class only supplies the
     * fields.
     */
    public boolean isPropertyPublished(PropertyStatusBaseHelper helper) {
        return !helper.isPropertyNotActive(status);
    }

    public boolean isPropertyApproved(PropertyStatusBaseHelper helper) {
        return helper.isPropertyApproved(status, reviewListing);
    }

    public boolean isPropertyApprovedAndSharable(PropertyStatusBaseHelper helper) {
        return helper.isPropertyApprovedAndSharable(status, reviewListing);
    }

    public boolean isPropertyInactive(PropertyStatusBaseHelper helper) {
        return helper.isPropertyInactive(status, reviewListing);
    }

    public boolean isPropertyPublishable(PropertyStatusBaseHelper helper) {
        boolean canRefresh = helper.isPropertyPublishable(status);
        return canRefresh;
    }

    /**
     * When the deleteDateCheckEnabled boolean resource is false, deletion is allowed without
     * looking at dates; otherwise the helper decides from adEditedDate.
     */
    public boolean isDeleteEnable(PropertyStatusBaseHelper helper, Context context) {
        if (context.getResources().getBoolean(BooleanIds.deleteDateCheckEnabled)) {
            return helper.isPropertyDeleteEnabled(getAdEditedDate());
        }
        return true;
    }

    @Deprecated
    public Double getConvertedArea() {
        return convertedArea;
    }

    @Deprecated
    public void setConvertedArea(Double convertedArea) {
        this.convertedArea = convertedArea;
    }

    public Double getConvertedArea(AreaUnitInfo toUnitInfo) {
        return StringUtils.toDouble(ConversionUtils.getConvertedArea(areaUnitInfo, toUnitInfo, area, 0), 0.0);
    }

    /**
     * Same conversion, but the caller supplies the source unit instead of the stored areaUnitInfo.
     */
    public Double getConvertedArea(AreaUnitInfo fromUnitInfo, AreaUnitInfo toUnitInfo) {
        return StringUtils.toDouble(ConversionUtils.getConvertedArea(fromUnitInfo, toUnitInfo, area, 0), 0.0);
    }

    /**
     * Under "area_covered" only areaCovered is considered: null or 0.0 returns null without
     * falling back to area. Otherwise area is returned in Double's string form, so 120 becomes
     * "120.0", and a null area returns null.
     */
    public String getAreaActual() {
        if (areaPreferred != null && areaPreferred.equals("area_covered")) {
            if (areaCovered != null && areaCovered != 0.0) {
                return "" + areaCovered;
            }
        } else if (area != null) {
            return "" + area;
        }
        return null;
    }

    /**
     * Unlike getAreaActual, this falls back to area when the covered value is missing or not
     * positive, so areaPreferred "area_covered" with areaCovered null and area 50.0 gives true.
     */
    public boolean isContainArea() {
        if (areaPreferred != null && areaPreferred.equals("area_covered") && areaCovered != null && areaCovered > 0.0) {
            return true;
        }
        return area != null && area > 0.0;
    }

    /**
     * Only rent listings, where purposeId equals the to-rent id, can report a deposit. The deposit
     * text must parse as a positive double: "5000" gives true, while "0", null or "abc" give
     * false, because a null deposit counts as 0.0 and parse failures are caught and treated as
     * 0.0.
     */
    public boolean isContainDeposit() {
        if (purposeId.equals(PurposeEnum.to_rent.getId())) {
            double depositValue;
            try {
                if (getDeposit() != null) {
                    depositValue = Double.parseDouble(deposit);
                } else {
                    depositValue = 0.0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                depositValue = 0.0;
            }
            if (depositValue > 0.0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Rounds half up to a whole number through Math.round, so 120.5 gives "121" and a null area
     * gives "0".
     */
    public String getAreaStr() {
        return String.valueOf(Math.round(getArea()));
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /**
     * An empty or null dateUpdate falls back to lastUpdated, or to "" when that is empty too;
     * otherwise DateUtils formats dateUpdate with an empty third argument.
     */
    public String getLastUpdatedWithoutCollon(Context context) {
        if (dateUpdate == null || TextUtils.isEmpty(dateUpdate)) {
            if (!TextUtils.isEmpty(lastUpdated)) {
                return lastUpdated;
            }
            return "";
        } else {
            return DateUtils.convertUnixTimeLastUpdated(dateUpdate, context, "");
        }
    }


    /**
     * Returns the input unchanged when it does not match the format, fails to parse, or lies in
     * the future so the gap is negative; otherwise it reports the gap in the largest unit that
     * fits.
     */
    public String getTimeIntervalFromDate(Context context, String format, String date) {
        if (!DateUtils.isValidDateFormat(format, date)) {
            return date;
        }

        // SimpleDateFormat here uses the default locale and time zone, so the parsed instant
        // depends on device settings.
        DateFormat dateFormat = new SimpleDateFormat(format);
        Date date1 = null;
        try {
            date1 = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        Date date2 = new Date();

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date2);
        int year = calendar1.get(Calendar.YEAR);
        int month = calendar1.get(Calendar.MONTH);
        int day = calendar1.get(Calendar.DAY_OF_MONTH);
        // set(year, month, day) writes back the same date fields just read, so the time of day is
        // kept and the difference below is the exact number of milliseconds from the parsed time
        // to now.
        calendar1.set(year, month, day);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date1);
        int year2 = calendar2.get(Calendar.YEAR);
        int month2 = calendar2.get(Calendar.MONTH);
        int day2 = calendar2.get(Calendar.DAY_OF_MONTH);
        calendar2.set(year2, month2, day2);

        // All units come from one millisecond gap by integer division, with months counted as 30
        // days. A 90-minute gap gives minuteDiff 90 and hourDiff 1, so "1" plus the hour label; 3
        // days gives "3" plus days; 40 days gives weekDiff 5 and monthDiff 1, so "1" plus month;
        // 200 days gives monthDiff 6 and the more-than-months text.
        long millionSeconds = calendar1.getTimeInMillis() - calendar2.getTimeInMillis();
        int minuteDiff = (int) (millionSeconds / (60 * 1000));
        int hourDiff = (int) (millionSeconds / (60 * 60 * 1000));
        long dayDiffLong = millionSeconds / (24 * 60 * 60 * 1000);
        int dayDiff = (int) dayDiffLong;
        int weekDiff = (int) (dayDiffLong / 7);

        int monthDiff = (int) (dayDiffLong / 30);

        // A gap of 0 or 1 minute uses the singular minute label. Week labels cover weekDiff 1 to
        // 4, that is 7 to 34 days, because weeks are tested before months; from 35 days the month
        // count takes over.
        if (minuteDiff <= 1 && minuteDiff >= 0) {
            return minuteDiff + " " + context.getString(ResourceIds.minute);
        } else if (minuteDiff > 1 && minuteDiff < 60) {
            return minuteDiff + " " + context.getString(ResourceIds.minutes);
        } else if (hourDiff == 1) {
            return hourDiff + " " + context.getString(ResourceIds.hour);
        } else if (hourDiff > 1 && hourDiff < 24) {
            return hourDiff + " " + context.getString(ResourceIds.hours);
        } else if (dayDiff == 1) {
            return dayDiff + " " + context.getString(ResourceIds.day);
        } else if (dayDiff > 1 && dayDiff < 7) {
            return dayDiff + " " + context.getString(ResourceIds.days);
        } else if (weekDiff == 1) {
            return weekDiff + " " + context.getString(ResourceIds.week);
        } else if (weekDiff > 1 && weekDiff < 5) {
            return weekDiff + " " + context.getString(ResourceIds.weeks);
        } else if (monthDiff == 1) {
            return monthDiff + " " + context.getString(ResourceIds.month);
        } else if (monthDiff > 1 && monthDiff < 6) {
            return monthDiff + " " + context.getString(ResourceIds.months);
        } else if (monthDiff > 5) {
            // Every gap of six months or more collapses to the same text, with "6 " filled into
            // the format.
            return String.format(context.getString(ResourceIds.moreThanMonths), "6 ");
        } else {
            return date;
        }
    }


    /**
     * Checks only for null, so an empty dateUpdate still goes to DateUtils, unlike
     * getLastUpdatedWithoutCollon, which treats empty as missing.
     */
    public String getLastUpdated(Context context) {
        if (dateUpdate != null) {
            return DateUtils.convertUnixTimeLastUpdated(dateUpdate, context);
        } else if (!TextUtils.isEmpty(lastUpdated)) {
            return lastUpdated;
        } else {
            return "";
        }
    }


    /**
     * Tests for the primary language, so any other value, including an unknown one, returns the
     * second-language URL; the title and description getters test for the secondary language
     * instead and send unknown values to the first language.
     */
    public String getPropertyUrl(String lang) {
        return lang.equalsIgnoreCase(LanguageEnum.PRIMARY_LANGUAGE.getValue()) ? propertyUrlLang1 : propertyUrlLang2;

    }

    public String getPropertyUrlLang1() {
        return propertyUrlLang1;
    }

    public void setPropertyUrlLang1(String propertyUrlLang1) {
        this.propertyUrlLang1 = propertyUrlLang1;
    }

    public String getPropertyUrlLang2() {
        return propertyUrlLang2;
    }

    public void setPropertyUrlLang2(String propertyUrlLang2) {
        this.propertyUrlLang2 = propertyUrlLang2;
    }

    /**
     * Picks the sale purpose when purposeId equals the for-sale id ignoring case and rent for
     * anything else, including "-1" or null. Both a Context and a language are needed, otherwise
     * "" is returned.
     */
    public String getPropertyTypeWithPurposeForDrafts(Context context, LanguageEnum languageEnum) {
        if (getAdTypeInfo() != null) {
            if (context != null && languageEnum != null) {
                PurposeEnum purposeEnum = PurposeEnum.for_sale.getId().equalsIgnoreCase(purposeId) ? PurposeEnum.for_sale : PurposeEnum.to_rent;
                return getAdTypeInfo().getTitle(languageEnum) + " " + PurposeEnum.getTitleFromRefernce(purposeEnum.getSlug(), context);

            }
        }
        return "";
    }

    /**
     * Unlike the draft variant, the purpose comes from PurposeEnum.getPurposeFromId, and the type
     * title for the language must be non-null; any missing input gives "".
     */
    public String getPropertyTypeWithPurpose(Context context, LanguageEnum languageEnum) {
        if (getAdTypeInfo() != null) {
            if (getAdTypeInfo().getTitle(languageEnum) != null) {
                if (context != null && languageEnum != null) {

                    return getAdTypeInfo().getTitle(languageEnum) + " " + context.getString(PurposeEnum.getPurposeFromId(purposeId).getTitleReference());
                }
            }

        }
        return "";

    }

    public String getPropertyType(String languageToUse) {
        if (languageToUse.equalsIgnoreCase(LanguageEnum.SECONDARY_LANGUAGE.getValue())) {
            return getTypeTitleAtl1Lang2();
        } else {
            return getTypeTitleAtl1Lang1();
        }
    }

    public String getTitle(String languageToUse) {
        if (languageToUse.equalsIgnoreCase(LanguageEnum.SECONDARY_LANGUAGE.getValue())) {
            return getTitleLang2();
        } else {
            return getTitleLang1();
        }
    }

    public Location[] getPropertyLocation() {
        return propertyLocation;
    }

    public void setPropertyLocation(Location[] propertyLocation) {
        this.propertyLocation = propertyLocation;
    }

    public Map<String, String> getLocationText() {
        return locationText;
    }

    public void setLocationText(Map<String, String> locationText) {
        this.locationText = locationText;
    }

    /**
     * Returns the URL, at the requested loading priority, of the first non-null image whose
     * deleted status is not DELETED (compared ignoring case); null when there is none.
     */
    public String getDefaultImageURL(ImageLoadingPriortiesEnum imageLoadingPriortiesEnum) {
        if (getImagesList() != null && getImagesList().size() > 0) {
            for (Images image : getImagesList()) {

                if (image != null) {
                    if (!ImageDeletedStatusEnum.DELETED.getValue().equalsIgnoreCase(image.getDeletedStatus())) {
                        return image.getUrl(imageLoadingPriortiesEnum, false);
                    }

                }

            }
        }
        return null;
    }

    /**
     * Counts the same images that getDefaultImageURL would consider, so it can differ from
     * imagesCount and photoCount, which are stored as given.
     */
    public int getImageCount() {
        int count = 0;
        if (getImagesList() != null && getImagesList().size() > 0) {
            for (Images image : getImagesList()) {

                if (image != null) {
                    if (!ImageDeletedStatusEnum.DELETED.getValue().equalsIgnoreCase(image.getDeletedStatus())) {
                        count++;
                    }

                }

            }
        }
        return count;
    }

    /**
     * True when some image has no image id yet and its API status is PENDING, FAILED or UPLOADING;
     * an image that has an id counts as done whatever its status.
     */
    public boolean isImagesPending() {
        if (imagesList != null && imagesList.size() > 0) {
            for (int i = 0; i < imagesList.size(); i++) {
                Images image = imagesList.get(i);
                if (image.getImageId() == null && (image.getApiStatus() == ApiStatusEnum.PENDING
                        || image.getApiStatus() == ApiStatusEnum.FAILED
                        || image.getApiStatus() == ApiStatusEnum.UPLOADING)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Stores the given list object itself, so later changes through either reference are shared;
     * setImagesList copies instead.
     */
    public void cloneList(List<Images> imagesList) {
        this.imagesList = imagesList;
    }


    /**
     * Copies the elements into a new ArrayList, so the caller's list and this one can change
     * independently, while the Images objects themselves stay shared. Passing the current list
     * returns early; a null argument makes addAll throw NullPointerException.
     */
    public void setImagesList(List<Images> imagesList) {
        if (imagesList == this.imagesList) {
            return;
        }
        if (this.imagesList != null) {
            this.imagesList = new ArrayList<>();
        } else {
            this.imagesList = new ArrayList<>();
        }
        this.imagesList.addAll(imagesList);
    }

    public List<Images> getImagesList() {
        return imagesList;
    }


    public CoverPhoto getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(CoverPhoto coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public ArrayList<VideoModel> getVideos() {
        return videos;
    }

    /**
     * Results follow the order of videHostList, and within each host the order of videos, matching
     * hosts by value ignoring case; host list [H1, H2] yields every H1 video before any H2 video.
     * A null videos list gives an empty result.
     */
    public ArrayList<VideoModel> getVideos(List<VideoModel.VideHostEnum> videHostList) {

        ArrayList<VideoModel> videoModelList = new ArrayList<>();
        if (videos != null) {
            for (VideoModel.VideHostEnum videHost : videHostList) {
                for (VideoModel videoModel : videos) {
                    if (videoModel.getHost().equalsIgnoreCase(videHost.getValue())) {
                        videoModelList.add(videoModel);
                    }
                }
            }

        }
        return videoModelList;
    }

    public void setVideos(ArrayList<VideoModel> videos) {
        this.videos = videos;
    }

    public String getOwnerID() {
        return ownerID;
    }

    public void setOwnerID(String ownerID) {
        this.ownerID = ownerID;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {

        this.photoCount = photoCount;
    }

    public Agency getAgency() {

        return agency;
    }

    public void setAgency(Agency agency) {
        this.agency = agency;

    }

    public Agent getAgent() {
        return agent;
    }

    public void setAgent(Agent agent) {
        this.agent = agent;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWhatsAppNo() {
        return whatsAppNo;
    }

    public void setWhatsAppNo(String whatsAppNo) {
        this.whatsAppNo = whatsAppNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BindingIds.email);
    }

    /**
     * Removes every occurrence of Configuration.COUNTRY_CODE, not only a leading one; phone must
     * be non-null.
     */
    public String getPhoneWithOutCOuntryCode() {

        return phone.replace(Configuration.COUNTRY_CODE, "");
    }

    public Boolean getPhotoVerified() {
        return this.isPhotoVerified;
    }

    public void setPhotoVerified(Boolean isApproved) {
        this.isPhotoVerified = isApproved;
    }

    public Boolean getVideoVerified() {
        return this.isVideoVerified;
    }

    public void setVideoVerified(Boolean isApproved) {
        this.isVideoVerified = isApproved;
    }

    public Boolean getIsAutoRenewalOn() {
        return this.isAutoRenewalOn;
    }

    public void setIsAutoRenewalOn(Boolean isAutoRenewalOn) {
        this.isAutoRenewalOn = isAutoRenewalOn;
    }

    public int getRooms() {
        return rooms;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

    public void setPurposeInfo(PurposeInfo purposeInfo) {
        this.purposeInfo = purposeInfo;
    }

    public PurposeInfo getPurposeInfo() {
        return purposeInfo;
    }



    public int getSourceID() {
        return sourceID;
    }

    public void setSourceID(int sourceID) {
        this.sourceID = sourceID;
    }


    public int getBathsCount() {
        return bathsCount;
    }

    public void setBathsCount(int bathsCount) {
        this.bathsCount = bathsCount;
    }


    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public int getExpiryDays() {
        return expiryDays;
    }

    public void setExpiryDays(int expiryDays) {
        this.expiryDays = expiryDays;
    }


    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * True only when the phone number object exists and its getWhatsapp value is non-null and
     * non-empty.
     */
    public boolean isShowWhatsAppLeadButton() {
        return getPhoneNumber() != null && getPhoneNumber().getWhatsapp() != null
                && !getPhoneNumber().getWhatsapp().isEmpty();
    }

    /**
     * Returns a new model carrying the phone number as is. A proxy number is attached only when
     * the phone number has a non-empty proxy mobile or proxy phone, and it copies both proxy
     * values, so one of them may be empty.
     */
    public ListingContactResponseModel getListingContactResponseModel() {
        ListingContactResponseModel model = new ListingContactResponseModel();
        PhoneNumber phoneNumber = getPhoneNumber();
        ProxyNumber proxyNumber = null;
        if (phoneNumber != null
                && (!TextUtils.isEmpty(phoneNumber.getProxyMobile()) || !TextUtils.isEmpty(phoneNumber.getProxyPhone()))) {
            proxyNumber = new ProxyNumber();
            proxyNumber.setMobile(phoneNumber.getProxyMobile());
            proxyNumber.setPhone(phoneNumber.getProxyPhone());
        }
        model.setPhoneNumber(phoneNumber);
        model.setProxyNumber(proxyNumber);
        return model;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }


    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
        notifyPropertyChanged(BindingIds.deposit);
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public ResidenceTypeEnum getResidenceTypeEnum() {
        return residenceTypeEnum;
    }

    public void setResidenceTypeEnum(ResidenceTypeEnum residenceTypeEnum) {
        this.residenceTypeEnum = residenceTypeEnum;
    }

    public AutoRenewal getAutoRenewal() {
        return autoRenewal;
    }

    public void setAutoRenewal(AutoRenewal autoRenewal) {
        this.autoRenewal = autoRenewal;
    }


    /**
     * Clickable only for status "active" or "pending", ignoring case; null or any other status
     * gives false.
     */
    public boolean isToblerOnePropertyStatusClickable() {
        if (status != null) {
            if (status.equalsIgnoreCase("active") || status.equalsIgnoreCase("Pending")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps every image whose API status is anything other than DELETED, whether or not it has
     * been uploaded; imagesList must be non-null.
     */
    public List<Images> getNonUploadedImagesList() {
        ArrayList<Images> nonUploadedImages = new ArrayList<>();
        for (int i = 0; i < imagesList.size(); i++) {
            if (imagesList.get(i).getApiStatus() != ApiStatusEnum.DELETED) {
                nonUploadedImages.add(imagesList.get(i));
            }
        }
        return nonUploadedImages;
    }

    /**
     * Appends each image the helper approves to the approvedImages field and returns that field
     * itself, so repeated calls without setApprovedImages accumulate entries; duplicates are not
     * removed.
     */
    public List<Images> approvedImageList(List<Images> list, PropertyStatusBaseHelper helper) {
        for (Images images : list) {
            if (helper.isPropertyImageApproved(images.getStatus())) {
                approvedImages.add(images);
            }
        }
        return approvedImages;
    }

    /**
     * Starts from an empty list so the result holds only the images from this call; the second
     * assignment stores the same list object that approvedImageList filled.
     */
    public void setApprovedImages(List<Images> list, PropertyStatusBaseHelper helper) {
        this.approvedImages = new ArrayList<>();
        this.approvedImages = approvedImageList(list, helper);
    }

    public List<Images> getApprovedImages() {
        return approvedImages;
    }


    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getSelectedLatLongSource() {
        return selectedLatLongSource;
    }

    public PlotFinderModelItem getSelectedPlot() {
        return selectedPlot;
    }

    /**
     * Logs each change of the lat-long source at debug level before storing it.
     */
    public void setSelectedLatLongSource(String latLongSource) {
        Logger.d("LOCATION_DEBUG_", "updating latlong source " + latLongSource);

        selectedLatLongSource = latLongSource;
    }

    /**
     * Serializes the plot with Gson only for the debug log; a null plot is logged as the text
     * "null".
     */
    public void setSelectedPlot(PlotFinderModelItem selectedPlot) {
        Logger.d("LOCATION_DEBUG_", "selected plot " + new Gson().toJson(selectedPlot));

        this.selectedPlot = selectedPlot;
    }

    public LocationInfo getSelectedCity() {
        return selectedCity;
    }

    public void setSelectedCity(LocationInfo selectedCity) {
        this.selectedCity = selectedCity;
        notifyPropertyChanged(BindingIds.selectedCity);
    }

    public int getSelectedRentFrequencyId() {
        return selectedRentFrequencyId;
    }

    public void setSelectedRentFrequencyId(int selectedRentFrequencyId) {
        this.selectedRentFrequencyId = selectedRentFrequencyId;
    }


    public void setFurnished(boolean furnished) {
        isFurnished = furnished;
    }

    public boolean isFurnished() {
        return isFurnished;
    }

    /**
     * Overloaded by argument: with a boolean it stores the flag, without one it reads it. The
     * restriction pair below works the same way.
     */
    public void hasAnyDebt(boolean anyDebt) {
        this.anyDebt = anyDebt;
    }

    public boolean hasAnyDebt() {
        return anyDebt;
    }

    public void hasAnyRestriction(boolean anyRestrict) {
        anyRestriction = anyRestrict;
    }

    public boolean hasAnyRestriction() {
        return anyRestriction;
    }


    public void setAmenities(List<Amenities> amenities) {
        this.amenities = amenities;
    }

    public List<Amenities> getAmenities() {
        return amenities;
    }

    public void setPhotos(List<Image> images) {
        this.photos = images;
    }

    public List<Image> getPhotos() {
        return photos;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setPropertyStats(PropertyStats stats) {
        propertyStats = stats;
    }

    public PropertyStats getPropertyStats() {
        return propertyStats;
    }

    public void setStoryStats(StoryStats stats) {
        storyStats = stats;
    }

    public StoryStats getStoryStats() {
        return storyStats;
    }

    public void setStoryInfo(StoryInfo storyInfo) {
        this.storyInfo = storyInfo;
    }

    public StoryInfo getStoryInfo() {
        return storyInfo;
    }

    public void setDealOfWeekId(String id) {
        dealOfWeekId = id;
    }

    public String getDealOfWeekId() {
        return dealOfWeekId;
    }

    public void setFurnishingStatus(String status) {
        furnishingStatus = status;
    }

    public String getFurnishingStatus() {
        return furnishingStatus;
    }

    public String getAreaPreferred() {
        return areaPreferred;
    }

    public void setAreaPreferred(String areaPreferred) {
        this.areaPreferred = areaPreferred;
    }

    public Double getAreaCovered() {
        return areaCovered;
    }

    public void setAreaCovered(Double areaCovered) {
        this.areaCovered = areaCovered;
    }

    public int getAdLeadsCount() {
        return adLeadsCount;
    }

    public void setAdLeadsCount(int adLeadsCount) {
        this.adLeadsCount = adLeadsCount;
    }

    public int getAdViewsCount() {
        return adViewsCount;
    }

    public void setAdViewsCount(int adViewsCount) {
        this.adViewsCount = adViewsCount;
    }

    public int getAdImpressionsCount() {
        return adImpressionsCount;
    }

    public void setAdImpressionsCount(int adImpressionsCount) {
        this.adImpressionsCount = adImpressionsCount;
    }

    public int getAdFeaturesCount() {
        return adFeaturesCount;
    }

    public void setAdFeaturesCount(int adFeaturesCount) {
        this.adFeaturesCount = adFeaturesCount;
    }

    /**
     * The three count getters pass the stored int as a String to ConversionUtils, choosing the
     * primary-locale variant when forcePrimaryLocale is true.
     */
    public String getImpressionsCount(boolean forcePrimaryLocale) {
        return forcePrimaryLocale ? ConversionUtils.getConvertedPropertyStatsForcePrimaryLocale(String.valueOf(adImpressionsCount))
                : ConversionUtils.getConvertedPropertyStats(String.valueOf(adImpressionsCount));
    }

    public String getLeadsCount(boolean forcePrimaryLocale) {
        return forcePrimaryLocale ? ConversionUtils.getConvertedPropertyStatsForcePrimaryLocale(String.valueOf(adLeadsCount))
                : ConversionUtils.getConvertedPropertyStats(String.valueOf(adLeadsCount));
    }

    public String getViewsCount(boolean forcePrimaryLocale) {
        return forcePrimaryLocale ? ConversionUtils.getConvertedPropertyStatsForcePrimaryLocale(String.valueOf(adViewsCount))
                : ConversionUtils.getConvertedPropertyStats(String.valueOf(adViewsCount));
    }

    public void setAdTypeInfo(PropertyTypeInfo propertyTypeInfo) {
        adTypeInfo = propertyTypeInfo;
    }

    public PropertyTypeInfo getAdTypeInfo() {
        return adTypeInfo;
    }

    public int getPanoramaCount() {
        return panoramaCount;
    }

    public void setPanoramaCount(int panoramaCount) {
        this.panoramaCount = panoramaCount;
    }

    public String getUserExternalId() {
        return userExternalId;
    }

    public void setUserExternalId(String userExternalId) {
        this.userExternalId = userExternalId;
    }

    public AdProduct getAdProduct() {
        return adProduct;
    }

    public void setAdProduct(AdProduct adProduct) {
        this.adProduct = adProduct;
    }

    public int getAdVisibility() {
        return adVisibility;
    }

    public void setAdVisibility(int adVisibility) {
        this.adVisibility = adVisibility;
    }

    public HashMap<String, String> getAdLastUpdated() {
        return adLastUpdated;
    }

    public void setAdLastUpdated(HashMap<String, String> adLastUpdated) {
        this.adLastUpdated = adLastUpdated;
    }

    /**
     * Lookup that returns "" for a missing map or key; a key mapped to null returns null.
     */
    public String getAdLastUpdated(String type) {
        if (adLastUpdated != null && adLastUpdated.containsKey(type)) {
            return this.adLastUpdated.get(type);
        }
        return "";
    }

    public String getAgencyId() {
        return this.agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getDevalueFactor() {
        return devalueFactor;
    }

    public void setDevalueFactor(String devalueFactor) {
        this.devalueFactor = devalueFactor;
    }

    public PerformanceGraphModel getGraphModel() {
        return graphModel;
    }

    public void setPerformanceModel(PerformanceGraphModel graphModel) {
        this.graphModel = graphModel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Instalments getInstalments() {
        return instalments;
    }

    public void setInstalments(Instalments instalments) {
        this.instalments = instalments;
    }

    public boolean isLocationEditable() {
        return isLocationEditable;
    }

    /**
     * Takes a boxed Boolean but stores a primitive, so a null argument throws NullPointerException
     * on unboxing.
     */
    public void setIsLocationEditable(Boolean isLocationEditable) {
        this.isLocationEditable = isLocationEditable;
    }

    public boolean isPossessionAvailable() {
        return isPossessionAvailable;
    }

    public void setPossessionAvailable(boolean isPossessionAvailable) {
        this.isPossessionAvailable = isPossessionAvailable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setVerified(boolean isVerified) {
        this.isVerified = isVerified;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public KeyWordModel getKeyWordModel() {
        return keyWordModel;
    }

    public void setKeyWordModel(KeyWordModel keyWordModel) {
        this.keyWordModel = keyWordModel;
    }

    public String getLamExpiryDate() {
        return lamExpiryDate;
    }

    public void setLamExpiryDate(String lamExpiryDate) {
        this.lamExpiryDate = lamExpiryDate;
    }

    public ListingHealthModel getListingHealthModel() {
        return health;
    }

    public void setListingHealthModel(ListingHealthModel health) {
        this.health = health;
    }

    public MyAdLoadingActionEnum getMyAdLoadingActionEnum() {
        return myAdLoadingActionEnum;
    }

    public void setMyAdLoadingActionEnum(MyAdLoadingActionEnum myAdLoadingActionEnum) {
        this.myAdLoadingActionEnum = myAdLoadingActionEnum;
    }

    public double getPlotLength() {
        return plotLength;
    }

    public void setPlotLength(double plotLength) {
        this.plotLength = plotLength;
    }

    public double getPlotWidth() {
        return plotWidth;
    }

    public void setPlotWidth(double plotWidth) {
        this.plotWidth = plotWidth;
    }

    public com.talrinia.common.model.Agent getPropertyAgent() {
        return propertyAgent;
    }

    public void setPropertyAgent(com.talrinia.common.model.Agent propertyAgent) {
        this.propertyAgent = propertyAgent;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getPropertyPackage() {
        return propertyPackage;
    }

    public void setPropertyPackage(String propertyPackage) {
        this.propertyPackage = propertyPackage;
    }

    public String getReactivatedAt() {
        return reactivatedAt;
    }

    public void setReactivatedAt(String reactivatedAt) {
        this.reactivatedAt = reactivatedAt;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTruCheckEligible() {
        return truCheckEligible;
    }

    public void setTruCheckEligible(String truCheckEligible) {
        this.truCheckEligible = truCheckEligible;
    }

    public String getTruCheckReviewedAt() {
        return truCheckReviewedAt;
    }

    public void setTruCheckReviewedAt(String truCheckReviewedAt) {
        this.truCheckReviewedAt = truCheckReviewedAt;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getUploadFailCount() {
        return uploadFailCount;
    }

    public void setUploadFailCount(int uploadFailCount) {
        this.uploadFailCount = uploadFailCount;
    }

    /**
     * The inquiry and SMS texts are built by the supplied formatter from this whole object; this
     * class only picks which formatter method to call.
     */
    public String getEmailInquiry(Context context, BaseStringResourceFormatter formatter) {
        return formatter.getFormattedEmailString(context, this);
    }

    public String getSMSText(Context context, boolean toIncludeAgentNumber, BaseStringResourceFormatter formatter) {
        return formatter.getFormattedSMSString(context, this, toIncludeAgentNumber);
    }

    public String getSMSText(Context context, boolean toIncludeAgentNumber, BaseStringResourceFormatter formatter, String extra) {
        return formatter.getFormattedSMSStringRevision1(context, this, toIncludeAgentNumber, extra);
    }

    /**
     * The format receives the property text followed by the external id twice; the second overload
     * adds the second-language text as a fourth argument to a different resource.
     */
    public String getCustomSMSText(Context context, String propertyText) {
        return String.format(context.getResources().getString(ResourceIds.customSmsText), propertyText, this.getExternalID(), this.getExternalID());
    }

    public String getCustomSMSText(Context context, String propertyLang1, String propertyLang2) {
        return String.format(context.getResources().getString(ResourceIds.customSmsTextWithExtra), propertyLang1, this.getExternalID(), this.getExternalID(), propertyLang2);
    }

    public String getInReviewStatusStr(Context context) {
        return context.getString(ResourceIds.inReview);
    }

    /**
     * Builds the JSON body for a property interaction: client and session ids, the external id,
     * location and category arrays, numeric details, purpose, and optional lead and email fields.
     * locations and category must be non-null, because both loops iterate them directly.
     */
    public JsonObject getPropertyInteractionRequestBody(PreferenceHandler handler, UserManager manager, boolean isLead) {
        JsonObject body = new JsonObject();
        Gson gson = new Gson();
        body.addProperty("clientID", Configuration.gaClientId);
        body.addProperty("sessionID", manager.getUniqueUserId(handler));
        body.addProperty("externalID", getExternalID());
        JsonArray locationArray = new JsonArray();
        for (Location location : getLocations()) {
            JsonObject locationObject = new JsonObject();
            locationObject.addProperty("externalID", location.getExternalID());
            // Location ids and levels go through Integer.parseInt, so a non-numeric value throws
            // NumberFormatException, while category ids and levels below use StringUtils.toInt
            // with fallback 0.
            locationObject.addProperty("id", Integer.parseInt(location.getId()));
            locationObject.addProperty("level", Integer.parseInt(location.getLevel()));
            locationObject.addProperty("name", location.getNameLang1());
            locationObject.addProperty("slug", location.getSlug());
            locationArray.add(locationObject);
        }
        body.add("location", locationArray);
        JsonArray categoryArray = new JsonArray();
        for (Category category : getCategory()) {
            JsonObject categoryObject = new JsonObject();
            categoryObject.addProperty("externalID", category.getExternalID());
            categoryObject.addProperty("id", StringUtils.toInt(category.getId(), 0));
            categoryObject.addProperty("level", StringUtils.toInt(category.getLevel(), 0));
            categoryObject.addProperty("name", category.getName());
            categoryObject.addProperty("nameSingular", category.getNameSingular());
            categoryObject.addProperty("slug", category.getSlug());
            categoryArray.add(categoryObject);
        }
        body.add("category", categoryArray);
        body.addProperty("id", getExternalID());
        // The area sent is baseArea, not area, and price is the boxed value as stored.
        body.addProperty("area", getBaseArea());
        body.addProperty("price", getPrice());
        body.addProperty("rooms", getRooms());
        body.addProperty("baths", getBaths());
        // rentFrequency is added only when getPurposeId equals the to_rent id. getPurposeId
        // never returns null and gives "-1" when the id is empty.
        if (getPurposeId() != null && getPurposeId().equals(PurposeEnum.to_rent.getId())) {
            body.addProperty("rentFrequency", getRentFrequency());
        }
        // Geography becomes a JSON tree built by Gson from its fields.
        body.add("geography", gson.toJsonTree(getGeography()));
        body.addProperty("purpose", getPurposeId());
        // isLead is added only when true, so a false value is expressed by omitting the key.
        if (isLead) {
            body.addProperty("isLead", isLead);
        }
        // The email field appears only when the user manager reports a user id.
        if (manager.getUserId() != null) {
            body.addProperty("userEmail", manager.getEmail());
        }
        return body;
    }

    /**
     * Builds a new instance from the argument, not from this object, copying a chosen subset of
     * fields. Most values are shared references, such as location, adTypeInfo, featuresList and
     * propertyFeaturesGroup, so the copy and the source see the same objects; imagesList is the
     * exception, because setImagesList copies its elements into a new list.
     */
    public AdInfo copy(AdInfo info) {
        AdInfo copy = new AdInfo();
        copy.setId(info.id);
        copy.setJobId(info.getJobId());
        copy.setStatus(info.getStatus());
        copy.setReviewListing(info.getReviewListing());
        copy.setAdVisibility(info.getAdVisibility());
        copy.setPropertyId(info.getPropertyId());
        copy.setSelectedCity(info.getSelectedCity());
        copy.setLocation(info.getLocation());
        copy.setLocationTextLang1(info.getLocationTextLang1());
        copy.setLocationTextLang2(info.getLocationTextLang2());
        copy.setPropertyPackage(info.getPropertyPackage());
        copy.setTypeTitleAtl1Lang1(info.getTypeTitleAtl1Lang1());
        copy.setTypeTitleAtl1Lang2(info.getTypeTitleAtl1Lang2());
        copy.setApiName(info.getApiName());
        copy.setApiStatus(info.getApiStatus());
        copy.setAdTypeInfo(info.getAdTypeInfo());
        // typeId is taken from the type info when present; otherwise it stays 0.
        if (info.getAdTypeInfo() != null) {
            copy.setTypeId(info.getAdTypeInfo().getTypeId());
        }
        // getPurposeId turns an empty or null id into "-1", so the copy stores "-1" where the
        // source held null or "".
        copy.setPurposeId(info.getPurposeId());
        copy.setTitleLang1(info.getTitleLang1());
        copy.setTitleLang2(info.getTitleLang2());
        copy.setDescriptionLang1(info.getDescriptionLang1());
        copy.setDescriptionLang2(info.getDescriptionLang2());
        // getArea maps null to 0.0, so a source with no area yields a copy with area 0.0, which
        // passes isContainArea's null check but fails its positive check.
        copy.setArea(info.getArea());
        copy.setAreaUnit(info.getAreaUnit());
        copy.setUserAreaUnit(info.getUserAreaUnit());
        copy.setPrice(info.getPrice());
        copy.setUserId(info.getUserId());
        copy.setBeds(info.getBeds());
        copy.setBaths(info.getBaths());
        copy.setInstallmentPlan(info.getInstallmentPlan());
        copy.setPossessionAvailable(info.isPossessionAvailable());
        copy.setAdvanceAmount(info.getAdvanceAmount());
        copy.setMonthlyAmount(info.getMonthlyAmount());
        copy.setRemainingInstallments(info.getRemainingInstallments());
        copy.setIsPostedOnOlx(info.getIsPostedOnOlx());
        copy.setIsPostedOnZameen(info.getIsPostedOnZameen());
        copy.setImagesList(info.getImagesList());
        copy.setImagesCount(info.getImagesCount());
        copy.setFeaturesList(info.getFeaturesList());
        copy.setPropertyFeaturesGroup(info.getPropertyFeaturesGroup());
        copy.setFeaturesCount(info.getFeaturesCount());
        copy.setStoryInfo(info.getStoryInfo());
        return copy;
    }

    /**
     * Deep copy through a Gson round trip: fields are written to JSON and read into a fresh
     * instance, so nested objects are new as well, and only what Gson writes survives. Any
     * exception yields null instead of propagating, so callers must check the result.
     */
    @Override
    public Object clone() {
        try {
            String json = new Gson().toJson(this, AdInfo.class);
            return new Gson().fromJson(json, AdInfo.class);
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public String toString() {
        // Prints a fixed subset of fields; array fields such as features, floorPlans and category
        // show their default array text, not their elements. The contactName label prints
        // contactPerson and the slug label prints propertySlug.
        return "ClassPojo [rentFrequency = " + rentFrequency + ", location = " + location + ", referenceNumber = " + referenceNumeber + ", score = " + score + ", purpose = " + purposeId + ", id = " + id + ", title = " + title + ", area = " + area + ", geography = " + geography + ", phoneNumber = " + phoneNumber + ", coverPhoto = " + coverPhoto + ", createdAt = " + createdAt + ", reactivatedAt = " + reactivatedAt + ", description = " + description + ", features = " + features + ", floorPlans = " + floorPlans + ", rooms = " + rooms + ", sourceID = " + sourceID + ", baths = " + baths + ", ownerID = " + ownerID + ", amenities = " + amenities + ", videos = " + videos + ", photoCount = " + photoCount + ", agency = " + agency + ", trucheck = " + trucheck + ", additional_details = " + additionDetails + ", booked =" + booked + ", externalID = " + externalID + ", permitNumber = " + permitNumber + ", photos = " + photos + ", updatedAt = " + dateUpdate + ", product = " + product + ", category = " + category + ", price = " + price + ", objectID = " + objectID + ", contactName = " + contactPerson + ", active = " + active + ", slug = " + propertySlug + ", panoramas = " + panoramas + ", hidePrice = " + hidePrice + "]";
    }

    public String getReferenceNumeber() {
        return referenceNumeber;
    }

    public void setReferenceNumeber(String referenceNumeber) {
        this.referenceNumeber = referenceNumeber;
    }

    public String getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void setLastRefreshTime(String lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }


    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them, after the Queueable base
     * state; adding or moving a field in one method without the other shifts every later read.
     * Fields that neither method touches, such as adLocationId or instalments, come back at their
     * defaults.
     */
    @Override
    protected void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        id = in.readInt();
        propertyId = in.readString();
        purposeId = in.readString();
        truCheckReviewedAt = in.readString();
        truCheckEligible = in.readString();
        // Goes through the setter, which only stores the value, so it behaves like the direct
        // assignments around it.
        setAdTypeInfo(in.readParcelable(PropertyTypeInfo.class.getClassLoader()));
        location = in.readParcelable(LocationInfo.class.getClassLoader());
        featuresList = in.createTypedArrayList(Features.CREATOR);
        videoUrl = in.readString();
        userId = in.readString();
        phone = in.readString();
        mobile = in.readString();
        whatsAppNo = in.readString();
        email = in.readString();
        titleLang1 = in.readString();
        titleLang2 = in.readString();
        descriptionLang1 = in.readString();
        descriptionLang2 = in.readString();
        // A leading byte tells whether a nullable Double follows: 0 means null, anything else
        // means a double is read next. price, area, areaCovered and convertedArea all use this
        // layout.
        if (in.readByte() == 0) {
            price = null;
        } else {
            price = in.readDouble();
        }
        if (in.readByte() == 0) {
            area = null;
        } else {
            area = in.readDouble();
        }
        reviewListing = in.readInt();
        status = in.readString();
        beds = in.readString();
        baths = in.readString();
        imagesCount = in.readString();
        featuresCount = in.readString();
        favourite = in.readByte() != 0;
        locationId = in.readString();
        propertyPackage = in.readString();
        imagesList = in.createTypedArrayList(Images.CREATOR);
        date = in.readString();
        jobId = in.readString();
        deposit = in.readString();
        adLatitude = in.readDouble();
        adLongitude = in.readDouble();
        videoCount = in.readInt();
        locationBreadCrumbs = in.createTypedArrayList(LocationBreadCrumb.CREATOR);
        nearbyLocalities = in.createTypedArrayList(NearbyLocalities.CREATOR);
        contactPerson = in.readString();
        if (in.readByte() == 0) {
            areaCovered = null;
        } else {
            areaCovered = in.readDouble();
        }
        propertyType = in.readString();
        areaPreferred = in.readString();
        typeTitleAtl1Lang1 = in.readString();
        typeTitleAtl1Lang2 = in.readString();
        propertyAgentId = in.readString();
        typeName = in.readString();
        areaUnit = in.readString();
        currencyUnit = in.readString();
        logo = in.readString();
        agencyId = in.readString();
        typeId = in.readInt();
        // This agent read and the three reads after it are repeated further down, mirroring the
        // two places writeToParcel writes them; the later read is the value that remains.
        agent = in.readParcelable(Agent.class.getClassLoader());
        trucheck = in.readParcelable(TruCheckModel.class.getClassLoader());
        additionDetails = in.readParcelable(AdditionalDetails.class.getClassLoader());
        booked = in.readByte() != 0;
        permitNumber = in.readString();
        rentFrequency = in.readString();
        completionStatus = in.readString();
        creationDateLocal = in.readLong();
        locationTextLang1 = in.readString();
        locationTextLang2 = in.readString();
        isInDraft = in.readByte() != 0;
        selectedCity = in.readParcelable(LocationInfo.class.getClassLoader());
        // The presence byte must be exactly 1 to read the map, while writeToParcel writes 1 or 0.
        // When it is 0 the field keeps whatever value it had, which is null for a new instance.
        boolean hasAdLastUpdated = (in.readByte() == 1);

        if (hasAdLastUpdated) {
            adLastUpdated = new HashMap<>();
            int adLastUpdatedSize = in.readInt();

            for (int j = 0; j < adLastUpdatedSize; j++) {
                String key = in.readString();
                String value = in.readString();

                adLastUpdated.put(key, value);
            }

        }
        propertyUrlLang1 = in.readString();
        propertyUrlLang2 = in.readString();
        rejectionReason = in.readString();
        propertyDisplayStatus = in.readString();
        uploadFailCount = in.readInt();
        dateUpdate = in.readString();
        adVisibility = in.readInt();
        neighbourhoodList = in.createTypedArrayList(LocationInfo.CREATOR);
        referenceNumeber = in.readString();
        adProduct = in.readParcelable(AdProduct.class.getClassLoader());
        adAttributes = in.readParcelable(AdAttributes.class.getClassLoader());
        if (in.readByte() == 0) {
            convertedArea = null;
        } else {
            convertedArea = in.readDouble();
        }
        deletionReason = in.readString();
        reviewStatus = in.readString();
        quality = in.readParcelable(Quality.class.getClassLoader());
        propertyFeaturesGroup = in.createTypedArrayList(FeaturesGroup.CREATOR);
        plotNumber = in.readString();
        isPossessionAvailable = in.readByte() != 0;
        remainingInstallments = in.readInt();
        monthlyAmount = in.readInt();
        advanceAmount = in.readInt();
        isInstallmentPlan = in.readByte() != 0;
        isLocationEditable = in.readByte() != 0;
        propertySlug = in.readString();
        adLeadsCount = in.readInt();
        adViewsCount = in.readInt();
        adImpressionsCount=in.readInt();
        propertyStats = in.readParcelable(PropertyStats.class.getClassLoader());
        storyStats = in.readParcelable(StoryStats.class.getClassLoader());
        dealOfWeekId = in.readString();
        furnishingStatus = in.readString();
        // Same presence-byte, size and key-value layout as adLastUpdated, but a missing map sets
        // locationText to null explicitly.
        boolean hasLocationText = (in.readByte() == 1);
        if (hasLocationText) {
            int locationTextSize = in.readInt();
            locationText = new HashMap<>(locationTextSize);

            for (int j = 0; j < locationTextSize; j++) {
                String key = in.readString();
                String value = in.readString();
                locationText.put(key, value);
            }
        } else {
            locationText = null;
        }
        propertyLocation = in.createTypedArray(Location.CREATOR);
        locations = in.createTypedArray(Location.CREATOR);
        // Tri-state byte: 2 restores null, 0 restores false, and any other value restores true.
        byte temp = in.readByte();
        isDetailAvailable = temp == 2 ? null : temp != 0;
        score = in.readInt();
        title = in.readString();
        geography = in.readParcelable(Geography.class.getClassLoader());
        phoneNumber = in.readParcelable(PhoneNumber.class.getClassLoader());
        coverPhoto = in.readParcelable(CoverPhoto.class.getClassLoader());
        coverVideo = in.readParcelable(CoverVideo.class.getClassLoader());
        createdAt = in.readString();
        reactivatedAt = in.readString();
        description = in.readString();
        features = in.createStringArray();
        floorPlans = in.createTypedArray(FloorPlans.CREATOR);
        rooms = in.readInt();
        sourceID = in.readInt();
        bathsCount = in.readInt();
        ownerID = in.readString();
        amenities = in.createTypedArrayList(Amenities.CREATOR);
        videos = in.createTypedArrayList(VideoModel.CREATOR);
        panoramas = in.createTypedArrayList(VirtualTourModel.CREATOR);
        photoCount = in.readInt();
        agency = in.readParcelable(Agency.class.getClassLoader());
        agent = in.readParcelable(com.talrinia.common.model.Agent.class.getClassLoader());
        trucheck = in.readParcelable(TruCheckModel.class.getClassLoader());
        additionDetails = in.readParcelable(AdditionalDetails.class.getClassLoader());
        booked = in.readByte() != 0;
        externalID = in.readString();
        photos = in.createTypedArrayList(Image.CREATOR);
        adEditedDate = in.readString();
        product = in.readString();
        category = in.createTypedArray(Category.CREATOR);
        objectID = in.readString();
        active = in.readString();
        panoramaCount = in.readInt();
        isDealOfTheWeek = in.readByte() != 0;
        isVerified = in.readByte() != 0;
        floorPlanId = in.readString();
        propertyVerification = in.readParcelable(PropertyVerification.class.getClassLoader());
        wantedFor = in.readString();
        bedsCount = in.readInt();
        projectId = in.readString();
        lastUpdated = in.readString();
        linkedFloorPlan = in.readParcelable(FloorPlan.class.getClassLoader());
        lastViewedTime = in.readLong();
        propertyVisibility = in.readInt();
        propertyShareUrl = in.readString();
        lastRefreshTime = in.readString();
        itemType = in.readInt();
        traceId = in.readString();
        adFeaturesCount = in.readInt();
        propertyTour = in.readByte() != 0;
        imagePosition = in.readInt();
        hidePrice = in.readByte() != 0;

        propertyExtraFields = in.readParcelable(PropertyExtraFields.class.getClassLoader());
        monthlyPriceTrendResponse = in.readParcelable(MonthlyPriceTrendResponse.class.getClassLoader());
        quarterlyPriceTrendResponse = in.readParcelable(QuarterlyPriceTrendResponse.class.getClassLoader());
        matchedPropertyResponse = in.readParcelable(MatchedPropertyResponse.class.getClassLoader());
        transactionDetailResponse = in.readParcelable(TransactionDetailResponse.class.getClassLoader());
        buildingDetailResponse = in.readParcelable(BuildingDetailResponse.class.getClassLoader());
        userAreaUnit = in.readString();
        slug = in.readString();

        purpose = in.readString();
        contactName = in.readString();
        timeToMarkRefresh = in.readString();
        propertyFlag = in.readString();
        storyInfo = in.readParcelable(StoryInfo.class.getClassLoader());
        approvedImages = in.createTypedArrayList(Images.CREATOR);
        keyWordModel = in.readParcelable(KeyWordModel.class.getClassLoader());

        // From the TIRAMISU SDK level on, the typed readSerializable overload is used; earlier
        // levels read untyped and cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            agencyUsersListData = in.readSerializable(AgencyUser.class.getClassLoader(), AgencyUser.class);

        } else {

            agencyUsersListData = (AgencyUser) in.readSerializable();
        }
        platforms = in.createTypedArrayList(AdPlatform.CREATOR);
        isPostedOnOlx = in.readString();
        isPostedOnZameen = in.readString();
        // These flag reads compare with 1, matching the 1 or 0 bytes that writeToParcel writes for
        // them.
        statusOlx = in.readByte() == 1;
        statusZameen = in.readByte() == 1;
        isPhotoVerified = in.readByte() == 1;
        isVideoVerified = in.readByte() == 1;
        messageOLX = in.readString();
        messageZameen = in.readString();
        residenceType = in.readString();
        address = in.readString();
        // readArrayList rebuilds the list written by writeList with the String class loader, and
        // gives null if null was written.
        postedIn = (ArrayList<String>) in.readArrayList(String.class.getClassLoader());
        // purposeInfo and areaUnitInfo travel as Java-serialized objects, so their classes must
        // stay Serializable and compatible between the writing and reading sides.
        purposeInfo = (PurposeInfo) in.readSerializable();
        areaUnitInfo = (AreaUnitInfo) in.readSerializable();
        graphModel = in.readParcelable(PerformanceGraphModel.class.getClassLoader());
        bookingRedirectionUrl = in.readString();

        // The last two values use Parcel.readBoolean, matching the writeBoolean calls at the end
        // of writeToParcel.
        descriptionTranslationEnable = in.readBoolean();
        titleTranslationEnable = in.readBoolean();


    }

    /**
     * Writes the Queueable base state first and then each field in the order readFromParcel
     * expects; every field added to the parcel must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);

        dest.writeString(this.propertyId);
        dest.writeString(this.purposeId);
        dest.writeString(truCheckReviewedAt);
        dest.writeString(truCheckEligible);
        dest.writeParcelable(getAdTypeInfo(), flags);
        dest.writeParcelable(this.location, flags);


        dest.writeTypedList(featuresList);
        dest.writeString(this.videoUrl);
        dest.writeString(this.userId);
        dest.writeString(this.phone);
        dest.writeString(this.mobile);
        dest.writeString(this.whatsAppNo);
        dest.writeString(this.email);

        dest.writeString(this.titleLang1);
        dest.writeString(this.titleLang2);
        dest.writeString(this.descriptionLang1);
        dest.writeString(this.descriptionLang2);
        // Nullable Doubles write a 0 byte for null, or a 1 byte followed by the value.
        if (price == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(this.price);
        }
        if (area == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(this.area);
        }
        dest.writeInt(this.reviewListing);
        dest.writeString(this.status);
        dest.writeString(this.beds);
        dest.writeString(this.baths);
        dest.writeString(this.imagesCount);
        dest.writeString(this.featuresCount);
        dest.writeByte((byte) (this.favourite ? 1 : 0));
        dest.writeString(this.locationId);
        dest.writeString(this.propertyPackage);
        dest.writeTypedList(imagesList);
        dest.writeString(this.date);
        dest.writeString(this.jobId);
        dest.writeString(this.deposit);
        dest.writeDouble(this.adLatitude);
        dest.writeDouble(this.adLongitude);
        dest.writeInt(this.videoCount);
        dest.writeTypedList(locationBreadCrumbs);
        dest.writeTypedList(nearbyLocalities);
        dest.writeString(contactPerson);
        if (areaCovered == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(areaCovered);
        }
        dest.writeString(this.propertyType);
        dest.writeString(this.areaPreferred);
        dest.writeString(this.typeTitleAtl1Lang1);
        dest.writeString(this.typeTitleAtl1Lang2);
        dest.writeString(this.propertyAgentId);
        dest.writeString(this.typeName);
        dest.writeString(this.areaUnit);
        dest.writeString(this.currencyUnit);
        dest.writeString(this.logo);
        dest.writeString(this.agencyId);
        dest.writeInt(typeId);

        dest.writeParcelable(this.agent, flags);
        dest.writeParcelable(trucheck, flags);
        dest.writeParcelable(additionDetails, flags);
        dest.writeByte((byte) (booked ? 1 : 0));

        dest.writeString(permitNumber);
        dest.writeString(rentFrequency);
        dest.writeString(completionStatus);
        dest.writeLong(creationDateLocal);
        dest.writeString(locationTextLang1);
        dest.writeString(locationTextLang2);
        dest.writeByte((byte) (isInDraft ? 1 : 0));
        dest.writeParcelable(selectedCity, flags);
        // Presence byte for the map, then its size and each key and value; entries go out in
        // HashMap iteration order, which does not matter because readFromParcel rebuilds the map
        // by key.
        dest.writeByte((byte) ((adLastUpdated != null) ? 1 : 0));

        if (adLastUpdated != null) {

            dest.writeInt(adLastUpdated.size());

            for (Map.Entry<String, String> entry : adLastUpdated.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        dest.writeString(propertyUrlLang1);
        dest.writeString(propertyUrlLang2);
        dest.writeString(rejectionReason);
        dest.writeString(propertyDisplayStatus);
        dest.writeInt(uploadFailCount);
        dest.writeString(dateUpdate);
        dest.writeInt(adVisibility);
        dest.writeTypedList(neighbourhoodList);
        dest.writeString(referenceNumeber);
        dest.writeParcelable(adProduct, flags);
        dest.writeParcelable(adAttributes, flags);
        if (convertedArea == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(convertedArea);
        }
        dest.writeString(deletionReason);
        dest.writeString(reviewStatus);
        dest.writeParcelable(quality, flags);
        dest.writeTypedList(propertyFeaturesGroup);
        dest.writeString(plotNumber);
        dest.writeByte((byte) (isPossessionAvailable ? 1 : 0));
        dest.writeInt(remainingInstallments);
        dest.writeInt(monthlyAmount);
        dest.writeInt(advanceAmount);
        dest.writeByte((byte) (isInstallmentPlan ? 1 : 0));
        dest.writeByte((byte) (isLocationEditable ? 1 : 0));
        dest.writeString(propertySlug);
        dest.writeInt(adLeadsCount);
        dest.writeInt(adViewsCount);
        dest.writeInt(adImpressionsCount);
        dest.writeParcelable(propertyStats, flags);
        dest.writeParcelable(storyStats, flags);
        dest.writeString(dealOfWeekId);
        dest.writeString(furnishingStatus);
        dest.writeByte((byte) ((locationText != null) ? 1 : 0));

        if (locationText != null) {

            dest.writeInt(locationText.size());

            for (Map.Entry<String, String> entry : locationText.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        dest.writeTypedArray(propertyLocation, flags);
        dest.writeTypedArray(locations, flags);
        // isDetailAvailable needs three states, so null is written as 2 alongside the usual 1 and
        // 0.
        if (isDetailAvailable == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (isDetailAvailable ? 1 : 0));
        }
        dest.writeInt(score);
        dest.writeString(title);
        dest.writeParcelable(geography, flags);
        dest.writeParcelable(phoneNumber, flags);
        dest.writeParcelable(coverPhoto, flags);
        dest.writeParcelable(coverVideo, flags);
        dest.writeString(createdAt);
        dest.writeString(reactivatedAt);
        dest.writeString(description);
        dest.writeStringArray(features);
        dest.writeTypedArray(floorPlans, flags);
        dest.writeInt(rooms);
        dest.writeInt(sourceID);
        dest.writeInt(bathsCount);
        dest.writeString(ownerID);
        dest.writeTypedList(amenities);
        dest.writeTypedList(videos);
        dest.writeTypedList(panoramas);
        dest.writeInt(photoCount);
        dest.writeParcelable(agency, flags);
        // Second write of agent and the three fields after it; readFromParcel reads them again at
        // this position.
        dest.writeParcelable(agent, flags);
        dest.writeParcelable(trucheck, flags);
        dest.writeParcelable(additionDetails, flags);
        dest.writeByte((byte) (booked ? 1 : 0));
        dest.writeString(externalID);
        dest.writeTypedList(photos);
        dest.writeString(adEditedDate);
        dest.writeString(product);
        dest.writeTypedArray(category, flags);
        dest.writeString(objectID);
        dest.writeString(active);
        dest.writeInt(panoramaCount);
        dest.writeByte((byte) (isDealOfTheWeek ? 1 : 0));
        dest.writeByte((byte) (isVerified ? 1 : 0));
        dest.writeString(floorPlanId);
        dest.writeParcelable(propertyVerification, flags);
        dest.writeString(wantedFor);
        dest.writeInt(bedsCount);
        dest.writeString(projectId);
        dest.writeString(lastUpdated);
        dest.writeParcelable(linkedFloorPlan, flags);
        dest.writeLong(lastViewedTime);
        dest.writeInt(propertyVisibility);
        dest.writeString(propertyShareUrl);
        dest.writeString(lastRefreshTime);
        dest.writeInt(itemType);
        dest.writeString(traceId);
        dest.writeInt(adFeaturesCount);
        dest.writeByte((byte) (propertyTour ? 1 : 0));
        dest.writeInt(imagePosition);
        dest.writeByte((byte) (hidePrice ? 1 : 0));
        dest.writeParcelable(propertyExtraFields, flags);
        dest.writeParcelable(monthlyPriceTrendResponse, flags);
        dest.writeParcelable(quarterlyPriceTrendResponse, flags);
        dest.writeParcelable(matchedPropertyResponse, flags);
        dest.writeParcelable(transactionDetailResponse, flags);
        dest.writeParcelable(buildingDetailResponse, flags);
        dest.writeString(userAreaUnit);
        dest.writeString(slug);
        dest.writeString(purpose);
        dest.writeString(contactName);
        dest.writeString(timeToMarkRefresh);
        dest.writeString(propertyFlag);
        dest.writeParcelable(storyInfo, flags);
        dest.writeTypedList(approvedImages);
        dest.writeParcelable(keyWordModel, flags);
        // agencyUsersListData goes through Java serialization rather than Parcelable, matching the
        // readSerializable call in readFromParcel.
        dest.writeSerializable(agencyUsersListData);
        dest.writeTypedList(platforms);
        dest.writeString(isPostedOnOlx);
        dest.writeString(isPostedOnZameen);
        dest.writeByte((byte) (statusOlx ? 1 : 0));
        dest.writeByte((byte) (statusZameen ? 1 : 0));
        // Boolean.TRUE.equals turns a null flag into a 0 byte, so null is not preserved across the
        // parcel.
        dest.writeByte((byte) (Boolean.TRUE.equals(isPhotoVerified) ? 1 : 0));
        dest.writeByte((byte) (Boolean.TRUE.equals(isVideoVerified) ? 1 : 0));
        dest.writeString(messageOLX);
        dest.writeString(messageZameen);
        dest.writeString(residenceType);
        dest.writeString(address);
        // writeList stores each element with its type, which readArrayList in readFromParcel
        // relies on.
        dest.writeList(postedIn);
        dest.writeSerializable(purposeInfo);
        dest.writeSerializable(areaUnitInfo);
        dest.writeParcelable(graphModel, flags);
        dest.writeString(bookingRedirectionUrl);
        dest.writeBoolean(descriptionTranslationEnable);
        dest.writeBoolean(titleTranslationEnable);
    }

    public boolean isDescriptionTranslationEnable() {
        return descriptionTranslationEnable;
    }

    public void setDescriptionTranslationEnable(boolean descriptionTranslationEnable) {
        this.descriptionTranslationEnable = descriptionTranslationEnable;
    }

    public boolean isTitleTranslationEnable() {
        return titleTranslationEnable;
    }

    public void setTitleTranslationEnable(boolean titleTranslationEnable) {
        this.titleTranslationEnable = titleTranslationEnable;
    }

    public AdAttributes getAdAttributes() {
        return adAttributes;
    }

    public void setAdAttributes(AdAttributes adAttributes) {
        this.adAttributes = adAttributes;
    }

    public double getAdLatitude() {
        return adLatitude;
    }

    public void setAdLatitude(double adLatitude) {
        this.adLatitude = adLatitude;
        notifyPropertyChanged(BindingIds.adLatitude);
    }

    public double getAdLongitude() {
        return adLongitude;
    }

    public void setAdLongitude(double adLongitude) {
        this.adLongitude = adLongitude;
        notifyPropertyChanged(BindingIds.adLongitude);
    }

    public String getBookingRedirectionUrl() {
        return bookingRedirectionUrl;
    }

    public void setBookingRedirectionUrl(String bookingRedirectionUrl) {
        this.bookingRedirectionUrl = bookingRedirectionUrl;
    }

    /**
     * Records the outcome of a queued API call on the Queueable base: message, then status, then
     * the API name; the second overload also forwards a failure code with the status.
     */
    public void setQueueStatus(String msg, ApiStatusEnum apiStatus, String api) {
        setResponseMessage(msg);
        setApiStatus(apiStatus);
        setApiName(api);
    }

    public void setQueueStatus(String msg, ApiStatusEnum apiStatus, String api, int failureCode) {
        setResponseMessage(msg);
        setApiStatus(apiStatus, failureCode);
        setApiName(api);
    }

    /**
     * Two listings are equal when they are the same object, or have the same runtime class and
     * share a non-null propertyId; instances with a null propertyId are equal only to themselves.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdInfo adInfo = (AdInfo) o;

        return this.propertyId != null && this.propertyId.equals(adInfo.propertyId);
    }

    /**
     * Consistent with equals: the hash uses propertyId alone and is 0 when it is null, so listings
     * without an id share one bucket.
     */
    @Override
    public int hashCode() {
        return propertyId != null ? propertyId.hashCode() : 0;
    }

    /**
     * Gson round trip like clone, but exceptions propagate instead of turning into null, and the
     * result is already typed as AdInfo.
     */
    public AdInfo deepCopy() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        gson = new Gson();
        AdInfo adInfo = gson.fromJson(json, AdInfo.class);
        return adInfo;
    }

    public void setPostedIn(ArrayList<String> list) {
        this.postedIn = list;
    }

    public ArrayList<String> getPostedIn() {
        return this.postedIn;
    }

    public void setUserAreaUnit(String unit) {
        this.userAreaUnit = unit;
    }

    public String getUserAreaUnit() {
        return this.userAreaUnit;
    }

    public void setPropertyAgentId(String propertyAgentId) {
        this.propertyAgentId = propertyAgentId;
    }

    public String getPropertyAgentId() {
        return this.propertyAgentId;
    }

    public String getPropertyDisplayStatus() {
        return propertyDisplayStatus;
    }

    public void setPropertyDisplayStatus(String propertyDisplayStatus) {
        this.propertyDisplayStatus = propertyDisplayStatus;
    }

}
