package com.talrinia.pm.mylistings.fragments

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import com.talrinia.pm.R
import com.talrinia.pm.extended.ui.activities.AdActivityRevision2
import com.talrinia.pm.mylistings.MyListingsActivityApp
import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.model.Status
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.pm.dashboard.fragments.AutoRenewIntimationBottomSheet
import com.talrinia.pm.interfaces.OnMyAdsClick
import com.talrinia.pm.mylistings.adapters.MyListingsAdapter
import com.talrinia.pm.mylistings.bottomsheets.AdActionsBottomsheetRevision2
import com.talrinia.pm.mylistings.bottomsheets.ListingHealthBottomSheet
import com.talrinia.pm.mylistings.bottomsheets.MarkAsBookedBottomSheet
import com.talrinia.pm.mylistings.bottomsheets.UpgradeAdBottomSheet
import com.talrinia.pm.mylistings.viewmodels.MyListingsViewModel
import com.talrinia.pm.ui.adapters.AdManagementBaseAdapter
import com.talrinia.pm.ui.fragment.AdManagementBaseFragment

/**
 * The user's listings for one status at a time. The status comes from the host's
 * MyListingsActivityApp.STATUS_SLUG argument; without one, active listings are loaded.
 */
open class MyListingsFragment<VM : MyListingsViewModel> : AdManagementBaseFragment<VM>() {

    companion object {
        const val REQUEST_CODE_OPEN_SELLER_DETAIL_ACTIVITY = 1002
    }

    /**
     * Whether the signed-in user has a package; the host sets it before adding the fragment.
     */
    var packageUser: Boolean = false

    override fun getLayoutRes(): Int = R.layout.fragment_my_listings

    /**
     * A slug given by the host counts as a deep link, so the request falls back to it rather than
     * to "active" while no other status is picked.
     */
    override fun initAdStatusToLoadOnLaunch() {
        val statusSlug = arguments?.getString(MyListingsActivityApp.STATUS_SLUG)
        viewModel.fromDeepLink = !statusSlug.isNullOrEmpty()
        viewModel.defaultSlugStatus = statusSlug
        setAdStatus(statusSlug ?: MyListingsViewModel.defaultStatusSlug)
    }

    /**
     * A successful return from an opened listing or seller detail screen reloads the list, as the
     * listing may have changed there.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK &&
            (requestCode == MyListingsActivityApp.REQUEST_CODE_OPEN_ACTIVITY || requestCode == REQUEST_CODE_OPEN_SELLER_DETAIL_ACTIVITY)) {
            loadPropertiesWithProgressBar()
        }
    }

    /**
     * The listing cards of this screen: their upgrade, health, lead, auto-renew and more-actions taps come
     * back through onPropertyClick with the ad and its section and offset in the list.
     */
    override fun getAdManagementAdapter(): AdManagementBaseAdapter {
        val adapter = MyListingsAdapter(
            viewModel, requireActivity(), mPropertyInfoEntryArrayList, this,
            !viewModel.isCreditUser(), packageUser, viewModel.isPackagesAvailable()
        )
        adapter.onPropertyClick = { info, actionItem, section, offset ->
            viewModel.adInfo = info
            if (info != null) {
                when (actionItem) {
                    "UPGRADE_LISTING" -> openUpgradeSheet(info)

                    "LISTING_HEALTH" -> ListingHealthBottomSheet.open(
                        requireActivity().supportFragmentManager, info,
                        openPostAdFormListener = { onPropertyEditClick(section, offset) },
                        refreshListingListener = { openUpgradeSheet(info) },
                        interactedFrom = InteractedFromEnums.MANAGE_LISTINGS.interactedFrom
                    )

                    "AD_MORE_ACTION" -> openMoreActionBottomsheet(info, section, offset)

                    "ENABLE_AUTO_RENEW_LISTING" -> updateAutoRenew(true, section, offset)

                    "DISABLE_AUTO_RENEW_LISTING" -> updateAutoRenew(false, section, offset)
                }
            }
        }
        return adapter
    }

    /** The listing's upgrades (the card's upgrade, the health sheet's freshness); a purchase reloads the list. */
    private fun openUpgradeSheet(info: AdInfo) {
        UpgradeAdBottomSheet.openUpgradeBottomSheet(
            requireActivity().supportFragmentManager, info,
            { _, _ -> loadPropertiesWithProgressBar() },
            InteractedFromEnums.MANAGE_LISTINGS.interactedFrom
        )
    }

    /**
     * The card's auto-renew switch, once confirmed on the sheet, goes to the server; a success sets
     * the listing's flag, and a dismiss, no connection or an error redraws the card's unchanged switch.
     */
    private fun updateAutoRenew(isEnable: Boolean, section: Int, offset: Int) {
        val redraw = { adManagementAdapter.notifySectionItemChanged(section, offset) }
        AutoRenewIntimationBottomSheet.openAutoRenewIntimationBottomSheet(requireActivity().supportFragmentManager, isEnable, {
            viewModel.updateAutoRenewal(isEnable).observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    Status.SUCCESS -> if (result.data?.success == true) {
                        viewModel.updateRenewalStatus(result.data)
                        showSnackBar(result.data?.message ?: getString(R.string.str_applied), R.color.light_green, Gravity.TOP)
                        viewModel.adInfo?.isAutoRenewalOn = isEnable
                        redraw()
                    } else {
                        showErrorSnackBar(result.data?.message ?: getString(R.string.str_quick_delete_server_error), R.color.red, Gravity.TOP)
                        redraw()
                    }

                    Status.NO_INTERNET -> { showErrorSnackBar(getString(R.string.no_internet_connection_found), R.color.red, Gravity.TOP); redraw() }

                    Status.ERROR -> { showErrorSnackBar(result.message ?: getString(R.string.str_quick_delete_server_error), R.color.red, Gravity.TOP); redraw() }

                    else -> {}
                }
            }
        }, redraw, false)
    }

    /** A listing's edit (its menu, the health sheet's images and features) opens the ad form on it. */
    override fun openAddProperty(adInfo: AdInfo?, isEdit: Boolean) {
        AdActivityRevision2.open(this, adInfo, isEdit, if (isEdit) 11 else 1222, isDrafts, null)
    }

    private fun openMoreActionBottomsheet(info: AdInfo, section: Int, offset: Int) {
        AdActionsBottomsheetRevision2(context, info, object : OnMyAdsClick {
            override fun onEdit(info: AdInfo?) = onPropertyEditClick(section, offset)
            override fun onDelete(info: AdInfo?) = onPropertyDeleteClick(section, offset)
            override fun onShare(info: AdInfo?) = onPropertyShareClick(section, offset)
            override fun onBooking(info: AdInfo?) {
                MarkAsBookedBottomSheet.openMarkAsBooked(requireActivity().supportFragmentManager, info ?: return) { _, _ ->
                    loadPropertiesWithProgressBar()
                }
            }
            override fun onClick(info: AdInfo?) {}
            override fun onHide(info: AdInfo?) {}
            override fun onUpload(info: AdInfo?) {}
        }).show()
    }
}
