/*
 * Holds one popular area range entry (name, alternate-language name, min, max) that Gson fills
 * from JSON, Android can parcel, and the UI can mark as checked. The parcel constructor and
 * writeToParcel use the same field order, and isChecked is not written, so it is false after a
 * round trip. getName chooses between the two names by language. getAreaUnitInfo finds the unit by
 * scanning the name for unit text, looks it up in the repository and stores the result in
 * areaUnitInfo, so later parceling carries it along.
 */
package com.talrinia.common.model.browsebycategory

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.util.Configuration
import com.google.gson.annotations.SerializedName

class PopularAreaRangeItem : Parcelable {

    @SerializedName("name")
    var name: String? = null

    /**
     * Private, so it is set only through the constructor, setName1 or Gson, and read only through
     * getName.
     */
    @SerializedName("namel1")
    private var name1: String? = null

    @SerializedName("min")
    var min: String? = null

    @SerializedName("max")
    var max: String? = null

    var areaUnitInfo: AreaUnitInfo? = null

    /**
     * Not part of the parcel, so its value is lost when the item crosses a parcel boundary.
     */
    var isChecked: Boolean = false

    constructor(max: String?, min: String?, name: String?, name1: String?) : super() {

        this.name = name
        this.name1 = name1
        this.max = max
        this.min = min

    }


    /**
     * Reads values in exactly the order writeToParcel writes them; reordering either side shifts
     * every later field.
     */
    protected constructor(`in`: Parcel) {
        this.name = `in`.readString()
        this.name1 = `in`.readString()
        this.min = `in`.readString()
        this.max = `in`.readString()
        this.areaUnitInfo = `in`.readParcelable<AreaUnitInfo>(AreaUnitInfo::class.java.classLoader)
    }

    constructor()

    fun setName1(name1: String?) {
        this.name1 = name1
    }

    /**
     * Gives the same result as assigning directly; the comparison only skips a write that would
     * change nothing.
     */
    fun setChecked1(isChecked: Boolean) {
        if (this.isChecked != isChecked) {
            this.isChecked = isChecked
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.name1)
        dest.writeString(this.min)
        dest.writeString(this.max)
        dest.writeParcelable(this.areaUnitInfo, flags)
    }

    // Picks the area unit mentioned in the name, falling back to Marla
    fun getAreaUnitInfo(areaUtils: AreaRepository): AreaUnitInfo? {
        // When name is null or empty, no lookup is done and the current areaUnitInfo, possibly
        // null, is returned unchanged.
        if (!TextUtils.isEmpty(name)) {
            val areaUnit: String =
                    if (name!!.contains(AREA_UNIT_SQUARE_FEET)) {
                        AREA_UNIT_SQUARE_FEET
                    } else if (name!!.contains(AREA_UNIT_SQUARE_YARD)) {
                        AREA_UNIT_SQUARE_YARD
                    } else if (name!!.contains(AREA_UNIT_SQUARE_METER) || name!!.contains(AREA_UNIT_SQUARE_METER_SMALL)) {
                        AREA_UNIT_SQUARE_METER
                    } else if (name!!.contains(AREA_UNIT_KANAL)) {
                        AREA_UNIT_KANAL
                    } else {
                        AREA_UNIT_MARLA
                    }

            // Overwrites the field on every call, so the result of the latest lookup is what gets
            // parceled.
            this.areaUnitInfo = areaUtils.getAreaUnitByShortTitle(areaUnit)

        }
        return areaUnitInfo
    }

    fun getName(languageEnum: LanguageEnum): String? {
        // Any language other than the primary one gets name1, even when name1 is null.
        return if (languageEnum.getValue() == Configuration.PRIMARY_LANGUAGE) {
            name
        } else name1
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val AREA_UNIT_SQUARE_FEET = "Sq. Ft."
        private const val AREA_UNIT_SQUARE_YARD = "Sq. Yd"
        private const val AREA_UNIT_SQUARE_METER = "Sq. M."
        private const val AREA_UNIT_SQUARE_METER_SMALL = "sqm"
        private const val AREA_UNIT_KANAL = "Kanal"
        private const val AREA_UNIT_MARLA = "Marla"

        @JvmField
        val CREATOR: Parcelable.Creator<PopularAreaRangeItem> = object : Parcelable.Creator<PopularAreaRangeItem> {
            override fun createFromParcel(source: Parcel): PopularAreaRangeItem {
                return PopularAreaRangeItem(source)
            }

            override fun newArray(size: Int): Array<PopularAreaRangeItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
