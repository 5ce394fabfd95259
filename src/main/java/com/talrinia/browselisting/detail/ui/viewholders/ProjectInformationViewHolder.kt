/*
 * Shows a project-information card as a vertical list of label and value rows, rendered by
 * PropertyDetailBuildingAdapter. bind turns a ProjectInformationModel into row models in a fixed
 * order: project name, developer, status, completion, inspection date, then handover quarter. Each
 * value is converted first: the status becomes a localised label, the fraction becomes a
 * percentage, and each date becomes a month-year or a quarter string. Date rows whose raw text
 * contains "1970" are never added, and any row whose value ends up empty is dropped before the
 * adapter receives the list.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum
import com.talrinia.browselisting.detail.model.ProjectInformationModel
import com.talrinia.browselisting.detail.model.PropertyBuildingDetailsData
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailBuildingAdapter
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.SafeClickListener
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt

class ProjectInformationViewHolder(
    itemView: View,
    listener: ValidatedClickListener,
) : PropertyDetailViewHolderBase(itemView) {

    companion object {

        /**
         * Input pattern for the raw inspection date string.
         */
        private const val YYYY_MM_DD = "yyyy-MM-dd"

        /**
         * Output pattern: full month name, a comma, then the four-digit year, written in the
         * locale built from the bind language.
         */
        private const val MMMM_YYYY = "MMMM, yyyy"
    }

    /**
     * Starts with no rows; each bind replaces the adapter's whole content.
     */
    private val fieldsAdapter = PropertyDetailBuildingAdapter(
        emptyList()
    )
    private val validatedIcon: ImageView = itemView.findViewById(R.id.iv_validated)
    private val rvFields: RecyclerView = itemView.findViewById(R.id.rv_project_info_fields)

    /**
     * Runs once per holder. The layout manager and adapter are set up only here, and the
     * validated-icon tap always reports PROJECT_INFORMATION to the listener.
     */
    init {
        rvFields.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        rvFields.adapter = fieldsAdapter
        validatedIcon.setOnClickListener(SafeClickListener{listener.onValidatedCheckedIconClick(PropertyDetailViewEnum.PROJECT_INFORMATION)})
    }

    /**
     * Treats the input as a fraction, so "0.42" becomes 42 and then "42%". Text that is not a
     * number yields "", and that row is filtered out.
     */
    private fun getCompletionPercentageStr(projectCompletion: String): String =
        projectCompletion.toDoubleOrNull()?.let {
            "${(it * 100).roundToInt()}%"
        } ?: ""

    private fun getFormattedDate(dateStr: String, language: String): String =
        DateUtils.dateToDateStr(
            DateUtils.convertStringTODate(dateStr, YYYY_MM_DD),
            MMMM_YYYY,
            Locale(language)
        )

    /**
     * Matching ignores case, so "On Hold" maps to the on-hold label. Any other status gives "",
     * which removes the status row.
     */
    private fun getProjectStatusStr(projectStatus: String) = itemView.context.run {
        when (projectStatus.lowercase(Locale.ROOT)) {
            "active" -> getString(R.string.lbl_status_active)
            "completed" -> getString(R.string.lbl_status_completed)
            "on hold" -> getString(R.string.lbl_status_on_hold)
            "pending" -> getString(R.string.lbl_status_pending)
            "cancelled" -> getString(R.string.lbl_status_cancelled)
            else -> ""
        }
    }

    /**
     * The name and developer rows are marked not translatable; the other rows use the default
     * flag.
     */
    private fun getUiModelList(data: ProjectInformationModel, language: String) = arrayListOf(
        PropertyBuildingDetailsData(
            fieldNameRes = R.string.lbl_project_name,
            value = data.projectName,
            isTranslatable = false
        ), PropertyBuildingDetailsData(
            fieldNameRes = R.string.lbl_dev_name,
            value = data.developerName,
            isTranslatable = false
        ), PropertyBuildingDetailsData(
            fieldNameRes = R.string.lbl_project_status,
            value = getProjectStatusStr(data.projectStatus)
        ), PropertyBuildingDetailsData(
            fieldNameRes = R.string.lbl_completion,
            value = getCompletionPercentageStr(data.completionPercentage)
        ),
    ).apply {
        // The check is a plain substring test, so any raw string containing "1970" anywhere skips
        // the inspection row.
        if (!data.lastInspectionDate.contains("1970")) {
            add(
                PropertyBuildingDetailsData(
                    fieldNameRes = R.string.lbl_inspection_date,
                    value = getFormattedDate(data.lastInspectionDate, language)
                )
            )
        }
        // The handover date is parsed with SimpleDateFormat in the bind language. Unparseable text
        // makes parse throw a ParseException, which is not caught here. The parsed millis are
        // turned into a quarter and year pair, and both parts are formatted into
        // str_quarter_with_year.
        if (!data.handOverDate.contains("1970")) {
            PropertyBuildingDetailsData(
                fieldNameRes = R.string.lbl_handover,
                value = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale(language)
                ).parse(data.handOverDate)!!.let {
                    DateUtils.getQuarterWithYearFromMillis(it.time).let {
                        itemView.context.getString(R.string.str_quarter_with_year,it.first.toString(),it.second.toString())
                    }
                }
            ).run { add(this) }
        }
    }.filterNot {
        // Drops rows whose converted value is empty, such as an unknown status or a non-numeric
        // completion. A null value would throw at the non-null assertion.
        it.value!!.isEmpty()
    }


    /**
     * Rebuilds the full row list on each call, so a recycled holder shows only the new project's
     * rows.
     */
    fun bind(data: ProjectInformationModel, language: String) {
        fieldsAdapter.updateData(getUiModelList(data, language))
    }
}
