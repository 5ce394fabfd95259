/*
 * Shows a flat list of section titles and feature items in a RecyclerView, with one view type for
 * each, and narrows that list with a text query. All mutations go to unfilteredList, while every
 * display method reads filteredItems. That list is either the unfiltered list itself or a new list
 * built from its elements, so both lists share the same Features objects. updateFeatureState
 * changes a feature without notifying, so callers need a later updateState or filter pass before
 * the change shows.
 */
package com.talrinia.pm.extended.ui.adapters

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.Features
import com.talrinia.common.util.DisplayUtils
import com.talrinia.pm.R
import com.talrinia.pm.extended.listeners.FeaturesScreenListener
import com.talrinia.pm.model.FeaturesRecyclerViewItem
import com.talrinia.pm.ui.custom_layouts.LinearRoundedCornersLayout

class SectionedGridAdapter(
    private var unfilteredList: List<FeaturesRecyclerViewItem>,
    private val featureScreenListener: FeaturesScreenListener?,
    private val languageEnum: LanguageEnum,
    val onNoDataFound: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    companion object {
        const val VIEW_TYPE_SECTION_TITLE = 0
        const val VIEW_TYPE_FEATURE_ITEM = 1
    }

    /**
     * Starts as the very list passed in, so the whole list shows until a filter result is
     * published.
     */
    private var filteredItems: List<FeaturesRecyclerViewItem> = unfilteredList

    // filter by section titles and feature name
    private fun filterSections(query: String): List<FeaturesRecyclerViewItem> {
        // Walks the list once, tracking the last seen title. A title that contains the query is
        // added at once, and the features of that section that don't match are buffered and
        // appended when the next title or the end is reached. A matching feature pulls its title
        // in first. For example, with "Rooms" holding "Bed" and "Bath", query "room" gives Rooms,
        // then Bed and Bath from the buffer. The query must already be lowercase because only the
        // item text is lowercased here.
        val result = mutableListOf<FeaturesRecyclerViewItem>()
        var currentSection: FeaturesRecyclerViewItem?
        var sectionAdded = false
        val sectionTitleBuffer = mutableListOf<FeaturesRecyclerViewItem>()

        currentSection = null
        for (item in unfilteredList) {
            when (item) {
                is FeaturesRecyclerViewItem.SectionTitle -> {
                    // Add the buffered features of the previous section if its title matched
                    if (currentSection != null && sectionTitleBuffer.isNotEmpty()) {
                        result.addAll(sectionTitleBuffer)
                    }
                    sectionTitleBuffer.clear()
                    // This flag decides both whether the title is shown and whether the
                    // non-matching features that follow are buffered.
                    sectionAdded = item.title.lowercase().contains(query)
                    if (sectionAdded) {
                        result.add(item)
                    }
                    currentSection = item
                }
                is FeaturesRecyclerViewItem.FeatureItem -> {
                    if (item.feature.featureTitle1.lowercase().contains(query) ||
                        item.feature.featureTitle2.lowercase().contains(query)) {
                        // The check stops a title that matched, or one added for an earlier
                        // feature, from being added twice. When features come before any title,
                        // currentSection is null and only the feature is added.
                        if (!result.contains(currentSection)) {
                            currentSection?.let { result.add(it) } // Add the section title before its first matching feature
                        }
                        result.add(item)
                        sectionAdded = false
                    } else if (sectionAdded) {
                        sectionTitleBuffer.add(item) // Keep non-matching features of a matching section
                    }
                }
            }
        }
        // Add the buffered features of the last section if its title matched
        if (currentSection != null && sectionTitleBuffer.isNotEmpty()) {
            result.addAll(sectionTitleBuffer)
        }
        return result
    }

    /**
     * Toggles selection on the first feature in the full list whose id equals featureId, so it
     * also finds features that the current filter hides. When minMaxValue is given, it also
     * replaces the feature's value. It returns null if the id is null or nothing matches.
     */
    fun updateFeatureState(featureId: Int?, minMaxValue: String? = null): Features? {
        var feature: Features? = null
        featureId?.let {
            for (item in unfilteredList) {
                if (item is FeaturesRecyclerViewItem.FeatureItem && item.feature.featureId != null && item.feature.featureId == featureId) {
                    item.feature.setIsSelected(!item.feature.isSelected())
                    minMaxValue?.let { item.feature.featureValue = it }
                    feature = item.feature
                    break
                }
            }
        }
        return feature
    }

    /**
     * Deselects features in the full list, including ones hidden by the current filter.
     */
    fun clearSelectedFeatures() {
        for (item in unfilteredList) {
            if (item is FeaturesRecyclerViewItem.FeatureItem) {
                item.feature.setIsSelected(false)
            }
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android's Filter runs this off the main thread. A null or empty query returns the
             * unfiltered list unchanged, and any other query is lowercased before matching.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint?.toString()?.lowercase() ?: ""
                val filteredList = if (query.isEmpty()) {
                    unfilteredList
                } else {
                    filterSections(query)
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // This runs on the main thread. A null result leaves the displayed list as it was.
                // When the result is empty, onNoDataFound receives true so the screen can show its
                // empty state.
                val values = results?.values
                if (values != null) {
                    filteredItems = values as List<FeaturesRecyclerViewItem>
                    onNoDataFound(filteredItems.isEmpty())
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int = filteredItems.size

    override fun getItemViewType(position: Int): Int {
        return when (filteredItems[position]) {
            is FeaturesRecyclerViewItem.SectionTitle -> VIEW_TYPE_SECTION_TITLE
            is FeaturesRecyclerViewItem.FeatureItem -> VIEW_TYPE_FEATURE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionTitleViewHolder) {
            // The cast is valid only because getItemViewType maps each item class to the view type
            // that creates this holder.
            val item = filteredItems[position] as FeaturesRecyclerViewItem.SectionTitle
            holder.bind(item.title)
        } else if (holder is FeatureViewHolder) {
            val item = filteredItems[position] as FeaturesRecyclerViewItem.FeatureItem
            holder.bind(item.feature)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SECTION_TITLE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_feature_section_title, parent, false)
                SectionTitleViewHolder(view)
            }

            VIEW_TYPE_FEATURE_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_feature, parent, false)
                FeatureViewHolder(view)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    inner class SectionTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.sectionTitle)
        fun bind(sectionTitle: String) {
            title.text = sectionTitle
        }
    }

    inner class FeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val featureName: TextView = itemView.findViewById(R.id.feature_name)
        private val featureIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        private val mainLayout: LinearRoundedCornersLayout = itemView.findViewById(R.id.main_layout)
        private val tvValueCount: TextView = itemView.findViewById(R.id.tv_value_count)

        fun bind(feature: Features) {

            // The title text is chosen by the language value given to the adapter.
            featureName.text = feature.getTitle(languageEnum.value)

            // featureIcon is a string holding a numeric resource id. If the conversion throws, for
            // example on a non-numeric string, the generic feature icon is shown instead.
            try {
                featureIcon.setImageResource(feature.featureIcon.toInt())
            } catch (e: Exception) {
                featureIcon.setImageResource(R.drawable.ic_18_other_main_features)
                e.printStackTrace()
            }

            // The value badge shows only for features in "number" or "select" format that are
            // selected and have a non-empty value. The text is still set below so the badge never
            // shows an old value.
            tvValueCount.visibility = if ((feature.featureFormat == "number" || feature.featureFormat == "select") && !feature.featureValue.isNullOrEmpty() && feature.isSelected()) View.VISIBLE else View.GONE
            tvValueCount.text = feature.featureValue ?: ""

            // The selection styling below changes the stroke of the background drawable, so it
            // runs only when that background is a GradientDrawable.
            val border = mainLayout.background as? GradientDrawable
            border?.let {
                val color: Int
                val textColor: Int
                val fontFamily: Int
                // A selected feature gets a 2dp green border, a green icon tint, primary text
                // colour and the semibold font. An unselected one gets a 1.5dp grey border, a grey
                // tint and the regular font.
                if (feature.isSelected()) {
                    border.setStroke(DisplayUtils.convertDpToPixel(2f, itemView.context), itemView.context.resources.getColor(R.color.color_green_2))
                    color = itemView.context.resources.getColor(R.color.color_green_2)
                    textColor = itemView.context.resources.getColor(R.color.colorPrimary)
                    fontFamily = R.font.empg_semibold
                } else {
                    border.setStroke(DisplayUtils.convertDpToPixel(1.5f, itemView.context), itemView.context.resources.getColor(R.color.light_grey))
                    color = itemView.context.resources.getColor(R.color.empty_text_gay)
                    textColor = itemView.context.resources.getColor(R.color.color_txt_default)
                    fontFamily = R.font.empg_regular
                }
                featureIcon.setColorFilter(
                    color,
                    PorterDuff.Mode.SRC_IN
                )
                featureName.setTextColor(textColor)
                val typeface = ResourcesCompat.getFont(itemView.context, fontFamily)
                featureName.typeface = typeface
            }
            // The listener gets the bound Features object itself, which is the same instance held
            // in unfilteredList.
            itemView.setOnClickListener {
                featureScreenListener?.onFeatureItemClicked(feature)
            }
        }
    }

    /**
     * Rebinds every row, which is how selection changes made through updateFeatureState become
     * visible.
     */
    fun updateState() {
        notifyDataSetChanged()
    }
}
