/*
 * Builds the stream of broker story groups shown in the stories UI. It requests the repository's
 * story flow with the caller's StoryFilters and fixed paging options, then maps each emission from
 * data models to UI models: agents get a profile image URL and contact details, and stories get
 * preview and media URLs. Loading and error emissions pass through untouched. Outside the
 * local-app path, the stories flow is combined with the locally stored seen ids, so a story counts
 * as seen if either source says so, and an empty success becomes an error.
 */
package com.ixrotor.main.trubrokerstories.domain

import app.listing.model.AgentUiModel
import media.MediaType
import app.listing.model.StoryFilters
import app.listing.model.StoryUiModel
import app.listing.model.TruBrokerStoriesUiModel
import app.listing.model.TruBrokerStoryUiModel
import com.talrinia.browselisting.trubroker.data.model.BrokerContactModel
import com.talrinia.browselisting.trubroker.data.model.ContactMethodAvailability
import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository
import com.talrinia.browselisting.trubrokerstories.data.model.Agent
import com.talrinia.browselisting.trubrokerstories.data.model.Story
import com.talrinia.browselisting.trubrokerstories.data.model.StoryMedia
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.ApiUtilsBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GetTruBrokerStoriesUseCase(
    private val truBrokerStoryRepository: TruBrokerStoryRepository,
    private val getSeenStoriesUseCase: SeenStoriesUseCase,
    private val preferenceHandler: PreferenceHandler
) {


    /**
     * Profile images are always requested at the 240x180 size; only the image id varies per agent.
     */
    private fun getAgentImage(imageId: String): String = ApiUtilsBase.getImageUrl(
        Api7ImageSizeEnums.SIZE_240X180,
        imageId
    )

    /**
     * Video media plays from the URL given by the server. Any other type is rebuilt as a 1080x1920
     * image URL from the media id, so the server URL is not used for those.
     */
    private fun getStoryMediaUrl(media: StoryMedia): String {

        return if (media.type == MediaType.VIDEO.type) {
            media.url
        } else {
            ApiUtilsBase.getImageUrl(
                Api7ImageSizeEnums.SIZE_1080X1920,
                media.id
            )
        }

    }


    /**
     * Preview images use the 720x1280 size and are built from the media id for every story, videos
     * included.
     */
    private fun getStoryPreviewImageUrl(imageId: String): String =
        ApiUtilsBase.getImageUrl(
            Api7ImageSizeEnums.SIZE_720X1280,
            imageId
        )

    /**
     * Copies agent fields one to one, except the profile image id, which becomes a full URL. The
     * contact model and its availability flags are rebuilt field by field into the broker contact
     * types.
     */
    private fun Agent.toAgentUiModel(): AgentUiModel {
        return AgentUiModel(
            id = this.id,
            externalId = this.externalId,
            name = this.name,
            slug = this.slug,
            profileImage = getAgentImage(this.profileImageId),
            agencyExternalId = this.agencyExternalId,
            agencyName = this.agencyName,
            brokerContactModel = BrokerContactModel(
                proxyMobile = this.contactModel.proxyMobile,
                proxyPhone = this.contactModel.proxyPhone,
                proxyWhatsapp = this.contactModel.proxyWhatsapp,
                phoneNumbers = this.contactModel.phoneNumbers,
                mobileNumbers = this.contactModel.mobileNumbers,
                whatsapp = this.contactModel.whatsapp,
                email = this.contactModel.email,
                contactMethodAvailability = ContactMethodAvailability(
                    whatsapp = this.contactModel.contactMethodAvailability.whatsapp,
                    storyWhatsapp = this.contactModel.contactMethodAvailability.storyWhatsapp,
                    email = this.contactModel.contactMethodAvailability.email,
                    call = this.contactModel.contactMethodAvailability.call,
                    sms = this.contactModel.contactMethodAvailability.sms,
                )
            )
        )
    }

    /**
     * The seen flag comes from the caller rather than from the Story, so each branch of invoke
     * decides how it is computed. The raw media type string is turned into an enum with
     * MediaType.from.
     */
    private fun Story.toStoryUiModel(isSeen: Boolean): StoryUiModel {
        return StoryUiModel(
            id = this.id,
            externalId = this.externalId,
            previewImage = getStoryPreviewImageUrl(this.media.id),
            mediaTypeEnum = MediaType.from(this.media.type),
            mediaUrl = getStoryMediaUrl(this.media),
            publishedAt = this.publishedAt,
            propertyDetails = this.propertyDetail,
            projectDetails = this.projectDetail,
            isSeen = isSeen
        )
    }


    /**
     * isFromLocalApp picks which of two mappings is applied to the repository flow.
     * includeInactive and includeHidden default to true and are sent as the minimal and
     * distinctAgents request options.
     */
    operator fun invoke(
        storyFilters: StoryFilters,
        includeInactive: Boolean = true,
        includeHidden: Boolean = true,
        isFromLocalApp: Boolean = false
    ): Flow<ApiResult<TruBrokerStoriesUiModel>> {


        // The device id is read from preferences once per call. Paging is fixed at 50 items,
        // newest first, with location fallback left enabled and its level taken from the filters.
        // Locations are sent as their ids only.
        val storiesFlow = truBrokerStoryRepository.fetchStories(
            deviceId = preferenceHandler.deviceId,
            purpose = storyFilters.purpose,
            categoryExternalId = storyFilters.categoryExternalId,
            locationExternalIds = storyFilters.locations.map { it.locationId },
            completionStatus = storyFilters.completionStatus,
            beds = storyFilters.beds,
            agentExternalId = storyFilters.agentExternalId,
            agencySlug = storyFilters.agencySlug,
            excludedAgentIds = storyFilters.excludedAgentIds,
            locationFallBackLevel = storyFilters.locationFallback,
            disableLocationFallback = false,
            newestFirst = true,
            minimal = includeInactive,
            distinctAgents = includeHidden,
            pageSize = 50
        )

        // This branch relies on the server's seen flags alone and keeps an empty story list as a
        // success, unlike the other branch.
        return if (isFromLocalApp) {
            storiesFlow.map { state ->
                when (state) {
                    is ApiLoading -> state
                    is ApiError -> state
                    is ApiSuccess -> {

                        val hasMore = state.data.hasMore

                        // Each server broker becomes one UI group. The group's isSeen is copied
                        // from the server and is not derived from its stories.
                        val uiStoryModel = state.data.truBrokerStories.map { broker ->

                            TruBrokerStoryUiModel(
                                agent = broker.agent.toAgentUiModel(),
                                stories = broker.stories.map { story ->
                                    story.toStoryUiModel(story.isSeen)
                                },
                                isSeen = broker.isSeen
                            )
                        }

                        val model = TruBrokerStoriesUiModel(
                            hasMore = hasMore,
                            truBrokerStories = uiStoryModel
                        )

                        // The new success keeps the repository's status code, so callers still see
                        // the status of the original fetch.
                        ApiSuccess(
                            data = model,
                            statusCode = state.statusCode
                        )
                    }
                }
            }
        } else {
            // combine waits until both flows have emitted once, then reruns this block whenever
            // either emits. A change to the stored seen ids therefore re-maps the latest stories
            // without fetching them again.
            storiesFlow.combine(
                getSeenStoriesUseCase.invoke()
            ) { state, seenIds ->

                when (state) {

                    is ApiLoading -> state

                    is ApiError -> state

                    is ApiSuccess -> {

                        // An empty broker list is reported as NO_DATA_RECEIVED here, so the caller
                        // gets an error instead of an empty success.
                        if (state.data.truBrokerStories.isEmpty()) {
                            ApiError(
                                errorType = ErrorResponseEnum.NO_DATA_RECEIVED
                            )
                        } else {
                            val hasMore = state.data.hasMore

                            // A story is seen if the server flagged it or its externalId is in the
                            // local set. For example, a story with externalId s1 and isSeen false
                            // becomes seen when seenIds holds s1. The match uses externalId, not
                            // id.
                            val uiStoryModel = state.data.truBrokerStories.map { broker ->

                                TruBrokerStoryUiModel(
                                    agent = broker.agent.toAgentUiModel(),
                                    stories = broker.stories.map { story ->
                                        story.toStoryUiModel(story.isSeen || seenIds.contains(story.externalId))
                                    },
                                    isSeen = broker.isSeen
                                )
                            }

                            val model = TruBrokerStoriesUiModel(
                                hasMore = hasMore,
                                truBrokerStories = uiStoryModel
                            )

                            ApiSuccess(
                                data = model,
                                statusCode = state.statusCode
                            )
                        }
                    }
                }
            }
        }

    }
}
