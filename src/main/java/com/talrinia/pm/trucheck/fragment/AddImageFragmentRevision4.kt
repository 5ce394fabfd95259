/*
 * Drives an image-upload step for an ad: it extends a shared add-images base screen, shows the
 * current main image in a large rounded preview, and turns the continue button into either a
 * submit action or a camera request. All image state lives in viewModel.adInfo.imagesList, and the
 * add, tap and delete callbacks change the isMain flags on that shared list before refreshing the
 * preview, the empty layout and the button label. Camera use goes through a runtime permission
 * check before cameraIntent runs. Submission progress arrives by collecting viewModel.truCheck
 * while the view is started, which shows a loader, an error snack, or finishes the activity with
 * RESULT_OK.
 */
package com.talrinia.pm.trucheck.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.enums.ImagePriorityAPITypesEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.Status
import com.talrinia.common.model.api6.Images
import com.talrinia.common.util.ImageLoadingUtil
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.pm.R
import com.talrinia.pm.trucheck.adapter.AddImageAdapterRevision1
import com.talrinia.pm.trucheck.viewModel.TruCheckViewModel
import com.talrinia.pm.ui.fragment.AddImagesFragment
import kotlinx.coroutines.launch
import com.google.android.gms.maps.model.LatLng

class AddImageFragmentRevision4 : AddImagesFragment<TruCheckViewModel>() {

    private var btnBack: ImageView? = null
    private var btnContinue: TextView? = null
    private var ivMain: ImageView? = null
    private var dotsAnimation: View? = null
    private var noImageLayout: View? = null
    private var errorLayout: LinearLayout? = null
    /**
     * Registered at field initialisation because the result API requires registration before the
     * fragment reaches the started state; a grant opens the camera, a denial shows the red info
     * snack.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            cameraIntent()
        } else {
            showInfoSnack(getString(R.string.camera_permission_required), true)
        }
    }

    /**
     * After the base class adds the image, every entry's isMain is cleared and the last entry of
     * the list is marked main and previewed, so exactly that one carries the flag.
     */
    override fun addImageToList(imagePath: String?, size: Int, isFromGallery: Boolean) {
        super.addImageToList(imagePath, size, isFromGallery)

        viewModel.adInfo?.imagesList?.let {
            for (images in it) {
                images?.isMain = false
            }
            it[it.size - 1]?.isMain = true
            it[it.size - 1]?.let { mainImage ->
                showImage(mainImage)
            }
        }
    }


    override fun getLayoutRes(): Int =
        R.layout.fragment_image_upload

    override fun initAdapter() {
        super.initAdapter()
        // The adapter is only built when both the activity and imagesList exist; otherwise null is
        // assigned and the recycler gets no adapter.
        addImagesAdapter = activity?.let {
            viewModel.adInfo?.imagesList?.let { imagesList ->
                AddImageAdapterRevision1(it, imagesList, this,
                    this,
                    viewModel.imagePriorityAPITypesEnum.value == ImagePriorityAPITypesEnum.TOBLERONE.value
                )
            }
        }
        recyclerAddImages?.adapter = addImagesAdapter
        addImagesAdapter?.isMainImageEnabled = viewModel.isMainImageEnabled()
        addImagesAdapter?.setRetryEnableOnPendingImage(
            viewModel.isRetryingImageUploadOnPendingEnabled())
    }

    override fun initUi(mView: View) {
        super.initUi(mView)
        btnBack = mView.findViewById(R.id.btn_back)
        btnContinue = mView.findViewById(R.id.btn_continue)
        ivMain = mView.findViewById(R.id.iv_main)
        dotsAnimation = mView.findViewById(R.id.dots_animation)
        noImageLayout = mView.findViewById(R.id.no_image_layout)
        errorLayout = mView.findViewById(R.id.errorLayout)

        btnBack?.setSafeClickListener {
                activity?.onBackPressed()
        }
        // Continue submits only when at least one image has UPLOADED status; with none uploaded it
        // starts the camera permission flow instead, matching the label chosen by continueLabel.
        btnContinue?.setSafeClickListener {
            if (viewModel.adInfo?.imagesList?.any { it.apiStatus == ApiStatusEnum.UPLOADED } == true) {
                viewModel.onContinueClick()
            } else {
                requestCameraPermission()
            }
        }
    }

    override fun onCameraClick() {
        requestCameraPermission()
    }

    private fun requestCameraPermission() {
        when {
            // Order matters: an existing grant goes straight to the camera, a previous denial
            // shows the explanation and then asks again, and only otherwise is the system
            // prompt launched directly.
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED -> {
                // Permission is granted, proceed with camera intent
                cameraIntent()
            }

            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                // Show explanation why you need this permission
                showInfoSnack(getString(R.string.camera_permission_explanation), true)
                // The explanation snack and the system prompt are triggered together; the snack
                // does not wait for the user before the request launches.
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }

            else -> {
                // Request the permission
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }


    override fun getViewModel(): Class<TruCheckViewModel> = TruCheckViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, userLocation is left untouched; with arguments but a missing key,
        // Bundle.getDouble returns 0.0 for that coordinate.
        arguments?.let {
            viewModel.userLocation = LatLng(
                it.getDouble(USER_LAT),
                it.getDouble(USER_LONG)
            )
        }
    }
    /**
     * An empty message does nothing; the layout is looked up from the current view on each call,
     * and the tint is dark red for errors, primary dark otherwise.
     */
    internal fun showInfoSnack(msg: String, isError: Boolean = false) {
        val errorLayout = view?.findViewById<LinearLayout>(R.id.errorLayout)
        if (msg.isNotEmpty()) {
            errorLayout?.findViewById<TextView>(R.id.tv_dismiss_error)?.setOnClickListener {
                hideInfoSnack()
            }
            errorLayout?.let {
                it.visibility = View.VISIBLE
                errorLayout.let { layout ->
                    val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_up)
                    // Slide-in runs over 1000 ms, the same length as the slide-out in
                    // hideInfoSnack.
                    animation.duration = 1000
                    layout.startAnimation(animation)
                }
                errorLayout.backgroundTintList = if (isError) {
                    ContextCompat.getColorStateList(errorLayout.context, R.color.dark_red)
                } else {
                    ContextCompat.getColorStateList(
                        errorLayout.context,
                        R.color.colorPrimaryDark
                    )
                }
            }
            errorLayout?.findViewById<TextView>(R.id.info_text)?.text = msg
        }
    }
    private fun hideInfoSnack() {
        val errorLayout = view?.findViewById<LinearLayout>(R.id.errorLayout)
        errorLayout?.let {
            // The slide-out animation starts on the view before it is hidden.
            errorLayout.let { layout ->
                val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_down)
                animation.duration = 1000
                layout.startAnimation(animation)
            }
            it.visibility = View.GONE
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page view is logged each time the view is created, before observation starts.
        viewModel.logPageViewEvent(GADataLayerEnums.IMAGES.getValue())
        observeViewModels()
    }

    private fun observeViewModels() {
        // repeatOnLifecycle cancels collection when the view stops and starts a new collection on
        // the next start, so UI updates never reach a stopped view; null emissions or null data
        // are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.truCheck.collect {
                    it?.data?.let { data ->
                        when(data.status) {
                            Status.LOADING -> {
                                showHideloading(true)
                            }
                            // Success stops the loader, hands RESULT_OK back to the calling
                            // activity and closes it.
                            Status.SUCCESS -> {
                                showHideloading(false)
                                val resultIntent = Intent()
                                // The result is returned without a payload under this key
                                resultIntent.putExtra("TRU_CHECK", null as Parcelable?)
                                activity?.setResult(Activity.RESULT_OK, resultIntent)
                                activity?.finish()
                            }
                            Status.NO_INTERNET -> {
                                showHideloading(false)
                                showInfoSnack(getString(R.string.no_internet_connection_found), true)
                            }
                            else -> {
                                showHideloading(false)
                                showInfoSnack(data.message?.takeIf { it.isNotEmpty() } ?: getString(R.string.STR_SERVER_ERROR), true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Argument keys read in onCreate; callers must put the coordinates under these exact names.
     */
    companion object {
        const val USER_LAT = "user_lat"
        const val USER_LONG = "user_long"
    }

    internal fun showHideloading(isLoading: Boolean) {
        dotsAnimation?.visibility = if (isLoading) View.VISIBLE else View.GONE
        // While loading, the button text is blanked so only the dots animation shows; afterwards
        // the label is recomputed from upload state.
        btnContinue?.text = if(isLoading)"" else continueLabel()
    }

    override fun onUpdateView() {
        // Runs both refreshes; when no main image exists updateMainImage has already refreshed the
        // empty layout, so that step repeats.
        updateMainImage()
        hideOrShowEmptyLayout()
    }

    private fun updateMainImage() {
        // Only the first image with isMain is shown; when none is flagged the preview keeps
        // whatever image it last displayed and only the empty layout and label are refreshed.
        viewModel.adInfo?.imagesList?.firstOrNull { it.isMain }?.let { image ->
            showImage(image)
        }?: run {
            hideOrShowEmptyLayout()
        }
    }

    /**
     * position indexes imagesList directly, so adapter positions must match list indices; all
     * flags are cleared, the tapped one set, and the whole adapter redrawn so each item reflects
     * its new main state.
     */
    override fun onImageClick(position: Int, image: Images?) {
        viewModel.adInfo?.imagesList?.let {
            for (imageItem in it) {
                imageItem?.isMain = false
            }
            it[position]?.isMain = true
            addImagesAdapter?.notifyDataSetChanged()
            it[position]?.let { mainImage ->
                showImage(mainImage)
            }
        }
    }

    override fun onImageCloseClick(position: Int) {
        // The base removes the image first, so the emptiness check sees the shortened list.
        super.onImageCloseClick(position)
        hideOrShowEmptyLayout()
    }

    private fun hideOrShowEmptyLayout() {
        // A null list and an empty list both count as empty and show the no-image layout.
        val shouldShowNoLayout = viewModel.adInfo?.imagesList.isNullOrEmpty()
        noImageLayout?.visibility = if (shouldShowNoLayout) View.VISIBLE else View.GONE
        btnContinue?.text = continueLabel()
    }

    private fun continueLabel(): String =
        if(viewModel.adInfo?.imagesList?.any { it.apiStatus == ApiStatusEnum.UPLOADED } == true) getString(R.string.str_submit) else getString(R.string.add_images)

    private fun showImage(images: Images) {
        // Corner radius comes from the _5sdp dimension in pixels; the small-size URL is requested
        // for the preview.
        val radius = context?.resources?.getDimensionPixelSize(R.dimen._5sdp)
        val url = images.getUrl(ImageLoadingPriortiesEnum.SMALL, false)
        context?.let {
            Glide.with(it).load(url)
                .apply(ImageLoadingUtil.imageOptions)
                .apply(RequestOptions().transform(*arrayOf<Transformation<Bitmap>?>(radius?.let { r -> RoundedCorners(r) })))
                .into(ivMain!!)
        }
    }

}
