/*
 * A compound view for a filter's location section, with two modes: a search input plus a
 * horizontal list of selected location chips, and a commute mode with two address slots, A and B.
 * The commute switch swaps the modes. Checking it hides the location container, shows the commute
 * container and then reports the new state through commuteSwitchCallBack. After construction the
 * host sets the callback properties and calls the listener setup methods; until then the slots,
 * remove icons and search input do nothing when tapped. The pickers are started for a result, so
 * chosen locations come back through the host's onActivityResult, not through this view.
 */
package com.talrinia.browselisting.listing.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.common.adapter.SelectedFilterLocationAdapter
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.locations.ui.activity.AddCommuteLocationActivity
import com.talrinia.locations.ui.activity.AddLocationActivityRevision1

class LocationSelectionView : RelativeLayout {

    private var ivRemoveCommuteLocationA: ImageView? = null
    private var ivRemoveCommuteLocationB: ImageView? = null
    private var tvCommuteLocationATitle: TextView? = null
    private var tvCommuteLocationBTitle: TextView? = null
    private var tvCommuteError: TextView? = null
    private var buyRentCommuteTitle: TextView? = null
    private var commuteSwitch: SwitchCompat? = null
    private var llLocationContainer: LinearLayout? = null
    /**
     * Shown only while commute mode is on; handleCommuteContainerVisibility sets it, both directly
     * and from the switch listener.
     */
    var llCommuteLocationContainer: LinearLayout? = null

    var llCommuteLocationAParentContainer: LinearLayout? = null
    var llCommuteLocationAContainer: LinearLayout? = null
    var llCommuteLocationBParentContainer: LinearLayout? = null
    var llCommuteLocationBContainer: LinearLayout? = null
    /**
     * These two run only after removeLocationAClickListener or removeLocationBClickListener has
     * attached the icon listeners.
     */
    var onRemoveLocationACallBack: (() -> Unit)? = null
    var onRemoveLocationBCallBack: (() -> Unit)? = null

    /**
     * Only handleCommuteViewsVisibility reads this, so set it before calling that method; when
     * true, the commute title and switch stay hidden even for an area search.
     */
    var completelyDisableCommute: Boolean = false

    var commuteSwitchCallBack: ((isSelected: Boolean) -> Unit)? = null
    var addLocationCallBack: (() -> Unit)? = null
    /**
     * onItemRemoved gets each chip the adapter reports as removed, and onItemsCleared runs when
     * the adapter's clear callback fires.
     */
    var onItemRemoved: ((LocationInfo) -> Unit)? = null
    var onItemsCleared: (() -> Unit)? = null

    var addLocEt: AppCompatEditText? = null
    internal var rvSelectedLocations: RecyclerView? = null

    /**
     * Created on the first setSelectedLocationAdapter call with a non-empty list and reused
     * afterwards. Its lambdas keep the model and preference handler from that first call, so hints
     * and titles follow that first model.
     */
    internal var selectedLocationsAdapter: SelectedFilterLocationAdapter<LocationInfo>? = null

    constructor(context: Context) : super(context) {
        setUIForLocations()
    }

    /**
     * Used when the view is inflated from XML; both constructors run the same setup.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUIForLocations()
    }

    private fun setUIForLocations() {

        val mInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view makes the layout's widgets its children, so every findViewById
        // below must come after this line.
        mInflater.inflate(R.layout.filter_location_layout, this, true)

        buyRentCommuteTitle = findViewById(R.id.buy_rent_commute_title)
        commuteSwitch = findViewById(R.id.commute_switch)
        llLocationContainer = findViewById(R.id.cl_location_container)
        llCommuteLocationContainer = findViewById(R.id.ll_commute_location_container)
        addLocEt = findViewById(R.id.add_loc_et)
        rvSelectedLocations = findViewById(R.id.rv_selected_locations)
        llCommuteLocationAParentContainer = findViewById(R.id.ll_commute_location_a_parent)
        llCommuteLocationAContainer = findViewById(R.id.ll_commute_location_a)
        tvCommuteLocationATitle = findViewById(R.id.tv_commute_location_a)
        llCommuteLocationBContainer = findViewById(R.id.ll_commute_location_b)
        ivRemoveCommuteLocationA = findViewById(R.id.iv_remove_commute_location_a)
        tvCommuteError = findViewById(R.id.tv_commute_error)
        llCommuteLocationBParentContainer = findViewById(R.id.ll_commute_location_b_parent)
        tvCommuteLocationBTitle = findViewById(R.id.tv_commute_location_b)
        ivRemoveCommuteLocationB = findViewById(R.id.iv_remove_commute_location_b)


        // The listener also fires when the checked state is changed in code
        // (setCommuteButtonState, makeCommuteSwitchUnChecked) and the value actually changes.
        // Containers are switched before the callback, so the host sees the new visibility.
        commuteSwitch?.setOnCheckedChangeListener { _, isChecked ->
            handleLocationContainerVisibility(isChecked)
            handleCommuteContainerVisibility(isChecked)
            commuteSwitchCallBack?.invoke(isChecked)
        }
    }

    private fun openAddCommuteLocationActivity(
        locTitle: String,
        fragmentContext: Fragment,
        addLocClass: Class<out AddCommuteLocationActivity<*>>
    ) {

        val addressView = getAddCommuteLocationActivityIntent(addLocClass)
        addressView.putExtra("LOCATION_TITLE", locTitle)
        // The picker is started from the fragment, so its result goes to the fragment's
        // onActivityResult. The LOCATION_TITLE extra ("A" or "B") tells that handler which slot to
        // fill.
        fragmentContext.startActivityForResult(addressView, AddCommuteLocationActivity.REQUEST_CODE)
    }

    private fun getAddCommuteLocationActivityIntent(addLocClass: Class<out AddCommuteLocationActivity<*>>): Intent {
        return Intent(context, addLocClass)
    }

    /**
     * Calling this again replaces the earlier listener, so the latest fragment and picker class
     * win.
     */
    fun commuteLocationAClickListener(
        fragment: Fragment,
        className: Class<out AddCommuteLocationActivity<*>>
    ) {
        llCommuteLocationAContainer?.setOnClickListener {
            openAddCommuteLocationActivity("A", fragment, className)
        }
    }

    fun commuteLocationBClickListener(
        fragment: Fragment,
        className: Class<out AddCommuteLocationActivity<*>>
    ) {
        llCommuteLocationBContainer?.setOnClickListener {
            openAddCommuteLocationActivity("B", fragment, className)
        }
    }

    fun removeLocationAClickListener() {
        ivRemoveCommuteLocationA?.setOnClickListener {
            onRemoveLocationACallBack?.invoke()
        }
    }

    fun removeLocationBClickListener() {
        ivRemoveCommuteLocationB?.setOnClickListener {
            onRemoveLocationBCallBack?.invoke()
        }
    }

    /**
     * Returns null only if the layout has no commute_switch view.
     */
    fun isCommuteOptionChecked(): Boolean? {
        return commuteSwitch?.isChecked
    }

    /**
     * The flag means "commute visible", so it works in reverse: passing true hides the location
     * container.
     */
    fun handleLocationContainerVisibility(isVisible: Boolean) {
        llLocationContainer?.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    fun handleCommuteContainerVisibility(isVisible: Boolean) {
        llCommuteLocationContainer?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Only slot A gets error styling; this method and showCommuteLocationError never touch slot
     * B's container or title.
     */
    fun hideCommuteLocationError() {
        tvCommuteError?.visibility = View.GONE
        llCommuteLocationAContainer?.background =
            ContextCompat.getDrawable(context, R.drawable.commute_location_container)
        tvCommuteLocationATitle?.setHintTextColor(
            ContextCompat.getColor(
                context,
                R.color.commute_add_address_hint_color
            )
        )
    }

    fun showCommuteLocationError() {
        tvCommuteError?.visibility = View.VISIBLE
        llCommuteLocationAContainer?.background =
            ContextCompat.getDrawable(context, R.drawable.commute_location_container_error)
        tvCommuteLocationATitle?.setHintTextColor(
            ContextCompat.getColor(
                context,
                R.color.commute_add_address_error_hint_color
            )
        )
    }

    /**
     * A null title clears the text, so the view's hint shows instead; the remove icon is shown or
     * hidden separately by the flag.
     */
    fun setTextForLocA(title: String?, isRemoveVisible: Boolean) {
        tvCommuteLocationATitle?.text = title
        if (isRemoveVisible) {
            ivRemoveCommuteLocationA?.visibility = View.VISIBLE
        } else {
            ivRemoveCommuteLocationA?.visibility = View.GONE
        }

    }

    fun setTextForLocB(title: String?, isRemoveVisible: Boolean) {
        tvCommuteLocationBTitle?.text = title
        if (isRemoveVisible) {
            ivRemoveCommuteLocationB?.visibility = View.VISIBLE
        } else {
            ivRemoveCommuteLocationB?.visibility = View.GONE
        }

    }

    /**
     * Case by case: not an area search hides the title and the switch; an area search with commute
     * fully disabled also hides both; an area search without it shows both.
     */
    fun handleCommuteViewsVisibility(isArea: Boolean) {
        if (isArea && !completelyDisableCommute) {
            buyRentCommuteTitle?.visibility = View.VISIBLE
        } else {
            buyRentCommuteTitle?.visibility = View.GONE
        }

        if (isArea && completelyDisableCommute) {
            commuteSwitch?.visibility = View.GONE
        } else if (isArea) {
            commuteSwitch?.visibility = View.VISIBLE
        } else {
            commuteSwitch?.visibility = View.GONE
        }
    }

    /**
     * If the value changes, the switch listener runs and updates both containers and
     * commuteSwitchCallBack.
     */
    fun setCommuteButtonState(isChecked: Boolean) {
        commuteSwitch?.isChecked = isChecked
    }

    fun removeAllItems() {
        selectedLocationsAdapter?.removeAllItems()
    }

    fun hideCommuteLocationToggle() {
        buyRentCommuteTitle?.visibility = View.GONE
        commuteSwitch?.visibility = View.GONE
    }

    fun makeCommuteSwitchUnChecked() {
        commuteSwitch?.isChecked = false
    }

    private fun openLocationActivity(
        propertySearchQueryModel: PropertySearchQueryModel?,
        activity: Activity,
        excludedSelectedCity: LocationInfo?,
        excludingLocSize: Int,
        types: List<Int>,
        locationPurpose: String,
        addLocClass: Class<out AddLocationActivityRevision1<*>>
    ) {

        // Multi-select picker. The exclude flag comes from the count, e.g. excludingLocSize 2
        // gives true and 0 gives false. Request code 300 is given to the builder and to start
        // alike.
        val builder = AddLocationActivityRevision1.IntentBuilder()
            .isSingleSelection(false)
            .isShowPropertyCount(resources.getBoolean(R.bool.is_show_property_count))
            .view(null, true, activity)
            .propertySearchQueryModel(propertySearchQueryModel)
            .selectedCity(excludedSelectedCity)
            .selectedLocations(propertySearchQueryModel?.locationList as ArrayList?)
            .excludedLocations(propertySearchQueryModel?.excludedLocationsList as ArrayList?)
            .requestCode(300)
            .isExcludingLocations(excludingLocSize > 0)
            .showExcludeLocationCell(true)

        // Started with the activity rather than a fragment, so the result arrives in the
        // activity's onActivityResult with code 300, unlike the commute pickers.
        builder
            .locationTypesToShow(types as ArrayList<Int>)
            .locationPurpose(locationPurpose)
            .fromScreen("filter_search")
            .start(activity, 300, activity, addLocClass)

    }

    fun setAddLocationClickListener(
        propertySearchQueryModel: PropertySearchQueryModel?,
        activity: Activity,
        excludedSelectedCity: LocationInfo?,
        excludingLocSize: Int,
        locationTypesToShow: List<Int>,
        locationPurpose: String,
        className: Class<out AddLocationActivityRevision1<*>>
    ) {
        // The arguments are kept when the listener is set; call this again to pass a newer model
        // or type list.
        addLocEt?.setOnClickListener {
            openLocationActivity(
                propertySearchQueryModel,
                activity,
                excludedSelectedCity,
                excludingLocSize,
                locationTypesToShow,
                locationPurpose,
                className
            )
            // Runs after the picker has been started, on every tap.
            addLocationCallBack?.invoke()
        }
    }

    fun setSelectedLocationAdapter(
        propertySearchQueryModel: PropertySearchQueryModel?,
        preferenceHandler: PreferenceHandler
    ) {

        // With a null or empty list the chips are hidden and nothing else changes: the adapter and
        // hint keep their last state.
        if (propertySearchQueryModel?.locationList.isNullOrEmpty()) {
            rvSelectedLocations?.visibility = View.GONE
        } else {

            // The model's list is copied and reversed, so its last entry shows first, e.g. [X, Y,
            // Z] becomes Z, Y, X.
            val selectedLocationList = ArrayList<LocationInfo>()
            selectedLocationList.addAll(propertySearchQueryModel?.locationList.orEmpty())
            selectedLocationList.reverse()

            // Without the RecyclerView in the layout, nothing below runs.
            if (rvSelectedLocations != null) {
                if (selectedLocationsAdapter == null) {
                    selectedLocationsAdapter =
                        object : SelectedFilterLocationAdapter<LocationInfo>(
                            selectedLocationList, { info ->
                                info?.let {
                                    onItemRemoved?.invoke(it)
                                    // The adapter is checked after the host callback runs; once it
                                    // reports zero items the chip list is hidden.
                                    if (selectedLocationsAdapter?.itemCount == 0) {
                                        handleRecyclerViewVisibility(false)
                                    }
                                }

                                // Reads the model's list at removal time, so the hint turns
                                // singular only if onItemRemoved removed the item from that model.
                                addLocEt?.setHint(
                                    if (propertySearchQueryModel?.locationList.isNullOrEmpty()) R.string.location_lbl_search_location_rev_1
                                    else R.string.location_lbl_search_locations_rev_1
                                )
                            }, {
                                // On clear, the host is told, the hint goes back to singular and
                                // the list is hidden.
                                onItemsCleared?.invoke()
                                addLocEt?.setHint(R.string.location_lbl_search_location_rev_1)
                                rvSelectedLocations?.visibility = View.GONE
                            }, true
                        ) {
                            override fun getDisplayText(item: LocationInfo): String {
                                // Chip text is the title in the stored language, or an empty
                                // string when there is none.
                                return item.getTitle(preferenceHandler.language).orEmpty()
                            }
                        }
                } else {
                    // Reuse path: the existing adapter's items are replaced with the new reversed
                    // copy.
                    selectedLocationsAdapter?.removeAllItems()
                    selectedLocationsAdapter?.addItems(selectedLocationList)
                }
                val horizontalLayoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // The layout manager and adapter are set again on every call, so a reused adapter
                // is reattached each time.
                rvSelectedLocations?.layoutManager = horizontalLayoutManager
                rvSelectedLocations?.adapter = selectedLocationsAdapter
                if (selectedLocationsAdapter?.itemCount == 0) {
                    rvSelectedLocations?.visibility = View.GONE
                } else {
                    rvSelectedLocations?.visibility = View.VISIBLE
                }

                // The list is never empty on this path, so this always picks the plural hint.
                addLocEt?.setHint(
                    if (propertySearchQueryModel?.locationList.isNullOrEmpty()) R.string.location_lbl_search_location_rev_1
                    else R.string.location_lbl_search_locations_rev_1
                )
            }
        }
    }

    /**
     * After a filter reset the commute switch is off and the commute locations are hidden.
     */
    fun hideCommuteViewsOnResetFilters() {
        // If the switch was on, unchecking it already runs the listener. The explicit hide covers
        // a switch that was already off, where no listener fires.
        makeCommuteSwitchUnChecked()
        handleCommuteContainerVisibility(false)
    }

    /**
     * Drops every selected location chip and hides the list.
     */
    fun resetAllLocationButtons() {
        // If no adapter has been created yet, this clears nothing, but the list is still hidden.
        removeAllItems()
        handleRecyclerViewVisibility(false)
    }

    /**
     * Shows or hides the map button over the location input.
     */
    fun handleMapOverlayVisibility(isVisible: Boolean) {
        // The map button is looked up by id on each call; if the layout lacks it, nothing happens.
        findViewById<View>(R.id.map_button_container)?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun handleRecyclerViewVisibility(isVisible: Boolean) {
        rvSelectedLocations?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
