package com.ixrotor.main.trubroker.presentation.fragments

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.adapters.SelectableChipAdapter
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.ixrotor.main.trubroker.presentation.models.enums.CategoryType
import com.ixrotor.main.trubroker.presentation.models.enums.PurposeType
import com.ixrotor.main.trubroker.presentation.models.enums.TruBrokerType
import com.ixrotor.main.utils.fadeOut
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.fadeIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TruBrokerFilterFragment : Fragment() {


    /**
     * Forwards the chosen category to the view model and logs the change with the current page
     * section.
     */
    private inner class CategoryTypeSelectionHandler : (CategoryType) -> Unit {
        override fun invoke(categoryType: CategoryType) {
            viewModel.updateCategoryType(categoryType)
            // Logged as purpose and category joined with "/", using the purpose already stored in
            // the view model.
            viewModel.truBrokerEventLogger.logFilterChangeEvent(
                "purpose and type",
                viewModel.purpose.eventValue + "/" + categoryType.eventValue,
                viewModel.pageSection
            )
        }
    }
    private inner class CategoryTypeLabelAdapter(
        items: List<CategoryType.ResidentialCategory>,
        onItemSelected: CategoryTypeSelectionHandler
    ) : SelectableChipAdapter<CategoryType>(items, onItemSelected) {
        override fun getLabelText(item: CategoryType): String {
            return getString(item.title)
        }
    }

    /**
     * Turns an agency into its display name for filter items.
     */
    private object FilterItemNameMapper : (TruBrokerListingModel.AgencyModel2) -> CharSequence {
        override fun invoke(item: TruBrokerListingModel.AgencyModel2): CharSequence = item.name

    }
    private inner class CompletionStatusSelectionHandler : (CompletionStatusEnum) -> Unit {
        override fun invoke(completionStatus: CompletionStatusEnum) {
            viewModel.updateCompletionStatus(completionStatus)
        }
    }

    private inner class CompletionStatusLabelAdapter(
        items: List<CompletionStatusEnum>,
        onItemSelected: CompletionStatusSelectionHandler
    ) : SelectableChipAdapter<CompletionStatusEnum>(items, onItemSelected) {
        override fun getLabelText(item: CompletionStatusEnum): String {
            return getString(item.displayText)
        }
    }

    private inner class FilterViewCollector {
        suspend fun CoroutineScope.collectFilterViews() {

            launch {
                viewModel.truBrokerFilterState.collectLatest {

                    // Fade out and move the old filter views together, then fade in the new ones
                    TransitionManager.endTransitions(llFilterContent)
                    // The inner set fades out and moves old views together, then the outer set
                    // fades in the new ones; with sequential ordering and 200 ms per child, a full
                    // change takes about 400 ms.
                    TransitionManager.beginDelayedTransition(
                        llFilterContent,
                        TransitionSet().apply {
                            addTransition(TransitionSet().apply {
                                addTransition(Fade(Fade.OUT))
                                addTransition(ChangeBounds())
                                setOrdering(TransitionSet.ORDERING_TOGETHER)
                            })
                            addTransition(Fade(Fade.IN))
                            setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                            setDuration(200)
                        }
                    )

                    // Clearing the listener before check() keeps the programmatic selection from
                    // reaching truBrokerTypeChangeListener, which would otherwise feed the state
                    // just received back into the view model and could loop through repeated
                    // emissions.
                    rgTruBrokerType.setOnCheckedChangeListener(null)
                    rgTruBrokerType.check(
                        when (it.type) {
                            TruBrokerType.AGENTS -> rbAgents.id
                            TruBrokerType.AGENCIES -> rbAgencies.id
                        }
                    )
                    rgTruBrokerType.setOnCheckedChangeListener(truBrokerTypeChangeListener)

                    // Purpose and category rows appear only for agents and only when the view
                    // model allows purpose-based filtering; agencies never show them.
                    llPurpose.visibility =
                        if (it.type == TruBrokerType.AGENTS && viewModel.isPurposeBasedFiltrationAllowed())
                            VISIBLE
                        else
                            GONE

                    // Same detach, check, reattach pattern as the type group, so restoring the
                    // purpose from state is not reported as a user change.
                    rgPurpose.setOnCheckedChangeListener(null)
                    rgPurpose.check(
                        when (it.purpose) {
                            PurposeType.BUY -> rbBuy.id
                            PurposeType.RENT -> rbRent.id
                        }
                    )
                    rgPurpose.setOnCheckedChangeListener(purposeChangeListener)

                    llCategoryType.visibility =
                        if (it.type == TruBrokerType.AGENTS && viewModel.isPurposeBasedFiltrationAllowed())
                            VISIBLE
                        else
                            GONE

                    // Buy lists residential categories and rent lists rent categories, and the
                    // matching saved selection is restored after the list is replaced, so each
                    // purpose keeps its own choice.
                    val categories = if (it.purpose == PurposeType.BUY)
                        CategoryType.ResidentialCategory.values().toList()
                    else
                        CategoryType.RentCategoryType.values().toList()
                    categoryTypesAdapter.updateItems(categories)

                    val selectedCategory = if (it.purpose == PurposeType.BUY)
                        it.categoryTypeBuy
                    else
                        it.categoryTypeRent
                    categoryTypesAdapter.setSelectedItem(selectedCategory)


                    tvSearchLocation.hint = if (it.type == TruBrokerType.AGENTS)
                        getString(R.string.search_for_agents_by_location)
                    else
                        getString(R.string.search_for_agencies_by_location)

                    rvSelectedLocations.visibility =
                        if (it.locations.isNotEmpty())
                            VISIBLE
                        else
                            GONE
                    selectedLocationsAdapter.updateItems(it.locations)

                    rvSelectedLanguages.visibility =
                        if (it.languages.isNotEmpty())
                            VISIBLE
                        else
                            GONE
                    selectedLanguagesAdapter.updateItems(it.languages)


                    llAgentName.visibility =
                        if (it.type == TruBrokerType.AGENTS)
                            VISIBLE
                        else
                            GONE
                    // Selected-agent chips show only when there is at least one agent and the
                    // agents tab is active; the list is still updated while hidden so switching
                    // tabs shows current data.
                    rvSelectedAgents.visibility =
                        if (it.agents.isNotEmpty() && it.type == TruBrokerType.AGENTS)
                            VISIBLE
                        else
                            GONE
                    selectedAgentsAdapter.updateItems(it.agents)

                    llAgencyName.visibility =
                        if (it.type == TruBrokerType.AGENCIES)
                            VISIBLE
                        else
                            GONE
                    // Mirrors the agents rule for agencies.
                    rvSelectedAgencies.visibility =
                        if (it.agencies.isNotEmpty() && it.type == TruBrokerType.AGENCIES)
                            VISIBLE
                        else
                            GONE
                    selectedAgenciesAdapter.updateItems(it.agencies)


                    truBrokerLayout.setBackgroundColor(ContextCompat.getColor(truBrokerLayout.context, R.color.white))
                    val showTruBrokerToggle = it.type == TruBrokerType.AGENTS && viewModel.displayTruBrokerFilter()
                    if (showTruBrokerToggle) {
                        // fadeIn runs only when the layout is not yet visible, so repeated
                        // emissions while it is shown do not restart the fade.
                        if (truBrokerLayout.visibility != VISIBLE) {
                            truBrokerLayout.fadeIn(300)
                        }
                    } else {
                        // fadeOut is called on every emission that hides the toggle, even when it
                        // is already hidden.
                        truBrokerLayout.fadeOut(300, 0)
                    }

                    truBrokerDivider.visibility =
                        if (showTruBrokerToggle)
                            VISIBLE
                        else
                            GONE

                    truBrokerSwitch.isChecked = it.showTruBrokersOnly
                    // The switch is set before its listener is replaced, but the listener from the
                    // previous emission is still attached at that point, so setting isChecked here
                    // can call updateTruBrokerToggle with the current state value.
                    truBrokerSwitch.setOnCheckedChangeListener { _, isChecked ->
                        viewModel.updateTruBrokerToggle(isChecked)
                    }
                }
            }

            launch {
                viewModel.truBrokerCount.collectLatest {

                    // Equality with ApiLoading is used here while the branches below use an `is`
                    // check; both treat ApiLoading as the loading state.
                    loadingDots.visibility =
                        if (it == ApiLoading)
                            VISIBLE
                        else
                            GONE

                    if (it is ApiLoading) {
                        // The text is cleared while loading so only the loading dots show in the
                        // button.
                        tvShowButton.text = ""
                    } else if (it is ApiError) {
                        // On error the count is shown as zero in the plural form for the active
                        // broker type.
                        if (viewModel.truBrokerFilterState.value.type == TruBrokerType.AGENTS)
                            tvShowButton.text = getString(R.string.show_n_agents, "0")
                        else
                            tvShowButton.text = getString(R.string.show_n_agencies, "0")
                    } else if (it is ApiSuccess) {
                        tvShowButton.text = if (viewModel.truBrokerFilterState.value.type == TruBrokerType.AGENTS) {
                            // The singular string is chosen only when the count converts to
                            // exactly 1; 0 and every other value use the plural form. For example,
                            // 1250 shows with the plural string and "1,250".
                            getString(
                                if (it.data.toInt() == 1) R.string.show_n_agent else R.string.show_n_agents,
                                ConversionUtils.getCommaFormattedNumber(it.data)
                            )
                        } else {
                            getString(
                                if (it.data.toInt() == 1) R.string.show_n_agency else R.string.show_n_agencies,
                                ConversionUtils.getCommaFormattedNumber(it.data)
                            )
                        }
                    }
                }
            }
        }
    }

}
