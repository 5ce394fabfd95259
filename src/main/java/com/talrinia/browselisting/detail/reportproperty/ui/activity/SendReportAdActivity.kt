package com.talrinia.browselisting.detail.reportproperty.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.ActivitySendReportAdsBinding
import com.talrinia.browselisting.detail.reportproperty.ui.fragment.SendReportAdsFragmentV1
import com.talrinia.browselisting.detail.reportproperty.viewmodel.SendReportAdViewModel
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.model.PropertyInfo

/**
 * Hosts the report-a-listing form and, after sending, its success screen. The reported listing
 * and the result source travel in the intent and are kept on the activity's view model, which the
 * hosted fragments share.
 */
open class SendReportAdActivity : BaseActivity<SendReportAdViewModel, ActivitySendReportAdsBinding>() {

    override fun getViewModel(): Class<SendReportAdViewModel> = SendReportAdViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.activity_send_report_ads

    override fun getFirebaseScreenName(): String = SCREEN_NAME

    protected open fun getSendReportAdsFragmentV1(): Fragment = SendReportAdsFragmentV1()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.propertyInfo = intent.getParcelableExtra(EXTRA_PROPERTY_INFO)
        viewModel.resultSource = intent.getStringExtra(EXTRA_RESULT_SOURCE) ?: ""
        viewModel.isFromWeb = intent.getStringExtra(EXTRA_IS_FROM_WEB) ?: ""
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, getSendReportAdsFragmentV1(), SendReportAdsFragmentV1.TAG)
                .commit()
        }
    }

    companion object {
        const val EXTRA_PROPERTY_INFO = "propertyInfo"
        const val EXTRA_RESULT_SOURCE = "result_source"
        const val EXTRA_IS_FROM_WEB = "is_from_web"
        private const val SCREEN_NAME = "report_property"

        /**
         * Opens the given report activity class for the listing; nothing opens without a context.
         */
        @JvmStatic
        fun openSendReportActivity(
            context: Context?,
            propertyInfo: PropertyInfo?,
            activityClass: Class<out SendReportAdActivity>,
            resultSource: String?,
            isFromWeb: String?
        ) {
            context ?: return
            val intent = Intent(context, activityClass)
            intent.putExtra(EXTRA_PROPERTY_INFO, propertyInfo)
            intent.putExtra(EXTRA_RESULT_SOURCE, resultSource)
            intent.putExtra(EXTRA_IS_FROM_WEB, isFromWeb)
            context.startActivity(intent)
        }
    }
}
