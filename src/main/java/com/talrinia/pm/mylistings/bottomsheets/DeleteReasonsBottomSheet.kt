/*
 * Shows a bottom sheet that asks the user why a listing is being deleted and hands the chosen
 * reason back to the caller through a callback. askForDeleteListingReasons builds the sheet,
 * stores the callback on the instance, puts the purpose id in the arguments and shows it.
 * onViewCreated then reads the arguments, binds the views, starts collecting the view model's
 * deleteReasons flow and requests the reasons for the purpose. Tapping a row in the adapter
 * records selectedReason. The delete button checks that selection before it invokes the callback
 * and dismisses the sheet.
 */
package com.talrinia.pm.mylistings.bottomsheets

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.pm.R
import com.talrinia.pm.model.DeleteReasonResponseModel
import com.talrinia.pm.mylistings.adapters.DeleteReasonsAdapter
import com.talrinia.pm.mylistings.viewmodels.DeleteReasonsViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch

/**
 * The view model's deleteReasons flow drives a loading, no-data or list state. The local fields
 * selectedReason and selectionCallback carry the user's choice out to the caller.
 */
class DeleteReasonsBottomSheet :
    BaseBottomSheetFragment<DeleteReasonsViewModel, ViewDataBinding>() {

    companion object {
        private var PURPOSE_ID = "purposeId"

        private var TAG = "DeleteReasonsBottomSheet"

        /**
         * If fragmentManager is null the sheet is never shown, so the callback is never invoked.
         */
        fun askForDeleteListingReasons(
            fragmentManager: FragmentManager?,
            purposeId: String,
            callback: ((DeleteReasonResponseModel.DeleteReasonModel) -> Unit)
        ) {
            val deleteReasonsBottomSheet = DeleteReasonsBottomSheet()
            // The callback lives only on this instance, not in the arguments bundle, so a sheet
            // recreated by the system after a configuration change has no callback and closes at
            // once (see onCreate).
            deleteReasonsBottomSheet.selectionCallback = callback

            // Unlike the callback, the purpose id is kept in the arguments, so it survives
            // recreation.
            deleteReasonsBottomSheet.arguments = bundleOf(PURPOSE_ID to purposeId)

            fragmentManager?.let {
                deleteReasonsBottomSheet.show(it, TAG)
            }
        }
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var shimmerView: ShimmerFrameLayout
    private lateinit var tvPropertyActionEdit: TextView
    private lateinit var tvErrorNoData: TextView
    private lateinit var tvErrorReason: TextView
    private lateinit var tvCancel: TextView
    private lateinit var ibClose: ImageButton
    private lateinit var btnDeleteView: LinearLayout
    private lateinit var rootLayout: ConstraintLayout

    private lateinit var adapter: DeleteReasonsAdapter
    /**
     * This stays null when the argument is missing, and setupApiCalls then falls back to a default
     * purpose.
     */
    private var purposeId: String? = null

    /**
     * The adapter's click lambda sets this and the delete button's listener reads it; it stays
     * null until the user taps a row.
     */
    private var selectedReason: DeleteReasonResponseModel.DeleteReasonModel? = null

    private var selectionCallback: ((DeleteReasonResponseModel.DeleteReasonModel) -> Unit)? = null

    override fun getViewModel(): Class<out DeleteReasonsViewModel> = DeleteReasonsViewModel::class.java
    override fun getLayoutRes() = R.layout.delete_reasons_layout

    override fun getFirebaseScreenName() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its callback, so it closes at once; opened again
        // from its host, it gets a new one.
        if (savedInstanceState != null && selectionCallback == null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here: purposeId must be read before setupApiCalls uses it, and the views
        // must be bound before the collector in setupObservables writes to them.
        getDataFromArgs()

        initViews(view)
        setupObservables()
        setupApiCalls()
    }

    private fun dismissBottomSheet() {
        dismiss()
    }

    private fun getDataFromArgs() {
        purposeId = arguments?.getString(PURPOSE_ID)
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.rv_reasons)
        recyclerView.layoutManager = LinearLayoutManager(context)

        shimmerView = view.findViewById(R.id.shimmer_view)
        tvErrorNoData = view.findViewById(R.id.tv_error_no_data)
        tvPropertyActionEdit = view.findViewById(R.id.tvPropertyActionEdit)

        tvErrorReason = view.findViewById(R.id.tv_error_reason)
        tvCancel = view.findViewById(R.id.tv_cancel)
        ibClose = view.findViewById(R.id.ib_close)
        btnDeleteView = view.findViewById(R.id.ll_delete_view)
        rootLayout = view.findViewById(R.id.root_layout)

        setupListeners()
    }

    private fun setupApiCalls() {
        // For example, with no purposeId argument, the reasons for PurposeEnum.for_sale.id are
        // requested.
        val id = purposeId ?: PurposeEnum.for_sale.id
        viewModel.getDeleteReasons(id)
    }

    private fun setupListeners() {
        ibClose.setOnClickListener {
            dismissBottomSheet()
        }

        tvCancel.setOnClickListener {
            dismissBottomSheet()
        }

        // There are three outcomes: no selection shows the "select" error; a selected reason that
        // needs text but has empty textReason shows the "add reason" error; otherwise the error is
        // hidden, the callback gets the reason and the sheet closes.
        btnDeleteView.setOnClickListener {
            selectedReason?.let {
                if (it.isTextRequired) {
                    // textReason is reset to "" in setupRecyclerView, so a text-required reason is
                    // refused until its text has been filled in.
                    if (it.textReason.isEmpty()) {
                        tvErrorReason.visibility = View.VISIBLE
                        tvErrorReason.text = activity?.getString(R.string.str_add_delete_reason_error)
                    } else {
                        tvErrorReason.visibility = View.GONE
                        selectionCallback?.invoke(it)
                        dismissBottomSheet()
                    }
                } else {
                    tvErrorReason.visibility = View.GONE
                    selectionCallback?.invoke(it)
                    dismissBottomSheet()
                }
            } ?: run {
                tvErrorReason.visibility = View.VISIBLE
                tvErrorReason.text = activity?.getString(R.string.str_select_delete_reason_error)
            }
        }
    }

    private fun setupObservables() {
        lifecycleScope.launch {
            viewModel?.deleteReasons?.collect { result ->
                when(result) {
                    is ApiLoading -> {
                        showOptionsLoading(true)
                    }

                    is ApiError -> {
                        @Suppress("UNUSED_VARIABLE")
                        val errorCode = result.code
                        showNoDataVisibility()
                    }

                    is ApiSuccess<DeleteReasonResponseModel> -> {
                        val response = result.data
                        showOptionsLoading(false)
                        // An empty reasons list shows the no-data message instead of an empty,
                        // visible list.
                        if(response.reasons.isEmpty()) {
                            showNoDataVisibility()
                        } else {
                            populateAdapter(response.reasons)
                        }
                    }
                }
            }
        }
     }

    @VisibleForTesting
    internal fun populateAdapter(optionsWrapper: List<DeleteReasonResponseModel.DeleteReasonModel>?) {
        // A null or empty list leaves the current adapter, if any, untouched.
        if (!optionsWrapper.isNullOrEmpty()) {
            setupRecyclerView(optionsWrapper)
        }
    }


    private fun setupRecyclerView(options: List<DeleteReasonResponseModel.DeleteReasonModel>) {
        // Every reason starts with empty text, even if the model already held text from an earlier
        // use.
        options.forEach {
            it.textReason = ""
        }
        // The saved language preference is passed to the adapter along with the options.
        val language = LanguageEnum.fromString(viewModel.preferenceHandler.getLanguage())
        adapter = DeleteReasonsAdapter(options, language) {
            // The error is hidden only on the first selection or when the user picks a different
            // id. Re-tapping the same reason leaves a visible error in place; for example, tapping
            // reason 3 again after a "needs text" error keeps the error shown.
            if (selectedReason == null || it.id != selectedReason?.id)
                tvErrorReason.visibility = View.GONE
            selectedReason = it
        }
        recyclerView.adapter = adapter
    }


    @VisibleForTesting
    internal fun showNoDataVisibility() {
        tvErrorNoData.visibility = View.VISIBLE
        tvPropertyActionEdit.visibility = View.GONE
        recyclerView.visibility = View.GONE
        shimmerView.visibility = View.GONE
    }

    @VisibleForTesting
    internal fun showOptionsLoading(isLoading: Boolean) {
        if (isLoading) {
            recyclerView.visibility = View.GONE
            shimmerView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            shimmerView.visibility = View.GONE
        }
    }
}
