/*
 * Shows a bottom sheet with rounded top corners. Its title, description and icon come from the
 * fragment's arguments, which the companion's open function fills under the keys "title",
 * "description" and "icon". onViewCreated reads those values back, so the content is restored if
 * the fragment is recreated from its arguments.
 */
package com.talrinia.pm.ui.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.base.BaseViewModel
import com.talrinia.pm.R
import com.talrinia.pm.databinding.RestrictNonSaudiUserBottomSheetBinding

class RestrictNonSaudiUserBottomSheet: BaseBottomSheetFragment<BaseViewModel, RestrictNonSaudiUserBottomSheetBinding>() {

    override fun getLayoutRes() = R.layout.restrict_non_saudi_user_bottom_sheet

    override fun getTheme(): Int {
        // Returning this style gives the sheet its rounded top corners.
        return R.style.bottomSheetDialogFragmentThemeRoundedTopCorners
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These keys must match the ones written in open. A missing string leaves the view's
        // layout text unchanged.
        arguments?.getString("title")
            ?.let { binding.tvTitle.text = it }

        arguments?.getString("description")
            ?.let { binding.tvTvDescription.text = it }

        arguments?.getInt("icon")
            ?.let { binding.ivIcon.setImageResource(it) }
    }

    override fun getFirebaseScreenName() = "RestrictNonSaudiUserBottomSheet"

    override fun getViewModel() = BaseViewModel::class.java

    companion object {
        const val TAG = "RestrictNonSaudiUserBottomSheet"

        /**
         * Unlike the other sheets in this package, this function takes a non-null FragmentManager,
         * so the sheet is always shown when it is called.
         */
        fun open(
            fragmentManager: FragmentManager,
            title: String,
            description: String,
            icon: Int,
        ){
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("description", description)
            bundle.putInt("icon", icon)
            val restrictNonSaudiUserBottomSheet = RestrictNonSaudiUserBottomSheet()
            restrictNonSaudiUserBottomSheet.arguments = bundle

            restrictNonSaudiUserBottomSheet.show(fragmentManager, TAG)
        }
    }
}
