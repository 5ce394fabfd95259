/*
 * Shows one agent's TruPoint activity as a paged list, driven by AgentTruPointHistoryViewModel.
 * The agent id travels from getInstance through the fragment arguments and is put on the view
 * model before the first load. While the view is at least STARTED, the fragment collects
 * agentPointsDetail and routes each result: loading shows the shimmer, success submits the list to
 * the adapter, and an error shows the shared error view. The first load and the retry button call
 * loadData(true). Reaching the end of the list calls loadData(false).
 */
package com.talrinia.pm.trubroker.presentation.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.pm.R
import com.talrinia.pm.trubroker.presentation.adapter.EarnedTruPointsAdapter
import com.talrinia.pm.trubroker.presentation.viewmodels.AgentTruPointHistoryViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AgentTruPointActivityHistoryFragment :
    BaseFragment<AgentTruPointHistoryViewModel, ViewDataBinding>() {

    private var shimmerView: View? = null
    private var rvEarnedPoints: RecyclerView? = null
    private var ivBack: ImageView? = null
    private var tvTitle: TextView? = null
    private var customErrorSnackHelper: CustomErrorSnackHelper? = null

    /**
     * Built on first access, so the language is read from the view model's preference handler at
     * that moment rather than when the fragment is constructed.
     */
    private val earnedPointsAdapter by lazy {
        EarnedTruPointsAdapter(viewModel.preferenceHandler.language)
    }

    override fun getViewModel(): Class<AgentTruPointHistoryViewModel> =
        AgentTruPointHistoryViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.layout_tru_broker_points_history

    override fun getStatusBarBgColor(): Int = R.color.white
    override fun isStatusBarContentLight(color: Int): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there are no arguments, or the key is absent, the id falls back to 0.
        val agentId = arguments?.getInt(ARG_AGENT_ID, 0) ?: 0
        // Set before loadData(true) is called a few lines below.
        viewModel.agentId = agentId

        initUi(view)
        setTitle(getString(R.string.str_trupoints_activity))
        attachCollectors()
        viewModel.loadData(true)

        // Pagination
        rvEarnedPoints?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // This asks for more once the last item is on screen. For example, 10 visible
                // children starting at position 40 out of 50 items gives 50 >= 50. A position of
                // -1 means nothing is laid out, so no load happens then. The check runs on every
                // scroll callback, not once per page.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
                    firstVisibleItemPosition >= 0
                ) {
                    viewModel.loadData(false)
                }
            }
        })

        InsetHelper.applyInsetPadding(view, true, true, false, true)
    }

    /** Initialize UI elements */
    private fun initUi(view: View) {
        shimmerView = view.findViewById(R.id.shimmerTruBrokerPoints)
        ivBack = view.findViewById(R.id.iv_back)
        tvTitle = view.findViewById(R.id.tv_title)

        customErrorSnackHelper = CustomErrorSnackHelper(view, duration = 3000L)
        // Retry from the error view repeats the first-load call with true.
        errorViewHelper?.setActionButtonListener { viewModel.loadData(true) }

        ivBack?.setSafeClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        rvEarnedPoints = view.findViewById(R.id.rv_earned_points)
        rvEarnedPoints?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvEarnedPoints?.adapter = earnedPointsAdapter

        // Add divider
        val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL).apply {
            // If the drawable can't be resolved, the decoration keeps its default divider.
            val backgroundDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_gray_2_1dp)
            backgroundDrawable?.let { setDrawable(it) }
        }
        rvEarnedPoints?.addItemDecoration(dividerItemDecoration)
    }

    private fun setTitle(title: String) {
        tvTitle?.text = title
    }

    /** Collect flows from ViewModel */
    private fun attachCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle stops collecting below STARTED and resubscribes on return.
                // collectLatest cancels the handling of an older value when a newer one arrives.
                viewModel.agentPointsDetail.collectLatest { result ->
                    when (result) {
                        is ApiSuccess -> {
                            hideProgress()
                            earnedPointsAdapter.submitList(result.data)
                        }
                        is ApiError -> {
                            hideProgress()
                            // An error without a specific enum is shown as API_REQUEST_FAILURE.
                            val error = result.error ?: ErrorResponseEnum.API_REQUEST_FAILURE
                            showErrorView(error)
                        }
                        is ApiLoading -> {
                            // A stale error view is hidden before the shimmer appears, so the two
                            // never show together.
                            errorViewHelper.setErrorViewVisibility(View.GONE)
                            showProgress()
                        }
                    }
                }
            }
        }
    }

    /** Show global error view */
    private fun showErrorView(errorResponse: ErrorResponseEnum?) {
        // A null error only hides the view; the lines below run only for a real error.
        errorViewHelper?.setErrorViewVisibility(if (errorResponse == null) View.GONE else View.VISIBLE)
        if (errorResponse != null) {
            // For NO_TRU_POINTS the retry button is hidden; every other error offers it.
            errorViewHelper.setActionButtonVisibility(if (errorResponse == ErrorResponseEnum.NO_TRU_POINTS) View.GONE else View.VISIBLE)
            errorViewHelper?.setError(context, ErrorResponse.Builder(errorResponse).build())
        }
    }

    /**
     * The base progress hooks are overridden so the shimmer placeholder serves as the loading
     * indicator.
     */
    override fun showProgress() {
        shimmerView?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        shimmerView?.visibility = View.GONE
    }

    companion object {
        private const val ARG_AGENT_ID = "agent_id"
        /**
         * The id is stored in the arguments bundle, which Fragment keeps across recreation, and
         * onViewCreated reads it back under ARG_AGENT_ID.
         */
        fun getInstance(agentId: Int): Fragment {
            return AgentTruPointActivityHistoryFragment().apply {
                arguments = bundleOf(ARG_AGENT_ID to agentId)
            }
        }
    }
}
