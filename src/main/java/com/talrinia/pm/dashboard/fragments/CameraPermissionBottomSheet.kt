/*
 * Shows a bottom sheet with caller-supplied title and description text and two buttons, each of
 * which runs a lambda from the caller and then closes the sheet. The companion function sets both
 * lambdas on the new instance, puts the two strings in its arguments under the "title" and
 * "description" keys, and shows it under TAG. onViewCreated copies the strings into the views and
 * then wires the buttons.
 */
package com.talrinia.pm.dashboard.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.base.BaseViewModel
import com.talrinia.pm.R
import com.talrinia.pm.databinding.CameraPermissionBottomSheetBinding

class CameraPermissionBottomSheet :
    BaseBottomSheetFragment<BaseViewModel, CameraPermissionBottomSheetBinding>() {
    companion object {
        const val TAG = "CameraPermissionBottomSheetPostAd"

        fun openCameraPermissionBottomSheet(
            fragmentManager: FragmentManager,
            title: String,
            description: String,
            onConfirmAction: () -> Unit,
            onCancelAction: () -> Unit,
        ) {
            CameraPermissionBottomSheet().apply {
                // The callbacks live on this instance only, so they are not restored when the
                // sheet is recreated from saved state.
                onConfirmPressed = onConfirmAction
                onCancelPressed = onCancelAction
                arguments = Bundle().apply {
                    // These keys must match the ones read in onViewCreated; a mismatch leaves the
                    // layout's own text in place.
                    putString("title", title)
                    putString("description", description)
                }
            }.show(fragmentManager, TAG)
        }
    }

    /**
     * Assigned only by the companion function before show; they are null on a sheet the system
     * recreated, which onCreate then dismisses.
     */
    private var onConfirmPressed: (() -> Unit)? = null
    private var onCancelPressed: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its callbacks, so it closes at once; opened again
        // from its host, it gets new ones.
        if (savedInstanceState != null && onConfirmPressed == null) dismissAllowingStateLoss()
    }

    private fun setupCallbacks() {
        binding.btnApplyConfirm.setOnClickListener {
            // The lambda runs before dismiss; if it is null, the tap still closes the sheet.
            onConfirmPressed?.invoke()
            dismiss()
        }

        binding.btnApplyCancel.setOnClickListener {
            onCancelPressed?.invoke()
            dismiss()
        }
    }

    override fun getLayoutRes(): Int = R.layout.camera_permission_bottom_sheet

    override fun getTheme(): Int = R.style.bottomSheetDialogFragmentTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key, or a null string, leaves that view's layout text untouched.
        arguments?.getString("title")?.let {
            binding.tvTitle.text = it
        }
        arguments?.getString("description")?.let {
            binding.tvTvDescription.text = it
        }
        setupCallbacks()
    }

    override fun getFirebaseScreenName(): String = TAG

    override fun getViewModel(): Class<out BaseViewModel> = BaseViewModel::class.java
}
