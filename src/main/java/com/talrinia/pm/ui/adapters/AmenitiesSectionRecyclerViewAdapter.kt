package com.talrinia.pm.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.Features
import com.talrinia.common.model.FeaturesGroup
import com.talrinia.pm.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class AmenitiesSectionRecyclerViewAdapter(
    private var featuresGroup: ArrayList<FeaturesGroup>,
    val languageEnum: LanguageEnum,
    val onFeatureGroupsActionListeners: OnFeaturesGroupsActionListeners
) :
    RecyclerView.Adapter<AmenitiesSectionRecyclerViewAdapter.AmenitiesSectionViewHolder>() {
    /**
     * This clears the same ArrayList that was passed to the constructor, not a copy.
     */
    fun clearAllItems() {
        featuresGroup.clear()
        notifyDataSetChanged()
    }

    class AmenitiesSectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val mainView = view
        private val tvFeatureTitle: TextView = mainView.findViewById(R.id.tv_feature_group_title)
        var chipsGroupFeatures: ChipGroup = mainView.findViewById(R.id.chp_feature_group)
        val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater

        fun setData(
            featuresGroup: FeaturesGroup,
            languageEnum: LanguageEnum,
            onFeatureGroupsActionListeners: OnFeaturesGroupsActionListeners
        ) {
            // Holders are reused across groups, so chips from a previously bound group are cleared
            // first.
            chipsGroupFeatures.removeAllViews()
            var isDuplicateExits = false
            tvFeatureTitle.text = featuresGroup.getGroupTitle(languageEnum)
            for (featureItem in featuresGroup.featuresList) {
                // A feature whose featureGroupFk differs from this group's id gets no chip.
                if (!featuresGroup.groupId.equals(featureItem.featureGroupFk)) continue
                //checking if duplicate exists: by id when both have one, otherwise by title
                for (childIndex in 0 until chipsGroupFeatures.childCount) {
                    val oldItem = chipsGroupFeatures.getChildAt(childIndex).tag as Features
                    // Ids are compared only when both features have one. Otherwise both titles
                    // must be non-null and equal, so two features lacking both id and title never
                    // count as duplicates.
                    if (if (oldItem.featureId != null && featureItem.featureId != null) oldItem.featureId == featureItem.featureId else oldItem.featureTitle1 != null && featureItem.featureTitle1 != null && oldItem.featureTitle1 == featureItem.featureTitle1
                    ) {
                        isDuplicateExits = true
                        break
                    }
                }

                if (isDuplicateExits) { //If duplicate Exists, skip adding item
                    // The flag is reset so the next feature is checked from scratch.
                    isDuplicateExits = false
                    continue
                }

                val mainChip = inflater.inflate(
                    R.layout.row_ad_feature_chip,
                    null
                ) as Chip
                // Every chip carries its Features as the tag. The duplicate check, the group
                // filter and the close listener read it back, and each child's tag is cast to
                // Features without a check.
                mainChip.tag = featureItem
                // A null format is shown like a checkbox, with the title only. Any other format
                // shows as "title : value".
                if ("checkbox" == featureItem.featureFormat || featureItem.featureFormat == null) {
                    mainChip.text = featureItem.getTitle(languageEnum.value)
                } else {
                    mainChip.text =
                        featureItem.getTitle(languageEnum.value) + " : " + featureItem.featureValue
                }

                // Removing the last chip of a group reports the whole group as removed; the
                // listener passed in by onBindViewHolder then drops the group from the adapter and
                // rebinds.
                mainChip.setOnCloseIconClickListener { v ->
                    chipsGroupFeatures.removeView(v)
                    featuresGroup.featuresList.remove(v.tag)
                    if (featuresGroup.featuresList.size == 0) {
                        onFeatureGroupsActionListeners.onGroupRemoved(featuresGroup)
                    }
                }
                chipsGroupFeatures.addView(mainChip)
            }
        }
    }

    override fun getItemCount(): Int {
        return featuresGroup.size
    }

    override fun onBindViewHolder(holder: AmenitiesSectionViewHolder, position: Int) {
        holder.setData(
            featuresGroup[position],
            languageEnum,
            object : OnFeaturesGroupsActionListeners {
                // The group leaves the adapter's own list before the outer listener hears of it,
                // so the outer listener already sees the shortened list. A full refresh follows
                // because the position of the removed group isn't tracked here.
                override fun onGroupRemoved(featuresGroups: FeaturesGroup) {
                    featuresGroup.remove(featuresGroups)
                    onFeatureGroupsActionListeners.onGroupRemoved(featuresGroups)
                    notifyDataSetChanged()
                }
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmenitiesSectionViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return AmenitiesSectionViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.row_ad_features_group,
                parent,
                false
            ).root
        )
    }
}
