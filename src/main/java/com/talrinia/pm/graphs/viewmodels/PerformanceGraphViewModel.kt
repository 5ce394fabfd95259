/*
 * Fetches per-date performance stats through DashboardRepository and pads them so every requested
 * date has a model. On success it turns them into three bar series of running totals, one bar per
 * date picked by DateTimeUtil.selectSevenDatesForEntireRange. getGraphsData launches the fetch,
 * posts the padded list to graphLiveData and calls setupBarData. updateLeadsStats later rebuilds
 * only leadValues from graphLiveData's current value, keeping just the lead channels whose
 * checkboxes are checked, so it needs a fetched list to draw any bars. getPerformanceStats
 * separately posts its repository Resource to graphStatsLiveData.
 */
package com.talrinia.pm.graphs.viewmodels

import android.app.Application
import android.widget.CheckBox
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.legion.DurationOptionEnum
import com.talrinia.common.model.legion.PerformanceGraphModel
import com.talrinia.common.util.Event
import com.talrinia.pm.R
import com.talrinia.pm.dashboard.repositories.DashboardRepository
import com.talrinia.pm.mylistings.utils.DateTimeUtil
import kotlinx.coroutines.launch
import com.github.mikephil.charting.data.BarEntry
import kotlin.math.abs

class PerformanceGraphViewModel(application: Application, private val dashboardRepository: DashboardRepository) :
    BaseViewModel(application) {

    /**
     * Labels are in the same order as the indices findDurationOption maps (0 is 7 days, 3 is 90
     * days), so a position in this list can be passed straight to it.
     */
    val durationList: ArrayList<String> = arrayListOf(
        application.getString(DurationOptionEnum.DURATION_OPTION_7_DAYS.titleResId),
        application.getString(DurationOptionEnum.DURATION_OPTION_30_DAYS.titleResId),
        application.getString(DurationOptionEnum.DURATION_OPTION_60_DAYS.titleResId),
        application.getString(DurationOptionEnum.DURATION_OPTION_90_DAYS.titleResId)
    )

    /**
     * Holds the padded list from the last successful fetch, or an empty list after a failed one;
     * updateLeadsStats reads its value.
     */
    val graphLiveData = MutableLiveData<ArrayList<PerformanceGraphModel>?>()

    val graphStatsLiveData = MutableLiveData<Resource<*>?>()

    /**
     * Each bar's x is a 1-based slot per selected date; clicksValues receives sumViewCount totals
     * and viewsValues receives sumSearchCount totals.
     */
    val clicksValues = ArrayList<BarEntry>()
    val viewsValues = ArrayList<BarEntry>()
    val leadValues = ArrayList<BarEntry>()
    var valueIndex1 = abs(Math.random() * 20).toFloat()
    var valueIndex2 = abs(Math.random() * 20).toFloat()
    var valueIndex3 = abs(Math.random() * 20).toFloat()
    var valueIndex4 = abs(Math.random() * 20).toFloat()
    /**
     * For leads this tracks the largest single channel total, not the stacked bar height.
     */
    var clicksMaxValue: Int = 0
    var viewsMaxValue: Int = 0
    var leadsMaxValue: Int = 0

    /**
     * Starts at 0, which findDurationOption maps to the 7-day option.
     */
    var currentSelectedDurationIndex = 0
    /**
     * Set by updateLeadsStats to the number of checked lead checkboxes.
     */
    var currentLeadsStackCount: Int = 0

    /**
     * Returns one model per dateList entry in dateList order, never null. The first model whose
     * date string equals the entry is used; otherwise a placeholder from
     * PerformanceGraphModel.getModel is dated with it. Example: dateList [d1, d2, d3] with only d2
     * fetched gives [placeholder d1, fetched d2, placeholder d3]. A null list yields all
     * placeholders.
     */
    private fun getListPopulated(
        list: ArrayList<PerformanceGraphModel>?,
        dateList: List<String>
    ): ArrayList<PerformanceGraphModel>? {
        val listPerformanceGraphs = ArrayList<PerformanceGraphModel>()
        for (i in dateList) {
            var modelSelected: PerformanceGraphModel? = null
            if (null != list) {
                for (model in list) {
                    // A model with a null date never matches, so its date gets a placeholder
                    // instead.
                    if (model.date?.equals(i) == true) {
                        modelSelected = model
                        break
                    }
                }
            }
            if (modelSelected != null) {
                listPerformanceGraphs.add(modelSelected)
            } else {
                val model = PerformanceGraphModel.getModel(i)
                model.date = i
                listPerformanceGraphs.add(model)
            }
        }
        return listPerformanceGraphs
    }

    /**
     * Any index outside 0..3 falls back to the 7-day option, e.g. 5 gives 7 days.
     */
    fun findDurationOption(index: Int): DurationOptionEnum {
        var durationOptionEnum = DurationOptionEnum.DURATION_OPTION_7_DAYS
        when (index) {
            0 -> {
                durationOptionEnum = DurationOptionEnum.DURATION_OPTION_7_DAYS
            }
            1 -> {
                durationOptionEnum = DurationOptionEnum.DURATION_OPTION_30_DAYS
            }
            2 -> {
                durationOptionEnum = DurationOptionEnum.DURATION_OPTION_60_DAYS
            }
            3 -> {
                durationOptionEnum = DurationOptionEnum.DURATION_OPTION_90_DAYS
            }
        }
        return durationOptionEnum
    }

    /**
     * Returns graphLiveData at once; its value is set only when the launched coroutine finishes.
     */
    fun getGraphsData(dateList: List<String>): MutableLiveData<ArrayList<PerformanceGraphModel>?> {
        viewModelScope.launch {
            val resource = dashboardRepository.getViewsGraphStats(dateList)
            val resourceLiveData = Event(resource).contentIfNotHandled
            // On failure the bar series are left as the previous setupBarData call built them;
            // only graphLiveData is emptied.
            if (null != resourceLiveData && resourceLiveData?.status == Status.SUCCESS) {
                val list =
                    getListPopulated(
                        resourceLiveData?.data as ArrayList<PerformanceGraphModel>?,
                        dateList
                    )
                if (list != null) {
                    setupBarData(dateList, list)
                }
                graphLiveData.value = list
            } else {
                graphLiveData.value = ArrayList()
            }
        }
        return graphLiveData
    }

    fun getPerformanceStats(startDate: String, endDate: String) {
        viewModelScope.launch {
            val resource = dashboardRepository.getPerformanceStatsAndTrends(startDate, endDate)
            // The resource is posted whatever its status, so observers handle errors themselves.
            graphStatsLiveData.value = resource
        }
    }

    /**
     * Replaces clicksValues, viewsValues and leadValues with one point per matched date, so
     * calling this again rebuilds the series. clicksMaxValue, viewsMaxValue and leadsMaxValue are
     * reset here.
     */
    fun setupBarData(dateListRequested: List<String>, graphData: ArrayList<PerformanceGraphModel>) {
        // Example: entries d1..d4 with sumViewCount 1, 2, 3, 4 and selected dates [d2, d4] give
        // clicksValues bars (1, 3) and (2, 7). If a selected date matches no entry, no bar is
        // added for its slot and the running totals are not reset.
        val datesList = DateTimeUtil.selectSevenDatesForEntireRange(dateListRequested)
        clicksValues.clear()
        viewsValues.clear()
        leadValues.clear()
        clicksMaxValue = 0
        viewsMaxValue = 0
        leadsMaxValue = 0
        var itemViewCount = 0
        var itemSearchCount = 0
        var itemLead1 = 0f
        var itemLead2 = 0f
        var itemLead3 = 0f
        var itemLead4 = 0f
        var currentIndex = 1
        var indexIterationCount = 0
        // Sums the entries up to the one matching each selected date; a bar is added only on a match
        for (date in datesList) {
            for (i in indexIterationCount until graphData.size) {
                val performanceGraphModel = graphData[i]
                //Search Views
                itemSearchCount += performanceGraphModel.sumSearchCount
                //Listing Views
                itemViewCount += performanceGraphModel.sumViewCount
                //Leads
                itemLead1 += performanceGraphModel.sumWhatsappLeadCount + (performanceGraphModel.sumWhatsappViewCount)
                itemLead2 += performanceGraphModel.sumPhoneLead + (performanceGraphModel.sumPhoneViewCount)
                itemLead3 += performanceGraphModel.sumSmsLeadCount + (performanceGraphModel.sumSmsViewCount)
                itemLead4 += performanceGraphModel.sumEmailLeadCount + (performanceGraphModel.sumEmailViewCount)
                if (date == performanceGraphModel.date) {
                    // The lead bar's height is the sum of all four channels.
                    val itemLeadList = arrayListOf(itemLead1, itemLead2, itemLead3, itemLead4)
                    clicksValues.add(
                        BarEntry(
                            currentIndex.toFloat(),
                            itemViewCount.toFloat()
                        )
                    )
                    viewsValues.add(
                        BarEntry(
                            currentIndex.toFloat(),
                            itemSearchCount.toFloat()
                        )
                    )
                    leadValues.add(
                        BarEntry(
                            currentIndex.toFloat(),
                            itemLeadList.sum()
                        )
                    )
                    if (clicksMaxValue < itemViewCount) clicksMaxValue = itemViewCount
                    if (viewsMaxValue < itemSearchCount) viewsMaxValue = itemSearchCount
                    for (value in itemLeadList) {
                        // abs and toInt truncate the float, so a channel total of 12.7 records 12.
                        if (leadsMaxValue < value) leadsMaxValue = abs(value).toInt()
                    }
                    // The next selected date resumes scanning just after this match, so each
                    // matched entry feeds only one bar.
                    indexIterationCount = i + 1
                    itemViewCount = 0
                    itemSearchCount = 0
                    itemLead1 = 0f
                    itemLead2 = 0f
                    itemLead3 = 0f
                    itemLead4 = 0f
                    break
                }
            }
            // The slot advances for every selected date, matched or not, so an unmatched date
            // leaves a gap on the x axis.
            currentIndex++
        }
    }

    /**
     * Every id in checkBoxIds must resolve to a CheckBox inside parent, or reading isChecked
     * fails.
     */
    fun updateLeadsStats(
        parent: LinearLayoutCompat,
        checkBoxIds: List<Int>,
        dateListRequested: List<String>
    ) {
        val datesList = DateTimeUtil.selectSevenDatesForEntireRange(dateListRequested)
        var itemLead1 = 0f
        var itemLead2 = 0f
        var itemLead3 = 0f
        var itemLead4 = 0f
        var indexIterationCount = 0
        var leadStackCount = 0
        var isForWhatsapp = false
        var isForCalls = false
        var isForSms = false
        var isForEmail = false
        // A checked id other than the four known ones still raises leadStackCount but adds no
        // channel.
        for (id: Int in checkBoxIds) {
            if (parent.findViewById<CheckBox>(id).isChecked) {
                if (id == R.id.cb_whtsapp) isForWhatsapp = true
                if (id == R.id.cb_calls) isForCalls = true
                if (id == R.id.cb_sms) isForSms = true
                if (id == R.id.cb_email) isForEmail = true
                leadStackCount++
            }
        }
        currentLeadsStackCount = leadStackCount
        // With no channel checked, each bar is 0 and leadsMaxValue stays 0.
        leadsMaxValue = 0
        // The series is cleared here, as in setupBarData, so toggling channels replaces the
        // bars instead of adding more.
        leadValues.clear()
        var currentIndex1 = 1
        // Before any fetch has set graphLiveData, leadValues is left empty.
        if (null != graphLiveData.value) {
            for (date in datesList) {
                // Uses the same bucketing as setupBarData, but the totals come from graphLiveData
                // instead of a passed list.
                for (i in indexIterationCount until graphLiveData.value!!.size) {
                    val performanceGraphModel = graphLiveData.value!![i]
                    //Leads
                    itemLead1 += performanceGraphModel.sumWhatsappLeadCount + performanceGraphModel.sumWhatsappViewCount
                    itemLead2 += performanceGraphModel.sumPhoneLead + performanceGraphModel.sumPhoneViewCount
                    itemLead3 += performanceGraphModel.sumSmsLeadCount + performanceGraphModel.sumSmsViewCount
                    itemLead4 += performanceGraphModel.sumEmailLeadCount + performanceGraphModel.sumEmailViewCount
                    if (date == performanceGraphModel.date) {
                        // Only the checked channels go into the bar and into leadsMaxValue.
                        val temporaryList = ArrayList<Float>()
                        if (isForWhatsapp) temporaryList.add(itemLead1)
                        if (isForCalls) temporaryList.add(itemLead2)
                        if (isForSms) temporaryList.add(itemLead3)
                        if (isForEmail) temporaryList.add(itemLead4)
                        leadValues.add(BarEntry(currentIndex1.toFloat(), temporaryList.sum()))
                        for (value in temporaryList) {
                            if (leadsMaxValue < value) leadsMaxValue = abs(value).toInt()
                        }
                        indexIterationCount = i + 1
                        itemLead1 = 0f
                        itemLead2 = 0f
                        itemLead3 = 0f
                        itemLead4 = 0f
                        break
                    }
                }
                currentIndex1++
            }
        }
    }
}
