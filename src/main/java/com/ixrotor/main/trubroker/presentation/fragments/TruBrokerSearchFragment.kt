/*
 * Hosts the agent search flow in one container. The results screen is added once as the base
 * child, and the filter and selection screens are stacked over it on the child back stack. A
 * back-press callback is enabled only while such a screen is on top, so back closes that screen
 * instead of leaving the search. Arguments carry either a Uri or a filter model, which initialise
 * the view model in onCreate. The location picker runs as a separate activity, and its result is
 * pushed into the same view model.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import com.bayut.bayuteg.R
import com.ixrotor.main.locations.ui.activity.AddLocationActivityRevision1
import com.ixrotor.main.trubroker.presentation.models.Language
import com.ixrotor.main.trubroker.presentation.models.TruBrokerFilterModel
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.ixrotor.main.trubroker.presentation.viewmodels.TruBrokerAgentViewModel2
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.util.InsetHelper

class TruBrokerSearchFragment : BaseFragment<TruBrokerAgentViewModel2, ViewDataBinding>(), TruBrokerNavigator {

    /**
     * Set in onViewCreated; every open method uses its id, so none of them may run before the view
     * exists.
     */
    private lateinit var fragmentContainer: FrameLayout

    /**
     * One provider instance is shared by both event loggers.
     */
    private val truBrokerSearchBundleProvider by lazy { SearchAnalyticsBundleProvider(this) }

    private val onBackPressedCallback by lazy { SearchBackPressedCallback(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-evaluates back handling whenever a child screen is pushed or popped.
        childFragmentManager.addOnBackStackChangedListener { toggleBackPressedCallback() }
        viewModel.truBrokerEventLogger.baseBundleProvider = truBrokerSearchBundleProvider
        viewModel.truBrokerLeadEventLogger.baseBundleProvider = truBrokerSearchBundleProvider
        // A Uri argument wins: the early return skips the filter-model argument. When neither
        // argument is present, no init call is made.
        arguments?.getParcelable<Uri>(URI)?.let {
            viewModel.initFilterModel(it)
            return
        }
        arguments?.getParcelable<TruBrokerFilterModel>(MODEL)
            ?.let(viewModel::initFilterModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InsetHelper.applyInsetPadding(view, true, true, true, false)
        // Sets the initial state before registering, since restored child screens may already be
        // on the stack after recreation.
        toggleBackPressedCallback()
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed and
        // re-added with the next view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        fragmentContainer = view.findViewById(R.id.fl_fragment_container)
        // After recreation the child manager restores its fragments, so the results screen is
        // added, and the filter opened, only while the container is still empty.
        val isFirstCreation = childFragmentManager.findFragmentById(fragmentContainer.id) == null
        if (isFirstCreation) childFragmentManager.beginTransaction()
            .add(fragmentContainer.id, TruBrokerResultsFragment())
            .commit()
        if (isFirstCreation && arguments?.getBoolean(SHOULD_OPEN_FILTER) == true) openTruBrokerFilterFragment()
    }

    // Back handling is only taken over while a child screen is shown above the results
    fun toggleBackPressedCallback() {
        // With no children the callback stays off. Otherwise it is on only when the last listed
        // child is something other than the results screen, which is never on the back stack.
        onBackPressedCallback.isEnabled =
            childFragmentManager.fragments.run {
                if (isEmpty()) false else last() !is TruBrokerResultsFragment
            }
    }

    /**
     * Registered as a property initializer, that is, while the fragment is being constructed,
     * which the result API requires to happen before the fragment is created.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only an OK result is handled. A missing intent or list becomes an empty list,
                // which is still passed on and so replaces the current locations.
                val locations =
                    result.data?.let { intent ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableArrayListExtra("added_locations", LocationInfo::class.java)
                        } else {
                            intent.getParcelableArrayListExtra<LocationInfo>("added_locations")
                        }
                    }?.toList()
                        ?: emptyList()
                viewModel.updateLocations(locations)
            }
        }

    /**
     * Sends a copy of the current selection so the picker starts from it; the remaining extras ask
     * for multi-selection across every location type in the supplied list.
     */
    override fun openAddLocationActivity() {
        activityResultLauncher.launch(
            Intent(requireActivity(), AddLocationActivityRevision1::class.java).apply {
                putParcelableArrayListExtra(
                    "selected_locations",
                    ArrayList(viewModel.selectedLocations),
                )
                putExtra("excludedLocations", ArrayList<Any>())
                putExtra("from_screen", TAG)
                putExtra("request_code", 112)
                putExtra("is_show_property_count", resources.getBoolean(R.bool.is_show_property_count))
                putExtra("excludeLocationCell", true)
                putExtra("is_single_selection", false)
                putExtra(
                    "locationTypesToShow",
                    com.talrinia.locations.ui.activity.AddLocationActivityRevision1.LocationTypeEnum
                        .allLocationTypeList as ArrayList<Int>,
                )
            },
        )
    }

    /**
     * Pushed onto the back stack without animations, so a back press through the callback removes
     * it and returns to the results.
     */
    fun openTruBrokerFilterFragment() {
        childFragmentManager.beginTransaction()
            .add(fragmentContainer.id, TruBrokerFilterFragment())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Enter, exit, pop-enter and pop-exit animations: the screen slides in from the right and
     * slides back out to the right when popped.
     */
    override fun openTruBrokerSelectAgencyFragment(agencies: List<TruBrokerListingModel.AgencyModel>) {
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in_from_right,
                R.anim.slide_out_to_left,
                com.talrinia.login.R.anim.slide_in_from_left,
                R.anim.slide_out_to_right
            )
            add(
                fragmentContainer.id,
                SelectAgencyFragment().apply { arguments = bundleOf("selected_agency" to agencies) },
            )
            addToBackStack(null)
        }.commit()

    }

    /**
     * Same transitions as the agency picker; the agents are copied into a mutable list before
     * going into the arguments.
     */
    override fun openTruBrokerSelectAgentFragment(brokerModel: List<TruBrokerListingModel.BrokerModel>) {
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in_from_right,
                R.anim.slide_out_to_left,
                com.talrinia.login.R.anim.slide_in_from_left,
                R.anim.slide_out_to_right
            )
            add(
                fragmentContainer.id,
                SelectAgentFragment().apply {
                    arguments = bundleOf("selected_agent" to brokerModel.toMutableList())
                },
            )
            addToBackStack(null)
        }.commit()
    }

    /**
     * Same transitions again; the languages go into the arguments as given.
     */
    override fun openTruBrokerSelectLanguageFragment(languages: List<Language>) {
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in_from_right,
                R.anim.slide_out_to_left,
                com.talrinia.login.R.anim.slide_in_from_left,
                R.anim.slide_out_to_right
            )
            add(
                fragmentContainer.id,
                SelectLanguageFragment().apply {
                    arguments = bundleOf("selected_languages" to languages)
                },
            )
            addToBackStack(null)
        }.commit()
    }

    @LayoutRes
    override fun getLayoutRes() = R.layout.fragment_tru_broker_search

    override fun getViewModel() = TruBrokerAgentViewModel2::class.java

    override fun isStatusBarContentLight(statusBarColor: Int) = true
    override fun getStatusBarBgColor() = com.talrinia.login.R.color.transparent

    companion object {
        const val TAG = "TruBrokerSearchFragment"
        private const val MODEL = "model"
        private const val URI = "uri"
        private const val SHOULD_OPEN_FILTER = "should_open_filter"

        /**
         * Uri entry point; onCreate gives this argument priority over a filter model.
         */
        fun getInstance(uri: Uri) = TruBrokerSearchFragment().apply {
            arguments = bundleOf(URI to uri)
        }

        /**
         * Filter-model entry point. When shouldOpenFilter is true, the filter screen opens over
         * the results, but only on first creation.
         */
        fun getInstance(truBrokerFilterModel: TruBrokerFilterModel, shouldOpenFilter: Boolean) =
            TruBrokerSearchFragment().apply {
                arguments = bundleOf(MODEL to truBrokerFilterModel, SHOULD_OPEN_FILTER to shouldOpenFilter)
            }
    }
}
