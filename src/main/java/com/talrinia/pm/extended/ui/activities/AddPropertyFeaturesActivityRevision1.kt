/*
 * Shows a screen where the user picks property features, grouped into sections, and returns the
 * chosen list to the caller through an activity result. `open` starts the screen with optional
 * preselected features, optional group data and ids. `onCreate` binds the views, reads the extras,
 * loads groups from the intent or through the view model, and filters each group's features by
 * `typeId`. It then builds a two-column sectioned grid with one tab per group, and tab selection
 * and scroll position are kept in step through shared flags. A search field filters the adapter
 * and animates the header away while focused. Selection state lives in the view model, whose
 * `selectedFeatures` flow drives the submit button's label.
 */
package com.talrinia.pm.extended.ui.activities

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.Features
import com.talrinia.common.model.FeaturesGroup
import com.talrinia.common.model.FeaturesWithGroup
import com.talrinia.common.model.Status
import com.talrinia.common.ui.dialog.ConfirmationDialog
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.R
import com.talrinia.pm.extended.listeners.FeaturesScreenListener
import com.talrinia.pm.extended.ui.adapters.SectionedGridAdapter
import com.talrinia.pm.extended.ui.fragments.FeatureInputBottomSheet
import com.talrinia.pm.extended.viewmodels.AddPropertyFeaturesViewModelRevision2
import com.talrinia.pm.model.FeaturesRecyclerViewItem
import com.google.android.material.tabs.TabLayout

import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Passes itself to `SectionedGridAdapter` as the listener, so feature taps in the grid come back
 * through `onFeatureItemClicked`.
 */
class AddPropertyFeaturesActivityRevision1 : BaseActivity<AddPropertyFeaturesViewModelRevision2, ViewDataBinding>(), FeaturesScreenListener {
    companion object {
        private const val TAG = "AddPropertyFeaturesActivityRevision1"
        private const val KEY_TYPE_ID = "typeId"
        private const val KEY_PURPOSE_ID = "purposeId"
        private const val KEY_PARENT_TYPE_ID = "parentTypeId"
        const val KEY_DRAWABLE_MAP = "feature_list"
        const val KEY_AMENITIES_DATA = "amenities_data"
        const val KEY_PRE_SELECTED_FEATURES = "pre_selected_features"
        /**
         * `amenityIconMap` and `parentTypeId` live in the companion object, so every instance in
         * the process shares them, and the most recently created screen overwrites them.
         */
        private var amenityIconMap: HashMap<String, Int>? = null
        private var parentTypeId: Int = 0
        const val FEATURE_SELECT_FORMAT = "select"
        const val FEATURE_NUMBER_FORMAT = "number"
        const val CHECKBOX_FORMAT = "checkbox"

        /**
         * Starts the screen for a result, and the result comes back under
         * `KEY_PRE_SELECTED_FEATURES`. An empty `amenitiesData` is not put in the intent, which
         * makes the screen fetch groups through the view model instead. A non-empty one must be an
         * `ArrayList` at runtime because of the cast below.
         */
        @JvmStatic
        fun open(
            activity: Activity,
            preselectedFeatures: ArrayList<Features>?,
            amenitiesData: List<FeaturesWithGroup>,
            purposeId: Int?,
            typeId: Int?,
            requestCode: Int,
            activityClass: Class<out AddPropertyFeaturesActivityRevision1>,
            parentTypeId: Int,
            featureIconMap: HashMap<String, Int>?
        ) {
            val intent = Intent(activity, activityClass).apply {
                preselectedFeatures?.let {
                    putParcelableArrayListExtra(
                        KEY_PRE_SELECTED_FEATURES,
                        preselectedFeatures
                    )
                }
                if (amenitiesData.isNotEmpty()) {
                    putParcelableArrayListExtra(
                        KEY_AMENITIES_DATA,
                        amenitiesData as ArrayList<FeaturesWithGroup>
                    )
                }
                // `typeId` and `purposeId` are nullable, so they are stored as boxed values;
                // `getIntExtra` reads a null back as 0.
                putExtra(KEY_TYPE_ID, typeId)
                putExtra(KEY_PURPOSE_ID, purposeId)
                putExtra(KEY_PARENT_TYPE_ID, parentTypeId)
                // The icon map goes in as a `Serializable` extra and is read back with
                // `getSerializableExtra`; a null map leaves `amenityIconMap` null.
                putExtra(KEY_DRAWABLE_MAP, featureIconMap)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    var softInputManager: InputMethodManager? = null

    private lateinit var layoutManager: GridLayoutManager

    private var adapter: SectionedGridAdapter? = null

    var recyclerView: RecyclerView? = null
    var tabLayout: TabLayout? = null
    private var llSearch: LinearLayout? = null
    var toolbar: Toolbar? = null
    var headerLayout: ConstraintLayout? = null
    var tabLayoutView: View? = null
    var resetButton: TextView? = null
    var bottomButtonsView: View? = null
    var transparentView: View? = null
    var etImage: ImageView? = null
    var ivBack: ImageView? = null
    var headerContainer: LinearLayout? = null
    var doneBtn: TextView? = null
    var shimmerTabLayout: ViewGroup? = null
    var shimmerData: ViewGroup? = null
    var errorLayout: ViewGroup? = null
    private var tvSubmitAmenities: AppCompatTextView? = null
    var ivSearchResultError: ImageView? = null


    /**
     * Last scroll state reported by the list. Tab taps only jump the list while it is idle, so
     * they never fight a drag or fling.
     */
    private var scrollingState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Set after a tab jump has been posted. The next `onScrolled` then skips tab syncing instead
     * of re-selecting a tab from the jump itself.
     */
    private var shouldScrollToTab = false

    /**
     * Set by every `onTabSelected`, including selections the scroll listener makes itself. It is
     * cleared at the end of each `onScrolled`.
     */
    private var isTabSelectedByUser = false
    private var etSearch: AppCompatEditText? = null
    private var observeFeatureSelectionJob: Job? = null
    /**
     * Used to filter each group's features, while `parentTypeId` is what the fetch request uses.
     */
    var typeId: Int = 0
    private var purposeId: Int = 0
    /**
     * Features the caller passed in, all marked selected on arrival. They are replayed into the
     * adapter once the grid exists, and compared against on back press and on value edits.
     */
    var preselectedFeatures: ArrayList<Features> = ArrayList()
    /**
     * Stays false until the first `selectedFeatures` emission has been handled. That first
     * emission therefore never enables the submit button, which `getDataFromIntent` disables.
     */
    internal var initialRendering: Boolean = false
    val animationDuration = 300L


    override fun getViewModel() = AddPropertyFeaturesViewModelRevision2::class.java
    override fun getFirebaseScreenName() = TAG

    override fun getLayoutRes() = com.talrinia.pm.R.layout.activity_add_property_features_rev1


    /**
     * Order matters here. `initUi` must run first because `getDataFromIntent` already toggles the
     * submit button and the layout states. Flows and listeners are attached after the data path
     * has been started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        softInputManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        initUi()
        getDataFromIntent()
        attachFlows()

        setupListeners()
    }


    /**
     * Marks every preselected feature as selected and disables the submit button. It then uses
     * group data from the intent when present, and otherwise requests it from the view model.
     */
    private fun getDataFromIntent() {
        preselectedFeatures =
            getParcelableArrayListExtraCompat(intent, KEY_PRE_SELECTED_FEATURES, Features::class.java) ?: arrayListOf()
        preselectedFeatures.onEach {
            it.setIsSelected(true)
        }
        setAmenityButtonEnable(false)
        parentTypeId = intent.getIntExtra(KEY_PARENT_TYPE_ID, 0)
        typeId = intent.getIntExtra(KEY_TYPE_ID, 0)
        purposeId = intent.getIntExtra(KEY_PURPOSE_ID, 0)
        amenityIconMap = intent.getSerializableExtra(KEY_DRAWABLE_MAP) as? HashMap<String, Int>
        val data = getParcelableArrayListExtraCompat(
            intent,
            KEY_AMENITIES_DATA,
            FeaturesWithGroup::class.java
        ) ?: arrayListOf<FeaturesWithGroup>()
        if (data.isNotEmpty()) {
            processData(data)
        } else {
            getFeaturesList()
        }
    }

    /**
     * Observes the LiveData returned by the view model. An event whose `contentIfNotHandled` is
     * null is skipped. A SUCCESS with an empty list changes nothing, so a shimmer shown by an
     * earlier LOADING stays visible.
     */
    private fun getFeaturesList() {
        val res =
            viewModel.getFeaturesList(parentTypeId.toString(), purposeId)
        res?.observe(this) { event ->
            event?.contentIfNotHandled?.let {
                when (it.status) {
                    Status.LOADING -> {
                        handleLayout(shimmer = true)
                    }

                    Status.SUCCESS -> {
                        it.data?.let { features ->
                            if (features.isNotEmpty()) processData(features)
                        }
                    }

                    Status.ERROR -> {
                        errorViewHelper.setActionButtonVisibility(View.GONE)
                        errorViewHelper.setError(
                            this,
                            ErrorResponse.Builder(ErrorResponseEnum.API_REQUEST_FAILURE).build()
                        )
                        handleLayout(error = true)
                    }

                    Status.NO_INTERNET -> {
                        errorViewHelper.setActionButtonVisibility(View.VISIBLE)
                        errorViewHelper.setError(
                            this,
                            ErrorResponse.Builder(ErrorResponseEnum.NO_INTERNET_CONNECTION).build()
                        )
                        // Only the no-internet case offers retry. Each retry calls the view model
                        // again and observes the newly returned LiveData.
                        errorViewHelper.setActionButtonListener {
                            getFeaturesList()
                        }
                        handleLayout(error = true)
                    }

                    Status.NO_DATA_FOUND -> {
                        errorViewHelper.setActionButtonVisibility(View.GONE)
                        errorViewHelper.setError(
                            this,
                            ErrorResponse.Builder(ErrorResponseEnum.NO_DATA_RECEIVED).build()
                        )
                        handleLayout(error = true)
                    }
                    else -> {
                        handleLayout(error = true)
                    }
                }
            }
        }
    }

    /**
     * On API 33 and later it uses the typed overload. Older versions fall back to the deprecated
     * untyped call with the same key.
     */
    private inline fun <reified T : Parcelable> getParcelableArrayListExtraCompat(
        intent: Intent,
        key: String,
        clazz: Class<T>
    ): ArrayList<T>? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra(key)
        }
    }

    /**
     * Shows the list, then stores the unfiltered groups in the view model. It builds copies of the
     * groups that hold only features valid for `typeId` and hands those copies to
     * `populateUIWithFeatures`.
     */
    private fun processData(data: List<FeaturesWithGroup>) {
        handleLayout(list = true)
        viewModel.saveData(data)
        val filteredGroups = mutableListOf<FeaturesWithGroup>()

        for (group in data) {
            // Groups with no features for typeId are left out of the tabs and the list. The error
            // layout stays only when no group remains.
            val validFeatures = group.getFeatures(typeId)
            if (validFeatures.isNotEmpty()) {
                // The copied group keeps its id and titles but holds only the filtered features.
                // Tab and section position math later uses this `featuresList.size`, so it must
                // match the number of feature rows added per group.
                val newGroup = FeaturesWithGroup().apply {
                    featuresGroup = FeaturesGroup().apply {
                        groupId = group.featuresGroup.groupId
                        groupTitle1 = group.featuresGroup.groupTitle1
                        groupTitle2 = group.featuresGroup.groupTitle2
                        featuresList = ArrayList(validFeatures)
                    }
                }
                filteredGroups.add(newGroup)
            } else {
                errorViewHelper.setActionButtonVisibility(View.GONE)
                errorViewHelper.setError(
                    this,
                    ErrorResponse.Builder(ErrorResponseEnum.NO_AMENITIES).build()
                )
                handleLayout(error = true)
            }
        }
        // Example: with group A holding 3 valid features and group B holding none, B switches to
        // the error layout, this line switches back to the list, and only A gets a title, rows and
        // a tab. With no valid group at all, the error stays and an empty list is rendered.
        if (filteredGroups.isNotEmpty()) handleLayout(list = true)
        populateUIWithFeatures(filteredGroups)
    }


    /**
     * Looks up every view by id. An id missing from the layout leaves its field null, and the
     * null-safe calls elsewhere then skip that view.
     */
    private fun initUi() {
        recyclerView = findViewById(com.talrinia.pm.R.id.recyclerView)
        tabLayout = findViewById(com.talrinia.pm.R.id.tabLayout)
        toolbar = findViewById(com.talrinia.pm.R.id.toolbar)
        tabLayoutView = findViewById(com.talrinia.pm.R.id.tabLayoutView)
        resetButton = findViewById(com.talrinia.pm.R.id.resetButton)
        bottomButtonsView = findViewById(com.talrinia.pm.R.id.bottomButtonsView)
        transparentView = findViewById(com.talrinia.pm.R.id.transparentView)
        etImage = findViewById(com.talrinia.pm.R.id.etImage)
        headerLayout = findViewById(com.talrinia.pm.R.id.headerLayout)
        headerContainer = findViewById(com.talrinia.pm.R.id.headerContainer)
        doneBtn = findViewById(com.talrinia.pm.R.id.doneBtn)
        etSearch = findViewById(com.talrinia.pm.R.id.et_search)
        shimmerTabLayout = findViewById(com.talrinia.pm.R.id.shimmer_tab_layout)
        ivSearchResultError = findViewById(com.talrinia.pm.R.id.search_result_error_iv)
        shimmerData = findViewById(com.talrinia.pm.R.id.shimmer_data)
        errorLayout = findViewById(com.talrinia.pm.R.id.errorLayout)
        llSearch = findViewById(com.talrinia.pm.R.id.ll_search)
        tvSubmitAmenities = findViewById(com.talrinia.pm.R.id.tv_submit_amenities)
        ivBack = findViewById(com.talrinia.pm.R.id.iv_back)
    }

    /**
     * Each flag only shows its view, and any flag left false hides its view. A call with no
     * arguments hides all four. `shimmer` drives both shimmer views.
     */
    private fun handleLayout(
        error: Boolean = false,
        list: Boolean = false,
        shimmer: Boolean = false
    ) {
        shimmerTabLayout?.visibility = if (shimmer) View.VISIBLE else View.GONE
        errorLayout?.visibility = if (error) View.VISIBLE else View.GONE
        recyclerView?.visibility = if (list) View.VISIBLE else View.GONE
        shimmerData?.visibility = if (shimmer) View.VISIBLE else View.GONE
    }


    private fun setupListeners() {
        tvSubmitAmenities?.setOnClickListener {
            saveDataAndFinish()
        }

        etSearch?.apply {
            // Gaining focus shows the keyboard and expands the search bar. Losing focus, whether
            // from Done, the overlay, reset or clear, collapses it and resets the hint colour.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    displayKeyboard()
                    expandSearchBar()
                } else {
                    collapseSearchBar()
                    setHintTextColor(Color.GRAY)
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Filters the adapter with the trimmed text, so "  pool " filters as "pool". The
                // done button shows only while there is text. The dim overlay shows only while the
                // field is focused and still empty, so results become visible as soon as the user
                // types.
                override fun afterTextChanged(s: Editable?) {
                    adapter?.filter?.filter(s?.trim())
                    val isTextNotNullOrEmpty = !s.isNullOrEmpty()
                    doneBtn?.visibility = if (isTextNotNullOrEmpty) View.VISIBLE else View.GONE
                    transparentView?.visibility =
                        if (isFocused && !isTextNotNullOrEmpty) View.VISIBLE else View.GONE
                }
            })
            // On the IME Done action it hides the keyboard and clears focus, which runs the focus
            // listener's collapse. Returning true consumes the action.
            setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)
                    clearFocus()
                    true
                } else {
                    false
                }
            }
        }

        // Tapping the overlay hides it and collapses the bar if the field still holds focus.
        transparentView?.setOnClickListener {
            transparentView?.visibility = View.GONE
            if (etSearch?.isFocused == true) collapseSearchBar()
        }

        // Clears the search first, then the selection in both the view model and the adapter, so
        // neither keeps features the other has dropped.
        resetButton?.setOnClickListener {
            clearTextSearch()
            viewModel.clearSelectedFeatures()
            adapter?.clearSelectedFeatures()
        }

        // The view model decides from the original preselected list whether leaving needs
        // confirmation. The dialog's positive button leads to the same `handleBackPress`.
        ivBack?.setOnClickListener {
            val shouldShowWarning = viewModel.shouldShowWarningDialog(preselectedFeatures)
            if (shouldShowWarning) {
                showResetWarningDialog()
            } else {
                handleBackPress()
            }
        }

        etImage?.setOnClickListener {
            clearTextSearch()
            if (etSearch?.isFocused == true) {
                collapseSearchBar()
            }
        }

        // Hides the keyboard. If the field is focused, clearing the text also clears the focus,
        // and the bar is collapsed.
        doneBtn?.setOnClickListener {
            hideKeyBoard()
            if (etSearch?.isFocused == true) {
                clearTextSearch()
                collapseSearchBar()
            }
        }

        // Tapping anywhere in the search row focuses the field, and the focus listener then
        // expands the bar.
        llSearch?.setOnClickListener {
            etSearch?.requestFocusIfNot()
        }
    }

    /**
     * Works in two stages. While the search field is focused it only drops the focus and keyboard.
     * Otherwise it finishes with RESULT_CANCELED and no data, discarding any selection changes.
     */
    private fun handleBackPress() {
        if (etSearch?.isFocused == true) {
            hideKeyBoard()
            etSearch?.clearFocus()
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Cancels any earlier job so repeated calls never stack collectors. `repeatOnLifecycle` stops
     * collecting when the screen stops and restarts on the next start, and `collectLatest` drops
     * an unfinished update when a newer list arrives.
     */
    private fun attachFlows() {
        observeFeatureSelectionJob?.cancel()
        observeFeatureSelectionJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedFeatures.collectLatest {
                    // Example: 3 selected features give `amenities_with_count` filled with the
                    // label and "3", while 0 gives `str_save`. `Locale.US` keeps the digits ASCII
                    // whatever the device locale.
                    tvSubmitAmenities?.text = if (it.size > 0) {
                        val label = resources.getString(R.string.amenities_with_count_text)
                        val count = String.format(Locale.US, "%d", it.size)
                        // Only emissions after the first one can enable the button. A restart
                        // re-emits with `initialRendering` already true, so a non-empty selection
                        // enables it then.
                        if (initialRendering) {
                            setAmenityButtonEnable(true)
                        }
                        resources.getString(R.string.amenities_with_count, label, count)
                    } else {
                        resources.getString(R.string.str_save)
                    }
                    initialRendering = true
                }
            }
        }
    }


    /**
     * Flattens the groups into rows: one title row per group followed by its feature rows.
     * Example: A with 2 features and B with 3 gives [A-title, a1, a2, B-title, b1, b2, b3], with
     * B's title at position 3.
     */
    private fun populateUIWithFeatures(amenitiesList: List<FeaturesWithGroup>) {
        val recyclerViewItems = mutableListOf<FeaturesRecyclerViewItem>()
        for (group in amenitiesList) {
            val groupName = group.featuresGroup.getGroupTitle(
                Configuration.getLanguageEnum(viewModel.preferenceHandler)
            )
            recyclerViewItems.add(FeaturesRecyclerViewItem.SectionTitle(groupName))

            for (feature in group.featuresGroup.getFeaturesList()) {
                // Icons are looked up by slug. A null map or a missing slug gives the string
                // "null", because `toString` is called on a nullable value.
                feature.featureIcon = amenityIconMap?.get(feature.slug).toString()
                recyclerViewItems.add(FeaturesRecyclerViewItem.FeatureItem(feature))
            }
        }
        val currentLanguageEnum = Configuration.getLanguageEnum(viewModel.preferenceHandler)
        // The adapter reports a boolean through this callback: true switches to the no-amenities
        // error layout, false switches back to the list.
        adapter = SectionedGridAdapter(recyclerViewItems, this, currentLanguageEnum) { error ->
            if (error) {
                errorViewHelper.setActionButtonVisibility(View.GONE)
                errorViewHelper.setError(
                    this,
                    ErrorResponse.Builder(ErrorResponseEnum.NO_AMENITIES).build()
                )
                handleLayout(error = true)
            } else {
                handleLayout(list = true)
            }

        }
        // `layoutManager` is lateinit, and the tab and scroll listeners that use it are attached
        // only at the end of this method, after this assignment.
        layoutManager = GridLayoutManager(this, 2)
        recyclerView?.adapter = adapter
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Section titles (view type 0) span both columns
                return when (adapter?.getItemViewType(position)) {
                    0 -> 2
                    else -> 1
                }
            }
        }

        recyclerView?.layoutManager = layoutManager

        // Adds one tab per group in the same order as the sections, so a tab index equals a
        // section index in the position math.
        for (group in amenitiesList) {
            tabLayout?.let {
                it.addTab(
                    it.newTab().setText(
                        group.featuresGroup.getGroupTitle(
                            Configuration.getLanguageEnum(viewModel.preferenceHandler).value
                        )
                    )
                )
            }
        }

        // An empty group list skips this block, so whatever layout `processData` left, the error
        // layout, stays in place.
        if (amenitiesList.isNotEmpty()) {
            tabLayout?.visibility = View.VISIBLE
            recyclerView?.visibility = View.VISIBLE
            bottomButtonsView?.visibility = View.VISIBLE
            shimmerTabLayout?.visibility = View.GONE
            shimmerData?.visibility = View.GONE
        }

        // Runs after the adapter exists, because `selectFeatureAndUpdateAdapter` does nothing
        // while `adapter` is null. Each preselected feature is pushed into both the adapter and
        // the view model.
        for (selectedFeature in preselectedFeatures) {
            selectFeatureAndUpdateAdapter(selectedFeature)
        }

        // Attached after the tabs are added, so the automatic selection of the first added tab
        // does not reach the listener or trigger a jump.
        setupTabListener(amenitiesList)
        setupRecyclerViewScrollListener(amenitiesList)
    }


    /**
     * Sums one title row plus the feature rows of every group before the tab. Example: A with 2
     * and B with 3 give 0 for tab 0, 3 for tab 1 and 7 for tab 2. `tabPosition` must not exceed
     * `groups.size`.
     */
    private fun getSectionPositionForTab(tabPosition: Int, groups: List<FeaturesWithGroup>): Int {
        var position = 0
        for (i in 0 until tabPosition) {
            position += groups[i].featuresGroup.featuresList.size + 1
        }
        return position
    }

    private fun setupTabListener(featuresWithGroups: List<FeaturesWithGroup>) {
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Also fires for `select()` calls made by the scroll listener. In that case the list
            // is moving, so no jump happens. The scroll is posted to run after the current layout
            // pass, and `shouldScrollToTab` is set with it so the resulting `onScrolled` skips
            // syncing.
            override fun onTabSelected(tab: TabLayout.Tab) {
                isTabSelectedByUser = true
                if (scrollingState == RecyclerView.SCROLL_STATE_IDLE) {
                    val sectionPosition = getSectionPositionForTab(tab.position, featuresWithGroups)
                    recyclerView?.post {
                        layoutManager.scrollToPositionWithOffset(sectionPosition, 0)
                        shouldScrollToTab = true
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }


    private fun setupRecyclerViewScrollListener(featuresWithGroups: List<FeaturesWithGroup>) {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Recorded so `onTabSelected` can tell whether the list is idle.
                scrollingState = newState
            }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Tabs only follow the list when the movement did not come from a tab jump.
        if (!isTabSelectedByUser && !shouldScrollToTab) {
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val firstCompletelyVisiblePosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition()

                // Scrolling up uses the first fully visible row, and 0 or `NO_POSITION` leaves the
                // tab unchanged. Scrolling down uses the first partly visible row. Example: with
                // sections A at 0..2 and B at 3..6, scrolling down to position 3 selects tab 1.
                if (dy < 0) {
                    if (firstVisiblePosition != RecyclerView.NO_POSITION && firstCompletelyVisiblePosition > 0) {
                        val sectionIndex =
                            getSectionIndexForPosition(
                                firstCompletelyVisiblePosition,
                                featuresWithGroups
                            )
                        if (sectionIndex != tabLayout?.selectedTabPosition) {
                            // `select()` calls `onTabSelected` synchronously. The flag that call
                            // sets is reset at the end of this same `onScrolled`.
                            tabLayout?.getTabAt(sectionIndex)?.select()
                        }
                    }
                } else if (dy > 0) { // Scrolling down
                    if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                        val sectionIndex =
                            getSectionIndexForPosition(firstVisiblePosition, featuresWithGroups)
                        if (sectionIndex != tabLayout?.selectedTabPosition) {
                            tabLayout?.getTabAt(sectionIndex)?.select()
                        }
                    }
                }
            }

            // Both flags are reset on every `onScrolled`, so a tab jump suppresses syncing for
            // just one callback.
            isTabSelectedByUser = false
            shouldScrollToTab = false
        }
        })
    }


    /**
     * Inverse of `getSectionPositionForTab`. It walks the sections, each one its features plus a
     * title row, until the position falls inside one. Example: with A holding 2 and B holding 3,
     * position 5 lies in B's range 3..6 and gives 1. A position beyond every section returns 0.
     */
    private fun getSectionIndexForPosition(
        position: Int,
        featuresWithGroups: List<FeaturesWithGroup>
    ): Int {
        var sectionIndex = 0
        var cumulativeCount = 0

        for (group in featuresWithGroups) {
            // Each section holds its features plus one title row
            val itemCount = group.featuresGroup.featuresList.size + 1

            if (position >= cumulativeCount && position < cumulativeCount + itemCount) {
                return sectionIndex
            }

            cumulativeCount += itemCount
            sectionIndex++
        }

        return 0
    }

    /**
     * Checkbox features go straight to the adapter. Other formats open a bottom sheet, and its
     * callback stores the entered value on the feature before deciding what to do.
     */
    override fun onFeatureItemClicked(feature: Features) {
        if (feature.featureFormat != CHECKBOX_FORMAT) {
            FeatureInputBottomSheet.openFeatureInputBottomSheet(
                supportFragmentManager,
                feature
            ) { data ->
                feature.featureValue = data
                // Clearing the value of a selected feature sends it to the adapter unchanged. An
                // empty value on an unselected feature skips the inner branch and is also sent on,
                // carrying an empty value.
                if (data.isEmpty() && feature.isSelected) {
                    selectFeatureAndUpdateAdapter(feature)
                } else {
                    if (feature.isSelected) {
                        val existingFeature =
                            preselectedFeatures.firstOrNull { it.featureId == feature.featureId }
                        // Example: a feature preselected with "2" and edited to "3" enables the
                        // submit button, while re-entering "2" leaves the button as it was.
                        if (existingFeature != null && existingFeature.featureValue != data) {
                            setAmenityButtonEnable(true)
                        }
                        feature.setIsSelected(false)
                    }
                    selectFeatureAndUpdateAdapter(feature)
                }
            }
        } else {
            selectFeatureAndUpdateAdapter(feature)
        }
    }

    /**
     * Requires `FrameLayout.LayoutParams`, because the cast throws for any other type. Collapse
     * passes true, leaving `_48sdp` below the list while the bottom buttons are visible; expand
     * passes false. The top margin is always 10 px.
     */
    fun setRecyclerViewMargin(isHasFocus: Boolean) {
        val bottomMargin =
            if (isHasFocus) resources.getDimension(R.dimen._48sdp).toInt() else 0
        val params = recyclerView?.layoutParams as FrameLayout.LayoutParams
        params.setMargins(0, 10, 0, bottomMargin)
        recyclerView?.layoutParams = params
    }

    /**
     * Confirming runs `handleBackPress`, which only drops the search focus if the field is
     * focused. Cancelling does nothing.
     */
    fun showResetWarningDialog() {
        val confirmationDialog: ConfirmationDialog?
        confirmationDialog = ConfirmationDialog(
            this,
            StringUtils.getStringFromId(this, R.string.amenities_close_confirmation_title),
            StringUtils.getStringFromId(this, R.string.amenities_close_confirmation_text),
            object : ConfirmationDialog.ConfirmationDialogCallBack {
                override fun onDialogPositiveButtonResponse() {
                    handleBackPress()
                }

                override fun onDialogNegativeButton() {

                }
            }
        )
        confirmationDialog.setOnDismissListener { confirmationDialog.dismiss() }
        confirmationDialog.show()

    }

    /**
     * The adapter returns the updated feature, or null when it has nothing to update. Only a
     * non-null result refreshes the adapter and records that item's selected state in the view
     * model.
     */
    internal fun selectFeatureAndUpdateAdapter(feature: Features) {
        adapter?.updateFeatureState(feature.featureId, feature.featureValue)?.let {
            adapter?.updateState()
            viewModel.updateSelectedFeaturesList(it.isSelected, it)
        }
    }

    /**
     * The drawable and the enabled state always change together, so a disabled button always shows
     * the disabled background.
     */
    internal fun setAmenityButtonEnable(isEnable: Boolean) {

        tvSubmitAmenities?.apply {
            val background = if (isEnable){
                com.talrinia.pm.R.drawable.bg_round_corner_login_rev_1
            } else {
                com.talrinia.pm.R.drawable.disable_btn_rounded_bg
            }
            setBackgroundResource(background)
            setEnabled(isEnable)
        }
    }

    /**
     * Returns the view model's list under the same key the screen reads its input from, so a
     * caller can pass the result back into `open`.
     */
    private fun saveDataAndFinish() {
        val intent = Intent().apply {
            putParcelableArrayListExtra(
                KEY_PRE_SELECTED_FEATURES,
                viewModel.createListForResult()
            )
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        observeFeatureSelectionJob?.cancel()
        super.onDestroy()
    }

    private fun displayKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Does nothing when no view has focus, because the keyboard is hidden through the focused
     * view's window token.
     */
    private fun hideKeyBoard() {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    /**
     * Fades the header and tabs. They end INVISIBLE, so they keep their space during the
     * animation. It also lifts the search row by `_25sdp` and shrinks the toolbar by `_40sdp` from
     * its current height. Expand and collapse must alternate, or the toolbar height drifts by
     * `_40sdp` per unmatched call.
     */
    private fun expandSearchBar() {
        etSearch?.setHintTextColor(ContextCompat.getColor(this, R.color.black))
        animateAlpha(headerLayout, 0f) { headerLayout?.visibility = View.INVISIBLE }
        animateAlpha(tabLayout, 0f) { tabLayout?.visibility = View.INVISIBLE }
        animateTranslationY(llSearch, -resources.getDimension(R.dimen._25sdp))
        llSearch?.setBackgroundResource(R.drawable.amenities_search_back_shadowed)
        animateHeight(toolbar, 0 - resources.getDimension(R.dimen._40sdp).toInt())
        animateTranslationY(tabLayoutView, -resources.getDimension(R.dimen._60sdp)) { tabLayoutView?.visibility = View.GONE }
        etImage?.setImageResource(R.drawable.ic_back_16)
        etSearch?.apply {
            // Each call reads the field's height at call time, before any frame has run. Example:
            // a 100 px field with a 14 px delta is animated to 114 px by both calls.
            animateSizeChange(this, resources.getDimension(R.dimen._7sdp).toInt())
            animateSizeChange(this, resources.getDimension(R.dimen._7sdp).toInt())
        }
        bottomButtonsView?.visibility = View.GONE

        // The overlay is faded in only if the field is still focused by the time this runs.
        if (etSearch?.isFocused == true){
            transparentView?.apply {
                visibility = View.VISIBLE
                animate()
                    .alpha(1f)
                    .setDuration(animationDuration)
                    .start()
            }
        }

        setRecyclerViewMargin(false)
    }

    /**
     * Clearing focus fires the focus listener, which collapses the bar. Emptying the text then
     * re-runs the filter with an empty string, which is meant to restore the full list.
     */
    private fun clearTextSearch(){
        hideKeyBoard()
        etSearch?.apply {
            clearFocus()
            setText("")
        }
    }

    /**
     * Restores the layout that `expandSearchBar` changed, using the same deltas in reverse. Bottom
     * buttons come back only once an adapter exists, so they stay hidden while data is loading or
     * has failed.
     */
    private fun collapseSearchBar() {
        softInputManager?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        etSearch?.clearFocus()
        headerLayout?.visibility = View.VISIBLE
        tabLayout?.visibility = View.VISIBLE
        tabLayoutView?.visibility = View.VISIBLE
        if (adapter != null) {
            bottomButtonsView?.let { fadeIn(it) }
        }
        transparentView?.let { fadeOut(it) }
        headerLayout?.let { fadeIn(it) }
        tabLayout?.animate()
            ?.alpha(1f)
            ?.translationY(0f)
            ?.setDuration(animationDuration)
            ?.start()
        animateTranslationY(tabLayoutView, 0f)
        animateHeight(toolbar, resources.getDimension(R.dimen._40sdp).toInt())
        animateTranslationY(llSearch, 0f)
        llSearch?.setBackgroundResource(R.drawable.amenities_search_back)
        etImage?.setImageResource(R.drawable.ic_amenities_searh_view)
        etSearch?.apply {
            animateSizeChange(this, -(resources.getDimension(R.dimen._7sdp).toInt()))
            animateSizeChange(
                this,
                -(resources.getDimension(R.dimen._7sdp).toInt())
            )
        }
        setRecyclerViewMargin(true)
    }

    /**
     * A null view skips the animation. `onEnd` runs only when the animation ends.
     */
    private fun animateAlpha(view: View?, alpha: Float, onEnd: (() -> Unit)? = null) {
        view?.animate()
            ?.alpha(alpha)
            ?.setDuration(animationDuration)
            ?.withEndAction(onEnd)
            ?.start()
    }

    private fun animateTranslationY(view: View?, translationY: Float, onEnd: (() -> Unit)? = null) {
        view?.animate()
            ?.translationY(translationY)
            ?.setDuration(animationDuration)
            ?.withEndAction(onEnd)
            ?.start()
    }

    /**
     * Animates from the view's current height. A view that has not been laid out yet reads 0 and
     * animates from 0.
     */
    private fun animateHeight(view: View?, heightDelta: Int) {
        view?.let {
            val startHeight = it.height
            val targetHeight = startHeight + heightDelta
            animateHeight(it, startHeight, targetHeight, animationDuration)
        }
    }

    /**
     * Keeps the width and changes only the height, relative to the size at the time of the call.
     */
    private fun animateSizeChange(view: View, heightDelta: Int) {
        val startWidth = view.width
        val targetWidth = startWidth
        val startHeight = view.height
        val targetHeight = startHeight + heightDelta
        animateSize(view, targetWidth, targetHeight, animationDuration)
    }

    /**
     * Resets alpha to 0 before showing the view, so the fade always starts fully transparent, even
     * if the view was already showing.
     */
    private fun fadeIn(view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate()
            .alpha(1f)
            .setDuration(animationDuration)
            .start()
    }

    /**
     * The view becomes GONE only when the fade ends, so it stays clickable while fading.
     */
    private fun fadeOut(view: View) {
        view.animate()
            .alpha(0f)
            .setDuration(animationDuration)
            .withEndAction { view.visibility = View.GONE }
            .start()
    }

    /**
     * Each frame writes the animated height into the layout params and reassigns them, which
     * requests a new layout.
     */
    private fun animateHeight(view: View, startHeight: Int, targetHeight: Int, duration: Long) {
        val animator = ValueAnimator.ofInt(startHeight, targetHeight)
        animator.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.height = animatedValue
            view.layoutParams = layoutParams
        }
        animator.duration = duration
        animator.start()
    }

    /**
     * Animates width and height together from the view's current size. As a side effect it shows
     * the overlay whenever the search field is focused.
     */
    private fun animateSize(view: View, width: Int, height: Int, duration: Long) {
        val animatorWidth = ValueAnimator.ofInt(view.width, width)
        animatorWidth.addUpdateListener {
            val layoutParams = view.layoutParams
            layoutParams.width = it.animatedValue as Int
            view.requestLayout()
        }
        val animatorHeight = ValueAnimator.ofInt(view.height, height)
        animatorHeight.addUpdateListener {
            val layoutParams = view.layoutParams
            layoutParams.height = it.animatedValue as Int
            view.requestLayout()
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorWidth, animatorHeight)
        animatorSet.duration = duration
        animatorSet.start()
        if (etSearch?.isFocused == true){
            transparentView?.visibility = View.VISIBLE
        }
    }

    /**
     * Skips the request when the field already has focus, so a tap while focused does not re-run
     * the expand animation.
     */
    private fun View.requestFocusIfNot() {
        if (!isFocused)
            requestFocus()
    }
}
