/*
 * Holds one saved-search alert's filters (id, active flag, category, area, price, beds, baths,
 * locations, keywords, purpose, frequency and sort settings) and turns them into localized display
 * text. The describe and format methods only read these fields and string resources from the
 * passed Context, so they can be called in any order and never change the alert. Range and title
 * builders switch word order or separators depending on whether the passed LanguageEnum matches
 * SECONDARY_LANGUAGE or PRIMARY_LANGUAGE. Parceling goes through writeToParcel and the protected
 * Parcel constructor, which must read fields in exactly the order they were written.
 */
package com.talrinia.common.model.api7;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.Area;
import com.talrinia.common.model.Category;
import com.talrinia.common.model.Location;
import com.talrinia.common.model.Price;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.util.ConversionUtils;
import com.talrinia.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.res.ResourceIds;

/**
 * A saved search alert. Only id takes part in equals and hashCode, so two alerts with the same id
 * but different filters count as equal, and two alerts with a null id count as equal.
 */
public class Alerts implements Parcelable {

    /**
     * Required by Parcelable; recreates an alert through the protected Parcel constructor.
     */
    public static final Creator<Alerts> CREATOR = new Creator<Alerts>() {
        @Override
        public Alerts createFromParcel( Parcel in ) {
            return new Alerts( in );
        }

        @Override
        public Alerts[] newArray( int size ) {
            return new Alerts[size];
        }
    };

    /**
     * Has three states (null, true or false); writeToParcel keeps all three by encoding them as 0,
     * 1 and 2.
     */
    private Boolean active;
    private String id;
    private Category category;
    private Area area;
    private Price price;
    private String rentFrequency;
    private String frequency;
    private boolean autoFrequency;
    private String purpose;
    private String sortBy;
    private String fieldsHash;
    /**
     * Values are strings such as "2". The describe methods show "0" and "-1" as a studio and show
     * entries containing ">=" with "+". A null list and an empty list both give empty
     * descriptions.
     */
    private List<String> beds = null;
    /**
     * Same string format as beds; null and an empty list both produce empty descriptions.
     */
    private List<String> baths = null;
    private List<String> keywords;
    private List<Location> locations = null;

    public Alerts() {
    }

    public Alerts( String id ) {
        this.id = id;
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) return true;
        if ( o == null || getClass() != o.getClass() ) return false;
        Alerts alerts = (Alerts) o;
        // An alert with no id, for example after the no-argument constructor, equals only another
        // alert with no id.
        return id != null ? id.equals( alerts.id ) : alerts.id == null;
    }

    public Boolean getActive() {
        return active;
    }

    /**
     * Returns an empty string when no area is set. Otherwise min and max go through
     * ConversionUtils.getConvertedArea with primarySizeUnit, then primarySizeUnitSystem, with 1 as
     * the last argument. The returned string is parsed and truncated to an int, so a converted
     * "0.6" becomes "0". A max that ends up "0" means no upper bound: the text is "100 sqft - "
     * followed by the unlimited resource. A non-numeric min or max makes Double.parseDouble throw
     * NumberFormatException.
     */
    public String getAlertAreaRange( Context context, LanguageEnum primaryLanguage, AreaUnitInfo primarySizeUnitSystem, AreaUnitInfo primarySizeUnit ) {
        StringBuilder result = new StringBuilder();

        // IF alert contain area
        if ( getArea() != null ) {
            String min = getArea().getMin();
            String max = getArea().getMax();

            // TextUtils.isEmpty covers both null and "", neither of which Double.parseDouble below
            // can parse.
            if ( TextUtils.isEmpty( min ) ) min = "0";
            if ( TextUtils.isEmpty( max ) ) max = "0";

            String minString = String.valueOf( (int) Double.parseDouble( ConversionUtils.getConvertedArea(
                    primarySizeUnit,
                    primarySizeUnitSystem,
                    Double.parseDouble( min ),
                    1 ) ) );
            String maxString = String.valueOf( (int) Double.parseDouble( ConversionUtils.getConvertedArea(
                    primarySizeUnit,
                    primarySizeUnitSystem,
                    Double.parseDouble( max ),
                    1 ) ) );
            // Builds a compact unit label from the system's short title, with spaces and dots
            // removed and the result lowercased, so a title "Sq. Ft." becomes "sqft".
            String size = primarySizeUnitSystem.getShortTitle( primaryLanguage ).replace( " ", "" ).replace( ".", "" ).toLowerCase();

            // if max != 0
            if ( !maxString.equals( "0" ) ) {
                // Secondary language puts max first, giving "500 - 100 sqft" instead of "100 - 500
                // sqft".
                if ( primaryLanguage.getValue().equals( LanguageEnum.SECONDARY_LANGUAGE.getValue() ) ) {
                    result.append( maxString ).append( " - " ).append( minString );
                } else result.append( minString ).append( " - " ).append( maxString );
                result.append( " " ).append( size );

            }
            // if max == 0
            else {
                result.append( minString ).append( " " ).append( size ).append( " - " ).append( context.getString( ResourceIds.unlimited ) );
            }
        }

        return result.toString();
    }

    /**
     * Joins the bath counts with the localized separator and uses the singular word only for "1".
     * Each ">=" entry is shown in a "+" form; the baths list itself is not modified.
     */
    public String getAlertBathsDesc( Context context ) {
        StringBuilder result = new StringBuilder();
        if ( baths != null && baths.size() > 0 ) {
            for ( int i = 0; i < baths.size(); i++ ) {
                String bath = baths.get( i );
                // Entries with ">=" are shown in a "+" form
                if ( bath.contains( ">=" ) ) {
                    bath = bath.replace( ">=", "+" );
                }

                result.append( bath );
                result.append( " " );
                // Only exactly "1" takes the singular word; "+1", produced from ">=1", still takes
                // the plural.
                if ( bath.equals( "1" ) )
                    result.append( context.getString( ResourceIds.bath ) );
                else {
                    result.append( context.getString( ResourceIds.baths ) );
                }
                // The separator goes only between entries, so ["1", ">=3"] reads "1 bath, +3
                // baths" when the separator resource is a comma.
                if ( i < baths.size() - 1 ) {
                    result.append( context.getString( ResourceIds.separator ) ).append( " " );
                }
            }
        }
        return result.toString();
    }

    /**
     * Same pattern as the baths description; ">=" entries in beds are shown in a "+" form.
     * "0" and "-1" both display as the studio label.
     */
    public String getAlertBedsDesc( Context context ) {
        StringBuilder result = new StringBuilder();

        // IF alert contain beds
        if ( beds != null && beds.size() > 0 ) {
            // beds array
            for ( int i = 0; i < beds.size(); i++ ) {
                String bed = beds.get( i );
                // Entries with ">=" are shown in a "+" form
                if ( bed.contains( ">=" ) ) {
                    bed = bed.replace( ">=", "+" );
                }

                // if bed != 0 and bed != -1
                if ( !bed.equals( "0" ) && !bed.equals( "-1" ) ) {
                    result.append( bed );
                    result.append( " " );
                    if ( bed.equals( "1" ) )
                        result.append( context.getString( ResourceIds.bed ) );
                    else {
                        result.append( context.getString( ResourceIds.beds ) );
                    }
                    if ( i < beds.size() - 1 ) {
                        result.append( context.getString( ResourceIds.separator ) ).append( " " );
                    }
                }
                // if bed == 0 or bed == -1
                else {
                    // Unlike the count branch, this branch appends its space even after the last
                    // entry, so ["2", "0"] ends with the studio word followed by a space.
                    result.append( context.getString( ResourceIds.studio ) );
                    if ( i < beds.size() - 1 ) {
                        result.append( context.getString( ResourceIds.separator ) );
                    }
                    result.append( " " );
                }
            }
        }
        return result.toString();
    }

    /**
     * Returns empty when no price is set. Min and max, with null or empty read as "0", are
     * converted by ConversionUtils.getConvertedPrice with primaryCurrency, then secondaryCurrency
     * and 0. They are then shortened by StringUtils.formatNumberToMillionBillion with 1 and
     * Locale.US. Labels always use the secondaryCurrency title, placed before the number for
     * PRIMARY_LANGUAGE and after it otherwise.
     */
    public String getAlertPriceRange( Context context, LanguageEnum primaryLanguage, CurrencyInfo secondaryCurrency, CurrencyInfo primaryCurrency ) {
        StringBuilder result = new StringBuilder();

        // IF alert contain price
        if ( getPrice() != null ) {
            String min = getPrice().getMin();
            String max = getPrice().getMax();

            if ( TextUtils.isEmpty( min ) ) min = "0";
            if ( TextUtils.isEmpty( max ) ) max = "0";

            String minPrice = ConversionUtils.getConvertedPrice(
                    primaryCurrency,
                    secondaryCurrency,
                    Double.parseDouble( min ),
                    0 );
            String maxPrice = ConversionUtils.getConvertedPrice(
                    primaryCurrency,
                    secondaryCurrency,
                    Double.parseDouble( max ),
                    0 );

            String minPriceFormatted = StringUtils.formatNumberToMillionBillion( context, Double.parseDouble( minPrice ), 1, Locale.US );
            String maxPriceFormatted = StringUtils.formatNumberToMillionBillion( context, Double.parseDouble( maxPrice ), 1, Locale.US );

            // if min == 0
            if ( minPrice.equals( "0.00" ) ) {
                result.append( "0" ).append( " - " );
            }
            // if min != 0 and minPriceFormatted is not empty
            else if ( !TextUtils.isEmpty( minPriceFormatted ) ) {
                // Check primaryLanguage
                if ( primaryLanguage.getValue().equals( LanguageEnum.PRIMARY_LANGUAGE.getValue() ) ) {
                    result.append( secondaryCurrency.getCurrencyTitle( primaryLanguage ) )
                            .append( " " )
                            .append( minPriceFormatted );
                } else
                    result.append( minPriceFormatted )
                            .append( " " )
                            .append( secondaryCurrency.getCurrencyTitle( primaryLanguage ) );
                // " - " follows only a shown min. If the formatted min is empty, nothing is
                // written for the min and the result starts with the max part.
                result.append( " - " );
            }

            // if max != 0 and maxPriceFormatted is not empty then add price
            if ( !TextUtils.isEmpty( maxPriceFormatted ) && !maxPriceFormatted.equals( "0" ) ) {
                if ( primaryLanguage.getValue().equals( LanguageEnum.PRIMARY_LANGUAGE.getValue() ) ) {
                    result.append( secondaryCurrency.getCurrencyTitle( primaryLanguage ) )
                            .append( " " )
                            .append( maxPriceFormatted );
                } else
                    result.append( maxPriceFormatted )
                            .append( " " )
                            .append( secondaryCurrency.getCurrencyTitle( primaryLanguage ) );
            }
            // if max = 0 then add unlimited
            else {
                // A max formatted as "" or "0" shows the unlimited resource, so zero for both
                // bounds gives "0 - " followed by that word.
                result.append( context.getString( ResourceIds.unlimited ) );
            }
        }
        return result.toString();
    }

    public Area getArea() {
        return area;
    }

    /**
     * Joins the raw bath values with ", " and appends the plural word once, so ["1", "2"] gives
     * "1, 2 baths". Unlike getAlertBathsDesc, it keeps ">=" as is and never uses the singular.
     */
    public String getBaths( Context context ) {
        StringBuilder resultStringBuilder = new StringBuilder();
        if ( baths != null && baths.size() > 0 ) {
            resultStringBuilder.append( TextUtils.join( ", ", baths ) ).append( " " ).append( context.getString( ResourceIds.baths ) );
        }
        return resultStringBuilder.toString();
    }

    public List<String> getBaths() {
        return baths;
    }

    /**
     * Returns the same stored list as getBaths(); edits made through it change this alert's
     * filters.
     */
    public List<String> getBathsList() {
        return baths;
    }

    public List<String> getBeds() {
        return beds;
    }

    /**
     * Replaces "0" and "-1" with the studio word, joins with ", " and appends the plural beds word
     * once. So ["0", "2"] gives "studio, 2 beds" and ["0"] gives "studio beds". Entries with ">="
     * are left as is.
     */
    public String getBedsWithStudio( Context context ) {
        StringBuilder bedsString = new StringBuilder();
        if ( beds != null && beds.size() > 0 ) {
            // beds array
            List<String> bedsList = new ArrayList<>();
            for ( int i = 0; i < beds.size(); i++ ) {
                String bed = beds.get( i );

                // if bed != 0 and bed != -1
                if ( !bed.equals( "0" ) && !bed.equals( "-1" ) ) {
                    bedsList.add( bed );
                }
                // if bed == 0 or bed == -1
                else {
                    bedsList.add( context.getString( ResourceIds.studio ) );
                }
            }

            bedsString.append( TextUtils.join( ", ", bedsList ) )
                    .append( " " )
                    .append( context.getString( ResourceIds.beds ) );
        }
        return bedsString.toString();
    }

    public Category getCategory() {
        return category;
    }

    public String getFieldsHash() {
        return fieldsHash;
    }

    /**
     * Returns an empty string unless min or max holds something other than null, "" or "0", the
     * same test as isContainArea. Each present bound goes through ConversionUtils.getConvertedArea
     * (primarySizeUnitSystem first, then primarySizeUnit, then 0) and then
     * StringUtils.getDelimeterString.
     */
    public String getFormattedArea( LanguageEnum primaryLanguage, AreaUnitInfo primarySizeUnit, AreaUnitInfo primarySizeUnitSystem ) {
        String minArea = null;
        String maxArea = null;
        if ( getArea() != null && getArea().getMin() != null )
            minArea = getArea().getMin();
        if ( getArea() != null && getArea().getMax() != null )
            maxArea = getArea().getMax();

        String formattedMinAreaValue;
        String formattedMaxAreaValue;

        formattedMinAreaValue = "";

        // IF neither min nor max holds a non-zero value then return empty to hide area text
        if ( ( minArea != null && !minArea.equals( "0" ) && minArea.length() > 0 ) || ( maxArea != null && !maxArea.equals( "0" ) && maxArea.length() > 0 ) ) {
            // IF min == "" || min=0 then set min = "0" to prevent crash
            if ( minArea != null && ( minArea.equals( "0" ) || minArea.isEmpty() ) ) {
                minArea = "0";
            }
            // A max of "0" means no upper bound. It is dropped, and the result is only the
            // formatted min, with no dash and no unit title.
            if ( maxArea != null && maxArea.equals( "0" ) ) {
                maxArea = null;
            }

            // IF min is contain value then get formatted
            if ( minArea != null && !minArea.isEmpty() ) {
                double areaValueDouble = Double.parseDouble( minArea );
                formattedMinAreaValue = StringUtils.getDelimeterString( ConversionUtils.getConvertedArea(
                        primarySizeUnitSystem,
                        primarySizeUnit,
                        areaValueDouble,
                        0 ) );
            }

            // IF max is contain value then get formatted
            if ( maxArea != null && !maxArea.isEmpty() ) {
                // chk languages
                if ( primaryLanguage.getValue().equals( LanguageEnum.SECONDARY_LANGUAGE.getValue() ) ) {
                    formattedMaxAreaValue = StringUtils.getDelimeterString( ConversionUtils.getConvertedArea(
                            primarySizeUnitSystem,
                            primarySizeUnit,
                            Double.parseDouble( maxArea ),
                            0 ) );

                    // Secondary-language order is unit title, max, then min, as in "<title> 500 -
                    // 100". With a null min the text ends in " - ".
                    formattedMinAreaValue = primarySizeUnit.getTitle( LanguageEnum.SECONDARY_LANGUAGE ) + " " + formattedMaxAreaValue + " - " + formattedMinAreaValue;
                } else {
                    formattedMaxAreaValue = StringUtils.getDelimeterString( ConversionUtils.getConvertedArea(
                            primarySizeUnitSystem,
                            primarySizeUnit,
                            Double.parseDouble( maxArea ),
                            0 ) );

                    // Primary-language order is "min - max title", appended to the min text
                    // already built.
                    formattedMinAreaValue += " - " + formattedMaxAreaValue + " " + primarySizeUnit.getTitle( LanguageEnum.PRIMARY_LANGUAGE );
                }
            }
        }

        return formattedMinAreaValue;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getId() {
        return id;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public List<Location> getLocations() {
        return locations;
    }

    public Price getPrice() {
        return price;
    }

    /**
     * Unlike getFormattedArea, a null min or null max hides the whole range, as do both bounds "0"
     * or both empty. An empty min becomes "0", and a max of "0" becomes null, which leaves only
     * the min. Each bound is converted by ConversionUtils.convertPrice, truncated to int and
     * labeled with the currency bank code. The whole string then passes once through
     * StringUtils.getDelimeterString.
     */
    public String getPriceFormatted( LanguageEnum primaryLanguage, CurrencyInfo currency ) {

        String minPrice = null;
        String maxPrice = null;
        if ( getPrice() != null && getPrice().getMin() != null )
            minPrice = getPrice().getMin();
        if ( getPrice() != null && getPrice().getMax() != null )
            maxPrice = getPrice().getMax();

        String formattedMinPriceValue = "";
        String formattedMaxPriceValue = null;

        // IF min == "" || (max == "" only) || (min == "" && max == "") then return empty to hide price text
        if ( minPrice == null || maxPrice == null || ( minPrice.equals( "0" ) && maxPrice.equals( "0" ) ) || ( minPrice.length() < 1 && maxPrice.length() < 1 ) ) {
            return formattedMinPriceValue;
        }

        // IF min == "" || min=0 then set min = "0" to prevent crash
        if ( minPrice.equals( "0" ) || minPrice.isEmpty() ) {
            minPrice = "0";
        }

        // IF max = 0 then set max = null to view price as unlimited
        if ( maxPrice.equals( "0" ) ) {
            maxPrice = null;
        }

        // IF min is contain value then get formatted
        if ( !minPrice.isEmpty() ) {
            // chk languages
            if ( primaryLanguage.getValue().equals( LanguageEnum.SECONDARY_LANGUAGE.getValue() ) ) {
                // Secondary language puts the bank code first ("CODE 100"); other languages put it
                // after ("100 CODE").
                formattedMinPriceValue = currency.getBankCode() + " " + (int) ConversionUtils.convertPrice( currency, Double.parseDouble( minPrice ) );
            } else {
                formattedMinPriceValue = (int) ConversionUtils.convertPrice( currency, Double.parseDouble( minPrice ) ) + " " + currency.getBankCode();
            }
        }

        // IF max is contain value then get formatted
        if ( maxPrice != null && !maxPrice.isEmpty() ) {
            // chk languages
            if ( primaryLanguage.getValue().equals( LanguageEnum.SECONDARY_LANGUAGE.getValue() ) ) {
                // With a max, the secondary-language text becomes "CODE max - CODE min". If
                // convertPrice leaves the values unchanged, min "100" and max "500" give "CODE 500
                // - CODE 100".
                formattedMinPriceValue = currency.getBankCode() + " " + (int) ConversionUtils.convertPrice( currency, Double.parseDouble( maxPrice ) ) + " - " + formattedMinPriceValue;
            } else {
                // Primary form is "100 CODE - 500 CODE". With no max, only "100 CODE" remains,
                // with no dash or unlimited word.
                formattedMaxPriceValue = (int) ConversionUtils.convertPrice( currency, Double.parseDouble( maxPrice ) ) + " " + currency.getBankCode();
                formattedMinPriceValue = formattedMinPriceValue + " - " + formattedMaxPriceValue;
            }
        }

        return StringUtils.getDelimeterString( formattedMinPriceValue );
    }

    public String getPurpose() {
        return purpose;
    }

    public String getRentFrequency() {
        return rentFrequency;
    }

    public String getSortBy() {
        return sortBy;
    }

    /**
     * Builds "<type><purpose><in_location><locations>". Type is the category name in
     * primaryLanguage, or the generic properties resource when the name is missing. The purpose
     * word is the lowercased rent resource for the rent slug, the sale resource for the sale slug,
     * and nothing for any other value, which leaves two spaces. For example, sale purpose, no
     * category and locations A and B in a non-secondary language give "<properties> <sale>
     * <in_location> A, B".
     */
    public String getTitle( Context context, LanguageEnum primaryLanguage ) {

        // This default is used when purpose is null, so alerts without a purpose read as rentals.
        String contains = " " + context.getString( ResourceIds.rent ).toLowerCase() + " ";
        if ( purpose != null ) {
            if ( purpose.equals( PurposeEnum.to_rent.getSlug() ) )
                contains = context.getString( ResourceIds.rent ).toLowerCase();
            else if ( purpose.equals( PurposeEnum.for_sale.getSlug() ) )
                contains = context.getString( ResourceIds.sale ).toLowerCase();
            else contains = "";
            contains = " " + contains + " ";
        }

        String type = context.getString( ResourceIds.properties );
        if ( category != null && category.getName( primaryLanguage ) != null )
            type = category.getName( primaryLanguage );

        String location = " " + context.getString( ResourceIds.any_location );
        if ( locations != null && locations.size() != 0 ) {
            String locationName = "";
            for ( int i = 0; i < locations.size(); i++ ) {
                // Locations with no name in primaryLanguage are skipped. The separator depends
                // only on the index, though, so a nameless last location leaves a trailing
                // separator.
                String iLName = locations.get( i ).getName( primaryLanguage );
                if ( iLName != null ) {
                    locationName += iLName;
                    if ( i != locations.size() - 1 ) {
                        if ( primaryLanguage.getValue().equals( LanguageEnum.SECONDARY_LANGUAGE.getValue() ) )
                            locationName += "، ";
                        else locationName += ", ";
                    }
                }
            }
            location = " " + locationName;
        }

        return type + contains + context.getString( ResourceIds.in_location ) + location;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null id hashes to 0, so all alerts without an id share one bucket.
        return id != null ? id.hashCode() : 0;
    }

    public boolean isAutoFrequency() {
        return autoFrequency;
    }

    /**
     * Check area != 0, not null, and having length more than 0
     *
     * @return true if min or max area holds a non-zero value
     */
    public boolean isContainArea() {
        String minArea = null;
        String maxArea = null;
        if ( getArea() != null && getArea().getMin() != null )
            minArea = getArea().getMin();
        if ( getArea() != null && getArea().getMax() != null )
            maxArea = getArea().getMax();
        // Only the exact string "0" counts as unset, so "0.0" or "00" makes the area count as
        // present.
        return ( minArea != null && !minArea.equals( "0" ) && minArea.length() > 0 ) ||
                ( maxArea != null && !maxArea.equals( "0" ) && maxArea.length() > 0 );
    }

    public boolean isContainBaths() {
        // Empty and null lists both count as absent.
        return baths != null && baths.size() > 0;
    }

    public boolean isContainBeds() {
        return beds != null && beds.size() > 0;
    }

    /**
     * Check price != 0, not null, and having length more than 0
     *
     * @return true if both min and max price are set and at least one holds a non-zero value
     */
    public boolean isContainPrice() {
        String minPrice = null;
        String maxPrice = null;
        if ( getPrice() != null && getPrice().getMin() != null )
            minPrice = getPrice().getMin();
        if ( getPrice() != null && getPrice().getMax() != null )
            maxPrice = getPrice().getMax();
        // Both bounds must be non-null. Min "0" with max "" returns true, because max is not "0"
        // and min is not empty; "" and "" returns false.
        return ( minPrice != null && maxPrice != null && ( !minPrice.equals( "0" ) || !maxPrice.equals( "0" ) ) &&
                ( minPrice.length() > 0 || maxPrice.length() > 0 ) );
    }

    public void setActive( Boolean active ) {
        this.active = active;
    }

    public void setArea( Area area ) {
        this.area = area;
    }

    public void setAutoFrequency( boolean autoFrequency ) {
        this.autoFrequency = autoFrequency;
    }

    public void setBaths( List<String> baths ) {
        this.baths = baths;
    }

    public void setBeds( List<String> beds ) {
        this.beds = beds;
    }

    public void setCategory( Category category ) {
        this.category = category;
    }

    public void setFieldsHash( String fieldsHash ) {
        this.fieldsHash = fieldsHash;
    }

    public void setFrequency( String frequency ) {
        this.frequency = frequency;
    }

    public void setId( String id ) {
        this.id = id;
    }

    public void setKeywords( List<String> keywords ) {
        this.keywords = keywords;
    }

    public void setLocations( List<Location> locations ) {
        this.locations = locations;
    }

    public void setPrice( Price price ) {
        this.price = price;
    }

    public void setPurpose( String purpose ) {
        this.purpose = purpose;
    }

    public void setRentFrequency( String rentFrequency ) {
        this.rentFrequency = rentFrequency;
    }

    public void setSortBy( String sortBy ) {
        this.sortBy = sortBy;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // The write order here is the read order in the Parcel constructor. Adding, removing or
        // reordering a field on one side without the other shifts every later read.
        dest.writeString( this.id );
        dest.writeParcelable( this.area, flags );
        dest.writeParcelable( this.price, flags );
        dest.writeString( this.rentFrequency );
        dest.writeString( this.frequency );
        dest.writeByte( this.autoFrequency ? (byte) 1 : (byte) 0 );
        dest.writeString( this.sortBy );
        dest.writeString( this.fieldsHash );
        dest.writeString( this.purpose );
        dest.writeStringList( this.beds );
        dest.writeStringList( this.baths );
        // Encodes the nullable Boolean as 0 for null, 1 for true and 2 for false.
        dest.writeByte( (byte) ( this.active == null ? 0 : this.active ? 1 : 2 ) );
        dest.writeParcelable( this.category, flags );
        // writeTypedList needs Location to be Parcelable; the constructor reads the list back with
        // Location.CREATOR.
        dest.writeTypedList( this.locations );
        dest.writeStringList( this.keywords );
    }

    /**
     * Reads fields in writeToParcel's order. A list written as null by writeStringList comes back
     * null from createStringArrayList.
     */
    protected Alerts( Parcel in ) {
        this.id = in.readString();
        this.area = in.readParcelable( Area.class.getClassLoader() );
        this.price = in.readParcelable( Price.class.getClassLoader() );
        this.rentFrequency = in.readString();
        this.frequency = in.readString();
        this.autoFrequency = in.readByte() != 0;
        this.sortBy = in.readString();
        this.fieldsHash = in.readString();
        this.purpose = in.readString();
        this.beds = in.createStringArrayList();
        this.baths = in.createStringArrayList();
        byte tmpActive = in.readByte();
        // 0 restores null, 1 restores true, and any other byte, including the 2 written for false,
        // restores false.
        this.active = tmpActive == 0 ? null : tmpActive == 1;
        this.category = in.readParcelable( Category.class.getClassLoader() );
        this.locations = in.createTypedArrayList( Location.CREATOR );
        this.keywords = in.createStringArrayList();
    }

    /**
     * Same layout as the four-argument getAlertPriceRange, but min and max are formatted as stored
     * with no currency conversion, and currencyInfo supplies the label.
     */
    public String getAlertPriceRange( Context context, LanguageEnum primaryLanguage, CurrencyInfo currencyInfo ) {
        StringBuilder result = new StringBuilder();

        // IF alert contain price
        if ( getPrice() != null ) {
            String min = getPrice().getMin();
            String max = getPrice().getMax();

            if ( TextUtils.isEmpty( min ) ) min = "0";
            if ( TextUtils.isEmpty( max ) ) max = "0";

            String minPrice = min;
            String maxPrice = max;

            String minPriceFormatted = StringUtils.formatNumberToMillionBillion( context, Double.parseDouble( minPrice ), 1, Locale.US );
            String maxPriceFormatted = StringUtils.formatNumberToMillionBillion( context, Double.parseDouble( maxPrice ), 1, Locale.US );

            // if min == 0
            if ( minPrice.equals( "0.00" ) ) {
                result.append( "0" ).append( " - " );
            }
            // if min != 0 and minPriceFormatted is not empty
            else if ( !TextUtils.isEmpty( minPriceFormatted ) ) {
                // Check primaryLanguage
                if ( primaryLanguage.getValue().equals( LanguageEnum.PRIMARY_LANGUAGE.getValue() ) ) {
                    result.append( currencyInfo.getCurrencyTitle( primaryLanguage ) )
                            .append( " " )
                            .append( minPriceFormatted );
                } else
                    result.append( minPriceFormatted )
                            .append( " " )
                            .append( currencyInfo.getCurrencyTitle( primaryLanguage ) );
                result.append( " - " );
            }

            // if max != 0 and maxPriceFormatted is not empty then add price
            if ( !TextUtils.isEmpty( maxPriceFormatted ) && !maxPriceFormatted.equals( "0" ) ) {
                if ( primaryLanguage.getValue().equals( LanguageEnum.PRIMARY_LANGUAGE.getValue() ) ) {
                    result.append( currencyInfo.getCurrencyTitle( primaryLanguage ) )
                            .append( " " )
                            .append( maxPriceFormatted );
                } else
                    result.append( maxPriceFormatted )
                            .append( " " )
                            .append( currencyInfo.getCurrencyTitle( primaryLanguage ) );
            }
            // if max = 0 then add unlimited
            else {
                result.append( context.getString( ResourceIds.unlimited ) );
            }
        }
        return result.toString();
    }
}
