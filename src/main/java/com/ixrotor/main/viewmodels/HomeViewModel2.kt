package com.ixrotor.main.viewmodels

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bayut.bayuteg.R
import com.ixrotor.main.models.FeedbackRequest
import com.ixrotor.main.ui.app_review.AppReviewBottomSheetFragment
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.FeedbackStatus
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.util.Utils
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.delay

class HomeViewModel2 {

    /**
     * Holds the two link strings in a fixed order, new-project link at index 0 and solution link
     * at index 1.
     */
    class LinkList(context: Context) : ArrayList<String>() {
        init {
            add(context.getString(R.string.STR_NEW_PROJECT_LINK))
            add(context.getString(R.string.STR_R_E_SOLUTION_LINK))
        }
    }
    /**
     * Wraps each ApiResult in a SingleShotEvent so an observer handles a given result once rather
     * than on every re-delivery.
     */
    object SingleShotEventMapper : Function1<ApiResult<UserDataInfo>, SingleShotEvent<ApiResult<UserDataInfo>>> {
        override fun invoke(result: ApiResult<UserDataInfo>): SingleShotEvent<ApiResult<UserDataInfo>> {
            return SingleShotEvent(result)
        }
    }

    class ShowMessageDialogAction(private val childFragmentManager: FragmentManager, private val message: String) {
        suspend operator fun invoke() {
            // Waits 200 ms before showing the sheet; this is a suspend delay, so it must run
            // inside a coroutine.
            delay(200)
            val dialog = AppReviewBottomSheetFragment()
            dialog.setMessage(message)
            // Shows the review sheet through the child fragment manager with an empty tag.
            dialog.show(childFragmentManager, "")
        }
    }

    /**
     * Inner class, so it reads the outer instance's user manager, repository and application when
     * invoked.
     */
    inner class SendFeedbackAction(
        private val lifecycleOwner: LifecycleOwner,
        private val userFeedbackModel: FeedbackRequest,
        private val isFeedbackCompleted: Boolean,
        private val feedbackStatus: FeedbackStatus.FEEDBACK_STATUS
    ) : Function1<FirebaseUser, Unit> {

        override fun invoke(user: FirebaseUser) {
            // Profile may be null when no user is logged in; it is passed on as null.
            val profile = appUserManager.getLoginUser()?.profile
            // The send-feedback event is logged before the request starts, so it is recorded even
            // if the send later fails.
            logSendFeedbackEvent()
            generalRepository.sendUserFeedback(
                lifecycleOwner,
                userFeedbackModel,
                user,
                profile,
                isFeedbackCompleted,
                feedbackStatus,
                Utils.getVersionCode(getApplication())
            )
        }
    }


    class ProfileDueObserver(val homeViewModel2: HomeViewModel2): Observer<String> {

        override fun onChanged(profileDueDate: String?) {

            // TextUtils.isEmpty treats null and "" the same, so only a non-empty due date clears
            // the profile-due flag.
            if(!TextUtils.isEmpty(profileDueDate)) {
                val feedbackStatus = homeViewModel2.generalRepository.getFeedbackStats()
                feedbackStatus.setProfileDueInFeedback(false)
                // The status is read, changed and written back as a whole object.
                homeViewModel2.generalRepository.setFeedbackStatus(feedbackStatus)
            }
        }
    }
}
