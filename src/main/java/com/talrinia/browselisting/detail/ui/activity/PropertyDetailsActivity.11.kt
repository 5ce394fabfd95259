package com.talrinia.browselisting.detail.ui.activity

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.QuickMessageListener
import com.talrinia.browselisting.detail.CustomTabClientManager
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.interfaces.ParentScrollListener
import com.talrinia.common.model.Agent
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.ui.PhotoAndVideoSliderAdapter
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils

open class PropertyDetailsActivity<VM : DetailActivityViewModelBase>
    : BaseActivity<VM, ViewDataBinding>(), PhotoAndVideoSliderAdapter.OnClickListener, ParentScrollListener,
    FloorPlanImageFragment.OnFloorPlanSliderImageClickListener, ConnectivityReceiver.ConnectivityReceiverListener,
    QuickMessageListener {
    private var mSearchQueryModel: PropertySearchQueryModel? = null
    private var isSearchingPropertyByid: Boolean = false
    private var agentPhoto: ImageView? = null
    private var llAgentDetail: LinearLayout? = null
    private var tvAgencyBottomName: TextView? = null
    private var areaUnit: AreaUnitInfo? = null
    private var tvAddress: TextView? = null
    private var clContactPerson: RelativeLayout? = null
    private var ivFavorite: ImageButton? = null
    private var ibShare: ImageButton? = null
    private var flBlankView: FrameLayout? = null
    private var clContent: ViewGroup? = null
    private var flPropertyFeature: FrameLayout? = null
    private var actionPerformed: String? = null
    private var mPreviousScreen: String? = null
    protected fun setClContent(clContentParent: ViewGroup?) {
        clContent = clContentParent
    }

    protected fun setFlPropertyFeature(flPropertyFeature: FrameLayout?) {
        this.flPropertyFeature = flPropertyFeature
    }

    private var isDetailToDetailTransition = false

    private var isFromDeeplink: Boolean = false
    private var leadButtonsView: LeadsButtonViewMain? = null
    private var customTabClientManager: CustomTabClientManager? = null
    fun setCustomTabClientManager(customTabClientManager: CustomTabClientManager?) {
        this.customTabClientManager = customTabClientManager
    }


    protected fun setMSearchQueryModel(FSearchPropertyQueryModel: PropertySearchQueryModel?) {
        mSearchQueryModel = FSearchPropertyQueryModel
    }

    protected fun setIbShare(ibShare: ImageButton?) {
        this.ibShare = ibShare
    }

    protected fun setIvFavorite(ivFavorite: ImageButton?) {
        this.ivFavorite = ivFavorite
    }


    fun setAreaUnit(areaUnit: AreaUnitInfo?) {
        this.areaUnit = areaUnit
    }

    protected fun setFlBlankView(flBlankView: FrameLayout?) {
        this.flBlankView = flBlankView
    }

    protected fun setMPreviousScreen(mPreviousScreen: String?) {
        this.mPreviousScreen = mPreviousScreen
    }

    protected fun setClContactPerson(clContactPerson: RelativeLayout?) {
        this.clContactPerson = clContactPerson
    }

    protected fun setLeadButtonsView(leadButtonsView: LeadsButtonViewMain?) {
        this.leadButtonsView = leadButtonsView
    }

    protected open fun setLeadsButtonBinding(propertyInfo: PropertyInfo?) {
        // A null property counts as inactive, so the lead buttons are hidden.
        val shouldDisplayLeadsButton = (propertyInfo?.isActiveProperty ?: false)

        if (!shouldDisplayLeadsButton) {
            leadButtonsView?.visibility = View.GONE
            return
        }
        leadButtonsView?.visibility = View.VISIBLE
        // The listener, formatter and property are set before the visibility update so the buttons
        // are built from the current property.
        leadButtonsView?.setLeadsViewListener(getLeadsClickListener())
        leadButtonsView?.stringResourceFormatter = viewModel.baseStringResourceFormatter
        leadButtonsView?.setPropertyInfo(propertyInfo)
        // The WhatsApp button visibility follows the "enable_whatsapp_lead" remote config value.
        leadButtonsView?.updateButtonVisibility(viewModel.firebaseRemoteConfig().l("enable_whatsapp_lead"))
    }

    fun setDetailToDetailTransition(isDetailToDetailTransition: Boolean) {
        this.isDetailToDetailTransition = isDetailToDetailTransition
    }

    fun setFromDeeplink(isFromDeeplink: Boolean) {
        this.isFromDeeplink = isFromDeeplink
    }

    fun setPropertyExternalId(pID: String?) {
        // An external ID is used only when no property is loaded yet: a placeholder PropertyInfo
        // holding just that ID is created and the blank view covers the screen until details
        // arrive.
        if (viewModel.propertyInfo == null && !TextUtils.isEmpty(pID)) {
            isSearchingPropertyByid = true
            viewModel.propertyInfo = PropertyInfo()
            viewModel.propertyInfo?.externalID = pID
            showBlankView(true)
        } else {
            // A loaded property or an empty ID means no lookup by ID is pending.
            isSearchingPropertyByid = false
        }
    }


    fun setAgentDetails() {
        agentPhoto = findViewById(R.id.iv_agent_photo)
        // Nothing happens if the layout has no agent photo view or no property is loaded.
        if (agentPhoto != null && viewModel.propertyInfo != null) {
            val agent = if (viewModel.propertyInfo != null) viewModel.propertyInfo!!.agent else null
            if (agent != null) {
                setAgentPhoto(agent, agentPhoto)
            } else { // agent is null
                // With no agent, the info views are set only for another user's listing that has a
                // contact name, and the photo then ends up hidden.
                if (viewModel.propertyInfo != null && viewModel.propertyInfo!!.contactName != null && !viewModel.isMyProperty) {
                    setAgentInfoViews(agent)
                }
                // The agent is fetched by owner ID; on success the photo is set from the returned
                // agent, and an error only triggers the no-connection handling.
                if (viewModel.propertyInfo != null && viewModel.propertyInfo!!.ownerID != null) {
                    viewModel.processAgentDetailsServerRequest(if (viewModel.propertyInfo != null) viewModel.propertyInfo!!.ownerID else null)?.observe(this, {
                        when (it) {
                            is ApiSuccess -> setAgentPhoto(it.data as Agent, agentPhoto)
                            is ApiError -> observeNoInternetConnectionResponse()
                            else -> {
                            }
                        }

                    })
                }
            }
        }
    }

    protected open fun setAgentInfoViews(agent: Agent?) {
        val propertyInfo = viewModel.propertyInfo
        // The agent detail block shows only for an agent with an image flagged as an agent image.
        llAgentDetail?.visibility = if (agent == null || agent.userImage == null || !agent.isAgentImage) View.GONE else View.VISIBLE
        agentPhoto?.visibility = if (agent?.userImage == null || !StringUtils.isNotEmpty(agent.userImage)) View.GONE else View.VISIBLE
        // The agency name shows when configured and a contact name text exists for another user's
        // listing, or whenever the agent lacks a usable image, so some name stays visible in place
        // of the photo.
        tvAgencyBottomName?.visibility = if (resources.getBoolean(R.bool.is_show_agent_name) && StringUtils.isNotEmpty(viewModel.getContactNameText(propertyInfo?.contactName, propertyInfo?.agency)) && !viewModel.isMyProperty
                || agent == null || agent.userImage == null || !agent.isAgentImage) View.VISIBLE else View.GONE
    }

    protected open fun setAddressOnView(propertyInfo: PropertyInfo) {
        if (tvAddress != null) tvAddress!!.text = viewModel.getAddressText(propertyInfo, this)
        // The address view is hidden when the property has no location, even though its text is
        // still set.
        tvAddress?.visibility = if (propertyInfo.location == null) View.GONE else View.VISIBLE
    }

    /**
     * This method is to set area value and measurement unit.
     */
    protected fun setAreaValueAndUnit(textView: TextView?, selectedUnit: AreaUnitInfo?, propertyInfo: PropertyInfo?) {
        if (propertyInfo == null) {
            return
        }
        val areaRepository = viewModel.areaRepository
        // The target unit is the repository's default, except for the user's own listing, where
        // the property-management unit is used instead; with no target unit the view is left
        // untouched.
        var defaultTargetAreaUnit = areaRepository.stratDefaultAreaUnit
        if (viewModel.isMyProperty) {
            defaultTargetAreaUnit = viewModel.propertyManagementAreaUnit
        }
        if (defaultTargetAreaUnit == null) {
            return
        }
        val result = ConversionUtils.getConvertedArea(defaultTargetAreaUnit,
                selectedUnit ?: viewModel.areaRepository.getDefaultSelectedAreaUnit(),
                propertyInfo.area, viewModel.decimalPlacesInArea)
        // Blank text is shown when the converted value is null, empty or "0"; the label comes from
        // the repository's current unit when no unit was passed, otherwise from the passed unit.
        textView?.text = if (result == null || result.isEmpty() || result == "0") "" else StringUtils.getDelimeterString(result) + " " + when (selectedUnit) {
            null -> areaRepository.areaUnit
            else -> areaRepository.getAreaUnit(selectedUnit)
        }
        // a null result leaves the view visible
        textView?.visibility = if (result != null && (result.isEmpty() || result == "0" || result == "0.0")) View.GONE else View.VISIBLE
    }


    protected open fun performPropertyFavoriteAction(isAddToFavorite: Boolean) {
        if (viewModel.propertyInfo != null) {
            // The flag is set before the request so the icon below shows the new state at once;
            // the error branch flips it back and redraws.
            viewModel.propertyInfo!!.isFavourite = isAddToFavorite
            viewModel.toggleFavorite(viewModel.propertyInfo!!.externalID, isAddToFavorite).observe(this) {
                when (it) {
                    is ApiSuccess -> if (it.data) {
                        // The success callback only runs when the server reports true; a false
                        // result leaves the optimistic state in place.
                        onFavoriteActionSuccess(viewModel.propertyInfo!!, mSearchQueryModel, isAddToFavorite)
                    }
                    is ApiError -> {
                        if (it.error === ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                            observeNoInternetConnectionResponse()
                        } else if (it.error === ErrorResponseEnum.API_REQUEST_FAILURE) {
                            AppAlerts.showSnackBarWithoutAction(clContent, this, getString(ErrorResponseEnum.API_REQUEST_FAILURE.messageDetails), R.color.red, Gravity.TOP)
                        }
                        //handling is failed cases UI
                        viewModel.propertyInfo!!.isFavourite = !isAddToFavorite
                        // The color filter is cleared before each icon change so the drawable
                        // shows its own colors.
                        ivFavorite?.setColorFilter(null)
                        if (viewModel.showGroupedIcons()) {
                            ivFavorite?.setImageResource(if (viewModel.propertyInfo!!.isFavourite) R.drawable.ic_fav_group else R.drawable.ic_unfav_group)
                        } else {
                            ivFavorite?.setImageResource(if (viewModel.propertyInfo!!.isFavourite) R.drawable.ic_heart_filled else R.drawable.ic_heart_empty)
                        }
                    }
                    else -> {
                    }
                }
            }
            ivFavorite?.setColorFilter(null)
            if (viewModel.showGroupedIcons()) {
                ivFavorite?.setImageResource(if (viewModel.propertyInfo!!.isFavourite) R.drawable.ic_fav_group else R.drawable.ic_unfav_group)
            } else {
                ivFavorite?.setImageResource(if (viewModel.propertyInfo!!.isFavourite) R.drawable.ic_heart_filled else R.drawable.ic_heart_empty)
            }
        }
    }

    protected fun setActionPerformed(actionPerformed: String) {
        this.actionPerformed = actionPerformed
    }
}
