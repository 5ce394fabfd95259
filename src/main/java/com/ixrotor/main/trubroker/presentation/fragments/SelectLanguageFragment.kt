/*
 * Lets the user search for languages and pick several of them, then hands the picked list back to
 * the caller. Typing in the search field calls viewModel.search, and three flows collected from
 * the view model refresh the selected chips, the recent chips and the search results. Selecting
 * from either list is allowed only while viewModel.canSelectLanguage() is true; otherwise a snack
 * shows the limit. Views and adapters are wired in initUi before the collectors start, because the
 * collectors write to those lateinit views. Apply stores the recent searches, posts the selection
 * as a fragment result under REQUEST_KEY and navigates back.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.adapters.LanguageAdapter
import com.ixrotor.main.trubroker.presentation.adapters.SimpleChipAdapter
import com.ixrotor.main.trubroker.presentation.models.Language
import com.ixrotor.main.trubroker.presentation.viewmodels.LanguageSelectionViewModel
import com.ixrotor.main.utils.ErrorStateView
import com.ixrotor.main.utils.FragmentUtils
import com.talrinia.browselisting.utils.CustomDividerItemDecoration
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.Utils
import com.talrinia.common.util.setSafeClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.launch

class SelectLanguageFragment :
    BaseFragment<LanguageSelectionViewModel, ViewDataBinding>() {
    /**
     * Assigned in initUi; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rvSelectedLanguages: RecyclerView
    private lateinit var etSearch: EditText
    lateinit var grpRecentlySearchedLanguages: Group
    private lateinit var rvRecentlySearchedLanguages: RecyclerView
    lateinit var rvSearchedLanguages: RecyclerView
    private lateinit var ivClose: ImageView
    private lateinit var tvReset: TextView
    private lateinit var tvApply: TextView
    lateinit var errorHelper: ErrorStateView
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper

    override fun getViewModel() = LanguageSelectionViewModel::class.java
    override fun getStatusBarBgColor() = com.talrinia.login.R.color.transparent
    override fun isStatusBarContentLight(color: Int) = true
    override fun getLayoutRes() = R.layout.fragment_tru_broker_select_language


    /**
     * Built on first use, which happens in initUi when it is attached to its RecyclerView; a click
     * selects only while under the view model's limit, otherwise it shows the limit snack.
     */
    private val recentlySearchedLanguagesAdapter by
    lazy {
        RecentLanguagesAdapter(emptyList())
        {
            if (viewModel.canSelectLanguage())
                viewModel.selectLanguage(it)
            else showErrorSnack()
        }
    }

    /**
     * repeatOnLifecycle cancels the three collectors when the view drops below STARTED and
     * restarts them on return, so the lists refresh again after coming back to the screen.
     */
    private fun attachCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeRecentLanguages() }
                launch { observeLanguages() }
                launch { observeSelectedLanguages() }
            }
        }
    }

    private suspend fun observeRecentLanguages() {
        // The emitted value is ignored; the list shown comes from getFilteredRecentLanguages(), so
        // every emission re-reads the view model's filtered list.
        viewModel.recentlySearchedLanguages.collect { _ ->
            val recentLanguages = viewModel.getFilteredRecentLanguages()
            grpRecentlySearchedLanguages.visibility =
                if (recentLanguages.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            recentlySearchedLanguagesAdapter.updateItems(recentLanguages)
        }
    }

    private val searchedLanguagesAdapter by
    lazy {
        LanguageAdapter(emptyList())
        {
            if (viewModel.canSelectLanguage())
                viewModel.selectLanguage(it)
            else showErrorSnack()
        }
    }

    /**
     * Success replaces the search results; loading and any other state only hide the error view
     * and leave the current results in place.
     */
    private suspend fun observeLanguages() {
        viewModel.languages.collect {
            when (it) {
                is ApiSuccess -> {
                    errorHelper.toggleErrorVisibility(false)
                    searchedLanguagesAdapter.updateItems(it.data)
                }

                is ApiError -> {
                    // The action button is hidden again after each error display.
                    errorHelper.displayError(it.error!!)
                    errorHelper.toggleActionButtonVisibility(false)
                }

                is ApiLoading -> errorHelper.toggleErrorVisibility(false)
                else -> errorHelper.toggleErrorVisibility(false)
            }
        }
    }

    /**
     * Each change of the selection refreshes all three lists, so a language picked in one list
     * immediately updates the others.
     */
    private suspend fun observeSelectedLanguages() {
        viewModel.selectedLanguages.collect { list ->
            rvSelectedLanguages.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            selectedLanguagesAdapter.updateItems(list)

            val recentLanguages = viewModel.getFilteredRecentLanguages()
            grpRecentlySearchedLanguages.visibility =
                if (recentLanguages.isNotEmpty()) View.VISIBLE else View.GONE
            recentlySearchedLanguagesAdapter.updateItems(recentLanguages)

            (viewModel.languages.value as? ApiSuccess)?.data?.let { allLanguages ->
                val filteredLanguages =
                    allLanguages.filter { language ->
                        list.none { it.key == language.key }
                    }
                // Results stay hidden while the search text is blank, even when languages remain.
                rvSearchedLanguages.visibility =
                    if (filteredLanguages.isNotEmpty() && !etSearch.text.isNullOrBlank()) View.VISIBLE else View.GONE
                searchedLanguagesAdapter.updateItems(filteredLanguages)
            }
        }
    }

    /**
     * One callback removes a single language and the other clears the whole selection; both
     * dismiss the limit snack, since removing items frees room below the limit.
     */
    private val selectedLanguagesAdapter by
    lazy {
        SelectedLanguagesAdapter(
            emptyList(),
            {
                viewModel.unselectLanguage(it)
                hideErrorSnack()
            },
            {
                viewModel.clearSelectedLanguages()
                hideErrorSnack()
            }
        )
    }

    internal fun hideErrorSnack() {
        customErrorSnackHelper.hideSnack(true)
    }

    private fun initUi(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        ivClose.setSafeClickListener {
            FragmentUtils.hideKeyboard(this)
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        etSearch = view.findViewById(R.id.et_search)
        etSearch.addTextChangedListener(
            object : TextWatcher {
                // Results show only for non-blank text and the recent group only for blank text
                // with at least one recent language, so the two never show together.
                override fun afterTextChanged(s: Editable?) {
                    rvSearchedLanguages.visibility =
                        if (s != null && !s.isBlank()) View.VISIBLE else View.GONE
                    grpRecentlySearchedLanguages.visibility =
                        if (viewModel.getFilteredRecentLanguages().isNotEmpty() && s.isNullOrBlank()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    // The search runs on every edit, including a blank one after Reset.
                    viewModel.search(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }
            },
        )
        rvSelectedLanguages = view.findViewById(R.id.rv_selected_languages)
        // Selected languages scroll in a single horizontal row.
        rvSelectedLanguages.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvSelectedLanguages.adapter = selectedLanguagesAdapter
        rvRecentlySearchedLanguages = view.findViewById(R.id.rv_recently_searched_languages)
        // Flexbox wraps recent-language chips onto as many rows as they need.
        rvRecentlySearchedLanguages.layoutManager =
            FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
        rvRecentlySearchedLanguages.adapter = recentlySearchedLanguagesAdapter
        grpRecentlySearchedLanguages = view.findViewById(R.id.grp_recently_searched_languages)
        rvSearchedLanguages = view.findViewById(R.id.rv_languages)
        rvSearchedLanguages.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rvSearchedLanguages.addItemDecoration(
            CustomDividerItemDecoration(
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_grey_1)!!,
                requireContext(),
                LinearLayout.VERTICAL,
            ),
        )
        rvSearchedLanguages.adapter = searchedLanguagesAdapter
        tvReset = view.findViewById(R.id.tv_reset)
        tvReset.setSafeClickListener {
            // Clearing the text goes through afterTextChanged, which hides the results and
            // restores the recent group before the selection is cleared.
            etSearch.setText("")
            viewModel.clearSelectedLanguages()
        }

        tvApply = view.findViewById(R.id.tv_apply)
        tvApply.setSafeClickListener {
            FragmentUtils.hideKeyboard(this)
            // Recent searches are saved before the result is posted and before the fragment
            // leaves.
            viewModel.saveRecentlySearchedLanguages()
            // The bundle carries the selection's value at the moment of the click, under the same
            // key that the arguments use for the preselection.
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY,
                bundleOf(SELECTED_LANGUAGES to viewModel.selectedLanguages.value),
            )

            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        errorHelper =
            ErrorStateView(requireContext(), view.findViewById(R.id.ll_error)).apply {
                toggleActionButtonVisibility(false)
            }

        customErrorSnackHelper = CustomErrorSnackHelper(view)

    }

    /**
     * The snack text includes the view model's maximum count, e.g. a limit of 3 is formatted into
     * the string as "3".
     */
    internal fun showErrorSnack() {
        val message = getString(
            R.string.reached_max_number_of_selected_languages,
            viewModel.getMaxSelectedLanguageCount().toString()
        )

        customErrorSnackHelper.showSnack(
            message,
            false, true
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The order matters: views first, then collectors, then loads, so the first emissions find
        // bound views and adapters.
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
        attachCollectors()
        viewModel.loadLanguages()
        // A preselection passed in the arguments as a Parcelable ArrayList under
        // SELECTED_LANGUAGES is selected before the recent languages are loaded.
        arguments
            ?.getParcelableArrayList<Language>(SELECTED_LANGUAGES)
            ?.let {
                viewModel.selectLanguages(it)
            }
        viewModel.loadRecentLanguages()
        // The search field gets focus and the soft keyboard opens as soon as the screen is shown.
        etSearch.requestFocus()
        Utils.showSoftKeyboard(etSearch)
    }

    /**
     * Shows each recent language as a chip labelled with its title; taps go to the listener.
     */
    class RecentLanguagesAdapter(
        list: List<Language>,
        listener: (Language) -> Unit,
    ) : SimpleChipAdapter<Language>(
        list,
        listener
    ) {
        override fun getDisplayText(item: Language) = item.title
    }

    /**
     * Shows each selected language by its title; one callback removes a single item and the other
     * clears them all.
     */
    class SelectedLanguagesAdapter(
        list: List<Language>,
        unselectListener: (Language) -> Unit,
        clearListener: () -> Unit
    ) : SelectedItemsAdapter<Language>(
        list,
        unselectListener,
        clearListener,
        true
    ) {
        override fun getDisplayText(item: Language) = item.title
    }

    companion object {
        /**
         * Callers listen on parentFragmentManager with this key to receive the Apply result.
         */
        const val REQUEST_KEY = "select_language_request_key"
        /**
         * Used both as the argument key for the preselection and as the key of the result bundle.
         */
        const val SELECTED_LANGUAGES = "selected_languages"
    }

}
