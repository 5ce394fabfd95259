/*
 * Builds an agent's "about" panel inside a given container and keeps it in step with the view
 * model's about-info result. inflate() inflates the layout off the main thread and then runs a
 * fixed sequence: add the view, look up its child views and wire their clicks (initUi), start
 * collecting the result flow (attachCollectors), and only then ask the view model to fetch. Each
 * result switches the panel between loader, error and content states. On success, each
 * ProfileSection subtype in the list controls the visibility and text of one group. Taps either
 * call back to the host through onPropertyChipClick or open links and info sheets, and most of
 * them also log an analytics event.
 */
package com.ixrotor.main.trubroker.presentation.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieAnimationView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics
import com.ixrotor.main.trubroker.presentation.models.ProfileSection
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentDetailsViewModel
import com.ixrotor.main.utils.ErrorStateView
import com.talrinia.browselisting.detail.ui.PropertyDetailRegulatoryInformationBottomSheet
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.setSafeClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Open so that subclasses can override initUi and updatePropertiesCount. The constructor only
 * stores its dependencies, and nothing is inflated or fetched until inflate() is called.
 */
open class AgentAboutView(
    private val context: Context,
    private val container: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: AgentDetailsViewModel,
    private val onPropertyChipClick: (PurposeEnum) -> Unit,
    private val eventLogger: TruBrokerAnalytics,
) {

    /**
     * Like every lateinit view below, this is assigned only in initUi, after the async inflation
     * finishes. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var grpLanguages: Group
    private lateinit var tvLanguageValue: TextView
    private lateinit var grpSpecialities: Group
    private lateinit var tvSpecialitiesValue: TextView
    private lateinit var grpServiceAreas: Group
    private lateinit var tvServiceAreasValue: TextView
    private lateinit var grpProperties: Group
    private lateinit var tvPropertiesForSale: TextView
    private lateinit var tvPropertiesForRent: TextView
    private lateinit var grpDescription: Group
    private lateinit var tvDescriptionValue: TextView
    private lateinit var grpBrn: Group
    private lateinit var ivBrnInfo: ImageView
    private lateinit var tvBrnNumberValue: TextView
    private lateinit var grpBln: Group
    private lateinit var ivBlnInfo: ImageView
    private lateinit var tvBlnNumberValue: TextView
    private lateinit var grpExperience: Group
    private lateinit var tvExperienceValue: TextView
    private lateinit var grpSocials: Group
    private lateinit var ivFacebook: ImageView
    private lateinit var ivInstagram: ImageView
    private lateinit var ivX: ImageView
    private lateinit var ivLinkedin: ImageView
    private lateinit var ivYoutube: ImageView
    /**
     * These four are public but follow the same rule: they exist only after inflation has
     * completed.
     */
    lateinit var grpAbout: Group
    lateinit var loaderAnimation: LottieAnimationView
    lateinit var flLoader: FrameLayout
    /**
     * Wraps the error container found in initUi. Its action button triggers another fetch.
     */
    lateinit var errorViewHelperRev1 : ErrorStateView



    /**
     * Inflates the about layout asynchronously, adds it to the container,
     * binds it and requests the agent about info.
     */
    fun inflate() {
        // The callback runs once the layout is ready. Until then the container shows nothing and
        // no fetch has been requested.
        AsyncLayoutInflater(context).inflate(
            R.layout.layout_tru_broker_agent_about, container,
        ) { view, _, _ ->
            container.addView(view)
            // Binding and collector setup happen before the fetch, so every lateinit view exists
            // by the time the first result reaches the collector.
            onUiInflated(view)
            viewModel.fetchAgentAboutInfo()
        }
    }


    /**
     * The order matters: attachCollectors renders into views that initUi assigns, so swapping
     * these calls would risk uninitialized-property crashes.
     */
    private fun onUiInflated(view: View) {
        initUi(view)
        attachCollectors()
    }

    /**
     * Collect Flow data from view model
     *
     * Collects the AgentAboutInfo result while the lifecycle is at least CREATED
     * and shows the loading, error or populated state.
     */
    private fun attachCollectors() {
        lifecycleOwner.lifecycleScope.launch {
            // Collection starts when the owner reaches CREATED and is cancelled when it falls
            // below that state. The outer launch keeps this off the inflation callback.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // collectLatest renders each emitted state. The when below handles only
                    // loading, error and success, so any other result only changes the two
                    // visibility flags.
                    viewModel.agentAboutInfo.collectLatest { result ->
                        grpAbout.isVisible = result is ApiSuccess
                        // With the line above, content shows only on success and the loader only
                        // while loading, so an error hides both and leaves the error view alone on
                        // screen.
                        flLoader.isVisible = result is ApiLoading
                        when {
                            result is ApiLoading -> {
                                loaderAnimation.playAnimation()
                                // This clears an error left from a failed attempt, so a retry
                                // shows only the loader.
                                errorViewHelperRev1.toggleErrorVisibility(visible = false)
                            }

                            result is ApiError -> {
                                loaderAnimation.cancelAnimation()
                                // The error comes straight from the result. Its action button,
                                // wired in initUi, lets the user request the data again.
                                errorViewHelperRev1.displayError(result.error!!)
                            }

                            result is ApiSuccess -> {
                                loaderAnimation.cancelAnimation()
                                // The data is treated as a list of sections, and the runtime type
                                // of each element decides which group is filled.
                                populateAgentInfo(result.data as List<ProfileSection>)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens a social media link with a view intent.
     *
     * @param url The URL of the social media profile.
     */
    private fun openSocialLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Uri.parse does not check the string. Whatever app handles the resulting URI opens it.
        intent.data = Uri.parse(url)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can open this link, so the tap is ignored.
        }
    }

    /**
     * Shows a bottom sheet with license (BRN/BLN) information.
     *
     * @param text The informational text to display.
     */
    private fun showLicenseInfo(text: String) {
        // A new bottom sheet is built on every tap and receives the already-resolved text.
        PropertyDetailRegulatoryInformationBottomSheet(context, text).show()
    }

    /**
     * Bind About TruBroker elements
     *
     * - Languages
     * - Specialities
     * - Service Areas
     * - Properties Count, each chip shown only if greater than 0
     *   - for sale
     *   - for rent
     * - Description paragraph
     * - Mandatory Data
     *   - BRN Number, with info icon (only if the BRN section is available)
     *   - BLN Number, with info icon (only if the BLN section is available)
     *   - Experience Years (plural text if Experience is greater than 1 year)
     * - Socials (only if available)
     *   - FB, LinkedIn, X, Youtube, Instagram, each icon only if its link is not empty
     *
     * @param list List of About sections; a section missing from the list is hidden
     */
    internal fun populateAgentInfo(list: List<ProfileSection>) {
        // Only the first section of each type is used, and later duplicates are ignored. An empty
        // list hides every group. joinToString uses ", ", so ["English", "Arabic"] shows as
        // "English, Arabic".
        val languages = list.filterIsInstance<ProfileSection.LanguagesSection>().firstOrNull()
        grpLanguages.isVisible = languages != null
        languages?.let {
            tvLanguageValue.text = it.languages.joinToString()
        }

        val specialities = list.filterIsInstance<ProfileSection.ExpertiseSection>().firstOrNull()
        grpSpecialities.isVisible = specialities != null
        specialities?.let {
            tvSpecialitiesValue.text = it.specialities.joinToString()
        }

        val serviceAreas = list.filterIsInstance<ProfileSection.ServiceAreasSection>().firstOrNull()
        grpServiceAreas.isVisible = serviceAreas != null
        serviceAreas?.let {
            tvServiceAreasValue.text = it.serviceAreas.joinToString()
        }

        // The group follows only whether the section is present. The individual chips inside it
        // are shown or hidden by their counts in updatePropertiesCount.
        val properties = list.filterIsInstance<ProfileSection.PropertiesSection>().firstOrNull()
        grpProperties.isVisible = properties != null
        properties?.let {
            updatePropertiesCount(it)
        }

        val description = list.filterIsInstance<ProfileSection.DescriptionSection>().firstOrNull()
        grpDescription.isVisible = description != null
        description?.let {
            tvDescriptionValue.text = it.description
        }

        // Only the number text is set here. The info icon next to it shows a fixed string
        // resource, not this value.
        val brn = list.filterIsInstance<ProfileSection.BrnSection>().firstOrNull()
        grpBrn.isVisible = brn != null
        brn?.let {
            tvBrnNumberValue.text = it.brnNumber
        }

        val bln = list.filterIsInstance<ProfileSection.BlnSection>().firstOrNull()
        grpBln.isVisible = bln != null
        bln?.let {
            tvBlnNumberValue.text = it.blnNumber
        }

        // Only values above 1 use the plural string, so 5 gives the multiple form with "5", while
        // both 1 and 0 get the single form.
        val experience = list.filterIsInstance<ProfileSection.ExperienceSection>().firstOrNull()
        grpExperience.isVisible = experience != null
        experience?.let {
            tvExperienceValue.text = context.getString(
                if (it.experience > 1) R.string.agent_experience_multiple else R.string.agent_experience_single,
                it.experience.toString()
            )
        }

        val socials = list.filterIsInstance<ProfileSection.SocialsSection>().firstOrNull()
        grpSocials.isVisible = socials != null
        // Each icon is hidden when its link is empty, but its listener is still set. Listeners are
        // replaced on every success, so taps always open the links from the latest result.
        socials?.let { social ->
            ivFacebook.isVisible = social.facebook.isNotEmpty()
            ivFacebook.setSafeClickListener { openSocialLink(social.facebook) }

            ivInstagram.isVisible = social.instagram.isNotEmpty()
            ivInstagram.setSafeClickListener { openSocialLink(social.instagram) }

            ivX.isVisible = social.x.isNotEmpty()
            ivX.setSafeClickListener { openSocialLink(social.x) }

            ivLinkedin.isVisible = social.linkedin.isNotEmpty()
            ivLinkedin.setSafeClickListener { openSocialLink(social.linkedin) }

            ivYoutube.isVisible = social.youtube.isNotEmpty()
            ivYoutube.setSafeClickListener { openSocialLink(social.youtube) }
        }
    }

    /**
     * init all UI components
     */
    protected open fun initUi(view: View) {
        grpLanguages = view.findViewById(R.id.grp_languages)
        tvLanguageValue = view.findViewById(R.id.tv_language_value)

        grpSpecialities = view.findViewById(R.id.grp_specialities)
        tvSpecialitiesValue = view.findViewById(R.id.tv_specialities_value)

        grpServiceAreas = view.findViewById(R.id.grp_service_areas)
        tvServiceAreasValue = view.findViewById(R.id.tv_service_areas_value)

        grpProperties = view.findViewById(R.id.grp_properties)

        tvPropertiesForSale = view.findViewById(R.id.tv_properties_for_sale)
        // A tap first passes the purpose to the host callback, then logs the event under that
        // purpose's gaName.
        tvPropertiesForSale.setSafeClickListener {
            onPropertyChipClick(PurposeEnum.for_sale)
            eventLogger.logViewPropertiesEvent(PurposeEnum.for_sale.value.gaName)
        }

        tvPropertiesForRent = view.findViewById(R.id.tv_properties_for_rent)
        tvPropertiesForRent.setSafeClickListener {
            onPropertyChipClick(PurposeEnum.to_rent)
            eventLogger.logViewPropertiesEvent(PurposeEnum.to_rent.value.gaName)
        }

        grpDescription = view.findViewById(R.id.grp_description)
        tvDescriptionValue = view.findViewById(R.id.tv_description_value)

        grpBrn = view.findViewById(R.id.grp_brn)
        ivBrnInfo = view.findViewById(R.id.iv_brn_info)
        // The sheet text comes from a fixed resource rather than from the agent's data.
        ivBrnInfo.setSafeClickListener {
            showLicenseInfo(context.getString(R.string.str_brn_info))
            eventLogger.logBrnInfoClickEvent()
        }
        tvBrnNumberValue = view.findViewById(R.id.tv_brn_number_value)

        grpBln = view.findViewById(R.id.grp_bln)
        ivBlnInfo = view.findViewById(R.id.iv_bln_info)
        ivBlnInfo.setSafeClickListener {
            showLicenseInfo(context.getString(R.string.str_bln_info))
            eventLogger.logBlnInfoClickEvent()
        }
        tvBlnNumberValue = view.findViewById(R.id.tv_bln_number_value)

        grpExperience = view.findViewById(R.id.grp_experience)
        tvExperienceValue = view.findViewById(R.id.tv_experience_value)

        grpSocials = view.findViewById(R.id.grp_socials)
        ivFacebook = view.findViewById(R.id.iv_facebook)
        ivInstagram = view.findViewById(R.id.iv_instagram)
        ivX = view.findViewById(R.id.iv_x)
        ivLinkedin = view.findViewById(R.id.iv_linkedin)
        ivYoutube = view.findViewById(R.id.iv_youtube)

        grpAbout = view.findViewById(R.id.grp_about)

        flLoader = view.findViewById(R.id.fl_loader)
        loaderAnimation = view.findViewById(R.id.loader_animation)

        val clErrorContainer = view.findViewById<View>(R.id.cl_error_container)
        // The error container is looked up as a plain View and handed to ErrorStateView, which
        // manages its contents.
        errorViewHelperRev1 = ErrorStateView(context, clErrorContainer)
        // A retry calls the same fetch, so its results flow back through the collector started in
        // attachCollectors.
        errorViewHelperRev1.setActionButtonListener {
            viewModel.fetchAgentAboutInfo()
        }
    }

    /**
     * Show Hide property chip according to non zero property counts
     *
     * @param properties - The section holding the properties counts for [PurposeEnum.for_sale] and [PurposeEnum.to_rent]
     */
    protected open fun updatePropertiesCount(properties: ProfileSection.PropertiesSection) {
        // The text is still set while a chip is hidden. For example, saleCount 0 and rentCount 3
        // hide the sale chip but show the rent chip, and the group itself stays visible.
        tvPropertiesForSale.isVisible = properties.saleCount > 0
        tvPropertiesForSale.text = context.getString(
            R.string.n_properties_for_sale,
            ConversionUtils.getCommaFormattedNumber(properties.saleCount)
        )

        tvPropertiesForRent.isVisible = properties.rentCount > 0
        // The count is formatted with ConversionUtils before it is put into the string resource.
        tvPropertiesForRent.text = context.getString(
            R.string.n_properties_for_rent,
            ConversionUtils.getCommaFormattedNumber(properties.rentCount)
        )
    }

}
