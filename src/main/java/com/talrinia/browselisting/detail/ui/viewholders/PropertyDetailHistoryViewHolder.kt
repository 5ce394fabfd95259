/*
 * A RecyclerView view holder shows a property's price history under sale and rent tabs. It keeps
 * one PriceHistoryAdapter and swaps that adapter's data between the two lists. bind builds the
 * adapter from the sale list on first use and wires the tab, see-more and check-icon clicks. It
 * then calls shouldShowRentSaleHistory, which picks the starting tab from isBuy once per model
 * instance. transType holds the selected tab, and the see-more click reads it to choose which list
 * type to report.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.enums.TransactionTypeEnum
import com.talrinia.browselisting.detail.model.PropertyHistoryData
import com.talrinia.browselisting.detail.ui.adapter.PriceHistoryAdapter
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase
import com.talrinia.common.util.SafeClickListener

/**
 * isBuy decides which tab is selected first and whether the sale tab is shown at all. listener may
 * be null, and then clicks only change this holder's views.
 */
class PropertyDetailHistoryViewHolder(
    itemView: View,
    private val listener: PropertyHistoryClickListener?,
    private val isBuy: Boolean,
) : PropertyDetailViewHolderBase(itemView) {

    data class HistoryUiModel(
        var salePropertyHistoryList : List<PropertyHistoryData>?,
        var rentPropertyHistoryList : List<PropertyHistoryData>?
    ){
        /**
         * isChanged is declared in the body, so data class equals, hashCode and copy ignore it. It
         * starts true so the first bind of a model sets up the tabs, and shouldShowRentSaleHistory
         * then clears it.
         */
        var isChanged = true
    }

    /**
     * Both tabs share this one adapter. It is created lazily in bind or onRentButtonClick, and
     * later tab switches only replace its data through updateData.
     */
    private var rvPriceHistoryAdapter: PriceHistoryAdapter? = null
    private var rvPriceHistory : RecyclerView? = itemView.findViewById(R.id.rv_price_history)
    private var saleButton: RadioButton? = itemView.findViewById(R.id.rb_sale)
    private var rentButton: RadioButton? = itemView.findViewById(R.id.rb_rent)
    private var divider: View? = itemView.findViewById(R.id.divider)
    private var dividerHistory: View? = itemView.findViewById(R.id.divider_history)
    private var tv_transaction_type : TextView? = itemView.findViewById(R.id.tv_transaction_type)
    private var tv_price : TextView? = itemView.findViewById(R.id.tv_price)
    private var ivDldPriceHistory : ImageView? = itemView.findViewById(R.id.iv_dld_check)
    private var tv_no_transaction : TextView? = itemView.findViewById(R.id.tv_no_history)
    private var see_more: RelativeLayout? = itemView.findViewById(R.id.rl_see_more)
    /**
     * BUY stands for the sale tab here. onSaleButtonClick and onRentButtonClick keep it in step
     * with the checked radio button.
     */
    private var transType:TransactionTypeEnum = TransactionTypeEnum.BUY
    private var tabFont: Typeface? = ResourcesCompat.getFont(itemView.context,R.font.empg_regular)
    private var ivDLDCheck: AppCompatImageView? = itemView.findViewById(R.id.iv_dld_check)
    private var layoutManager: LinearLayoutManager? = null

    init {
        layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
    }

    fun bind(historyUiModel: HistoryUiModel) {
        // The adapter is created from the sale list only while no adapter exists. The !! size
        // check runs only after the null check has passed.
        if (rvPriceHistoryAdapter == null) {
            if (historyUiModel.salePropertyHistoryList != null && historyUiModel.salePropertyHistoryList?.size!! > 0) {
                rvPriceHistoryAdapter =
                    PriceHistoryAdapter(
                        historyUiModel.salePropertyHistoryList,
                        false
                    )
                rvPriceHistory?.layoutManager = layoutManager
                rvPriceHistory?.adapter = rvPriceHistoryAdapter
                // More than three entries shows see-more: 4 entries makes it visible, 3 hides it.
                if (historyUiModel.salePropertyHistoryList?.size!! > 3)
                    see_more?.visibility = View.VISIBLE
                else see_more?.visibility = View.GONE
            } else {
                // The sale list is null or empty, so the adapter stays null here and
                // onRentButtonClick creates it later from the rent list.
                tv_transaction_type?.visibility = View.GONE
                dividerHistory?.visibility = View.GONE
                tv_price?.visibility = View.GONE
                divider?.visibility = View.GONE
                rvPriceHistory?.visibility = View.GONE
                see_more?.visibility = View.GONE
                tv_no_transaction?.visibility = View.VISIBLE
            }
            rentButton?.setTypeface(tabFont, Typeface.NORMAL)
            saleButton?.setTypeface(tabFont, Typeface.BOLD)
        }
        // The listeners are set again on every bind, so each tab click works on the model passed
        // to the latest bind. See-more reports 1 for the rent tab and 0 otherwise.
        see_more?.setOnClickListener {
            if (transType == TransactionTypeEnum.RENT)
                listener?.onSeeMoreClick(1, isBuy)
            else listener?.onSeeMoreClick(0, isBuy)
        }
        saleButton?.setOnClickListener {
           onSaleButtonClick(historyUiModel)
            // This runs after onSaleButtonClick, so the listener always receives BUY. The rent tab
            // does not send a purpose change.
            listener?.onPurposeChangeClick(transType)
        }
        rentButton?.setOnClickListener {
            onRentButtonClick(historyUiModel)
        }

        ivDLDCheck?.setOnClickListener(SafeClickListener(function = {
            listener?.onHistoryCheckedIconClick()
        }))

        shouldShowRentSaleHistory(isBuy,historyUiModel)
    }


    private fun onRentButtonClick(historyUiModel: HistoryUiModel) {
        rentButton?.isChecked = true
        // The adapter is still null only when bind found no sale history. In that case the rent
        // list seeds it, and the block below then refreshes it through updateData.
        if (rvPriceHistoryAdapter == null) {
            rvPriceHistoryAdapter = (PriceHistoryAdapter(
                historyUiModel.rentPropertyHistoryList,
                false
            ))
            rvPriceHistory?.layoutManager = layoutManager
            rvPriceHistory?.adapter = rvPriceHistoryAdapter
            if ((historyUiModel.rentPropertyHistoryList?.size ?: 0) > 3)
                see_more?.visibility = View.VISIBLE
            else see_more?.visibility = View.GONE
        }
        transType = TransactionTypeEnum.RENT
        // A null or empty rent list shows the no-history text and hides the headings, the list and
        // see-more.
        if (historyUiModel.rentPropertyHistoryList == null || historyUiModel.rentPropertyHistoryList?.isEmpty()!!) {
            tv_transaction_type?.visibility = View.GONE
            dividerHistory?.visibility = View.GONE
            tv_price?.visibility = View.GONE
            divider?.visibility = View.GONE
            rvPriceHistory?.visibility = View.GONE
            see_more?.visibility = View.GONE
            tv_no_transaction?.visibility = View.VISIBLE
        } else {
            tv_no_transaction?.visibility = View.GONE
            tv_price?.visibility = View.VISIBLE
            divider?.visibility = View.VISIBLE
            rvPriceHistory?.visibility = View.VISIBLE
            tv_transaction_type?.visibility = View.VISIBLE
            dividerHistory?.visibility = View.VISIBLE
            rvPriceHistoryAdapter?.updateData(historyUiModel.rentPropertyHistoryList)
            if (historyUiModel.rentPropertyHistoryList?.size!! > 3)
                see_more?.visibility = View.VISIBLE
            else see_more?.visibility = View.GONE
        }
        rentButton?.setTypeface(tabFont, Typeface.BOLD)
        saleButton?.setTypeface(tabFont, Typeface.NORMAL)
    }

    private fun onSaleButtonClick(historyUiModel: HistoryUiModel) {
        // Unlike the rent handler, this one never creates the adapter. With a null adapter the
        // updateData call below does nothing.
        saleButton?.isChecked = true
        transType = TransactionTypeEnum.BUY
        if (historyUiModel.salePropertyHistoryList == null || historyUiModel.salePropertyHistoryList?.isEmpty()!!) {
            tv_transaction_type?.visibility = View.GONE
            dividerHistory?.visibility = View.GONE
            tv_price?.visibility = View.GONE
            divider?.visibility = View.GONE
            rvPriceHistory?.visibility = View.GONE
            see_more?.visibility = View.GONE
            tv_no_transaction?.visibility = View.VISIBLE
        } else {
            tv_no_transaction?.visibility = View.GONE
            tv_price?.visibility = View.VISIBLE
            divider?.visibility = View.VISIBLE
            rvPriceHistory?.visibility = View.VISIBLE
            tv_transaction_type?.visibility = View.VISIBLE
            dividerHistory?.visibility = View.VISIBLE
            rvPriceHistoryAdapter?.updateData(historyUiModel.salePropertyHistoryList)
            if ((historyUiModel.salePropertyHistoryList?.size ?: 0) > 3)
                see_more?.visibility = View.VISIBLE
            else see_more?.visibility = View.GONE
        }
        rentButton?.setTypeface(tabFont, Typeface.NORMAL)
        saleButton?.setTypeface(tabFont, Typeface.BOLD)
    }

    // Runs both tab handlers once so the requested tab ends up selected
    private fun shouldShowRentSaleHistory(isBuy: Boolean, historyUiModel: HistoryUiModel) {
        // The flag limits the forced tab selection to the first bind of each model. Later binds
        // keep whatever tab the user chose.
        if (historyUiModel.isChanged) {
            historyUiModel.isChanged = false
            // The handler that runs last wins. With isBuy false, sale runs before rent, leaving
            // transType RENT and the rent tab checked and bold. Running rent first when isBuy is
            // true lets rent create the adapter if the sale list was empty.
            if (!isBuy) {
                onSaleButtonClick(historyUiModel)
                onRentButtonClick(historyUiModel)
            } else {
                onRentButtonClick(historyUiModel)
                onSaleButtonClick(historyUiModel)
            }

            // When isBuy is false the sale tab is hidden, so only rent history can be viewed.
            if(!isBuy) hideSalesHistory() else showSalesHistory()
        }

    }

    private fun hideSalesHistory() {
        saleButton?.visibility = View.GONE
    }

    private fun showSalesHistory() {
        saleButton?.visibility = View.VISIBLE
    }

    /**
     * Callbacks for the history section. onSeeMoreClick receives 1 for rent or 0 for sale, along
     * with the holder's isBuy value.
     */
    interface PropertyHistoryClickListener {
        fun onHistoryCheckedIconClick()
        fun onSeeMoreClick(type: Int, isBuyTab: Boolean)
        fun onPurposeChangeClick(type:TransactionTypeEnum)
    }


}
