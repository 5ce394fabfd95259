/*
 * Shows the leads list for one contact type (SMS, phone, email or WhatsApp) within a date-time
 * window and a set of agencies, all held by HomeViewModel. A row of filter chips mirrors the
 * current filters: entry 0 is always the leads type, followed by start, end and agency labels when
 * they are set. Picking a type in LeadsFilterBottomSheet, or dismissing OvationLeadsFilterSheet,
 * rebuilds the chips and calls verifyOvationLeads when shouldFetchResults passes. Results come
 * back through ovationLeadsLiveData, observed in initViews, which switches the loader, heading,
 * list and an animated error panel. The view fields are bound only in initViews, and until then
 * the visibility helpers do nothing because the fields are null.
 */
package com.ixrotor.main.views.fragments

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.OvationLeadsAdapter
import com.ixrotor.main.adapters.QuickFilterAdapter2
import com.ixrotor.main.viewmodels.HomeViewModel
import com.ixrotor.main.views.bottomsheets.LeadsFilterBottomSheet
import com.ixrotor.main.views.bottomsheets.LeadsTypeSelectionListener
import com.ixrotor.main.views.bottomsheets.OvationLeadsFilterSheet
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.models.OvationLeadsItem

class OvationLeadsFragment : BaseFragment<HomeViewModel, ViewDataBinding>() {
    private var rvOvationLeads: RecyclerView? = null
    private var ovationLeadsAdapter: OvationLeadsAdapter? = null
    private var rvOvationLeadsFilters: RecyclerView? = null
    var ovationLeadsFilterAdapter: QuickFilterAdapter2? = null
    private var tvErrorInfo: TextView? = null
    private var llErrorLayout: LinearLayout? = null
    private var loader: RelativeLayout? = null
    private var tvOvationLeads: TextView? = null
    var propertySearchQueryModel: PropertySearchQueryModel? = null
    /**
     * Checks shape only, against the whole string: four digits, a dash, two digits, a dash and two
     * digits, so "9999-99-99" passes but "1234-5-6" fails.
     */
    private val datePattern = Regex("\\d{4}-\\d{2}-\\d{2}")
    /**
     * Also a whole-string match, so "12:34:56" passes and "12:34" fails.
     */
    private val timePattern = Regex("\\d{2}:\\d{2}:\\d{2}")
    /**
     * Holds the second element of a leadsArray pair, which is the key passed to
     * verifyOvationLeads. The default equals the key of the SMS entry.
     */
    var selectedLeadsOption: String = "adSMSView"
    /**
     * Each pair is the chip label (first) and the request key (second). Index 0 is the fallback
     * whenever a key is not found.
     */
    var leadsArray: List<Pair<String, String>> = listOf(
        MetricEntityEnum.SMS.value to "adSMSView",
        MetricEntityEnum.PHONE.value to "adPhoneView",
        MetricEntityEnum.EMAIL.value to "adEmailView",
        MetricEntityEnum.WHATSAPP.value to "adWhatsappView",
    )

    // The first entry always holds the selected leads type
    var filtersList: MutableList<String> = mutableListOf()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_ovation_leads
    }

    override fun getViewModel(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun isToUseActivityContext(): Boolean {
        return true
    }

    private fun checkDatePattern(date: String): Boolean {
        return datePattern.matches(date)
    }

    private fun checkTimePattern(time: String): Boolean {
        return timePattern.matches(time)
    }

    /**
     * All four date and time values must match their patterns, and at least one agency must be
     * chosen. A null value becomes "", which never matches, so any unset field blocks the fetch.
     */
    fun shouldFetchResults(): Boolean {
        return checkDatePattern(viewModel.getStartDate().orEmpty()) && checkDatePattern(viewModel.getEndDate().orEmpty())
                    && checkTimePattern(viewModel.getStartTime().orEmpty()) && checkTimePattern(viewModel.getEndTime().orEmpty())
                    && viewModel.getAgencyIdsList().isNotEmpty()
    }

    /**
     * Builds the agency chip label, so titles A and B become "A, B". It returns "" when the query
     * model or its agency list is null.
     */
    fun concatAgencyList(): String {
        return viewModel.getPropertySearchQueryModelOvationLeads()?.agencyList.orEmpty().joinToString(", ") {
            it.title
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    /**
     * Keeps, in their original order, the items whose traceId contains the view model's trace id,
     * and drops items with a null traceId. This is reached only when the trace id is not blank.
     */
    private fun filterByTraceId(list: List<OvationLeadsItem>): MutableList<OvationLeadsItem> {
        val filteredList = mutableListOf<OvationLeadsItem>()
        for (itemToRemove in list) {
            itemToRemove.traceId?.let {
                if (it.contains(viewModel.getTraceId())) {
                    filteredList.add(itemToRemove)
                }
            }
        }
        return filteredList
    }

    private fun initViews(view: View) {
        // A fresh model is made on every view creation. The filter values themselves are read from
        // the view model, not from this field.
        propertySearchQueryModel = PropertySearchQueryModel()
        rvOvationLeads = view.findViewById(R.id.rv_ovation_leads)
        rvOvationLeadsFilters = view.findViewById(R.id.rv_ovation_filters)
        tvErrorInfo = view.findViewById(R.id.info_text)
        llErrorLayout = view.findViewById(R.id.ll_error_container)
        val tvDismissError = view.findViewById<TextView>(R.id.tv_dismiss_error)
        // The panel slides down over 1000 ms before it is hidden, so it stays visible while the
        // animation plays.
        tvDismissError?.setOnClickListener {
            // The layout is set to GONE once the slide-out animation ends.
            llErrorLayout?.apply {
                val slideOutAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_down)
                slideOutAnimation.duration = 1000
                slideOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        controlErrorLayoutVisibility(false)
                    }
                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                startAnimation(slideOutAnimation)
            }
        }
        loader = view.findViewById(R.id.loader)
        tvOvationLeads = view.findViewById(R.id.tv_ovation_leads)

        // filtersList is a fragment field, so it outlives the view. When the view is recreated,
        // the existing chips are reused and only an empty list gets seeded.
        if (filtersList.isEmpty()) filtersList.add(leadsArray[0].first)

        // The chip click opens the leads-type sheet. Its callback edits filtersList in place and
        // pushes it back to the adapter.
        ovationLeadsFilterAdapter = QuickFilterAdapter2(filtersList) {
            LeadsFilterBottomSheet(
                requireContext(),
                leadsArray,
                selectedLeadsOption,
                object : LeadsTypeSelectionListener {
                    override fun selectedLeadsType(leadsType: String) {
                        selectedLeadsOption = leadsType
                        // Maps the chosen key back to its label. An unknown key falls back to the
                        // first label.
                        val filter = leadsArray.firstOrNull { it.second == leadsType }?.first ?: leadsArray[0].first
                        // Only slot 0 is replaced, so any date and agency chips stay as they were.
                        filtersList[0] = filter
                        ovationLeadsFilterAdapter?.updateListItems(filtersList)
                        if(shouldFetchResults()) {
                            // Start and end are each sent as date, a space, then time, for example
                            // "1234-56-78 12:34:56".
                            viewModel.verifyOvationLeads(viewModel.getStartDate().orEmpty()+ " " +viewModel.getStartTime().orEmpty() ,
                                viewModel.getEndDate().orEmpty() + " " + viewModel.getEndTime().orEmpty(),
                                viewModel.getAgencyIdsList(),
                                selectedLeadsOption)
                        } else {
                            // With incomplete filters the heading and list are hidden, but the
                            // adapter keeps its last items.
                            controlVisibilityOvationLeadsHeading(false)
                            controlOvationLeadsRecyclerViewVisibility(false)
                        }
                    }

                },
            ).show()
        }
        rvOvationLeadsFilters?.adapter = ovationLeadsFilterAdapter

        val flFiltersBottomSheet = view.findViewById<FrameLayout>(R.id.fl_filters_bottom_sheet)
        flFiltersBottomSheet?.setOnClickListener {
            val ovationLeadsFilterSheet = OvationLeadsFilterSheet()
            ovationLeadsFilterSheet.setOnDismissListener {
                val startDateAndTime = viewModel.getStartDate().orEmpty()+ " " +viewModel.getStartTime().orEmpty()
                val endDateAndTime = viewModel.getEndDate().orEmpty() + " " + viewModel.getEndTime().orEmpty()
                // The chip list is rebuilt from scratch on every dismiss: the type first, then the
                // optional start, end and agency chips.
                filtersList.clear()
                val filter = leadsArray.firstOrNull { it.second == selectedLeadsOption }?.first ?: leadsArray[0].first
                filtersList.add(filter)
                // A chip appears if either the date or the time is set. A half-filled value such
                // as " 12:34:56" (date empty) can therefore be shown even though
                // shouldFetchResults rejects it.
                if(viewModel.getStartDate().orEmpty().isNotEmpty() || viewModel.getStartTime().orEmpty().isNotEmpty()) {
                    filtersList.add("$startDateAndTime")
                }
                if(viewModel.getEndDate().orEmpty().isNotEmpty() || viewModel.getEndTime().orEmpty().isNotEmpty()) {
                    filtersList.add("$endDateAndTime")
                }
                if(viewModel.getAgencyIdsList().isNotEmpty()) {
                    filtersList.add(concatAgencyList())
                }
                ovationLeadsFilterAdapter?.updateListItems(filtersList)
                if(shouldFetchResults()) {
                    viewModel.verifyOvationLeads(
                        startDateAndTime,
                        endDateAndTime,
                        viewModel.getAgencyIdsList(),
                        selectedLeadsOption
                    )
                } else {
                    controlVisibilityOvationLeadsHeading(false)
                    controlOvationLeadsRecyclerViewVisibility(false)
                }
            }
            // Shown on the activity's fragment manager with an empty tag.
            ovationLeadsFilterSheet.show(requireActivity().supportFragmentManager, "")
        }
        // The adapter starts from the view model's stored list, so earlier results can be reused
        // before a new response arrives.
        ovationLeadsAdapter = OvationLeadsAdapter(viewModel.getOvationLeadsList())
        rvOvationLeads?.adapter = ovationLeadsAdapter

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // added again when initViews runs on the next view.
        viewModel.ovationLeadsLiveData.observe(viewLifecycleOwner) {

            when (it) {
                is ApiLoading -> {
                    controlLoaderAnimationVisibility(true)
                    showProgress()
                    controlVisibilityOvationLeadsHeading(false)
                    controlOvationLeadsRecyclerViewVisibility(false)
                }

                is ApiSuccess<*> -> {
                    controlLoaderAnimationVisibility(false)
                    hideProgress()
                    // A blank trace id shows the whole response. Otherwise only matching items are
                    // shown, and when none match the no-result panel appears instead.
                    if (viewModel.getTraceId().isBlank()) {
                        controlVisibilityOvationLeadsHeading(true)
                        controlOvationLeadsRecyclerViewVisibility(true)
                        // The cast is unchecked and assumes the LiveData carries a list of
                        // OvationLeadsItem.
                        ovationLeadsAdapter?.updateListItems(it.data as List<OvationLeadsItem>)
                    } else {
                        val itemsRemoved = filterByTraceId(it.data as List<OvationLeadsItem>)
                        if(filterByTraceId(it.data as List<OvationLeadsItem>).isNotEmpty()) {
                            controlVisibilityOvationLeadsHeading(true)
                            controlOvationLeadsRecyclerViewVisibility(true)
                            ovationLeadsAdapter?.updateListItems(itemsRemoved)
                        } else {
                            controlVisibilityOvationLeadsHeading(false)
                            controlOvationLeadsRecyclerViewVisibility(false)
                            // Inside apply, startAnimation runs on llErrorLayout. The panel is
                            // made visible first so the slide-in can be seen.
                            llErrorLayout?.apply {
                                tvErrorInfo?.text = getString(com.talrinia.pm.R.string.STR_SEARCH_NO_RESULT)
                                controlErrorLayoutVisibility(true)
                                val slideInAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_up)
                                slideInAnimation.duration = 1000
                                startAnimation(slideInAnimation)
                            }
                        }
                    }
                }

                is ApiError -> {
                    controlLoaderAnimationVisibility(false)
                    hideProgress()
                    controlVisibilityOvationLeadsHeading(false)
                    controlOvationLeadsRecyclerViewVisibility(false)
                    llErrorLayout?.apply {
                        // No connection and no data each get their own message. Every other error
                        // shows the generic server message.
                        tvErrorInfo?.text = when (it.error) {
                            ErrorResponseEnum.NO_INTERNET_CONNECTION -> getString(R.string.internet_error_snack)
                            ErrorResponseEnum.NO_DATA_RECEIVED -> getString(com.talrinia.pm.R.string.STR_SEARCH_NO_RESULT)
                            else -> getString(R.string.STR_SERVER_ERROR)
                        }
                        controlErrorLayoutVisibility(true)
                        val slideInAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_up)
                        slideInAnimation.duration = 1000
                        startAnimation(slideInAnimation)
                    }
                }
            }

        }
    }

    /**
     * GONE rather than INVISIBLE, so the panel takes no layout space while hidden.
     */
    private fun controlErrorLayoutVisibility(isVisible: Boolean) {
        if (isVisible) {
            llErrorLayout?.visibility = View.VISIBLE
        } else {
            llErrorLayout?.visibility = View.GONE
        }
    }

    /**
     * The loader is shown only while a request is in ApiLoading and is hidden on both success and
     * error.
     */
    private fun controlLoaderAnimationVisibility(isVisible: Boolean) {
        if (isVisible) {
            loader?.visibility = View.VISIBLE
        } else {
            loader?.visibility = View.GONE
        }
    }

    /**
     * Public, so callers outside the fragment can also hide the heading. Calls before initViews
     * have no effect.
     */
    fun controlVisibilityOvationLeadsHeading(isVisible: Boolean) {
        if (isVisible) {
            tvOvationLeads?.visibility = View.VISIBLE
        } else {
            tvOvationLeads?.visibility = View.GONE
        }
    }

    /**
     * Hiding the list does not clear its adapter, so showing it again brings back the previous
     * items.
     */
    fun controlOvationLeadsRecyclerViewVisibility(isVisible: Boolean) {
        if (isVisible) {
            rvOvationLeads?.visibility = View.VISIBLE
        } else {
            rvOvationLeads?.visibility = View.GONE
        }
    }

}
