/*
 * Shows a bottom sheet with a list of ways to earn TruPoints, loaded through
 * TruPointsHistoryViewModel. When the dialog is shown, it is resized to 90% of the screen height
 * and forced open. onViewCreated first sets up the views, then starts collecting
 * howToEarnTruPointsDataFlow, then asks the view model to load. Each emission from that flow
 * switches between the shimmer placeholder, the error view and the adapter's list. The error
 * view's action button calls loadData again, and its results come back through the same collector.
 */
package com.talrinia.pm.trubroker.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.util.ErrorViewHelper
import com.talrinia.pm.R
import com.talrinia.pm.trubroker.presentation.adapter.EarnedTruPointsAdapter
import com.talrinia.pm.trubroker.presentation.viewmodels.TruPointsHistoryViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EarnTruPointBottomSheet : BaseBottomSheetFragment<TruPointsHistoryViewModel, ViewDataBinding>() {

    companion object {
        /**
         * Used both as the fragment tag passed to show and as the screen name returned by
         * getFirebaseScreenName.
         */
        const val TAG = "EarnTruPointBottomSheet"

        fun openHowToEarnTrupointsBottomSheet(fragmentManager: FragmentManager) {
            val earnTruPointBottomSheet = EarnTruPointBottomSheet()
            earnTruPointBottomSheet.show(fragmentManager, TAG)
        }
    }

    private var shimmerView: View? = null
    /**
     * Built lazily on first access, which is in initUi, so the language is read from preferences
     * once at that point.
     */
    private val earnedPointsAdapter by lazy {
        EarnedTruPointsAdapter(
            viewModel.preferenceHandler.getLanguage()
        )
    }
    private var errorViewHelper: ErrorViewHelper? = null
    override fun getFirebaseScreenName() = TAG

    override fun getLayoutRes() = R.layout.bottom_sheet_earn_trupoints

    override fun getViewModel(): Class<TruPointsHistoryViewModel> =
        TruPointsHistoryViewModel::class.java


    /**
     * These two overrides only toggle the shimmer; before initUi sets shimmerView, the null-safe
     * calls do nothing.
     */
    override fun showProgress() {
        shimmerView?.isVisible = true
    }

    override fun hideProgress() {
        shimmerView?.isVisible = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs each time the dialog is shown, when the design_bottom_sheet container exists and
        // can be resized.
        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheetDialogs = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialogs.findViewById<FrameLayout>(
                    com.talrinia.pm.R.id.design_bottom_sheet
                )
            bottomSheet?.let {
                val screenHeight = resources.displayMetrics.heightPixels
                // For example, a 2000 px tall screen gives a sheet height of 1800 px.
                val bottomSheetHeight = (screenHeight * 0.9).toInt()
                val layoutParams = it.layoutParams
                layoutParams.height = bottomSheetHeight
                it.layoutParams = layoutParams
                val behavior = BottomSheetBehavior.from(it)
                // Peek height is set equal to the sheet height, so the collapsed and expanded
                // positions are the same height.
                behavior.peekHeight = bottomSheetHeight
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUi must run before the collectors, because the collector uses shimmerView and
        // errorViewHelper through null-safe calls that would otherwise silently skip.
        initUi(view)
        attachCollectors()
        viewModel.loadData()

    }


    private fun attachCollectors() {
        // Collection is tied to the view's lifecycle: it stops below STARTED and restarts on each
        // start. collectLatest cancels the handling of an older result when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.howToEarnTruPointsDataFlow.collectLatest { result ->
                    when (result) {
                        is ApiSuccess -> {
                            hideProgress()
                            // A null or empty list is shown as NO_DATA_RECEIVED and does not call
                            // submitList, so any rows already shown stay in the adapter.
                            if (result.data.isNullOrEmpty()) {
                                showErrorView(ErrorResponseEnum.NO_DATA_RECEIVED)
                            } else {
                                earnedPointsAdapter.submitList(result.data)
                            }
                        }

                        is ApiLoading -> {
                            // Any earlier error is hidden before the shimmer shows, so a retry
                            // from the error view goes back to the loading state.
                            errorViewHelper?.setErrorViewVisibility(View.GONE)
                            showProgress()
                        }

                        is ApiError -> {
                            // A null error falls back to API_REQUEST_FAILURE, so the error view
                            // always receives a value.
                            showErrorView(
                                result.error ?: ErrorResponseEnum.API_REQUEST_FAILURE
                            )
                            hideProgress()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun initUi(view: View) {
        errorViewHelper = ErrorViewHelper(view)
        // Retry reloads through the view model; the outcome comes back through the flow collector.
        errorViewHelper?.setActionButtonListener {
            viewModel.loadData()
        }
        shimmerView = view.findViewById(R.id.shimmerTruBrokerPoints)
        val earnedPointsRv = view.findViewById<RecyclerView>(R.id.rv_earned_points)
        earnedPointsRv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        earnedPointsRv.adapter = earnedPointsAdapter
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_gray_2_1dp)
        // getDrawable can return null; in that case the decoration keeps its default divider.
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        earnedPointsRv.addItemDecoration(dividerItemDecoration)
    }

    private fun setBottomSheetExpanded(dialog: BottomSheetDialog?) {
        val bottomSheet = dialog?.findViewById<View>(
            com.talrinia.pm.R.id.design_bottom_sheet
        ) as FrameLayout
        BottomSheetBehavior.from(bottomSheet).isHideable = true
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun showErrorView(ere: ErrorResponseEnum?) {
        // A null value hides the error view and sets nothing. A non-null value shows the view and
        // fills it from an ErrorResponse built from the enum.
        errorViewHelper?.setErrorViewVisibility(if (ere == null) View.GONE else View.VISIBLE)
        ere?.let {
            errorViewHelper?.setError(context, ErrorResponse.Builder(ere).build())
        }
    }

}
