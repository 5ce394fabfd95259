/*
 * Shows a listing's photos and videos in a two-column grid, under a toolbar with price, area, beds
 * and baths, plus optional share and lead buttons. onCreate copies the listing and flags from the
 * intent into the view model, builds the adapter from that listing and, when full detail is
 * missing, requests it and swaps the adapter data and the view model's listing when it arrives.
 * Tapping an item opens a slider screen with the listing, the tapped position and whether to play
 * video. Lead buttons are built from the view model's current listing, so they are built again
 * after detail arrives; subclasses can replace the slider, email screen and lead listener through
 * open getters.
 */
package com.talrinia.browselisting.detail.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.ixrotor.main.adapter.MediaGalleryAdapter
import com.ixrotor.main.utils.GridSpacingItemDecoration
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.ListingContactManager
import com.talrinia.browselisting.databinding.ActivityGalleryImagesBinding
import com.talrinia.browselisting.detail.gallery.ImageSliderActivity
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.browselisting.ui.SendEmailActivity
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.MediaModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.VideoModel
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import androidx.lifecycle.Observer

open class GalleryImagesActivity<VM : DetailActivityViewModelBase>  : BaseActivity<VM, ActivityGalleryImagesBinding>(), MediaGalleryAdapter.OnItemClickListener  {


    lateinit var communicationManager: CommunicationManager

    lateinit var listingContactManager: ListingContactManager

    /**
     * Null until onCreate builds it; the detail callback updates it through a safe call.
     */
    var galleryImageAdapter: MediaGalleryAdapter? = null
    var strTraceID: String = ""
    var strTextBody: String = ""

    var mSearchQueryModel: PropertySearchQueryModel? = null
    /**
     * Read from the "is-show-lead-buttons" extra, default true; it gates the share button and lead
     * buttons and is passed on to the slider.
     */
    var showLeadButtons = true

    /**
     * Replaced on each initLeadButtons call, which first removes the previous instance from the
     * container so repeated calls do not stack buttons.
     */
    protected var leadButtonsView: LeadsButtonViewMain? = null

    private val leadsClickListener: LeadsClickListener? = null

    /**
     * Joins area, beds and baths with " | ", skipping empty beds or baths; for example area text
     * A, beds text B and an empty baths text give "A | B".
     */
    protected open fun setToolbarText() {
        var title = ""

        title += getAreaValueText()

        if (!StringUtils.isEmpty(getBedsValueText())) {
            title += " | " + getBedsValueText()
        }

        if (!StringUtils.isEmpty(getBathsValueText())) {
            title += " | " + getBathsValueText()
        }
        val tvAreaBedBath = binding?.toolbar?.findViewById<AppCompatTextView>(R.id.tv_area_bed_bath)
        tvAreaBedBath?.text = title
    }
    protected open fun getLeadsClickListener():LeadsClickListener?{
        return leadsClickListener
    }

    /**
     * Runs only when the listing has an external ID. Once a non-null listing arrives, it refreshes
     * the grid, hides the title spinner, replaces the view model's listing and rebuilds the lead
     * buttons, whose visibility depends on that listing's active state.
     */
    private fun getPropertyDetail() {
        viewModel.propertyInfo?.externalID?.let {
            val progressBar = binding?.toolbar?.findViewById<ProgressBar>(R.id.progress_bar_title)
            progressBar?.visibility = View.VISIBLE
            val propertyInfoLiveData = viewModel.processPropertyDetailsServerRequest(viewModel.propertyInfo?.externalID!!,Configuration.getLanguageEnum(viewModel.preferenceHandler), this)
            propertyInfoLiveData.observe(this, Observer {
                it?.let {
                    galleryImageAdapter?.updateData(
                        it.photos,
                        it.videos
                    )
                    val progressBar = binding?.toolbar?.findViewById<ProgressBar>(R.id.progress_bar_title)
                    progressBar?.visibility = View.GONE
                    viewModel.propertyInfo = it
                    initPropertyLeadButtons()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)

        binding?.toolbar?.findViewById<ImageButton>(R.id.ib_back)?.setOnClickListener { this.finish() }

        // The own-listing flag is set before parsing because the parser takes it as an argument.
        viewModel.setIsMyProperty(intent.getBooleanExtra("is_my_property", false))
        viewModel.propertyInfo = intent.getParcelableExtra("property_info")
        viewModel.adInfo = PropertyInfoParser.parsePropertyInfoToUIModel(viewModel.propertyInfo, this, viewModel.isMyProperty)

        showLeadButtons = intent.getBooleanExtra("is-show-lead-buttons", true)

        mSearchQueryModel = this.intent.getParcelableExtra("property_search_query_model")

        val shareBtn = binding?.toolbar?.findViewById<ImageButton>(R.id.ib_share)
        if (showLeadButtons) {
            shareBtn?.visibility = View.VISIBLE
        } else {
            shareBtn?.visibility = View.GONE
        }

        // Detail is fetched only for a listing that lacks it and is not the user's own. LiveData
        // delivers only once the activity is started, by which time the adapter below has been
        // assigned.
        if (viewModel.propertyInfo != null && !viewModel.propertyInfo!!.isDetailAvailable
            && !viewModel.isMyProperty
        ) {
            getPropertyDetail()
        }

        galleryImageAdapter = MediaGalleryAdapter(
            this,
            viewModel.propertyInfo?.photos,
            viewModel.propertyInfo?.videos,
            viewModel.propertyInfo?.coverPhoto, false,viewModel.networkUtils, this)


        binding?.recyclerView?.adapter = galleryImageAdapter
        val staggeredGridLayoutManager = GridLayoutManager(this, 2)
        staggeredGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Uses the listing's photo and video counts, not the adapter's item count.
                val totalImages = (viewModel.propertyInfo?.photoCount ?: 0) + (viewModel.propertyInfo?.videoCount ?: 0)
                // Up to three items take the full row; otherwise every third item spans both columns
                return if (totalImages <= 3) {
                    2
                } else {
                    // With five items, positions 0 and 3 fill a row alone while 1, 2 and 4 take
                    // half a row each, giving rows [0], [1,2], [3], [4].
                    if (position % 3 != 0) 1 else 2
                }
            }
        }
        binding?.recyclerView?.layoutManager = staggeredGridLayoutManager

        val pixelSpacing = resources.getDimension(R.dimen._3sdp).toInt()
        val pixelSpacingBigger = resources.getDimension(R.dimen._50sdp).toInt()

        val space = GridSpacingItemDecoration(pixelSpacing, pixelSpacing, 0, pixelSpacing, pixelSpacingBigger)

        binding?.recyclerView?.addItemDecoration(space)

        //show lead buttons here
        initPropertyLeadButtons()

        // The title shows the price; the smaller line below comes from setToolbarText.
        val titleTextView = binding?.toolbar?.findViewById<AppCompatTextView>(R.id.title_tv)
        titleTextView?.text = getPriceText()

        setToolbarText()

    }

    override fun getFirebaseScreenName(): String =
        PageNamesEnum.PAGE_PROPERTY_PICASSO_GALLERY.value

    override fun getViewModel(): Class<VM> {
        // The unchecked cast returns the base view model class whatever VM is.
        return DetailActivityViewModelBase::class.java as Class<VM>
    }
    /**
     * trimIndent drops the blank first and last lines and the five-space indent, so the text is
     * the message, an empty line, then the URL.
     */
    open fun shareContent(view : View?){
        val strMsg =  viewModel.getSharePropertyText(applicationContext)
        val strURL = viewModel.getSharePropertyUrl(applicationContext)
        val strSubject = getString(R.string.STR_SHARE_MSG_2)


        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND

            this.putExtra(
                    Intent.EXTRA_TEXT,
                    "\n     ${strMsg}\n     \n     ${strURL}\n     ".trimIndent())
            putExtra(Intent.EXTRA_SUBJECT, strSubject)
            type = "text/plain"
        }
        startActivity(Intent.createChooser(sendIntent, strSubject))
    }
    override fun getLayoutRes(): Int {
        return R.layout.activity_gallery_images
    }

    /**
     * Video items open the slider with playback requested; every other item opens it without.
     */
    override fun onItemClick(position: Int, view: View?, mediaModel: MediaModel?) {


        if (mediaModel is VideoModel)
            openImageSliderActivity(position, true)
        else
            openImageSliderActivity(position, false)
    }
    /**
     * Does nothing without a listing. Lead buttons are passed on only when this screen shows them
     * and the listing is active. Photos are added only when non-null, and the videos come from
     * getVideos with the other-host filter.
     */
    open fun openImageSliderActivity(adapterPosition: Int, playVideo: Boolean) {
        if (viewModel?.propertyInfo == null) return
        val extras = Intent(this, getImageSliderClass())
        extras.putExtra("property_info", viewModel.propertyInfo)
        extras.putExtra("AdapterPosition", adapterPosition)
        extras.putExtra("play_video", playVideo)
        extras.putExtra("is-show-lead-buttons",
            if (showLeadButtons) viewModel.propertyInfo!!.isActiveProperty else false)

        viewModel.propertyInfo!!.photos?.let {
            extras.putParcelableArrayListExtra("images",
                it as java.util.ArrayList<out Parcelable>
            ) }

        val clonePropertyInfoVideosAlso = viewModel.propertyInfo!!.getVideos(VideoModel.VideHostEnum.otherViewEnums)

        extras.putParcelableArrayListExtra("videos", clonePropertyInfoVideosAlso)
        startActivityForResult(extras, 100)
    }

    /**
     * Performs blocking network I/O. It returns null on an IOException or when the stream cannot
     * be decoded as an image. The stream is closed by use and the connection is disconnected in
     * finally, whether decoding succeeds or not.
     */
    fun getBitmapFromURL(src: String): Bitmap? {
        try {
            val url = URL(src)
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                val input: InputStream = connection.inputStream
                return input.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
           return null
        }
    }

    /**
     * The search query's currency wins; when there is no query, or its currency is null, the
     * repository's selected unit is used.
     */
    fun getPriceText(): String {

        val currencyRepository = viewModel.currencyRepository

        val currencyInfo = mSearchQueryModel?.let {
            it.currencyInfo
        } ?: currencyRepository?.selectedCurrencyUnit

        return viewModel.getPriceValueText(this, currencyInfo)
    }

    protected fun getAreaValueText(): String {
        var value = ""

        // Target unit: for the user's own listing, the repository default. Otherwise it is the
        // search query's area unit if set, falling back to the property-type unit.
        val defaultSelectedUserAreaUnit = if (viewModel.isMyProperty) viewModel.areaRepository.defaultSelectedAreaUnit else
            mSearchQueryModel?.let {
                if(it.areaInfo != null)
                    mSearchQueryModel?.areaInfo
                else viewModel.getAreaUnitPropertyTypeBased()
            } ?: viewModel.getAreaUnitPropertyTypeBased()
         // Source unit, the opposite pairing: the property-type unit for the user's own listing,
         // the repository's stratDefaultAreaUnit otherwise.
         val defaultSimlFlowAreaUnit  = if (viewModel.isMyProperty) viewModel.getAreaUnitPropertyTypeBased() else viewModel.areaRepository.stratDefaultAreaUnit

        val area = ConversionUtils.getConvertedArea(defaultSimlFlowAreaUnit,defaultSelectedUserAreaUnit,
            viewModel.propertyInfo?.area, viewModel.getDecimalPlacesInArea())
        // A null, empty or "0" conversion yields an empty string, so the toolbar title starts with
        // the beds part.
        if (area == null ||  area.isEmpty() || area == "0") return ""
        val areaText = StringUtils.getDelimeterString(area)
        // Uses the label for the target unit, or the repository's default label when no target
        // unit was resolved.
        val areaUnitStr = defaultSelectedUserAreaUnit?.let {  viewModel.areaRepository.getAreaUnit(it) } ?: run{ viewModel.areaRepository.getAreaUnit() }


        value = "$areaText $areaUnitStr"
        return value
    }

    /**
     * Zero rooms show the studio string only when showStudioLogic allows it. A positive count, for
     * example 2, gives "2 " followed by the plural picked for 2. Anything else gives an empty
     * string.
     */
    protected fun getBedsValueText(): String {
        var value = ""
        if (viewModel.propertyInfo!!.rooms == 0 && viewModel.propertyInfo!!.showStudioLogic()) {
            value = getString(R.string.STR_STUDIO)
        } else if (viewModel.propertyInfo!!.rooms > 0)
            value = viewModel.propertyInfo!!.rooms.toString() + " " + resources.getQuantityString(
                R.plurals.numberOfBeds,
                viewModel.propertyInfo!!.rooms,
                viewModel.propertyInfo!!.rooms
            )
        return value
    }

    /**
     * A zero or negative bath count gives an empty string, so setToolbarText leaves baths out.
     */
    protected fun getBathsValueText(): String {
        var value = ""
        if (viewModel.propertyInfo!!.baths > 0)
            value = viewModel.propertyInfo!!.baths.toString() + " " + resources.getQuantityString(
                R.plurals.numberOfBaths,
                viewModel.propertyInfo!!.baths,
                viewModel.propertyInfo!!.baths
            )
        return value
    }

    /**
     * The new view fills the container's width and wraps its height.
     */
    protected fun initLeadButtons() {
        leadButtonsView?.let { binding?.llLeadButtons?.removeView(it) }
        leadButtonsView = viewModel.getLeadButtonView(this)
        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        leadButtonsView?.layoutParams = params
        binding?.llLeadButtons?.addView(leadButtonsView)
    }

    /**
     * Overridable so subclasses can open their own slider screen.
     */
    open fun getImageSliderClass(): Class<out ImageSliderActivity<*>> {
        return ImageSliderActivity::class.java
    }
    open fun getSendEmailClassName(): Class<out SendEmailActivity<*>> {
        return SendEmailActivity::class.java
    }

    /**
     * Builds the buttons only when this screen shows lead buttons and the listing is active.
     * Otherwise any view added earlier stays as it was.
     */
    fun initPropertyLeadButtons() {
        if (showLeadButtons && viewModel?.propertyInfo!!.isActiveProperty) {
            initLeadButtons()
            setLeadsButtonBinding(viewModel?.propertyInfo)
        }
    }

    /**
     * Must follow initLeadButtons; while leadButtonsView is null every call here does nothing.
     * WhatsApp button visibility follows the "enable_whatsapp_lead" remote config flag.
     */
    fun setLeadsButtonBinding(propertyInfo: PropertyInfo?) {
        leadButtonsView?.setLeadsViewListener(getLeadsClickListener())
        leadButtonsView?.setStringResourceFormatter(viewModel.baseStringResourceFormatter)
        leadButtonsView?.setPropertyInfo(propertyInfo)
        leadButtonsView?.updateButtonVisibility(viewModel.firebaseRemoteConfig().getBoolean("enable_whatsapp_lead"))
    }
}
