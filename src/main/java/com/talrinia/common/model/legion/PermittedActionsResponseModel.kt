/*
 * Maps a listing's status slug and disposition slug to a set of permission flags parsed from JSON,
 * then turns those flags into Android view visibility values or booleans for listing action menus.
 * The data nests three levels: statuses hold dispositions, and each disposition holds permission
 * flags, a rejection reason and a listing action with two language variants of its title. Every
 * query method first calls getDispositionModel to find the matching disposition. A missing status
 * or disposition yields null, which every query turns into GONE or false. The companion builds an
 * instance from a bundled asset file with Gson.
 */
package com.talrinia.common.model.legion

import android.content.Context
import android.view.View
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName

data class PermittedActionsResponseModel(
    @SerializedName("permitted_actions_mapping")
    val permittedActions: List<PermittedActionMapperModel>
) {

    data class PermittedActionMapperModel(
        val id: Int, val name: String,
        val slug: String, val dispositions: List<DispositionsListModel>
    ) {

        data class DispositionsListModel(
            val id: Int, val name: String,
            val slug: String,
            @SerializedName("permitted_actions") val permittedAction: PermittedActionModel,
            @SerializedName("reason") val rejectionReason: RejectionReasonModel,
            @SerializedName("action_on_listing") val listingAction: ListingAction
        ) {

            data class ListingAction(
                @SerializedName("title") val title: String,
                @SerializedName("title_l1") val titleSecondary: String,
                @SerializedName("action") val action: String
            ) {
                /**
                 * Only SECONDARY_LANGUAGE selects titleSecondary; every other language value falls
                 * back to title.
                 */
                fun getTitle(languageEnum: LanguageEnum): CharSequence =
                    if (languageEnum == LanguageEnum.SECONDARY_LANGUAGE)
                        titleSecondary
                    else title
            }

            data class PermittedActionModel(
                @SerializedName("can_be_previewed") val canBeViewed: Boolean,
                @SerializedName("can_be_edited") val canBeEdited: Boolean,
                @SerializedName("can_be_deleted") val canBeDeleted: Boolean,
                @SerializedName("can_be_published") val canBePublished: Boolean,
                @SerializedName("can_be_auto_renewed") val canBeAutoRenewed: Boolean,
                @SerializedName("can_show_stats") val canShowStats: Boolean,
                @SerializedName("can_be_shared") val canBeShared: Boolean
            )

            data class RejectionReasonModel(
                @SerializedName("title") val title: String,
                @SerializedName("title_l1") val titleSecondary: String
            ) {
                /**
                 * Unlike ListingAction.getTitle, the language is not passed in but resolved from
                 * the handler through Configuration.getLanguageEnum; only SECONDARY_LANGUAGE
                 * selects titleSecondary.
                 */
                fun getTitle(handler: PreferenceHandler?): String {

                    return if (Configuration.getLanguageEnum(
                            handler
                        ) == LanguageEnum.SECONDARY_LANGUAGE
                    ) titleSecondary else title

                }
            }

        }


    }

    /**
     * The lookup is two-level and first-match: it takes the first status whose slug equals status,
     * then the first disposition in it whose slug equals dispositionSlug, so with duplicate slugs
     * only the earliest entry counts. A null dispositionSlug matches no disposition that has a
     * non-null slug.
     */
    fun getDispositionModel(
        status: String,
        dispositionSlug: String?
    ): PermittedActionMapperModel.DispositionsListModel? {
        val statusModel = this.permittedActions.firstOrNull { it.slug == status }

        // If no status matched, the safe calls short-circuit and the result is null without
        // searching dispositions.
        return (statusModel?.dispositions?.firstOrNull { it.slug == dispositionSlug })
    }

    fun getDeleteOptionVisibility(status: String, dispositionSlug: String?): Int {

        val dispositionModel = getDispositionModel(status, dispositionSlug)

        // The flag is read through safe calls and so is a nullable Boolean; only true gives
        // VISIBLE, and both false and null (no matching status or disposition) give GONE. The
        // share, auto-renew, edit and stats methods below follow the same pattern with their own
        // flags.
        return when (dispositionModel?.permittedAction?.canBeDeleted) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun getShareOptionVisibility(status: String, dispositionSlug: String?): Int {

        val dispositionModel = getDispositionModel(status, dispositionSlug)

        return when (dispositionModel?.permittedAction?.canBeShared) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun getAutoRenewOptionVisibility(status: String, dispositionSlug: String?): Int {

        val dispositionModel = getDispositionModel(status, dispositionSlug)

        return when (dispositionModel?.permittedAction?.canBeAutoRenewed) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun getEditOptionVisibility(status: String, dispositionSlug: String?): Int {

        val dispositionModel = getDispositionModel(status, dispositionSlug)

        return when (dispositionModel?.permittedAction?.canBeEdited) {
            true -> View.VISIBLE
            else -> View.GONE
        }

    }

    fun getStatsOptionVisibility(status: String, dispositionSlug: String?): Int {

        val dispositionModel = getDispositionModel(status, dispositionSlug)

        return when (dispositionModel?.permittedAction?.canShowStats) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }


    /**
     * Returns a Boolean rather than a visibility value; canBeViewed comes from the JSON key
     * can_be_previewed, and a failed lookup gives false.
     */
    fun getIfPropertyCanBeViewed(status: String, dispositionSlug: String?): Boolean {

        val dispositionModel = getDispositionModel(status, dispositionSlug)

        return dispositionModel?.permittedAction?.canBeViewed ?: false

    }

    fun getMarkAsBookedOptionVisibility(
        status: String,
        dispositionSlug: String?,
        purposeId: String
    ): Int {

        val dispositionModel = getDispositionModel(status, dispositionSlug)

        // Visibility depends on the canBeShared flag and also requires purposeId to equal
        // PurposeEnum.daily_rent.id. For example, canBeShared true with any other purpose id gives
        // GONE.
        return when (dispositionModel?.permittedAction?.canBeShared == true && purposeId == PurposeEnum.daily_rent.id) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun getDotsMenuVisibility(status: String, dispositionSlug: String?): Int {

        val dispositionModel = getDispositionModel(status, dispositionSlug)

        val permittedAction = dispositionModel?.permittedAction

        // The menu shows if at least one of delete, edit or share is permitted. Auto-renew and
        // stats flags are not checked, so a disposition that allows only stats yields GONE.
        return if (permittedAction?.canBeDeleted == true ||
            permittedAction?.canBeEdited == true ||
            permittedAction?.canBeShared == true
        ) {
            View.VISIBLE
        } else View.GONE

    }

    companion object {

        @JvmStatic
        fun getPermittedActionsLocalObject(context: Context): PermittedActionsResponseModel {
            val gson = Gson()
            return gson.fromJson(
                Utils.readFileFromAssets(
                    context,
                    "permitted_actions.json"
                ),
                object : TypeToken<PermittedActionsResponseModel>() {

                }.type
            )
        }

    }


}
