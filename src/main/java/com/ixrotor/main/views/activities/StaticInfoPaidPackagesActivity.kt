/*
 * Shows a static info screen about paid packages, whose callback button asks the view model for a
 * quota purchase request and, on a non-empty response, shows a confirmation snackbar and logs a
 * request-callback analytics event. onCreate gets the app-level view model, sets up the toolbar
 * and button, and reads the interacted-from extra, which each later callback event sends along.
 * The view model's no-connection and API-failure events are shown as red snackbars at the bottom,
 * and all other events are ignored.
 */
package com.ixrotor.main.views.activities

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProviders

import com.ixrotor.main.base.MainViewModel as AppBaseViewModel
import com.ixrotor.main.databinding.PaidPackagesInfoBinding as FragmentPaidPackagesInfoBinding
import com.ixrotor.main.viewmodels.StaticInfoPaidPackagesViewModel
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.util.AppAlerts
import com.talrinia.pm.R

class StaticInfoPaidPackagesActivity: BaseActivity<StaticInfoPaidPackagesViewModel, FragmentPaidPackagesInfoBinding>(){

    var appBaseViewModel: AppBaseViewModel? = null


    companion object {
        /**
         * Starts this screen with no extras, so interactedFrom stays null when the screen is
         * opened this way.
         */
        fun open(activity: Activity){
            activity.startActivity(Intent(activity, StaticInfoPaidPackagesActivity::class.java))
        }
    }

    override fun getViewModel(): Class<StaticInfoPaidPackagesViewModel> = StaticInfoPaidPackagesViewModel::class.java

    override fun getLayoutRes(): Int = com.bayut.bayuteg.R.layout.fragment_paid_packages_info

    override fun getFirebaseScreenName(): String = PageNamesEnum.PAGE_LEARN_MORE.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gets the app-level view model through the same factory used for this screen's own view
        // model, scoped to this activity.
        appBaseViewModel = ViewModelProviders.of(this, viewModelFactory).get(AppBaseViewModel::class.java)

        val toolbar = findViewById<View>(com.talrinia.login.R.id.toolbar) as Toolbar
        setUpToolbar(
            toolbar, getString(com.bayut.bayuteg.R.string.quota), com.talrinia.login.R.color.toolbar_bg_color, false, null)

        binding.btnCallback.setOnClickListener { onBuyQuotaRequest() }

        // interactedFrom is only set when the launching intent carries the extra; otherwise it
        // stays null, and that null is passed to the callback analytics event.
        if (intent != null && intent.getStringExtra(GADataLayerEnums.INTERACTED_FROM.value) != null){
            interactedFrom = intent?.getStringExtra(GADataLayerEnums.INTERACTED_FROM.value)
        }


    }

    /**
     * No-internet shows a fixed message, while API failure shows data.toString(), so the snackbar
     * text is whatever the view model put in data.
     */
    override fun onObserve(event: ViewModelEventsEnum, message: Int, data: Any?) {
        super.onObserve(event, data)
        when (event) {
            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                    AppAlerts.showSnackBar(binding.mainConstraint,
                        this,
                        getString(com.bayut.bayuteg.R.string.no_internet_connection_found),
                        com.bayut.bayuteg.R.color.red,
                        Gravity.BOTTOM,
                        getString(com.talrinia.login.R.string.dismiss),
                        com.talrinia.login.R.color.text_color_24,
                        null,
                        null)
            }

            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                    AppAlerts.showSnackBar(binding.mainConstraint,
                        this,
                        data.toString(),
                        com.bayut.bayuteg.R.color.red,
                        Gravity.BOTTOM,
                        getString(com.talrinia.login.R.string.dismiss),
                        com.talrinia.login.R.color.text_color_24,
                        null,
                        null)
            }

            else -> {
            }
        }
    }

    /**
     * Source of the interaction, read from the launching intent in onCreate and sent with each
     * callback analytics event.
     */
    var interactedFrom: String? = null

    /**
     * Each tap calls makeBuyQuotaRequest again and observes what it returns for this activity's
     * lifecycle; if it returns null, the tap does nothing.
     */
    private fun onBuyQuotaRequest(){
        viewModel.makeBuyQuotaRequest()?.observe(this) { response ->
            if (!TextUtils.isEmpty(response) && response != null) {
                AppAlerts.showSnackBar(binding.mainConstraint, this, getString(R.string.static_page_lbl_call_sale_center_snackbar), com.talrinia.login.R.color.text_color_3, Gravity.BOTTOM, getString(com.talrinia.login.R.string.dismiss), com.talrinia.login.R.color.text_color_24, null, null)
                // Logs the callback under the fixed "quota" label, together with the source screen
                // and this page's analytics name.
                viewModel.publishRequestCallbackEvent(
                    FirebaseEventsEnums.REQUEST_CALLBACK,
                    "quota",
                    interactedFrom,
                    getFirebaseScreenName())
            }
        }
    }

    /**
     * Unlike the snackbars in onObserve, this one appears at the top and has no dismiss action.
     */
    fun onApiRequestFailed(eventMessage: String){
        AppAlerts.showSnackBarWithoutAction(
            binding.mainConstraint,
            this,
            eventMessage.toString(),
            com.bayut.bayuteg.R.color.red,
            Gravity.TOP
        )

    }

    protected fun setUpToolbar(
        toolbar: Toolbar?,
        title: String?,
        colorRes: Int,
        showLogo: Boolean,
        clickListener: View.OnClickListener?
    ) {

        // A null toolbar skips all setup, including the title and the back button.
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            toolbar.setBackgroundColor(ContextCompat.getColor(this, colorRes))

            // The title view always gets the same fixed string resource, whatever title is passed
            // in.
            val textView = findViewById<View>(com.talrinia.login.R.id.tbTitle) as AppCompatTextView

            textView.text = getString(com.bayut.bayuteg.R.string.be_paid_user)

            val imageView = findViewById<View>(R.id.drawerToggle) as ImageView
            imageView.setImageResource(R.drawable.ic_back_white)
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(this.resources.getColor(com.talrinia.login.R.color.text_color_3)))

            // The back icon closes this activity.
            imageView.setOnClickListener { finish() }

        }

    }
}
