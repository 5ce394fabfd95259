/*
 * Lets the user search agents and agencies, pick up to six of them, and hand the picks back to the
 * caller as an activity result. The caller starts it through open, passing the current selection
 * and city as extras. onCreate copies that selection into the view model's selectedAgencyList,
 * builds the views, and runs a search with an empty query. The selected-items adapter is given
 * that same list, and the row-tap, chip-removal, reset and done handlers all read or edit it.
 * Typing reruns the search on every text change, and subclasses can react to removals and clears
 * through two open hooks.
 */
package com.talrinia.browselisting.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.adapters.SellerListAdapter
import com.talrinia.browselisting.listing.ui.viewmodel.AddAgencyViewModel
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.util.Utils

/**
 * Generic over the view model type so subclasses can name a narrower AddAgencyViewModel type.
 */
open class AddAgencyActivityRevision1 <VM : AddAgencyViewModel> : BaseActivity<VM, ViewDataBinding>() {

    /**
     * The class object returned is always AddAgencyViewModel, whatever VM a subclass names; the
     * cast only satisfies the generic signature.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<VM> =
        AddAgencyViewModel::class.java as Class<VM>

    override fun getLayoutRes(): Int =
        R.layout.activity_add_agency_revision_1

    private var ivClose: ImageView? = null
    private var etSearchField: EditText? = null

    private var rvSellerList: RecyclerView? = null
     var rvSelectedList: RecyclerView? = null

    private var llButtonContainer: LinearLayout? = null
    private var tvResetButton: View? = null
    private var tvDoneButton: View? = null

    private var llErrorContainer: LinearLayout? = null
    private var tvDismissError: TextView? = null

    /**
     * City the caller passed under SELECTED_CITY; null when none was given.
     */
    private var selectedCity: LocationInfo? = null

     /**
      * Both adapters are fields because each one's callbacks reach the other: removing a chip
      * unselects a row in sellerListAdapter, and tapping a row adds to selectedListAdapter.
      */
     var selectedListAdapter: SelectedItemsAdapter<Agency>? = null
     var sellerListAdapter: SellerListAdapter? = null
    override fun getFirebaseScreenName(): String =
        PageNamesEnum.PAGE_ADD_AGENCY.value

    companion object {
        const val SELECTED_SELLERS = "selected_sellers"
        const val SELECTED_CITY = "selected_city"
        /**
         * Request code the launching fragment receives in onActivityResult for this screen.
         */
        const val REQUEST_CODE_SELECT_AGENCY = 305

        @Suppress("unused")
        @JvmStatic
        fun open(fragment: Fragment, sellers: ArrayList<Agency>, selectedCity: LocationInfo?, addAgencyClass: Class<*>) {
            val intent = Intent(fragment.context, addAgencyClass)
            intent.putParcelableArrayListExtra(SELECTED_SELLERS, sellers)
            intent.putExtra(SELECTED_CITY, selectedCity)
            fragment.startActivityForResult(intent, REQUEST_CODE_SELECT_AGENCY)
        }


        /**
         * Extra key under which the done button returns viewModel.requestCode.
         */
        const val KEY_REQUEST_CODE_AGENCY = "key_request_code_agency"
        /**
         * Cap on rows shown per search: only the first 20 after sorting are kept.
         */
        const val AGENCIES_PAGE_SIZE_COUNT = 20
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared before refilling so the list holds exactly the extras' agencies even if it
        // already had entries; a missing extra leaves it empty.
        viewModel.selectedAgencyList.clear()
        viewModel.selectedAgencyList.addAll(intent.getParcelableArrayListExtra<Agency>(SELECTED_SELLERS) ?: ArrayList())
        selectedCity = intent.getParcelableExtra(SELECTED_CITY)

        // Must run after the list is filled, because the selected adapter wraps the list and the
        // seller adapter copies its IDs when it is built.
        initUi()

        // Each response branch below hides the loader again.
        toggleLoader(true)
        fetchAgentsAndAgencies("")
    }

    /**
     * Each call starts a new search and observes its result with this activity as owner; only
     * ApiError and ApiSuccess change the screen, and any other response type is ignored.
     */
    private fun fetchAgentsAndAgencies(query: String) {
        viewModel.searchAgentsAndAgencies(query)
            .observe(this) { apiResponse ->
                when (apiResponse) {
                    is ApiError -> {
                        toggleLoader(false)

                        // On failure the list is hidden and the shared error view shows the API's
                        // error.
                        rvSellerList?.visibility = View.GONE
                        setErrorVisibility(View.VISIBLE)
                        errorViewHelper.setError(this, ErrorResponse.Builder(apiResponse.error).build())
                    }

                    is ApiSuccess -> {
                        toggleLoader(false)

                        // Names are compared with spaces removed and case-sensitively, so "B Co"
                        // becomes "BCo" and sorts before "Ba" because 'C' comes before 'a'.
                        val sellersList = apiResponse.data
                            .sortedBy { it.name.replace(" ", "") }
                            .take(AGENCIES_PAGE_SIZE_COUNT)

                        // The adapter gets the result before the empty check, so an empty result
                        // reaches it too.
                        sellerListAdapter?.addItems(sellersList)

                        // An empty result is shown as a NO_DATA_RECEIVED error rather than a blank
                        // list.
                        if (sellersList.isEmpty()) {
                            rvSellerList?.visibility = View.GONE
                            setErrorVisibility(View.VISIBLE)
                            errorViewHelper.setError(this, ErrorResponse.Builder(ErrorResponseEnum.NO_DATA_RECEIVED).build())
                        } else {
                            rvSellerList?.visibility = View.VISIBLE
                            setErrorVisibility(View.GONE)
                        }
                    }
                    else -> {}
                }
            }
    }

    private fun initUi() {
        // Close hides the keyboard and calls the superclass back handling directly; no setResult
        // is called on this path.
        ivClose = findViewById<ImageView>(R.id.iv_close)?.apply {
            setOnClickListener {
                Utils.hideSoftKeyboard(this@AddAgencyActivityRevision1)
                super@AddAgencyActivityRevision1.onBackPressed()
            }
        }

        etSearchField = findViewById<EditText>(R.id.et_search_field)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Only afterTextChanged acts: it hides the error view and searches with the new
                // text, which is the empty string after a clear or after reset's setText("").
                override fun afterTextChanged(s: Editable?) {
                    setErrorVisibility(View.GONE)
                    fetchAgentsAndAgencies(s?.toString() ?: "")
                }
            })
        }

        // Focus starts in the search field.
        etSearchField?.requestFocus()

        // Selected agencies appear as a horizontal row.
        rvSelectedList = findViewById<RecyclerView>(R.id.rv_selected_list)?.apply {
            layoutManager =
                LinearLayoutManager(
                    this@AddAgencyActivityRevision1,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
        }

        // The adapter works directly on the view model's selection list
        selectedListAdapter = object : SelectedItemsAdapter<Agency>(
            items = viewModel.selectedAgencyList as ArrayList<Agency>,
            onItemRemoved = { agency ->
                hideLimitErrorMessage()
                viewModel.selectedAgencyList.remove(agency)
                sellerListAdapter?.itemUnselected(agency.externalID)
                if (selectedListAdapter?.itemCount == 0) rvSelectedList?.visibility = View.GONE
                onAgencyRemoved(agency)
            },
            onClearAllClicked = {
                hideLimitErrorMessage()
                viewModel.selectedAgencyList.clear()
                sellerListAdapter?.allItemsUnselected()
                rvSelectedList?.visibility = View.GONE
                onAgencyCleared()
            }) {
            // Chips show title, while the search sort uses name.
            override fun getDisplayText(item: Agency): String =
                item.title
        }

        rvSelectedList?.itemAnimator = null
        rvSelectedList?.adapter = selectedListAdapter

        // The chip row starts visible only if the caller passed at least one agency.
        rvSelectedList?.visibility = if (selectedListAdapter?.itemCount == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }



        rvSellerList = findViewById<RecyclerView>(R.id.rv_seller_list)?.apply {
            layoutManager = LinearLayoutManager(
                this@AddAgencyActivityRevision1,
                LinearLayoutManager.VERTICAL, false
            )
        }

        // The selected IDs are copied into a new list here, so later selection changes reach this
        // adapter only through itemSelected, itemUnselected and allItemsUnselected.
        sellerListAdapter = SellerListAdapter(
            arrayListOf(),
            List(viewModel.selectedAgencyList.size) { viewModel.selectedAgencyList[it].externalID },
            if (viewModel.preferenceHandler.language == LanguageEnum.PRIMARY_LANGUAGE.value) {
                // Primary language only when the stored preference equals its value; any other
                // value, including unset, gives the secondary language.
                LanguageEnum.PRIMARY_LANGUAGE
            } else {
                LanguageEnum.SECONDARY_LANGUAGE
            }
        ) { agency ->
            // At most six agencies can be selected
            if (viewModel.selectedAgencyList.size == 6) {
                // With six entries a tap only shows the limit banner and adds nothing, even if the
                // tapped agency is already selected.
                showLimitErrorMessage()
            } else if (viewModel.selectedAgencyList.find { it.externalID == agency.externalID } == null) {
                // New picks go to the front of the list, and the row scrolls to position 0 so the
                // newest chip is in view.
                viewModel.selectedAgencyList.add(0, agency)
                selectedListAdapter?.addItem(agency)

                rvSelectedList?.smoothScrollToPosition(0)
                sellerListAdapter?.itemSelected(agency.externalID)

                rvSelectedList?.visibility = View.VISIBLE
            }
        }

        rvSellerList?.itemAnimator = null
        rvSellerList?.adapter = sellerListAdapter

        llButtonContainer = findViewById(R.id.ll_button_container)

        tvResetButton = findViewById<View>(R.id.tv_reset)?.apply {

            // Reset clears the list and both adapters, and empties the search field, which through
            // the text watcher starts a fresh empty-query search.
            setOnClickListener {
                viewModel.selectedAgencyList.clear()
                sellerListAdapter?.allItemsUnselected()
                selectedListAdapter?.removeAllItems()
                rvSelectedList?.visibility = View.GONE
                etSearchField?.setText("")
                hideLimitErrorMessage()
            }
        }
        tvDoneButton = findViewById<View>(R.id.tv_apply)?.apply {

            setOnClickListener {
                Utils.hideSoftKeyboard(this@AddAgencyActivityRevision1)
                val intent = Intent()
                // Returns a copy of the selection in its current order, newest picks first, under
                // the key "agency".
                intent.putParcelableArrayListExtra(
                    "agency",
                    ArrayList(viewModel.selectedAgencyList)
                )
                // Returns the view model's request code so the receiver can tell which request
                // this result answers.
                intent.putExtra(KEY_REQUEST_CODE_AGENCY, viewModel.requestCode)
                setResult(Activity.RESULT_OK, intent)
                // Finishes with RESULT_OK.
                supportFinishAfterTransition()
            }
        }

        llErrorContainer = findViewById(R.id.ll_error_container)
        // Dismiss only hides the limit banner; the selection is unchanged.
        tvDismissError = findViewById<TextView>(R.id.tv_dismiss_error)?.apply {
            setOnClickListener {
                hideLimitErrorMessage()
            }
        }
    }

    /**
     * Does nothing unless the banner is visible; it slides out over 500 ms and becomes GONE only
     * in onAnimationEnd, so it counts as visible while animating and a second call restarts the
     * slide.
     */
    fun hideLimitErrorMessage() {
        if (llErrorContainer?.visibility == View.VISIBLE) {
            llErrorContainer?.let { container ->
                val animSlideDown = AnimationUtils.loadAnimation(this@AddAgencyActivityRevision1,
                    R.anim.slide_out_down);
                animSlideDown.duration = 500
                animSlideDown.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        llErrorContainer?.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                })
                container.startAnimation(animSlideDown)
            }
        }
    }

    /**
     * Controls the shared error view used for search failures and empty results, not the limit
     * banner.
     */
    private fun setErrorVisibility(visibility: Int) {
        errorViewHelper.setErrorViewVisibility(visibility)
    }

    /**
     * Shows the banner at once and slides it up; repeated taps at the limit restart the animation
     * each time.
     */
    private fun showLimitErrorMessage() {
        llErrorContainer?.visibility = View.VISIBLE
        llErrorContainer?.startAnimation(
            AnimationUtils.loadAnimation(
                this@AddAgencyActivityRevision1,
                R.anim.slide_in_up
            )
        )
    }

    /**
     * Called after clear-all has emptied the list and unselected every row.
     */
    protected open fun onAgencyCleared() {
    }

    /**
     * Called after the agency is removed from the list and unselected in the seller adapter.
     */
    protected open fun onAgencyRemoved(agency: Agency) {

    }

    /**
     * If the layout has a baseProgressbar view, it and its parent are shown or hidden together;
     * otherwise the base class's showProgress or hideProgress is used.
     */
    private fun toggleLoader(showLoader: Boolean) {
        val baseProgressbar = findViewById<View>(R.id.baseProgressbar)

        if(baseProgressbar!=null) {
            if (showLoader) {
                baseProgressbar.visibility = View.VISIBLE
                (baseProgressbar.parent as View).visibility = View.VISIBLE
            } else {
                baseProgressbar.visibility = View.GONE
                (baseProgressbar.parent as View).visibility = View.GONE
            }
        } else  if (showLoader) {
            showProgress()
        } else {
            hideProgress()
        }
    }
}
