package com.talrinia.browselisting.detailrevision2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talrinia.browselisting.R
import com.talrinia.browselisting.adapters.ReportPropertyOptionsAdapter
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess

/**
 * Lets the user pick one of the report reasons, add a description and send the report of a
 * listing. The report goes out through the host screen's view model; the outcome is handed back
 * as (status, failure status, description, selected reason), where status is "Success" only for
 * a successful request.
 */
class ReportPropertyBottomSheet(
    private val propertyId: String?,
    private val userName: String?,
    private val userEmail: String?,
    private val userPhone: String?,
    private val reportOptions: List<String>,
    private val isDescriptionRequired: Boolean,
    private val onReportSent: (String?, String?, String?, String?) -> Unit
) : BottomSheetDialogFragment() {

    private var optionsAdapter: ReportPropertyOptionsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bottom_sheet_report_property, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val etDescription = view.findViewById<EditText>(R.id.et_report_description)
        val btnSubmit = view.findViewById<Button>(R.id.btn_report_submit)
        // Sending is possible once a reason is chosen.
        btnSubmit.isEnabled = false
        optionsAdapter = ReportPropertyOptionsAdapter(reportOptions) { btnSubmit.isEnabled = true }
        view.findViewById<RecyclerView>(R.id.rv_report_options).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = optionsAdapter
        }
        btnSubmit.setOnClickListener { sendReport(etDescription.text.toString()) }
    }

    private fun sendReport(description: String) {
        val selectedOption = optionsAdapter?.getCheckedItemText() ?: return
        if (isDescriptionRequired && description.isBlank()) return
        val viewModel = (activity as? BaseActivity<*, *>)?.viewModel as? DetailActivityViewModelBase ?: return
        viewModel.listingRepository.sendReport(
            viewModel, MutableLiveData(), userName.orEmpty(), userEmail.orEmpty(),
            selectedOption, propertyId.orEmpty(), description
        ).observe(viewLifecycleOwner) { result ->
            val status = if (result is ApiSuccess<*>) "Success" else null
            val failureStatus = (result as? ApiError)?.error?.name
            onReportSent(status, failureStatus, description, selectedOption)
            dismiss()
        }
    }
}
