/*
 * Shows a bottom sheet that only supplies its layout, screen name and view model class to the base
 * fragment, with no views wired and no callbacks. The companion factory shows a new instance when
 * a FragmentManager is given.
 */
package com.talrinia.pm.trucheck.bottomsheets

import androidx.fragment.app.FragmentManager
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.pm.R
import com.talrinia.pm.databinding.TruCheckSuccessBottomsheetsBinding
import com.talrinia.pm.trucheck.viewModel.TruCheckViewModel

class TruCheckSuccessBottomSheet : BaseBottomSheetFragment<TruCheckViewModel, TruCheckSuccessBottomsheetsBinding>() {

    companion object {
        private var TAG = "TruCheckSuccessBottomSheet"

        /**
         * Display TruCheck Success BottomSheet
         *
         * @param fragmentManager FragmentManager
         */
        fun showTruCheckSuccess(fragmentManager: FragmentManager?) {
            // A new instance is made on every call. A null fragmentManager shows nothing.
            val sheet = TruCheckSuccessBottomSheet()
            fragmentManager?.let { sheet.show(it, TAG) }
        }
    }

    override fun getFirebaseScreenName(): String =
        TruCheckSuccessBottomSheet::class.java.name

    override fun getViewModel(): Class<out TruCheckViewModel> =
        TruCheckViewModel::class.java

    override fun getLayoutRes(): Int =
        R.layout.tru_check_success_bottomsheets
}
