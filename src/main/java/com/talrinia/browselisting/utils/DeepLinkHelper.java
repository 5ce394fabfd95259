/*
 * Static helpers for reading deep-link URLs. They test a URL against the uriPrefix entries in a
 * bundled XML resource and pick a language from the first path segment. They pull a property id,
 * slug or trace id out of a link using regex patterns kept in Configuration, and copy completion
 * and furnishing query parameters into a search model. They also build a PropertyInfo from a
 * hyphenated string and rewrite path segments through Configuration's translation map. Nothing is
 * kept between calls: each method reads only its arguments and Configuration's static values.
 */
package com.talrinia.browselisting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;

import com.talrinia.browselisting.R;
import com.talrinia.common.enums.CompletionStatusEnum;
import com.talrinia.common.enums.FurnishingStatus;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

import org.xmlpull.v1.XmlPullParser;

public class DeepLinkHelper {
    private static final String CONSTANT_HTTP = "http://";
    private static final String CONSTANT_NO_INDEX = "noindex";

    /**
     * These are the exact, case-sensitive query values and parameter names that
     * setCompletionAndFurnishingStatus recognises.
     */
    static final String OFF_PLAN = "off-plan";
    static final String READY = "ready";
    private static final String STR_COMPLETION_STATUS = "completion_status";
    static final String STR_FURNISHING_STATUS = "furnishing_status";
    static final String FURNISHED = "furnished";
    static final String UNFURNISHED = "unfurnished";

    private static final String STR_PRODUCT_TIER = "p_t";
    /**
     * isCampaignUrl is true only when the pagetype query parameter equals this value exactly.
     */
    private static final String STR_PAGE_TYPE_CONTENT = "alt_offerdetail";
    private static final String STR_PAGE_TYPE = "pagetype";

    // Returns true when the URL starts with one of the uriPrefix entries listed in R.xml.noindex
    public static boolean checkNoIndexURLs ( Context context, String currentURL ) {

        XmlResourceParser parser = null;
        try {
            if ( !currentURL.startsWith( CONSTANT_HTTP ) ) {
                currentURL = CONSTANT_HTTP + currentURL;
            }
            Logger.e( "Path  ", currentURL );

            String noIndexPath = "";

            Resources resources = context.getResources();

            // Each <noindex> start tag in this resource supplies one uriPrefix attribute to
            // compare against.
            parser = resources.getXml( R.xml.noindex );

            // Moves the parser past its starting position before the loop reads its first event
            // type.
            parser.next();

            int eventType = parser.getEventType();

            while ( eventType != XmlPullParser.END_DOCUMENT ) {

                String name;
                switch ( eventType ) {

                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        name = parser.getName();

                        if ( name.equals( CONSTANT_NO_INDEX ) ) {
                            noIndexPath = parser.getAttributeValue( null, "uriPrefix" );

                            // This is a plain, case-sensitive prefix test. The first matching
                            // entry stops the scan and returns true.
                            if ( currentURL.startsWith( noIndexPath ) ) {
                                Logger.e( "found", noIndexPath );
                                return true;
                            }
                        }

                        break;

                    case XmlPullParser.END_TAG:
                        break;

                    default:
                        break;
                }

                eventType = parser.next();
            }
        } catch ( Exception ex ) {
            ex.printStackTrace();
        } finally {
            // Runs on every path, including the early return of true, so the resource parser is
            // always closed.
            if ( parser != null ) {
                parser.close();
            }
        }
        return false;
    }

    /*
    Returns the language code matching the first path segment, or the default language.
     */
    public static String extractLanguageCharacter( List<String> apiResponseList ) {

        // A null or empty segment list returns the default language without looking at any values.
        if ( apiResponseList == null || !(apiResponseList.size() > 0)) {
            return Configuration.DEFAULT_LANGUAGE;
        }

        // Only segment 0 is compared, and it must exactly equal some LanguageEnum value's
        // getValue(). Anything else, including a different letter case, falls back to the default
        // language.
        for ( int i = 0; i < LanguageEnum.values().length; i++ ) {

            String locale = LanguageEnum.values()[i].getValue();
            if ( locale.equals( apiResponseList.get( 0 ) ) ) {
                return locale;
            }
        }

        return Configuration.DEFAULT_LANGUAGE;
    }

    /*
    This method will extract the property id from the deep link while checking
    both the english and the arabic pattern.
      */
    public static String getMatchingPropertyId( String uri ){
        // Stays empty when none of the patterns below match.
        String propertyId = "";

        Matcher pidMatcher_en = Configuration.PROPERTY_ID_PATTERN.matcher( uri );
        Matcher pidMatcher_ar = Configuration.PROPERTY_ID_PATTERN_AR.matcher( uri );



        // The patterns are tried in order: English id pattern, Arabic id pattern, then the PM
        // forms. The first one that matches decides how the id is cut out.
        if ( pidMatcher_en.find() ) {

            // A second pattern narrows the English match down to the id part, which may still
            // carry ".html" or hyphens.
            Matcher poolMatcherGroup = Configuration.PROPERTY_DETAIL_GET_ID_PATTERN.matcher( pidMatcher_en.group() );
            if ( poolMatcherGroup.find() ) {
                String patternWithId = poolMatcherGroup.group();
                propertyId = patternWithId;
                if ( propertyId.contains( ".html" ) || propertyId.contains( "-" ) ) {
                    //when the id has "-" or ".html" we need to exclude them
                    propertyId = propertyId.replace( ".html", "" ).replace( "-", "" );
                }
            }
        } else if ( pidMatcher_ar.find() ) {
            // The id is capture group 1 of the Arabic pattern, read from a fresh matcher on the
            // whole uri.
            Matcher pReMatcher = Configuration.PROPERTY_ID_PATTERN_AR.matcher( uri );
            if ( pReMatcher.find() ) {
                if ( pReMatcher.groupCount() >= 1 ) {
                    String pRe = pReMatcher.group( 1 );
                    propertyId = pRe;
                }
            }
        } else {
            Matcher pDetailPMPatternEN = Configuration.PROPERTY_DETAIL_PM_PATTERN.matcher( uri );
            Matcher pDetailPMPatternAR = Configuration.PROPERTY_DETAIL_PM_AR_PATTERN.matcher( uri );
            Matcher pDetailPMPatternEN_New = Configuration.PROPERTY_DETAIL_PM_EN_PATTERN.matcher( uri );
            // For the Arabic PM or newer English PM forms, the id sits in slash-split segment 3.
            // For example, "/ar/x/abc-123.html" splits to ["", "ar", "x", "abc-123.html"], the
            // hyphen split keeps "123.html", and stripping gives "123".
            if ( pDetailPMPatternAR.find() || pDetailPMPatternEN_New.find() ) {
                String[] urlChecker = uri.split( "\\/" );
                if ( urlChecker.length > 3 ) {
                    String appClickId = urlChecker[3];
                    if ( appClickId.contains( "-" ) ) {
                        // Only the piece after the first hyphen is kept, so "a-b-c" yields "b".
                        propertyId = appClickId.split( "-" )[1];
                    } else {
                        propertyId = appClickId;
                    }

                    if ( propertyId.contains( ".html" ) ) {
                        propertyId = propertyId.replace( ".html", "" );
                    }
                }
            }else {
                // Otherwise the plain English PM pattern takes segment 2 whole, with no ".html" or
                // hyphen stripping.
                if ( pDetailPMPatternEN.find() ) {
                    String[] urlChecker = uri.split( "\\/" );
                    if ( urlChecker.length > 2 ) {
                        propertyId = urlChecker[2];
                    }
                }else {
                    propertyId = "";
                }

            }
        }

        return propertyId;
    }


    /*
    This method will extract the property slug from the deep link.
      */
    public static String getMatchingPropertySlug( String uri ){
        String propertySlug = "";

        Matcher slugMatcher_en = Configuration.PROPERTY_SLUG_PATTERN.matcher( uri );

        if ( slugMatcher_en.find() ) {
            // The slug is slash-split segment 1. For example, "/my-flat.html" splits to ["",
            // "my-flat.html"] and yields "my-flat".
            String[] slugChecker = uri.split( "\\/" );
            if ( slugChecker.length > 1 ) {
                String slugGetter = slugChecker[1];
                // String.split takes a regex, so the dot matches any character. The text before
                // the first match is kept, and trailing empty pieces are dropped.
                String[] slugWithoutHtml = slugGetter.split( ".html" );
                // An empty array means the segment held nothing but matches. The uri is then sent
                // to crash logging and the literal text "null" is returned instead of an empty
                // string.
                if ( slugWithoutHtml.length > 0 ) {
                    propertySlug = slugWithoutHtml[0];
                } else {
                    Logger.logCrashlyticsException( new Throwable( uri ) );
                    propertySlug = "null";
                }
            }
        }
        return propertySlug;
    }


    public static String getMatchingTraceId( String uri ){
        // Null rather than empty when the PM pattern fails or the path has fewer than four
        // segments.
        String traceId = null;

        Matcher pDetailPMPatternEN = Configuration.PROPERTY_DETAIL_PM_PATTERN.matcher( uri );
        if(pDetailPMPatternEN.find()) {
            String[] urlChecker = uri.split( "\\/" );
            if ( urlChecker.length > 3 ) {
                // Segment 3 is returned as is, so any hyphens or ".html" in it stay.
                traceId = urlChecker[3];
            }
        }

        return traceId;
    }

    public static String getSmartShareTraceId( String uri ){
        // Returns slash-split segment 2 when the smart-share pattern is found, otherwise null.
        String eventId = null;

        Matcher mPropertySmartShare = Configuration.PROPERTY_DETAIL_SMART_SHARE_PATTERN.matcher( uri );
        if(mPropertySmartShare.find()) {
            String[] urlChecker = uri.split( "\\/" );
            if ( urlChecker.length > 2 ) {
                eventId = urlChecker[2];
            }
        }

        return eventId;
    }


    public static boolean isCampaignUrl(Uri url) {
        // The cheap substring test on the raw query runs before the parameter is parsed, and each
        // clause short-circuits. A query holding "pagetype" only inside another parameter's name
        // or value still fails the final exact-equality check.
        return url != null && url.getQuery() != null && url.getQuery().contains(STR_PAGE_TYPE) && url.getQueryParameter(STR_PAGE_TYPE) != null && url.getQueryParameter(STR_PAGE_TYPE).equals(STR_PAGE_TYPE_CONTENT);
    }

    public static void setCompletionAndFurnishingStatus(Uri url, PropertySearchQueryModel psModel) {
        // Null inputs leave everything untouched.
        if( url == null || psModel == null ) return;

        Set<String> parameters = url.getQueryParameterNames();
        String value;
        for( String parameter : parameters) {
            value = url.getQueryParameter(parameter);
            // Empty names and empty or missing values are skipped. Values that are not recognised
            // also leave the model as it was, so earlier settings survive.
            if (parameter.isEmpty() || value == null || value.isEmpty()) continue;

            // For example, completion_status=off-plan sets OFF_PLAN's value, while "Ready" with a
            // capital letter matches nothing.
            if ( parameter.equals(STR_COMPLETION_STATUS) ) {
                if(value.equals(READY)){
                    psModel.setCompletionStatus(CompletionStatusEnum.READY.getValue());
                }else if(value.equals(OFF_PLAN)){
                    psModel.setCompletionStatus(CompletionStatusEnum.OFF_PLAN.getValue());
                }
            }

            if ( parameter.equals(STR_FURNISHING_STATUS) ) {
                if(value.equals(FURNISHED)){
                    psModel.setFurnishingStatus(FurnishingStatus.FURNISHED.getFurnishingStatus());
                }else if (value.equals(UNFURNISHED)){
                    psModel.setFurnishingStatus(FurnishingStatus.UNFURNISHED.getFurnishingStatus());
                }
            }
        }
    }

    public static PropertyInfo setPropertyInfo( String checkDeepLinkPropertyFrom, String agentOrAgency ) {
        String externalID;
        PropertyInfo propertyInfo;
        // By default the id is the last hyphen-separated piece. For example, "villa-4521-x.html"
        // gives "x", or "4521" when agentOrAgency is "Property" in any case. A null agentOrAgency
        // keeps the default.
        String[] urlChecker = checkDeepLinkPropertyFrom.split( "-" );
        int index = urlChecker.length - 1;

        if ( "Property".equalsIgnoreCase( agentOrAgency ) ) {
            index = 1;
        }
        // With no hyphen the array has one element, so the "Property" index of 1 fails this check
        // and null is returned.
        if ( index < urlChecker.length ) {
            externalID = urlChecker[index];
            externalID = externalID.replace( ".html", "" );
            Logger.e( "propid", "" + externalID );
            propertyInfo = new PropertyInfo();
            propertyInfo.setExternalID( externalID );
            return propertyInfo;
        }
        return null;
    }


    public static List<String> translateDeepLink(List<String> pathSegments) {
        HashMap<String, String> deepLinkTranslations = Configuration.deepLinkTranslations;
        // With no translations configured, the input list is returned unchanged.
        if ( deepLinkTranslations == null || deepLinkTranslations.size() == 0 )
            return pathSegments;
        Set<String> keySet = deepLinkTranslations.keySet();

        boolean isReverse = false;

        for (int i = 0; i < pathSegments.size(); i++) {
            // each segment is checked against every translation key
            Iterator<String> iterator = keySet.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String segment = pathSegments.get(i);
                // This is a substring match. Per segment, only the first key hit in the key set's
                // iteration order is applied, and every occurrence of that key in the segment is
                // replaced.
                if (segment.contains(key)) {
                    pathSegments.set(i, segment.replace(key, deepLinkTranslations.get(key)));
                    // isReverse stays false unless at least one segment was translated. It then
                    // takes the configuration flag's value.
                    isReverse = Configuration.SHOULD_REVERSE_PATH_SEGMENTS_IN_TRANSLATION;
                    break;
                }

            }
        }


        if (isReverse) {
            // The reversal is done in place on the same list that is returned.
            Collections.reverse(pathSegments);
        }
        return pathSegments;
    }

}
