/*
 * Shows a bottom sheet that summarises one ad's leads: counts of call, SMS, email and WhatsApp
 * leads, along with its price, location, purpose, bedrooms, area and cover photo. The companion
 * function passes the AdInfo as a Parcelable argument. onViewCreated reads it and the four counts
 * into fields, then populateUiWithData writes them and the ad details into the bound views. Titles
 * use the language from the view model's preference handler, and the currency title comes from its
 * currency repository. The views are rebuilt from the arguments each time the view is created.
 */
package com.talrinia.pm.dashboard.fragments

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.pm.R
import com.talrinia.pm.databinding.LeadsDetailBottomSheetLayoutBinding
import com.bumptech.glide.request.RequestOptions

class LeadsDetailBottomSheet : BaseBottomSheetFragment<BaseViewModel, LeadsDetailBottomSheetLayoutBinding>()  {
    companion object {
        private const val CALLS_COUNT = "calls_count"

        private const val SMS_COUNT = "sms_count"
        private const val EMAIL_COUNT = "email_count"
        private const val WHATSAPP_COUNT = "whatsapp_count"
        const val AD_INFO = "adInfo"
        const val TAG = "LeadsDetailBottomSheet"


        fun openLeadsDetailBottomSheet(fragmentManager: FragmentManager, adInfo: AdInfo){
            val leadsDetailBottomSheet = LeadsDetailBottomSheet()
            leadsDetailBottomSheet.arguments = Bundle().apply {
                putParcelable(AD_INFO, adInfo)
            }
            leadsDetailBottomSheet.show(fragmentManager, TAG)

        }
    }

    /**
     * Filled from the ad's graph model in getArgumentsData; it is 0 when the ad, its graph model
     * or the sum is null, and the same holds for the three counts below.
     */
    private var callsCount = 0

    private var smsCount = 0
    private var emailCount = 0
    private var whatsappCount = 0

    private var adInfo: AdInfo? = null

    /**
     * Converts the ad's area using its unit info, formats the number with getDelimeterString, and
     * appends a space and the unit's short title in the current language; it returns "0" only when
     * adInfo is null.
     */
    private fun bindArea(adInfo: AdInfo?): String {
        val language = com.talrinia.common.util.Configuration.getLanguageEnum(viewModel.preferenceHandler)
        return if (adInfo != null) {
            com.talrinia.common.util.StringUtils.getDelimeterString(com.talrinia.common.util.ConversionUtils.convertArea(adInfo.areaUnitInfo, adInfo.area)) + " " + adInfo.areaUnitInfo?.getShortTitle(language)

        } else {
            "0"

        }
    }

    private fun getArgumentsData() {
        // On API 33 (TIRAMISU) and above the typed getParcelable overload is used; older versions
        // use the untyped one.
        adInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(AD_INFO, AdInfo::class.java)
        } else {
            arguments?.getParcelable<AdInfo>(AD_INFO)
        }

        callsCount = adInfo?.graphModel?.sumPhoneLead ?: 0
        smsCount = adInfo?.graphModel?.sumSmsLeadCount ?: 0
        emailCount = adInfo?.graphModel?.sumEmailLeadCount ?: 0
        whatsappCount = adInfo?.graphModel?.sumWhatsappLeadCount ?: 0


    }

    private fun populateUiWithData(){

        val language = com.talrinia.common.util.Configuration.getLanguageEnum(viewModel.preferenceHandler)
        binding.tvCallsCount.text = callsCount.toString()
        binding.tvEmailCount.text = emailCount.toString()
        binding.tvSmsCount.text = smsCount.toString()
        binding.tvWhatsappCount.text = whatsappCount.toString()


        // The currency is looked up by the ad's currency unit as a bank code, and its title in the
        // current language is passed with the price to getDelimeterString.
        val currencyTitle = viewModel.currencyRepository.getCurrencyByBankCode(adInfo?.currencyUnit).getCurrencyTitle(language)
        binding.tvPrice.text = com.talrinia.common.util.StringUtils.getDelimeterString(adInfo?.price.toString(), currencyTitle)
        binding.tvTitle.text = adInfo?.getLocationBreadCrumbByRemovingLast(context, language)
        binding.tvPurpose.text = adInfo?.getPropertyTypeWithPurpose(context, language)

        // Setting Rooms Start
        if(adInfo?.beds?.equals("0") == true){
            binding.tvBeds.visibility = View.GONE

        } else if(!TextUtils.isEmpty(adInfo?.beds)){
            binding.tvBeds.visibility = View.VISIBLE
        } else {
            binding.tvBeds.visibility = View.GONE
        }
        // Text: null, "-1" or empty all give the studio string; any other value gives the count,
        // plus a space and the plural word when my_ads_is_show_bed_bath_count_with_text is true.
        // For example, "3" with the flag on reads "3" followed by the quantity string for 3, "-1"
        // is visible and reads studio, and null gets the studio text but stays hidden.
        if(adInfo?.beds != null){
            if(adInfo?.beds != "-1"){
                if(!TextUtils.isEmpty(adInfo?.beds)){
                    binding.tvBeds.text = adInfo?.beds
                    binding.tvBeds.text = adInfo?.beds + (if(resources.getBoolean(R.bool.my_ads_is_show_bed_bath_count_with_text)){
                        " " + resources.getQuantityString(R.plurals.numberOfBeds,
                            Integer.parseInt(adInfo?.beds ?: "0"), adInfo?.beds)
                    } else ""  )

                } else {
                    binding.tvBeds.setText(R.string.STR_STUDIO)
                }
            }else {
                binding.tvBeds.setText(R.string.STR_STUDIO)
            }
        } else {
            binding.tvBeds.setText(R.string.STR_STUDIO)
        }
        // Setting Rooms END

        if (adInfo?.area != null && adInfo!!.area > 0) {
            val areaText = bindArea(adInfo)
            if (areaText != "0") {
                binding.tvArea.text = areaText
            } else {
                binding.tvArea.text = ""
                binding.tvArea.visibility =
                    View.INVISIBLE
            }
        }


        // Glide loads the cover photo cropped to a circle and shows the loading drawable both
        // while it loads and when the load fails.
        Glide.with(requireContext()).load(adInfo?.coverPhoto?.url)
            .apply(
                RequestOptions().circleCrop()
                    .placeholder(R.drawable.img_loading_pics)
                    .error(R.drawable.img_loading_pics)
            ).into(binding.ivMain)

    }

    private fun initViews() {


    }

    override fun getLayoutRes(): Int = R.layout.leads_detail_bottom_sheet_layout

    override fun getTheme(): Int = R.style.bottomSheetDialogFragmentTheme
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // This must run before populateUiWithData, which reads the adInfo and count fields it
        // fills.
        getArgumentsData()
        populateUiWithData()
    }

    /**
     * This reports this sheet's TAG as the screen name.
     */
    override fun getFirebaseScreenName(): String = TAG

    override fun getViewModel(): Class<out BaseViewModel> = BaseViewModel::class.java
}
