/*
 * Shows a property's past sale and rent transactions in one list, with two radio buttons to switch
 * between them. The companion open() packs both history lists, the starting tab, the property info
 * and a buy flag into the launch intent. onCreate then calls initViews, which reads those extras
 * back and wires the toggles, and then setAdapter, which fills the list from the starting tab.
 * Each toggle hands its list to the adapter, or hides the list and shows a no-history message when
 * that list is empty, and reports the switch to subclasses through onHistoryPurposeChange.
 */
package com.talrinia.browselisting.detail.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.enums.TransactionTypeEnum
import com.talrinia.browselisting.detail.model.PropertyHistoryData
import com.talrinia.browselisting.detail.ui.adapter.PriceHistoryAdapter
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo

open class PropertyHistoryActivity : BaseActivity<BaseViewModel, ViewDataBinding>() {
    private var propertyInfo: PropertyInfo? = null
    private var rvPriceHistory: RecyclerView? = null
    private var transactionType: TextView? = null
    private var transactionPrice: TextView? = null
    private var rbSale: RadioButton? = null
    private var noHistory: TextView? = null
    private var saleButton: RadioButton? = null
    private var rentButton: RadioButton? = null
    private var see_more: TextView? = null
    private var backBtn: ImageView? = null
    private var dividerHistory: View? = null
    private var divider: View? = null
    private var rvPriceHistoryAdapter: PriceHistoryAdapter? = null
    /**
     * Starting tab read from the intent: 0 means sale and 1 means rent. When the extra is missing,
     * initViews reads 1.
     */
    private var type: Int? =null
    /**
     * Both lists are overwritten in initViews with the lists from the intent, so these empty
     * starting values matter only before onCreate.
     */
    private var salePropertyHistoryList: ArrayList<PropertyHistoryData>? = ArrayList()
    private var rentPropertyHistoryList: ArrayList<PropertyHistoryData>? = ArrayList()
    /**
     * Purpose flag from the intent; it is read only by shouldShowRentSaleHistory to decide whether
     * the sale toggle is shown.
     */
    private var isBuy: Boolean = false

    /**
     * Reports this screen to analytics under the offer-detail page name.
     */
    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_OFFER_DETAIL.value
    }

    override fun getLayoutRes(): Int {
        return  R.layout.activity_property_history
    }

    override fun getViewModel(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    /**
     * Called from onCreate after super.onCreate. Besides finding the views, it loads the intent
     * extras that setAdapter reads, so it must run before setAdapter.
     */
    fun initViews(){
        rvPriceHistory = findViewById<RecyclerView>(R.id.rv_price_history)
        saleButton = findViewById<RadioButton>(R.id.rb_sale)
        rentButton = findViewById<RadioButton>(R.id.rb_rent)
        see_more = findViewById<TextView>(R.id.tv_see_more)
        backBtn = findViewById<ImageView>(R.id.back_btn)
        transactionType = findViewById(R.id.tv_transaction_type)
        dividerHistory = findViewById(R.id.divider_history)
        transactionPrice = findViewById(R.id.tv_price)
        divider = findViewById(R.id.divider_history)
        noHistory = findViewById<TextView>(R.id.tv_no_history)
        rbSale = findViewById<RadioButton>(R.id.rb_sale)
        backBtn?.setOnClickListener {
            onBackPressed()
        }

        // With no tab supplied, the default of 1 starts the screen on rent.
        type = intent.getIntExtra(SELECTED_HISTORY_TYPE_KEY,1)
        salePropertyHistoryList = intent.getParcelableArrayListExtra(SALE_LIST_KEY)
        rentPropertyHistoryList = intent.getParcelableArrayListExtra(RENT_LIST_KEY)
        propertyInfo = intent.getParcelableExtra(PropertyInfo.TAG)
        isBuy = intent.getBooleanExtra(IS_PURPOSE_BUY, false)

        // Both toggles use this one font. Only its style changes: BOLD for the active tab and
        // NORMAL for the other.
        val typeface: Typeface? = ResourcesCompat.getFont(this, R.font.empg_regular)

        // Initial emphasis: only type 0 makes sale bold. Any other value, including the default 1,
        // makes rent bold.
        if(type == 0) {
            rentButton?.setTypeface(typeface, Typeface.NORMAL);
            saleButton?.setTypeface(typeface, Typeface.BOLD);
        }
        else {
            rentButton?.setTypeface(typeface, Typeface.BOLD);
            saleButton?.setTypeface(typeface, Typeface.NORMAL);
        }

        // Sale toggle. If the sale list has entries, it goes to the adapter, subclasses are told
        // BUY with a count of -1, and the list section is shown. If it has none, the no-history
        // text is shown instead. Only this branch also shows or hides the sale button itself.
        saleButton?.setOnClickListener {
            rentButton?.setTypeface(typeface, Typeface.NORMAL)
            saleButton?.setTypeface(typeface, Typeface.BOLD)
            if(salePropertyHistoryList!!.size > 0) {
                rvPriceHistoryAdapter?.updateData(salePropertyHistoryList)
                // The subclass hook runs only when property info came with the intent and the sale
                // list is not empty.
                propertyInfo?.let { info ->
                    onHistoryPurposeChange(
                        info,
                        TransactionTypeEnum.BUY,
                        -1
                    )
                }
                transactionPrice?.visibility = View.VISIBLE
                transactionType?.visibility = View.VISIBLE
                dividerHistory?.visibility = View.VISIBLE
                divider?.visibility = View.VISIBLE
                rvPriceHistory?.visibility = View.VISIBLE
                noHistory?.visibility = View.GONE
                saleButton?.visibility = View.VISIBLE
            }else{
                transactionPrice?.visibility = View.GONE
                transactionType?.visibility = View.GONE
                dividerHistory?.visibility = View.GONE
                divider?.visibility = View.GONE
                noHistory?.visibility = View.VISIBLE
                rvPriceHistory?.visibility = View.GONE
                saleButton?.visibility = View.GONE
            }
        }
        // Works like the sale toggle but uses the rent list and RENT, and it never changes the
        // visibility of either button.
        rentButton?.setOnClickListener {
            rentButton?.setTypeface(typeface, Typeface.BOLD)
            saleButton?.setTypeface(typeface, Typeface.NORMAL)
            if(rentPropertyHistoryList!!.size >0) {
                rvPriceHistoryAdapter?.updateData(rentPropertyHistoryList)
                propertyInfo?.let { info ->
                    onHistoryPurposeChange(
                        info,
                        TransactionTypeEnum.RENT,
                        -1
                    )
                }
                transactionPrice?.visibility = View.VISIBLE
                transactionType?.visibility = View.VISIBLE
                dividerHistory?.visibility = View.VISIBLE
                divider?.visibility = View.VISIBLE
                rvPriceHistory?.visibility = View.VISIBLE
                noHistory?.visibility = View.GONE
            }
            else{
                transactionPrice?.visibility = View.GONE
                transactionType?.visibility = View.GONE
                dividerHistory?.visibility = View.GONE
                divider?.visibility = View.GONE
                rvPriceHistory?.visibility = View.GONE
                noHistory?.visibility = View.VISIBLE
            }
        }
        // Runs last because the decision reads rentPropertyHistoryList, which is loaded above.
        shouldShowRentSaleHistory(isBuy)
    }

    /**
     * Sale stays visible for buy listings or when there is no rent history. For example, isBuy
     * false with 2 rent entries hides it, while isBuy false with an empty or missing rent list
     * keeps it.
     */
    private fun shouldShowRentSaleHistory(isBuy: Boolean) {
        if (isBuy || this.rentPropertyHistoryList.isNullOrEmpty())
            this.rbSale?.visibility = View.VISIBLE
        else
            this.rbSale?.visibility = View.GONE
    }

    /**
     * Back only finishes the screen, the same as the back icon wired in initViews.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * The order matters: initViews fills type and both lists before setAdapter uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        setAdapter()
    }

    /**
     * Builds the adapter only once. Type 0 starts on the sale list and type 1 on the rent list,
     * and the matching radio button is checked to agree with the bold typeface set in initViews.
     */
    fun setAdapter(){
        if(rvPriceHistoryAdapter==null){
            if(type!=null && type == 0) {
                rvPriceHistoryAdapter = PriceHistoryAdapter(salePropertyHistoryList,true)
                saleButton?.isChecked = true
                rentButton?.isChecked = false
            }
            if(type!=null && type == 1) {
                rvPriceHistoryAdapter = PriceHistoryAdapter(rentPropertyHistoryList,true)
                rentButton?.isChecked = true
                saleButton?.isChecked = false
            }
            rvPriceHistory?.layoutManager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
            rvPriceHistory?.adapter = rvPriceHistoryAdapter
        }
    }

    /**
     * Empty by default so that subclasses can override it. The toggles in this class always pass a
     * historyCount of -1 and leave transactionType null.
     */
    protected open fun onHistoryPurposeChange(propertyInfo : PropertyInfo, transactionTypeEnum: TransactionTypeEnum, historyCount: Int, transactionType: String? = null){
        // Hook for subclasses reacting to a switch between sale and rent history
    }

    /**
     * Extra keys written by open() and read by initViews; the writer and the reader must use the
     * same names.
     */
    companion object {
        var SALE_LIST_KEY = "sale_list_key"
        var RENT_LIST_KEY = "rent_list_key"
        var SELECTED_HISTORY_TYPE_KEY = "selected_history_Key"
        var IS_PURPOSE_BUY = "isBuy"

        /**
         * c chooses which subclass is launched, so that subclass's onHistoryPurposeChange is the
         * one that runs. setAdapter builds an adapter only when type is 0 or 1.
         */
        fun open(activity: Activity, propertyInfo: PropertyInfo,  c: Class<out PropertyHistoryActivity>?, salePropertyHistoryList: ArrayList<PropertyHistoryData>, rentPropertyHistoryList: ArrayList<PropertyHistoryData>, type: Int, isBuy: Boolean) {
            val intent = Intent(activity, c)
            val bundle = Bundle()
            bundle.putParcelableArrayList(SALE_LIST_KEY, salePropertyHistoryList)
            bundle.putParcelableArrayList(RENT_LIST_KEY, rentPropertyHistoryList)
            bundle.putInt(SELECTED_HISTORY_TYPE_KEY, type)
            bundle.putParcelable(PropertyInfo.TAG, propertyInfo)
            bundle.putBoolean(IS_PURPOSE_BUY, isBuy)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

    }
}
