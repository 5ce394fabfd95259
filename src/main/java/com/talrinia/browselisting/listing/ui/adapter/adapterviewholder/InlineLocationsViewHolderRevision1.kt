/*
 * A RecyclerView view holder that shows two horizontal chip rows: available locations and the
 * locations the user has picked. Tapping an available chip moves it into the picked row unless the
 * total reaches five, in which case toggleMaxLocationsUI(true) is called instead. Tapping a picked
 * chip puts it back in the available row at its original bind order. displayItems holds that
 * order, so bind must run before any tap. updatePropertySearchQueryModel then writes the picked
 * locations into the shared PropertySearchQueryModel.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.InlineFiltersCallback
import com.talrinia.browselisting.listing.model.InlineLocationsFiltersModelRevision1
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.adapter.SimpleItemChipAdapter
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel

class InlineLocationsViewHolderRevision1(
    view: View,
    inlineCallback: InlineFiltersCallback, private val propertySearchQueryModel: PropertySearchQueryModel, private val language: LanguageEnum,
    val toggleMaxLocationsUI: (isMaxUi: Boolean) -> Unit
) : InlineFilterViewHolderBase(view, inlineCallback, propertySearchQueryModel) {

    /**
     * The scroller's speed is this value divided by the screen dpi, in milliseconds per pixel; at
     * 480 dpi that is 60 / 480 = 0.125 ms per pixel.
     */
    private val SCROLL_MILLISECONDS_PER_INCH = 60f
    private lateinit var selectedLocationsRv: RecyclerView
    private lateinit var divider: View
    private lateinit var locationsRv: RecyclerView
    private lateinit var selectedLocationsAdapter: SelectedItemsAdapter<LocationInfo>
    private lateinit var locationsListAdapter: SimpleItemChipAdapter<LocationInfo>
    /**
     * This is the order of locations from the last bind, used as the reference order when a picked
     * chip is sent back.
     */
    val displayItems = arrayListOf<LocationInfo>()
    /**
     * Both rows share one scroller, so its targetPosition is set again just before each
     * startSmoothScroll.
     */
    val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(itemView.context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return SCROLL_MILLISECONDS_PER_INCH / displayMetrics.densityDpi.toFloat()
        }
    }
    init {
        selectedLocationsRv = itemView.findViewById(R.id.recycler_selected_location)
        divider = view.findViewById(R.id.divider)
        locationsRv = itemView.findViewById(R.id.recycler_locations)
        selectedLocationsRv.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        selectedLocationsRv.setItemAnimator(null)
        selectedLocationsAdapter =
            object : SelectedItemsAdapter<LocationInfo>(arrayListOf(), { item ->
                toggleMaxLocationsUI(false)
                val newItemIndex = displayItems.indexOf(item)

                // A returned chip goes before the first available chip that came later in bind
                // order. With displayItems A,B,C,D and available B,D, returning C (index 2) finds
                // D at position 1, so the row becomes B,C,D.
                val firstIndexWhereSuccessorOccur = locationsListAdapter.items.indexOfFirst { displayItems.indexOf(it) > newItemIndex }

                // If no later chip is found, the item is appended at the end.
                val indexInActualList = if (firstIndexWhereSuccessorOccur != -1) firstIndexWhereSuccessorOccur else locationsListAdapter.itemCount
                locationsListAdapter.addItem(item, indexInActualList)
                smoothScroller.targetPosition = indexInActualList
                (locationsRv.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)

                // Once the picked row is empty, the picked row, the update button and the divider
                // collapse together.
                if (selectedLocationsAdapter.itemCount == 0)
                    animateContainer(false)

                if (locationsRv.visibility != View.VISIBLE)
                    locationsRv.visibility = View.VISIBLE
            }, null, false) {
                override fun getItemLayout(): Int {
                    return R.layout.view_holder_inline_location_selected_item
                }

                override fun getDisplayText(item: LocationInfo): String = item.getTitle(language.value)
            }
        selectedLocationsRv.adapter = selectedLocationsAdapter
        locationsRv.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        locationsListAdapter = object :
            SimpleItemChipAdapter<LocationInfo>(arrayListOf(), { item ->
                if (getTotalSelectedLocations() >= 5) {
                    toggleMaxLocationsUI(true)
                } else {
                    // The picked row is animated open only on its first pick.
                    if (selectedLocationsRv.visibility != View.VISIBLE)
                        animateContainer(true)
                    selectedLocationsAdapter.addItem(item)
                    // The new chip is presumably shown at the front, so the picked row scrolls to
                    // position 0.
                    smoothScroller.targetPosition = 0
                    (selectedLocationsRv.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)

                    locationsListAdapter.removeItem(item)
                    // The divider is hidden when the available row runs out of chips.
                    if (locationsListAdapter.itemCount == 0)
                        divider.visibility = View.GONE
                }
            }) {
            override fun getDisplayText(item: LocationInfo): String = item.getTitle(language.value)
        }
        locationsRv.adapter = locationsListAdapter
    }

    private fun animateContainer(expand: Boolean) {
        // Any transition on the parent is ended first; the delayed transition then carries the
        // fade and slide set that animates the visibility changes below.
        TransitionManager.endTransitions(itemView.parent as ViewGroup)
        TransitionManager.beginDelayedTransition(
            itemView.parent as ViewGroup, TransitionSet().apply {
                this.ordering = TransitionSet.ORDERING_TOGETHER
                this.addTransition(Fade().apply {
                    this.duration = 300
                })
                this.addTransition(Slide(Gravity.TOP).apply {
                    this.duration = 300
                    // On expand, both slides start 50 ms after the fade; on collapse all three run
                    // at once.
                    this.startDelay = if (expand) 50 else 0
                    this.addTarget(selectedLocationsRv)
                })
                this.addTransition(Slide(Gravity.BOTTOM).apply {
                    this.duration = 300
                    this.startDelay = if (expand) 50 else 0
                    this.addTarget(btnUpdate)
                })
                this.interpolator = AccelerateDecelerateInterpolator()
                // The available row and the divider are kept out of the transition, so they change
                // without fade or slide.
                this.excludeTarget(locationsRv, true)
                this.excludeTarget(divider, true)
            })

        selectedLocationsRv.visibility = if (expand) View.VISIBLE else View.GONE
        btnUpdate.visibility = if (expand) View.VISIBLE else View.GONE
        divider.visibility = if (expand) View.VISIBLE else View.GONE
    }

    private fun getTotalSelectedLocations(): Int {
        val selectedLocationIds = selectedLocationsAdapter.items
        // A query-model location counts as replaced when its id appears in any picked chip's
        // breadcrumb. For example, a model with P and Q and picked X (breadcrumb holds P) and Y
        // gives 2 + (2 − 1) = 3.
        val totalSelectedChildLocations = propertySearchQueryModel.locationList.count { parentInSelected -> selectedLocationIds.any { selectedChild -> selectedChild.breadCrumb.contains(parentInSelected.locationId) } }
        return selectedLocationIds.size + (propertySearchQueryModel.locationList.size - totalSelectedChildLocations)
    }

    private fun removeParentLocationsFromSelected() {
        // Any location whose id is in a picked chip's breadcrumb is dropped, so a parent is not
        // kept alongside its child.
        propertySearchQueryModel.locationList.removeAll { parent -> selectedLocationsAdapter.items.any { child -> child.breadCrumb.contains(parent.locationId) } }
    }

    fun bind(inlineLocationsFilterModelRevision1: InlineLocationsFiltersModelRevision1) {
        displayItems.clear()
        displayItems.addAll(inlineLocationsFilterModelRevision1.data)
        locationsListAdapter.clearItems()
        // Already-picked chips are filtered out, so a location shows in only one row after a
        // rebind; picked chips survive bind.
        locationsListAdapter.addItems(inlineLocationsFilterModelRevision1.data.filter { selectedLocationsAdapter.itemCount == 0 || !selectedLocationsAdapter.items.contains(it) })
        logImpressionEvent()
    }

    override fun getFilterValueStr(): String {
        // Titles are always joined from titleLang1, whatever the current language is.
        return propertySearchQueryModel.locationList.joinToString(",") {
            it.titleLang1
        }

    }

    override fun updatePropertySearchQueryModel() {
        // Parents must be removed before the picked chips are added, since removal checks against
        // the picked items.
        removeParentLocationsFromSelected()
        propertySearchQueryModel.locationList.addAll(selectedLocationsAdapter.items)
    }

    override fun getFilterName(): String {
       return "location"
    }

}
