/*
 * Renders popular or nearby locations as tappable chips in a flexbox, with a header naming the
 * areas and a toggle that expands or collapses the chip list. bind stores the onboarding flag,
 * callback and visibility, sets the header, then calls populateLocationsInFlexLayout. That method
 * clears the flexbox, adds a mode-dependent number of chips and, when the list is long enough,
 * appends the toggle through handleViewMoreAndViewLess. Tapping the toggle flips isExpanded and
 * rebuilds the whole flexbox from the same list, so isExpanded is the state both methods share.
 * Tapping a chip passes its LocationInfo to the callback.
 */
package com.talrinia.locations.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PopularLocations
import com.talrinia.locations.R
import com.talrinia.locations.interfaces.CallbackAddLocationChip
import com.google.android.flexbox.FlexboxLayout

class PopularSearchItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var flexboxLayout: FlexboxLayout = itemView.findViewById(R.id.flexbox_layout)
    var isShowFlexBoxLayout = true
    private val tvPopularHeader: AppCompatTextView? = itemView.findViewById(R.id.popular_header)
    /**
     * Both labels are resolved once, at construction, from the item's context.
     */
    private val VIEWMORE = itemView.context.getString(R.string.view_more)
    private val VIEWLESS = itemView.context.getString(R.string.view_less)
    /**
     * bind never resets this, so a recycled holder keeps its expanded or collapsed state into the
     * next bind; chip taps set it back to false.
     */
    private var isExpanded = false
    private var isFromOnboarding = false
    private var onViewMore: (() -> Unit)? = null


    private fun clearFlexBox() {
        flexboxLayout.removeAllViews()
    }

    /**
     * Appends one toggle view as the last flexbox child, after the chips the caller added; its
     * label and end chevron follow the current isExpanded, and clicking it flips the flag and
     * rebuilds the layout, which calls this method again.
     */
    private fun handleViewMoreAndViewLess(
        list: ArrayList<LocationInfo>,
        le: LanguageEnum,
        chip: CallbackAddLocationChip,
    ) {
        val view = LayoutInflater.from(itemView.context)
            .inflate(R.layout.view_holder_view_more, null)
        val tvViewMoreOrLess: TextView = view.findViewById(R.id.tv_view_more_or_less)

        if (isExpanded) {
            tvViewMoreOrLess.apply {
                text = VIEWLESS
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_chevron_left,
                    0
                )
            }
            // The onboarding callback fires every time the expanded state is drawn, including each
            // later bind while expanded, not only on the click itself.
            if (isFromOnboarding) {
                onViewMore?.invoke()
            }
        } else {
            tvViewMoreOrLess.apply {
                text = VIEWMORE
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_chevron_right,
                    0
                )
            }
        }
        view.setOnClickListener {
            isExpanded = !isExpanded
            populateLocationsInFlexLayout(list, le, chip, true)
        }
        flexboxLayout.addView(view)
    }


    private fun populateLocationsInFlexLayout(
        list: ArrayList<LocationInfo>,
        le: LanguageEnum,
        chip: CallbackAddLocationChip,
        z: Boolean,
    ) {
        // Clearing first makes each call a full rebuild, so toggling never duplicates chips.
        flexboxLayout.removeAllViews()

        // Chip count by mode: outside onboarding 10 collapsed and all expanded, in onboarding 8
        // collapsed and at most 14 expanded; for example, 25 onboarding locations show 8 chips,
        // then 14 after expanding.
        val max = if (isExpanded) {
            if (!isFromOnboarding) {
                list.size
            } else {
                minOf(14, list.size)
            }
        } else {
            if (!isFromOnboarding) {
                minOf(10, list.size)
            } else {
                minOf(8, list.size)
            }
        }

        for (i in 0 until max) {
            val dummyLocations = list[i]

            // Inflated without a parent, so layout params are set in code below before the view is
            // added.
            val view = LayoutInflater.from(itemView.context)
                .inflate(R.layout.viewholder_location_chip, null)
            view.findViewById<TextView>(R.id.tv_location_name_new).text =
                dummyLocations.getTitle(le.value)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The same dimension is used on all four sides and truncated to whole pixels by toInt.
            params.setMargins(
                itemView.context.resources.getDimension(R.dimen.location_onboarding_chip_padding)
                    .toInt(),
                itemView.context.resources.getDimension(R.dimen.location_onboarding_chip_padding)
                    .toInt(),
                itemView.context.resources.getDimension(R.dimen.location_onboarding_chip_padding)
                    .toInt(),
                itemView.context.resources.getDimension(R.dimen.location_onboarding_chip_padding)
                    .toInt()
            )
            view.layoutParams = params
            // Adds this chip's own location when tapped.
            view.setOnClickListener {
                // Collapses the state without redrawing; the smaller count appears at the next
                // rebuild.
                isExpanded = false
                chip.addSelectedLocation(dummyLocations)
            }
            flexboxLayout.addView(view)
        }

        // The toggle appears only when the list exceeds the collapsed limit for the mode, for
        // example 11 items outside onboarding or 9 in onboarding; with exactly 10 or 8 items, no
        // toggle is shown.
        if (list.size > 10 && !isFromOnboarding) {
            handleViewMoreAndViewLess(list, le, chip)
        } else if (list.size > 8 && isFromOnboarding) {
            handleViewMoreAndViewLess(list, le, chip)
        }
    }

    fun bind(
        locations: ArrayList<LocationInfo>, callback: CallbackAddLocationChip,
        languageEnum: LanguageEnum, list: ArrayList<PopularLocations>?,
        isFromOnboarding: Boolean, onViewMore: (() -> Unit)?,
        isShowFlexBoxLayout: Boolean, isNearby: Boolean? = false,
    ) {
        val arrayList = ArrayList<String?>()
        this.isFromOnboarding = isFromOnboarding
        this.onViewMore = onViewMore
        this.isShowFlexBoxLayout = isShowFlexBoxLayout

        if (isShowFlexBoxLayout) {
            flexboxLayout.visibility = View.VISIBLE
        } else {
            flexboxLayout.visibility = View.GONE
        }
        tvPopularHeader?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // Both branches start from the popular-locations title; the nearby title and icon are
        // applied only when isNearby is true and either the list is non-empty or onboarding mode
        // is on.
        if (list.isNullOrEmpty() && !isFromOnboarding) {
            tvPopularHeader?.text =
                tvPopularHeader?.context?.getString(R.string.popular_locations)
        } else {
            tvPopularHeader?.text =
                tvPopularHeader?.context?.getString(R.string.popular_locations)
            if (isNearby == true) {
                tvPopularHeader?.text = tvPopularHeader?.context?.getString(R.string.nearby_locations)
                // The icon is cleared before the branches above, so only a true flag shows it.
                tvPopularHeader?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_nearby_locations_onboard,
                    0
                );
            }
        }
        // A non-empty list replaces the title chosen above with a sentence naming its areas,
        // although a nearby icon set above stays; the guard also keeps the first iterator.next
        // from running on an empty list.
        if (!list.isNullOrEmpty()) {
            list.forEach { location ->
                arrayList.add(location.locationName)
            }
            val iterator = arrayList.iterator()
            // Joins names with commas; for example, names A and B give "A, B".
            var next = iterator.next()
            while (iterator.hasNext()) {
                next += ", " + iterator.next()
            }
            if (!isFromOnboarding) {
                tvPopularHeader?.text = tvPopularHeader?.context?.getString(R.string.popular_locations_in, next)
                    ?.let { String.format("%s", it) }
            } else {
                tvPopularHeader?.text = tvPopularHeader?.context?.getString(R.string.explore_locations_in, next)
                    ?.let { String.format("%s", it) }
            }
        }
        // Chips are built last, after the flags above are stored, because the chip limits and the
        // toggle depend on isFromOnboarding and isExpanded.
        populateLocationsInFlexLayout(locations, languageEnum, callback, false)
    }
}
