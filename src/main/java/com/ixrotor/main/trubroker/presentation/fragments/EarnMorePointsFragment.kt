/*
 * Shows an agent's name and a vertical list of ways to earn points for one location. getInstance
 * stores the name and location as arguments, and initUi reads them back once the view exists. The
 * list items come from the view model's generateHowToEarnPointsList for that location and are
 * handed to the adapter in one submitList call. onViewCreated runs initUi after the base setup,
 * then pads the root view for the status and navigation bars.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrotor.main.trubroker.presentation.adapters.EarnTruPointsAdapter
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentPointsViewModel
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.login.R

class EarnMorePointsFragment : BaseFragment<AgentPointsViewModel, ViewDataBinding>() {

    private lateinit var rvEarnPoints: RecyclerView
    private lateinit var ivBack: ImageView
    private lateinit var tvAgentName: TextView

    /**
     * Created on first use and kept for the fragment's lifetime, so a recreated view attaches this
     * same adapter again.
     */
    private val earnTruPointsAdapter by lazy { EarnTruPointsAdapter() }

    private fun initUi(root: View) {
        ivBack = root.findViewById(R.id.iv_back)
        ivBack.setSafeClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        tvAgentName = root.findViewById(com.bayut.bayuteg.R.id.tv_agent_name)
        // A missing name argument shows empty text rather than failing.
        val name = arguments?.getString(NAME) ?: ""
        tvAgentName.text = name

        rvEarnPoints = root.findViewById(com.bayut.bayuteg.R.id.rv_earn_points)
        rvEarnPoints.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvEarnPoints.adapter = earnTruPointsAdapter
        // Location is required: getInstance always stores it, but a fragment built without that
        // argument throws here.
        val location = arguments?.getString(LOCATION)!!
        earnTruPointsAdapter.submitList(viewModel.generateHowToEarnPointsList(location))
    }

    override fun getLayoutRes() = com.bayut.bayuteg.R.layout.fragment_earn_more_tru_points

    override fun getViewModel() = AgentPointsViewModel::class.java

    override fun isStatusBarContentLight(color: Int) = true

    override fun getStatusBarBgColor() = R.color.transparent

    companion object {
        private const val LOCATION = "location"
        private const val NAME = "name"

        /**
         * Use this to create the fragment; both values are read back under the same keys in
         * initUi.
         */
        fun getInstance(name: String, location: String) = EarnMorePointsFragment().apply {
            arguments = bundleOf(
                NAME to name,
                LOCATION to location
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
        InsetHelper.applyInsetPadding(
            view,
            statusBar = true,
            navigationBar = true,
            ime = false,
            consume = true,
        )
    }
}
