/*
 * Drives the in-app review screen. The UI stores a star rating through setRating, picks a primary
 * and an optional secondary reason from appReviewOptions, and puts free text in userFeedback. The
 * analytics log methods read these fields, with the rating defaulting to 0. submitFeedback reads
 * them too: it first persists a SUBMITTED_REVIEW status locally, then sends a FeedbackRequest
 * built from the same fields on an IO coroutine. dismissReview persists a DISMISSED status
 * instead. Reasons and text must be set before submitFeedback or logAppReviewSendFeedbackEvent
 * runs, because both read them at call time.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.bayut.bayuteg.R
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.models.AppReviewOption
import com.ixrotor.main.models.AppReviewStatus
import com.ixrotor.main.models.FeedbackRequest
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.utils.FeedbackController
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.FeedbackStatus
import com.talrinia.common.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppReviewViewModel(
    application: Application,
    val generalRepository: UserFeedbackRepository,
    val appUserManager: UserSessionManager,
    val firebaseEventsRepository: AnalyticsEventLogger
) : BaseViewModel(application) {


    /**
     * Its title becomes parentReason in the request. It also supplies the analytics label when
     * there is no usable secondary reason.
     */
    var primaryReason: AppReviewOption? = null
    var secondaryReason: AppReviewOption? = null
    /**
     * The value starts at 0 and setRating accepts only a non-null Int, so the rating.value!! in
     * generateUserFeedbackModel never throws. setRating writes through setValue, so it must be
     * called on the main thread.
     */
    private val _rating = MutableLiveData<Int>(0)

    val rating: LiveData<Int>
        get() = _rating

    var userFeedback = ""

    /**
     * Built once per view model. Top-level entries carry a string resource where child entries
     * pass -1, and the final "Other" entry has no child list. appReviewOptions may return a copy
     * with its first entry replaced, but this list itself is never changed.
     */
    private val _appReviewOptions = buildList{
        add(AppReviewOption("Agency or Agent issues", R.string.what_went_wrong_with_agent_agency,R.string.agency_or_agent_issues, buildList {
            add(AppReviewOption("Unprofessional behaviour",-1, R.string.unprofessional_behaviour))
            add(AppReviewOption("Agent was unresponsive",-1, R.string.agent_unresponsive))
            add(AppReviewOption("Other",-1, R.string.other))
        }))

        add(AppReviewOption("Issues with property listings", R.string.what_went_wrong_with_property_listing,R.string.issues_with_listing, buildList {
            add(AppReviewOption("Property was not available",-1, R.string.property_not_available))
            add(AppReviewOption("Price was not the same as mentioned on Estavia",-1, R.string.price_not_as_mentioined))
            add(AppReviewOption("Property was in a different location",-1, R.string.property_in_different_location))
            add(AppReviewOption("Property visited was different from the images",-1, R.string.property_different_from_image))
            add(AppReviewOption("Amenities mentioned were not available",-1, R.string.amenties_not_as_mentioned))
            add(AppReviewOption("Other",-1, R.string.other))
        }))

        add(AppReviewOption("App functionality", R.string.what_went_wrong_with_app_functionality,R.string.app_functionality_issues, buildList {
            add(AppReviewOption("App kept crashing",-1, R.string.app_crashing))
            add(AppReviewOption("Filters were not working",-1, R.string.filters_not_working))
            add(AppReviewOption("Could not report fake listings",-1, R.string.could_not_report_fake_listings))
            add(AppReviewOption("Could not find properties as per my preferences",-1, R.string.property_not_as_preferred))
            add(AppReviewOption("Other",-1, R.string.other))
        }))

        add(AppReviewOption("Other", R.string.what_went_wrong,R.string.other))
    }

    /**
     * Starts from FeedbackController's template and overwrites the comment, the rating as text
     * (rating 3 gives "3"), the user id and both reason titles. An unset reason becomes "".
     */
    private fun generateUserFeedbackModel(): FeedbackRequest {
        val userFeedbackModel = FeedbackController.getFeedbackTemplate()
        userFeedbackModel.feedbackComment = userFeedback
        userFeedbackModel.feedbackRating = rating.value!!.toString()
        userFeedbackModel.userId = appUserManager.userId
        userFeedbackModel.childReason = secondaryReason?.title ?: ""
        userFeedbackModel.parentReason = primaryReason?.title ?: ""
        return userFeedbackModel
    }


    /**
     * Copies the current post-ad flag into the new status, so dismissing keeps that flag, whereas
     * submitFeedback clears it.
     */
    fun dismissReview() {
        val profileDue = generalRepository.getFeedbackStats().isPostAdFeedbackRequired()
        val appReviewStatus = AppReviewStatus().apply {
            feedback_Status = FeedbackStatus.FEEDBACK_STATUS.DISMISSED
            setPostAdFeedbackRequired(profileDue)
        }
        generalRepository.setFeedbackStatus(appReviewStatus)
    }

    /**
     * Recomputed on every read. When post-ad feedback is required and the resource flag is on,
     * this returns a copy of the base list with index 0 (the agency/agent entry) replaced by a
     * payment entry that has four children. Otherwise it returns the base list itself.
     */
    val appReviewOptions: List<AppReviewOption>
        get() = if(generalRepository.getFeedbackStats().isPostAdFeedbackRequired() && getApplication<Application>().applicationContext.resources.getBoolean(R.bool.is_payment_feedback_enabled_on_posting_ad)) {
            _appReviewOptions.toMutableList().apply {
                this[0] = AppReviewOption("Payment Issue", R.string.what_went_wrong_with_payment,R.string.payment_issue, buildList {
                    add(AppReviewOption("Incorrect Amount",-1, R.string.incorrect_amount))
                    add(AppReviewOption("Payment Gateway Issues",-1, R.string.payment_gateway_issues))
                    add(AppReviewOption("Payment Confirmation Issue",-1, R.string.payment_confirmation_issue))
                    add(AppReviewOption("Other",-1, R.string.other))
                })

            }
        } else
            _appReviewOptions

    fun logAppReviewBackEvent() {
        firebaseEventsRepository.logAppReviewBackPressEvent(rating.value ?: 0)
    }

    fun logAppReviewContinueSearchEvent() {
        firebaseEventsRepository.logAppReviewContinueSearchEvent()
    }

    fun logAppReviewDismissEvent() {
        firebaseEventsRepository.logAppReviewDismissedEvent()
    }

    fun logAppReviewImpressionEvent() {
        firebaseEventsRepository.logAppReviewImpressionEvent()
    }

    fun logAppReviewRateAppStoreEvent() {
        firebaseEventsRepository.logAppReviewRatePlayStoreEvent()
    }

    fun logAppReviewSelectRatingEvent() {
        firebaseEventsRepository.logAppReviewRatingSelectEvent(rating.value ?: 0)
    }

    /**
     * Logs nothing until a primary reason is chosen. A missing secondary reason is sent as "".
     */
    fun logAppReviewSelectReasonEvent() {
        if(primaryReason != null) {
            firebaseEventsRepository.logAppReviewSelectReasonEvent(rating.value ?: 0, primaryReason?.title ?: "", secondaryReason?.title ?: "")
        }
    }

    /**
     * Chooses exactly one label, then logs the submit event once. The label is the secondary
     * reason's title if it has one, otherwise the primary's title, otherwise the raw userFeedback.
     * A title of "Other" is replaced by userFeedback: secondary "Other" with text "too slow" logs
     * "too slow".
     */
    fun logAppReviewSendFeedbackEvent() {
        val rating = this.rating.value ?: 0
        // The return inside this inline apply exits the whole method, so the primary-reason branch
        // below is skipped.
        this.secondaryReason?.apply {
            val userInput = if(title == "Other")  userFeedback else null
            val titleForEvent = userInput ?: title
            if(title != null) {
                firebaseEventsRepository.logAppReviewSendFeedbackEvent(
                    rating,
                    titleForEvent
                )
                logAppReviewSubmitReviewEvent()
                return
            }
        }
        primaryReason?.apply {
            val userInput = if(title == "Other")  userFeedback else null
            val titleForEvent = userInput ?: title
            firebaseEventsRepository.logAppReviewSendFeedbackEvent(rating, titleForEvent)
            logAppReviewSubmitReviewEvent()

        } ?: run {
            firebaseEventsRepository.logAppReviewSendFeedbackEvent(rating, userFeedback)
            logAppReviewSubmitReviewEvent()
        }
    }

    fun logAppReviewSubmitReviewEvent() {
        firebaseEventsRepository.logAppReviewSubmitReviewEvent(rating = rating.value ?: 0)
    }

    fun setRating(rating: Int) {
        _rating.value = rating
    }

    /**
     * The local status is saved synchronously before the network send, so it is stored even if
     * authentication or the send fails. Ratings below 4 mark negative feedback: 3 gives true, 4
     * gives false, and a null rating gives false.
     */
    fun submitFeedback() {
        val profileDue = generalRepository.getFeedbackStats().isPostAdFeedbackRequired()
        generalRepository.setFeedbackStatus(AppReviewStatus().apply {
            feedback_Status = FeedbackStatus.FEEDBACK_STATUS.SUBMITTED_REVIEW
            setNegativeFeedbackReceived(rating.value?.let{ it < 4} ?: false)
            if(profileDue) setPostAdFeedbackRequired(false)
        })
        // The request is built on the calling thread before the launch, so it captures the fields
        // as they are now, not when the IO coroutine runs.
        val feedbackModel = generateUserFeedbackModel()
        viewModelScope.launch(Dispatchers.IO) {
            // Sends only if authenticateUserSync returns a user. Otherwise nothing is sent and no
            // error reaches the caller.
            generalRepository.authenticateUserSync()?.let {
                val profile = appUserManager.getLoginUser()?.profile
                generalRepository.sendUserFeedbackSync(
                    it.uid,
                    feedbackModel,
                    FeedbackStatus.FEEDBACK_STATUS.SUBMITTED_REVIEW,
                    profile,
                    Utils.getVersionCode(getApplication())
                )
            }
        }
    }
}
