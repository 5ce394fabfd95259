/*
 * Adds analytics to the shared send-email screen. On open it pushes email-view, screen-open and
 * page-view events and ingests an email metric for the property. After a successful send it pushes
 * an email-lead event and increments the lead critical-action count. The screen the user came from
 * is taken from the intent and attached to both the view event and the lead event. For users who
 * are not logged in, the entered email is implicitly registered, and an automatic alert for the
 * property is set up when the registration result arrives.
 */
package com.ixrotor.main.browselisting.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.base.MainViewModel
import com.talrinia.browselisting.model.SendEmailFormModel
import com.talrinia.browselisting.viewmodel.SendEmailViewModelBase
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.DateUtils
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum

class SendEmailActivity : com.talrinia.browselisting.ui.SendEmailActivity<SendEmailViewModelBase>() {

    private val appBaseViewModel: MainViewModel by viewModels { viewModelFactory }
    private var interactedFrom: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // This is read before super.onCreate, so it is already set during the base setup; it is
        // null when the launching intent has no "from_screen" extra.
        interactedFrom = intent.getStringExtra("from_screen")
        super.onCreate(savedInstanceState)
        appBaseViewModel.pushEvent(FcmEventsEnums.EMAIL_VIEW,viewModel.pageNameEnum, null, propertyInfo, interactedFrom)
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_EMAIL, null, null)
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, viewModel.pageNameEnum, null, null)
        viewModel.ingestMetrics(propertyInfo,MetricEntityEnum.EMAIL,metricSource, DateUtils.getUTCDate(),null,null)

    }

    override fun getViewModel(): Class<SendEmailViewModelBase> = SendEmailViewModelBase::class.java


    override fun onEmailSent(propertyInfo: PropertyInfo?, propertySearchQueryModel: PropertySearchQueryModel?, metricSourceEnum: MetricSourceEnum?, userExperienceJourneyId: String) {
        super.onEmailSent(propertyInfo, propertySearchQueryModel, metricSourceEnum,userExperienceJourneyId)

        // An empty journey id sends the lead event without the id; otherwise the id is sent along
        // with a bundle that carries the user's email.
        if(userExperienceJourneyId.isNullOrEmpty()){
            appBaseViewModel.pushEvent(FcmEventsEnums.EMAIL_LEAD,pageNamesEnum,propertySearchQueryModel,propertyInfo, interactedFrom)
        }else{
            val bundle = Bundle().apply {
                putString(AnalyticsEventParam.USER_EMAIL.value,userEmail)
            }
            appBaseViewModel.pushEvent(FcmEventsEnums.EMAIL_LEAD,pageNamesEnum,propertySearchQueryModel,propertyInfo, interactedFrom,userExperienceJourneyId,bundle)
        }
        appBaseViewModel.updateLeadCriticalActionCount()
    }
    override fun setupAlertForNonLoginUsers(sendEmailFormModel: SendEmailFormModel) {
        super.setupAlertForNonLoginUsers(sendEmailFormModel)
        // The callback runs on each emission of the registration result while the activity is
        // active, and each run sets up an auto alert for the current property using the registered
        // user's email and id.
        viewModel.implicitRegisterUser(sendEmailFormModel!!.email)?.observe(this) {
            val user = it as com.talrinia.common.model.useraccounts.UserDataInfo
            viewModel.setupAutoAlert(user.profile.email, user.id.toString(),propertyInfo!!)
        }
    }

}
