/*
 * Holds one saved property search. Gson fills it from JSON through the @SerializedName keys, and
 * Android passes it between components as a Parcelable. Bounds, bed lists and bath lists are
 * stored as raw strings. The formatter methods turn them into display text: they convert units or
 * currency with ConversionUtils, add delimiters with StringUtils and fill string resources taken
 * from a Context. toSavedSearchInfo builds a fresh instance from a PropertySearchQueryModel.
 * Equality and hashing depend only on searchId, and writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.talrinia.networking.models.api6;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.PurposeModel;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.ConversionUtils;
import com.talrinia.common.util.StringUtils;
import com.talrinia.networking.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SavedSearchInfo implements Parcelable {
	/**
	 * Android uses this creator to rebuild instances from a Parcel through the protected Parcel
	 * constructor, and to size arrays of them.
	 */
	public static final Creator<SavedSearchInfo> CREATOR = new Creator<SavedSearchInfo>() {
		@Override
		public SavedSearchInfo createFromParcel(Parcel in) {
			return new SavedSearchInfo(in);
		}

		@Override
		public SavedSearchInfo[] newArray(int size) {
			return new SavedSearchInfo[size];
		}
	};
	public static final String TAG = "SAVE_SEARCH_INFO";
	@SerializedName("property_type")
	private String propertyType;
	@SerializedName("search_id")
	private String searchId;
	@SerializedName("user_id")
	private String userId;
	@SerializedName("filter")
	private String filter;
	@SerializedName("frequency")
	private String frequency;
	@SerializedName("rent_frequency")
	private String rentFrequency;
	/**
	 * Gson fills this field from the "locality_id" key, so the JSON name and the field name
	 * differ.
	 */
	@SerializedName("locality_id")
	private String category;
	@SerializedName("purpose_id")
	private String purposeId;
	@SerializedName("price_min")
	private String priceFrom;
	@SerializedName("deposit_min")
	private String depositMin;
	@SerializedName("deposit_max")
	private String depositMax;
	private boolean isSaved;
	@SerializedName("price_max")
	private String priceTo;
	@SerializedName("area_min")
	private String areaFrom;
	@SerializedName("area_max")
	private String areaTo;
	/**
	 * Comma-separated bed counts, as joined by toSavedSearchInfo, where "-1" marks the studio
	 * entry that the formatters replace with the studio label.
	 */
	@SerializedName("beds_in")
	private String bedsIn;
	@SerializedName("baths_in")
	private String bathsIn;
	@SerializedName("sort")
	private String sort;
	@SerializedName("agent_id")
	private String agentId;
	@SerializedName("date")
	private String date;
	@SerializedName("location_title")
	private String locationTitle;
	@SerializedName("city_title")
	private String cityTitle;
	private String name;
	@SerializedName("type_title")
	private String typeTitle;
	private boolean emailAlert;
	private boolean pushNotification;
	@SerializedName("city_id")
	private String cityId;
	private String propertyTypeName;
	private String tempLocation;
	@SerializedName("beds_min")
	private String bedsMin;
	@SerializedName("beds_max")
	private String bedsMax;
	@SerializedName("baths_min")
	private String bathsMin;
	@SerializedName("baths_max")
	private String bathsMax;
	@SerializedName("keyword")
	private String keyword;
	@SerializedName("completion_status")
	private String completionStatus;
	private String residenceType;
	@SerializedName("agent_list")
	private List<AgencyApi6Info> agencyApi6InfoList;
	@SerializedName("classification")
	private String classification;
	@SerializedName("furnishing_status")
	private String furnishingStatus;

	private String advancedFilters;

	public String getAdvancedFilters() {
		return advancedFilters;
	}

	public void setAdvancedFilters(String advancedFilters) {
		this.advancedFilters = advancedFilters;
	}

	/**
	 * toSavedSearchInfo creates instances through this constructor, so every field starts as null
	 * or false.
	 */
	public SavedSearchInfo() {
	}

	/**
	 * Two searches count as equal only by searchId, and two instances whose searchId is null are
	 * equal to each other. This matches hashCode, which returns 0 in that case.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SavedSearchInfo that = (SavedSearchInfo) o;

		return searchId != null ? searchId.equals(that.searchId) : that.searchId == null;

	}

	public List<AgencyApi6Info> getAgencyApi6InfoList() {
		return agencyApi6InfoList;
	}

	public void setAgencyApi6InfoList(List<AgencyApi6Info> agencyApi6InfoList) {
		this.agencyApi6InfoList = agencyApi6InfoList;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public String getAreaFrom() {
		return areaFrom;
	}

	public void setAreaFrom(String areaFrom) {
		this.areaFrom = areaFrom;
	}

	public String getAreaTo() {
		return areaTo;
	}

	public void setAreaTo(String areaTo) {
		this.areaTo = areaTo;
	}

	/**
	 * Builds the bath filter from the min and max strings. A min of "0" returns max alone, a
	 * non-zero max returns "min,max" or a single value when both are equal, and otherwise min is
	 * returned. For example min "1" and max "3" give "1,3", min "2" and max "2" give "2", min "0"
	 * and max "4" give "4", and min "2" and max "0" give "2".
	 */
	public String getBaths() {
		String baths;
		if (bathsMin != null && bathsMin.equals("0")) {
			baths = bathsMax;
		} else if (bathsMax != null && !bathsMax.equals("0")) {
			if (bathsMin != null && bathsMin.equals(bathsMax)) {
				baths = bathsMin;
			} else {
				baths = bathsMin + "," + bathsMax;
			}
		} else {
			baths = bathsMin;
		}

		return baths;
	}

	/**
	 * Splits bathsIn on commas and swaps every entry equal to the bath max resource for its "plus"
	 * variant, keeping the stored order. A null or empty bathsIn yields "".
	 */
	public String getBathsFormatValue(Context context) {
		if (bathsIn != null && !bathsIn.equals("")) {
			String[] bedsArrays = bathsIn.split(",");

			for (int count = 0; count < bedsArrays.length; count ++) {
				if (bedsArrays[count].equals(context.getString(R.string.STR_BATH_MAX_VALUE))) {
					bedsArrays[count] = context.getString(R.string.STR_BATH_MAX_VALUE_PLUS);
				}
			}

			return TextUtils.join(",", bedsArrays);
		} else {
			return "";
		}
	}

	/**
	 * Reverses the order of the comma-separated entries, keeping each entry's digits: "1,12"
	 * becomes "12,1".
	 */
	private static String reverseCommaEntries(String value) {
		List<String> entries = new ArrayList<>(Arrays.asList(value.split(",")));
		Collections.reverse(entries);
		return TextUtils.join(",", entries);
	}

	/**
	 * Produces bath values for display in the given language, without range markers. Joining the
	 * split parts drops trailing empty entries, so "1,2," becomes "1,2".
	 */
	public String getBathsFormatValueNew(LanguageEnum languageEnum) {
		if (bathsIn != null && !bathsIn.equals("")) {
			// ">=" is removed before "+", so both ">=4" and "4+" end up as "4".
			String plainBaths = bathsIn.replace(">=", "");
			String plainBathsWithnoPlus = plainBaths.replace("+", "");
			String formatValue = TextUtils.join(",", plainBathsWithnoPlus.split(","));
			if (languageEnum.getValue().equals(Configuration.PRIMARY_LANGUAGE)) {
				return formatValue;
			} else {
				// The order of the entries is reversed, while each value keeps its digits. For
				// example, "1,12" becomes "12,1".
				return reverseCommaEntries(formatValue);
			}
		} else {
			return "";
		}
	}

	public String getBathsIn() {
		return bathsIn;
	}

	public void setBathsIn(String bathsIn) {
		this.bathsIn = bathsIn;
	}

	public String getBathsMax() {
		return bathsMax;
	}

	public void setBathsMax(String bathsMax) {
		this.bathsMax = bathsMax;
	}

	public String getBathsMin() {
		return bathsMin;
	}

	public void setBathsMin(String bathsMin) {
		this.bathsMin = bathsMin;
	}

	/**
	 * Same selection as getBaths, except that a null min with a non-zero max returns max alone.
	 * For example min null and max "3" give "3", and min "1" and max "3" give "1,3".
	 */
	public String getBeds() {
		String beds;
		if (bedsMin != null && bedsMin.equals("0")) {
			beds = bedsMax;
		} else if (bedsMax != null && !bedsMax.equals("0")) {
			if (bedsMin != null && bedsMin.equals(bedsMax)) {
				beds = bedsMin;
			} else {
				beds = bedsMin != null ? bedsMin + "," + bedsMax : bedsMax;
			}
		} else {
			beds = bedsMin;
		}

		return beds;
	}

	public String getBedsIn() {
		return bedsIn;
	}

	public void setBedsIn(String bedsIn) {
		this.bedsIn = bedsIn;
	}

	public String getBedsMax() {
		return bedsMax;
	}

	public void setBedsMax(String bedsMax) {
		this.bedsMax = bedsMax;
	}

	public String getBedsMin() {
		return bedsMin;
	}

	public void setBedsMin(String bedsMin) {
		this.bedsMin = bedsMin;
	}

	/**
	 * Formats bedsIn for display, with the studio label in place of "-1" and the bed max resource
	 * swapped for its "plus" variant. A null or empty bedsIn yields "".
	 */
	public String getBedsWithStudioFormatValue(Context context) {
		if (bedsIn != null && !bedsIn.equals("")) {
			String[] bedsArrays = bedsIn.split(",");

			// Sorting compares the entries as strings, not as numbers. '-' precedes the digits, so
			// "-1" comes first, and "10" sorts before "2". For example "3,-1,10" becomes "-1,10,3"
			// before the labels are applied.
			Arrays.sort(bedsArrays);

			for (int count = 0; count < bedsArrays.length; count ++) {
				if (bedsArrays[count].equals("-1")) {
					bedsArrays[count] = context.getString(R.string.STR_STUDIO);
				}

				if (bedsArrays[count].equals(context.getString(R.string.STR_BED_MAX_VALUE))) {
					bedsArrays[count] = context.getString(R.string.STR_BED_MAX_VALUE_PLUS);
				}
			}

			return TextUtils.join(",", bedsArrays);
		} else {
			return "";
		}
	}

	/**
	 * Returns the sorted bed values for display with the studio entry and range markers removed,
	 * reversing the entries for languages other than the primary one.
	 */
	public String getBedsWithStudioFormatValueNew(LanguageEnum languageEnum) {
		if (bedsIn != null && !bedsIn.equals("")) {
			String bedArrayStrWithStudio = this.bedsIn;
			List<String> bedsArray = new ArrayList<>(Arrays.asList(bedArrayStrWithStudio.split(",")));
			Collections.sort(bedsArray);
			// These checks look at the raw string, but List.remove only drops the first element
			// that equals the exact text. "-1" is tried first, so "0" is removed only when no "-1"
			// text is present. For "10,2" the contains check on "0" is true, yet no element equals
			// "0", so both entries stay.
			if (bedArrayStrWithStudio.contains("-1")) {
				bedsArray.remove("-1");
			} else if (bedArrayStrWithStudio.contains("0")) {
				bedsArray.remove("0");
			}

			String bedsStringFormat = TextUtils.join(",", bedsArray);
			String withoutPlus = bedsStringFormat.replace(">=", "");
			withoutPlus = withoutPlus.replace("+", "");
			// For non-primary languages the order of the joined entries is reversed, while each
			// value keeps its digits. For example, "1,2" becomes "2,1" and "10" stays "10".
			if (languageEnum.getValue().equals(LanguageEnum.PRIMARY_LANGUAGE.getValue())) {
				return withoutPlus;
			} else {
				return reverseCommaEntries(withoutPlus);
			}
		} else {
			return "";
		}
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCityTitle() {
		return cityTitle;
	}

	public void setCityTitle(String cityTitle) {
		this.cityTitle = cityTitle;
	}

	public String getClassification() {
		return classification;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	public String getCompletionStatus() {
		return completionStatus;
	}

	public void setCompletionStatus(String completionStatus) {
		this.completionStatus = completionStatus;
	}

	/**
	 * A boolean resource chooses between the currency's bank code and its title. The language is
	 * passed through to whichever is used.
	 */
	public String getCurrencyString(Context context, CurrencyInfo toCurrency, LanguageEnum languageEnum) {
		if (context.getResources().getBoolean(R.bool.use_bank_code_on_saved_search)) {
			return toCurrency.getBankCode(languageEnum);
		} else {
			return toCurrency.getCurrencyTitle(languageEnum);
		}
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDepositMax() {
		return depositMax;
	}

	public void setDepositMax(String depositMax) {
		this.depositMax = depositMax;
	}

	public String getDesposit_min() {
		return depositMin;
	}

	public void setDesposit_min(String depositMin) {
		this.depositMin = depositMin;
	}


	public String getFilter() {
		return filter;
	}

	public void setFitler(String filter) {
		this.filter = filter;
	}

	public String getFormattedArea(LanguageEnum languageEnum, AreaUnitInfo toUnit, Context context, AreaUnitInfo fromUnit) {
		// Only null or the literal "0" counts as unset here, so a stored "0.0" passes this check
		// and is formatted.
		if ((areaFrom == null || areaFrom.equals("0")) && (areaTo == null || areaTo.equals("0"))) {
			return "";
		}

		// A null areaTo or areaFrom is read as "0". The guard above only returns early when both
		// bounds are null or "0". For example, areaFrom null with areaTo "500" reads the lower
		// bound as "0" here.
		String toString = StringUtils.getDelimeterString(ConversionUtils.getConvertedArea(fromUnit, toUnit, Double.valueOf(areaTo != null ? areaTo : "0"), 0));
		// A converted upper bound that prints as "0" means no limit, so the "any" label replaces
		// it, while the lower bound keeps "0". For example areaFrom "0" with areaTo "500" gives "0
		// - 500" followed by the unit's short title.
		if (toString.equals("0")) {
			toString = context.getString(R.string.STR_ANY);
		}

		String fromString = StringUtils.getDelimeterString(ConversionUtils.getConvertedArea(fromUnit, toUnit, Double.valueOf(areaFrom != null ? areaFrom : "0"), 0));

		return fromString + " - " + toString + " " + toUnit.getShortTitle(languageEnum);
	}

	/**
	 * Formats the price range with the saved_search_price_range resource, filling in the converted
	 * lower bound, the upper bound and the currency code. It returns "" when neither bound is set.
	 */
	public String getFormattedPrice(CurrencyInfo toCurrency, Context context, CurrencyInfo fromCurrency, LanguageEnum languageEnum) {
		if ((priceFrom == null || priceFrom.equals("0")) && (priceTo == null || priceTo.equals("0"))) {
			return "";
		}

		// As in the area formatter, a null bound on only one side is read as "0". Only the upper
		// bound falls back to the "any" label.
		String fromString = StringUtils.getDelimeterString(ConversionUtils.getConvertedPrice(fromCurrency, toCurrency, Double.valueOf(priceFrom != null ? priceFrom : "0"), 0));
		String toString = StringUtils.getDelimeterString(ConversionUtils.getConvertedPrice(fromCurrency, toCurrency, Double.valueOf(priceTo != null ? priceTo : "0"), 0));
		if (toString.equals("0")) {
			toString = context.getString(R.string.STR_ANY);
		}
		// Always uses the bank code, unlike getNewFormattedPrice, which lets getCurrencyString
		// choose through the resource flag.
		String currency = toCurrency.getBankCode(languageEnum);

		return String.format(context.getString(R.string.saved_search_price_range), fromString, toString, currency);
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public String getFurnishingStatus() {
		return furnishingStatus;
	}

	public void setFurnishingStatus(String furnishingStatus) {
		this.furnishingStatus = furnishingStatus;
	}

	@Override
	public int hashCode() {
		return searchId != null ? searchId.hashCode() : 0;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getLocationTitle() {
		return locationTitle;
	}

	public void setLocationTitle(String locationTitle) {
		this.locationTitle = locationTitle;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The early return needs both bounds non-null and each equal to "0" or "0.0". When both are
	 * null, the check is skipped, both convert to "0", and the up-to branch runs with a "0" value.
	 */
	public String getNewFormattedArea(LanguageEnum languageEnum, AreaUnitInfo toUnit, Context context, AreaUnitInfo fromUnit) {
		if ((areaFrom != null && (areaFrom.equals("0") || areaFrom.equals("0.0"))) && (areaTo != null && (areaTo.equals("0") || areaTo.equals("0.0")))) {
			return "";
		}

		String from = context.getString(R.string.new_search_from_label);
		String upTo = context.getString(R.string.new_search_upto_label);
		String fromValue = StringUtils.getDelimeterString(ConversionUtils.getConvertedArea(fromUnit, toUnit, Double.valueOf(areaFrom != null ? areaFrom : "0.0"), 0));
		String toValue = StringUtils.getDelimeterString(ConversionUtils.getConvertedArea(fromUnit, toUnit, Double.valueOf(areaTo != null ? areaTo : "0.0"), 0));

		String priceUnit = toUnit.getShortTitle(languageEnum);

		// Picks the template by which converted bound is zero or empty. From "0" with to "500"
		// fills the up-to label, unit and "500". To "0" with from "200" fills the from label, unit
		// and "200". Both set fill the range template as from, to, unit.
		if (fromValue.isEmpty() || fromValue.equals("0")) {
			return context.getString(R.string.new_search_area_from_to, upTo, priceUnit, toValue);
		} else if (toValue.isEmpty() || toValue.equals("0")) {
			return context.getString(R.string.new_search_area_from_to, from, priceUnit, fromValue);
		} else {
			return context.getString(R.string.new_search_area_range, fromValue, toValue, priceUnit);
		}
	}

	/**
	 * Any exception in parsing, converting or formatting, such as a non-numeric bound, makes this
	 * return "" instead of propagating. The early return needs both bounds non-null and
	 * numerically at most 0.
	 */
	public String getNewFormattedPrice(CurrencyInfo toCurrency, Context context, CurrencyInfo fromCurrency, LanguageEnum languageEnum) {
		try {
			if (priceFrom != null && Double.parseDouble(priceFrom) <= 0 && priceTo != null && Double.parseDouble(priceTo) <= 0) {
				return "";
			}
			String from = context.getString(R.string.new_search_from_label);
			String upTo = context.getString(R.string.new_search_upto_label);
			String fromValue = StringUtils.getDelimeterString(ConversionUtils.getConvertedPrice(fromCurrency, toCurrency, Double.valueOf(priceFrom != null ? priceFrom : "0.0"), 0));
			String toValue = StringUtils.getDelimeterString(ConversionUtils.getConvertedPrice(fromCurrency, toCurrency, Double.valueOf(priceTo != null ? priceTo : "0.0"), 0));
			// The currency label comes through getCurrencyString, so the boolean resource decides
			// between bank code and title.
			String priceUnit = getCurrencyString(context, toCurrency, languageEnum);

			if (fromValue.isEmpty() || fromValue.equals("0")) {
				return context.getString(R.string.new_search_price_from_to, upTo, priceUnit, toValue);
			} else if (toValue.isEmpty() || toValue.equals("0")) {
				return context.getString(R.string.new_search_price_from_to, from, priceUnit, fromValue);
			} else {
				// The price range template takes the unit first, then from and to, which is a
				// different argument order from the area range template.
				return context.getString(R.string.new_search_price_range, priceUnit, fromValue, toValue);
			}
		} catch (Exception e) {
			return "";
		}
	}

	public String getPriceFrom() {
		return priceFrom;
	}

	public void setPriceFrom(String priceFrom) {
		this.priceFrom = priceFrom;
	}

	public String getPriceTo() {
		return priceTo;
	}

	public void setPriceTo(String priceTo) {
		this.priceTo = priceTo;
	}

	public String getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(String propertyType) {
		this.propertyType = propertyType;
	}

	public String getPropertyTypeName() {
		return propertyTypeName;
	}

	public void setPropertyTypeName(String propertyTypeName) {
		this.propertyTypeName = propertyTypeName;
	}

	public String getPurposeId() {
		return purposeId;
	}

	public void setPurposeId(String purposeId) {
		this.purposeId = purposeId;
	}

	/**
	 * Returns a string resource id, not text. Only purposeId "2" maps to the rent label, and every
	 * other value, null included, maps to the buy label.
	 */
	public int getPurposeType() {
		if ("1".equals(purposeId)) {
			return R.string.STR_BUY;
		} else if ("2".equals(purposeId)) {
			return R.string.STR_RENT;
		} else if ("3".equals(purposeId)) {
			return R.string.STR_BUY;
		} else if ("4".equals(purposeId)) {
			return R.string.STR_BUY;
		} else {
			return R.string.STR_BUY;
		}
	}

	/**
	 * Gets the title resource from the PurposeModel that PurposeEnum.getPurposeFromId returns for
	 * purposeId, and uses that result without a null check.
	 */
	public int getPurposeTypeNew() {
		PurposeModel purposeEnum = PurposeEnum.getPurposeFromId(purposeId);

		return purposeEnum.getTitleReference();
	}

	public String getRentFrequency() {
		return rentFrequency;
	}

	public void setRentFrequency(String rentFrequency) {
		this.rentFrequency = rentFrequency;
	}

	public String getResidenceType() {
		return residenceType;
	}

	public void setResidenceType(String residenceType) {
		this.residenceType = residenceType;
	}

	public String getSearchId() {
		return searchId;
	}

	public void setSearchId(String searchId) {
		this.searchId = searchId;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getTempLocation() {
		return tempLocation;
	}

	public void setTempLocation(String tempLocation) {
		this.tempLocation = tempLocation;
	}

	public String getTypeTitle() {
		return typeTitle;
	}

	public void setTypeTitle(String typeTitle) {
		this.typeTitle = typeTitle;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public boolean isEmailAlert() {
		return emailAlert;
	}

	public void setEmailAlert(boolean emailAlert) {
		this.emailAlert = emailAlert;
	}

	public boolean isPushNotification() {
		return pushNotification;
	}

	public void setPushNotification(boolean pushNotification) {
		this.pushNotification = pushNotification;
	}

	public boolean isSaved() {
		return isSaved;
	}

	public void setSaved(boolean saved) {
		isSaved = saved;
	}

	public void setValues(HashMap<String, String> searchParam) {

	}

	/**
	 * Builds a new instance from the query model and leaves this instance unchanged. Prices are
	 * converted from fromCurrency to toCurrency and areas from fromAreaUnit to toAreaUnit. A
	 * missing purpose becomes "0", and property type and furnishing status are copied only when
	 * present.
	 */
	public SavedSearchInfo toSavedSearchInfo(PropertySearchQueryModel propertySearchQueryModel, String tSearchId,
											 CurrencyInfo fromCurrency, CurrencyInfo toCurrency, AreaUnitInfo fromAreaUnit, AreaUnitInfo toAreaUnit, LanguageEnum languageEnum) {
		SavedSearchInfo savedSearchInfo = new SavedSearchInfo();

		if (propertySearchQueryModel.getPropertyType() != null) {
			savedSearchInfo.setPropertyType(String.valueOf(propertySearchQueryModel.getPropertyType().getTypeId()));
			savedSearchInfo.setTypeTitle(propertySearchQueryModel.getPropertyType().getTitle(languageEnum));
		}

		savedSearchInfo.setPurposeId(propertySearchQueryModel.getPurpose() != null ? propertySearchQueryModel.getPurpose().getId() : "0");

		if (propertySearchQueryModel.getPriceMin() > 0) {
			savedSearchInfo.setPriceFrom(ConversionUtils.getConvertedPrice(fromCurrency, toCurrency, StringUtils.toDouble(propertySearchQueryModel.getPriceMin().toString(), 0.0), 0));
		} else {
			savedSearchInfo.setPriceFrom("0");
		}

		if (propertySearchQueryModel.getPriceMax() > 0) {
			savedSearchInfo.setPriceTo(ConversionUtils.getConvertedPrice(fromCurrency, toCurrency, StringUtils.toDouble(propertySearchQueryModel.getPriceMax().toString(), 0.0), 0));
		} else {
			savedSearchInfo.setPriceTo("0");
		}

		if (propertySearchQueryModel.getAreaMin() > 0) {
			savedSearchInfo.setAreaFrom(ConversionUtils.getConvertedArea(fromAreaUnit, toAreaUnit, propertySearchQueryModel.getAreaMin(), 0));
		} else {
			savedSearchInfo.setAreaFrom("0");
		}

		if (propertySearchQueryModel.getAreaMax() > 0) {
			savedSearchInfo.setAreaTo(ConversionUtils.getConvertedArea(fromAreaUnit, toAreaUnit, propertySearchQueryModel.getAreaMax(), 0));
		} else {
			savedSearchInfo.setAreaTo("0");
		}

		// Replaces only the first "0" in the caller's beds list with the studio marker "-1", which
		// changes the passed model itself. For example ["0","2"] becomes ["-1","2"] and is then
		// joined into bedsIn.
		if (propertySearchQueryModel.getBeds() != null) {
			int studioIndex = propertySearchQueryModel.getBeds().indexOf("0");
			if (studioIndex != -1) {
				propertySearchQueryModel.getBeds().set(studioIndex, "-1");
			}
		}
		savedSearchInfo.setBedsIn(StringUtils.getStringSeparatedByComma(propertySearchQueryModel.getBeds()));
		savedSearchInfo.setBathsIn(StringUtils.getStringSeparatedByComma(propertySearchQueryModel.getBaths()));
		savedSearchInfo.setSearchId(tSearchId);
		savedSearchInfo.setName(propertySearchQueryModel.getSearchName());
		savedSearchInfo.setRentFrequency(propertySearchQueryModel.getFrequency());
		savedSearchInfo.setSort(propertySearchQueryModel.getSort());

		if (propertySearchQueryModel.getFurnishingStatus() != null) {
			savedSearchInfo.setFurnishingStatus(propertySearchQueryModel.getFurnishingStatus());
		}

		return savedSearchInfo;
	}

	/**
	 * Returns the search name, so list adapters that call toString show the name, and a null name
	 * is returned as is.
	 */
	@Override
	public String toString() {
		return name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the fields in an order the Parcel constructor reads back one for one. Booleans go in
	 * as single bytes, and the agency list is written with writeTypedList. A new field must be
	 * added at the same position in both methods, or every later value will be read into the wrong
	 * field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(propertyType);
		dest.writeString(searchId);
		dest.writeString(userId);
		dest.writeString(filter);
		dest.writeString(frequency);
		dest.writeString(rentFrequency);
		dest.writeString(category);
		dest.writeString(purposeId);
		dest.writeString(priceFrom);
		dest.writeString(depositMin);
		dest.writeString(depositMax);
		dest.writeByte((byte) (isSaved ? 1 : 0));
		dest.writeString(priceTo);
		dest.writeString(areaFrom);
		dest.writeString(areaTo);
		dest.writeString(bedsIn);
		dest.writeString(bathsIn);
		dest.writeString(sort);
		dest.writeString(agentId);
		dest.writeString(date);
		dest.writeString(locationTitle);
		dest.writeString(cityTitle);
		dest.writeString(name);
		dest.writeString(typeTitle);
		dest.writeByte((byte) (emailAlert ? 1 : 0));
		dest.writeByte((byte) (pushNotification ? 1 : 0));
		dest.writeString(cityId);
		dest.writeString(propertyTypeName);
		dest.writeString(tempLocation);
		dest.writeString(bedsMin);
		dest.writeString(bedsMax);
		dest.writeString(bathsMin);
		dest.writeString(bathsMax);
		dest.writeString(keyword);
		dest.writeString(completionStatus);
		dest.writeString(residenceType);
		dest.writeTypedList(agencyApi6InfoList);
		dest.writeString(classification);
		dest.writeString(furnishingStatus);
		dest.writeString(advancedFilters);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them. Nonzero bytes become true,
	 * and the agency list is rebuilt with AgencyApi6Info.CREATOR.
	 */
	protected SavedSearchInfo(Parcel in) {
		propertyType = in.readString();
		searchId = in.readString();
		userId = in.readString();
		filter = in.readString();
		frequency = in.readString();
		rentFrequency = in.readString();
		category = in.readString();
		purposeId = in.readString();
		priceFrom = in.readString();
		depositMin = in.readString();
		depositMax = in.readString();
		isSaved = in.readByte() != 0;
		priceTo = in.readString();
		areaFrom = in.readString();
		areaTo = in.readString();
		bedsIn = in.readString();
		bathsIn = in.readString();
		sort = in.readString();
		agentId = in.readString();
		date = in.readString();
		locationTitle = in.readString();
		cityTitle = in.readString();
		name = in.readString();
		typeTitle = in.readString();
		emailAlert = in.readByte() != 0;
		pushNotification = in.readByte() != 0;
		cityId = in.readString();
		propertyTypeName = in.readString();
		tempLocation = in.readString();
		bedsMin = in.readString();
		bedsMax = in.readString();
		bathsMin = in.readString();
		bathsMax = in.readString();
		keyword = in.readString();
		completionStatus = in.readString();
		residenceType = in.readString();
		agencyApi6InfoList = in.createTypedArrayList(AgencyApi6Info.CREATOR);
		classification = in.readString();
		furnishingStatus = in.readString();
		advancedFilters = in.readString();
	}
}
