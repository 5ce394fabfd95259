package com.talrinia.pm.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.base.InjectableFragment
import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.model.api6.Images
import com.talrinia.pm.R
import com.talrinia.pm.listeners.OnStartDragListener
import com.talrinia.pm.listeners.SimpleItemTouchHelperCallback
import com.talrinia.pm.service.PropertyUploadServiceBase
import com.talrinia.pm.ui.adapters.AddImagesAdapter
import com.talrinia.pm.viewmodel.AddPropertyViewModelBase
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Picks images for an ad from the gallery (3331 one, 5551 several) or the camera (4441), copies
 * each into the app's cache, appends it to the ad's image list and pushes it for upload. The
 * subclass supplies the view model, the layout and the upload service.
 */
abstract class AddImagesFragment<VM : AddPropertyViewModelBase> : InjectableFragment<VM, ViewDataBinding>(),
    AddImagesAdapter.OnClickListener, OnStartDragListener {

    companion object {
        const val REQUEST_CODE_GALLERY = 3331
        const val REQUEST_CODE_CAMERA = 4441
        const val REQUEST_CODE_GALLERY_MULTIPLE = 5551
    }

    protected var recyclerAddImages: RecyclerView? = null
    protected var addImagesAdapter: AddImagesAdapter? = null

    /**
     * Reorders the images by dragging, where the view model allows it; set up once the adapter is.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * The service that uploads the ad's images; subclasses name their own.
     */
    open fun getPropertyUploadServiceClass(): Class<out PropertyUploadServiceBase> = PropertyUploadServiceBase::class.java

    /**
     * The images belong to the hosting screen's ad, so the screen's view model is shared.
     */
    override fun isToUseActivityContext() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
        initAdapter()
        // The form sets its ad (a new one, or the one edited) once it has arrived, which may be
        // after the grid is made: the grid then shows that ad's images.
        viewModel.getAdInfoLiveData()?.observe(viewLifecycleOwner) { ad ->
            addImagesAdapter?.setItems(ad?.imagesList as? ArrayList<Images>)
            addImagesAdapter?.notifyDataSetChanged()
        }
        val adapter = addImagesAdapter
        if (adapter != null && viewModel.isDragDropAllowed()) {
            itemTouchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(adapter))
            itemTouchHelper?.attachToRecyclerView(recyclerAddImages)
        }
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    open fun initUi(mView: View) {
        recyclerAddImages = mView.findViewById(R.id.recycler_add_images)
        // The section's "add images" button, where its layout has one, picks from the gallery.
        mView.findViewById<View>(R.id.tv_add_images)?.setOnClickListener { galleryIntent() }
    }

    open fun initAdapter() {
        recyclerAddImages?.layoutManager = GridLayoutManager(context, 3)
        addImagesAdapter = AddImagesAdapter(requireActivity(), viewModel.adInfo?.imagesList, this, null, false)
        recyclerAddImages?.adapter = addImagesAdapter
    }

    /**
     * An image whose local path is already in the list is skipped, so picking the same file twice
     * adds it once. size is how many images the pick brought.
     */
    open fun addImageToList(imagePath: String?, size: Int, isFromGallery: Boolean) {
        if (imagePath.isNullOrEmpty() || viewModel.isImageAlreadyExistInTheList(imagePath)) return
        val imagesList = viewModel.adInfo?.imagesList ?: return
        val image = Images()
        image.pathLocal = imagePath
        image.jobId = UUID.randomUUID().toString()
        image.apiStatus = ApiStatusEnum.PENDING
        // The first image of an ad becomes its main image.
        image.isMain = imagesList.isEmpty()
        imagesList.add(image)
        addImagesAdapter?.notifyItemInserted(imagesList.size - 1)
        viewModel.saveAndPushImageToS3Bucket(image)
        onUpdateView()
    }

    fun galleryIntent(allowMultiple: Boolean = true) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        startActivityForResult(intent, if (allowMultiple) REQUEST_CODE_GALLERY_MULTIPLE else REQUEST_CODE_GALLERY)
    }

    fun cameraIntent() {
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_CODE_GALLERY, REQUEST_CODE_GALLERY_MULTIPLE -> {
                val uris = ArrayList<Uri>()
                val clipData = data.clipData
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) uris.add(clipData.getItemAt(i).uri)
                } else {
                    data.data?.let { uris.add(it) }
                }
                for (uri in uris) addImageToList(copyToCache(uri), uris.size, true)
            }
            REQUEST_CODE_CAMERA -> {
                // Without an output file the camera returns its picture as the "data" extra.
                val bitmap = data.extras?.get("data") as? Bitmap ?: return
                addImageToList(saveToCache(bitmap), 1, false)
            }
        }
    }

    private fun newCacheFile(): File = File(requireContext().cacheDir, "ad_image_${UUID.randomUUID()}.jpg")

    private fun copyToCache(uri: Uri): String? {
        return try {
            // A gallery image keeps one cache name per uri, so picking it again gives the same path.
            val file = File(requireContext().cacheDir, "ad_image_${UUID.nameUUIDFromBytes(uri.toString().toByteArray())}.jpg")
            if (viewModel.isImageAlreadyExistInTheList(file.absolutePath)) return file.absolutePath
            requireContext().contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun saveToCache(bitmap: Bitmap): String? {
        return try {
            val file = newCacheFile()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onImageUploadingFailed(position: Int, data: Images?) {
        data ?: return
        data.apiStatus = ApiStatusEnum.PENDING
        addImagesAdapter?.notifyItemChanged(position)
        viewModel.retryUploadingImage(requireContext(), getPropertyUploadServiceClass(), data)
    }

    override fun onImageClick(position: Int, data: Images?) {
    }

    /**
     * Removes the image from the ad; when it was the main image, the new first image takes over.
     */
    override fun onImageCloseClick(position: Int) {
        val imagesList = viewModel.adInfo?.imagesList ?: return
        if (position !in imagesList.indices) return
        val image = imagesList.removeAt(position)
        viewModel.deleteImage(image)
        if (image.isMain) imagesList.firstOrNull()?.isMain = true
        addImagesAdapter?.notifyDataSetChanged()
        onUpdateView()
    }

    override fun onImagesListReorder(fromPosition: Int, toPosition: Int) {
    }

    override fun onCameraClick() {
        cameraIntent()
    }

    override fun onUpdateView() {
    }
}
