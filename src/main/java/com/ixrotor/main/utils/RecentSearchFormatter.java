/*
 * Builds the text lines of a recent-search card from a PropertySearchQueryModel: a location line,
 * a property type and purpose line, and a filter line for area, price and beds, all localized
 * through Context string resources. It also works out how many locations and filters do not fit
 * within fixed character budgets, so the card can show a "+N" count. getAppliedFilterCount
 * combines the hidden locations from countInvisibleLocationsOnRecentCard with the total filter
 * count, minus the segments that countVisibleOtherFilters finds visible. To find those segments,
 * it re-renders the filter line with a "#" separator. The class holds no state apart from its two
 * length constants.
 */
package com.ixrotor.main.utils;

import static android.view.View.LAYOUT_DIRECTION_RTL;

import android.content.Context;
import android.text.TextUtils;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.PropertyTypeEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.PurposeModel;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.util.ConversionUtils;
import com.talrinia.common.util.StringUtils;
import com.talrinia.common.util.Utils;
import com.talrinia.pm.R;

import java.util.List;

public class RecentSearchFormatter {

    /**
     * Character budget for the location line, used by countInvisibleLocationsOnRecentCard to
     * decide how many location pieces overflow.
     */
    private static final int MAX_RECENT_SEARCH_TEXT_LENGTH_LOCATION = 46;
    /**
     * Character budget for the filter line, used by countVisibleOtherFilters to decide how many
     * segments stay visible.
     */
    private static final int MAX_RECENT_SEARCH_TEXT_LENGTH_FILTER = 22;

    public String getStringForPinMap(PropertySearchQueryModel propertySearchQueryModel, Context context, LanguageEnum languageEnum) {
        StringBuilder str = new StringBuilder();
        return str.toString();
    }

    /**
     * Returns null if any argument is null; a non-empty excluded list switches to the "City except
     * ..." form, otherwise the added locations are shown.
     */
    public String getLocationsStr(PropertySearchQueryModel propertySearchQueryModel, Context context, LanguageEnum languageEnum) {
        if (propertySearchQueryModel == null || context == null || languageEnum == null) return null;
        if (propertySearchQueryModel.getExcludedLocationsList() != null && propertySearchQueryModel.getExcludedLocationsList().size() > 0) {
            return getExcludedLocationsStr(propertySearchQueryModel, context, languageEnum);
        } else return getAddedLocationsStr(propertySearchQueryModel, context, languageEnum);
    }

    /**
     * Expects non-null arguments, which getLocationsStr checks before calling. Titles are joined
     * so that [A, B, C] gives "A, B and C", [A, B] gives "A and B" and [A] gives "A". With no
     * locations it falls back to the city title, then to the default parent location text. The
     * result fills the in-locations template, or the method returns null when that template is
     * empty.
     */
    public String getAddedLocationsStr(PropertySearchQueryModel propertySearchQueryModel, Context context, LanguageEnum languageEnum) {
        List<LocationInfo> locationInfoList = propertySearchQueryModel.getLocationList();
        LocationInfo city = propertySearchQueryModel.getSelectedCity();
        String template = context.getString(com.bayut.bayuteg.R.string.recent_searches_lbl_in_locations);
        StringBuilder locationsString = new StringBuilder();
        if (locationInfoList != null && locationInfoList.size() > 0) {
            String comma = context.getString(R.string.STR_COMMA);
            String and = context.getString(com.bayut.bayuteg.R.string.recent_searches_lbl_and);
            for (int i = 0; i < locationInfoList.size(); i++) {
                locationsString.append(locationInfoList.get(i).getTitle(languageEnum.getValue()));
                // This check comes before the comma branch so that the second to last item gets
                // "and" instead of a comma; the last item gets neither.
                if (i == locationInfoList.size() - 2) {// second to the last one
                    locationsString.append(" ").append(and).append(" ");
                } else if (i != locationInfoList.size() - 1) {// except the last one append comma
                    locationsString.append(comma).append(" ");
                }
            }
        } else if (city != null) {
            locationsString.append(city.getCityTitle(languageEnum.getValue()));
        } else {
            locationsString.append(context.getString(com.bayut.bayuteg.R.string.default_parent_location));
        }
        if (!TextUtils.isEmpty(template))
            return String.format(template, locationsString);
        else return null;
    }

    /**
     * Joins the excluded titles the same way as getAddedLocationsStr and places "City except A and
     * B" inside the in-locations template. Returns an empty string when no city is selected, so
     * exclusions are only shown relative to a city.
     */
    public String getExcludedLocationsStr(PropertySearchQueryModel propertySearchQueryModel, Context context, LanguageEnum languageEnum) {
        String except = context.getString(com.bayut.bayuteg.R.string.recent_searches_lbl_except);
        List<LocationInfo> locationInfoList = propertySearchQueryModel.getExcludedLocationsList();
        LocationInfo city = propertySearchQueryModel.getSelectedCity();
        StringBuilder locationsString = new StringBuilder();
        if (locationInfoList != null && locationInfoList.size() > 0) {
            String comma = context.getString(R.string.STR_COMMA);
            String and = context.getString(com.bayut.bayuteg.R.string.recent_searches_lbl_and);
            for (int i = 0; i < locationInfoList.size(); i++) {
                locationsString.append(locationInfoList.get(i).getTitle(languageEnum.getValue()));
                if (i == locationInfoList.size() - 2) {// second to the last one
                    locationsString.append(" ").append(and).append(" ");
                } else if (i != locationInfoList.size() - 1) {// except the last one append comma
                    locationsString.append(comma).append(" ");
                }
            }
        }
        if (city != null) {
            return String.format(context.getString(com.bayut.bayuteg.R.string.recent_searches_lbl_in_locations), city.getCityTitle(languageEnum.getValue()) + " " + except + " " + locationsString);
        } else {
            return "";
        }
    }

    /**
     * Returns null when the model, its purpose, the context or the language is missing. The
     * template receives the property type text and a purpose label: a slug equal to for_sale's
     * slug gives the for-sale label, and any other slug falls back to the to_rent label.
     */
    public String getPropertyTypeAndPurposeStr(PropertySearchQueryModel propertySearchQueryModel, Context context, LanguageEnum languageEnum) {
        if (propertySearchQueryModel == null || propertySearchQueryModel.getPurpose() == null  || context == null || languageEnum == null) return null;
        PurposeModel purposeModel = propertySearchQueryModel.getPurpose();
        String template = context.getString(com.bayut.bayuteg.R.string.recent_searches_lbl_purpose_and_property_type);
        return String.format(template, getPropertyTypeStr(context, propertySearchQueryModel, languageEnum), context.getString(purposeModel.getSlug().equals(PurposeEnum.for_sale.getSlug()) ? PurposeEnum.for_sale.getStringRef() : PurposeEnum.to_rent.getStringRef()));
    }

    /**
     * Prefers the explicit property type title. Otherwise it maps typeParentId to the residential,
     * commercial or plots label, with the plots id looked up through the context. Any other id
     * gives an empty string.
     */
    protected String getPropertyTypeStr(Context context, PropertySearchQueryModel propertySearchQueryModel, LanguageEnum languageEnum) {
        PropertyTypeInfo propertyTypeInfo = propertySearchQueryModel.getPropertyType();
        int type = propertySearchQueryModel.getTypeParentId();
        if (propertyTypeInfo != null) {
            return propertyTypeInfo.getTitle(languageEnum);
        } else {
            if (type == PropertyTypeEnum.RESIDENTIAL.typeId)
                return context.getString(R.string.STR_RESIDENTIAL);
            if (type == PropertyTypeEnum.COMMERCIAL.typeId)
                return context.getString(R.string.STR_COMMERCIAL);
            if (type == PropertyTypeEnum.PLOTS.getTypeId(context))
                return context.getString(com.bayut.bayuteg.R.string.STR_PLOTS);

        }
        return "";
    }

    /**
     * Uses the localized comma resource as the separator between area, price and beds.
     */
    public String getFiltersStr(PropertySearchQueryModel propertySearchQueryModel, AreaUnitInfo areaUnitInfo, Context context, LanguageEnum languageEnum) {
        return getFiltersStr(propertySearchQueryModel,areaUnitInfo, context, languageEnum, context.getString(R.string.STR_COMMA));
    }

    /**
     * Appends area, then price, then beds, putting itemSeparator plus a space before a part only
     * when text already exists. Returns null on null inputs. When no part produced text, it
     * returns "All" followed by the property type.
     */
    public String getFiltersStr(PropertySearchQueryModel propertySearchQueryModel, AreaUnitInfo toUnitInfo, Context context, LanguageEnum languageEnum, String itemSeparator) {
        if (propertySearchQueryModel == null || context == null || languageEnum == null)
            return null;
        // An RTL layout direction decides whether the price pieces are wrapped with Utils.makeLtr.
        boolean isArabicLanguage = context.getResources().getConfiguration().getLayoutDirection()==LAYOUT_DIRECTION_RTL;
        List<String> bedList = propertySearchQueryModel.getBeds();
        double maxArea = propertySearchQueryModel.getAreaMax();
        double minArea = propertySearchQueryModel.getAreaMin();
        double maxPrice = propertySearchQueryModel.getPriceMax();
        double minPrice = propertySearchQueryModel.getPriceMin();
        AreaUnitInfo areaUnitInfo = propertySearchQueryModel.getAreaInfo();
        CurrencyInfo currencyInfo = propertySearchQueryModel.getCurrencyInfo();
        // The displayed numbers are converted to toUnitInfo with rounding 0, but the branch
        // choices below still compare the raw query values.
        Double convertedMaxArea = getConvertedArea(toUnitInfo, areaUnitInfo, maxArea, 0);
        Double convertedMinArea = getConvertedArea(toUnitInfo, areaUnitInfo, minArea, 0);
        String comma = context.getString(R.string.STR_COMMA);

        //Area string
        StringBuilder areaStr = new StringBuilder();
        if (areaUnitInfo != null) {
            // There are four cases: equal positive bounds show one value, two positive bounds show
            // "min to max", only a minimum uses the starting-from template, and only a maximum
            // uses the up-to template. For example, a minimum of 100 and a maximum of 200 give
            // "100 to 200 <unit>"; two zero bounds add nothing.
            if (maxArea > 0 && maxArea == minArea) {
                areaStr.append(StringUtils.formatNumberInLocale(convertedMaxArea, 0)).append(" ").append(areaUnitInfo.getShortTitle(languageEnum));
            } else if (maxArea > 0 && minArea > 0) {
                areaStr.append(StringUtils.formatNumberInLocale(convertedMinArea, 0)).append(" ").append(context.getString(com.bayut.bayuteg.R.string.recent_Searches_lbl_to)).append(" ").append(StringUtils.formatNumberInLocale(convertedMaxArea, 0)).append(" ").append(areaUnitInfo.getShortTitle(languageEnum));
            } else if (minArea > 0) {
                String template = context.getString(com.bayut.bayuteg.R.string.recent_searches_lbl_starting_from);
                areaStr.append(String.format(template, StringUtils.formatNumberInLocale(convertedMinArea, 0) + " " +  areaUnitInfo.getShortTitle(languageEnum)));
            } else if (maxArea > 0) {
                String template = context.getString(com.bayut.bayuteg.R.string.recent_searches_lbl_upto);
                areaStr.append(String.format(template, StringUtils.formatNumberInLocale(convertedMaxArea, 0) + " " + areaUnitInfo.getShortTitle(languageEnum)));
            }
        }

        //Price string
        if (currencyInfo != null) {
            if (maxPrice > 0 || minPrice > 0) {
                // The length > 1 check means a separator is added only after real text from an
                // earlier part.
                if (!TextUtils.isEmpty(areaStr) && areaStr.length() > 1) {
                    areaStr.append(itemSeparator).append(" ");//add separator if area str is not empty.
                }
                // Price follows the same four cases as area, prefixed by the currency bank code.
                // Each amount passes through convertPriceDigitToName as String.valueOf of the
                // double.
                if (maxPrice > 0 && maxPrice == minPrice) {
                    areaStr.append(currencyInfo.getBankCode()).append(Utils.makeLtr(" ",isArabicLanguage)).append(Utils.makeLtr(ConversionUtils.convertPriceDigitToName(context, String.valueOf(minPrice)),isArabicLanguage));
                } else if (maxPrice >0 &&  minPrice >0) {
                    areaStr.append(currencyInfo.getBankCode()).append(Utils.makeLtr(" ",isArabicLanguage)).append(Utils.makeLtr(getFormatedPrice(context, minPrice),isArabicLanguage)).append(" ").append(context.getString(com.bayut.bayuteg.R.string.recent_Searches_lbl_to)).append(" ").append(getFormatedPrice(context, maxPrice));
                } else if (minPrice > 0) {
                    String template = context.getString(com.bayut.bayuteg.R.string.recent_searches_lbl_starting_from);
                    areaStr.append(String.format(template, currencyInfo.getBankCode() + Utils.makeLtr(" "+ConversionUtils.convertPriceDigitToName(context, String.valueOf(minPrice)), isArabicLanguage)));
                } else if (maxPrice > 0) {
                    String template = context.getString(com.bayut.bayuteg.R.string.recent_searches_lbl_upto);
                    areaStr.append(String.format(template, currencyInfo.getBankCode() + Utils.makeLtr(" "+ConversionUtils.convertPriceDigitToName(context, String.valueOf(maxPrice)), isArabicLanguage)));
                }
            }
        }

        //Beds string
        if (bedList != null && bedList.size() > 0) {
            if (!TextUtils.isEmpty(areaStr) && areaStr.length() > 1) {
                areaStr.append(itemSeparator).append(" ");//add separator if area str is not empty.
            }
            // "0" renders as the studio label. A value such as "4+" is parsed without the plus
            // sign, locale-formatted and then gets the plus back. For example, [0, 1, 2] builds
            // "Studio, 1 or 2" and [1, 2] builds "1 or 2", because commas are only used when there
            // are more than two items.
            for (int i = 0; i < bedList.size(); i++) {
                if (bedList.get(i).equals("0"))
                    areaStr.append(context.getString(com.bayut.bayuteg.R.string.recent_searches_lbl_studio));
                else {
                    String plus = bedList.get(i).contains("+") ? "+" : "";
                    areaStr.append(StringUtils.formatNumberInLocale(StringUtils.toInt(bedList.get(i).replace("+", ""), 0))).append(plus);
                }
                if (i == bedList.size() - 2) {//second to last bed append or
                    areaStr.append(" ").append(context.getString(com.talrinia.login.R.string.or_str).toLowerCase()).append(" ");
                } else if (bedList.size() > 2) {
                    if (i < bedList.size() - 1) { //add comma after every bed except the last
                        areaStr.append(comma).append(" ");
                    }
                }
            }
            // The suffix is skipped only for the single-item list ["0"]. bedCount leaves the
            // studio out of the plural choice, so [0, 1, 2] selects the plural for 2.
            if (bedList.size() > 1 || !bedList.contains("0")) { //don't add "beds" for studio only
                int bedCount = bedList.size();
                if (bedList.contains("0")) bedCount -= 1; //don't count studio in
                areaStr.append(" ").append(context.getResources().getQuantityString(com.bayut.bayuteg.R.plurals.numberOfBeds, bedCount));
            }
        }
        //if there is no other filters apply. append All before property type
        if (TextUtils.isEmpty(areaStr)) {
            areaStr.append(context.getString(com.bayut.bayuteg.R.string.recent_searches_lbl_all)).append(" ").append(getPropertyTypeStr(context, propertySearchQueryModel, languageEnum));
        }
        return areaStr.toString();

    }

    /**
     * Expects a non-null model, since its getters are called directly. It adds hidden locations,
     * one each for price, area, beds and baths, and one per keyword, then subtracts the segments
     * visible on the filter line. For example, price and beds set with two keywords and a short
     * filter line gives 0+1+1+2-2 = 2, returned as "+2". A total of zero or less returns null.
     */
    public String getAppliedFilterCount(PropertySearchQueryModel propertySearchQueryModel, Context context, LanguageEnum languageEnum, AreaUnitInfo areaUnitInfo) {
        int count = 0;
        count += countInvisibleLocationsOnRecentCard(propertySearchQueryModel, context, languageEnum);
        if (propertySearchQueryModel.getPriceMax() > 0 || propertySearchQueryModel.getPriceMin() > 0)
            count += 1;
        if (propertySearchQueryModel.getAreaMin() > 0 || propertySearchQueryModel.getAreaMax() > 0)
            count += 1;
        if (propertySearchQueryModel.getBeds() != null && propertySearchQueryModel.getBeds().size() > 0)
            count += 1;
        if (propertySearchQueryModel.getBaths() != null && propertySearchQueryModel.getBaths().size() > 0)
            count += 1;
        if (propertySearchQueryModel.getKeywords() != null && propertySearchQueryModel.getKeywords().size() > 0)
            count += propertySearchQueryModel.getKeywords().size();
        int visibleOtherFilters = countVisibleOtherFilters(propertySearchQueryModel, context, languageEnum, areaUnitInfo);
        count = count - visibleOtherFilters;
        if (count > 0)
            return "+" + StringUtils.formatNumberInLocale(count);
        else return null;

    }

    /**
     * Renders the filter line with "#" so it can be split into area, price and beds segments. The
     * "All ..." fallback means no such filter is set, so the count is 0.
     */
    public int countVisibleOtherFilters(PropertySearchQueryModel propertySearchQueryModel, Context context, LanguageEnum languageEnum, AreaUnitInfo areaUnitInfo) {
        if (propertySearchQueryModel == null || context == null || languageEnum == null) return 0;
        int count = 0;
        String displayText = getFiltersStr(propertySearchQueryModel, areaUnitInfo,context, languageEnum, "#");
        if (displayText.startsWith(context.getString(com.bayut.bayuteg.R.string.recent_searches_lbl_all)))
            return 0;
        String[] displayArray = displayText.split("#");
        // If the whole line fits, every segment counts as visible.
        if (displayText.length() <= MAX_RECENT_SEARCH_TEXT_LENGTH_FILTER) {
            return displayArray.length;
        }
        int charCount = 0;
        // Adds each segment's length plus one, and returns the index of the first segment that
        // exceeds the budget, which equals the number of segments that fit. For example, segment
        // lengths 12 and 15 give charCount 13 and then 29, so the method returns 1.
        for (int i = 0; i < displayArray.length; i++) {
            charCount += displayArray[i].length() + 1;
            if (charCount > MAX_RECENT_SEARCH_TEXT_LENGTH_FILTER) {
                return i;
            }
        }
        return count;
    }

    public String getFormatedPrice(Context context, double price) {
        return ConversionUtils.convertPriceDigitToName(context, String.valueOf(price));
    }

    /**
     * Returns 0 when the location line is null or empty.
     */
    public int countInvisibleLocationsOnRecentCard(PropertySearchQueryModel propertySearchQueryModel, Context context, LanguageEnum languageEnum) {
        String comma = context.getString(R.string.STR_COMMA);
        String and = context.getString(com.bayut.bayuteg.R.string.recent_searches_lbl_and);
        String except = context.getString(com.bayut.bayuteg.R.string.recent_searches_lbl_except);
        String locationStr = getLocationsStr(propertySearchQueryModel, context, languageEnum);
        int count = 0;
        if (TextUtils.isEmpty(locationStr)) return 0;

        // The budget shrinks by the length of the "except" word when it appears in the line.
        int len = MAX_RECENT_SEARCH_TEXT_LENGTH_LOCATION;
        if (locationStr.contains(except)) {
            len -= except.length();
        }
        // Turning " and " and " except " into comma-space lets a single split on the comma yield
        // one piece per location; the first piece still carries the template text and the city.
        locationStr = locationStr.replace(" " + and + " ", comma + " ");
        locationStr = locationStr.replace(" " + except + " ", comma + " ");
        String[] locations = locationStr.split(comma);
        // Only an over-budget line is rebuilt piece by piece. When the rebuilt text passes the
        // budget at index i, the pieces from i onward count as hidden. For example, 5 pieces
        // overflowing at i = 3 give 2.
        if (locationStr.length() > len) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < locations.length; i++) {
                if ((i+1) < locations.length) {
                    builder.append(locations[i]).append(comma).append(" ");
                } else {
                    builder.append(locations[i]).append(and).append("  ");
                }
                if (builder.length() > len) {
                    count = locations.length - i;
                    break;
                }
            }
        }
        return count;
    }

    /**
     * Passes both units, the value and the rounding straight to
     * ConversionUtils.getConvertedAreaDouble in the order given.
     */
    public Double getConvertedArea(AreaUnitInfo areaUnitInfo, AreaUnitInfo areaUnitInfo1, Double result, int rounding) {
        return ConversionUtils.getConvertedAreaDouble(areaUnitInfo, areaUnitInfo1, result, rounding);
    }
}
