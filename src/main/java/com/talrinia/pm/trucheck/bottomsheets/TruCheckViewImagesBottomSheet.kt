/*
 * Shows the images for one id in a bottom sheet, with a horizontal strip of thumbnails and one
 * large main image. The factory stores the id, and onViewCreated expands the sheet, asks the view
 * model for that id's images, builds the adapter and then starts collecting the view model's image
 * flow. Each emission drives a loading shimmer, a filled list with the first image shown, a
 * dismissal when there are no images, or an in-layout error banner. Tapping a thumbnail loads that
 * item's full image into the main view with rounded corners.
 */
package com.talrinia.pm.trucheck.bottomsheets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.model.Status
import com.talrinia.common.util.ImageLoadingUtil
import com.talrinia.pm.R
import com.talrinia.pm.databinding.TruCheckViewImagesBottomsheetsBinding
import com.talrinia.pm.network.models.ImageItem
import com.talrinia.pm.trucheck.viewModel.TruCheckViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.launch
import com.talrinia.pm.trucheck.adapter.AddImagesAdapter

class TruCheckViewImagesBottomSheet :
    BaseBottomSheetFragment<TruCheckViewModel, TruCheckViewImagesBottomsheetsBinding>() {
    /**
     * Set by the factory before show. If it is null, getTruCheckImages is never called.
     */
    private var truCheckId: String? = null

    /**
     * Assigned in initViews, which runs before observeViewModels. Results are therefore never
     * handed to an uninitialised adapter.
     */
    lateinit var addImagesAdapter: AddImagesAdapter

    companion object {
        private var TAG = "TruCheckViewImagesBottomSheet"

        /**
         * Display TruCheck View Images BottomSheet
         *
         * @param fragmentManager FragmentManager
         * @param trucheckId trucheck id
         */
        fun showTruCheckImages(fragmentManager: FragmentManager?, trucheckId: String) {
            TruCheckViewImagesBottomSheet().apply {
                this.truCheckId = trucheckId

            }.let { sheet ->
                fragmentManager?.let { sheet.show(it, TAG) }
            }
        }
    }

    override fun getFirebaseScreenName(): String =
        TruCheckViewImagesBottomSheet::class.java.name

    override fun getViewModel(): Class<out TruCheckViewModel> =
        TruCheckViewModel::class.java

    override fun getLayoutRes(): Int =
        R.layout.tru_check_view_images_bottomsheets

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looks up the dialog's standard bottom sheet container and forces it expanded.
        // isFitToContents keeps the expanded height to the content height.
        val bottomSheet =
            dialog?.findViewById<View>(com.talrinia.pm.R.id.design_bottom_sheet)
        bottomSheet?.let {
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isFitToContents = true
            }
        }

        // The request is issued before the collector starts, but emissions are only handled once
        // observeViewModels runs, after the adapter exists.
        truCheckId?.let { viewModel.getTruCheckImages(it) }
        initViews(view)
        observeViewModels()
    }

    private fun initViews(view: View) {
        binding.ibClose.setOnClickListener { dismiss() }

        // Main Images
        binding.recyclerAddImages.layoutManager =
            GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)

        // Starts empty. Items arrive only through updateImages on a successful result.
        val allImages = ArrayList<ImageItem?>()

        addImagesAdapter =
            AddImagesAdapter(requireActivity(),
                allImages,
                object : AddImagesAdapter.OnImageClickListener {
                    // The click position is ignored, and only the tapped item's full image is
                    // shown.
                    override fun onImageClick(position: Int, allImageItem: ImageItem) {
                        showImage(allImageItem)
                    }
                })

        binding.recyclerAddImages.adapter = addImagesAdapter
    }

    private fun observeViewModels() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and begins again each time
            // it returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.truCheckImages.collect { value ->
                    val dataEvent = value?.data
                    dataEvent?.let {
                        when (it.status) {
                            Status.LOADING -> showOrHideLoading(true)
                            Status.SUCCESS -> {
                                showOrHideLoading(false)
                                // The non-empty check makes get(0) safe. For example, with three
                                // images the adapter receives all three and the main view shows
                                // the first.
                                if (!it.data?.images.isNullOrEmpty()) {

                                    val list: List<ImageItem>? = it.data?.images
                                    list?.let { addImagesAdapter.updateImages(it) }

                                    showImage(list?.get(0))
                                } else {
                                    // A null or empty image list closes the sheet instead of
                                    // showing an empty viewer.
                                    dismiss()
                                }
                            }

                            // Loading is stopped before the banner appears, so the shimmer does
                            // not keep running behind the message.
                            Status.NO_INTERNET -> {
                                showOrHideLoading(false)
                                showInfoSnackBar(getString(R.string.no_internet_connection_found), true)
                            }

                            else -> {
                                showOrHideLoading(false)
                                // A null or empty server message is replaced with the generic
                                // server error string. Every error banner here is styled as a
                                // failure.
                                val errorMessage = if (it.message.isNullOrEmpty()) {
                                    getString(R.string.STR_SERVER_ERROR)
                                } else it.message
                                errorMessage?.let { message -> showInfoSnackBar(message, true) }
                            }
                        }
                    }
                }
            }
        }
    }

    // Show full size image
    fun showImage(allImageItem: ImageItem?) {
        // The radius is in pixels from a dimension resource. When there is no context it becomes
        // null, and the transform below uses 0.
        val cornerRadius = context?.resources?.getDimensionPixelSize(R.dimen._2sdp)
        // A null item or a null full field falls back to an empty string, and the load still goes
        // ahead.
        val full = allImageItem?.full ?: ""
        // Returns before loading when the fragment has no context.
        Glide.with(context ?: return)
            .load(full)
            .apply(ImageLoadingUtil.imageOptions)
            .apply(RequestOptions().transform(RoundedCorners(cornerRadius ?: 0)))
            .into(binding.ivMain)
    }

    // Hide/Show loading shimmer
    fun showOrHideLoading(isAnimImage: Boolean) {
        // True starts both shimmers. False stops them, clears the main image background, hides the
        // shimmer layout and removes the shimmer from both views.
        if (isAnimImage) {
            binding.shimmerIvMain.startShimmer()
            binding.shimmerViewContainer.startShimmer()
        } else {
            binding.shimmerIvMain.stopShimmer()
            binding.ivMain.background = ColorDrawable(Color.TRANSPARENT)
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerLayout.visibility = View.GONE
            binding.shimmerViewContainer.setShimmer(null)
            binding.shimmerIvMain.setShimmer(null)
        }
    }

    // Hide error snackbar
    private fun hideInfoSnackBar() {
        // The banner is set to GONE first, then a slide-down animation is played on it with a 1000
        // ms duration.
        view?.findViewById<LinearLayout>(R.id.errorLayout)?.apply {
            this.visibility = View.GONE
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_down)
            anim.duration = 1000
            startAnimation(anim)
        }
    }

    // Show error snackbar
    fun showInfoSnackBar(str: String, isFailure: Boolean = false) {

        val errorLayout = view?.findViewById<LinearLayout>(R.id.errorLayout)
        // An empty string leaves the banner untouched.
        if (str.isNotEmpty()) {
            // The dismiss click listener is set again on every call, replacing the previous one.
            errorLayout?.findViewById<TextView>(R.id.tv_dismiss_error)?.setOnClickListener {
                hideInfoSnackBar()
            }
            errorLayout?.apply {
                this.visibility = View.VISIBLE
                val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_up)
                anim.duration = 1000
                startAnimation(anim)
                // Failures are tinted dark red and other calls the primary dark colour. Every call
                // in this class passes true.
                backgroundTintList = if (isFailure) ContextCompat.getColorStateList(
                    context,
                    R.color.dark_red
                ) else ContextCompat.getColorStateList(
                    context,
                    R.color.colorPrimaryDark
                )
            }
            // The text is set after the banner is shown, so it updates while the slide-up
            // animation runs.
            errorLayout?.findViewById<TextView>(R.id.info_text)?.text = str
        }
    }
}
