package com.talrinia.browselisting;

/**
 * Each constant is an integer id for one bindable property name, used to tell a binding which
 * property changed. Values run from 0 to 271 with no gaps, in alphabetical order of name, and each
 * must stay unique because callers compare ids, not names.
 */
public class BR {
  /**
   * Id 0 is reserved as the "all properties" signal: notifying with it asks every binding
   * expression to re-read, instead of only those tied to one property.
   */
  public static final int _all = 0;

  /**
   * Ids follow sorted name order, so adding a name in the middle shifts every later id. Any code
   * that stored or hard-coded a numeric id rather than referring to the constant would then point
   * at the wrong property.
   */
  public static final int actionBackground = 1;

  public static final int actionText = 2;

  public static final int actionTxtColor = 3;

  public static final int adInfo = 4;

  public static final int adLatitude = 5;

  public static final int adLongitude = 6;

  public static final int alertDetail = 7;

  public static final int amenities = 8;

  public static final int amenity = 9;

  public static final int apiStatus = 10;

  public static final int appManager = 11;

  public static final int applyForLoanModel = 12;

  public static final int area = 13;

  public static final int areaMax = 14;

  public static final int areaMin = 15;

  public static final int areaUnit = 16;

  public static final int areaUnitTitle = 17;

  public static final int areaUtils = 18;

  public static final int baths = 19;

  public static final int bgcolor = 20;

  public static final int bottomSheetModel = 21;

  public static final int btnText = 22;

  public static final int buttonTag = 23;

  public static final int buttonTitle = 24;

  public static final int callButtonClickListener = 25;

  public static final int callbackListener = 26;

  public static final int category = 27;

  public static final int cell = 28;

  public static final int checked = 29;

  public static final int city = 30;

  public static final int cityErrorString = 31;

  public static final int communicationModel = 32;

  public static final int commuteClickListener = 33;

  public static final int commuteLocationInfo = 34;

  public static final int confirmPassword = 35;

  public static final int confirmPasswordErrorString = 36;

  public static final int context = 37;

  public static final int convertedArea = 38;

  public static final int count = 39;

  public static final int creditAvailable = 40;

  public static final int creditResponseModel = 41;

  public static final int creditType = 42;

  public static final int creditTypeBackground = 43;

  public static final int creditsAvailable = 44;

  public static final int creditsConsume = 45;

  public static final int currencyUnit = 46;

  public static final int currencyUnitTitle = 47;

  public static final int currencyUtils = 48;

  /**
   * This id is only a key. Whether layout is right-to-left is decided by whatever object publishes
   * a change under this id.
   */
  public static final int currentPosition = 49;

  public static final int dailyRentalsPurposeEnabled = 50;

  public static final int defaultAreaUnit = 51;

  public static final int deposit = 52;

  public static final int desc = 53;

  public static final int description = 54;

  public static final int detail = 55;

  public static final int detailAvailable = 56;

  public static final int disableEditing = 57;

  public static final int downPaymentPercentage = 58;

  public static final int downPaymentSeekbarValue = 59;

  public static final int downpayment = 60;

  public static final int drawableInt = 61;

  public static final int elevation = 62;

  public static final int email = 63;

  public static final int emailAlert = 64;

  public static final int emailErrorString = 65;

  public static final int errorEmail = 66;

  public static final int errorResponse = 67;

  public static final int errorString = 68;

  public static final int errorViewVisibility = 69;

  public static final int fNameErrorString = 70;

  public static final int favourite = 71;

  public static final int feature = 72;

  public static final int featureValue = 73;

  public static final int featuresCount = 74;

  public static final int featuresList = 75;

  public static final int fieldType = 76;

  public static final int firstName = 77;

  public static final int firstNameErrorString = 78;

  public static final int floorPlan = 79;

  public static final int floorPlans = 80;

  public static final int focused = 81;

  public static final int formFieldSchema = 82;

  public static final int getStartedData = 83;

  public static final int heading = 84;

  public static final int icon = 85;

  public static final int illustrationIcon = 86;

  public static final int imagesCount = 87;

  public static final int inDraft = 88;

  public static final int infoText = 89;

  public static final int interestRate = 90;

  public static final int interestRateMaxValue = 91;

  public static final int interestRateSeekBarValue = 92;

  public static final int interestRateStr = 93;

  public static final int introMessage = 94;

  public static final int isAllowed = 95;

  public static final int isChecked = 96;

  public static final int isError = 97;

  public static final int isFavourite = 98;

  public static final int isFeedbackCompleted = 99;

  public static final int isLoggedIn = 100;

  public static final int isPressed = 101;

  public static final int isPrimaryLocaleEnabled = 102;

  public static final int isRTL = 103;

  public static final int isRecommenderEnabled = 104;

  public static final int isSearchSaved = 105;

  /**
   * A name appears here once however many bound objects use it, so one id can stand for fields on
   * several unrelated classes.
   */
  public static final int isShowCloseButton = 106;

  public static final int isShowNegativeButton = 107;

  public static final int isSimilarPropertiesAvailable = 108;

  public static final int isSingleSelection = 109;

  public static final int isUserLoggedIn = 110;

  public static final int isVerified = 111;

  public static final int isWhatsAppEnabled = 112;

  public static final int isZoneFactorApplied = 113;

  public static final int issueErrorString = 114;

  public static final int itemModel = 115;

  public static final int itemTitle = 116;

  public static final int keyValueModel = 117;

  public static final int lNameErrorString = 118;

  public static final int language = 119;

  public static final int languageEnum = 120;

  public static final int lastNameErrorString = 121;

  public static final int lastSearch = 122;

  public static final int leadButtonListener = 123;

  /**
   * Names are kept exactly as spelled in the bound classes, because the id is matched to the
   * property by its name.
   */
  public static final int loanPeroid = 124;

  public static final int loanPeroidSeekBarValue = 125;

  public static final int location = 126;

  public static final int locationDistance = 127;

  public static final int locationErrorString = 128;

  public static final int locationInfo = 129;

  public static final int locationList = 130;

  public static final int locationName = 131;

  public static final int locationSlug = 132;

  public static final int locationTextLang1 = 133;

  public static final int locationTextLang2 = 134;

  public static final int locationTitle = 135;

  public static final int maxHint = 136;

  public static final int maxValue = 137;

  public static final int menuVisibility = 138;

  public static final int message = 139;

  public static final int messageErrorString = 140;

  public static final int messageTxt = 141;

  public static final int minHint = 142;

  public static final int minValue = 143;

  public static final int mobile = 144;

  public static final int mobileErrorString = 145;

  public static final int model = 146;

  public static final int monthlyInstallment = 147;

  public static final int mortgageModel = 148;

  public static final int name = 149;

  public static final int nameErrorString = 150;

  public static final int nearbyImage = 151;

  public static final int nearbyInfo = 152;

  public static final int needAnAccountString = 153;

  public static final int negativeButtonTitle = 154;

  public static final int neighbourhoodList = 155;

  public static final int newsInfoModel = 156;

  public static final int numResult = 157;

  public static final int offPlanPurposeEnabled = 158;

  public static final int option = 159;

  public static final int parentId = 160;

  public static final int password = 161;

  public static final int passwordErrorString = 162;

  public static final int payableOverYears = 163;

  public static final int paymentBreakDownInterest = 164;

  public static final int paymentBreakDownMax = 165;

  public static final int paymentBreakDownPrinciple = 166;

  public static final int paymentBreakDownValue = 167;

  public static final int paymentOverYears = 168;

  public static final int percentageValue = 169;

  public static final int percentageYear = 170;

  public static final int performance = 171;

  public static final int permitNumber = 172;

  public static final int phone = 173;

  public static final int phoneErrorString = 174;

  public static final int phoneNumber = 175;

  public static final int phoneNumberErrorString = 176;

  public static final int placeType = 177;

  public static final int planLocation = 178;

  public static final int popularAreaRangeItem = 179;

  public static final int popularSearchModel = 180;

  public static final int position = 181;

  public static final int positiveButtonTitle = 182;

  public static final int preferenceHandler = 183;

  public static final int price = 184;

  public static final int priceCheckModel = 185;

  public static final int priceMax = 186;

  public static final int priceMin = 187;

  public static final int priceSeekBarValue = 188;

  public static final int priceUnit = 189;

  public static final int product = 190;

  public static final int productDesc = 191;

  public static final int productType = 192;

  public static final int productTypeIcon = 193;

  public static final int propType = 194;

  public static final int propTypeErrorString = 195;

  public static final int propertyInfo = 196;

  public static final int propertyInfoModel = 197;

  public static final int propertyPackage = 198;

  public static final int propertySearchQueryModel = 199;

  public static final int propertyStats = 200;

  public static final int propertyStatusUpdateCount = 201;

  public static final int propertyVisibility = 202;

  public static final int purpose = 203;

  public static final int purposeErrorString = 204;

  public static final int purposeId = 205;

  public static final int quickFilter = 206;

  public static final int quickFilterModel = 207;

  public static final int quotaAvailable = 208;

  public static final int quotaInfo = 209;

  public static final int quotaItem = 210;

  public static final int quotaStr = 211;

  public static final int quotaTitle = 212;

  public static final int quotaTotal = 213;

  public static final int quotaUsed = 214;

  public static final int rangesDialog = 215;

  public static final int rank = 216;

  public static final int ratingValue = 217;

  public static final int recentSearchesHelper = 218;

  public static final int reportPropertyOption = 219;

  public static final int retryListener = 220;

  public static final int role = 221;

  public static final int roleErrorString = 222;

  public static final int roleId = 223;

  public static final int roleTitle = 224;

  public static final int saveSearchInfo = 225;

  public static final int searchItem = 226;

  public static final int searchName = 227;

  public static final int selectedAreaUnit = 228;

  public static final int selectedCity = 229;

  public static final int selectedCurrencyUnit = 230;

  public static final int selectedLanguage = 231;

  public static final int selectedPosition = 232;

  public static final int selectedRoleId = 233;

  public static final int sendReportAdsFragment = 234;

  public static final int shareBtnVisibility = 235;

  public static final int shouldShowSearchByIdOnCurrentFragment = 236;

  public static final int show3dLive = 237;

  public static final int showNewTag = 238;

  public static final int spinAdapter = 239;

  public static final int spinAdapterArea = 240;

  public static final int spinAdapterCurrency = 241;

  public static final int spinAdapterLanguage = 242;

  public static final int spinAdapterReport = 243;

  public static final int surName = 244;

  public static final int surNameErrorString = 245;

  public static final int tabIcon = 246;

  public static final int tabText = 247;

  public static final int tabTitle = 248;

  public static final int test = 249;

  public static final int text = 250;

  public static final int title = 251;

  public static final int titleText = 252;

  public static final int titlebs = 253;

  public static final int toShowHamburgerMenu = 254;

  public static final int toolbarTitle = 255;

  public static final int trucheckEnabled = 256;

  public static final int txtColor = 257;

  public static final int typeId = 258;

  public static final int typeParentId = 259;

  public static final int userDataInfo = 260;

  public static final int userName = 261;

  public static final int userProfile = 262;

  public static final int userRoleAdapter = 263;

  public static final int value = 264;

  public static final int valueData = 265;

  public static final int videoItem = 266;

  public static final int videoUrl = 267;

  public static final int viewModel = 268;

  public static final int visibility = 269;

  public static final int vm = 270;

  public static final int zoneFactorModel = 271;

  public static final int featureTitle1 = 272;

  public static final int index = 273;

  public static final int profileTitle = 274;

  public static final int showNegativeButton = 275;

  public static final int itemViewModel = 276;

  public static final int isEnabled = 277;
}
