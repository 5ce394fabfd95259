/*
 * Binds one row of the user's ad list, adding stats, a selection marker and a publish area to
 * MyAdsViewHolderBase. The constructor looks up every view once and wires the publish button. That
 * button turns the row's adapter position into a section and an offset, then either publishes the
 * ad or offers to buy quota. The more-actions menu and the long press resolve the same pair of
 * positions and pass them on to the click listener or the long-click callback. setSelection
 * switches the row to its selection look while the adapter is in selection mode.
 */
package com.talrinia.pm.extended.ui.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.talrinia.common.model.ui.AdInfo
import com.talrinia.pm.R
import com.talrinia.pm.interfaces.MyAdPropertyListItemClick
import com.talrinia.pm.interfaces.OnMyAdsClick
import com.talrinia.pm.ui.adapters.AdManagementBaseAdapter
import com.talrinia.pm.ui.adapters.MyAdsViewHolderBase
import com.talrinia.pm.ui.dialog.AdActionsBottomSheet
import com.talrinia.pm.viewmodel.AdManagementViewModelBase
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * onItemLongClickListener receives the section index and the offset within it, both computed when
 * the press happens.
 */
open class MyAdsViewHolderRevision2(
    override val viewModel: AdManagementViewModelBase?,
    itemView: View,
    val onPropertyListItemClick: MyAdPropertyListItemClick?,
    adManagementAdapter: AdManagementBaseAdapter,
    private val onItemLongClickListener: (sectionListPosition: Int, position: Int) -> Unit
) : MyAdsViewHolderBase(viewModel, itemView, onPropertyListItemClick, adManagementAdapter) {

    /**
     * Each view field stays null when the layout lacks the matching id, so every use in this class
     * goes through a safe call.
     */
    var viewStats: LinearLayout? = null
    var tvAdLeads: TextView? = null
    var tvAdViews: TextView? = null
    var ivSelected: AppCompatImageView? = null
    var publishView : View? = null
    var shimmerPublishView : ShimmerFrameLayout? = null
    var tvQuotaValue : AppCompatTextView? = null
    var publishButtonView: LinearLayout? = null
    var tvAction: AppCompatTextView? = null

    init {
        viewStats = itemView.findViewById(R.id.view_stats)
        tvAdLeads = itemView.findViewById(R.id.tvStatsLeads)
        tvAdViews = itemView.findViewById(R.id.tvStatsView)
        ivSelected = itemView.findViewById(R.id.iv_selected_state)
        publishView = itemView.findViewById(R.id.cl_ad_subscription)
        shimmerPublishView = itemView.findViewById(R.id.sl_publish)
        // These are searched inside publishView, and tvAction inside publishButtonView, so a
        // missing parent leaves its children null too.
        tvQuotaValue = publishView?.findViewById(R.id.tv_available_quota_value)
        publishButtonView = publishView?.findViewById(R.id.ll_action_view)
        tvAction = publishButtonView?.findViewById(R.id.tv_action)

        publishButtonView?.setOnClickListener {
            // getAdapterPosition()- default RecyclerView.ViewHolder method
            val sectionListPosition = adManagementAdapter.getSectionPosition(adapterPosition)
            val position = adManagementAdapter.getSectionOffset(sectionListPosition, adapterPosition)

            // only act on a valid position within the section
            if (position >= 0) {
                // A null view model or quota counts as 0, and the elvis binds before the
                // comparison. A quota of 0.5 goes to onBuyNowCLick, while 1.0 or more publishes
                // the ad at that section and offset.
                if (viewModel?.availableQuota?:0f >=1f){
                    myAdPropertyListItemClick?.onPropertyPublishClick(sectionListPosition, position)
                }else{
                    myAdPropertyListItemClick?.onBuyNowCLick()
                }
            }
        }
    }


    /**
     * The sectionPosition and position arguments are shadowed and ignored. Both values are
     * recomputed from the holder's current place, and the sheet opens only when both are
     * non-negative and a view model exists.
     */
    override fun onMoreActionButtonClicked(view: View?, sectionPosition: Int, position: Int) {
        val sectionListPosition = getSectionPosition()
        val position = getSectionOffset(sectionListPosition)
        if (sectionListPosition < 0 || position < 0) return
        // Every callback below reads this captured value and ignores its AdInfo argument, so each
        // action targets the row the sheet was opened from.
        val positionSnapshot =
            position  // Snapshot of position
        viewModel?.let {
            val bottomSheetFragment =
                AdActionsBottomSheet(itemView.context, propertyInfo, it, object: OnMyAdsClick {
                    override fun onDelete(propertyInfo: AdInfo?) {
                        onPropertyListItemClick?.onPropertyDeleteClick(
                            sectionListPosition,
                            positionSnapshot
                        )
                    }

                    override fun onEdit(propertyInfo: AdInfo?) {
                        onPropertyListItemClick?.onPropertyEditClick(
                            sectionListPosition,
                            positionSnapshot
                        )
                    }

                    override fun onUpload(propertyInfo: AdInfo?) {
                        onPropertyListItemClick?.onPropertyUploadClick(
                            sectionListPosition,
                            positionSnapshot
                        )
                    }

                    override fun onHide(propertyInfo: AdInfo?) {
                        onPropertyListItemClick?.onPropertyShowHideClick(
                            sectionListPosition,
                            positionSnapshot
                        )
                    }

                    override fun onShare(propertyInfo: AdInfo?) {
                        onPropertyListItemClick?.onPropertyShareClick(
                            sectionListPosition,
                            positionSnapshot
                        )
                    }

                    // Opening the ad passes the row view and the thumbnail view along with the
                    // positions.
                    override fun onClick(propertyInfo: AdInfo?) {
                        onPropertyListItemClick?.onPropertyClick(
                            sectionListPosition,
                            positionSnapshot,
                            itemView,
                            thumbIv
                        )
                    }
                })
            bottomSheetFragment.show()
        }
    }

    /**
     * Open so subclasses can change what selection mode does to the edit button; here it only
     * stops the button taking clicks and focus.
     */
    open fun setBtnEdit(){
        btnEdit?.isClickable = false
        btnEdit?.isFocusable = false

    }


    override fun setSelection()
    {
        // The listener is replaced on every call and returns true, so the long press is consumed
        // and no click follows it.
        itemView.setOnLongClickListener { _ ->
            val sectionListPosition = getSectionPosition()
            val position = getSectionOffset(sectionListPosition)
            // The positions are not range-checked before the callback receives them.
            onItemLongClickListener(sectionListPosition, position)
            true
        }

        // Outside selection mode, this method only sets the long-press listener.
        if (adManagementAdapter.isSelection())
        {
            if (propertyInfo.isSelected)
            {
                ivSelected?.setImageDrawable(
                    itemView.context?.let { ContextCompat.getDrawable(it, R.drawable.ic_radio_selected) }
                )
            }
            else
            {
                ivSelected?.setImageDrawable(
                    itemView.context?.let { ContextCompat.getDrawable(it, R.drawable.ic_radio_unselected) }
                )
            }

            // While items are being picked, the dots menu is hidden and the radio marker shown in
            // its place.
            dotsMenu?.visibility = View.GONE
            ivSelected?.visibility = View.VISIBLE
            setBtnEdit()

        }
    }


}
