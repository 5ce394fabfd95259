package com.talrinia.browselisting.detail.reportproperty.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.reportproperty.viewmodel.SendReportAdViewModel
import com.talrinia.common.base.BaseFragment

/**
 * Shown after a report was sent; continuing closes the report screen.
 */
open class ReportAdSuccessFragment : BaseFragment<SendReportAdViewModel, ViewDataBinding>() {

    override fun getViewModel(): Class<SendReportAdViewModel> = SendReportAdViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.fragment_report_ad_success

    override fun isToUseActivityContext(): Boolean = true

    override fun isToNotUseViewBinding(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.continue_btn)?.setOnClickListener { activity?.finish() }
    }
}
