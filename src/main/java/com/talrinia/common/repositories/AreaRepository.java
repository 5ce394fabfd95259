/*
 * Looks up, converts and labels area units from the shared Configuration.areaUnitsList, picking
 * per-language titles from the language stored in PreferenceHandler. The constructor resolves five
 * default units once by searching that list, so the list must already hold its entries or those
 * fields stay null, and later list changes do not update them. Display methods choose a short
 * title by language, then pass it through StringUtils.areaUnitFormatting unless the
 * keepRawAreaUnit boolean resource is true. Conversions delegate to ConversionUtils with the
 * unit's rate, and defaultSelectedAreaUnit is the only field changed after construction.
 */
package com.talrinia.common.repositories;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.res.BooleanIds;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.ConversionUtils;
import com.talrinia.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaRepository {
    private Context context;
    private PreferenceHandler preferenceHandler;
    private AreaUnitInfo api6DefaultUnit;
    private AreaUnitInfo propertyMnagmentAreaUnit;
    private AreaUnitInfo api6DefaultConversionUnit;
    private AreaUnitInfo stratDefaultAreaUnit;
    private AreaUnitInfo defaultSelectedAreaUnit;

    public AreaRepository(Application application,PreferenceHandler preferenceHandler){
        this.context=application.getApplicationContext();
        this.preferenceHandler=preferenceHandler;
        // Each lookup returns the first unit whose first- or second-language short title matches;
        // no match leaves the field null.
        api6DefaultUnit = getAreaUnitByShortTitle(Configuration.DEFAULT_AREA_UNIT);
        propertyMnagmentAreaUnit = getAreaUnitByShortTitle(Configuration.DEFAULT_PROPERTY_MANAGEMTN_AREA_UNIT);
        api6DefaultConversionUnit = getAreaUnitByShortTitle(Configuration.DEFAULT_CONVERSION_AREA_UNIT);
        stratDefaultAreaUnit = getAreaUnitByShortTitle(Configuration.DEFAULT_STRAT_AREA_UNIT);
        // Unlike the four above, this uses the full-title search, which returns null for a null
        // configured title instead of throwing.
        defaultSelectedAreaUnit = getAreaUnitByTitle(Configuration.DEFAULT_SELECTED_AREA_UNIT);
    }
    public List<AreaUnitInfo> getAreaUnitList(){
        // Returns the shared list itself, so a caller that modifies it changes what every lookup
        // here sees.
        return Configuration.areaUnitsList;
    }
    /**
     * Scans the whole list without stopping, so with duplicate ids the last match wins; with no
     * match the LiveData is returned holding no value. setValue must run on the main thread.
     */
    public LiveData<AreaUnitInfo> getAreaUnit(int asId){
        List<AreaUnitInfo> data= Configuration.areaUnitsList;
        MutableLiveData<AreaUnitInfo> lookUpAresInfoMutableLiveData=new MutableLiveData<>();
        for(AreaUnitInfo areaUnitInfo:data){
            if(areaUnitInfo.getId()==asId){
                lookUpAresInfoMutableLiveData.setValue(areaUnitInfo);
            }
        }
        return lookUpAresInfoMutableLiveData;
    }

    public String getAreaUnit(AreaUnitInfo areaUnitInfo){

        if(null==areaUnitInfo){
            return "";
        }
        // The secondary language returns its short title directly, skipping the keepRawAreaUnit
        // formatting step.
        if(preferenceHandler.getLanguage().equals(LanguageEnum.SECONDARY_LANGUAGE.getValue())){
            return  areaUnitInfo.getShortTitleLang2();
        }
        String sAreaUnit;
        if (preferenceHandler.getLanguage().equals(LanguageEnum.CHINESE_LANGUAGE.getValue())) {
            sAreaUnit = areaUnitInfo.getShortTitleLang3();
        } else if (preferenceHandler.getLanguage().equals(LanguageEnum.RUSSIAN_LANGUAGE.getValue())) {
            sAreaUnit = areaUnitInfo.getShortTitleLang4();
        }else{
            sAreaUnit =areaUnitInfo.getShortTitleLang1();
        }
        return context.getResources().getBoolean(BooleanIds.keepRawAreaUnit) ? sAreaUnit : StringUtils.areaUnitFormatting(sAreaUnit);

    }

    /**
     * Requires a non-null unit since its rate is read directly; the converted text then gets
     * delimiters from StringUtils.
     */
    public static String convertArea(Double area, AreaUnitInfo areaUnitInfo, boolean includeTilda, boolean isInclParent) {
        return StringUtils.getDelimeterString(ConversionUtils.getConvertedArea(area,
                areaUnitInfo.getConversionRate(), includeTilda, isInclParent));
    }
    public double convertArea(double area, AreaUnitInfo areaUnitInfo) {
            return ConversionUtils.getConvertedArea(area,areaUnitInfo.getConversionRate());
    }
    public String convertAreaUndelimiter(Double area, AreaUnitInfo areaUnitInfo, boolean includeTilda, boolean isInclParent) {

      // A null unit yields null rather than text, and the result carries no delimiters.
      return areaUnitInfo!=null ? ConversionUtils.getConvertedArea(area,
                areaUnitInfo.getConversionRate(), includeTilda, isInclParent):null;
    }



    public PreferenceHandler getPreferenceHandler() {
        return preferenceHandler;
    }

    public String getDefaultAreaUnitTitle(){
        // Only the primary language gets the first-language title; every other code, Chinese and
        // Russian included, gets the second.
        if(preferenceHandler.getLanguage().equals(LanguageEnum.PRIMARY_LANGUAGE.getValue())){
            return api6DefaultConversionUnit.getShortTitleLang1();
        }else{
            return api6DefaultConversionUnit.getShortTitleLang2();
        }
    }

    /**
     * Returns the first unit with the id, or null, whereas getAreaUnit(int) keeps the last match.
     */
    public AreaUnitInfo getAreaUnitById(int id) {
        for (AreaUnitInfo areaUnitInfo : Configuration.areaUnitsList) {
            if (areaUnitInfo.getId() == id) {
                return areaUnitInfo;
            }
        }
        return null;
    }

    public AreaUnitInfo getAreaUnitByShortTitle(String title) {
        for (AreaUnitInfo areaUnitInfo : Configuration.areaUnitsList) {
            // A title in either of the first two languages finds the same unit; equals is called
            // on each unit's titles, so those must be non-null.
            if (areaUnitInfo.getShortTitleLang1().equals(title) || areaUnitInfo.getShortTitleLang2().equals(title)) {
                return areaUnitInfo;
            }
        }
        return null;
    }

    public AreaUnitInfo getAreaUnitByTitle(String sLangZeroTitle) {
        // The search calls equals on the argument, so units with null full titles are skipped
        // rather than failing.
        if(sLangZeroTitle==null){
            return null;
        }
        else {
            for (AreaUnitInfo areaUnitInfo : Configuration.areaUnitsList) {
                if (sLangZeroTitle.equals(areaUnitInfo.getTitleLang1()) || sLangZeroTitle.equals(areaUnitInfo.getTitleLang2())) {
                    return areaUnitInfo;
                }
            }
            return null;
        }


    }

    public AreaUnitInfo getAreaUnitByTitle1(String title) {
        for (AreaUnitInfo areaUnitInfo : Configuration.areaUnitsList) {
            // A null argument here simply matches nothing, but each unit reached needs a non-null
            // first-language title.
            if (areaUnitInfo.getTitleLang1().equals(title)) {
                return areaUnitInfo;
            }
        }
        return null;
    }

    public AreaUnitInfo getAreaUnitByTitle2(String title) {
        for (AreaUnitInfo areaUnitInfo : Configuration.areaUnitsList) {
            if (areaUnitInfo.getTitleLang2().equals(title)) {
                return areaUnitInfo;
            }
        }
        return null;
    }

    public AreaUnitInfo getAreaByTitleByLike(String title) {
        for (AreaUnitInfo areaUnitInfo : Configuration.areaUnitsList) {
            // Case-insensitive substring match, first hit in list order; for example "feet"
            // matches "Square Feet", and an empty string matches the first unit.
            if (areaUnitInfo.getTitleLang1().toLowerCase().contains(title.toLowerCase())) {
                return areaUnitInfo;
            }
        }
        return null;
    }

    public LiveData<List<AreaUnitInfo>> getAreaUnits() {
        // Builds a new LiveData each call and sets it synchronously, so this must run on the main
        // thread.
        MutableLiveData<List<AreaUnitInfo>> data = new MutableLiveData<>();
        data.setValue(Configuration.areaUnitsList);
        return data;
    }

    public LiveData<List<AreaUnitInfo>> getAreaUnitList(MutableLiveData<List<AreaUnitInfo>> liveData) {
        // postValue delivers later on the main thread, so this may be called from a background
        // thread; the LiveData passed in is returned.
        liveData.postValue(Configuration.areaUnitsList);
        return liveData;
    }

    /**
     * Builds three new units on every call, independent of Configuration.areaUnitsList; their
     * third- and fourth-language short titles are not set here.
     */
    public ArrayList<AreaUnitInfo> getAreaListForAddProperty() {
        AreaUnitInfo areaUnitInfoThree = new AreaUnitInfo();
        areaUnitInfoThree.setId(2);
        areaUnitInfoThree.setConversionRate(1f);
        areaUnitInfoThree.setShortTitleLang1("Sq.Ft.");
        areaUnitInfoThree.setShortTitleLang2("قدم مربع");
        areaUnitInfoThree.setTitleLang2("قدم مربع");
        areaUnitInfoThree.setTitleLang1("Square Feet");

        AreaUnitInfo areaUnitInfo1 = new AreaUnitInfo();
        areaUnitInfo1.setId(3);
        areaUnitInfo1.setConversionRate(0.09290304f);
        areaUnitInfo1.setShortTitleLang2("متر مربع");
        areaUnitInfo1.setShortTitleLang1("Sq.M.");
   
        areaUnitInfo1.setTitleLang2("متر مربع");
        areaUnitInfo1.setTitleLang1("Square Meter");

        AreaUnitInfo areaUnitInfo = new AreaUnitInfo();
        areaUnitInfo.setId(4);
        areaUnitInfo.setConversionRate(0.111111111f);
        areaUnitInfo.setShortTitleLang2("ساحة مربع");
        areaUnitInfo.setShortTitleLang1("Sq.Yd.");
        areaUnitInfo.setTitleLang2("ساحة مربع");
        areaUnitInfo.setTitleLang1("Square Yard");

        // List order is square feet, square yard, square meter (ids 2, 4, 3), not the order the
        // objects were built in.
        ArrayList<AreaUnitInfo> list = new ArrayList<>();
        list.add(areaUnitInfoThree);
        list.add(areaUnitInfo);
        list.add(areaUnitInfo1);
        return list;
    }

    public AreaUnitInfo getApi6DefaultConversionUnit() {
        return api6DefaultConversionUnit;
    }

    public AreaUnitInfo getStratDefaultAreaUnit() {
        return stratDefaultAreaUnit;
    }

    public AreaUnitInfo getPropertyManagementDefaultAreaUnit() {
        return propertyMnagmentAreaUnit;
    }

    public AreaUnitInfo getApi6DefaultUnit() {
        return api6DefaultUnit;
    }

    public AreaUnitInfo getTobleroneDefaultAreaUnit() {
        return stratDefaultAreaUnit;
    }

    public AreaUnitInfo getDefaultSelectedAreaUnit() {
        return defaultSelectedAreaUnit;
    }

    public void setDefaultSelectedAreaUnit(AreaUnitInfo defaultSelectedAreaUnit) {
        this.defaultSelectedAreaUnit = defaultSelectedAreaUnit;
    }

    public void updateSelectedAreaUnit(String title){
        // A title not found in either full-title language sets the selection to null, after which
        // getAreaUnit() returns an empty string.
        defaultSelectedAreaUnit = getAreaUnitByTitle(title);
    }

    /**
     * Secondary language gets the raw second short title; primary gets the first, Chinese the
     * third, and any other code the fourth, with keepRawAreaUnit then deciding formatting.
     */
    public String getAreaUnit() {
        if(defaultSelectedAreaUnit == null){
            return "";
        }
        else if(preferenceHandler.getLanguage().equals(LanguageEnum.SECONDARY_LANGUAGE.getValue())){
            return  defaultSelectedAreaUnit.getShortTitleLang2();
        }else{
            String sAreaUnit;
            if(preferenceHandler.getLanguage().equals(LanguageEnum.PRIMARY_LANGUAGE.getValue())) {
                sAreaUnit = defaultSelectedAreaUnit.getShortTitleLang1();
            }else if(preferenceHandler.getLanguage().equals(LanguageEnum.CHINESE_LANGUAGE.getValue())){
                sAreaUnit = defaultSelectedAreaUnit.getShortTitleLang3();
            }else{
                sAreaUnit = defaultSelectedAreaUnit.getShortTitleLang4();
            }
            return context.getResources().getBoolean(BooleanIds.keepRawAreaUnit) ? sAreaUnit : StringUtils.areaUnitFormatting(sAreaUnit);

        }
    }
}
