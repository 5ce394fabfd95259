package com.talrinia.browselisting.ui

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.adapters.KeywordsAdapter
import com.talrinia.browselisting.utils.CustomDividerItemDecoration
import com.talrinia.browselisting.viewmodel.AddKeywordsViewModelBase
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.ui.SnackBarFactory
import com.talrinia.common.util.Utils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

open class AddKeywordsActivityBase<VM: AddKeywordsViewModelBase> : BaseActivity<VM, ViewDataBinding>() {

    companion object  {
        const val TAG = "AddKeywordsActivity"

        internal const val REQUEST_CODE = 616
        internal const val SELECTED_KEYWORDS = "selected_keywords"
        internal const val DELAY_BETWEEN_SEARCH = 400L
        internal const val MAX_KEYWORDS = 10
    }

    override fun getLayoutRes(): Int = R.layout.activity_add_keywords
    override fun getFirebaseScreenName(): String = TAG
    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<VM> = AddKeywordsViewModelBase::class.java as Class<VM>
    override fun isToNotUseViewBinding(): Boolean = true


    /**
     * TextView
     *
     * A label shown above the keywords list.
     */
    private lateinit var keywordLabel: TextView

    /**
     * EditText
     *
     * A edit text to enter a keyword to search
     */
    private lateinit var searchFieldEditText: EditText

    /**
     * ImageView
     *
     * A clickable image to add the keyword enter in searchFieldEditText.
     */
    private lateinit var plusIconImageView: ImageView

    /**
     * ImageView
     *
     * A clickable image to go back from this screen to previous.
     */
    private lateinit var crossIconImageView: ImageView

    /**
     * TextView
     *
     * A clickable textview to reset all added keywords in this feature.
     */
    private lateinit var resetTextView: TextView

    /**
     * TextView
     *
     * A clickable textview to return the selected keywords to the calling screen.
     */
    private lateinit var applyTextView: TextView

    protected open fun getSnackBar(): SnackBarFactory? = snackBar

    /**
     * Recycler View
     *
     * List of keywords received from algolia.
     */
    private lateinit var keywordsRecyclerView: RecyclerView

    /**
     * A custom adapter for keywords recyclerview.
     */
    private val keywordsAdapter: KeywordsAdapter by lazy {
        KeywordsAdapter() { keyword ->
            addNewKeyword(keyword)
        }
    }

    /**
     * Recycler View
     *
     * List of selected keywords.
     */
    private lateinit var selectedKeywordsRecyclerView: RecyclerView

    /**
     * A custom adapter for selected keywords recyclerview.
     */
    internal val selectedKeywordsAdapter: SelectedItemsAdapter<String> by lazy {
        // Starts from a copy of the view model list, so adapter items and selectedKeywordsList are
        // kept in step by hand in every click handler.
        object : SelectedItemsAdapter<String>(
            viewModel.selectedKeywordsList.toMutableList(),
            onItemRemoved = { item ->
                viewModel.updateSelectedToQuery(false, item)
                showLimitInfo()
                isToShowSelectedKeywordsRecyclerView()
            },
            onClearAllClicked = {
                selectedKeywordsAdapter.removeAllItems()
                viewModel.updateSelectedToQuery(isAll = true)

                showLimitInfo()
                isToShowSelectedKeywordsRecyclerView()
            },
        ) {
            override fun getDisplayText(item: String): String {
                return item
            }

        }
    }

    /**
     * private var snackBar: SnackBarFactory?
     *
     * A snackbar shown when the number of selected keywords reaches the limit.
     */
    private var snackBar: SnackBarFactory? = null

    /**
     * override fun initViewes()
     *
     * This is an overriden method of BaseActivity to initialize the views used in the screen.
     */
    override fun initViewes() {

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // Must run before the selected keywords adapter is first used, because the lazy adapter
        // copies viewModel.selectedKeywordsList when it is created.
        getIntentData()
        addObservers()

        // The progress stays visible until updateKeywordsList receives true.
        showProgress()

        keywordLabel = findViewById(R.id.keyword_label)

        searchFieldEditText = findViewById<EditText>(R.id.et_search_field)

        var job: Job? = null
        searchFieldEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // Each text change starts a new search job; onTextChanged cancels the previous one
                // first, so only the latest text reaches the view model.
                job = lifecycleScope.launch {
                    s?.also {
                        if (it.isNotBlank()) {
                            // Non-blank input waits DELAY_BETWEEN_SEARCH (400 ms) so fast typing
                            // triggers one search, not one per character. Blank or null text
                            // searches at once.
                            delay(DELAY_BETWEEN_SEARCH)
                        }
                    }
                    // Stops here if onTextChanged cancelled this job during the delay, so a stale
                    // query is never sent.
                    ensureActive()

                    //Calling ALGOLIA with the text put by user, to be searched
                    viewModel.getKeywordsFromAlgolia((s?:"").toString(), )
                }

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // this is to suppress warnings
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Cancels the pending search before afterTextChanged launches the next one for the
                // new text.
                job?.cancel()
            }

        })
        // Start with the input focus on search field
        searchFieldEditText.requestFocus()

        plusIconImageView = findViewById<ImageView>(R.id.iv_add_word).apply {
            setOnClickListener {
                var keyword = searchFieldEditText.text?.toString()?.trim()?:""
                // A blank entry or a full list (MAX_KEYWORDS) adds nothing and only refreshes the
                // limit snackbar.
                if (keyword.isBlank() || isLimitReached()) {
                    // If nothing is to be added or Limit is reached just show information
                    showLimitInfo()
                } else {
                    addNewKeyword(keyword)
                    // The field is cleared only after a successful add path. This also triggers a
                    // new search with empty text.
                    searchFieldEditText.setText("")
                }
            }
        }

        crossIconImageView = findViewById<ImageView>(R.id.iv_close).apply {
            setOnClickListener {

                // Cross icon goes back to the previous screen; added keywords are not returned.
                finish()
            }
        }

        resetTextView = findViewById<TextView>(R.id.tv_reset).apply {
            setOnClickListener {
                // The list becomes empty on reset, so any limit snackbar is dismissed first.
                getSnackBar()?.dismiss()
                // Adapter and view model list are both cleared, because the adapter holds its own
                // copy.
                selectedKeywordsAdapter.removeAllItems()
                viewModel.selectedKeywordsList.clear()
                isToShowSelectedKeywordsRecyclerView()

                searchFieldEditText.setText("")
            }
        }

        applyTextView = findViewById<TextView>(R.id.tv_apply).apply {
            setOnClickListener {
                val result = Intent().apply {
                    // Returns a new ArrayList copy of the selected keywords. The caller reads it
                    // under SELECTED_KEYWORDS with RESULT_OK.
                    putStringArrayListExtra(
                        SELECTED_KEYWORDS,
                        ArrayList(viewModel.selectedKeywordsList)
                    )
                }
                setResult(RESULT_OK, result)
                finish()
            }
        }

        keywordsRecyclerView = findViewById<RecyclerView>(R.id.rv_keyword_list).apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = keywordsAdapter

            ResourcesCompat.getDrawable(this.resources, R.drawable.grey_1_divider, null)?.let {
                addItemDecoration(
                    CustomDividerItemDecoration(
                        it,
                        context,
                        LinearLayoutManager.VERTICAL
                    )
                )
            }
            // Item animations are off for both lists, so frequent list swaps show no flicker.
            itemAnimator = null
        }

        selectedKeywordsRecyclerView = findViewById<RecyclerView>(R.id.rv_selected_list).apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = selectedKeywordsAdapter
            itemAnimator = null

            // Sets the starting visibility from keywords passed in through the intent; hidden when
            // none were passed.
            visibility = if (selectedKeywordsAdapter.itemCount == 0) View.GONE else View.VISIBLE

        }

    }

    /**
     * private fun addObservers()
     *
     * This method registers all live data observables to be observed.
     */
    private fun addObservers() {
        viewModel.updateKeywordsLiveData.observe(this, this::updateKeywordsList)
        viewModel.isErrorLiveData().observe(this, this::updateServerErrorState)
    }

    /**
     * private fun getIntentData()
     *
     * This method collects already selected keywords sent by the calling screen.
     */
    private fun getIntentData() {
        // A missing extra gives an empty list, so later size checks never see null.
        viewModel.selectedKeywordsList = intent.getStringArrayListExtra(SELECTED_KEYWORDS) ?: ArrayList()
    }

    /**
     * internal fun isToShowSelectedKeywordsRecyclerView()
     *
     * This method adjust the visibility of the selected keywords recycler view.
     */
    internal fun isToShowSelectedKeywordsRecyclerView() {
        // Only moves between shown and GONE when the item count crosses zero. An INVISIBLE list
        // with items is made VISIBLE.
        selectedKeywordsRecyclerView.run {
            when(visibility) {
                View.VISIBLE -> {
                    if (selectedKeywordsAdapter.itemCount == 0) visibility = View.GONE
                }
                View.INVISIBLE, View.GONE -> {
                    if (selectedKeywordsAdapter.itemCount> 0)  {
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * internal fun addNewKeyword(keyword: String)
     *
     * This method adds the keyword to selected list and asks adapter to show it.
     */
    internal fun addNewKeyword(keyword: String) {
        // The view model decides if the keyword may be added, for example when under the limit. A
        // refused keyword only refreshes the limit snackbar.
        if (viewModel.canUpdateKeyword(keyword)) {
            selectedKeywordsAdapter.addItem(keyword)
            // Scrolls to position 0, where the adapter is expected to show the newest selected
            // keyword.
            updateScrollPositionSelectedKeywords()
        } else {
            showLimitInfo()
        }

        // Runs after both outcomes so the first added keyword reveals the selected list.
        isToShowSelectedKeywordsRecyclerView()
    }

    /**
     * private fun removeErrorState()
     *
     * This method removes the server error response view and show the keywords list if available.
     */
    private fun removeErrorState() {
        keywordLabel.visibility = View.VISIBLE
        keywordsRecyclerView.visibility = View.VISIBLE
        errorViewHelper.setErrorViewVisibility(View.GONE)
    }

    /**
     * private fun setErrorState(ere: ErrorResponseEnum)
     *
     * This method shows the server error state based on response ere.
     */
    private fun setErrorState(ere: ErrorResponseEnum) {
        errorViewHelper.setError(this, ErrorResponse.Builder(ere).build())
        errorViewHelper.setErrorViewVisibility(View.VISIBLE)
        keywordLabel.visibility = View.GONE
        keywordsRecyclerView.visibility = View.GONE
    }

    /**
     * private fun isLimitReached(): Boolean
     *
     * The limit of keywords added by user in this feature is 10
     */
    private fun isLimitReached(): Boolean = viewModel.selectedKeywordsList.size == MAX_KEYWORDS

    /**
     * internal fun showLimitInfo()
     *
     * show the limit of keywords if it is reached.
     */
    internal fun showLimitInfo() {
        // Shows the snackbar at the limit and dismisses it otherwise, so each caller can refresh
        // it after any change.
        if (isLimitReached()) {
            getSnackBar()?.show()
        } else {
            getSnackBar()?.dismiss()
        }
    }

    /**
     * internal fun updateKeywordsList(isError: Boolean)
     *
     * When true, hides the progress and shows the keywords received from server,
     * or the no data state if there are none.
     */
    internal fun updateKeywordsList(isError: Boolean) {
        // The flag means results are ready, despite its name. Only true hides the progress and
        // shows the list.
        if (isError) {
            hideProgress()
            (keywordsRecyclerView.adapter as KeywordsAdapter).submitList(viewModel.queryKeywordsList.toList())
            // An empty result shows the no-data state in place of the label and list.
            if (viewModel.queryKeywordsList.isEmpty()) {
                setErrorState(ErrorResponseEnum.NO_DATA_RECEIVED)
            } else {
                removeErrorState()
            }
        }
    }

    private fun updateScrollPositionSelectedKeywords() {
        selectedKeywordsRecyclerView.smoothScrollToPosition(0)
    }

    /**
     * internal fun updateServerErrorState(isError: Boolean)
     *
     * Shows the request failure state on error, otherwise removes the error state.
     */
    internal fun updateServerErrorState(isError: Boolean) {
        if (isError) {
            setErrorState(ErrorResponseEnum.API_REQUEST_FAILURE)
        } else {
            removeErrorState()
        }
    }

    /**
     * override fun onDestroy()
     *
     * Hides the soft keyboard when the screen is destroyed.
     */
    override fun onDestroy() {
        // Runs before super.onDestroy() while the activity window still exists.
        Utils.hideSoftKeyboard(this)

        super.onDestroy()

    }
}
