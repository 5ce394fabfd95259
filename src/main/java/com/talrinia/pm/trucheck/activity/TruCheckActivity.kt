/*
 * Hosts the TruCheck map screen, placing TruCheckMapFragment in the container on first creation
 * and asking for confirmation before a back press leaves. On create it copies the property id
 * extra into each ad info value the view model's live data emits. It then registers a back
 * callback that opens a bottom sheet alert; confirming disables the callback and replays the back
 * press so the default handling runs.
 */
package com.talrinia.pm.trucheck.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.ui.dialog.BottomSheetAlert
import com.talrinia.pm.R
import com.talrinia.pm.databinding.ActivityTruCheckMapBinding
import com.talrinia.pm.trucheck.fragment.TruCheckMapFragment
import com.talrinia.pm.trucheck.viewModel.TruCheckViewModel

class TruCheckActivity : BaseActivity<TruCheckViewModel, ActivityTruCheckMapBinding>() {
    private lateinit var backPressedCallback: OnBackPressedCallback
    private fun handleBackPress() {
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitConfirmationDialog()
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private fun showExitConfirmationDialog() {
        val title = getString(R.string.are_you_sure)
        val message = getString(R.string.exit_confirmation_message)
        BottomSheetAlert.open(
            supportFragmentManager,
            { which: Boolean ->
                if (which) {
                    // The callback has to be disabled before re-dispatching, otherwise
                    // onBackPressed would route straight back into it and reopen the dialog
                    // instead of leaving.
                    backPressedCallback.isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            },
            title,
            message,
            getString(R.string.btn_text_confirm),
            getString(R.string.btn_text_cancel),
            true
        )
    }

    override fun getViewModel(): Class<TruCheckViewModel> {
        return TruCheckViewModel::class.java
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_tru_check_map
    }

    override fun getFirebaseScreenName(): String {
        return TruCheckActivity::class.java.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model posts its default ad (postValue) while it is built, so the property id
        // from the intent is stored once that ad has arrived.
        viewModel.getAdInfoLiveData()?.observe(this) { it?.propertyId = intent.getStringExtra(PROPERTY_ID) }

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard its state.
        if (savedInstanceState== null){
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, TruCheckMapFragment())
                .commit()
        }

        handleBackPress()
    }


    companion object{
        const val LATITUDE = "LATITUDE"
        const val LONGITUDE = "LONGITUDE"
        /**
         * Callers must put the extra under this string value, which is not the constant's name.
         */
        const val PROPERTY_ID = "LISTING_ID"
    }

}
