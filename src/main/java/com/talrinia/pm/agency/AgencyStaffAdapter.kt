/*
 * Renders one RecyclerView list of an agency header, a credits summary, a section header and the
 * staff rows, each section driven by its own ViewState held in a mutable property. getItemCount
 * and getItemViewType read those states to pick a layout for the fixed positions 0 to 2 and for
 * staff rows from position 3 on. onCreateViewHolder maps each view type to a holder, and
 * onBindViewHolder casts the matching state back to its data. A state must be reassigned before
 * the list is refreshed, since binding assumes a data holder exists only while its state is
 * Success.
 */
package com.talrinia.pm.agency

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.pm.agency.enums.AgencyStaffAdapterEnums
import com.talrinia.pm.agency.viewholders.AgencyHeaderViewHolder
import com.talrinia.pm.agency.viewholders.EmptyAgencyStaffViewHolder
import com.talrinia.pm.agency.viewholders.HeaderViewHolder
import com.talrinia.pm.agency.viewholders.StaffAgencyDataViewHolder
import com.talrinia.pm.dashboard.adapter.view_holders.CreditStatsViewHolder
import com.talrinia.pm.dashboard.models.CreditStatsModel

/**
 * The three ViewState vars are read on every count, type and bind call, so a new state shows only
 * after the caller notifies the adapter; agencyUsers is handed to the agency header when it binds.
 */
class AgencyStaffAdapter(
  val onAssignCreditsClick: () -> Unit,
  val loginUser: UserDataInfo,
  val preferenceHandler: PreferenceHandler,
  var agencyHeaderState: ViewState,
  var creditsInfoState: ViewState,
  var staffListState: ViewState,
  val onViewPackages: () -> Unit,
  var agencyUsers: Int = 0,
  val agencyStaffCallBackListener: StaffAgencyDataViewHolder.StaffAgencyCallBackListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Each section has three types in the order data, loading, error, and VIEW_TYPE_HEADER is the
   * section header above the staff rows.
   */
  companion object {
    // Header states
    const val VIEW_TYPE_AGENCY_HEADER_DATA = 0
    const val VIEW_TYPE_AGENCY_HEADER_LOADING = 1
    const val VIEW_TYPE_AGENCY_HEADER_ERROR = 2

    // Credits states
    const val VIEW_TYPE_CREDITS_INFO_DATA = 3
    const val VIEW_TYPE_CREDITS_INFO_LOADING = 4
    const val VIEW_TYPE_CREDITS_INFO_ERROR = 5

    // Staff states
    const val VIEW_TYPE_STAFF_DATA = 6
    const val VIEW_TYPE_STAFF_LOADING = 7
    const val VIEW_TYPE_STAFF_ERROR = 8

    const val VIEW_TYPE_HEADER = 9
  }

  /**
   * Inflates the enum's layout with the parent supplying layout params but without attaching it,
   * because RecyclerView attaches holder views itself.
   */
  private fun ViewGroup.getInflatedView(statsDetailViewType :AgencyStaffAdapterEnums): View {
    return LayoutInflater.from(this.context).inflate(statsDetailViewType.resLayout, this, false)
  }

  /**
   * Loading and error types share EmptyAgencyStaffViewHolder, and the error types pass showShimmer
   * = false so that only the loading variants shimmer.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      VIEW_TYPE_AGENCY_HEADER_DATA -> {
        val view = parent.getInflatedView(AgencyStaffAdapterEnums.HEADER_VIEW)
        AgencyHeaderViewHolder(view)
      }
      VIEW_TYPE_AGENCY_HEADER_LOADING -> {
        val view = parent.getInflatedView(AgencyStaffAdapterEnums.HEADER_LOADING)
        EmptyAgencyStaffViewHolder(view)
      }
      VIEW_TYPE_AGENCY_HEADER_ERROR -> {
        val view = parent.getInflatedView(AgencyStaffAdapterEnums.HEADER_ERROR)
        EmptyAgencyStaffViewHolder(view, showShimmer = false)
      }
      VIEW_TYPE_CREDITS_INFO_DATA -> {
        val view = parent.getInflatedView(AgencyStaffAdapterEnums.CREDIT_STATS_VIEW)
        CreditStatsViewHolder(view,
          preferenceHandler, null, onViewPackages, loginUser.isPackageUser(), true)
      }
      VIEW_TYPE_CREDITS_INFO_LOADING -> {
        val view = parent.getInflatedView(AgencyStaffAdapterEnums.CREDIT_STATS_LOADING)
        EmptyAgencyStaffViewHolder(view)
      }
      VIEW_TYPE_CREDITS_INFO_ERROR -> {
        val view = parent.getInflatedView(AgencyStaffAdapterEnums.CREDIT_STATS_ERROR)
        EmptyAgencyStaffViewHolder(view, showShimmer = false)
      }
      VIEW_TYPE_STAFF_DATA -> {
        val view = parent.getInflatedView(AgencyStaffAdapterEnums.STAFF_DATA_VIEW)
        // The language here is read once when the holder is created, while binding passes
        // preferenceHandler.language separately.
        StaffAgencyDataViewHolder(view, Configuration.getLanguageEnum(preferenceHandler),agencyStaffCallBackListener)
      }
      VIEW_TYPE_STAFF_LOADING -> {
        val view = parent.getInflatedView(AgencyStaffAdapterEnums.STAFF_DATA_LOADING)
        EmptyAgencyStaffViewHolder(view)
      }
      VIEW_TYPE_STAFF_ERROR -> {
        val view = parent.getInflatedView(AgencyStaffAdapterEnums.STAFF_DATA_ERROR)
        EmptyAgencyStaffViewHolder(view, showShimmer = false)
      }
      VIEW_TYPE_HEADER -> {
        val view = parent.getInflatedView(AgencyStaffAdapterEnums.HEADER_SECTION)
        HeaderViewHolder(view)
      }
      else -> throw IllegalArgumentException("Invalid view type")
    }
  }

  override fun getItemCount(): Int {
    var count = 3 // Base 3 items: AgencyHeader, CreditsInfo, Header
    
    // Add staff list items
    val staffList = staffListState
    // Only Success adds rows: with 5 staff loaded the count is 3 + 5 = 8, while Loading or Error
    // keep it at 3, so the staff loading or error layout appears once, at position 2.
    if (staffList is ViewState.Success) {
      // The data is cast to List, so a Success holding any other type throws ClassCastException
      // here.
      val successData = (staffList as ViewState.Success).data as List<*>
      count += successData.size
    }
    
    return count
  }

  override fun getItemViewType(position: Int): Int {
    return when (position) {
      0 -> {
        // Position 0 follows agencyHeaderState alone, whatever the credits and staff states are.
        when (agencyHeaderState) {
          is ViewState.Success -> VIEW_TYPE_AGENCY_HEADER_DATA
          is ViewState.Error -> VIEW_TYPE_AGENCY_HEADER_ERROR
          is ViewState.Loading -> VIEW_TYPE_AGENCY_HEADER_LOADING
        }
      }
      1 -> {
        when (creditsInfoState) {
          is ViewState.Success -> VIEW_TYPE_CREDITS_INFO_DATA
          is ViewState.Error -> VIEW_TYPE_CREDITS_INFO_ERROR
          is ViewState.Loading -> VIEW_TYPE_CREDITS_INFO_LOADING
        }
      }
      // Position 2 shows the section header only on Success; loading and error show the staff
      // loading and error layouts here.
      2 -> {
        when (staffListState) {
          is ViewState.Success -> VIEW_TYPE_HEADER
          is ViewState.Error -> VIEW_TYPE_STAFF_ERROR
          is ViewState.Loading -> VIEW_TYPE_STAFF_LOADING
        }
      }
      else -> {
        // For staff items (position 3+)
        when (staffListState) {
          is ViewState.Success -> VIEW_TYPE_STAFF_DATA
          is ViewState.Error -> VIEW_TYPE_STAFF_ERROR
          is ViewState.Loading -> VIEW_TYPE_STAFF_LOADING
        }
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is AgencyHeaderViewHolder -> {
        // This cast holds because AgencyHeaderViewHolder is created only for
        // VIEW_TYPE_AGENCY_HEADER_DATA, which getItemViewType returns only on Success; binding
        // after the state changed without a refresh would throw.
        val agencyData = (agencyHeaderState as ViewState.Success).data as AgencyInfoDetailsModel
        // Language is re-read on every bind, so a preference change reaches the header the next
        // time it binds.
        val language = Configuration.getLanguageEnum(preferenceHandler)
        holder.bind(agencyData, language, agencyUsers)
      }
      is CreditStatsViewHolder -> {
        // Like the header cast, this relies on CreditStatsViewHolder being created only for the
        // Success credits type.
        val creditsData = (creditsInfoState as ViewState.Success).data as CreditStatsModel
        holder.bind(creditsData)
      }
      is EmptyAgencyStaffViewHolder -> {
        // Loading and error rows carry no data, so they bind without arguments.
        holder.bind()
      }
      is HeaderViewHolder -> {
        // The section header's assign-credits action is forwarded straight to the adapter's
        // callback.
        holder.bind(
          onAssignCreditsClicked = onAssignCreditsClick
        )
      }
      is StaffAgencyDataViewHolder -> {
        // Staff list adjusted by 3 for header items (Header, Credits, Staff header)
        val staffList = (staffListState as ViewState.Success).data as List<AgencyStaffUsers.AgencyStaffUser?>
        // Position 3 maps to index 0, so a list of 5 fills positions 3 to 7, and position 7 reads
        // index 4.
        val staffUser = staffList[position - 3]
        // Null entries still take a row but stay unbound; the row is hidden so a recycled holder's
        // previous content is neither shown nor clickable.
        holder.itemView.visibility = if (staffUser == null) View.INVISIBLE else View.VISIBLE
        staffUser?.let {
          // The language passed here is read at bind time, unlike the one the holder received at
          // creation.
          holder.bind(it, preferenceHandler.language)
        }
      }
    }
  }

}
