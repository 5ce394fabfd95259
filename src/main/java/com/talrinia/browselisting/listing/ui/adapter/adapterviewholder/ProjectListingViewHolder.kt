/*
 * Binds one project card in a listing RecyclerView: a horizontal, page-snapping photo carousel
 * with a pager indicator and previous/next arrows, plus title, type, location, price, payment
 * plan, handover date and a WhatsApp button. bind must run before any arrow tap or scroll, because
 * it creates the layout manager those handlers read. While the user swipes, the visible photo
 * index is written to the model's imagePosition, and the next bind scrolls back to it, so a
 * recycled card shows the same photo. Taps on a photo, the no-photo placeholder or the WhatsApp
 * button go to the optional ProjectsListener with the bound model.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.model.ProjectUiModel
import com.talrinia.browselisting.listing.ui.adapter.SwipeableImages
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.setSafeClickListener
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator

import com.bumptech.glide.load.engine.DiskCacheStrategy

class ProjectListingViewHolder(view: View, val newProjectsListener: ProjectsListener?) :
    RecyclerView.ViewHolder(view) {

    /**
     * Nullable because the layout may lack the carousel; every use goes through a safe call.
     */
    var rvSwipeablePhotos: RecyclerView? = itemView.findViewById(R.id.images_rv)
    private val tvProjectName: TextView = view.findViewById(R.id.tv_project_name)
    private val tvProjectPropertyType: TextView = view.findViewById(R.id.tv_project_property_type)
    private val tvProjectLocation: TextView = view.findViewById(R.id.tv_project_location)
    private val tvProjectPrice: TextView = view.findViewById(R.id.tv_project_price)
    private val tvPaymentPlan: TextView = view.findViewById(R.id.tv_payment_plan_value)
    private val grpPaymentPlan: Group = view.findViewById(R.id.grp_payment_plan)
    private val tvHandoverDate: TextView = view.findViewById(R.id.tv_handover_value)
    private val llWhatsApp: LinearLayout = view.findViewById(R.id.ll_whatsapp_cta)

    val snapHelper = PagerSnapHelper()
    private var swipeableImagesAdapter: SwipeableImages? = null
    val indicator: IndefinitePagerIndicator? = itemView.findViewById<IndefinitePagerIndicator>(R.id.indicator)
    val ibNext: ImageView? = itemView.findViewById(R.id.ib_next)
    val ibPrev: ImageView? = itemView.findViewById(R.id.ib_previous)
    val gradientView:View? = itemView.findViewById(R.id.indicator_gradient)

    /**
     * Replaced on every bind; the arrow and scroll handlers read this property when they run, so
     * they always use the latest instance.
     */
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Last photo index the scroll listener recorded; -1 means none yet.
     */
    var currentScrollPosition = -1
    /**
     * Kept so the previous bind's listener can be removed; otherwise listeners pile up and keep
     * writing positions into models no longer shown.
     */
    private var photoScrollListener: RecyclerView.OnScrollListener? = null

    init {
        rvSwipeablePhotos?.isNestedScrollingEnabled = false
        rvSwipeablePhotos?.setHasFixedSize(true)
    }

    private fun handleSwipeableImages(projectUiModel: ProjectUiModel) {
        val context = itemView.context

        // A fresh manager per bind with auto-measure off, so the carousel's size comes from its
        // own layout rather than from the photos it holds.
        layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun isAutoMeasureEnabled(): Boolean {
                return false
            }
        }

        rvSwipeablePhotos?.layoutManager = layoutManager
        // Every photo tap opens the whole project; the tapped position is ignored.
        swipeableImagesAdapter = SwipeableImages(
            imageOptions,
            projectUiModel.photoIDs,
            object : SwipeableImages.OnImageClickListener {
                override fun onImageClicked(position: Int) {
                    newProjectsListener?.onProjectClick(projectUiModel)
                }
            }
        )

        rvSwipeablePhotos?.adapter = swipeableImagesAdapter


        snapHelper.attachToRecyclerView(rvSwipeablePhotos)
        rvSwipeablePhotos?.let { indicator?.attachToRecyclerView(it) }

        // With no photos, the placeholder takes the carousel's place and the arrows and gradient
        // are hidden.
        val isPhotoNotAvailable = projectUiModel.photoIDs.isEmpty()
        noImage?.visibility = if (isPhotoNotAvailable) View.VISIBLE else View.GONE
        ibPrev?.visibility = if (isPhotoNotAvailable) View.GONE else View.VISIBLE
        ibNext?.visibility = if (isPhotoNotAvailable) View.GONE else View.VISIBLE
        gradientView?.visibility = if (isPhotoNotAvailable) View.GONE else View.VISIBLE

        noImage?.setSafeClickListener {
            newProjectsListener?.onProjectClick(projectUiModel)
        }
        ibNext?.setSafeClickListener {
            if (layoutManager.findFirstVisibleItemPosition() < projectUiModel.photoIDs.size)
                rvSwipeablePhotos?.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() + 1)
        }
        ibPrev?.setSafeClickListener {
            // Rewinds only when a photo before the first visible one exists.
            if (layoutManager.findFirstVisibleItemPosition() > 0)
                rvSwipeablePhotos?.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() - 1)
        }
        // A single photo can be neither advanced nor rewound, so both arrows start disabled; for
        // larger sets they start from the stored position and the scroll listener keeps them
        // updated.
        if (projectUiModel.photoIDs.size == 1) {
            ibPrev?.setImageResource(R.drawable.swipe_previous_disabled)
            ibNext?.setImageResource(R.drawable.swipe_next_disabled)
        } else {
            // Example: five photos with stored position 4 enable previous and disable next.
            updateSwipeIcons(projectUiModel.imagePosition, projectUiModel.photoIDs.size)
        }
        // Synced with the stored position so the listener ignores scroll events that land on the
        // photo already recorded.
        currentScrollPosition = projectUiModel.imagePosition

        // Remember the visible photo on the model so it can be restored on rebind
        photoScrollListener?.let { rvSwipeablePhotos?.removeOnScrollListener(it) }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Position -1 means nothing is laid out yet; dx != 0 skips callbacks without
                // horizontal movement, such as the one after a layout pass.
                if (layoutManager.findFirstVisibleItemPosition() != -1 && currentScrollPosition != layoutManager.findFirstVisibleItemPosition() && dx != 0) {
                    updateSwipeIcons(layoutManager.findFirstVisibleItemPosition(), projectUiModel.photoIDs.size)
                    currentScrollPosition = layoutManager.findFirstVisibleItemPosition()
                    // Written back to the model so the next bind restores this photo.
                    projectUiModel.imagePosition = currentScrollPosition
                }
            }
        }
        photoScrollListener = scrollListener
        rvSwipeablePhotos?.addOnScrollListener(scrollListener)

        // Jumps without animation; a negative stored position leaves the carousel at its start.
        if(projectUiModel.imagePosition >= 0) {
            layoutManager.scrollToPosition(projectUiModel.imagePosition)
        }
    }

    /**
     * Created with the holder, before any bind; the same drawable serves as placeholder and error
     * image, and all cached data is kept on disk.
     */
    private val imageOptions: RequestOptions =
        RequestOptions()
            .placeholder(R.drawable.ic_placholder_no_image)
            .error(R.drawable.ic_placholder_no_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)


    fun bind(projectUiModel: ProjectUiModel) {
        handleSwipeableImages(projectUiModel)

        tvProjectName.text = projectUiModel.title
        tvProjectLocation.text = projectUiModel.locationName
        tvProjectPropertyType.text = projectUiModel.propertyTypeName
        tvProjectPropertyType.visibility =
            if (projectUiModel.propertyTypeName.isNotEmpty()) View.VISIBLE else View.GONE
        tvProjectPrice.text =
            itemView.context.getString(
                R.string.starting_from_price,
                projectUiModel.currency,
                projectUiModel.price
            )
        // Hidden only when the price string is exactly "0".
        tvProjectPrice.visibility = if (projectUiModel.price != "0") View.VISIBLE else View.GONE
        tvPaymentPlan.text = projectUiModel.paymentPlan
        val quarterWithYear = DateUtils.getQuarterWithYearFromMillis(projectUiModel.handoverDate)
        // The two parts of the pair fill the two placeholders of the quarter-with-year string.
        tvHandoverDate.text = itemView.context.getString(
            R.string.str_quarter_with_year,
            quarterWithYear.first.toString(), quarterWithYear.second.toString()
        )
        grpPaymentPlan.visibility =
            if (projectUiModel.paymentPlan.isNotEmpty()) View.VISIBLE else View.GONE
        llWhatsApp.visibility =
            if (projectUiModel.enableWhatsAppLead) View.VISIBLE else View.GONE
        // The listener is set even when the button is hidden, and it captures this bind's model.
        llWhatsApp.setSafeClickListener {
            newProjectsListener?.onWhatsAppCTAClick(projectUiModel)
        }

    }

    /**
     * Position 0 or less disables previous, the last index disables next, and anything between
     * enables both; with four photos, 0 disables previous, 3 disables next, and 1 and 2 enable
     * both. One photo would match the first branch and enable next, so bind handles that case
     * itself.
     */
    fun updateSwipeIcons(position: Int, size: Int) {
        if (position <= 0) {
            ibPrev?.setImageResource(R.drawable.swipe_previous_disabled)
            ibNext?.setImageResource(R.drawable.swipe_next_enabled)
        } else if (position == size - 1) {
            ibPrev?.setImageResource(R.drawable.swipe_previous_enabled)
            ibNext?.setImageResource(R.drawable.swipe_next_disabled)
        } else {
            ibPrev?.setImageResource(R.drawable.swipe_previous_enabled)
            ibNext?.setImageResource(R.drawable.swipe_next_enabled)
        }
    }

    /**
     * Looked up at construction like the other views; it is read only from bind.
     */
    val noImage: ImageView? = itemView.findViewById(R.id.no_image)

    /**
     * Implemented by the owner of the list; each callback gets the model bound to the card.
     */
    interface ProjectsListener {
        fun onProjectClick(projectUiModel: ProjectUiModel)
        fun onWhatsAppCTAClick(projectUiModel: ProjectUiModel)
    }
}
