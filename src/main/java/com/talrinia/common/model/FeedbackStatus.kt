/*
 * Tracks the counters and flags that decide when to show a feedback prompt. Callers bump the
 * session, post-ad, lead and subscription counters as the user acts. isShowFeedbackDialog combines
 * those counts with the status and version code stored by setFeedbackStatusEnum. The reset methods
 * clear counters between prompts. The subscription count is kept but never enters the show
 * decision.
 */
package com.talrinia.common.model

open class FeedbackStatus {
  var feedbackDate: String? = null
  protected var versionCode = 0
  protected var sessionCount = 0
  protected var postAdCount = 0
  protected var leadCount = 0
  private var isNegativeFeedbackReceived = false
  @JvmField
  var isAlreadyFeedbackTaken = false
  var feedback_Status: FEEDBACK_STATUS? = null
  protected var subscriptionPurchaseCount = 0
  private var isPostAdFeedbackRequired = false
  /**
   * Starts true, unlike the other flags.
   */
  private var isProfileDueInFeedback = true

  open fun increaseSessionCount() {
    sessionCount = sessionCount + 1
  }

  fun increaseSubscriptionPurchaseCount() {
    subscriptionPurchaseCount = subscriptionPurchaseCount + 1
  }

  open fun resetSessionCount() {
    sessionCount = 0
  }

  open fun resetAllCriticalActionCounts() {
    postAdCount = 0
    leadCount = 0
    subscriptionPurchaseCount = 0
  }

  open fun increasePostAdCount() {
    postAdCount = postAdCount + 1
  }

  open fun increaseLeadCount() {
    leadCount = leadCount + 1
  }

  open fun isCriticalActionPerformed(): Boolean {
    // One lead or one post-ad is enough; subscriptionPurchaseCount is not checked here.
    return leadCount >= LEAD_COUNT_TO_SHOW_FEEDBACK || postAdCount >= POST_AD_COUNT_TO_SHOW_FEEDBACK
  }

  /**
   * With status null or NONE, only a critical action is needed. With COMPLETED_UNTIL_NEXT_VERSION,
   * the app version must also exceed the saved versionCode, e.g. 12 > 11. With INCOMPLETE,
   * sessionCount must also be at least 4. The other statuses always return false.
   */
  open fun isShowFeedbackDialog(version: Int): Boolean {
    return if (feedback_Status == null || feedback_Status == FEEDBACK_STATUS.NONE) {
      isCriticalActionPerformed()
    } else if (feedback_Status == FEEDBACK_STATUS.COMPLETED_UNTIL_NEXT_VERSION &&
        version > versionCode
    ) {
      isCriticalActionPerformed()
    } else if (feedback_Status == FEEDBACK_STATUS.INCOMPLETE && sessionCount > 3) {
      isCriticalActionPerformed()
    } else {
      false
    }
  }

  /**
   * Stores the status together with the version it was recorded under; isShowFeedbackDialog
   * compares later versions against this value.
   */
  fun setFeedbackStatusEnum(feedback_status: FEEDBACK_STATUS?, versionCode: Int) {
    feedback_Status = feedback_status
    this.versionCode = versionCode
  }

  fun setNegativeFeedbackReceived(negativeFeedbackReceived: Boolean) {
    isNegativeFeedbackReceived = negativeFeedbackReceived
  }

  fun isNegativeFeedbackReceived(): Boolean {
    return isNegativeFeedbackReceived
  }

  fun isPostAdFeedbackRequired(): Boolean {
    return isPostAdFeedbackRequired
  }

  fun setPostAdFeedbackRequired(postAdFeedbackRequired: Boolean) {
    isPostAdFeedbackRequired = postAdFeedbackRequired
  }

  fun setProfileDueInFeedback(profileDueInFeedback: Boolean) {
    isProfileDueInFeedback = profileDueInFeedback
  }

  fun isProfileDueInFeedback(): Boolean {
    return isProfileDueInFeedback
  }

  enum class FEEDBACK_STATUS {
    COMPLETED_PERMANENTLY, COMPLETED_UNTIL_NEXT_VERSION, INCOMPLETE, NONE, SUBMITTED_REVIEW, DISMISSED
  }

  companion object {
    private const val LEAD_COUNT_TO_SHOW_FEEDBACK = 1
    private const val POST_AD_COUNT_TO_SHOW_FEEDBACK = 1
  }
}
