/*
 * Holds one ad platform's listing state as Android Parcelable data: status and mark-time strings,
 * a visibility flag, and seven optional CreditModel entries, each of which may carry an
 * AutoRenewableItem. At every level, writeToParcel writes the fields in a fixed order, and a
 * parcel constructor reached from that level's CREATOR reads them back in the same order.
 * CreditModel also picks a display title by language, choosing between its two title fields with
 * different fallbacks in its two title methods.
 */
package com.talrinia.common.model.ui

import android.os.Parcel
import android.os.Parcelable
import com.talrinia.common.enums.LanguageEnum
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor leaves every field at its default, so the parcel constructor can
 * call it first and then overwrite the fields one by one.
 */
class AdPlatform() : Parcelable {

    // this flag controls the visibility of the platform
    var visibility: Boolean = true

    var platform: String? = null
    var status: String? = null
    /**
     * The three mark times are private and reached only through refresh, hot and superHot below,
     * while the parcel code reads and writes these backing fields directly.
     */
    private var refreshMarkTime: String? = null
    private var hotMarkTime: String? = null
    private var superHotMarkTime: String? = null
    var refreshedTime: String? = null
    var mark: String? = null
    var featuredUpto: String? = null
    var boostedUpto: String? = null
    /**
     * Other classes can read propertyFlag but can change it only through setFlag, which accepts
     * only a non-null String.
     */
    var propertyFlag: String? = null
        private set

    /**
     * Seven credit slots, each null when the platform has no such entry; they are parcelled last,
     * in exactly this order.
     */
    var hotCreditModel: CreditModel? = null
    var signatureCreditModel: CreditModel? = null
    var refreshCreditModel: CreditModel? = null
    var basicCreditModel: CreditModel? = null
    var photographyCreditModel: CreditModel? = null
    var videographyCreditModel: CreditModel? = null
    var droneCreditModel: CreditModel? = null

    /**
     * These aliases read and write the private mark-time fields, so the public name and its
     * backing field always hold the same value.
     */
    var refresh: String?
        get() = refreshMarkTime
        set(value) {
            refreshMarkTime = value
        }
    var hot: String?
        get() = hotMarkTime
        set(value) {
            hotMarkTime = value
        }
    var superHot: String?
        get() = superHotMarkTime
        set(value) {
            superHotMarkTime = value
        }

    fun setFlag(flag: String) {
        propertyFlag = flag
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, moving or removing a
     * read without the matching write shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        platform = parcel.readString()
        status = parcel.readString()
        refreshMarkTime = parcel.readString()
        hotMarkTime = parcel.readString()
        superHotMarkTime = parcel.readString()
        refreshedTime = parcel.readString()
        mark = parcel.readString()
        featuredUpto = parcel.readString()
        boostedUpto = parcel.readString()
        propertyFlag = parcel.readString()
        // Visibility travels as a byte: any nonzero byte reads as true, matching the 1 or 0
        // written in writeToParcel.
        visibility = parcel.readByte() != 0.toByte()

        // Each credit is read with CreditModel's class loader, and a null written by
        // writeParcelable comes back as null.
        hotCreditModel = parcel.readParcelable(CreditModel::class.java.classLoader)
        signatureCreditModel = parcel.readParcelable(CreditModel::class.java.classLoader)
        refreshCreditModel = parcel.readParcelable(CreditModel::class.java.classLoader)
        basicCreditModel = parcel.readParcelable(CreditModel::class.java.classLoader)
        photographyCreditModel = parcel.readParcelable(CreditModel::class.java.classLoader)
        videographyCreditModel = parcel.readParcelable(CreditModel::class.java.classLoader)
        droneCreditModel = parcel.readParcelable(CreditModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(platform)
        parcel.writeString(status)
        parcel.writeString(refreshMarkTime)
        parcel.writeString(hotMarkTime)
        parcel.writeString(superHotMarkTime)
        parcel.writeString(refreshedTime)
        parcel.writeString(mark)
        parcel.writeString(featuredUpto)
        parcel.writeString(boostedUpto)
        parcel.writeString(propertyFlag)
        parcel.writeByte(if (visibility) 1 else 0)

        parcel.writeParcelable(hotCreditModel, flags)
        parcel.writeParcelable(signatureCreditModel, flags)
        parcel.writeParcelable(refreshCreditModel, flags)
        parcel.writeParcelable(basicCreditModel, flags)
        parcel.writeParcelable(photographyCreditModel, flags)
        parcel.writeParcelable(videographyCreditModel, flags)
        parcel.writeParcelable(droneCreditModel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android's
     * Parcel looks up to rebuild an AdPlatform; newArray only returns an array of nulls for the
     * framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<AdPlatform> {
        override fun createFromParcel(parcel: Parcel): AdPlatform {
            return AdPlatform(parcel)
        }

        override fun newArray(size: Int): Array<AdPlatform?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The SerializedName names give the key for each field; the parcel constructor reads the fields in the
     * same order as the constructor parameters.
     */
    data class CreditModel(
            @SerializedName("is_applied")
            var isApplied: Boolean? = null,
            @SerializedName("is_applicable")
            var isApplicable: Boolean? = null,
            @SerializedName("applicable_after")
            var applicableAfter: String? = null,
            @SerializedName("title")
            var title: String? = null,
            @SerializedName("title_l1")
            var titleL1: String? = null,
            @SerializedName("status")
            var status: String? = null,
            @SerializedName("till_date")
            var tillDate: String? = null,
            @SerializedName("auto_renewable_item")
            var autoRenewableItem: AutoRenewableItem? = null
    ) : Parcelable {
        /**
         * The two Booleans go through readValue and writeValue rather than a byte, so a null flag
         * survives the round trip; the as? cast turns any non-Boolean value into null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(AutoRenewableItem::class.java.classLoader)
        ) {
        }

        /**
         * The write order here must stay identical to the argument order of the parcel constructor
         * above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(isApplied)
            parcel.writeValue(isApplicable)
            parcel.writeString(applicableAfter)
            parcel.writeString(title)
            parcel.writeString(titleL1)
            parcel.writeString(status)
            parcel.writeString(tillDate)
            parcel.writeParcelable(autoRenewableItem, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        data class AutoRenewableItem(
                @SerializedName("id")
                var id: String? = null,
                @SerializedName("renewing_on")
                var renewingOn: String? = null
        ) : Parcelable {
            /**
             * Reads id and then renewingOn, the same order writeToParcel below writes them.
             */
            constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString()
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(renewingOn)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<AutoRenewableItem> {
                override fun createFromParcel(parcel: Parcel): AutoRenewableItem {
                    return AutoRenewableItem(parcel)
                }

                override fun newArray(size: Int): Array<AutoRenewableItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Compares by the enum's value: PRIMARY_LANGUAGE, a null language or any other language
         * gives title, while SECONDARY_LANGUAGE gives titleL1 even when titleL1 is null. For
         * example, with title "Hot" and titleL1 null, the secondary language returns null.
         */
        fun getTitle(languageEnum: LanguageEnum?): String? {
            return if (languageEnum != null) {
                val languageEnumValue = languageEnum.value
                when {
                    languageEnumValue == LanguageEnum.PRIMARY_LANGUAGE.value -> title
                    languageEnumValue == LanguageEnum.SECONDARY_LANGUAGE.value -> titleL1
                    else -> title
                }
            } else title
        }

        /**
         * Unlike getTitle, this takes a raw language string and never returns null: the primary
         * value gives title or an empty string, and any other string tries titleL1, then title,
         * then an empty string. With title "Hot" and titleL1 null, a secondary language yields
         * "Hot".
         */
        fun getProductTitle(language: String): String {
            return if (language == LanguageEnum.PRIMARY_LANGUAGE.value) this.title
                    ?: ""
            else this.titleL1 ?: this.title ?: ""
        }

        /**
         * Same CREATOR pattern as AdPlatform's, used by the readParcelable calls there.
         */
        companion object CREATOR : Parcelable.Creator<CreditModel> {
            override fun createFromParcel(parcel: Parcel): CreditModel {
                return CreditModel(parcel)
            }

            override fun newArray(size: Int): Array<CreditModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
