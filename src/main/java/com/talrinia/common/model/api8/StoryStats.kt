/*
 * Carries story statistics as nullable strings and turns each one into display text through
 * ConversionUtils, using the force-primary-locale conversion when isSecondaryLocale is true.
 * Instances are Parcelable: the parcel constructor reads the seven fields in exactly the order
 * writeToParcel writes them, and the CREATOR companion rebuilds instances from that stream.
 */
package com.talrinia.common.model.api8

import android.os.Parcel
import android.os.Parcelable
import com.talrinia.common.util.ConversionUtils

class StoryStats() : Parcelable {
    // Nullable storage; the setters below only accept non-null values
    private var storyViews: String? = null
    /**
     * storyViews, storyLeads and callLeads are private behind explicit getters and setters, while
     * the remaining four are public properties that can be set to null directly.
     */
    private var storyLeads: String? = null
    private var callLeads: String? = null
    var emailLeads: String? = null
    var smsLeads: String? = null
    var whatsappLeads: String? = null
    var impressions: String? = null

    /**
     * Changing the order or number of reads here without the same change in writeToParcel shifts
     * every later field; for example, swapping the first two reads would put the views value into
     * storyLeads.
     */
    constructor(parcel: Parcel) : this() {
        storyViews = parcel.readString()
        storyLeads = parcel.readString()
        callLeads = parcel.readString()
        emailLeads = parcel.readString()
        smsLeads = parcel.readString()
        whatsappLeads = parcel.readString()
        impressions = parcel.readString()
    }

    fun getStoryViews(): String? {
        return storyViews
    }

    fun setStoryViews(storyViews: String) {
        this.storyViews = storyViews
    }

    fun getStoryLeads(): String? {
        return storyLeads
    }

    fun setStoryLeads(storyLeads: String) {
        this.storyLeads = storyLeads
    }

    fun getCallLeads(): String? {
        return callLeads
    }

    /**
     * Phone leads are stored in callLeads, which getPhoneLeadsCount later formats.
     */
    fun setCallLeads(phoneLeads: String) {
        callLeads = phoneLeads
    }

    /**
     * Each count getter calls toString on a nullable field, so an unset count reaches
     * ConversionUtils as the text "null" rather than as a null.
     */
    fun getEmailLeadsCount(isSecondaryLocale: Boolean): String {
        return if (isSecondaryLocale)
            ConversionUtils.getConvertedPropertyStatsForcePrimaryLocale(emailLeads.toString())
        else
            ConversionUtils.getConvertedPropertyStats(emailLeads.toString())
    }

    fun getImpressions(isSecondaryLocale: Boolean): String {
        return if (isSecondaryLocale)
            ConversionUtils.getConvertedPropertyStatsForcePrimaryLocale(impressions.toString())
        else
            ConversionUtils.getConvertedPropertyStats(impressions.toString())
    }

    fun getPhoneLeadsCount(isSecondaryLocale: Boolean): String {
        return if (isSecondaryLocale)
            ConversionUtils.getConvertedPropertyStatsForcePrimaryLocale(callLeads.toString())
        else
            ConversionUtils.getConvertedPropertyStats(callLeads.toString())
    }

    fun getSmsLeadsCount(isSecondaryLocale: Boolean): String {
        return if (isSecondaryLocale)
            ConversionUtils.getConvertedPropertyStatsForcePrimaryLocale(smsLeads.toString())
        else
            ConversionUtils.getConvertedPropertyStats(smsLeads.toString())
    }

    fun getStoryLeadsCount(isSecondaryLocale: Boolean): String {
        return if (isSecondaryLocale)
            ConversionUtils.getConvertedPropertyStatsForcePrimaryLocale(storyLeads.toString())
        else
            ConversionUtils.getConvertedPropertyStats(storyLeads.toString())
    }

    fun getStoryViewsCount(isSecondaryLocale: Boolean): String {
        return if (isSecondaryLocale)
            ConversionUtils.getConvertedPropertyStatsForcePrimaryLocale(storyViews.toString())
        else
            ConversionUtils.getConvertedPropertyStats(storyViews.toString())
    }

    fun getWhatsAppLeadsCount(isSecondaryLocale: Boolean): String {
        return if (isSecondaryLocale)
            ConversionUtils.getConvertedPropertyStatsForcePrimaryLocale(whatsappLeads.toString())
        else
            ConversionUtils.getConvertedPropertyStats(whatsappLeads.toString())
    }

    /**
     * All seven strings are written in a fixed order, nulls included, to match the parcel
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storyViews)
        dest.writeString(storyLeads)
        dest.writeString(callLeads)
        dest.writeString(emailLeads)
        dest.writeString(smsLeads)
        dest.writeString(whatsappLeads)
        dest.writeString(impressions)
    }

    /**
     * Zero means the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryStats> {
        override fun createFromParcel(parcel: Parcel): StoryStats {
            return StoryStats(parcel)
        }

        /**
         * Returns an array of the requested size whose entries stay null until the caller fills
         * them.
         */
        override fun newArray(size: Int): Array<StoryStats?> {
            return arrayOfNulls(size)
        }
    }
}
