/*
 * Shows a bottom sheet that lists guideline texts from a string array resource in a vertical
 * RecyclerView, with a close button and a continue button. The companion factory creates the
 * sheet, stores the caller's callback on it and then shows it. Pressing continue logs an analytics
 * click through the shared TruCheckViewModel, runs that callback and then dismisses the sheet.
 * Pressing close only dismisses, so the callback does not run.
 */
package com.talrinia.pm.trucheck.bottomsheets

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.pm.R
import com.talrinia.pm.databinding.TruCheckGuidelinesBottomsheetsBinding
import com.talrinia.pm.trucheck.adapter.GuidelinesAdapter
import com.talrinia.pm.trucheck.viewModel.TruCheckViewModel

class TruCheckGuideLinesBottomSheet : BaseBottomSheetFragment<TruCheckViewModel, TruCheckGuidelinesBottomsheetsBinding>() {

    companion object {
        private var TAG = "TruCheckGuideLinesBottomSheet"

        /**
         * Display TruCheck Guidelines BottomSheet
         *
         * @param fragmentManager FragmentManager
         * @param callback callback when user clicks on the continue button
         */
        fun showTruCheckGuidelines(fragmentManager: FragmentManager?, callback: (() -> Unit)) {
            // The callback is assigned inside apply before show is called, so it is already in
            // place when the view is built. If fragmentManager is null, the sheet is created but
            // never shown, and the callback never runs.
            TruCheckGuideLinesBottomSheet().apply {
                selectionCallback = callback
            }.let { sheet ->
                fragmentManager?.let { sheet.show(it, TAG) }
            }
        }
    }

    /**
     * Stays null unless the factory sets it. With a null value, continue still logs the event and
     * dismisses.
     */
    private var selectionCallback: (() -> Unit)? = null

    override fun getFirebaseScreenName(): String =
        TruCheckGuideLinesBottomSheet::class.java.name

    override fun getViewModel(): Class<out TruCheckViewModel> =
        TruCheckViewModel::class.java

    override fun getLayoutRes(): Int =
        R.layout.tru_check_guidelines_bottomsheets

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    private fun initViews(view: View) {
        // Each string in the array becomes one row, and the whole array goes to the adapter
        // unchanged.
        val guidelinesList: Array<String> =
            resources.getStringArray(R.array.tru_check_guidelines)

        val adapter = GuidelinesAdapter(guidelinesList)
        binding.rvGuidelines.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = adapter
            rv.visibility = View.VISIBLE
        }

        binding.ibClose.setOnClickListener { dismissBottomSheet() }
        // The steps run in order: log, invoke the callback, then dismiss. The callback therefore
        // runs while the sheet is still attached.
        binding.btnContinue.setOnClickListener {
            viewModel.logClickEvent(GADataLayerEnums.GUIDELINES.value)

            selectionCallback?.invoke()
            dismissBottomSheet()
        }
    }

    /**
     * Close and continue both go through this one dismissal path.
     */
    private fun dismissBottomSheet() {
        dismiss()
    }
}
