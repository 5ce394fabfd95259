/*
 * Shows a property's similar transactions in a list, with two location tabs (parent and leaf) and
 * two purpose tabs (sale and rent) that together pick one of four lists. bind wires every tab's
 * click handler and, on the first bind of a model, builds the adapter. It then fakes clicks on a
 * purpose tab and a location tab so the tab state is set. A location click re-clicks a purpose
 * tab, and onTabsClick maps the selected pair to a list for the adapter. Listener callbacks fire
 * only after that setup and while the list is visible.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.SimilarTransactionsData
import com.talrinia.browselisting.detail.ui.adapter.SimilarTransactionsAdapter
import com.talrinia.browselisting.utils.CustomDividerItemDecoration
import com.talrinia.common.model.Location
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase
import com.talrinia.common.util.setSafeClickListener

/**
 * isBuy gates the sale tab: with it false the sale tab stays hidden and every list shown is a rent
 * list.
 */
class SimilarTransactionsDpvViewHolder(
    view: View,
    private val listener: SimilarTransactionDPVClickListener,
    private val isBuy: Boolean,
    private val propertyInfo: PropertyInfo?,
    private val preferenceHandler: PreferenceHandler
) : PropertyDetailViewHolderBase(view) {
    private val rvSimilarTransactions =
        view.findViewById<RecyclerView>(R.id.rv_similar_properties_transactions)
    /**
     * Stays null until a bind runs setup; until then similarTransactionsUpdateList does nothing.
     */
    private var similarTransactionsAdapter: SimilarTransactionsAdapter? = null
    private val saleButton: TextView = view.findViewById(R.id.rb_sale)
    private val rentButton: TextView = view.findViewById(R.id.rb_rent)
    private val bedroomPropertyTypeStr: TextView =
        view.findViewById(R.id.tv_similar_properties_in)
    private val parentLoc: TextView = view.findViewById(R.id.rb_parent_loc)
    private val leafLocation: TextView = view.findViewById(R.id.rb_leaf_loc)
    private val viewAllBtn: FrameLayout =
        view.findViewById(R.id.fl_view_all_transactions_button)
    private val layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
    /**
     * Selected tab ids start at leaf and sale, so the first unselectTab call clears those two
     * tabs.
     */
    private var selectedLocationTabId = leafLocation.id
    private var isRentSelected = false
    private var selectedPurposeTabId = saleButton.id
    private val saleDivider = view.findViewById<View>(R.id.sale_divider)
    private val rentDivider = view.findViewById<View>(R.id.rent_divider)
    private val ivCheck = view.findViewById<ImageView>(R.id.iv_check)
    /**
     * Cleared while a location click runs, so the purpose click it triggers reports no purpose
     * callback; it is set back to true once the location click finishes.
     */
    private var isPurposeTabChange = false

    /**
     * Holds four lists, one per location level and purpose. locationInfoList is read at index 0
     * for the parent tab and index 1 for the leaf tab.
     */
    data class SimilarTransactionUIModel(
        val saleParentSimilarTransactions: List<SimilarTransactionsData>,
        val rentParentSimilarTransactions: List<SimilarTransactionsData>,
        val saleLeafSimilarTransactions: List<SimilarTransactionsData>,
        val rentLeafSimilarTransactions: List<SimilarTransactionsData>,
        val locationInfoList: List<LocationInfo>,
        val leafNameLocationList: List<LocationInfo>
    ) {
        /**
         * Declared in the body, so it is left out of equals and copy. True means the model still
         * needs adapter and tab setup.
         */
        var isTabChanged: Boolean = true

        /**
         * True when at least one of the four lists has an item; the location lists are not
         * checked.
         */
        fun hasData(): Boolean {
            return saleParentSimilarTransactions.isNotEmpty() ||
                    rentParentSimilarTransactions.isNotEmpty() ||
                    saleLeafSimilarTransactions.isNotEmpty() ||
                    rentLeafSimilarTransactions.isNotEmpty()
        }
    }

    fun bind(similarTransactionUIModel: SimilarTransactionUIModel) {
        // The parent is the second-to-last location and the leaf is the last. With a null location
        // list both fall back to index 0, and an index outside the list gives no name.
        val parentLocationIndex = propertyInfo?.location?.lastIndex?.minus(1)
        val leafLocationIndex = propertyInfo?.location?.lastIndex
        // Example: with three locations, lastIndex is 2, so the parent is index 1 and the leaf is
        // index 2. With one location the parent index is -1, and the parent tab gets no text.
        parentLoc.text = propertyInfo?.location?.getOrNull(parentLocationIndex ?: 0)?.nameLang1
        val leafLocationName = propertyInfo?.location?.getOrNull(leafLocationIndex ?: 0)?.nameLang1
        parentLoc.setSafeClickListener {
            isPurposeTabChange = false
            updateBedroomPropertyTypeString(propertyInfo?.location?.getOrNull(parentLocationIndex ?: 0)?.nameLang1.toString())
            // onLocationTabClick already re-clicks a purpose tab, which runs onTabsClick. The call
            // after it loads the list again for the final tab pair.
            onLocationTabClick(parentLoc.id, similarTransactionUIModel)
            onTabsClick(similarTransactionUIModel)
            // Reports the click only after setup and only while the list is on screen, so the
            // automatic clicks made during setup are not reported.
            if (similarTransactionUIModel.isTabChanged.not()
                && rvSimilarTransactions?.isShowingOnScreen() == true
            ) {
                listener.onLocationTabClick(
                    similarTransactionUIModel.locationInfoList[0],
                    if (isRentSelected) "rent" else "sale"
                )
            }
            isPurposeTabChange = true
        }
        leafLocation.text = leafLocationName
        leafLocation.setSafeClickListener {
            isPurposeTabChange = false
            updateBedroomPropertyTypeString(propertyInfo?.location?.getOrNull(leafLocationIndex ?: 0)?.nameLang1.toString())
            onLocationTabClick(leafLocation.id, similarTransactionUIModel)
            onTabsClick(similarTransactionUIModel)
            if (similarTransactionUIModel.isTabChanged.not()
                && rvSimilarTransactions?.isShowingOnScreen() == true
            ) {
                listener.onLocationTabClick(
                    similarTransactionUIModel.locationInfoList[1],
                    if (isRentSelected) "rent" else "sale"
                )
            }
            isPurposeTabChange = true
        }
        saleButton.setSafeClickListener {
            onPurposeTabClick(saleButton.id)
            onTabsClick(similarTransactionUIModel)
            // Both conditions are needed. isPurposeTabChange stops reports from a click triggered
            // by a location tab, and isTabChanged stops reports during setup.
            if (isPurposeTabChange && similarTransactionUIModel.isTabChanged.not()) {
                if (rvSimilarTransactions?.isShowingOnScreen() == true) {
                    listener.onPurposeTabClick(
                        if (selectedLocationTabId == parentLoc.id) {
                            similarTransactionUIModel.locationInfoList[0]
                        } else {
                            similarTransactionUIModel.locationInfoList[1]
                        },
                        if (isRentSelected) "rent" else "sale"
                    )
                }
            }
        }
        rentButton.setSafeClickListener {
            onPurposeTabClick(rentButton.id)
            onTabsClick(similarTransactionUIModel)
            if (isPurposeTabChange && similarTransactionUIModel.isTabChanged.not()) {
                if (rvSimilarTransactions?.isShowingOnScreen() == true) {
                    listener.onPurposeTabClick(
                        if (selectedLocationTabId == parentLoc.id) {
                            similarTransactionUIModel.locationInfoList[0]
                        } else {
                            similarTransactionUIModel.locationInfoList[1]
                        },
                        if (isRentSelected) "rent" else "sale"
                    )
                }
            }
        }
        ivCheck.setSafeClickListener {
            listener.onSimilarCheckBadgeClick()
        }
        viewAllBtn.setSafeClickListener {
            // isForSale is true only for a buy listing with the sale tab selected. The chips hold
            // just the location of the selected tab.
            listener.onViewAll(
                isBuy && !isRentSelected,
                listOf(
                    similarTransactionUIModel.locationInfoList.let {
                        if (selectedLocationTabId == parentLoc.id) {
                            it[0]
                        } else {
                            it[1]
                        }
                    })
            )
        }
        if (rvSimilarTransactions != null) {
            if (similarTransactionUIModel.isTabChanged) {
                updateBedroomPropertyTypeString(propertyInfo?.location?.getOrNull(leafLocationIndex ?: 0)?.nameLang1.toString())
                isCheckPurposeRent()
                val similarTransactions: List<SimilarTransactionsData> =
                    getPrefillSimilarTransaction(similarTransactionUIModel)
                similarTransactionsAdapter = SimilarTransactionsAdapter(
                    similarTransactions,
                    similarTransactionUIModel.leafNameLocationList,
                    true,
                    false,
                    propertyInfo
                )
                rvSimilarTransactions.layoutManager = layoutManager
                rvSimilarTransactions.adapter = similarTransactionsAdapter
                // The range is fixed at the start, so removing index 0 that many times clears
                // every decoration. This stops dividers from stacking up over repeated setups.
                for (i in 0 until rvSimilarTransactions.itemDecorationCount) {
                    rvSimilarTransactions.removeItemDecorationAt(0)
                }
                rvSimilarTransactions.addItemDecoration(
                    CustomDividerItemDecoration(
                        ContextCompat.getDrawable(itemView.context, R.drawable.similar_transactions_divider)!!,
                        itemView.context,
                        RecyclerView.VERTICAL
                    )
                )
                // Runs after the purpose prefill and clicks a location tab, which picks the final
                // purpose tab from what that location offers.
                hideShowLocationTab(similarTransactionUIModel)
                // Cleared after the prefill clicks above, so the adapter and tabs are built only
                // on the first bind of this model. Later binds of the same model only rewire the
                // click listeners.
                similarTransactionUIModel.isTabChanged = false
            }
        }
    }

    // Selects the first available list (leaf sale, leaf rent, parent sale, parent rent) and its purpose tab
    private fun getPrefillSimilarTransaction(model: SimilarTransactionUIModel): List<SimilarTransactionsData> {
        return if (model.saleLeafSimilarTransactions.isNotEmpty() && isBuy) {
            // On the very first setup the adapter is still null during these clicks, so their list
            // updates do nothing. The adapter is then built from the returned list.
            saleButton.performClick()
            model.saleLeafSimilarTransactions
        } else if (model.rentLeafSimilarTransactions.isNotEmpty()) {
            rentButton.performClick()
            model.rentLeafSimilarTransactions
        } else if (model.saleParentSimilarTransactions.isNotEmpty() && isBuy) {
            saleButton.performClick()
            model.saleParentSimilarTransactions
        } else {
            // This is the fallback, so the parent rent list is returned even when it is empty.
            rentButton.performClick()
            model.rentParentSimilarTransactions
        }
    }

    /**
     * Hides each location tab that has no sale or rent data, then clicks the leaf tab when it has
     * data and the parent tab otherwise.
     */
    private fun hideShowLocationTab(model: SimilarTransactionUIModel) {
        if (model.saleParentSimilarTransactions.isEmpty() && model.rentParentSimilarTransactions.isEmpty()) {
            parentLoc.visibility = View.GONE
        }
        if (model.saleLeafSimilarTransactions.isEmpty() && model.rentLeafSimilarTransactions.isEmpty()) {
            leafLocation.visibility = View.GONE
        }

        if (model.saleLeafSimilarTransactions.isNotEmpty() || model.rentLeafSimilarTransactions.isNotEmpty()) {
            leafLocation.performClick()
        } else {
            if (model.saleLeafSimilarTransactions.isEmpty() && model.rentLeafSimilarTransactions.isEmpty()) {
                parentLoc.performClick()
            }
        }
    }

    /**
     * Example: rooms null gives "" and rooms 0 gives the studio text. Rooms 3 gives
     * number_bedrooms with "3"; the plural text is always looked up for quantity 1.
     */
    fun getSimilarTransactionBeds(context: Context): String {
        val rooms = propertyInfo?.rooms?.toString().orEmpty()
        return when {
            rooms.isBlank() -> {
                ""
            }

            rooms == "0" -> {
                context.getString(R.string.STR_STUDIO)
            }

            else -> {
                context.getString(
                    R.string.number_bedrooms,
                    rooms,
                    context.resources.getQuantityString(R.plurals.numberOfBedrooms, 1)
                )
            }
        }
    }

    /**
     * When isBuy is false, the sale tab is hidden and the rent divider takes the full width.
     */
    private fun isCheckPurposeRent() {
        if (isBuy.not()) {
            saleButton.visibility = View.GONE
            rentDivider.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            saleButton.visibility = View.VISIBLE
        }
    }

    /**
     * getLocalVisibleRect overwrites rect and returns true when any part of the receiver is
     * visible. It is called only on the list.
     */
    private fun View.isShowingOnScreen(): Boolean {
        val rect = Rect()
        rvSimilarTransactions?.getHitRect(rect)

        return this.getLocalVisibleRect(rect)
    }

    /**
     * Loads the leaf rent list when it has items. Otherwise it hides the rent tab and widens the
     * sale divider, but leaves the adapter's data as it is.
     */
    private fun leafRentTabSelected(model: SimilarTransactionUIModel) {
        if (model.rentLeafSimilarTransactions.isNotEmpty()) {
            rentButton.visibility = View.VISIBLE
            isRentSelected = true
            similarTransactionsUpdateList(model.rentLeafSimilarTransactions, model.leafNameLocationList, false, false)
        } else {
            rentButton.visibility = View.GONE
            saleDivider.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    private fun leafSaleTabSelected(model: SimilarTransactionUIModel) {
        if (model.saleLeafSimilarTransactions.isNotEmpty() && isBuy) {
            saleButton.visibility = View.VISIBLE
            isRentSelected = false
            similarTransactionsUpdateList(model.saleLeafSimilarTransactions, model.leafNameLocationList, true, false)
        } else {
            saleButton.visibility = View.GONE
            rentDivider.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Example: leaf tab with sale selected, then the parent tab is clicked. If the parent sale
     * list is empty, showHideUI hides the sale tab, so the rent tab is clicked and becomes the
     * selected purpose.
     */
    private fun onLocationTabClick(tabId: Int, model: SimilarTransactionUIModel) {
        showHideUI(tabId, model)

        if (selectedLocationTabId != tabId) {
            unselectTab(selectedLocationTabId)
            selectedLocationTabId = tabId
        }

        selectTab(selectedLocationTabId)

        if (selectedPurposeTabId == saleButton.id) {
            if (saleButton.visibility == View.VISIBLE) {
                saleButton.performClick()
            } else {
                rentButton.performClick()
            }
        } else {
            if (rentButton.visibility == View.VISIBLE) {
                rentButton.performClick()
            } else {
                saleButton.performClick()
            }
        }
    }

    /**
     * selectTab runs even when the tab is already selected, which reapplies its bold style and
     * divider.
     */
    private fun onPurposeTabClick(tabId: Int) {
        if (selectedPurposeTabId != tabId) {
            unselectTab(selectedPurposeTabId)
            selectedPurposeTabId = tabId
        }

        selectTab(selectedPurposeTabId)
    }

    /**
     * Chooses one of four handlers from the selected location tab and purpose tab; each handler
     * loads its list or hides the purpose tab that has no data.
     */
    private fun onTabsClick(model: SimilarTransactionUIModel) {
        if (selectedLocationTabId == parentLoc.id) {
            if (selectedPurposeTabId == saleButton.id) {
                parentSaleTabSelected(model)
            } else {
                parentRentTabSelected(model)
            }
        } else {
            if (selectedPurposeTabId == saleButton.id) {
                leafSaleTabSelected(model)
            } else {
                leafRentTabSelected(model)
            }
        }
    }

    /**
     * Passes isBuy false and isParent true to the adapter, marking the list as parent-level rent
     * data.
     */
    private fun parentRentTabSelected(model: SimilarTransactionUIModel) {
        if (model.rentParentSimilarTransactions.isNotEmpty()) {
            rentButton.visibility = View.VISIBLE
            isRentSelected = true
            similarTransactionsUpdateList(model.rentParentSimilarTransactions, model.leafNameLocationList, false, true)
        } else {
            rentButton.visibility = View.GONE
            saleDivider.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Needs both a non-empty parent sale list and isBuy. Otherwise the sale tab is hidden and the
     * rent divider takes the full width.
     */
    private fun parentSaleTabSelected(model: SimilarTransactionUIModel) {
        if (model.saleParentSimilarTransactions.isNotEmpty() && isBuy) {
            saleButton.visibility = View.VISIBLE
            isRentSelected = false
            similarTransactionsUpdateList(model.saleParentSimilarTransactions, model.leafNameLocationList, true, true)
        } else {
            saleButton.visibility = View.GONE
            rentDivider.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Purpose tabs also color their divider and set its width back to the button's width, which
     * undoes a full-width setting made when the other tab was hidden.
     */
    private fun selectTab(tabId: Int) {
        if (tabId == parentLoc.id) {
            parentLoc.setTypeface(ResourcesCompat.getFont(itemView.context, R.font.empg_bold), Typeface.BOLD)
            parentLoc.isSelected = true
        } else if (tabId == leafLocation.id) {
            leafLocation.setTypeface(ResourcesCompat.getFont(itemView.context, R.font.empg_bold), Typeface.BOLD)
            leafLocation.isSelected = true
        } else if (tabId == saleButton.id) {
            saleButton.setTypeface(ResourcesCompat.getFont(itemView.context, R.font.empg_bold), Typeface.BOLD)
            saleButton.isSelected = true
            saleDivider.background = ContextCompat.getDrawable(itemView.context, R.color.custom_tab_text_checked)
            saleDivider.layoutParams.width = saleButton.layoutParams.width
        } else if (tabId == rentButton.id) {
            rentButton.setTypeface(ResourcesCompat.getFont(itemView.context, R.font.empg_bold), Typeface.BOLD)
            rentButton.isSelected = true
            rentDivider.background = ContextCompat.getDrawable(itemView.context, R.color.custom_tab_text_checked)
            rentDivider.layoutParams.width = rentButton.layoutParams.width
        }
    }

    /**
     * The sale tab is shown only when its list has items and isBuy is true. When the list has
     * items but isBuy is false, its visibility is left as isCheckPurposeRent set it. The rent tab
     * is shown exactly when its list has items.
     */
    private fun showHideUI(tabId: Int, model: SimilarTransactionUIModel) {
        if (tabId == parentLoc.id) {
            if (model.saleParentSimilarTransactions.isEmpty()) {
                saleButton.visibility = View.GONE
                rentDivider.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else if (isBuy) {
                saleButton.visibility = View.VISIBLE
            }
            rentButton.visibility =
                if (model.rentParentSimilarTransactions.isEmpty()) View.GONE else View.VISIBLE
        } else if (tabId == leafLocation.id) {
            if (model.saleLeafSimilarTransactions.isEmpty()) {
                saleButton.visibility = View.GONE
                rentDivider.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else if (isBuy) {
                saleButton.visibility = View.VISIBLE
            }
            rentButton.visibility =
                if (model.rentLeafSimilarTransactions.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The adapter receives the list together with flags for purpose and location level, so it can
     * present the rows to match.
     */
    private fun similarTransactionsUpdateList(
        similarPropertiesList: List<SimilarTransactionsData>,
        leafLocationList: List<LocationInfo>,
        isBuy: Boolean,
        isParent: Boolean
    ) {
        similarTransactionsAdapter?.updateData(similarPropertiesList, leafLocationList, isBuy, isParent)
    }

    /**
     * Only the font, the selected state and the divider color are reset; the divider width is left
     * as it was.
     */
    private fun unselectTab(tabId: Int) {
        if (tabId == parentLoc.id) {
            parentLoc.setTypeface(ResourcesCompat.getFont(itemView.context, R.font.empg_regular), Typeface.NORMAL)
            parentLoc.isSelected = false
        } else if (tabId == leafLocation.id) {
            leafLocation.setTypeface(ResourcesCompat.getFont(itemView.context, R.font.empg_regular), Typeface.NORMAL)
            leafLocation.isSelected = false
        } else if (tabId == saleButton.id) {
            saleButton.setTypeface(ResourcesCompat.getFont(itemView.context, R.font.empg_regular), Typeface.NORMAL)
            saleButton.isSelected = false
            saleDivider.background = ContextCompat.getDrawable(itemView.context, R.color.transparent)
        } else if (tabId == rentButton.id) {
            rentButton.setTypeface(ResourcesCompat.getFont(itemView.context, R.font.empg_regular), Typeface.NORMAL)
            rentButton.isSelected = false
            rentDivider.background = ContextCompat.getDrawable(itemView.context, R.color.transparent)
        }
    }
    /**
     * Fills the heading with the bedroom text, the property type and the given location name.
     */
    private fun updateBedroomPropertyTypeString(tabName: String) {
        bedroomPropertyTypeStr.text = itemView.context.getString(
            R.string.similar_transactions_bedroom_property_type,
            getSimilarTransactionBeds(itemView.context),
            propertyInfo?.getPropertyType(itemView.context, preferenceHandler),
            tabName
        )
    }

    /**
     * tabName is "rent" or "sale", taken from isRentSelected when the callback fires.
     */
    interface SimilarTransactionDPVClickListener {
        fun onViewAll(isForSale: Boolean, chips: List<LocationInfo>)
        fun onSimilarCheckBadgeClick()
        fun onLocationTabClick(locationInfo: LocationInfo, tabName: String)
        fun onPurposeTabClick(locationInfo: LocationInfo, tabName: String)
    }
}
