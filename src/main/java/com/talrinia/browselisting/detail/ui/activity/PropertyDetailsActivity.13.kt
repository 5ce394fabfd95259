package com.talrinia.browselisting.detail.ui.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.CommunicationHelper
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.CommunicationModel
import com.talrinia.browselisting.communication.QuickMessageListener
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.interfaces.ParentScrollListener
import com.talrinia.common.interfaces.PropertyActionsListener
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.ui.PhotoAndVideoSliderAdapter
import com.talrinia.common.ui.PopupWindow
import com.talrinia.common.ui.VideoWebViewPager
import com.talrinia.common.ui.dialog.DialogBottomMessage
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.Utils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import javax.inject.Inject

open class PropertyDetailsActivity<VM : DetailActivityViewModelBase> : BaseActivity<VM, ViewDataBinding>(),
    PhotoAndVideoSliderAdapter.OnClickListener, ParentScrollListener, FloorPlanImageFragment.OnFloorPlanSliderImageClickListener, ConnectivityReceiver.ConnectivityReceiverListener,
    QuickMessageListener {

    @Inject
    @JvmField
    var communicationManager: CommunicationManager? = null

    @Inject
    @JvmField
    var networkUtils: NetworkUtils? = null

    private var areaUnit: AreaUnitInfo? = null
    /**
     * Read access before updatePropertyAction has run throws, since lateinit has no default.
     */
    private lateinit var actionPerformed: String
    @JvmField
    var nsDetail: NestedScrollView? = null

    private var leadButtonsView: LeadsButtonViewMain? = null


    /*******Binding view Start******** */
    protected var rlFeaturedAmenities: RelativeLayout? = null
    protected var tvTitleToolbar: TextView? = null
    protected var tvArea: TextView? = null
    protected var tvAreaBedBath: TextView? = null
    private var tvAddress: TextView? = null
    private var strTextBody: String? = null
    private var strTraceID: String? = null
    protected var clContent: ViewGroup? = null
    protected var rlMain: RelativeLayout? = null
    private var tvRentalFrequency: TextView? = null
    private var isUserManualInput: Boolean = false
    private var scrollXPosition: Int = 0
    private var scrollYPosition: Int = 0
    private var viewPager: VideoWebViewPager? = null
    private var showInternetFeedBackMessage: Boolean? = false
    private var isRemarketingPage: Boolean = false

    protected fun setRemarketingPage(isGoogleRemarketing: Boolean) {
        this.isRemarketingPage = isGoogleRemarketing
    }

    open fun setRentalFrequency(propertyInfo: PropertyInfo) {
        tvRentalFrequency?.text = propertyInfo.getRentFrequencyString(this)
        // Shown only for a rent listing with a known, non-zero price; the frequency text is still
        // set first, so it is already in place whenever the view becomes visible.
        tvRentalFrequency?.visibility = if (propertyInfo.price != null && propertyInfo.price!! != 0.0 && propertyInfo.purpose != null && propertyInfo.purpose == PurposeEnum.to_rent.slug) View.VISIBLE else View.GONE
    }

    fun setShowInternetFeedBackMessage(showInternetFeedBackMessage: Boolean?) {
        this.showInternetFeedBackMessage = showInternetFeedBackMessage
    }

    /*****Binding view End********* */

    override fun setScrollPosition() {
        // Restores the scroll offsets stored in this activity; both start at 0, so before any save
        // this scrolls to the top.
        nsDetail?.smoothScrollTo(scrollXPosition, scrollYPosition)
    }

    fun setStatusBarColor(@ColorInt color: Int) {
        // The status bar is recolored only when the view model allows dynamic colors; otherwise
        // the call is ignored.
        if (viewModel.isStatusBarColorDynamic) window.statusBarColor = color
    }

    fun setStrTextBody(strTextBody: String?) {
        this.strTextBody = strTextBody
    }

    fun setStrTraceID(strTraceID: String?) {
        this.strTraceID = strTraceID
    }

    fun setTvAddress(tvAddress: TextView?) {
        this.tvAddress = tvAddress
    }

    fun setUserManualInput(userManualInput: Boolean) {
        isUserManualInput = userManualInput
    }

    fun setViewBinding() {
        // Nothing is bound until the view model holds a property; area unit info is prepared
        // before the area text, which depends on it.
        viewModel.propertyInfo?.let {
            setPropertyInfoOnViews(it)

            initAreaUnitInfo()
            setAreaValueAndUnit(tvArea, areaUnit, viewModel.propertyInfo)
        }
    }

    fun setViewPager(viewPager: VideoWebViewPager?) {
        this.viewPager = viewPager
    }

    open fun shareProperty(view: View) {
        val shareText = viewModel.getSharePropertyText(applicationContext)
        val shareUrl = viewModel.getSharePropertyUrl(applicationContext)
        val title = getString(R.string.STR_SHARE_MSG_2)
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            // trimIndent strips the leading and trailing blank lines and the common indent,
            // leaving the share text, one blank line, then the URL.
            putExtra(Intent.EXTRA_TEXT, "\n     $shareText\n     \n     $shareUrl\n     ".trimIndent())
            putExtra(Intent.EXTRA_SUBJECT, title)
            type = "text/plain"
        }


        startActivity(Intent.createChooser(sendIntent, title))
    }

    fun showAgentReviews(view: View) {

        // Reviews open only for a property with an agent; the URL is built from the review path
        // template, the API 7 base URL and the agent slug.
        if (viewModel.propertyInfo != null && viewModel.propertyInfo?.agent != null) {
            val agentSlug = viewModel.getAgentUrlPart(
                viewModel.propertyInfo?.agent
            )

            val urlPath = String.format(
                getString(R.string.property_detail_view_agent_review),
                ApiUtilsBase.getApi7BaseUrl(), agentSlug
            )
            // The title is upper-cased with the device locale, so it follows the user's language
            // rules.
            val title = getString(R.string.lbl_txt_reviews).uppercase(locale = Locale.getDefault())

            with(this) {
                AgentReviewsActivity.open(this, title, urlPath)
            }

        }
    }

    //Call Action
    open fun showContactDetail(v: Any?) {
        // The flag picks the flow: true builds a single-number call dialog from the passed value,
        // false hands the whole call action to the leads buttons view.
        if (resources.getBoolean(R.bool.is_show_phone_lead_from_detail_desc)) {
            // With the flag set, a null value ends the action with no dialog; any non-null value
            // must be a String or the cast throws.
            if (v == null) return
            // If formatting to E164 fails, the raw string passed in is used instead, both as the
            // number to call and in the shown label.
            val validatedPhoneNo = Utils.formatPhoneNumber(v as String, Configuration.DEFAULT_COUNTRY_CODE, PhoneNumberUtil.PhoneNumberFormat.E164)

            val jobTitleName = resources.getString(R.string.STR_CALL_OPTIONS)
            val dialogTitleModel = CommunicationHelper.getDialogTitleModel(
                jobTitleName,
                viewModel.propertyInfo,
                viewModel.baseStringResourceFormatter
            )

            // The phone number follows a left-to-right embedding character so it shows correctly in Arabic.
            val model = CommunicationModel(
                validatedPhoneNo ?: v,
                resources.getString(R.string.SRT_TELEPHONE) + " : \u202A" + (validatedPhoneNo ?: v),
                2,
            )
            communicationManager?.processCall(
                this,
                arrayListOf(model),
                dialogTitleModel,
                viewModel.actionDialog,
                resources.getBoolean(R.bool.is_show_single_lead_number_in_dialog),
                ContactDetailCallback()
            )

        } else {
            if (viewModel.propertyInfo != null) {
                // Throws if the leads buttons view was never assigned, since it starts as null and
                // is force-unwrapped here.
                leadButtonsView!!.initiateCallAction(viewModel.propertyInfo)
            }
        }
    }

    fun showHideLoader(isShow: Boolean) {
        // Does nothing when the layout has no slider loader, so the method is safe to call from
        // screens without one.
        findViewById<View>(R.id.image_slider_loader)?.let { rootBaseLoaderLayout ->
            val loaderObj = rootBaseLoaderLayout.findViewById<View>(R.id.baseProgressbar)
            if (isShow) {
                rootBaseLoaderLayout.visibility = View.VISIBLE
                // The animation is driven only when the loader is a Lottie view and the consistent
                // loader flag is on; otherwise only visibility changes.
                if (loaderObj is LottieAnimationView && resources.getBoolean(R.bool.is_consistent_loader_enabled)) {
                    loaderObj.r()
                }
            } else {
                rootBaseLoaderLayout.visibility = View.GONE
                if (loaderObj is LottieAnimationView && resources.getBoolean(R.bool.is_consistent_loader_enabled)) {
                    loaderObj.h()
                }
            }

        }
    }

    fun showMkLoader(isShow: Boolean) {
        // Visibility and the base progress indicator are switched together, and only when this
        // layout includes the loader view.
        findViewById<View>(R.id.mkLoaderPropertyDetail)?.let {
            if (isShow) {
                it.visibility = View.VISIBLE
                showProgress()
            } else {
                it.visibility = View.GONE
                hideProgress()
            }
        }

    }

    fun showMyPropertyActionMenu(view: View) {
        var menuResId = R.menu.menu_dots_default
        // The edited menu is loaded when isLoadDefaultMenu returns true; the default menu is the
        // fallback, including when there is no property.
        if (viewModel.propertyInfo != null) if (viewModel.propertyInfo!!
                .isLoadDefaultMenu(viewModel.propertyStatusBaseHelper)
        ) {
            menuResId = R.menu.menu_dots_edited
        }
        // Unlike the menu choice above, this force-unwraps the property, so the menu must only be
        // opened once a property is loaded.
        val isDeleteEnable: Boolean =
            viewModel.propertyInfo!!.isDeleteEnable(
                viewModel.propertyStatusBaseHelper,
                this
            )
        val listener: PropertyActionsListener = object : PropertyActionsListener {
            override fun onDeleteItemClick() {
                DialogBottomMessage(
                    this@PropertyDetailsActivity,
                    false,
                    null,
                    resources.getString(R.string.STR_DELETE_PROPERTY),
                    resources.getString(R.string.bottom_sheet_btn_confirm),
                    DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT
                ) { _ ->
                    viewModel.deleteProduct(viewModel.propertyInfo!!.externalID)
                        ?.observe(this@PropertyDetailsActivity, DeleteResultCallback())
                }.show()
            }

            override fun onEditItemClick() {
                // Edit checks connectivity through the injected NetworkUtils, while publish and
                // hide ask the view model; both report offline the same way.
                if (!networkUtils!!.isConnectedToInternet)
                    onNetworkConnectionChanged(false)
                else {
                    viewModel.onPropertyEditClick(this@PropertyDetailsActivity, this@PropertyDetailsActivity)
                }
            }

            override fun onUploadItemClick() {
            }

            override fun showPropertyStats() {
            }

            override fun onShareItemClick() {
                onMyPropertyShareClick()
            }

            override fun onPublishItemClick() {
                if (!viewModel.isConnectedToInternet)
                    onNetworkConnectionChanged(false)
                else {
                    // Publish and hide share one view model call and differ only in the callback
                    // that handles the result.
                    viewModel.onPropertyShowHideClick(
                        this@PropertyDetailsActivity,
                        this@PropertyDetailsActivity,
                        PublishItemCallback()
                    )
                }
            }

            override fun onHideItemClick() {
                if (!viewModel.isConnectedToInternet)
                    onNetworkConnectionChanged(false)
                else {
                    viewModel.onPropertyShowHideClick(
                        this@PropertyDetailsActivity,
                        this@PropertyDetailsActivity,
                        HideItemCallback()
                    )
                }
            }

            override fun onActivateItemClick() {
                TODO("Not yet implemented")
            }

            override fun onDeActivateItemClick() {
                TODO("Not yet implemented")
            }
        }
        PopupWindow(this, menuResId, view, isDeleteEnable, listener).apply {
            // The upload entry is always hidden, whatever the property's visibility.
            this.hideShowItem(resources.getString(R.string.property_action_upload), false)


            val propertyHide = resources.getString(R.string.property_action_hide)
            val propertyPublish = resources.getString(R.string.property_action_publish)
            val propertyShare = resources.getString(R.string.property_action_share)
            // A visibility of 1 offers share and hide; any other value, or no property, offers
            // only publish.
            if (viewModel.propertyInfo?.propertyVisibility == 1) {

                this.hideShowItem(propertyShare, true)
                this.hideShowItem(
                    propertyHide,
                    true
                )
                this.hideShowItem(
                    propertyPublish,
                    false
                )

            } else {

                this.hideShowItem(propertyShare, false)
                this.hideShowItem(
                    propertyHide,
                    false
                )
                this.hideShowItem(
                    propertyPublish,
                    true
                )
            }
        }
    }

    /**
     * Shows the delete or deactivate snackBar.
     *
     * @param message label of delete or deactivate operation
     */
    fun showSnackBarDeleteOrDeactivateProperty(message: String?) {

        // The same flag picks between a bottom snackbar with an OK action and a top snackbar
        // without one.
        if (viewModel.showConstientBottomSnackBar())
            AppAlerts.showSnackBar(
                clContent,
                this,
                message,
                R.color.red,
                Gravity.BOTTOM,
                getString(R.string.STR_OK),
                R.color.white,
                null,
                null
            )
        else
            AppAlerts.showSnackBarWithoutAction(
                clContent,
                this,
                message,
                R.color.red,
                Gravity.TOP
            )

    }

    fun showMessageInSnackBar(message: String?, messageColor: Int) {
        if (viewModel.showConstientBottomSnackBar())
            AppAlerts.showSnackBar(
                clContent,
                this,
                message,
                R.color.text_color_3,
                Gravity.BOTTOM,
                getString(R.string.dismiss),
                R.color.text_color_24,
                null,
                null
            )
        else
            AppAlerts.showSnack(clContent, this, message, getString(R.string.dismiss), if (messageColor == 0) R.color.text_color_3 else messageColor, R.color.bg_color_4)
    }

    fun updatePropertyAction(action: String) {
        // Records the last action so it can be read after the activity resumes.
        this.actionPerformed = action
    }
}
