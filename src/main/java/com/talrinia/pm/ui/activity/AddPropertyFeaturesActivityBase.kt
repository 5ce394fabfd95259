/*
 * Shows grouped property features in an expandable list for the user to set, then returns the
 * chosen ones to the calling screen. The companion open methods pack the pre-selected features,
 * type ids and listing purpose into the intent, and onCreate reads them back. It then either
 * builds the list straight from the groups passed in or fetches groups through the view model.
 * populateAdapter merges earlier selections into the groups and filters each group by typeId
 * before building the adapter. onDonePressed turns groups with set values into both a grouped and
 * a flat result list.
 */
package com.talrinia.pm.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.Features
import com.talrinia.common.model.FeaturesGroup
import com.talrinia.common.model.FeaturesWithGroup
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Event
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.R
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.talrinia.pm.ui.adapters.PropertyFeaturesAdapter
import com.talrinia.pm.ui.adapters.PropertyFeaturesExpandableGroup
import com.talrinia.pm.viewmodel.AddPropertyFeaturesBaseViewModel

/**
 * [AddPropertyFeaturesActivityBase] provides a feature to user to add features to his listed property
 *
 */

open class AddPropertyFeaturesActivityBase<VM : AddPropertyFeaturesBaseViewModel> :
    BaseActivity<VM, ViewDataBinding>(),
    PropertyFeaturesAdapter.FeaturesSelectionListener {

    companion object {
        /**
         * Public result keys: the caller reads the grouped list under KEY_SELECTED_FEATURES_GROUP
         * and the flat list under KEY_SELECTED_FEATURES from the data set in onDonePressed.
         */
        const val KEY_SELECTED_FEATURES = "feature_list"
        const val KEY_SELECTED_FEATURES_GROUP = "features_group"
        private const val KEY_TYPE_ID = "typeId"
        private const val KEY_LISTING_PURPOSE_ID = "listingPurposeId"
        private const val KEY_PARENT_TYPE_ID = "parentTypeId"

        @JvmStatic
        fun open(activity: android.app.Activity,
                 preSelectedFeaturesList: ArrayList<Features>?,
                 typeId: Int?,
                 listingPurposeId: Int?,
                 requestCode: Int,
                 clazz: Class<out AddPropertyFeaturesActivityBase<*>>?,
                 selectedFeatureWithGroup : ArrayList<FeaturesWithGroup>?,
                 parentTypeId : Int) {
            val intent = Intent(activity, clazz)
            // The literal key must match the one read in onCreate, or the pre-selected values are
            // lost.
            intent.putParcelableArrayListExtra("AddPropertyActivity", preSelectedFeaturesList)
            intent.putExtra(KEY_TYPE_ID, typeId)
            intent.putExtra(KEY_LISTING_PURPOSE_ID, listingPurposeId)
            intent.putExtra(KEY_PARENT_TYPE_ID, parentTypeId)
            // If this list is non-empty, onCreate builds the screen from it and makes no fetch.
            intent.putParcelableArrayListExtra("featureWithGroups", selectedFeatureWithGroup)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * This overload sets only the pre-selected list and typeId. onCreate then falls back to
         * for-sale for the listing purpose and 0 for parentTypeId, and it always fetches because
         * no group list is passed.
         */
        @JvmStatic
        fun open(activity: android.app.Activity,
                 preSelectedFeaturesList: ArrayList<Features>?,
                 typeId: Int?,
                 requestCode: Int,
                 clazz: Class<out AddPropertyFeaturesActivityBase<*>>?,
                 selectedFeatureWithGroup : ArrayList<FeaturesWithGroup>?) {
            val intent = Intent(activity, clazz)
            intent.putParcelableArrayListExtra("AddPropertyActivity", preSelectedFeaturesList)
            intent.putExtra(KEY_TYPE_ID, typeId)

            activity.startActivityForResult(intent, requestCode)
        }
    }

    private var tvDone: TextView? = null
    var adapter: PropertyFeaturesAdapter? = null

    private var propertyFeaturesRecyclerView: RecyclerView? = null
    private var preSelectedFeaturesList: List<Features>? = null
    /**
     * typeId filters the features inside each group in populateAdapter. The fetch itself is keyed
     * by parentTypeId instead.
     */
    private var typeId = 0
    private var featuresWithGroups: ArrayList<FeaturesWithGroup>? = null
    /**
     * Matches the fallback used in onCreate, so a missing extra and the default agree.
     */
    private var listingPurposeId: Int = StringUtils.toInt(PurposeEnum.for_sale.id)
    private var errorLayout: ConstraintLayout? = null
    private var parentTypeId = 0

    override fun getViewModel(): Class<out VM> {
        // Returns the base view model class cast to VM. The cast is unchecked, so a subclass with
        // its own view model must override this.
        return AddPropertyFeaturesBaseViewModel::class.java as Class<out VM>
    }

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_FEATURE_SELECTION.value
    }

    override fun getLayoutRes(): Int {
        return R.layout.add_property_features_activity
    }


    /**
     * Must run before populateAdapter or getFeaturesList, because both change these views; until
     * then the fields are null and the safe calls do nothing.
     */
    fun initUI() {
        tvDone = findViewById(R.id.reset_tv)
        propertyFeaturesRecyclerView = findViewById(R.id.property_features_recycler_view)
        errorLayout = findViewById(R.id.constraint_error)
    }

    fun onClose(view: View?) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preSelectedFeaturesList = intent.getParcelableArrayListExtra("AddPropertyActivity")
        typeId = intent.getIntExtra(KEY_TYPE_ID, 0)
        listingPurposeId = intent.getIntExtra(KEY_LISTING_PURPOSE_ID,
                StringUtils.toInt(PurposeEnum.for_sale.id))
        parentTypeId = intent.getIntExtra(KEY_PARENT_TYPE_ID, 0)
        featuresWithGroups = intent.getParcelableArrayListExtra("featureWithGroups")
        initUI()
        // Passed-in groups skip the network call, and in that case expandDefaultFeature is not
        // run.
        if (featuresWithGroups.isNullOrEmpty()) getFeaturesList() else featuresWithGroups?.let {
            populateAdapter(it) }
    }

    fun onDonePressed(view: View?) {
        // With no adapter, for example after a no-data or error state, the screen finishes without
        // setResult, so the caller gets Android's default RESULT_CANCELED.
        if (adapter != null && adapter!!.groups != null) {
            val allGroup =
                adapter?.groups as List<ExpandableGroup<Features>>
            // Only groups holding at least one set feature come back, see
            // getSelectedFeaturesWithGroup.
            val featuresWithGroup = getSelectedFeaturesWithGroup(allGroup)
            val features = ArrayList<Features>()
            // Flattens the groups. For example, group A with two set features and group B with one
            // gives a flat list of three.
            for (featuresGroup in featuresWithGroup) {
                features.addAll(featuresGroup.featuresList)
            }
            val intent = Intent()
            // The cast holds because getSelectedFeaturesWithGroup builds its result as an
            // ArrayList.
            intent.putParcelableArrayListExtra(KEY_SELECTED_FEATURES_GROUP,
                featuresWithGroup as ArrayList<FeaturesGroup>)
            intent.putParcelableArrayListExtra(KEY_SELECTED_FEATURES, features)
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    private fun getSelectedFeaturesWithGroup(allGroup: List<ExpandableGroup<Features>>): List<FeaturesGroup> {
        val results: MutableList<FeaturesGroup> = ArrayList()
        for (expandableGroup in allGroup) {
            val expandedFeatures = ArrayList<Features?>()
            // A feature counts as selected when featureValue is neither null, empty nor the
            // literal "false". So "true" or "3" pass, while "" and "false" do not.
            val selectedFeatures: List<Features> = expandableGroup.items.filter {
                if (!it.featureValue.isNullOrEmpty() && it.featureValue != "false")
                    true
                else
                    false
            }
            expandedFeatures.addAll(selectedFeatures)
            // Groups without any selected feature are left out
            if (expandedFeatures.size > 0) {
                val previewFeatureGroup = FeaturesGroup()
                previewFeatureGroup.groupTitle1 = expandableGroup.title
                // The group id comes from the first item's featureGroupFk, taken from all items
                // rather than only the selected ones; an empty group keeps the default id.
                if (expandableGroup.items.size > 0) previewFeatureGroup.groupId =
                    expandableGroup.items[0].featureGroupFk
                previewFeatureGroup.featuresList = expandedFeatures
                results.add(previewFeatureGroup)
            }
        }
        return results
    }
    /**
     * Retry clears the error state, restores the list and Done button, then repeats the fetch with
     * the same ids.
     */
    var retryListener = View.OnClickListener {
        showErrorVisibilty(false)
        propertyFeaturesRecyclerView?.visibility = View.VISIBLE
        tvDone?.visibility = View.VISIBLE
        getFeaturesList()
    }
    private fun getFeaturesList() {
        onCallStart()
        // The fetch is keyed by parentTypeId as a string and by the listing purpose. Each call
        // adds a new observer on the returned LiveData.
        viewModel.getFeaturesList(parentTypeId.toString(), listingPurposeId)
            ?.observe(this, Observer { it ->
                (it as Event<Resource<List<FeaturesWithGroup>>>?)?.getContentIfNotHandled()?.let {
                    // component1 is the status and component2 the data list. Any other status,
                    // such as loading, is ignored.
                    when (it.component1()) {
                        Status.SUCCESS -> {
                            // A null or empty list shows the no-amenities state rather than an
                            // empty list.
                            if (it.component2().isNullOrEmpty()) {
                                onNoDataRecieved()
                            } else {
                                populateAdapter(it.component2()!!)
                                // Runs after populateAdapter so an adapter exists to expand. If
                                // populateAdapter bailed out with no groups, expandGroup does
                                // nothing.
                                expandDefaultFeature()
                                onCallStop()
                            }
                        }
                        Status.ERROR -> {
                            onRequestFailure()
                            onCallStop()
                        }
                        Status.NO_INTERNET -> {
                            onInternetFailure()
                            onCallStop()
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    private fun expandGroup(position: Int) {
        adapter?.expandGroup(position)
    }

    private fun expandDefaultFeature() {
        // The comparison with true treats a null answer as false.
        if (viewModel.isDefaultFeatureExpanded() == true) {
            expandGroup(0)
        }
    }

    private fun onCallStart() {
        // Resets any earlier error view so the list is visible while loading.
        showProgress()
        showErrorVisibilty(false)
        propertyFeaturesRecyclerView?.visibility = View.VISIBLE
        tvDone?.visibility = View.VISIBLE
    }

    private fun onCallStop() {
        hideProgress()
    }

    private fun onInternetFailure() {
        showErrorVisibilty(true)
        propertyFeaturesRecyclerView?.visibility = View.GONE
        tvDone?.visibility = View.GONE
        // Unlike onNoDataRecieved, this does not hide progress; the fetch path calls onCallStop
        // right after it.
        errorViewHelper.setError(this, ErrorResponse.Builder(ErrorResponseEnum.NO_INTERNET_CONNECTION).build())
        errorLayout?.findViewById<View>(R.id.search_again_btn)
                ?.setOnClickListener(retryListener)
    }

    private fun onNoDataRecieved() {
        hideProgress()
        propertyFeaturesRecyclerView?.visibility = View.GONE
        tvDone?.visibility = View.GONE
        showErrorVisibilty(true)
        errorViewHelper
                .setError(this, ErrorResponse.Builder(ErrorResponseEnum.NO_AMENITIES)
                        .build())
        // No data has no retry, so the action button is hidden.
        errorViewHelper.setActionButtonVisibility(View.GONE)
    }

    private fun onRequestFailure() {
        propertyFeaturesRecyclerView?.visibility = View.GONE
        tvDone?.visibility = View.GONE
        showErrorVisibilty(true)
        errorViewHelper
                .setError(this, ErrorResponse.Builder(ErrorResponseEnum.NO_DATA_RECEIVED)
                        .build())
        // A request failure offers retry, wired to the same listener as the no-internet case.
        errorViewHelper.setActionButtonText(getString(R.string.btn_retry))
        errorLayout?.findViewById<View>(R.id.search_again_btn)
                ?.setOnClickListener(retryListener)
    }

    private fun populateAdapter(featuresWithGroups: List<FeaturesWithGroup>) {
        val groups: MutableList<PropertyFeaturesExpandableGroup> = ArrayList()
        // Pre-selected values are written into the group objects before the adapter is built, so
        // the adapter starts with them.
        if (preSelectedFeaturesList != null) {
            updateStateWithPreviousSelectedFeatures(featuresWithGroups,
                    preSelectedFeaturesList!!)
        }
        for (featuresWithGroup in featuresWithGroups) {
            // Groups whose filtered list for typeId is empty are dropped.
            val filterLIst = featuresWithGroup.getFeatures(typeId)
            if (filterLIst.size > 0) {
                // The title is chosen in the language taken from the stored preferences.
                val groupName = featuresWithGroup.featuresGroup.getGroupTitle(
                        Configuration.getLanguageEnum(viewModel.preferenceHandler))

                groups.add(PropertyFeaturesExpandableGroup(groupName,
                        filterLIst))
            }
        }
        // If every group was filtered out, no adapter is created and the no-data state is shown.
        if (groups.isEmpty()) {
            onNoDataRecieved()
            return
        }
        val layoutManager = LinearLayoutManager(this)
        // The adapter receives the view model, preferences and the RecyclerView as well as the
        // groups.
        adapter = PropertyFeaturesAdapter(viewModel, groups, this,
                viewModel.preferenceHandler, propertyFeaturesRecyclerView)
        adapter!!.setFeaturesChangeListener(this)
        propertyFeaturesRecyclerView?.layoutManager = layoutManager
        propertyFeaturesRecyclerView?.adapter = adapter
    }


    // Shows or hides the error layout together with the error view
    private fun showErrorVisibilty(visible: Boolean) {
        if (visible) {
            errorLayout?.visibility = View.VISIBLE
            errorViewHelper.setErrorViewVisibility(View.VISIBLE)
        } else {
            errorLayout?.visibility = View.GONE
            errorViewHelper.setErrorViewVisibility(View.GONE)
        }
    }


    /**
     * [updateStateWithPreviousSelectedFeatures] is method is used to updateState with currently selected amenties
     *
     */
    private fun updateStateWithPreviousSelectedFeatures(
        featuresWithGroups: List<FeaturesWithGroup>,
        preSelectedFeaturesList: List<Features>,
    ) {
        for (featuresWithGroup in featuresWithGroups) {
            val featuresList = featuresWithGroup.features
            // Every feature is compared with every pre-selected one by featureId. If the
            // pre-selected list repeats an id, the later entry's value wins. The unfiltered
            // features list is used here.
            for (j in featuresList.indices) {
                for (selectedFeatures in preSelectedFeaturesList) {
                    val feature = featuresList[j]
                    if (selectedFeatures.featureId == feature.featureId) {
                        feature.featureValue = selectedFeatures.featureValue
                    }
                }
            }
        }
    }

    /**
     * The selection callbacks do nothing here. onDonePressed reads selection from each feature's
     * featureValue instead.
     */
    override fun onItemSelected(feature: Features) {
    }

    override fun onFocusChanged(feature: Features) {
    }

    override fun onCheckedChange(feature: Features,
                                 isChecked: Boolean) {
    }

    override fun onObserve(event: ViewModelEventsEnum, args: Any?) {
        super.onObserve(event, args)
    }

    /**
     * View model events map to the same error screens used by the fetch observer. Other events
     * need no extra handling here.
     */
    override fun onObserve(event: ViewModelEventsEnum, code: Int, data: Any?) {
        super.onObserve(event, code, data)
        when (event) {
            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                onInternetFailure()
            }
            ViewModelEventsEnum.ON_NO_DATA_RECEIVED -> {
                onNoDataRecieved()
            }
            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                onRequestFailure()
            }
            else -> {
            }
        }
    }
}
