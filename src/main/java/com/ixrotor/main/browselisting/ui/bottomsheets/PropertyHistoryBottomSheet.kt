/*
 * Shows a property's transaction history in a draggable bottom sheet whose Compose content is
 * driven by DLDFirebaseViewModel. getInstance packs the property and listing context into fragment
 * arguments. onViewCreated copies them into the view model, starts the fetch, and fades in the
 * error anchor when the error LiveData emits true. onCreateDialog clamps the sheet's max and peek
 * heights to the screen and adds a slide callback that tilts the handle halves and moves the
 * overlay and error anchor. onCreateView places those views from the peek height, which is already
 * set because a DialogFragment builds its dialog before its view.
 */
package com.ixrotor.main.browselisting.ui.bottomsheets

import android.app.Dialog
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.util.LayoutDirection
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.transition.TransitionManager
import androidx.transition.Fade
import com.ixrotor.main.browselisting.viewmodels.DLDFirebaseViewModel
import com.ixrotor.main.databinding.BottomSheetFragmentPropertyHistoryBinding
import com.ixrotor.main.ui.compose.PropertyHistoryLayout
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.pm.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class PropertyHistoryBottomSheet :
    BaseBottomSheetFragment<DLDFirebaseViewModel, BottomSheetFragmentPropertyHistoryBinding>() {

    companion object {
        /**
         * The argument keys written here must match the ones read in onViewCreated; the page type
         * is stored as its string value.
         */
        fun getInstance(
            propertyInfo: PropertyInfo,
            listingPosition: Int,
            listingPageType: PageNamesEnum,
            flowType: String?
        ) = PropertyHistoryBottomSheet().also { fragment ->
                fragment.arguments = Bundle().also { bundle ->
                    bundle.putParcelable("propertyInfo", propertyInfo)
                    bundle.putInt("LISTING_POSITION", listingPosition)
                    bundle.putString("LISTING_PAGE_TYPE", listingPageType.value)
                    bundle.putString("FLOW_TYPE", flowType)
                }
            }

        const val TAG = "PropertyHistoryBottomSheet"
    }

    override fun getViewModel(): Class<DLDFirebaseViewModel> {
        return DLDFirebaseViewModel::class.java
    }

    override fun getLayoutRes(): Int {
        return com.bayut.bayuteg.R.layout.bottom_sheet_fragment_property_history
    }

    override fun getFirebaseScreenName(): String? {
        return null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.behavior?.let { bottomSheetBehavior ->
            val screenHeight = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val screenSize = Point().also { point ->
                    activity?.window?.windowManager?.defaultDisplay?.getRealSize(point)
                }
                screenSize.y
            } else {
                val windowMetrics =
                    bottomSheetDialog.context.getSystemService(WindowManager::class.java).currentWindowMetrics
                windowMetrics.bounds.height()
            }

            // A screen height of 0 makes the first branch below apply.
            val maxPeekHeight = resources.getDimension(R.dimen._542sdp).toInt()

            // When the dimension is at least the screen height, 80% of it is used instead, e.g.
            // 1600px on a 1500px screen gives a max height of 1280px.
            bottomSheetBehavior.setMaxHeight(
                if (maxPeekHeight >= screenHeight) (maxPeekHeight * 0.8f).toInt() else maxPeekHeight,
                // If the screen is too short
            )

            val peekHeight = resources.getDimension(R.dimen._314sdp).toInt()
            // Peek is capped at half the screen: a 700px peek on a 1200px screen becomes 600px;
            // the true argument animates the change.
            bottomSheetBehavior.setPeekHeight(
                if (peekHeight >= screenHeight / 2) screenHeight / 2 else peekHeight, // If the screen is too short
                true,
            )

            // Computed once from the heights just set, so the slide animation spans exactly the
            // peek-to-max travel.
            val animationDistance = bottomSheetBehavior.maxHeight - bottomSheetBehavior.peekHeight
            // Flips the handle tilt direction for right-to-left layouts.
            val localeBasedOffset =
                if (resources.configuration.layoutDirection == LayoutDirection.RTL) -1 else 1

            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Only offsets between peek and expanded are handled; negative offsets, which
                    // occur while sliding toward hidden, leave the views as they are.
                    if (slideOffset > 0f) {
                        this@PropertyHistoryBottomSheet.onPeekToMaxHeight(
                            slideOffset,
                            localeBasedOffset,
                            animationDistance.toFloat(),
                        )
                    }
                }

                // Logs every time the sheet reaches the expanded state, not only the first time.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        onSheetMaximised()
                    }
                }
            })
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The super result is discarded; the view returned is binding.root.
        super.onCreateView(inflater, container, savedInstanceState)

        val localeBasedOffset =
            if (resources.configuration.layoutDirection == LayoutDirection.RTL) -1 else 1

        return binding.run {
            // These ±15° resting angles equal what onPeekToMaxHeight gives at slideOffset 0, so
            // the handles do not jump when dragging starts.
            bottomSheetLeftHandle.rotation = -15f * localeBasedOffset
            bottomSheetRightHandle.rotation = 15f * localeBasedOffset

            handle.setOnClickListener { dismissAllowingStateLoss() }

            val transition = Fade()
            transition.setDuration(200)
            transition.addTarget(anchorError)
            // Makes the next visibility change of anchorError fade over 200 ms.
            TransitionManager.beginDelayedTransition(propertyHistoryBottomSheet, transition)

            val bottomSheetDialog = dialog as BottomSheetDialog

            // Setting up overlay margins
            val topMargin = resources.getDimension(R.dimen._77sdp).toInt()
            // Puts the overlay 77sdp above the bottom of the peeked area, e.g. a 600px peek with a
            // 200px margin gives 400px.
            val innerTopMargin = bottomSheetDialog.behavior.peekHeight - topMargin

            // Setting error margins
            val errorTopMargin = resources.getDimension(R.dimen._33sdp).toInt()
            val errorInnerTopMargin = bottomSheetDialog.behavior.peekHeight - errorTopMargin

            setMargins(gradientOverlay, 0, innerTopMargin, 0, 0)
            setMargins(anchorError, 0, errorInnerTopMargin, 0, 0)

            // Retry starts a new fetch and fades the error out; showError never hides it itself.
            tvRetry.setOnClickListener {
                viewModel.fetchDLDTransactionDetailsV1()
                TransitionManager.beginDelayedTransition(propertyHistoryBottomSheet, transition)
                anchorError.visibility = View.GONE
            }

            composeView.setContent { PropertyHistoryLayout(viewModel) }

            root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // From API 33 the class-typed getParcelable overload is used.
        val propertyInfo: PropertyInfo? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("propertyInfo")
        } else {
            arguments?.getParcelable("propertyInfo", PropertyInfo::class.java)
        }

        // Without propertyInfo nothing is fetched, but the error observer below is still
        // registered.
        propertyInfo?.let {
            // Bundle.getInt returns 0 for a missing key, so -1 results only when arguments is
            // null.
            viewModel.listingPosition = arguments?.getInt("LISTING_POSITION") ?: -1
            viewModel.listingType = arguments?.getString("LISTING_PAGE_TYPE") ?: ""
            viewModel.propertyInfo = it
            viewModel.flowType = arguments?.getString("FLOW_TYPE")
            viewModel.fetchDLDTransactionDetailsV1()
        }

        // Only a true value changes the UI.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { showError(it as Boolean) }
    }

    /**
     * At slideOffset 1, halfOffset is 0.5, so the right handle goes to -15°·dir and the left to
     * +15°·dir, mirroring the resting tilt. Translating by offset × distance keeps the overlay and
     * error anchor at the same height above the screen bottom at offsets 0 and 1.
     */
    private val onPeekToMaxHeight = { slideOffset: Float, rotationDirection: Int, maxDistance: Float ->
        // For Handle Rotation
        val halfOffset = (slideOffset - 0.5)
        binding.bottomSheetRightHandle.rotation =
            (-30 * halfOffset * rotationDirection).toFloat()
        binding.bottomSheetLeftHandle.rotation =
            (30 * halfOffset * rotationDirection).toFloat()

        // For Gradient Overlay and Error anchor
        val newOffset = slideOffset * maxDistance
        binding.gradientOverlay.translationY = newOffset
        binding.anchorError.translationY = newOffset
    }

    /**
     * Called from onStateChanged when the sheet becomes expanded.
     */
    private val onSheetMaximised = { viewModel.logBottomSheetMaximise() }

    /**
     * Views whose layout params are not margin params are left unchanged.
     */
    private fun setMargins(view: View, l: Int, t: Int, r: Int, b: Int) {
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            view.requestLayout()
        }
    }

    /**
     * A false value does nothing here; the error is hidden only by the retry click.
     */
    fun showError(showError: Boolean) {
        if (showError) {
            TransitionManager.beginDelayedTransition(
                binding.propertyHistoryBottomSheet,
                Fade().setDuration(200).addTarget(binding.anchorError),
            )
            binding.anchorError.visibility = View.VISIBLE
        }
    }
}
