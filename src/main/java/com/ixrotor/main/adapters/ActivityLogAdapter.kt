/*
 * Shows a mixed activity log list of property fat cards, recent-search entries and date rows in a
 * RecyclerView. Each ActivityLogItem's type value serves as the view type: onCreateViewHolder
 * inflates the matching layout for it. onBindViewHolder then casts the item's data to the model
 * that holder needs, either PropertyInfo or ActivityLogSearchQueryModel, or for a date row reads
 * the item's date. The list is held by reference. It is changed in place by removeItem and
 * updateDataAtPosition, or replaced by updateDataSet, each followed by the matching notify call.
 * Subclasses can supply their own fat card holder through getFatCardViewHolder.
 */
package com.ixrotor.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ixrotor.main.adapters.adapterviewholder.RecentSearchViewHolder
import com.ixrotor.main.enums.ViewType
import com.ixrotor.main.models.ActivityLogItem
import com.ixrotor.main.viewmodels.ActivityLogViewModel
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.FatCardViewHolder
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.ActivityLogSearchQueryModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.PropertyTypeDrawableUtilsBase
import com.talrinia.login.R

open class ActivityLogAdapter(
    val currencyRepository: CurrencyRepository,
    val areaRepository: AreaRepository,
    val activityLogViewModel: ActivityLogViewModel,
    val context: Context,
    val stringResourceFormatter: BaseStringResourceFormatter,
    val onClickListener: MultiViewListingAdapter.OnClickListener,
    var activityLogList: MutableList<ActivityLogItem>,
    val languageEnum: LanguageEnum,
    open val propertyTypeDrawableUtils: PropertyTypeDrawableUtilsBase,
    private val maxWidthForRecentFilters: Int,
    private val leadButtonClickEventsListener: LeadsButtonViewMain.LeadButtonClickEventsListener,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A single RequestOptions built once in init and reused for every fat card bind.
     */
    private val imageOptions: RequestOptions

    init {
        imageOptions = RequestOptions()
            .placeholder(R.drawable.img_loading_pics)
            .error(R.drawable.img_loading_pics)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
    }

    /**
     * Called by onCreateViewHolder for the fat card view type; subclasses override it to return
     * their own FatCardViewHolder subtype.
     */
    open fun getFatCardViewHolder(v: View): FatCardViewHolder {
        return FatCardViewHolder(v)
    }

    override fun getItemCount(): Int {
        return activityLogList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The enum's value becomes the RecyclerView view type that onCreateViewHolder compares
        // against ViewType values.
        return activityLogList[position].type.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by holder class, not by view type, so each item's data must match the
        // model its holder casts to, or the cast throws ClassCastException.
        when (holder) {
            is FatCardViewHolder -> {
                val property = activityLogList[position].data as PropertyInfo
                imageOptions.placeholder(com.bayut.bayuteg.R.drawable.ic_placholder_no_image)
                imageOptions.error(com.bayut.bayuteg.R.drawable.ic_placholder_no_image)
                holder.bindData(
                    context, property, null, currencyRepository, areaRepository, null, imageOptions, null, onClickListener, true,stringResourceFormatter,leadButtonClickEventsListener)
            }
            is RecentSearchViewHolder -> {
                val activityLogSearchQueryModel =
                    activityLogList[position].data as ActivityLogSearchQueryModel
                holder.bindData(
                    activityLogSearchQueryModel,
                    languageEnum,
                    propertyTypeDrawableUtils,
                    currencyRepository,
                    areaRepository,
                    activityLogViewModel.propertyTypesUtils,
                    activityLogViewModel,
                    onClickListener,
                    maxWidthForRecentFilters

                )
            }
            else -> {
                // Every holder that is neither a fat card nor a recent search falls here and is
                // cast to DateViewHolder, because onCreateViewHolder creates one for every
                // remaining view type.
                val dateText = activityLogList[position].date
                (holder as DateViewHolder).bindData(dateText)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        // Any view type other than the fat card and recent-search values, including unknown ones,
        // gets the date layout and a DateViewHolder.
        if (viewType == ViewType.VIEW_TYPE_FAT_CARD.value) {
            val fatCardView =
                mInflater.inflate(com.bayut.bayuteg.R.layout.row_listings_fat_card_activity_log, parent, false)
            return getFatCardViewHolder(fatCardView)
        } else if (viewType == ViewType.VIEW_TYPE_RECENT_SEARCHES.value) {
            val recentSearchesView =
                mInflater.inflate(com.bayut.bayuteg.R.layout.row_activity_log_recent_searches, parent, false)
            return RecentSearchViewHolder(recentSearchesView)
        } else {
            val dateView = mInflater.inflate(com.bayut.bayuteg.R.layout.row_activity_log_date, parent, false)
            return DateViewHolder(dateView)
        }
    }

    fun getItem(position: Int): ActivityLogItem {
        return activityLogList[position]
    }

    /**
     * The position must lie in 0 until size or removeAt throws IndexOutOfBoundsException;
     * notifyItemRemoved lets RecyclerView update just that row.
     */
    fun removeItem(position: Int) {
        activityLogList.removeAt(position)
        notifyItemRemoved(position)
    }

    fun updateDataAtPosition(activityLogItem: ActivityLogItem?, position: Int) {
        // Ignores a null item or a position at or past the end; for example, with 3 items position
        // 3 changes nothing and sends no notification.
        if (position < activityLogList.size && activityLogList.isNotEmpty() && activityLogItem != null) {
            activityLogList[position] = activityLogItem
            notifyItemChanged(position)
        }
    }

    fun updateDataSet(activityLogList: MutableList<ActivityLogItem>) {
        // The caller's list is kept by reference, so later removeItem and updateDataAtPosition
        // calls change that same list; every row is redrawn because no diff is computed.
        this.activityLogList = activityLogList
        notifyDataSetChanged()
    }

    class DateViewHolder : RecyclerView.ViewHolder {

        /**
         * Looked up once in the constructor so bindData needs no view lookup.
         */
        var tvDate: TextView

        constructor(itemView: View) : super(itemView) {
            tvDate = itemView.findViewById(com.bayut.bayuteg.R.id.tv_date)
        }

        fun bindData(date: String?) {
            // A null date leaves whatever text the holder already had.
            date?.let {
                tvDate.text = date
            }
        }
    }
}
