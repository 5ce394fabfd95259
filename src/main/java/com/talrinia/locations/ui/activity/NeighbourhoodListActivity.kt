/*
 * Shows a selectable list of neighbourhood and transport locations under a parent location and
 * returns the user's picks to the caller. Callers build the launching Intent with newIntent.
 * onCreate reads the parent id, any earlier selections and an optional preloaded LocationInfo,
 * wires the views and adapter in initUI, and then fills the list either from that extra or from
 * the view model through loadLocations. populateData appends header strings and LocationInfo rows
 * to the list handed to the adapter, while the adapter callback edits the selection and enables
 * Done. Done returns the selection and the last populated LocationInfo with RESULT_OK.
 */
package com.talrinia.locations.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.util.Configuration
import com.talrinia.locations.R
import com.talrinia.locations.ui.adapter.NeighbourhoodListAdapter
import com.talrinia.locations.viewmodel.AddLocationViewModel
import com.tuyenmonkey.mkloader.MKLoader

/**
 * Generic over the view model type so subclasses can reuse this screen, and newIntent can launch
 * any subclass through its className argument.
 */
open class NeighbourhoodListActivity<VM : AddLocationViewModel> : BaseActivity<VM, ViewDataBinding>() {

    private lateinit var tvDone: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var loader: MKLoader
    private lateinit var mAdapter: NeighbourhoodListAdapter
    private var parentId: String? = null
    /**
     * Seeded from the launching Intent, changed by the adapter callback, and sent back unchanged
     * in order when Done is tapped.
     */
    private val mSelectedNeighbourhoodList: ArrayList<LocationInfo> = ArrayList()
    /**
     * Holds String section headers and LocationInfo rows together, in display order; entries are
     * only ever appended, never cleared.
     */
    private val mDataList: ArrayList<Any> = ArrayList()
    /**
     * Assigned by populateData and read when Done is tapped.
     */
    private lateinit var mainLocationInfo: LocationInfo

    override fun getViewModel(): Class<VM> {
        // The cast is unchecked, so the class token is always AddLocationViewModel whatever VM a
        // subclass names.
        return AddLocationViewModel::class.java as Class<VM>
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_add_area_info
    }

    fun onBackButtonPressed(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.hasExtra(KEY_PARENT_ID)) {
            parentId = intent.getStringExtra(KEY_PARENT_ID)
        }

        if (intent.hasExtra(KEY_SELECTED_NEIGHBOURHOOD_LIST)) {
            // A null list leaves the selection empty rather than failing.
            val list = intent.getParcelableArrayListExtra<LocationInfo>(KEY_SELECTED_NEIGHBOURHOOD_LIST)
            if (list != null) {
                mSelectedNeighbourhoodList.addAll(list)
            }
        }

        // Must run before populateData, which uses the lateinit loader, tvDone and mAdapter;
        // touching them earlier would throw UninitializedPropertyAccessException.
        initUI()

        if (intent.hasExtra(KEY_LOCATION_INFO_WITH_NEIGHBOURHOODS)) {
            val locationInfo: LocationInfo? = intent.getParcelableExtra(KEY_LOCATION_INFO_WITH_NEIGHBOURHOODS)
            if (locationInfo != null) {
                populateData(locationInfo)
            }
        }

        // Goes to the view model only when no preloaded location filled the list; a successful
        // populateData always adds at least two entries.
        if (mDataList.size == 0) {
            loadLocations()
        }
    }

    /**
     * Each failure event swaps the list for an error view and stops the loader; only the
     * no-location case also shows the action button.
     */
    override fun onObserve(event: ViewModelEventsEnum, data: Any?) {
        super.onObserve(event, data)
        when (event) {
            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                hideShowErrorView(show = true, errorResponseEnum = ErrorResponseEnum.NO_INTERNET_CONNECTION)
                loader.visibility = View.GONE
            }
            ViewModelEventsEnum.ON_NO_LOCATION_FOUND -> {
                hideShowErrorView(show = true, errorResponseEnum = ErrorResponseEnum.NO_LOCATION_FOUND)
                errorViewHelper.setActionButtonVisibility(View.VISIBLE)
                loader.visibility = View.GONE
            }
            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                hideShowErrorView(show = true, errorResponseEnum = ErrorResponseEnum.API_REQUEST_FAILURE)
                loader.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    override fun getFirebaseScreenName(): String? {
        return null
    }

    /**
     * This method is used to initialize views on this activity
     */
    private fun initUI() {
        tvDone = findViewById(R.id.tv_done)
        recyclerView = findViewById(R.id.recycler_view)
        loader = findViewById(R.id.loader)

        val selectedLanguage = Configuration.getLanguageEnum(viewModel.preferenceHandler).value

        mAdapter = NeighbourhoodListAdapter(
                mDataList,
                mSelectedNeighbourhoodList,
                selectedLanguage,
                object : NeighbourhoodListAdapter.OnAreaInfoSelectedListener {
                    override fun onAreaInfoSelected(locationInfo: LocationInfo, isSelected: Boolean) {
                        if (isSelected) {
                            mSelectedNeighbourhoodList.add(locationInfo)
                        } else {
                            mSelectedNeighbourhoodList.remove(locationInfo)
                        }
                        // Done is enabled only while something is selected, so deselecting the
                        // sole chosen row disables it again.
                        tvDone.isEnabled = mSelectedNeighbourhoodList.size > 0
                    }
                }
        )

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        tvDone.isEnabled = mSelectedNeighbourhoodList.size > 0


        // Reloads only when the button text matches one of the three retry labels; any other label
        // makes the tap do nothing.
        errorViewHelper.setActionButtonListener { view ->
            if (errorViewHelper.getActionButtonText() == getString(R.string.STR_RETRY) ||
                    errorViewHelper.getActionButtonText() == getString(R.string.STR_SEARCH_RETRY) ||
                    errorViewHelper.getActionButtonText() == getString(R.string.STR_SEARCH_AGAIN)) {
                hideShowErrorView(false)
                loadLocations()
            }
        }

        tvDone.setOnClickListener { view ->
            val intent = Intent()
            // The caller receives both the selection and the full location, so it can reopen this
            // screen later without a fresh request.
            intent.putParcelableArrayListExtra(KEY_SELECTED_NEIGHBOURHOOD_LIST, mSelectedNeighbourhoodList)
            intent.putExtra(KEY_LOCATION_INFO_WITH_NEIGHBOURHOODS, mainLocationInfo)
            setResult(RESULT_OK, intent)
            finish()

        }
    }

    /**
     * This method is used to show/hide error view
     */
    private fun hideShowErrorView(show: Boolean, errorResponseEnum: ErrorResponseEnum? = null) {
        if (show) {
            recyclerView.visibility = View.GONE
            errorViewHelper.setErrorViewVisibility(View.VISIBLE)
            errorViewHelper.setError(this, ErrorResponse.Builder(errorResponseEnum).build())
        } else {
            recyclerView.visibility = View.VISIBLE
            errorViewHelper.setErrorViewVisibility(View.GONE)
        }
        // Done is hidden in both branches; only populateData makes it visible again.
        tvDone.visibility = View.GONE
    }

    /**
     * This is used to load the neighbourhoods of the parent location
     */
    private fun loadLocations() {
        // Each call registers a new observer on the LiveData the view model returns, and null
        // emissions are ignored.
        loader.visibility = View.VISIBLE
        (viewModel.getNeighbourhoodForLocation(parentId) as LiveData<LocationInfo?>).observe(this, Observer { locationInfo ->
            if (locationInfo != null) {
                populateData(locationInfo)
            }
        })
    }

    /**
     * For example, 3 related and 2 child locations give 9 entries: starred neighbourhood header, 3
     * rows, transport header, 2 rows, the no-information label and its placeholder row.
     */
    private fun populateData(locationInfo: LocationInfo) {

        mainLocationInfo = locationInfo

        if (locationInfo.relatedLocations.size > 0) {
            mDataList.add(getString(R.string.lbl_title_neighbourhoods) + "*")
            mDataList.addAll(locationInfo.relatedLocations)
        }

        // A section and its header are added only when it has items, so empty sections leave no
        // orphan heading.
        if (locationInfo.childLocations != null && locationInfo.childLocations.size > 0) {
            mDataList.add(getString(R.string.lbl_title_transportations))
            mDataList.addAll(locationInfo.childLocations)
        }

        mDataList.add(getString(R.string.lbl_no_area_information_nearby))
        mDataList.add(getLocationInfoWithoutInformation())

        loader.visibility = View.GONE
        if (mDataList.size > 0) {
            tvDone.visibility = View.VISIBLE
            mAdapter.notifyDataSetChanged()
        } else {
            hideShowErrorView(show = true, errorResponseEnum = ErrorResponseEnum.NO_LOCATION_FOUND)
        }
    }

    /**
     * Builds a selectable row whose title repeats the no-information label and whose locationId is
     * "0".
     */
    private fun getLocationInfoWithoutInformation(): LocationInfo {
        val locationInfo = LocationInfo()
        locationInfo.titleLang1 = getString(R.string.lbl_no_area_information_nearby)
        locationInfo.locationId = "0"
        return locationInfo
    }

    companion object {

        const val KEY_SELECTED_NEIGHBOURHOOD_LIST = "key_selected_neighbourhood_list"
        const val KEY_PARENT_ID = "key_parent_id"
        const val KEY_LOCATION_INFO_WITH_NEIGHBOURHOODS = "key_location_info_with_neighbourhoods"

        /**
         * Null arguments are still stored as extras, so hasExtra reports true in onCreate and the
         * null checks there handle the missing values.
         */
        @JvmStatic
        fun newIntent(context: Context, parentId: String?, selectedList: ArrayList<LocationInfo>?, locationInfo: LocationInfo?, className: Class<out NeighbourhoodListActivity<*>>): Intent {
            val intent = Intent(context, className)
            intent.putParcelableArrayListExtra(KEY_SELECTED_NEIGHBOURHOOD_LIST, selectedList)
            intent.putExtra(KEY_PARENT_ID, parentId)
            intent.putExtra(KEY_LOCATION_INFO_WITH_NEIGHBOURHOODS, locationInfo)
            return intent
        }
    }

}
